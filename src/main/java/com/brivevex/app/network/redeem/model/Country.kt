/*
 * Plain country model with an id, a nullable name and a mutable code.
 */
package com.brivevex.app.network.redeem.model

data class Country (
    val id: Int,
    val name: String?,
    var code: String?)
