/*
 * Models an exponential distribution with a single rate lambda, either estimated from a sample as
 * one over the sample mean or given directly. The data constructor stores the sample in fitData,
 * sets lambda and then calls setDistance; the rate-only constructor sets neither fitData nor the
 * distance. Sampling, the CDF, its inverse, the hazard and the moments are closed forms in lambda,
 * and createContinuousDistribution passes lambda to the distribution factory.
 */
package cl.cgs.math.fit;

import cl.cgs.math.distributions.continuous.ContinuousDistributionFactory;
import cl.cgs.math.distributions.continuous.IContinuousDistribution;
import cl.cgs.math.distributions.exception.MathException;

import java.util.Random;

public class ExponentialFit extends AFitDistribution {

    private double lambda;

    public ExponentialFit(double[] datos) {
        fitData = datos;
        double sumData= 0;
        int n = datos.length;
        for (int i = 0; i < n; i++) {
            sumData += datos[i];
        }
        double prom = sumData / n;        
        // Example: data {1, 2, 3} give prom 2 and lambda 0.5. Empty data give 0/0, so prom and
        // lambda are NaN.
        lambda = (double) 1 / prom;        
        setDistance();
    }

    public ExponentialFit(double lambda){
        this.lambda = lambda;
    }
    
    public double getLambda(){
        return getLambda(0d);
    }

    public double getLambda(double t) {
        return lambda;
    }
    
    public double getHope(double t){
        // The argument t is not used; a zero rate yields 0 here instead of the infinity that 1/0
        // gives in double arithmetic.
        if (lambda != 0) {
            return 1/lambda;
        } else {
            return 0d;
        }
    }

    @Override
    public String getName() {
        return "Exponencial";
    }

    @Override
    public double getRandomValue(Random r) {
        // Inverse-transform sampling: 1 - nextDouble() lies in (0, 1], so the logarithm never sees
        // zero.
        return -Math.log(1 - r.nextDouble()) / lambda;
    }

    @Override
    public double[] getParameter() {
        double[] parameter = { lambda };
        return parameter;
    }

	@Override
	public double getInverseAt(double x) {
		// Example: lambda 2 and x 0.5 give ln 2 / 2 ≈ 0.347; x = 1 gives positive infinity.
		return -Math.log(1 -x)*(1/this.lambda);
	}

	@Override
	public double getProbabilityAt(double x) {
		// F(x) = 1-e^(-lambda*x);
		return 1-Math.exp(-lambda*x);
	}

	@Override
	public int getParametersCount() {
		return 1;
	}

	@Override
	public double getExpectation() {
		return (double) 1/lambda;
	}

	@Override
	public double getVariance() {
		return getVariance(0);
	}
	public double getVariance(double expectation)
	{
		return 1 / (lambda*lambda);
	}

	@Override
	public IContinuousDistribution createContinuousDistribution() {
		try {
			return ContinuousDistributionFactory.getExponential(lambda);
		} catch (MathException ex) {
			ex.printStackTrace();
		}
		// Reached only when the factory throws MathException; the stack trace is printed and the
		// caller receives null.
		return null;
	}

	@Override
	public double getLambdaAt(double x) {
		// The exponential hazard is constant, so x has no effect.
		return this.lambda;
	}

}
