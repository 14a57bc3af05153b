/*
 * Contract between the promotion screen and its presenter: the presenter loads coupons and posts a
 * chosen code, and the view receives the loaded list.
 */
package vn.obranix.sdk.booking.module.promotion;

import java.util.List;

import vn.obranix.sdk.basic.lazy.LazyIView;
import vn.obranix.sdk.booking.entity.PromotionEntity;

interface IPromotion {

    interface View extends LazyIView {
        void onGetPromotionSucess(List<PromotionEntity> promotionEntityList);

    }

    interface Presenter {
        void getPromotion();

        void itemClick(String code);
    }
}
