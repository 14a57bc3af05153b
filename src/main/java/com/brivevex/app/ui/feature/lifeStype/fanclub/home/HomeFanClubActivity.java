/*
 * Shows the fan-club review screen as a ViewPager with an all-reviews page and, for signed-in
 * users, a my-reviews page, switched through two tab views with indicators. initView fills the
 * pager and setOnClick wires the views through HomeFanClubClickListener codes. The visible page's
 * fragment is asked to refresh when a page is selected and on every onStart after the first. The
 * add button opens the add-review screen for members and a membership dialog for guests, and a
 * successful return from that screen shows a success dialog naming the store.
 */
package com.brivevex.app.ui.feature.lifeStype.fanclub.home;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.brivevex.app.R;
import com.brivevex.app.common.utils.GAManager;
import com.brivevex.app.common.utils.MallEvents;
import com.brivevex.app.databinding.ActivityHomeFanClubBinding;
import com.brivevex.app.ui.base.mvvm.BaseMVVMActivity;
import com.brivevex.app.ui.feature.lifeStype.custom.SaveSuccessDialog;
import com.brivevex.app.ui.feature.lifeStype.fanclub.adapter.PagerReviewAdapter;
import com.brivevex.app.ui.feature.lifeStype.fanclub.add.AddFanClubActivity;
import com.brivevex.app.ui.feature.lifeStype.fanclub.fragment.MyReviewFragment;
import com.brivevex.app.ui.feature.lifeStype.fanclub.fragment.ReviewFragment;
import com.brivevex.app.ui.feature.s0200_create_account.DialogMemberShip;

import java.util.ArrayList;
import java.util.List;

public class HomeFanClubActivity extends BaseMVVMActivity<ActivityHomeFanClubBinding, HomeViewmodel> {
    /**
     * onAddReviewClick and onActivityResult use the literal 123 rather than this name, so all
     * three must stay equal.
     */
    public static final int REQUEST_CODE_ADD_REVIEW = 123;
    List<Fragment> listFragment;
    List<String> listTitle;
    PagerReviewAdapter viewPagerAdapter;
    /**
     * False until the first onStart has run, so the first onStart does not refresh and every later
     * one does.
     */
    boolean canRefreshData = false;

    @Override
    public int getContentView() {
        return R.layout.activity_home_fan_club;
    }

    @Override
    public Class<HomeViewmodel> modelClass() {
        return HomeViewmodel.class;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        initToolbar();
        initViewPager();
    }

    @Override
    public void setOnClick() {
        super.setOnClick();
        // Codes 0 to 3 select the my-reviews tab, reviews tab, back and add-review handlers in
        // HomeFanClubClickListener.
        this.binding.tabMyReview.setOnClickListener(new HomeFanClubClickListener(this, 0));
        this.binding.tabReview.setOnClickListener(new HomeFanClubClickListener(this, 1));
        this.binding.toolbar.setOnClickBackListener(new HomeFanClubClickListener(this, 2));
        this.binding.btnAddReview.setOnClickListener(new HomeFanClubClickListener(this, 3));
        this.binding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float percent, int pxNumber) {
            }

            @Override
            public void onPageSelected(int position) {
                // Selecting a page by any means refreshes the fragment now shown.
                HomeFanClubActivity.this.refreshList();
            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }
        });
    }

    private void initToolbar() {
        this.binding.toolbar.setTitle(getString(R.string.mall_fanclub));
    }

    private void initViewPager() {
        this.listFragment = new ArrayList();
        this.listTitle = new ArrayList();
        this.viewPagerAdapter = new PagerReviewAdapter(getSupportFragmentManager());
        // ReviewFragment is always page 0 and MyReviewFragment, when present, is page 1; the tab
        // handlers and refreshList rely on these positions.
        Fragment fragment = new ReviewFragment();
        this.listFragment.add(fragment);
        this.listTitle.add(getString(R.string.review));
        // Guests get only the reviews page, so both tabs and their indicators are hidden and
        // nothing on screen asks for page 1.
        if (this.viewModel.isGuest) {
            this.binding.tabMyReview.setVisibility(View.GONE);
            this.binding.indicatorMyReview.setVisibility(View.GONE);
            this.binding.tabReview.setVisibility(View.GONE);
            this.binding.indicatorReview.setVisibility(View.GONE);
        } else {
            Fragment myReviewFragment = new MyReviewFragment();
            this.listFragment.add(myReviewFragment);
            this.listTitle.add(getString(R.string.my_review));
        }
        // listFragment and listTitle are filled in step, so index i in the adapter pairs a page
        // with its title.
        for (int i = 0; i < this.listFragment.size(); i++) {
            this.viewPagerAdapter.fragments.add(this.listFragment.get(i));
            this.viewPagerAdapter.titles.add(this.listTitle.get(i));
        }
        this.binding.viewPager.setEnabled(false);
        this.binding.viewPager.setAdapter(this.viewPagerAdapter);
    }

    public void onMyReviewTabClick(View v) {
        this.binding.indicatorReview.setVisibility(View.INVISIBLE);
        this.binding.indicatorMyReview.setVisibility(View.VISIBLE);
        // Passing false switches the page without the scroll animation.
        this.binding.viewPager.setCurrentItem(1, false);
    }

    public void onReviewTabClick(View v) {
        this.binding.indicatorReview.setVisibility(View.VISIBLE);
        this.binding.indicatorMyReview.setVisibility(View.INVISIBLE);
        this.binding.viewPager.setCurrentItem(0, false);
    }

    public void onBackClick(View view) {
        finish();
    }

    public void onAddReviewClick(View view) {
        // Nothing happens when isDoubleClick returns true.
        if (!isDoubleClick()) {
            if (this.viewModel.isGuest) {
                DialogMemberShip dialogMemberShip = new DialogMemberShip(this);
                dialogMemberShip.confirmListener = this;
                dialogMemberShip.show();
                return;
            }
            startActivityForResult(new Intent(this, AddFanClubActivity.class), 123);
        }
    }

    public void showDialogReviewSuccess(String titleStore) {
        SaveSuccessDialog saveSuccessDialog = new SaveSuccessDialog(this);
        // The message is the start string, a space, the store name, a space and the end string; a
        // missing extra puts the text "null" in the middle.
        saveSuccessDialog.setContent(R.string.title_review_success_dialog, R.drawable.image_review, getString(R.string.content_start_review_success_dialog) + " " + titleStore + " " + getString(R.string.content_end_review_success_dialog));
        saveSuccessDialog.setCancelable(false);
        saveSuccessDialog.setButtonText(R.string.txt_dialog_ok);
        saveSuccessDialog.show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The dialog shows only for a result from the add-review screen that carries data.
        if (resultCode == RESULT_OK && data != null && requestCode == 123) {
            showDialogReviewSuccess(data.getStringExtra("PARAM_NAME_STORE_REVIEW_DIALOG"));
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        new GAManager(getApplicationContext()).trackEvent(MallEvents.FAN_CLUB);
        if (savedInstanceState == null) {
            this.canRefreshData = false;
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // The first onStart only arms the flag; later starts, such as coming back from the
        // add-review screen, refresh the visible page.
        if (this.canRefreshData) {
            refreshList();
        } else {
            this.canRefreshData = true;
        }
    }

    private void refreshList() {
        // The pager's current index picks from listFragment, so listFragment, the adapter and the
        // pager must keep the same order.
        Fragment fragment = this.listFragment.get(this.binding.viewPager.getCurrentItem());
        if (fragment instanceof ReviewFragment) {
            ((ReviewFragment) fragment).refreshData();
        }
        if (fragment instanceof MyReviewFragment) {
            ((MyReviewFragment) fragment).refreshData();
        }
    }
}
