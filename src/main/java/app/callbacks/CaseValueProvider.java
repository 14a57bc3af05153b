/*
 * Adapts several zero-argument callbacks to Kotlin's Function0. Each instance holds one source
 * object and a kind number. invoke() casts the source to the type that kind expects, forwards it
 * to that type's static helper and returns the helper's value. Kind 2 instead builds a provider
 * authority string from an OrderRequestParams. The cast happens only when invoke runs, so a source
 * of the wrong type for its kind fails there with a ClassCastException.
 */
package app.callbacks;

import app.dispatch2.OrderRequestParams;

import android.app.Activity;
import android.content.Context;

import com.brivevex.app.ui.feature.redeem.memberShip.MembershipInfoFragment;
import com.brivevex.app.ui.feature.s0200_create_account.enter_code.EnterCodeFragment;
import com.brivevex.app.ui.feature.s0200_create_account.enter_info_user.EnterUserInfoFragment;
import com.brivevex.app.ui.feature.screen_evoucher.evoucher_detail.ExchangeCoinDetailActivity;
import com.brivevex.app.ui.feature.tabmore.view.edit_profile.view.kyc.otp.view.EnterOtpFragment;
import com.example.flutter_wellaren_sdk.WellarenActivity;

public final class CaseValueProvider implements kotlin.jvm.functions.Function0 {
    public final int kind;
    public final Object source;

    public CaseValueProvider(Object obj, int i) {
        this.kind = i;
        this.source = obj;
    }

    @Override
    public final Object invoke() {
        // Kinds 0 to 6 each select one handler, and the source stored with a kind must be of the
        // type that case casts to.
        switch (this.kind) {
            case 0:
                return ExchangeCoinDetailActivity.createViewModelLambda((ExchangeCoinDetailActivity) this.source);
            case 1:
                return WellarenActivity.onCreateLambda((WellarenActivity) this.source);
            case 2: {
                StringBuilder builder = new StringBuilder();
                OrderRequestParams orderRequestParams = (OrderRequestParams) this.source;
                // Prefer the activity's package name, fall back to the context's.
                Context activity = (Activity) orderRequestParams.activity;
                // For a package name of a.b the result is a.b.flutter.share_provider.
                return builder.append((activity == null ? (Context) orderRequestParams.context : activity).getPackageName())
                        .append(".flutter.share_provider").toString();
            }
            case 3:
                return MembershipInfoFragment.getMembershipInfoLambda((MembershipInfoFragment) this.source);
            case 4:
                return EnterCodeFragment.createShareViewModelLambda((EnterCodeFragment) this.source);
            case 5:
                return EnterOtpFragment.checkOtpLambda((EnterOtpFragment) this.source);
            case 6:
                return EnterUserInfoFragment.registerNewCardLambda((EnterUserInfoFragment) this.source);
            // Any other kind hands back the source unchanged, so the provider then acts as a
            // constant supplier.
            default:
                return this.source;
        }
    }
}
