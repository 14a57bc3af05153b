/*
 * Gives typed access to the views of one person's entry in the event registration form. These are
 * the name, birthday, email, phone and address inputs, the province, district and commune fields
 * shown as text, a transport field, their titles, an error label for each field and a delete
 * button. The constructor stores the views it receives, and several error labels can also be
 * reached under a second field name. The static methods inflate or bind the
 * item_register_person_join_event layout.
 */
package com.brivevex.app.databinding;

import com.brivevex.app.R;
import androidx.databinding.DataBindingUtil;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ItemRegisterPersonJoinEventBinding extends ViewDataBinding {
  public static final int NONE;

  public final AppCompatEditText edtAddress;

  /**
   * This field is an AppCompatTextView, unlike the other edt fields, so by default it does not
   * accept typed input.
   */
  public final AppCompatTextView edtBirthday;

  public final AppCompatEditText edtEmail;

  public final AppCompatEditText edtName;

  public final AppCompatEditText edtPhoneNumber;

  public final ImageView btnDelete;

  public final AppCompatTextView titleBirthday;

  public final AppCompatTextView titleEmail;

  public final AppCompatTextView titlePhoneNumber;

  public final AppCompatTextView titleName;

  public final AppCompatTextView tvErrorAddress;

  public final AppCompatTextView addressErrorView;

  public final AppCompatTextView tvErrorBirthDay;

  public final AppCompatTextView birthdayErrorView;

  /**
   * The commune, name and phone error labels are plain TextView, while the other error labels are
   * AppCompatTextView, matching the constructor parameter types.
   */
  public final TextView tvErrorCommune;
  public final TextView wardErrorView;

  public final AppCompatTextView tvErrorDistrict;

  public final AppCompatTextView districtErrorView;

  public final AppCompatTextView tvErrorEmail;

  public final AppCompatTextView emailErrorView;

  public final TextView tvErrorName;

  public final TextView nameErrorView;

  public final TextView tvErrorPhone;

  public final TextView phoneErrorView;

  public final AppCompatTextView tvErrorProvince;

  public final AppCompatTextView provinceErrorView;

  public final AppCompatTextView tvCommune;

  public final AppCompatTextView tvDistrict;

  public final AppCompatTextView tvProvince;

  public final AppCompatTextView titleAddress;

  public final AppCompatTextView tvTitleCommune;

  public final AppCompatTextView titleDistrict;

  public final AppCompatTextView titleProvince;

  public final AppCompatTextView titleTransport;

  public final AppCompatTextView tvTransport;

  /** The person-number title; set by the Impl. */
    public TextView tvTitleInfo;

  static {
    NONE = 0;
  }

  /**
   * Parameters arrive in a different order from the field declarations, and many share the type
   * AppCompatTextView, so swapping two arguments compiles without complaint.
   */
  public ItemRegisterPersonJoinEventBinding(DataBindingComponent _bindingComponent, View _root,
      ImageView btnDelete, AppCompatEditText edtAddress,
      AppCompatTextView edtBirthday, AppCompatEditText edtEmail, AppCompatEditText edtName,
      AppCompatEditText edtPhoneNumber, AppCompatTextView titleBirthday,
      AppCompatTextView titleEmail, AppCompatTextView titlePhoneNumber, AppCompatTextView titleName,
      AppCompatTextView tvErrorAddress, AppCompatTextView tvErrorBirthDay, TextView tvErrorCommune,
      AppCompatTextView tvErrorDistrict, AppCompatTextView tvErrorEmail, TextView tvErrorName,
      TextView tvErrorPhone, AppCompatTextView tvErrorProvince, AppCompatTextView tvCommune,
      AppCompatTextView tvDistrict, AppCompatTextView tvProvince, AppCompatTextView titleAddress,
      AppCompatTextView tvTitleCommune, AppCompatTextView titleDistrict,
      AppCompatTextView titleProvince, AppCompatTextView titleTransport,
      AppCompatTextView tvTransport) {
    // No observable fields are registered; nothing here rebinds these views, so their text and
    // visibility change only through direct calls.
    super(_bindingComponent, _root, 0);
    this.edtAddress = edtAddress;
    this.edtBirthday = edtBirthday;
    this.edtEmail = edtEmail;
    this.edtName = edtName;
    this.edtPhoneNumber = edtPhoneNumber;
    this.btnDelete = btnDelete;
    this.titleBirthday = titleBirthday;
    this.titleEmail = titleEmail;
    this.titlePhoneNumber = titlePhoneNumber;
    this.titleName = titleName;
    this.tvErrorAddress = tvErrorAddress;
    // addressErrorView, districtErrorView, phoneErrorView and provinceErrorView are second names
    // for tvErrorAddress, tvErrorDistrict, tvErrorPhone and tvErrorProvince, so either name
    // reaches the same view.
    this.addressErrorView = tvErrorAddress;
    this.tvErrorBirthDay = tvErrorBirthDay;
    this.birthdayErrorView = titlePhoneNumber;
    this.tvErrorCommune = tvErrorCommune;
    this.wardErrorView = tvDistrict;
    this.tvErrorDistrict = tvErrorDistrict;
    this.districtErrorView = tvErrorDistrict;
    this.tvErrorEmail = tvErrorEmail;
    this.emailErrorView = tvProvince;
    this.tvErrorName = tvErrorName;
    this.nameErrorView = tvErrorCommune;
    this.tvErrorPhone = tvErrorPhone;
    this.phoneErrorView = tvErrorPhone;
    this.tvErrorProvince = tvErrorProvince;
    this.provinceErrorView = tvErrorProvince;
    this.tvCommune = tvCommune;
    this.tvDistrict = tvDistrict;
    this.tvProvince = tvProvince;
    this.titleAddress = titleAddress;
    this.tvTitleCommune = tvTitleCommune;
    this.titleDistrict = titleDistrict;
    this.titleProvince = titleProvince;
    this.titleTransport = titleTransport;
    this.tvTransport = tvTransport;
  }

    /**
     * Each overload ends in the four-argument inflate, so the layout is named in one place.
     */
    public static ItemRegisterPersonJoinEventBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ItemRegisterPersonJoinEventBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return ViewDataBinding.<ItemRegisterPersonJoinEventBinding>inflateInternal(inflater, R.layout.item_register_person_join_event, root, attachToRoot, component);
    }

    public static ItemRegisterPersonJoinEventBinding inflate(LayoutInflater inflater) {
        // Returns a detached row, which the caller must add to a parent.
        return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static ItemRegisterPersonJoinEventBinding bind(View view) {
        // The cast holds only for views inflated from item_register_person_join_event.
        return (ItemRegisterPersonJoinEventBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_register_person_join_event);
    }
}
