/*
 * Fills the receiver name and phone fields from a ReceiverEntity. The holder has no listener and
 * reads nothing back from the fields.
 */
package vn.obranix.sdk.booking.module.items.info;

import android.text.TextUtils;
import android.view.View;

import vn.obranix.sdk.R;
import vn.obranix.sdk.basic.base.BaseHolder;
import vn.obranix.sdk.basic.widget.LazyEditText;
import vn.obranix.sdk.booking.entity.ReceiverEntity;

public class ReceiverInfoHolder extends BaseHolder<ReceiverEntity> {

    private final LazyEditText etName;
    private final LazyEditText etPhone;

    public ReceiverInfoHolder(View itemView) {
        super(itemView);
        etName = itemView.findViewById(R.id.et_name);
        etPhone = itemView.findViewById(R.id.et_phone);
    }

    @Override
    public void lzBindViewHolder(ReceiverEntity entity) {
        // Each field is written only when its value is non-empty. A null or empty value leaves the
        // field's current text as it is.
        String name = entity.getFullName();
        if (!TextUtils.isEmpty(name))
            etName.setText(name);
        String phone = entity.getPhoneNumber();
        if (!TextUtils.isEmpty(phone))
            etPhone.setText(phone);
    }
}
