/*
 * Fits a two-term Weibull model whose reliability is exp(-(a t)^b - (c t)^d) by running
 * AcceleratedGeneticAlgorithm with an MLEDoubleWeibullFunction over the sorted data. The largest
 * data value bounds the search in getInverseAt and the integration in getExpectation. The CDF,
 * hazard and inverse all derive from that reliability.
 */
package cl.cgs.math.fit;

import cl.cgs.math.distributions.continuous.ContinuousDistributionFactory;
import cl.cgs.math.distributions.continuous.IContinuousDistribution;
import cl.cgs.math.distributions.exception.MathException;

import java.util.ArrayList;
import java.util.List;

public class DoubleWeibullFit extends AFitDistribution {

	private double a;
	private double b;
	private double c;
	private double d;

	private final double upperBound;

	/**
	 * Double-Weibull Distribution
	 * @param data Must be sorted
	 */
	public DoubleWeibullFit(double[] data) {
		fitData = data;
		List<Double> times = new ArrayList<Double>();

		for(int i=0; i< data.length; i++)
			times.add(data[i]);

		// Relies on data being sorted ascending so the last element is the maximum.
		upperBound = data[data.length-1];

		// Bounds for a, b, c, d in that order; b above 1 and d below 1 make the first hazard term
		// rise with t and the second fall.
		double mins[]={0.0001,1.01,0.001,0.01};
		double max[]={0.01,10,0.1,0.99};

		MLEDoubleWeibullFunction func = new MLEDoubleWeibullFunction(times);
		AcceleratedGeneticAlgorithm ga = new AcceleratedGeneticAlgorithm(func, mins, max);   

		double[] values	= ga.run();

		a	= values[0];
		b	= values[1];
		c	= values[2];				
		d	= values[3];				

	}

	public double getA(){
		return a;
	}

	public double getB() {
		return b;
	}

	public double getC() {
		return c;
	}

	public double getD() {
		return d;
	}

	@Override
	public double[] getParameter() {

		double[] parameter = {a, b, c, d};
		return parameter;
	}

	@Override
	public IContinuousDistribution createContinuousDistribution() {
		try {
			return ContinuousDistributionFactory.getDobleWeibull(a, b, c, d, fitData);
		} catch (MathException ex) {
			ex.printStackTrace();
			// A null result lets DistributionChooser.fit move on to the next candidate.
			return null;
		}
	}

	@Override
	public String getName() {
		return "Double Weibull";
	}
           
    @Override
    public double getProbabilityAt(double x) {
        if (x > 0)
            return 1 - getReliability(x);
        else
            return 0;
    }

    @Override
	public double getLambdaAt(double t) {
		return  (a*b*Math.pow(a*t,b-1)+c*d*Math.pow(c*t,d-1));
    }

	@Override
	public double getInverseAt(double y) {
		double inicio = 0.0d;		double centro = 0.0d;	double value = 0.0d;
		double sup = this.upperBound;
		while (inicio <= sup) {
			centro	= (inicio + sup)/2;
			value = getProbabilityAt(centro);
			// Bisects on [0, upperBound] until F(centro) is within 0.01 of y, shifting the bound
			// an extra 0.01 past the midpoint each step; for example y=0.5 with F(50)=0.3 moves
			// inicio to 50.01. If y lies beyond F(upperBound), the loop exits and returns a
			// midpoint near upperBound.
			if(value+0.01 >= y && value -0.01 <= y){
				return centro;
			}else if (value+0.01 >= y)
				sup = centro - 0.01;
			else if ( value-0.01 <= y)
				inicio = centro+0.01;
		}
		return (inicio + sup) / 2;
	}

	@Override
	public int getParametersCount() {
		return 4;
	}

	@Override
	public double getExpectation() {
		int i = 0;
    	double puntos = 501.0d;
    	double interval = this.upperBound / puntos;
    	double sum = this.getReliability(0.0d);
    	// Simpson's rule over reliability with step upperBound/501: even points weighted 2, odd
    	// points 4, end points 1, then scaled by interval/3.
    	for (i = 1; i < puntos / 2.0d - 1; i++) {
			sum += 2.0d * this.getReliability(2.0d * interval * i);
		}
    	for (i = 1; i < puntos / 2.0d; i++) {
			sum += 4.0d * this.getReliability((2.0d * i - 1.0d) * interval);
		}
    	sum += this.getReliability(10000.0d);
    	sum *= interval / 3.0d;
    	return sum;
	}

	@Override
	public double getVariance() {
		return 300;
	}
	
	private double getReliability(double t) {
		if(t<0)
			return 1;
        return Math.exp(-Math.pow(this.getA()*t,this.getB())-Math.pow(this.getC()*t,this.getD()));
    }



}
