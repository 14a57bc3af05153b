/*
 * Binds each service in the list to a grid cell with its thumbnail, title and excerpt, and sends
 * taps back to the fragment. The adapter reads the list it was given at construction and never
 * copies it. The fragment changes that list and calls notifyDataSetChanged, so the grid shows
 * whatever the list holds on the next bind.
 */
package com.brivevex.app.ui.feature.tabstores.listservices.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.brivevex.app.R;
import com.brivevex.app.common.view.ScaleImageView;
import com.brivevex.app.ui.feature.tabstores.listservices.object.ServiceObj;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

public class ServiceListAdapter extends RecyclerView.Adapter<ServiceListAdapter.ViewHolder> {

	public final FragmentActivity activity;
	/**
	 * Raw list shared with the fragment; items are cast to ServiceObj on bind.
	 */
	public final List serviceList;
	public final ServiceFragment listener;

	public ServiceListAdapter(FragmentActivity activity, List serviceList, ServiceFragment listener) {
		this.activity = activity;
		this.serviceList = serviceList;
		this.listener = listener;
	}

	@Override
	public int getItemCount() {
		// A null list reads as empty instead of failing.
		if (serviceList == null)
			return 0;
		else
			return serviceList.size();
	}

	@Override
	public void onBindViewHolder(ViewHolder holder, int position) {
		ViewHolder mHolder = holder;
		final ServiceObj obj = (ServiceObj) serviceList.get(position);

		// The placeholder shows while the image loads, and both the original and resized images
		// are cached on disk.
		Glide.with((Context) activity)
				.load(obj.getThumb())
				.apply(new RequestOptions().placeholder(R.drawable.images_placeholder).diskCacheStrategy(DiskCacheStrategy.ALL))
				.into(mHolder.thumbnail);

		mHolder.nameText.setText(obj.getTitle());
		mHolder.descriptionText.setText(obj.getExcerpt());
		// The listener is set again on each bind so a recycled cell reports the service it shows
		// now, not the one it showed before.
		mHolder.background.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				listener.recyclerViewServiceListClicked(v, obj);
			}
		});
	}

	@Override
	public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		// Inflated with attachToRoot false because the RecyclerView attaches the view itself.
		View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_service, parent, false);
		ViewHolder mHolder = new ViewHolder(view);
		mHolder.background = view.findViewById(R.id.serviceItemBackground);
		mHolder.thumbnail = view.findViewById(R.id.ivServiceItem);
		mHolder.nameText = view.findViewById(R.id.tvServiceNameItem);
		mHolder.descriptionText = view.findViewById(R.id.tvServiceDescriptionItem);
		return mHolder;
	}

	/**
	 * Callback for item taps; the adapter itself calls the fragment directly.
	 */
	public interface RecyclerViewServiceClickListener {
		void recyclerViewServiceListClicked(View v, ServiceObj serviceObj);
	}

	public class ViewHolder extends RecyclerView.ViewHolder {
		public View background;
		public ScaleImageView thumbnail;
		public TextView nameText;
		public TextView descriptionText;

		public ViewHolder(View itemView) {
			super(itemView);
		}
	}

}
