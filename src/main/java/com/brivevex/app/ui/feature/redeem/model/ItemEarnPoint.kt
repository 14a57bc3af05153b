package com.brivevex.app.ui.feature.redeem.model

import androidx.annotation.DrawableRes

/**
 * One entry of the membership menu: an icon and its label.
 */
data class ItemEarnPoint(@DrawableRes val image: Int, val content: String)
