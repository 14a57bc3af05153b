/*
 * Renders WAON vouchers that can be redeemed for points, with null list entries acting as a
 * loading footer. getItemViewType returns 1 for a voucher and 2 for null. onCreateViewHolder
 * inflates the redeem row for 1 and the progress row otherwise. onBindViewHolder shows the title,
 * point cost, image and hot badge, and wires both the row and the redeem button to
 * RedeemVoucherClickListener. showLoadingRow edits the caller's list in place to add or drop the
 * footer.
 */
package com.brivevex.app.ui.feature.screen_evoucher.view_waon.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brivevex.app.R;
import com.brivevex.app.ui.feature.screen_evoucher.object.waon.WAONVoucher;
import com.brivevex.app.ui.feature.screen_evoucher.view_waon.WAONVoucherRedeemFragment;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.zl.reik.dilatingdotsprogressbar.DilatingDotsProgressBar;

import listeners.RedeemVoucherClickListener;

import java.util.List;

public class ListRedeemWAONVoucherAdapter extends RecyclerView.Adapter
{
	public interface AssignWAONVoucherItemClickListener
	{
		void assignVoucherItemClickListener(View v, WAONVoucher voucher);
	}

	public interface RedeemWAONVoucherItemClickListener
	{
		void redeemItemClickListener(View v, WAONVoucher voucher);
	}
	/**
	 * Shared base type so a single cast in onBindViewHolder covers both row kinds.
	 */
	public static class CustomViewHolder extends RecyclerView.ViewHolder
	{
		public CustomViewHolder(View itemView)
		{
			super(itemView);
		}

	}

	public static class ProgressViewHolder extends CustomViewHolder
	{
		public final DilatingDotsProgressBar progressBar;

		public ProgressViewHolder(View v)
		{
			super(v);
			progressBar = (DilatingDotsProgressBar) v.findViewById(R.id.progress);
		}
	}

	public static class VoucherViewHolder extends CustomViewHolder
	{
		public final ImageView logoImage;
		public final ImageView couponHotIcon;
		public final TextView titleText;
		public final TextView saleContentText;
		public final View itemLayout;
		public final Button redeemButton;

		public VoucherViewHolder(View v)
		{
			super(v);
			logoImage = (ImageView) v.findViewById(R.id.ivLogoVoucherItem);
			couponHotIcon = (ImageView) v.findViewById(R.id.ivCouponHot);
			titleText = (TextView) v.findViewById(R.id.tvVoucherTitleItem);
			saleContentText = (TextView) v.findViewById(R.id.tvVoucherSaleContentItem);
			redeemButton = v.findViewById(R.id.btnAssign);
			itemLayout = v.findViewById(R.id.voucherItemLayout);

		}
	}

	/**
	 * Held by reference and mutated by showLoadingRow, so it must be a modifiable list. Null
	 * entries are footer rows.
	 */
	public final List items;
	public final Context context;
	public final WAONVoucherRedeemFragment fragment;
	public final WAONVoucherRedeemFragment secondFragment;

	public ListRedeemWAONVoucherAdapter(List songList, Context context, WAONVoucherRedeemFragment fragment, WAONVoucherRedeemFragment secondFragment)
	{
		this.items = songList;
		this.context = context;
		this.fragment = fragment;
		this.secondFragment = secondFragment;
	}

	/**
	 * Show/Hide footer progress view
	 *
	 * @param show true adds the footer row, false removes the last row
	 */
	public void showLoadingRow(boolean show)
	{
		// An empty or null list gets no footer. With 3 vouchers, true adds null at index 3 and
		// notifies an insertion there. false removes index 3 and reports removal at the new size,
		// which is 3.
		if (items == null || items.isEmpty()) {
			return;
		}
		if (show) {
			items.add(null);
			notifyItemInserted(items.size() - 1);
		}
		else {
			items.remove(items.size() - 1);
			notifyItemRemoved(items.size());
		}
	}

	@Override
	public  int getItemCount()
	{
		return items == null ? 0 : items.size();
	}

	@Override
	public int getItemViewType(int position)
	{
		// Any null entry yields type 2, which onCreateViewHolder builds as the progress row.
		final int ITEM_NORMAL = 1;
		/* ===========
		 * null entries are the loading footer row
		 */
		return items.get(position) != null ? ITEM_NORMAL : 2;
	}

	@Override
	public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position)
	{
		CustomViewHolder customViewHolder = (CustomViewHolder) holder;
		if (customViewHolder instanceof VoucherViewHolder) {
			final WAONVoucher voucher = (WAONVoucher) items.get(position);
			VoucherViewHolder voucherViewHolder = (VoucherViewHolder) customViewHolder;
			voucherViewHolder.titleText.setText(voucher.getTitle());
			// The cost line is the voucher's point number, a space and the title_points string,
			// for example 500 followed by that label.
			voucherViewHolder.saleContentText.setText(voucher.getPointNumber() + " " + context.getString(R.string.title_points));
			// The remote image loads through Glide only for a present feature image with a URL
			// other than the empty string. The placeholder covers every other case.
			if (voucher.getFeatureImage() != null && !"".equals(voucher.getFeatureImage().getUrl())) {
				Glide.with(context)
						.load(voucher.getFeatureImage().getUrl())
						.apply(new RequestOptions()
								.placeholder(R.drawable.voucher_placeholder)
								.diskCacheStrategy(DiskCacheStrategy.ALL))
						.into(voucherViewHolder.logoImage);
			} else {
				voucherViewHolder.logoImage.setImageResource(R.drawable.voucher_placeholder);
			}

			//handle click on item
			voucherViewHolder.itemLayout.setOnClickListener(new RedeemVoucherClickListener(this,voucher,0));

			//show or hidden coupon_hot icon
			if (voucher.getCouponIsHot()) {
				voucherViewHolder.couponHotIcon.setVisibility(View.VISIBLE);
			}
			else {
				// INVISIBLE keeps the badge's space, so rows align whether or not a voucher is
				// hot.
				voucherViewHolder.couponHotIcon.setVisibility(View.INVISIBLE);
			}

			//this is assign button
			voucherViewHolder.redeemButton.setBackgroundResource(R.drawable.button_border);
			voucherViewHolder.redeemButton.setTextColor(Color.parseColor("#ffffff"));
			voucherViewHolder.redeemButton.setText(R.string.redeem_voucher);
			voucherViewHolder.redeemButton.setClickable(true);
			voucherViewHolder.redeemButton.setEnabled(true);
			voucherViewHolder.redeemButton.setOnClickListener(new RedeemVoucherClickListener(this,voucher,1));
		}
		// Footer rows start their progress dots immediately when bound.
		if (customViewHolder instanceof ProgressViewHolder) {
			((ProgressViewHolder) customViewHolder).progressBar.showNow();
		}
	}

	@Override
	public  RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
	{
		if (viewType == 1) {
			View v = LayoutInflater.from(parent.getContext())
					.inflate(R.layout.item_redeem_waon_voucher, parent, false);
			return new VoucherViewHolder(v);
		}
		else {
			View v = LayoutInflater.from(parent.getContext())
					.inflate(R.layout.row_progress, parent, false);
			return new ProgressViewHolder(v);
		}
	}
}
