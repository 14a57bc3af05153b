/*
 * Binds lucky-draw campaigns into rows that show a picture and a localized title. onBindViewHolder
 * loads the campaign's own thumbnail or, failing that, the game's icon. It picks the title from
 * the translation whose locale equals the language code the dialog passed in. Each row's play
 * button gets a ViewClickListener built from its holder, and the owning dialog assigns
 * clickListener after construction to receive the chosen position.
 */
package com.brivevex.app.ui.feature.tabhome.s0201_home.view.games.view;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.exchange.coin.ViewClickListener;

import com.brivevex.app.R;
import com.brivevex.app.ui.adapter.listener.OnItemClickListener;
import com.brivevex.app.network.redeem.model.LuckyDrawCampaign;
import com.brivevex.app.network.redeem.model.LuckyDrawCampaignTranslation;
import com.brivevex.app.ui.feature.tabhome.s0201_home.view.games.model.OneGame;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;

public class ListCampaignAdapterFlat extends RecyclerView.Adapter {

    public final FragmentActivity activity;
    public final OneGame game;
    public final String locale;
    public final ArrayList<LuckyDrawCampaign> campaigns;
    public OnItemClickListener clickListener;

    public ListCampaignAdapterFlat(ArrayList<LuckyDrawCampaign> campaigns, OneGame game, String lang, FragmentActivity activity) {
        this.campaigns = campaigns;
        this.game = game;
        this.locale = lang;
        this.activity = activity;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_campaign_game, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        LuckyDrawCampaign oneData = campaigns.get(position);
        // Without a game no image is loaded, because the icon fallback below needs it.
        if (game != null) {
            RequestOptions options = new RequestOptions().placeholder(R.drawable.images_placeholder).diskCacheStrategy(DiskCacheStrategy.ALL);
            String gameImage = game.getGame_icon();
            // A relative icon path gets the fixed base address prefixed; a path already starting
            // with http is used as is.
            if (!gameImage.startsWith("http")) {
                gameImage = "https://api.mall.example/" + gameImage;
            }
            // A non-empty campaign thumbnail takes priority over the game icon.
            String imgPath = oneData.getImgThumb() != null && !oneData.getImgThumb().isEmpty() ? oneData.getImgThumb() : gameImage;
            Glide.with((Activity) activity).load(imgPath).apply(options).into(viewHolder.thumbnail);
        }
        // Stays null when translations are missing or none matches, and the title view then shows
        // empty text.
        String title = null;

        if (oneData.getTranslations() != null) {
            for (int i = 0; i < oneData.getTranslations().size(); i++) {
                LuckyDrawCampaignTranslation oneTranslation = oneData.getTranslations().get(i);
                String langLocale = oneTranslation.getLocale();

                // The first translation with an exactly equal locale wins; for example, a locale
                // of "vi" matches a translation with "vi" but not one with "vi-VN".
                if (locale.equals(langLocale)) {
                    oneTranslation.getCampaignId();
                    title = oneTranslation.getTitle();
                    break;
                }
            }
        }
        viewHolder.title.setText(title);
    }

    @Override
    public int getItemCount() {
        return campaigns.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public final ListCampaignAdapterFlat adapter = ListCampaignAdapterFlat.this;
        public final ImageView thumbnail;
        public final TextView title;

        public ViewHolder(View itemView) {
            super(itemView);
            thumbnail = itemView.findViewById(R.id.imgGame);
            title = itemView.findViewById(R.id.tvCampaignName);

            Button btnPlayGame = itemView.findViewById(R.id.btnPlayGame);
            btnPlayGame.setOnClickListener(new ViewClickListener(this, 16));
        }
    }
}
