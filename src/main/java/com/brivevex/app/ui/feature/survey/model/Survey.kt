package com.brivevex.app.ui.feature.survey.model

import ef.c_2

/**
 * id, not surveyId, identifies an item in SurveyDiffUtil.
 */
data class Survey(
    val id: Int? = null,

    @c_2("survey_id")
    val surveyId: String? = null,

    @c_2("survey_url")
    val surveyUrl: String? = null,

    val banner: String? = null,
    val translations: List<Translation>? = null,
    val rewards: List<Reward>? = null,
)
