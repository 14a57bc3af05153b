/*
 * Binds the content_sign_up layout, whose RelativeLayout root holds a back ImageButton, four
 * EditTexts for user name, email, password and retyped password, a sign-up Button and a
 * LinearLayout form. Both inflate overloads end in bind, which looks up seven child ids in turn
 * and throws on the first absent one. The root view is also exposed as signUpRootView, so that
 * field and getRoot return the same object.
 */
package place.where.aeon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;

import place.where.aeon.R;
import place.where.aeon.R.ViewIds;

import androidx.viewbinding.ViewBindings;

public final class ContentSignUpBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton headerBack;

  @NonNull
  public final Button signUpBtn;

  @NonNull
  public final EditText signUpEmailEdt;

  @NonNull
  public final LinearLayout signUpForm;

  @NonNull
  public final EditText signUpPassEdt;

  @NonNull
  public final EditText signUpPassRetypeEdt;

  /**
   * Same object as rootView: bind takes it from the root itself rather than searching children.
   */
  @NonNull
  public final RelativeLayout signUpRootView;

  @NonNull
  public final EditText signUpUserNameEdt;

  /**
   * Private; only bind constructs, after every lookup has passed.
   */
  private ContentSignUpBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton headerBack, @NonNull Button signUpBtn,
      @NonNull EditText signUpEmailEdt, @NonNull LinearLayout signUpForm,
      @NonNull EditText signUpPassEdt, @NonNull EditText signUpPassRetypeEdt,
      @NonNull RelativeLayout signUpRootView, @NonNull EditText signUpUserNameEdt) {
    this.rootView = rootView;
    this.headerBack = headerBack;
    this.signUpBtn = signUpBtn;
    this.signUpEmailEdt = signUpEmailEdt;
    this.signUpForm = signUpForm;
    this.signUpPassEdt = signUpPassEdt;
    this.signUpPassRetypeEdt = signUpPassRetypeEdt;
    this.signUpRootView = signUpRootView;
    this.signUpUserNameEdt = signUpUserNameEdt;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentSignUpBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment, so the caller places the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentSignUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is this layout's root, not parent. Attaching
    // happens in addView only when attachToParent is true, and a null parent then throws.
    View root = inflater.inflate(R.layout.content_sign_up, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing view leaves the root already in parent.
    return bind(root);
  }

  @NonNull
  public static ContentSignUpBinding bind(@NonNull View rootView) {
    // Survives the labeled block so the error path knows which lookup failed.
    int id;
    missingId: {
      id = ViewIds.header_back;
      ImageButton headerBack = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (headerBack == null) {
        break missingId;
      }

      // Lookups follow this order, so with both sign_up_btn and sign_up_form missing the exception
      // names sign_up_btn.
      id = ViewIds.sign_up_btn;
      Button signUpBtn = (Button) ViewBindings.findChildViewById(rootView, id);
      if (signUpBtn == null) {
        break missingId;
      }

      id = ViewIds.sign_up_email_edt;
      EditText signUpEmailEdt = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (signUpEmailEdt == null) {
        break missingId;
      }

      id = ViewIds.sign_up_form;
      LinearLayout signUpForm = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (signUpForm == null) {
        break missingId;
      }

      id = ViewIds.sign_up_pass_edt;
      EditText signUpPassEdt = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (signUpPassEdt == null) {
        break missingId;
      }

      id = ViewIds.sign_up_pass_retype_edt;
      EditText signUpPassRetypeEdt = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (signUpPassRetypeEdt == null) {
        break missingId;
      }

      // The root itself fills this field, so there is no lookup, no null check and no change to
      // id. The cast throws ClassCastException if the root is not a RelativeLayout, before the
      // user-name lookup runs.
      RelativeLayout signUpRootView = (RelativeLayout) rootView;

      // Checked last, after the root cast.
      id = ViewIds.sign_up_user_name_edt;
      EditText signUpUserNameEdt = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (signUpUserNameEdt == null) {
        break missingId;
      }

      // rootView and signUpRootView are passed as the same object.
      return new ContentSignUpBinding((RelativeLayout) rootView, headerBack, signUpBtn,
          signUpEmailEdt, signUpForm, signUpPassEdt, signUpPassRetypeEdt, signUpRootView,
          signUpUserNameEdt);
    }
    // Resolves the failing id to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
