package com.brivevex.app.network.redeem.model

import ef.c_2

/**
 * The expiry day stays a raw String and is never parsed here.
 */
data class ExpireDay(@c_2("expire_day") val expireDay : String)
