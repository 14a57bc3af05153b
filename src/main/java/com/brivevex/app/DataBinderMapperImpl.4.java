package com.brivevex.app;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import res.DataBindingIds;
import com.brivevex.app.common.view.ScaleImageView;
import com.brivevex.app.databinding.ItemChallengeTeamBindingImpl;
import com.brivevex.app.databinding.ItemChooseStoreBindingImpl;
import com.brivevex.app.databinding.ItemCtBmiBindingImpl;
import com.brivevex.app.databinding.ItemDepartmentBindingImpl;
import com.brivevex.app.databinding.ItemEarnPointBindingImpl;
import com.brivevex.app.databinding.ItemExchangeCoinBindingImpl;
import com.brivevex.app.databinding.ItemExchangeCoinVoucherBindingImpl;
import com.brivevex.app.databinding.ItemFilterCoinBindingImpl;
import com.brivevex.app.databinding.ItemFloatButtonBindingImpl;
import com.brivevex.app.databinding.ItemHeaderHistoryTransactionCoinBindingImpl;
import com.brivevex.app.databinding.ItemHeaderHomeChallengeBindingImpl;
import com.brivevex.app.databinding.ItemHeaderHomeEventBindingImpl;
import com.brivevex.app.databinding.ItemHistoryChangeCoinBindingImpl;
import com.brivevex.app.databinding.ItemHistoryTransactionCoinBindingImpl;
import com.brivevex.app.databinding.ItemIconConfigHomeLifeStyleBindingImpl;
import com.brivevex.app.databinding.ItemMemberMygroupChallengeBindingImpl;
import com.brivevex.app.databinding.ItemNormalRankingChallengeBindingImpl;
import com.brivevex.app.databinding.ItemNotificationChangeCoinBindingImpl;
import com.brivevex.app.databinding.ItemNotificationUsedVoucherBindingImpl;
import com.brivevex.app.databinding.ItemRatingBindingImpl;
import com.brivevex.app.databinding.ItemRegisterPersonJoinEventBindingImpl;
import com.brivevex.app.databinding.ItemReviewStoreBindingImpl;
import com.brivevex.app.databinding.ItemSupportChatVocBindingImpl;
import com.brivevex.app.databinding.ItemSurveyBindingImpl;
import com.brivevex.app.databinding.ItemSystemChatVocBindingImpl;
import com.brivevex.app.databinding.ItemTargetBindingImpl;
import com.brivevex.app.databinding.ItemTicketVocBindingImpl;
import com.brivevex.app.databinding.ItemTopRankingChallengeBindingImpl;
import com.brivevex.app.databinding.ItemUserChatVocBindingImpl;
import com.brivevex.app.databinding.ItemVehicleColorBindingImpl;
import com.brivevex.app.databinding.ItemViewmoreBindingImpl;
import com.brivevex.app.databinding.LayoutContainerSmartParkingBindingImpl;
import com.brivevex.app.databinding.LayoutHeaderTitleBindingImpl;
import com.brivevex.app.databinding.LayoutHeaderToolbarBindingImpl;
import com.brivevex.app.databinding.LayoutItemToolHomeBindingImpl;
import com.brivevex.app.databinding.LayoutTitleEventBindingImpl;
import com.brivevex.app.databinding.LifeStyleToolbarBindingImpl;
import com.brivevex.app.databinding.LookupTicketDialogLayoutBindingImpl;
import com.brivevex.app.databinding.NotificationParkingDialogLayoutBindingImpl;
import com.brivevex.app.databinding.RedeemVoucherDialogLayoutBindingImpl;
import com.brivevex.app.databinding.RegisterSuccessDialogBindingImpl;
import com.brivevex.app.databinding.RowProgressBindingImpl;
import com.brivevex.app.databinding.SaveSuccessDialogBindingImpl;
import com.brivevex.app.databinding.ShowEvoucherBarcodeDialogLayoutBindingImpl;
import com.brivevex.app.databinding.ShowEvoucherQrcodeDialogLayoutBindingImpl;
import com.brivevex.app.databinding.VocTicketGuestInfoViewBindingImpl;
import com.brivevex.app.ui.feature.lifeStype.challenge.custom_views.ChallengeProgressBarView;
import com.smarteist.autoimageslider.SliderView;
import com.zl.reik.dilatingdotsprogressbar.DilatingDotsProgressBar;

import de.hdodenhof.circleimageview.CircleImageView;

import unnamed.StringFormatUtils;

/**
 * Maps layout resource ids to their generated binding classes. Layout indices 101 to 146 are built
 * inline in b. Lower indices go to createBindingByTag and createBindingForLayout.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  // layout resource id → internal 1-based layout index
  public static final SparseIntArray layoutIds = new SparseIntArray(146);

  /**
   * Returns the binding for an inflated layout root. Returns null when the layout id is not in
   * layoutIds or its index falls outside the handled groups. Throws RuntimeException when the root
   * has no tag, and IllegalArgumentException when the tag does not name the expected layout
   * variant.
   */
  @Override
  public final ViewDataBinding b(final int layoutId, final View view) {
    // SparseIntArray.get returns 0 for an absent key, and the stored indices start at 1. So 0 also
    // means "not a data-bound layout".
    final int localizedLayoutId = layoutIds.get(layoutId);
    // Unmapped layouts return null here without the root's tag ever being read.
    if (localizedLayoutId > 0) {
      // The tag is matched below against a "layout/<name>_0" string to choose and check the
      // binding class.
      final Object tag = view.getTag();
      // A mapped layout whose root has no tag cannot be matched to a binding class, so this is a
      // hard failure rather than a null result.
      if (tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // each group of 50 layouts is handled by its own method
      final int localizedLayoutIndex = (localizedLayoutId - 1) / 50;
      // With 1-based indices, 1..50 give group 0, 51..100 give group 1 and 101..146 give group 2.
      // For example, (51 - 1) / 50 = 1 and (146 - 1) / 50 = 2. An index of 151 or more would give
      // 3, match no branch and return null.
      if (localizedLayoutIndex == 0) { return createBindingByTag(view, localizedLayoutId, tag); }
      else if (localizedLayoutIndex == 1) { return createBindingForLayout(view, localizedLayoutId, tag); }
      else if (localizedLayoutIndex == 2) {
        // Cases 101 to 146 line up with the capacity of 146 given to layoutIds. Any other index in
        // this group reaches default and the method returns null.
        switch (localizedLayoutId) {
          case 101: {
            // Each case accepts only its exact tag string. A renamed layout, or a second variant
            // such as "_1", needs its string updated here or inflating it throws.
            if ("layout/item_challenge_team_0".equals(tag)) {
              // This binding is built from the root alone. Most cases below gather child views
              // first and pass them to the constructor.
              return new ItemChallengeTeamBindingImpl(view);
            }
            // The rejected tag is passed to StringFormatUtils.concat together with the layout's
            // message, so the value received goes into the exception.
            throw new IllegalArgumentException(StringFormatUtils.concat(tag, "The tag for item_challenge_team is invalid. Received: "));
          }
          case 102: {
            if ("layout/item_choose_store_0".equals(tag)) {
              return new ItemChooseStoreBindingImpl(view);
            }
            throw new IllegalArgumentException(StringFormatUtils.concat(tag, "The tag for item_choose_store is invalid. Received: "));
          }
          case 103: {
            if ("layout/item_ct_bmi_0".equals(tag)) {
              return new ItemCtBmiBindingImpl(view);
            }
            throw new IllegalArgumentException(StringFormatUtils.concat(tag, "The tag for item_ct_bmi is invalid. Received: "));
          }
          case 104: {
            if ("layout/item_department_0".equals(tag)) {
              return new ItemDepartmentBindingImpl(view);
            }
            throw new IllegalArgumentException(StringFormatUtils.concat(tag, "The tag for item_department is invalid. Received: "));
          }
          case 105: {
            if ("layout/item_earn_point_0".equals(tag)) {
              return new ItemEarnPointBindingImpl(view);
            }
            throw new IllegalArgumentException(StringFormatUtils.concat(tag, "The tag for item_earn_point is invalid. Received: "));
          }
          // The views array has length 7, covering indices 0 to 6, with the CardView root at index
          // 0. Each cast must match the widget type in the layout, or a ClassCastException is
          // thrown before any binding exists.
          case 106: {
            if (!"layout/item_exchange_coin_0".equals(tag)) {
              String message = StringFormatUtils.concat(tag, "The tag for item_exchange_coin is invalid. Received: ");
              throw new IllegalArgumentException(message);
            }
            Object viewIds = ItemExchangeCoinBindingImpl.viewIds;
            Object[] views = ViewDataBinding.Z0(view, 7, null, ItemExchangeCoinBindingImpl.viewIds);
            ScaleImageView view1 = (ScaleImageView) views[1];
            ImageView view2 = (ImageView) views[3];
            AppCompatImageView view3 = (AppCompatImageView) views[5];
            AppCompatTextView view4 = (AppCompatTextView) views[6];
            TextView view5 = (TextView) views[4];
            TextView view6 = (TextView) views[2];
            // Arguments are paired by array index, not by position. views[3] goes second and
            // views[6] fourth, so reordering the casts without checking the indices mixes up the
            // fields.
            ItemExchangeCoinBindingImpl binding = new ItemExchangeCoinBindingImpl(null, view, view1, view2,
                view4, view5, view6);
            // -1L sets all 64 bits, marking every binding expression dirty so the first rebind
            // writes every bound value. The root's "layout/..._0" tag is then cleared now that it
            // has been matched.
            binding.dirtyFlags = -1L;
            ((CardView) views[0]).setTag(null);
            // Stores this binding on the root, so a later lookup on the same view finds it instead
            // of building a second one.
            binding.setRootTag(view);
            // Runs last, once the dirty flags are set and the binding is attached to the root.
            binding.invalidateAll();
            return binding;
          }
          // Length 10, indices 0 to 9. The ConstraintLayout root at index 0 is also the
          // constructor's last argument, and its tag is cleared through rootLayout.
          case 107: {
            if (!"layout/item_exchange_coin_voucher_0".equals(tag)) {
              String message = StringFormatUtils.concat(tag, "The tag for item_exchange_coin_voucher is invalid. Received: ");
              throw new IllegalArgumentException(message);
            }
            Object viewIds = ItemExchangeCoinVoucherBindingImpl.viewIds;
            Object[] views = ViewDataBinding.Z0(view, 10, null, ItemExchangeCoinVoucherBindingImpl.viewIds);
            Button button = (Button) views[9];
            ImageView view1 = (ImageView) views[4];
            ImageView view2 = (ImageView) views[1];
            ImageView view3 = (ImageView) views[6];
            TextView view4 = (TextView) views[3];
            TextView view5 = (TextView) views[5];
            TextView view6 = (TextView) views[8];
            TextView view7 = (TextView) views[7];
            TextView view8 = (TextView) views[2];
            ConstraintLayout layout1 = (ConstraintLayout) views[0];
            ItemExchangeCoinVoucherBindingImpl binding = new ItemExchangeCoinVoucherBindingImpl(null, view,
                button, view2, view3, view4, view5, view7, view8, layout1);
            binding.dirtyFlags = -1L;
            binding.rootLayout.setTag(null);
            binding.setRootTag(view);
            binding.invalidateAll();
            return binding;
          }
          // Z0 gets length 1 and no id table, so index 0, the root TextView, is the only view. The
          // root is itself the bound text.
          case 108: {
            if (!"layout/item_filter_coin_0".equals(tag)) {
              String message = StringFormatUtils.concat(tag, "The tag for item_filter_coin is invalid. Received: ");
              throw new IllegalArgumentException(message);
            }
            TextView view1 = (TextView) ViewDataBinding.Z0(view, 1, null, null)[0];
            ItemFilterCoinBindingImpl binding = new ItemFilterCoinBindingImpl(null, view, view1);
            binding.dirtyFlags = -1L;
            binding.rootText.setTag(null);
            // Stores the binding on the root under DataBindingIds.dataBinding directly rather than
            // calling setRootTag. Several cases below use this same form.
            view.setTag(DataBindingIds.dataBinding, binding);
            binding.invalidateAll();
            return binding;
          }
          // Length 3 with a RelativeLayout root. views[2] is passed before views[1].
          case 109: {
            if (!"layout/item_float_button_0".equals(tag)) {
              String message = StringFormatUtils.concat(tag, "The tag for item_float_button is invalid. Received: ");
              throw new IllegalArgumentException(message);
            }
            Object viewIds = ItemFloatButtonBindingImpl.viewIds;
            Object[] views = ViewDataBinding.Z0(view, 3, null, ItemFloatButtonBindingImpl.viewIds);
            ImageView view1 = (ImageView) views[2];
            ImageView view2 = (ImageView) views[1];
            ItemFloatButtonBindingImpl binding = new ItemFloatButtonBindingImpl(null, view, view1, view2);
            binding.dirtyFlags = -1L;
            ((RelativeLayout) views[0]).setTag(null);
            binding.setRootTag(view);
            binding.invalidateAll();
            return binding;
          }
          // Single-view layout with the same shape as item_filter_coin, but an AppCompatTextView
          // root.
          case 110: {
            if (!"layout/item_header_history_transaction_coin_0".equals(tag)) {
              String message = StringFormatUtils.concat(tag,
                  "The tag for item_header_history_transaction_coin is invalid. Received: ");
              throw new IllegalArgumentException(message);
            }
            AppCompatTextView view1 = (AppCompatTextView) ViewDataBinding.Z0(view, 1, null, null)[0];
            ItemHeaderHistoryTransactionCoinBindingImpl binding = new ItemHeaderHistoryTransactionCoinBindingImpl(null,
                view, view1);
            binding.dirtyFlags = -1L;
            binding.rootText.setTag(null);
            view.setTag(DataBindingIds.dataBinding, binding);
            binding.invalidateAll();
            return binding;
          }
          // Length 6. The SliderView at index 1 is the first child argument. Indices 3 and 5 are
          // plain View instances, so no narrower cast applies.
          case 111: {
            if (!"layout/item_header_home_challenge_0".equals(tag)) {
              String message = StringFormatUtils.concat(tag, "The tag for item_header_home_challenge is invalid. Received: ");
              throw new IllegalArgumentException(message);
            }
            Object viewIds = ItemHeaderHomeChallengeBindingImpl.viewIds;
            Object[] views = ViewDataBinding.Z0(view, 6, null, ItemHeaderHomeChallengeBindingImpl.viewIds);
            SliderView view1 = (SliderView) views[1];
            View view2 = (View) views[3];
            View view3 = (View) views[5];
            TextView view4 = (TextView) views[2];
            TextView view5 = (TextView) views[4];
            ItemHeaderHomeChallengeBindingImpl binding = new ItemHeaderHomeChallengeBindingImpl(null, view,
                view1, view2, view3, view4, view5);
            binding.dirtyFlags = -1L;
            ((ConstraintLayout) views[0]).setTag(null);
            binding.setRootTag(view);
            binding.invalidateAll();
            return binding;
          }
          // Length 5. The constructor receives views[2] and views[4] after the root.
          case 112: {
            if (!"layout/item_header_home_event_0".equals(tag)) {
              String message = StringFormatUtils.concat(tag, "The tag for item_header_home_event is invalid. Received: ");
              throw new IllegalArgumentException(message);
            }
            Object viewIds = ItemHeaderHomeEventBindingImpl.viewIds;
            Object[] views = ViewDataBinding.Z0(view, 5, null, ItemHeaderHomeEventBindingImpl.viewIds);
            View view1 = (View) views[2];
            View view2 = (View) views[4];
            TextView view3 = (TextView) views[1];
            TextView view4 = (TextView) views[3];
            ItemHeaderHomeEventBindingImpl binding = new ItemHeaderHomeEventBindingImpl(null, view, view1,
                view2);
            binding.dirtyFlags = -1L;
            ((ConstraintLayout) views[0]).setTag(null);
            binding.setRootTag(view);
            binding.invalidateAll();
            return binding;
          }
          // Length 7 with a CardView root. The constructor takes the text views at indices 6, 4, 2
          // and 1, in that order.
          case 113: {
            if (!"layout/item_history_change_coin_0".equals(tag)) {
              String message = StringFormatUtils.concat(tag, "The tag for item_history_change_coin is invalid. Received: ");
              throw new IllegalArgumentException(message);
            }
            Object viewIds = ItemHistoryChangeCoinBindingImpl.viewIds;
            Object[] views = ViewDataBinding.Z0(view, 7, null, ItemHistoryChangeCoinBindingImpl.viewIds);
            AppCompatImageView view1 = (AppCompatImageView) views[5];
            AppCompatImageView view2 = (AppCompatImageView) views[3];
            AppCompatTextView view3 = (AppCompatTextView) views[6];
            AppCompatTextView view4 = (AppCompatTextView) views[4];
            AppCompatTextView view5 = (AppCompatTextView) views[2];
            AppCompatTextView view6 = (AppCompatTextView) views[1];
            ItemHistoryChangeCoinBindingImpl binding = new ItemHistoryChangeCoinBindingImpl(null, view,
                view3, view4, view5, view6);
            binding.dirtyFlags = -1L;
            ((CardView) views[0]).setTag(null);
            // Besides the root, boundText also has its tag cleared. Child views not listed here
            // keep the tag the layout gave them.
            binding.boundText.setTag(null);
            binding.setRootTag(view);
            binding.invalidateAll();
            return binding;
          }
          // Length 14 covers indices 0 to 13. The constructor takes twelve text views in index
          // order 10, 12, 7, 6, 13, 4, 8, 9, 1, 5, 3, 2.
          case 114: {
            if (!"layout/item_history_transaction_coin_0".equals(tag)) {
              String message = StringFormatUtils.concat(tag,
                  "The tag for item_history_transaction_coin is invalid. Received: ");
              throw new IllegalArgumentException(message);
            }
            Object viewIds = ItemHistoryTransactionCoinBindingImpl.viewIds;
            Object[] views = ViewDataBinding.Z0(view, 14, null, ItemHistoryTransactionCoinBindingImpl.viewIds);
            AppCompatTextView view1 = (AppCompatTextView) views[10];
            AppCompatTextView view2 = (AppCompatTextView) views[12];
            AppCompatTextView view3 = (AppCompatTextView) views[7];
            AppCompatTextView view4 = (AppCompatTextView) views[6];
            AppCompatTextView view5 = (AppCompatTextView) views[13];
            AppCompatTextView view6 = (AppCompatTextView) views[4];
            AppCompatTextView view7 = (AppCompatTextView) views[8];
            AppCompatTextView view8 = (AppCompatTextView) views[9];
            AppCompatTextView view9 = (AppCompatTextView) views[1];
            AppCompatTextView view10 = (AppCompatTextView) views[5];
            AppCompatTextView view11 = (AppCompatTextView) views[3];
            AppCompatTextView view12 = (AppCompatTextView) views[2];
            AppCompatTextView view13 = (AppCompatTextView) views[11];
            ItemHistoryTransactionCoinBindingImpl binding = new ItemHistoryTransactionCoinBindingImpl(null,
                view, view1, view2, view3, view4, view5, view6, view7, view8, view9, view10, view11,
                view12);
            binding.dirtyFlags = -1L;
            ((ConstraintLayout) views[0]).setTag(null);
            // Five text views have their tags cleared in addition to the root. Any text view this
            // binding writes to and that carries a layout tag needs the same treatment.
            binding.boundText4.setTag(null);
            binding.boundText1.setTag(null);
            binding.boundText5.setTag(null);
            binding.boundText3.setTag(null);
            binding.boundText2.setTag(null);
            binding.setRootTag(view);
            binding.invalidateAll();
            return binding;
          }
          // Length 2: the ConstraintLayout root plus the AppCompatImageView at index 1.
          case 115: {
            if (!"layout/item_icon_config_home_life_style_0".equals(tag)) {
              String message = StringFormatUtils.concat(tag,
                  "The tag for item_icon_config_home_life_style is invalid. Received: ");
              throw new IllegalArgumentException(message);
            }
            Object viewIds = ItemIconConfigHomeLifeStyleBindingImpl.viewIds;
            Object[] views = ViewDataBinding.Z0(view, 2, null, ItemIconConfigHomeLifeStyleBindingImpl.viewIds);
            AppCompatImageView view1 = (AppCompatImageView) views[1];
            ItemIconConfigHomeLifeStyleBindingImpl binding = new ItemIconConfigHomeLifeStyleBindingImpl(null,
                view, view1);
            binding.dirtyFlags = -1L;
            ((ConstraintLayout) views[0]).setTag(null);
            binding.setRootTag(view);
            binding.invalidateAll();
            return binding;
          }
          // Length 4 with a RelativeLayout root. Text views are passed as indices 2, 1, 3.
          case 116: {
            if (!"layout/item_member_mygroup_challenge_0".equals(tag)) {
              String message = StringFormatUtils.concat(tag,
                  "The tag for item_member_mygroup_challenge is invalid. Received: ");
              throw new IllegalArgumentException(message);
            }
            Object viewIds = ItemMemberMygroupChallengeBindingImpl.viewIds;
            Object[] views = ViewDataBinding.Z0(view, 4, null, ItemMemberMygroupChallengeBindingImpl.viewIds);
            TextView view1 = (TextView) views[2];
            TextView view2 = (TextView) views[1];
            TextView view3 = (TextView) views[3];
            ItemMemberMygroupChallengeBindingImpl binding = new ItemMemberMygroupChallengeBindingImpl(null,
                view, view1, view2, view3);
            binding.dirtyFlags = -1L;
            ((RelativeLayout) views[0]).setTag(null);
            binding.setRootTag(view);
            binding.invalidateAll();
            return binding;
          }
          // Length 5. The ImageView at index 2 comes first, then the text views at 3, 1 and 4.
          case 117: {
            if (!"layout/item_normal_ranking_challenge_0".equals(tag)) {
              String message = StringFormatUtils.concat(tag,
                  "The tag for item_normal_ranking_challenge is invalid. Received: ");
              throw new IllegalArgumentException(message);
            }
            Object viewIds = ItemNormalRankingChallengeBindingImpl.viewIds;
            Object[] views = ViewDataBinding.Z0(view, 5, null, ItemNormalRankingChallengeBindingImpl.viewIds);
            ImageView view1 = (ImageView) views[2];
            TextView view2 = (TextView) views[3];
            TextView view3 = (TextView) views[1];
            TextView view4 = (TextView) views[4];
            ItemNormalRankingChallengeBindingImpl binding = new ItemNormalRankingChallengeBindingImpl(null,
                view, view1, view2, view3, view4);
            binding.dirtyFlags = -1L;
            ((RelativeLayout) views[0]).setTag(null);
            binding.setRootTag(view);
            binding.invalidateAll();
            return binding;
          }
          // This constructor takes the root first and a trailing null, unlike the (null, root,
          // ...) shape most cases use. Argument positions are not interchangeable between binding
          // classes.
          case 118: {
            if (!"layout/item_notification_change_coin_0".equals(tag)) {
              String message = StringFormatUtils.concat(tag,
                  "The tag for item_notification_change_coin is invalid. Received: ");
              throw new IllegalArgumentException(message);
            }
            Object viewIds = ItemNotificationChangeCoinBindingImpl.viewIds;
            Object[] views = ViewDataBinding.Z0(view, 6, null, ItemNotificationChangeCoinBindingImpl.viewIds);
            ImageView view1 = (ImageView) views[2];
            ImageView view2 = (ImageView) views[1];
            TextView view3 = (TextView) views[4];
            TextView view4 = (TextView) views[3];
            TextView view5 = (TextView) views[5];
            ItemNotificationChangeCoinBindingImpl binding = new ItemNotificationChangeCoinBindingImpl(view,
                view1, view2, view3, view4, view5, null);
            binding.dirtyFlags = -1L;
            ((ConstraintLayout) views[0]).setTag(null);
            binding.setRootTag(view);
            binding.invalidateAll();
            return binding;
          }
          // Length 4. Children are passed in plain index order 1, 2, 3.
          case 119: {
            if (!"layout/item_notification_used_voucher_0".equals(tag)) {
              String message = StringFormatUtils.concat(tag,
                  "The tag for item_notification_used_voucher is invalid. Received: ");
              throw new IllegalArgumentException(message);
            }
            Object viewIds = ItemNotificationUsedVoucherBindingImpl.viewIds;
            Object[] views = ViewDataBinding.Z0(view, 4, null, ItemNotificationUsedVoucherBindingImpl.viewIds);
            ImageView view1 = (ImageView) views[1];
            TextView view2 = (TextView) views[2];
            TextView view3 = (TextView) views[3];
            ItemNotificationUsedVoucherBindingImpl binding = new ItemNotificationUsedVoucherBindingImpl(null,
                view, view1, view2, view3);
            binding.dirtyFlags = -1L;
            ((ConstraintLayout) views[0]).setTag(null);
            binding.setRootTag(view);
            binding.invalidateAll();
            return binding;
          }
          // Length 3: root, ImageView at 1, TextView at 2.
          case 120: {
            if (!"layout/item_rating_0".equals(tag)) {
              String message = StringFormatUtils.concat(tag, "The tag for item_rating is invalid. Received: ");
              throw new IllegalArgumentException(message);
            }
            Object viewIds = ItemRatingBindingImpl.viewIds;
            Object[] views = ViewDataBinding.Z0(view, 3, null, ItemRatingBindingImpl.viewIds);
            ImageView view1 = (ImageView) views[1];
            TextView view2 = (TextView) views[2];
            ItemRatingBindingImpl binding = new ItemRatingBindingImpl(null, view, view1, view2);
            binding.dirtyFlags = -1L;
            ((ConstraintLayout) views[0]).setTag(null);
            binding.setRootTag(view);
            binding.invalidateAll();
            return binding;
          }
          // The widest layout in this group. Length 29 covers indices 0 to 28 under a LinearLayout
          // root. The edit texts sit at 25, 10, 4 and 13.
          case 121: {
            if (!"layout/item_register_person_join_event_0".equals(tag)) {
              String message = StringFormatUtils.concat(tag,
                  "The tag for item_register_person_join_event is invalid. Received: ");
              throw new IllegalArgumentException(message);
            }
            Object viewIds = ItemRegisterPersonJoinEventBindingImpl.viewIds;
            Object[] views = ViewDataBinding.Z0(view, 29, null, ItemRegisterPersonJoinEventBindingImpl.viewIds);
            ImageView view1 = (ImageView) views[2];
            AppCompatEditText text = (AppCompatEditText) views[25];
            AppCompatTextView view2 = (AppCompatTextView) views[7];
            AppCompatEditText text1 = (AppCompatEditText) views[10];
            AppCompatEditText text2 = (AppCompatEditText) views[4];
            AppCompatEditText text3 = (AppCompatEditText) views[13];
            AppCompatTextView view3 = (AppCompatTextView) views[6];
            AppCompatTextView view4 = (AppCompatTextView) views[9];
            AppCompatTextView view5 = (AppCompatTextView) views[3];
            AppCompatTextView view6 = (AppCompatTextView) views[12];
            AppCompatTextView view7 = (AppCompatTextView) views[22];
            AppCompatTextView view8 = (AppCompatTextView) views[19];
            AppCompatTextView view9 = (AppCompatTextView) views[26];
            TextView view10 = (TextView) views[8];
            AppCompatTextView view11 = (AppCompatTextView) views[23];
            AppCompatTextView view12 = (AppCompatTextView) views[20];
            TextView view13 = (TextView) views[11];
            TextView view14 = (TextView) views[5];
            AppCompatTextView view15 = (AppCompatTextView) views[14];
            AppCompatTextView view16 = (AppCompatTextView) views[17];
            AppCompatTextView view17 = (AppCompatTextView) views[1];
            AppCompatTextView view18 = (AppCompatTextView) views[16];
            AppCompatTextView view19 = (AppCompatTextView) views[24];
            AppCompatTextView view20 = (AppCompatTextView) views[21];
            AppCompatTextView view21 = (AppCompatTextView) views[18];
            AppCompatTextView view22 = (AppCompatTextView) views[15];
            AppCompatTextView view23 = (AppCompatTextView) views[27];
            AppCompatTextView view24 = (AppCompatTextView) views[28];
            // Arguments follow the local variable numbering, not the array indices. A widget type
            // change in the layout surfaces as a ClassCastException on one of the casts above.
            ItemRegisterPersonJoinEventBindingImpl binding = new ItemRegisterPersonJoinEventBindingImpl(null,
                view, view1, text, view2, text1, text2, text3, view3, view4, view5, view6, view7,
                view9, view10, view11, view12, view13, view14, view15, view16, view17, view18,
                view19, view20, view21, view22, view23, view24);
            binding.dirtyFlags = -1L;
            ((LinearLayout) views[0]).setTag(null);
            binding.setRootTag(view);
            binding.invalidateAll();
            return binding;
          }
          // Length 10. The ConstraintLayout root at index 0 is also the third constructor
          // argument. CircleImageView here is the imported library class.
          case 122: {
            if (!"layout/item_review_store_0".equals(tag)) {
              String message = StringFormatUtils.concat(tag, "The tag for item_review_store is invalid. Received: ");
              throw new IllegalArgumentException(message);
            }
            Object viewIds = ItemReviewStoreBindingImpl.viewIds;
            Object[] views = ViewDataBinding.Z0(view, 10, null, ItemReviewStoreBindingImpl.viewIds);
            CircleImageView view1 = (CircleImageView) views[1];
            ImageView view2 = (ImageView) views[8];
            ImageView view3 = (ImageView) views[4];
            ConstraintLayout layout1 = (ConstraintLayout) views[0];
            RecyclerView view4 = (RecyclerView) views[7];
            TextView view5 = (TextView) views[2];
            TextView view6 = (TextView) views[9];
            TextView view7 = (TextView) views[5];
            TextView view8 = (TextView) views[6];
            TextView view9 = (TextView) views[3];
            ItemReviewStoreBindingImpl binding = new ItemReviewStoreBindingImpl(null, view, view1, view2,
                layout1, view4, view5, view6, view7, view8, view9);
            binding.dirtyFlags = -1L;
            binding.rootLayout.setTag(null);
            view.setTag(DataBindingIds.dataBinding, binding);
            binding.invalidateAll();
            return binding;
          }
          // Length 4. The RecyclerView at index 3 comes first, then the text views at 2 and 1.
          case 123: {
            if (!"layout/item_support_chat_voc_0".equals(tag)) {
              String message = StringFormatUtils.concat(tag, "The tag for item_support_chat_voc is invalid. Received: ");
              throw new IllegalArgumentException(message);
            }
            Object viewIds = ItemSupportChatVocBindingImpl.viewIds;
            Object[] views = ViewDataBinding.Z0(view, 4, null, ItemSupportChatVocBindingImpl.viewIds);
            RecyclerView view1 = (RecyclerView) views[3];
            AppCompatTextView view2 = (AppCompatTextView) views[2];
            AppCompatTextView view3 = (AppCompatTextView) views[1];
            ItemSupportChatVocBindingImpl binding = new ItemSupportChatVocBindingImpl(null, view, view1,
                view2, view3);
            binding.dirtyFlags = -1L;
            ((ConstraintLayout) views[0]).setTag(null);
            binding.setRootTag(view);
            binding.invalidateAll();
            return binding;
          }
          // Length 4. The constructor receives views[1] and views[3] after the root.
          case 124: {
            if (!"layout/item_survey_0".equals(tag)) {
              String message = StringFormatUtils.concat(tag, "The tag for item_survey is invalid. Received: ");
              throw new IllegalArgumentException(message);
            }
            Object viewIds = ItemSurveyBindingImpl.viewIds;
            Object[] views = ViewDataBinding.Z0(view, 4, null, ItemSurveyBindingImpl.viewIds);
            ImageView view1 = (ImageView) views[1];
            TextView view2 = (TextView) views[3];
            TextView view3 = (TextView) views[2];
            ItemSurveyBindingImpl binding = new ItemSurveyBindingImpl(null, view, view1, view2);
            binding.dirtyFlags = -1L;
            ((ConstraintLayout) views[0]).setTag(null);
            binding.setRootTag(view);
            binding.invalidateAll();
            return binding;
          }
          // Single-view layout with an AppCompatTextView root, the same shape as item_filter_coin.
          case 125: {
            if (!"layout/item_system_chat_voc_0".equals(tag)) {
              String message = StringFormatUtils.concat(tag, "The tag for item_system_chat_voc is invalid. Received: ");
              throw new IllegalArgumentException(message);
            }
            AppCompatTextView view1 = (AppCompatTextView) ViewDataBinding.Z0(view, 1, null, null)[0];
            ItemSystemChatVocBindingImpl binding = new ItemSystemChatVocBindingImpl(null, view, view1);
            binding.dirtyFlags = -1L;
            binding.rootText.setTag(null);
            view.setTag(DataBindingIds.dataBinding, binding);
            binding.invalidateAll();
            return binding;
          }
          // Length 16. The root is the CardView at index 0; index 1 is a nested ConstraintLayout,
          // not the root. The ChallengeProgressBarView sits at index 7.
          case 126: {
            if (!"layout/item_target_0".equals(tag)) {
              String message = StringFormatUtils.concat(tag, "The tag for item_target is invalid. Received: ");
              throw new IllegalArgumentException(message);
            }
            Object viewIds = ItemTargetBindingImpl.viewIds;
            Object[] views = ViewDataBinding.Z0(view, 16, null, ItemTargetBindingImpl.viewIds);
            AppCompatTextView view1 = (AppCompatTextView) views[15];
            CircleImageView view2 = (CircleImageView) views[4];
            ChallengeProgressBarView view3 = (ChallengeProgressBarView) views[7];
            RecyclerView view4 = (RecyclerView) views[10];
            RecyclerView view5 = (RecyclerView) views[14];
            RecyclerView view6 = (RecyclerView) views[12];
            ConstraintLayout layout1 = (ConstraintLayout) views[1];
            CardView view7 = (CardView) views[0];
            AppCompatTextView view8 = (AppCompatTextView) views[13];
            AppCompatTextView view9 = (AppCompatTextView) views[11];
            AppCompatTextView view10 = (AppCompatTextView) views[8];
            AppCompatTextView view11 = (AppCompatTextView) views[5];
            AppCompatTextView view12 = (AppCompatTextView) views[6];
            AppCompatTextView view13 = (AppCompatTextView) views[9];
            TextView view14 = (TextView) views[3];
            LinearLayoutCompat compat = (LinearLayoutCompat) views[2];
            ItemTargetBindingImpl binding = new ItemTargetBindingImpl(null, view, view1, view2, view3,
                view4, view5, view6, view7, view8, view9, view10, view11, view12, view13, view14,
                compat);
            binding.dirtyFlags = -1L;
            binding.rootCard.setTag(null);
            view.setTag(DataBindingIds.dataBinding, binding);
            binding.invalidateAll();
            return binding;
          }
          // CircleImageView here is the class in com.brivevex.app.common.view. It is written fully
          // qualified because the imported library class has the same simple name.
          case 127: {
            if (!"layout/item_ticket_voc_0".equals(tag)) {
              String message = StringFormatUtils.concat(tag, "The tag for item_ticket_voc is invalid. Received: ");
              throw new IllegalArgumentException(message);
            }
            Object viewIds = ItemTicketVocBindingImpl.viewIds;
            Object[] views = ViewDataBinding.Z0(view, 7, null, ItemTicketVocBindingImpl.viewIds);
            com.brivevex.app.common.view.CircleImageView view1 = (com.brivevex.app.common.view.CircleImageView) views[1];
            AppCompatTextView view2 = (AppCompatTextView) views[2];
            AppCompatTextView view3 = (AppCompatTextView) views[6];
            AppCompatTextView view4 = (AppCompatTextView) views[4];
            AppCompatTextView view5 = (AppCompatTextView) views[3];
            AppCompatTextView view6 = (AppCompatTextView) views[5];
            ItemTicketVocBindingImpl binding = new ItemTicketVocBindingImpl(null, view, view2, view3,
                view4, view5, view6);
            binding.dirtyFlags = -1L;
            ((ConstraintLayout) views[0]).setTag(null);
            binding.setRootTag(view);
            binding.invalidateAll();
            return binding;
          }
          // Length 21. Guidelines are at 18 to 20, Groups at 1 and 2, and the fully qualified
          // CircleImageViews at 8 and 13.
          case 128: {
            if (!"layout/item_top_ranking_challenge_0".equals(tag)) {
              String message = StringFormatUtils.concat(tag, "The tag for item_top_ranking_challenge is invalid. Received: ");
              throw new IllegalArgumentException(message);
            }
            Object viewIds = ItemTopRankingChallengeBindingImpl.viewIds;
            Object[] views = ViewDataBinding.Z0(view, 21, null, ItemTopRankingChallengeBindingImpl.viewIds);
            View view1 = (View) views[3];
            View view2 = (View) views[9];
            View view3 = (View) views[14];
            Guideline guideline = (Guideline) views[20];
            Guideline guideline1 = (Guideline) views[18];
            Guideline guideline2 = (Guideline) views[19];
            ImageView view4 = (ImageView) views[4];
            com.brivevex.app.common.view.CircleImageView view5 = (com.brivevex.app.common.view.CircleImageView) views[8];
            com.brivevex.app.common.view.CircleImageView view6 = (com.brivevex.app.common.view.CircleImageView) views[13];
            TextView view7 = (TextView) views[5];
            TextView view8 = (TextView) views[10];
            TextView view9 = (TextView) views[15];
            Group group = (Group) views[1];
            Group group1 = (Group) views[2];
            TextView view10 = (TextView) views[7];
            TextView view11 = (TextView) views[12];
            TextView view12 = (TextView) views[17];
            TextView view13 = (TextView) views[6];
            TextView view14 = (TextView) views[11];
            TextView view15 = (TextView) views[16];
            ItemTopRankingChallengeBindingImpl binding = new ItemTopRankingChallengeBindingImpl(null, view,
                view1, view2, view3, view4, view5, view6, view7, view8, view9, group, group1,
                view10, view11, view12, view13, view14, view15);
            binding.dirtyFlags = -1L;
            ((ConstraintLayout) views[0]).setTag(null);
            binding.setRootTag(view);
            binding.invalidateAll();
            return binding;
          }
          // Same widget set as item_support_chat_voc, but the text views go in index order 1, 2
          // instead of 2, 1.
          case 129: {
            if (!"layout/item_user_chat_voc_0".equals(tag)) {
              String message = StringFormatUtils.concat(tag, "The tag for item_user_chat_voc is invalid. Received: ");
              throw new IllegalArgumentException(message);
            }
            Object viewIds = ItemUserChatVocBindingImpl.viewIds;
            Object[] views = ViewDataBinding.Z0(view, 4, null, ItemUserChatVocBindingImpl.viewIds);
            RecyclerView view1 = (RecyclerView) views[3];
            AppCompatTextView view2 = (AppCompatTextView) views[1];
            AppCompatTextView view3 = (AppCompatTextView) views[2];
            ItemUserChatVocBindingImpl binding = new ItemUserChatVocBindingImpl(null, view, view1, view2,
                view3);
            binding.dirtyFlags = -1L;
            ((ConstraintLayout) views[0]).setTag(null);
            binding.setRootTag(view);
            binding.invalidateAll();
            return binding;
          }
          // Length 3. The LinearLayout root at index 0 is also passed as a constructor argument
          // after the ImageView at 1.
          case 130: {
            if (!"layout/item_vehicle_color_0".equals(tag)) {
              String message = StringFormatUtils.concat(tag, "The tag for item_vehicle_color is invalid. Received: ");
              throw new IllegalArgumentException(message);
            }
            Object viewIds = ItemVehicleColorBindingImpl.viewIds;
            Object[] views = ViewDataBinding.Z0(view, 3, null, ItemVehicleColorBindingImpl.viewIds);
            AppCompatImageView view1 = (AppCompatImageView) views[1];
            LinearLayout layout1 = (LinearLayout) views[0];
            TextView view2 = (TextView) views[2];
            ItemVehicleColorBindingImpl binding = new ItemVehicleColorBindingImpl(null, view, view1,
                layout1, view2);
            binding.dirtyFlags = -1L;
            binding.rootLayout.setTag(null);
            view.setTag(DataBindingIds.dataBinding, binding);
            binding.invalidateAll();
            return binding;
          }
          case 131: {
            if (!"layout/item_viewmore_0".equals(tag)) {
              String message = StringFormatUtils.concat(tag, "The tag for item_viewmore is invalid. Received: ");
              throw new IllegalArgumentException(message);
            }
            Object viewIds = ItemViewmoreBindingImpl.viewIds;
            Object[] views = ViewDataBinding.Z0(view, 3, null, ItemViewmoreBindingImpl.viewIds);
            TextView view1 = (TextView) views[2];
            View view2 = (View) views[1];
            ItemViewmoreBindingImpl binding = new ItemViewmoreBindingImpl(null, view, view1, view2);
            binding.dirtyFlags = -1L;
            ((ConstraintLayout) views[0]).setTag(null);
            binding.setRootTag(view);
            binding.invalidateAll();
            return binding;
          }
          // Single-view layout whose root is a FrameLayout.
          case 132: {
            if (!"layout/layout_container_smart_parking_0".equals(tag)) {
              String message = StringFormatUtils.concat(tag,
                  "The tag for layout_container_smart_parking is invalid. Received: ");
              throw new IllegalArgumentException(message);
            }
            FrameLayout layout1 = (FrameLayout) ViewDataBinding.Z0(view, 1, null, null)[0];
            LayoutContainerSmartParkingBindingImpl binding = new LayoutContainerSmartParkingBindingImpl(null,
                view, layout1);
            binding.dirtyFlags = -1L;
            binding.rootLayout.setTag(null);
            view.setTag(DataBindingIds.dataBinding, binding);
            binding.invalidateAll();
            return binding;
          }
          // Length 4. The root is the Toolbar at index 0, and it is the only view the constructor
          // takes.
          case 133: {
            if (!"layout/layout_header_title_0".equals(tag)) {
              String message = StringFormatUtils.concat(tag, "The tag for layout_header_title is invalid. Received: ");
              throw new IllegalArgumentException(message);
            }
            Object viewIds = LayoutHeaderTitleBindingImpl.viewIds;
            Object[] views = ViewDataBinding.Z0(view, 4, null, LayoutHeaderTitleBindingImpl.viewIds);
            ImageView view1 = (ImageView) views[2];
            Toolbar toolbar = (Toolbar) views[0];
            ImageButton button = (ImageButton) views[1];
            TextView view2 = (TextView) views[3];
            LayoutHeaderTitleBindingImpl binding = new LayoutHeaderTitleBindingImpl(null, view, toolbar);
            binding.dirtyFlags = -1L;
            binding.toolbar.setTag(null);
            view.setTag(DataBindingIds.dataBinding, binding);
            binding.invalidateAll();
            return binding;
          }
          // Length 15 with the Toolbar root at index 0. As in layout_header_title, only the
          // toolbar goes to the constructor.
          case 134: {
            if (!"layout/layout_header_toolbar_0".equals(tag)) {
              String message = StringFormatUtils.concat(tag, "The tag for layout_header_toolbar is invalid. Received: ");
              throw new IllegalArgumentException(message);
            }
            Object viewIds = LayoutHeaderToolbarBindingImpl.viewIds;
            Object[] views = ViewDataBinding.Z0(view, 15, null, LayoutHeaderToolbarBindingImpl.viewIds);
            ConstraintLayout layout1 = (ConstraintLayout) views[5];
            Guideline guideline = (Guideline) views[7];
            Guideline guideline1 = (Guideline) views[8];
            Guideline guideline2 = (Guideline) views[6];
            ImageView view1 = (ImageView) views[13];
            ImageButton button = (ImageButton) views[2];
            ImageButton button1 = (ImageButton) views[9];
            ImageButton button2 = (ImageButton) views[11];
            ImageButton button3 = (ImageButton) views[4];
            FrameLayout layout2 = (FrameLayout) views[1];
            FrameLayout layout3 = (FrameLayout) views[3];
            Toolbar toolbar = (Toolbar) views[0];
            ImageButton button4 = (ImageButton) views[12];
            TextView view2 = (TextView) views[14];
            TextView view3 = (TextView) views[10];
            LayoutHeaderToolbarBindingImpl binding = new LayoutHeaderToolbarBindingImpl(null, view,
                toolbar);
            binding.dirtyFlags = -1L;
            binding.toolbar.setTag(null);
            view.setTag(DataBindingIds.dataBinding, binding);
            binding.invalidateAll();
            return binding;
          }
          // Length 5. ImageViews are passed as indices 4, 3, 1, then the TextView at 2.
          case 135: {
            if (!"layout/layout_item_tool_home_0".equals(tag)) {
              String message = StringFormatUtils.concat(tag, "The tag for layout_item_tool_home is invalid. Received: ");
              throw new IllegalArgumentException(message);
            }
            Object viewIds = LayoutItemToolHomeBindingImpl.viewIds;
            Object[] views = ViewDataBinding.Z0(view, 5, null, LayoutItemToolHomeBindingImpl.viewIds);
            ImageView view1 = (ImageView) views[4];
            ImageView view2 = (ImageView) views[3];
            ImageView view3 = (ImageView) views[1];
            TextView view4 = (TextView) views[2];
            LayoutItemToolHomeBindingImpl binding = new LayoutItemToolHomeBindingImpl(null, view, view1,
                view2, view3, view4);
            binding.dirtyFlags = -1L;
            ((ConstraintLayout) views[0]).setTag(null);
            binding.setRootTag(view);
            binding.invalidateAll();
            return binding;
          }
          // Length 8. The ConstraintLayout root at index 0 is passed as the first child argument.
          case 136: {
            if (!"layout/layout_title_event_0".equals(tag)) {
              String message = StringFormatUtils.concat(tag, "The tag for layout_title_event is invalid. Received: ");
              throw new IllegalArgumentException(message);
            }
            Object viewIds = LayoutTitleEventBindingImpl.viewIds;
            Object[] views = ViewDataBinding.Z0(view, 8, null, LayoutTitleEventBindingImpl.viewIds);
            ConstraintLayout layout1 = (ConstraintLayout) views[0];
            AppCompatImageView view1 = (AppCompatImageView) views[1];
            AppCompatImageView view2 = (AppCompatImageView) views[3];
            ImageView view3 = (ImageView) views[5];
            AppCompatTextView view4 = (AppCompatTextView) views[4];
            AppCompatTextView view5 = (AppCompatTextView) views[6];
            AppCompatTextView view6 = (AppCompatTextView) views[2];
            View view7 = (View) views[7];
            LayoutTitleEventBindingImpl binding = new LayoutTitleEventBindingImpl(null, view, layout1,
                view1, view3, view4, view5, view6, view7);
            binding.dirtyFlags = -1L;
            binding.rootLayout.setTag(null);
            view.setTag(DataBindingIds.dataBinding, binding);
            binding.invalidateAll();
            return binding;
          }
          // The constructor takes only the root, 0 and null. The casts above still run, so a
          // widget type change in the layout fails here.
          case 137: {
            if (!"layout/life_style_toolbar_0".equals(tag)) {
              String message = StringFormatUtils.concat(tag, "The tag for life_style_toolbar is invalid. Received: ");
              throw new IllegalArgumentException(message);
            }
            Object viewIds = LifeStyleToolbarBindingImpl.viewIds;
            Object[] views = ViewDataBinding.Z0(view, 4, null, LifeStyleToolbarBindingImpl.viewIds);
            AppCompatImageButton button = (AppCompatImageButton) views[1];
            AppCompatImageButton button1 = (AppCompatImageButton) views[3];
            AppCompatTextView view1 = (AppCompatTextView) views[2];
            LifeStyleToolbarBindingImpl binding = new LifeStyleToolbarBindingImpl(view, 0, null);
            binding.dirtyFlags = -1L;
            ((FrameLayout) views[0]).setTag(null);
            binding.setRootTag(view);
            binding.invalidateAll();
            return binding;
          }
          // Length 8 with a FrameLayout root. The EditText is at index 4 and the nested
          // FrameLayout at index 7.
          case 138: {
            if (!"layout/lookup_ticket_dialog_layout_0".equals(tag)) {
              String message = StringFormatUtils.concat(tag, "The tag for lookup_ticket_dialog_layout is invalid. Received: ");
              throw new IllegalArgumentException(message);
            }
            Object viewIds = LookupTicketDialogLayoutBindingImpl.viewIds;
            Object[] views = ViewDataBinding.Z0(view, 8, null, LookupTicketDialogLayoutBindingImpl.viewIds);
            ImageView view1 = (ImageView) views[1];
            TextView view2 = (TextView) views[6];
            EditText text = (EditText) views[4];
            ImageView view3 = (ImageView) views[5];
            FrameLayout layout1 = (FrameLayout) views[7];
            TextView view4 = (TextView) views[3];
            TextView view5 = (TextView) views[2];
            LookupTicketDialogLayoutBindingImpl binding = new LookupTicketDialogLayoutBindingImpl(null,
                view, view1, view2, text, layout1);
            binding.dirtyFlags = -1L;
            ((FrameLayout) views[0]).setTag(null);
            binding.setRootTag(view);
            binding.invalidateAll();
            return binding;
          }
          // Length 7 with a RelativeLayout root. Arguments go in index order 5, 6, 1, 2, 4, 3.
          case 139: {
            if (!"layout/notification_parking_dialog_layout_0".equals(tag)) {
              String message = StringFormatUtils.concat(tag,
                  "The tag for notification_parking_dialog_layout is invalid. Received: ");
              throw new IllegalArgumentException(message);
            }
            Object viewIds = NotificationParkingDialogLayoutBindingImpl.viewIds;
            Object[] views = ViewDataBinding.Z0(view, 7, null, NotificationParkingDialogLayoutBindingImpl.viewIds);
            TextView view1 = (TextView) views[5];
            TextView view2 = (TextView) views[6];
            AppCompatImageView view3 = (AppCompatImageView) views[1];
            AppCompatImageView view4 = (AppCompatImageView) views[2];
            TextView view5 = (TextView) views[4];
            TextView view6 = (TextView) views[3];
            NotificationParkingDialogLayoutBindingImpl binding = new NotificationParkingDialogLayoutBindingImpl(null,
                view, view1, view2, view3, view4, view5, view6);
            binding.dirtyFlags = -1L;
            ((RelativeLayout) views[0]).setTag(null);
            binding.setRootTag(view);
            binding.invalidateAll();
            return binding;
          }
          // Length 7 with a FrameLayout root. The two Buttons are at indices 3 and 4.
          case 140: {
            if (!"layout/redeem_voucher_dialog_layout_0".equals(tag)) {
              String message = StringFormatUtils.concat(tag, "The tag for redeem_voucher_dialog_layout is invalid. Received: ");
              throw new IllegalArgumentException(message);
            }
            Object viewIds = RedeemVoucherDialogLayoutBindingImpl.viewIds;
            Object[] views = ViewDataBinding.Z0(view, 7, null, RedeemVoucherDialogLayoutBindingImpl.viewIds);
            Button button = (Button) views[3];
            Button button1 = (Button) views[4];
            ImageView view1 = (ImageView) views[6];
            ImageView view2 = (ImageView) views[5];
            TextView view3 = (TextView) views[2];
            TextView view4 = (TextView) views[1];
            RedeemVoucherDialogLayoutBindingImpl binding = new RedeemVoucherDialogLayoutBindingImpl(null,
                view, button, button1, view1, view2, view3, view4);
            binding.dirtyFlags = -1L;
            ((FrameLayout) views[0]).setTag(null);
            binding.setRootTag(view);
            binding.invalidateAll();
            return binding;
          }
          // Root first, then children in index order 1, 3, 5, 4, 2, and a trailing null.
          // save_success_dialog uses the same shape.
          case 141: {
            if (!"layout/register_success_dialog_0".equals(tag)) {
              String message = StringFormatUtils.concat(tag, "The tag for register_success_dialog is invalid. Received: ");
              throw new IllegalArgumentException(message);
            }
            Object viewIds = RegisterSuccessDialogBindingImpl.viewIds;
            Object[] views = ViewDataBinding.Z0(view, 6, null, RegisterSuccessDialogBindingImpl.viewIds);
            ImageView view1 = (ImageView) views[1];
            TextView view2 = (TextView) views[5];
            ImageView view3 = (ImageView) views[3];
            TextView view4 = (TextView) views[4];
            TextView view5 = (TextView) views[2];
            RegisterSuccessDialogBindingImpl binding = new RegisterSuccessDialogBindingImpl(view, view1,
                view3, view2, view4, view5, null);
            binding.dirtyFlags = -1L;
            ((FrameLayout) views[0]).setTag(null);
            binding.setRootTag(view);
            binding.invalidateAll();
            return binding;
          }
          // Length 2. The DilatingDotsProgressBar sits at index 1 under a LinearLayout root.
          case 142: {
            if (!"layout/row_progress_0".equals(tag)) {
              String message = StringFormatUtils.concat(tag, "The tag for row_progress is invalid. Received: ");
              throw new IllegalArgumentException(message);
            }
            Object viewIds = RowProgressBindingImpl.viewIds;
            Object[] views = ViewDataBinding.Z0(view, 2, null, RowProgressBindingImpl.viewIds);
            DilatingDotsProgressBar bar = (DilatingDotsProgressBar) views[1];
            RowProgressBindingImpl binding = new RowProgressBindingImpl(null, view, bar);
            binding.dirtyFlags = -1L;
            ((LinearLayout) views[0]).setTag(null);
            binding.setRootTag(view);
            binding.invalidateAll();
            return binding;
          }
          // Same indices and argument order as register_success_dialog.
          case 143: {
            if (!"layout/save_success_dialog_0".equals(tag)) {
              String message = StringFormatUtils.concat(tag, "The tag for save_success_dialog is invalid. Received: ");
              throw new IllegalArgumentException(message);
            }
            Object viewIds = SaveSuccessDialogBindingImpl.viewIds;
            Object[] views = ViewDataBinding.Z0(view, 6, null, SaveSuccessDialogBindingImpl.viewIds);
            ImageView view1 = (ImageView) views[1];
            TextView view2 = (TextView) views[5];
            ImageView view3 = (ImageView) views[3];
            TextView view4 = (TextView) views[4];
            TextView view5 = (TextView) views[2];
            SaveSuccessDialogBindingImpl binding = new SaveSuccessDialogBindingImpl(view, view1, view3,
                view2, view4, view5, null);
            binding.dirtyFlags = -1L;
            ((FrameLayout) views[0]).setTag(null);
            binding.setRootTag(view);
            binding.invalidateAll();
            return binding;
          }
          // Length 11. Built from the root, 0 and null, like life_style_toolbar. The casts check
          // the layout's widget types before construction.
          case 144: {
            if (!"layout/show_evoucher_barcode_dialog_layout_0".equals(tag)) {
              String message = StringFormatUtils.concat(tag,
                  "The tag for show_evoucher_barcode_dialog_layout is invalid. Received: ");
              throw new IllegalArgumentException(message);
            }
            Object viewIds = ShowEvoucherBarcodeDialogLayoutBindingImpl.viewIds;
            Object[] views = ViewDataBinding.Z0(view, 11, null, ShowEvoucherBarcodeDialogLayoutBindingImpl.viewIds);
            ConstraintLayout layout1 = (ConstraintLayout) views[3];
            Button button = (Button) views[10];
            Button button1 = (Button) views[7];
            LinearLayout layout2 = (LinearLayout) views[1];
            AppCompatImageView view1 = (AppCompatImageView) views[4];
            AppCompatImageView view2 = (AppCompatImageView) views[5];
            AppCompatImageView view3 = (AppCompatImageView) views[6];
            AppCompatTextView view4 = (AppCompatTextView) views[8];
            TextView view5 = (TextView) views[2];
            AppCompatTextView view6 = (AppCompatTextView) views[9];
            ShowEvoucherBarcodeDialogLayoutBindingImpl binding = new ShowEvoucherBarcodeDialogLayoutBindingImpl(view,
                0, null);
            binding.dirtyFlags = -1L;
            ((FrameLayout) views[0]).setTag(null);
            binding.setRootTag(view);
            binding.invalidateAll();
            return binding;
          }
          // Same cast list and indices as the barcode dialog. A structural change to one of the
          // two layouts must be mirrored in that layout's own case.
          case 145: {
            if (!"layout/show_evoucher_qrcode_dialog_layout_0".equals(tag)) {
              String message = StringFormatUtils.concat(tag,
                  "The tag for show_evoucher_qrcode_dialog_layout is invalid. Received: ");
              throw new IllegalArgumentException(message);
            }
            Object viewIds = ShowEvoucherQrcodeDialogLayoutBindingImpl.viewIds;
            Object[] views = ViewDataBinding.Z0(view, 11, null, ShowEvoucherQrcodeDialogLayoutBindingImpl.viewIds);
            ConstraintLayout layout1 = (ConstraintLayout) views[3];
            Button button = (Button) views[10];
            Button button1 = (Button) views[7];
            LinearLayout layout2 = (LinearLayout) views[1];
            AppCompatImageView view1 = (AppCompatImageView) views[4];
            AppCompatImageView view2 = (AppCompatImageView) views[5];
            AppCompatImageView view3 = (AppCompatImageView) views[6];
            AppCompatTextView view4 = (AppCompatTextView) views[8];
            TextView view5 = (TextView) views[2];
            AppCompatTextView view6 = (AppCompatTextView) views[9];
            ShowEvoucherQrcodeDialogLayoutBindingImpl binding = new ShowEvoucherQrcodeDialogLayoutBindingImpl(view,
                0, null);
            binding.dirtyFlags = -1L;
            ((FrameLayout) views[0]).setTag(null);
            binding.setRootTag(view);
            binding.invalidateAll();
            return binding;
          }
          // Length 9 with a LinearLayout root. Edit texts are at 8, 2 and 5, passed in that order.
          case 146: {
            if (!"layout/voc_ticket_guest_info_view_0".equals(tag)) {
              String message = StringFormatUtils.concat(tag, "The tag for voc_ticket_guest_info_view is invalid. Received: ");
              throw new IllegalArgumentException(message);
            }
            Object viewIds = VocTicketGuestInfoViewBindingImpl.viewIds;
            Object[] views = ViewDataBinding.Z0(view, 9, null, VocTicketGuestInfoViewBindingImpl.viewIds);
            AppCompatEditText text = (AppCompatEditText) views[8];
            AppCompatEditText text1 = (AppCompatEditText) views[2];
            AppCompatEditText text2 = (AppCompatEditText) views[5];
            AppCompatTextView view1 = (AppCompatTextView) views[7];
            AppCompatTextView view2 = (AppCompatTextView) views[1];
            AppCompatTextView view3 = (AppCompatTextView) views[4];
            TextView view4 = (TextView) views[3];
            AppCompatTextView view5 = (AppCompatTextView) views[6];
            VocTicketGuestInfoViewBindingImpl binding = new VocTicketGuestInfoViewBindingImpl(null, view,
                text, text1, text2, view1, view2, view3, view4, view5);
            binding.dirtyFlags = -1L;
            ((LinearLayout) views[0]).setTag(null);
            binding.setRootTag(view);
            binding.invalidateAll();
            return binding;
          }
          // Every index from 101 to 146 has a case, so default only catches an index above 146 in
          // this group.
          default:
            break;
        }
      }
    }
    // Reached for unmapped layout ids, for indices of 151 or more, and for unmatched indices in
    // the third group.
    return null;
  }

}
