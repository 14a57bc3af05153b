/*
 * Describes one store as Gson reads it from the store JSON, with each field bound to its key by
 * @SerializedName. Renaming a Java field therefore leaves parsing intact, but changing a key
 * string breaks it. The class implements Serializable, and StoreReviewPresenter also rebuilds
 * lists of it from the JSON cached under store_list. Keys absent from the JSON leave lists and
 * strings null, ints at 0 and booleans false.
 */
package com.brivevex.app.ui.feature.tabstores.liststores.objects;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class StoreObj implements Serializable {

    /**
     * Kept null rather than empty when car_parking is absent, as every list field in this class
     * is, so readers must check before iterating.
     */
    @SerializedName("car_parking")
    @Expose
    private List<String> carParking = null;
    /**
     * Primitive int, so a missing or JSON-null cat_id leaves 0, which cannot be told apart from a
     * real category id of 0.
     */
    @SerializedName("cat_id")
    @Expose
    private int catId;
    @SerializedName("content")
    @Expose
    private String content;
    /**
     * discount and discount_upto arrive as strings, not numbers, so any comparison or arithmetic
     * on them needs parsing by the caller first.
     */
    @SerializedName("discount")
    @Expose
    private String discount;
    @SerializedName("discount_upto")
    @Expose
    private String discountUpTo;
    @SerializedName("excerpt")
    @Expose
    private String excerpt;
    @SerializedName("gallery")
    @Expose
    private List<StorePhotoObj> gallery = null;
    @SerializedName("id")
    @Expose
    private int id;
    @SerializedName("introduction")
    @Expose
    private String introduction;
    /**
     * A JSON empty array here gives an empty list, while a missing key leaves null, so the two
     * cases read differently.
     */
    @SerializedName("location_code")
    @Expose
    private List<String> locationCode = null;
    /**
     * The Java field mirrors the motobike_parking key spelling, and the mapping depends only on
     * the key string.
     */
    @SerializedName("motobike_parking")
    @Expose
    private List<String> motobikeParking = null;
    @SerializedName("other_lang_id")
    @Expose
    private int otherLangId;
    @SerializedName("phone")
    @Expose
    private String phone;
    @SerializedName("promotion")
    @Expose
    private String promotion;
    @SerializedName("promotion_description")
    @Expose
    private String promotionDescription;
    /**
     * Kept as the raw string from the JSON; no date parsing happens in this class.
     */
    @SerializedName("published")
    @Expose
    private String published;
    @SerializedName("slug")
    @Expose
    private String slug;
    /**
     * The is_ prefix lives in the JSON key and the field name, while the accessors follow the
     * boolean bean pattern, isSupermarket() and setSupermarket(). Gson binds the field directly,
     * so the accessor names play no part in parsing; the same holds for isTop.
     */
    @SerializedName("is_supermarket")
    @Expose
    private boolean isSupermarket;
    @SerializedName("is_top")
    @Expose
    private boolean isTop;
    @SerializedName("thumb")
    @Expose
    private String thumb;
    @SerializedName("title")
    @Expose
    private String title;

    public List<String> getCarParking() {
        return carParking;
    }

    public int getCatId() {
        return catId;
    }

    public String getContent() {
        return content;
    }

    public String getDiscount() {
        return discount;
    }

    public String getDiscountUpTo() {
        return discountUpTo;
    }

    public String getExcerpt() {
        return excerpt;
    }

    public List<StorePhotoObj> getGallery() {
        return gallery;
    }

    public int getId() {
        return id;
    }

    public String getIntroduction() {
        return introduction;
    }

    public List<String> getLocationCode() {
        return locationCode;
    }

    public List<String> getMotobikeParking() {
        return motobikeParking;
    }

    public int getOtherLangId() {
        return otherLangId;
    }

    public String getPhone() {
        return phone;
    }

    public String getPromotion() {
        return promotion;
    }

    public String getPromotionDescription() {
        return promotionDescription;
    }

    public String getPublished() {
        return published;
    }

    public String getSlug() {
        return slug;
    }

    public String getThumb() {
        return thumb;
    }

    public String getTitle() {
        return title;
    }

    public boolean isSupermarket() {
        return isSupermarket;
    }

    public boolean isTop() {
        return isTop;
    }

    public void setCarParking(List<String> carParking) {
        this.carParking = carParking;
    }

    public void setCatId(int catId) {
        this.catId = catId;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setDiscount(String discount) {
        this.discount = discount;
    }

    public void setDiscountUpTo(String discountUpTo) {
        this.discountUpTo = discountUpTo;
    }

    public void setExcerpt(String excerpt) {
        this.excerpt = excerpt;
    }

    public void setGallery(List<StorePhotoObj> gallery) {
        this.gallery = gallery;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIntroduction(String introduction) {
        this.introduction = introduction;
    }

    public void setLocationCode(List<String> locationCode) {
        this.locationCode = locationCode;
    }

    public void setMotobikeParking(List<String> motobikeParking) {
        this.motobikeParking = motobikeParking;
    }

    public void setOtherLangId(int otherLangId) {
        this.otherLangId = otherLangId;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setPromotion(String promotion) {
        this.promotion = promotion;
    }

    public void setPromotionDescription(String promotionDescription) {
        this.promotionDescription = promotionDescription;
    }

    public void setPublished(String published) {
        this.published = published;
    }

    public void setSlug(String slug) {
        this.slug = slug;
    }

    public void setSupermarket(boolean supermarket) {
        isSupermarket = supermarket;
    }

    public void setThumb(String thumb) {
        this.thumb = thumb;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTop(boolean top) {
        isTop = top;
    }
}
