/*
 * RecyclerView adapter that shows game tiles as images. Each bind loads the tile's icon through
 * Glide and attaches a HueGameClickListener, which reports the tapped game to the handler passed
 * to this adapter's constructor. The same handler is copied into every ViewHolder when it is
 * created.
 */
package com.brivevex.app.ui.feature.tabhome.s0201_home.view.huegame.view;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.brivevex.app.R;
import com.brivevex.app.ui.feature.tabhome.s0201_home.view.games.model.OneGame;
import com.bumptech.glide.Glide;

import java.util.ArrayList;

import payment.installment.GameClickHandler;

public class HueGamesAdapter extends RecyclerView.Adapter {
    public final GameClickHandler clickListener;
    /**
     * Raw list that is read by position and cast to OneGame on bind. No method here adds to it.
     */
    public final ArrayList items = new ArrayList();

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public final GameClickHandler clickListener;
        public final ImageView image;

        public ViewHolder(View view, GameClickHandler gameClickHandler) {
            super(view);
            this.clickListener = gameClickHandler;
            this.image = (ImageView) view.findViewById(R.id.ivGame);
        }
    }

    public HueGamesAdapter(GameClickHandler gameClickHandler) {
        this.clickListener = gameClickHandler;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final int getItemCount() {
        return this.items.size();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        ViewHolder viewHolder2 = (ViewHolder) viewHolder;
        OneGame oneGame = (OneGame) this.items.get(i);
        String game_icon = oneGame.getGame_icon();
        // Icons that do not start with http are treated as relative and prefixed with the fixed
        // API host. For example, games/a.png becomes the host followed by games/a.png, while
        // absolute http or https URLs pass through unchanged.
        if (!game_icon.startsWith("http")) {
            game_icon = "https://api.shopping-center.example/".concat(game_icon);
        }
        Glide.with(viewHolder2.itemView.getContext()).load(game_icon).placeholder(R.drawable.images_placeholder).into(viewHolder2.image);
        // A new listener is set on every bind, so a recycled holder reports the game it is now
        // showing and not an earlier one.
        viewHolder2.itemView.setOnClickListener(new HueGameClickListener(viewHolder2, oneGame));
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // The view type is ignored, so every row uses the item_hue_game layout.
        return new ViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_hue_game, viewGroup, false), this.clickListener);
    }
}
