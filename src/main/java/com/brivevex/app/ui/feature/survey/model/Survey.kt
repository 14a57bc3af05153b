/*
 * Gson-mapped survey: a numeric id, a separate string survey_id, a URL, a banner, and lists of
 * translations and rewards; every field may be null.
 */
package com.brivevex.app.ui.feature.survey.model

import com.google.gson.annotations.SerializedName

data class Survey(
    val id: Int? = null,

    @SerializedName("survey_id")
    val surveyId: String? = null,

    @SerializedName("survey_url")
    val surveyUrl: String? = null,

    val banner: String? = null,
    val translations: List<Translation>? = null,
    val rewards: List<Reward>? = null,
)
