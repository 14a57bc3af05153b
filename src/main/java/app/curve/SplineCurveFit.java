/*
 * Builds a two-dimensional path through timed points, with one segment for each consecutive pair.
 * Each segment is either a straight line or a quarter ellipse crossed at constant speed along its
 * arc. The constructor builds the segments and their lookup tables once. The position and velocity
 * queries then clamp or extrapolate outside the covered time range; inside it they scan for the
 * first segment whose endTime is at or after the query. Curved lookups call updateAngle before
 * reading position or velocity, so a segment's angle fields are state that each query overwrites.
 */
package app.curve;

import static app.curve.CurveSegment.ARC_LENGTHS;

import android.support.v4.media.session.h_2;

import java.util.Arrays;

public final class SplineCurveFit extends h_2 {
    public final double[] timePoints;
    public final CurveSegment[] segments;

    /**
     * times and pValues need one more entry than there are segments, and waveShape needs one code
     * per segment. Each pValues row holds x, then y. Code 0 makes a straight segment, and codes 1
     * and 2 pick the two quarter-ellipse orientations. Code 3 alternates between the two, starting
     * with 2. Any other code reuses the previous choice.
     */
    public SplineCurveFit(int[] waveShape, double[] times, double[][] pValues) {
        this.timePoints = times;
        this.segments = new CurveSegment[times.length - 1];
        // chosen_control_pt remembers the last orientation for code 3, and code 0 leaves it
        // unchanged. So the codes 3, 0, 3 give orientation 2, then a line, then orientation 1.
        int chosen_control_pt = 1;
        int controlPoint = 1;
        for (int i = 0; i < segments.length; i++) {
            int type = waveShape[i];
            if (type == 0) {
                controlPoint = 3;
            } else if (type == 1) {
                chosen_control_pt = 1;
                controlPoint = chosen_control_pt;
            } else if (type == 2) {
                chosen_control_pt = 2;
                controlPoint = chosen_control_pt;
            } else if (type == 3) {
                chosen_control_pt = chosen_control_pt != 1 ? 1 : 2;
                controlPoint = chosen_control_pt;
            }
            double t1 = timePoints[i];
            double t2 = timePoints[i + 1];
            double c1 = pValues[i][0];
            double c2 = pValues[i][1];
            double d1 = pValues[i + 1][0];
            double d2 = pValues[i + 1][1];
            CurveSegment segment = new CurveSegment();
            segment.linear = false;
            // Orientation 1 is marked reversed: its angle runs backwards in time. Its origin and
            // scales are mirrored below so that it still starts at the first point.
            segment.reversed = (controlPoint == 1);
            segment.startTime = t1;
            segment.endTime = t2;
            // updateAngle, getXAt and getYAt all use invDuration to turn elapsed time into a 0..1
            // fraction.
            segment.invDuration = 1 / (t2 - t1);
            if (3 == controlPoint) {
                segment.linear = true;
            }
            double dy = (d2 - c2);
            double dx = (d1 - c1);
            // A curved code still falls back to a line when the x or y change is under 0.001. In
            // that case the quarter ellipse would flatten into nearly the same straight path.
            if (segment.linear || Math.abs(dy) < 0.001 || Math.abs(dx) < 0.001) {
                segment.linear = true;
                segment.startX = c1;
                segment.endX = d1;
                segment.startY = c2;
                segment.endY = d2;
                segment.arcLength = Math.hypot(dy, dx);
                segment.speed = segment.arcLength * segment.invDuration;
                // For straight segments, originX and originY hold the constant velocity per unit
                // time, not a position. The queries read them as slopes.
                segment.originX = dx / (t2 - t1);
                segment.originY = dy / (t2 - t1);
            } else {
                segment.parameterTable  = new double[100 + 1];

                // The curve is x = originX + dxScale*sin(phi), y = originY + dyScale*cos(phi).
                // Unreversed, phi = 0 gives (c1, d2 - dy) = (c1, c2), and phi = 90 degrees gives
                // (c1 + dx, d2) = (d1, d2). The reversed signs and origin reach the same two
                // points with phi running the other way.
                segment.dxScale = ((segment.reversed ? -1 : 1) * dx);
                segment.dyScale = (segment.reversed ? 1 : -1) * dy;

                segment.originX   = (segment.reversed ? d1 : c1);
                segment.originY   = (segment.reversed ? c2 : d2);

                double prev_x = 0;
                double prev_y = 0;
                double total = 0.0;
                // Samples the quarter ellipse at 91 angles, one per degree, and stores the running
                // chord length. Entry 0 is never written here and stays 0; normalizing an earlier
                // table also leaves 0 there.
                for (int j = 0; j < ARC_LENGTHS.length; j++) {
                    double phi = Math.toRadians((j * 90.0) / (ARC_LENGTHS.length - 1));
                    double x = Math.sin(phi) * dx;
                    double y = Math.cos(phi) * (c2 - d2);
                    if (j > 0) {
                        total += Math.hypot(x - prev_x, y - prev_y);
                        ARC_LENGTHS[j] = total;
                    }
                    prev_x = x;
                    prev_y = y;
                }
                segment.arcLength = total;
                // After dividing by the total, the table rises from 0 to exactly 1.0 at the last
                // entry. So fraction 1.0 is found exactly and maps to angle fraction 1.
                for (int j = 0; j < ARC_LENGTHS.length; j++) {
                    ARC_LENGTHS[j] = ARC_LENGTHS[j] / total;
                }
                int index = 0;

                // Invert the normalized arc-length table: for each distance fraction,
                // find the matching angle fraction by binary search and interpolation.
                for (int j = 0; j < segment.parameterTable.length; j++) {
                    double fraction = j / (double) (segment.parameterTable.length - 1);
                    // A negative result encodes the insertion point as -(point) - 1. An insertion
                    // point of 0 returns -1, which maps to angle 0.
                    index = Arrays.binarySearch(ARC_LENGTHS, fraction);
                    double value;
                    if (index >= 0) {
                        value = (double) index / (ARC_LENGTHS.length - 1);
                    } else if (index == -1) {
                        value = 0;
                    } else {
                        // Interpolates between the two samples around the fraction. If entries 44
                        // and 45 hold 0.49 and 0.51, fraction 0.5 gives 44 + 0.01/0.02 = 44.5
                        // degrees, stored as 44.5/90 ≈ 0.494.
                        index = -index - 1;
                        value = index - 1 + (fraction - ARC_LENGTHS[index - 1])
                                / (ARC_LENGTHS[index] - ARC_LENGTHS[index - 1]);
                        value = value / (ARC_LENGTHS.length - 1);
                    }
                    segment.parameterTable[j] = value;
                }
                // Speed is arc length divided by duration. With the table mapping distance to
                // angle, evenly spaced times move evenly along the arc.
                segment.speed = segment.arcLength * segment.invDuration;
            }

            segments[i] = segment;
        }

    }

    /**
     * Fills a float array with x and y, so pos needs at least two slots. Before the first start it
     * extrapolates back from the first point along the start velocity; dt is negative there, so
     * time 0.8 with a start of 1.0 steps 0.2 back. dt is then multiplied by that velocity.
     */
    @Override
    public final void A(double time, float[] pos) {
        double dt;
        if (time < segments[0].startTime) {
            dt = time - segments[0].startTime;
            if (segments[0].linear) {
                pos[0] = (float) (segments[0].getXAt(segments[0].startTime) + segments[0].originX * dt);
                pos[1] = (float) (segments[0].getYAt(segments[0].startTime) + segments[0].originY * dt);
            } else {
                segments[0].updateAngle(segments[0].startTime);
                pos[0] = (float) (segments[0].getX() + segments[0].getVelocityX() * dt);
                pos[1] = (float) (segments[0].getY() + segments[0].getVelocityY() * dt);
            }
            return;
        }
        // After the last end, a straight segment extrapolates. A curved segment instead passes the
        // out-of-range time to updateAngle, whose clamping pins it to the end point with nothing
        // added.
        if (time > segments[segments.length - 1].endTime) {
            dt = time - segments[segments.length - 1].endTime;
            if (segments[segments.length - 1].linear) {
                pos[0] = (float) (segments[segments.length - 1].getXAt(segments[segments.length - 1].endTime) + segments[segments.length - 1].originX * dt);
                pos[1] = (float) (segments[segments.length - 1].getYAt(segments[segments.length - 1].endTime) + segments[segments.length - 1].originY * dt);
            } else {
                segments[segments.length - 1].updateAngle(time);
                pos[0] = (float) segments[segments.length - 1].getX();
                pos[1] = (float) segments[segments.length - 1].getY();
            }
            return;
        }
        // Segments are checked in order and the first whose endTime is at or after the time wins.
        // A time on a shared boundary therefore uses the earlier segment. A NaN time matches
        // nothing and leaves pos unchanged.
        for (int i = 0; i < segments.length; i++) {
            if (time <= segments[i].endTime) {
                if (segments[i].linear) {
                    pos[0] = (float) segments[i].getXAt(time);
                    pos[1] = (float) segments[i].getYAt(time);
                } else {
                    segments[i].updateAngle(time);
                    pos[0] = (float) segments[i].getX();
                    pos[1] = (float) segments[i].getY();
                }
                return;
            }
        }
    }

    /**
     * Returns the x velocity. The time is first clamped into the covered range, so outside it the
     * edge velocity is held. A NaN time fails every comparison and falls through to NaN.
     */
    @Override
    public final double B(double t) {
        if (t < segments[0].startTime) {
            t = segments[0].startTime;
        }
        if (t > segments[segments.length - 1].endTime) {
            t = segments[segments.length - 1].endTime;
        }
        for (int i = 0; i < segments.length; i++) {
            if (t <= segments[i].endTime) {
                if (segments[i].linear) {
                    return segments[i].originX;
                }
                segments[i].updateAngle(t);
                return segments[i].getVelocityX();
            }
        }
        return Double.NaN;
    }

    /**
     * Applies the same clamping, then writes the x and y velocity into v. Straight segments report
     * their stored constant velocity.
     */
    @Override
    public final void C(double t, double[] v) {
        double time = t;
        if (time < segments[0].startTime) {
            time = segments[0].startTime;
        } else if (time > segments[segments.length - 1].endTime) {
            time = segments[segments.length - 1].endTime;
        }
        for (int i = 0; i < segments.length; i++) {
            if (time <= segments[i].endTime) {
                if (segments[i].linear) {
                    v[0] = segments[i].originX;
                    v[1] = segments[i].originY;
                } else {
                    segments[i].updateAngle(time);
                    v[0] = segments[i].getVelocityX();
                    v[1] = segments[i].getVelocityY();
                }
                return;
            }
        }
    }

    /**
     * Returns the times array passed to the constructor, not a copy.
     */
    @Override
    public final double[] D() {
        return timePoints;
    }

    /**
     * The x-only counterpart of z. The time becomes an offset from the nearest edge before
     * extrapolating. On a curved edge segment the angle is taken at the edge time, so past the end
     * it follows the end velocity instead of holding still as A does.
     */
    @Override
    public final double y(double t) {
        double time = t;
        if (time < segments[0].startTime) {
            time -= segments[0].startTime;
            if (segments[0].linear) {
                return segments[0].getXAt(segments[0].startTime) + segments[0].originX * time;
            }
            segments[0].updateAngle(segments[0].startTime);
            return segments[0].getX() + segments[0].getVelocityX() * time;
        }
        if (time > segments[segments.length - 1].endTime) {
            time -= segments[segments.length - 1].endTime;
            if (segments[segments.length - 1].linear) {
                return segments[segments.length - 1].getXAt(segments[segments.length - 1].endTime) + segments[segments.length - 1].originX * time;
            }
            segments[segments.length - 1].updateAngle(segments[segments.length - 1].endTime);
            return segments[segments.length - 1].getX() + segments[segments.length - 1].getVelocityX() * time;
        }
        for (int i = 0; i < segments.length; i++) {
            if (time <= segments[i].endTime) {
                if (segments[i].linear) {
                    return segments[i].getXAt(time);
                }
                segments[i].updateAngle(time);
                return segments[i].getX();
            }
        }
        return Double.NaN;
    }

    /**
     * Works in double precision. Past the end of a curved last segment, the clamped angle gives
     * the end point and end velocity, and dt times that velocity is added on.
     */
    @Override
    public final void z(double time, double[] pos) {
        double dt;
        if (time < segments[0].startTime) {
            dt = time - segments[0].startTime;
            if (segments[0].linear) {
                pos[0] = segments[0].getXAt(segments[0].startTime) + dt * segments[0].originX;
                pos[1] = segments[0].getYAt(segments[0].startTime) + dt * segments[0].originY;
            } else {
                segments[0].updateAngle(segments[0].startTime);
                pos[0] = segments[0].getX() + segments[0].getVelocityX() * dt;
                pos[1] = segments[0].getY() + segments[0].getVelocityY() * dt;
            }
            return;
        }
        if (time > segments[segments.length - 1].endTime) {
            dt = time - segments[segments.length - 1].endTime;
            if (segments[segments.length - 1].linear) {
                pos[0] = segments[segments.length - 1].getXAt(segments[segments.length - 1].endTime) + dt * segments[segments.length - 1].originX;
                pos[1] = segments[segments.length - 1].getYAt(segments[segments.length - 1].endTime) + dt * segments[segments.length - 1].originY;
            } else {
                segments[segments.length - 1].updateAngle(time);
                pos[0] = segments[segments.length - 1].getX() + segments[segments.length - 1].getVelocityX() * dt;
                pos[1] = segments[segments.length - 1].getY() + segments[segments.length - 1].getVelocityY() * dt;
            }
            return;
        }
        for (int i = 0; i < segments.length; i++) {
            if (time <= segments[i].endTime) {
                if (segments[i].linear) {
                    pos[0] = segments[i].getXAt(time);
                    pos[1] = segments[i].getYAt(time);
                } else {
                    segments[i].updateAngle(time);
                    pos[0] = segments[i].getX();
                    pos[1] = segments[i].getY();
                }
                return;
            }
        }
    }
}
