/*
 * Person form row that RegisterEventAdapter uses for view types 1 and 2. The constructor does all
 * the wiring once. The root reports code 1 through RegisterButtonClickListener, and btnDelete and
 * titleName go to RegisterEventItemClickListener with codes 0 and 1. Four text fields get
 * TextWatchers and three text views get click handlers, each holding this holder and the listener.
 * The handlers look up the holder's position when they fire, so the wiring stays correct when the
 * adapter rebinds the holder to another row.
 */
package com.brivevex.app.ui.feature.lifeStype.adapter;

import android.content.Context;
import android.text.SpannableString;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.brivevex.app.R;
import com.brivevex.app.common.utils.StringUtils;
import com.brivevex.app.databinding.ItemRegisterPersonJoinEventBinding;
import com.brivevex.app.ui.feature.lifeStype.listener.RegisterEventListener;

import java.text.SimpleDateFormat;

class RegisterEventHolder extends RecyclerView.ViewHolder {

    public static final int viewType = 0;
    public final ItemRegisterPersonJoinEventBinding binding;

    /**
     * The adapter parses request birthdays with apiDateFormat and shows them with
     * displayDateFormat. Each holder has its own pair, and both use the device's default locale.
     */
    public final SimpleDateFormat displayDateFormat = new SimpleDateFormat("dd-MM-yyyy");
    public final SimpleDateFormat apiDateFormat = new SimpleDateFormat("yyyy-MM-dd");

    public RegisterEventHolder(ItemRegisterPersonJoinEventBinding binding, RegisterEventListener listener) {
        super(binding.getRoot());
        this.binding = binding;
        //set click listener
        View.OnClickListener clickListener = new RegisterButtonClickListener(listener,1);
        View root = binding.getRoot();
        root.setOnClickListener(clickListener);

        Context context = root.getContext();

        // Labels are built as spannables by StringUtils.buildLabel. The full-name label goes into
        // tvErrorBirthDay and the birthday label into tvErrorName.
        SpannableString txtFullName = StringUtils.buildLabel(context.getResources(),context.getString(R.string.full_name_register_event));
        SpannableString txtBirthday = StringUtils.buildLabel(context.getResources(),context.getString(R.string.date_of_birthday_register_event));

        binding.tvErrorBirthDay.setText(txtFullName);
        binding.tvErrorName.setText(txtBirthday);

        binding.titleBirthday.setText(R.string.email);
        binding.titleEmail.setText(R.string.phone_number_register_event);

        binding.btnDelete.setOnClickListener(new RegisterEventItemClickListener(this,listener,0));
        binding.titleName.setOnClickListener(new RegisterEventItemClickListener(this,listener,1));

        // Watchers are added once per holder, and because binding sets these fields' text, they
        // also fire on every bind.
        binding.edtEmail.addTextChangedListener(new RegisterEventHolder$1(this, listener));
        binding.edtBirthday.addTextChangedListener(new RegisterEventHolder$2(this, listener));
        binding.edtPhoneNumber.addTextChangedListener(new RegisterEventHolder$3(this, listener));

        binding.tvCommune.setOnClickListener(new RegisterEventHolder$4(this, listener));
        binding.tvErrorEmail.setOnClickListener(new RegisterEventHolder$5(this, listener));
        binding.tvTransport.setOnClickListener(new RegisterEventHolder$6(this, listener));

        binding.edtAddress.addTextChangedListener(new RegisterEventHolder$7(this, listener));
    }

}
