/*
 * Shows one hub row: its name with its code, its address, its working-time text and its image.
 * Tapping anywhere on the row sends the last bound hub to the listener passed in. Because holders
 * are recycled, each bind overwrites every field and clears text that would otherwise show the
 * previous hub's data.
 */
package vn.obranix.sdk.booking.module.search;

import android.text.TextUtils;
import android.view.View;

import com.facebook.drawee.view.SimpleDraweeView;

import vn.obranix.sdk.R;
import vn.obranix.sdk.basic.base.BaseHolder;
import vn.obranix.sdk.basic.recyclerview.ViewHolderListener;
import vn.obranix.sdk.basic.utils.FrescoUtil;
import vn.obranix.sdk.basic.widget.LazyTextView;
import vn.obranix.sdk.booking.entity.PrimaryHub;

class MyHolder extends BaseHolder<PrimaryHub> implements View.OnClickListener {

    /**
     * Last bound hub; onClick sends this rather than looking up the position, so it must be set in
     * lzBindViewHolder before any tap.
     */
    private PrimaryHub entity;
    private LazyTextView tvName;
    private LazyTextView tvAddress;
    private LazyTextView tvWorkTime;

    private SimpleDraweeView ivHub;


    public MyHolder(View itemView, ViewHolderListener listener) {
        super(itemView, listener);

        tvName = (LazyTextView) itemView.findViewById(R.id.tv_name);
        tvAddress = (LazyTextView) itemView.findViewById(R.id.tv_address);

        tvWorkTime = (LazyTextView) itemView.findViewById(R.id.tv_worktime);

        ivHub = (SimpleDraweeView) itemView.findViewById(R.id.iv_hub);

        itemView.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        sendListener(entity);
    }

    @Override
    public void lzBindViewHolder(PrimaryHub entity) {
        this.entity = entity;

        String name = entity.getName();
        // The name is shown only when both name and code are non-empty, formatted by the
        // il_txt_all_01 pattern with the name first and the code second; if either is missing the
        // field is cleared.
        if (!TextUtils.isEmpty(name) && !TextUtils.isEmpty(entity.getCode())) {
            name = String.format(getString(R.string.il_txt_all_01), name, entity.getCode());
            tvName.setText(name);
        } else {
            tvName.setText("");
        }

        String address = entity.getAddress();
        if (!TextUtils.isEmpty(address)) {
            tvAddress.setText(address);
        } else {
            tvAddress.setText("");
        }

        String workTime = null;

        // A hub that is not live gets the il_txt_014 text. A live hub gets il_txt_015, which is
        // replaced by il_txt_016 filled with start then end hour only when both hours are
        // non-empty.
        if (!this.entity.isLive()) {
            workTime = baseContext().getResources().getString(R.string.il_txt_014);
        } else {
            workTime = baseContext().getString(R.string.il_txt_015);
            if (!TextUtils.isEmpty(this.entity.getStartWorkingHour()) && !TextUtils.isEmpty(this.entity.getEndWorkingHour())) {
                workTime = String.format(baseContext().getString(R.string.il_txt_016), this.entity.getStartWorkingHour(), this.entity.getEndWorkingHour());
            }
        }
        tvWorkTime.setText(workTime);
        // The hub image is loaded through FrescoUtil's asset-file path using the hub's image
        // value.
        FrescoUtil.getInstance().viewFileOnAsset(ivHub, entity.getHubImg());
    }
}
