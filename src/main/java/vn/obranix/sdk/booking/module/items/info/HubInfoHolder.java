/*
 * Shows the primary hub either as a single message or as its name, code and address, together with
 * the hub image from assets. A tap sends the bound hub to the listener.
 */
package vn.obranix.sdk.booking.module.items.info;

import android.text.TextUtils;
import android.view.View;

import com.facebook.drawee.view.SimpleDraweeView;

import vn.obranix.sdk.R;
import vn.obranix.sdk.basic.base.BaseHolder;
import vn.obranix.sdk.basic.recyclerview.ViewHolderListener;
import vn.obranix.sdk.basic.utils.FrescoUtil;
import vn.obranix.sdk.basic.widget.LazyTextView;
import vn.obranix.sdk.booking.entity.PrimaryHub;

public class HubInfoHolder extends BaseHolder<PrimaryHub> implements View.OnClickListener {

    private final LazyTextView tvBoxCode;
    private final LazyTextView tvAddress;
    private final SimpleDraweeView ivHub;
    private PrimaryHub entity;

    public HubInfoHolder(View itemView, ViewHolderListener listener) {
        super(itemView, listener);
        tvBoxCode  = itemView.findViewById(R.id.tv_boxCode);
        tvAddress  = itemView.findViewById(R.id.tv_address);
        ivHub = itemView.findViewById(R.id.iv_hub);
        itemView.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        sendListener(entity);
    }

    @Override
    public void lzBindViewHolder(PrimaryHub entity) {
        this.entity = entity;
        // A non-empty message replaces the hub details: the box code line is hidden and the
        // message goes in the address line. Otherwise the box code line is made visible again, so
        // a reused holder does not stay hidden.
        if (!TextUtils.isEmpty(entity.getMessage())) {
            tvBoxCode.setVisibility(View.GONE);
            tvAddress.setText(entity.getMessage());
        } else {
            tvBoxCode.setVisibility(View.VISIBLE);
            tvBoxCode.setText(String.format(getString(R.string.il_txt_all_01), entity.getName(), entity.getCode()));
            tvAddress.setText(entity.getAddress());
        }
        FrescoUtil.getInstance().viewFileOnAsset(ivHub, entity.getHubImg());
    }
}
