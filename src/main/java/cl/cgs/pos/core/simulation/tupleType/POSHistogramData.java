/*
 * Splits a node's historic tuples into duration classes and keeps, per class, a roulette weighted
 * by how often each tuple type occurs there. The constructor builds the classes once; getTupleType
 * then finds the class for a time and draws a type index from its roulette, translated by
 * POSTupleType. Without tuples a roulette built only from the type names is used instead.
 */
package cl.cgs.pos.core.simulation.tupleType;

import cl.cgs.pos.core.tools.POSRoulette;
import cl.cgs.pos.core.tools.POSTupleType;
import cl.cgs.pos.utilities.POSUtilities;
import cl.cgs.rmes.imported.Tuple;
import cl.cgs.rmes.imported.tupleManagment.TupleType;
import cl.cgs.rmes.utilities.DurationUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class POSHistogramData {

	/**
	 * One histogram bin: an hour range [inf, sup] plus the tuples falling in it; createRoulette
	 * must run after all tuples are added.
	 */
	private class TupleDataClass {

		private POSRoulette roulette;
		private List<Tuple> tuples;
		private double inf, sup;

		private TupleDataClass(double inf, double sup) {
			tuples = new ArrayList<Tuple>();
			this.inf = inf;
			this.sup = sup;
		}

		private double getLimSupX() {
			return sup;
		}

		private double getLimInfX() {
			return inf;
		}

		private void addPoint(Tuple tuple) {
			tuples.add(tuple);
		}

		private void createRoulette() {
			String[] keys = POSUtilities.getTupleTypeNames();
			double[] absFrec = POSUtilities.getTupleTypeCount(tuples);
			roulette = new POSRoulette(keys, absFrec, true);
		}

		public POSRoulette getRoulette() {
			return roulette;
		}
	}

	private List<TupleDataClass> classes;
	private double limInfX, limSupX;
	private int nData, nClasses;
	private double rate;
	private POSRoulette defaultRoulette;

	/**
	 * Null and empty lists both leave classes null, which getTupleType checks to use
	 * defaultRoulette.
	 */
	public POSHistogramData(List<Tuple> tuples) {
		if (tuples != null) {
			if (tuples != null && tuples.size() > 0) {
				defaultRoulette = null;
				createClasses(tuples);
			} else {
				classes = null;
				defaultRoulette = new POSRoulette(POSUtilities.getTupleTypeNames());
			}
		} else {
			classes = null;
			defaultRoulette = new POSRoulette(POSUtilities.getTupleTypeNames());
		}
	}

	private void createClasses(List<Tuple> tuples) {
		classes = new ArrayList<>();
		nData = tuples.size();
		// Range bounds come from the first and last tuples' durations in hours; search puts
		// anything outside them into the end classes.
		limInfX = DurationUtil.getMillsToHours(tuples.get(0).getDuration());
		limSupX = DurationUtil.getMillsToHours(tuples.get(nData - 1).getDuration());
		nClasses = getClassesCount();
		rate = (limSupX - limInfX) / nClasses;
		double inf = limInfX;
		// Builds nClasses-1 equal-width classes, then a last one ending exactly at limSupX so
		// accumulated rounding in sup cannot shift the top bound. Example: 0 to 10 h with 5 tuples
		// gives width 2 and classes [0,2] up to [8,10].
		double sup = limInfX + rate;
		for (int i = 0; i < nClasses - 1; i++) {
			classes.add(new TupleDataClass(inf, sup));
			inf += rate;
			sup += rate;
		}
		classes.add(new TupleDataClass(inf, limSupX));
		/* Agregar */
		for (int i = 0; i < nData; i++) {
			Tuple tuple = tuples.get(i);
			double duration = DurationUtil.getMillsToHours(tuple.getDuration());
			TupleDataClass tupleClass = search(duration);
			tupleClass.addPoint(tuple);
		}
		/* Calcular el array de histograma */
		for (int i = 0; i < nClasses; i++) {
			TupleDataClass tupleClass = classes.get(i);
			tupleClass.createRoulette();
		}
	}

	/**
	 * Neighbouring bins share an edge and the loop returns the first match, so a duration of 2
	 * with bins [0,2] and [2,4] lands in [0,2].
	 */
	private TupleDataClass search(double duration) {
		TupleDataClass tupleClass = null;
		if (duration <= limInfX) {
			tupleClass = classes.get(0);
		} else if (duration >= limSupX) {
			tupleClass = classes.get(nClasses - 1);
		} else {
			for (int i = 0; i < nClasses; i++) {
				tupleClass = classes.get(i);
				if (duration >= tupleClass.getLimInfX() && duration <= tupleClass.getLimSupX())
					return tupleClass;
			}
		}
		return tupleClass;
	}

	/**
	 * Class count grows in piecewise steps up to 200: 30 tuples give (30-10)/2+10 = 20, 75 give
	 * (int)(25/2.5)+30 = 40, 200 give 150/8+50 = 68; below 10, one class per tuple.
	 */
	private int getClassesCount() {
		if (nData < 10)
			return nData;
		else if (nData >= 10 && nData < 50)
			return (nData - 10) / 2 + 10;
		else if (nData >= 50 && nData < 100)
			return (int) ((nData - 50) / 2.5) + 30;
		else if (nData >= 100 && nData < 500)
			return (nData - 50) / 8 + 50;
		else if (nData >= 500 && nData < 1000)
			return (nData - 500) / 5 + 100;
		else
			return 200;

	}

	/**
	 * Time is compared against class bounds in hours, the same unit the constructor converts
	 * durations to.
	 */
	public TupleType getTupleType(double time, Random r) {

		if (classes != null) {
			TupleDataClass tupleClass = search(time);
			POSRoulette roulette = tupleClass.getRoulette();
			int tt = roulette.getRandomIndex(r);

			return POSTupleType.translate(tt);
		} else {
			int tt = defaultRoulette.getRandomIndex(r);

			return POSTupleType.translate(tt);
		}

	}
}
