/*
 * Base notification item tagged by an integer viewType, which defaults to 0 and so matches neither
 * companion constant; clone delegates to Object.clone for a shallow field copy.
 */
package com.brivevex.app.ui.feature.screen_notification.`object`

open class ObjNotification: Cloneable {
    var viewType: Int = 0

    companion object {
        const val NOTIFICATION_USED_VOUCHER      = 1
        const val NOTIFICATION_CHANGE_COIN       = 2
    }

    @Throws(CloneNotSupportedException::class)
    public override fun clone(): Any {
        return super.clone()
    }
}
