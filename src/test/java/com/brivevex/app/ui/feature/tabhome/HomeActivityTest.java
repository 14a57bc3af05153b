package com.brivevex.app.ui.feature.tabhome;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.brivevex.app.HomeJobs;
import com.brivevex.app.R;
import com.brivevex.app.VoucherJobs;
import com.brivevex.app.ui.feature.s0000_splash.SplashActivity;
import com.brivevex.app.ui.feature.screen_notification.view.NotificationActivity;
import com.brivevex.app.ui.feature.tabhome.evoucher.VoucherFragment;
import com.brivevex.app.ui.feature.tabhome.introduction.view.IntroductionFragment;
import com.brivevex.app.ui.feature.tabhome.s0201_home.view.HomeFragment;
import com.brivevex.app.ui.feature.tabhome.s0201_home.view.promotion.view.PromotionDetailActivity;
import com.brivevex.app.ui.feature.tabhome.s0201_home.view.promotion.view.PromotionFragment;
import com.brivevex.app.ui.feature.tabstores.searchstore.view.SearchStoreActivity;
import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The home shell: its five tabs follow the chosen mall, the bell and search of the home
 * page open notifications and the store search, the mall's introduction pop-up shows its slides,
 * and a deep link is routed by its type.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {
    /** Closes its home screen and ends the calls it left in flight, so neither reaches the next test. */
    @org.junit.After
    public void closeHome() throws Exception {
        HomeJobs.closeHome();
    }


    @Test
    public void homeFollowsMallAndOpensBellSearchAndIntro() throws Exception {
        HomeActivity home = HomeJobs.openHome("demo@shop.example", "Demo@1234", 1);
        TabLayout tabs = home.findViewById(R.id.spaceTabLayout);
        // Riverside (id 2) is no e-commerce mall: its special tab is the promotions page.
        assertEquals(home.getString(R.string.tab_special_promotion), tabs.getTabAt(1).getText().toString());
        assertTrue(home.fragmentList.get(1) instanceof PromotionFragment);
        assertTrue(home.fragmentList.get(HomeActivity.POSITION_TAB_VOUCHER) instanceof VoucherFragment);

        IntroductionFragment intro = VoucherJobs.await(() -> (IntroductionFragment) home.getSupportFragmentManager().findFragmentByTag("IntroductionFragment"));
        ViewPager slides = VoucherJobs.await(() -> {
            ViewPager pager = intro.getView().findViewById(R.id.vpSlider);
            return pager.getAdapter() != null && pager.getAdapter().getCount() == 1 ? pager : null;
        });
        // "Do not show again" keeps the pop-up away from the next start of the app.
        VoucherJobs.click(intro.getView().findViewById(R.id.cbDoNotShowNext7Day));
        slides.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        VoucherJobs.click(slides.findViewById(R.id.imgIntro)); // the mall's promotion slide
        assertNotNull(HomeJobs.started(home, PromotionDetailActivity.class.getName()));
        assertEquals(1, slides.getAdapter().getCount());

        HomeFragment page = (HomeFragment) home.fragmentList.get(0);
        VoucherJobs.click(page.getView().findViewById(R.id.imbNotification));
        assertNotNull(HomeJobs.started(home, NotificationActivity.class.getName()));
        VoucherJobs.click(page.getView().findViewById(R.id.imbSearch));
        assertNotNull(HomeJobs.started(home, SearchStoreActivity.class.getName()));

        // The app relaunched: the splash of the signed-in user opens home, with no pop-up.
        HomeJobs.closeHome();
        SplashActivity splash = HomeJobs.keep(Robolectric.buildActivity(SplashActivity.class)).setup().get();
        HomeActivity again = HomeJobs.keep(Robolectric.buildActivity(HomeActivity.class, HomeJobs.started(splash, HomeActivity.class.getName()))).setup().get();
        assertNull(again.getSupportFragmentManager().findFragmentByTag("IntroductionFragment"));
    }

    @Test
    public void ecommerceMallHoldsMemberAndShopTabs() throws Exception {
        HomeActivity home = HomeJobs.openHome("friend@shop.example", "Friend@1234", 0);
        TabLayout tabs = home.findViewById(R.id.spaceTabLayout);
        assertEquals(home.getString(R.string.member_bottom), tabs.getTabAt(1).getText().toString());
        assertEquals(home.getString(R.string.ecom), tabs.getTabAt(2).getText().toString());
        assertEquals(2, HomeActivity.POSITION_TAB_SPECIAL);
        assertEquals(1, HomeActivity.POSITION_TAB_MEMBER_CARD);
    }

    @Test
    public void deepLinksAreRoutedByType() throws Exception {
        HomeActivity home = HomeJobs.openHome("demo@shop.example", "Demo@1234", 1);
        // The running single-task home screen takes each link as a new intent.
        HomeJobs.loaded(home);
        Intent promotion = HomeJobs.link(home, "https://riverside.malls.example/applink?type=sharing_promotion&mall_id=2&source_id=1");
        assertEquals(HomeActivity.class.getName(), promotion.getComponent().getClassName());
        HomeJobs.screen(home).newIntent(promotion);
        assertNotNull(HomeJobs.started(home, PromotionDetailActivity.class.getName()));
        assertEquals(1, PromotionDetailActivity.mPromoId);

        // A link of another mall goes by its type alone: e_voucher opens the voucher tab.
        Intent voucher = HomeJobs.link(home, "https://central.malls.example/applink?type=e_voucher&mall_id=1");
        assertEquals(HomeActivity.class.getName(), voucher.getComponent().getClassName());
        HomeJobs.screen(home).newIntent(voucher);
        VoucherJobs.await(() -> home.viewPager.getCurrentItem() == HomeActivity.POSITION_TAB_VOUCHER);
    }
}
