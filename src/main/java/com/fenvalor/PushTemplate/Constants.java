/*
 * String constants for bundle keys and marker values used by the push template code, grouped under
 * headings for carousel and rating pushes.
 */
package com.fenvalor.PushTemplate;

public class Constants {
    public static String FENVALOR_FROM = "FenvalorSdkPushService";
    public static String FENVALOR_FROM_KEY = "fenvalor_from";
    public static String EXTRAS_FROM = "extras_from";
    public static String KEY_REQUEST_CODES = "requestCodes";
    public static String RIGHT_SWIPE = "right_swipe";

    // BASIC PUSH CAROUSEL
    public static String KEY_CLICKED_IMAGE_CAROUSEL = "clickedImageCarousel";
    /**
     * The values "carousel_img_list" and "carousel_dl_list", along with "fenvalor_carousel_dl",
     * contain the substrings that the Utils extras scanners match, so bundle keys with these names
     * are collected along with the image or link entries.
     */
    public static String IMAGE_LIST = "carousel_img_list";
    public static String CAROUSEL_FROM = "carousel_from";
    public static String CAROUSEL_CURRENT = "carousel_current";
    public static String CAROUSEL_IMAGE_LINK = "fenvalor_carousel_dl";
    public static String DEEP_LINK_KEY = "fenvalor_dl";
    public static String DEEPLINK_LIST = "carousel_dl_list";
    public static String NOTIFICATION_ID = "fenvalor_noti_id";

    // BASIC PUSH RATING
    public static String KEY_CLICKED_STAR = "clickedStar";
}
