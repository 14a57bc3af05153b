/*
 * Shows one event fetched by its numeric id. The static starters put the id, and optionally an
 * initial bookmark flag, into the Intent. onCreate reads them, sets up the toolbar, share and
 * bookmark buttons, and starts getDetail, which loads the event asynchronously. When that load
 * succeeds, it fills the title, dates, HTML body and directions button, then sends a view_article
 * tracking event. mEventDetailObj stays null until that success, and mallID, read from the stored
 * selected mall in onCreate, is used again once the page has finished loading to decide on the
 * Facebook share button. Bookmark taps go through saveOrUnSaveEvent, which needs an access token
 * in shared preferences.
 */
package com.brivevex.app.ui.feature.eventDetail;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.brivevex.app.R;
import com.brivevex.app.common.utils.FenvalorManager;
import com.brivevex.app.common.utils.DateTimeUtil;
import com.brivevex.app.common.utils.DialogUtils;
import com.brivevex.app.common.utils.GAManager;
import com.brivevex.app.common.utils.MallConfigs;
import com.brivevex.app.common.utils.MallEvents;
import com.brivevex.app.common.utils.SharedPreferencesUtil;
import com.brivevex.app.common.utils.StringUtils;
import com.brivevex.app.network.base.MyCallback;
import com.brivevex.app.network.base.RetrofitClient;
import com.brivevex.app.network.base.RetrofitClientWP;
import com.brivevex.app.network.model.ApiErrorObj;
import com.brivevex.app.network.model.ApiObj;
import com.brivevex.app.ui.base.BaseActivity;
import com.brivevex.app.ui.event.object.BookmarkResponObject;
import com.brivevex.app.ui.event.object.EventParam;
import com.brivevex.app.ui.event.service.BookmarkService;
import com.brivevex.app.ui.feature.s0200_create_account.DialogMemberShip;
import com.brivevex.app.ui.feature.screen_notification.view.Noti_EventsFragment;
import com.brivevex.app.ui.feature.screen_notification.view.NotificationActivity;
import com.brivevex.app.ui.feature.screen_select_location.model.MallData;
import com.brivevex.app.ui.feature.tabhome.HomeActivity;
import com.brivevex.app.ui.feature.tabhome.s0201_home.view.events.object.EventDetailObj;
import com.brivevex.app.ui.feature.tabhome.s0201_home.view.events.object.EventDetailResponseObj;
import com.brivevex.app.ui.feature.tabhome.s0201_home.view.events.service.IEventService;
import com.brivevex.app.ui.feature.treegame.services.NotiGamePresenter;
import com.fenvalor.FenvalorSdk;
import com.fenvalor.FenvalorTrackEvent;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.share.model.ShareLinkContent;
import com.facebook.share.widget.ShareButton;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Locale;

import app.dimens.DimenIds;
import app.ui.listeners.KycDialogClickRouter;
import retrofit2.Call;
import retrofit2.Response;


public class EventDetailActivity extends BaseActivity {
    /**
     * Intent extra key for the event id. A missing extra reads as 0 in onCreate.
     */
    public static final String PARAM_EVENT_DETAIL_ID = "PARAM_EVENT_DETAIL_ID";
    /**
     * Intent extra key for the initial bookmark state. It is only passed by the three-argument
     * starter and defaults to false.
     */
    public static final String PARAM_EVENT_IS_BOOK_MARK = "PARAM_EVENT_IS_BOOK_MARK";
    /**
     * Only chooses the first bookmark icon in checkHiddenAndShowBookmark. After a toggle, the icon
     * follows the server reply and this field is not changed.
     */
    public boolean mIsBookmark = false;
    TextView mTvEventTitle;
    WebView mWvContent;
    ImageView mIvDate;
    TextView mTvEventDate;
    ImageButton ibBack;
    ConstraintLayout mCLayout;
    Button btGetDirection;
    ImageButton imbBookmark;
    ImageButton btnShareEvent;
    ShareButton btShare;
    /**
     * Id of the mall stored under selected_mall, read once in onCreate. It stays 0 when nothing is
     * stored, which hides the Facebook share button.
     */
    private int mallID;
    /**
     * Null until the detail request succeeds. The directions listener and the page-finished
     * callback read it, and both are only attached after it is set.
     */
    EventDetailObj mEventDetailObj;
    /**
     * Sends the first location code to the home map. The listener is only attached when the
     * location list is non-null and non-empty, so get(0) always has an element.
     */
    private final View.OnClickListener mListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {

            HomeActivity.requestMapToHome(EventDetailActivity.this, "", mEventDetailObj.getLocationCode().get(0));

        }
    };
    /**
     * Id of the event shown, used both for the detail request and for the bookmark request.
     */
    private int mEventId;
    /**
     * Created in onPageFinished when the Facebook share button is enabled. It stays null
     * otherwise, which is why onActivityResult checks it.
     */
    private CallbackManager mCallbackManager;

    private NotiGamePresenter notiGamePresenter;

    /**
     * Opens the screen for an event with no bookmark flag, so the icon starts as not saved.
     */
    public static void startEventDetailActivity(Context context, int eventId) {
        Intent intent = new Intent(context, EventDetailActivity.class);
        intent.putExtra(PARAM_EVENT_DETAIL_ID, eventId);
        context.startActivity(intent);
    }

    /**
     * Same as the two-argument starter, but also passes whether the event is already bookmarked,
     * which sets the first icon.
     */
    public static void startEventDetailActivity(Context context, int eventId, boolean booleanExtra) {
        Intent intent = new Intent(context, EventDetailActivity.class);
        intent.putExtra(PARAM_EVENT_DETAIL_ID, eventId);
        intent.putExtra(PARAM_EVENT_IS_BOOK_MARK, booleanExtra);
        context.startActivity(intent);
    }

    /**
     * Plays the pop animations on every close, pairing with the enter animations set in onCreate.
     */
    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(R.anim.h_fragment_pop_enter, R.anim.h_fragment_pop_exit);
    }

    @Override
    public int getContentView() {
        return R.layout.activity_event_detail;
    }

    /**
     * Forwards activity results to the Facebook callback manager, so a share flow started from
     * btShare can deliver its result to the callback registered on it.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (mCallbackManager != null) {
            mCallbackManager.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * When the screen was opened from the notification events list, going back returns there
     * instead of following the normal back stack.
     */
    @Override
    public void onBackPressed() {

        if (Noti_EventsFragment.isFromNoti_Event) {
            // The static flag is cleared before navigating, so a later back press that did not
            // come from that list takes the default path.
            Noti_EventsFragment.isFromNoti_Event = false;
            Intent intent = new Intent(this, NotificationActivity.class);
            // REORDER_TO_FRONT brings an existing NotificationActivity forward instead of stacking
            // a new copy, and finish then removes this screen.
            intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
            startActivity(intent);
            finish();
        } else {
            super.onBackPressed();
        }


    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Enter animations, matched by the pop animations in finish.
        overridePendingTransition(R.anim.h_fragment_enter, R.anim.h_fragment_exit);

        // The views must be bound before initToolbar and the listeners below, because they touch
        // btnShareEvent, imbBookmark and btShare.
        mTvEventTitle = findViewById(R.id.tvEventTitle);
        mIvDate = findViewById(R.id.ivDate);
        mTvEventDate = findViewById(R.id.tvEventDate);
        mWvContent = findViewById(R.id.wvContent);
        ibBack = findViewById(R.id.toolbar_back);
        mCLayout = findViewById(R.id.c_layout);
        btGetDirection = findViewById(R.id.btnGetDirections);
        imbBookmark = findViewById(R.id.imbBookmark);
        btnShareEvent = findViewById(R.id.imbShare);
        btShare = findViewById(R.id.shareButton);
//      load data
        mEventId = getIntent().getIntExtra(PARAM_EVENT_DETAIL_ID, 0);
        mIsBookmark = getIntent().getBooleanExtra(PARAM_EVENT_IS_BOOK_MARK, false);
        // mIsBookmark is read just above because initToolbar, through checkHiddenAndShowBookmark,
        // uses it to choose the first icon.
        initToolbar();
        // The request is asynchronous, so the view is still empty when onCreate returns. The
        // fields are filled in the callback.
        getDetail();
        GAManager gaManager = new GAManager(getApplication());
        gaManager.trackEvent(MallEvents.eventScreenEvents);
        // Opens the system share chooser with a plain-text URL that ends in the event id. The
        // button is only visible for mall id 20 (see initToolbar).
        btnShareEvent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent sendIntent = new Intent();
                sendIntent.setAction(Intent.ACTION_SEND);
                String url = "https://api.shop.example/sharing/event/" + mEventId;
                sendIntent.setType("text/plain");
                sendIntent.putExtra(Intent.EXTRA_TEXT, url);
                startActivity(Intent.createChooser(sendIntent, "Share"));
            }
        });
        notiGamePresenter = new NotiGamePresenter(null);

        // Reads the stored mall as JSON. With no stored value, Gson parses the empty default to
        // null, which the else branch handles by hiding the Facebook button.
        MallData storedObj = new Gson().fromJson(
                SharedPreferencesUtil.getInstance().preferences.getString("selected_mall", ""),
                MallData.class);

        if (storedObj != null) {
            mallID = storedObj.id;
            // For mall id 6 with a login token, the Facebook button is made INVISIBLE, so it keeps
            // its layout space, until onPageFinished shows it. In every other case it is GONE.
            if (((mallID == 6)) && SharedPreferencesUtil.getInstance().preferences.getString("access_token", null) != null) {
                btShare.setVisibility(View.INVISIBLE);
            } else {
                btShare.setVisibility(View.GONE);
            }
        } else {
            btShare.setVisibility(View.GONE);
        }
    }

    /**
     * Wires the back button to the same onBackPressed logic as the system back key, sets a
     * non-bold title, and shows the share and bookmark buttons only for mall id 20.
     */
    private void initToolbar() {
        ibBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventDetailActivity.this.onBackPressed();
            }
        });
        setTitle(EventDetailActivity.this.getString(R.string.tab_event_detail));
        setTitleBold(false);
        showToolbar();
        btnShareEvent.setVisibility(MallConfigs.getInstance().getMallId() == 20 ? View.VISIBLE : View.GONE);
        checkHiddenAndShowBookmark();
    }

    /**
     * Only mall id 20 gets a bookmark button. Its icon reflects the intent flag and a tap calls
     * saveOrUnSaveEvent. For any other mall the button is GONE and gets no listener.
     */
    private void checkHiddenAndShowBookmark() {
        if (MallConfigs.getInstance().getMallId() == 20) {
            imbBookmark.setVisibility(View.VISIBLE);
            if (mIsBookmark) {
                imbBookmark.setImageResource(R.drawable.save_bookmark);
            } else {
                imbBookmark.setImageResource(R.drawable.not_save_bookmark);
            }
            imbBookmark.setOnClickListener(v -> saveOrUnSaveEvent());
        } else {
            imbBookmark.setVisibility(View.GONE);
        }
    }

    /**
     * Shows the progress dialog, then requests the event detail through the RetrofitClientWP
     * client. Each callback first hides the progress before updating the UI.
     */
    private void getDetail() {
        DialogUtils.showProgress(EventDetailActivity.this, true);
        RetrofitClientWP.getRetrofit()
                .create(IEventService.class)
                .getEventDetail(mEventId)
                .enqueue(new MyCallback<EventDetailResponseObj>() {
                    @Override
                    public void onError(Call<EventDetailResponseObj> call, ApiObj obj) {
                        obj.toString();
                        DialogUtils.showProgress(EventDetailActivity.this, false);

                        // An error dialog appears only for an ApiErrorObj and only when no other
                        // dialog is already on screen. Status -2 gets the no-internet title and
                        // router 19; any other status gets the error title and router 20.
                        if (obj instanceof ApiErrorObj && !DialogUtils.isDialogShowing()) {
                            final ApiErrorObj apiErrorObj = (ApiErrorObj) obj;
                            if (apiErrorObj.getStatus() == -2) {
                                DialogUtils.showDialogWithTitle(
                                        EventDetailActivity.this,
                                        getString(R.string.no_internet),
                                        apiErrorObj.getMessage(),
                                        getString(R.string.dialog_ok),
                                        new KycDialogClickRouter(19)
                                );
                            } else {
                                DialogUtils.showDialogWithTitle(
                                        EventDetailActivity.this,
                                        getString(R.string.dialog_title_error),
                                        apiErrorObj.getMessage(),
                                        getString(R.string.dialog_ok),
                                        new KycDialogClickRouter(20)
                                );
                            }
                        }
                    }

                    @Override
                    public void onSuccess2(Call<EventDetailResponseObj> call, Response<EventDetailResponseObj> response) {
                        DialogUtils.showProgress(EventDetailActivity.this, false);
                        // The response body is used without a null check here, unlike the bookmark
                        // callback below.
                        mEventDetailObj = response.body().getData();
                        mTvEventTitle.setText(mEventDetailObj.getTitle());
                        mIvDate.setVisibility(View.VISIBLE);
                        // The dates are reformatted from yyyy-MM-dd. A null or empty end date
                        // shows the start date alone; otherwise the text is the start date, a
                        // spaced dash, and the end date.
                        if (StringUtils.isNullOrEmpty(mEventDetailObj.end_date)) {
                            mTvEventDate.setText(DateTimeUtil.reformatToSlashDate(mEventDetailObj.start_date, "yyyy-MM-dd"));
                        } else {
                            String tempDateStart = DateTimeUtil.reformatToSlashDate(mEventDetailObj.start_date, "yyyy-MM-dd");
                            String tempDateEnd = DateTimeUtil.reformatToSlashDate(mEventDetailObj.end_date, "yyyy-MM-dd");
                            mTvEventDate.setText(tempDateStart + " - " + tempDateEnd);
                        }
                        // The wide viewport together with overview mode scales the page to the
                        // screen width. JavaScript, DOM storage and database are enabled for
                        // scripts inside the event content, and media may start without a user
                        // tap.
                        mWvContent.getSettings().setLoadWithOverviewMode(true);
                        mWvContent.getSettings().setUseWideViewPort(true);
                        mWvContent.getSettings().setJavaScriptEnabled(true);
                        mWvContent.getSettings().setDomStorageEnabled(true);
                        mWvContent.getSettings().setDatabaseEnabled(true);
                        mWvContent.getSettings().setLoadWithOverviewMode(true);
                        mWvContent.getSettings().setMediaPlaybackRequiresUserGesture(false);
                        mWvContent.setWebChromeClient(new WebChromeClient());
                        String header = StringUtils.toHtmlBody(mEventDetailObj.getContent());
                        String mallName = getApplicationContext().getPackageName();
                        String srcWebView = "https://" + mallName;
                        mWvContent.loadDataWithBaseURL(srcWebView, header, "text/html", "UTF-8", "");
                        // Set after the load call but still on the main thread, so it is in place
                        // before the page finishes. mallID and the token are checked again at
                        // finish time, because the user may have logged in or out since onCreate.
                        mWvContent.setWebViewClient(new WebViewClient() {
                            @Override
                            public void onPageFinished(WebView view, String url) {
                                super.onPageFinished(view, url);
                                if ((mallID == 6)
                                        && SharedPreferencesUtil.getInstance().preferences.getString("access_token", null) != null) {
                                    btShare.setVisibility(View.VISIBLE);
                                    btShare.bringToFront();
                                    // The callback manager is created only here, when the share
                                    // button is enabled. That is what makes onActivityResult
                                    // forward results.
                                    mCallbackManager = CallbackManager.Factory.create();

                                    // The Facebook share content is the event link. The
                                    // empty-string concatenation turns a null link into text
                                    // before parsing.
                                    ShareLinkContent shareLinkContent = new ShareLinkContent.Builder()
                                            .setContentUrl(Uri.parse("" + mEventDetailObj.getLinkurl()))
                                            .build();

                                    btShare.setShareContent(shareLinkContent);
                                    // The registered callbacks do nothing, so share success,
                                    // cancel and error leave the screen unchanged.
                                    btShare.registerCallback(mCallbackManager, new FacebookCallback() {
                                        @Override
                                        public void onSuccess(Object o) {
                                        }

                                        @Override
                                        public void onCancel() {

                                        }

                                        @Override
                                        public void onError(FacebookException error) {

                                        }
                                    });
                                } else {
                                    btShare.setVisibility(View.GONE);
                                }

                            }
                        });
                        // Directions are offered only when the event has at least one location
                        // code and the mall id is neither 22 nor 21. The bottom padding keeps the
                        // content from being covered by the button.
                        int mallId = MallConfigs.getInstance().getMallId();
                        if (mEventDetailObj.getLocationCode() != null
                                && !mEventDetailObj.getLocationCode().isEmpty()
                                && mallId != 22
                                && mallId != 21) {
                            btGetDirection.setVisibility(View.VISIBLE);
                            btGetDirection.setOnClickListener(mListener);
                            mCLayout.setPadding(0, 0, 0, (int) getResources().getDimension(DimenIds._72sdp));
                        } else {
                            btGetDirection.setVisibility(View.GONE);
                        }

                        // track the article view with Fenvalor
                        EventDetailObj eventDetailObj = mEventDetailObj;
                        // Builds one article item from the event id (an empty string when the id
                        // is null), the title, the fixed category "General Events" and the
                        // creation time. It then adds the start and end dates to that item.
                        FenvalorSdk fenvalorSdk = FenvalorSdk.getInstance();
                        Bundle articleItem = FenvalorManager.getArticleProperties(
                                eventDetailObj.getId() != null ? String.valueOf(eventDetailObj.getId()) : "",
                                eventDetailObj.getTitle(),
                                "General Events",
                                eventDetailObj.getCreatedAt());
                        articleItem.putString("start_date", eventDetailObj.start_date);
                        articleItem.putString("end_date", eventDetailObj.end_date);
                        // The tracker takes a list of items even for a single article, so the one
                        // bundle is wrapped in a list. Mall and common properties go into separate
                        // bundles.
                        ArrayList<Bundle> items = new ArrayList<>();
                        items.add(articleItem);
                        Bundle objectProperties = FenvalorManager.getMallObject();
                        Bundle eventProperties = FenvalorManager.getCommonProperties();
                        // The view_article event is sent once for each successful detail load,
                        // after the UI has been filled.
                        FenvalorTrackEvent trackEvent = new FenvalorTrackEvent("view_article");
                        trackEvent.setItems(items);
                        trackEvent.setObjectProperties(objectProperties);
                        trackEvent.setEventProperties(eventProperties);
                        trackEvent.setPropsId("YOUR_FENVALOR_PROPS_ID");
                        fenvalorSdk.track(trackEvent);
                        Log.e("xxxevent", response.toString());
                    }
                });


    }

    /**
     * method call api save or unsave event
     */
    private void saveOrUnSaveEvent() {

        // Without an access token no request is sent. The membership dialog opens instead, with
        // this activity as its confirm listener.
        if (SharedPreferencesUtil.getInstance().preferences.getString("access_token", null) == null) {

            DialogMemberShip dialogMemberShip = new DialogMemberShip(this);
            dialogMemberShip.confirmListener = this;
            dialogMemberShip.show();
        } else {
            // call api create or remove bookmark here;
            String langCode;
            // The request language is lang_code when present. Otherwise it is language_key, and if
            // neither is stored, the device locale language.
            if (SharedPreferencesUtil.getInstance().preferences.getString("lang_code", null) != null) {
                langCode = SharedPreferencesUtil.getInstance().preferences.getString("lang_code", null);

            } else {
                langCode = SharedPreferencesUtil.getInstance().preferences.getString("language_key", Locale.getDefault().getLanguage());
            }


            DialogUtils.showProgress(this, true);

            // The same request serves both save and unsave. The screen does not decide which one
            // happens; the bookmark value in the reply does.
            RetrofitClient.getRetrofit()
                    .create(BookmarkService.class)
                    .updateBookmark(new EventParam(mEventId, langCode))
                    .enqueue(new MyCallback<BookmarkResponObject>() {
                        @Override
                        public void onError(Call<BookmarkResponObject> call, ApiObj obj) {
                            DialogUtils.showProgress(EventDetailActivity.this, false);
                            // Same error handling as the detail load, with routers 17 for no
                            // internet and 18 for other errors, and nothing shown if another
                            // dialog is already open.
                            if (obj instanceof ApiErrorObj && !DialogUtils.isDialogShowing()) {
                                final ApiErrorObj data = (ApiErrorObj) obj;
                                if (data.getStatus() == -2) {
                                    DialogUtils.showDialogWithTitle(
                                            EventDetailActivity.this,
                                            getString(R.string.no_internet),
                                            data.getMessage(),
                                            getString(R.string.dialog_ok),
                                            new KycDialogClickRouter(17)
                                    );
                                } else {
                                    DialogUtils.showDialogWithTitle(
                                            EventDetailActivity.this,
                                            getString(R.string.dialog_title_error),
                                            data.getMessage(),
                                            getString(R.string.dialog_ok),
                                            new KycDialogClickRouter(18)
                                    );
                                }
                            }

                        }


                        @Override
                        public void onSuccess2(Call<BookmarkResponObject> call, Response<BookmarkResponObject> response) {
                            DialogUtils.showProgress(EventDetailActivity.this, false);
                            // A missing body or missing data leaves the icon unchanged. 1 shows
                            // the saved icon with a toast, 0 shows the unsaved icon with a toast,
                            // and any other value changes nothing.
                            if (response.body() != null && response.body().getData() != null) {
                                int bookmark = response.body().getData().getBookmark();
                                if (bookmark == 1) {// saved event
                                    imbBookmark.setImageResource(R.drawable.save_bookmark);
                                    Toast.makeText(EventDetailActivity.this, getString(R.string.saveBookmark), Toast.LENGTH_SHORT).show();
                                } else if (bookmark == 0) { //unsave event
                                    imbBookmark.setImageResource(R.drawable.not_save_bookmark);
                                    Toast.makeText(EventDetailActivity.this, getString(R.string.noSaveBookmark), Toast.LENGTH_SHORT).show();
                                }
                            }

                        }
                    });
        }

    }
}
