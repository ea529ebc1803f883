/*
 * Base for log-likelihood evaluators that supplies a randomized rule for accepting a new Chrom
 * against the better one.
 */
package cl.cgs.math.fit;

public abstract class MLELogFunction implements EvaluationFunction {

	@Override
	public boolean shouldAdd(Chrom better, Chrom nuevo) {
		// Example: better -10 and new -20 give p = 20^(-1) = 0.05; new -5 gives p = 5^0.5 ≈ 2.24,
		// so it is always accepted.
		double p = Math.pow(-nuevo.getLike(), 1-((nuevo.getLike()/(better.getLike()))));
        double r = Math.random();
        return r <= p;
	}

	
}
