/*
 * Shows venues with an avatar, a name and an address, and reports a tapped venue to a callback.
 * The adapter owns its list, which starts empty, so no rows appear until setVenueList is called.
 * That call swaps the contents and asks the view to rebind every row. Binding picks the avatar
 * source by whether the venue's data was downloaded for offline use. The holder's listener passes
 * the venue bound at that position to the adapter's callback.
 */
package place.where.common.view.adapters;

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
import place.where.aeon.R.ViewIds;
import place.where.common.domainmodels.VenueModel;
import place.where.common.utils.ImageLoaderHelper;

public class VenueRecyclerAdapter extends RecyclerView.Adapter<VenueRecyclerAdapter.VenueViewHolder> {
    private static final String TAG = "VenueRecyclerAdapter";
    /**
     * Final and private, so the shown data changes only through setVenueList. The items are copied
     * into this list, so later changes to the caller's list do not reach the adapter.
     */
    private final List<VenueModel> mVenueModelList = new ArrayList<>();
    private VenueItemClickReactor mVenueItemClickReactor;

    public VenueRecyclerAdapter(VenueItemClickReactor venueItemClickReactor) {
        this.mVenueItemClickReactor = venueItemClickReactor;
    }


    @Override
    public int getItemCount() {
        return mVenueModelList.size();
    }

    /**
     * Example: with 5 venues shown and a new list of 3, the old items are cleared, the 3 are
     * added, the count becomes 3, "setVenueList 3" is logged and every visible row is rebound. A
     * null argument fails at the loop after the old items are already cleared.
     */
    public void setVenueList(List<VenueModel> venueModelList) {
        mVenueModelList.clear();
        for (VenueModel venueModel : venueModelList) {
            mVenueModelList.add(venueModel);
        }
        Log.i(TAG, "setVenueList " + venueModelList.size());
        // A full refresh is used because the whole list may differ. Without it the view would keep
        // old rows against the new count.
        notifyDataSetChanged();
    }


    @Override
    public void onBindViewHolder(VenueViewHolder venueViewHolder, int position) {
        VenueModel venue = mVenueModelList.get(position);
        venueViewHolder.bindView(venue, position);
        venueViewHolder.setOnClickListener(venue);
    }

    @Override
    public VenueViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View itemView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.venue_item, viewGroup, false);
        VenueViewHolder viewHolder = new VenueViewHolder(itemView);
        return viewHolder;
    }

    public interface VenueItemClickReactor {
        void onVenueItemClick(VenueModel venue);
    }

    //region Venue View Holder
    public class VenueViewHolder extends RecyclerView.ViewHolder {
        CircleImageView mImgVenueAvatar;
        TextView mTvwVenueName;
        TextView mTvwVenueAddress;

        public VenueViewHolder(View itemView) {
            super(itemView);
            mImgVenueAvatar = itemView.findViewById(ViewIds.venue_item_avatar);
            mTvwVenueName = itemView.findViewById(ViewIds.venue_item_name);
            mTvwVenueAddress = itemView.findViewById(ViewIds.venue_item_address);
        }

        public void bindView(VenueModel venueModel, int position) {
            mTvwVenueName.setText(venueModel.getName());
            mTvwVenueAddress.setText(venueModel.getAddress());

            // Downloaded venues load the cover from the local offline path and others from the
            // cover URL. Both go through the same helper into the circular avatar.
            if (venueModel.isDataOfflineDownloaded()) {
                ImageLoaderHelper.displayImageInRecyclerAdapter(venueModel.getOfflineCoverPath(), mImgVenueAvatar);
            } else {
                ImageLoaderHelper.displayImageInRecyclerAdapter(venueModel.getCoverUrl(), mImgVenueAvatar);
            }
        }

        public void setOnClickListener(VenueModel venueModel) {
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mVenueItemClickReactor.onVenueItemClick(venueModel);
                }
            });
        }
    }
    //endregion
}
