// Stand-in for R. J. Mathar's BigDecimalMath (not served by any registry): the natural logarithm
// of a BigDecimal, to at least 34 significant digits (more when the argument carries more).
package org.nevec.rjm;

import java.math.BigDecimal;
import java.math.MathContext;
import java.math.RoundingMode;

public final class BigDecimalMath {

    private BigDecimalMath() {
    }

    /** ln(x) for x &gt; 0. */
    public static BigDecimal log(BigDecimal x) {
        if (x.signum() <= 0) {
            throw new ArithmeticException("Logaritmo de un numero no positivo: " + x);
        }
        if (x.compareTo(BigDecimal.ONE) == 0) {
            return BigDecimal.ZERO;
        }
        int digits = Math.max(34, x.precision());
        MathContext mc = new MathContext(digits + 10, RoundingMode.HALF_EVEN);
        // x = m * 10^e with m in [0.1, 1)
        int e = x.precision() - x.scale();
        BigDecimal m = x.movePointLeft(e);
        BigDecimal result = ln(m, mc);
        if (e != 0) {
            result = result.add(ln(BigDecimal.TEN, mc).multiply(BigDecimal.valueOf(e), mc), mc);
        }
        return result.round(new MathContext(digits, RoundingMode.HALF_EVEN));
    }

    /** ln(m) for m in the range of doubles, by Halley's iteration on exp from the double guess. */
    private static BigDecimal ln(BigDecimal m, MathContext mc) {
        BigDecimal y = new BigDecimal(Math.log(m.doubleValue()), mc);
        BigDecimal tolerance = BigDecimal.ONE.movePointLeft(mc.getPrecision() - 2);
        BigDecimal two = BigDecimal.valueOf(2);
        for (int i = 0; i < 20; i++) {
            BigDecimal ey = exp(y, mc);
            BigDecimal step = two.multiply(m.subtract(ey, mc), mc).divide(m.add(ey, mc), mc);
            y = y.add(step, mc);
            if (step.abs().compareTo(tolerance) < 0) {
                break;
            }
        }
        return y;
    }

    /** e^y by Taylor series, halving the argument until it is small. */
    private static BigDecimal exp(BigDecimal y, MathContext mc) {
        if (y.abs().compareTo(new BigDecimal("0.5")) > 0) {
            BigDecimal half = exp(y.divide(BigDecimal.valueOf(2), mc), mc);
            return half.multiply(half, mc);
        }
        BigDecimal sum = BigDecimal.ONE;
        BigDecimal term = BigDecimal.ONE;
        BigDecimal tolerance = BigDecimal.ONE.movePointLeft(mc.getPrecision() + 2);
        for (int n = 1; n < 1000; n++) {
            term = term.multiply(y, mc).divide(BigDecimal.valueOf(n), mc);
            sum = sum.add(term, mc);
            if (term.abs().compareTo(tolerance) < 0) {
                break;
            }
        }
        return sum;
    }
}
