/*
 * Tracks one playback session's position, identified by id, so the owning PlaybackTracker can tell
 * whether an incoming PeriodInfo has moved past it and can carry it across timeline changes.
 * isEligible orders an event against the cursor by window sequence number, then period index in
 * the event's timeline, then ad group and ad index. updatePeriod remaps windowIndex through
 * newWindowIndex, which writes into the tracker's shared window and period objects, so those hold
 * the last looked-up values after each call.
 */
package app.media.playback;

import app.matrix.Timeline;
import app.matrix.Window;
import app.shared.PlayerTrackType;

public final class PlaybackCursor {
    public final PlaybackTracker owner;
    public final String id;
    public PlayerTrackType periodId;
    public long lastTimeUs;
    public boolean hasEndOfStream;
    public boolean hasSkipped;
    public int windowIndex;

    public PlaybackCursor(PlaybackTracker owner, String id, int windowIndex,
                          PlayerTrackType periodId) {
        this.owner = owner;
        this.id = id;
        this.windowIndex = windowIndex;
        // lastTimeUs holds the window sequence number of the starting period, or -1 when there is
        // none; -1 makes isEligible reject every event that has a period id.
        this.lastTimeUs = periodId == null ? -1 : periodId.windowSequenceNumber;
        // Only an ad period is remembered; for content periodId stays null, so isEligible answers
        // false for events with the same or an earlier sequence number.
        if (periodId != null && periodId.isAd()) {
            this.periodId = periodId;
        }
    }

    public boolean isEligible(PeriodInfo period) {
        // An event without a period id counts only when it is in another window.
        if (period.periodId == null) {
            return this.windowIndex != period.windowIndex;
        } else {
            if (this.lastTimeUs == -1) {
                return false;
            } else if (period.periodId.windowSequenceNumber > this.lastTimeUs) {
                return true;
            } else {
                PlayerTrackType newerPeriodId = period.periodId;
                PlayerTrackType olderPeriodId = this.periodId;
                if (olderPeriodId == null) {
                    return false;
                } else {
                    Timeline timeline = period.timeline;
                    int newerPeriodIndex = timeline.indexOfPeriod(newerPeriodId.periodUid);
                    int olderPeriodIndex = timeline.indexOfPeriod(olderPeriodId.periodUid);

                    // The event must not come before the cursor's period in sequence number or in
                    // the event timeline's period order; a later period index gives true.
                    if (newerPeriodId.windowSequenceNumber >= olderPeriodId.windowSequenceNumber && newerPeriodIndex >= olderPeriodIndex) {
                        if (newerPeriodIndex > olderPeriodIndex) {
                            return true;
                        } else if (newerPeriodId.isAd()) {
                            int newerWindowIndex = newerPeriodId.adGroupIndex;
                            int olderWindowIndex = olderPeriodId.adGroupIndex;
                            if (newerWindowIndex > olderWindowIndex) {
                                return true;
                            } else if (newerWindowIndex != olderWindowIndex) {
                                return false;
                            } else {
                                int newerPeriodIndex2 = newerPeriodId.adIndexInGroup;
                                int olderPeriodIndex2 = olderPeriodId.adIndexInGroup;
                                return newerPeriodIndex2 > olderPeriodIndex2;
                            }
                        } else {
                            // Same period and the event is content: it is past the cursor's ad
                            // when it has no next ad group (-1) or its next group comes later,
                            // e.g. cursor group 1 and next group 2 gives true.
                            int newerNextAdGroupIndex = newerPeriodId.nextAdGroupIndex;
                            if (newerNextAdGroupIndex == -1 || newerNextAdGroupIndex > olderPeriodId.adGroupIndex) {
                                return true;
                            } else {
                                return false;
                            }
                        }
                    } else {
                        return false;
                    }
                }
            }
        }
    }

    public boolean updatePeriod(Timeline oldTimeline, Timeline newTimeline) {
        int newWindowIndex = newWindowIndex(oldTimeline, newTimeline);
        // The remapped index is stored even when it is -1.
        this.windowIndex = newWindowIndex;
        // True only when the window survived and the remembered ad period, if any, still exists in
        // the new timeline.
        if (newWindowIndex != -1) {
            PlayerTrackType currentPeriodId = this.periodId;
            if (currentPeriodId == null || newTimeline.indexOfPeriod(currentPeriodId.periodUid) != -1) {
                return true;
            }
        }
        return false;
    }

    // Maps the window index from the old timeline onto the new one, or -1 if it is gone.
    private int newWindowIndex(Timeline oldTimeline, Timeline newTimeline) {
        int currentIndex = this.windowIndex;
        // An index valid in the old timeline is remapped through its periods: the first period of
        // that window whose uid the new timeline still holds gives the new window index.
        if (currentIndex < oldTimeline.windowCount()) {
            PlaybackTracker tracker = this.owner;
            // The tracker's window and period objects serve as scratch space, so their contents
            // change on every call.
            oldTimeline.fillWindow(currentIndex, tracker.window);

            Window window = tracker.window;
            for (int i = window.firstPeriodIndex; i <= window.lastPeriodIndex; i++) {
                Object periodUid = oldTimeline.periodUid(i);
                int newRecoveryPeriodIndex = newTimeline.indexOfPeriod(periodUid);
                if (newRecoveryPeriodIndex != -1) {
                    return newTimeline.fillPeriod(newRecoveryPeriodIndex, tracker.period, false).windowIndex;
                }
            }
            return -1;
        } else if (currentIndex < newTimeline.windowCount()) {
            return currentIndex;
        }
        return -1;
    }
}
