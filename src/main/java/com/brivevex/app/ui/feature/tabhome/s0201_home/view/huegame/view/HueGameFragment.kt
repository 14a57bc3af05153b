/*
 * Shows a two-column grid of games that HueGamePresenter loads and returns through onSuccess or
 * onFailed. Games load once when the view is set up and again each time the fragment becomes
 * visible to the user; a progress dialog is shown for visibility loads and hidden in both
 * callbacks. Tapping a game first checks for a stored access token. With a token, a game whose
 * schema is tanphu_quizgame opens in GamesActivity and any other game goes to the host activity's
 * lucky-draw campaign lookup. Without a token, a membership dialog opens with this fragment as its
 * confirm listener.
 */
package com.brivevex.app.ui.feature.tabhome.s0201_home.view.huegame.view

import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.brivevex.app.R
import com.brivevex.app.common.utils.DialogUtils
import com.brivevex.app.common.utils.MallConfigs
import com.brivevex.app.common.utils.SharedPreferencesUtil
import com.brivevex.app.common.utils.StringUtils
import com.brivevex.app.network.model.ApiErrorObj
import com.brivevex.app.ui.base.BaseFragment
import com.brivevex.app.ui.feature.s0200_create_account.DialogMemberShip
import com.brivevex.app.ui.feature.tabhome.HomeActivity
import com.brivevex.app.ui.feature.tabhome.games.GamesActivity
import com.brivevex.app.ui.feature.tabhome.s0201_home.view.games.model.OneGame
import com.brivevex.app.ui.feature.tabhome.s0201_home.view.huegame.presenter.HueGamePresenter
import com.brivevex.app.ui.feature.tabhome.s0201_home.view.huegame.presenter.`IHueGamePresenter$View`

class HueGameFragment : BaseFragment(), `IHueGamePresenter$View`, DialogMemberShip.IMemberShipConfirm {

    private var bannerGame: ImageView? = null
    private var rvGame: RecyclerView? = null
    private var presenter: HueGamePresenter? = null

    /**
     * Built with the fragment, so it exists before the view; every tapped item goes to openGame.
     */
    private val gameAdapter = HueGamesAdapter { game -> openGame(game) }

    override fun getLayoutResID(): Int {
        return R.layout.fragment_hue_game
    }

    override fun iniView(view: View?) {
        super.iniView(view)

        rvGame = view?.findViewById(R.id.rvGame)

        // Only mall id 22 swaps the banner image; for other malls bannerGame stays null and
        // ivBanner keeps whatever the layout gives it.
        if (MallConfigs.getInstance().mallId == 22) {
            bannerGame = view?.findViewById(R.id.ivBanner)
            bannerGame?.setImageResource(R.drawable.banner_amdn_game)
        }

        // Must run after rvGame is looked up, because setupList dereferences it with !! and would
        // throw if the layout had no rvGame.
        setupList()

        presenter = HueGamePresenter(this)
        presenter?.loadGames()
    }

    private fun openGame(game: OneGame?) {
        if (game == null) {
            return
        }
        // Only whether an access_token is stored decides the path, not whether it is still valid.
        val token = SharedPreferencesUtil.getInstance().sharedPreferences.getString("access_token", null)
        if (token != null) {
            // The match ignores case, so "TANPHU_QUIZGAME" also opens GamesActivity.
            if (!StringUtils.isNullOrEmpty(game.schema) &&
                    "tanphu_quizgame".equals(game.schema, ignoreCase = true)) {
                GamesActivity.startGameActivity(activity, game.sourceUrl, game.type.toInt(), game.package_name, game.schema)
            } else {
                // Assumes the host is HomeActivity; the cast throws for any other host.
                val act = activity as HomeActivity
                act.getListLuckyDrawGameCampaign(game)
            }
        } else {
            val dialog = DialogMemberShip(activity)
            dialog.confirmListener = this
            dialog.show()
        }
    }

    private fun setupList() {
        rvGame!!.adapter = gameAdapter
        val mLayoutManager = GridLayoutManager(requireContext(), 2)
        rvGame!!.layoutManager = mLayoutManager
    }

    //for lazy load
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        // presenter is null until iniView runs, so visibility changes before the view exists
        // trigger no load and no progress dialog.
        if (isVisibleToUser && presenter != null) {
            DialogUtils.showProgress(requireActivity(), true)
            presenter?.loadGames()
        }
    }

    override fun onSuccess(data: List<OneGame>?) {
        activity?.let { DialogUtils.showProgress(it, false) }
        // A null result keeps the current list, while an empty list clears it.
        if (data == null) {
            return
        }
        gameAdapter.items.clear()
        gameAdapter.items.addAll(data)
        gameAdapter.notifyDataSetChanged()
    }

    override fun onFailed(o: Any?) {
        activity?.let { DialogUtils.showProgress(it, false) }
        // The progress dialog is hidden first, so failures that are not ApiErrorObj, or that
        // arrive after detach, end quietly with no message.
        if (!isAdded || !(o is ApiErrorObj)) {
            return
        }

        // Skips the message when another dialog is already up, so repeated failures do not stack
        // dialogs.
        if (!DialogUtils.isDialogShowing()) {
            // Status -2 gets the no-internet title; every other status gets the generic error
            // title, and both show the server message.
            if (o.status == -2) {  // no Internet
                DialogUtils.showDialogWithTitle(activity, getString(R.string.no_internet), o.message,
                        getString(R.string.dialog_ok)) { dialog, _ -> dialog.dismiss() }
            } else {
                DialogUtils.showDialogWithTitle(activity, getString(R.string.dialog_title_error), o.message,
                        getString(R.string.dialog_ok)) { dialog, _ -> dialog.dismiss() }
            }
        }
    }


    companion object
}
