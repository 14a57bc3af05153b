package com.brivevex.app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentSmartParkingBinding extends ViewDataBinding {

    public final Button btnSaveQrCode;

    public final TextView btnSettings;

    public final ImageView ivQrCode;

    public final View statusPoint;

    public final TextView tvCode;

    public final TextView tvParkingLocation;

    public final TextView tvStatus;

    public final LinearLayout viewStatus;

    protected FragmentSmartParkingBinding(DataBindingComponent _bindingComponent, View _root,
            Button btnSaveQrCode,
            TextView btnSettings,
            ImageView ivQrCode,
            View statusPoint,
            TextView tvCode,
            TextView tvParkingLocation,
            TextView tvStatus,
            LinearLayout viewStatus) {
        super(_bindingComponent, _root, 0);
        this.btnSaveQrCode = btnSaveQrCode;
        this.btnSettings = btnSettings;
        this.ivQrCode = ivQrCode;
        this.statusPoint = statusPoint;
        this.tvCode = tvCode;
        this.tvParkingLocation = tvParkingLocation;
        this.tvStatus = tvStatus;
        this.viewStatus = viewStatus;
    }
}
