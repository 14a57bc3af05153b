/*
 * Gson model holding the single "expire_day" value as a raw string.
 */
package com.brivevex.app.network.redeem.model

import com.google.gson.annotations.SerializedName

data class ExpireDay(@SerializedName("expire_day") val expireDay : String)
