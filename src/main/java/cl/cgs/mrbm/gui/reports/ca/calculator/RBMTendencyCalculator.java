package cl.cgs.mrbm.gui.reports.ca.calculator;

import cl.cgs.mrbm.module.MeasureDetention;

import java.util.List;

/**
 * Linear regression over the detention measures, using the measure index as x.
 * If the denominator is not positive, tendency, intercept and correlation are 0.
 */
public class RBMTendencyCalculator {
	/* measures */
	private final List<MeasureDetention> listDetentions;
	/* basic values */
	private double sumX;
	private double sumY;
	private double sumXY;
	private double quadSumX;
	private double quadSumY;
	private double meanX;
	private double meanY;

	/* output params */
	protected double tendency;
	protected double intercept;
	protected double r;
	protected double r2;
	protected int n = 0;

	public RBMTendencyCalculator(List<MeasureDetention> listDetentions) {

		this.listDetentions = listDetentions;
		// valores basicos
		this.tendency = 0;

		this.calculate();
	}

	/**
	 * Sums accumulate into fields without being reset, so calling this again after construction
	 * adds the same measures a second time.
	 */
	public final void calculate() {

		this.n = listDetentions.size(); // limite y del for principal
		for (int i = 0; i < n; i++) {
			double x = i;
			double y = listDetentions.get(i).getValue();

			sumY += y;
			quadSumY += Math.pow(y, 2);
			sumX += x;
			sumXY += (x * y);
			quadSumX += Math.pow(x, 2);
		}

		// With an empty list n is 0 and both means become NaN; the regression outputs still fall
		// to 0 because factor is 0.
		this.meanY = sumY / n;
		this.meanX = sumX / n;

		// For x = 0..n-1 this is n times the sum of squared deviations of x, positive only when n
		// >= 2. Example with n = 3: 3*5 - 3^2 = 6.
		double factor = n * quadSumX - Math.pow(sumX, 2);

		if (factor <= 0) {
			tendency = 0;
			intercept = 0.0;
			r2 = 0;
			r = 0;
		} else {
			// Least-squares slope per measure index. Example with y = 1, 2, 4 (sumY = 7, sumXY =
			// 10): (3*10 - 3*7) / 6 = 1.5.
			tendency = ((n * sumXY - sumX * sumY) / factor);
			intercept = ((sumY - tendency * sumX) / n);

			double Sxy = 0.0; // covarianza;
			double Sxx = 0.0; // varianza x
			double Syy = 0.0; // varianza y
			double scE = 0.0; // sc explicada por el modelo
			double scR = 0.0; // sc residual aleatoria
			double scG = 0.0; // sc global... scE + Scr
			double xr = 0.0; // valor de la variable independiente
			double yr = 0.0; // valor de la variable dependiente
			double ye = 0.0; // valor de la variable 'y' estimada

			for (int i = 0; i < n; i++) {
				xr = i;
				yr = listDetentions.get(i).getValue();
				ye = tendency * xr + this.intercept;

				Sxy += ((xr - this.meanX) * (yr - this.meanY));
				Sxx += Math.pow((xr - this.meanX), 2);
				Syy += Math.pow((yr - this.meanY), 2);
				scE += Math.pow((ye - this.meanY), 2);
				scR += Math.pow((yr - ye), 2);
			}
			// Sxy is squared here, so r2 = Sxy^2 / (Sxx*Syy) and r is never negative; the sign of
			// the relation is held only by tendency.
			Sxy = Math.pow(Sxy, 2);
			scG = Syy; // pow(yr-this.meanY,2) es la varianza de y

			// When all y are equal Syy is 0, so r2 and r are reported as 0 instead of NaN.
			r2 = (Sxx * Syy != 0) ? Sxy / (Sxx * Syy) : 0.0;
			r = Math.sqrt(r2);
		}
	}

	public int getN() {
		return n;
	}

	public double getTendency() {
		return tendency;
	}

	public double getIntercept() {
		return intercept;
	}

	public double getCorrelation() {
		return r;
	}

	public double getDetermination() {
		return r2;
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
}
