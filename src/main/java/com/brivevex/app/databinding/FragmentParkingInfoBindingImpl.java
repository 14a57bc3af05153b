/*
 * Builds the parking info form binding from an inflated view by mapping ids to array slots and
 * feeding the found views, in parameter order, to the base constructor. The public two-argument
 * constructor calls mapBindings with a 57-slot array and the id table, then the private
 * constructor casts chosen slots into the long argument list. After that it clears the scroll
 * view's tag, tags the root and calls invalidateAll, which sets dirtyFlags to 1 and asks for a
 * rebind. executeBindings only resets the flags, updating no view.
 */
package com.brivevex.app.databinding;

import android.util.SparseIntArray;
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

import com.brivevex.app.R;

/**
 * Concrete binding for the parking info form. It has no included layout, so executeBindings, hasPendingBindings and invalidateAll touch
 * only its own flags.
 */
public class FragmentParkingInfoBindingImpl extends FragmentParkingInfoBinding {

    /**
     * Maps 56 view ids to slots 1 through 56. No id maps to slot 0.
     */
    public static final SparseIntArray viewIdsWithIndex = new SparseIntArray();

    // Non-zero marks the bindings as dirty.
    public long dirtyFlags;

    static {
        // Slot 0 is not in the table; mapBindings puts the root view there, and the private
        // constructor reads it as the ScrollView.
        viewIdsWithIndex.put(R.id.title, 1);
        viewIdsWithIndex.put(R.id.txt_guide, 2);
        viewIdsWithIndex.put(R.id.titleName, 3);
        viewIdsWithIndex.put(R.id.edtName, 4);
        viewIdsWithIndex.put(R.id.titlePhone, 5);
        viewIdsWithIndex.put(R.id.edtPhone, 6);
        viewIdsWithIndex.put(R.id.titleEmail, 7);
        viewIdsWithIndex.put(R.id.edtEmail, 8);
        viewIdsWithIndex.put(R.id.layoutScanIdNumber, 9);
        viewIdsWithIndex.put(R.id.radioGroupIDCardNumber, 10);
        viewIdsWithIndex.put(R.id.radioIDCard, 11);
        viewIdsWithIndex.put(R.id.radioPassport, 12);
        viewIdsWithIndex.put(R.id.titleFrontIDCard, 13);
        viewIdsWithIndex.put(R.id.titleBackIDCard, 14);
        viewIdsWithIndex.put(R.id.titleScanPassport, 15);
        viewIdsWithIndex.put(R.id.viewFrontIDCard, 16);
        viewIdsWithIndex.put(R.id.scanFrontIDCard, 17);
        viewIdsWithIndex.put(R.id.viewImageFrontIDCard, 18);
        viewIdsWithIndex.put(R.id.imgFrontIDCard, 19);
        viewIdsWithIndex.put(R.id.tvWarningFrontIDCard, 20);
        viewIdsWithIndex.put(R.id.viewBackIDCard, 21);
        viewIdsWithIndex.put(R.id.scanBackIDCard, 22);
        viewIdsWithIndex.put(R.id.viewImageBackIDCard, 23);
        viewIdsWithIndex.put(R.id.imgBackIDCard, 24);
        viewIdsWithIndex.put(R.id.tvWarningBackIDCard, 25);
        viewIdsWithIndex.put(R.id.viewPassport, 26);
        viewIdsWithIndex.put(R.id.scanPassport, 27);
        viewIdsWithIndex.put(R.id.viewImagePassport, 28);
        viewIdsWithIndex.put(R.id.imgPassport, 29);
        viewIdsWithIndex.put(R.id.tvWarningPassport, 30);
        viewIdsWithIndex.put(R.id.titleIDCardNumber, 31);
        viewIdsWithIndex.put(R.id.edtIDCardNumber, 32);
        viewIdsWithIndex.put(R.id.layoutPlateNumber, 33);
        viewIdsWithIndex.put(R.id.titlePlateNumber, 34);
        viewIdsWithIndex.put(R.id.tipPlateNumber, 35);
        viewIdsWithIndex.put(R.id.edtPlateNumber, 36);
        viewIdsWithIndex.put(R.id.btnScanPlateNumber, 37);
        viewIdsWithIndex.put(R.id.viewImgPlateNumber, 38);
        viewIdsWithIndex.put(R.id.imgPlateNumber, 39);
        viewIdsWithIndex.put(R.id.tvWarningPlateNumber, 40);
        viewIdsWithIndex.put(R.id.layoutRegistrationNumber, 41);
        viewIdsWithIndex.put(R.id.titleRegistrationNumber, 42);
        viewIdsWithIndex.put(R.id.tipRegistrationNumber, 43);
        viewIdsWithIndex.put(R.id.edtRegistrationNumber, 44);
        viewIdsWithIndex.put(R.id.btnScanRegistrationNumber, 45);
        viewIdsWithIndex.put(R.id.viewImgRegistrationNumber, 46);
        viewIdsWithIndex.put(R.id.imgRegistrationNumber, 47);
        viewIdsWithIndex.put(R.id.tvWarningRegistrationNumber, 48);
        viewIdsWithIndex.put(R.id.titleVehicleColor, 49);
        viewIdsWithIndex.put(R.id.selectVehicleColor, 50);
        viewIdsWithIndex.put(R.id.imageVehicleColor, 51);
        // btnClearVehicleColor at slot 52 is cast to AppCompatImageView and becomes
        // iconClearColor, so the view with that id must be an image view.
        viewIdsWithIndex.put(R.id.btnClearVehicleColor, 52);
        viewIdsWithIndex.put(R.id.cbAgree, 53);
        viewIdsWithIndex.put(R.id.tvTermsAndConditions, 54);
        // buttonSetPasscode at slot 55 becomes the btnSetPasscode field.
        viewIdsWithIndex.put(R.id.buttonSetPasscode, 55);
        // layoutPassport takes the highest slot, 56, which is why mapBindings is given 57 entries.
        viewIdsWithIndex.put(R.id.layoutPassport, 56);
    }

    @Override
    public final void executeBindings()
    {
        synchronized (this) {
            // Only the flag is cleared; no view changes, so a rebind has no visible effect on the
            // form.
            this.dirtyFlags = 0;
        }

    }


    /**
     * The flags are read under the same lock invalidateAll and executeBindings write under, so the check never sees a
     * half-done update.
     */
    @Override
    public final boolean hasPendingBindings()
    {
        // Returns false once executeBindings has reset the flags to 0.
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }

        return false;
    }

    /**
     * The flags are set to 1 under the lock before requestRebind runs, so requestRebind always sees the binding as
     * dirty.
     */
    @Override
    public final void invalidateAll()
    {
        synchronized (this) {
            this.dirtyFlags = 1;
        }

        requestRebind();
    }

    /**
     * Forwards every view unchanged, in the same order as the base constructor. Nothing else
     * happens here, and invalidateAll is not called.
     */
    public FragmentParkingInfoBindingImpl(DataBindingComponent parent, View v, AppCompatImageButton btnClearName, AppCompatImageButton btnClearPhone, AppCompatImageButton btnClearEmail, Button btnSetPasscode, CheckBox cbAgree, AppCompatEditText edtName, AppCompatEditText edtPhone, AppCompatEditText edtEmail, AppCompatEditText edtIDCardNumber, AppCompatEditText edtPlateNumber, AppCompatEditText edtRegistrationNumber, AppCompatImageView imgFrontIDCard, AppCompatImageView imgBackIDCard, AppCompatImageView imgPassport, AppCompatImageView imgPlateNumber, AppCompatImageView imgRegistrationNumber, AppCompatImageView imageVehicleColor, AppCompatRadioButton radioIDCard, AppCompatRadioButton radioPassport, ScrollView scrollView, AppCompatTextView titleScanPassport, AppCompatImageView iconClearColor, AppCompatImageView iconWarning, TextView tvWarningFrontIDCard, AppCompatTextView titleIDCardNumber, AppCompatTextView titlePlateNumber, AppCompatTextView titleRegistrationNumber, TextView tipPlateNumber, AppCompatTextView tipRegistrationNumber, AppCompatTextView titleVehicleColor, AppCompatTextView tvTermsAndConditions, AppCompatTextView tvTitle, AppCompatTextView txtGuide, TextView tvWarningPlateNumber, RelativeLayout layoutScanIdNumber, RelativeLayout layoutPlateNumber, RelativeLayout layoutRegistrationNumber, RelativeLayout layoutButton, RelativeLayout layoutPassport, CardView viewFrontIDCard, CardView viewBackIDCard, RelativeLayout viewPassport, TextView titleFrontIDCard, TextView titleBackIDCard, FrameLayout viewImageFrontIDCard, FrameLayout viewImageBackIDCard, FrameLayout viewImagePassport, FrameLayout viewImgPlateNumber, FrameLayout viewImgRegistrationNumber, TextView tvWarningBackIDCard, TextView tvWarningPassport, TextView tvWarningRegistrationNumber) {
        super(parent, v, btnClearName, btnClearPhone, btnClearEmail, btnSetPasscode, cbAgree, edtName, edtPhone, edtEmail, edtIDCardNumber, edtPlateNumber, edtRegistrationNumber, imgFrontIDCard, imgBackIDCard, imgPassport, imgPlateNumber, imgRegistrationNumber, imageVehicleColor, radioIDCard, radioPassport, scrollView, titleScanPassport, iconClearColor, iconWarning, tvWarningFrontIDCard, titleIDCardNumber, titlePlateNumber, titleRegistrationNumber, tipPlateNumber, tipRegistrationNumber, titleVehicleColor, tvTermsAndConditions, tvTitle, txtGuide, tvWarningPlateNumber, layoutScanIdNumber, layoutPlateNumber, layoutRegistrationNumber, layoutButton, layoutPassport, viewFrontIDCard, viewBackIDCard, viewPassport, titleFrontIDCard, titleBackIDCard, viewImageFrontIDCard, viewImageBackIDCard, viewImagePassport, viewImgPlateNumber, viewImgRegistrationNumber, tvWarningBackIDCard, tvWarningPassport, tvWarningRegistrationNumber);

    }

    public FragmentParkingInfoBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 57 slots cover indices 0 to 56, and the null includes argument means no nested binding
        // is created.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 57, null, viewIdsWithIndex));
    }

    private FragmentParkingInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots map to parameters by position: the sixth argument, slot 55, becomes btnSetPasscode
        // and the twenty-second, slot 0, becomes scrollView. The literal nulls leave btnClearName,
        // btnClearPhone, btnClearEmail, iconWarning and layoutButton null.
        this(bindingComponent,
            root,
            null,
            null,
            null,
            (Button) bindings[55],
            (CheckBox) bindings[53],
            (AppCompatEditText) bindings[4],
            (AppCompatEditText) bindings[6],
            (AppCompatEditText) bindings[8],
            (AppCompatEditText) bindings[32],
            (AppCompatEditText) bindings[36],
            (AppCompatEditText) bindings[44],
            (AppCompatImageView) bindings[19],
            (AppCompatImageView) bindings[24],
            (AppCompatImageView) bindings[29],
            (AppCompatImageView) bindings[39],
            (AppCompatImageView) bindings[47],
            (AppCompatImageView) bindings[51],
            (AppCompatRadioButton) bindings[11],
            (AppCompatRadioButton) bindings[12],
            (ScrollView) bindings[0],
            (AppCompatTextView) bindings[15],
            (AppCompatImageView) bindings[52],
            null,
            (TextView) bindings[20],
            (AppCompatTextView) bindings[31],
            (AppCompatTextView) bindings[34],
            (AppCompatTextView) bindings[42],
            (TextView) bindings[35],
            (AppCompatTextView) bindings[43],
            (AppCompatTextView) bindings[49],
            (AppCompatTextView) bindings[54],
            (AppCompatTextView) bindings[1],
            (AppCompatTextView) bindings[2],
            (TextView) bindings[40],
            (RelativeLayout) bindings[9],
            (RelativeLayout) bindings[33],
            (RelativeLayout) bindings[41],
            null,
            (RelativeLayout) bindings[56],
            (CardView) bindings[16],
            (CardView) bindings[21],
            (RelativeLayout) bindings[26],
            (TextView) bindings[13],
            (TextView) bindings[14],
            (FrameLayout) bindings[18],
            (FrameLayout) bindings[23],
            (FrameLayout) bindings[28],
            (FrameLayout) bindings[38],
            (FrameLayout) bindings[46],
            (TextView) bindings[25],
            (TextView) bindings[30],
            (TextView) bindings[48]);
        // Set after the chained constructor so the binding counts as dirty; invalidateAll then
        // replaces -1 with 1.
        dirtyFlags = -1L;
        // Clears the binding tag mapBindings read from the root scroll view.
        this.scrollView.setTag(null);
        // Lets DataBindingUtil find this binding from the root view.
        setRootTag(root);
        // Runs last, after every field is assigned, and schedules the first executeBindings.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Accepts any id and stores nothing.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields, this never asks for a rebind.
        return false;
    }
}
