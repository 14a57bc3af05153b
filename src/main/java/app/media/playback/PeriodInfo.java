/*
 * Immutable snapshot of one playback event: the event time, the current timeline with its window
 * index and period id, the previous timeline with its window index and period id, and the
 * playback, content and buffered positions. Equality and hashing cover all ten fields, so two
 * snapshots built from identical arguments are interchangeable as map keys or set members.
 */
package app.media.playback;

import java.util.Arrays;

import app.matrix.Timeline;
import app.shared.PlayerTrackType;
import app.util.CommonUtils;

public final class PeriodInfo {
    public final long bufferedPositionUs;
    public final long contentPositionUs;
    public final long eventTimeMs;
    public final PlayerTrackType periodId;
    public final long positionUs;
    public final Timeline previousTimeline;
    public final int previousWindowIndex;
    public final PlayerTrackType previousPeriodId;
    public final Timeline timeline;
    public final int windowIndex;

    /**
     * Fields are stored as given; periodId and previousPeriodId may be null, and PlaybackCursor
     * treats a null periodId as an event tied only to a window.
     */
    public PeriodInfo(long eventTimeMs, Timeline timeline, int windowIndex, PlayerTrackType periodId, long positionUs, Timeline previousTimeline, int previousWindowIndex, PlayerTrackType previousPeriodId, long contentPositionUs, long bufferedPositionUs) {
        this.eventTimeMs = eventTimeMs;
        this.timeline = timeline;
        this.windowIndex = windowIndex;
        this.periodId = periodId;
        this.positionUs = positionUs;
        this.previousTimeline = previousTimeline;
        this.previousWindowIndex = previousWindowIndex;
        this.previousPeriodId = previousPeriodId;
        this.contentPositionUs = contentPositionUs;
        this.bufferedPositionUs = bufferedPositionUs;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Requires the exact class, keeping equals symmetric; null gives false.
        if (obj == null || PeriodInfo.class != obj.getClass()) {
            return false;
        }
        PeriodInfo periodInfo = (PeriodInfo) obj;
        // The six primitive fields are compared with == first, and the four object fields through
        // CommonUtils.equalsNullable, since any of them may be null.
        return this.eventTimeMs == periodInfo.eventTimeMs && this.windowIndex == periodInfo.windowIndex && this.positionUs == periodInfo.positionUs && this.previousWindowIndex == periodInfo.previousWindowIndex && this.contentPositionUs == periodInfo.contentPositionUs && this.bufferedPositionUs == periodInfo.bufferedPositionUs && CommonUtils.equalsNullable(this.timeline, periodInfo.timeline) && CommonUtils.equalsNullable(this.periodId, periodInfo.periodId) && CommonUtils.equalsNullable(this.previousTimeline, periodInfo.previousTimeline) && CommonUtils.equalsNullable(this.previousPeriodId, periodInfo.previousPeriodId);
    }

    @Override
    public final int hashCode() {
        // Boxes every field, in the same set equals uses, into one array for Arrays.hashCode, so
        // equal snapshots hash equally and a null field adds zero.
        return Arrays.hashCode(new Object[]{Long.valueOf(this.eventTimeMs), this.timeline, Integer.valueOf(this.windowIndex), this.periodId, Long.valueOf(this.positionUs), this.previousTimeline, Integer.valueOf(this.previousWindowIndex), this.previousPeriodId, Long.valueOf(this.contentPositionUs), Long.valueOf(this.bufferedPositionUs)});
    }
}
