/*
 * Shows one fan-club store review and lets the viewer like it or, if they wrote it, delete, hide
 * or edit it. onCreate fills the DetailReviewViewmodel with the review id, login state, language
 * code and cached store and category lists, then asks it to load the review; initView subscribes
 * to its review and actionEvents LiveData. Each review emission redraws the whole screen and sends
 * a view analytics event. Action events from the network calls started by the click handlers
 * update only the like, hidden and delete state. Editing and writing reviews happen in
 * AddFanClubActivity, whose results come back through onActivityResult.
 */
package com.brivevex.app.ui.feature.lifeStype.fanclub.detail;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.brivevex.app.R;
import com.brivevex.app.common.utils.FenvalorManager;
import com.brivevex.app.common.utils.SharedPreferencesUtil;
import com.brivevex.app.databinding.ActivityDetailReviewBinding;
import com.brivevex.app.network.lifeStyle.LifeStyleApiManager;
import com.brivevex.app.network.lifeStyle.model.request.FavoriteReviewRequest;
import com.brivevex.app.network.lifeStyle.model.request.ReviewHiddenRequest;
import com.brivevex.app.network.lifeStyle.model.response.ReviewResponse;
import com.brivevex.app.ui.feature.tabstores.liststores.objects.CatObj;
import com.brivevex.app.ui.feature.tabstores.liststores.objects.StoreObj;
import com.brivevex.app.ui.AeonApplication;
import com.brivevex.app.ui.base.mvvm.BaseMVVMActivity;
import com.brivevex.app.ui.feature.lifeStype.custom.SaveSuccessDialog;
import com.brivevex.app.ui.feature.lifeStype.fanclub.adapter.ImageReviewAdapter;
import com.brivevex.app.ui.feature.lifeStype.fanclub.add.AddFanClubActivity;
import com.brivevex.app.ui.feature.lifeStype.fanclub.customview.DeleteReviewDialog;
import com.brivevex.app.ui.feature.lifeStype.fanclub.customview.ImageReviewDialog;
import com.brivevex.app.ui.feature.lifeStype.fanclub.detail.DetailReviewViewmodel.ActionDetailReview;
import com.brivevex.app.ui.feature.s0200_create_account.DialogMemberShip;
import com.fenvalor.FenvalorSdk;
import com.fenvalor.FenvalorTrackEvent;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.FitCenter;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import io.reactivex.disposables.Disposable;

import java.lang.reflect.Type;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class DetailReviewActivity extends BaseMVVMActivity<ActivityDetailReviewBinding, DetailReviewViewmodel> {

    /**
     * Request codes that let onActivityResult tell an edit result (reload the review) from an add
     * result (show the success dialog).
     */
    private static final int REQUEST_EDIT_REVIEW = 999;
    private static final int REQUEST_ADD_REVIEW = 888;
    /**
     * Review id read from the "id" intent extra in onCreate; it stays 0 when the extra is absent,
     * and it is reused for editing and reloading.
     */
    int mReviewID;
    /**
     * Logged-in user id from the "user_id" preference (0 if absent); handlerReviewResponse
     * compares it with the review's customer id to choose the owner layout.
     */
    int idUser;
    ImageReviewAdapter imageReviewAdapter;
    ImageReviewDialog dialogFullScreen;

    @Override
    public int getContentView() {
        return R.layout.activity_detail_review;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // Both observers are registered here, so every later review reload and action result
        // reaches the screen through these two callbacks.
        getReview();
        getData();
        SharedPreferencesUtil sharedPreferencesUtil = SharedPreferencesUtil.getInstance();
        idUser = sharedPreferencesUtil.sharedPreferences.getInt("user_id", 0);
    }

    private void getData() {
        viewModel.actionEvents.observe(this, this::applyReviewAction);
    }

    private void getReview() {
        viewModel.review.observe(this, this::handlerReviewResponse);
    }

    /**
     * Rebuilds the whole screen from one review, so it can run again after a reload without
     * leftover state from the previous response.
     */
    private void handlerReviewResponse(ReviewResponse reviewResponse) {
        // Only the exact code "en" picks the English store data; any other language code falls
        // back to the Vietnamese fields.
        if (viewModel.fanClubCode.equals("en")) {
            binding.tvStoreName.setText("" + reviewResponse.getStore().getEn().getTitle());
            Glide.with(binding.imgStore)
                    .load(reviewResponse.getStore().getEn().getThumb())
                    .transform(new FitCenter(), new RoundedCorners(8))
                    .into(binding.imgStore);

            binding.tvCategory.setText("" + reviewResponse.getStore().getEn().getCategory());

        } else {
            binding.tvStoreName.setText("" + reviewResponse.getStore().getVi().getTitle());
            Glide.with(binding.imgStore)
                    .load(reviewResponse.getStore().getVi().getThumb())
                    .transform(new FitCenter(), new RoundedCorners(8))
                    .into(binding.imgStore);

            binding.tvCategory.setText("" + reviewResponse.getStore().getVi().getCategory());

        }

        // A null avatar loads the guest drawable directly; a non-null one shows the same drawable
        // only while the image loads.
        if (reviewResponse.getAvatar() != null) {
            Glide.with(binding.imgAvatar).load(reviewResponse.getAvatar()).placeholder(R.drawable.avatar_guest).into(binding.imgAvatar);
        } else {
            Glide.with(binding.imgAvatar).load(R.drawable.avatar_guest).into(binding.imgAvatar);
        }


        binding.tvFullName.setText(reviewResponse.getFull_name());
        binding.tvCreatedDate.setText(ConvertDateToString(reviewResponse.getCreated_at()));


        int rating = reviewResponse.getRating();
        // Colours and enlarges only the score digits: for a rating of 4 the text is "4/5" and both
        // spans cover index 0 to 1, so only "4" is red and 1.2 times larger.
        SpannableString textSpan = new SpannableString(rating + "/5");
        textSpan.setSpan(new ForegroundColorSpan(Color.RED), 0, String.valueOf(rating).length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        textSpan.setSpan(new RelativeSizeSpan(1.2f), 0, String.valueOf(rating).length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        binding.tvRating.setText(textSpan);
        binding.layoutRating.setVisibility(View.VISIBLE);

        binding.tvContent.setText(reviewResponse.getContent());
        // The count is stored as plain digits so applyReviewAction can parse it back and add or
        // subtract one after a like toggle.
        binding.tvFavorites.setText("" + reviewResponse.getFavorites());

        // Reviews with status 0 or 2 cannot be liked, so the like icon and the count are hidden;
        // any other status shows them, filled or empty according to is_favorited.
        if (reviewResponse.getStatus() == 2 || reviewResponse.getStatus() == 0) {
            binding.imgLike.setVisibility(View.GONE);
            binding.tvFavorites.setVisibility(View.GONE);
        } else {
            binding.imgLike.setVisibility(View.VISIBLE);
            if (reviewResponse.getIs_favorited() == 1) {
                Glide.with(binding.imgLike).load(R.drawable.like).into(binding.imgLike);
            } else {
                Glide.with(binding.imgLike).load(R.drawable.not_like).into(binding.imgLike);
            }
            binding.tvFavorites.setVisibility(View.VISIBLE);
        }

        // Images are shown only when attachments exist; a null or empty list hides the strip
        // instead of creating an empty adapter.
        if (reviewResponse.getAttachments() != null && reviewResponse.getAttachments().size() > 0) {
            imageReviewAdapter = new ImageReviewAdapter((ArrayList) reviewResponse.getAttachments());
            // A tap on a thumbnail passes its position to the full-screen viewer.
            imageReviewAdapter.callback = this::showDialogImageFullScreen;
            binding.rvImages.setHasFixedSize(true);
            binding.rvImages.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
            binding.rvImages.setAdapter(imageReviewAdapter);
            binding.rvImages.setVisibility(View.VISIBLE);
        } else {
            binding.rvImages.setVisibility(View.GONE);
        }


        // The owner gets status, refusal reason and owner actions instead of the write-review
        // button; other viewers get the button and none of the owner views.
        if (idUser == reviewResponse.getCustomer_id()) {
            binding.btnWriteReview.setVisibility(View.GONE);
            //Visible hidden review;
            if (reviewResponse.getHidden() == 1) {
                binding.btnHidden.setText(getString(R.string.removeHiddenReview));
                binding.layoutHidden.setVisibility(View.VISIBLE);
            } else {
                binding.btnHidden.setText(getString(R.string.hidden_review));
                binding.layoutHidden.setVisibility(View.GONE);
            }
            if (reviewResponse.getComment() != null) {
                String tittleReason = getString(R.string.reasonRefuse);
                // The reason title and the reviewer comment are joined with a newline, and only
                // the title's characters are made bold.
                String reasonResion = tittleReason + "\n" + reviewResponse.getComment();
                SpannableString commentHtml = new SpannableString(reasonResion);
                commentHtml.setSpan(new StyleSpan(Typeface.BOLD), 0, tittleReason.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                binding.tvReasonRefuse.setText(commentHtml);
                binding.tvReasonRefuse.setVisibility(View.VISIBLE);
            } else {
                binding.tvReasonRefuse.setVisibility(View.GONE);
            }

            // Status controls which owner buttons appear: a waiting review (0) can be deleted or
            // edited, an accepted one (1) can only be hidden or shown, and a refused one (2) has
            // no action buttons. Other status values leave the buttons as they were.
            switch (reviewResponse.getStatus()) {
                case 0: // wait to show
                    binding.tvStatus.setText(getString(R.string.wait));
                    binding.tvStatus.setTextColor(ContextCompat.getColor(this, R.color.colorWaitAccept));
                    binding.tvStatus.setBackgroundResource(R.drawable.bg_wait);
                    binding.btnDelete.setVisibility(View.VISIBLE);
                    binding.btnEdit.setVisibility(View.VISIBLE);
                    binding.btnHidden.setVisibility(View.GONE);
                    break;
                case 1:
                    binding.tvStatus.setText(getString(R.string.accept));
                    binding.tvStatus.setTextColor(Color.WHITE);
                    binding.tvStatus.setBackgroundResource(R.drawable.bg_accept);
                    binding.btnDelete.setVisibility(View.GONE);
                    binding.btnEdit.setVisibility(View.GONE);
                    binding.btnHidden.setVisibility(View.VISIBLE);
                    break;
                case 2: // refuse to show
                    binding.tvStatus.setText(getString(R.string.no_accept));
                    binding.tvStatus.setTextColor(Color.WHITE);
                    binding.tvStatus.setBackgroundResource(R.drawable.bg_no_accept);
                    binding.btnDelete.setVisibility(View.GONE);
                    binding.btnEdit.setVisibility(View.GONE);
                    binding.btnHidden.setVisibility(View.GONE);
                    break;
            }
            binding.tvStatus.setVisibility(View.VISIBLE);
            binding.layoutOwnerActions.setVisibility(View.VISIBLE);
        } else {
            binding.btnWriteReview.setVisibility(View.VISIBLE);
            binding.tvStatus.setVisibility(View.GONE);
            binding.layoutOwnerActions.setVisibility(View.GONE);
            binding.tvReasonRefuse.setVisibility(View.GONE);
        }

        SimpleDateFormat dateFormat = FenvalorManager.dateFormat;
        FenvalorSdk fenvalorSdk = FenvalorSdk.getInstance();
        // A view analytics event is sent on every review emission, so it fires again after each
        // reload.
        Bundle common = FenvalorManager.getCommonProperties();
        Bundle mallObject = FenvalorManager.getMallObject();

        // The brand is always taken from the English store data, whatever language the screen
        // shows.
        common.putString("review_brand", reviewResponse.getStore().getEn().getTitle());
        common.putString("review_author", reviewResponse.getFull_name());
        // A missing creation date is sent as an empty string instead of being formatted.
        common.putString("review_date", reviewResponse.getCreated_at() != null ? FenvalorManager.dateFormat.format(reviewResponse.getCreated_at()) : "");
        common.putInt("review_score", reviewResponse.getRating());
        common.putString("review_content", reviewResponse.getContent());

        FenvalorTrackEvent trackEvent = new FenvalorTrackEvent("view_customer_review");
        trackEvent.setObjectProperties(mallObject);
        trackEvent.setEventProperties(common);
        trackEvent.setPropsId("YOUR_FENVALOR_PROPS_ID");
        fenvalorSdk.track(trackEvent);
    }

    /**
     * The three checks are independent, but an event is only one of these types, so at most one
     * branch runs for each emission.
     */
    private void applyReviewAction(ActionDetailReview actionDetailReview) {

        if (actionDetailReview instanceof ActionDetailReview.FavoriteReviewSuccess) {
            if (((ActionDetailReview.FavoriteReviewSuccess) actionDetailReview).favorited) {
                Glide.with(binding.imgLike).load(R.drawable.like).into(binding.imgLike);
                // The shown count is parsed, changed by one and written back instead of reloading
                // the review; with "12" on screen, a like shows "13" and an unlike shows "11".
                int numLike = Integer.parseInt(binding.tvFavorites.getText().toString());
                numLike = numLike + 1;
                binding.tvFavorites.setText("" + numLike);
                FenvalorManager.trackReviewSubmitted("like_customer_review", viewModel.review.getValue());
            } else {
                Glide.with(binding.imgLike).load(R.drawable.not_like).into(binding.imgLike);
                int numLike = Integer.parseInt(binding.tvFavorites.getText().toString());
                numLike = numLike - 1;
                binding.tvFavorites.setText("" + numLike);
                FenvalorManager.trackReviewSubmitted("dislike_customer_review", viewModel.review.getValue());
            }
        }

        // A successful delete shows a toast and closes the screen, because the review no longer
        // exists.
        if (actionDetailReview instanceof ActionDetailReview.deleteReviewSuccess) {
            Toast.makeText(this, getString(R.string.deleteReviewSucces), Toast.LENGTH_SHORT).show();
            finish();
        }

        if (actionDetailReview instanceof ActionDetailReview.hiddenReviewSuccess) {
            ActionDetailReview.hiddenReviewSuccess h = (ActionDetailReview.hiddenReviewSuccess) actionDetailReview;
            // A hidden value of 1 shows the hidden banner and the un-hide label; any other value
            // restores the hide label and removes the banner.
            if (h.hiddenValue == 1) {
                binding.btnHidden.setText(getString(R.string.removeHiddenReview));
                binding.layoutHidden.setVisibility(View.VISIBLE);
            } else {
                binding.btnHidden.setText(getString(R.string.hidden_review));
                binding.layoutHidden.setVisibility(View.GONE);
            }
        }


    }

    @Override
    public void setOnClick() {
        super.setOnClick();
        // Every handler below first checks isDoubleClick, so a quick second tap is ignored and
        // does not start a second request or screen.
        binding.header.setOnClickBackListener(this::closeScreen);
        binding.imgLike.setOnClickListener(this::toggleFavorite);
        binding.btnDelete.setOnClickListener(this::confirmDelete);
        binding.btnHidden.setOnClickListener(this::confirmHidden);
        binding.btnEdit.setOnClickListener(this::openEditReview);
        binding.btnWriteReview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (isDoubleClick())
                    return;

                Intent intent = new Intent(DetailReviewActivity.this, AddFanClubActivity.class);
                // The store id is passed so the new review is written for the same store;
                // REQUEST_ADD_REVIEW brings the result back to onActivityResult.
                intent.putExtra("ID_STORE", viewModel.storeId);
                startActivityForResult(intent, REQUEST_ADD_REVIEW);
            }
        });
    }

    private void closeScreen(View view) {
        if (isDoubleClick())
            return;
        finish();
    }

    private void confirmHidden(View view) {
        if (isDoubleClick())
            return;
        showAlertDialogSureHiddenReview();
    }

    private void confirmDelete(View view) {
        if (isDoubleClick())
            return;
        showAlertDialogSureDelete();
    }

    private void toggleFavorite(View view) {
        if (isDoubleClick())
            return;
        // Visitors without a stored access token (isLastPage, set in onCreate) see the membership
        // dialog and no request is sent.
        DetailReviewViewmodel detailViewModel = viewModel;
        // Guests without an access token are asked to become members first
        if (detailViewModel.isLastPage) {
            DialogMemberShip dialogMemberShip = new DialogMemberShip(this);
            dialogMemberShip.confirmListener = this;
            dialogMemberShip.show();
            return;
        }
        FavoriteReviewRequest request = new FavoriteReviewRequest(detailViewModel.reviewId);
        // Sends the like toggle with the review id. The first consumer given to subscribe gets the
        // success result and the second gets the error; the disposable is kept in the view model's
        // disposables collection.
        Disposable disposable = detailViewModel.apiManager.postFavoriteReviewFanClub(request)
                .doOnSubscribe(new DetailReviewConsumer(detailViewModel, 3))
                .doFinally(new DetailReviewLoadingFinisher(detailViewModel, 1))
                .subscribe(new DetailReviewConsumer(detailViewModel, 2), new DetailReviewConsumer(detailViewModel, 7));
        detailViewModel.disposables.add(disposable);
    }

    private void openEditReview(View view) {
        if (isDoubleClick())
            return;
        Intent intentEdit = new Intent(DetailReviewActivity.this, AddFanClubActivity.class);
        // The review id makes AddFanClubActivity edit this review; a RESULT_OK reply reloads it in
        // onActivityResult.
        intentEdit.putExtra("ID_REVIEW", mReviewID);
        startActivityForResult(intentEdit, REQUEST_EDIT_REVIEW);
    }

    public void showAlertDialogSureDelete() {
        // The request is sent only after the user confirms in the dialog, and the same
        // isDoubleClick guard stops a repeated confirm.
        DeleteReviewDialog deleteReviewDialog = new DeleteReviewDialog(this);
        deleteReviewDialog.setTitleAndMessage(R.string.tittle_delete_review_dialog, R.string.sure_delete_review);
        deleteReviewDialog.listener = new DeleteReviewDialog.ActionDialog() {
            @Override
            public void onConfirm() {
                if (isDoubleClick())
                    return;
                DetailReviewViewmodel detailViewModel = viewModel;
                // Deletes by the review id stored in the view model; the outcome reaches
                // applyReviewAction through actionEvents.
                Disposable disposable = detailViewModel.apiManager.deleteReviewFanClub(detailViewModel.reviewId)
                        .doOnSubscribe(new DetailReviewConsumer(detailViewModel, 5))
                        .doFinally(new DetailReviewLoadingFinisher(detailViewModel, 0))
                        .subscribe(new DetailReviewConsumer(detailViewModel, 1), new DetailReviewConsumer(detailViewModel, 6));
                detailViewModel.disposables.add(disposable);
            }
        };
        deleteReviewDialog.show();
    }

    public void showAlertDialogSureHiddenReview() {
        DeleteReviewDialog deleteReviewDialog = new DeleteReviewDialog(this);
        // The dialog text depends on the current hidden flag: 1 asks to show the review again, any
        // other value asks to hide it.
        if (viewModel.hiddenFlag == 1) {
            deleteReviewDialog.setTitleAndMessage(R.string.tittle_unhidden_review_dialog, R.string.content_dialog_unhidden_review);
        } else {
            deleteReviewDialog.setTitleAndMessage(R.string.tittle_hidden_review_dialog, R.string.content_dialog_hidden_review);
        }

        deleteReviewDialog.listener = new DeleteReviewDialog.ActionDialog() {
            @Override
            public void onConfirm() {
                if (isDoubleClick())
                    return;
                DetailReviewViewmodel detailViewModel = viewModel;
                // Toggle the hidden state of the review
                ReviewHiddenRequest request = new ReviewHiddenRequest(detailViewModel.hiddenFlag == 1 ? 0 : 1);
                Disposable disposable = detailViewModel.apiManager.editReviewFanClub(detailViewModel.reviewId, request)
                        .doOnSubscribe(new DetailReviewConsumer(detailViewModel, 11))
                        .doFinally(new DetailReviewLoadingFinisher(detailViewModel, 3))
                        .subscribe(new DetailReviewConsumer(detailViewModel, 0), new DetailReviewConsumer(detailViewModel, 4));
                detailViewModel.disposables.add(disposable);
            }
        };
        deleteReviewDialog.show();
    }

    /**
     * Formats with the pattern dd/MM/yyyy, so day and month always have two digits; a null date
     * gives an empty string instead of an exception.
     */
    public String ConvertDateToString(Date d) {
        DateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy");
        if (d != null) {
            return dateFormat.format(d);
        }
        return "";
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful edit reloads the review, which redraws the screen through the review
        // observer.
        if (requestCode == REQUEST_EDIT_REVIEW && resultCode == RESULT_OK) {
            viewModel.loadDetailReview(mReviewID);
        }
        // After a new review, the store name returned in the result intent is put into the success
        // message.
        if (requestCode == REQUEST_ADD_REVIEW && resultCode == RESULT_OK && data != null) {
            String storeName = data.getStringExtra("PARAM_NAME_STORE_REVIEW_DIALOG");
            showDialogReviewSuccess(storeName);
        }
    }

    public void showDialogReviewSuccess(String storeName) {
        SaveSuccessDialog saveSuccessDialog = new SaveSuccessDialog(this);
        // The store name sits between the two message fragments; a missing extra appears as the
        // text "null".
        String content = getString(R.string.content_start_review_success_dialog) + " " + storeName + " " + getString(R.string.content_end_review_success_dialog);
        saveSuccessDialog.setContent(R.string.title_review_success_dialog, R.drawable.image_review, content);
        // The dialog cannot be dismissed with back or an outside tap, only with its button.
        saveSuccessDialog.setCancelable(false);
        saveSuccessDialog.setButtonText(R.string.txt_dialog_ok);
        saveSuccessDialog.show();
    }

    private void showDialogImageFullScreen(int position) {
        if (dialogFullScreen != null) {
            dialogFullScreen = null;
        }
        // A new dialog is built for every tap from the attachments of the current review, opening
        // at the tapped position.
        dialogFullScreen = new ImageReviewDialog((ArrayList) viewModel.review.getValue().getAttachments(), position);
        dialogFullScreen.show(getSupportFragmentManager(), dialogFullScreen.getTag());
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        if (intent != null) {
            mReviewID = intent.getIntExtra("id", 0);
        }
        // The view model keeps its own copy of the id, which the delete, hide and like requests
        // use.
        viewModel.reviewId = mReviewID;
        // isLastPage is true whenever no access token is stored, which toggleFavorite treats as a
        // guest.
        viewModel.isLastPage = SharedPreferencesUtil.getInstance().sharedPreferences.getString("access_token", null) == null;

        // Language choice order: the "lang_code" preference, then the "language_key" preference,
        // then the device language; with neither key stored on a device set to "vi", fanClubCode
        // becomes "vi".
        if (SharedPreferencesUtil.getInstance().sharedPreferences.getString("lang_code", null) != null) {
            viewModel.fanClubCode = SharedPreferencesUtil.getInstance().sharedPreferences.getString("lang_code", null);
        } else {
            Locale current = Locale.getDefault();
            String langDevice = current.getLanguage();
            viewModel.fanClubCode = SharedPreferencesUtil.getInstance().sharedPreferences.getString("language_key", langDevice);
        }

        Gson gson1 = new Gson();
        String lisCategoryJson = SharedPreferencesUtil.getInstance().sharedPreferences.getString("store_list", "");
        Type type = new TypeToken<List<StoreObj>>() {
        }.getType();
        // Non-empty JSON is appended to the view model's existing list, so that list must already
        // exist; an empty string replaces it with a new empty list.
        if (!lisCategoryJson.equals("")) {
            viewModel.stores.addAll(gson1.fromJson(lisCategoryJson, type));
        } else {
            viewModel.stores = new ArrayList<>();
        }

        String storeTypeJson = SharedPreferencesUtil.getInstance().sharedPreferences.getString("category_list", "");
        Type type2 = new TypeToken<List<CatObj>>() {
        }.getType();
        // The category list follows the same rule: parsed and appended when stored, otherwise
        // replaced with an empty list.
        if (!storeTypeJson.equals("")) {
            viewModel.categories.addAll(gson1.fromJson(storeTypeJson, type2));
        } else {
            viewModel.categories = new ArrayList<>();
        }

        // The API manager must be set before loadDetailReview runs, and the click handlers use the
        // same instance for their requests.
        viewModel.apiManager = LifeStyleApiManager.getInstance(AeonApplication.getContext());
        viewModel.loadDetailReview(viewModel.reviewId);
    }

    @Override
    public Class<DetailReviewViewmodel> modelClass() {
        return DetailReviewViewmodel.class;
    }
}
