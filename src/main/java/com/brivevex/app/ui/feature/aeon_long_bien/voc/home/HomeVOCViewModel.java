/*
 * Supplies HomeVOCActivity with paged VOC tickets. The constructor reads the saved locale and
 * device token from shared preferences. loadTickets either requests a Firebase token when none is
 * stored, or fetches the next page of 15 on an IO thread. It then hands the request's start,
 * result and error to TicketPageConsumer on the main thread.
 */
package com.brivevex.app.ui.feature.aeon_long_bien.voc.home;

import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;

import com.brivevex.app.common.utils.SharedPreferencesUtil;
import com.brivevex.app.common.view.LocaleManager;
import com.brivevex.app.network.longbien.models.VocTicket;
import com.brivevex.app.ui.base.mvvm.BaseViewModel;
import com.brivevex.app.ui.feature.screen_select_location.model.MallData;
import com.google.firebase.messaging.FirebaseMessaging;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

import app.account.devicetoken.GsonHelper;
import observers.TicketPageConsumer;

public class HomeVOCViewModel extends BaseViewModel {

    public final HomeVOCInteractor interactor;

    public final MutableLiveData<ArrayList<VocTicket>> tickets = new MutableLiveData<>();

    public final MutableLiveData<Boolean> loading2 = new MutableLiveData<>(false);
    /**
     * This has no value at first, and HomeVOCActivity ignores ticket lists until it does; 1 means
     * one ticket was inserted at the top.
     */
    public final MutableLiveData<Integer> insertMode = new MutableLiveData<>();

    public final String locale;
    /**
     * HomeVOCActivity's new-ticket receiver inserts into this list before re-emitting it through
     * tickets.
     */
    public final ArrayList<VocTicket> ticketList;

    public String devicesToken;
    /**
     * currentPage counts the pages already requested, so the first load asks for page 1. maxPage
     * starts at 1, so later loads send nothing until maxPage is raised.
     */
    public int currentPage = 0;
    public int maxPage = 1;

    public HomeVOCViewModel() {
        MutableLiveData<Boolean> isLogged = new MutableLiveData<>();
        isLogged.setValue(SharedPreferencesUtil.getInstance().preferences.getString("access_token", null) == null);

        MallData mallData = GsonHelper.fromJson(MallData.class, SharedPreferencesUtil.getInstance().preferences.getString("selected_mall", ""));
        int mallId = mallData.id;

        locale = LocaleManager.getInstance().getSavedLanguage();

        devicesToken = SharedPreferencesUtil.getInstance().preferences.getString("devices_token", "");

        interactor = new HomeVOCInteractor();
        ticketList = new ArrayList<>();
    }

    /**
     * Api load VOC tickets
     */
    public void loadTickets() {
        // 1. If has no devices_token, request it from Firebase first
        if (TextUtils.isEmpty(devicesToken)
                && TextUtils.isEmpty(devicesToken = SharedPreferencesUtil.getInstance().preferences.getString("devices_token", ""))) {
            // This is reached only when both the field and the stored value are empty. The
            // assignment in the condition above refreshes the field, so a token saved since
            // construction skips Firebase. This path requests no page and leaves currentPage
            // unchanged.
            if (TextUtils.isEmpty(SharedPreferencesUtil.getInstance().preferences.getString("devices_token", ""))) {
                FirebaseMessaging.getInstance()
                        .getToken()
                        .addOnSuccessListener(new VocTokenListener(this));
            }
        } else {
            // 2. load VOC tickets
            currentPage++;

            // currentPage is increased before the check. With maxPage 3, the fourth and later
            // calls send nothing and step it back.
            if (currentPage <= maxPage) {
                // A final copy lets doFinally know which request ended: page 1 clears loading, and
                // later pages clear loading2.
                final int page = currentPage;
                Disposable disposable = interactor.apiManager.api.getVocTickets(page, 15, devicesToken, locale)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnSubscribe(new TicketPageConsumer(this, 0))
                        .doFinally(() -> { if (page == 1) loading.setValue(Boolean.FALSE); else loading2.setValue(Boolean.FALSE); })
                        .subscribe(
                                new TicketPageConsumer(this, 1),
                                new TicketPageConsumer(this, 2)
                        );

                disposables.add(disposable);
            } else {
                currentPage--;
            }
        }
    }
}
