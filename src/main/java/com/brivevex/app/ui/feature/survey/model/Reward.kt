package com.brivevex.app.ui.feature.survey.model

import ef.c_2

/**
 * Both fields default to null, so an absent value stays null.
 */
data class Reward(
    @c_2("rk_survey_id")
    val surveyId: Int? = null,

    @c_2("mall_id")
    val mallId: Int? = null,
)
