/*
 * Shows the cached game list and launches a game when one is tapped. iniView parses the JSON
 * stored under hplc_list_game into OneGame items and binds them to ListGameAdapterFlat. It then
 * installs a GameItemClickListener holding this fragment, the login state and the list. Clicks
 * come back through the static handleItemClick to processItemClick, which either starts
 * GamesActivity or shows a DialogMemberShip.
 */
package com.brivevex.app.ui.feature.tabhome.s0201_home.view.games.view;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brivevex.app.R;
import com.brivevex.app.common.utils.SharedPreferencesUtil;
import com.brivevex.app.common.view.AnimUtils;
import com.brivevex.app.ui.base.BaseFragment;
import com.brivevex.app.ui.feature.s0200_create_account.DialogMemberShip;
import com.brivevex.app.ui.feature.tabhome.games.GamesActivity;
import com.brivevex.app.ui.feature.tabhome.s0201_home.view.games.model.OneGame;
import com.google.gson.Gson;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class GameFragment extends BaseFragment {

    RecyclerView mRvListGames;

    public static void handleItemClick(GameFragment fragment, boolean isLoggedIn, ArrayList listGames, int position) {
        fragment.processItemClick(isLoggedIn, listGames, position);
    }

    @Override
    public int getLayoutResID() {
        return R.layout.fragment_game;
    }

    @Override
    public void iniView(View v) {
        mRvListGames = (RecyclerView) v.findViewById(R.id.rvListGames);
        setTextHeader(getString(R.string.tab_game));

        String jsonListGames = SharedPreferencesUtil.getInstance().sharedPreferences.getString("hplc_list_game", null);
        ArrayList<OneGame> listGames = new ArrayList<>();
        Gson gson = new Gson();
        Type typeOfListGameType = new GameFragment$1().getType();
        // If the key is absent, Gson returns null and addAll throws, and malformed JSON also
        // throws; both are swallowed, so the screen shows an empty list instead of failing.
        try {
            List<OneGame> recievedListGames = gson.fromJson(jsonListGames, typeOfListGameType);
            listGames.addAll(recievedListGames);
        } catch (Exception e) {
        }

        ListGameAdapterFlat listGameAdapterFlat = new ListGameAdapterFlat(listGames, getActivity());
        mRvListGames.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRvListGames.setHasFixedSize(true);
        mRvListGames.setAdapter(listGameAdapterFlat);

        // Runs the layout animation
        AnimUtils.runLayoutAnimation(mRvListGames, R.anim.layout_animation_from_bottom);
        // Login state is read once here, from whether an access token is stored, so signing in
        // later does not change click behavior until iniView runs again.
        boolean isLoggedIn = SharedPreferencesUtil.getInstance().sharedPreferences.getString("access_token", null) != null;

        listGameAdapterFlat.clickListener = new GameItemClickListener(this, isLoggedIn, listGames);
    }

    private void processItemClick(boolean isLoggedIn, List<OneGame> listGames, int position) {
        if (isLoggedIn) {
            // position comes from the adapter, which was built on this same list, so it indexes
            // the tapped game.
            OneGame oneGame = listGames.get(position);
            GamesActivity.startGameActivity(requireActivity(), oneGame.getSourceUrl(), oneGame.getType(),
                    oneGame.getPackage_name(), oneGame.getSchema());
        } else {
            DialogMemberShip dialogMemberShip = new DialogMemberShip(getActivity());
            // This fragment is set as the dialog's confirm listener, so the dialog's confirmation
            // calls back into it.
            dialogMemberShip.confirmListener = this;
            dialogMemberShip.show();
        }
    }
}
