/*
 * Binds the game list into rows that each show a game's first photo and its name. onBindViewHolder
 * loads the photo with Glide after prefixing the fixed base address, and shows or hides the name
 * area depending on the row position. Each whole row is made clickable with a ViewClickListener
 * built from its holder. GameFragment sets clickListener after construction to handle the chosen
 * position.
 */
package com.brivevex.app.ui.feature.tabhome.s0201_home.view.games.view;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.exchange.coin.ViewClickListener;

import com.brivevex.app.R;
import com.brivevex.app.ui.feature.tabhome.s0201_home.view.games.model.OneGame;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;

public class ListGameAdapterFlat extends RecyclerView.Adapter {

    public final FragmentActivity activity;
    public final ArrayList<OneGame> games;
    public GameItemClickListener clickListener;

    public ListGameAdapterFlat(ArrayList<OneGame> games, FragmentActivity activity) {
        this.games = games;
        this.activity = activity;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_image_game, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        OneGame oneItem = games.get(position);
        // The name area shows only when the row position equals the last index of this game's
        // photo list; for example, with three photos only position 2 shows the name.
        if (position != oneItem.getPhotos().size() - 1) {
            viewHolder.nameArea.setVisibility(View.GONE);
        } else {
            viewHolder.nameArea.setVisibility(View.VISIBLE);
        }

        RequestOptions options = new RequestOptions().placeholder(R.drawable.images_placeholder).diskCacheStrategy(DiskCacheStrategy.ALL);
        // Uses only the first photo, so each game needs a non-empty photo list, and each stored
        // path must be relative to the base address.
        Glide.with((Activity) activity).load("https://api.mall.example/" + oneItem.getPhotos().get(0)).apply(options).into(viewHolder.thumbnail);
        viewHolder.name.setText(oneItem.getName());
    }

    @Override
    public int getItemCount() {
        return games.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public final ListGameAdapterFlat adapter = ListGameAdapterFlat.this;
        public final ImageView thumbnail;
        public final TextView name;
        public final LinearLayout nameArea;

        public ViewHolder(View itemView) {
            super(itemView);

            Button btnGetGame = itemView.findViewById(R.id.btnGetGame);
            // The click is attached to the whole row view.
            itemView.setOnClickListener(new ViewClickListener(this, 17));
            thumbnail = itemView.findViewById(R.id.imgGame);
            name = itemView.findViewById(R.id.tvGameName);
            nameArea = itemView.findViewById(R.id.lnGameNameArea);
        }
    }
}
