/*
 * Shows a full-screen, centered dialog that lists lucky-draw campaigns for the game the user
 * picked. onViewCreated reads the campaign list and the selected game from the activity-scoped
 * HomeViewModel, picks a language code from preferences, and hands all three to
 * ListCampaignAdapterFlat. Item clicks reported through the adapter's clickListener go to
 * onCampaignItemClick and then startCampaignGame, which opens GamesActivity for that campaign and
 * closes the dialog. The close button dismisses it directly.
 */
package com.brivevex.app.ui.feature.tabhome.s0201_home.view.games.view;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brivevex.app.R;
import com.brivevex.app.common.utils.SharedPreferencesUtil;
import com.brivevex.app.common.view.AnimUtils;
import com.brivevex.app.network.redeem.model.LuckyDrawCampaign;
import com.brivevex.app.ui.feature.tabhome.HomeViewModel;
import com.brivevex.app.ui.feature.tabhome.games.GamesActivity;
import com.brivevex.app.ui.feature.tabhome.s0201_home.view.games.model.OneGame;

import java.util.ArrayList;
import java.util.Locale;

public class DialogListCampLuckyFragment extends DialogFragment {

    /**
     * Static entry point used by the item click lambda; it forwards to the private
     * startCampaignGame.
     */
    public static void onCampaignItemClick(DialogListCampLuckyFragment fragment, ArrayList mListCampaign, OneGame gameData, int position) {
        fragment.startCampaignGame(mListCampaign, gameData, position);
    }

    public static void onCloseClick(DialogListCampLuckyFragment fragment, View v) {
        fragment.dismissDialog(v);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NORMAL, R.style.FullScreenDialogStyle);
    }

    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        Window dialogWindow = dialog.getWindow();
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        lp.gravity = Gravity.CENTER;
        // Applies fresh layout params with centered gravity so the window sits in the middle of
        // the screen.
        dialogWindow.setAttributes(lp);
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Window window = getDialog().getWindow();
        // A color of 0 is fully transparent, so only the inflated layout's own background shows
        // around the list.
        window.setBackgroundDrawable(new ColorDrawable(0));
        return inflater.inflate(R.layout.fragment_list_campaign_lucky, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        RecyclerView rvListCampaign = view.findViewById(R.id.rvListCampaign);
        View btnClose = view.findViewById(R.id.btnClose);

        // Scoped to the activity, so this is the same ViewModel instance the activity and its
        // other fragments use; the values are read once here and later changes are not picked up.
        HomeViewModel homeViewModel = new ViewModelProvider(requireActivity()).get(HomeViewModel.class);

        ArrayList<LuckyDrawCampaign> mListCampaign = homeViewModel.campaignsLiveData.getValue();
        OneGame gameData = homeViewModel.selectedGame;
        String lang;
        // Language preference order: lang_code if stored, else language_key, else the device's
        // default language.
        if (SharedPreferencesUtil.getInstance().sharedPreferences.getString("lang_code", null) != null) {
            lang = SharedPreferencesUtil.getInstance().sharedPreferences.getString("lang_code", null);
        } else {
            lang = SharedPreferencesUtil.getInstance().sharedPreferences.getString("language_key", Locale.getDefault().getLanguage());
        }
        ListCampaignAdapterFlat listCampaignAdapterFlat = new ListCampaignAdapterFlat(mListCampaign, gameData, lang, getActivity());
        rvListCampaign.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvListCampaign.setHasFixedSize(true);
        rvListCampaign.setAdapter(listCampaignAdapterFlat);

        // Runs the layout animation
        AnimUtils.runLayoutAnimation(rvListCampaign, R.anim.layout_animation_from_bottom);

        // The list and game captured here are the same ones given to the adapter, so a position
        // reported by the adapter indexes mListCampaign.
        listCampaignAdapterFlat.clickListener = position -> onCampaignItemClick(this, mListCampaign, gameData, position);
        btnClose.setOnClickListener(v -> dismissDialog(v));
    }

    private void startCampaignGame(ArrayList<LuckyDrawCampaign> mListCampaign, OneGame gameData, int position) {
        LuckyDrawCampaign oneCampaign = mListCampaign.get(position);
        String startUrl = oneCampaign.getGameUrl();
        // Only an isLandingPage value of exactly 1 selects the first landing name; null, 0 or any
        // other value selects the second.
        String landingPageName = oneCampaign.isLandingPage() != null && oneCampaign.isLandingPage() == 1 ? "binhduong_blackfriday" : "hadong_rotategame";
        // A campaign with a null or empty game URL falls back to the selected game's source URL.
        if (startUrl == null || startUrl.isEmpty()) {
            startUrl = gameData.getSourceUrl();
        }
        // The campaign id comes from the first translation, so the campaign needs at least one
        // translation at this point.
        GamesActivity.startGameActivity(requireActivity(), startUrl, gameData.getType(), gameData.getPackage_name(), landingPageName, String.valueOf(mListCampaign.get(position).getTranslations().get(0).getCampaignId()));
        // Dismisses after launching, so returning from the game does not show this list again.
        dismiss();
    }

    private void dismissDialog(View v) {
        dismiss();
    }
}
