package cl.cgs.math.fit;

import cl.cgs.math.distributions.continuous.ContinuousDistributionFactory;
import cl.cgs.math.distributions.continuous.IContinuousDistribution;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

/**
 * La elección de la distribución se hace automáticamente ordenando las distribuciones candidatas
 * según su ajuste (verosimilitud) con respecto a los datos. <br/>
 * <br/>
 * No todos los datos se dejan ajustar con una distribución teórica. Para estos casos se arroja un Exception  
 * y lo que procede es tratar los datos de forma especial o notificar quien pretende ajustarlos
 */
public final class DistributionChooser {

	/**
	 * Obtiene el mejor candidato buscado en base a los datos.
	 * @param data
	 * @return
	 */
	public static IContinuousDistribution fit(double[] data)throws FitException{

		if(data ==null|| data.length<=0)
			throw new FitException("No se pudo estimar una distribucion");

		List<IFitDistribution> fitList = getFitList(data, false);

		// fitList is never empty here because getFitList throws in that case; a null from
		// createContinuousDistribution is passed straight through.
		IFitDistribution first = fitList.get(0);
		return first.createContinuousDistribution();

	}

	public static IContinuousDistribution fit(double[] data, double value) throws FitException{

		// With one value or none, a Dirac distribution at value is returned instead of a fit.
		if(data==null || data.length<=1)
			return ContinuousDistributionFactory.getDirac(value);

		// include is true only for this exact value, and is passed to getFitList, which does not
		// use it.
		boolean include = (value==50000d);

		List<IFitDistribution> fitList = getFitList(data, include);

		for(IFitDistribution fit: fitList){
			IContinuousDistribution dist = fit.createContinuousDistribution();
			if(dist!=null)
				return dist;
		}

		//Ninguna distribucion pudo ser creada
		return  ContinuousDistributionFactory.getDirac(value);

	}

	public static List<IFitDistribution> getFitList(double[] data, boolean include) throws FitException{

		if(data.length<2)
			throw new FitException("Muy pocos datos para fitteo: " + data.length);

		// Sorts the caller's array in place; fits such as DoubleWeibullFit depend on sorted data.
		Arrays.sort(data);

		ExponentialFit exp = new ExponentialFit(data);
		NormalFit norm = new NormalFit(data);
		TriangularFit tri = new TriangularFit(data);
		WeibullFit wb = new WeibullFit(data);
		LogNormalFit log = new LogNormalFit(data);
		UniformFit uni = new UniformFit(data);
		Weibull3PFit w3p = new Weibull3PFit(data);

		List<IFitDistribution> distributions = new ArrayList<IFitDistribution>();

		distributions.add(exp);
		distributions.add(norm);
		distributions.add(log);
		distributions.add(tri);
		distributions.add(wb);
		distributions.add(uni);
		distributions.add(w3p);

		//Iterator para poder borrar los invalidos.
		Iterator<IFitDistribution> iterator = distributions.iterator();
		while(iterator.hasNext()){
			IFitDistribution fitDist = iterator.next();

			// Invalid fits, those with NaN parameters, are removed before scoring.
			if(fitDist.isValid())
				fitDist.setDistance();
			else{
				iterator.remove();
			}
		}

		if(!distributions.isEmpty())
			Collections.sort(distributions, new DistributionComparator());
		else
			throw new FitException("Los datos no puedieron ser ajustados");

		return distributions;
	}

}
