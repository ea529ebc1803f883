/*
 * Base for fitted distributions that keeps the data a subclass fitted and a goodness score
 * computed by LikeliHoodFunction over that data or other data. Random draws and the 5% and 95%
 * bounds all go through the subclass's getInverseAt, so sampling is inverse-transform of a uniform
 * double in [0, 1).
 */
package cl.cgs.math.fit;

import java.util.Random;

/**
 * Las constantes en una distribucion se denominan parametros. <br/>
 * Esta clase guarda una copia de los datos con los cuales la distribucion fue ajustada.	
 *
 */
public abstract class AFitDistribution implements IFitDistribution{
	
	protected double[] fitData;
    private double distance;
       
    
    /** 
     * {@inheritDoc}
     */
    public double[] getFitData(){
    	return fitData;
    }
    
    /** 
     * {@inheritDoc}
     */
    public double getDistance(){
        return distance;
    }
    /** 
     * {@inheritDoc}
     */
    public void setDistance(){
        // Needs fitData set first; getDistance returns 0 until one of the setDistance calls runs.
        distance = LikeliHoodFunction.getLikelihood(fitData, this);
    }
    /** 
     * {@inheritDoc}
     */
    public void setDistance(double[] data){
        distance = LikeliHoodFunction.getLikelihood(data, this);
    }
    /** 
     * {@inheritDoc}
     */
    public double getRandomValue(Random r){ 
    	return getInverseAt(r.nextDouble());
    }
    /** 
     * {@inheritDoc}
     */
    public double getRandomValueNoLimit(Random r) {
    	return getRandomValue(r);
    }
    /** 
     * {@inheritDoc}
     */
    public double getLowerBound() {
    	return getInverseAt(0.05);
    }
    /** 
     * {@inheritDoc}
     */
    public double getUpperBound() {
    	return getInverseAt(0.95);
    }
    /** 
     * {@inheritDoc}
     */
    public int compareTo(Object o){
    	IFitDistribution b = (IFitDistribution)o;
        // Negated so larger distances sort first, matching DistributionComparator.
        return -Double.compare(getDistance(),b.getDistance());
    }	
	
	public double getDensityAt(double x){
		return Double.NaN;
	}
	
	public boolean isValid(){
		double[] par = this.getParameter();
		for(int i=0; i<par.length; i++){
			double parValue = par[i];
			// Double.compare treats NaN as equal to NaN, so this rejects any NaN parameter, which
			// == could not detect.
			if(Double.compare(parValue, Double.NaN)==0)
				return false;
		}
		return true;
	}
	
	public abstract double getLambdaAt(double t);

}
