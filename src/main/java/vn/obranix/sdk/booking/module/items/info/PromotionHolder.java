/*
 * Promo code row with an apply button and a clear button, only one shown at a time. Tapping the
 * row, the code field or apply reports the bound entity with its clear flag set to false. Clear
 * reports it with the flag set to true, then returns the row to its apply state. Binding shows the
 * stored offer code with the clear button, or an empty apply state.
 */
package vn.obranix.sdk.booking.module.items.info;

import android.text.TextUtils;
import android.view.View;

import vn.obranix.sdk.R;
import vn.obranix.sdk.basic.base.BaseHolder;
import vn.obranix.sdk.basic.recyclerview.ViewHolderListener;
import vn.obranix.sdk.basic.widget.LazyButton;
import vn.obranix.sdk.basic.widget.LazyEditText;
import vn.obranix.sdk.booking.entity.PromotionEntity;

public class PromotionHolder extends BaseHolder<PromotionEntity> implements View.OnClickListener {

    private final LazyEditText edtCode;
    private final LazyButton btPromotion, btnClear;
    private PromotionEntity entity;


    public PromotionHolder(View itemView, ViewHolderListener listener) {
        super(itemView, listener);
        btPromotion = itemView.findViewById(R.id.bt_promotion);
        edtCode = itemView.findViewById(R.id.edt_code);
        btnClear = itemView.findViewById(R.id.bt_clear);
        itemView.setOnClickListener(this);

        View.OnClickListener checkCodeClick = this::onCheckCodeClick;
        btPromotion.setOnClickListener(checkCodeClick);
        edtCode.setOnClickListener(checkCodeClick);
        btnClear.setOnClickListener(this::onClearCodeClick);
    }

    @Override
    public void onClick(View v) {
        checkCode();
    }

    private void onCheckCodeClick(View v){
        checkCode();
    }

    private void onClearCodeClick(View v){
        clearCode();
    }

    private void checkCode(){
        // The flag is set before sendListener because the listener receives this same entity
        // object and uses it to tell a check from a clear.
        entity.setCheckClearCode(false);
        sendListener(entity);
    }

    private void clearCode(){
        entity.setCheckClearCode(true);
        sendListener(entity);
        // The row is reset after the listener runs, which empties the field and shows apply again.
        showApply();
    }

    private void showApply(){
        btPromotion.setVisibility(View.VISIBLE);
        btnClear.setVisibility(View.GONE);
        edtCode.setText("");
    }

    private void hidenApply(){
        btPromotion.setVisibility(View.GONE);
        btnClear.setVisibility(View.VISIBLE);
    }

    @Override
    public void lzBindViewHolder(PromotionEntity entity) {
        this.entity = entity;
        String offerCode = entity.getOfferCode();
        if (!TextUtils.isEmpty(offerCode)){
            edtCode.setText(offerCode);
            hidenApply();
        }else {
            showApply();
        }
    }

}
