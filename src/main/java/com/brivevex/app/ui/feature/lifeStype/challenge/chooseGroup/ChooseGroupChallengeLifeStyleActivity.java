/*
 * Lets the user either create a new group for the current challenge (name, optional description
 * and one avatar image) or join one of the listed groups, and sends the matching request after a
 * confirm dialog. The challenge and its group list are read in initView from the object returned
 * by DetailChallengeObject.getInstance(). Text edits, row taps and image picks write into
 * view-model fields (groupInfoRequest, joinGroupRequest, groupItems, isAgreed) and LiveData, and
 * the observers set up in bindStateView turn those values into error labels, panel switches and
 * the avatar preview. Confirm checks the input and posts ShowDialogCreateJoinGroup to stateEvent.
 * onStateChanged then shows the dialog, and its accept button triggers onConfirmChallengeAction,
 * which makes the RxJava network call. A success state ends the screen with RESULT_OK and the
 * group name as an extra.
 */
package com.brivevex.app.ui.feature.lifeStype.challenge.chooseGroup;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import com.brivevex.app.R;
import com.brivevex.app.common.utils.DateTimeUtil;
import com.brivevex.app.common.utils.StringUtils;
import com.brivevex.app.databinding.ActivityChooseGroupChallengeBinding;
import com.brivevex.app.databinding.ChallengeConfirmGroupDialogBinding;
import com.brivevex.app.network.lifeStyle.model.ChallengeModel;
import com.brivevex.app.network.lifeStyle.model.GroupModel;
import com.brivevex.app.network.lifeStyle.model.request.GroupInfoRequest;
import com.brivevex.app.network.lifeStyle.model.request.JoinGroupRequest;
import com.brivevex.app.ui.AeonApplication;
import com.brivevex.app.ui.base.mvvm.BaseMVVMActivity;
import com.brivevex.app.ui.feature.lifeStype.challenge.adapters.MelveRoAdapter;
import com.brivevex.app.ui.feature.lifeStype.challenge.chooseGroup.model.ChooseGroupChallengeObject;
import com.brivevex.app.ui.feature.lifeStype.challenge.customview.ChallengeConfirmGroupDialog;
import com.brivevex.app.ui.feature.lifeStype.challenge.group.model.DetailChallengeObject;
import com.brivevex.app.ui.feature.lifeStype.challenge.home.UploadFileUtils;
import com.brivevex.app.ui.feature.point_system.register_member.register_member.RegisterMemberActivity;
import com.brivevex.app.ui.feature.tabhome.DialogUpdateProfile;
import com.brivevex.app.ui.feature.tabmore.ImagePickerDialog;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;


/**
 * Implements ImagePickerDialog.IPickPhoto so that the picker dialog opened by showUploadDialog
 * calls back into onPickCamera or onPickGallery.
 */
public class ChooseGroupChallengeLifeStyleActivity
        extends BaseMVVMActivity<ActivityChooseGroupChallengeBinding, ChooseGroupChallengeViewModel>
        implements ImagePickerDialog.IPickPhoto {
    /**
     * Request codes passed to startActivityForResult, and matched in onActivityResult to tell a
     * gallery result from a camera result.
     */
    private static final int PICK_FROM_CAMERA = 0x01;
    private static final int PICK_FROM_GALLERY = 0x02;
    /**
     * Permission request code for the camera; onRequestPermissionsResult opens the camera only
     * when the result carries this code.
     */
    private static final int RES_CAMERA = 300;
    /**
     * Temporary file made by openCamera for the camera to write into; if creating it fails, it is
     * left as it was and a null value stops the camera from launching.
     */
    private File photoFile = null;
    /**
     * Content URI for photoFile, handed to the camera as EXTRA_OUTPUT; the camera branch of
     * onActivityResult reads the picture from here and not from the returned intent.
     */
    private Uri photoURICamera;
    /**
     * Set from the first target's code in handleDetailGroupChallengeData, and keeps its earlier
     * value (null at first) when the code is none of the three handled ones.
     */
    private String challengeTarget;

    @Override
    public Class<ChooseGroupChallengeViewModel> modelClass() {
        return ChooseGroupChallengeViewModel.class;
    }

    @Override
    public int getContentView() {
        return R.layout.activity_choose_group_challenge;
    }

    /**
     * Maps each LiveData to one handler: groupType switches the panels, stateEvent drives dialogs
     * and navigation, groupListState toggles tvErrorGroupName, groupDetailState toggles
     * tvErrorGroupAvatar, loadingState toggles tvErrorChooseGroup, and errorState carries the
     * avatar bitmap list.
     */
    @Override
    public void bindStateView() {
        super.bindStateView();
        viewModel.groupType.observe(this, v -> {
            onGroupTypeChanged(v);
        });
        viewModel.stateEvent.observe(this, v -> {
            onStateChanged(v);
        });
        viewModel.groupListState.observe(this, v -> {
            setGroupListTitleVisible(v);
        });
        viewModel.groupDetailState.observe(this, v -> {
            setErrorGroupNameVisible(v);
        });
        viewModel.loadingState.observe(this, v -> {
            setErrorRvGroupVisible(v);
        });
        viewModel.errorState.observe(this, v -> {
            onImagesChanged(v);
        });
    }

    /**
     * Needs DetailChallengeObject.getInstance() to already hold a challenge with at least one
     * target, because the header code reads getTargets().get(0).
     */
    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        SpannableString groupNameChallenge = StringUtils.toBoldSpannable(getResources(), getString(R.string.group_name_challenge));
        binding.tvGroupNameLabel.setText(groupNameChallenge);
        binding.tvDescriptionLabel.setText(R.string.descript_challenge);
        SpannableString groupAvatarChallenge = StringUtils.toBoldSpannable(getResources(), getString(R.string.group_avatar_challenge));
        binding.tvGroupAvatarLabel.setText(groupAvatarChallenge);
        // Assigned before the adapter is built, because the adapter's click callback looks up
        // viewModel.selectedItems by position; the same list is then submitted to the adapter, so
        // the two sets of positions match.
        viewModel.selectedItems = DetailChallengeObject.getInstance().getListGroups();
        handleDetailGroupChallengeData(DetailChallengeObject.getInstance().getChallenge());
        initRecyclerView(DetailChallengeObject.getInstance().getChallenge().getTeamMembersQuantity(), viewModel.selectedItems);
    }

    /**
     * A row tap only records the chosen group's id and name in joinGroupRequest; nothing is sent
     * until the user confirms, and onConfirmClick treats a teamId above zero as a chosen group.
     */
    private void initRecyclerView(int teamMembersQuantity, ArrayList<GroupModel> groupModel) {
        MelveRoAdapter itemAdapter = new MelveRoAdapter(this, new ChooseGroupChallengeObject.ChooseAvailableGroup(), (position) -> {
            int id = viewModel.selectedItems.get(position).getId();
            JoinGroupRequest joinGroupRequest = viewModel.joinGroupRequest;
            joinGroupRequest.setTeamId(id);
            joinGroupRequest.setGroupName(viewModel.selectedItems.get(position).getName());
        }, teamMembersQuantity);
        binding.rvGroups.setAdapter(itemAdapter);
        itemAdapter.submitList(groupModel);
    }

    @SuppressLint({"SetTextI18n", "SetJavaScriptEnabled"})
    private void handleDetailGroupChallengeData(ChallengeModel challengeModel) {
        if (challengeModel.getTargets().get(0).getTarget().equals("foot_print")) {
            challengeTarget = getString(R.string.foot_print_event);
        }
        if (challengeModel.getTargets().get(0).getTarget().equals("calo")) {
            challengeTarget = getString(R.string.calo_event);
        }
        if (challengeModel.getTargets().get(0).getTarget().equals("upload_image")) {
            challengeTarget = getString(R.string.checkin_event);
        }
        binding.tvChallengeTitle.setText(challengeModel.getTitle());
        Date fromDateChallenge = DateTimeUtil.parseDateTime(challengeModel.getStartAt());
        Date toDateChallenge = DateTimeUtil.parseDateTime(challengeModel.getFinishAt());
        // Both dates go through DateTimeUtil.parseDateTime and formatDotDate and are joined as
        // "start - end".
        binding.tvChallengeDate.setText(DateTimeUtil.formatDotDate(fromDateChallenge) + " - " + DateTimeUtil.formatDotDate(toDateChallenge));
        binding.layoutChallengeHeader.setVisibility(View.VISIBLE);
        binding.layoutChallengeContent.setVisibility(View.VISIBLE);
        binding.tvChallengeType.setVisibility(View.VISIBLE);
        binding.tvChallengeType.setText(getString(R.string.challenge_type) + " " + challengeTarget);
        // Loads the image as a Bitmap into a CustomTarget so the callbacks can hide
        // ivChallengeImage on failure and show it on success; this load runs whatever value
        // getImage() returns.
        Glide.with(this)
                .asBitmap()
                .load(challengeModel.getImage())
                .into(new CustomTarget<Bitmap>() {
                    @Override
                    public void onLoadFailed(Drawable errorDrawable) {
                        binding.ivChallengeImage.setVisibility(View.GONE);
                        super.onLoadFailed(errorDrawable);
                    }

                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable @org.jetbrains.annotations.Nullable Transition<? super Bitmap> transition) {
                        binding.ivChallengeImage.setImageBitmap(resource);
                        binding.ivChallengeImage.setVisibility(View.VISIBLE);
                    }

                    // Left empty, so the bitmap already set on ivChallengeImage stays there when
                    // Glide clears this target.
                    @Override
                    public void onLoadCleared(@Nullable @org.jetbrains.annotations.Nullable Drawable placeholder) {

                    }
                });
        // The target line uses the title of the first target, not its code.
        binding.tvChallengeTarget.setText(getString(R.string.target) + ": " + challengeModel.getTargets().get(0).getTitle());
        // The gift row is shown only when rewards is non-null and non-empty; otherwise both the
        // text and its container are hidden.
        if (challengeModel.getRewards() != null && !TextUtils.isEmpty(challengeModel.getRewards())) {
            binding.tvChallengeGift.setText(buildGiftText(getResources().getString(R.string.challenge_detail_gift), challengeModel.getRewards()));
            binding.layoutChallengeGift.setVisibility(View.VISIBLE);
        } else {
            binding.tvChallengeGift.setVisibility(View.GONE);
            binding.layoutChallengeGift.setVisibility(View.GONE);

        }
        // This load runs only for a non-null, non-empty image string, and its callbacks act on
        // ivChallengeImage in the same way as the load above.
        if (challengeModel.getImage() != null && !TextUtils.isEmpty(challengeModel.getImage())) {
            Glide.with(this)
                    .asBitmap()
                    .load(challengeModel.getImage())
                    .into(new CustomTarget<Bitmap>() {
                        @Override
                        public void onLoadFailed(Drawable errorDrawable) {
                            binding.ivChallengeImage.setVisibility(View.GONE);
                            super.onLoadFailed(errorDrawable);
                        }

                        @Override
                        public void onResourceReady(@NonNull Bitmap resource, @Nullable @org.jetbrains.annotations.Nullable Transition<? super Bitmap> transition) {
                            binding.ivChallengeImage.setImageBitmap(resource);
                            binding.ivChallengeImage.setVisibility(View.VISIBLE);
                        }

                        @Override
                        public void onLoadCleared(@Nullable @org.jetbrains.annotations.Nullable Drawable placeholder) {

                        }
                    });
        }
    }

    /**
     * Bold starts just after the label and the two characters of ": ". For example, with label
     * "Gift" (4 characters) the text "Gift: Cup" has length 9, so the span covers indices 6 to 9,
     * which is "Cup". SPAN_INCLUSIVE_INCLUSIVE also makes text inserted at either end of the span
     * bold.
     */
    private CharSequence buildGiftText(String challengeGift, String challengeGiftData) {
        final SpannableString spannableString = new SpannableString(challengeGift + ": " + challengeGiftData);
        spannableString.setSpan(new StyleSpan(Typeface.BOLD),
                challengeGift.length() + 1 + 1,
                spannableString.length(),
                Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        return spannableString;
    }

    /**
     * A picked image that cannot be decoded is ignored. Only a non-null bitmap
     * clears the avatar error and sets isAgreed.
     */
    private void handleImagePicked(Intent data, Uri imageUri, boolean isFromGallery) {
        // The source flag and both the intent and the URI are passed on, so
        // UploadFileUtils.resizeImage can read the gallery result from the intent data and the
        // camera result from the file URI.
        Bitmap imageBitmap = UploadFileUtils.resizeImage(this, data, imageUri, isFromGallery);
        if (imageBitmap == null) {
            return;
        }
        handleResizedImageBitmap(imageBitmap);
        // groupItems is the same list that is published through errorState, so adding to it and
        // then republishing is what refreshes the preview. Because btnUploadAvatar is disabled
        // once an image is present, the list normally holds one bitmap, and index 0 is what gets
        // previewed and uploaded.
        ArrayList<Bitmap> bitmapArrayList = viewModel.groupItems;
        bitmapArrayList.add(imageBitmap);
        viewModel.errorState.setValue(bitmapArrayList); //need to set value here to trigger onImagesChanged
        if (imageBitmap != null) {
            viewModel.groupDetailState.setValue(false);
            viewModel.isAgreed = true;
        }
        // Upload stays disabled until onClearImageClick empties the list; onImagesChanged enables
        // it again when it sees an empty list.
        binding.btnUploadAvatar.setEnabled(false);
    }

    /**
     * Center-crops the bitmap and rounds its corners with a radius of 8 into ivGroupAvatar, then
     * shows both the preview and the remove button.
     */
    private void handleResizedImageBitmap(Bitmap bitmap) {
        Glide
                .with(this)
                .load(bitmap)
                .apply(new RequestOptions()
                        .transform(new CenterCrop(), new RoundedCorners(8)))
                .into(binding.ivGroupAvatar);

        binding.ivGroupAvatar.setVisibility(View.VISIBLE);
        binding.btnRemoveAvatar.setVisibility(View.VISIBLE);

    }

    /**
     * Driven by loadingState, which onConfirmClick sets to true in choose mode when no group has
     * been tapped; a null value would fail on unboxing.
     */
    private void setErrorRvGroupVisible(Boolean value) {
        if (value) {
            binding.tvErrorChooseGroup.setVisibility(View.VISIBLE);
        } else {
            binding.tvErrorChooseGroup.setVisibility(View.GONE);
        }
    }

    /**
     * Driven by groupDetailState: true when confirm is pressed in create mode without an image,
     * false once an image is picked.
     */
    private void setErrorGroupNameVisible(Boolean value) {
        if (value) {
            binding.tvErrorGroupAvatar.setVisibility(View.VISIBLE);
        } else {
            binding.tvErrorGroupAvatar.setVisibility(View.GONE);

        }
    }

    /**
     * Called with the groupItems list after every add and clear. An empty list hides the preview
     * and enables upload; otherwise the first bitmap is previewed. The remove button is not hidden
     * here, so onClearImageClick hides it itself.
     */
    private void onImagesChanged(ArrayList<Bitmap> bitmaps) {
        if (bitmaps.size() == 0) {
            binding.ivGroupAvatar.setVisibility(View.GONE);
            binding.btnUploadAvatar.setEnabled(true);
        } else {
            handleResizedImageBitmap(bitmaps.get(0));
            binding.btnUploadAvatar.setEnabled(false);
        }
    }

    /**
     * Each mode hides the error labels of the other mode, so an error raised in one panel does not
     * remain visible after switching. In create mode, isAgreed decides whether the avatar preview
     * comes back.
     */
    private void onGroupTypeChanged(GroupChallengeType groupChallengeType) {
        if (groupChallengeType == GroupChallengeType.CREATE_GROUP) {
            binding.layoutCreateGroup.setVisibility(View.VISIBLE);
            binding.layoutChooseGroup.setVisibility(View.GONE);
            binding.btnConfirm.setText(R.string.create_group_challenge_event);
            binding.tvErrorChooseGroup.setVisibility(View.GONE);
            if (!viewModel.isAgreed) {
                binding.ivGroupAvatar.setVisibility(View.GONE);
            } else {
                binding.ivGroupAvatar.setVisibility(View.VISIBLE);
            }
        }
        if (groupChallengeType == GroupChallengeType.CHOOSE_GROUP) {
            binding.layoutCreateGroup.setVisibility(View.GONE);
            binding.layoutChooseGroup.setVisibility(View.VISIBLE);
            binding.btnConfirm.setText(R.string.join_group_challenge_event);
            binding.tvErrorGroupName.setVisibility(View.GONE);
            binding.tvErrorGroupDescription.setVisibility(View.GONE);
            binding.tvErrorGroupAvatar.setVisibility(View.GONE);
        }
    }

    /**
     * Each state type is checked on its own. A membership failure shows a dialog whose action
     * opens RegisterMemberActivity, a phone check opens DialogUpdateProfile, and both success
     * states return the group name under their own extra key, then finish.
     */
    private void onStateChanged(GroupChallengeState value) {
        if (value instanceof GroupChallengeState.RegisterFailByMembership) {
            showDialogChallengeRegisterMember(() -> {
                startActivity(new Intent(this, RegisterMemberActivity.class));
            });
        }
        if (value instanceof GroupChallengeState.PhoneVerificationRequired) {
            startActivity(new Intent(this, DialogUpdateProfile.class));
        }
        if (value instanceof GroupChallengeState.JoinGroupSuccess) {
            Intent intent = new Intent();
            intent.putExtra("PARAM_RESULT_JOIN_SUCCESS", ((GroupChallengeState.JoinGroupSuccess) value).groupName);
            setResult(RESULT_OK, intent);
            finish();
        }
        // The message is built as the first text, a space, the name, ". ", then the second text.
        // For example, the name "Runners" gives "<first> Runners. <second>". Both modes use the
        // same title resource.
        if (value instanceof GroupChallengeState.ShowDialogCreateJoinGroup) {
            GroupChallengeType groupType = ((GroupChallengeState.ShowDialogCreateJoinGroup) value).groupType;
            String groupName = ((GroupChallengeState.ShowDialogCreateJoinGroup) value).groupName;
            if (groupType == GroupChallengeType.CREATE_GROUP) {
                showChallengeActionDialog(R.string.confirm_join_group_challenge, getString(R.string.create_group_success_first_content_challenge) + " " + groupName + ". " + getString(R.string.create_group_success_last_content_challenge));
            } else {
                showChallengeActionDialog(R.string.confirm_join_group_challenge, getString(R.string.confirm_join_group_first_content_challenge) + " " + groupName + ". " + getString(R.string.confirm_join_group_middle_content_challenge));
            }
        }
        if (value instanceof GroupChallengeState.CreateGroupSuccess) {
            Intent intent = new Intent();
            intent.putExtra("PARAM_RESULT_CREATE_SUCCESS", ((GroupChallengeState.CreateGroupSuccess) value).groupName);
            setResult(RESULT_OK, intent);
            finish();
        }
    }

    /**
     * Driven by groupListState, which the name watcher and onConfirmClick set when the group name
     * is blank in create mode.
     */
    private void setGroupListTitleVisible(Boolean value) {
        if (value) {
            binding.tvErrorGroupName.setVisibility(View.VISIBLE);
        } else {
            binding.tvErrorGroupName.setVisibility(View.GONE);
        }
    }

    /**
     * The text watchers copy every edit straight into groupInfoRequest, so that request already
     * holds the current name and description when confirm is pressed.
     */
    @Override
    public void setOnClick() {
        super.setOnClick();
        binding.layoutRoot.setOnClickListener(this::onHideKeyboardClick);
        binding.toolbar.setOnClickBackListener(this::onBackClick);
        binding.btnConfirm.setOnClickListener(this::onConfirmClick);
        binding.btnCancel.setOnClickListener(this::onCloseClick);
        binding.rgGroupType.setOnCheckedChangeListener(this::onGroupTypeChecked);
        binding.btnRemoveAvatar.setOnClickListener(this::onClearImageClick);
        binding.btnUploadAvatar.setOnClickListener(this::onUploadClick);
        binding.edtGroupName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String name = s.toString();
                viewModel.groupInfoRequest.setName(name);
                // A name of only spaces, such as "   ", counts as blank and raises the error, but
                // it is still stored untrimmed; the check runs only in CREATE_GROUP mode.
                if (TextUtils.isEmpty(name.trim()) && viewModel.groupType.getValue() == GroupChallengeType.CREATE_GROUP) {
                    viewModel.groupListState.setValue(true);
                    return;
                }
                viewModel.groupListState.setValue(false);
            }
        });
        binding.edtGroupDescription.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Stored untrimmed; an empty description makes onConfirmChallengeAction leave the
                // description part out of the request.
                viewModel.groupInfoRequest.setDescription(s.toString());
            }
        });
    }

    /**
     * Each click handler below returns early when isDoubleClick() reports true.
     */
    private void onHideKeyboardClick(View view) {
        if (isDoubleClick()) {
            return;
        }
        hideKeyboard();
    }

    private void onBackClick(View view) {
        if (isDoubleClick()) {
            return;
        }
        finish();
    }

    /**
     * Confirm only checks the input and asks for confirmation; the network call happens later, in
     * onConfirmChallengeAction. In create mode both checks always run and set their own flags, so
     * a missing name and a missing image are reported together, and the dialog appears only when
     * neither check fails.
     */
    private void onConfirmClick(View view) {
        if (isDoubleClick()) {
            return;
        }
        if (viewModel.groupType.getValue() == GroupChallengeType.CREATE_GROUP) {
            GroupInfoRequest groupInfoRequest = viewModel.groupInfoRequest;
            boolean hasError;
            // isEmpty is checked first so that trim() is never called on a null name.
            if (TextUtils.isEmpty(groupInfoRequest.getName()) || TextUtils.isEmpty(groupInfoRequest.getName().trim())) {
                viewModel.groupListState.setValue(true);
                hasError = true;
            } else {
                viewModel.groupListState.setValue(false);
                hasError = false;
            }
            // An empty groupItems list means no avatar has been picked; this check is what
            // guarantees groupItems.get(0) in onConfirmChallengeAction.
            if (viewModel.groupItems.isEmpty()) {
                viewModel.groupDetailState.setValue(true);
                hasError = true;
            } else {
                viewModel.groupDetailState.setValue(false);
            }
            if (!hasError) {
                viewModel.stateEvent.setValue(new GroupChallengeState.ShowDialogCreateJoinGroup(groupInfoRequest.getName(), GroupChallengeType.CREATE_GROUP));
            }
        }
        if (viewModel.groupType.getValue() == GroupChallengeType.CHOOSE_GROUP) {
            JoinGroupRequest joinGroupRequest = viewModel.joinGroupRequest;
            // A teamId above zero means a row was tapped in initRecyclerView's callback.
            if (joinGroupRequest.getTeamId() > 0) {
                viewModel.stateEvent.setValue(new GroupChallengeState.ShowDialogCreateJoinGroup(joinGroupRequest.getGroupName(), GroupChallengeType.CHOOSE_GROUP));
                return;
            }
            // no group has been chosen yet
            viewModel.loadingState.setValue(true);
        }
    }

    /**
     * Returns RESULT_CANCELED with an empty intent; the toolbar back button instead finishes
     * without setting any result.
     */
    private void onCloseClick(View view) {
        if (isDoubleClick()) {
            return;
        }
        Intent intent = new Intent();
        setResult(RESULT_CANCELED, intent);
        finish();
    }

    /**
     * The mode comes from the checked button's position among the RadioGroup's children: index 0
     * gives CREATE_GROUP and any other index gives CHOOSE_GROUP, so this depends on the child
     * order in the layout.
     */
    private void onGroupTypeChecked(RadioGroup view, int id) {
        View radioButton = view.findViewById(id);
        int type = view.indexOfChild(radioButton);
        if (type == 0) {
            viewModel.groupType.setValue(GroupChallengeType.CREATE_GROUP);
            return;
        }
        viewModel.groupType.setValue(GroupChallengeType.CHOOSE_GROUP);
    }

    /**
     * Empties the shared list and republishes it, so onImagesChanged enables upload again;
     * clearing isAgreed keeps the preview hidden when the user switches back to create mode.
     */
    private void onClearImageClick(View view) {
        if (isDoubleClick()) {
            return;
        }
        ArrayList<Bitmap> bitmaps = viewModel.groupItems;
        bitmaps.clear();
        viewModel.errorState.setValue(bitmaps);
        viewModel.isAgreed = false;
        binding.ivGroupAvatar.setVisibility(View.GONE);
        binding.btnRemoveAvatar.setVisibility(View.GONE);
    }

    private void onUploadClick(View view) {
        showUploadDialog();
    }

    /**
     * Registers this activity as pickListener, so the dialog's choices arrive in onPickCamera or
     * onPickGallery.
     */
    private void showUploadDialog() {
        ImagePickerDialog dialog = new ImagePickerDialog(this);
        dialog.pickListener = this;
        dialog.show();
    }

    /**
     * The crop flag is not used. With permission already granted the camera opens at once; if a
     * rationale is due, an alert's OK button requests the permission; otherwise the permission is
     * requested directly, and the flow continues in onRequestPermissionsResult.
     */
    @Override
    public void onPickCamera(boolean crop) {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            openCamera();
        } else {
            if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.CAMERA)) {
                new AlertDialog.Builder(this)
                        .setTitle(getString(R.string.app_name))
                        .setMessage(getString(R.string.request_camera))
                        .setPositiveButton(android.R.string.yes, this::onCameraPermissionDialogOk)
                        .setNegativeButton(android.R.string.no, null)
                        .setIcon(android.R.drawable.ic_dialog_alert)
                        .show();
            } else {
                requestPermissions(new String[]{Manifest.permission.CAMERA}, RES_CAMERA);
            }
        }
    }

    @Override
    public void onPickGallery(boolean crop) {
        Intent intent = new Intent();
        intent.setType("image/*");
        intent.setAction(Intent.ACTION_OPEN_DOCUMENT);
        try {
            startActivityForResult(Intent.createChooser(intent, getString(R.string.select_camera_app)), PICK_FROM_GALLERY);
        } catch (ActivityNotFoundException e) {
        }
    }

    private void onCameraPermissionDialogOk(DialogInterface dialog, int whichButton) {
        requestPermissions(new String[]{Manifest.permission.CAMERA}, RES_CAMERA);
    }

    /**
     * Only RESULT_OK is handled. Read and write permission on the image URI is granted to each
     * activity that matches, and then the image goes through handleImagePicked, using the returned
     * data URI for the gallery and photoURICamera for the camera.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable @org.jetbrains.annotations.Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == PICK_FROM_GALLERY) {
                Uri uri = data.getData();
                List<ResolveInfo> resInfoList = getPackageManager().queryIntentActivities(data, PackageManager.MATCH_DEFAULT_ONLY);
                for (ResolveInfo resolveInfo : resInfoList)
                    grantUriPermission(resolveInfo.activityInfo.packageName, uri, Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                handleImagePicked(data, uri, true);
            } else if (requestCode == PICK_FROM_CAMERA) {
                Intent captureIntent = new Intent();
                captureIntent.setDataAndType(photoURICamera, "image/*");
                List<ResolveInfo> resInfoList = getPackageManager().queryIntentActivities(captureIntent, PackageManager.MATCH_DEFAULT_ONLY);
                for (ResolveInfo resolveInfo : resInfoList)
                    grantUriPermission(resolveInfo.activityInfo.packageName, photoURICamera, Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                handleImagePicked(data, photoURICamera, false);
            }
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }

    /**
     * The camera opens only when the code is RES_CAMERA and the first result is granted; a denial
     * or an empty result array does nothing.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == RES_CAMERA && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED)
            openCamera();
    }

    /**
     * Runs only when some app resolves ACTION_IMAGE_CAPTURE. The file is exposed through
     * FileProvider with the package name plus ".provider" as authority; getUriForFile throws
     * IllegalArgumentException if no provider with that authority covers the file.
     */
    public void openCamera() {
        Intent captureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

        if (captureIntent.resolveActivity(getPackageManager()) != null) {
            try {
                photoFile = createImageFile();

            } catch (IOException ex) {
            }
            // Continue only if the File was successfully created
            if (photoFile != null) {
                photoURICamera = FileProvider.getUriForFile(this, getPackageName() + ".provider", photoFile);
                captureIntent.addFlags(Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION);
                captureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURICamera);
                startActivityForResult(captureIntent, PICK_FROM_CAMERA);
            }
        }
    }

    /**
     * File.createTempFile adds a unique part between the "capture" prefix and ".png", so each shot
     * gets a new file; if getExternalFilesDir returns null, the default temp directory is used,
     * and an IOException goes back to openCamera.
     */
    private File createImageFile() throws IOException {
        // Create an image file name
        String imageFileName = "capture";
        File storageDir = getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        File image = File.createTempFile(
                imageFileName,  /* prefix */
                ".png",         /* suffix */
                storageDir      /* directory */
        );
        return image;
    }

    /**
     * The dialog cannot be cancelled, so it closes only through its buttons; its accept button
     * runs onConfirmChallengeAction.
     */
    private void showChallengeActionDialog(int tittle, String content) {
        ChallengeConfirmGroupDialog dialog = new ChallengeConfirmGroupDialog(this);
        ChallengeConfirmGroupDialogBinding dialogBinding = dialog.binding;
        if (dialogBinding != null) {
            dialogBinding.tvTitle.setText(tittle);
            dialog.binding.tvContent.setText(content);
        }
        dialog.setCancelable(false);
        dialog.binding.btnConfirm.setText(R.string.accept_group_challenge_event);
        dialog.confirmListener = this::onConfirmChallengeAction;
        dialog.show();
    }

    /**
     * The mode is read again when the dialog is accepted. Each call runs on the io scheduler,
     * delivers on the main thread, shows loading on subscribe and hides it when the call finishes
     * either way, and is added to the view model's CompositeDisposable.
     */
    private void onConfirmChallengeAction() {
        CompositeDisposable compositeDisposable = viewModel.disposables;
        ChooseGroupChallengeInteractor interactor = viewModel.interactor;
        if (viewModel.groupType.getValue() == GroupChallengeType.CREATE_GROUP) {
            GroupInfoRequest groupInfoRequest = viewModel.groupInfoRequest;
            groupInfoRequest.setChallengeId(DetailChallengeObject.getInstance().getChallenge().getId());
            // Index 0 is safe here because onConfirmClick reaches the dialog only when groupItems
            // is not empty; the part is sent under the form name "image".
            MultipartBody.Part imagePart = UploadFileUtils.buildMultiPartFromBitmap(viewModel.groupItems.get(0), AeonApplication.getContext(), "image");
            MediaType formType = MultipartBody.FORM;
            RequestBody challengeIdBody = RequestBody.create(String.valueOf(groupInfoRequest.getChallengeId()), formType);
            // The name has passed onConfirmClick's blank check, so String.valueOf does not see
            // null here.
            RequestBody nameBody = RequestBody.create(String.valueOf(groupInfoRequest.getName()), formType);
            // the description part is only sent when one was entered
            RequestBody descriptionBody = !TextUtils.isEmpty(groupInfoRequest.getDescription())
                    ? RequestBody.create(String.valueOf(groupInfoRequest.getDescription()), formType) : null;
            compositeDisposable.add(interactor.apiManager.apiService
                    .postCreateChallengeTeam(challengeIdBody, nameBody, descriptionBody, imagePart)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnSubscribe(disposable -> viewModel.showLoading())
                    .doFinally(viewModel::hideLoading)
                    .subscribe(viewModel::onCreateGroupSuccess, viewModel::handleError));
        }
        // challengeId is set just before sending; teamId and groupName come from the row tap
        // stored by initRecyclerView's callback.
        if (viewModel.groupType.getValue() == GroupChallengeType.CHOOSE_GROUP) {
            JoinGroupRequest joinGroupRequest = viewModel.joinGroupRequest;
            joinGroupRequest.setChallengeId(DetailChallengeObject.getInstance().getChallenge().getId());
            compositeDisposable.add(interactor.apiManager.apiService
                    .postJoinChallengeTeam(joinGroupRequest)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnSubscribe(disposable -> viewModel.showLoading())
                    .doFinally(viewModel::hideLoading)
                    .subscribe(viewModel::onJoinGroupSuccess, viewModel::handleError));
        }
    }
}
