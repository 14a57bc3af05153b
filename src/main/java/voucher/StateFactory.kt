package voucher

import voucher2.VoucherReducer

/**
 * Creates the [VoucherReducer] that [DelegatingCoreComponent] holds lazily.
 */
internal class StateFactory : () -> VoucherReducer {
    /**
     * Each call builds a new reducer; the lazy delegate calls it only once.
     */
    override fun invoke(): VoucherReducer = VoucherReducer()

    companion object {
        val FACTORY = StateFactory()
    }
}
