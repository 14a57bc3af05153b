/*
 * Shows a full-screen dialog that lists malls and applies the one the user picks. The list comes
 * from the cached list_mall preference or from a LIST_MALL argument, with the current mall
 * checked, and LocationAdapter renders that same list and reports taps to recyclerViewListClicked.
 * With a parent SelectMallListener, the pick is handed to the parent and is saved only on request.
 * Otherwise the pick is saved to preferences; with a token the server default is updated before
 * the mall detail is fetched, without one the detail is fetched directly. Once the detail is
 * cached, the screen opens HomeActivity or restarts the app.
 */
package com.brivevex.app.ui.feature.screen_select_location;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brivevex.app.R;
import com.brivevex.app.common.utils.FenvalorManager;
import com.brivevex.app.common.utils.DialogUtils;
import com.brivevex.app.common.utils.GAManager;
import com.brivevex.app.common.utils.MallEvents;
import com.brivevex.app.common.utils.SharedPreferencesUtil;
import com.brivevex.app.network.base.MyCallback;
import com.brivevex.app.network.base.RetrofitClient;
import com.brivevex.app.network.base.RetrofitClientWP;
import com.brivevex.app.network.model.ApiErrorObj;
import com.brivevex.app.network.model.ApiObj;
import com.brivevex.app.ui.AeonApplication;
import com.brivevex.app.ui.base.dialog.SelectMallListener;
import com.brivevex.app.ui.feature.screen_notification.service.INotificationService;
import com.brivevex.app.ui.feature.screen_notification.view.DialogClickListener;
import com.brivevex.app.ui.feature.screen_select_location.model.MallData;
import com.brivevex.app.ui.feature.screen_select_location.model.MallDefaultApiObj;
import com.brivevex.app.ui.feature.screen_select_location.model.MallDetailApiObj;
import com.brivevex.app.ui.feature.screen_select_location.model.MallDetailObj;
import com.brivevex.app.ui.feature.tabhome.HomeActivity;
import com.brivevex.app.ui.feature.tabmore.view.ProfileFragment;
import com.google.gson.Gson;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import app.account.devicetoken.GsonHelper;

import org.json.JSONArray;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;


public class Select_Location_Fragment extends DialogFragment implements LocationAdapter.RecyclerViewClickListener {
    /**
     * Argument keys read in onViewCreated: SELECT_MALL only needs to be present, LIST_MALL holds a
     * JSON array of MallData, MALL_ID holds an int id to check, and UPDATE_MALL_SELECT holds a
     * boolean.
     */
    public static String SELECT_MALL = "SELECT_MALL";
    public static String LIST_MALL = "LIST_MALL";
    public static String MALL_ID = "MALL_ID";
    public static String UPDATE_MALL_SELECT = "UPDATE_MALL_SELECT";
    /**
     * The adapter renders this same list instance, so changed checked flags show after
     * notifyDataSetChanged.
     */
    private final List<MallData> mallData = new ArrayList<>();
    private LocationAdapter adapter;
    RecyclerView rvListMall;
    FrameLayout relativeLayout;
    LinearLayout lnHeader;
    private SelectMallListener listener;
    /**
     * Used only when a listener exists: when true, the pick is also written to preferences.
     */
    private boolean updateMallSelect = false;
    private IMallService mallService;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set in onCreate, before the dialog is built, so the full-screen style applies to it.
        setStyle(STYLE_NORMAL, R.style.FullScreenDialogStyle);
        try {
            // Becomes the parent fragment when that fragment implements SelectMallListener; with
            // no parent, or a parent of another type (the ClassCastException is caught), it stays
            // null, and recyclerViewListClicked then takes the save-and-fetch path.
            listener = (SelectMallListener) getParentFragment();
        } catch (Exception e) {
            e.getMessage();
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // Makes the window transparent so that only the inflated layout's own backgrounds are
        // drawn.
        getDialog().getWindow().setBackgroundDrawable(new android.graphics.drawable.ColorDrawable(android.graphics.Color.TRANSPARENT));
        return inflater.inflate(R.layout.fragment__select__location, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        rvListMall = view.findViewById(R.id.recyclerView);
        relativeLayout = view.findViewById(R.id.relativeLayout);
        lnHeader = view.findViewById(R.id.lnHeader);

        // Unless the dialog is opened from the change-mall flow or with SELECT_MALL, back presses
        // and outside taps cannot close it.
        if (!ProfileFragment.isFromChangeMall) {
            setCancelable(false);
        }

        if (ProfileFragment.isFromChangeMall) {
            relativeLayout.setOnClickListener(v -> dismissAllowingStateLoss());
            // An empty listener makes the header clickable, so taps on it are consumed there and
            // do not reach the background that dismisses.
            lnHeader.setOnClickListener(v -> {
            });
        }

        Bundle mArgs = getArguments();
        if (mArgs != null && mArgs.containsKey(SELECT_MALL)) {
            setCancelable(true);
            relativeLayout.setOnClickListener(v -> dismissAllowingStateLoss());
            lnHeader.setOnClickListener(v -> {
            });
        }

        if (mArgs != null && mArgs.containsKey(UPDATE_MALL_SELECT)) {
            updateMallSelect = mArgs.getBoolean(UPDATE_MALL_SELECT, false);
        }

        try {
            List<MallData> listMall;
            Gson gson = new Gson();
            Type type = new MallDataListType().getType();
            String mallListData = SharedPreferencesUtil.getInstance().preferences.getString("list_mall", "");
            String selectMall = SharedPreferencesUtil.getInstance().preferences.getString("selected_mall", "");

            // A null parse result is skipped rather than added.
            listMall = gson.fromJson(mallListData, type);
            if (listMall != null) {
                mallData.addAll(listMall);
            }

            // When any arguments exist, only MALL_ID marks a mall, and the selected_mall
            // preference is read only when there are no arguments at all.
            if (mArgs != null) {
                if (mArgs.containsKey(LIST_MALL)) {
                    // LIST_MALL replaces the cached list instead of extending it.
                    mallData.clear();
                    mallData.addAll(gson.fromJson(mArgs.getString(LIST_MALL), type));
                }

                if (mArgs.containsKey(MALL_ID)) {
                    int mall_id = mArgs.getInt(MALL_ID);
                    for (MallData mall : mallData) {
                        if (mall.id == mall_id) {
                            mall.setChecked(true);
                        }
                    }
                }
            } else {
                // Parses the stored selected mall and checks every entry with the same id; for
                // example, a stored id of 3 checks the entry whose id is 3.
                if (!selectMall.equals("")) {
                    String listMallSave = selectMall;
                    MallData mAccData1 = gson.fromJson(listMallSave, MallData.class);
                    int mall_id = mAccData1.id;
                    for (MallData mall : mallData) {
                        if (mall.id == mall_id) {
                            mall.setChecked(true);
                        }
                    }
                }
            }

            // The adapter gets this same list, not a copy, so later edits to mallData appear in
            // it.
            List<MallData> listMallAdapter = mallData;
            adapter = new LocationAdapter();
            adapter.mallList = listMallAdapter;
            adapter.fragment = this;
            rvListMall.setHasFixedSize(true);
            rvListMall.setLayoutManager(new LinearLayoutManager(getActivity()));
            rvListMall.setAdapter(adapter);
        } catch (Exception e) {
            // Malformed JSON in the preferences or the arguments ends up here, and the
            // RecyclerView is left without an adapter.
            e.printStackTrace();
        }
        // The screen view is tracked on every view creation, even when the list failed to load.
        GAManager gaManager = new GAManager(getContext());
        gaManager.trackEvent(MallEvents.eventScreenMallSwitch);

    }

    /**
     * Left empty without calling super, so nothing is written to outState for this dialog.
     */
    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {

    }

    @Override
    public void recyclerViewListClicked(View v, int position) {
        // Clears every flag first so that exactly one mall is checked after the tap.
        for (MallData mall : mallData) {
            mall.setChecked(false);
        }

        mallData.get(position).setChecked(true);
        adapter.notifyDataSetChanged();

        // With a listener, the parent receives the mall and the dialog closes; this branch starts
        // no network request.
        if (listener != null) {
            listener.onMallClick(mallData.get(position));
            dismissAllowingStateLoss();

            if (updateMallSelect) {
                String data = new Gson().toJson(mallData.get(position), MallData.class);
                SharedPreferencesUtil.getInstance().putString("selected_mall", data);
                // Same language order as LocationAdapter: lang_code, then language_key, then the
                // device locale.
                String language = SharedPreferencesUtil.getInstance().preferences.getString("lang_code", null) != null ? SharedPreferencesUtil.getInstance().preferences.getString("lang_code", null) : SharedPreferencesUtil.getInstance().preferences.getString("language_key", Locale.getDefault().getLanguage());
                if (language.equalsIgnoreCase("vi")) {
                    SharedPreferencesUtil.getInstance().putString("mall_name", mallData.get(position).getName());
                } else {
                    SharedPreferencesUtil.getInstance().putString("mall_name", mallData.get(position).getNameEn());
                }

                FenvalorManager.trackChangeMall(mallData.get(position).id, mallData.get(position).getName(), mallData.get(position).getNameEn());
                // The cached recent store searches and the game list are removed whenever a mall
                // is picked here.
                SharedPreferencesUtil.getInstance().remove("recent_search_store");
                SharedPreferencesUtil.getInstance().remove("hplc_list_game");
                SharedPreferencesUtil.getInstance().putString("mall_url", mallData.get(position).getWeb_url());
                SharedPreferencesUtil.getInstance().putString("mall_logo", mallData.get(position).logo);
            }
        } else {
            String data = new Gson().toJson(mallData.get(position), MallData.class);
            // selected_mall must be saved before registerTopic runs, because registerTopic reads
            // it back from preferences to build the topic name.
            SharedPreferencesUtil.getInstance().putString("selected_mall", data);
            String language = SharedPreferencesUtil.getInstance().preferences.getString("lang_code", null) != null ? SharedPreferencesUtil.getInstance().preferences.getString("lang_code", null) : SharedPreferencesUtil.getInstance().preferences.getString("language_key", Locale.getDefault().getLanguage());
            if (language.equalsIgnoreCase("vi")) {
                SharedPreferencesUtil.getInstance().putString("mall_name", mallData.get(position).getName());
            } else {
                SharedPreferencesUtil.getInstance().putString("mall_name", mallData.get(position).getNameEn());
            }
            FenvalorManager.trackChangeMall(mallData.get(position).id, mallData.get(position).getName(), mallData.get(position).getNameEn());
            SharedPreferencesUtil.getInstance().remove("recent_search_store");
            SharedPreferencesUtil.getInstance().remove("hplc_list_game");
            // With an access token stored, the server-side default mall is updated first, and only
            // its success then fetches the mall detail.
            if (SharedPreferencesUtil.getInstance().preferences.getString("access_token", null) != null) {
                setMallDefault(mallData.get(position).id);
            } else {
                // Without a token, the read-notification ids and the guest unread count are
                // cleared before the device subscribes to the new mall's topic.
                SharedPreferencesUtil.getInstance().remove("list_read_notification_ids");
                SharedPreferencesUtil.getInstance().remove("total_noti_unread_guest");
                registerTopic();
                getMallDetail(mallData.get(position).id);
                // Retrofit delivers enqueue callbacks on the main thread after this method
                // returns, so the progress shown here is visible before either callback hides it.
                DialogUtils.showProgress(getActivity(), true);
            }
            RetrofitClientWP.reset();
            SharedPreferencesUtil.getInstance().putString("mall_url", mallData.get(position).getWeb_url());
        }
    }

    /**
     * Fetches the full detail of the picked mall, caches it, and then leaves this screen; both the
     * no-token path and setMallDefault's success call it.
     */
    private void getMallDetail(int mall_id) {
        mallService = RetrofitClient.getRetrofit().create(IMallService.class);
        Call<MallDetailApiObj> call = mallService.getMallDetailOld(mall_id, 32);
        call.enqueue(new MyCallback<MallDetailApiObj>() {
            @Override
            public void onError(Call<MallDetailApiObj> call, ApiObj obj) {
                try {
                    DialogUtils.showProgress(getActivity(), false);
                    dismissAllowingStateLoss();
                    // The message comes from casting obj to ApiErrorObj, and the dialog is shown
                    // after this screen has been dismissed.
                    DialogUtils.showDialog(Select_Location_Fragment.this.getActivity(), ((ApiErrorObj) obj).getMessage(), getResources().getString(R.string.dialog_ok), new DialogClickListener(7));

                    obj.toString();
                } catch (Exception e) {
                }
            }

            @Override
            public void onSuccess2(Call<MallDetailApiObj> call, Response<MallDetailApiObj> response) {
                try {
                    DialogUtils.showProgress(getActivity(), false);
                    MallDetailObj mallDetailObj = response.body().mallDetailObj;

                    Gson gson = new Gson();
                    // Serializes config with its List<ConfigMallObj> type so that mall_config is
                    // stored as a JSON array of config objects.
                    Type listType = (new ConfigMallListType()).getType();
                    String mallDetailObjStr = gson.toJson(mallDetailObj);
                    String configDetailStr = gson.toJson(mallDetailObj.config, listType);

                    SharedPreferencesUtil.getInstance().putString("mall_detail", mallDetailObjStr);
                    SharedPreferencesUtil.getInstance().putString("mall_config", configDetailStr);
                    SharedPreferencesUtil.getInstance().putString("mall_logo", mallDetailObj.logo);
                    SharedPreferencesUtil.getInstance().putString("mall_policy", mallDetailObj.privacyPolicy);
                    SharedPreferencesUtil.getInstance().putString("mall_policy_en", mallDetailObj.privacyPolicyEn);

                    // Outside the change-mall flow, the first pick opens HomeActivity and finishes
                    // the current activity; from the change-mall flow, the whole app restarts
                    // instead.
                    if (!ProfileFragment.isFromChangeMall) {
                        if (getActivity() != null && !getActivity().isFinishing())
                            dismiss();

                        // isAdded guards getActivity(), which returns null once the fragment is
                        // detached.
                        if (isAdded()) {
                            Intent intent = new Intent();
                            intent.setClass(AeonApplication.getContext(), HomeActivity.class);
                            getActivity().startActivity(intent);
                            getActivity().finish();

                            // For a guest login, sign-in is tracked here, once the mall detail is
                            // stored.
                            if (SharedPreferencesUtil.getInstance().preferences.getBoolean("LOGIN_AS_GUEST", false)) {
                                FenvalorManager.trackSignIn(true);
                            }
                        }
                    } else {
                        restartApp();
                        ProfileFragment.isFromChangeMall = false;
                    }
                } catch (Exception e) {

                }
            }
        });
    }

    /**
     * Subscribes this device's token to the notification topic of the mall stored in
     * selected_mall, and does nothing unless both devices_token and selected_mall are stored.
     */
    public static void registerTopic() {
        String deviceToken = SharedPreferencesUtil.getInstance().preferences.getString("devices_token", null);
        String selected_mall = SharedPreferencesUtil.getInstance().preferences.getString("selected_mall", null);
        if (deviceToken != null && selected_mall != null) {
            MallData mallData = GsonHelper.fromJson(MallData.class, selected_mall);
            // The topic name is web_url + "_all_aos_" + language; for example, web_url "mallx"
            // with language "vi" gives "mallx_all_aos_vi".
            String mall_name = mallData.web_url + "_all";
            String mall_lang = (SharedPreferencesUtil.getInstance().preferences.getString("lang_code", null) != null) ? SharedPreferencesUtil.getInstance().preferences.getString("lang_code", null) : SharedPreferencesUtil.getInstance().preferences.getString("language_key", Locale.getDefault().getLanguage());
            mall_name = mall_name + "_aos_" + mall_lang;
            try {
                JSONArray ids = new JSONArray();
                ids.put(deviceToken);
                // The body is {"name": topic, "fcm_token": [token]}, with the token wrapped in a
                // one-element array.
                JSONObject payload = new JSONObject();
                payload.put("name", mall_name);
                payload.put("fcm_token", ids);
                INotificationService api = RetrofitClient.getRetrofit().create(INotificationService.class);
                Call<ApiObj> call = api.registerTopic(payload.toString());

                // Neither callback acts on the result of the registration.
                call.enqueue(new MyCallback<ApiObj>() {
                    @Override
                    public void onError(Call<ApiObj> call, ApiObj obj) {
                        obj.toString();
                    }

                    @Override
                    public void onSuccess2(Call<ApiObj> call, Response<ApiObj> response) {
                        payload.toString();
                    }
                });

            } catch (Exception ex) {
                ex.getMessage();
            }
        }
    }

    /**
     * Sets pref_restart_app, relaunches HomeActivity in a fresh task, and then ends the current
     * process with System.exit(0).
     */
    public static void restartApp() {
        SharedPreferencesUtil.getInstance().putBoolean("pref_restart_app", true);
        Intent intent = new Intent(AeonApplication.getContext(), HomeActivity.class);
        // NEW_TASK is required to start an activity from the application context, and CLEAR_TASK
        // removes the activities already in that task.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        AeonApplication.getContext().startActivity(intent);
        System.exit(0);
    }

    /**
     * Saves mall_id as the customer's default on the server and fetches the mall detail on
     * success; the topic registration is queued first and runs separately from this request.
     */
    private void setMallDefault(int mall_id) {
        try {
            DialogUtils.showProgress(requireActivity(), true);
            JSONObject mallsObj = new JSONObject();
            mallsObj.put("mall_id", mall_id);
            registerTopic();


            mallService = RetrofitClient.getRetrofit().create(IMallService.class);
            // The body is the JSON text {"mall_id": id}.
            Call<MallDefaultApiObj> call = mallService.putMallDefault(mallsObj.toString());
            call.enqueue(new MyCallback<MallDefaultApiObj>() {
                @Override
                public void onError(Call<MallDefaultApiObj> call, ApiObj obj) {
                    try {
                        DialogUtils.showProgress(requireActivity(), false);
                        obj.toString();
                    } catch (Exception e) {
                    }
                }

                @Override
                public void onSuccess2(Call<MallDefaultApiObj> call, Response<MallDefaultApiObj> response) {
                    try {
                        DialogUtils.showProgress(requireActivity(), false);
                        // Resets the read-notification ids to an empty string before the new
                        // mall's detail is loaded.
                        SharedPreferencesUtil.getInstance().putString("list_read_notification_ids", "");
                        getMallDetail(mall_id);
                    } catch (Exception e) {
                    }
                }
            });
        } catch (Exception e2) {
            e2.getMessage();
        }

    }

}
