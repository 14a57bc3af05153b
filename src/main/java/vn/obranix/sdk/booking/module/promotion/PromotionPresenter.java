/*
 * Loads coupons through BookingService and posts chosen codes on the default EventBus.
 * getPromotion shows loading only while the view is alive, and each callback checks again before
 * touching the view, since the answer can arrive after the screen is gone. Only the list form of
 * success is handled; the single-object form does nothing.
 */
package vn.obranix.sdk.booking.module.promotion;

import androidx.fragment.app.FragmentManager;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

import vn.obranix.sdk.basic.base.BasePresenter;
import vn.obranix.sdk.basic.retrofit.ILogicListener;
import vn.obranix.sdk.booking.entity.PromotionEntity;
import vn.obranix.sdk.booking.eventbus.PromotionBus;
import vn.obranix.sdk.booking.service.BookingService;

class PromotionPresenter extends BasePresenter<IPromotion.View> implements IPromotion.Presenter {


    public PromotionPresenter(IPromotion.View view, FragmentManager fm) {
        super(view, fm);
    }

    @Override
    public void getPromotion() {
        if (isLife()) {
            getListener().showLoading();
        }
        BookingService service = BookingService.getInstance();
        service.getCoupon(new ILogicListener<PromotionEntity>(PromotionEntity.class) {
            @Override
            public void success(PromotionEntity obj) {

            }

            @Override
            public void success(List<PromotionEntity> obj) {
                super.success(obj);
                if (!isLife()) {
                    return;
                }
                getListener().onGetPromotionSucess(obj);
                getListener().hideLoading();
            }

            @Override
            public void onError(boolean networkError, String code, String message) {
                // Errors only hide the loading dialog; no message is shown and the list stays as
                // it was.
                if (isLife()) {
                    getListener().hideLoading();
                }
            }
        });
    }

    @Override
    public void itemClick(String code) {
        // Each call posts a new PromotionBus that carries the code to the bus's subscribers.
        PromotionBus bus = new PromotionBus();
        bus.setCode(code);
        EventBus.getDefault().post(bus);
    }
}
