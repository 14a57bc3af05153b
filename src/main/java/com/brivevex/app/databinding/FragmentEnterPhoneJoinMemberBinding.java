/*
 * Holds typed references to the views of the fragment_enter_phone_join_member layout: a Button,
 * two CheckBoxes, EditText and TextView inputs, an ImageButton, two LinearLayouts, a ScrollView
 * and a set of error TextViews. The constructor copies each of its 34 view arguments into the
 * field of the same name. The static inflate overloads and bind create or attach the binding for
 * R.layout.fragment_enter_phone_join_member.
 */
package com.brivevex.app.databinding;

import com.brivevex.app.R;
import androidx.databinding.DataBindingUtil;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentEnterPhoneJoinMemberBinding extends ViewDataBinding {

    public final Button buttonSend;

    public final CheckBox cbAgree;

    public final CheckBox cbRegisterMember;

    public final EditText edtAddress;

    /**
     * Named edt but typed TextView, like edtGender and edtMall, so EditText-specific calls on
     * these three need a cast.
     */
    public final TextView edtBirthday;

    public final EditText edtEmail;

    public final TextView edtGender;

    public final EditText edtIdentityCard;

    public final EditText edtIntroductoryStore;

    public final TextView edtMall;

    public final EditText edtName;

    /**
     * edtPhone and edtPhoneMember are separate EditTexts, each with its own error view,
     * tvErrorPhone and tvErrorPhoneMember.
     */
    public final EditText edtPhone;

    public final EditText edtPhoneMember;

    public final EditText edtReferralCode;

    public final ImageButton ibClear;

    /**
     * llRegisterMember and llSignUp are both LinearLayout, so the compiler cannot tell them apart
     * in the constructor call.
     */
    public final LinearLayout llRegisterMember;

    public final LinearLayout llSignUp;

    public final ScrollView scrollView;

    public final TextView tvCommune;

    /**
     * All thirteen error views here use the tvErrorX naming, unlike the mixed names in
     * FragmentEnterMemberInfoBinding. Each matches an input field by the rest of its name, apart
     * from the BirthDay capitalisation.
     */
    public final TextView tvErrorAddress;

    public final TextView tvErrorBirthDay;

    public final TextView tvErrorCommune;

    public final TextView tvErrorEmail;

    public final TextView tvErrorGender;

    public final TextView tvErrorIdentityCard;

    public final TextView tvErrorIntroductoryStore;

    public final TextView tvErrorMall;

    public final TextView tvErrorName;

    public final TextView tvErrorPhone;

    public final TextView tvErrorPhoneMember;

    public final TextView tvErrorProvince;

    public final TextView tvErrorReferralCode;

    public final TextView tvProvince;

    public final TextView tvTermsAndConditions;

    /**
     * With 34 view arguments, many sharing TextView or EditText, a subclass must follow this exact
     * order; swapped arguments of one type compile silently and bind the wrong views.
     */
    protected FragmentEnterPhoneJoinMemberBinding(DataBindingComponent _bindingComponent, View _root,
            Button buttonSend,
            CheckBox cbAgree,
            CheckBox cbRegisterMember,
            EditText edtAddress,
            TextView edtBirthday,
            EditText edtEmail,
            TextView edtGender,
            EditText edtIdentityCard,
            EditText edtIntroductoryStore,
            TextView edtMall,
            EditText edtName,
            EditText edtPhone,
            EditText edtPhoneMember,
            EditText edtReferralCode,
            ImageButton ibClear,
            LinearLayout llRegisterMember,
            LinearLayout llSignUp,
            ScrollView scrollView,
            TextView tvCommune,
            TextView tvErrorAddress,
            TextView tvErrorBirthDay,
            TextView tvErrorCommune,
            TextView tvErrorEmail,
            TextView tvErrorGender,
            TextView tvErrorIdentityCard,
            TextView tvErrorIntroductoryStore,
            TextView tvErrorMall,
            TextView tvErrorName,
            TextView tvErrorPhone,
            TextView tvErrorPhoneMember,
            TextView tvErrorProvince,
            TextView tvErrorReferralCode,
            TextView tvProvince,
            TextView tvTermsAndConditions) {
        // The 0 tells ViewDataBinding there are no observable local fields to track.
        super(_bindingComponent, _root, 0);
        this.buttonSend = buttonSend;
        this.cbAgree = cbAgree;
        this.cbRegisterMember = cbRegisterMember;
        this.edtAddress = edtAddress;
        this.edtBirthday = edtBirthday;
        this.edtEmail = edtEmail;
        this.edtGender = edtGender;
        this.edtIdentityCard = edtIdentityCard;
        this.edtIntroductoryStore = edtIntroductoryStore;
        this.edtMall = edtMall;
        this.edtName = edtName;
        this.edtPhone = edtPhone;
        this.edtPhoneMember = edtPhoneMember;
        this.edtReferralCode = edtReferralCode;
        this.ibClear = ibClear;
        this.llRegisterMember = llRegisterMember;
        this.llSignUp = llSignUp;
        this.scrollView = scrollView;
        this.tvCommune = tvCommune;
        this.tvErrorAddress = tvErrorAddress;
        this.tvErrorBirthDay = tvErrorBirthDay;
        this.tvErrorCommune = tvErrorCommune;
        this.tvErrorEmail = tvErrorEmail;
        this.tvErrorGender = tvErrorGender;
        this.tvErrorIdentityCard = tvErrorIdentityCard;
        this.tvErrorIntroductoryStore = tvErrorIntroductoryStore;
        this.tvErrorMall = tvErrorMall;
        this.tvErrorName = tvErrorName;
        this.tvErrorPhone = tvErrorPhone;
        this.tvErrorPhoneMember = tvErrorPhoneMember;
        this.tvErrorProvince = tvErrorProvince;
        this.tvErrorReferralCode = tvErrorReferralCode;
        this.tvProvince = tvProvince;
        this.tvTermsAndConditions = tvTermsAndConditions;
    }

    public static FragmentEnterPhoneJoinMemberBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * All overloads reach inflateInternal through here; this method passes component on as an
     * Object without checking it.
     */
    public static FragmentEnterPhoneJoinMemberBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return ViewDataBinding.<FragmentEnterPhoneJoinMemberBinding>inflateInternal(inflater, R.layout.fragment_enter_phone_join_member, root, attachToRoot, component);
    }

    /**
     * No parent and no attachment, so layout_ attributes on the root are not applied from a
     * container.
     */
    public static FragmentEnterPhoneJoinMemberBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Binds a view tree already inflated from fragment_enter_phone_join_member, using the default
     * component, and returns it cast to this type.
     */
    public static FragmentEnterPhoneJoinMemberBinding bind(View view) {
        return (FragmentEnterPhoneJoinMemberBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_enter_phone_join_member);
    }
}
