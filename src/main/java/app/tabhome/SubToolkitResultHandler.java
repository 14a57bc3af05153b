/*
 * Turns the outcome of a banner request into view model updates: either a failure message on
 * messageEvent or a banner list on banners. It returns Unit so that it can serve as a Kotlin
 * one-argument function.
 */
package app.tabhome;

import com.brivevex.app.R;
import com.brivevex.app.network.lifeStyle.base.BaseObjectLifeStyleModel;
import com.brivevex.app.network.lifeStyle.model.BannerResponse;
import com.brivevex.app.ui.feature.tabhome.s0201_home.view.subtoolkit.SubToolkitViewModel;

import kotlin.Unit;

import java.util.ArrayList;

import kotlin.jvm.functions.Function1;

/**
 * Index 0 handles a banner response and any other index a Throwable. Both paths always return
 * Unit.INSTANCE.
 */
@SuppressWarnings("ALL")
public final class SubToolkitResultHandler implements Function1 {
    public final int index;
    public final SubToolkitViewModel viewModel;

    public SubToolkitResultHandler(SubToolkitViewModel viewModel, int id) {
        this.index = id;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object object) {
        switch (this.index) {
            case 0: {
                BaseObjectLifeStyleModel baseObjectLifeStyleModel = (BaseObjectLifeStyleModel) object;
                // A null model is reported with the generic server connection error string.
                if (baseObjectLifeStyleModel == null) {
                    this.viewModel.messageEvent.setValue(R.string.error_connect_server);
                    return Unit.INSTANCE;
                }
                // Success without data also counts as failure, and the server's own message is
                // shown.
                if (!baseObjectLifeStyleModel.isSuccess() || baseObjectLifeStyleModel.getData() == null) {
                    this.viewModel.messageEvent.setValue(baseObjectLifeStyleModel.getMessage());
                    return Unit.INSTANCE;
                }
                // getData must hold a BannerResponse here or the cast throws; banners receives the
                // list as returned.
                BannerResponse bannerResponse = (BannerResponse)baseObjectLifeStyleModel.getData();
                ArrayList arrayList = bannerResponse != null ? bannerResponse.getBanners() : null;
                this.viewModel.banners.setValue(arrayList);
                return Unit.INSTANCE;
            }
            default: {
                // Any index other than 0 treats the input as a Throwable and leaves reporting to
                // handleError.
                Throwable throwable = (Throwable) object;
                this.viewModel.handleError(throwable);
                return Unit.INSTANCE;
            }
        }
    }
}
