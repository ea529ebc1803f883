/*
 * Builds failure-rate (hazard) charts, data series and formula panels for a subsystem from a
 * PCalculator. The public entry points dispatch on whether the subsystem is the root, an equipment
 * or another machine group. Equipment curves come from closed-form hazard functions of the
 * equipment's distribution, while group curves come from a numeric derivative of minus the log of
 * reliability, optionally smoothed. Every curve samples the span from zero to the calculator's
 * reliability upper bound in steps of one hundredth of it. The info panels show that step or the
 * distribution parameters as icon = value rows. All members are static, and the equipment chart
 * path writes the shared field tiempo before reading it back for a marker.
 */
package cl.cgs.rmes.ide.reports.failure;

import cl.cgs.math.tools.MathUtilities;
import cl.cgs.rmes.common.Equipment;
import cl.cgs.rmes.common.MultipleMachine;
import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.ide.chartThemes.axis.MesAxisFactory;
import cl.cgs.rmes.ide.chartThemes.axis.MesNumberAxis;
import cl.cgs.rmes.ide.chartThemes.chart.MesXYChart;
import cl.cgs.rmes.ide.chartThemes.dataset.MesXYDataset;
import cl.cgs.rmes.ide.chartThemes.dataset.MesXYSeries;
import cl.cgs.rmes.ide.chartThemes.renderer.MesXYRendererFactory;
import cl.cgs.rmes.ide.chartThemes.renderer.MesXYRendererI;
import cl.cgs.rmes.imported.StoredHistoricData;
import cl.cgs.rmes.imported.distributions.ARmesDistribution;
import cl.cgs.rmes.imported.distributions.ARmesWeibull;
import cl.cgs.rmes.imported.distributions.RmesDoubleWeibull;
import cl.cgs.rmes.imported.distributions.RmesExponential;
import cl.cgs.rmes.imported.distributions.RmesWeibull;
import cl.cgs.rmes.imported.distributions.RmesWeibull3P;
import cl.cgs.rmes.probabilistic.PCalculator;
import cl.cgs.rmes.probabilistic.PEquipment;
import cl.cgs.rmes.resources.Utilities;
import cl.cgs.rmes.utilities.Keys;
import cl.cgs.rmes.utilities.RmesNumberFormat;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.math.BigDecimal;
import java.math.MathContext;

import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JPanel;

import org.jfree.chart.plot.ValueMarker;
import org.jfree.chart.plot.XYPlot;
import org.jfree.ui.RectangleInsets;
import org.nevec.rjm.BigDecimalMath;

public final class FailureRate {
	private static final String ICON_PATH = "/icons/";
	
	/**
	 * Axis labels are built once, when the class loads, from the localized strings available at
	 * that moment.
	 */
	private static String x = "t [ " + Utilities.getString("horas") + " ]";
	private static String y = "Lambda(t)" + " [" + Utilities.getString("1/horas") + " ]";
	
	/**
	 * Number of sampling intervals across [0, upper bound], so the step is upper bound / steps; a
	 * bound of 5000 h gives a step of 50 h.
	 */
	private static int steps = 100;
	/**
	 * Top inset of 10, used as the label offset of the elapsed-time marker on equipment charts.
	 */
	private static final RectangleInsets POSITION_LPUT = new RectangleInsets(10.0, 0.0, 0.0, 0.0);
	/**
	 * Shared scratch value, set to the hours since the last maintenance just before the equipment
	 * marker is placed at it.
	 */
	private static double tiempo;
	/**
	 * Decimal count passed to every range axis created here.
	 */
	private static int decimals = 6;
	
	public static MesXYChart getFailureChart(PCalculator pc, Subsystem ss){
		// Root uses the three-argument builder, which leaves the axis bounds as computed; other
		// groups go through the two-argument builder, which widens a flat range.
		if(ss.isRoot()){
			MesXYChart chart = getFailureChart(pc, (MultipleMachine)ss, "Lambda(t)");
			chart.setTitle(Utilities.getString("Tasa_de_Falla_Sistema"));
			return chart;
		}else if(ss.isEquipment()){
			//Calcula el tiempo corrido desde la última mantención (Equipo)
			tiempo = FailureRateUtils.getTimeFromLastMP((Equipment)ss);
			
			MesXYChart chart = getFailureChart(pc, (Equipment)ss);
			chart.setTitle(Utilities.getString("Tasa_de_Falla_equipo") + " " + ss.getName());
			XYPlot plot = chart.getPlot();
			// Vertical line at the elapsed time on the time axis, drawn over the equipment's
			// hazard curve.
			ValueMarker lputMarker = new ValueMarker(tiempo, Color.BLUE, new BasicStroke());
            lputMarker.setLabel(Keys.get("Tiemp_Corrido"));
            lputMarker.setLabelPaint(Color.BLACK);
            lputMarker.setLabelOffset(POSITION_LPUT);
            plot.addDomainMarker(lputMarker);
            
			return chart;
		}else{
			MesXYChart chart = getFailureChart(pc, (MultipleMachine)ss);
			chart.addSubtitle(ss.getName());
			chart.setTitle(Utilities.getString("Tasa_de_Falla_de_Configuraciones"));
			return chart;
		}
	}
	
	private static MesXYChart getFailureChart(PCalculator pc, Equipment ss){
		MesXYChart mesChart = new MesXYChart();
		mesChart.setTitle("");
		mesChart.setDomainTitle(x);
		
		// The dataset added below is bound to this same axis, so the axis and its label pair with
		// the curve.
		MesNumberAxis axis = MesAxisFactory.createDateAxis(decimals);
		mesChart.addRangeAxis(axis, y);
		
		MesXYDataset dataset = getFailureDataset(pc, ss);
		MesXYRendererI renderer = MesXYRendererFactory.createDefaultLineRenderer();
		
		mesChart.addDataset(axis, dataset, renderer);

		return mesChart;
	}

	private static MesXYChart getFailureChart(PCalculator pc, MultipleMachine ss, String name){
		MesXYChart mesChart = new MesXYChart();
		mesChart.setTitle("");
		mesChart.setDomainTitle(x);

		MesNumberAxis axis = MesAxisFactory.createDateAxis(decimals);

		mesChart.addRangeAxis(axis, y);

		MesXYDataset dataset = getFailureDataset(pc, ss);
		MesXYRendererI renderer = MesXYRendererFactory.createDefaultLineRenderer();

		mesChart.addDataset(axis, dataset, renderer);

		return mesChart;
	}
	
	private static MesXYChart getFailureChart(PCalculator pc, MultipleMachine ss){
		MesXYChart mesChart = new MesXYChart();
		mesChart.setTitle("");
		mesChart.setDomainTitle(x);
		
		MesNumberAxis axis = MesAxisFactory.createDateAxis(decimals);

		mesChart.addRangeAxis(axis, y);

		MesXYDataset dataset = getFailureDataset(pc, ss);
		MesXYRendererI renderer = MesXYRendererFactory.createDefaultLineRenderer();
		
		mesChart.addDataset(axis, dataset, renderer);
		
		// Forces a span of at least 0.00005. For example, with lower = upper = 0.001 the upper
		// bound becomes 0.00105, and the branch below moves the lower bound to 0.00095.
		double upper = Math.max(axis.getAbsoluteLowerBound() + 0.00005, axis.getAbsoluteUpperBound());
		if(upper != axis.getAbsoluteUpperBound()){
			// The lower bound moves only when the span was too narrow, and it is clamped at 0.
			double lower = Math.max(axis.getAbsoluteLowerBound() - 0.00005, 0.0);
			axis.updateLowerAxis(lower); 
		}
		axis.updateUpperAxis(upper);
		// Called last, after both bounds are set.
		axis.updateOriginalRange();
		
		
		return mesChart;
	}

	/**
	 * Wraps one series in the dataset; the series carries the subsystem name, while the dataset
	 * carries the localized label.
	 */
	public static MesXYDataset getFailureDataset(PCalculator pc, Subsystem ss){
		MesXYDataset dataset = new MesXYDataset(Utilities.getString("Tasa_Fallas"));
		
		MesXYSeries serie = FailureRate.getSerie(pc, ss);
		dataset.addSeries(serie);
		
		return dataset;
	}
	
	/**
	 * Anything that is not an Equipment is cast to MultipleMachine, so any other Subsystem type
	 * throws ClassCastException.
	 */
	public static MesXYSeries getSerie(PCalculator pc, Subsystem ss){
		if(ss instanceof Equipment)
			return getEqSerie(pc, (Equipment)ss);
		else
			return getMmSerie(pc, (MultipleMachine)ss);
	}
	
	/**
	 * Same dispatch as getSerie, but the group branch yields unsmoothed finite differences.
	 */
	public static FailureXYSerie getXYSerie(PCalculator pc, Subsystem ss){
		if(ss instanceof Equipment)
			return getXYEqSerie(pc, (Equipment)ss);
		else
			return getXYMmSerie(pc, (MultipleMachine)ss);
	}
	
	private static MesXYSeries getMmSerie(PCalculator pc, MultipleMachine ss){
		MesXYSeries serieFalla = new MesXYSeries(ss.getName());
		double t = pc.getReliabilityUpperBound(ss);
		double delta = t / steps;
		// A NaN bound would make every x value NaN, so a fixed step of 0.01 is used instead.
		if(Double.isNaN(delta))
			delta = 0.01;
		
		int n = 2; //Para suavizar la curva
		// Returns steps - n = 98 smoothed points. Point j is placed at (j+1)*delta, so x runs from
		// delta to 98*delta.
		double[] puntos = getSmoothCurvePoints(pc, ss, n, steps, delta);
		for(int i = 1; i <= puntos.length; i++)
			serieFalla.add(i * delta, puntos[i-1]);
		
		return serieFalla;
	}
	
	private static FailureXYSerie getXYMmSerie(PCalculator pc, MultipleMachine ss){
		FailureXYSerie serieFalla = new FailureXYSerie(ss.getName());
		double t = pc.getReliabilityUpperBound(ss);
		double delta = t / steps;
		if(Double.isNaN(delta))
			delta = 0.01;
		
		for(int i = 1; i < steps; i++){
			// Computes the hazard as the backward difference of -ln R: (ln R(t-δ) - ln R(t)) / δ.
			// For R(t) = exp(-0.01t) this gives 0.01 at every t. The loop samples i = 1..99.
			double rBack = Math.log(pc.getReliability(ss, delta*(i-1)));
			double rCurrent = Math.log(pc.getReliability(ss, delta*i));
			double falla = (rBack - rCurrent)/delta;
			serieFalla.add((i*delta), falla);
		}
		
		return serieFalla;
	}

	private static MesXYSeries getEqSerie(PCalculator pc, Equipment ss){
		MesXYSeries serieFalla = new MesXYSeries(ss.getName());
		double t = pc.getReliabilityUpperBound(ss);
		double delta = t / steps;

		// Takes closed-form rates from getFailureRate at i*delta for i = 1..99. It skips t = 0,
		// where a Weibull with beta < 1 gives Math.pow(0, negative) = Infinity.
		for(int i = 1; i < steps; i++)
			serieFalla.add((i*delta), FailureRate.getFailureRate(pc, ss, i * delta));
		return serieFalla;
	}
	
	private static FailureXYSerie getXYEqSerie(PCalculator pc, Equipment ss){
		FailureXYSerie serieFalla = new FailureXYSerie(ss.getName());
		double t = pc.getReliabilityUpperBound(ss);
		double delta = t / steps;

		for(int i = 1; i < steps; i++)
			serieFalla.add((i*delta), FailureRate.getFailureRate(pc, ss, i * delta));
		return serieFalla;
	}
	
	
	//Obtiene el número de fallas esperada al tiempo t (horas).
	public static double getExpectedFailures(PCalculator pc, Subsystem ss, double t){
		// Reads the distribution from the subsystem's imported data. A non-null object of another
		// class throws ClassCastException, and a null value falls back to the calculator's
		// constant rate times t.
		StoredHistoricData dataFalla = (StoredHistoricData)ss.getImportedData();
		if(dataFalla != null){
			ARmesDistribution dist = dataFalla.getDistribution();
			if(dist instanceof RmesWeibull){
				double alpha = ((ARmesWeibull) dist).getAlpha();
				double beta = ((ARmesWeibull) dist).getBeta();
				
				// Weibull cumulative hazard (t/alpha)^beta: alpha 1000, beta 2 and t 500 give 0.25
				// expected failures.
				return Math.pow(t / alpha, beta);
			}else if(dist instanceof RmesDoubleWeibull){
				return ((RmesDoubleWeibull) dist).getExpectedFailures(t);
			}else if(dist instanceof RmesWeibull3P){
				double alpha = ((ARmesWeibull) dist).getAlpha();
				double beta = ((ARmesWeibull) dist).getBeta();
				double gamma = ((ARmesWeibull) dist).getGamma();

				// Here t is shifted by gamma and then scaled by alpha, inside the power.
				return Math.pow((t - gamma) / alpha, beta);
			}else if(dist instanceof RmesExponential){
				double lambda = ((RmesExponential) dist).getLambda();
				
				return lambda * t;
			}
			// Any other distribution type also falls back to the calculator's constant rate times
			// t.
			return pc.getLambda(ss) * t;
		}
		return pc.getLambda(ss) * t;
	}
	
	//Obtiene el valor de la función de falla para un tiempo t.
	public static double getFailureRate(PCalculator pc, Equipment ss, double t){
		// The parameter is declared as Equipment, yet its isEquipment() flag is still checked, and
		// a false result raises a RuntimeException.
		if(!ss.isEquipment()){
			throw new RuntimeException("El subsistema: " + ss.getName() + " no es un equipo!");
		}else{
			// Unlike getExpectedFailures and the info panel, this takes the distribution from the
			// calculator's probabilistic model rather than from imported data.
			PEquipment peq = (PEquipment) pc.getPSubsystem(ss);
			ARmesDistribution dist = peq.getDistribution();
			if(dist instanceof RmesWeibull){
				double alpha = ((ARmesWeibull) dist).getAlpha();
				double beta = ((ARmesWeibull) dist).getBeta();
				
				// Weibull hazard (beta/alpha)(t/alpha)^(beta-1): alpha 1000, beta 2 and t 500 give
				// 0.002 * 0.5 = 0.001 per hour.
				return (beta / alpha) * Math.pow(t / alpha, beta - 1);
			}else if(dist instanceof RmesDoubleWeibull){
				return dist.getLambda(t);
			}else if(dist instanceof RmesWeibull3P){
				double alpha = ((ARmesWeibull) dist).getAlpha();
				double beta = ((ARmesWeibull) dist).getBeta();
				double gamma = ((ARmesWeibull) dist).getGamma();

				// Same form with t shifted by gamma. For t < gamma and a non-integer beta-1,
				// Math.pow of a negative base returns NaN.
				return (beta / alpha) * Math.pow((t - gamma) / alpha, beta - 1);
			}else if(dist instanceof RmesExponential){
				return ((RmesExponential) dist).getLambda();
			}else
				return peq.getLambda();
		}
	}

	public static JPanel getInfoPanel(PCalculator pc, Subsystem ss){
		if(ss instanceof Equipment)
			return getFormulaEquipment(pc, (Equipment)ss);
		else
			return getFormulaSubsystem(pc, ss);
	}
	
	private static JPanel getFormulaSubsystem(PCalculator pc, Subsystem ss){
		JPanel panelContenedor = new JPanel();
		panelContenedor.setLayout(new FlowLayout(FlowLayout.CENTER));
		// Resources are looked up through the subsystem's class, and the leading slash in
		// ICON_PATH makes each name absolute from the classpath root.
		ImageIcon iconoFormula = new ImageIcon(ss.getClass().getResource(FailureRate.ICON_PATH + "formulaSistema.png"));
		panelContenedor.add(FailureRate.getFormula(iconoFormula));
		
		JPanel panelParametros = new JPanel();
		ImageIcon icon = new ImageIcon(ss.getClass().getResource(FailureRate.ICON_PATH + "delta.png"));
		// Shows the same step the group series use (upper bound / steps), to 4 decimals, without
		// the NaN fallback those series apply.
		String value = RmesNumberFormat.format(4, (pc.getReliabilityUpperBound(ss)/steps));
		panelParametros.add(FailureRate.nuevoParametro(icon, value));
		panelContenedor.add(panelParametros);
		
		return panelContenedor;
	}

	private static JPanel getFormulaEquipment(PCalculator pc, Equipment e){
		// Reads the imported data's distribution, not the calculator's distribution that
		// getFailureRate plots.
		StoredHistoricData dataFalla = (StoredHistoricData)e.getImportedData();
		if(dataFalla != null){
			ARmesDistribution dist = dataFalla.getDistribution();
			if(dist instanceof RmesDoubleWeibull){
				// a and c are shown as reciprocals of the stored A and C and labelled alpha1 and
				// alpha2, while b and d are shown as stored; a stored A of 0.002 appears as
				// 500.00.
				double a = 1/((RmesDoubleWeibull) dist).getA();
				double b = ((RmesDoubleWeibull) dist).getB();
				double c = 1/((RmesDoubleWeibull) dist).getC();
				double d = ((RmesDoubleWeibull) dist).getD();
				
				JPanel panelContenedor = new JPanel();
				panelContenedor.setLayout(new FlowLayout(FlowLayout.CENTER));
				ImageIcon icon = new ImageIcon(e.getClass().getResource(
						ICON_PATH + "formulaDoubleWeibull.png"));
				panelContenedor.add(FailureRate.getFormula(icon));
				JPanel panelParametros = new JPanel();
				
				// With rows fixed at 2, GridLayout derives the column count from the component
				// count, so the four parameters below form a 2 x 2 grid.
				panelParametros.setLayout(new GridLayout(2, 1));
				
				ImageIcon iconA = new ImageIcon(e.getClass().getResource(
						ICON_PATH + "alpha1.png"));
				String valueA = RmesNumberFormat.format(2, a);
				panelParametros.add(FailureRate.nuevoParametro(iconA, valueA));
				
				ImageIcon iconB = new ImageIcon(e.getClass().getResource(
						ICON_PATH + "beta1.png"));
				String valueB = RmesNumberFormat.format(2, b);
				panelParametros.add(FailureRate.nuevoParametro(iconB, valueB));
				
				ImageIcon iconC = new ImageIcon(e.getClass().getResource(
						ICON_PATH + "alpha2.png"));
				String valueC = RmesNumberFormat.format(2, c);
				panelParametros.add(FailureRate.nuevoParametro(iconC, valueC));

				ImageIcon iconD = new ImageIcon(e.getClass().getResource(
						ICON_PATH + "beta2.png"));
				String valueD = RmesNumberFormat.format(2, d);
				panelParametros.add(FailureRate.nuevoParametro(iconD, valueD));
				
				panelContenedor.add(panelParametros);

				return panelContenedor;
				
			}else if(dist instanceof RmesWeibull){
				double alpha = ((ARmesWeibull) dist).getAlpha();
				double beta = ((ARmesWeibull) dist).getBeta();

				JPanel panelContenedor = new JPanel();
				panelContenedor.setLayout(new FlowLayout(FlowLayout.CENTER));
				ImageIcon icon = new ImageIcon(e.getClass().getResource(
						ICON_PATH + "formulaWeibull.png"));
				panelContenedor.add(FailureRate.getFormula(icon));
				JPanel panelParametros = new JPanel();
				// Two parameter rows fill this grid exactly. Weibull values use 4 decimals,
				// against 2 for the double Weibull.
				panelParametros.setLayout(new GridLayout(2, 1));

				ImageIcon iconAlpha = new ImageIcon(e.getClass().getResource(
						ICON_PATH + "alpha.png"));
				String valueAlpha = RmesNumberFormat.format(4, alpha);
				panelParametros
						.add(FailureRate.nuevoParametro(iconAlpha, valueAlpha));
				ImageIcon iconBeta = new ImageIcon(e.getClass().getResource(
						ICON_PATH + "beta.png"));
				String valueBeta = RmesNumberFormat.format(4, beta);
				panelParametros
						.add(FailureRate.nuevoParametro(iconBeta, valueBeta));
				panelContenedor.add(panelParametros);

				return panelContenedor;
			}else if(dist instanceof RmesWeibull3P){
				double alpha = ((ARmesWeibull) dist).getAlpha();
				double beta = ((ARmesWeibull) dist).getBeta();
				double gamma = ((ARmesWeibull) dist).getGamma();

				JPanel panelContenedor = new JPanel();
				panelContenedor.setLayout(new FlowLayout(FlowLayout.CENTER));
				ImageIcon icon = new ImageIcon(e.getClass().getResource(
						ICON_PATH + "formulaWeibull3P.png"));
				panelContenedor.add(FailureRate.getFormula(icon));
				JPanel panelParametros = new JPanel();
				// Three rows, one each for alpha, beta and gamma.
				panelParametros.setLayout(new GridLayout(3, 1));

				ImageIcon iconAlpha = new ImageIcon(e.getClass().getResource(
						ICON_PATH + "alpha.png"));
				String valueAlpha = RmesNumberFormat.format(4, alpha);
				panelParametros
						.add(FailureRate.nuevoParametro(iconAlpha, valueAlpha));
				ImageIcon iconBeta = new ImageIcon(e.getClass().getResource(
						ICON_PATH + "beta.png"));
				String valueBeta = RmesNumberFormat.format(4, beta);
				panelParametros
						.add(FailureRate.nuevoParametro(iconBeta, valueBeta));
				ImageIcon iconGamma = new ImageIcon(e.getClass().getResource(
						ICON_PATH + "gamma.png"));
				String valueGamma = RmesNumberFormat.format(4, gamma);
				panelParametros.add(FailureRate.nuevoParametro(iconGamma,
						valueGamma));
				panelContenedor.add(panelParametros);

				return panelContenedor;
			}else if(dist instanceof RmesExponential){
				// An exponential distribution shows its own lambda beside the constant-rate
				// formula.
				String lambda = RmesNumberFormat.format(4, ((RmesExponential) dist).getLambda());
				
				ImageIcon iconoFormula = new ImageIcon(e.getClass().getResource(
						ICON_PATH + "formulaLambda.png"));
				ImageIcon icon = new ImageIcon(e.getClass().getResource(
						ICON_PATH + "cte.png"));
				
				return panelForCte(iconoFormula, icon, lambda);
			}

			// Reached for any other distribution type, and shows the calculator's lambda instead.
			String lambda = RmesNumberFormat.format(4, pc.getLambda(e));

			ImageIcon iconoFormula = new ImageIcon(e.getClass().getResource(
					ICON_PATH + "formulaLambda.png"));
			ImageIcon icon = new ImageIcon(e.getClass().getResource(
					ICON_PATH + "cte.png"));
			return panelForCte(iconoFormula, icon, lambda);

		}

		// With no imported data, the same constant-rate panel is built, again with the
		// calculator's lambda.
		String lambda = RmesNumberFormat.format(4, pc.getLambda(e));
		
		ImageIcon iconoFormula = new ImageIcon(e.getClass().getResource(
				ICON_PATH + "formulaLambda.png"));
		ImageIcon icon = new ImageIcon(e.getClass().getResource(
				ICON_PATH + "cte.png"));
		return panelForCte(iconoFormula, icon, lambda);
	}

	/**
	 * Centers the formula image in its own panel so it stacks ahead of the parameter rows in the
	 * FlowLayout container.
	 */
	private static JPanel getFormula(ImageIcon icon){
		JPanel panelFormula = new JPanel();
		panelFormula.setLayout(new FlowLayout(FlowLayout.CENTER));
		JLabel imagen= new JLabel(icon);
		panelFormula.add(imagen);
		return panelFormula;
	}

	/**
	 * Layout used for constant rates: the formula image plus a single symbol = value row.
	 */
	private static JPanel panelForCte(ImageIcon iconoFormula, ImageIcon icon, String value){
		JPanel panelContenedor = new JPanel();
		panelContenedor.setLayout(new FlowLayout(FlowLayout.CENTER));
		panelContenedor.add(getFormula(iconoFormula));
		JPanel panelParametros = new JPanel();
		panelParametros.add(FailureRate.nuevoParametro(icon, value));
		panelContenedor.add(panelParametros);

		return panelContenedor;
	}

	/**
	 * Builds one parameter row as a 1 x 2 grid, with the symbol icon and the text = beside it on
	 * the left and the formatted value on the right.
	 */
	public static JPanel nuevoParametro(ImageIcon icon, String value){
		JPanel panelParametro = new JPanel();
		panelParametro.setLayout(new GridLayout(1, 2));

		JPanel panelDeltaImagen = new JPanel();
		panelDeltaImagen.setLayout(new FlowLayout(FlowLayout.CENTER));

		JLabel delta = new JLabel(icon);
		delta.setText("=");
		panelDeltaImagen.add(delta);

		panelParametro.add(panelDeltaImagen);

		JPanel panelDeltaValue = new JPanel();
		panelDeltaValue.setLayout(new FlowLayout(FlowLayout.CENTER));

		JLabel labelValue = new JLabel(value);
		panelDeltaValue.add(labelValue);

		panelParametro.add(panelDeltaValue);

		return panelParametro;
	}
	
	/**
	 * Returns steps - n values: first the raw hazard differences, computed in BigDecimal, then a
	 * recursive weighted average of them.
	 */
	private static double[] getSmoothCurvePoints(PCalculator pc, MultipleMachine ss, int n, int steps, double delta){
		BigDecimal bigDelta = new BigDecimal(delta);
		double[] puntos = new double[steps];
		// Weights for the window i-2..i+2 when n = 2: 8 and 6 go on the two previous smoothed
		// values, and 1, 2 and 3 go on the current and next two raw values. The array must hold
		// 2n+1 entries.
		double[] coef = new double[]{8.0, 6.0, 1.0, 2.0, 3.0}; 	
		// Produces 100 raw points for i = 1..steps, one more than getXYMmSerie, so the window's
		// last look-ahead, puntos[99], exists.
		for(int i = 1; i <= steps; i++){
			double rBack = pc.getReliability(ss, (delta)*(i-1));
			double rCurrent = pc.getReliability(ss, (delta)*i);
			// new BigDecimal(double) throws NumberFormatException for a NaN or infinite
			// reliability, which stops the whole series.
			BigDecimal rBackDecimal = BigDecimalMath.log(new BigDecimal(rBack));
			BigDecimal rCurrentDecimal = BigDecimalMath.log(new BigDecimal(rCurrent));
			BigDecimal dif = rBackDecimal.subtract(rCurrentDecimal);
			// DECIMAL128 gives the quotient 34 significant digits before it is converted back to
			// double.
			BigDecimal falla =  dif.divide(bigDelta, MathContext.DECIMAL128);
			puntos[i-1] = falla.doubleValue();
		}
		// The length reduces to steps - n, which is 98 here; the last n raw points only feed the
		// look-ahead.
		double[] smooth = new double[steps - 2*n + n];
		
		// The first n entries are seeded by hand: the raw first point, then the mean of the first
		// two. Only two are seeded, which matches n = 2.
		smooth[0] = puntos[0];
		smooth[1] = (puntos[1] + puntos[0]) / 2.0;
		
		// Promedio ponderado: puntos ya suavizados antes de i, puntos crudos desde i
		for(int i = n; i< (steps - n); i++){
			double p = 0;
			for(int k = i - n; k <= i + n; k++){
				// index maps k to coefficients 0..2n. When k < i the code reads earlier smoothed
				// output, so each result feeds the next ones.
				int index = k-(i - n);
				if(k >= i)
					p += puntos[k] * coef[index];
				else
					p += smooth[k - n + n] * coef[index];  
			}
			
			// Normalizes by the coefficient total. If MathUtilities.sum adds the coefficients,
			// that total is 20, so a constant raw curve c stays c: (8c+6c+c+2c+3c)/20.
			smooth[i - n + n] = p / MathUtilities.sum(coef);
		}
		
		return smooth;
	}

}
