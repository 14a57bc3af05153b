package com.brivevex.app.ui.feature.tabstores.liststores.objects;

import ef.a_2;
import ef.c_2;

import java.io.Serializable;
import java.util.List;

/**
 * Implementing Serializable requires every field type to be serializable too. StorePhotoObj in
 * gallery must also be serializable, or Java serialization of a store fails.
 */
public class StoreObj implements Serializable {

    /**
     * The list fields start as null, not empty, so check them before iterating.
     */
    @c_2("car_parking")
    @a_2
    private List<String> carParking = null;
    /**
     * Numeric ids default to 0 and the flags to false when never set. A real 0 or false cannot be
     * told apart from a missing value.
     */
    @c_2("cat_id")
    @a_2
    private int catId;
    @c_2("content")
    @a_2
    private String content;
    /**
     * The discount fields are text, not numbers, so parse them before comparing or computing with
     * them.
     */
    @c_2("discount")
    @a_2
    private String discount;
    @c_2("discount_upto")
    @a_2
    private String discountUpTo;
    @c_2("excerpt")
    @a_2
    private String excerpt;
    @c_2("gallery")
    @a_2
    private List<StorePhotoObj> gallery = null;
    @c_2("id")
    @a_2
    private int id;
    @c_2("introduction")
    @a_2
    private String introduction;
    @c_2("location_code")
    @a_2
    private List<String> locationCode = null;
    @c_2("motobike_parking")
    @a_2
    private List<String> motobikeParking = null;
    @c_2("other_lang_id")
    @a_2
    private int otherLangId;
    @c_2("phone")
    @a_2
    private String phone;
    @c_2("promotion")
    @a_2
    private String promotion;
    @c_2("promotion_description")
    @a_2
    private String promotionDescription;
    @c_2("published")
    @a_2
    private String published;
    @c_2("slug")
    @a_2
    private String slug;
    @c_2("is_supermarket")
    @a_2
    private boolean isSupermarket;
    @c_2("is_top")
    @a_2
    private boolean isTop;
    @c_2("thumb")
    @a_2
    private String thumb;
    @c_2("title")
    @a_2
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

    /**
     * This setter drops the "is" prefix and pairs with isSupermarket(). Keep the two names aligned
     * if either is renamed.
     */
    public void setSupermarket(boolean supermarket) {
        isSupermarket = supermarket;
    }

    public void setThumb(String thumb) {
        this.thumb = thumb;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * This setter pairs with isTop(). The field keeps the "is" prefix, but the accessors do not.
     */
    public void setTop(boolean top) {
        isTop = top;
    }
}
