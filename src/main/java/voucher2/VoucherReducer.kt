/*
 * Computes the next voucher state from an action by matching on both the action and the current
 * state. ListState and DetailState are the only states accepted, and any other VoucherState
 * reaching a handled action throws InvalidStateException. NavigateToDetailScreen and
 * BackToListAction switch between the two screens, carrying bank, finish info, vouchers and
 * verification across. Most other handled actions apply on only one screen and return the other
 * unchanged. Unmatched actions, such as FeeUpdatedAction and VoucherVerifyErrorAction, return the
 * current state as is.
 */
package voucher2

import app.dispatch.InvalidStateException
import mvi.Reducer

class VoucherReducer : Reducer<VoucherAction, VoucherState> {
    override fun reduce(action: VoucherAction, currentState: VoucherState): VoucherState {
        return when (action) {
            is LoadBanner -> {
                when (currentState) {
                    is DetailState -> {
                        // A null voucher code falls back to orEmpty's result, so every code-less
                        // voucher shares one key.
                        val voucherCode = action.voucherInfo.code.orEmpty()
                        // This is the same map object as the current state's banners, so the entry
                        // is written in place and the previous state sees it too. Copy then yields
                        // a new DetailState holding that same map.
                        val bitmaps = currentState.banners
                        bitmaps[voucherCode] = action.bitmap
                        currentState.copy(banners = bitmaps)
                    }
                    is ListState -> {
                        currentState
                    }
                    else -> {
                        throw InvalidStateException()
                    }
                }
            }
            is PersistAction -> {
                when (currentState) {
                    is DetailState -> {
                        currentState
                    }
                    is ListState -> {
                        // Only the list screen takes the persisted values; in DetailState this
                        // action has no effect.
                        currentState.copy(installmentBank = action.installmentBank,
                                finish = action.finish,
                                selectedVoucher = action.selectedVoucher)
                    }
                    else -> {
                        throw InvalidStateException()
                    }
                }
            }
            is BackToListAction -> {
                when(currentState) {
                    is ListState -> {
                        currentState
                    }
                    is DetailState -> {
                        // Returning to the list drops banners, detailVoucher and selectedVoucher.
                        // The new ListState falls back to its defaults, so selectedVoucher becomes
                        // null and banners becomes a fresh empty map.
                        ListState(currentState.installmentBank, currentState.finish, currentState.vouchers, selectedVoucherVerified = currentState.selectedVoucherVerified)
                    }
                    else -> {
                        throw InvalidStateException()
                    }
                }
            }
            is NavigateToDetailScreen -> {
                when(currentState) {
                    is ListState -> {
                        // Entering detail starts with a new empty banner map, so banners loaded on
                        // an earlier visit are not reused.
                        DetailState(currentState.installmentBank, currentState.finish,
                                currentState.vouchers, mutableMapOf(), currentState.selectedVoucherVerified,
                                currentState.selectedVoucher, action.voucher)
                    }
                    is DetailState -> {
                        currentState
                    }
                    else -> {
                        throw InvalidStateException()
                    }
                }
            }
            is VouchersAction -> {
                when(currentState) {
                    is ListState -> {
                        // Only apiVouchers are stored; inputVouchers is not kept in state.
                        currentState.copy(vouchers = action.apiVouchers)
                    }
                    is DetailState -> {
                        currentState
                    }
                    else -> {
                        throw InvalidStateException()
                    }
                }
            }
            is VoucherVerifiedAction -> {
                // Verification results apply on either screen and replace any earlier result.
                val verifiedVoucher = action.response

                when(currentState) {
                    is ListState -> {
                        currentState.copy(selectedVoucherVerified = verifiedVoucher)
                    }
                    is DetailState -> {
                        currentState.copy(selectedVoucherVerified = verifiedVoucher)
                    }
                    else -> {
                        throw InvalidStateException()
                    }
                }
            }
            else -> {
                currentState
            }
        }
    }
}
