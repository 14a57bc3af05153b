/*
 * Response wrapper extending ApiObj that maps the JSON "data" object onto a CheckGiftCodeObj; Gson
 * leaves the field null when "data" is absent.
 */
package com.brivevex.app.ui.feature.tabmore.view.gift_code.objects;

import com.brivevex.app.network.model.ApiObj;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CheckGiftCodeResponseObj extends ApiObj {

	public CheckGiftCodeObj getCheckGiftCode() {
		return checkGiftCode;
	}

	public void setCheckGiftCode(CheckGiftCodeObj checkGiftCode) {
		this.checkGiftCode = checkGiftCode;
	}

	@SerializedName("data")
	@Expose
	private CheckGiftCodeObj checkGiftCode;
}
