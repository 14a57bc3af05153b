/*
 * Prepares the rows of the event registration list: a title row from the shared event singleton, a
 * form for the main user prefilled from stored preferences, and an add-person row while more
 * attached users are allowed. Loading starts in the constructor, so the singleton must already
 * hold an event. Transport keys and labels come from the event at once, while province and ward
 * names come from an asynchronous address request whose callback adds the remaining rows and
 * signals a list refresh. Listeners and the result consumer read and write its public fields
 * directly.
 */
package com.brivevex.app.ui.feature.lifeStype.registerEvent;

import android.text.TextUtils;

import com.brivevex.app.common.utils.SharedPreferencesUtil;
import com.brivevex.app.network.base.MyCallback;
import com.brivevex.app.network.base.RetrofitClient;
import com.brivevex.app.network.lifeStyle.LifeStyleApiManager;
import com.brivevex.app.network.model.ApiObj;
import com.brivevex.app.ui.AeonApplication;
import com.brivevex.app.ui.base.mvvm.BaseViewModel;
import com.brivevex.app.ui.base.mvvm.SingleLiveEvent;
import com.brivevex.app.ui.base.mvvm.TypeNotifyDataSetChange;
import com.brivevex.app.ui.feature.lifeStype.registerEvent.model.AttachUserForView;
import com.brivevex.app.ui.feature.lifeStype.registerEvent.model.RegisterEventObject;
import com.brivevex.app.ui.feature.lifeStype.registerEvent.model.RegisterTitleEvent;
import com.brivevex.app.ui.feature.s0200_create_account.IAddressService;
import com.brivevex.app.ui.feature.s0200_create_account.model.AddressResponseAPIObject;
import com.brivevex.app.ui.feature.s0200_create_account.model.Tinh;
import com.brivevex.app.ui.feature.s0200_create_account.model.Xa;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Response;

public class RegisterEventViewModel extends BaseViewModel {
    /**
     * Rows in display order, of mixed types that listeners tell apart with instanceof.
     */
    public final ArrayList attachedItems;
    public int attachedUserCount;
    /**
     * The add-person row is shown only while attachedUserCount is below this value, which is read
     * from the event once addresses load.
     */
    public int maxAttachedUsers;
    public ArrayList<Tinh> provinces;
    public List<Xa> wards;
    public final ArrayList provinceNames;
    public final ArrayList wardNames;
    /**
     * Parallel to transportTypeKeys: index i here is the label for key i there, which
     * TransportSelectListener relies on.
     */
    public final ArrayList transportTypeValues;
    public final ArrayList transportTypeKeys;
    /**
     * Key of the last transport picked, set by TransportSelectListener.
     */
    public String selectedTransportKey;
    public final SimpleDateFormat format;
    public final SimpleDateFormat birthdayFormat;
    public final SingleLiveEvent<TypeNotifyDataSetChange> notifyLiveEvent;
    public final SingleLiveEvent<RegisterEventState> stateLiveEvent;
    public final LifeStyleApiManager apiManager;

    public RegisterEventViewModel() {
        attachedItems = new ArrayList();
        attachedUserCount = 0;
        maxAttachedUsers = 0;
        provinces = new ArrayList();
        wards = new ArrayList();
        provinceNames = new ArrayList<>();
        wardNames = new ArrayList<>();
        transportTypeValues = new ArrayList<>();
        transportTypeKeys = new ArrayList<>();
        format = new SimpleDateFormat("dd-MM-yyyy");
        birthdayFormat = new SimpleDateFormat("yyyy-MM-dd");
        notifyLiveEvent = new SingleLiveEvent<>();
        stateLiveEvent = new SingleLiveEvent<>();
        apiManager = LifeStyleApiManager.getInstance(AeonApplication.getContext());
        // The title row is in place as soon as the constructor returns; the user form arrives only
        // after the address response.
        loadInitialData();
    }

    public final void loadInitialData() {
        // load provinces
        loading.setValue(true);
        // Clearing first makes a repeated call start the list over instead of appending a second
        // title row.
        attachedItems.clear();
        attachedItems.add(RegisterTitleEvent.getInstance());
        final Map<String, String> transportTypes = RegisterTitleEvent.getInstance().getEvent().getTransportTypes();
        // Transport lists are rebuilt only when the event defines transport types; otherwise they
        // keep their earlier contents.
        if (transportTypes != null) {
            transportTypeValues.clear();
            transportTypeKeys.clear();
            // Both lists follow the map's key iteration order, so each key and its label share an
            // index.
            for (String transportKey : transportTypes.keySet()) {
                transportTypeValues.add(transportTypes.get(transportKey));
                transportTypeKeys.add(transportKey);
            }
        }
        // The main user's form is filled from stored profile values, each defaulting to an empty
        // string when absent.
        final AttachUserForView attachUserForView = new AttachUserForView(1);
        attachUserForView.getUserRequest().setName(SharedPreferencesUtil.getInstance().sharedPreferences.getString("full_name", ""));
        // Passing through getDateFormatted turns an unparsable or pre-1941 stored birthday into an
        // empty string.
        attachUserForView.getUserRequest().setBirthday(getDateFormatted(
                SharedPreferencesUtil.getInstance().sharedPreferences.getString("birthday", ""), birthdayFormat));
        attachUserForView.getUserRequest().setEmail(SharedPreferencesUtil.getInstance().sharedPreferences.getString("email", ""));
        attachUserForView.getUserRequest().setPhoneNumber(SharedPreferencesUtil.getInstance().sharedPreferences.getString("phone", ""));
        attachUserForView.getUserRequest().setProvinceId(SharedPreferencesUtil.getInstance().sharedPreferences.getString("province_id", ""));
        attachUserForView.getUserRequest().setWardId(SharedPreferencesUtil.getInstance().sharedPreferences.getString("ward_id", ""));
        attachUserForView.getUserRequest().setAddress(SharedPreferencesUtil.getInstance().sharedPreferences.getString("address", ""));
        // Everything in this callback runs later, after the title row is already in the list.
        RetrofitClient.getRetrofit().create(IAddressService.class).getAddress().enqueue(new MyCallback<AddressResponseAPIObject>() {
            @Override
            public void onSuccess2(Call<AddressResponseAPIObject> call, Response<AddressResponseAPIObject> response) {
                // The response replaces the province list, and the name lists are cleared so a
                // reload does not append duplicates.
                provinces = (ArrayList) response.body().provins.tinhList;
                wardNames.clear();
                provinceNames.clear();

                for (Tinh tinh : provinces) {
                    provinceNames.add(tinh.name);
                    // The stored province id is a string compared case-insensitively with the
                    // numeric id: stored "12" matches province_id 12, and the form then takes that
                    // province's name and wards.
                    if (attachUserForView.getUserRequest().getProvinceId().equalsIgnoreCase(tinh.province_id + "")) {
                        attachUserForView.getUserRequest().setProvinceId(Integer.toString(tinh.province_id));
                        attachUserForView.getUserRequest().setProvince(tinh.name);
                        wards = tinh.xaList;
                        // A matched province without a ward list skips ward matching, leaving
                        // wardNames empty.
                        if (wards == null) {
                            continue;
                        }
                        // Ward names are collected only for the matched province, and the stored
                        // ward id picks the ward name the same way.
                        for (Xa xa : wards) {
                            wardNames.add(xa.name);
                            if (attachUserForView.getUserRequest().getWardId().equalsIgnoreCase(xa.ward_id + "")) {
                                attachUserForView.getUserRequest().setWardId(Integer.toString(xa.ward_id));
                                attachUserForView.getUserRequest().setWard(xa.name);
                            }
                        }
                    }
                }

                // The user form goes right after the title row, followed by the add-person row
                // when allowed.
                attachedItems.add(attachUserForView);
                if (RegisterTitleEvent.getInstance().getEvent() != null) {
                    maxAttachedUsers = RegisterTitleEvent.getInstance().getEvent().getMaxAttachedUsers();
                    // With attachedUserCount 0 and a maximum of 2 the add-person row is appended;
                    // a maximum of 0 shows no such row.
                    if (attachedUserCount < maxAttachedUsers)
                        attachedItems.add(new RegisterEventObject.AddPersonRegister());
                }

                // A full data-set refresh is posted because rows were both added and changed.
                notifyLiveEvent.setValue(new TypeNotifyDataSetChange.NotifyDataSetChange());
                loading.setValue(false);
            }

            @Override
            public void onError(Call<AddressResponseAPIObject> call, ApiObj response) {
                // On error only the loading flag is cleared; the user form and add-person row are
                // not added.
                loading.setValue(false);
            }
        });
    }

    /**
     * Parses and reformats with the same formatter, so a valid date comes back unchanged and
     * anything else becomes empty. With yyyy-MM-dd, "1990-05-12" returns "1990-05-12",
     * "1930-01-01" returns "" because its year is before 1941, and "" or "12/05/1990" throw
     * ParseException and return "".
     */
    public String getDateFormatted(String date, SimpleDateFormat formatter) {
        SimpleDateFormat dateFormat = formatter;
        Calendar cal = Calendar.getInstance();
        try {
            cal.setTime(dateFormat.parse(date));
            if (!TextUtils.isEmpty(date) && cal.get(Calendar.YEAR) >= 1941) {
                date = formatter.format(dateFormat.parse(date));
            } else {
                date = "";
            }
        } catch (ParseException e) {
            e.printStackTrace();
            date = "";
        }
        return date;
    }
}
