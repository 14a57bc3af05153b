/*
 * Gson model holding an int read from the JSON key "is_gift_code_used"; @Expose keeps it when Gson
 * requires exposed fields.
 */
package com.brivevex.app.ui.feature.tabmore.view.gift_code.objects;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CheckGiftCodeObj {

	public int getIsGiftCodeUsed() {
		return isGiftCodeUsed;
	}

	public void setIsGiftCodeUsed(int isGiftCodeUsed) {
		this.isGiftCodeUsed = isGiftCodeUsed;
	}

	@SerializedName("is_gift_code_used")
	@Expose
	private int isGiftCodeUsed;
}
