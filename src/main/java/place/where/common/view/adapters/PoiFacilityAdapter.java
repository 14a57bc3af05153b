/*
 * Lists facility types as rows showing a localized type name with a POI count and an icon taken
 * from the model. A tapped row's model goes to PoiFacilityClickCallback.onFacilityOfFloorClick.
 * setPoiFacilityModelList replaces the whole list and rebinds every row.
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
import place.where.common.domainmodels.PoiFacilityModel;
import place.where.common.utils.Constants;

public class PoiFacilityAdapter extends RecyclerView.Adapter<PoiFacilityAdapter.PoiFacilityViewHolder> {

    /**
     * Starts empty; replaced by reference in setPoiFacilityModelList.
     */
    private List<PoiFacilityModel> mPoiFacilityModelList = new ArrayList<>();

    private PoiFacilityClickCallback mCallback;

    public PoiFacilityAdapter(PoiFacilityClickCallback callback) {
        this.mCallback = callback;
    }

    @Override
    public int getItemCount() {
        // Precondition: the list must not be null, since size() is called on it directly here.
        return mPoiFacilityModelList.size();
    }

    @Override
    public PoiFacilityViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.poi_facility_item, parent, false);
        return new PoiFacilityViewHolder(parent.getContext(), view);
    }

    @Override
    public void onBindViewHolder(PoiFacilityViewHolder holder, int position) {
        holder.bindView(mPoiFacilityModelList.get(position));
        // Rebinding the listener with the current model keeps clicks correct after a holder is
        // recycled for another row.
        holder.setOnClickListener(mPoiFacilityModelList.get(position));
    }

    public class PoiFacilityViewHolder extends RecyclerView.ViewHolder {

        Context mContext;
        TextView facilityName;
        ImageView facilityIcon;

        public PoiFacilityViewHolder(Context context, View itemView) {
            super(itemView);
            facilityName = itemView.findViewById(R.ViewIds.poi_facility_name);
            facilityIcon = itemView.findViewById(R.ViewIds.poi_facility_icon);
            mContext = context;
        }

        public void bindView(PoiFacilityModel poiFacilityModel) {
            // The facility type is the key into the type-name map, and the string resource id is
            // stored in an int. Example: a type with 3 POIs shows "<localized name> (3)".
            int type = Constants.POI_TYPE_NAME.TYPE_NAME_MAP.get(poiFacilityModel.getFacilityType());
            facilityName.setText(mContext.getString(type) + " (" + poiFacilityModel.getNumberOfPois() + ")");
            // The icon resource comes straight from the model, not from the map used for the name.
            facilityIcon.setImageResource(poiFacilityModel.getResIcon());
        }

        public void setOnClickListener(final PoiFacilityModel poiFacilityModel) {
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Passes the model captured at bind time.
                    mCallback.onFacilityOfFloorClick(poiFacilityModel);
                }
            });
        }
    }

    public void setPoiFacilityModelList(List<PoiFacilityModel> poiFacilityModelList) {
        this.mPoiFacilityModelList = poiFacilityModelList;
        notifyDataSetChanged();
    }

    public interface PoiFacilityClickCallback {
        void onFacilityOfFloorClick(PoiFacilityModel poiFacilityModel);
    }
}
