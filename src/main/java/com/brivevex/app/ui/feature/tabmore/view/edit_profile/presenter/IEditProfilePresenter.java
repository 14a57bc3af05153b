/*
 * Pairs a profile-editing presenter with success and error callbacks. The presenter sends field
 * maps for profile and password changes and a multipart image part for the avatar.
 */
package com.brivevex.app.ui.feature.tabmore.view.edit_profile.presenter;

import java.util.Map;

import okhttp3.MultipartBody;

public interface IEditProfilePresenter {

    interface Presenter {

        void updateProfile(Map<String, String> map);

        void updateProfileAvatar(MultipartBody.Part image);

        void changePassword(Map<String, String> map);
    }

    interface View {

        void success(Object obj);

        void error(Object obj);

    }
}
