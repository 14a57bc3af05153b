package vn.obranix.sdk.booking.entity;

import com.google.gson.annotations.SerializedName;

/**
 * Gson model for header colours parsed by MainPresenter.cssLoader from ilogic_css.json. Values
 * stay raw strings, and any key missing from the JSON leaves its field null.
 */
public class CssTheme {

    @SerializedName("header_background")
    private String headerBackground;

    @SerializedName("header_color_icon")
    private String headerColorIcon;

    @SerializedName("header_color_title")
    private String headerColorTitle;

    public String getHeaderBackground() {
        return headerBackground;
    }

    public String getHeaderColorIcon() {
        return headerColorIcon;
    }

    public String getHeaderColorTitle() {
        return headerColorTitle;
    }
}
