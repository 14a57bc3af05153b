package app.state2

import android.os.Bundle
import android.os.Parcel
import barcode.BarcodeType
import barcode.BarcodeWriter
import barcode.EncodeOption
import bitgrid.BitGrid
import bundling.BundleMapper
import bytegrid.ByteGrid
import channel.ChannelFactory
import channel.DataChannel
import channel.UdpDataChannel
import channelspec.ChannelSpecs
import chunk.ChunkCursor
import clock.TimeSource
import collect.ItemList
import com.google.android.material.textfield.p_2
import datamatrix.EncoderState
import datamatrix.ErrorCorrector
import datamatrix.ModeEncoder
import datamatrix.SymbolShape
import datamatrix.SymbolSize
import datamatrix.TextOrX12Encoder
import datamatrixmodes.Base256ModeEncoder
import datamatrixmodes.C40ModeEncoder
import datamatrixrules.ModeRules
import datasource.CleartextBlockedException
import datasource.DataSourceError
import datasource.ResponseCodeException
import extractor.DiscardingTrackSink
import extractor.OutputSink
import extractor.SeekTable
import extractor.TrackSink
import fallback.FallbackChoice
import fallbackoptions.FallbackAvailability
import idtype.IdTypeErrorCleared
import idtype.IdTypeErrorShown
import idtype.IdTypeEvent
import idtype.IdTypeState
import java.io.FileNotFoundException
import java.io.IOException
import java.util.ArrayList
import java.util.Arrays
import java.util.NoSuchElementException
import kotlin.time.Duration.Companion.minutes
import lifecycle.Releasable
import loader.UnexpectedLoadException
import loaderror.LoadFailure
import parsing.ParsingException
import paymentsystem.CancelPaymentSystem
import paymentsystem.ClosePaymentSystemList
import paymentsystem.ConfirmPaymentSystem
import paymentsystem.LoadPaymentSystems
import paymentsystem.OpenPaymentSystemList
import paymentsystem.PaymentSystemEvent
import paymentsystem.PaymentSystemSelected
import paymentsystem.PaymentSystemState
import paymentsystem.PaymentSystemUpdated
import paymentsystem.QrSettingLoaded
import paymentsystem.RefreshPaymentSystems
import paymentsystem.RetryPaymentSystem
import paymentsystem.ShowPaymentSystemError
import paymentsystem.StatusChanged
import preorder.LogoLoaded
import preorder.PreOrderEvent
import preorder.PreOrderLoaded
import preorder.PreOrderState
import preorder.QrImageLoaded
import payment.verify2.AuthInfoLoaded
import qrpayment.CancelQrPayment
import qrpayment.CheckPaymentStatus
import qrpayment.GenerateQrCode
import qrpayment.LoadAuthInfo
import qrpayment.QrBitmapCreated
import qrpayment.QrPaymentEvent
import qrpayment.QrPaymentState
import qrpayment.ResponseReceived
import qrpayment.RetryQrPayment
import qrpayment.StartCountdown
import qrpayment.StatusResponseReceived
import qrpayment.StopCountdown
import qrpayment.TimerTicked
import payment.verify2.VerifyState
import qrpayment.VerifyStateChanged
import selection.PaymentSystemPicker

class StateHandler(@JvmField val mode: Int) : Reducer, ChannelFactory,
    Releasable, ChunkCursor, BarcodeWriter, TimeSource, ModeEncoder,
    OutputSink {

    override fun onDataChanged(seekTable: SeekTable?) {

    }

    override fun peekLong(): Long {
        throw NoSuchElementException()
    }

    override fun getTimestamp(): Long {
        return System.currentTimeMillis()
    }

    override fun getDuration(): Long {
        throw NoSuchElementException()
    }

    override fun next(): Boolean {
        return false
    }

    override fun release() {
    }

    override fun createSpec(id: Int, type: Int): TrackSink {
        return DiscardingTrackSink()
    }

    override fun createWriter(trackId: Int): DataChannel {
        val channel = UdpDataChannel()
        channel.open(ChannelSpecs.incoming(trackId * 2))
        return channel
    }

    override fun encode(
        contents: String,
        format: BarcodeType?,
        width: Int,
        height: Int,
        hints: Map<Any?, Any?>?
    ): BitGrid {
        if (contents.isEmpty()) {
            throw IllegalArgumentException("Found empty contents")
        }
        if (format != BarcodeType.DATA_MATRIX) {
            throw IllegalArgumentException("" + format)
        }
        if (width < 0 || height < 0) {
            throw IllegalArgumentException("" + width + "" + height)
        }
        var shape = SymbolShape.FORCE_NONE
        if (hints != null) {
            val requestedShape = hints[EncodeOption.DATA_MATRIX_SHAPE] as SymbolShape?
            if (requestedShape != null) {
                shape = requestedShape
            }
            if (hints[EncodeOption.MIN_SIZE] != null) {
                throw ClassCastException()
            }
            if (hints[EncodeOption.MAX_SIZE] != null) {
                throw ClassCastException()
            }
        }
        val encoders = arrayOf<ModeEncoder>(
            StateHandler(15),
            C40ModeEncoder(),
            TextOrX12Encoder(0),
            TextOrX12Encoder(1),
            StateHandler(16),
            Base256ModeEncoder(0)
        )
        val context = EncoderState(contents)
        context.shape = shape
        if (contents.startsWith("") && contents.endsWith("")) {
            context.writeCodeword('\u00ec')
            context.skipAtEnd = 2
            context.position += 7
        } else if (contents.startsWith("") && contents.endsWith("")) {
            context.writeCodeword('\u00ed')
            context.skipAtEnd = 2
            context.position += 7
        }
        var encodingMode = 0
        while (context.hasMoreCharacters()) {
            encoders[encodingMode].encode(context)
            val newMode = context.newMode
            if (newMode >= 0) {
                context.newMode = -1
                encodingMode = newMode
            }
        }
        val codewords = context.codewords
        val length = codewords.length
        context.updateSymbol(codewords.length)
        val capacity = context.symbol.dataCapacity
        // unlatch back to ASCII unless already in ASCII, EDIFACT or Base256 mode
        if (length < capacity && encodingMode != 0 && encodingMode != 5 && encodingMode != 4) {
            context.writeCodeword('\u00fe')
        }
        if (codewords.length < capacity) {
            codewords.append('\u0081')
        }
        // pseudo-random padding up to the symbol capacity
        while (codewords.length < capacity) {
            val pseudoRandom = (codewords.length + 1) * 149 % 253
            var padding = pseudoRandom + 130
            if (padding > 254) {
                padding = pseudoRandom - 124
            }
            codewords.append(padding.toChar())
        }
        val data = codewords.toString()
        val symbol = SymbolSize.lookup(data.length, shape)
        ErrorCorrector.factorSets
        val dataLength = data.length
        val dataCapacity = symbol.dataCapacity
        if (dataLength != dataCapacity) {
            throw IllegalArgumentException("The number of codewords does not match the selected symbol")
        }
        val errorCodewords = symbol.errorCodewords
        val full = StringBuilder(dataCapacity + errorCodewords)
        full.append(data)
        val blockCount = symbol.blockCount()
        if (blockCount == 1) {
            full.append(ErrorCorrector.createErrorCodewords(errorCodewords, data))
        } else {
            // interleaved blocks: error codewords are spread over the blocks
            full.setLength(full.capacity())
            val dataSizes = IntArray(blockCount)
            val errorSizes = IntArray(blockCount)
            for (block in 0 until blockCount) {
                dataSizes[block] = symbol.dataLengthForBlock(block + 1)
                errorSizes[block] = symbol.blockErrorLength
            }
            for (block in 0 until blockCount) {
                val blockData = StringBuilder(dataSizes[block])
                var index = block
                while (index < dataCapacity) {
                    blockData.append(data[index])
                    index += blockCount
                }
                val errorPart = ErrorCorrector.createErrorCodewords(errorSizes[block], blockData.toString())
                var target = block
                var source = 0
                while (target < errorSizes[block] * blockCount) {
                    full.setCharAt(dataCapacity + target, errorPart[source])
                    target += blockCount
                    source++
                }
            }
        }
        val encoded = full.toString()
        val regionWidth = symbol.matrixWidth
        val columns = symbol.horizontalRegions() * regionWidth
        val regionHeight = symbol.matrixHeight
        val rows = symbol.verticalRegions() * regionHeight
        val placement = p_2(0)
        placement.c = encoded
        placement.b = columns
        placement.a = rows
        val bits = ByteArray(columns * rows)
        placement.d = bits
        Arrays.fill(bits, (-1).toByte())
        var pos = 0
        var col = 0
        var row = 4
        var numCols: Int
        var numRows: Int
        var rowsMinusTwo: Int
        var grid: ByteArray
        // place the codewords diagonally, handling the four corner cases
        do {
            numCols = placement.b
            numRows = placement.a
            if (row == numRows && col == 0) {
                val lastRow = numRows - 1
                placement.n(lastRow, 0, pos, 1)
                placement.n(lastRow, 1, pos, 2)
                placement.n(lastRow, 2, pos, 3)
                placement.n(0, numCols - 2, pos, 4)
                val lastCol = numCols - 1
                placement.n(0, lastCol, pos, 5)
                placement.n(1, lastCol, pos, 6)
                placement.n(2, lastCol, pos, 7)
                placement.n(3, lastCol, pos, 8)
                pos++
            }
            rowsMinusTwo = numRows - 2
            if (row == rowsMinusTwo && col == 0 && numCols % 4 != 0) {
                placement.n(numRows - 3, 0, pos, 1)
                placement.n(rowsMinusTwo, 0, pos, 2)
                placement.n(numRows - 1, 0, pos, 3)
                placement.n(0, numCols - 4, pos, 4)
                placement.n(0, numCols - 3, pos, 5)
                placement.n(0, numCols - 2, pos, 6)
                val lastCol = numCols - 1
                placement.n(0, lastCol, pos, 7)
                placement.n(1, lastCol, pos, 8)
                pos++
            }
            if (row == rowsMinusTwo && col == 0 && numCols % 8 == 4) {
                placement.n(numRows - 3, 0, pos, 1)
                placement.n(rowsMinusTwo, 0, pos, 2)
                placement.n(numRows - 1, 0, pos, 3)
                placement.n(0, numCols - 2, pos, 4)
                val lastCol = numCols - 1
                placement.n(0, lastCol, pos, 5)
                placement.n(1, lastCol, pos, 6)
                placement.n(2, lastCol, pos, 7)
                placement.n(3, lastCol, pos, 8)
                pos++
            }
            if (row == numRows + 4 && col == 2 && numCols % 8 == 0) {
                val lastRow = numRows - 1
                placement.n(lastRow, 0, pos, 1)
                val lastCol = numCols - 1
                placement.n(lastRow, lastCol, pos, 2)
                val thirdLastCol = numCols - 3
                placement.n(0, thirdLastCol, pos, 3)
                val secondLastCol = numCols - 2
                placement.n(0, secondLastCol, pos, 4)
                placement.n(0, lastCol, pos, 5)
                placement.n(1, thirdLastCol, pos, 6)
                placement.n(1, secondLastCol, pos, 7)
                placement.n(1, lastCol, pos, 8)
                pos++
            }
            do {
                grid = placement.d as ByteArray
                if (row < numRows && col >= 0 && grid[row * numCols + col] < 0) {
                    placement.C(row, col, pos)
                    pos++
                }
                val nextRow = row - 2
                val nextCol = col + 2
                if (nextRow < 0 || nextCol >= numCols) {
                    break
                }
                col = nextCol
                row = nextRow
            } while (true)
            row--
            col += 5
            while (true) {
                if (row >= 0 && col < numCols && grid[row * numCols + col] < 0) {
                    placement.C(row, col, pos)
                    pos++
                }
                val nextRow = row + 2
                val nextCol = col - 2
                if (nextRow >= numRows || nextCol < 0) {
                    break
                }
                row = nextRow
                col = nextCol
            }
            row += 5
            col--
        } while (row < numRows || col < numCols)
        val lastCol = numCols - 1
        val lastRow = numRows - 1
        if (grid[lastRow * numCols + lastCol] < 0) {
            val one = 1.toByte()
            grid[lastRow * numCols + lastCol] = one
            grid[rowsMinusTwo * numCols + (numCols - 2)] = one
        }
        val dataWidth = symbol.horizontalRegions() * regionWidth
        val dataHeight = symbol.verticalRegions() * regionHeight
        val symbolWidth = symbol.horizontalRegions() * regionWidth + (symbol.horizontalRegions() shl 1)
        val symbolHeight = symbol.verticalRegions() * regionHeight + (symbol.verticalRegions() shl 1)
        val matrix = ByteGrid(symbolWidth, symbolHeight)
        // add the finder and timing patterns around every data region
        var matrixY = 0
        for (y in 0 until dataHeight) {
            val rowInRegion = y % regionHeight
            if (rowInRegion == 0) {
                var matrixX = 0
                for (x in 0 until symbol.horizontalRegions() * regionWidth + (symbol.horizontalRegions() shl 1)) {
                    matrix.set(matrixX, matrixY, x % 2 == 0)
                    matrixX++
                }
                matrixY++
            }
            var matrixX = 0
            for (x in 0 until dataWidth) {
                val colInRegion = x % regionWidth
                if (colInRegion == 0) {
                    matrix.set(matrixX, matrixY, true)
                    matrixX++
                }
                matrix.set(matrixX, matrixY, grid[y * numCols + x].toInt() == 1)
                val nextX = matrixX + 1
                if (colInRegion == regionWidth - 1) {
                    matrix.set(nextX, matrixY, y % 2 == 0)
                    matrixX += 2
                } else {
                    matrixX = nextX
                }
            }
            val nextY = matrixY + 1
            if (rowInRegion == regionHeight - 1) {
                var fillX = 0
                for (x in 0 until symbol.horizontalRegions() * regionWidth + (symbol.horizontalRegions() shl 1)) {
                    matrix.set(fillX, nextY, true)
                    fillX++
                }
                matrixY += 2
            } else {
                matrixY = nextY
            }
        }
        val inputWidth = matrix.width
        val outputWidth = Math.max(width, inputWidth)
        val inputHeight = matrix.height
        val outputHeight = Math.max(height, inputHeight)
        val multiple = Math.min(outputWidth / inputWidth, outputHeight / inputHeight)
        var leftPadding = (outputWidth - inputWidth * multiple) / 2
        var outputY = (outputHeight - inputHeight * multiple) / 2
        val output: BitGrid
        if (height >= inputHeight && width >= inputWidth) {
            output = BitGrid(width, height)
        } else {
            output = BitGrid(inputWidth, inputHeight)
            leftPadding = 0
            outputY = 0
        }
        output.clear()
        var inputY = 0
        while (inputY < inputHeight) {
            var outputX = leftPadding
            var inputX = 0
            while (inputX < inputWidth) {
                if (matrix.get(inputX, inputY).toInt() == 1) {
                    output.setRegion(outputX, outputY, multiple, multiple)
                }
                inputX++
                outputX += multiple
            }
            inputY++
            outputY += multiple
        }
        return output
    }

    override fun encode(context: EncoderState) {
        when (mode) {

            15 -> {
                var index = context.position
                val message = context.message
                val length = message.length
                var digitCount = 0
                if (index < length) {
                    var ch = message[index]
                    while (ModeRules.isDigit(ch) && index < length) {
                        digitCount++
                        index++
                        if (index < length) ch = message[index]
                    }
                }

                if (digitCount >= 2) {          // digits ≥ 2
                    if (!ModeRules.isDigit(message[context.position]) || !ModeRules.isDigit(message[context.position + 1])) throw IllegalArgumentException(
                        "not digits: ${message[context.position]}${message[context.position + 1]}"
                    )
                    val num = (message[context.position] - '0') * 10 + (message[context.position + 1] - '0')
                    context.writeCodeword((130 + num).toChar())
                    context.position += 2
                } else {
                    var current = context.currentChar()
                    val nextMode = ModeRules.lookAhead(context.position, 0, message)
                    if (nextMode == 0) {
                        if (ModeRules.isExtendedAscii(current.toChar())) { context.writeCodeword(235.toChar()); current -= 127; context.writeCodeword(current.toChar()); context.position++
                        } else { context.writeCodeword((current + 1).toChar()); context.position++ }
                    } else {
                        when (nextMode) {
                            1 -> { context.writeCodeword(230.toChar()); context.newMode = 1 }
                            2 -> { context.writeCodeword(239.toChar()); context.newMode = 2 }
                            3 -> { context.writeCodeword(238.toChar()); context.newMode = 3 }
                            4 -> { context.writeCodeword(240.toChar()); context.newMode = 4 }
                            5 -> { context.writeCodeword(231.toChar()); context.newMode = 5 }
                            else -> throw IllegalStateException("Illegal mode: $nextMode")
                        }
                    }
                }
            }

            else -> {
                val sb = StringBuilder()
                while (true) {
                    val hasMore = context.hasMoreCharacters()
                    val message = context.message
                    val codewords = context.codewords
                    if (!hasMore) {
                        break
                    }
                    val o = context.currentChar()
                    when (o) {
                        in 32..63 -> sb.append(o.toChar())
                        in 64..94 -> sb.append((o - 64).toChar())
                        else      -> ModeRules.illegalCharacter(o.toChar())
                    }
                    context.position++
                    if (sb.length >= 4) {
                        codewords.append(decodeQuad(sb))
                        sb.delete(0, 4)
                        if (ModeRules.lookAhead(context.position, 4, message) != 4) {
                            context.newMode = 0
                            break
                        }
                    }
                }
                sb.append(31.toChar())               // UNLATCH
                try {
                    val buffer = sb
                    val length = buffer.length
                    if (length != 0) {
                        var tillNextByteTwoRemainingCodewords = false
                        if (length == 1) {
                            context.updateSymbol(context.codewords.length)
                            var remainingCodewords = context.symbol.dataCapacity - context.codewords.length
                            val remainingChars = context.message.length - context.skipAtEnd - context.position
                            if (remainingChars > remainingCodewords) {
                                context.updateSymbol(context.codewords.length + 1)
                                remainingCodewords = context.symbol.dataCapacity - context.codewords.length
                            }
                            if (remainingChars <= remainingCodewords && remainingCodewords <= 2) tillNextByteTwoRemainingCodewords = true
                        }
                        if (!tillNextByteTwoRemainingCodewords) {
                            if (length > 4) throw IllegalStateException("Count must not exceed 4")
                            val padCount = length - 1
                            val encodedData = decodeQuad(buffer)
                            // when set, the rest is encoded in ASCII instead
                            var restInAscii = true
                            if (context.hasMoreCharacters() || padCount > 2) {
                                restInAscii = false
                            }
                            if (padCount <= 2) {
                                context.updateSymbol(context.codewords.length + padCount)
                                if (context.symbol.dataCapacity - context.codewords.length >= 3) {
                                    context.updateSymbol(context.codewords.length + encodedData.length)
                                    restInAscii = false
                                }
                            }
                            if (restInAscii) { context.symbol = null; context.position -= padCount }
                            else             { context.codewords.append(encodedData) }
                        }
                    }
                } finally { context.newMode = 0 }
            }
        }
    }


    override fun reset() {

    }

    override fun reduce(o1: Any, o2: Any): Any {
        return when (mode) {
            6 -> {
                val event = o1 as PaymentSystemEvent
                val currentState = o2 as PaymentSystemState
                val displayAmounts = currentState.codeDisplayAmountMap
                var selectedSystem = currentState.selectedPaymentSystem
                when (event) {
                    is QrSettingLoaded -> {
                        val setting = event.qrSetting
                        val defaultSystem = PaymentSystemPicker.pick(setting.qrSettingResponse?.paymentSystems)
                        if (selectedSystem == null) {
                            selectedSystem = defaultSystem
                        }
                        displayAmounts.put(defaultSystem?.systemCode ?: "", setting.displayAmount)
                        currentState.copy(
                            qrSetting = event.qrSetting,
                            selectedPaymentSystem = selectedSystem,
                            codeDisplayAmountMap = displayAmounts
                        )
                    }
                    is PaymentSystemUpdated -> {
                        val paymentSystem = event.paymentSystem
                        if (paymentSystem != null) {
                            selectedSystem = paymentSystem
                        }
                        val selections = currentState.codeSelectionStatusMap
                        val code = event.systemCode
                        if (code != null && code.length != 0) {
                            selections.put(code, event.selectionStatus)
                        }
                        val systemCode = selectedSystem?.systemCode
                        if (systemCode != null && systemCode.length != 0) {
                            displayAmounts.put(selectedSystem?.systemCode ?: "", event.displayAmount)
                        }
                        currentState.copy(
                            selectedPaymentSystem = selectedSystem,
                            codeDisplayAmountMap = displayAmounts,
                            codeSelectionStatusMap = selections
                        )
                    }
                    is StatusChanged -> currentState.copy(qrSetting = currentState.qrSetting, status = event.status)
                    is PaymentSystemSelected -> currentState.copy(selectedPaymentSystem = event.paymentSystem)
                    is LoadPaymentSystems,
                    is ConfirmPaymentSystem,
                    is OpenPaymentSystemList,
                    is ClosePaymentSystemList,
                    is RefreshPaymentSystems,
                    is ShowPaymentSystemError,
                    is CancelPaymentSystem,
                    is RetryPaymentSystem -> currentState
                }
            }
            3 -> {
                val event = o1 as IdTypeEvent
                val currentState = o2 as IdTypeState
                when (event) {
                    is IdTypeErrorShown, is IdTypeErrorCleared -> currentState
                }
            }
            4 -> {
                val event = o1 as PreOrderEvent
                var currentState = o2 as PreOrderState
                if (event is PreOrderLoaded) currentState = currentState.copy(preOrderResponse = event.preOrderResponse)
                else if (event is QrImageLoaded) currentState = currentState.copy(qrImage = event.qrImage)
                else if (event is LogoLoaded) currentState = currentState.copy(logo = event.logo)
                currentState
            }
            else -> {
                val event = o1 as QrPaymentEvent
                val currentState = o2 as QrPaymentState
                when (event) {
                    is AuthInfoLoaded -> {
                        val authInfo = event.authInfo
                        val checkStatusLimitSecs = authInfo.checkStatusLimitSecs
                        currentState.copy(
                            authInfo = authInfo,
                            enrollInfoEx = event.enrollInfoEx,
                            remainSecond = checkStatusLimitSecs ?: 0
                        )
                    }
                    is QrBitmapCreated -> currentState.copy(
                        qrBitmap = event.qrBitmap
                    )
                    is ResponseReceived -> currentState.copy(
                        response = event.response
                    )
                    is StatusResponseReceived -> currentState.copy(
                        response = event.response
                    )
                    is VerifyStateChanged -> currentState.copy(verifyState = event.verifyState)
                    is TimerTicked -> {
                        val tickingSecond = currentState.tickingSecond + 1
                        val remainingSecond =
                            (currentState.authInfo?.checkStatusLimitSecs ?: 0) - tickingSecond
                        currentState.copy(
                            verifyState = if (remainingSecond > 0) currentState.verifyState else VerifyState.TIMEOUT_STATE,
                            tickingSecond = tickingSecond,
                            remainSecond = remainingSecond
                        )
                    }
                    is StartCountdown,
                    is StopCountdown,
                    is CheckPaymentStatus,
                    is CancelQrPayment,
                    is GenerateQrCode,
                    is LoadAuthInfo,
                    is RetryQrPayment -> currentState
                }
            }
        }
    }

    fun resolveMode(type: Int): Int {
        return if (type == 7) 6 else 3
    }

    override fun close() {

    }

    companion object {
        @JvmField
        var instance: StateHandler? = null

        @JvmStatic
        fun toParcelBytes(value: Long, items: ItemList<*>): ByteArray {
            val mapper = BundleMapper(16)
            val list = ArrayList<Bundle>(items.size)
            val iterator = items.iterator()
            while (iterator.hasNext()) {
                list.add(mapper.apply(iterator.next()) as Bundle)
            }
            val bundle = Bundle()
            bundle.putParcelableArrayList("", list)
            bundle.putLong("", value)
            val parcel = Parcel.obtain()
            parcel.writeBundle(bundle)
            val bytes = parcel.marshall()
            parcel.recycle()
            return bytes
        }

        // packs up to four 6-bit values into up to three 8-bit codewords
        @JvmStatic
        fun decodeQuad(buffer: StringBuilder): String {
            val length = buffer.length
            if (length == 0) throw IllegalStateException("StringBuilder must not be empty")
            val firstChar = buffer[0].code
            val secondChar = if (length >= 2) buffer[1].code else 0
            val thirdChar = if (length >= 3) buffer[2].code else 0
            val fourthChar = if (length >= 4) buffer[3].code else 0
            val value = (firstChar shl 18) + (secondChar shl 12) + (thirdChar shl 6) + fourthChar
            val c1 = (value shr 16 and 255).toChar()
            val c2 = (value shr 8 and 255).toChar()
            val c3 = (value and 255).toChar()
            val res = StringBuilder(3)
            res.append(c1)
            if (length >= 2) res.append(c2)
            if (length >= 3) res.append(c3)
            return res.toString()
        }

        @JvmStatic
        fun getRetryDelayMs(info: LoadFailure): Long {
            val error = info.error as IOException?
            return if (error is ParsingException ||
                error is FileNotFoundException ||
                error is CleartextBlockedException ||
                error is UnexpectedLoadException
            ) {
                -9223372036854775807L
            } else {
                DataSourceError.baseReason
                var t: Throwable? = error
                while (t != null) {
                    if (t is DataSourceError && t.reason == 2008) {
                        return -9223372036854775807L
                    }
                    t = t.cause
                }
                minOf(
                    (info.errorCount - 1) * 1000,
                    5000,
                ).toLong()
            }
        }

        @JvmStatic
        fun getRetryPolicy(
            options: FallbackAvailability,
            info: LoadFailure,
        ):
        FallbackChoice? {
            return (info.error as IOException?)?.let { error ->
                if (error is ResponseCodeException) {
                    when (error.responseCode) {
                        403, 404, 410, 416, 500, 503 -> {
                            when {
                                options.isAvailable(1) -> FallbackChoice(
                                    1,
                                    5.minutes.inWholeMilliseconds
                                )

                                options.isAvailable(2) -> {
                                    FallbackChoice(
                                        2,
                                        1.minutes.inWholeMilliseconds
                                    )
                                }

                                else -> null
                            }
                        }

                        else -> null
                    }

                } else
                    null
            }
        }
    }
}
