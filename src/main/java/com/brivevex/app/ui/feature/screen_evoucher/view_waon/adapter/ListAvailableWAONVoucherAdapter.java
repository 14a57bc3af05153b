/*
 * Renders available WAON vouchers in a RecyclerView, where null entries in the list mark a loading
 * footer. getItemViewType maps a voucher to type 1 and null to 2. onCreateViewHolder inflates a
 * voucher row for 1 and a progress row otherwise. onBindViewHolder fills voucher rows with title,
 * image, hot badge, due date and a get-voucher button, and wires clicks to
 * AvailableVoucherClickListener. showLoadingRow appends or removes the footer in the same list the
 * caller passed in.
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

import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.brivevex.app.R;
import com.brivevex.app.common.utils.DateTimeUtil;
import com.brivevex.app.ui.feature.screen_evoucher.object.waon.WAONVoucher;
import com.brivevex.app.ui.feature.screen_evoucher.view_waon.WAONVoucherCurrentlyHaveFragment;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.zl.reik.dilatingdotsprogressbar.DilatingDotsProgressBar;

import listeners.AvailableVoucherClickListener;

import java.util.List;

public class ListAvailableWAONVoucherAdapter extends RecyclerView.Adapter
{
	public interface AssignWAONVoucherItemClickListener
	{
		void assignVoucherItemClickListener(View v, WAONVoucher voucher);
	}

	public interface AvailableWAONVoucherItemClickListener
	{
		void availableItemClickListener(View v, WAONVoucher voucher);
	}
	/**
	 * Common base type so onBindViewHolder can cast any holder once and then branch on its
	 * subtype.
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
		public final TextView expiryText;
		public final ImageView expiryIcon;
		public final View itemLayout;
		public final Button assignButton;

		public VoucherViewHolder(View v)
		{
			super(v);
			logoImage = (ImageView) v.findViewById(R.id.ivLogoVoucherItem);
			couponHotIcon = (ImageView) v.findViewById(R.id.ivCouponHot);
			titleText = (TextView) v.findViewById(R.id.tvVoucherTitleItem);
			expiryIcon = (ImageView) v.findViewById(R.id.ivTimeExpiredVoucherItem);
			expiryText = (TextView) v.findViewById(R.id.tvTimeExpiredVoucherItem);
			assignButton = v.findViewById(R.id.btnAssign);
			itemLayout = v.findViewById(R.id.voucherItemLayout);

		}
	}

	/**
	 * Changed in place by showLoadingRow, so the caller's list must support add and remove. Null
	 * entries stand for the footer row.
	 */
	public final List items;
	public final Context context;
	public final WAONVoucherCurrentlyHaveFragment fragment;
	public final WAONVoucherCurrentlyHaveFragment secondFragment;

	public ListAvailableWAONVoucherAdapter(List songList, Context context, WAONVoucherCurrentlyHaveFragment fragment, WAONVoucherCurrentlyHaveFragment secondFragment)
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
		// Nothing happens on a null or empty list. With 5 vouchers, true appends null at index 5
		// and notifies an insertion at 5. false then removes index 5 and notifies a removal at the
		// new size, which is 5.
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
		// Type 1 is a voucher row and 2 is the footer. onCreateViewHolder treats any type other
		// than 1 as the footer.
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
		// Each view property is set on every bind because holders are recycled between positions.
		if (customViewHolder instanceof VoucherViewHolder) {
			final WAONVoucher voucher = (WAONVoucher) items.get(position);
			VoucherViewHolder voucherViewHolder = (VoucherViewHolder) customViewHolder;
			voucherViewHolder.titleText.setText(voucher.getTitle());
			// Glide fetches the image only when a feature image exists and its URL isn't the empty
			// string. Otherwise the placeholder is set directly.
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
			voucherViewHolder.itemLayout.setOnClickListener(new AvailableVoucherClickListener(this,voucher,0));

			//show or hidden coupon_hot icon
			if (voucher.getCouponIsHot()) {
				voucherViewHolder.couponHotIcon.setVisibility(View.VISIBLE);
			}
			else {
				// INVISIBLE rather than GONE keeps the icon's space, so rows with and without the
				// badge lay out alike.
				voucherViewHolder.couponHotIcon.setVisibility(View.INVISIBLE);
			}

			//change the expiry icon, text color and font
			voucherViewHolder.expiryIcon.setImageResource(R.drawable.ic_clock_gray);
			voucherViewHolder.expiryText.setTextColor(Color.parseColor("#828282"));
			voucherViewHolder.expiryText.setTypeface(ResourcesCompat.getFont(context, R.font.montserrat_regular));

			// The redeem end date is reformatted with the yyyy/MM/dd pattern and inserted into the
			// due_to string.
			voucherViewHolder.expiryText.setText(context.getString(R.string.due_to, DateTimeUtil.reformatToSlashDate(voucher.getRedeemEndDate(), "yyyy/MM/dd")));


			//this is assign button
			voucherViewHolder.assignButton.setBackgroundResource(R.drawable.button_border);
			voucherViewHolder.assignButton.setTextColor(Color.parseColor("#ffffff"));
			voucherViewHolder.assignButton.setText(R.string.get_voucher);
			voucherViewHolder.assignButton.setClickable(true);
			voucherViewHolder.assignButton.setEnabled(true);
			voucherViewHolder.assignButton.setOnClickListener(new AvailableVoucherClickListener(this,voucher,1));
		}
		// Footer rows start their dot animation as soon as they are bound.
		if (customViewHolder instanceof ProgressViewHolder) {
			((ProgressViewHolder) customViewHolder).progressBar.showNow();
		}
	}

	@Override
	public  RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
	{
		if (viewType == 1) {
			View v = LayoutInflater.from(parent.getContext())
					.inflate(R.layout.item_available_waon_voucher, parent, false);
			return new VoucherViewHolder(v);
		}
		else {
			View v = LayoutInflater.from(parent.getContext())
					.inflate(R.layout.row_progress, parent, false);
			return new ProgressViewHolder(v);
		}
	}
}
