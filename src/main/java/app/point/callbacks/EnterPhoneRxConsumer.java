/*
 * Supplies two RxJava callbacks for EnterMemberPhoneViewModel. Kind 0 sets loading to true and
 * ignores the value it receives, so it works with any emitted type. Any other kind casts the value
 * to Throwable and hands it to handleError2.
 */
package app.point.callbacks;

import com.brivevex.app.ui.feature.point_system.register_member.enter_phone.EnterMemberPhoneViewModel;

import io.reactivex.functions.Consumer;

public final class EnterPhoneRxConsumer implements Consumer {
    // Selects which view model callback this instance performs
    public final int kind;
    public final EnterMemberPhoneViewModel viewModel;

    @Override // io.reactivex.functions.Consumer
    public final void accept(Object obj) {
        int i = this.kind;
        EnterMemberPhoneViewModel enterMemberPhoneViewModel = this.viewModel;
        switch (i) {
            case 0:
                enterMemberPhoneViewModel.loading.setValue(Boolean.TRUE);
                return;
            default:
                enterMemberPhoneViewModel.handleError2((Throwable) obj);
                return;
        }
    }

    public EnterPhoneRxConsumer(EnterMemberPhoneViewModel enterMemberPhoneViewModel, int i) {
        this.kind = i;
        this.viewModel = enterMemberPhoneViewModel;
    }
}
