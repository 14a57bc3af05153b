/*
 * Handles items from an RxJava error stream, choosing by kind what to do with each one. Kinds 7 to
 * 9 log the Throwable at error level under the tag "f". Kind 11, and every kind that no branch
 * matches, log it at debug level under "Error". Kinds 6 and 10 only cast it. The kind is fixed at
 * construction and is the only state.
 */
package app.payment

import android.util.Log
import io.reactivex.functions.Consumer
import vn.wellaren.paymentsdk.WellarenPaymentSDK

/**
 * Kinds 0–5 throw: the SDK calls they made name members that exist nowhere (no caller constructs
 * them). Kind 6 and above require a Throwable and throw
 * ClassCastException otherwise.
 */
class ErrorLogConsumer(val kind: Int) : Consumer<Any> {
  override fun accept(p0: Any) {
    when (this.kind) {
      0 -> {
        throw UnsupportedOperationException("ErrorLogConsumer kind $kind: no caller constructs it")
      }
      1 -> {
        throw UnsupportedOperationException("ErrorLogConsumer kind $kind: no caller constructs it")
      }
      2 -> {
        throw UnsupportedOperationException("ErrorLogConsumer kind $kind: no caller constructs it")
      }
      3 -> {
        throw UnsupportedOperationException("ErrorLogConsumer kind $kind: no caller constructs it")
      }
      4 -> {
        throw UnsupportedOperationException("ErrorLogConsumer kind $kind: no caller constructs it")
      }
      5 -> {
        throw UnsupportedOperationException("ErrorLogConsumer kind $kind: no caller constructs it")
      }
      6 -> {
        // Only checks the type; nothing is logged
        val error = p0 as Throwable
      }
      7 -> {
        val throwable = p0 as Throwable
        // Log.e with a Throwable argument writes its stack trace after the message.
        Log.e("f", "Error parsing message", throwable)
      }
      8 -> {
        val error2 = p0 as Throwable
        Log.e("f", "Disconnect error", error2)
      }
      9 -> {
        val error3 = p0 as Throwable
        Log.e("f", "Disconnect error", error3)
      }
      10 -> {
        // Like kind 6, this only runs the cast and logs nothing.
        val error4 = p0 as Throwable
      }
      11 -> {
        val error5 = p0 as Throwable
        Log.d("Error", "getSteps: ", error5)
      }
      else -> {
        // This branch also catches negative kinds, so kind -1 logs the same debug line as kind 11.
        val error6 = p0 as Throwable
        Log.d("Error", "getSteps: ", error6)
      }
    }
  }
}
