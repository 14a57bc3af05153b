package app.ui.text

import app.payment.mask.TabListener
import io.reactivex.ObservableEmitter

/**
 * A tab listener that passes each picked tab on to a stream's subscriber.
 */
class TabEmitter(val emitter: ObservableEmitter<Any>) : TabListener
