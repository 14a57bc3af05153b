package place.where.common.view.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import place.where.aeon.R;
import place.where.common.domainmodels.SettingItemModel;
import place.where.common.view.adapters.SettingRecyclerAdapter;

/**
 * Hosts the settings list and forwards item clicks to the attached activity, which must implement
 * OnIndoorMoreFragmentInteraction.
 */
public class IndoorMoreFragment extends BaseMapsFragment implements SettingRecyclerAdapter.SettingItemClickReactor {

    // the fragment initialization parameters
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    /**
     * These ids must stay distinct, because onSettingItemClick picks the action by id.
     */
    private static final int SETTING_SCAN_BADGE_ID = 21;
    private static final int SETTING_MY_DEALS_ID = 22;
    private static final int SETTING_MY_EVENTS_ID = 23;
    private static final int SETTING_MY_EXHIBITORS_ID = 24;
    private static final int SETTING_MY_SPEAKERS_ID = 25;
    private static final int SETTING_MY_CONTACTS_ID = 26;

    private String mParam1;
    private String mParam2;

    private OnIndoorMoreFragmentInteraction mListener;

    RecyclerView mRecycleViewSetting; //recycler view for setting list

    private SettingRecyclerAdapter settingRecyclerAdapter;
    private List<SettingItemModel> settingItemModelList;

    /**
     * Builds a new list on every call, so a recreated view never shows duplicate rows. It calls
     * getString, which needs the fragment to be attached.
     */
    private void initSettingData() {
        settingItemModelList = new ArrayList<>();
        //add item to the list, first param is setting identifier, second is image resource, 3rd is string resource, 4th is string link if it has intent
        settingItemModelList.add(new SettingItemModel(SETTING_SCAN_BADGE_ID,
                R.drawable.ic_help, getString(R.string.scan_badge), ""));
        settingItemModelList.add(new SettingItemModel(SETTING_MY_DEALS_ID,
                R.drawable.ic_deals_active, getString(R.string.my_deals), ""));
        settingItemModelList.add(new SettingItemModel(SETTING_MY_EVENTS_ID,
                R.drawable.ic_deals_active, getString(R.string.my_events), ""));
        settingItemModelList.add(new SettingItemModel(SETTING_MY_EXHIBITORS_ID,
                R.drawable.ic_exhibitors, getString(R.string.my_exhibitors), ""));
        settingItemModelList.add(new SettingItemModel(SETTING_MY_SPEAKERS_ID,
                R.drawable.ic_speakers, getString(R.string.my_speakers), ""));

        settingItemModelList.add(new SettingItemModel(SETTING_MY_CONTACTS_ID,
                R.drawable.ic_help, getString(R.string.my_contacts), ""));
    }

    public IndoorMoreFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment IndoorMoreFragment.
     */
    public static IndoorMoreFragment newInstance(String param1, String param2) {
        IndoorMoreFragment fragment = new IndoorMoreFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are null when the fragment was made with the empty constructor rather than
        // newInstance, so both params stay null then.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Attaching to a host that does not implement the interface fails at once, so mListener is
        // non-null while attached.
        if (context instanceof OnIndoorMoreFragmentInteraction) {
            mListener = (OnIndoorMoreFragmentInteraction) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnIndoorMoreFragmentInteraction");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_indoor_setting, container, false);
        mRecycleViewSetting = (RecyclerView) view.findViewById(R.id.setting_recycler_view);
        // The list must exist before setupAdapter, because the adapter is built from it.
        initSettingData();
        // Runs after the recycler view is looked up, since setupAdapter uses mRecycleViewSetting.
        setupAdapter();

        return view;
    }

    private void setupAdapter() {
        settingRecyclerAdapter = new SettingRecyclerAdapter(settingItemModelList, this);
        mRecycleViewSetting.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecycleViewSetting.setAdapter(settingRecyclerAdapter);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Releases the activity reference so the detached fragment does not hold it.
        mListener = null;
    }

    @Override
    public void onSettingItemClick(SettingItemModel settingItemModel) {
        // Only the scan-badge item reaches the listener. Every other id is ignored.
        switch (settingItemModel.getItemId()) {
            case SETTING_SCAN_BADGE_ID:
                mListener.onScanBadgeClick();
                break;
        }

    }

    /**
     * This interface must be implemented by activities that contain this
     * fragment to allow an interaction in this fragment to be communicated
     * to the activity and potentially other fragments contained in that
     * activity.
     */
    public interface OnIndoorMoreFragmentInteraction {

        void onScanBadgeClick();
    }
}
