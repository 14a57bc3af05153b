/*
 * Holds the state of a code-entry screen. The constructor obtains the API manager and the
 * preferences helper as singletons. The remaining fields are a pending customer update request, a
 * retry counter and an event stream typed by the nested EnterCodeEvent variants. The class sends
 * no request and posts no event itself; callers use its public fields for that.
 */
package com.brivevex.app.ui.feature.tabmore.view.edit_profile.view.enter_code;

import com.brivevex.app.common.utils.SharedPreferencesUtil;
import com.brivevex.app.network.redeem.PointSystemApiManager;
import com.brivevex.app.network.redeem.model.CustomerUpdateRequest;
import com.brivevex.app.ui.AeonApplication;
import com.brivevex.app.ui.base.mvvm.BaseViewModel;
import com.brivevex.app.ui.base.mvvm.SingleLiveEvent;

public class EnterMemberProfileCodeViewModel extends BaseViewModel {
	public EnterMemberProfileCodeViewModel() {
		this.pointSystemApiManager
				= PointSystemApiManager.getInstance(AeonApplication.getContext());
		this.sharedPreferencesUtil
				= SharedPreferencesUtil.getInstance();
	}

	public final PointSystemApiManager pointSystemApiManager;
	public final SharedPreferencesUtil sharedPreferencesUtil;

	public CustomerUpdateRequest customerUpdateRequest;
	/**
	 * Starts at zero, and nothing in this class changes it afterwards.
	 */
	public int retryCount = 0;

	public interface EnterCodeEvent {
		class Success implements EnterCodeEvent { }
		class ResendOtpSuccess implements EnterCodeEvent { }
		class RegisterUnMatchCCCD implements EnterCodeEvent { }
		class RegisterUnMatchPhone implements EnterCodeEvent { }
		class fullMatchSuccessful implements EnterCodeEvent { }
		/**
		 * Its fields are public and unset on creation, so a consumer reads 0 and null unless the
		 * poster fills them in.
		 */
		class FailureOtp implements EnterCodeEvent {
			public String message;
			public int attemptsLeft;
			public int errorCode;
		}
		class FailureRegister implements EnterCodeEvent {
			public String message;
			public int errorCode;
		}
	}

	/**
	 * Declared final so that observers stay attached to one stream for the life of the view model.
	 */
	public final SingleLiveEvent<EnterCodeEvent> enterCodeEvents = new SingleLiveEvent<>();
}
