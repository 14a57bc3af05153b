/*
 * Handles the stages of notification requests for CalmeVikViewModel, and the constructor's kind
 * decides what the single argument is and how it is read. Kinds 0 and 2 take a Disposable and only
 * raise the view model's loading flag. Kind 1 takes a page of notifications. On success it tags
 * each known type with a view type and a template, appends the results to the view model's list,
 * and updates paging and the unread count. On failure it posts OnLoadFailed. Every other kind
 * takes an object response and reports success through state or failure through messageEvent.
 */
package calmevik

import com.brivevex.app.network.redeem.base.BaseArrayPointSystemModel
import com.brivevex.app.network.redeem.base.BaseObjectPointSystemModel
import com.brivevex.app.network.redeem.model.Notifications
import com.brivevex.app.ui.feature.screen_notification.notiMember.NotiMemberCardState
import com.brivevex.app.ui.feature.screen_notification.notiMember.CalmeVikViewModel
import io.reactivex.disposables.Disposable

/**
 * One instance serves one stage, fixed by kind, so the same class can be passed as several
 * different callbacks.
 */
class CalmeVikCallback(
    private val viewModel: CalmeVikViewModel,
    private val kind: Int
) : Function1<Any?, Unit> {
    /**
     * The casts below are unchecked against kind, so an argument of the wrong type throws
     * ClassCastException instead of being ignored.
     */
    override fun invoke(t: Any?) {
        when (kind) {
            // Kind 0 reads nothing from the Disposable and only sets loading to true.
            0 -> {
                val disposable = t as Disposable
                viewModel.loading.value = true
            }
            1 -> {
                // Generic types are erased, so this cast checks only the response class, and the
                // element type is trusted when the loop reads data.
                val response = t as BaseArrayPointSystemModel<Notifications>
                val isSuccess = response.isSuccess
                if (isSuccess) {
                    val data = response.data.data
                    // A null templates object throws NullPointerException here on a successful
                    // response, even when data is empty.
                    val templates = response.data.templates!!
                    // Give each known notification type its view type and template; unknown types are dropped
                    val list = ArrayList<Notifications>()
                    for (notifications in data) {
                        // The match is exact and case-sensitive, and input order is kept. For
                        // example, "expire" gets view type 2 and templates.expire,
                        // "freeze_account" gets view type 1 and templates.freezeAccount, and
                        // "Expire" is dropped. Each item is changed in place before it is added.
                        when (notifications.type) {
                            "add_point_invitation" -> {
                                notifications.viewType = 2
                                notifications.templates = templates.addPointInvitation
                                list.add(notifications)
                            }
                            "add_point_first_redeem" -> {
                                notifications.viewType = 2
                                notifications.templates = templates.addPointFirstRedeem
                                list.add(notifications)
                            }
                            "expire" -> {
                                notifications.viewType = 2
                                notifications.templates = templates.expire
                                list.add(notifications)
                            }
                            "terminate_account" -> {
                                notifications.viewType = 1
                                notifications.templates = templates.terminateAccount
                                list.add(notifications)
                            }
                            "add_point_birthday" -> {
                                notifications.viewType = 2
                                notifications.templates = templates.addPointBirthday
                                list.add(notifications)
                            }
                            "register_membership_waon" -> {
                                notifications.viewType = 1
                                notifications.templates = templates.registerMembershipWaon
                                list.add(notifications)
                            }
                            "inform_expire" -> {
                                notifications.viewType = 2
                                notifications.templates = templates.informExpire
                                list.add(notifications)
                            }
                            "use_voucher" -> {
                                notifications.viewType = 1
                                notifications.templates = templates.useVoucher
                                list.add(notifications)
                            }
                            "add_point_register_membership" -> {
                                notifications.viewType = 2
                                notifications.templates = templates.addPointRegisterMembership
                                list.add(notifications)
                            }
                            "freeze_account" -> {
                                notifications.viewType = 1
                                notifications.templates = templates.freezeAccount
                                list.add(notifications)
                            }
                            "add_waon_point" -> {
                                notifications.viewType = 2
                                notifications.templates = templates.addWaonPoint
                                list.add(notifications)
                            }
                            "unlock_account" -> {
                                notifications.viewType = 1
                                notifications.templates = templates.unlockAccount
                                list.add(notifications)
                            }
                            "add_point_consumption" -> {
                                notifications.viewType = 2
                                notifications.templates = templates.addPointConsumption
                                list.add(notifications)
                            }
                            "update_membership" -> {
                                notifications.viewType = 1
                                notifications.templates = templates.updateMembership
                                list.add(notifications)
                            }
                            "register_membership" -> {
                                notifications.viewType = 1
                                notifications.templates = templates.registerMembership
                                list.add(notifications)
                            }
                            "add_point_first_purchase" -> {
                                notifications.viewType = 2
                                notifications.templates = templates.addPointFirstPurchase
                                list.add(notifications)
                            }
                            "deduct_point_redemption" -> {
                                notifications.viewType = 2
                                notifications.templates = templates.deductPointRedemption
                                list.add(notifications)
                            }
                            "deduct_point_cancellation" -> {
                                notifications.viewType = 2
                                notifications.templates = templates.deductPointCancellation
                                list.add(notifications)
                            }
                            "deduct_waon_point_cancellation" -> {
                                notifications.viewType = 2
                                notifications.templates = templates.deductWaonPointCancellation
                                list.add(notifications)
                            }
                        }
                    }
                    // The items are appended and never replace the list, so each successful page
                    // adds to the items from earlier calls.
                    viewModel.notifications.addAll(list)
                    val pagination = response.data.pagination
                    // With no pagination in the answer, the page controller keeps its previous
                    // paging state.
                    if (pagination != null) {
                        viewModel.pageController.value.setPaging(pagination)
                    }
                    val totalUnreadNotification =
                        response.data.totalUnreadNotification
                    // A null count leaves runMemberCard at its earlier value. Otherwise the count
                    // is converted with toInt().
                    if (totalUnreadNotification != null) {
                        viewModel.runMemberCard = totalUnreadNotification.toInt()
                    }
                    // Only the success path sets isLoading. This is a separate flag from loading,
                    // which kinds 0 and 2 raise.
                    viewModel.isLoading.value = true
                } else {
                    val message = response.message
                    // On failure the notifications, the paging and the unread count stay
                    // untouched, and only the state carries the server message.
                    viewModel.state.value = NotiMemberCardState.OnLoadFailed(message)
                }
            }
            // Kind 2 behaves exactly like kind 0.
            2 -> {
                val disposable = t as Disposable
                viewModel.loading.value = true
            }
            else -> {
                // This branch takes any kind other than 0, 1 and 2, for example 3 or -1. The
                // payload type is not inspected, only isSuccess and message.
                val response = t as BaseObjectPointSystemModel<*>
                val isSuccess = response.isSuccess
                if (isSuccess) {
                    // Success moves the state to the shared IsSuccess instance.
                    viewModel.state.value = NotiMemberCardState.IsSuccess.INSTANCE
                } else {
                    // Failure goes to messageEvent, not to state, so the state keeps whatever
                    // value it had before.
                    viewModel.messageEvent.value = response.message
                }
            }
        }
    }
}
