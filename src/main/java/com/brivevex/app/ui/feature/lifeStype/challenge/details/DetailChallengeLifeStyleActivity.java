/*
 * Shows one challenge and lets the user join it and submit its targets. onCreate reads the
 * challenge id from the intent and asks the view model to load it. The view model's LiveData then
 * drives this activity through the observers registered in bindStateView: detail text and HTML,
 * target list, progress, tag state, register button and reward dialogs. The register button goes
 * through a login check, an optional age confirmation and then a join call, which ends in a
 * broadcast and a success dialog. Images picked from the gallery or camera are resized and added
 * to the target slot chosen just before the picker opened, then uploaded from the adapter
 * callbacks. Step and calorie targets need activity-recognition permission before FitnessApi runs,
 * and a denial falls back to submitting target progress.
 */
package com.brivevex.app.ui.feature.lifeStype.challenge.details;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.Html;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.util.Pair;
import android.view.View;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.fragment.app.DialogFragment;

import com.brivevex.app.R;
import com.brivevex.app.common.utils.Constants;
import com.brivevex.app.common.utils.DateTimeUtil;
import com.brivevex.app.common.utils.GAManager;
import com.brivevex.app.common.utils.MallConfigs;
import com.brivevex.app.common.utils.MallEvents;
import com.brivevex.app.common.utils.SharedPreferencesUtil;
import com.brivevex.app.ui.feature.lifeStype.challenge.home.UploadFileUtils;
import com.brivevex.app.databinding.ActivityDetailChallengeBinding;
import com.brivevex.app.network.lifeStyle.model.Challenge;
import com.brivevex.app.network.lifeStyle.model.ChallengeTarget;
import com.brivevex.app.network.lifeStyle.model.Coin;
import com.brivevex.app.network.lifeStyle.model.UploadedImage;
import com.brivevex.app.network.lifeStyle.model.Voucher;
import com.brivevex.app.network.lifeStyle.model.VoucherTarget;
import com.brivevex.app.ui.AeonApplication;
import com.brivevex.app.ui.base.dialog.ConfirmDialogHasHeader;
import com.brivevex.app.ui.base.dialog.NoticeDialogListener;
import com.brivevex.app.ui.base.mvvm.BaseMVVMActivity;
import com.brivevex.app.ui.base.mvvm.TypeNotifyDataSetChange;
import com.brivevex.app.ui.feature.lifeStype.challenge.adapters.TargetChallengeAdapter;
import com.brivevex.app.ui.feature.lifeStype.challenge.adapters.TargetImageListener;
import com.brivevex.app.ui.feature.lifeStype.challenge.customview.AgeConfirmDialogFragment;
import com.brivevex.app.ui.feature.lifeStype.challenge.home.ChallengesActivityLifeStyle;
import com.brivevex.app.ui.feature.lifeStype.challenge.home.ImagePickerLifeStyleDialog;
import com.brivevex.app.ui.feature.lifeStype.custom.CongratulationDialog;
import com.brivevex.app.ui.feature.lifeStype.custom.event.OnClickConfirmListener;
import com.brivevex.app.ui.feature.lifeStype.custom.fitness.FitActionRequestCode;
import com.brivevex.app.ui.feature.lifeStype.custom.fitness.FitnessApi;
import com.brivevex.app.ui.feature.lifeStype.events.AllEventsActivity;
import com.brivevex.app.ui.feature.lifeStype.fanclub.home.HomeFanClubActivity;
import com.brivevex.app.ui.feature.lifeStype.stepGuide.StepGuideActivity;
import com.brivevex.app.ui.feature.point_system.register_member.register_member.RegisterMemberActivity;
import com.brivevex.app.ui.feature.s0200_create_account.DialogMemberShip;
import com.brivevex.app.ui.feature.tabhome.DialogUpdateProfile;
import com.brivevex.app.ui.feature.tabmore.ImagePickerDialog;
import com.bumptech.glide.Glide;

import app.challenge.detail.DetailActivityClickListener;
import app.challenge.detail.DetailActivityListener;
import app.challenge.detail.DetailActivityObserver;

import java.io.File;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Date;


public class DetailChallengeLifeStyleActivity
        extends BaseMVVMActivity<ActivityDetailChallengeBinding, DetailChallengeViewModel>
        implements ImagePickerDialog.IPickPhoto, NoticeDialogListener {
    /**
     * Request code for the gallery chooser opened in onPickGallery; onActivityResult matches it to
     * read one URI or a ClipData list.
     */
    private static final int PICK_FROM_GALLERY = 2;

    /**
     * Extra key written by startChallengeDetailActivity and read in onCreate, where a missing
     * value becomes 0.
     */
    public static final String CHALLENGE_ID_PARAM = "CHALLENGE_ID_PARAM";

    /**
     * Created in onCreate and handed to the view model as the same instance, so both drive one
     * fitness client; set to null again in onDestroy.
     */
    private FitnessApi fitnessApi;
    /**
     * Request code for the camera capture intent started in openCamera.
     */
    private static final int PICK_FROM_CAMERA = 1;
    /**
     * Permission request code shared by the direct CAMERA request and the rationale dialog, so
     * onRequestPermissionsResult opens the camera after either path is granted.
     */
    private static final int RES_CAMERA = 300;
    /**
     * Temporary file in the app-specific pictures directory that the camera app writes the
     * full-size capture into.
     */
    private File photoFile = null;
    /**
     * FileProvider URI of photoFile passed as EXTRA_OUTPUT; the capture result is read from this
     * URI rather than from the returned intent.
     */
    private Uri photoURICamera;
    /**
     * Built in initRecyclerView; handleTargetProgress either swaps its whole list or refreshes a
     * single row.
     */
    private TargetChallengeAdapter targetChallengeAdapter;

    public static final String TAG = "DetailChallengeActivity";

    /**
     * Khởi tạo hiển thị thông tin
     *
     * @param context màn context
     * @param id      Id challenge
     */
    public static void startChallengeDetailActivity(Context context, int id) {
        // The id travels as an int extra, so onCreate must read it with getIntExtra under the same
        // key.
        Intent intent = new Intent(context, DetailChallengeLifeStyleActivity.class);
        intent.putExtra(CHALLENGE_ID_PARAM, id);
        context.startActivity(intent);
    }

    // Entry points used by the listener and observer classes of this screen.
    public static void handleCompleteAllTargetVoucher(DetailChallengeLifeStyleActivity activity, Voucher voucher) {
        // The static handle and open methods below only forward to the private handlers of the
        // given activity instance.
        activity.showCompleteAllTargetVoucherDialog(voucher);
    }

    public static void handleChallengeStateChanged(DetailChallengeLifeStyleActivity activity,
                                                   Constants.ChallengeState state) {
        activity.handleChallengeState(state);
    }

    public static void handleCompleteTargets(DetailChallengeLifeStyleActivity activity, ArrayList list) {
        // The raw list is treated as VoucherTarget elements by showCompleteTargetDialog.
        activity.showCompleteTargetDialog(list);
    }

    public static void handleVoucherOutOfStock(DetailChallengeLifeStyleActivity activity, String error) {
        activity.showDialogVoucherOutOfStock(error);
    }

    public static void handleRegisterActionState(DetailChallengeLifeStyleActivity activity,
                                                 DetailChallengeActionState state) {
        activity.handleClickRegisterChallenge(state);
    }

    public static void handleCompleteAllTargetCoin(DetailChallengeLifeStyleActivity activity, Coin coin) {
        activity.showCompleteAllTargetCoinDialog(coin);
    }

    public static void handleRegisterMemberClick(DetailChallengeLifeStyleActivity activity, View view) {
        activity.showRegisterMemberDialog(view);
    }

    public static void handleGeneralProgressChanged(DetailChallengeLifeStyleActivity activity, Pair pair) {
        // The raw Pair is read as two Integers: first is the current progress and second the goal.
        activity.handleGeneralProgress(pair);
    }

    public static void handleStepCaloriesStateChanged(DetailChallengeLifeStyleActivity activity,
                                                      StepCaloriesState state) {
        activity.handleStepCaloriesState(state);
    }

    public static void openUploadDialog(DetailChallengeLifeStyleActivity activity) {
        activity.showUploadDialog();
    }

    public static void handleReadMoreClick(DetailChallengeLifeStyleActivity activity, View view) {
        activity.hideDetailText(view);
    }

    public static void handleBackClick(DetailChallengeLifeStyleActivity activity, View view) {
        activity.onBackClick(view);
    }

    public static void handleStartRegisterMember(DetailChallengeLifeStyleActivity activity) {
        activity.startRegisterMember();
    }

    public static void handleChallengeDetail(DetailChallengeLifeStyleActivity activity, Challenge challenge) {
        activity.handleDetailEventResponse(challenge);
    }

    public static void handleJoinChallengeClick(DetailChallengeLifeStyleActivity activity, View view) {
        // Joins directly through the view model, without the double-click guard, login check or
        // age dialog used by the register button.
        activity.retryJoinChallenge(view);
    }

    public static void handleTargetClick(DetailChallengeLifeStyleActivity activity, ChallengeTarget target) {
        activity.openTargetGuide(target);
    }

    public static void handleTargetListChanged(DetailChallengeLifeStyleActivity activity, ArrayList list) {
        // The raw list is treated as ChallengeTarget elements by handleTargetProgress.
        activity.handleTargetProgress(list);
    }

    public static void handleRegisterStateChanged(DetailChallengeLifeStyleActivity activity, Boolean isExpired) {
        // A true value hides the register button and false shows it; the Boolean is unboxed, so it
        // must not be null.
        activity.handleStateRegister(isExpired);
    }

    public static void handleCameraRationaleConfirmed(DetailChallengeLifeStyleActivity activity,
                                                      DialogInterface dialogInterface, int which) {
        // Both dialog arguments are ignored; only the CAMERA permission request is made.
        activity.requestCameraPermission(dialogInterface, which);
    }

    public static void handleRegisterClick(DetailChallengeLifeStyleActivity activity, View view) {
        // Goes through the double-click guard and login check of onRegisterButtonClicked.
        activity.onRegisterButtonClicked(view);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // viewModel and binding are used right after this call, so they must be ready once the
        // base onCreate returns.
        super.onCreate(savedInstanceState);

        // The screen-view event is sent each time onCreate runs, so recreating the activity sends
        // it again.
        GAManager gaManager = new GAManager(this);
        gaManager.trackEvent(MallEvents.VIEW_CHALLENGE_DETAIL);

        fitnessApi = new FitnessApi(this);
        // The view model gets the same FitnessApi object this activity keeps in its own field.
        viewModel.fitnessApi = new WeakReference<>(fitnessApi).get();

        Intent intent = getIntent();
        if (intent != null) {
            // A missing extra still triggers a load, with id 0.
            int id = intent.getIntExtra(DetailChallengeLifeStyleActivity.CHALLENGE_ID_PARAM, 0);
            viewModel.loadChallengeDetail(id);
        }
        // handleTargetProgress dereferences targetChallengeAdapter, so the adapter must exist
        // before any target list reaches it.
        initRecyclerView();
    }

    @Override
    public Class<DetailChallengeViewModel> modelClass() {
        return DetailChallengeViewModel.class;
    }

    @Override
    public int getContentView() {
        return R.layout.activity_detail_challenge;
    }

    @Override
    public void bindStateView() {
        super.bindStateView();
        // Each observer uses this activity as its lifecycle owner, so it gets values only while
        // the screen is started and is dropped on destroy; ChallengeStateObserver serves
        // stepCaloriesState and actionState, and DetailActivityObserver serves the rest.
        viewModel.stepCaloriesState.observe(this, new ChallengeStateObserver(this, 0));
        viewModel.challenge.observe(this, new DetailActivityObserver(this, 6));
        viewModel.targetList.observe(this, new DetailActivityObserver(this, 7));
        viewModel.targetProgress.observe(this, new DetailActivityObserver(this, 8));
        viewModel.isExpired.observe(this, new DetailActivityObserver(this, 0));
        viewModel.challengeState.observe(this, new DetailActivityObserver(this, 1));
        viewModel.joinResult.observe(this, new DetailActivityObserver(this, 2));
        viewModel.errorState.observe(this, new DetailActivityObserver(this, 3));
        viewModel.loadingState.observe(this, new DetailActivityObserver(this, 4));
        viewModel.imageUploadResult.observe(this, new DetailActivityObserver(this, 5));
        // actionState carries the register flow states that onRegisterButtonClicked sets and that
        // handleClickRegisterChallenge consumes.
        viewModel.actionState.observe(this, new ChallengeStateObserver(this, 1));
    }

    private void handleStepCaloriesState(StepCaloriesState state) {
        // Only the permission-and-fetch state is acted on; any other StepCaloriesState is ignored.
        if (state instanceof StepCaloriesState.RequestPermissionAndFetData) {
            StepCaloriesState.RequestPermissionAndFetData r = (StepCaloriesState.RequestPermissionAndFetData) state;
            // The request code carried by the state is passed to FitnessApi if the permission is
            // already granted.
            requestPermissionAndFetData(r.requestCode);
        }
    }

    /**
     * Hiển thị thông tin chi tiết challenge
     *
     * @param challenge challenge
     */
    @SuppressLint({"SetJavaScriptEnabled", "SetTextI18n"})
    private void handleDetailEventResponse(Challenge challenge) {
        // The header icons and section titles become visible once a challenge has been delivered.
        binding.ivDate.setVisibility(View.VISIBLE);
        binding.ivGift.setVisibility(View.VISIBLE);
        binding.ivTarget.setVisibility(View.VISIBLE);
        binding.tvTargetTitle.setVisibility(View.VISIBLE);
        binding.tvContentTitle.setVisibility(View.VISIBLE);
        // With empty content neither the short TextView nor the WebView is filled.
        if (!TextUtils.isEmpty(challenge.getContent())) {
            // Content is a full HTML page. tvContent gets the part from "<body>" up to, but not
            // including, "</body>", with the body tag kept, or the whole content if either tag is missing.
            int startIndex = challenge.getContent().indexOf("<body>");
            int endIndex = challenge.getContent().indexOf("</body>");
            // For example "<html><head></head><body><p>Hi</p></body></html>" gives
            // "<body><p>Hi</p>" for the TextView.
            String text = startIndex >= 0 && endIndex > startIndex
                    ? challenge.getContent().substring(startIndex, endIndex) : challenge.getContent();
            // The non-greedy pattern strips each img tag separately, so the TextView preview holds
            // no images; the WebView still shows them.
            String cleanedText = text.replaceAll("<img.+?>", "");

            // Compact mode separates block elements with single line breaks, which keeps the
            // collapsed preview short.
            binding.tvContent.setText(Html.fromHtml(cleanedText, Html.FROM_HTML_MODE_COMPACT));

            // Split at the first "<head>" only; the style block takes the place of that marker,
            // and content without it is left as is.
            String[] pieces = challenge.getContent().split("<head>", 2);
            if (pieces.length > 1) {
                StringBuilder builder = new StringBuilder()
                        .append(pieces[0])
                        .append("\n<style> img { display: block; max-width: 100%; height: auto; } </style> \n")
                        .append(pieces[1]);
                // The Challenge object held by the view model is changed in place, so later
                // readers of getContent see the styled HTML.
                challenge.setContent(builder.toString());
            }
            binding.wvContent.getSettings().setUseWideViewPort(true);
            // Wide viewport and JavaScript are turned on before the server HTML is loaded into the
            // WebView.
            binding.wvContent.getSettings().setJavaScriptEnabled(true);

            // The page is loaded as a data string declared as UTF-8, so non-ASCII text renders as
            // sent.
            binding.wvContent.loadDataWithBaseURL("", challenge.getContent(), "text/html", "UTF-8", "");
        }

        binding.tvTitle.setText(challenge.getTitle());
        Date startTime = DateTimeUtil.parseDateTime(challenge.getStartAt());
        Date endTime = DateTimeUtil.parseDateTime(challenge.getFinishAt());
        // The date line reads as "start - end", both formatted with formatDotDate.
        binding.tvDate.setText(DateTimeUtil.formatDotDate(startTime) + " - " + DateTimeUtil.formatDotDate(endTime));
        // Glide is tied to this activity, so the background load is cancelled when the activity is
        // destroyed.
        Glide.with(this).load(challenge.getImage_challenge()).into(binding.ivBackground);

        // getDisplayTargetText also fills in empty target titles on the challenge's targets as a
        // side effect.
        binding.tvTarget.setText(getDisplayTargetText(challenge));

        if (challenge.getRewards() != null && !TextUtils.isEmpty(challenge.getRewards())) {
            binding.tvGift.setText(buildGiftText(getResources().getString(R.string.challenge_detail_gift), challenge.getRewards()));
            binding.ivGift.setVisibility(View.VISIBLE);
        } else {
            // With no rewards, both the gift text and its icon are hidden.
            binding.tvGift.setVisibility(View.GONE);
            binding.ivGift.setVisibility(View.GONE);
        }

        // The listener is added on each delivery and never removed, so it runs before every draw;
        // returning true lets each draw go ahead.
        binding.tvContent.getViewTreeObserver()
                .addOnPreDrawListener(this::updateDescriptionVisibility);
        // Click listeners are attached only after a challenge has arrived, so read-more and
        // register act on loaded data.
        binding.tvReadMore.setOnClickListener(new DetailActivityClickListener(this, 1));
        binding.btnRegister.setOnClickListener(new DetailActivityClickListener(this, 2));
    }

    /**
     * Example: label "Gift" and reward "Voucher" give "Gift: Voucher", with bold from index 6
     * (label length plus the colon and space) to the end, so only the reward is bold.
     */
    private CharSequence buildGiftText(String label, String reward) {
        CharSequence content = label + ": " + reward;
        SpannableString spannableString = new SpannableString(content);
        StyleSpan boldSpan = new StyleSpan(Typeface.BOLD);
        spannableString.setSpan(boldSpan, label.length() + 2, spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    /**
     * Sets the tag colours and text per state; an unlisted state keeps the previous styling but
     * the tag is still made visible.
     */
    private void handleChallengeState(Constants.ChallengeState state) {
        switch (state) {
            case UPCOMING:
                binding.tvTag.setBackgroundTintList(ContextCompat.getColorStateList(this, R.color.color_main_life_style));
                binding.tvTag.setTextColor(ContextCompat.getColorStateList(this, R.color.white));
                binding.tvTag.setText(R.string.challenge_tag_upcoming);
                break;
            case HAPPENING:
            case PARTICIPATING:
                binding.tvTag.setBackgroundTintList(ContextCompat.getColorStateList(this, R.color.color_event_item_tag_pink));
                binding.tvTag.setTextColor(ContextCompat.getColorStateList(this, R.color.color_main_life_style));
                // HAPPENING and PARTICIPATING share colours and differ only in text.
                binding.tvTag.setText(state == Constants.ChallengeState.HAPPENING ? R.string.challenge_tag_happening : R.string.challenge_tag_participating);
                break;
            case EXPIRED:
                binding.tvTag.setBackgroundTintList(ContextCompat.getColorStateList(this, R.color.grey_target_progress));
                binding.tvTag.setTextColor(ContextCompat.getColorStateList(this, R.color.white));
                binding.tvTag.setText(R.string.challenge_tag_expired);
                break;
            default:
                break;
        }
        binding.tvTag.setVisibility(View.VISIBLE);
    }

    private void initRecyclerView() {
        TargetImageListener targetImageListener = new TargetImageListener() {
            @Override
            public void onUploadClicked() {
                // Only opens the picker; where the picked image lands depends on pendingCount,
                // retryCount and hasFetchedChallenge set elsewhere.
                openUploadDialog(DetailChallengeLifeStyleActivity.this);
            }


            @Override
            public void onImageRemoved(int position) {
            }

            // Uploads every image of one child target, addressed by parent and child index, under
            // the child's id.
            @Override
            public void onChildImageClicked(int parentPosition, int childPosition) {
                // Lấy hình ảnh từ targetChallenges
                ArrayList<UploadedImage> images = viewModel.challengeTargets.get(parentPosition)
                        .getTargetChildren().get(childPosition).getUploadedImages();

                // Xử lý và đặt ảnh
                String name = "images[]";
                // Each non-null image gets a multipart part under the field name "images[]" built
                // from its resized bitmap; null entries are skipped but still passed in the list.
                for (UploadedImage img : images) {
                    if (img != null) {
                        img.setFile(UploadFileUtils.buildMultiPartFromBitmap(img.getResizedImageBitmap(), DetailChallengeLifeStyleActivity.this, name));
                    }
                }

                // The child target's id, not the parent's, identifies the upload.
                viewModel.uploadChallengeImages(
                        viewModel.challengeTargets.get(parentPosition).getTargetChildren().get(childPosition).getId(),
                        images
                );
            }

            @Override
            public void onChallengeSubmitted(String status, String onReject, String reject) {
                // The first value is loaded as the dialog icon, the second is matched to a full
                // title, and the third is shown as the refusal reason.
                showImageStateDialog(status, onReject, reject);
            }


            @Override
            public void onImageReplaced(int position, int positionChildren, int imageIndex) {
                // notifyEvent is set before targetList, so handleTargetProgress sees a
                // NotifyItemChanged and refreshes only that row instead of rebuilding the list.
                TypeNotifyDataSetChange.NotifyItemChanged item = new TypeNotifyDataSetChange.NotifyItemChanged(position);
                viewModel.notifyEvent.setValue(item);
                // Removes by index from the child target's images; an index outside the list
                // throws.
                viewModel.challengeTargets.get(position).getTargetChildren().get(positionChildren).getUploadedImages()
                        .remove(imageIndex);
                // Posting the same list again is what makes the observers run.
                viewModel.targetList.setValue(viewModel.challengeTargets);
            }

            // Top-level counterpart of onChildImageClicked: uploads the images of the target at
            // this position under that target's id.
            @Override
            public void onUploadButtonClicked(int position) {
                // Lấy hình ảnh từ targetChallenges
                ArrayList<UploadedImage> images = viewModel.challengeTargets.get(position).getUploadedImages();

                // Xử lý và đặt ảnh
                String name = "images[]";
                for (UploadedImage img : images) {
                    if (img != null) {
                        img.setFile(UploadFileUtils.buildMultiPartFromBitmap(img.getResizedImageBitmap(), DetailChallengeLifeStyleActivity.this, name));
                    }
                }

                viewModel.uploadChallengeImages(viewModel.challengeTargets.get(position).getId(), images);
            }


            @Override
            public void onImageChecked(int position, int positionChildren) {
                // The dialog does not block, so the indexes set after show() are in place before
                // any image comes back; hasFetchedChallenge true makes handleResizedImageBitmap
                // add to the child at [pendingCount][retryCount].
                openUploadDialog(DetailChallengeLifeStyleActivity.this);
                viewModel.pendingCount = position;
                viewModel.retryCount = positionChildren;
                viewModel.hasFetchedChallenge = true;
            }

            // Rows of the target list are removed through onImageRemoved.
            @Override
            public void onItemRemoved(int position) {
            }

            // Top-level variant: hasFetchedChallenge false sends the picked image to the target's
            // own list, and retryCount is not read.
            public void onTargetImageChecked(int position) {
                openUploadDialog(DetailChallengeLifeStyleActivity.this);
                viewModel.pendingCount = position;
                viewModel.hasFetchedChallenge = false;
            }

            // Same ordering as onImageReplaced, but removes from the top-level target's images.
            @Override
            public void onImageSelected(int position, int imageIndex) {
                TypeNotifyDataSetChange.NotifyItemChanged item = new TypeNotifyDataSetChange.NotifyItemChanged(position);
                viewModel.notifyEvent.setValue(item);
                viewModel.challengeTargets.get(position).getUploadedImages().remove(imageIndex);
                viewModel.targetList.setValue(viewModel.challengeTargets);
            }
        };


        // The adapter takes the image listener above and a DetailActivityListener bound to this
        // activity.
        DetailActivityListener download = new DetailActivityListener(this);
        targetChallengeAdapter = new TargetChallengeAdapter(targetImageListener, download);
        // Turns on the action controls of the target rows.
        targetChallengeAdapter.showActions = true;
        binding.rvTargets.setAdapter(targetChallengeAdapter);
    }

    public void showImageStateDialog(String linkIcon, String state, String content) {
        String title = state;
        CongratulationDialog dialog = new CongratulationDialog(this);
        // The short status is mapped to its full title by case-insensitive match; any other text
        // is shown unchanged.
        if (title.equalsIgnoreCase(getString(R.string.challenge_detail_pending))) {
            title = getString(R.string.challenge_detail_pending_full_title);
        } else if (title.equalsIgnoreCase(getString(R.string.challenge_detail_approved))) {
            title = getString(R.string.challenge_detail_approved_full_title);
        } else if (title.equalsIgnoreCase(getString(R.string.challenge_detail_decline))) {
            title = getString(R.string.challenge_detail_decline_full_title);
        }
        // If the dialog has no layout binding, it is still shown with just the close button.
        if (dialog.layoutBinding != null) {
            dialog.layoutBinding.detailTextView.setText(title);

            TextView contentTextView = dialog.layoutBinding.contentTextView;
            CharSequence formattedContent;

            // A non-empty reason is shown as the refusal label, a newline and the reason, with
            // only the label bold; for example a label of 10 characters is bold over 0 to 10.
            if (!TextUtils.isEmpty(content)) {
                String stateContent = content.toString();
                String inputText = dialog.getContext().getResources().getString(R.string.reasonRefuse);
                CharSequence message = inputText + "\n" + stateContent;
                formattedContent = new SpannableString(message);
                if (formattedContent instanceof SpannableString) {
                    SpannableString spannableContent = (SpannableString) formattedContent;
                    StyleSpan boldSpan = new StyleSpan(Typeface.BOLD);
                    spannableContent.setSpan(boldSpan, 0, inputText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            } else {
                // With no reason, the pending text is shown only for the pending title; approved
                // and other titles get empty content.
                formattedContent = title.equalsIgnoreCase(
                        dialog.getContext().getResources().getString(R.string.challenge_detail_pending_full_title))
                        ? dialog.getContext().getResources().getString(R.string.upload_image_pending_content)
                        : "";
            }

            contentTextView.setText(formattedContent);
            dialog.layoutBinding.titleTextView.setAllCaps(false);
            Glide.with(dialog.layoutBinding.iconImageView)
                    .load(linkIcon)
                    .into(dialog.layoutBinding.iconImageView);
        }
        // The dialog cannot be cancelled, so it closes only through its button.
        dialog.setCancelable(false);
        dialog.setPositiveButton(R.string.challenge_detail_close_dialog, null);
        dialog.show();
    }

    private void showUploadDialog() {
        ImagePickerLifeStyleDialog dialog = new ImagePickerLifeStyleDialog(this);
        // Picker choices come back to onPickGallery or onPickCamera on this activity.
        dialog.pickListener = this;
        dialog.show();
    }

    /**
     * show dialog xác nhận join member ship
     */
    private void showDialogConfirmJoinMemberShip() {
        // TYPE_JOIN_MEMBERSHIP is the type rightDialogButton checks before opening member
        // registration.
        ConfirmDialogHasHeader.getInstance(null, getString(R.string.content_confirm_join_member_ship),
                getString(R.string.dialog_cancel), getString(R.string.join),
                R.drawable.ic_coin, false, ConfirmDialogHasHeader.TypeDialog.TYPE_JOIN_MEMBERSHIP)
                .show(getSupportFragmentManager(), ConfirmDialogHasHeader.class.getName());
    }

    /**
     * ẩn nút tham gia khi đã join chellenges xong
     *
     * @param mIsExpired true gone ,mIsExpired false visible
     */
    private void handleStateRegister(Boolean mIsExpired) {
        binding.btnRegister.setVisibility(mIsExpired ? View.GONE : View.VISIBLE);
    }

    /**
     * Hiển thị tiến độ trong target
     *
     * @param targetChallenges hiển thị tiến độ trong target
     */
    private void handleTargetProgress(ArrayList<ChallengeTarget> targetChallenges) {
        // A full refresh first fills empty titles with default names and clears durations when the
        // challenge has current targets, for parents and children alike; any other event must be a
        // NotifyItemChanged, whose position alone is refreshed.
        if (viewModel.notifyEvent.getValue() instanceof TypeNotifyDataSetChange.NotifyDataSetChange) {
            if (targetChallenges != null) {
                for (ChallengeTarget targetChallenge : targetChallenges) {
                    if (TextUtils.isEmpty(targetChallenge.getTitle())) {
                        targetChallenge.setTitle(getDefaultTargetName(targetChallenge.getTarget()));
                    }
                    // The loaded challenge must be present here, since its current targets are
                    // read for every target.
                    if (viewModel.challenge.getValue().getCurrentTargets() != null) {
                        targetChallenge.setDuration(null);
                    }
                    // getTargetChildren must return a list, even an empty one, for every target.
                    if (targetChallenge.getTargetChildren().size() > 0) {
                        for (ChallengeTarget i : targetChallenge.getTargetChildren()) {
                            if (TextUtils.isEmpty(i.getTitle())) {
                                i.setTitle(getDefaultTargetName(i.getTarget()));
                            }
                            if (viewModel.challenge.getValue().getCurrentTargets() != null) {
                                i.setDuration(null);
                            }
                        }
                    }
                }
            }

            // The adapter gets the delivered list before the full refresh.
            targetChallengeAdapter.targets = targetChallenges;
            targetChallengeAdapter.notifyDataSetChanged();
        } else {
            // The cast requires notifyEvent to hold a NotifyItemChanged whenever it is not a
            // full-refresh event.
            targetChallengeAdapter.notifyItemChanged(((TypeNotifyDataSetChange.NotifyItemChanged) viewModel.notifyEvent.getValue()).position);
        }
    }


    /**
     * Example: (3, 5) shows the header, a bold "3/5" and the footer, and fills the bar to 3 of 5.
     */
    private void handleGeneralProgress(Pair<Integer, Integer> result) {
        binding.tvProgressTargets.setText(buildProgressTargetsContent(result));
        binding.tvProgressTargets.setVisibility(View.VISIBLE);
        binding.progressBarWrapper.setVisibility(View.VISIBLE);
        binding.progressBarWrapper.setProgressBar(result.first, result.second);
    }

    /**
     * Maps a target type to its display name; an unknown type gives an empty string, and the type
     * must not be null because switch on a String dereferences it.
     */
    private String getDefaultTargetName(String target) {
        switch (target) {
            case "checkin_event":
                return getString(R.string.checkin_event);
            case "upload_image":
                return getString(R.string.upload_event);
            case "review":
                return getString(R.string.review_event);
            case "calo":
                return getString(R.string.calo_event);
            case "foot_print":
                return getString(R.string.foot_print_event);
            default:
                return "";
        }
    }

    @Override
    public void setOnClick() {
        super.setOnClick();
        // The toolbar back action is bound after the base class sets its own clicks.
        binding.toolbarLifeStyle.setOnClickBackListener(new DetailActivityClickListener(this, 0));
    }


    private void showRegisterMemberDialog(View it) {
        // The clicked view is not used; the dialog gets a DetailActivityListener bound to this
        // activity as its confirm handler.
        showDialogChallengeRegisterMember(new DetailActivityListener(this));
    }

    /**
     * Example: titles "Walk" and an empty one with type "review" give the target label, ": ",
     * "Walk, " and the review name; no comma follows the last entry.
     */
    private String getDisplayTargetText(Challenge challenge) {
        if (challenge.getTargets() == null) {
            return "";
        }

        String content = getString(R.string.challenge_target) + ": ";
        for (int i = 0; i < challenge.getTargets().size(); i++) {
            ChallengeTarget target = challenge.getTargets().get(i);
            if (TextUtils.isEmpty(target.getTitle())) {
                target.setTitle(getDefaultTargetName(target.getTarget()));
            }

            content = content + target.getTitle();
            if (i < challenge.getTargets().size() - 1) {
                content = content + ", ";
            }
        }
        return content;
    }

    /**
     * Switches from the collapsed TextView to the full WebView for good; read-more is hidden with
     * it.
     */
    private void hideDetailText(View it) {
        binding.tvReadMore.setVisibility(View.GONE);
        binding.tvContent.setVisibility(View.GONE);
        binding.wvContent.setVisibility(View.VISIBLE);
    }

    /**
     * TextView viết tắt
     */
    private boolean updateDescriptionVisibility() {
        // Shows read-more only while the text takes four or more lines and the WebView is still
        // hidden; shorter text goes straight to the WebView, and once the WebView is visible every
        // later pass takes that branch.
        if (binding.tvContent.getLayout().getLineCount() >= 4 && binding.wvContent.getVisibility() == View.GONE) {
            binding.tvReadMore.setVisibility(View.VISIBLE);
        } else {
            binding.tvContent.setVisibility(View.GONE);
            binding.wvContent.setVisibility(View.VISIBLE);
        }
        return true;
    }

    /**
     * Mở màn hướng dẫn tương ứng với loại target
     */
    private void openTargetGuide(ChallengeTarget target) {
        // Step and calorie targets open the step guide, review opens the fan club and check-in
        // opens all events; upload_image and unknown types do nothing.
        if ("foot_print".equals(target.getTarget()) || "calo".equals(target.getTarget())) {
            startActivity(new Intent(AeonApplication.getContext(), StepGuideActivity.class));
        } else if ("review".equals(target.getTarget())) {
            startActivity(new Intent(AeonApplication.getContext(), HomeFanClubActivity.class));
        } else if ("checkin_event".equals(target.getTarget())) {
            startActivity(new Intent(AeonApplication.getContext(), AllEventsActivity.class));
        }
    }

    /**
     * Xử lý nội dung sau khi server trả về event
     */
    private CharSequence buildJoinChallengeSuccessContent(String name) {
        // A null or empty name becomes "", so the bold span covers just the space.
        if(TextUtils.isEmpty(name)){
            name = "";
        }

        String headerContent = getResources().getString(R.string.join_challenge_success_congratulation_content);
        CharSequence content = headerContent + " " + name;

        SpannableString spannableString = new SpannableString(content);

        StyleSpan boldSpan = new StyleSpan(Typeface.BOLD);
        int startIndex = headerContent.length();
        // Example: header "Welcome" (7) and name "Run" give "Welcome Run", bold over 7 to 11,
        // which covers the space and the name.
        int endIndex = startIndex + 1 + name.length();
        spannableString.setSpan(boldSpan, startIndex, endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    /**
     * Xử lý nội dung tiến độ
     */

    private CharSequence buildProgressTargetsContent(Pair<Integer, Integer> stepCalorie) {
        String headerContent = getResources().getString(R.string.challenge_current_progress_header);
        String footerContent = getResources().getString(R.string.challenge_current_progress_footer);;

        // The two numbers are joined as "first/second", such as "3/5".
        String progressString = String.valueOf(stepCalorie.first) + "/" +  String.valueOf(stepCalorie.second);
        CharSequence content =  headerContent + " " + progressString + " " + footerContent;

        SpannableString spannableString = new SpannableString(content);

        StyleSpan boldSpan = new StyleSpan(Typeface.BOLD);
        // The bold span skips the header and its space: header length 6 and "3/5" give bold from 7
        // to 10.
        spannableString.setSpan(boldSpan, headerContent.length() + 1, headerContent.length() + 1 +  progressString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    /**
     * Xử lý nút back trên toolbar
     */
    private void onBackClick(View it) {
        if (!isDoubleClick()) {
            // RESULT_OK is set only when registration information exists, so the caller can tell a
            // registered user; otherwise the default result is returned.
            if(viewModel.challenge.getValue() != null && viewModel.challenge.getValue().getRegistrationInformation() != null){
                Intent resultIntent = new Intent();
                setResult(RESULT_OK, resultIntent);
            }
            finish();
        }
    }

    /**
     * Đăng ký tham gia challenge
     */
    private void retryJoinChallenge(View it) {
        // Calls the join with no login or age check.
        viewModel.joinChallenge();
    }

    /**
     * Kiểm tra đăng nhập nếu đăng nhập rồi thì tiến hành đăng ký
     */
    private void onRegisterButtonClicked(View it) {
        //trackEvent GoogleAnalytic
        if(isDoubleClick()){
            // A fast repeat tap is ignored before analytics are sent or any state is set.
            return;
        }
        GAManager gaManager = new GAManager(AeonApplication.getContext());
        gaManager.trackEvent(MallEvents.CLICK_REGISTER_CHALLENGE);
        // Without a stored access token the login state is posted; both outcomes go through
        // actionState, so handleClickRegisterChallenge runs through its observer.
        if (SharedPreferencesUtil.getInstance().preferences.getString("access_token", null) == null) {
            viewModel.actionState.setValue(new DetailChallengeActionState.RequestLoginAction());
            return;
        }
        viewModel.actionState.setValue(new DetailChallengeActionState.OpenRegisterAction());
    }

    /**
     * Khi quay lại từ màn đăng ký mới thì kiểm tra đăng ký thành công. Mặt khác khi đăng ký xong. Thì hiển thị kết quả
     * Nếu lấy đăng ký thì chuyển đến trang đăng ký
     */
    private void handleClickRegisterChallenge(DetailChallengeActionState actionState) {
        if (actionState != null) {
            if (actionState instanceof DetailChallengeActionState.RequestLoginAction) {
                DialogMemberShip dialogMemberShip = new DialogMemberShip(this);
                // The membership dialog reports its confirm action back to this activity.
                dialogMemberShip.confirmListener = this;
                dialogMemberShip.show();
            } else if (actionState instanceof DetailChallengeActionState.OpenRegisterAction) {
                // The age dialog is shown only when the user info is loaded, the birthday is
                // missing and the challenge has coin rewards; any other case joins at once.
                if (viewModel.challenge.getValue() != null && viewModel.challenge.getValue().getChallengeMyInfo() != null
                        && viewModel.challenge.getValue().getChallengeMyInfo().getBirthday() == null
                        && viewModel.challenge.getValue().getHasCoinRewards() == 1) {
                    // Show the dialog to confirm age
                    AgeConfirmDialogFragment dialog = new AgeConfirmDialogFragment(
                            new DetailActivityClickListener(this, 3),
                            new DetailActivityClickListener(this, 4)
                    );
                    dialog.show(getSupportFragmentManager(), "AgeConfirmDialogFragment");
                    return;
                } else {
                    viewModel.joinChallenge();
                }
            } else if (actionState instanceof DetailChallengeActionState.RegisterSuccess) {
                // Handle the success state
                Intent intent = new Intent(ChallengesActivityLifeStyle.UPDATE_CHALLENGE_FLAG);
                // Setting the package keeps the broadcast within this app, carrying the challenge
                // id so the list screen can update that item.
                intent.setPackage(this.getPackageName());
                // challengeId must hold a value here, since it is unboxed with intValue.
                intent.putExtra(ChallengesActivityLifeStyle.CHALLENGE_ID_PARAM, viewModel.challengeId.intValue());
                sendBroadcast(intent);
                showRegisterChallengeSuccess();

            } else if (actionState instanceof DetailChallengeActionState.RegisterFailByMembership) {
                // A membership failure offers a dialog whose confirm opens member registration.
                showDialogChallengeRegisterMember(new OnClickConfirmListener() {
                    @Override
                    public void onClick() {
                        startActivity(new Intent(DetailChallengeLifeStyleActivity.this, RegisterMemberActivity.class));
                    }
                });
            } else if (actionState instanceof DetailChallengeActionState.PhoneVerificationRequired) {
                // A required phone check opens the profile update screen.
                startActivity(new Intent(this, DialogUpdateProfile.class));
            }
        }
    }

    /**
     * bắt đầu vào đăng ký thành viên
     */
    private void startRegisterMember() {
        startActivity(new Intent(this, RegisterMemberActivity.class));
    }

    /**
     * hiển thị thông báo đã đăng ký challenge thành công
     */
    private void showRegisterChallengeSuccess() {
        CongratulationDialog dialog = new CongratulationDialog(this);
        // The message names the challenge in bold after the congratulation text.
        dialog.setDialogContent(getResources().getString(R.string.challenge_join_success_title),
                buildJoinChallengeSuccessContent(viewModel.getChallengeTitle()),
                getResources().getString(R.string.txt_dialog_ok),
                R.drawable.ic_check_in_success);
        dialog.setCancelable(false);
        dialog.setPositiveButton(R.string.challenge_detail_close_dialog, null);
        dialog.show();
    }

    /** Xử lý nội dung sau khi server trả về event
     */
    private CharSequence buildCongratulationContent(String voucherName, String name) {
        String headerContent = getResources().getString(R.string.challenge_complete_congratulation_header, name);
        String footerContent = getResources().getString(R.string.challenge_complete_congratulation_footer);

        // Text contains myvoucher bold and color.
        String myVoucher = getResources().getString(R.string.challenge_complete_congratulation_my_voucher);

        // The text reads header (with the name formatted in), a space, the voucher name, the
        // footer, a space and the my-voucher text.
        CharSequence content = headerContent + " " + voucherName + footerContent + " " + myVoucher;

        SpannableString spannableString = new SpannableString(content);

        // Bold challenge - name
        StyleSpan boldSpan = new StyleSpan(Typeface.BOLD);
        // The name is formatted into the header, so indexOf finds its first occurrence in the
        // combined text.
        int titleChallengeStart = content.toString().indexOf(name);
        spannableString.setSpan(boldSpan, titleChallengeStart, titleChallengeStart + name.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        // Bold voucher - Name
        StyleSpan boldSpanVoucher = new StyleSpan(Typeface.BOLD);
        int titleVoucherStart = headerContent.length();
        // Example: header length 9 and voucher "V10" give bold from 9 to 13, which covers the
        // space and the voucher name.
        spannableString.setSpan(boldSpanVoucher, titleVoucherStart, titleVoucherStart + voucherName.length() + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        // Bold text - MyVoucher
        spannableString.setSpan(new StyleSpan(Typeface.BOLD), spannableString.length() - myVoucher.length(), spannableString.length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // The trailing my-voucher text is both bold and coloured over the same range.
        spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.color_main_life_style)),
                spannableString.length() - myVoucher.length(), spannableString.length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);


        return spannableString;

    }

    /** Xử lý nội dung sau khi server trả về event của target
     */
    private CharSequence buildCongratulationTargetContent(String voucherName, String targetName) {
        // Same layout as buildCongratulationContent, with the target name formatted into the
        // header instead of the challenge name.
        String headerContent = getResources().getString(R.string.target_complete_congratulation_header, targetName);
        String footerContent = getResources().getString(R.string.challenge_complete_congratulation_footer);

        // Text contains myvoucher bold and color.
        String myVoucher = getResources().getString(R.string.challenge_complete_congratulation_my_voucher);

        CharSequence content = headerContent + " " + voucherName + footerContent + " " + myVoucher;

        SpannableString spannableString = new SpannableString(content);

        // Bold target - name
        StyleSpan boldSpan = new StyleSpan(Typeface.BOLD);
        int titleChallengeStart = content.toString().indexOf(targetName);
        spannableString.setSpan(boldSpan, titleChallengeStart, titleChallengeStart + targetName.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        // Bold voucher - Name
        StyleSpan boldSpanVoucher = new StyleSpan(Typeface.BOLD);
        int titleVoucherStart = headerContent.length();
        spannableString.setSpan(boldSpanVoucher, titleVoucherStart, titleVoucherStart + voucherName.length() + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        // Bold text - MyVoucher
        spannableString.setSpan(new StyleSpan(Typeface.BOLD), spannableString.length() - myVoucher.length(), spannableString.length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.color_main_life_style)),
                spannableString.length() - myVoucher.length(), spannableString.length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);


        return spannableString;

    }


    /**
     * Hiển thị dialog báo hoàn thành challenge
     */
    private void showCompleteAllTargetVoucherDialog(Voucher voucher) {
        // A null voucher shows nothing.
        if (voucher != null) {
            CongratulationDialog dialog = new CongratulationDialog(this);
            dialog.setDialogContent(getResources().getString(R.string.challenge_complete_congratulation_title),
                    buildCongratulationContent(voucher.getName(), viewModel.getChallengeTitle()),
                    getResources().getString(R.string.txt_dialog_ok),
                    R.drawable.ic_check_in_success);
            dialog.setCancelable(false);
            dialog.setPositiveButton(R.string.txt_dialog_ok, null);
            dialog.show();
        }
    }

    /**
     * Hiển thị dialog báo nhận xu khi hoàn thành challenge.
     */
    private void showCompleteAllTargetCoinDialog(Coin coin) {
        if (coin != null) {
            SpannableString spannableString;

            // getUnderaged equal to 1 selects the template with the mall phone and exchange days;
            // any other value, null included, selects the shorter one with title and points only.
            if (coin.getUnderaged() != null && coin.getUnderaged().equals(1)) {
                String contentHeader = getString(R.string.content_dialog_normal_challenge_completed,
                        coin.getTitle(), coin.getPoint() + "", MallConfigs.getInstance().getMallPhone(), coin.getMaxExchangeDays().toString());
                spannableString = new SpannableString(contentHeader);
                StyleSpan boldSpan = new StyleSpan(Typeface.BOLD);
                int startIndexName = contentHeader.indexOf(coin.getTitle());
                spannableString.setSpan(boldSpan, startIndexName, startIndexName + coin.getTitle().length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                StyleSpan boldSpanFalse = new StyleSpan(Typeface.BOLD);
                int pointNameStartIndex = contentHeader.indexOf(String.valueOf(coin.getPoint()));
                // The bold span runs past the number by the length of the coin-unit string, so the
                // unit is bold too if the template places it right after the number; for example
                // 50 and a 3-character unit give bold over 5 characters.
                spannableString.setSpan(boldSpanFalse, pointNameStartIndex, pointNameStartIndex + String.valueOf(coin.getPoint()).length() + getString(R.string.content_dialog_completed_coin).length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                StyleSpan boldSpanName = new StyleSpan(Typeface.BOLD);
                int startIndexPhone = contentHeader.indexOf(MallConfigs.getInstance().getMallPhone());
                spannableString.setSpan(boldSpanName, startIndexPhone, startIndexPhone + MallConfigs.getInstance().getMallPhone().length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                StyleSpan boldSpanlive = new StyleSpan(Typeface.BOLD);
                int startIndexDay = contentHeader.indexOf(coin.getMaxExchangeDays().toString());
                // The days span is extended by the day-unit string length in the same way.
                spannableString.setSpan(boldSpanlive, startIndexDay, startIndexDay + coin.getMaxExchangeDays().toString().length() + getString(R.string.content_dialog_completed_day).length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            } else {
                String contentHeader = getString(R.string.content_dialog_normal_challenge_completed_underaged,
                        coin.getTitle(), coin.getPoint() + "");
                spannableString = new SpannableString(contentHeader);
                StyleSpan boldSpan = new StyleSpan(Typeface.BOLD);
                int startIndexName = contentHeader.indexOf(coin.getTitle());
                spannableString.setSpan(boldSpan, startIndexName, startIndexName + coin.getTitle().length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                StyleSpan boldSpanFalse = new StyleSpan(Typeface.BOLD);
                int pointNameStartIndex = contentHeader.indexOf(String.valueOf(coin.getPoint()));
                spannableString.setSpan(boldSpanFalse, pointNameStartIndex, pointNameStartIndex + String.valueOf(coin.getPoint()).length() + getString(R.string.content_dialog_completed_coin).length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            // Both branches end in the same completed dialog with the styled text.
            showDialogChallengeCompleted(spannableString);
        }
    }

    /**
     * Hiển thị dialog báo hoàn thành target
     */
    private void showCompleteTargetDialog(ArrayList<VoucherTarget> voucherTargets) {
        // Each element yields at most one dialog, checked in order coin, then voucher, then
        // voucher error; an element with none of these shows nothing, and several targets give
        // several dialogs.
        for (VoucherTarget voucherTarget : voucherTargets) {
            if (voucherTarget.getCoin() != null) {
                SpannableString spannableString;

                // The same underaged rule as the challenge coin dialog applies, using the target's
                // title, coin and exchange days.
                if (voucherTarget.getUnderaged() != null && voucherTarget.getUnderaged().equals(1)) {
                    String contentHeader = getString(R.string.content_dialog_target_completed,
                            voucherTarget.getTitle(), voucherTarget.getCoin() + "", MallConfigs.getInstance().getMallPhone(), voucherTarget.getMaxExchangeDays().toString());
                    spannableString = new SpannableString(contentHeader);
                    StyleSpan boldSpan = new StyleSpan(Typeface.BOLD);
                    int startIndexName = contentHeader.indexOf(voucherTarget.getTitle());
                    spannableString.setSpan(boldSpan, startIndexName, startIndexName + voucherTarget.getTitle().length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    StyleSpan boldSpanFalse = new StyleSpan(Typeface.BOLD);
                    int pointNameStartIndex = contentHeader.indexOf(String.valueOf(voucherTarget.getCoin()));
                    spannableString.setSpan(boldSpanFalse, pointNameStartIndex, pointNameStartIndex + String.valueOf(voucherTarget.getCoin()).length() + getString(R.string.content_dialog_completed_coin).length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    StyleSpan boldSpanName = new StyleSpan(Typeface.BOLD);
                    int startIndexPhone = contentHeader.indexOf(MallConfigs.getInstance().getMallPhone());
                    spannableString.setSpan(boldSpanName, startIndexPhone, startIndexPhone + MallConfigs.getInstance().getMallPhone().length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    StyleSpan boldSpanlive = new StyleSpan(Typeface.BOLD);
                    int startIndexDay = contentHeader.indexOf(voucherTarget.getMaxExchangeDays().toString());
                    spannableString.setSpan(boldSpanlive, startIndexDay, startIndexDay + voucherTarget.getMaxExchangeDays().toString().length() + getString(R.string.content_dialog_completed_day).length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                } else {
                    String contentHeader = getString(R.string.content_dialog_target_completed_underaged,
                            voucherTarget.getTitle(), voucherTarget.getCoin() + "");
                    spannableString = new SpannableString(contentHeader);
                    StyleSpan boldSpan = new StyleSpan(Typeface.BOLD);
                    int startIndexName = contentHeader.indexOf(voucherTarget.getTitle());
                    spannableString.setSpan(boldSpan, startIndexName, startIndexName + voucherTarget.getTitle().length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    StyleSpan boldSpanFalse = new StyleSpan(Typeface.BOLD);
                    int pointNameStartIndex = contentHeader.indexOf(String.valueOf(voucherTarget.getCoin()));
                    spannableString.setSpan(boldSpanFalse, pointNameStartIndex, pointNameStartIndex + String.valueOf(voucherTarget.getCoin()).length() + getString(R.string.content_dialog_completed_coin).length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                }

                showDialogChallengeCompleted(spannableString);

            } else if (voucherTarget.getVoucher() != null) {
                CongratulationDialog dialog = new CongratulationDialog(this);
                dialog.setDialogContent(getResources().getString(R.string.challenge_complete_congratulation_title),
                        buildCongratulationTargetContent(voucherTarget.getVoucher().getName(), voucherTarget.getTitle()),
                        getResources().getString(R.string.txt_dialog_ok),
                        R.drawable.ic_check_in_success);
                dialog.setCancelable(false);
                dialog.setPositiveButton(R.string.txt_dialog_ok, null);
                dialog.show();
            } else if (voucherTarget.getVoucherError() != null && !voucherTarget.getVoucherError().isEmpty()) {
                // VoucherError handling
                String contentHeader = getString(R.string.vouchers_are_out_of_stock);
                SpannableString spannableString = new SpannableString(contentHeader);
                showDialogChallengeCompleted(spannableString);
            }
        }
    }

    /**
     * Hiển thị dialog báo voucher đã hết
     */
    private void showDialogVoucherOutOfStock(String voucherError) {
        // Only the presence of an error is checked; the message is the fixed out-of-stock string.
        if (voucherError != null && !voucherError.isEmpty()) {
            String contentHeader = getString(R.string.vouchers_are_out_of_stock);
            showDialogChallengeCompleted(new SpannableString(contentHeader));
        }
    }

    /**
     * xử lý khi chon lấy hình ảnh từ máy
     *
     */
    @Override
    public void onPickGallery(boolean isPickMultiSelector) {
        final Intent galleryIntent = new Intent();
        galleryIntent.setType("image/*");
        // Multiple selection is always allowed, whatever isPickMultiSelector says.
        galleryIntent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
        galleryIntent.setAction(Intent.ACTION_OPEN_DOCUMENT);
        try {
            // If no app can handle the chooser, nothing happens.
            startActivityForResult(Intent.createChooser(galleryIntent, getString(R.string.select_camera_app)),
                    PICK_FROM_GALLERY);
        } catch (ActivityNotFoundException ignored) {
        }
    }

    /**
     * Xử lý khi chọn chụp hình
     *
     */
    @Override
    public void onPickCamera(boolean isPickMultiSelector) {
        // A granted permission opens the camera at once; otherwise a rationale dialog or a direct
        // request follows, both using RES_CAMERA.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            openCamera();
        } else {
            if (ActivityCompat.shouldShowRequestPermissionRationale(this,
                    Manifest.permission.CAMERA)) {
                // The dialog's positive button calls requestCameraPermission; the negative button
                // only closes it.
                new AlertDialog.Builder(this).setTitle(getString(R.string.app_name)).setMessage(getString(R.string.request_camera)).setPositiveButton(android.R.string.yes, this::requestCameraPermission).setNegativeButton(android.R.string.no, null).setIcon(android.R.drawable.ic_dialog_alert).show();

            } else {
                String[] permission = {Manifest.permission.CAMERA};
                requestPermissions(permission, DetailChallengeLifeStyleActivity.RES_CAMERA);
            }
        }
    }

    /**
     * Xử lý hình ảnh sau khi lấy về và tiền hành up lên server
     * Lấy hình ảnh trong gallery vè
     *
     * @param requestCode requestCode
     * @param resultCode  resultCode
     * @param data        data image
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Camera, gallery and the 1324 code are handled here; any other request code submits
        // target progress.
        switch (requestCode) {
            case PICK_FROM_CAMERA:
                if (resultCode == RESULT_OK) {
                    new Intent().setDataAndType(photoURICamera, "image/*");
                    // The capture is read from photoURICamera, with isFromGallery false.
                    if (photoURICamera != null) {
                        handleImagePicked(data, photoURICamera, false);
                    }
                }
                break;
            case PICK_FROM_GALLERY:
                if (resultCode == RESULT_OK) {
                    // A single pick arrives as data.getData(); a multiple pick comes as ClipData,
                    // and each URI is handled in turn into the same target slot.
                    if (data.getData() != null) {
                        handleImagePicked(data, data.getData(), true);
                    } else {
                        if (data.getClipData() != null) {
                            for (int i = 0; i < data.getClipData().getItemCount(); i++) {
                                Uri uri = data.getClipData().getItemAt(i).getUri();
                                handleImagePicked(data, uri, true);
                            }
                        }
                    }
                }
                break;
            // 1324 is the code requestRuntimePermissions uses; a positive result subscribes
            // through FitnessApi, any other submits progress without it.
            case 1324:
                if (resultCode == RESULT_OK) {
                    fitnessApi.dispatchAction(FitActionRequestCode.SUBSCRIBE);
                } else {
                    viewModel.submitTargetProgress();
                }
                break;
            default:
                viewModel.submitTargetProgress();
                break;
        }
    }

    private void handleImagePicked(Intent data, Uri imageUri, boolean isFromGallery) {
        // The image is resized before it is wrapped, so only the resized bitmap is kept and later
        // sent.
        Bitmap resizedImageBitmap = UploadFileUtils.resizeImage(this, data, imageUri, isFromGallery);
        handleResizedImageBitmap(resizedImageBitmap);
    }

    private void handleResizedImageBitmap(Bitmap resizedImageBitmap) {
        UploadedImage uploadedImage = new UploadedImage(resizedImageBitmap);
        // Refreshes only the row at pendingCount, which must be a valid index into
        // challengeTargets.
        TypeNotifyDataSetChange.NotifyItemChanged item = new TypeNotifyDataSetChange.NotifyItemChanged(viewModel.pendingCount);
        viewModel.notifyEvent.setValue(item);

        // The image is only added in memory here; it is sent later by the upload callbacks.
        if (viewModel.hasFetchedChallenge) {
            // Add image to the appropriate position in the target's uploadedImages list
            viewModel.challengeTargets.get(viewModel.pendingCount).getTargetChildren().get(viewModel.retryCount).getUploadedImages().add(uploadedImage);
        } else {
            // Add image to the target's uploadedImages list
            viewModel.challengeTargets.get(viewModel.pendingCount).getUploadedImages().add(uploadedImage);
        }
        // Update the targetList LiveData with the updated targetChallenges list

        viewModel.targetList.setValue(viewModel.challengeTargets);
    }

    /**
     * yêu cầu cấp quyền camera
     */
    private void requestCameraPermission(DialogInterface dialogInterface, int i) {
        // The dialog and button index are not used.
        String[] permission = {Manifest.permission.CAMERA};
        requestPermissions(permission, DetailChallengeLifeStyleActivity.RES_CAMERA);
    }

    /**
     * Mở trang lấy hình ảnh camera
     */
    public void openCamera() {
        // Để lấy ảnh gốc, trước tiên tạo ra tệp để chứa
        //Tải lòng ảnh URI tới vị trí mà camera sẽ tạo ảnh
        Intent itCamera = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // Đảm bảo rằng Có một ứng dụng camera khả dụng để xử lý intent
        if (itCamera.resolveActivity(getPackageManager()) != null) {

            try {
                // The file name starts with "capture" and ends with ".png"; if it cannot be
                // created, the camera is not launched.
                photoFile = File.createTempFile("capture", ".png", this.getExternalFilesDir(Environment.DIRECTORY_PICTURES));
            } catch (IOException ex) {
                photoFile = null;
            }
            // chỉ tiếp tục nếu tệp thành công được tạo
            if (photoFile != null) {
                // The authority must match a FileProvider declared with that name, or
                // getUriForFile throws.
                photoURICamera = FileProvider.getUriForFile(this, getPackageName() + ".provider", photoFile);
                itCamera.addFlags(Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION);
                itCamera.putExtra(MediaStore.EXTRA_OUTPUT, photoURICamera);
                startActivityForResult(itCamera, PICK_FROM_CAMERA);
            }
        }

    }

    /*
     * fitness
     */

    /**
     * kiểm tra quyền truy cạp hoạt động
     *
     * @return true đã cho phép , false chua cho phép
     */
    private boolean permissionApproved() {
        // Below Android Q there is no runtime activity-recognition permission, so it counts as
        // granted.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            return ContextCompat.checkSelfPermission(this, Manifest.permission.ACTIVITY_RECOGNITION)
                    == PackageManager.PERMISSION_GRANTED;
        } else {
            return true;
        }
    }

    /**
     * yêu cầu quyền truy cập hoạt động
     */
    private void requestRuntimePermissions() {
        // Below Q nothing is requested, matching permissionApproved, which already returns true
        // there.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            return;
        }
        ActivityCompat.requestPermissions(this,
                new String[]{Manifest.permission.ACTIVITY_RECOGNITION},
                1324);
    }

    /**
     * When granted, FitnessApi runs with the given code; otherwise the request goes out and, on
     * grant, onRequestPermissionsResult continues with SUBSCRIBE whatever code was passed here.
     */
    public void requestPermissionAndFetData(FitActionRequestCode requestCode) {
        if (permissionApproved()) {
            fitnessApi.checkPermissionsAndRun(requestCode);
        } else {
            requestRuntimePermissions();
        }
    }

    /*
     * override
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        fitnessApi = null;
    }

    /**
     * sự kiện quyền truy cập
     *
     * @param requestCode  requestCode
     * @param permissions  permissions
     * @param grantResults grantResults
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case 1324:
                // An empty result array, as after a cancelled request, or a denial submits
                // progress without fitness data.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    fitnessApi.checkPermissionsAndRun(FitActionRequestCode.SUBSCRIBE);
                } else {
                    viewModel.submitTargetProgress();
                }
                break;
            case RES_CAMERA:
                // A camera denial does nothing more.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    openCamera();
                }
                break;
            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        // The new intent is not stored or read, so the screen keeps showing the challenge it was
        // started with.
        super.onNewIntent(intent);
    }

    /**
     * Gọi khi người dùng click message join member ship của dialog
     */
    @Override
    public void rightDialogButton(DialogFragment dialog, ConfirmDialogHasHeader.TypeDialog type) {
        // Dismissing with state loss allowed avoids an exception if state was already saved; only
        // the join-membership type opens registration.
        dialog.dismissAllowingStateLoss();
        if (type == ConfirmDialogHasHeader.TypeDialog.TYPE_JOIN_MEMBERSHIP) {
            startActivity(new Intent(this, RegisterMemberActivity.class));
        }
    }

    /**
     * Gọi khi người dùng click nút bên trái của dialog
     */
    @Override
    public void leftDialogButton(DialogFragment dialog, ConfirmDialogHasHeader.TypeDialog type) {
        // The left button only closes the dialog, whatever its type.
        dialog.dismissAllowingStateLoss();
    }

}
