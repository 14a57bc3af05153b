/*
 * Abstract binding for the fragment_parking_guide layout that exposes a guide label and a WebView.
 * Its inflate overloads default the component and parent before calling inflateInternal, and bind
 * handles an already inflated root.
 */
package com.brivevex.app.databinding;

import com.brivevex.app.R;
import androidx.databinding.DataBindingUtil;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Keeps the guide label and the web view. The constructor forwards 0 and the DataBindingComponent argument to the
 * superclass.
 */
public abstract class FragmentParkingGuideBinding extends ViewDataBinding {

    public final TextView tvGuide;
    public final WebView webView;
    
    public FragmentParkingGuideBinding(DataBindingComponent localFieldObject, View view,
            TextView tvGuide, WebView webView) {
        super(localFieldObject, view, 0);
        this.tvGuide = tvGuide;
        this.webView = webView;
    }

    public static FragmentParkingGuideBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Fills in DataBindingUtil's default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentParkingGuideBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return ViewDataBinding.<FragmentParkingGuideBinding>inflateInternal(inflater, R.layout.fragment_parking_guide, root, attachToRoot, component);
    }

    public static FragmentParkingGuideBinding inflate(LayoutInflater inflater) {
        // Inflates with no parent and without attaching; the caller adds the root.
        return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentParkingGuideBinding bind(View view) {
        // Expects the root of a fragment_parking_guide layout inflated through data binding.
        return (FragmentParkingGuideBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_parking_guide);
    }
}
