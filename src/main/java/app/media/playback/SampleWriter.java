/*
 * Serves two unrelated callbacks chosen by constructor: built with a SampleSink, accept writes
 * each Sample into that sink's output; built with a PeriodInfo, invoke adds to per-key running
 * totals. Each method casts owner to the type it expects, so calling the one that does not match
 * the constructor throws ClassCastException. The first constructor discards timeMs.
 */
package app.media.playback;

import app.shared.PlayerTrackType;
import common.ConsumerCallback;
import common.DataBuffer;
import common.ErrorCallback;
import common.PreconditionUtil;
import app.state2.StateHandler;
import samples.Sample;
import samples.SampleSink;

public final class SampleWriter implements ErrorCallback, ConsumerCallback {
    public final Object owner;
    public final int trackId;
    public final long offsetUs;

    public SampleWriter(PeriodInfo periodInfo, int trackId, long offsetUs, long timeMs) {
        this.owner = periodInfo;
        this.trackId = trackId;
        this.offsetUs = offsetUs;
    }

    public SampleWriter(SampleSink sampleSink, long offsetUs, int trackId) {
        this.owner = sampleSink;
        this.offsetUs = offsetUs;
        this.trackId = trackId;
    }

    @Override // common.ConsumerCallback
    public void accept(Object obj) {
        // The sample's position and data are serialized, loaded into the sink's shared buffer and
        // appended, so commitSample covers exactly bytes.length appended bytes.
        Sample sample = (Sample) obj;
        SampleSink sampleSink = (SampleSink) this.owner;
        PreconditionUtil.checkNotNull(sampleSink.config);
        byte[] bytes = StateHandler.toParcelBytes(sample.positionUs, sample.data);

        DataBuffer buffer = sampleSink.buffer;
        // getClass() throws NullPointerException when the sink has no buffer.
        buffer.getClass();
        buffer.reset(bytes.length, bytes);
        sampleSink.output.appendData(buffer, bytes.length, 0);
        long sampleTimeUs = sample.timeUs;
        long timeUs = this.offsetUs;
        // A sink offset of Long.MAX_VALUE means none is set, so this writer's offsetUs is added
        // instead; e.g. sample 500 with offsetUs 1000 commits at 1500, but with sink offset 200 at
        // 700.
        if (sampleTimeUs != -9223372036854775807L) {
            long sinkOffsetUs = sampleSink.config.offsetUs;
            if (sinkOffsetUs == Long.MAX_VALUE) {
                timeUs += sampleTimeUs;
            } else {
                timeUs = sampleTimeUs + sinkOffsetUs;
            }
        } else {
            // A sample without a time is allowed only when the sink has no offset, and then
            // commits at offsetUs alone.
            PreconditionUtil.checkState(sampleSink.config.offsetUs == Long.MAX_VALUE);
        }
        sampleSink.output.commitSample(timeUs, this.trackId, bytes.length, 0, null);
    }

    @Override // common.ErrorCallback
    public void invoke(Object obj) {
        PageWidthInitializer pageWidthInitializer = (PageWidthInitializer) ((BankMethodViewHolder) obj);
        pageWidthInitializer.getClass();
        PeriodInfo period = (PeriodInfo) this.owner;
        PlayerTrackType mediaPeriodId = period.periodId;
        // Events without a period id are ignored; otherwise offsetUs and trackId are added to the
        // totals for the session key, a missing entry starting at 0, e.g. 3000 plus 500 gives
        // 3500.
        if (mediaPeriodId != null) {
            String key = pageWidthInitializer.sessions.keyFor(period.timeline, mediaPeriodId);

            Long lastStartTimeUs = (Long) pageWidthInitializer.longTotals.get(key);
            Long lastRendererSampleCount = (Long) pageWidthInitializer.intTotals.get(key);
            pageWidthInitializer.longTotals.put(key, Long.valueOf((lastStartTimeUs == null ? 0L : lastStartTimeUs.longValue()) + this.offsetUs));
            pageWidthInitializer.intTotals.put(key, Long.valueOf((lastRendererSampleCount == null ? 0L : lastRendererSampleCount.longValue()) + trackId));
        }
    }
}
