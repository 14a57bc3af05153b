/*
 * Shows a terms page in a WebView. iniView reads "check_code" from the arguments and loads one of
 * four URL string resources for it, with the normal-member page as the fallback. It then keeps
 * link navigation inside the WebView and enables JavaScript and zoom controls. On back, the
 * WebView history is stepped back when possible; otherwise the press goes to the activity.
 */
package com.brivevex.app.ui.feature.tabmore.view.term_and_conditions;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.brivevex.app.R;
import com.brivevex.app.common.utils.FenvalorManager;
import com.brivevex.app.common.utils.TrackingScreen;
import com.brivevex.app.ui.base.BaseFragment;
import com.brivevex.app.ui.feature.screen_elocker.view.BackPressDispatcher;

public class FragmentTermAndConditions extends BaseFragment {
	WebView wvTernAndConditions;

	/**
	 * Stays 0 when there are no arguments or no "check_code", which the switch sends to the
	 * default page.
	 */
	private int code;

	/**
	 * Code scan normal member
	 */
	public static final int REGISTER_NORMAL_MEMBER = 1;

	/**
	 * Code scan loyalty member account
	 */
	public static final int REGISTER_ACC_LOYALTY_MEMBER = 2;

	/**
	 * Code scan loyalty member
	 */
	public static final int REGISTER_LOYALTY_MEMBER = 3;

	/**
	 * Code scan loyalty is WAON member
	 */
	public static final int REGISTER_WAON_MEMBER = 4;

	@Override
	public int getLayoutResID() {
		return R.layout.fragment_term_and_conditions;
	}

	@SuppressLint("SetJavaScriptEnabled")
	@Override
	public void iniView(View view) {
		wvTernAndConditions = (WebView) view.findViewById(R.id.wvTernAndConditions);
		setTitleBold(false);
		Bundle bundle = getArguments();
		if (bundle != null) {
			code = bundle.getInt("check_code", 0);
		}
		setTextHeader(getString(R.string.term_and_condition));
		setOnBackPressListener(new BackPressDispatcher(this, 4));
		switch (code) {
			case REGISTER_NORMAL_MEMBER:
				wvTernAndConditions.loadUrl(getString(R.string.register_normal_member_policy));
				break;
			case REGISTER_ACC_LOYALTY_MEMBER:
				wvTernAndConditions.loadUrl(getString(R.string.register_acc_loyalty_member_policy));
				break;
			case REGISTER_LOYALTY_MEMBER:
				// Appending the current millisecond time makes each load request a distinct URL,
				// so a cache keyed by URL cannot serve an earlier copy.
				String loyaltyUrl = getString(R.string.register_loyalty_member_policy) + "?t=" + System.currentTimeMillis();
				wvTernAndConditions.loadUrl(loyaltyUrl);
				break;
			case REGISTER_WAON_MEMBER:
				String waonUrl = getString(R.string.register_loyalty_waon_policy) + "?t=" + System.currentTimeMillis();
				// Only this case records a screen view before loading.
				FenvalorManager.trackScreenView(TrackingScreen.screenWaonPolicy);
				wvTernAndConditions.loadUrl(waonUrl);
				break;
			default:
				wvTernAndConditions.loadUrl(getString(R.string.register_normal_member_policy));
				break;
		}
		wvTernAndConditions.setWebViewClient(new CustomWebViewClient());
		WebSettings settings = wvTernAndConditions.getSettings();
		settings.setJavaScriptEnabled(true);
		settings.setDisplayZoomControls(true);
	}

	@Override
	public boolean onBackPressed() {
		return super.onBackPressed();
	}

	public class CustomWebViewClient extends WebViewClient {
		@Override
		public final boolean shouldOverrideUrlLoading(WebView view, String url) {
			view.loadUrl(url);
			return true;
		}
	}

	public static boolean handleBackPress(FragmentTermAndConditions fragmentTermAndConditions) {
		return fragmentTermAndConditions.goBackOrFinish();
	}

	/**
	 * Returns false in both branches.
	 */
	private boolean goBackOrFinish(){
		if (wvTernAndConditions.canGoBack()){
			wvTernAndConditions.goBack();
		} else {
			// With no page history left, the press is passed to the hosting activity.
			getActivity().onBackPressed();
		}
		return false;
	}


}
