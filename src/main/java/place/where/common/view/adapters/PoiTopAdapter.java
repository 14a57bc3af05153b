/*
 * Shows top POIs as rows with a name and a logo. Each logo is fetched by a new ImageUriLoader
 * started on every bind. A tapped row's model goes to PoiTopClickCallback.onPoiTopClickCallback.
 * setData replaces the list and rebinds every row.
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
import place.where.common.domainmodels.PoiModel;
import place.where.common.utils.ImageUriLoader;

public class PoiTopAdapter extends RecyclerView.Adapter<PoiTopAdapter.PoiTopViewHolder> {
    private List<PoiModel> mListData = new ArrayList<>();
    private PoiTopClickCallback mCallback;
    /**
     * Stored from the constructor; the holders use the parent view's context given to
     * onCreateViewHolder instead.
     */
    private Context mContext;

    public PoiTopAdapter(Context context, PoiTopClickCallback callback) {
        this.mCallback = callback;
        this.mContext = context;
    }

    @Override
    public int getItemCount() {
        return mListData.size();
    }


    /**
     * The parameter has the same name as the field, so this. is what makes the assignment reach
     * the field.
     */
    public void setData(List<PoiModel> mListData) {
        this.mListData = mListData;
        this.notifyDataSetChanged();
    }

    @Override
    public PoiTopViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.poi_top_item, parent, false);
        return new PoiTopViewHolder(parent.getContext(), view);
    }

    @Override
    public void onBindViewHolder(PoiTopViewHolder holder, int position) {
        // Binding and listener setup read the same position, so the text, image and click all
        // refer to one model.
        holder.bindView(mListData.get(position));
        holder.setOnClickListener(mListData.get(position));
    }

    public class PoiTopViewHolder extends RecyclerView.ViewHolder {

        Context mContext;
        TextView txtName;
        ImageView imgIcon;

        public PoiTopViewHolder(Context context, View itemView) {
            super(itemView);
            txtName = itemView.findViewById(R.ViewIds.txt_name);
            imgIcon = itemView.findViewById(R.ViewIds.img_icon);
            mContext = context;
        }

        public void bindView(PoiModel poi) {
            txtName.setText(poi.getName());
            // A new loader is created and started for every bind, including when a recycled holder
            // is rebound, and it is given the target image view and the POI's logo URL.
            new ImageUriLoader(imgIcon).execute(poi.getImageLogoUrl());
        }

        public void setOnClickListener(final PoiModel poi) {
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reports the model captured at bind time, so it matches the row currently
                    // shown.
                    mCallback.onPoiTopClickCallback(poi);
                }
            });
        }
    }

    public interface PoiTopClickCallback {
        void onPoiTopClickCallback(PoiModel poi);
    }
}
