/*
 * View binding for the activity_about layout: it holds the RelativeLayout root together with three
 * social-button images, the build-version text and the follow-social container. inflate builds the
 * view tree from the layout and hands it to bind, which looks up each required child by id and
 * throws if one is absent, so every public field of a built instance is non-null. Instances come
 * only from bind, since the constructor is private.
 */
package place.where.aeon.databinding;

import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import place.where.aeon.R;

public final class ActivityAboutBinding implements ViewBinding
{
    private final RelativeLayout rootView;

    public final ImageView aboutBtnFacebook;

    public final ImageView aboutBtnInstagram;

    public final ImageView aboutBtnTwitter;

    public final TextView aboutBuildVersion;

    public final LinearLayout followSocialLayout;

    private ActivityAboutBinding(RelativeLayout rootView,
                                 ImageView aboutBtnFacebook,
                                 ImageView aboutBtnInstagram,
                                 ImageView aboutBtnTwitter, TextView aboutBuildVersion,
                                 LinearLayout followSocialLayout)
    {
        this.rootView = rootView;
        this.aboutBtnFacebook = aboutBtnFacebook;
        this.aboutBtnInstagram = aboutBtnInstagram;
        this.aboutBtnTwitter = aboutBtnTwitter;
        this.aboutBuildVersion = aboutBuildVersion;
        this.followSocialLayout = followSocialLayout;
    }

    /**
     * Lookups run in a fixed order and stop at the first null; because id is reassigned before
     * each lookup, the exception names exactly the first missing view. The root must itself be a
     * RelativeLayout, or the cast on success throws ClassCastException.
     */
    public static ActivityAboutBinding bind(View rootView)
    {
        int id = R.id.about_btn_facebook;
        ImageView aboutBtnFacebook = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (aboutBtnFacebook != null)
        {
            id = R.id.about_btn_instagram;
            ImageView aboutBtnInstagram = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (aboutBtnInstagram != null)
            {
                id = R.id.about_btn_twitter;
                ImageView aboutBtnTwitter = (ImageView) ViewBindings.findChildViewById(rootView, id);
                if (aboutBtnTwitter != null)
                {
                    id = R.id.about_build_version;
                    TextView aboutBuildVersion = (TextView) ViewBindings.findChildViewById(rootView, id);
                    if (aboutBuildVersion != null)
                    {
                        id = R.id.follow_social_layout;
                        LinearLayout followSocialLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                        if (followSocialLayout != null)
                        {
                            return new ActivityAboutBinding((RelativeLayout) rootView, aboutBtnFacebook, aboutBtnInstagram,
                                                            aboutBtnTwitter, aboutBuildVersion, followSocialLayout);
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; getResourceName turns the failing numeric id
        // into its resource name for the message.
        String name = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: " + name);
    }

    public static ActivityAboutBinding inflate(LayoutInflater inflater)
    {
        // Convenience overload with no parent and no attachment, so parent is never read.
        return inflate(inflater, /* parent */ null, /* attachToParent */ false);
    }

    public static ActivityAboutBinding inflate(LayoutInflater inflater, ViewGroup parent,
                                               boolean attachToParent)
    {
        // The inflater is always told not to attach, and the view is added by hand afterwards;
        // parent must be non-null when attachToParent is true, or addView throws
        // NullPointerException.
        View root = inflater.inflate(R.layout.activity_about, parent, false);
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
