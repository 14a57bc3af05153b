/*
 * Lets the user choose between English and Vietnamese, showing a tick on the chosen row. The Save
 * button is enabled only while the choice differs from the stored language. The stored language is
 * read from "language_key", falling back to "CURRENT_LANGUAGE". On Save, a signed-in user (one
 * with an "access_token") sends the code to the server, and the code is stored and applied only if
 * the response status is 1. A guest has its notification counters cleared and the language stored
 * and applied locally at once.
 */
package com.brivevex.app.ui.feature.tabmore.view.change_language;

import android.content.DialogInterface;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.fragment.app.FragmentManager;

import com.brivevex.app.R;
import com.brivevex.app.common.utils.DialogUtils;
import com.brivevex.app.common.utils.SharedPreferencesUtil;
import com.brivevex.app.common.view.LocaleManager;
import com.brivevex.app.network.base.MyCallback;
import com.brivevex.app.network.base.RetrofitClient;
import com.brivevex.app.network.model.ApiErrorObj;
import com.brivevex.app.network.model.ApiObj;
import com.brivevex.app.ui.base.BaseFragment;
import com.brivevex.app.ui.feature.tabmore.object.LanguageAPIObj;
import com.brivevex.app.ui.feature.tabmore.service.IProfileService;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

public class ChangeLanguageFragment extends BaseFragment implements View.OnClickListener {
    RelativeLayout rlViLanguage, rlEnLanguage;
    ImageView imgTickEnLanguage, imgTickViLanguage;
    Button btnSave;
    private IProfileService profileService;
    private Call<LanguageAPIObj> apiObjCall;
    /**
     * Language currently ticked on screen, either "en" or "vi". It is sent to the server and saved
     * on Save.
     */
    private String langue;
    /**
     * Language stored at the time the view was built, used to decide whether Save should be
     * enabled.
     */
    private String languageKey;

    @Override
    public int getLayoutResID() {
        return R.layout.fragment_change_language;
    }

    @Override
    public void iniView(View view) {
        rlViLanguage = view.findViewById(R.id.rlViLanguage);
        rlEnLanguage = view.findViewById(R.id.rlEnLanguage);
        imgTickEnLanguage = view.findViewById(R.id.imgTickEnLanguage);
        imgTickViLanguage = view.findViewById(R.id.imgTickViLanguage);
        btnSave = view.findViewById(R.id.btnSave);

        setTextHeader(getString(R.string.edit_language));
        setTitleBold(false);
        setOnBackPressListener(() -> popBackStack());
        rlEnLanguage.setOnClickListener(this);
        rlViLanguage.setOnClickListener(this);
        btnSave.setOnClickListener(this);

        imgTickEnLanguage.setVisibility(View.VISIBLE);
        String defaultLang = SharedPreferencesUtil.getString(requireActivity(), "CURRENT_LANGUAGE", "");
        languageKey = SharedPreferencesUtil.getString(requireActivity(), "language_key",
                defaultLang);
        // Any stored value other than "vi", including an empty one, is treated as English.
        if (languageKey.equals("vi")) {
            imgTickViLanguage.setVisibility(View.VISIBLE);
            imgTickEnLanguage.setVisibility(View.INVISIBLE);
            langue = "vi";
        } else {
            imgTickEnLanguage.setVisibility(View.VISIBLE);
            imgTickViLanguage.setVisibility(View.INVISIBLE);
            langue = "en";
        }
        profileService = RetrofitClient.getRetrofit().create(IProfileService.class);
        // Save starts disabled because the ticked language equals the stored one.
        btnSave.setEnabled(false);
        btnSave.setBackgroundResource(R.drawable.button_border_disable);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.rlEnLanguage) {
            imgTickEnLanguage.setVisibility(View.VISIBLE);
            imgTickViLanguage.setVisibility(View.INVISIBLE);
            langue = "en";

            // If the stored key is empty, English is ticked but the key is not "en", so tapping
            // English still enables Save.
            if ("en".equals(languageKey)) {
                btnSave.setEnabled(false);
                btnSave.setBackgroundResource(R.drawable.button_border_disable);

            } else {
                btnSave.setEnabled(true);
                btnSave.setBackgroundResource(R.drawable.button_border);
            }
        } else if (view.getId() == R.id.rlViLanguage) {
            imgTickViLanguage.setVisibility(View.VISIBLE);
            imgTickEnLanguage.setVisibility(View.INVISIBLE);
            langue = "vi";

            if ("vi".equals(languageKey)) {
                btnSave.setEnabled(false);
                btnSave.setBackgroundResource(R.drawable.button_border_disable);
            } else {
                btnSave.setEnabled(true);
                btnSave.setBackgroundResource(R.drawable.button_border);
            }


        } else if (view.getId() == R.id.btnSave) {
            // The null default makes a missing token mean guest, which sends control to the
            // local-only branch.
            if (SharedPreferencesUtil.getInstance().sharedPreferences.getString("access_token", null) != null) {
                try {
                    JSONObject jsonObject = new JSONObject();
                    // The request body is a JSON string such as {"lang_code":"vi"}.
                    jsonObject.put("lang_code", langue);
                    apiObjCall = profileService.changeLanguage(jsonObject.toString());
                    // The progress dialog is shown before the call is queued and hidden in both
                    // callbacks.
                    DialogUtils.showProgress(getActivity(), true);
                    apiObjCall.enqueue(new MyCallback<LanguageAPIObj>() {
                        @Override
                        public void onSuccess2(Call<LanguageAPIObj> call, Response<LanguageAPIObj> response) {
                            DialogUtils.showProgress(getActivity(), false);
                            // Only status 1 stores and applies the new language; any other status
                            // just hides the progress dialog and leaves everything unchanged.
                            if (response.body().getStatus() == 1) {
                                SharedPreferencesUtil.getInstance().putBoolean("IS_CHANGE_LANG", true);
                                // Updating "language_key" makes the next opening of this screen
                                // compare against the new choice. "lang_code" is written only in
                                // this signed-in branch.
                                SharedPreferencesUtil.getInstance().putString("language_key",
                                        langue);
                                if (langue.equalsIgnoreCase("vi")) {
                                    SharedPreferencesUtil.getInstance().putString("lang_code", "vi");
                                    LocaleManager.changeLanguage(getActivity(), "vi");
                                } else {
                                    SharedPreferencesUtil.getInstance().putString("lang_code", "en");
                                    LocaleManager.changeLanguage(getActivity(), "en");
                                }
                            }
                        }

                        @Override
                        public void onError(Call<LanguageAPIObj> call, ApiObj apiObj) {
                            // The error object is cast to ApiErrorObj to read its message for the
                            // dialog.
                            ApiErrorObj apiErrorObj = (ApiErrorObj) apiObj;
                            DialogUtils.showDialog(getActivity(), apiErrorObj.getMessage(),
                                    getActivity().getString(R.string.dialog_ok),
                                    new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialogInterface,
                                                            int i) {
                                            dialogInterface.dismiss();
                                        }
                                    });
                            DialogUtils.showProgress(getActivity(), false);
                        }
                    });
                } catch (Exception e) {
                    e.getMessage();
                }
            } else {
                // Guest branch: before switching, it removes the guest unread-notification count
                // and the list of read notification ids, then stores the new key.
                SharedPreferencesUtil.getInstance().remove("total_noti_unread_guest");
                SharedPreferencesUtil.getInstance().remove("list_read_notification_ids");
                SharedPreferencesUtil.getInstance().putBoolean("IS_CHANGE_LANG", true);
                SharedPreferencesUtil.getInstance().putString("language_key", langue);
                if (langue.equalsIgnoreCase("vi")) {
                    LocaleManager.changeLanguage(getActivity(), "vi");
                } else {
                    LocaleManager.changeLanguage(getActivity(), "en");
                }

            }
        }
    }

    private boolean popBackStack() {
        // Passing a null name with POP_BACK_STACK_INCLUSIVE pops every entry on the back stack,
        // not just this fragment.
        getFragmentManager().popBackStack((String) null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        return false;
    }
}
