/*
 * Wraps android.util.Log with three overloads per level: a message with optional format arguments,
 * a Throwable, and both together. Each overload compares the level with config.minimumLogLevel and
 * returns 0 when it is filtered out. Otherwise it turns the message into text with toString and
 * passes it to Print, which returns the result of Log.println. The mutable config is shared by
 * every call. At DEBUG or VERBOSE minimum it also makes Print add the thread name to the message
 * and the caller's file and line to the tag.
 */
package vn.wellaren.core.util

import android.util.Log
import androidx.annotation.Keep
import java.io.InputStream
import java.io.Reader

@Keep
object Ln {

    /**
     * The whole config can be replaced. It is read again on every call, so a change applies to the
     * next log line.
     */
    internal var config = BaseConfig()
    private val print = Print()

    interface Config

    /**
     * The defaults log every level with an empty scope, and turn on thread names and file:line
     * tags.
     */
    class BaseConfig : Config {
        var scope = ""
        var minimumLogLevel = Log.VERBOSE
    }

    fun d(msg: Any, vararg args: Any?): Int {
        // Android levels rise from VERBOSE (2) to ERROR (6). A minimum of WARN (5) is above DEBUG
        // (3), so this returns 0 before any formatting is done.
        if (config.minimumLogLevel > Log.DEBUG) return 0
        var result = toString(msg)
        // Formatting happens only when arguments are given, so a message containing '%' with no
        // arguments is logged unchanged.
        if (args.isNotEmpty()) result = String.format(result, *args)
        return print.println(Log.DEBUG, result)
    }

    fun d(t: Throwable): Int {
        return if (config.minimumLogLevel > Log.DEBUG) 0 else print.println(
            Log.DEBUG, Log.getStackTraceString(t)
        )
    }

    /**
     * The message and the stack trace are joined with a newline into a single log entry.
     */
    fun d(t: Throwable, msg: Any, vararg args: Any?): Int {
        if (config.minimumLogLevel > Log.DEBUG) return 0
        var result = toString(msg)
        if (args.isNotEmpty()) result = String.format(result, *args)
        return print.println(
            Log.DEBUG, StringBuilder()
                .append(result).append("\n")
                .append(Log.getStackTraceString(t))
                .toString()
        )
    }

    fun e(msg: Any, vararg args: Any?): Int {
        // Only a minimum above ERROR, such as ASSERT (7), silences errors.
        if (config.minimumLogLevel > Log.ERROR) return 0
        var result = toString(msg)
        if (args.isNotEmpty()) result = String.format(result, *args)
        return print.println(Log.ERROR, result)
    }

    fun e(t: Throwable): Int {
        return if (config.minimumLogLevel > Log.ERROR) 0 else print.println(
            Log.ERROR, Log.getStackTraceString(t)
        )
    }

    fun e(t: Throwable, msg: Any, vararg args: Any?): Int {
        if (config.minimumLogLevel > Log.ERROR) return 0
        var result = toString(msg)
        if (args.isNotEmpty()) result = String.format(result, *args)
        return print.println(
            Log.ERROR, StringBuilder()
                .append(result).append("\n")
                .append(Log.getStackTraceString(t))
                .toString()
        )
    }

    fun i(msg: Any, vararg args: Any?): Int {
        if (config.minimumLogLevel > Log.INFO) return 0
        var result = toString(msg)
        if (args.isNotEmpty()) result = String.format(result, *args)
        return print.println(Log.INFO, result)
    }

    fun i(t: Throwable): Int {
        return if (config.minimumLogLevel > Log.INFO) 0 else print.println(
            Log.INFO, Log.getStackTraceString(t)
        )
    }

    fun i(t: Throwable, msg: Any, vararg args: Any?): Int {
        if (config.minimumLogLevel > Log.INFO) return 0
        var result = toString(msg)
        if (args.isNotEmpty()) result = String.format(result, *args)
        return print.println(
            Log.INFO, StringBuilder()
                .append(result).append("\n")
                .append(Log.getStackTraceString(t))
                .toString()
        )
    }

    fun v(msg: Any, vararg args: Any?): Int {
        // Any minimum above VERBOSE silences this level.
        if (config.minimumLogLevel > Log.VERBOSE) return 0
        var result = toString(msg)
        if (args.isNotEmpty()) result = String.format(result, *args)
        return print.println(Log.VERBOSE, result)
    }

    fun v(t: Throwable): Int {
        return if (config.minimumLogLevel > Log.VERBOSE) 0 else print.println(
            Log.VERBOSE, Log.getStackTraceString(t)
        )
    }

    fun v(t: Throwable, msg: Any, vararg args: Any?): Int {
        if (config.minimumLogLevel > Log.VERBOSE) return 0
        var result = toString(msg)
        if (args.isNotEmpty()) result = String.format(result, *args)
        return print.println(
            Log.VERBOSE, StringBuilder()
                .append(result).append("\n")
                .append(Log.getStackTraceString(t))
                .toString()
        )
    }

    fun w(msg: Any, vararg args: Any?): Int {
        if (config.minimumLogLevel > Log.WARN) return 0
        var result = toString(msg)
        if (args.isNotEmpty()) result = String.format(result, *args)
        return print.println(Log.WARN, result)
    }

    fun w(t: Throwable): Int {
        return if (config.minimumLogLevel > Log.WARN) 0 else print.println(
            Log.WARN,
            Log.getStackTraceString(t)
        )
    }

    fun w(t: Throwable, msg: Any, vararg args: Any?): Int {
        if (config.minimumLogLevel > Log.WARN) return 0
        var result = toString(msg)
        if (args.isNotEmpty()) result = String.format(result, *args)
        return print.println(
            Log.WARN, StringBuilder()
                .append(result).append("\n")
                .append(Log.getStackTraceString(t))
                .toString()
        )
    }


    private fun join(glue: String, vararg array: Any?): String = join(glue, array.asList())

    /**
     * The first item is always written, with null giving "". Later items are skipped when they are
     * blank. For example, [null, "a", " ", "b"] gives ", a, b".
     */
    private fun join(glue: String, list: Collection<Any?>?): String {
        if (list == null || list.isEmpty()) return ""
        val iterator = list.iterator()
        val sb = StringBuilder(toString(iterator.next()))
        while (iterator.hasNext()) {
            val item = iterator.next()
            if (notEmpty(item)) sb.append(glue).append(toString(item))
        }
        return sb.toString()
    }

    // True when the text of the object still has characters after trimming those up to ' ' from both ends
    private fun notEmpty(`object`: Any?): Boolean {
        val value = toString(`object`)
        var len = value.length - 1
        var st = 0
        var off = 0
        val chars = value.toCharArray()
        while (st <= len) {
            // The loop scans forward from st while off is 0. At the first character above ' ', off
            // becomes 1 and it scans back from len. For example, "  x " ends with st 2 and len 2,
            // giving "x". Empty text skips the loop and gives false.
            val first: Int = if (off == 0) st else len
            val char = chars[first] <= ' '
            if (off == 0) {
                if (char) st++ else off = 1
            } else {
                if (!char) break
                len--
            }
        }
        return value.subSequence(st, len + 1).toString().isNotEmpty()
    }

    private fun toString(`object`: Any?, def: String = ""): String {
        return when {
            `object` == null -> def
            // Streams and readers are read to their end, so the caller's stream is consumed by
            // logging.
            `object` is InputStream -> `object`.bufferedReader().readText()
            `object` is Reader -> `object`.readText()
            // Only object arrays match Array<*>. Primitive arrays such as IntArray fall through to
            // their default toString.
            `object` is Array<*> -> join(", ", *`object`)
            `object` is Collection<*> -> join(", ", `object`)
            else -> `object`.toString()
        }
    }

    class Print {

        internal fun println(priority: Int, msg: String): Int {
            // Log.println returns the number of bytes written, and every public Ln method passes
            // that value back.
            return Log.println(priority, scope, processMessage(msg))
        }

        private fun processMessage(msg: String): String {
            var prefix = msg
            // At DEBUG or VERBOSE minimum the thread name goes first, for example "main hello".
            if (config.minimumLogLevel <= Log.DEBUG) {
                val thread = Thread.currentThread()
                prefix = String.format("%s %s", thread.name, prefix)
            }
            return prefix
        }

        companion object {
            internal val scope: String get() {
                // Above DEBUG the tag is config.scope alone. Otherwise it is built on each call as
                // "scope/File.kt:42".
                return if(config.minimumLogLevel > Log.DEBUG) config.scope
                else {
                    val thread = Thread.currentThread()
                    // Frame of the code that called the Ln logging method
                    val stackTraceElement = thread.stackTrace[5]

                    StringBuilder()
                        .append(config.scope).append("/")
                        .append(stackTraceElement.fileName).append(":")
                        .append(stackTraceElement.lineNumber).toString()
                }
            }
        }
    }
}
