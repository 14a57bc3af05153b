/*
 * Adapter for the horizontal category tiles. It builds a CategoryHolder for each row, passing the
 * adapter's listener, binds each row to its entity and keeps one entry marked as selected.
 */
package vn.obranix.sdk.booking.module.items.category;

import android.content.Context;
import android.view.ViewGroup;

import vn.obranix.sdk.R;
import vn.obranix.sdk.basic.base.BaseAdapter;
import vn.obranix.sdk.booking.entity.CategoryEntity;

class CategoryAdapter extends BaseAdapter<CategoryHolder, CategoryEntity>{

    public CategoryAdapter(Context context) {
        super(context);
    }

    /**
     * Marks only the entry at index p as selected and clears all others, then redraws every row. A
     * p outside the list clears them all.
     */
    public void itemChecked(int p){
        int i = 0;
        for (CategoryEntity entity : getItems()){
            if (p == i)
                entity.setSelected(true);
            else entity.setSelected(false);
            i++;
        }
        notifyDataSetChanged();
    }

    @Override
    public void lzBindViewHolder(CategoryHolder o, int p) {
        o.lzBindViewHolder(getItem(p));
    }

    @Override
    public CategoryHolder lzCreateViewHolder(ViewGroup parent, int viewType) {
        return new CategoryHolder(getView(R.layout.ilogic_category_holder, parent), getListener());
    }
}
