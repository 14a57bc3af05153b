/*
 * Builds the app-update prompt that SplashActivity shows when the server reports a newer version.
 * It picks the Vietnamese or English message from the stored language, and shows or hides the
 * cancel link based on cancelMode. It cannot be dismissed by back or an outside tap. Clicks on the
 * two buttons go to UpdateDialogClickListener with this dialog.
 */
package com.brivevex.app.ui.feature.s0000_splash;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.brivevex.app.R;
import com.brivevex.app.common.utils.SharedPreferencesUtil;

import java.util.Locale;

import update.UpdateDialogClickListener;

public class DialogUpdateVersion extends Dialog {

    public DialogUpdateVersion(Context context) {
        super(context);
    }

    /**
     * Implemented by SplashActivity, which receives the user's choice through these two callbacks.
     */
    public interface IUpdateConfirm {
        void doUpdate();
        void cancelUpdate();
    }

    /**
     * 1 shows the cancel link and 0 hides it; any other value leaves the layout's own visibility.
     */
    public int cancelMode;
    public String contentVi;
    public String contentEn;
    public SplashActivity ownerActivity;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_update_version);
        Rect displayRectangle = new Rect();
        Window window = getWindow();
        // Window setup is skipped if getWindow returns null, but content and buttons are still
        // configured.
        if(window != null) {
            window.getDecorView().getWindowVisibleDisplayFrame(displayRectangle);
            window.setBackgroundDrawableResource(android.R.color.transparent);
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT,
                    WindowManager.LayoutParams.WRAP_CONTENT);
        }
        // Both flags are off, so only the two buttons can close the prompt.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        TextView content = (TextView)findViewById(R.id.tvMessageUpdate);
        View update = (TextView)findViewById(R.id.btnUpdate);
        View cancel = (TextView)findViewById(R.id.tvCancel);

        // use the saved language, falling back to the device language
        String userSelectedLanguage;
        // Same lookup order as the mall list: "lang_code" first, then "language_key", then the
        // device language.
        if (SharedPreferencesUtil.getInstance().preferences.getString("lang_code", null) != null) {
            userSelectedLanguage = SharedPreferencesUtil.getInstance().preferences.getString("lang_code", null);
        } else {
            SharedPreferencesUtil util = SharedPreferencesUtil.getInstance();
            String defaultLanguage = Locale.getDefault().getLanguage();
            userSelectedLanguage = util.preferences.getString("language_key", defaultLanguage);
        }
        // Only "vi", in any letter case, shows contentVi; any other language shows contentEn.
        if (userSelectedLanguage.equalsIgnoreCase("vi")) content.setText(this.contentVi);
        else content.setText(this.contentEn);
        //config button
        if(cancelMode == 1) cancel.setVisibility(View.VISIBLE);//update optional
        else if(cancelMode == 0) cancel.setVisibility(View.GONE);//update force
        // Flag 0 marks the update button and flag 1 marks cancel.
        update.setOnClickListener(new UpdateDialogClickListener(this, 0));
        cancel.setOnClickListener(new UpdateDialogClickListener(this, 1));
    }//on create

}
