package app.dispatch

import analytics.AnalyticsEventListener
import analytics.EventCollector
import androidx.activity.result.ActivityResultCallback
import bridge.FunctionCalls
import com.brivevex.app.ui.feature.s0200_create_account.scan_personal.ScanPersonalIdFragment
import com.brivevex.app.ui.feature.tabmore.view.edit_profile.view.kyc.register.view.RegisterKYCFragment
import extract.ContainerReader
import extract.ReaderFactory
import filters.FilterFunctions
import functions.Mapper
import io.reactivex.functions.BiFunction
import io.reactivex.functions.Predicate
import media.EventFlags
import media.PlayerEventListener
import readers.BasicReader
import util.BatchFinishedCallback
import util.ListenerEvent
import util.TimeSource
import vn.wellaren.paymentsdk.data.model.Bank
import vn.wellaren.paymentsdk.data.model.PaymentToken
import vn.wellaren.paymentsdk.data.model.TokenWrapper

/** Stateless callback whose behaviour is chosen by [kind]. */
class MultiCallback(val kind: Int) : Mapper, ListenerEvent, ReaderFactory, ActivityResultCallback<Any?>, Predicate<Any>, BiFunction<Any, Any, Any>,
    BatchFinishedCallback {

    override fun createReaders(): Array<ContainerReader> {
        // Every call returns a new array holding a single reader.
        return arrayOf<ContainerReader>(BasicReader(0))
    }

    /**
     * Kind 1 reports a player error with code 1003, kind 2 a first rendered frame; every other
     * kind only checks the listener type.
     */
    override fun invoke(p1: Any?) {
        if (kind == 1) {
            (p1 as PlayerEventListener).onPlayerError(ProcessStateFactory(2, InvalidStateException("Player release timed out."), 1003))
        } else if (kind == 2) {
            (p1 as PlayerEventListener).onRenderedFirstFrame()
        } else {
            // Only the listener type is checked; these events need no handling.
            p1 as AnalyticsEventListener
        }
    }

    override fun apply(p1: Any): Any {
        return EventCollector((p1 as TimeSource))
    }

    /**
     * Only the listener type is checked; the flags are not read.
     */
    override fun onBatchFinished(p1: Any?, p2: EventFlags) {
        (p1 as AnalyticsEventListener)
    }

    override fun onActivityResult(result: Any?) {
        // Kind 4 goes to the scan fragment; every other kind goes to the KYC fragment.
        if(kind == 4){
            ScanPersonalIdFragment.handleActivityResult(result as Boolean?)
        } else {
            RegisterKYCFragment.handleActivityResult(result as Boolean?)
        }

    }

    override fun test(p1: Any): Boolean {
        // Kind 6 uses the primary filter and all other kinds the secondary one; the value is
        // passed as both arguments.
        return if (kind == 6){
            FunctionCalls.call(FilterFunctions.primaryFilter, p1,p1) as Boolean
        } else {
            FunctionCalls.call(FilterFunctions.secondaryFilter, p1,p1) as Boolean
        }
    }

    override fun apply(p1: Any, t: Any): Any {
        var lstBankAnBin: List<String> = (p1 as MutableList<Bank>).map { p1 -> p1.bankCode }
        // Only tokens whose bank code appears among the banks' codes are kept.
        var listCard = (t as MutableList<PaymentToken>).filter {it.bankCode in lstBankAnBin }
        // Duplicates are dropped by equality, keeping first-occurrence order.
        listCard = listCard.distinct()
        // Null code, number and id become empty strings, while logoUrl is passed through
        // unchanged.
        return listCard.map { TokenWrapper(it.bankCode ?: "",it.bankNumber ?: "",it.paymentTokenId ?: "",it.logoUrl) }
    }

}
