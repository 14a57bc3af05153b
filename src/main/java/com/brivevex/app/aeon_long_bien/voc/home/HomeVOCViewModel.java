/*
 * Keeps the ticket list state for the home screen and loads it one page at a time. getListTickets
 * needs a device token first: it reads the stored token, or asks Firebase for one and retries once
 * it arrives. Pages go into ticketStore, which is published through tickets. Each publish follows
 * a typeChange value so the observer knows whether rows were appended or one was prepended. Paging
 * uses currentPage and totalPage, and every failure steps the counter back so the same page is
 * requested again next time.
 */
package com.brivevex.app.aeon_long_bien.voc.home;

import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;

import com.brivevex.app.R;
import com.brivevex.app.common.utils.SharedPreferencesUtil;
import com.brivevex.app.common.view.LocaleManager;
import com.brivevex.app.network.longbien.models.VocTicket;
import com.brivevex.app.ui.base.mvvm.BaseViewModel;
import com.brivevex.app.ui.feature.screen_select_location.MallData;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.gson.Gson;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

public class HomeVOCViewModel extends BaseViewModel {
    public static final String TAG = "HomeVOCViewModel";

    /**
     * Values of typeChange: a single ticket placed at index 0, or a page appended at the end.
     */
    public static final int TYPE_ADD_NEW_TICKET = 1;
    public static final int TYPE_LOAD_MORE_TICKETS = 2;

    public MutableLiveData<Boolean> mIsGuestMode = new MutableLiveData<>();
    public MutableLiveData<Boolean> createTicketSuccess = new MutableLiveData<>(false);
    public MutableLiveData<ArrayList<VocTicket>> tickets = new MutableLiveData<>();
    public MutableLiveData<TicketValidation> ticketValidation = new MutableLiveData<>();
    public MutableLiveData<Boolean> isLoadingEvents = new MutableLiveData<>(false);
    public MutableLiveData<Integer> typeChange = new MutableLiveData<>();

    /**
     * currentPage is the last page requested; 0 means none yet. totalPage starts at 1 so the first
     * request passes, then takes the server's last page.
     */
    private int currentPage = 0;
    private int totalPage = 1;
    private String fcmToken;
    private final int mallSelectedId;
    private final String locale;
    private final HomeVOCInteractor homeVOCInteractor;
    /**
     * The one growing list of all loaded tickets, published by reference each time it changes.
     */
    private final ArrayList<VocTicket> ticketStore;

    public HomeVOCViewModel() {
        // Guest mode means no access token is stored.
        mIsGuestMode.setValue(SharedPreferencesUtil.getInstance().getString("access_token", null) == null);

        String json = SharedPreferencesUtil.getInstance().getString("selected_mall", "");
        MallData mallData = new Gson().fromJson(json, MallData.class);
        mallSelectedId = mallData.id;

        locale = LocaleManager.getInstance().getLanguage();
        fcmToken = SharedPreferencesUtil.getInstance().getString("devices_token", "");

        homeVOCInteractor = new HomeVOCInteractor();
        ticketStore = new ArrayList<>();
    }

    private void handleLoadingState(int currentPage, boolean isLoading) {
        // Page 1 drives the base isLoading state. Later pages drive isLoadingEvents, which the
        // activity shows as its own progress view.
        if (currentPage == 1) {
            this.isLoading.setValue(isLoading);
        } else {
            isLoadingEvents.setValue(isLoading);
        }
    }

    private void checkFCMToken() {
        String token = SharedPreferencesUtil.getInstance().getString("devices_token", "");
        // A Firebase token is fetched only when none is stored. On success it is saved, and the
        // load is started again from the top.
        if (TextUtils.isEmpty(token)) {
            FirebaseInstanceId.getInstance().getInstanceId().addOnSuccessListener(instanceIdResult -> {
                String newToken = instanceIdResult.getToken();
                SharedPreferencesUtil.getInstance().put("devices_token", newToken);
                fcmToken = newToken;
                getListTickets();
            });
        }
    }

    public void getListTickets() {
        // No request goes out without a token. If none is stored either, the load waits for
        // checkFCMToken's callback to call this method again.
        if (TextUtils.isEmpty(fcmToken)) {
            fcmToken = SharedPreferencesUtil.getInstance().getString("devices_token", "");
            if (TextUtils.isEmpty(fcmToken)) {
                checkFCMToken();
                return;
            }
        }

        // The counter advances before the bound check and is stepped back when it passes
        // totalPage.
        ++currentPage;
        // Example: with currentPage 3 and totalPage 3, the counter becomes 4, exceeds the bound,
        // returns to 3, and no request is made.
        if (currentPage > totalPage) {
            --currentPage;
            return;
        }
        // The page is fixed per request, so the callbacks roll back to page - 1 for this request
        // alone.
        final int page = currentPage;

        // The request runs on the io scheduler and its results arrive on the main thread. The
        // loading state is set on subscribe and cleared when the stream ends, whatever the
        // outcome.
        Disposable disposable = homeVOCInteractor
                .getListTickets(page, fcmToken, locale)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable1 -> handleLoadingState(page, true))
                .doFinally(() -> handleLoadingState(page, false))
                .subscribe(response -> {
                    if (response == null) {
                        currentPage = page - 1;
                        messageError.setValue(R.string.error_connect_server);
                    } else {
                        // A failed response or missing data shows the server message. The page
                        // counter is stepped back in that case.
                        if (response.isSuccess() && response.getData() != null) {
                            // The server's last page becomes the bound for later requests.
                            totalPage = response.getData().getLastPage();
                            handleTicketsResponse(response.getData().getDataArray());
                        } else {
                            currentPage = page - 1;
                            messageError.setValue(response.getMessage());
                        }
                    }
                }, throwable -> {
                    // Stepping back lets the next scroll ask for the same page again.
                    currentPage = page - 1;
                    handleError(throwable);
                });
        compositeDisposable.add(disposable);
    }

    private void handleTicketsResponse(final ArrayList<VocTicket> vocTickets) {
        typeChange.setValue(TYPE_LOAD_MORE_TICKETS);
        ticketStore.addAll(vocTickets);
        // The same list instance is published each time, which is why the adapter takes its own
        // copy.
        tickets.setValue(ticketStore);
    }

    public void addNewTicket(VocTicket vocTicket) {
        typeChange.setValue(TYPE_ADD_NEW_TICKET);
        // The new ticket goes to index 0, matching the notifyItemInserted(0) the adapter sends for
        // this type.
        ticketStore.add(0, vocTicket);
        tickets.setValue(ticketStore);
    }
}
