package app.callbacks2

import android.database.sqlite.SQLiteDatabase
import android.util.Base64
import android.view.View
import androidx.activity.result.ActivityResultCallback
import app.components.ChildrenFirstNode
import app.components.ComponentScope
import app.consumers.ConsumerCallback
import app.functions.ValueFunction
import app.holders.OtherMethodViewHolder
import app.home.payment.ResultMapper
import app.lists.FixedList
import app.lists.Transforms
import app.matrix.FieldItem
import app.matrix.FieldWatcherCoroutine
import app.outcomes.Outcome
import app.pairs.ValuePair
import app.payment.flow.ChatMessageEvent
import app.payment.flow3.PaymentStateMapper
import app.payment3.CancellationTokenImpl
import stomp.MemberRequestService
import app.state.StateEntry
import app.state.SuccessState
import app.support.FunctionCalls
import app.task.PriorityMapper
import app.transport.TaskItem
import com.brivevex.app.ui.feature.tab_enter_info_parking.step_enter_info.ParkingInfoFragment
import com.brivevex.app.ui.feature.tabhome.parking.dialog.NotificationParkingDialog
import com.brivevex.app.ui.feature.tabhome.parking.ui.tab_settings.ParkingSettingsFragment
import com.facebook.internal.FeatureManager
import com.facebook.internal.instrument.InstrumentManager
import com.google.firebase.datatransport.TransportRegistrar
import com.google.firebase.dynamiclinks.internal.FirebaseDynamicLinkRegistrar
import io.flutter.util.ViewUtils
import io.reactivex.functions.BiFunction
import io.reactivex.functions.Predicate
import payment.flow.PaymentProcessFragment
import payment.method.holder.VoucherMapper

/**
 * Shared callback implementation; [selector] chooses which behaviour an instance has.
 */
class MultiCallback(
    val selector: Int
) :
    FeatureManager.Callback,
    OtherMethodViewHolder,
    ChildrenFirstNode,
    ActivityResultCallback<Any?>,
    ViewUtils.ViewVisitor,
    BiFunction<Any?, Any?, Any?>,
    Predicate<Any?>,
    ValueFunction,
    ConsumerCallback,
    NotificationParkingDialog.OnClickPositiveButtonListener,
    NotificationParkingDialog.OnClickNegativeButtonListener {

    /**
     * Ignores the service and fixes the selector at 15, so apply() takes the Outcome branch and
     * test() takes the default branch.
     */
    constructor(
        s: MemberRequestService,
    ) : this(15)

    /**
     * Its only effect is a ClassCastException when p0 is not a StateEntry; nothing is stored or
     * returned.
     */
    override fun accept(p0: Any?) {
        val any = p0 as StateEntry
        val next = any.value
        next.javaClass
    }

    /**
     * Each selector expects its own argument type, and a wrong one throws ClassCastException. Any
     * unlisted selector casts to Outcome and returns it unchanged.
     */
    override fun apply(p0: Any?): Any? {
        val result: Any?
        when (selector) {
            2 -> {
                val t0 = p0 as SQLiteDatabase
                // A join row appears once per matching event, so DISTINCT collapses repeats.
                // Contexts with no events are never returned.
                val cursor = t0.rawQuery(
                    "SELECT distinct t._id, t.backend_name, t.priority, t.extras FROM transport_contexts AS t, events AS e WHERE e.context_id = t._id",
                    arrayOf<String>()
                )
                val arrayList = ArrayList<Any?>()
                try {
                    while (cursor.moveToNext()) {
                        val task = TaskItem.builder()
                        val string = cursor.getString(1)
                        task.setBackendName(string)
                        val int = cursor.getInt(2)
                        val priorityByValue = PriorityMapper.fromValue(int)
                        task.priority = priorityByValue
                        val string2 = cursor.getString(3)
                        // A null extras column stays null instead of being decoded; flag 0 is
                        // Base64.DEFAULT.
                        val bytes = if (string2 == null) {
                            null
                        } else {
                            Base64.decode(string2, 0)
                        }
                        task.extras = bytes
                        val build = task.build()
                        arrayList.add(build)
                    }
                } finally {
                    // Runs even when decoding or building throws, so the cursor is always closed.
                    cursor.close()
                }
                result = arrayList
            }

            14 -> {
                val t0 = p0 as CancellationTokenImpl
                result = FixedList.of(t0.value)
            }

            19 -> {
                val holder = p0 as VoucherMapper
                val string = holder.javaClass.simpleName
                result = string
            }

            20 -> {
                val sS = p0 as SuccessState
                val p0s = sS.snapshot()
                // A selector-22 instance maps each FieldItem in the snapshot to its value.
                val mapper = MultiCallback(22)
                val u = Transforms.transform(p0s.items, mapper)
                val build = FixedList.copyOf(u)
                result = build
            }

            22 -> {
                val t0 = p0 as FieldItem
                result = t0.value
            }

            26 -> {
                val t0 = p0 as FieldWatcherCoroutine
                val t1 = t0.label
                val t2 = t0.value
                result = "$t1: $t2"
            }

            27 -> {
                val t0 = p0 as ValuePair
                result = t0.first
            }

            28 -> {
                val t0 = p0 as ValuePair
                result = t0.second
            }

            else -> {
                val t0 = p0 as Outcome
                result = t0
            }

        }
        return result
    }


    /**
     * Only selector 3 uses the transport registrar; every other selector uses the dynamic links
     * one.
     */
    override fun create(t: ComponentScope): Any? = when (selector) {
        3 -> TransportRegistrar.a(t)
        else -> FirebaseDynamicLinkRegistrar.a(t)
    }

    override fun onActivityResult(p0: Any?) {
        val t0 = p0 as Boolean
        ParkingInfoFragment.onPermissionResult(t0)
    }

    /**
     * Only selector 23 calls the bind variant; every other selector calls the init variant.
     */
    override fun onClick() {
        when (selector) {
            23 -> {
                ParkingSettingsFragment.doNothingOnBind()
            }

            else -> {
                ParkingSettingsFragment.doNothingOnInit()
            }
        }
    }

    override fun onCompleted(p0: Boolean) {
        InstrumentManager.c(p0 == true)
    }

    override fun run(p0: View): Boolean = ViewUtils.a(p0)

    /**
     * Selector 16 passes the Boolean through. Selector 17 is true only for the exact,
     * case-sensitive status "CONNECTED".
     */
    override fun test(p0: Any?): Boolean = when (selector) {
        13 -> PaymentProcessFragment.invokeBoolean(
            PaymentStateMapper.target,
            p0
        )

        16 -> {
            p0 as Boolean
        }

        17 -> {
            val t0 = p0 as ChatMessageEvent
            val t1 = t0.status
            t1 == "CONNECTED"
        }

        else -> {
            FunctionCalls.callWith(ResultMapper.NOT_PROCESSING_CHECK, p0, p0) as Boolean
        }
    }

    /**
     * p1 is only checked to be a Long; the list is returned unchanged.
     */
    override fun apply(p0: Any?, p1: Any?): Any? {
        val t0 = p0 as List<*>
        p1 as Long
        return t0
    }


}
