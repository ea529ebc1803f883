package cl.cgs.rmes.utilities.math;

/**
 * Recta de minimos cuadrados de una serie de valores por periodo (x = 0, 1, 2...), para mostrar
 * la tendencia de un indicador.
 */
public class LRForReport {

    /** Pendientes menores (en valor absoluto) se consideran sin tendencia. */
    public static final double FLAT_TOLERANCE = 1.0E-9;

    private final double slope;
    private final double intercept;

    /**
     * x is the array index even when values are skipped: a NaN or infinite value drops out but
     * keeps its slot. Example: {1, NaN, 3} uses the points (0,1) and (2,3), which gives slope 1
     * and intercept 1.
     */
    public LRForReport(double[] data) {
        int n = 0;
        double sx = 0, sy = 0, sxx = 0, sxy = 0;
        for (int i = 0; i < data.length; i++) {
            double y = data[i];
            if (Double.isNaN(y) || Double.isInfinite(y)) {
                continue;
            }
            n++;
            sx += i;
            sy += y;
            sxx += (double) i * i;
            sxy += i * y;
        }
        // den is 0 when at most one point is left, and then the line is flat at the mean. With no
        // points at all, both slope and intercept are 0.
        double den = n * sxx - sx * sx;
        if (n == 0) {
            slope = 0;
            intercept = 0;
        } else if (den == 0) {
            slope = 0;
            intercept = sy / n;
        } else {
            slope = (n * sxy - sx * sy) / den;
            intercept = (sy - slope * sx) / n;
        }
    }

    public double getSlope() {
        return slope;
    }

    public double getIntercept() {
        return intercept;
    }

    /**
     * Valor de la recta en el periodo index.
     */
    public Double getValue(int index) {
        // Also defined beyond the data, so it can extend the trend.
        return intercept + slope * index;
    }

    /**
     * 1 si la serie sube, -1 si baja, 0 si no cambia.
     */
    public int getTendency() {
        if (Math.abs(slope) < FLAT_TOLERANCE) {
            return 0;
        }
        return slope > 0 ? 1 : -1;
    }
}
