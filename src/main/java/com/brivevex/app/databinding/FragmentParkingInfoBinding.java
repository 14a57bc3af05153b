/*
 * Declares the view handles of the parking info form together with the static entry points that
 * create its binding. The constructor receives every view as a parameter and stores it unchanged
 * in a matching public final field, telling ViewDataBinding there are 0 observable fields. The
 * three inflate overloads all end in the four-argument one, which inflates fragment_parking_info
 * through ViewDataBinding.inflateInternal, while bind wraps a view that is already inflated.
 * Callers reach the views only through these fields, and nothing here sets text or listens for
 * changes.
 */
package com.brivevex.app.databinding;

import com.brivevex.app.R;
import androidx.databinding.DataBindingUtil;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentParkingInfoBinding extends ViewDataBinding {

    /**
     * Stays null when the binding is built by FragmentParkingInfoBindingImpl from a view, since it
     * passes a literal null for this parameter, so callers must check before use.
     */
    public final RelativeLayout layoutButton;
    /**
     * The remaining section containers are filled by the Impl from slots 56, 33, 41 and 9.
     */
    public final RelativeLayout layoutPassport;
    public final RelativeLayout layoutPlateNumber;
    public final RelativeLayout layoutRegistrationNumber;
    public final RelativeLayout layoutScanIdNumber;
    /**
     * Filled from slot 0 by the Impl, so this is the root view of the mapped layout.
     */
    public final ScrollView scrollView;

    /**
     * Titles and tips beside the ID, plate and registration inputs, from slots 31, 34, 42, 35 and
     * 43 in the Impl; tipPlateNumber is a plain TextView, unlike tipRegistrationNumber, so code
     * casting them must not treat the two alike.
     */
    public final AppCompatTextView titleIDCardNumber;
    public final AppCompatTextView titlePlateNumber;
    public final AppCompatTextView titleRegistrationNumber;
    public final TextView tipPlateNumber;
    public final AppCompatTextView tipRegistrationNumber;

    /**
     * All three are null when the Impl builds the binding from a view, because it passes literal
     * nulls for them, so set listeners on them only after a null check.
     */
    public final AppCompatImageButton btnClearName;
    public final AppCompatImageButton btnClearPhone;
    public final AppCompatImageButton btnClearEmail;
    /**
     * The Impl fills this from slot 55, the view with id buttonSetPasscode; the id and field names
     * differ.
     */
    public final Button btnSetPasscode;
    /**
     * Comes from slot 53 in the Impl.
     */
    public final CheckBox cbAgree;
    /**
     * Text inputs taken by the Impl from slots 4, 6, 8, 32, 36 and 44, the ids edtName, edtPhone,
     * edtEmail, edtIDCardNumber, edtPlateNumber and edtRegistrationNumber.
     */
    public final AppCompatEditText edtName;
    public final AppCompatEditText edtPhone;
    public final AppCompatEditText edtEmail;
    public final AppCompatEditText edtIDCardNumber;
    public final AppCompatEditText edtPlateNumber;
    public final AppCompatEditText edtRegistrationNumber;

    /**
     * Photo previews for front card, back card, passport, plate and registration, filled by the
     * Impl from slots 19, 24, 29, 39 and 47.
     */
    public final AppCompatImageView imgFrontIDCard;
    public final AppCompatImageView imgBackIDCard;
    public final AppCompatImageView imgPassport;
    public final AppCompatImageView imgPlateNumber;
    public final AppCompatImageView imgRegistrationNumber;

    /**
     * The two choices from slots 11 and 12; their enclosing radio group has no field of its own.
     */
    public final AppCompatRadioButton radioIDCard;
    public final AppCompatRadioButton radioPassport;

    /**
     * Filled from slot 15 by the Impl.
     */
    public final AppCompatTextView titleScanPassport;

    /**
     * The two ID card frames are CardViews while the passport frame is a RelativeLayout, so one
     * shared cast for all three would fail.
     */
    public final CardView viewFrontIDCard;
    public final CardView viewBackIDCard;
    public final RelativeLayout viewPassport;

    /** The ID-card titles, photo frames and photo warnings the form shows or hides. */
    public final TextView titleFrontIDCard;
    public final TextView titleBackIDCard;
    public final FrameLayout viewImageFrontIDCard;
    public final FrameLayout viewImageBackIDCard;
    public final FrameLayout viewImagePassport;
    public final FrameLayout viewImgPlateNumber;
    public final FrameLayout viewImgRegistrationNumber;
    public final TextView tvWarningBackIDCard;
    public final TextView tvWarningPassport;
    public final TextView tvWarningRegistrationNumber;

    /**
     * imageVehicleColor and iconClearColor come from slots 51 and 52, the latter being the view
     * with id btnClearVehicleColor; iconWarning receives a literal null from the Impl.
     */
    public final AppCompatImageView imageVehicleColor;
    public final AppCompatImageView iconClearColor;
    public final AppCompatImageView iconWarning;
    public final TextView tvWarningFrontIDCard;
    public final AppCompatTextView titleVehicleColor;
    public final AppCompatTextView tvTermsAndConditions;
    /**
     * tvTitle and txtGuide come from slots 1 and 2, the ids title and txt_guide.
     */
    public final AppCompatTextView tvTitle;
    public final AppCompatTextView txtGuide;
    public final TextView tvWarningPlateNumber;

    /**
     * Parameter order differs from field order, so callers must pass views positionally in exactly
     * this sequence; swapping two parameters of the same type still compiles but stores the wrong
     * view.
     */
    public FragmentParkingInfoBinding(DataBindingComponent parent, View v, AppCompatImageButton btnClearName, AppCompatImageButton btnClearPhone, AppCompatImageButton btnClearEmail, Button btnSetPasscode, CheckBox cbAgree, AppCompatEditText edtName, AppCompatEditText edtPhone, AppCompatEditText edtEmail, AppCompatEditText edtIDCardNumber, AppCompatEditText edtPlateNumber, AppCompatEditText edtRegistrationNumber, AppCompatImageView imgFrontIDCard, AppCompatImageView imgBackIDCard, AppCompatImageView imgPassport, AppCompatImageView imgPlateNumber, AppCompatImageView imgRegistrationNumber, AppCompatImageView imageVehicleColor, AppCompatRadioButton radioIDCard, AppCompatRadioButton radioPassport, ScrollView scrollView, AppCompatTextView titleScanPassport, AppCompatImageView iconClearColor, AppCompatImageView iconWarning, TextView tvWarningFrontIDCard, AppCompatTextView titleIDCardNumber, AppCompatTextView titlePlateNumber, AppCompatTextView titleRegistrationNumber, TextView tipPlateNumber, AppCompatTextView tipRegistrationNumber, AppCompatTextView titleVehicleColor, AppCompatTextView tvTermsAndConditions, AppCompatTextView tvTitle, AppCompatTextView txtGuide, TextView tvWarningPlateNumber, RelativeLayout layoutScanIdNumber, RelativeLayout layoutPlateNumber, RelativeLayout layoutRegistrationNumber, RelativeLayout layoutButton, RelativeLayout layoutPassport, CardView viewFrontIDCard, CardView viewBackIDCard, RelativeLayout viewPassport, TextView titleFrontIDCard, TextView titleBackIDCard, FrameLayout viewImageFrontIDCard, FrameLayout viewImageBackIDCard, FrameLayout viewImagePassport, FrameLayout viewImgPlateNumber, FrameLayout viewImgRegistrationNumber, TextView tvWarningBackIDCard, TextView tvWarningPassport, TextView tvWarningRegistrationNumber) {
        // The 0 tells ViewDataBinding there are no observable fields to track.
        super(parent, v, 0);

        // Each parameter is stored as given, null included; no value is checked.
        this.layoutButton = layoutButton;
        this.layoutPassport = layoutPassport;
        this.layoutPlateNumber = layoutPlateNumber;
        this.layoutRegistrationNumber = layoutRegistrationNumber;
        this.scrollView = scrollView;
        this.titlePlateNumber = titlePlateNumber;
        this.tvTitle = tvTitle;
        this.txtGuide = txtGuide;
        this.titleVehicleColor = titleVehicleColor;
        this.layoutScanIdNumber = layoutScanIdNumber;
        this.titleIDCardNumber = titleIDCardNumber;
        this.titleRegistrationNumber = titleRegistrationNumber;
        this.titleScanPassport = titleScanPassport;
        this.tipPlateNumber = tipPlateNumber;
        this.tipRegistrationNumber = tipRegistrationNumber;
        this.btnClearName = btnClearName;
        this.btnClearPhone = btnClearPhone;
        this.btnClearEmail = btnClearEmail;
        this.btnSetPasscode = btnSetPasscode;
        this.cbAgree = cbAgree;
        this.edtName = edtName;
        this.edtPhone = edtPhone;
        this.edtEmail = edtEmail;
        this.edtIDCardNumber = edtIDCardNumber;
        this.edtPlateNumber = edtPlateNumber;
        this.edtRegistrationNumber = edtRegistrationNumber;
        this.iconClearColor = iconClearColor;
        this.iconWarning = iconWarning;
        this.imageVehicleColor = imageVehicleColor;
        this.imgFrontIDCard = imgFrontIDCard;
        this.imgBackIDCard = imgBackIDCard;
        this.imgPassport = imgPassport;
        this.imgPlateNumber = imgPlateNumber;
        this.imgRegistrationNumber = imgRegistrationNumber;
        this.radioIDCard = radioIDCard;
        this.radioPassport = radioPassport;
        this.tvTermsAndConditions = tvTermsAndConditions;
        this.tvWarningFrontIDCard = tvWarningFrontIDCard;
        this.tvWarningPlateNumber = tvWarningPlateNumber;
        this.viewBackIDCard = viewBackIDCard;
        this.viewFrontIDCard = viewFrontIDCard;
        this.viewPassport = viewPassport;
        this.titleFrontIDCard = titleFrontIDCard;
        this.titleBackIDCard = titleBackIDCard;
        this.viewImageFrontIDCard = viewImageFrontIDCard;
        this.viewImageBackIDCard = viewImageBackIDCard;
        this.viewImagePassport = viewImagePassport;
        this.viewImgPlateNumber = viewImgPlateNumber;
        this.viewImgRegistrationNumber = viewImgRegistrationNumber;
        this.tvWarningBackIDCard = tvWarningBackIDCard;
        this.tvWarningPassport = tvWarningPassport;
        this.tvWarningRegistrationNumber = tvWarningRegistrationNumber;
    }

    /**
     * Uses the app-wide default component from DataBindingUtil and forwards to the four-argument
     * overload.
     */
    public static FragmentParkingInfoBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentParkingInfoBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // Inflates fragment_parking_info into root, attaching only when attachToRoot is true, and
        // returns the binding created for the inflated view.
        return ViewDataBinding.<FragmentParkingInfoBinding>inflateInternal(inflater, R.layout.fragment_parking_info, root, attachToRoot, component);
    }

    public static FragmentParkingInfoBinding inflate(LayoutInflater inflater) {
        // With a null parent the view is never attached and its root layout parameters are not
        // resolved against a container.
        return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentParkingInfoBinding bind(View view) {
        // For a view already inflated from fragment_parking_info; the cast assumes the binding
        // produced for that layout is of this type.
        return (FragmentParkingInfoBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_parking_info);
    }
}
