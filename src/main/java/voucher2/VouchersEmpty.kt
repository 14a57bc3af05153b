package voucher2

/** The voucher list came back without a list: nothing to show, the state stays as it is. */
object VouchersEmpty : VoucherAction()
