// Stand-in for the MoMo partner SDK (vn.momo.momo_partner), which no served registry holds. It
// hands the payment request to the MoMo wallet app the way the SDK does: an activity started for
// result (REQUEST_CODE_MOMO) with the action, the action type and the request values as extras.
// The wallet app itself is not here: whoever answers that intent (a user's wallet, or a test)
// returns status, data (the token), phonenumber and description.
package vn.momo.momo_partner;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import java.io.Serializable;
import java.util.Map;

public class AppMoMoLib {
    public enum ENVIRONMENT { DEBUG, DEVELOPMENT, PRODUCTION }

    public enum ACTION { MAP, PAYMENT }

    public enum ACTION_TYPE { GET_TOKEN, LINK }

    private static AppMoMoLib instance;

    public final int REQUEST_CODE_MOMO = 1000;

    private ENVIRONMENT environment = ENVIRONMENT.DEVELOPMENT;
    private String action = "com.android.momo.PAYMENT";
    private String actionType = "gettoken";

    public static synchronized AppMoMoLib getInstance() {
        if (instance == null) {
            instance = new AppMoMoLib();
        }
        return instance;
    }

    public void setEnvironment(ENVIRONMENT environment) {
        this.environment = environment;
    }

    public void setAction(ACTION action) {
        this.action = action == ACTION.MAP ? "com.android.momo.SDK" : "com.android.momo.PAYMENT";
    }

    public void setActionType(ACTION_TYPE actionType) {
        this.actionType = actionType == ACTION_TYPE.GET_TOKEN ? "gettoken" : "link";
    }

    public void requestMoMoCallBack(Activity activity, Map<String, Object> values) {
        if (activity == null) {
            return;
        }
        Bundle extras = new Bundle();
        for (Map.Entry<String, Object> entry : values.entrySet()) {
            if (entry.getValue() instanceof Serializable) {
                extras.putSerializable(entry.getKey(), (Serializable) entry.getValue());
            }
        }
        extras.putString("action", actionType);
        extras.putString("environment", environment.name().toLowerCase());
        Intent intent = new Intent(action);
        intent.putExtras(extras);
        activity.startActivityForResult(intent, REQUEST_CODE_MOMO);
    }
}
