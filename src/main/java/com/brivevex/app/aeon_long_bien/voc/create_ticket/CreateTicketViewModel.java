/*
 * Holds the create-ticket form's state and submits it: it validates the fields, builds a
 * VocTicketBody plus multipart image parts and posts them through HomeVOCInteractor. The outcome
 * is exposed through LiveData that CreateTicketActivity observes. Guest mode, the selected mall
 * id, the language and the device token are read once, in the constructor. Each createTicket call
 * first clears newTicket and then publishes a TicketValidation; only a VALID result starts the
 * request, whose loading, error and success values are set on the main thread.
 */
package com.brivevex.app.aeon_long_bien.voc.create_ticket;

import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;

import com.brivevex.app.R;
import com.brivevex.app.aeon_long_bien.voc.home.HomeVOCInteractor;
import com.brivevex.app.aeon_long_bien.voc.home.TicketValidation;
import com.brivevex.app.common.utils.SharedPreferencesUtil;
import com.brivevex.app.common.view.LocaleManager;
import com.brivevex.app.network.lifeStyle.model.UploadedImage;
import com.brivevex.app.network.longbien.models.VocTicket;
import com.brivevex.app.network.longbien.models.VocTicketBody;
import com.brivevex.app.ui.base.mvvm.BaseViewModel;
import com.brivevex.app.ui.feature.screen_select_location.MallData;
import com.google.gson.Gson;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

import okhttp3.MultipartBody;

public class CreateTicketViewModel extends BaseViewModel {

    private static final String TAG = CreateTicketViewModel.class.getSimpleName();

    /**
     * Result of the latest validation; the activity shows one error label based on it.
     */
    public MutableLiveData<TicketValidation> ticketValidation = new MutableLiveData<>();
    /**
     * True when no "access_token" is stored; it is set once in the constructor and read by
     * validation and submit.
     */
    public MutableLiveData<Boolean> mIsGuestMode = new MutableLiveData<>();
    /**
     * Set to the created ticket on success, and to null at the start of each submit.
     */
    public MutableLiveData<VocTicket> newTicket = new MutableLiveData<>();

    private final HomeVOCInteractor homeVOCInteractor;
    /**
     * Taken from the Gson JSON stored under "selected_mall"; only its id is kept.
     */
    private final int mallSelectedId;
    private final String locale;
    /**
     * Device token from "devices_token", empty when none is stored; it is sent with every ticket.
     */
    private final String fcmToken;

    public CreateTicketViewModel() {
        mIsGuestMode.setValue(SharedPreferencesUtil.getInstance().getString("access_token", null) == null);

        String jsonMall = SharedPreferencesUtil.getInstance().getString("selected_mall", "");
        MallData mallData = new Gson().fromJson(jsonMall, MallData.class);
        mallSelectedId = mallData.id;

        locale = LocaleManager.getInstance().getLanguage();
        fcmToken = SharedPreferencesUtil.getInstance().getString("devices_token", "");

        homeVOCInteractor = new HomeVOCInteractor();
    }

    public void createTicket(String username, String phone, String email, String title, String message, ArrayList<UploadedImage> uploadedImages) {
        // Clearing first keeps an earlier ticket from being handled again as a fresh success.
        newTicket.setValue(null);

        ticketValidation.setValue(validateTicket(username, phone, title, message));
        if (ticketValidation.getValue() == TicketValidation.VALID) {
            // Signed-in users do not type a name, so the stored full_name replaces whatever the
            // field held.
            if (!mIsGuestMode.getValue())
                username = SharedPreferencesUtil.getInstance().getString("full_name", "");

            VocTicketBody vocTicketBody = new VocTicketBody();
            vocTicketBody.setEmail(email);
            vocTicketBody.setMallId(mallSelectedId);
            vocTicketBody.setMobilePhone(phone);
            vocTicketBody.setMessage(message);
            vocTicketBody.setUsername(username);
            vocTicketBody.setTitle(title);
            vocTicketBody.setFcmToken(fcmToken);

            // The first item of the list is the upload button placeholder, so it is skipped
            MultipartBody.Part[] mediaFiles = null;
            // A list of size 3 (placeholder plus two images) gives an array of length 2 holding
            // entries 1 and 2. A size of 0 or 1 leaves mediaFiles null, so the request carries no
            // images.
            if (uploadedImages != null && uploadedImages.size() > 1) {
                mediaFiles = new MultipartBody.Part[uploadedImages.size() - 1];
                for (int i = 1; i < uploadedImages.size(); i++) {
                    mediaFiles[i - 1] = uploadedImages.get(i).getFile();
                }
            }

            // The subscription joins the base class's CompositeDisposable along with the
            // ViewModel's other subscriptions.
            CompositeDisposable compositeSubscription = this.disposables;
            // Work runs on the io scheduler and results arrive on the main thread, where LiveData
            // setValue must be called. isLoading goes true on subscribe and false in doFinally,
            // after success and error alike.
            Disposable disposable = homeVOCInteractor.createNewVocTicket(vocTicketBody, mediaFiles, locale)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnSubscribe(disposable1 -> isLoading.setValue(true))
                    .doFinally(() -> isLoading.setValue(false))
                    .subscribe(
                            response -> {
                                // A null response shows the connect-server error, and a response
                                // without success or data shows the server's own message; errors
                                // thrown by the stream go to handleError.
                                if (response == null)
                                    messageError.setValue(R.string.error_connect_server);
                                else {
                                    if (response.isSuccess() && response.getData() != null) {
                                        newTicket.setValue(response.getData());
                                    } else
                                        messageError.setValue(response.getMessage());
                                }
                            },
                            throwable -> handleError(throwable));
            compositeSubscription.add(disposable);
        }
    }

    /**
     * Checks the fields in a fixed order and returns the first failure, so only one error is
     * reported. A guest with an empty name and an empty phone gets USERNAME_INVALID, while a
     * signed-in user with an empty name but filled phone, title and content gets VALID.
     */
    public TicketValidation validateTicket(String username, String phone, String title, String content) {
        TicketValidation ticketValidation;

        if (TextUtils.isEmpty(username) && mIsGuestMode.getValue())
            ticketValidation = TicketValidation.USERNAME_INVALID;
        else if (TextUtils.isEmpty(phone))
            ticketValidation = TicketValidation.PHONE_INVALID;
        else if (TextUtils.isEmpty(title))
            ticketValidation = TicketValidation.TITLE_INVALID;
        else if (TextUtils.isEmpty(content))
            ticketValidation = TicketValidation.MESSAGE_INVALID;
        else
            ticketValidation = TicketValidation.VALID;

        return ticketValidation;
    }

}
