/*
 * Holds shared constants for bus tracking: cache and route key strings, a mall id, a default map
 * zoom, a status code and a cache duration.
 */
package com.brivevex.app.ui.feature.bustracking;

public class BusConstant {

    public static final String BUS_TRACKING_CACHE = "BUS_TRACKING_CACHE";
    public static final String BUS_TRACKING_ROUTE = "BUS_TRACKING_ROUTE";
    public static final String BUS_TRACKING_POINT = "BUS_TRACKING_POINT";
    public static final String MALL_ID = "6";
    public static final String BUS_SCHEDULE_TIME_CACHE = "BUS_SCHEDULE_TIME_CACHE";
    public static final float GOOGLE_MAP_ZOOM_DEFAULT = 16.0f;
    public static final int AMHD_ROUTE_POINT_STATUS = 6;
    /**
     * Computed as 10 times 60000, giving 600000.
     */
    public static final int CACHE_TIME = 10 * 60000;


}
