/*
 * Request body for confirming registration by OTP. It copies every field of a
 * MembershipRegisterOtpRequest through the parent constructor and adds the otp value, serialized
 * under the key otp.
 */
package com.brivevex.app.ui.feature.point_system.model.request;

import com.google.gson.annotations.SerializedName;

public class MembershipRegisterOtpConfirmRequest extends MembershipRegisterOtpRequest {
    @SerializedName("otp")
    private String otp;

    public MembershipRegisterOtpConfirmRequest(MembershipRegisterOtpRequest request, String otp) {
        // getCountry must not be null here, since its id is read, and the country is passed on
        // only as that id.
        super(request.getFullName(),
                request.getBirthday(),
                request.getGender(),
                request.getCountry().getId(),
                request.getIdentificationNumberType(),
                request.getIdentificationNumber(),
                request.getPhone(),
                request.getEmail(),
                request.getOccupationTitle(),
                request.getProvinceId(),
                request.getDistrictId(),
                request.getWardId(),
                request.getAddress(),
                request.getReferrerCode(),
                request.getRegisterMallID(),
                request.getIntroductionStore());

        this.otp = otp;
    }

    public String getOtp() {
        return otp;
    }

    public void setOtp(String otp) {
        this.otp = otp;
    }

    public MembershipRegisterOtpConfirmRequest() {
    }
}
