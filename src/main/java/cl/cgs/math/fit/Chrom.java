/*
 * Pairs a candidate parameter vector with its fitness, computed once by the evaluation function at
 * construction; compareTo orders by that fitness, lowest first, with equal fitness comparing as 0.
 */
package cl.cgs.math.fit;

public class Chrom implements Comparable<Chrom> {

	private double[] values;
	private double like;
	
	public Chrom(double[] values, EvaluationFunction function) {
		super();
		this.values = values;
		this.like	= function.evaluate(values);
	}
	
	public double[] getValues() {
		return values;
	}
	
	public double getLike() {
		return like;
	}
	
	public String showValues() {
		String v = "Values";
		for( int i=0; i<values.length; i++ ) {
			v += " " + i + ": " + values[i];
		}
		return v;
	}
	
	@Override
	public int compareTo(Chrom o) {
		if(this.getLike() > o.getLike() )
			return 1;
		else if(this.getLike() == o.getLike())
			return 0;
		else 
			return -1;
	}

}
