/*
 * Fits a least-squares line to the points of a parent XY or category series and exposes that line
 * as a series of its own. The constructor sums x, y, xy, x² and y² over the parent's points, takes
 * the means, then adds one fitted point per parent point using the slope and intercept built from
 * those sums. The cached sums are shared state read by getSlope and getIntercept, so they must be
 * filled before the line is built. Other methods derive the R² value, a trend sign, an HTML
 * equation label and label anchor positions.
 */
package cl.cgs.rmes.utilities.chart;

import cl.cgs.rmes.ide.chartThemes.dataset.AbstractMesSeries;
import cl.cgs.rmes.ide.chartThemes.dataset.MesCategoryPoint;
import cl.cgs.rmes.ide.chartThemes.dataset.MesCategorySeries;
import cl.cgs.rmes.ide.chartThemes.dataset.MesPointI;
import cl.cgs.rmes.ide.chartThemes.dataset.MesXYPoint;
import cl.cgs.rmes.ide.chartThemes.dataset.MesXYSeries;
import cl.cgs.rmes.utilities.RmesNumberFormat;

import java.awt.Dimension;

import org.apache.log4j.Logger;

public class MesXYLinearRegressionSeries extends MesXYSeries {
	
	private static transient Logger logger = Logger.getLogger(MesXYLinearRegressionSeries.class);		
	
	/**
	 * Parent series the line is fitted to; category points must carry a Number as their x.
	 */
	private AbstractMesSeries series;	
	
	/**
	 * Running sums filled by calculateData; the public sum methods recompute and overwrite some of
	 * them.
	 */
	private double sumX;
	private double sumY;
	private double sumXY;

	private double quadSumX;
	private double quadSumY;
	
	private double meanX;
	private double meanY;
	
	/**
	 * Parent item count fixed at construction, while getN reads the live count.
	 */
	private double N;
	
	private boolean isPercentual;
	
	private String parentSeriesName;	
	
	/**
	 * Scale that packs a double y into the int height of a Dimension, e.g. 0.1234 becomes 1234.
	 */
	private static final int decimalsSwitch = 10000;
	
	public MesXYLinearRegressionSeries(AbstractMesSeries series2, String name, boolean isPercentual) {
		super(name);
		this.N = 0.0d;
		this.series = series2;
		this.N = this.series.getItemCount();		
		this.isPercentual = isPercentual;
		this.parentSeriesName = series2.getName();
		
		// Sums must exist before makeRegression, because the slope and intercept are read from
		// them.
		this.calculateData();	
		this.makeRegression();
	}


	private void calculateData() {		
		for (int i = 0; i < this.N; i++) {
			if(series instanceof MesXYSeries){
				MesXYPoint point = (MesXYPoint)this.series.getPoint(i);
				
				sumY += point.getY();
				quadSumY += Math.pow(point.getY(), 2);
				
				sumX += point.getX();
				sumXY += point.getX() * point.getY();
				quadSumX += Math.pow(point.getX(), 2);
			} else 	if(series instanceof MesCategorySeries){
				MesCategoryPoint point = (MesCategoryPoint)this.series.getPoint(i);
				
				double y = point.getY();

				sumY += y;
				quadSumY += Math.pow(y, 2);
				
				sumX += ((Number) point.getX()).doubleValue();
				sumXY += ((Number) point.getX()).doubleValue() * y;
				quadSumX += Math.pow(((Number) point.getX()).doubleValue(), 2);				
			} 
		}				
		
		// An empty parent gives 0/0, so both means are NaN.
		this.meanY = this.sumY / this.N;
		this.meanX = this.sumX / this.N;		
	}

	private void makeRegression() {
		// Each parent x gets the fitted y = slope·x + intercept, so the line has as many points as
		// the parent.
		for (int i = 0; i < this.getN(); i++) {
			if(series instanceof MesXYSeries){
				double x = ((MesXYPoint) this.series.getPoint(i)).getX();
				double y = (this.getSlope() * x) + this.getIntercept();
				this.add(x, y);
			} else 	if(series instanceof MesCategorySeries){
				double x = ((Number) ((MesCategoryPoint) this.series.getPoint(i)).getX()).doubleValue();
				double y = (this.getSlope() * x) + this.getIntercept();
				this.add(x, y);
			}
		}		
		this.setColor(series.getColor());		
	}
	
	public Dimension getXYLabelPosition(int position){
		// Anchor index is a fraction of the item count, e.g. 20 items at position 1 give index 3;
		// any other position leaves 0, raised to 1 below.
		int x = 0;
		if(1 > position && position > 3){
			logger.warn("No se ha definido correctamente la posicion X del label de la regresion lineal: " + this.series.getName());
			return null;
		}
		if(position == 1)
			x = (int) (this.getItemCount() * 0.15);
		if(position == 2)
			x = (int) (this.getItemCount() * 0.45);
		if(position == 3)
			x = (int) (this.getItemCount() * 0.75);
		
		if(x < 1)
			x = 1;
			
		double first = this.getPoint(0).getY();
		double last = this.getPoint(this.getItemCount() - 1).getY();
				
		// Lifts the label by 30% of the line's total rise, e.g. ends at 2 and 12 give 3.
		double delta = Math.abs(first - last) * 0.30d;//delta up
		
		double y = this.getPoint(x).getY() + delta;		
		
		if(series instanceof MesXYSeries){			
			x = (int)((MesXYPoint)this.getPoint(x)).getX();			
		} else 	if(series instanceof MesCategorySeries){
			x = ((Number) ((MesCategoryPoint)this.series.getPoint(x)).getX()).intValue();
		}
			
		return new Dimension(x, (int)(y * decimalsSwitch));
	}
	
	public Dimension getCategoryLabelPosition(int position){
		// Positions outside 1 to 3 keep index 1.
		int x = 1;
		if(1 > position && position > 3){
			logger.warn("No se ha definido correctamente la posicion X del label de la regresion lineal: " + this.series.getName());
			return null;
		}
		if(position == 1)
			x = (int) (this.getItemCount() * 0.25);
		if(position == 2)
			x = (int) (this.getItemCount() * 0.55);
		if(position == 3)
			x = (int) (this.getItemCount() * 0.85);
		
		double first = this.getPoint(0).getY();
		double last = this.getPoint(this.getItemCount() - 1).getY();
				
		double delta = Math.abs(first - last) * 0.30d;
		
		double y = 0d;
		
		// Offsets the label to the side opposite the slope: above a falling line, below a rising
		// one.
		if(this.getSlope() < 0d)
			y = this.getPoint(x).getY() + delta;
		else 
			y = this.getPoint(x).getY() - delta;
		
		if(series instanceof MesXYSeries){			
			x = (int) ((MesXYPoint)this.getPoint(x)).getX();			
		} else 	if(series instanceof MesCategorySeries){
			// For category parents the x comes from the parent's point at the same index.
			x = ((Number) ((MesCategoryPoint)this.series.getPoint(x)).getX()).intValue();
		}		
			
		return new Dimension(x, (int)(y * decimalsSwitch));
	}

	public String getRegressionLabel(){
		double slope = this.getSlope();
		double intercept = this.getIntercept();
		// Percentual series store fractions, so slope and intercept are shown ×100.
		if (this.isPercentual) {
			slope = slope * 100.0d;
			intercept = intercept * 100.0d;
		}
		
		return ("<html><left>Y = " + RmesNumberFormat.format(3, slope) + "X + " + RmesNumberFormat.format(2, intercept) + "  R<sup>2</sup> = " + RmesNumberFormat.format(3, this.getR()) + "</left></html>");
	}
	
	/**
	 * Recomputes and stores sumX only for XY parents; category parents get 0 and the field is left
	 * as it was.
	 */
	public double sumX() {
		if(series instanceof MesXYSeries){
			this.sumX = 0.0d;
			for (int i = 0; i < this.N; i++) {			
				MesXYPoint point = (MesXYPoint)this.series.getPoint(i);			
				sumX += point.getX();			
			}			
			return this.sumX;
		}
		return 0d;
	}

	/**
	 * Works for either parent type because it reads only y through the common point interface.
	 */
	public double sumY() {
		this.sumY = 0.0d;
		for (int i = 0; i < this.N; i++) {			
			MesPointI point = this.series.getPoint(i);
			sumY += point.getY();			
		}
		return this.sumY;		
	}

	public double sumXY() {
		if(series instanceof MesXYSeries){
			this.sumXY = 0.0d;
			for (int i = 0; i < this.N; i++) {			
				MesXYPoint point = (MesXYPoint)this.series.getPoint(i);			
				sumXY += point.getX() * point.getY();			
			}			
			return this.sumXY;
		}
		return 0d;		
	}

	public double quadraticSumX() {
		if(series instanceof MesXYSeries){
			this.quadSumX = 0.0d;
			for (int i = 0; i < this.N; i++) {			
				MesXYPoint point = (MesXYPoint)this.series.getPoint(i);			
				quadSumX += Math.pow(point.getX(), 2);			
			}			
			return this.quadSumX;
		}
		return 0d;		
	}

	public double quadraticSumY() {
		this.quadSumY = 0.0d;
		for (int i = 0; i < this.N; i++) {			
			MesPointI point = this.series.getPoint(i);
			quadSumY += Math.pow(point.getY(), 2);			
		}		
		return this.quadSumY;
	}
	
	/**
	 * Least-squares slope with the signs flipped in both parts: points (1,2),(2,4),(3,6) give sums
	 * 6, 12, 28, 14 and (72−84)/(36−42) = 2.
	 */
	public double getSlope() {
		return ( ( (this.sumX * this.sumY) - (this.getN() * this.sumXY)) / ( (Math.pow(this.sumX, 2) - (this.getN() * this.quadSumX))));
	}

	public double getIntercept() {		
		double denominator = (Math.pow(this.sumX, 2) - (this.getN() * this.quadSumX));	
		if (denominator != 0) {
			// Same example gives (6·28 − 12·14)/(−6) = 0; a zero denominator, when every x is
			// equal, returns 0.
			return ( ( (this.sumX * this.sumXY) - (this.sumY * this.quadSumX)) / denominator);			
		}		
		return 0.0d;
	}

	public double getR() {
		double Sxy = 0.0d;
		double Sxx = 0.0d;
		double Syy = 0.0d;
		double x = 0.0d; 
		double y = 0.0d;
		for (int i = 0; i < this.N; i++){
			if(series instanceof MesXYSeries){
				MesXYPoint point = ((MesXYPoint) this.series.getPoint(i));
				x = point.getX();
				y = point.getY();
			} else if(series instanceof MesCategorySeries){
				MesCategoryPoint point = ((MesCategoryPoint) this.series.getPoint(i));
				x = ((Number) ((MesCategoryPoint) this.series.getPoint(i)).getX()).doubleValue();
				y = point.getY();				
			} 
			
			Sxy += ( ( (x) - this.meanX) * ( (y) -this.meanY));
			Sxx += Math.pow( ( (x) - this.meanX), 2);
			Syy += Math.pow( ( (y - this.meanY)), 2);			
		}
		
		// Squaring the covariance sum makes the result R² rather than R, between 0 and 1.
		Sxy = Math.pow(Sxy, 2);
		// Constant x or constant y leaves no variance, and 0 is returned.
		if (Sxx * Syy != 0){			
			return (Sxy / (Sxx * Syy));
		}		
		return 0.0d;		
	}	
    
    public int getTendency(){
		if(this.series.getItemCount() < 2)
			return 0;
		double error = 0.005d;//pendientes dentro de +-error se consideran sin tendencia
    	double m;
		if(isPercentual)
			m = getSlope() * 100.0d;
		else 
			m = getSlope(); 
		// Each compare is −1 when m lies strictly inside ±error, so the product is 1; outside, the
		// signs differ and it is −1; m exactly at ±error gives 0, also no trend. E.g. m = 0.01
		// gives −1·1 = −1, so the trend is up.
		double comparison = Double.compare(-error, m) * Double.compare(m, error);
	    if (comparison >= 0) {
	        return 0;//sin tendencia
	    } else {
	    	if(m > 0d)
	    		return 1;//tendencia hacia arriba
	    	return -1;//tendencia hacia abajo
	    }    	    
    }


	public int getN() {
		return this.series.getItemCount();
	}


	public double getQuadSumX() {
		return quadSumX;
	}


	public double getQuadSumY() {
		return quadSumY;
	}


	public double getSumX() {
		return sumX;
	}


	public double getSumXY() {
		return sumXY;
	}


	public double getSumY() {
		return sumY;
	}


	public double getMeanX() {
		return meanX;
	}


	public double getMeanY() {
		return meanY;
	}

	public static int getDecimalsSwitch() {
		return decimalsSwitch;
	}


	public String getParentSeriesName() {
		return parentSeriesName;
	}	
}
