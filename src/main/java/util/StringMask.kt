package util

import utils.CardNumberUtils

/** The card number with its middle digits starred. */
fun String.mask(): String = CardNumberUtils.maskCardNumber(this)
