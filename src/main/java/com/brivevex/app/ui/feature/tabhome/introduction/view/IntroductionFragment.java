/*
 * Full-screen dialog that fetches a store's popup introductions, pages through them and routes a
 * tapped entry to a listener by its type. On view creation it wires a presenter to itself and the
 * Retrofit service, then loads entries for the domain stored under mall_url, and results come back
 * through onSuccess or onFailed. A non-empty list fills the pager and reveals the checkbox, while
 * an empty list or an error closes the dialog. Tapping outside, the close icon or an image also
 * dismisses it.
 */
package com.brivevex.app.ui.feature.tabhome.introduction.view;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.viewpager.widget.ViewPager;

import com.brivevex.app.R;
import com.brivevex.app.common.utils.DialogUtils;
import com.brivevex.app.common.utils.SharedPreferencesUtil;
import com.brivevex.app.network.base.RetrofitClient;
import com.brivevex.app.network.model.ApiErrorObj;
import com.brivevex.app.ui.feature.tabhome.introduction.object.IntroductionObj;
import com.brivevex.app.ui.feature.tabhome.introduction.presenter.IIntroductionPresenter;
import com.brivevex.app.ui.feature.tabhome.introduction.presenter.IntroductionPresenter;
import com.brivevex.app.ui.feature.tabhome.introduction.service.IIntroductionService;
import com.google.android.material.tabs.TabLayout;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;

public class IntroductionFragment extends DialogFragment
        implements View.OnClickListener,
        IIntroductionPresenter.View,
        OnIntroClickListener.Click {
    /**
     * Captured once when the fragment is built, so saveNotShowDay stores that day rather than the
     * day the box is ticked.
     */
    private final Calendar calendar = Calendar.getInstance();
    private final SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd-MM-yyyy");
    private IntroductionPresenter mIntroductionPresenter;
    FrameLayout flOutSide;
    ViewPager vpSlider;
    TabLayout tlIndicator;
    CheckBox cbDoNotShowNext7Day;
    private OnItemIntroClick mOnItemIntroClick;

    /**
     * Without this listener, as with the no-argument constructor, an image tap only closes the
     * dialog.
     */
    public IntroductionFragment(OnItemIntroClick mOnItemIntroClick) {
        this.mOnItemIntroClick = mOnItemIntroClick;
    }

    public IntroductionFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NORMAL, R.style.FullScreenDialogStyle);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_introduction, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView(view);
        getDialog().getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        // View and service are filled in before the load request is issued, so the presenter is
        // fully wired when it starts.
        IntroductionPresenter presenter = new IntroductionPresenter();
        presenter.view = this;
        presenter.service = RetrofitClient.getRetrofit().create(IIntroductionService.class);
        mIntroductionPresenter = presenter;
        flOutSide.setOnClickListener(this);
        String mallDomain = SharedPreferencesUtil.getInstance().preferences.getString("mall_url", "");
        mIntroductionPresenter.loadIntroduction(mallDomain);
        // Hidden but still taking layout space until onSuccess has entries to show.
        cbDoNotShowNext7Day.setVisibility(View.INVISIBLE);
        cbDoNotShowNext7Day.setOnCheckedChangeListener(this::saveNotShowDay);
    }

    private void initView(View v) {
        flOutSide = v.findViewById(R.id.flOutSide);
        vpSlider = v.findViewById(R.id.vpSlider);
        tlIndicator = v.findViewById(R.id.tlIndicator);
        cbDoNotShowNext7Day = v.findViewById(R.id.cbDoNotShowNext7Day);
    }

    // Stores today's date while checked, clears it when unchecked
    private void saveNotShowDay(CompoundButton buttonView, boolean isChecked) {
        // The date is formatted as day-month-year with dashes from the captured calendar;
        // unchecking writes an empty string rather than removing the key.
        String date = simpleDateFormat.format(calendar.getTime());
        if (isChecked) {
            SharedPreferencesUtil.getInstance().putString("DAY_CHECK_NOT_SHOW_INTRO", date);
        } else {
            SharedPreferencesUtil.getInstance().putString("DAY_CHECK_NOT_SHOW_INTRO", "");
        }
    }

    @Override
    public void onSuccess(@NonNull List<IntroductionObj> list) {
        // Skips all work if the fragment was detached before the response arrived, since its views
        // and activity may be gone.
        if (isAdded()) {
            if (null != list && list.size() > 0) {
                initItemSlider(list);
                cbDoNotShowNext7Day.setVisibility(View.VISIBLE);
            } else {
                // With nothing to show the dialog closes; dismissAllowingStateLoss avoids a crash
                // if state has already been saved.
                dismissAllowingStateLoss();
            }
        }
    }

    public void initItemSlider(@NonNull List<IntroductionObj> list) {
        IntroductionAdapter mIntroductionAdapter =
                new IntroductionAdapter(list,
                        getActivity(),
                        this);
        vpSlider.setAdapter(mIntroductionAdapter);
        // Passing true lets the indicator follow the adapter's page count when it changes.
        tlIndicator.setupWithViewPager(vpSlider, true);
        DialogUtils.showProgress(getActivity(), false);
    }

    @Override
    public void onFailed(Object response) {
        DialogUtils.showProgress(getActivity(), false);
        if (isAdded()) {
            if (response instanceof ApiErrorObj) {
                // Shows an error only if no other dialog is up, so repeated failures do not stack
                // dialogs; a response of any other type is dropped without a message.
                if (!DialogUtils.isDialogShowing()) {
                    ApiErrorObj apiErrorObj = (ApiErrorObj) response;
                    // Status -2 gets the no-internet title and every other status the generic
                    // error title, both with the server's message.
                    if (apiErrorObj.getStatus() == -2) {
                        DialogUtils.showDialogWithTitle(getActivity(),
                                getString(R.string.no_internet),
                                apiErrorObj.getMessage(),
                                getString(R.string.dialog_ok),
                                (dialog, which) -> dialog.dismiss());
                    } else {
                        DialogUtils.showDialogWithTitle(getActivity(),
                                getString(R.string.dialog_title_error),
                                apiErrorObj.getMessage(),
                                getString(R.string.dialog_ok),
                                (dialog, which) -> dialog.dismiss());
                    }
                }
            }
            // Once added, the popup closes on every failure, whether or not a message was shown.
            dismissAllowingStateLoss();
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.flOutSide) {
            dismiss();
        }
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
    }

    @Override
    public void onItemIntroClick(IntroductionObj item) {
        // Dismisses first, so the dialog closes even when no listener was supplied.
        dismiss();
        if (mOnItemIntroClick == null) {
            return;
        }
        // Constant-first equals tolerates a null type; any type other than event, news or store,
        // null included, is handled as a promotion.
        if ("event".equals(item.getType())) {
            mOnItemIntroClick.onItemEventClick(item.getSourceId());
        } else if ("news".equals(item.getType())) {
            mOnItemIntroClick.onItemNewsClick(item.getSourceId());
        } else if ("store".equals(item.getType())) {
            mOnItemIntroClick.onItemStoreClick(item.getSourceId());
        } else {
            mOnItemIntroClick.onItemPromotionClick(item.getSourceId());
        }

    }

    @Override
    public void onCloseItemIntoClick() {
        dismiss();
    }
}
