/*
 * Holds one venue record that Gson reads from JSON through @SerializedName keys. It covers
 * identity and type, name and contact details, center point and radius, and image and logo
 * references. It also covers the data package link, time and size, the default floor, a POI
 * reference id, and privacy and indoor-data flags. All 28 fields have a matching getter and setter
 * that read or write the field directly, with no conversion or validation. Values missing from the
 * JSON keep Java defaults: null strings, zero numbers and false flags.
 */
package place.where.common.domainmodels;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

@Keep
public class SubVenue {
    /**
     * Filled from the JSON key "venueid". Most keys here are lowercase names with a venue prefix,
     * but countryCode, venueIsPrivate and hasIndoorData use camelCase keys, so each annotation
     * must match its JSON key exactly.
     */
    @SerializedName("venueid")
    long id;

    @SerializedName("venuename")
    String venuename;

    /**
     * The center coordinates are doubles. A record without them leaves both at 0.0, because the
     * implicit no-arg constructor runs before Gson fills the fields.
     */
    @SerializedName("venuecenterlat")
    double venuecenterlat;

    @SerializedName("venuecenterlong")
    double venuecenterlong;

    /**
     * venuesplash and venuesplashurl are independent strings, and nothing here builds one from the
     * other. The same holds for venuelogo and venuelogourl, and for venuecover and venueimageurl.
     */
    @SerializedName("venuesplash")
    String venuesplash;

    @SerializedName("venuesplashurl")
    String venuesplashurl;

    @SerializedName("venuecover")
    String venuecover;

    @SerializedName("venueimageurl")
    String venueimageurl;

    /**
     * The data package link, time and size are stored as delivered; no unit or formatting is
     * applied to the long values here.
     */
    @SerializedName("venuedatapackagelink")
    String venuedatapackagelink;

    @SerializedName("venueaddress")
    String venueaddress;

    @SerializedName("venuecity")
    String venuecity;

    @SerializedName("countryCode")
    String countryCode;

    @SerializedName("venuewebsite")
    String venuewebsite;

    @SerializedName("venuelogo")
    String venuelogo;

    @SerializedName("venuelogourl")
    String venuelogourl;

    @SerializedName("venueopenclose")
    String venueopenclose;

    @SerializedName("venuephone")
    String venuephone;

    @SerializedName("venuecountry")
    String venuecountry;

    /**
     * Radius is a float, while the time, size, type and floor values are all longs.
     */
    @SerializedName("venueradius")
    float venueradius;

    @SerializedName("venuepublishedtime")
    long venuepublishedtime;

    @SerializedName("venuedatapackagetime")
    long venuedatapackagetime;

    @SerializedName("venuedatasize")
    long venuedatasize;

    @SerializedName("venuetypeid")
    long venuetypeid;

    /**
     * The default floor id and the default floor level are separate values, and both default to 0
     * when absent.
     */
    @SerializedName("venuedefaultfloorid")
    long venuedefaultfloorid;

    @SerializedName("venuedefaultfloorlevel")
    long venuedefaultfloorlevel;

    /**
     * Filled from "poireferenceid"; no method here resolves it to a PoiModel.
     */
    @SerializedName("poireferenceid")
    long poireferenceid;

    /**
     * Both flags default to false when their keys are absent.
     */
    @SerializedName("venueIsPrivate")
    boolean venueIsPrivate;

    @SerializedName("hasIndoorData")
    boolean hasIndoorData;

    public String getCountryCode() {
        return countryCode;
    }

    public long getId() {
        return id;
    }

    public long getPoireferenceid() {
        return poireferenceid;
    }

    public String getVenueaddress() {
        return venueaddress;
    }

    public double getVenuecenterlat() {
        return venuecenterlat;
    }

    public double getVenuecenterlong() {
        return venuecenterlong;
    }

    public String getVenuecity() {
        return venuecity;
    }

    public String getVenuecountry() {
        return venuecountry;
    }

    public String getVenuecover() {
        return venuecover;
    }

    public String getVenuedatapackagelink() {
        return venuedatapackagelink;
    }

    public long getVenuedatapackagetime() {
        return venuedatapackagetime;
    }

    public long getVenuedatasize() {
        return venuedatasize;
    }

    public long getVenuedefaultfloorid() {
        return venuedefaultfloorid;
    }

    public long getVenuedefaultfloorlevel() {
        return venuedefaultfloorlevel;
    }

    public String getVenueimageurl() {
        return venueimageurl;
    }

    public String getVenuelogo() {
        return venuelogo;
    }

    public String getVenuelogourl() {
        return venuelogourl;
    }

    public String getVenuename() {
        return venuename;
    }

    public String getVenueopenclose() {
        return venueopenclose;
    }

    public String getVenuephone() {
        return venuephone;
    }

    public long getVenuepublishedtime() {
        return venuepublishedtime;
    }

    public float getVenueradius() {
        return venueradius;
    }

    public String getVenuesplash() {
        return venuesplash;
    }

    public String getVenuesplashurl() {
        return venuesplashurl;
    }

    public long getVenuetypeid() {
        return venuetypeid;
    }

    public String getVenuewebsite() {
        return venuewebsite;
    }

    /**
     * The getter names follow the is-plus-field pattern, which gives isHasIndoorData and
     * isVenueIsPrivate.
     */
    public boolean isHasIndoorData() {
        return hasIndoorData;
    }

    public boolean isVenueIsPrivate() {
        return venueIsPrivate;
    }

    /**
     * Each setter stores its argument unchanged, so negative sizes or out-of-range coordinates
     * pass straight through.
     */
    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public void setHasIndoorData(boolean hasIndoorData) {
        this.hasIndoorData = hasIndoorData;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setPoireferenceid(long poireferenceid) {
        this.poireferenceid = poireferenceid;
    }

    public void setVenueIsPrivate(boolean venueIsPrivate) {
        this.venueIsPrivate = venueIsPrivate;
    }

    public void setVenueaddress(String venueaddress) {
        this.venueaddress = venueaddress;
    }

    public void setVenuecenterlat(double venuecenterlat) {
        this.venuecenterlat = venuecenterlat;
    }

    public void setVenuecenterlong(double venuecenterlong) {
        this.venuecenterlong = venuecenterlong;
    }

    public void setVenuecity(String venuecity) {
        this.venuecity = venuecity;
    }

    public void setVenuecountry(String venuecountry) {
        this.venuecountry = venuecountry;
    }

    public void setVenuecover(String venuecover) {
        this.venuecover = venuecover;
    }

    public void setVenuedatapackagelink(String venuedatapackagelink) {
        this.venuedatapackagelink = venuedatapackagelink;
    }

    public void setVenuedatapackagetime(long venuedatapackagetime) {
        this.venuedatapackagetime = venuedatapackagetime;
    }

    public void setVenuedatasize(long venuedatasize) {
        this.venuedatasize = venuedatasize;
    }

    public void setVenuedefaultfloorid(long venuedefaultfloorid) {
        this.venuedefaultfloorid = venuedefaultfloorid;
    }

    public void setVenuedefaultfloorlevel(long venuedefaultfloorlevel) {
        this.venuedefaultfloorlevel = venuedefaultfloorlevel;
    }

    public void setVenueimageurl(String venueimageurl) {
        this.venueimageurl = venueimageurl;
    }

    public void setVenuelogo(String venuelogo) {
        this.venuelogo = venuelogo;
    }

    public void setVenuelogourl(String venuelogourl) {
        this.venuelogourl = venuelogourl;
    }

    public void setVenuename(String venuename) {
        this.venuename = venuename;
    }

    public void setVenueopenclose(String venueopenclose) {
        this.venueopenclose = venueopenclose;
    }

    public void setVenuephone(String venuephone) {
        this.venuephone = venuephone;
    }

    public void setVenuepublishedtime(long venuepublishedtime) {
        this.venuepublishedtime = venuepublishedtime;
    }

    public void setVenueradius(float venueradius) {
        this.venueradius = venueradius;
    }

    public void setVenuesplash(String venuesplash) {
        this.venuesplash = venuesplash;
    }

    public void setVenuesplashurl(String venuesplashurl) {
        this.venuesplashurl = venuesplashurl;
    }

    public void setVenuetypeid(long venuetypeid) {
        this.venuetypeid = venuetypeid;
    }

    public void setVenuewebsite(String venuewebsite) {
        this.venuewebsite = venuewebsite;
    }
}
