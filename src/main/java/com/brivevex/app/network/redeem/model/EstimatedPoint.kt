package com.brivevex.app.network.redeem.model

import ef.c_2

/**
 * Both fields are non-null, and estimatedPoint holds whole points only.
 */
data class EstimatedPoint (
    @c_2("estimated_point")
    val estimatedPoint : Int,
    @c_2("register_mall")
    val registerMall : RegisterMall
)
