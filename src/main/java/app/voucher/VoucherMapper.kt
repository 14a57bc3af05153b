package app.voucher

/**
 * A loaded value that can tell whether it holds anything.
 */
interface VoucherMapper {
    val isEmpty: Boolean
}
