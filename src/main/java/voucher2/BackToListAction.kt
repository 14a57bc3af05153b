package voucher2

/**
 * Leaves a voucher's detail for the list; the list keeps its vouchers and loses the detail's
 * banners and choice.
 */
object BackToListAction : VoucherAction()
