package voucher2

/**
 * What happens on the voucher screen: loads, picks, verifications and their failures.
 */
abstract class VoucherAction
