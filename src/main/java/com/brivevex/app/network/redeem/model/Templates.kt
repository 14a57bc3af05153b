package com.brivevex.app.network.redeem.model

import ef.c_2

data class Templates(
    @c_2("register_membership")
    var registerMembership: TemplateLocalize,

    @c_2("register_membership_waon")
    var registerMembershipWaon: TemplateLocalize,

    @c_2("update_membership")
    var updateMembership: TemplateLocalize,

    @c_2("add_point")
    var addPoint: TemplateLocalize,

    @c_2("add_waon_point")
    var addWaonPoint: TemplateLocalize,

    @c_2("add_point_consumption")
    var addPointConsumption: TemplateLocalize,

    @c_2("add_point_invitation")
    var addPointInvitation: TemplateLocalize,

    @c_2("add_point_birthday")
    var addPointBirthday: TemplateLocalize,

    @c_2("add_point_register_membership")
    var addPointRegisterMembership: TemplateLocalize,

    @c_2("add_point_first_purchase")
    var addPointFirstPurchase: TemplateLocalize,

    @c_2("add_point_first_redeem")
    var addPointFirstRedeem: TemplateLocalize,

    @c_2("add_point_custom")
    var addPointCustom: TemplateLocalize,

    @c_2("deduct_point")
    var deductPoint: TemplateLocalize,

    @c_2("deduct_point_redemption")
    var deductPointRedemption: TemplateLocalize,

    @c_2("deduct_point_cancellation")
    var deductPointCancellation: TemplateLocalize,

    @c_2("deduct_waon_point_cancellation")
    var deductWaonPointCancellation: TemplateLocalize,

    @c_2("use_voucher")
    var useVoucher: TemplateLocalize,

    @c_2("inform_expire")
    var informExpire: TemplateLocalize,

    @c_2("expire")
    var expire: TemplateLocalize,

    @c_2("unlock_account")
    var unlockAccount: TemplateLocalize,

    @c_2("terminate_account")
    var terminateAccount: TemplateLocalize,

    @c_2("freeze_account")
    var freezeAccount: TemplateLocalize
)
