/*
 * Lists POI categories as rows reading "category (count)" and passes a tapped row's model to
 * PoiCategoryClickCallback.onCategoryOfFloorClick. setPoiCategoryModelList replaces the whole list
 * and rebinds every row.
 */
package place.where.common.view.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import place.where.aeon.R;
import place.where.common.domainmodels.PoiCategoryModel;

public class PoiCategoryAdapter extends RecyclerView.Adapter<PoiCategoryAdapter.PoiCategoryViewHolder> {

    private List<PoiCategoryModel> mPoiCategoryModelList = new ArrayList<>();

    /**
     * Receives every row tap; it is set once in the constructor, and each holder reaches it
     * through the enclosing adapter.
     */
    private PoiCategoryClickCallback mCallback;

    public PoiCategoryAdapter(PoiCategoryClickCallback callback) {
        this.mCallback = callback;
    }

    @Override
    public int getItemCount() {
        // Thanks to this guard, setPoiCategoryModelList(null) shows an empty list, and
        // onBindViewHolder is not called because the count is 0.
        if (mPoiCategoryModelList == null) {
            return 0;
        }
        return mPoiCategoryModelList.size();
    }

    @Override
    public PoiCategoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.poi_category_item, parent, false);
        return new PoiCategoryViewHolder(parent.getContext(), view);
    }

    @Override
    public void onBindViewHolder(PoiCategoryViewHolder holder, int position) {
        // The same position is read twice, once for the text and once for the listener, so both
        // refer to the same model.
        holder.bindView(mPoiCategoryModelList.get(position));
        holder.setOnClickListener(mPoiCategoryModelList.get(position));
    }

    public class PoiCategoryViewHolder extends RecyclerView.ViewHolder {

        Context mContext;
        TextView categoryName;
        ImageView categoryIcon;

        public PoiCategoryViewHolder(Context context, View itemView) {
            super(itemView);
            categoryName = itemView.findViewById(R.ViewIds.poi_category_name);
            categoryIcon = itemView.findViewById(R.ViewIds.poi_category_icon);
            mContext = context;
        }

        public void bindView(PoiCategoryModel poiCategoryModel) {
            // Example: category "Food" with 12 POIs shows "Food (12)".
            categoryName.setText(poiCategoryModel.getCategory() + " (" + poiCategoryModel.getNumberOfPois() + ")");
        }

        public void setOnClickListener(final PoiCategoryModel poiCategoryModel) {
            // Replaced on each bind so a recycled holder reports the model it currently shows.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mCallback.onCategoryOfFloorClick(poiCategoryModel);
                }
            });
        }
    }

    public void setPoiCategoryModelList(List<PoiCategoryModel> poiCategoryModelList) {
        // Stored by reference and followed by a full rebind; there are no per-item change
        // notifications.
        this.mPoiCategoryModelList = poiCategoryModelList;
        notifyDataSetChanged();
    }

    public interface PoiCategoryClickCallback {
        void onCategoryOfFloorClick(PoiCategoryModel poiCategoryModel);
    }
}
