package place.where.common.wifiKit;

import org.apache.commons.math3.fitting.leastsquares.LeastSquaresOptimizer.Optimum;

import com.lemmingapex.trilateration.NonLinearLeastSquaresSolver;
import com.lemmingapex.trilateration.TrilaterationFunction;

import java.util.List;

import place.where.common.data.WifiLocationData;
import place.where.common.utils.Log;

import org.apache.commons.math3.fitting.leastsquares.LevenbergMarquardtOptimizer;

import org.apache.commons.math3.linear.SingularMatrixException;

public class WifiLocationEstimator {
    private static StringBuilder output;

    /**
     * Returns the least-squares fix as latitude and longitude. Returns null when the covariance
     * step hits a singular matrix. Other solver errors reach the caller.
     */
    public static WifiLocationData estimateLocation(List<WifiDataNetwork> scanResults) throws Exception {
        // Dữ liệu đầu vào
        double[][] positions = new double[scanResults.size()][];
        double[] distances = new double[scanResults.size()];
        for (int index = 0; index < scanResults.size(); index++) {
            WifiDataNetwork scanResult = scanResults.get(index);
            // Each anchor is its latitude and longitude, so the fit runs in two
            // dimensions. distances[index] must come from the same scan result.
            positions[index] = new double[] { scanResult.getWifiModel().getLatitude(), scanResult.getWifiModel().getLongitude() };
            distances[index] = scanResult.getDistance();
        }

        /**** Non-linear least squares method ****/
        NonLinearLeastSquaresSolver trilateration = new NonLinearLeastSquaresSolver(new TrilaterationFunction(positions, distances), new LevenbergMarquardtOptimizer());
        Optimum optimum = trilateration.solve();
        double[] calculatedPosition = optimum.getPoint().toArray(); // Điểm phù hợp nhất

        // The static builder is replaced on every call and must exist before printDoubleArray
        // appends to it.
        output = new StringBuilder();
        printDoubleArray("non-linear calculatedPosition: ", optimum.getPoint().toArray());

        // Số lần lặp lại
        output.append("So lan lap: ").append(optimum.getIterations()).append("\n");

        // Số lần đánh giá
        output.append("So lan danh gia: ").append(optimum.getEvaluations()).append("\n");

        try {
            // A singular matrix here throws away a position that was already solved. The log line
            // is written only on success.
            optimum.getCovariances(0);
            optimum.getSigma(0);

            // Hiện dữ liệu xem trong log
            Log.i("WifiLocationEstimator", "output " + output.toString());

            // Return location data
            return new WifiLocationData(calculatedPosition[0], calculatedPosition[1]);
        } catch (SingularMatrixException e) {
            System.err.println(e.getMessage());
            return null;
        }
    }
    /**
     * Appends the label, then each value followed by a space, then a newline, to the shared
     * output.
     */
    private static void printDoubleArray(String label, double[] values) {
        output.append(label);
        for (double v : values) {
            output.append(v).append(" ");
        }
        output.append("\n");
    }
}
