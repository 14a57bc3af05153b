package com.brivevex.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.c_2;

import com.brivevex.app.R;

public class ItemRegisterPersonJoinEventBindingImpl extends ItemRegisterPersonJoinEventBinding {

    /**
     * Indices 1 to 28 run in this order: person number, delete button, then title, input and error
     * for name, birthday, email, phone, province, district, commune and address. Transport comes
     * last with a title and a value only.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // tvPersonNumber has an index here but no field in this binding.
        sViewsWithIds.put(R.id.tvPersonNumber, 1);
        sViewsWithIds.put(R.id.btnDelete, 2);
        sViewsWithIds.put(R.id.titleName, 3);
        sViewsWithIds.put(R.id.edtName, 4);
        sViewsWithIds.put(R.id.tvErrorName, 5);
        sViewsWithIds.put(R.id.titleBirthday, 6);
        sViewsWithIds.put(R.id.edtBirthday, 7);
        sViewsWithIds.put(R.id.tvErrorBirthDay, 8);
        sViewsWithIds.put(R.id.titleEmail, 9);
        sViewsWithIds.put(R.id.edtEmail, 10);
        sViewsWithIds.put(R.id.tvErrorEmail, 11);
        sViewsWithIds.put(R.id.titlePhoneNumber, 12);
        sViewsWithIds.put(R.id.edtPhoneNumber, 13);
        sViewsWithIds.put(R.id.tvErrorPhone, 14);
        sViewsWithIds.put(R.id.tvTitleProvince, 15);
        sViewsWithIds.put(R.id.tvProvince, 16);
        sViewsWithIds.put(R.id.tvErrorProvince, 17);
        sViewsWithIds.put(R.id.tvTitleDistrict, 18);
        sViewsWithIds.put(R.id.tvDistrict, 19);
        sViewsWithIds.put(R.id.tvErrorDistrict, 20);
        sViewsWithIds.put(R.id.tvTitleCommune, 21);
        sViewsWithIds.put(R.id.tvCommune, 22);
        sViewsWithIds.put(R.id.tvErrorCommune, 23);
        sViewsWithIds.put(R.id.tvTitleAddress, 24);
        sViewsWithIds.put(R.id.edtAddress, 25);
        sViewsWithIds.put(R.id.tvErrorAddress, 26);
        sViewsWithIds.put(R.id.tvTitleTransport, 27);
        sViewsWithIds.put(R.id.tvTransport, 28);
    }

    public ItemRegisterPersonJoinEventBindingImpl(c_2 bindingComponent, View root, ImageView
            btnDelete, AppCompatEditText edtAddress, AppCompatTextView edtBirthday, AppCompatEditText
            edtEmail, AppCompatEditText edtName, AppCompatEditText edtPhoneNumber, AppCompatTextView
            titleBirthday, AppCompatTextView titleEmail, AppCompatTextView titlePhoneNumber, AppCompatTextView
            titleName, AppCompatTextView tvErrorAddress, AppCompatTextView tvErrorBirthDay, TextView
            tvErrorCommune, AppCompatTextView tvErrorDistrict, AppCompatTextView tvErrorEmail, TextView
            tvErrorName, TextView tvErrorPhone, AppCompatTextView tvErrorProvince, AppCompatTextView
            tvCommune, AppCompatTextView tvDistrict, AppCompatTextView tvProvince, AppCompatTextView
            tvTitleAddress, AppCompatTextView tvTitleCommune, AppCompatTextView tvTitleDistrict,
            AppCompatTextView tvTitleProvince, AppCompatTextView tvTitleTransport, AppCompatTextView tvTransport) {
        // Arguments are forwarded unchanged, in the order the superclass constructor declares
        // them.
        super(bindingComponent, root, btnDelete, edtAddress, edtBirthday, edtEmail, edtName, edtPhoneNumber,
                titleBirthday, titleEmail, titlePhoneNumber, titleName, tvErrorAddress, tvErrorBirthDay,
                tvErrorCommune, tvErrorDistrict, tvErrorEmail, tvErrorName, tvErrorPhone, tvErrorProvince,
                tvCommune, tvDistrict, tvProvince, tvTitleAddress, tvTitleCommune, tvTitleDistrict,
                tvTitleProvince, tvTitleTransport, tvTransport);
    }

    @Override
    public final void X0() {
        synchronized(this) {
                // Any nonzero value makes V0 report pending work until S0 clears it.
                mDirtyFlags = 0x1L;
        }
        a1();
    }

    @Override
    public final boolean V0() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void S0() {
        // Nothing is bound from variables, so a pass only resets the flags.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags;
}
