/*
 * Binds the activity_speaker_info layout, a LinearLayout root with eleven required children, to
 * typed final fields. Each inflate overload inflates the layout and calls bind, which finds and
 * casts each child in declaration order. bind builds the binding only when all eleven are present
 * and otherwise throws a NullPointerException naming the first missing ID. The avatar is typed as
 * CircleImageView from the hdodenhof library, so the layout must declare it as that class.
 */
package place.where.aeon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import de.hdodenhof.circleimageview.CircleImageView;

import place.where.aeon.R;

import androidx.viewbinding.ViewBindings;

public final class ActivitySpeakerInfoBinding implements ViewBinding {
  /**
   * The LinearLayout root. bind casts it only after every child lookup has passed.
   */
  private final LinearLayout rootView;

  /**
   * Uses the same ID constant as the poiinfo binding's exhibitor layout. This causes no conflict
   * because each bind searches only beneath its own root.
   */
  public final LinearLayout layoutExhibitorsDetail;

  public final TextView speakerAddress;

  /**
   * Must be a CircleImageView or subclass in the layout. A plain ImageView with this ID makes the
   * cast in bind throw ClassCastException.
   */
  public final CircleImageView speakerAvatar;

  public final TextView speakerBioProfile;

  public final TextView speakerEmail;

  public final ImageView speakerFacebookBtn;

  public final RelativeLayout speakerHeaderLayout;

  public final TextView speakerName;

  public final LinearLayout speakerSocialLayout;

  public final ImageView speakerTwitterBtn;

  public final TextView speakerWebsite;

  /**
   * Private so that instances come only from bind, which has already rejected null for every
   * argument.
   */
  private ActivitySpeakerInfoBinding(LinearLayout rootView,
      LinearLayout layoutExhibitorsDetail, TextView speakerAddress,
      CircleImageView speakerAvatar, TextView speakerBioProfile,
      TextView speakerEmail, ImageView speakerFacebookBtn,
      RelativeLayout speakerHeaderLayout, TextView speakerName,
      LinearLayout speakerSocialLayout, ImageView speakerTwitterBtn,
      TextView speakerWebsite) {
    this.rootView = rootView;
    this.layoutExhibitorsDetail = layoutExhibitorsDetail;
    this.speakerAddress = speakerAddress;
    this.speakerAvatar = speakerAvatar;
    this.speakerBioProfile = speakerBioProfile;
    this.speakerEmail = speakerEmail;
    this.speakerFacebookBtn = speakerFacebookBtn;
    this.speakerHeaderLayout = speakerHeaderLayout;
    this.speakerName = speakerName;
    this.speakerSocialLayout = speakerSocialLayout;
    this.speakerTwitterBtn = speakerTwitterBtn;
    this.speakerWebsite = speakerWebsite;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ActivitySpeakerInfoBinding inflate(LayoutInflater inflater) {
    // With a null parent the inflated root receives no parent-derived layout params and is
    // attached to nothing.
    return inflate(inflater, null, false);
  }

  public static ActivitySpeakerInfoBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here. When attachToParent is true, addView does it afterwards
    // and needs a non-null parent. A non-null parent alone only supplies layout params.
    View root = inflater.inflate(R.layout.activity_speaker_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivitySpeakerInfoBinding bind(View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its resource name.
    int id;
    // The labeled block gives one failure exit. Each break skips the constructor call and reaches
    // the throw, and id still holds the lookup that failed.
    missingId: {
      // id is assigned before each lookup so the value left at a break names the absent view. For
      // example, if speaker_email and speaker_website were both missing, speaker_email would be
      // reported because it is checked first.
      id = R.ViewIds.layout_exhibitors_detail;
      // The search covers only the views beneath rootView, so a match on the root itself is not
      // returned.
      LinearLayout layoutExhibitorsDetail = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutExhibitorsDetail == null) {
        break missingId;
      }

      id = R.ViewIds.speaker_address;
      TextView speakerAddress = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (speakerAddress == null) {
        break missingId;
      }

      id = R.ViewIds.speaker_avatar;
      // A view with this ID that is not a CircleImageView fails this cast instead of taking the
      // missing-view path.
      CircleImageView speakerAvatar = (CircleImageView) ViewBindings.findChildViewById(rootView, id);
      if (speakerAvatar == null) {
        break missingId;
      }

      id = R.ViewIds.speaker_bio_profile;
      TextView speakerBioProfile = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (speakerBioProfile == null) {
        break missingId;
      }

      id = R.ViewIds.speaker_email;
      TextView speakerEmail = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (speakerEmail == null) {
        break missingId;
      }

      id = R.ViewIds.speaker_facebook_btn;
      ImageView speakerFacebookBtn = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (speakerFacebookBtn == null) {
        break missingId;
      }

      id = R.ViewIds.speaker_header_layout;
      RelativeLayout speakerHeaderLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (speakerHeaderLayout == null) {
        break missingId;
      }

      id = R.ViewIds.speaker_name;
      TextView speakerName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (speakerName == null) {
        break missingId;
      }

      id = R.ViewIds.speaker_social_layout;
      LinearLayout speakerSocialLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (speakerSocialLayout == null) {
        break missingId;
      }

      id = R.ViewIds.speaker_twitter_btn;
      ImageView speakerTwitterBtn = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (speakerTwitterBtn == null) {
        break missingId;
      }

      id = R.ViewIds.speaker_website;
      TextView speakerWebsite = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (speakerWebsite == null) {
        break missingId;
      }

      // Reached only after all eleven lookups succeed. Arguments must follow the constructor's
      // parameter order, because several share the TextView type and a swap would still compile.
      return new ActivitySpeakerInfoBinding((LinearLayout) rootView, layoutExhibitorsDetail,
          speakerAddress, speakerAvatar, speakerBioProfile, speakerEmail, speakerFacebookBtn,
          speakerHeaderLayout, speakerName, speakerSocialLayout, speakerTwitterBtn, speakerWebsite);
    }
    // getResourceName turns the failing numeric ID into its package:type/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
