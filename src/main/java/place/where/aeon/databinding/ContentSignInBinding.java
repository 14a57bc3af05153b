/*
 * Binds the content_sign_in layout: under a RelativeLayout root, user-name and password EditTexts,
 * a sign-in Button, a forgot-password TextView and LinearLayout and RelativeLayout containers. Get
 * it through inflate, or through bind on a root already inflated from this layout. bind resolves
 * the six views in a fixed order and throws on the first one missing, so the public fields are
 * non-null on any returned instance. It only holds references and attaches no listeners.
 */
package place.where.aeon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;

import place.where.aeon.R;
import place.where.aeon.R.ViewIds;

import androidx.viewbinding.ViewBindings;

public final class ContentSignInBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView forgotPassword;

  @NonNull
  public final RelativeLayout layoutBottom;

  @NonNull
  public final LinearLayout loginForm;

  @NonNull
  public final Button signInBtn;

  @NonNull
  public final EditText signInPass;

  @NonNull
  public final EditText signInUserName;

  /**
   * Private; bind calls it with views already known to be non-null.
   */
  private ContentSignInBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView forgotPassword, @NonNull RelativeLayout layoutBottom,
      @NonNull LinearLayout loginForm, @NonNull Button signInBtn, @NonNull EditText signInPass,
      @NonNull EditText signInUserName) {
    this.rootView = rootView;
    this.forgotPassword = forgotPassword;
    this.layoutBottom = layoutBottom;
    this.loginForm = loginForm;
    this.signInBtn = signInBtn;
    this.signInPass = signInPass;
    this.signInUserName = signInUserName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentSignInBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root with no parent and no layout params from one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentSignInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is given only so layout params fit it; attachToRoot stays false so the returned view
    // is this layout's root, and addView below attaches it if requested.
    View root = inflater.inflate(R.layout.content_sign_in, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Runs after any addView, so a failed bind leaves the root attached to parent.
    return bind(root);
  }

  @NonNull
  public static ContentSignInBinding bind(@NonNull View rootView) {
    // Set before each lookup and read after the block, so it names the view that caused the break.
    int id;
    missingId: {
      id = ViewIds.forgot_password;
      TextView forgotPassword = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (forgotPassword == null) {
        break missingId;
      }

      id = ViewIds.layout_bottom;
      RelativeLayout layoutBottom = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutBottom == null) {
        break missingId;
      }

      id = ViewIds.login_form;
      LinearLayout loginForm = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (loginForm == null) {
        break missingId;
      }

      id = ViewIds.sign_in_btn;
      // A view under sign_in_btn that is not a Button throws ClassCastException here instead of
      // the missing-view error.
      Button signInBtn = (Button) ViewBindings.findChildViewById(rootView, id);
      if (signInBtn == null) {
        break missingId;
      }

      id = ViewIds.sign_in_pass;
      EditText signInPass = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (signInPass == null) {
        break missingId;
      }

      id = ViewIds.sign_in_user_name;
      // Last lookup. Password is checked before user name, so if both are missing the exception
      // names sign_in_pass.
      EditText signInUserName = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (signInUserName == null) {
        break missingId;
      }

      // All six views were found; the cast still fails if the layout's root is not a
      // RelativeLayout.
      return new ContentSignInBinding((RelativeLayout) rootView, forgotPassword, layoutBottom,
          loginForm, signInBtn, signInPass, signInUserName);
    }
    // Looks up the id's package:type/entry name so the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
