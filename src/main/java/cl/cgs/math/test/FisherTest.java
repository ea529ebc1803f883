/*
 * Evaluates the F-distribution CDF with 4 and 24 degrees of freedom at 0.05 and prints the result;
 * the density is built from the Beta value B(2, 12), which is computed first.
 */
package cl.cgs.math.test;

import cl.cgs.math.gof.FisherCdf;
import cl.cgs.math.gof.FisherPdf;
import cl.cgs.math.tools.BetaFunction;

public class FisherTest {

    public FisherTest() {
    }

    public void test() {
        double d1 = 4;
        double d2 = 24;
        double beta = BetaFunction.get(d1 / 2, d2 / 2);
        FisherPdf pdf = new FisherPdf(d1, d2, beta);
        FisherCdf cdf = new FisherCdf(pdf);
        double valueAt = cdf.getValueAt(0.05);
        System.out.println(valueAt);
    }

    public static void main(String[] args) {
        FisherTest test = new FisherTest();
        test.test();
    }
}
