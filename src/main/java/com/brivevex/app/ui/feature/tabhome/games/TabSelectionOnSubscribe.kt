package com.brivevex.app.ui.feature.tabhome.games

import app.ui.text.TabEmitter
import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe
import vn.wellaren.paymentsdk.widget.PYTabs

/**
 * The tabs' selections as a stream: each subscriber becomes the tabs' listener and gets every tab
 * the user picks.
 */
class TabSelectionOnSubscribe(private val tabs: PYTabs, private val kind: Int) : ObservableOnSubscribe<Any> {
    override fun subscribe(emitter: ObservableEmitter<Any>) {
        tabs.setOnTabSelectedListener(TabEmitter(emitter))
    }
}
