/*
 * Feeds a sticky-header list with venues grouped into sections, where each section holds either
 * venue rows or venue-type rows. One of the two setComplexVenueData methods must run first. It
 * rebuilds venueSections from a ComplexVenueData and notifies the adapter, and every count, header
 * and bind callback then reads sections by index from that list. A section's type number picks
 * both the view holder that is created and the cast used when binding. Taps on bound rows go to
 * the VenueItemClickReactor given at construction, and a flag toggles each venue row's location
 * button.
 */
package place.where.common.view.adapters;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import org.zakariya.stickyheaders.SectioningAdapter;

import place.where.aeon.R;
import place.where.common.data.ComplexVenueData;
import place.where.common.domainmodels.SimpleVenueTypeVenueItem;
import place.where.common.domainmodels.VenueModel;
import place.where.common.utils.ImageLoaderHelper;
import place.where.common.utils.NetworkHelper;
import place.where.common.view.ui.ListVenueItem;
import place.where.common.view.ui.ProgressWheel;

/**
 * Row types are plain ints: 1 means a venue row and any other value means a venue-type row. The
 * same value is returned as the header user type, but every header uses one layout.
 */
public class VenueSectionAdapter extends SectioningAdapter {
    private static final String TAG = "VenueSectionAdapter";

    /**
     * Holds the sections in display order, and the library's section index is the index into this
     * list. Both setters clear and refill it as a whole and then call a notify method, which keeps
     * the library's cached counts in step.
     */
    private ArrayList<VenueSection> venueSections = new ArrayList<>();
    private Context mContext;
    /**
     * Only the one-argument setComplexVenueData assigns these three fields. They point at the
     * caller's own list objects rather than copies, so later changes to those lists are seen here.
     */
    public List<VenueModel> mRecentModelList;
    public List<VenueModel> mNearbyModelList;
    public List<VenueModel> mAllModelList;
    /**
     * Receives every tap forwarded by the view holders. It is never null-checked, so a null
     * reactor would only fail when a row is tapped.
     */
    private VenueItemClickReactor mVenueItemClickReactor;
    /**
     * Read by showOrHideVenueLocation at bind time, so changing it affects only rows bound after
     * the change.
     */
    private boolean shouldShowVenueLocation = true;

    public VenueSectionAdapter(Context context,
                               VenueItemClickReactor venueItemClickReactor){
        this.mVenueItemClickReactor=venueItemClickReactor;
        this.mContext=context;
    }

    /**
     * Callbacks for taps in the list. Each one gets the model captured when the row was bound, not
     * a model looked up at tap time.
     */
    public interface VenueItemClickReactor {
        void onVenueItemClick(VenueModel venueModel);
        void onVenueLocationClick(VenueModel venueModel);
        void onVenueTypeClick(SimpleVenueTypeVenueItem venueTypeItem);
        void onDownloadVenueDataClick(VenueModel venueModel);
        void onSubVenueItemClick(VenueModel subVenueModel, VenueModel venueModel);
    }

    /**
     * One block of rows under a header. An empty or null sectionName makes onBindHeaderViewHolder
     * collapse the header to zero height instead of removing it.
     */
    public class VenueSection{
        private List<? extends ListVenueItem> listItems = new ArrayList<>();
        String sectionName;
        int sectionType;

        /**
         * Keeps the given list by reference; its size and items are read again on every layout
         * pass.
         */
        public VenueSection(List<? extends ListVenueItem> listItems, String sectionName, int sectionType){
            this.listItems =listItems;
            this.sectionName = sectionName;
            this.sectionType = sectionType;
        }

        public List<? extends ListVenueItem> getListItems() { return listItems; }
        public int getSectionType() {
            return sectionType;
        }
    }

    private List<VenueModel> filterVenueCountry(List<VenueModel> listData, Boolean onlyVietNam) {
        if (listData == null) return null;
        List<VenueModel> tempListVenue = new ArrayList<>();
        if(onlyVietNam) {
            for (VenueModel venue : listData) {
                if (venue.getCountry().equals("Vietnam")) {
                    tempListVenue.add(venue);
                }
            }
        } else {
            for (VenueModel venue : listData) {
                if(!venue.getCountry().equals("Vietnam")) {
                    tempListVenue.add(venue);
                }
            }
        }
        return  tempListVenue;
    }

    private VenueSection filterVenueSectionInternational(List<VenueModel> listData) {
        List<VenueModel> tempListVenue = new ArrayList<>();
        for (VenueModel venue : listData) {
            if(!venue.getCountry().equals("Vietnam")) {
                tempListVenue.add(venue);
            }
        }
        return new VenueSection(tempListVenue, "", 1);
    }

    private VenueSection filterVenueSectionVietNam(List<VenueModel> listData) {
        List<VenueModel> tempListVenue = new ArrayList<>();
        for (VenueModel venue : listData) {
            if(venue.getCountry().equals("Vietnam")) {
                tempListVenue.add(venue);
            }
        }
        return new VenueSection(tempListVenue, "", 1);
    }

    @Override
    public long getItemId(int position) {
        return super.getItemId(position);
    }

    /**
     * Indexes venueSections directly, so a section number past its end throws. Counts match what
     * the library expects as long as each change to venueSections is followed by a notify call.
     */
    @Override
    public int getNumberOfItemsInSection(int section) {
        return venueSections.get(section).getListItems().size();
    }

    @Override
    public int getNumberOfSections() {
        Log.i(TAG, "getNumberOfSections "+venueSections.size());
        return venueSections.size();

    }

    @Override
    public boolean doesSectionHaveFooter(int section) {
        return false;
    }

    /**
     * Every section gets a header view, even an unnamed one. Unnamed headers are hidden by height
     * rather than left out, so section and header positions stay aligned.
     */
    @Override
    public boolean doesSectionHaveHeader(int section) {
        return true;
    }

    @Override
    public int getSectionHeaderUserType(int section) {
        return venueSections.get(section).getSectionType();
    }

    /**
     * All rows in a section share the section's type, so a single section can't mix venues and
     * venue types.
     */
    @Override
    public int getSectionItemUserType(int section, int itemPosition) {
        return venueSections.get(section).getSectionType();
    }

    @Override
    public void onBindHeaderViewHolder(SectioningAdapter.HeaderViewHolder viewHolder, int section, int headerUserType) {

        VenueSection currentVenueSection = venueSections.get(section);

        // The cast holds because onCreateHeaderViewHolder only ever returns this adapter's
        // HeaderViewHolder.
        HeaderViewHolder headerViewHolder = (HeaderViewHolder)viewHolder;
        Log.i(TAG, "onBindHeaderViewHolder "+currentVenueSection.sectionName + " isEmpty "+TextUtils.isEmpty(currentVenueSection.sectionName));
        // For example, the all-venues section built with an empty name ends up here and is given
        // zero height.
        if(TextUtils.isEmpty(currentVenueSection.sectionName)) {
            headerViewHolder.hide();
        }
        else {
            headerViewHolder.show();
            headerViewHolder.titleTextView.setText(currentVenueSection.sectionName);
        }
    }

    @Override
    public void onBindItemViewHolder(SectioningAdapter.ItemViewHolder viewHolder, final int section, final int offset, final int layoutType) {
        VenueSection currentVenueSection =venueSections.get(section);

        if (layoutType == 1) {
            VenueItemViewHolder venueItemViewHolder =(VenueItemViewHolder) viewHolder;
            // Every row except the last one in its section shows the divider. For a section of 3
            // items, offset 2 skips this branch and keeps the divider as the layout inflated it,
            // because no branch hides it.
            if(offset != currentVenueSection.listItems.size()-1) {
                venueItemViewHolder.mDivider.setVisibility(View.VISIBLE);
            }
            // Type 1 sections must hold VenueModel items; any other item type makes this cast
            // throw ClassCastException.
            final VenueModel venueModel =  (VenueModel)currentVenueSection.getListItems().get(offset);
            venueItemViewHolder.bindView(venueModel);
            venueItemViewHolder.setOnClickListener(venueModel);
        }
        else {

            VenueTypeViewHolder venueTypeViewHolder = (VenueTypeViewHolder)viewHolder;
            final SimpleVenueTypeVenueItem venueTypeItem = (SimpleVenueTypeVenueItem)currentVenueSection.getListItems().get(offset);
            venueTypeViewHolder.bindView(venueTypeItem);
            venueTypeViewHolder.setOnClickListener(venueTypeItem);

        }
        // With recycling off, a holder is never reused for another row. Visibility changes made
        // during a bind, such as the divider above, therefore can't carry over into a different
        // row.
        viewHolder.setIsRecyclable(false);
    }

    @Override
    public SectioningAdapter.GhostHeaderViewHolder onCreateGhostHeaderViewHolder(ViewGroup viewGroup) {
        // Uses the same layout as the real header, so the ghost view reserves the same space in
        // the list.
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.venue_item_header, viewGroup, false);
        return new SectioningAdapter.GhostHeaderViewHolder(v);
    }

    @Override
    public SectioningAdapter.HeaderViewHolder onCreateHeaderViewHolder(ViewGroup viewGroup, int headerUserType) {
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.venue_item_header, viewGroup, false);
        return new HeaderViewHolder(v);
    }

    @Override
    public SectioningAdapter.ItemViewHolder onCreateItemViewHolder(ViewGroup viewGroup, int layoutType) {
            LayoutInflater layoutInflater = LayoutInflater.from(viewGroup.getContext());
            // layoutType comes from getSectionItemUserType, so it is the section type. This branch
            // must agree with the casts in onBindItemViewHolder: 1 gets a venue row, anything else
            // gets a venue-type row.
            if (layoutType == 1) {
                View v = layoutInflater.inflate(R.layout.venue_item, viewGroup,false);
                return new VenueItemViewHolder(v);
            }
            else {

                View v = layoutInflater.inflate(R.layout.simple_venue_type_item_dark, viewGroup, false);
                return new VenueTypeViewHolder(v);
            }
    }



    /**
     * Holds the views of one venue row. bindView fills in the name, address, image, distance and
     * download state, and setOnClickListener wires the row's taps to the same model.
     */
    public class VenueItemViewHolder extends SectioningAdapter.ItemViewHolder {
        LinearLayout mSubFloorLayout;
        CircleImageView mImgVenueAvatar;
        TextView mTvwVenueName;
        TextView mTvwVenueAddress;
        TextView mTvwDistance;
        View mImgBtnVenueLocation;
        View mDownloadLayout;
        View mBtnDownload;
        TextView mTvwFileSize;
        TextView mTvwCurrentStatus;
        ProgressWheel mProgressWheel;
        LinearLayout mDownloadStatusLayout;
        LinearLayout mDownloadProgressLayout;
        View mDivider;
        View mViewInfo;

        public VenueItemViewHolder(View view) {
            super(view);
            mDivider = view.findViewById(R.id.divider);
            mImgVenueAvatar = (CircleImageView)view.findViewById(R.id.venue_item_avatar);
            mTvwVenueName=(TextView)view.findViewById(R.id.venue_item_name);
            mTvwVenueAddress=(TextView)view.findViewById(R.id.venue_item_address);
            mTvwDistance=(TextView)view.findViewById(R.id.venue_item_distance);
            mImgBtnVenueLocation=view.findViewById(R.id.venue_item_location);
            mTvwCurrentStatus = (TextView)view.findViewById(R.id.download_venue_current_status);

            mBtnDownload = view.findViewById(R.id.download_venue_download_button);
            mTvwFileSize = (TextView)view.findViewById(R.id.download_venue_file_size);
            mProgressWheel =(ProgressWheel)view.findViewById(R.id.download_venue_progress);
            mViewInfo = view.findViewById(R.id.venue_item_info);
            mSubFloorLayout = (LinearLayout)view.findViewById(R.id.venue_sub_floor_layout);
            // The address colour is fixed once when the holder is created rather than on each
            // bind.
            mTvwVenueAddress.setTextColor(mContext.getResources().getColor(R.color.torrevia_dark_gray));
            mDownloadLayout = view.findViewById(R.id.download_venue_status_layout);
            mDownloadStatusLayout = (LinearLayout)view.findViewById(R.id.download_venue_layout);
            mDownloadProgressLayout = (LinearLayout)view.findViewById(R.id.download_progress_layout);
        }

        private void displaySubFloor(final VenueModel venueModel) {
            mSubFloorLayout.setVisibility(View.VISIBLE);
            //Headle subvenue
            mSubFloorLayout.removeAllViews();
            List <VenueModel> subVenueList = venueModel.getSubVenueList();
            for (final VenueModel model: subVenueList) {
                if(model.getName().substring(0, 2).equals(venueModel.getName().substring(0, 2))) {
                    LinearLayout subFloorDivider = new LinearLayout(mContext);
                    TextView subVenueFloor = new TextView(mContext);
                    subVenueFloor.setPadding(Math.round(convertDpToPixel(75, mContext)), 10, 0, 10);
                    subVenueFloor.setTextColor(mContext.getResources().getColor(R.color.torrevia_colorAccent));
                    subVenueFloor.setTypeface(Typeface.defaultFromStyle(Typeface.ITALIC));
                    subVenueFloor.setText(fomatSubVenueName(model));
                    subVenueFloor.setBackgroundResource(R.drawable.background_white);
                    subVenueFloor.setOnClickListener(new android.view.View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Log.e("NHOTAVAN", "click to teminal: " + model.getPoiReferenceId());
                            mVenueItemClickReactor.onSubVenueItemClick(model, venueModel);
                        }
                    });

                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(android.widget.LinearLayout.LayoutParams.MATCH_PARENT, 1);
                    params.setMargins(Math.round(convertDpToPixel(75, mContext)), 5,Math.round(convertDpToPixel(10, mContext)),5);
                    subFloorDivider.setLayoutParams(params);
                    subFloorDivider.setBackgroundColor(mContext.getResources().getColor(R.color.torrevia_dark_gray_background));
                    mSubFloorLayout.addView(subFloorDivider);
                    mSubFloorLayout.addView(subVenueFloor);
                }
            }
        }

        private String fomatSubVenueName(VenueModel venueModel) {
            return venueModel.getName().substring(6);
        }

        /**
         * A value of 0 or less hides the label. "#.#" keeps at most one decimal and drops a
         * trailing zero: 1.234 shows as "1.2km" and 2.0 as "2km".
         */
        private void setViewByDistance(double distanceinKm){
            if(distanceinKm>0){
                DecimalFormat dec = new DecimalFormat("#.#");
                String distanceKm =dec.format(distanceinKm);
                mTvwDistance.setText(distanceKm+"km");
                mTvwDistance.setVisibility(View.VISIBLE);
            }else {
                mTvwDistance.setVisibility(View.GONE);
            }


        }

        private void setViewsByVenueStatus(VenueModel venueModel) {
            // A downloaded venue shows the update label when its update flag is true, else the
            // downloaded state. A null flag counts as no update.
            if (venueModel.isDataOfflineDownloaded()) {

                mTvwCurrentStatus.setVisibility(View.VISIBLE);
                // In the downloaded state the progress wheel and file size are always hidden; only
                // the status text and the button drawable differ between the two sub-cases.
                mBtnDownload.setVisibility(View.VISIBLE);
                mProgressWheel.setVisibility(View.GONE);
                mTvwFileSize.setVisibility(View.GONE);
                if (venueModel.getNeedUpdate() != null && venueModel.getNeedUpdate()){

                    mTvwCurrentStatus.setText(mContext.getString(R.string.update));
                    mBtnDownload.setBackgroundResource(R.drawable.ic_download_venue);
                } else {

                    mTvwCurrentStatus.setText(mContext.getString(R.string.downloaded));
                    mBtnDownload.setBackgroundResource(R.drawable.ic_downloaded);
                }
            } else {
                // Status values other than 0 to 3 fall through the switch and change no view, so
                // the row keeps whatever state the layout inflated.
                int status = venueModel.getDataDownloadStatus();
                switch(status){
                    //When download is not started yet
                    case 0:
                        mDownloadStatusLayout.setVisibility(View.VISIBLE);
                        mDownloadProgressLayout.setVisibility(View.GONE);
                        mTvwCurrentStatus.setVisibility(View.GONE);
                        mBtnDownload.setVisibility(View.VISIBLE);
                        // The size label appears only for a positive byte count. The megabyte text
                        // comes from getDataSizeInMB, and its rounding happens in the model.
                        if (venueModel.getDataSizeInBytes() > 0) {
                            mTvwFileSize.setVisibility(View.VISIBLE);
                            mTvwFileSize.setText(venueModel.getDataSizeInMB() + " " + mContext.getString(R.string.megabytes));
                        } else {
                            mTvwFileSize.setVisibility(View.GONE);
                        }
                        break;
                    // When Download is in progress
                    case 1:
                        mProgressWheel.setVisibility(View.VISIBLE);
                        mDownloadStatusLayout.setVisibility(View.GONE);
                        mDownloadProgressLayout.setVisibility(View.VISIBLE);
                        mTvwCurrentStatus.setVisibility(View.GONE);
                        mBtnDownload.setVisibility(View.GONE);
                        // Converts the percentage into degrees of the wheel, multiplying before
                        // dividing so integer math keeps precision. For example, 50 gives 180 and
                        // 33 gives 11880 / 100 = 118.
                        int progress = 360 * venueModel.getDownloadedProgress() / 100;
                        mProgressWheel.setProgress(progress);
                        mProgressWheel.setText(venueModel.getDownloadedProgress() + "%");
                        mTvwCurrentStatus.setText(venueModel.getDownloadedProgress() + "%");
                        break;
                    // When unzipping is in progress
                    case 2:
                        mDownloadStatusLayout.setVisibility(View.VISIBLE);
                        mDownloadProgressLayout.setVisibility(View.GONE);
                        mTvwCurrentStatus.setVisibility(View.VISIBLE);
                        mBtnDownload.setVisibility(View.GONE);
                        mTvwFileSize.setVisibility(View.GONE);
                        mTvwCurrentStatus.setText(mContext.getString(R.string.extracting));
                        break;
                    // When Venue is downloaded
                    case 3:
                        mDownloadStatusLayout.setVisibility(View.VISIBLE);
                        mDownloadProgressLayout.setVisibility(View.GONE);
                        mTvwCurrentStatus.setVisibility(View.GONE);
                        mBtnDownload.setVisibility(View.VISIBLE);
                        mBtnDownload.setBackgroundResource(R.drawable.ic_downloaded);
                        // When no size is known, the else branch hides the button, status, wheel
                        // and size, so a downloaded venue with size 0 shows no download control at
                        // all.
                        if (venueModel.getDataSizeInBytes() > 0) {
                            mTvwFileSize.setVisibility(View.VISIBLE);
                            mTvwFileSize.setText(venueModel.getDataSizeInMB() + " " + mContext.getString(R.string.megabytes));
                        } else {
                            mTvwCurrentStatus.setVisibility(View.GONE);
                            mBtnDownload.setVisibility(View.GONE);
                            mProgressWheel.setVisibility(View.GONE);
                            mTvwFileSize.setVisibility(View.GONE);
                        }

                        mTvwCurrentStatus.setText(mContext.getString(R.string.downloaded));
                        break;

                }
            }
        }

        /**
         * Runs on every bind, so each row reflects the flag's value at the moment it was bound.
         */
        private void showOrHideVenueLocation(){

            if(shouldShowVenueLocation){
                mImgBtnVenueLocation.setVisibility(View.VISIBLE);
            }else{
                mImgBtnVenueLocation.setVisibility(View.GONE);
            }
        }

        public void bindView(VenueModel venueModel){
            mTvwVenueName.setText(venueModel.getName());
            mTvwVenueAddress.setText(venueModel.getAddress());
            // The local cover path is used only when the venue is downloaded and the device is
            // offline. A downloaded venue on a connected device still loads its cover URL.
            if(venueModel.isDataOfflineDownloaded() && !NetworkHelper.isConnected(mContext)) {
                Log.i(TAG, "venueModel.getOfflineCoverPath() " + venueModel.getOfflineCoverPath() + " venue "
                        + venueModel.hashCode());
                ImageLoaderHelper.displayImageInRecyclerAdapter(venueModel.getOfflineCoverPath(), mImgVenueAvatar);
            } else {
                ImageLoaderHelper.displayImageInRecyclerAdapter(venueModel.getCoverUrl(), mImgVenueAvatar);
            }
            mImgVenueAvatar.setContentDescription(venueModel.getName());
            // The model's distance is divided by 1000.0 and shown with a km suffix, so it is
            // treated as metres. For example, 1500 becomes 1.5 and is shown as "1.5km".
            double distanceInKm = venueModel.getDistanceToCurrentLocation()/1000.0;
            setViewByDistance(distanceInKm);
            showOrHideVenueLocation();
            setViewsByVenueStatus(venueModel);

            // Sub venues are not shown in the list
            venueModel.getSubVenueList();
            mSubFloorLayout.setVisibility(View.GONE);

        }

        /**
         * Scales by densityDpi / 160, since 160 dpi is the baseline where one dp is one pixel. For
         * example, 75 dp at 480 dpi gives 75 * 3 = 225 px.
         */
        public float convertDpToPixel(float dp, Context context){
            Resources resources = context.getResources();
            DisplayMetrics metrics = resources.getDisplayMetrics();
            float px = dp * (metrics.densityDpi / 160f);
            return px;
        }


        /**
         * Each call replaces any earlier listener on these views. Both the whole row and the info
         * view report onVenueItemClick, so either tap behaves the same.
         */
        public void setOnClickListener(final VenueModel venueModel){

            this.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mVenueItemClickReactor.onVenueItemClick(venueModel);
                }
            });

            mImgBtnVenueLocation.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mVenueItemClickReactor.onVenueLocationClick(venueModel);
                }
            });

            // The whole download status layout is the tap target, not just the button. Taps made
            // while a download or extraction is shown still reach onDownloadVenueDataClick.
            mDownloadLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mVenueItemClickReactor.onDownloadVenueDataClick(venueModel);
                }
            });
            mViewInfo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mVenueItemClickReactor.onVenueItemClick(venueModel);
                }
            });


        }
    }

    /**
     * Holds one venue-type row: an icon resource and a name. A tap on the whole row reports the
     * item it was bound with.
     */
    public class VenueTypeViewHolder extends SectioningAdapter.ItemViewHolder {

        ImageView mImgIcon;
        TextView mTvwText;

        public VenueTypeViewHolder(View view) {
            super(view);
            mImgIcon=(ImageView)view.findViewById(R.id.venue_type_item_icon);
            mTvwText=(TextView) view.findViewById(R.id.venue_type_item_text);
        }
        public void bindView(SimpleVenueTypeVenueItem venueTypeItem){
            mImgIcon.setImageResource(venueTypeItem.getIconResourceId());
            mTvwText.setText(venueTypeItem.getItemName());
        }

        public void setOnClickListener(final SimpleVenueTypeVenueItem venueTypeItem){

            this.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mVenueItemClickReactor.onVenueTypeClick(venueTypeItem);
                }
            });
        }
    }

    public class HeaderViewHolder extends SectioningAdapter.HeaderViewHolder {

        TextView titleTextView;

        public HeaderViewHolder(View itemView) {
            super(itemView);
            titleTextView = (TextView)itemView.findViewById(R.id.titleTextView);
        }

        public void hide() {
            // Changes the existing layout params in place. These are non-null because the header
            // is inflated with its parent passed in. Setting the height to 0 hides the header
            // while keeping its slot in the list.
            itemView.getLayoutParams().height = 0;
        }

        public void show() {
            itemView.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
        }
    }

    /**
     * Builds up to four sections in a fixed order: nearby, recent, all venues, then venue types.
     * Empty or null venue lists are skipped. The lists are used as given, so a venue can appear in
     * more than one section.
     */
    public void setComplexVenueData(ComplexVenueData complexVenueData){

        venueSections.clear();
        this.mRecentModelList = complexVenueData.recentVenueModelList;
        this.mNearbyModelList = complexVenueData.nearbyVenueModelList;
        this.mAllModelList = complexVenueData.allVenueModelList;
        List<SimpleVenueTypeVenueItem> allSimpleVenueTypeItems = complexVenueData.simpleVenueTypeItems;
        VenueSection section;
        if(mNearbyModelList!=null && !mNearbyModelList.isEmpty()){
            section = new VenueSection(mNearbyModelList, mContext.getString(R.string.nearby),1);
            venueSections.add(section);
        }

        if(mRecentModelList!=null && !mRecentModelList.isEmpty()){
            section = new VenueSection(mRecentModelList, mContext.getString(R.string.recent),1);
            venueSections.add(section);

        }

        if(mAllModelList!=null && !mAllModelList.isEmpty()){
            // An empty name hides this section's header, so the full list follows the earlier
            // sections with no title.
            section = new VenueSection(mAllModelList, "",1);
            venueSections.add(section);

        }

        // Only null is checked here, so an empty type list still adds a "more venues" header with
        // zero rows beneath it.
        if(allSimpleVenueTypeItems!=null){
            section = new VenueSection(allSimpleVenueTypeItems, mContext.getString(R.string.more_venues), 2);
            venueSections.add(section);
        }

        notifyAllSectionsDataSetChanged();


    }



    public void setShouldShowVenueLocation(boolean shouldShowVenueLocation) {
        this.shouldShowVenueLocation = shouldShowVenueLocation;
    }

    /**
     * Builds the venue sections without duplicates and adds no venue-type section. Nearby and
     * recent venues are removed from allVenueModelList, and that list belongs to the caller's
     * ComplexVenueData, so the caller's list changes too. The public list fields are left
     * untouched.
     */
    public void setComplexVenueData(ComplexVenueData complexVenueData, boolean isFilterLocalPOI){
        venueSections.clear();
        List<VenueModel> recentModelList = complexVenueData.recentVenueModelList;
        List<VenueModel> nearbyModelList = complexVenueData.nearbyVenueModelList;
        List<VenueModel> allModelList = complexVenueData.allVenueModelList;
        Boolean haveSection = false;
        VenueSection section;
        if(nearbyModelList!=null && !nearbyModelList.isEmpty()){
            for (VenueModel venueModel : nearbyModelList) {
                // remove matches by equals and drops only the first match. For example, with all =
                // [A, B, C], nearby = [B] and recent = [C], the sections become Nearby [B], Recent
                // [C] and More venues [A].
                if (allModelList != null) allModelList.remove(venueModel);
            }
            section = new VenueSection(nearbyModelList, mContext.getString(R.string.nearby), 1);
            venueSections.add(section);
            haveSection = true;
        }

        if(recentModelList!=null && !recentModelList.isEmpty()){
            for (VenueModel venueModel : recentModelList) {
                if (allModelList != null) allModelList.remove(venueModel);
            }
            section = new VenueSection(recentModelList, mContext.getString(R.string.recent), 1);
            venueSections.add(section);
            haveSection = true;
        }

        if(allModelList!=null && !allModelList.isEmpty()){
            String venueSectionTitle = "";
            // The remaining venues get the "more venues" title only when a nearby or recent
            // section comes before them. Otherwise the name stays empty and the header is
            // collapsed.
            if(haveSection) venueSectionTitle = mContext.getString(R.string.more_venues);
            section = new VenueSection(allModelList, venueSectionTitle, 1);
            venueSections.add(section);
        }
        notifyAllSectionsDataSetChanged();
        notifyDataSetChanged();
    }
}
