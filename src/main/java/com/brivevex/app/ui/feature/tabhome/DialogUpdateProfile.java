/*
 * Blocking prompt activity with one button: back presses are swallowed, and the button opens
 * HomeActivity with the view_edit_profile action, passes on the is_login_social flag it was
 * started with, then finishes. Context attachment and the configuration override apply the app's
 * locale wrapper and pin the font scale to 1.0.
 */
package com.brivevex.app.ui.feature.tabhome;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;

import com.brivevex.app.R;
import com.brivevex.app.ui.AeonApplication;

public class DialogUpdateProfile extends Activity implements View.OnClickListener {
    private View yes;
    private boolean isSocialLogin;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_update_profile);
        yes = (findViewById(R.id.btnDeletaAll));
        yes.setOnClickListener(this);
        isSocialLogin = getIntent().getBooleanExtra("is_login_social", false);
    }

    @Override
    public void onBackPressed() {

    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.btnDeletaAll) {
            Intent intent = new Intent(this, HomeActivity.class);
            intent.putExtra("is_login_social", isSocialLogin);
            intent.setAction("view_edit_profile");
            this.startActivity(intent);
            finish();
        }
    }

    @Override
    public void applyOverrideConfiguration(Configuration overrideConfiguration) {
        if (overrideConfiguration != null) {
            int uiMode = overrideConfiguration.uiMode;
            overrideConfiguration.setTo(getBaseContext().getResources().getConfiguration());
            overrideConfiguration.uiMode = uiMode;
            overrideConfiguration.fontScale = 1.0f;
        }
        super.applyOverrideConfiguration(overrideConfiguration);
    }

    @Override
    public void attachBaseContext(Context newBase) {
        super.attachBaseContext(AeonApplication.localeManager.wrapContext(newBase));
        Configuration configuration = new Configuration(newBase.getResources().getConfiguration());
        configuration.fontScale = 1.0f;
        applyOverrideConfiguration(configuration);
    }
}
