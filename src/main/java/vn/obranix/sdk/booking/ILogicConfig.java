/*
 * Immutable launch settings for ILogicActivity, filled through a fluent Builder whose private
 * constructor makes newBuilder the only way in. getIntent copies every field into a new Bundle
 * under fixed string keys and returns an Intent aimed at ILogicActivity. Fields never set stay
 * null, or false for the environment flag, and are written to the Bundle that way.
 */
package vn.obranix.sdk.booking;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Bundle extras => Bundle Object
 * String api_key,
 * String partner_name,
 * String partner_phone,
 * String receiver_email,
 * String receiver_phone,
 * String receiver_name,
 * String waybill => String,
 * double[] lat_lng => mảng chứa vị trí (lat, lng)
 * String extra_params,
 * String language => vn hoặc en
 * boolean alpha_environment,
 * int[] navigation -> danh sách để hiển thị điều hướng (Nav)
 * String warning_msg
 */
public class ILogicConfig {

    public static final String EXTRA_RESULT = "iLogic_booking";
    private final String apiKey;
    private final String partnerName;
    private final String partnerPhone;
    private final String receiverEmail;
    private final String receiverPhone;
    private final String receiverName;
    private final String waybill;
    private final String extraParams;
    private final String language;
    /**
     * Arrays are kept by reference, not copied. latLng is always a fresh array from
     * withCurrentLocation, but navigation can be the caller's own array when one is passed to
     * withNavigation.
     */
    private final double[] latLng;
    private final int[] navigation;
    private final String warningMessage;
    private final boolean alphaEnvironment;

    /**
     * Copies each builder field once. The fields are final, but the array contents can still
     * change through any shared reference.
     */
    private ILogicConfig(Builder builder) {
        apiKey = builder.apiKey;
        partnerName = builder.partnerName;
        partnerPhone = builder.partnerPhone;
        receiverEmail = builder.receiverEmail;
        receiverPhone = builder.receiverPhone;
        receiverName = builder.receiverName;
        latLng = builder.latLng;
        language = builder.language;
        waybill = builder.waybill;
        navigation = builder.navigation;
        extraParams = builder.extraParams;
        alphaEnvironment = builder.alphaEnvironment;
        warningMessage = builder.warningMessage;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    /**
     * Each call builds a new Bundle and Intent. The key names must match the ones the receiving
     * side reads, and a null string or array is stored as null under its key.
     */
    public Intent getIntent(Context context) {
        Bundle extras = new Bundle();
        extras.putString("api_key", apiKey);
        extras.putString("partner_name", partnerName);
        extras.putString("partner_phone", partnerPhone);
        extras.putString("receiver_email", receiverEmail);
        extras.putString("receiver_phone", receiverPhone);
        extras.putString("receiver_name", receiverName);
        extras.putDoubleArray("lat_lng", latLng);
        extras.putString("language", language);
        extras.putString("waybill", waybill);
        extras.putIntArray("navigation", navigation);
        extras.putString("extra_params", extraParams);
        // false unless withAlphaEnvironment(true) was called.
        extras.putBoolean("alpha_environment", alphaEnvironment);
        extras.putString("warning_msg", warningMessage);

        Intent intent = new Intent(context, ILogicActivity.class);
        intent.putExtras(extras);
        return intent;
    }

    public static class Builder {
        private String apiKey;
        private String partnerName;
        private String partnerPhone;
        private String receiverEmail;
        private String receiverPhone;
        private String receiverName;
        private String waybill;
        private String extraParams;
        private String language;
        private double[] latLng;
        private int[] navigation;
        private String warningMessage;
        private boolean alphaEnvironment;

        /**
         * Can be called more than once; configs built from the same builder share its navigation
         * array.
         */
        public ILogicConfig build() {
            return new ILogicConfig(this);
        }

        public Builder withAlphaEnvironment(boolean alphaEnvironment) {
            this.alphaEnvironment = alphaEnvironment;
            return this;
        }

        public Builder withApiKey(String apiKey) {
            this.apiKey = apiKey;
            return this;
        }

        /**
         * Stores latitude first, then longitude; e.g. (10.77, 106.70) gives {10.77, 106.70}.
         */
        public Builder withCurrentLocation(double lat, double lng) {
            this.latLng = new double[]{lat, lng};
            return this;
        }

        public Builder withExtraParams(String extraParams) {
            this.extraParams = extraParams;
            return this;
        }

        public Builder withLanguage(String language) {
            this.language = language;
            return this;
        }

        /**
         * A null array leaves the earlier value in place, while a call with no arguments passes an
         * empty array that replaces it.
         */
        public Builder withNavigation(@Nav int... navigation) {
            if (navigation != null) {
                this.navigation = navigation;
            }
            return this;
        }

        public Builder withPartnerName(String partnerName) {
            this.partnerName = partnerName;
            return this;
        }

        public Builder withPartnerPhone(String partnerPhone) {
            this.partnerPhone = partnerPhone;
            return this;
        }

        public Builder withReceiverEmail(String receiverEmail) {
            this.receiverEmail = receiverEmail;
            return this;
        }

        public Builder withReceiverName(String receiverName) {
            this.receiverName = receiverName;
            return this;
        }

        public Builder withReceiverPhone(String receiverPhone) {
            this.receiverPhone = receiverPhone;
            return this;
        }

        public Builder withWarningMessage(String text) {
            this.warningMessage = text;
            return this;
        }

        public Builder withWaybill(String waybill) {
            this.waybill = waybill;
            return this;
        }

        /**
         * Private, so builders come only from ILogicConfig.newBuilder().
         */
        private Builder() {
        }
    }

    /**
     * The codes are distinct powers of two: 1, 2, 4, 8 and 16.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface Nav {
        int DROPOFF = 8;
        int PICKUP = 4;
        int BOOKING = 2;
        int DETAIL = 1;
        int HISTORY = 16;
    }

    /**
     * Language codes matching the values listed in the class comment; withLanguage itself accepts
     * any string.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface Lng {
        String EN = "en";
        String VN = "vn";
    }
}
