package vn.wellaren.model

import android.content.Context
import vn.wellaren.core.R

/**
 * Base error of the payment SDK: a server code, an optional server message and an optional string
 * resource that explains the error to the user.
 */
open class WellarenException(
    val code: Int = 0,
    override val message: String? = null,
    val messageId: Int = 0
) : Exception(message) {

    companion object {
        /**
         * The server message when there is one, else the error's own string, else the default
         * error text.
         */
        @JvmStatic
        fun getMessage(throwable: Throwable, context: Context): String {
            val error = throwable as? WellarenException
            val message = error?.message
            return when {
                error == null -> context.getString(R.string.py_text_message_error_default)
                !message.isNullOrEmpty() -> message
                error.messageId != 0 -> context.getString(error.messageId)
                else -> context.getString(R.string.py_text_message_error_default)
            }
        }
    }
}
