package vn.obranix.sdk.booking.module.home;

/**
 * Content of one row of the booking home list. holderType tells the presenter which row was
 * clicked (3 capacity, 60 open payment methods, 61 payment method chosen); holderData carries the
 * row's list data (the prices of the pricing row). massage is a hub problem reported by the
 * capacity row.
 */
public class HomeEntity<T> {
    public int holderType;
    public T holderData;

    private int title;
    private String hubCode;
    private String code;
    private String selected;
    private String massage;

    public int getTitle() {
        return title;
    }

    public void setTitle(int title) {
        this.title = title;
    }

    public String getHubCode() {
        return hubCode;
    }

    public void setHubCode(String hubCode) {
        this.hubCode = hubCode;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getSelected() {
        return selected;
    }

    public void setSelected(String selected) {
        this.selected = selected;
    }

    public String getMassage() {
        return massage;
    }

    public void setMassage(String massage) {
        this.massage = massage;
    }
}
