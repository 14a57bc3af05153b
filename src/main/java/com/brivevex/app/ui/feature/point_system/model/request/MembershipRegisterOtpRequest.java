/*
 * Registration request that adds its own phone field and a district id to
 * MembershipRegisterRequest. Both constructors pass the other values up to the parent, then store
 * the phone locally and set the district through setDistrictId. The phone getter and setter are
 * overridden so they use this class's field, which Gson writes under the key phone.
 */
package com.brivevex.app.ui.feature.point_system.model.request;

import com.google.gson.annotations.SerializedName;

public class MembershipRegisterOtpRequest extends MembershipRegisterRequest {
    @SerializedName("phone")
    private String phone;


    public MembershipRegisterOtpRequest(String fullName,
                                        String birthday,
                                        String gender,
                                        int countryId,
                                        int identificationNumberType,
                                        String identificationNumber,
                                        String phone,
                                        String email,
                                        int occupationTitle,
                                        String provinceId,
                                        String districtId,
                                        String wardId,
                                        String address,
                                        String referrerCode,
                                        Integer registerMallID,
                                        String introductionStore) {

        super(fullName,
                birthday,
                gender,
                countryId,
                identificationNumberType,
                identificationNumber,
                phone,
                email,
                occupationTitle,
                provinceId,
                wardId,
                address,
                referrerCode,
                registerMallID,
                introductionStore);

        // The phone is stored here as well, and the overridden getPhone reads only this field, so
        // the copy given to the parent is not what getPhone returns.
        this.phone = phone;
        // districtId is not among the values passed to super, so it is applied only after the
        // parent constructor has run.
        setDistrictId(districtId);

    }

    @Override
    public String getPhone() {
        return phone;
    }

    @Override
    public void setPhone(String phone) {
        this.phone = phone;
    }

    /**
     * Copy constructor that replaces the phone of an existing request. It reads
     * getCountry().getId(), so the source request must have a country set.
     */
    public MembershipRegisterOtpRequest(MembershipRegisterRequest request, String phone) {
        super(request.getFullName(),
                request.getBirthday(),
                request.getGender(),
                request.getCountry().getId(),
                request.getIdentificationNumberType(),
                request.getIdentificationNumber(),
                phone,
                request.getEmail(),
                request.getOccupationTitle(),
                request.getProvinceId(),
                request.getWardId(),
                request.getAddress(),
                request.getReferrerCode(),
                request.getRegisterMallID(),
                request.getIntroductionStore()
        );

        this.phone = phone;
        setDistrictId(request.getDistrictId());
    }

    /**
     * Lets Gson or callers build an empty instance whose fields are then set.
     */
    public MembershipRegisterOtpRequest() {
    }
}
