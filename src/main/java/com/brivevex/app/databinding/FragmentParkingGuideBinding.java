package com.brivevex.app.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.databinding.c_2;
import androidx.databinding.j_2;

/**
 * Keeps the guide label and the web view. The constructor forwards 0 and the c_2 argument to the
 * superclass.
 */
public abstract class FragmentParkingGuideBinding extends j_2 {

    public final TextView tvGuide;
    public final WebView webView;
    
    public FragmentParkingGuideBinding(c_2 localFieldObject, View view,
            TextView tvGuide, WebView webView) {
        super(view, 0, localFieldObject);
        this.tvGuide = tvGuide;
        this.webView = webView;
    }
}
