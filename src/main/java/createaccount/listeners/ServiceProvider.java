/*
 * Acts as a Kotlin Function0 that supplies one dependency per kind. Kind 0 gives the point-system
 * API manager for the application context, 1 and 2 give Retrofit services for stores and account
 * registration, and any other kind gives the shared-preferences helper.
 */
package createaccount.listeners;

import com.brivevex.app.common.utils.SharedPreferencesUtil;
import com.brivevex.app.network.base.RetrofitClient;
import com.brivevex.app.network.redeem.PointSystemApiManager;
import com.brivevex.app.ui.AeonApplication;
import com.brivevex.app.ui.feature.s0200_create_account.IRegisterAccountService;
import com.brivevex.app.ui.feature.tabstores.liststores.service.IStoreService;

import kotlin.jvm.functions.Function0;

// Supplies the dependency selected by kind.
public final class ServiceProvider implements Function0 {
    public final int kind;

    public ServiceProvider(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return PointSystemApiManager.getInstance(AeonApplication.getContext());
            case 1:
                // Each invoke asks Retrofit to create a new service proxy for the interface. The
                // provider itself caches nothing.
                return RetrofitClient.getRetrofit().create(IStoreService.class);
            case 2:
                return RetrofitClient.getRetrofit().create(IRegisterAccountService.class);
            default:
                return SharedPreferencesUtil.getInstance();
        }
    }
}
