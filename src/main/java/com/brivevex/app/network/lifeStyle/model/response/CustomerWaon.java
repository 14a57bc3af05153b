/*
 * Public-field record that Gson fills from a JSON object. Boxed fields stay null when their key is
 * missing; primitive ones read 0.
 */
package com.brivevex.app.network.lifeStyle.model.response;

import com.google.gson.annotations.SerializedName;

public class CustomerWaon {
    @SerializedName("id")
    public Integer id;
    @SerializedName("customer_id")
    public Integer customerId;
    @SerializedName("waon_common_code")
    public String waonCommonCode;
    @SerializedName("member_card_status")
    public int memberCardStatus;

    @SerializedName("time_expiration")
    public String timeExpiration;
    @SerializedName("point_expiration")
    public String pointExpiration;

    @SerializedName("last_update_total_point")
    public String lastUpdateTotalPoint;
    /**
     * Starts at 0 through the initializer, which Gson keeps when total_point is absent. An
     * explicit JSON null sets it to null.
     */
    @SerializedName("total_point")
    public Integer totalPoint = 0;

    @SerializedName("customer_type")
    public Integer customerType;
    @SerializedName("pms_field_matched")
    public String pmsFieldMatched;
    @SerializedName("has_form_processing")
    public int hasFormProcessing;
}
