/*
 * Maps a stream value to a new one, and the kind fixed at construction picks the conversion for
 * every call. Kinds 0 to 7 delegate to PaymentMethodLambdas, 9 to 17 to TransferLambdas, 20 to 24
 * to QrLambdas, and 26 and above to StatusLambdas. Kind 18 parses raw text into a StompMessage. As
 * an RxJava Function, an instance can be passed to map or to onErrorReturn.
 */
package app.payment.flow3

import io.reactivex.functions.Function
import vn.wellaren.paymentsdk.data.model.GetOrderInfoResponse
import vn.wellaren.paymentsdk.data.model.OrderStatus
import java.io.StringReader
import java.util.Scanner
import app.payment.qr.QrLambdas
import app.qr.state.ShowDefaultErrorState
import ua.naiksoftware.stomp.dto.StompHeader
import ua.naiksoftware.stomp.dto.StompMessage
import app.payment.status.StatusLambdas
import app.payment.transfer.TransferLambdas

internal class ResultMapper(
    private val kind: Int,
) : Function<Any, Any?> {

    @Suppress("UNCHECKED_CAST")
    override fun apply(it: Any): Any? {
        // Any kind not matched below, whether negative or above 28, falls through to
        // toSuccessStatus.
        return when (kind) {
            0 -> PaymentMethodLambdas.toInitialState(it)
            1 -> PaymentMethodLambdas.toLoadingState(it)
            2 -> PaymentMethodLambdas.toRefreshState(it)
            3 -> PaymentMethodLambdas.toErrorState(it)
            4 -> PaymentMethodLambdas.toEmptyState(it)
            5 -> PaymentMethodLambdas.toLoadedState(it)
            6 -> PaymentMethodLambdas.toBitmapOptional(it)
            7 -> PaymentMethodLambdas.toEmptyOptional(it)
            // Kinds 8 and 25 both ignore the input and return a new PROCESSING order-info
            // response.
            8 -> GetOrderInfoResponse(OrderStatus.PROCESSING)
            9 -> TransferLambdas.toIdleState(it)
            10 -> TransferLambdas.toTransferAction(it)
            11 -> TransferLambdas.toLoadingState(it)
            12 -> TransferLambdas.toLoadedState(it)
            13 -> TransferLambdas.toFailedState(it)
            14 -> TransferLambdas.toRefreshedState(it)
            15 -> TransferLambdas.toCancelledState(it)
            16 -> TransferLambdas.toPaidState(it)
            17 -> TransferLambdas.toExpiredState(it)
            // Example: a command line, one line matching PATTERN_HEADER, a blank line, then a body
            // ending in NUL. This yields that command, one StompHeader built from the pattern's
            // two groups, and the body as the payload.
            18 -> {
                val text = it as String?
                if (text != null && text.trim().isNotEmpty()) {
                    // first line is the command, then header lines, a blank line and the payload
                    val scanner = Scanner(StringReader(text))
                    scanner.useDelimiter("\\n")
                    val command = scanner.next()
                    val headers = ArrayList<StompHeader>()
                    while (true) {
                        val headerPattern = StompMessage.PATTERN_HEADER
                        // Header reading stops at the first token that does not match the header
                        // pattern, so a frame with no headers gives an empty list.
                        if (!scanner.hasNext(headerPattern)) {
                            break
                        }
                        val matcher = headerPattern.matcher(scanner.next())
                        matcher.find()
                        headers.add(StompHeader(matcher.group(1), matcher.group(2)))
                    }
                    // The scanner sits just after the last token it read, so that token's newline
                    // and the blank line must follow. Scanner.skip throws NoSuchElementException
                    // when they are absent.
                    scanner.skip("\n\n")
                    scanner.useDelimiter("\u0000")
                    // With NUL as the delimiter, the payload is everything up to the frame
                    // terminator. If nothing is left, the payload is null.
                    val payload = if (scanner.hasNext()) scanner.next() else null
                    StompMessage(command, headers, payload)
                } else {
                    // Null or blank text is not parsed and becomes an UNKNOWN frame with null
                    // headers that carries the raw text.
                    StompMessage("UNKNOWN", null, text)
                }
            }
            // Kind 19 ignores the input.
            19 -> ShowDefaultErrorState
            20 -> QrLambdas.toSuccessResult(it)
            21 -> QrLambdas.toFailedResult(it)
            22 -> QrLambdas.toAppLinkResult(it)
            23 -> QrLambdas.toLoadingResult(it)
            24 -> QrLambdas.toIdleResult(it)
            25 -> GetOrderInfoResponse(OrderStatus.PROCESSING)
            26 -> StatusLambdas.toCanceledStatus(it)
            27 -> StatusLambdas.toPendingStatus(it)
            28 -> StatusLambdas.toFailedStatus(it)
            else -> StatusLambdas.toSuccessStatus(it)
        }
    }
}
