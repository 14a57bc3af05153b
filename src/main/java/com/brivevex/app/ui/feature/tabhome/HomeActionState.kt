/*
 * Lists the closed set of events the home screen reacts to. Most are stateless singletons; a few
 * carry a tab name, toolkit config lists or a membership error. Being sealed, a Kotlin when over
 * it can be exhaustive without an else branch.
 */
package com.brivevex.app.ui.feature.tabhome

import com.brivevex.app.ui.feature.screen_select_location.model.ToolkitConfigObj

sealed class HomeActionState {

    /**
     * The tab name may be null, so receivers must handle a missing tab.
     */
    class OpenTabCoinChange(
        @JvmField val tab: String?
    ) : HomeActionState()

    object CustomerMeSuccess : HomeActionState()
    object NotMatchedMigrated : HomeActionState()
    object UnmatchedNotMigrated : HomeActionState()
    object PhoneMigrated: HomeActionState()
    object PhoneNotMigrated: HomeActionState()
    object IDCardMigrated: HomeActionState()
    object IDCardNotMigrated: HomeActionState()
    object WaonSyncSuccess: HomeActionState()
    object FullMatchConfirm : HomeActionState()
    object ChangeToEarnPointTab: HomeActionState()
    object TerminalMembershipSuccess: HomeActionState()
    object CanRegisterMembership: HomeActionState()
    object HasFormProcessing : HomeActionState()
    object NoCitizenID : HomeActionState()
    object OnErrorGetMallDetail : HomeActionState()
    /**
     * Java sees the list parameters as List<ToolkitConfigObj>, not List<? extends
     * ToolkitConfigObj>.
     */
    @JvmSuppressWildcards
    class OnSetConfig(
        @JvmField var options: List<ToolkitConfigObj>? = null,
        @JvmField var groups: List<ToolkitConfigObj>? = null,
        @JvmField var items: List<ToolkitConfigObj>? = null
    ): HomeActionState() {
        // HomeActivity reads the lists as fields, the directory through getters.
        fun getOptions(): List<ToolkitConfigObj>? = options
        fun getGroups(): List<ToolkitConfigObj>? = groups
        fun getItems(): List<ToolkitConfigObj>? = items
    }
    object RefreshStatusMemberShip: HomeActionState()
    /**
     * As a data class, two errors with the same message and isWaon flag are equal.
     */
    data class MembershipError(
        @JvmField val errorMessage: String?,
        @JvmField val isWaon: Boolean
    ) : HomeActionState() {
        /** Some screens read the message through its getter, HomeActivity through the field. */
        fun getErrorMessage(): String? = errorMessage
    }

    object FetchEmailComplete :  HomeActionState()
}
