/*
 * One customer notification parsed by Gson, usable wherever an ObjNotification is expected.
 */
package com.brivevex.app.network.redeem.model

import com.brivevex.app.ui.feature.screen_notification.`object`.ObjNotification
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class Notifications(
    var id: Int,
    @SerializedName("customer_id")
    var customerId: Int,
    @SerializedName("type")
    var type: String,

    @SerializedName("body")
    var body: TemplateLocalize,
    @SerializedName("point")
    var point: String,
    @SerializedName("created_at")
    var createAt: String?,
    @SerializedName("read_at")
    var readAt: String?,
    @SerializedName("status")
    var status: Int,

    /**********************************
     * Not serialized
     */
    @Expose(serialize = false)
    var templates: TemplateLocalize
) : ObjNotification()
