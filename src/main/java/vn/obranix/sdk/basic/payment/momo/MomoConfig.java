/*
 * Holds the parameters of a MoMo app payment request. They are set through Builder, which is the
 * only way to create one. MomoHelper.doRequest passes getData's map to
 * AppMoMoLib.requestMoMoCallBack and keeps the config so that onResult can read getAmount later.
 * Because getData also sets up the shared AppMoMoLib instance, calling it on any config changes
 * the environment for every request that follows.
 */
package vn.obranix.sdk.basic.payment.momo;

import vn.momo.momo_partner.AppMoMoLib;

import java.util.HashMap;
import java.util.Map;


public class MomoConfig {

    private long amount;
    private long fee;
    private int environment;
    private String description;
    private String merchantCode;
    private String merchantLabel;
    private String merchantName;

    public static Builder newBuilder() {
        return new Builder();
    }

    public long getAmount() {
        return amount;
    }

    /**
     * Besides returning the request map, this sets environment, action and action type on the
     * shared AppMoMoLib, which affects every later request.
     */
    public Map<String, Object> getData() {
        // Only 1, set by envPro, selects production. Both 0 from envDev and the Builder's default
        // of 0 select development, so a config built without either call targets development.
        if (environment != 1) {
            AppMoMoLib.getInstance().setEnvironment(AppMoMoLib.ENVIRONMENT.DEVELOPMENT);
        } else {
            AppMoMoLib.getInstance().setEnvironment(AppMoMoLib.ENVIRONMENT.PRODUCTION);
        }
        AppMoMoLib.getInstance().setAction(AppMoMoLib.ACTION.PAYMENT);
        AppMoMoLib.getInstance().setActionType(AppMoMoLib.ACTION_TYPE.GET_TOKEN);
        // amount and fee are stored as boxed Long values; any string field never set on the
        // Builder becomes a null entry.
        HashMap<String, Object> map = new HashMap<>();
        map.put("merchantname", merchantName);
        map.put("merchantcode", merchantCode);
        map.put("amount", amount);
        map.put("description", description);
        map.put("fee", fee);
        map.put("merchantnamelabel", merchantLabel);
        return map;
    }

    /**
     * Copies every Builder field, so changing or reusing the Builder afterwards does not alter a
     * config already built.
     */
    private MomoConfig(Builder builder) {
        merchantName = builder.merchantName;
        merchantCode = builder.merchantCode;
        merchantLabel = builder.merchantLabel;
        environment = builder.environment;
        fee = builder.fee;
        amount = builder.amount;
        description = builder.description;
    }

    public static final class Builder {

        private int environment;
        private long amount;
        private long fee;

        private String merchantCode;
        private String merchantName;
        private String merchantLabel;
        private String description;

        /**
         * A private constructor leaves newBuilder as the only entry point.
         */
        private Builder() {
        }

        public MomoConfig build() {
            return new MomoConfig(this);
        }

        public Builder envDev() {
            environment = 0;
            return this;
        }

        public Builder envPro() {
            environment = 1;
            return this;
        }

        public Builder withAmount(long amount) {
            this.amount = amount;
            return this;
        }

        public Builder withDescription(String description) {
            this.description = description;
            return this;
        }

        public Builder withFee(long fee) {
            this.fee = fee;
            return this;
        }

        public Builder withMerchantCode(String merchantCode) {
            this.merchantCode = merchantCode;
            return this;
        }

        public Builder withMerchantLabel(String merchantLabel) {
            this.merchantLabel = merchantLabel;
            return this;
        }

        public Builder withMerchantName(String merchantName) {
            this.merchantName = merchantName;
            return this;
        }
    }
}
