/*
 * Paging block of a voucher list response, holding next, offset, other_request and skip. The
 * offset, skip and other_request keys are the same ones WAONVoucherRequest writes.
 */
package com.brivevex.app.ui.feature.screen_evoucher.object.waon;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class WAONVoucherPagination {
    /**
     * All four fields are boxed, so keys missing from the JSON stay null. Unboxing a getter result
     * into boolean or int then throws NullPointerException.
     */
    @SerializedName("next")
    @Expose
    private Boolean next;
    @SerializedName("offset")
    @Expose
    private Integer offset;
    @SerializedName("other_request")
    @Expose
    private Boolean otherRequest;
    @SerializedName("skip")
    @Expose
    private Integer skip;

    public Boolean getNext() {
        return next;
    }

    public Integer getOffset() {
        return offset;
    }

    public Boolean getOtherRequest() {
        return otherRequest;
    }

    public Integer getSkip() {
        return skip;
    }

    public void setNext(Boolean next) {
        this.next = next;
    }

    public void setOffset(Integer offset) {
        this.offset = offset;
    }

    public void setOtherRequest(Boolean otherRequest) {
        this.otherRequest = otherRequest;
    }

    public void setSkip(Integer skip) {
        this.skip = skip;
    }
}
