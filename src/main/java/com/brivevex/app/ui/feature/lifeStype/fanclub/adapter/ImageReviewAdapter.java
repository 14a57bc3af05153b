/*
 * Displays a review's attachments as images that Glide loads from each attachment's path URL, one
 * row per entry. The list from the constructor is kept by reference, so the caller changes it and
 * then notifies. Each holder attaches an AdapterClickListener with code 3 to its image view.
 */
package com.brivevex.app.ui.feature.lifeStype.fanclub.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.brivevex.app.R;
import com.brivevex.app.network.lifeStyle.model.Attachments;
import com.bumptech.glide.Glide;

import java.util.ArrayList;

public class ImageReviewAdapter extends RecyclerView.Adapter {

    /**
     * Public and null until the caller assigns it.
     */
    public ImageReviewAdapter.ImageCallback callback;
    public final ArrayList<Attachments> attachments;

    public ImageReviewAdapter(ArrayList<Attachments> attachments) {
        this.attachments = attachments;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ImageReviewAdapter.ImageHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_image_review, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ImageHolder imageHolder = (ImageReviewAdapter.ImageHolder) holder;

        // A null entry in attachments throws at this call.
        String url = attachments.get(position).getPath_url();
        // ImageHolder does not store the image view, so it is looked up again on every bind.
        ImageView imageView = imageHolder.itemView.findViewById(R.id.ivReview);
        Glide.with(imageView).load(url).into(imageView);
    }

    @Override
    public int getItemCount() {
        return attachments.size();
    }

    public class ImageHolder extends RecyclerView.ViewHolder {
        // Adapter that created this holder.
        public final ImageReviewAdapter adapter = ImageReviewAdapter.this;

        public ImageHolder(View view) {
            super(view);
            ImageView imageView = view.findViewById(R.id.ivReview);
            // This holder and the code 3 are passed to AdapterClickListener, the same listener
            // class the choose adapters use with codes 0 and 1.
            imageView.setOnClickListener(new AdapterClickListener(this, 3));
        }
    }

    public interface ImageCallback {
        void onImageClicked(int pos);
    }
}
