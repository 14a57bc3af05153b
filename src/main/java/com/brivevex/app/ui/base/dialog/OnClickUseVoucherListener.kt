package com.brivevex.app.ui.base.dialog

/*
Click use voucher*/
interface OnClickUseVoucherListener {
    fun onClick()
}
