/*
 * Shows a payment-method row whose body expands and collapses on tap, and reports choices to the
 * holder listener through the bound HomeEntity. The constructor wires the MethodView callback,
 * which updates the summary icon and text, writes the method's type and selection into the entity,
 * tags its holderType and sends it on. Taps toggle the ExpandableLayout, and each time it reports
 * fully expanded the same entity is sent again under another holderType. Both callbacks write into
 * the entity stored by lzBindViewHolder, so a bind must come before them.
 */
package vn.obranix.sdk.booking.module.items.payment;

import android.view.View;

import net.cachapa.expandablelayout.ExpandableLayout;

import vn.obranix.sdk.R;
import vn.obranix.sdk.basic.base.BaseHolder;
import vn.obranix.sdk.basic.recyclerview.ViewHolderListener;
import vn.obranix.sdk.basic.widget.LazyImageView;
import vn.obranix.sdk.basic.widget.LazyTextView;
import vn.obranix.sdk.booking.Const;
import vn.obranix.sdk.booking.module.home.HomeEntity;

public class MethodHolder extends BaseHolder<HomeEntity> implements View.OnClickListener {

    /**
     * Last bound row data; both listeners change and forward this same object, and it stays null
     * until lzBindViewHolder runs.
     */
    private HomeEntity entity;
    private ExpandableLayout expandableLayout;
    private MethodView paymentMethod;
    private LazyImageView ivIcon;
    private LazyTextView tvValue;

    public MethodHolder(View itemView, ViewHolderListener listener) {
        super(itemView, listener);
        this.expandableLayout = itemView.findViewById(R.id.expand_item);
        this.paymentMethod = itemView.findViewById(R.id.payment_method);
        this.ivIcon = itemView.findViewById(R.id.iv_icon);
        this.tvValue = itemView.findViewById(R.id.tv_value);

        itemView.setOnClickListener(this);
        this.paymentMethod.setOnListener(new MethodListener() {
            @Override
            public void onCheckedChange(Const.PaymentMethod payMethod) {
                tvValue.setText(payMethod.resName());
                ivIcon.lazyDrawable(payMethod.resIcon());
                // holder type for a selected payment method
                entity.holderType = 61;
                entity.setCode(payMethod.getType());
                entity.setSelected(payMethod.getMethod());
                sendListener(entity);
            }
        });
    }

    @Override
    public void onClick(View v) {
        // state 2 = expanding, 3 = expanded
        int state = expandableLayout.getState();
        // Expanding counts as expanded, so a tap during the opening animation starts a collapse
        // instead.
        boolean expanded = state == 2 || state == 3;
        if (expanded) {
            expandableLayout.setExpanded(false);
            expandableLayout.setExpanded(false, true);
        } else {
            expandableLayout.setExpanded(true);
            expandableLayout.setExpanded(true, true);
        }
        // The update listener is attached on a tap rather than in the constructor, so no expansion
        // updates are reported before the first tap.
        expandableLayout.setOnExpansionUpdateListener(updateListener);
    }

    private ExpandableLayout.OnExpansionUpdateListener updateListener = new ExpandableLayout.OnExpansionUpdateListener() {
        @Override
        public void onExpansionUpdate(float expansionFraction, int state) {
            // 3 = fully expanded
            if (3 == state) {
                // Each time the layout reaches fully expanded, the same entity is re-sent tagged
                // 60.
                entity.holderType = 60;
                sendListener(entity);
            }
        }
    };

    @Override
    public void lzBindViewHolder(HomeEntity data) {
        this.entity = data;
        // Every bind, including a rebind of a recycled view, resets the radio group to the B2B
        // option.
        paymentMethod.setCheck(Const.PaymentMethod.B2B);
    }
}
