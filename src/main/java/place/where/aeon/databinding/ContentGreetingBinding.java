/*
 * Holds typed references to the six views of the content_greeting layout under a RelativeLayout
 * root: three TextViews, two Buttons and a LinearLayout. inflate creates the tree and passes it to
 * bind, which looks each view up by id and builds the instance only when all six are found,
 * throwing otherwise.
 */
package place.where.aeon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import place.where.aeon.R;

public final class ContentGreetingBinding implements ViewBinding {
  /**
   * Private root exposed through getRoot; bind casts the view it is given to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView goToSignIn;

  @NonNull
  public final LinearLayout layoutBottom;

  @NonNull
  public final Button loginByFbBtn;

  @NonNull
  public final TextView notePolicy;

  @NonNull
  public final Button signUpBtn;

  @NonNull
  public final TextView skipLogin;

  /**
   * Only bind calls this, after every argument has been checked for null.
   */
  private ContentGreetingBinding(@NonNull RelativeLayout rootView, @NonNull TextView goToSignIn,
      @NonNull LinearLayout layoutBottom, @NonNull Button loginByFbBtn,
      @NonNull TextView notePolicy, @NonNull Button signUpBtn, @NonNull TextView skipLogin) {
    this.rootView = rootView;
    this.goToSignIn = goToSignIn;
    this.layoutBottom = layoutBottom;
    this.loginByFbBtn = loginByFbBtn;
    this.notePolicy = notePolicy;
    this.signUpBtn = signUpBtn;
    this.skipLogin = skipLogin;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentGreetingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true, parent must be non-null because it is used to add the view; the
   * layout is always inflated unattached so root is the layout's own top view.
   */
  @NonNull
  public static ContentGreetingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.content_greeting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentGreetingBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order and stop at the first miss; id is reassigned before each lookup,
    // so after a break it names the view that was not found, e.g. a missing sign_up_btn leaves id
    // at R.id.sign_up_btn after the first four succeed.
    missingId: {
      id = R.id.go_to_sign_in;
      TextView goToSignIn = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (goToSignIn == null) {
        break missingId;
      }

      id = R.id.layout_bottom;
      LinearLayout layoutBottom = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutBottom == null) {
        break missingId;
      }

      id = R.id.login_by_fb_btn;
      Button loginByFbBtn = (Button) ViewBindings.findChildViewById(rootView, id);
      if (loginByFbBtn == null) {
        break missingId;
      }

      id = R.id.note_policy;
      TextView notePolicy = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (notePolicy == null) {
        break missingId;
      }

      id = R.id.sign_up_btn;
      Button signUpBtn = (Button) ViewBindings.findChildViewById(rootView, id);
      if (signUpBtn == null) {
        break missingId;
      }

      id = R.id.skip_login;
      TextView skipLogin = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (skipLogin == null) {
        break missingId;
      }

      // Reached only with all six views found; a root that is not a RelativeLayout fails this
      // cast.
      return new ContentGreetingBinding((RelativeLayout) rootView, goToSignIn, layoutBottom,
          loginByFbBtn, notePolicy, signUpBtn, skipLogin);
    }
    // The resource name, not the raw integer, goes into the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
