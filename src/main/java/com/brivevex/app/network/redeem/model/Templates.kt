/*
 * Holds one TemplateLocalize per membership, point, voucher, expiry and account event, filled by
 * Gson from a JSON object whose snake_case keys each map onto a matching camelCase property.
 */
package com.brivevex.app.network.redeem.model

import com.google.gson.annotations.SerializedName

data class Templates(
    @SerializedName("register_membership")
    var registerMembership: TemplateLocalize,

    @SerializedName("register_membership_waon")
    var registerMembershipWaon: TemplateLocalize,

    @SerializedName("update_membership")
    var updateMembership: TemplateLocalize,

    @SerializedName("add_point")
    var addPoint: TemplateLocalize,

    @SerializedName("add_waon_point")
    var addWaonPoint: TemplateLocalize,

    @SerializedName("add_point_consumption")
    var addPointConsumption: TemplateLocalize,

    @SerializedName("add_point_invitation")
    var addPointInvitation: TemplateLocalize,

    @SerializedName("add_point_birthday")
    var addPointBirthday: TemplateLocalize,

    @SerializedName("add_point_register_membership")
    var addPointRegisterMembership: TemplateLocalize,

    @SerializedName("add_point_first_purchase")
    var addPointFirstPurchase: TemplateLocalize,

    @SerializedName("add_point_first_redeem")
    var addPointFirstRedeem: TemplateLocalize,

    @SerializedName("add_point_custom")
    var addPointCustom: TemplateLocalize,

    @SerializedName("deduct_point")
    var deductPoint: TemplateLocalize,

    @SerializedName("deduct_point_redemption")
    var deductPointRedemption: TemplateLocalize,

    @SerializedName("deduct_point_cancellation")
    var deductPointCancellation: TemplateLocalize,

    @SerializedName("deduct_waon_point_cancellation")
    var deductWaonPointCancellation: TemplateLocalize,

    @SerializedName("use_voucher")
    var useVoucher: TemplateLocalize,

    @SerializedName("inform_expire")
    var informExpire: TemplateLocalize,

    @SerializedName("expire")
    var expire: TemplateLocalize,

    @SerializedName("unlock_account")
    var unlockAccount: TemplateLocalize,

    @SerializedName("terminate_account")
    var terminateAccount: TemplateLocalize,

    @SerializedName("freeze_account")
    var freezeAccount: TemplateLocalize
)
