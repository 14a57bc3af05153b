package vn.obranix.sdk.booking.eventbus;

/**
 * Event bus message carrying the promotion code the user picked.
 */
public class PromotionBus {
    private String code;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }
}
