/*
 * Multi-purpose helper whose three untyped fields, base, handler and state, hold different objects
 * depending on the constructor used or on what callers assign. Each method casts those fields to
 * the types it needs. The database constructor backs the SystemIdInfo query, insert and delete
 * methods. The sink/formatter constructor backs track-output wrapping, and the no-argument
 * constructor leaves everything null for lazy or external setup. Other methods cover
 * constraint-layout measuring, extractor selection by sniffing, counted websocket writes, an
 * analytics wait on a latch, and reads of a module grid. A method works only on an instance whose
 * fields hold the types it casts to; otherwise it throws ClassCastException.
 */
package app.shared

import android.database.Cursor
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.util.SparseArray

import androidx.work.impl.WorkDatabase_Impl

import com.smarteist.autoimageslider.IndicatorView.PageIndicatorView

import java.io.EOFException
import java.util.Arrays
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

import okio.ByteString

import app.task.DispatchTask
import app.callbacks2.MultiCallback
import app.threading.PreconditionUtil
import ui.misc.MultiInterfaceCallbackAdapter
import card.form.CardNumberValidator
import constraint.ConstraintLayoutContainer
import constraint.ConstraintWidget
import constraint.DimensionBehaviour
import constraint.measure.ConstraintLayoutSolver
import constraint.measure.MeasureState
import app.indicator.AppMethodViewHolder
import app.analytics.AnalyticsEventLogger
import app.analytics.AnalyticsEventReceiver
import app.barcode.ModuleGrid
import app.collect.CollectionUtils
import app.collect.FrozenList
import app.collect.FrozenListBuilder
import app.extractor.ByteWriter
import app.extractor.ByteWriterSink
import app.extractor.ExtractorsProvider
import app.extractor.MediaExtractor
import app.extractor.RtpInfoResult
import app.extractor.TrackOutputLike
import app.holder.DatabaseInfoHolder
import app.logging.CrashLogger
import app.media.UnrecognizedFormatException
import app.parser.PacketCallback
import app.room.QueryStatement
import app.room.SqlDatabase
import app.subtitle.TrackFormatter
import app.subtitle.TrackOutputWrapper
import app.transport.WebSocketSession
import app.upstream.MediaDataReader
import app.work.TaskExecutor
import app.workdb.EntityInserter
import app.workdb.SystemIdInfoRecord
import app.workdb.WorkStatement

class AppBridgeHelper : PacketCallback, ByteWriterSink, AnalyticsEventReceiver, AnalyticsEventLogger {
    /**
     * These untyped slots are shared by every method, and each method reinterprets them, so the
     * same instance can serve only the methods whose casts match what was stored.
     */
    var base: Any? = null
    var handler: Any? = null
    var state: Any? = null

    /**
     * Variant 5 stores WorkStatement objects 1 and 2 in handler and state. Any other variant
     * stores an EntityInserter in handler and WorkStatement 0 in state. insertSystemIdInfo casts
     * handler to EntityInserter, so it needs the non-5 layout.
     */
    constructor(database: WorkDatabase_Impl, variant: Int) {
        when (variant) {
            5 -> {
                this.base = database
                // created but not kept
                EntityInserter(database, 4)
                handler = WorkStatement(database, 1)
                state = WorkStatement(database, 2)
            }
            else -> {
                this.base = database
                handler = EntityInserter(database, 2)
                state = WorkStatement(database, 0)
            }
        }
    }

    /**
     * Used by createTrackOutput: base is the downstream sink, handler formats wrapped outputs, and
     * state caches one wrapper per track id.
     */
    constructor(output: ByteWriterSink, formatter: TrackFormatter) {
        this.base = output
        handler = formatter
        state = SparseArray<Any>()
    }

    /**
     * Leaves all fields null. getDatabaseInfoHolder fills base on demand; other methods need their
     * fields assigned first.
     */
    constructor()

    /**
     * Forwards straight to the sink in base; no local state changes.
     */
    override fun onTrackChange(buffer: ByteWriter) {
        val delegateWriter = base as ByteWriterSink
        delegateWriter.onTrackChange(buffer)
    }

    /**
     * Only an "_ae" event counts down the latch that logCrashlyticsEvent put in state. Outside
     * such a wait, state is null and the event is ignored.
     */
    override fun onAnalyticsEvent(params: Bundle?, eventName: String?) {
        var eventAllEvents = (state as CountDownLatch?)
        if (eventAllEvents != null && "_ae" == eventName) {
            eventAllEvents.countDown()
        }
    }

    override fun onClose() {
        val delegateWriter = base as ByteWriterSink
        delegateWriter.onClose()
    }

    /**
     * Copies the widget's behaviours and size into the shared MeasureState in handler, lets the
     * solver measure it, and writes the measured size and baseline back. It returns whether the
     * measurement asked for another solver pass.
     */
    fun measureWidget(
        resolution: Int,
        widget: ConstraintWidget,
        variableProvider: ConstraintLayoutSolver,
    ): Boolean {
        var measure = handler as MeasureState
        measure.horizontalBehaviour = widget.dimensionBehaviours[0]
        measure.verticalBehaviour = widget.dimensionBehaviours[1]
        measure.horizontalDimension = widget.width
        measure.verticalDimension = widget.height
        // The MeasureState is reused across widgets, so the flag is cleared to keep an earlier
        // widget's request from leaking into this result.
        measure.needsSolverPass = false
        measure.measureStrategy = resolution
        val wrapWidth = measure.horizontalBehaviour == DimensionBehaviour.MATCH_CONSTRAINT
        val wrapHeight = measure.verticalBehaviour == DimensionBehaviour.MATCH_CONSTRAINT
        // A match-constraint side with a positive ratio can be derived from the other side. For
        // example, MATCH_CONSTRAINT width with ratio 1.5 makes resolvableWidth true.
        val resolvableWidth = wrapWidth && widget.dimensionRatio > 0f
        val resolvableHeight = wrapHeight && widget.dimensionRatio > 0f
        val fixedDimensionBehaviour = DimensionBehaviour.FIXED
        // When such a side also has match-constraint default 4, the measurer sees it as FIXED
        // instead of MATCH_CONSTRAINT.
        if (resolvableWidth && widget.matchConstraintDefaults[0] == 4) {
            measure.horizontalBehaviour = fixedDimensionBehaviour
        }
        if (resolvableHeight && widget.matchConstraintDefaults[1] == 4) {
            measure.verticalBehaviour = fixedDimensionBehaviour
        }
        (variableProvider as androidx.constraintlayout.widget.b_2).b(widget, measure)
        widget.setWidth(measure.measuredWidth)
        widget.setHeight(measure.measuredHeight)
        widget.hasBaseline = measure.measuredHasBaseline
        widget.setBaselineDistance(measure.measuredBaseline)
        // Cleared after the pass so the shared MeasureState does not carry this strategy into the
        // next call.
        measure.measureStrategy = 0
        return measure.needsSolverPass
    }

    fun runOnExecutor(task: Runnable) {
        val executor = base as TaskExecutor
        executor.execute(task)
    }

    /**
     * Only type 3 tracks are wrapped; other types pass straight through. Each id gets one wrapper,
     * cached in state, so asking twice for id 7 returns the same TrackOutputWrapper without
     * creating a second downstream output.
     */
    override fun createTrackOutput(id: Int, type: Int): TrackOutputLike {
        val delegateWriter = base as ByteWriterSink
        if (type != 3) {
            return delegateWriter.createTrackOutput(id, type)
        }
        val trackOutputMap = state as SparseArray<Any>
        val existingOutput = trackOutputMap.get(id) as TrackOutputWrapper?
        if (existingOutput != null) {
            return existingOutput
        }
        val output = TrackOutputWrapper(delegateWriter.createTrackOutput(id, type), handler as TrackFormatter)
        trackOutputMap.put(id, output)
        return output
    }

    /**
     * Reads the position of the RtpInfoResult that openExtractor stores in state. It returns -1
     * when no such call has stored one.
     */
    fun getLastSequence(): Long {
        val sequenceInfo = state as RtpInfoResult?
        return if (sequenceInfo != null) {
            sequenceInfo.position
        } else {
            -1L
        }
    }

    /**
     * Sends a String as text and a ByteArray as a binary frame; other frame types send nothing but
     * still count. An IllegalStateException from send is swallowed and logged. Every call
     * decrements handler[0], and only the call that brings it to exactly 0 runs the DispatchTask
     * in state; with a count of 3, the third call runs it.
     */
    override fun writeFrame(frame: Any?) {
        var discarded = false
        try {
            val session = base as WebSocketSession
            if (frame is String) {
                session.webSocket.send(frame as String)
            } else if (frame is ByteArray) {
                val copy = Arrays.copyOf(frame, frame.size)
                session.webSocket.send(ByteString.of(copy, 0, copy.size))
            }
        } catch (e: IllegalStateException) {
            discarded = true
        }
        if (discarded) {
            WebSocketSession.logger.fine("websocket closed before we could write")
        }
        val countArray = handler as IntArray
        countArray[0]--
        if (countArray[0] == 0) {
            val callback = state as DispatchTask
            callback.run()
        }
    }

    /**
     * Stores the sniff window in state, then chooses an extractor into handler unless one is
     * already there. A later call only refreshes state and returns without initializing again.
     */
    fun openExtractor(
        input: MediaDataReader,
        uri: Uri?,
        headers: Map<String?, MutableList<String?>>?,
        sniffStartPosition: Long,
        sniffLength: Long,
        resettableHolder: EventRunnableTarget,
    ) {
        val rtpInfo = RtpInfoResult(input, sniffStartPosition, sniffLength)
        state = rtpInfo
        if (handler != null) {
            return
        }
        val factories = (base as ExtractorsProvider).createExtractors(uri, headers)
        // Rejects a negative size before the builder is sized from it.
        CollectionUtils.checkNonNegative(factories.size, "expectedSize")
        val rejectionCausesBuilder = FrozenListBuilder(factories.size)
        // Zero factories also takes this branch; the loop finds nothing, so the call ends in the
        // exception.
        if (factories.size != 1) {
            var foundFactory = false
            for (extractor in factories) {
                try {
                    if (extractor.sniff(rtpInfo)) {
                        handler = extractor
                        foundFactory = true
                        break
                    }
                    // Each rejecting extractor adds its failure details, in factory order.
                    rejectionCausesBuilder.add(extractor.sniffFailureDetails())
                } catch (e: EOFException) {
                } finally {
                    // An EOFException counts as a rejection and records no details. Unless an
                    // extractor was chosen, the read position must still be sniffStartPosition.
                    // The peek position is reset so the next sniffer starts from the same bytes.
                    PreconditionUtil.checkState(handler != null || rtpInfo.position == sniffStartPosition)
                    rtpInfo.peekPosition = 0
                }
            }
            // No extractor accepted the stream, so a message naming all of them is built and
            // UnrecognizedFormatException is thrown.
            if (!foundFactory) {
                val joiner = com.google.gson.internal.e_2(", ")
                val failedExtractors = joiner.b(
                    CollectionUtils.transform(FrozenList.fromArray(factories), MultiCallback(19))
                )
                val message =
                    "None of the available extractors (" + failedExtractors + ") could read the stream."
                uri!!
                val rejectionCauses = rejectionCausesBuilder.build()
                val detailedCause = UnrecognizedFormatException(message, null, false, 1)
                FrozenList.copyOf(rejectionCauses)
                throw detailedCause
            }
        } else {
            // With exactly one factory, it is used without sniffing.
            handler = factories[0]
        }
        (handler as MediaExtractor).initialize(resettableHolder)
    }

    /**
     * Returns the first SystemIdInfo row for the id, or null when no row matches. A null id is
     * bound as SQL NULL, which never satisfies "=", so the result is null.
     */
    fun findSystemIdInfo(workSpecId: String?): SystemIdInfoRecord? {
        val SQL_SELECT =
            "SELECT `SystemIdInfo`.`work_spec_id` AS `work_spec_id`, `SystemIdInfo`.`system_id` AS `system_id` FROM SystemIdInfo WHERE work_spec_id=?"
        val statement = QueryStatement.acquire(1, SQL_SELECT)
        if (workSpecId == null) {
            statement.bindNull(1)
        } else {
            statement.bindString(1, workSpecId)
        }
        val roomDatabase: SqlDatabase = base as WorkDatabase_Impl
        roomDatabase.assertNotMainThread()
        val columnIndexes: Cursor = roomDatabase.query(statement)
        // The cursor and statement are released in finally, even when a column lookup throws.
        return try {
            val workSpecIdColumnIndex =
                CardNumberValidator.columnIndexOrThrow(columnIndexes, "work_spec_id")
            val systemIdColumnIndex =
                CardNumberValidator.columnIndexOrThrow(columnIndexes, "system_id")
            val result: SystemIdInfoRecord?
            if (columnIndexes.moveToFirst()) {
                val workSpecIdValue = columnIndexes.getString(workSpecIdColumnIndex)
                val systemIdValue = columnIndexes.getInt(systemIdColumnIndex)
                result = SystemIdInfoRecord(workSpecIdValue, systemIdValue)
            } else {
                result = null
            }
            result
        } finally {
            columnIndexes.close()
            statement.release()
        }
    }

    /**
     * After wrapping negative coordinates, marks (x, y) in the handler grid and returns the bit at
     * the same spot in the base grid. Grids are indexed row first.
     */
    fun isInsideBounds(x: Int, y: Int, width: Int, height: Int): Boolean {
        var x = x
        var y = y
        // Wrap coordinates that fall outside the grid
        if (x < 0) {
            x += width
            // Because "and" binds looser than "+", this is 4 minus ((width + 4) and 7). For width
            // 10 that is 4 - 6, so x going from -1 to 9 moves y by -2.
            y += 4 - (width + 4 and 7)
        }
        if (y < 0) {
            y += height
            x += 4 - (height + 4 and 7)
        }
        val hashBit = handler as ModuleGrid
        hashBit.set(y, x)
        val bits = base as ModuleGrid
        return bits.get(y, x)
    }

    /**
     * Packs eight cells into an int, in call order, with (x-2, y-2) as bit 7 and (x, y) as bit 0.
     * If only (x-1, y-1) and (x, y) are set, the result is 16 + 1 = 17. Each lookup also marks
     * that cell in the handler grid.
     */
    fun computeNeighborMask(x: Int, y: Int, width: Int, height: Int): Int {
        var bits = if (isInsideBounds(x - 2, y - 2, width, height)) 1 else 0
        bits = bits shl 1
        if (isInsideBounds(x - 2, y - 1, width, height)) {
            bits = bits or 1
        }
        bits = bits shl 1
        if (isInsideBounds(x - 1, y - 2, width, height)) {
            bits = bits or 1
        }
        bits = bits shl 1
        if (isInsideBounds(x - 1, y - 1, width, height)) {
            bits = bits or 1
        }
        bits = bits shl 1
        if (isInsideBounds(x - 1, y, width, height)) {
            bits = bits or 1
        }
        bits = bits shl 1
        if (isInsideBounds(x, y - 2, width, height)) {
            bits = bits or 1
        }
        bits = bits shl 1
        if (isInsideBounds(x, y - 1, width, height)) {
            bits = bits or 1
        }
        bits = bits shl 1
        if (isInsideBounds(x, y, width, height)) {
            bits = bits or 1
        }
        return bits
    }

    /**
     * Logs the event through the adapter in base, then blocks up to 500 ms for onAnalyticsEvent to
     * count down the latch. Locking on handler, which must be non-null, keeps concurrent callers
     * from replacing each other's latch. A timeout or interrupt is only logged.
     */
    override fun logCrashlyticsEvent(params: Bundle?) {
        synchronized(handler!!) {
            var logger = CrashLogger.shared
            logger.debug("Logging event _ae to Firebase Analytics with params " + params)
            // The latch must exist before logEvent so that a callback arriving during logEvent is
            // not missed.
            state = CountDownLatch(1)
            val analytics = base as MultiInterfaceCallbackAdapter
            analytics.logEvent(params)
            logger.debug("Awaiting app exception callback from Analytics...")
            try {
                if ((state as CountDownLatch).await(500L, TimeUnit.MILLISECONDS)) {
                    logger.debug("App exception callback received from Analytics listener.")
                } else {
                    logger.warn(
                        "Timeout exceeded while awaiting app exception callback from Analytics listener.",
                        null as Throwable?
                    )
                }
            } catch (e: InterruptedException) {
                Log.e(
                    "FirebaseCrashlytics",
                    "Interrupted while awaiting app exception callback from Analytics listener.",
                    null as Throwable?
                )
            }
            // Clearing state makes later "_ae" events outside a wait no-ops.
            state = null as CountDownLatch?
        }
    }

    /**
     * Creates the holder on first use and returns that same instance afterwards. Works only if
     * base is null or already a DatabaseInfoHolder.
     */
    fun getDatabaseInfoHolder(): DatabaseInfoHolder {
        if (base == null) {
            base = DatabaseInfoHolder()
        }
        return base as DatabaseInfoHolder
    }

    /**
     * base must be an AppBridgeHelper whose handler is another AppBridgeHelper. That inner
     * helper's base receives the holder, then the PageIndicatorView in state is redrawn.
     */
    fun setPageIndicatorData(holder: AppMethodViewHolder) {
        val parent = base as AppBridgeHelper
        (parent.handler as AppBridgeHelper).base = holder
        val IndicatorView = state as PageIndicatorView
        IndicatorView.invalidate()
    }

    /**
     * The size is set with the minimums at 0, then the saved minimums are restored with negatives
     * clamped; a saved minWidth of -5 comes back as 0. The layout in state then runs with the
     * given pass.
     */
    fun layoutWithSize(layout: ConstraintLayoutContainer, pass: Int, width: Int, height: Int) {
        val minWidth = layout.minWidth
        val minHeight = layout.minHeight
        layout.minWidth = 0
        layout.minHeight = 0
        layout.setWidth(width)
        layout.setHeight(height)
        if (minWidth < 0) {
            layout.minWidth = 0
        } else {
            layout.minWidth = minWidth
        }
        if (minHeight < 0) {
            layout.minHeight = 0
        } else {
            layout.minHeight = minHeight
        }
        val container = state as ConstraintLayoutContainer
        container.pass = pass
        container.layout()
    }

    /**
     * Replaces the contents of the list in base with the direct children that have
     * MATCH_CONSTRAINT on either axis.
     */
    fun collectMatchConstraints(layout: ConstraintLayoutContainer) {
        val list = base as ArrayList<ConstraintWidget>
        list.clear()
        val count = layout.children.size
        for (i in 0 until count) {
            val widget = layout.children[i] as ConstraintWidget
            val dim = widget.dimensionBehaviours
            val widthMatch = dim[0] == DimensionBehaviour.MATCH_CONSTRAINT
            val heightMatch = dim[1] == DimensionBehaviour.MATCH_CONSTRAINT
            if (widthMatch || heightMatch) {
                list.add(widget)
            }
        }

        // Mark the dependency graph dirty
        layout.dependencyGraph.invalidated = true
    }

    /**
     * Inserts inside a transaction. If insert throws, success is never marked and endTransaction
     * rolls the transaction back.
     */
    fun insertSystemIdInfo(systemIdInfo: SystemIdInfoRecord) {
        val roomDatabase: SqlDatabase = base as WorkDatabase_Impl
        roomDatabase.assertNotMainThread()
        roomDatabase.beginTransaction()
        try {
            val insertHelper = handler as EntityInserter
            insertHelper.insert(systemIdInfo)
            roomDatabase.setTransactionSuccessful()
        } finally {
            roomDatabase.endTransaction()
        }
    }

    /**
     * Borrows the shared statement from state, binds the id, with null bound as SQL NULL, and
     * deletes inside a transaction. The release in finally returns the statement even when the
     * delete throws.
     */
    fun deleteSystemIdInfo(workSpecId: String?) {
        val roomDatabase: SqlDatabase = base as WorkDatabase_Impl
        roomDatabase.assertNotMainThread()
        val sharedDelete = state as WorkStatement
        val statement = sharedDelete.acquire()
        if (workSpecId == null) {
            statement.bindNull(1)
        } else {
            statement.bindString(1, workSpecId)
        }
        roomDatabase.beginTransaction()
        try {
            statement.executeUpdateDelete()
            roomDatabase.setTransactionSuccessful()
        } finally {
            roomDatabase.endTransaction()
            sharedDelete.release(statement)
        }
    }
}
