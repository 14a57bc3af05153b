/*
 * Inflates a radio group of payment methods and turns its check changes into Const.PaymentMethod
 * values for one registered MethodListener. Each constructor runs initView, which inflates the
 * layout into this vertical LinearLayout and hooks the group's listener, so the group exists
 * before setCheck is called. setCheck goes the other way, mapping a method to a radio id through
 * paymentView(). Only two radio ids map to a method, and only those reach the listener.
 */
package vn.obranix.sdk.booking.module.items.payment;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import vn.obranix.sdk.R;
import vn.obranix.sdk.basic.radio.CustomRadioGroup;
import vn.obranix.sdk.booking.Const;

public class MethodView extends LinearLayout {

    private CustomRadioGroup rgPayment;
    private MethodListener mListener;

    public MethodView(Context context) {
        super(context);
        initView(context);
    }

    public MethodView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public MethodView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(@NonNull Context context) {
        setOrientation(VERTICAL);
        // attachToRoot true puts the inflated children directly inside this layout, which is why
        // findViewById on this view finds the group.
        LayoutInflater.from(context).inflate(R.layout.ilogic_payment_method_view, this, true);
        this.rgPayment = findViewById(R.id.rg_payment);

        rgPayment.setOnCheckedChangeListener(checkedChangeListener);
    }

    public void setCheck(@Nullable Const.PaymentMethod payMethod) {
        // Null falls back to B2B, so the group always gets an id to check.
        if (payMethod == null) {
            payMethod = Const.PaymentMethod.B2B;
        }
        int checkBox = payMethod.paymentView();
        rgPayment.check(checkBox);
    }

    public void setOnListener(MethodListener mListener) {
        this.mListener = mListener;
    }

    private final CustomRadioGroup.OnCheckedChangeListener checkedChangeListener = new CustomRadioGroup.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(View radioGroup, View radioButton, boolean isChecked, int checkedId) {
            Const.PaymentMethod payMethod;
            if (R.id.rb_momo == checkedId) {
                payMethod = Const.PaymentMethod.MOMO;
            } else if (R.id.rb_vnpay == checkedId) {
                payMethod = Const.PaymentMethod.VNPAY;
            } else {
                // Any other checked id yields null, so no callback is made for it.
                payMethod = null;
            }
            // The isChecked flag is not consulted; only checkedId decides. A change made before a
            // listener is set is not replayed later.
            if (mListener != null && payMethod != null) {
                mListener.onCheckedChange(payMethod);
            }
        }
    };
}
