/*
 * Collects the customer's contact, identity-document and vehicle details into one object that Gson
 * writes out under the snake_case keys in the annotations. Callers fill it through the setters.
 * Most fields also have getters so the values can be read back, but the identification type and
 * the colour list can only be set. Every field starts null, including the boxed identification
 * type, until its setter runs. The image fields hold URL strings, not image data.
 */
package com.brivevex.app.network.longbien.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Body of api/lifestyles/customer-qr-information: the customer's contact data, identity document
 * (type 0 = ID card front and back, 1 = passport), plate number, vehicle registration and vehicle
 * colour ids, each document with the image URL returned by detach-data.
 */
public class CustomerQRInformation {
    @Expose
    @SerializedName("full_name")
    private String fullName;
    @Expose
    @SerializedName("phone")
    private String phone;
    @Expose
    @SerializedName("email")
    private String email;
    /**
     * Boxed Integer, so it can be null before a document type is chosen. Its setter takes a
     * primitive int, which autoboxes, so once set it cannot be cleared back to null through this
     * class.
     */
    @Expose
    @SerializedName("type_identification")
    private Integer typeIdentification;
    /**
     * Held as a String, so the number is sent exactly as typed, including any leading zeros or
     * letters.
     */
    @Expose
    @SerializedName("identification_number")
    private String identificationNumber;
    @Expose
    @SerializedName("front_of_identification_number_image")
    private String frontOfIdentificationNumberImage;
    @Expose
    @SerializedName("back_of_identification_number_image")
    private String backOfIdentificationNumberImage;
    @Expose
    @SerializedName("plate_number")
    private String plateNumber;
    @Expose
    @SerializedName("plate_number_image")
    private String plateNumberImage;
    @Expose
    @SerializedName("vehicle_registration_number")
    private String vehicleRegistrationNumber;
    @Expose
    @SerializedName("vehicle_registration_number_image")
    private String vehicleRegistrationNumberImage;
    @Expose
    @SerializedName("vehicle_color")
    private List<Integer> vehicleColor;

    public String getFullName() {
        return fullName;
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    /**
     * Accepts only a primitive, so a caller holding a null Integer would get a
     * NullPointerException on unboxing before this method runs.
     */
    public void setTypeIdentification(int typeIdentification) {
        this.typeIdentification = typeIdentification;
    }

    public String getIdentificationNumber() {
        return identificationNumber;
    }

    public void setIdentificationNumber(String identificationNumber) {
        this.identificationNumber = identificationNumber;
    }

    public String getFrontOfIdentificationNumberImage() {
        return frontOfIdentificationNumberImage;
    }

    public void setFrontOfIdentificationNumberImage(String frontOfIdentificationNumberImage) {
        this.frontOfIdentificationNumberImage = frontOfIdentificationNumberImage;
    }

    public String getBackOfIdentificationNumberImage() {
        return backOfIdentificationNumberImage;
    }

    public void setBackOfIdentificationNumberImage(String backOfIdentificationNumberImage) {
        this.backOfIdentificationNumberImage = backOfIdentificationNumberImage;
    }

    public String getPlateNumber() {
        return plateNumber;
    }

    public void setPlateNumber(String plateNumber) {
        this.plateNumber = plateNumber;
    }

    public String getPlateNumberImage() {
        return plateNumberImage;
    }

    public void setPlateNumberImage(String plateNumberImage) {
        this.plateNumberImage = plateNumberImage;
    }

    public String getVehicleRegistrationNumber() {
        return vehicleRegistrationNumber;
    }

    public void setVehicleRegistrationNumber(String vehicleRegistrationNumber) {
        this.vehicleRegistrationNumber = vehicleRegistrationNumber;
    }

    public String getVehicleRegistrationNumberImage() {
        return vehicleRegistrationNumberImage;
    }

    public void setVehicleRegistrationNumberImage(String vehicleRegistrationNumberImage) {
        this.vehicleRegistrationNumberImage = vehicleRegistrationNumberImage;
    }

    /**
     * Keeps the caller's list object itself rather than a copy, so later changes to that list also
     * change what gets serialized. A null argument leaves the field null.
     */
    public void setVehicleColor(List<Integer> vehicleColor) {
        this.vehicleColor = vehicleColor;
    }
}
