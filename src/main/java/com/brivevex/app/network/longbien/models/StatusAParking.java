package com.brivevex.app.network.longbien.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A customer's smart-parking QR: the code itself, the parking status ("0" = not parked yet), the
 * lot the car is in, the auto-parking setting and whether the server asks for updated vehicle
 * information.
 */
public class StatusAParking {
    @Expose
    @SerializedName("qr_code")
    private String qrCode;
    @Expose
    @SerializedName("status")
    private String status;
    @Expose
    @SerializedName("parking_lot")
    private ParkingLot parkingLot;
    @Expose
    @SerializedName("enable_auto_parking")
    private boolean enableAutoParking;
    @Expose
    @SerializedName("is_update_info_parking")
    private boolean updateInfoParking;

    public String getQrCode() {
        return qrCode;
    }

    public String getStatus() {
        return status;
    }

    public ParkingLot getParkingLot() {
        return parkingLot;
    }

    public boolean isEnableAutoParking() {
        return enableAutoParking;
    }

    public boolean isUpdateInfoParking() {
        return updateInfoParking;
    }

    /**
     * The parking lot's name in Vietnamese and in English.
     */
    public static class ParkingLot {
        @Expose
        @SerializedName("name_vi")
        private String nameVi;
        @Expose
        @SerializedName("name_en")
        private String nameEn;

        public String getNameVi() {
            return nameVi;
        }

        public String getNameEn() {
            return nameEn;
        }
    }
}
