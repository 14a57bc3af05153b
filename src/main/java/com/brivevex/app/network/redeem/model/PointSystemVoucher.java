/*
 * Describes one points-for-voucher campaign as Gson reads it. It covers cost, issue and usage
 * counts, per-user limits overall, per day and per week, the validity window as raw strings, a KYC
 * requirement, and names and descriptions for each language in the translations map. After
 * parsing, two values can change: the issued-coupon count through its setter and the copied member
 * status. clone gives a second voucher whose fields can then be set apart from the original.
 */
package com.brivevex.app.network.redeem.model;

import com.google.gson.annotations.SerializedName;

import java.util.Map;

/**
 * A redeem campaign of the loyalty programme: a voucher that costs points. statusMemberShip is
 * not sent by the server; the screens copy the member's status into it before showing the list.
 */
public class PointSystemVoucher implements Cloneable {
    @SerializedName("id")
    private int id;
    @SerializedName("status")
    private int status;
    @SerializedName("photo")
    private String photo;
    @SerializedName("cost_in_point")
    private int cost_in_point;
    @SerializedName("total_issued_coupon")
    private int total_issued_coupon;
    @SerializedName("usage_limit")
    private int usage_limit;
    /**
     * can_redeem and failed_redeem_type come straight from the server; no method here derives
     * either one from the usage and limit counts.
     */
    @SerializedName("can_redeem")
    private boolean can_redeem;
    @SerializedName("failed_redeem_type")
    private String failed_redeem_type;
    @SerializedName("usage_all")
    private int usage_all;
    @SerializedName("usage_day")
    private int usage_day;
    @SerializedName("usage_week")
    private int usage_week;
    /**
     * limit_per_user_type is kept as a raw string next to three per-user limits. No method here
     * chooses among them, so callers read the type and pick the matching getter themselves.
     */
    @SerializedName("limit_per_user_type")
    private String limit_per_user_type;
    @SerializedName("limit_per_user")
    private int limit_per_user;
    @SerializedName("limit_per_user_day")
    private int limit_per_user_day;
    @SerializedName("limit_per_user_week")
    private int limit_per_user_week;
    /**
     * start_at and end_at stay unparsed strings; any comparison with the current time is left to
     * the caller.
     */
    @SerializedName("start_at")
    private String start_at;
    @SerializedName("end_at")
    private String end_at;
    @SerializedName("is_require_kyc")
    private boolean requireKyc;
    /**
     * One DetailVoucher per key as the server sends it. The map is null when translations is
     * missing, because the getter returns the field directly.
     */
    @SerializedName("translations")
    private Map<String, DetailVoucher> listTranslate;

    /**
     * Has no SerializedName key; it holds 0 until setStatusMemberShip copies a status in.
     */
    private int statusMemberShip;
    private boolean isLoadMore;

    public int getId() {
        return id;
    }

    public int getStatus() {
        return status;
    }

    public String getPhoto() {
        return photo;
    }

    public int getCost_in_point() {
        return cost_in_point;
    }

    public int getTotal_issued_coupon() {
        return total_issued_coupon;
    }

    /**
     * The only server-sent field with a setter; it changes this object alone.
     */
    public void setTotal_issued_coupon(int total_issued_coupon) {
        this.total_issued_coupon = total_issued_coupon;
    }

    public int getUsage_limit() {
        return usage_limit;
    }

    /**
     * Returns the primitive, so a response without can_redeem reads as false.
     */
    public boolean getCan_redeem() {
        return can_redeem;
    }

    public String getFailed_redeem_type() {
        return failed_redeem_type;
    }

    public int getUsage_all() {
        return usage_all;
    }

    public int getUsage_day() {
        return usage_day;
    }

    public int getUsage_week() {
        return usage_week;
    }

    public String getLimit_per_user_type() {
        return limit_per_user_type;
    }

    public int getLimit_per_user() {
        return limit_per_user;
    }

    public int getLimit_per_user_day() {
        return limit_per_user_day;
    }

    public int getLimit_per_user_week() {
        return limit_per_user_week;
    }

    public String getStart_at() {
        return start_at;
    }

    public String getEnd_at() {
        return end_at;
    }

    public boolean isRequireKyc() {
        return requireKyc;
    }

    public Map<String, DetailVoucher> getListTranslate() {
        return listTranslate;
    }

    public int getStatusMemberShip() {
        return statusMemberShip;
    }

    public void setStatusMemberShip(int statusMemberShip) {
        this.statusMemberShip = statusMemberShip;
    }

    public boolean isLoadMore() {
        return isLoadMore;
    }

    /**
     * Delegates to Object.clone, which succeeds because the class implements Cloneable. The copy
     * is shallow: the translations map and its DetailVoucher entries are shared, so changing them
     * through one copy shows in the other.
     */
    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    /**
     * The name and description of the voucher in one language.
     */
    public static class DetailVoucher {
        @SerializedName("name")
        private String name;
        @SerializedName("description")
        private String description;
        /**
         * The plain and HTML descriptions come from separate keys, so either may be null on its
         * own; nothing here converts one into the other.
         */
        @SerializedName("description_html")
        private String descriptionHtml;

        public String getName() {
            return name;
        }

        public String getDescription() {
            return description;
        }

        public String getDescriptionHtml() {
            return descriptionHtml;
        }
    }
}
