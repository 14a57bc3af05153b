package com.brivevex.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.c_2;
import androidx.recyclerview.widget.RecyclerView;

import com.brivevex.app.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class ItemReviewStoreBindingImpl extends ItemReviewStoreBinding {

    /**
     * Nine ids take indices 1 to 9. The root layout passed to the constructor has no entry here.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivAvatar, 1);
        sViewsWithIds.put(R.id.tvNameUser, 2);
        sViewsWithIds.put(R.id.tvTime, 3);
        sViewsWithIds.put(R.id.ivStar, 4);
        sViewsWithIds.put(R.id.tvNumberStar, 5);
        sViewsWithIds.put(R.id.tvReview, 6);
        sViewsWithIds.put(R.id.rvImages, 7);
        sViewsWithIds.put(R.id.ivLike, 8);
        sViewsWithIds.put(R.id.tvNumberLike, 9);
    }

    /**
     * Parameter order differs from the index order above, with ivstar second and rvImages fourth.
     * Match views by name, not by index.
     */
    public ItemReviewStoreBindingImpl(c_2 bindingComponent, View root, CircleImageView
            ivavatar, ImageView ivstar, ConstraintLayout rootlayoutitemreview, RecyclerView rvImages,
            TextView tvnameuser, TextView tvtime, TextView tvnumberstar, TextView tvreview, TextView
            tvnumberlike) {
        super(bindingComponent, root, ivavatar, ivstar, rootlayoutitemreview, rvImages, tvnameuser, tvtime,
                tvnumberstar, tvreview, tvnumberlike);
    }

    @Override
    public final void X0() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        a1();
    }

    @Override
    public final boolean V0() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void S0() {
        synchronized(this) {
            // With no bound variables, S0 only clears the flags.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags;
}
