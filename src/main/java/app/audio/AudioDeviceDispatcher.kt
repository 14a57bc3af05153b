/*
 * Reports audio device changes in one of two ways, picked by kind: it either recomputes a
 * PaymentSession's state or sends descriptions of the devices through a PaymentBridge. The target
 * is cast again on every callback, so its type must match the kind. Kind 0 needs a PaymentSession
 * and any other kind needs a PaymentBridge, or the cast throws.
 */
package app.audio

import android.content.Context
import android.media.AudioDeviceCallback
import android.media.AudioDeviceInfo
import app.dispatch2.DeviceRoute
import app.dispatch2.PaymentBridge
import app.matrix.PaymentOptions
import convert.DeviceInfoConverter
import routing.DeviceRouteUtils
import session.PaymentSession
import java.util.ArrayList

// Kind 0 refreshes the session state, any other kind forwards the devices to the bridge.
class AudioDeviceDispatcher(
    val target: Any?,
    val kind: Int,
) : AudioDeviceCallback() {

    override fun onAudioDevicesAdded(addedDevices: Array<out AudioDeviceInfo>?) {
        when (kind) {
            0 -> {
                val p = target as PaymentSession

                // The state is rebuilt from the session's context, options and current route, and
                // then handed back to the same session.
                p.update(
                    AudioDeviceStateMapper.map(
                        p.context as Context?,
                        p.options as PaymentOptions?,
                        p.route as DeviceRoute?
                    )
                )
            }

            else -> {
                val n = target as PaymentBridge
                // The !! means a null device array throws in forwarding mode. Each AudioDeviceInfo
                // becomes one described entry, in the order given.
                val devices = ArrayList<Any?>(addedDevices!!.size)
                for (info in addedDevices) {
                    devices.add(DeviceInfoConverter.describe(info))
                }

                // The whole list goes out as the single argument of the event.
                n.emit("onAudioDevicesAdded", arrayOf<Any?>(devices))
            }
        }
    }

    override fun onAudioDevicesRemoved(removedDevices: Array<out AudioDeviceInfo>?) {
        when (kind) {
            0 -> {
                val p = target as PaymentSession

                // If the session's route is among the removed devices, it is cleared first. The
                // mapper below then works from a null route and not from a device that is gone.
                if (DeviceRouteUtils.contains(removedDevices, p.route as DeviceRoute?)) {
                    p.route = null
                }

                p.update(
                    AudioDeviceStateMapper.map(
                        p.context as Context?,
                        p.options as PaymentOptions?,
                        p.route as DeviceRoute?
                    )
                )
            }

            else -> {
                val n = target as PaymentBridge
                val devices = ArrayList<Any?>(removedDevices!!.size)
                for (info in removedDevices) {
                    devices.add(DeviceInfoConverter.describe(info))
                }
                n.emit("onAudioDevicesRemoved", arrayOf<Any?>(devices))
            }
        }
    }

}
