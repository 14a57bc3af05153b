/*
 * Abstract binding for the fragment_smart_parking layout. It holds eight view references and
 * offers static factories that inflate the layout or attach to an already inflated tree. Every
 * inflate overload funnels into the four-argument one, which hands the layout id to
 * ViewDataBinding.inflateInternal. The constructor only stores the views a concrete subclass
 * passes in.
 */
package com.brivevex.app.databinding;

import com.brivevex.app.R;
import androidx.databinding.DataBindingUtil;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentSmartParkingBinding extends ViewDataBinding {

    public final Button btnSaveQrCode;

    /**
     * Typed as a TextView despite its prefix, so only TextView and View methods are available on
     * it.
     */
    public final TextView btnSettings;

    public final ImageView ivQrCode;

    /**
     * A plain View, so only View-level properties such as background or visibility apply to it.
     */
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
        // Zero local observable fields are registered with the base class, so no field change can
        // mark this binding dirty.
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

    public static FragmentSmartParkingBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // getDefaultComponent returns whatever component was set app-wide through DataBindingUtil,
        // or null if none was set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentSmartParkingBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return ViewDataBinding.<FragmentSmartParkingBinding>inflateInternal(inflater, R.layout.fragment_smart_parking, root, attachToRoot, component);
    }

    public static FragmentSmartParkingBinding inflate(LayoutInflater inflater) {
        // With a null parent and attachToRoot false, the inflated tree is detached, and the root
        // element's layout params are not generated because there is no parent to create them.
        return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentSmartParkingBinding bind(View view) {
        // The cast holds only for a view inflated from fragment_smart_parking; the layout id
        // selects the binding class created for the view.
        return (FragmentSmartParkingBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_smart_parking);
    }
}
