/*
 * Renders point-of-interest rows with a name, a floor label, a comma-joined list of localized
 * category names, an optional avatar, and optional location and info buttons. The avatar depends
 * on shouldShowAvatar. Each button depends on its own flag and on mSearchMode, and shows only when
 * the mode is 0. A row tap and an info-button tap both call onPOIItemClick, while a
 * location-button tap calls onLocationBtnClick. setItems and setSearchMode rebind every row, but
 * the three show setters do not, so their changes appear at the next bind.
 */
package place.where.common.view.adapters;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;


import place.where.aeon.R;
import place.where.common.domainmodels.PoiModel;
import place.where.common.utils.Constants;
import place.where.common.utils.ImageLoaderHelper;
import place.where.common.utils.POIHelper;

public class POIRecyclerAdapter extends RecyclerView.Adapter<POIRecyclerAdapter.POITypeViewHolder> {

    private static final String TAG = "POIRecyclerAdapter";

    private List<PoiModel> mPointOfInterestList = new ArrayList<>();

    private POIItemClickReactor mPoiTypeItemClickReactor;

    /**
     * Zero is the only value that lets the location and info buttons appear; as an int field it
     * starts at 0.
     */
    private int mSearchMode;

    /**
     * These flags are read only during binding and their setters do not notify, so set them before
     * setItems or expect the change to show on the next rebind.
     */
    private boolean shouldShowLocationButton = true;
    private boolean shouldShowAvatar = true;
    private boolean shouldShowInfoButton = false;


    public POIRecyclerAdapter(POIItemClickReactor listener) {
        this.mPoiTypeItemClickReactor = listener;
    }

    @Override
    public POITypeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.poi_type_item, parent, false);
        return new POITypeViewHolder(parent.getContext(), view);
    }

    @Override
    public void onBindViewHolder(POITypeViewHolder holder, int position) {
        holder.bindView(mPointOfInterestList.get(position));
        holder.setOnClickListener(mPointOfInterestList.get(position));
    }

    @Override
    public int getItemCount() {
        return mPointOfInterestList.size();
    }

    public void setItems(List<PoiModel> poiModelList) {
        this.mPointOfInterestList = poiModelList;
        notifyDataSetChanged();
    }

    public void setSearchMode(int mSearchMode){
        this.mSearchMode = mSearchMode;
        notifyDataSetChanged();
    }

    public void setShouldShowAvatar(boolean shouldShowAvatar) {
        this.shouldShowAvatar = shouldShowAvatar;
    }

    public void setShouldShowInfoButton(boolean shouldShowInfoButton) {
        this.shouldShowInfoButton = shouldShowInfoButton;
    }

    public void setShouldShowLocationButton(boolean shouldShowLocationButton) {
        this.shouldShowLocationButton = shouldShowLocationButton;
    }

    public class POITypeViewHolder extends RecyclerView.ViewHolder {

        Context mContext;
        TextView poiName;
        TextView poiPosition;
        TextView poiFloor;
        CircleImageView poiAvatar;
        View poiLocation;
        View poiInfo;

        public POITypeViewHolder(Context context, View itemView) {
            super(itemView);
            poiName = itemView.findViewById(R.ViewIds.poi_item_name);
            poiAvatar = itemView.findViewById(R.ViewIds.poi_item_avatar);
            poiFloor = itemView.findViewById(R.ViewIds.poi_item_floor);
            poiPosition = itemView.findViewById(R.ViewIds.poi_item_position);
            poiLocation = itemView.findViewById(R.ViewIds.poi_item_location);
            poiInfo = itemView.findViewById(R.ViewIds.poi_item_info);
            mContext = context;
        }

        /**
         * The steps are independent of one another except inside showFloor, where the category
         * step can undo the position hiding done by the floor step.
         */
        public void bindView(PoiModel poiModel) {
            showName(poiModel);
            showFloor(poiModel);
            showOrHideAvatar(poiModel);
            showOrHideBtnLocation();
            showOrHideBtnInfo();
        }

        private void showOrHideAvatar(PoiModel poiModel) {
            if(shouldShowAvatar) {
                poiAvatar.setVisibility(View.VISIBLE);
                // Landmark POIs get a bundled icon looked up by POI type; all others load their
                // logo URL through ImageLoaderHelper.
                if(POIHelper.isLandmarkPOI(poiModel)) {
                    int resId = Constants.POI_LANDMARK_TYPE_ICON.TYPE_ICON_MAP.get(poiModel.getPoiType());
                    poiAvatar.setImageDrawable(mContext.getResources().getDrawable(resId));
                } else {
                    ImageLoaderHelper.displayImageInRecyclerAdapter(poiModel.getImageLogoUrl(), poiAvatar);
                }
            } else {
                poiAvatar.setVisibility(View.GONE);
            }
        }

        private void showName(PoiModel poiModel) {

            // Example: a sub-venue POI named "Cafe" whose parent venue is "Hall" shows "Cafe
            // (Hall)".
            String name = poiModel.isOnSubVenue() ?
                    poiModel.getName() + " (" + poiModel.getParentVenue().getName() + ")" :
                    poiModel.getName();
            poiName.setText(name);
        }

        private void showFloor(PoiModel poiModel) {

            // A venue with exactly one floor hides both the floor and the position labels; a null
            // parent venue takes the else branch and shows the floor.
            if(poiModel.getParentVenue() != null && poiModel.getParentVenue().getNumberFloor() == 1) {
                poiFloor.setVisibility(View.GONE);
                poiPosition.setVisibility(View.GONE);
            } else {
                poiFloor.setVisibility(View.VISIBLE);
                // Uses the same rule as the floor picker: a null or 0 resource id falls back to
                // the parent floor's raw name.
                if(Constants.FLOOR_NAME_AEON.FLOOR_NAME_AEON_MAP.get(poiModel.getParentFloor().getName()) != null &&
                        Constants.FLOOR_NAME_AEON.FLOOR_NAME_AEON_MAP.get(poiModel.getParentFloor().getName()) != 0){
                    poiFloor.setText(mContext.getString(Constants.FLOOR_NAME_AEON.FLOOR_NAME_AEON_MAP.get(poiModel.getParentFloor().getName())));
                } else {
                    poiFloor.setText(poiModel.getParentFloor().getName());
                }
            }

            // Runs after the floor step, so a POI with categories gets poiPosition visible again
            // even in a single-floor venue.
            if (poiModel.getListCategories() != null && poiModel.getListCategories().size() > 0) {
                poiPosition.setVisibility(View.VISIBLE);
                String positionName = "";
                for(String s : poiModel.getListCategories()) {
                    // Categories with no mapping are skipped, and the separator is added only once
                    // a name is already present. Example: categories a, b, c where only a and c
                    // map gives "A, C". If none map, the label is visible but empty.
                    if(Constants.POI_CATEGORY_NAME.CATEGORY_POI_NAME.get(s) != null) {
                        if (!positionName.isEmpty())
                            positionName += ", ";
                        positionName = positionName + mContext.getString(Constants.POI_CATEGORY_NAME.CATEGORY_POI_NAME.get(s));
                    }
                }
                poiPosition.setText(positionName);

            } else {
                poiPosition.setText("");
                poiPosition.setVisibility(View.GONE);
            }

        }

        private void showOrHideBtnLocation() {
            if(shouldShowLocationButton && mSearchMode == 0) {
                poiLocation.setVisibility(View.VISIBLE);
            } else {
                // INVISIBLE keeps the button's space in the row, unlike the info button, which
                // uses GONE and frees its space.
                poiLocation.setVisibility(View.INVISIBLE);
            }
        }

        private void showOrHideBtnInfo() {
            if(shouldShowInfoButton && mSearchMode == 0) {
                poiInfo.setVisibility(View.VISIBLE);
            } else {
                poiInfo.setVisibility(View.GONE);
            }
        }

        /**
         * Called on every bind so all three listeners capture the model of the row currently
         * shown.
         */
        public void setOnClickListener(final PoiModel poiModel) {
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mPoiTypeItemClickReactor.onPOIItemClick(poiModel);
                }
            });
            poiLocation.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Log.i(TAG, "onLocationBtnClick");
                    mPoiTypeItemClickReactor.onLocationBtnClick(poiModel);
                }
            });
            poiInfo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mPoiTypeItemClickReactor.onPOIItemClick(poiModel);
                }
            });
        }
    }

    public interface POIItemClickReactor {
        void onPOIItemClick(PoiModel poiModel);
        void onLocationBtnClick(PoiModel poiModel);
    }
}
