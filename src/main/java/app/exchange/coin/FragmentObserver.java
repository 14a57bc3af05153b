package app.exchange.coin;

import androidx.lifecycle.Observer;

import com.brivevex.app.network.redeem.model.CustomerInformation;
import com.brivevex.app.ui.base.dialog.SubmitInfoDialog;
import com.brivevex.app.ui.base.mvvm.BaseMVVMFragment;
import com.brivevex.app.ui.base.mvvm.TypeNotifyDataSetChange;
import com.brivevex.app.ui.feature.lifeStype.registerEvent.RegisterEventActivity;
import com.brivevex.app.ui.feature.screen_evoucher.exchangeCoin.ExchangeCoinFragment;
import com.brivevex.app.ui.feature.survey.view.SurveyDialogFragment;
import com.brivevex.app.ui.feature.tabmore.view.ProfileFragment;
import com.brivevex.app.ui.feature.tabmore.view.edit_profile.view.kyc.inputphone.view.InputPhoneNumberDialogFragment;
import com.brivevex.app.ui.feature.tabstores.searchstore.view.SearchStoreActivity;
import com.google.android.gms.maps.GoogleMap;

import where.place.poc.fragment.LocationObserver;

/**
 * Observer that sends each changed value to one owner's static handler, chosen by type.
 */
public final class FragmentObserver implements Observer {
    public final int type;
    public final Object target;

    /**
     * Type and target must agree; a wrong pairing throws ClassCastException only when a value
     * arrives.
     */
    public FragmentObserver(Object obj, int i) {
        this.type = i;
        this.target = obj;
    }

    @Override
    public final void onChanged(Object obj) {
        // The type selects which owner's handler receives the changed value.
        switch (type) {
            // Types 0, 1, 5, 6 and 7 take the value as Object, so any value type is accepted.
            case 0:
                ExchangeCoinFragment.handleError((ExchangeCoinFragment) target, obj);
                return;
            case 1:
                BaseMVVMFragment.onStateError((BaseMVVMFragment) target, obj);
                return;
            case 2:
                // A null value passes this cast; only a non-null value of another type throws.
                ProfileFragment.updateCustomerInfo((ProfileFragment) target, (CustomerInformation) obj);
                return;
            case 3:
                SearchStoreActivity.initAdapterFor((SearchStoreActivity) target, (String) obj);
                return;
            case 4:
                RegisterEventActivity.onAdapterChange((RegisterEventActivity) target, (TypeNotifyDataSetChange) obj);
                return;
            case 5:
                SurveyDialogFragment.showToastMessage((SurveyDialogFragment) target, obj);
                return;
            case 6:
                SubmitInfoDialog.onErrorChanged((SubmitInfoDialog) target, obj);
                return;
            case 7:
                InputPhoneNumberDialogFragment.showToast((InputPhoneNumberDialogFragment) target, obj);
                return;
            // Any type other than 0 to 7, negatives included, expects a LocationObserver target
            // and a GoogleMap value.
            default:
                LocationObserver.onMapReady((LocationObserver) target, (GoogleMap) obj);
                return;
        }
    }
}
