/*
 * Shows one category tile with its name, remote icon and selected state, and passes the bound
 * entity to the listener when the tile is tapped. Tile and icon sizes are computed once, when the
 * holder is built, from the screen width.
 */
package vn.obranix.sdk.booking.module.items.category;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;

import vn.obranix.sdk.R;
import vn.obranix.sdk.basic.base.BaseHolder;
import vn.obranix.sdk.basic.recyclerview.ViewHolderListener;
import vn.obranix.sdk.basic.utils.DeviceUtil;
import vn.obranix.sdk.basic.utils.FrescoUtil;
import vn.obranix.sdk.booking.entity.CategoryEntity;

class CategoryHolder extends BaseHolder<CategoryEntity> implements View.OnClickListener {

    private AppCompatTextView tvName;
    private SimpleDraweeView ivImage;
    private LinearLayout wrapMain;
    private FrameLayout wrapImage;
    private CategoryEntity entity;

    public CategoryHolder(View itemView, ViewHolderListener<CategoryEntity> listener) {
        super(itemView, listener);
        initView(itemView);
    }

    private void initView(View view){
        tvName  = view.findViewById(R.id.tv_name);
        ivImage = view.findViewById(R.id.iv_image);
        wrapMain = view.findViewById(R.id.wrap_main);
        wrapImage = view.findViewById(R.id.wrap_image);

        // Tile width is 27% of the screen width, rounded up: a 1080 px screen gives ceil(291.6) =
        // 292 px. The cast below requires wrapMain's params to be RecyclerView params.
        int width = (int) Math.ceil(DeviceUtil.getInstance().getScreenWidth(baseContext())*0.27);
        ViewGroup.MarginLayoutParams layoutParams = (RecyclerView.LayoutParams) wrapMain.getLayoutParams();
        layoutParams.width  = width;
        wrapMain.setLayoutParams(layoutParams);

        // The icon is a square 55% of the tile width, rounded up: 292 px gives ceil(160.6) = 161
        // px.
        int csize = (int)Math.ceil(width*0.55);
        FrameLayout.LayoutParams cParams = (FrameLayout.LayoutParams) ivImage.getLayoutParams();
        cParams.width = cParams.height = csize;
        ivImage.setLayoutParams(cParams);
        wrapImage.setBackgroundResource(R.drawable.circle_border_selected);
        wrapMain.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Sends the entity from the latest bind, so a tap reports the category the tile currently
        // shows.
        sendListener(entity);

    }

    @Override
    public void lzBindViewHolder(CategoryEntity entity) {
        this.entity = entity;
        // Null or empty names are written as blank text so a reused holder drops the previous
        // tile's label.
        if (!TextUtils.isEmpty(entity.getName())) {
            tvName.setText(entity.getName());
        } else {
            tvName.setText("");
        }
        FrescoUtil.getInstance().viewFileFromUrl(ivImage, entity.getImage());
        // The selected flag comes from the entity, which CategoryAdapter.itemChecked and the
        // initial filter set.
        wrapMain.setSelected(entity.isSelected());
    }
}
