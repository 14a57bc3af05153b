package com.brivevex.app.ui.feature.survey.model

import ef.c_2

/**
 * surveyId here is an Int, unlike the String surveyId in Survey.
 */
data class Translation(
    @c_2("rk_survey_id")
    val surveyId: Int? = null,

    val locale: String? = null,
    val title: String? = null,
)
