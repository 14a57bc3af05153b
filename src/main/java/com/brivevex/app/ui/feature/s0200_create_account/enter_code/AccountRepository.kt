package com.brivevex.app.ui.feature.s0200_create_account.enter_code

/** Account calls of the enter-code screen; the screen sends them through the loyalty API manager. */
class AccountRepository
