package cl.cgs.math.tools;

/**
 * The most common case to implement this search, is when the element to 
 * search is in an interval, and the minimum amount of required iterations 
 * must be computed.
 * <br> In other case, this class allow a more general search stop condition.
 *
 */
public class BinarySearch {
    
    /**
     * 50 halvings narrow a unit interval to about 1e-15.
     */
    public static final int STOP_ITERATION = 50;

    public static double search(double x0, double x1, IBSFunction f) {
        return search(x0, x1, f, STOP_ITERATION);
    }

    /**
     *
     * @param x0
     * @param x1
     * @param f
     * @return the point close to the solution.
     */
    public static double search(double x0, double x1, IBSFunction f, int stopIt) {
        double x = 0;
        double xPrev = x0;
        int i;
        boolean[] data; 
        boolean stop, rightSk;

        for (i = 0; i < stopIt; i++) {
            x = ((x1 - x0) / 2) + x0;
            //If there is no more precision, then
            //return the actual 
            if (xPrev == x) return x;
            data = f.evaluate(x);
            stop = data[0];
            rightSk = data[1];
            if (stop) {
                return x;
            } else if (rightSk) {
                x1 = x;
            } else {
                x0 = x;
            }
            xPrev = x;
        }
        return x;
    }
}
