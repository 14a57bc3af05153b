package app.pay.ui

/**
 * A screen of the bank transfer activity that takes the activity's back presses while it is
 * resumed (it sets the activity's backPressHandler then and clears it before it leaves); its
 * presenter attaches to it.
 */
interface BackPressHandler : mvi.BaseCallback
