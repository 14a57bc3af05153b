package com.brivevex.app.databinding;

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
}
