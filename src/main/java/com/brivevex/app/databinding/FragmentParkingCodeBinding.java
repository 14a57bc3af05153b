/*
 * Holds typed references to the views of the fragment_parking_code layout: four EditText boxes, a
 * hint label and the ScrollView around them. Instances come from an inflate overload or from bind,
 * both going through ViewDataBinding with this layout's id, and the constructor stores each view
 * once in a final field.
 */
package com.brivevex.app.databinding;

import com.brivevex.app.R;
import androidx.databinding.DataBindingUtil;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentParkingCodeBinding extends ViewDataBinding {

    /**
     * The four code boxes are independent EditTexts; moving focus or joining their text is left to
     * the caller, as nothing here links them.
     */
    public final EditText etFirstCode;

    public final EditText etSecondCode;

    public final EditText etThirdCode;

    public final EditText etFourCode;

    /**
     * The ScrollView that contains the form, available to the caller for scrolling it.
     */
    public final ScrollView layoutContainer;

    public final TextView tvHintFirst;

    protected FragmentParkingCodeBinding(DataBindingComponent _bindingComponent, View _root,
            EditText etFirstCode,
            EditText etSecondCode,
            EditText etThirdCode,
            EditText etFourCode,
            ScrollView layoutContainer,
            TextView tvHintFirst) {
        // Passing 0 declares that the binding tracks no observable fields.
        super(_bindingComponent, _root, 0);
        this.etFirstCode = etFirstCode;
        this.etSecondCode = etSecondCode;
        this.etThirdCode = etThirdCode;
        this.etFourCode = etFourCode;
        this.layoutContainer = layoutContainer;
        this.tvHintFirst = tvHintFirst;
    }

    public static FragmentParkingCodeBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentParkingCodeBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return ViewDataBinding.<FragmentParkingCodeBinding>inflateInternal(inflater, R.layout.fragment_parking_code, root, attachToRoot, component);
    }

    public static FragmentParkingCodeBinding inflate(LayoutInflater inflater) {
        // Inflates the layout with no parent, so the root is detached and gets no parent layout
        // parameters.
        return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentParkingCodeBinding bind(View view) {
        // The argument must be a root that was inflated from fragment_parking_code.
        return (FragmentParkingCodeBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_parking_code);
    }
}
