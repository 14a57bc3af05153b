/*
 * Shows a RecyclerView list of games in which each row holds a FlippableStackView paged by its own
 * PagerAdapter. Binding a row creates a fresh ImageGameAdapter for that game. That adapter
 * inflates one page per photo, loads the photo with Glide and opens GamesActivity when the image
 * is tapped. Pages run in reverse photo order, and the game name stays visible only on the final
 * page.
 */
package com.brivevex.app.ui.feature.tabhome.s0201_home.view.games.view;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;

import com.brivevex.app.R;
import com.brivevex.app.ui.feature.tabhome.games.GamesActivity;
import com.brivevex.app.common.utils.Logger;
import com.brivevex.app.ui.feature.tabhome.s0201_home.view.games.model.OneGame;
import com.brivevex.app.ui.feature.tabhome.s0201_home.view.games.view.flippable_stack_view.FlippableStackView;
import com.brivevex.app.ui.feature.tabhome.s0201_home.view.games.view.flippable_stack_view.StackPageTransformer;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

/**
 * Lists games; each row shows the game's photos in a {@link FlippableStackView}
 * backed by an {@link ImageGameAdapter}.
 */
public class ListGamesAdapter extends RecyclerView.Adapter<ListGamesAdapter.ViewHolder> {

    private final List<OneGame> mGameObjList;
    private final Activity mActivity;
    private ImageGameAdapter mImageGameAdapter;

    public ListGamesAdapter(List<OneGame> gameObjList, Activity activity) {
        mGameObjList = gameObjList;
        mActivity = activity;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_game, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The stack is set up again and given a new pager adapter on every bind, so a recycled row
        // never keeps pages from the game it showed before.
        OneGame gameObj = mGameObjList.get(position);
        holder.fsvGameItem.initStack(2, StackPageTransformer.Orientation.HORIZONTAL, 1f, 1f, 1f, StackPageTransformer.Gravity.BOTTOM);
        mImageGameAdapter = new ImageGameAdapter(mActivity, gameObj);
        holder.fsvGameItem.setAdapter(mImageGameAdapter);
    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows instead of failing.
        return null == mGameObjList ? 0 : mGameObjList.size();
    }

    /**
     * Holds the row's stack view, looked up once when the row is inflated.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        FlippableStackView fsvGameItem;

        public ViewHolder(View itemView) {
            super(itemView);
            fsvGameItem = itemView.findViewById(R.id.fsvGameItem);
        }
    }

    /**
     * Pages one game's photos; each page's view is also returned as its key object, which is why
     * isViewFromObject compares by identity.
     */
    class ImageGameAdapter extends PagerAdapter {
        private final OneGame oneGame;
        private final Activity mActivity;
        private ViewHolder mViewHolder;

        public ImageGameAdapter(Activity activity, OneGame gameObj) {
            mActivity = activity;
            oneGame = gameObj;
        }

        @Override
        public Object instantiateItem(ViewGroup collection, int position) {
            LayoutInflater inflater = LayoutInflater.from(mActivity);
            ViewGroup view = (ViewGroup) inflater.inflate(R.layout.item_image_game, collection, false);
            // The page must be added to the container here; destroyItem removes it again.
            collection.addView(view);
            List<String> photos = oneGame.getPhotos();
            // Photos are read back to front: with 3 photos, position 0 shows index 2 and position
            // 2 shows index 0, the page that also keeps the name.
            final String mess_content = photos.get(photos.size() - 1 - position);
            mViewHolder = new ViewHolder(view);

            // Only the last page shows the game name
            if (position != oneGame.getPhotos().size() - 1) {
                mViewHolder.lnGameNameArea.setVisibility(View.GONE);
            }

            // Each photo entry is a path appended to a fixed host, and the disk cache keeps both
            // the source and the transformed image.
            String imgUrl = "https://api.mall-app.example/" + mess_content;
            Glide.with(mActivity)
                    .load(imgUrl)
                    .apply(new RequestOptions()
                            .placeholder(R.drawable.images_placeholder)
                            .diskCacheStrategy(DiskCacheStrategy.ALL))
                    .into(mViewHolder.imgGame);
            mViewHolder.tvGameName.setText(oneGame.getName());

            // Only a tap on the image starts GamesActivity, passing the game's source URL, type,
            // package name and schema.
            mViewHolder.imgGame.setOnClickListener(view1 -> {
                GamesActivity.startGameActivity(mActivity, oneGame.getSourceUrl(), oneGame.getType(), oneGame.getPackage_name(), oneGame.getSchema());
                Logger.e("xxx game" + oneGame.getSourceUrl());
            });

            return view;
        }


        /**
         * Caches the three views of one page; a new holder is made per page, so the outer field
         * refers only to the latest page built.
         */
        class ViewHolder {
            ImageView imgGame;
            TextView tvGameName;
            LinearLayout lnGameNameArea;

            public ViewHolder(View view) {
                imgGame = view.findViewById(R.id.imgGame);
                tvGameName = view.findViewById(R.id.tvGameName);
                lnGameNameArea = view.findViewById(R.id.lnGameNameArea);
            }
        }


        @Override
        public void destroyItem(ViewGroup collection, int position, Object view) {
            // Removes the view that instantiateItem added and returned as the key.
            collection.removeView((View) view);
        }

        @Override
        public int getCount() {
            // A game without a photo list gets zero pages, so instantiateItem is never asked for
            // one.
            return oneGame.getPhotos() == null ? 0 : oneGame.getPhotos().size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }
    }
}
