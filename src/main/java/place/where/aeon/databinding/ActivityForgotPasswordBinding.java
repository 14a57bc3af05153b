/*
 * View binding for the activity_forgot_password layout: a RelativeLayout root with an app bar, an
 * email form container, the email input and the reset-password button. inflate builds the tree and
 * calls bind, which finds each of the four required children by id and throws a
 * NullPointerException naming the first one that is missing.
 */
package place.where.aeon.databinding;

import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;

import place.where.aeon.R;

public final class ActivityForgotPasswordBinding implements ViewBinding
{
    private final RelativeLayout rootView;

    public final AppBarLayout appbarLayout;

    public final EditText emailEdt;

    public final LinearLayout emailForm;

    public final Button resetPasswordBtn;

    private ActivityForgotPasswordBinding(RelativeLayout rootView,
                                          AppBarLayout appbarLayout,
                                          EditText emailEdt, LinearLayout emailForm,
                                          Button resetPasswordBtn)
    {
        this.rootView = rootView;
        this.appbarLayout = appbarLayout;
        this.emailEdt = emailEdt;
        this.emailForm = emailForm;
        this.resetPasswordBtn = resetPasswordBtn;
    }

    /**
     * Checks run appbar_layout, email_edt, email_form, reset_password_btn; since id is overwritten
     * before each lookup, a missing email_form is reported even when reset_password_btn is also
     * absent, because the later lookup never runs.
     */
    public static ActivityForgotPasswordBinding bind(View rootView)
    {
        int id = R.id.appbar_layout;
        AppBarLayout appbarLayout = (AppBarLayout) ViewBindings.findChildViewById(rootView, id);
        if (appbarLayout != null)
        {
            id = R.id.email_edt;
            EditText emailEdt = (EditText) ViewBindings.findChildViewById(rootView, id);
            if (emailEdt != null)
            {
                id = R.id.email_form;
                LinearLayout emailForm = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                if (emailForm != null)
                {
                    id = R.id.reset_password_btn;
                    // Cast to Button; if the layout declares a different widget type under this id
                    // the call throws ClassCastException.
                    Button resetPasswordBtn = (Button) ViewBindings.findChildViewById(rootView, id);
                    if (resetPasswordBtn != null)
                    {
                        return new ActivityForgotPasswordBinding((RelativeLayout) rootView, appbarLayout,
                                                                 emailEdt, emailForm, resetPasswordBtn);
                    }
                }
            }
        }
        String name = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: " + name);
    }

    public static ActivityForgotPasswordBinding inflate(LayoutInflater inflater)
    {
        // Overload for a root with no parent.
        return inflate(inflater, /* parent */ null, /* attachToParent */ false);
    }

    public static ActivityForgotPasswordBinding inflate(LayoutInflater inflater, ViewGroup parent,
                                                        boolean attachToParent)
    {
        // Always false to the inflater; the view is added to parent afterwards only when
        // attachToParent is true, which then needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_forgot_password, parent, false);
        if (attachToParent)
        {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    public RelativeLayout getRoot()
    {
        return rootView;
    }
}
