/*
 * Holds the input state for one attached person on the event registration screen: the two request
 * objects the form fills, one error flag per input field, and an int view type set at
 * construction. The error flags start false, and the form's validation sets them to mark fields
 * that failed.
 */
package com.brivevex.app.ui.feature.lifeStype.registerEvent.model;

import com.brivevex.app.network.lifeStyle.model.request.AttachUserRequest;
import com.brivevex.app.network.lifeStyle.model.request.UserRequest;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class AttachUserForView extends RegisterEventObject {

    /**
     * Created in the constructor, so it is non-null unless a caller later replaces it.
     */
    private AttachUserRequest attachUserRequest;
    private UserRequest userRequest;
    /**
     * Each of these flags starts false.
     */
    private boolean nameError;
    private boolean yearOfBirthError;
    private boolean emailError;
    private boolean phoneError;
    private boolean provinceError;
    private boolean districtError;
    private boolean wardError;
    private boolean addressError;
    private int viewType;

    /**
     * Both request objects are created here so callers can write into them straight away without
     * null checks.
     */
    public AttachUserForView(int viewType) {
        this.viewType = viewType;
        this.attachUserRequest = new AttachUserRequest();
        this.userRequest = new UserRequest();
    }

    // Written out as well, for compiles that run without Lombok's processor.
    public AttachUserRequest getAttachUserRequest() { return attachUserRequest; }
    public UserRequest getUserRequest() { return userRequest; }
    public int getViewType() { return viewType; }
    public boolean isNameError() { return nameError; }
    public void setNameError(boolean nameError) { this.nameError = nameError; }
    public boolean isYearOfBirthError() { return yearOfBirthError; }
    public void setYearOfBirthError(boolean yearOfBirthError) { this.yearOfBirthError = yearOfBirthError; }
    public boolean isEmailError() { return emailError; }
    public void setEmailError(boolean emailError) { this.emailError = emailError; }
    public boolean isPhoneError() { return phoneError; }
    public void setPhoneError(boolean phoneError) { this.phoneError = phoneError; }
    public boolean isProvinceError() { return provinceError; }
    public void setProvinceError(boolean provinceError) { this.provinceError = provinceError; }
    public boolean isDistrictError() { return districtError; }
    public boolean isWardError() { return wardError; }
    public void setWardError(boolean wardError) { this.wardError = wardError; }
    public boolean isAddressError() { return addressError; }

    /**
     * Lists the request object and every flag for logging; userRequest is not included.
     */
    @Override
    public String toString() {
        return new StringBuilder("AttachUserForView{attachUserRequest=").append(attachUserRequest)
                .append(", nameError=").append(nameError).append(", yearOfBirthError=").append(yearOfBirthError)
                .append(", emailError=").append(emailError).append(", phoneError=").append(phoneError)
                .append(", provinceError=").append(provinceError).append(", districtError=").append(districtError)
                .append(", communeError=").append(wardError).append(", addressError=").append(addressError)
                .append(", viewType=").append(viewType).append('}').toString();
    }
}
