/*
 * Serves as an RxJava Action that ends loading states across many screens' view models. Each
 * instance pairs a target object with an action id. run() casts the target to the view model that
 * id selects and clears its loading flag. A few ids also reset paging state, emit a load-more
 * event or run a wrapped action instead.
 */
package app.callbacks;

import com.brivevex.app.ui.feature.aeon_long_bien.voc.create_ticket.CreateTicketViewModel;
import com.brivevex.app.ui.feature.aeon_long_bien.voc.home.HomeVOCViewModel;
import com.brivevex.app.ui.feature.lifeStype.events.details.DetailEventViewModel;
import com.brivevex.app.ui.feature.lifeStype.registerEvent.RegisterEventViewModel;
import com.brivevex.app.ui.feature.point_system.register_member.enter_phone.EnterMemberPhoneViewModel;
import com.brivevex.app.ui.feature.redeem.historyEarnPoint.PurchaseTransactionsViewModel;
import com.brivevex.app.ui.feature.redeem.inviteFriend.InviteFriendViewModel;
import com.brivevex.app.ui.feature.redeem.tenant.DepartmentViewModel;
import com.brivevex.app.ui.feature.s0200_create_account.enter_info_user.SubmitInfoViewModel;
import com.brivevex.app.ui.feature.screen_evoucher.evoucher_detail.EVoucherDetailViewModel;
import com.brivevex.app.ui.feature.screen_evoucher.exchangeCoin.ExchangeCoinActionState;
import com.brivevex.app.ui.feature.screen_evoucher.exchangeCoin.ExchangeCoinViewModel;
import com.brivevex.app.ui.feature.screen_evoucher.voucher_detail.VoucherDetailViewModel;
import com.brivevex.app.ui.feature.tab_enter_info_parking.step_enter_code.ParkingCodeViewModel;
import com.brivevex.app.ui.feature.tabhome.parking.ParkingHomeViewModel;
import com.brivevex.app.ui.feature.tabhome.parking.ui.tab_settings.ParkingSettingsViewModel;
import com.brivevex.app.ui.feature.tabhome.s0201_home.view.directory.view.DirectoryFragmentAction;
import com.brivevex.app.ui.feature.tabmore.view.edit_profile.view.kyc.inputphone.viewmodel.InputPhoneNumberViewModel;

import io.reactivex.functions.Action;

public final class ResetLoadingAction implements Action {
    public final int actionId;
    public final Object target;

    public ResetLoadingAction(Object obj, int i) {
        this.actionId = i;
        this.target = obj;
    }

    @Override
    public final void run() {
        // The target is cast separately in each case, so an id paired with the wrong object throws
        // ClassCastException only when run() is called.
        Object obj = this.target;
        switch (this.actionId) {
            // Ids 0, 3 to 5, 7 to 10 and 12 to 14 do nothing more than set the matching view
            // model's loading value to false.
            case 0:
                ((EVoucherDetailViewModel) obj).loading.setValue(Boolean.FALSE);
                return;
            // Besides clearing loading, this sends a new ShowLoadMore state through the action
            // event, so observers receive a load-more state once loading ends.
            case 1: {
                ExchangeCoinViewModel viewModel = (ExchangeCoinViewModel) obj;
                viewModel.setLoading(false);
                ExchangeCoinActionState.ShowLoadMore showLoadMore = new ExchangeCoinActionState.ShowLoadMore();
                viewModel.getActionEvent().setValue(showLoadMore);
                return;
            }
            // Here the target is itself an action, which runs only when it is not null; a null
            // target makes this id do nothing.
            case 2: {
                DirectoryFragmentAction action = (DirectoryFragmentAction) obj;
                if (action != null) {
                    action.run();
                }
                return;
            }
            case 3:
                ((DetailEventViewModel) obj).loading.setValue(Boolean.FALSE);
                return;
            case 4:
                ((VoucherDetailViewModel) obj).loading.setValue(Boolean.FALSE);
                return;
            case 5:
                ((RegisterEventViewModel) obj).loading.setValue(Boolean.FALSE);
                return;
            // The survey view model clears its saving flag with its own Action, so nothing uses id 6.
            case 6:
                return;
            case 7:
                ((ParkingCodeViewModel) obj).loading.setValue(Boolean.FALSE);
                return;
            case 8:
                ((EnterMemberPhoneViewModel) obj).loading.setValue(Boolean.FALSE);
                return;
            case 9: {
                int stability = ParkingHomeViewModel.STABILITY;
                ((ParkingHomeViewModel) obj).loading.setValue(Boolean.FALSE);
                return;
            }
            case 10:
                ((CreateTicketViewModel) obj).loading.setValue(Boolean.FALSE);
                return;
            case 11: {
                HomeVOCViewModel viewModel = (HomeVOCViewModel) obj;
                // The first page uses the main loading state, later pages the load-more state.
                if (viewModel.currentPage == 1) {
                    viewModel.loading.setValue(Boolean.FALSE);
                } else {
                    viewModel.loading2.setValue(Boolean.FALSE);
                }
                return;
            }
            case 12:
                ((ParkingSettingsViewModel) obj).loading.setValue(Boolean.FALSE);
                return;
            case 13:
                ((PurchaseTransactionsViewModel) obj).loading.setValue(Boolean.FALSE);
                return;
            case 14:
                ((InviteFriendViewModel) obj).loading.setValue(Boolean.FALSE);
                return;
            // Also clears isLoadingMore, so the paging flag ends together with the loading value.
            case 15: {
                DepartmentViewModel viewModel = (DepartmentViewModel) obj;
                viewModel.loading.setValue(Boolean.FALSE);
                viewModel.isLoadingMore = false;
                return;
            }
            case 16:
                ((InputPhoneNumberViewModel) obj).loading.postValue(Boolean.FALSE);
                return;
            // Id 17 and any id outside 0 to 16 land here, so the target must then be a
            // SubmitInfoViewModel or the cast fails.
            default:
                ((SubmitInfoViewModel) obj).loading.setValue(Boolean.FALSE);
                return;
        }
    }
}
