/*
 * Gson-mapped localized title for one survey, keyed by locale; every field may be null.
 */
package com.brivevex.app.ui.feature.survey.model

import com.google.gson.annotations.SerializedName

data class Translation(
    @SerializedName("rk_survey_id")
    val surveyId: Int? = null,

    val locale: String? = null,
    val title: String? = null,
)
