/*
 * Holds one piece of a path built by SplineCurveFit. A straight piece gives its position by
 * interpolating between start and end coordinates. A curved piece is a quarter ellipse, and its
 * position and velocity come from the angle last stored by updateAngle. updateAngle must run
 * before getX, getY, getVelocityX or getVelocityY, because those read the sinAngle and cosAngle it
 * writes. So each curved lookup changes the object's state.
 */
package app.curve;

public final class CurveSegment {
    // Shared scratch table of normalized arc lengths, filled while building each segment
    public static final double[] ARC_LENGTHS = new double[91];
    public boolean linear;
    public double[] parameterTable;
    public double originX;
    public double originY;
    public double dxScale;
    public double dyScale;
    public boolean reversed;
    public double cosAngle;
    public double sinAngle;
    public double startX;
    public double endX;
    public double startY;
    public double endY;
    public double speed;
    public double startTime;
    public double endTime;
    public double arcLength;
    public double invDuration;

    public final double getVelocityX() {
        double dxDt = dxScale * cosAngle;
        double dyDt = -dyScale * sinAngle;
        // Differentiates (dxScale*sin, dyScale*cos) with respect to the angle, then rescales that
        // direction to length speed. A reversed segment's angle falls as time rises, so the sign
        // is flipped.
        double velocity_scale = speed / Math.hypot(dxDt, dyDt);
        return reversed ? -dxDt * velocity_scale : dxDt * velocity_scale;
    }

    public final double getVelocityY() {
        double dxDt = dxScale * cosAngle;
        double dyDt = -dyScale * sinAngle;
        double velocity_scale = speed / Math.hypot(dxDt, dyDt);
        return reversed ? -dyDt * velocity_scale : dyDt * velocity_scale;
    }

    public final double getXAt(double time) {
        double x1 = startX;
        double x2 = endX;
        // tn is 0 at startTime and 1 at endTime. Outside that range the line simply continues, so
        // tn = 1.5 gives x1 + 1.5*(x2 - x1).
        double tn = (time - startTime) * invDuration;
        return ((x2 - x1) * tn) + x1;
    }

    public final double getYAt(double time) {
        double y1 = startY;
        double y2 = endY;
        double tn = (time - startTime) * invDuration;
        return ((y2 - y1) * tn) + y1;
    }

    public final double getX() {
        return originX + (dxScale * sinAngle);
    }

    public final double getY() {
        return originY + (dyScale * cosAngle);
    }

    // Maps the time to a quarter-circle angle, interpolating in the parameter table
    public final void updateAngle(double time) {
        // A reversed segment measures time back from endTime, so its angle goes from 90 degrees
        // down to 0. Between the clamps, index stays below the last entry. With 101 entries, t =
        // 0.255 gives scaled = 25.5, which blends entries 25 and 26 half and half.
        double t = reversed ? endTime - time : time - startTime;
        double u;
        double phi;
        t *= invDuration;
        if(t <= 0) {
            u = 0;
        } else if(t >= 1.0){
            u = 1;
        } else {
            double scaled = t * (parameterTable.length - 1);
            int index = (int) scaled;
            double low = parameterTable[index];
            u = (parameterTable[index + 1] - low) * (scaled - index) + low;
        }
        phi = u * Math.PI / 2;

        sinAngle    = Math.sin(phi);
        cosAngle    = Math.cos(phi);
    }
}
