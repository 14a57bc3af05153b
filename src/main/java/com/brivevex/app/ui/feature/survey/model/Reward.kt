/*
 * Gson-mapped pairing of a survey id with a mall id; absent keys leave null.
 */
package com.brivevex.app.ui.feature.survey.model

import com.google.gson.annotations.SerializedName

data class Reward(
    @SerializedName("rk_survey_id")
    val surveyId: Int? = null,

    @SerializedName("mall_id")
    val mallId: Int? = null,
)
