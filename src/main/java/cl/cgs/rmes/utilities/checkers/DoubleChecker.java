/*
 * Checks two doubles for equality within a fixed absolute tolerance. Also has a small main that
 * prints an error computed between two sample values and then runs the check on them.
 */
package cl.cgs.rmes.utilities.checkers;

import cl.cgs.math.tools.MathUtilities;

import java.math.BigDecimal;
import java.math.MathContext;

public class DoubleChecker implements IChecker<Double> {

    private static DoubleChecker instance;
    private static MathContext MC = MathContext.DECIMAL64; 
    private static double ERROR_TOLERANCE = 0.1;
            
    private DoubleChecker() {
    }

    public static DoubleChecker getInstance() {
        if (instance == null) {
            instance = new DoubleChecker();
        }
        return instance;
    }

    @Override
    public void check(Double r, Double t) throws CheckException {
        
        // Passes when the difference is at most 1e-06. For 15.4 vs 15.5 the difference is about
        // 0.1, so the check throws. A null argument fails when it is unboxed.
        if (Math.abs(r - t) > 1e-06) {
            throw new CheckException("Valores Distintos: act=" + r + ", exp=" + t);
        }
        
    }
    
    public static void main(String[] args) {
        
        try {
            double a = 15.4;
            double b = 15.5;
            
            BigDecimal bd1 = new BigDecimal(a);
            BigDecimal bd2 = new BigDecimal(b);
            
            BigDecimal error = MathUtilities.error(bd1, bd2);
            System.out.println(error);
            
            
            getInstance().check(a, b);
        } catch (CheckException ex) {
            ex.printStackTrace();
        }
    }
}
