package app.tabhome;

import com.brivevex.app.R;
import com.brivevex.app.network.lifeStyle.base.BaseObjectLifeStyleModel;
import com.brivevex.app.network.lifeStyle.model.BannerResponse;
import com.brivevex.app.ui.feature.tabhome.s0201_home.view.subtoolkit.SubToolkitViewModel;

import unit.UnitValue;

import java.util.ArrayList;

import functions.UnaryFunction;

/**
 * Index 0 handles a banner response and any other index a Throwable. Both paths always return
 * UnitValue.INSTANCE.
 */
@SuppressWarnings("ALL")
public final class SubToolkitResultHandler implements UnaryFunction {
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
                // A null response means no reply, so a fixed connection error is shown instead of
                // a server message.
                if (baseObjectLifeStyleModel == null) {
                    this.viewModel.errorMessage.setValue(R.string.error_connect_server);
                    return UnitValue.INSTANCE;
                }
                // A failed call, or one without data, shows the server's own message and leaves
                // banners unchanged.
                if (!baseObjectLifeStyleModel.isSuccess() || baseObjectLifeStyleModel.getData() == null) {
                    this.viewModel.errorMessage.setValue(baseObjectLifeStyleModel.getMessage());
                    return UnitValue.INSTANCE;
                }
                BannerResponse bannerResponse = (BannerResponse)baseObjectLifeStyleModel.getData();
                // The banner list is posted as it is and may be null.
                ArrayList arrayList = bannerResponse != null ? bannerResponse.getBanners() : null;
                this.viewModel.banners.setValue(arrayList);
                return UnitValue.INSTANCE;
            }
            default: {
                Throwable throwable = (Throwable) object;
                this.viewModel.handleError(throwable);
                return UnitValue.INSTANCE;
            }
        }
    }
}
