package com.brivevex.app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.brivevex.app.common.view.LifeStyleToolbar;

public abstract class ActivityIntroduceBmiBinding extends ViewDataBinding {

    public final Button btnCalucateBMI;

    public final TextView btnHistoryBMI;

    public final ItemCtBmiBinding itemCtBmi;

    public final ConstraintLayout layoutGotoProfile;

    public final LifeStyleToolbar toolbarLifeStyle;

    public final TextView tvBmiSource;

    protected ActivityIntroduceBmiBinding(DataBindingComponent _bindingComponent, View _root,
            Button btnCalucateBMI,
            TextView btnHistoryBMI,
            ItemCtBmiBinding itemCtBmi,
            ConstraintLayout layoutGotoProfile,
            LifeStyleToolbar toolbarLifeStyle,
            TextView tvBmiSource) {
        super(_bindingComponent, _root, 0);
        this.btnCalucateBMI = btnCalucateBMI;
        this.btnHistoryBMI = btnHistoryBMI;
        this.itemCtBmi = itemCtBmi;
        this.layoutGotoProfile = layoutGotoProfile;
        this.toolbarLifeStyle = toolbarLifeStyle;
        this.tvBmiSource = tvBmiSource;
    }
}
