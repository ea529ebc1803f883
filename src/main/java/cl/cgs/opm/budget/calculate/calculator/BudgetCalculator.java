/*
 * Turns stored history into budget figures: two readers parse separated text lines into tuples
 * grouped by their first field, and calcularReal computes actual results for the chain.
 * calcularReal propagates the chain's root subsystem over the current budget interval and the
 * previous one, computes monthly period data for each, and walks the subsystem tree in pre-order
 * with a visitor that receives both results. It then propagates again over the two whole intervals
 * and over each of the twelve months, handing paired previous and current propagators to
 * Detenciones visitors. Interval bounds and the year come from static fields of
 * BudgetDataController.
 */
package cl.cgs.opm.budget.calculate.calculator;

import cl.cgs.opm.budget.calculate.visitor.BudgetRealVisitor;
import cl.cgs.opm.budget.calculate.visitor.DetencionesRealTotalVisitor;
import cl.cgs.opm.budget.calculate.visitor.DetencionesRealVisitor;
import cl.cgs.opm.budget.data.BudgetDataController;
import cl.cgs.rmes.calculators.auuehist.AUUEHistCalculator;
import cl.cgs.rmes.common.Chain;
import cl.cgs.rmes.historicCore.propagationRf.Interval;
import cl.cgs.rmes.historicCoreImpl.metric.TimeMetric;
import cl.cgs.rmes.historicCoreImpl.metric.intervalcut.IIntervalCutter;
import cl.cgs.rmes.historicCoreImpl.metric.intervalcut.IntervalCutterDefault;
import cl.cgs.rmes.historicCoreImpl.propagation.DefaultSsPropagator;
import cl.cgs.rmes.historicCoreImpl.propagation.ISsPropagator;
import cl.cgs.rmes.imported.Tuple;
import cl.cgs.rmes.imported.tupleManagment.TupleType;
import cl.cgs.rmes.plugins.calculator.PluginCalculatorPeriodData;

import java.io.BufferedReader;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.List;

public class BudgetCalculator {

	/**
	 * Each non-empty line holds the grouping key, epoch milliseconds, a long value and a type
	 * name, split on fieldSeparator as a regular expression. Tuples dated before forecastStart are
	 * dropped, and one dated exactly at it is kept because before is strict. Lists keep file
	 * order. A line with fewer than four fields throws ArrayIndexOutOfBoundsException and a
	 * non-numeric date or value throws NumberFormatException, which ends the whole read.
	 */
	public static HashMap loadTuplesForecast(BufferedReader br) throws IOException {
		String line;
		HashMap<String, List<Tuple>> map = new HashMap<String, List<Tuple>>();
		while ((line = br.readLine()) != null) {
			if(!line.isEmpty()){
				String[] data = line.split(BudgetDataController.fieldSeparator);
				Date date = new Date(new Long(data[1]).longValue());
				if (date.before(BudgetDataController.forecastStart)) {
					continue;
				}
				Tuple tuple = new Tuple(date, new Long(data[2]).longValue());
				tuple.setTupleType(TupleType.parse(data[3]));
				tuple.setNickTuple(data[0]);
				if (map.containsKey(data[0])) {
					map.get(data[0]).add(tuple);
				} else {
					List<Tuple> tuplas = new ArrayList<Tuple>();
					tuplas.add(tuple);
					map.put(data[0], tuplas);
				}
			}
		}
		return map;
	}

	/**
	 * Same parsing and grouping as loadTuplesForecast but with no date filter, so every non-empty
	 * line becomes a tuple; lines keyed A, B, A give A two tuples and B one.
	 */
	public static HashMap loadTuples(BufferedReader br) throws IOException {
		String line;
		HashMap<String, List<Tuple>> map = new HashMap<String, List<Tuple>>();
		while ((line = br.readLine()) != null) {
			if(!line.isEmpty()){
				String[] data = line.split(BudgetDataController.fieldSeparator);
				Tuple tuple = new Tuple(new Date(new Long(data[1]).longValue()),new Long(data[2]).longValue());
				tuple.setTupleType(TupleType.parse(data[3]));
				tuple.setNickTuple(data[0]);
				if (map.containsKey(data[0])) {
					map.get(data[0]).add(tuple);
				} else {
					List<Tuple> tuplas = new ArrayList<Tuple>();
					tuplas.add(tuple);
					map.put(data[0], tuplas);
				}
			}
		}
		return map;
	}

	public static void calcularReal(Chain chain){
		ISsPropagator propagator = new DefaultSsPropagator();
		Interval intervalActual = new Interval(BudgetDataController.budgetStart,BudgetDataController.budgetEnd);
		// Cuts the interval into steps of one month, so the calculator yields period data month by
		// month.
		IIntervalCutter cutterActual = new IntervalCutterDefault(intervalActual, TimeMetric.MONTH, 1);

		Interval intervalPrev = new Interval(BudgetDataController.anteriorStart,BudgetDataController.anteriorEnd);
		IIntervalCutter cutterPrev = new IntervalCutterDefault(intervalPrev, TimeMetric.MONTH, 1);
		try {
			// One propagator serves both AUUEHist calculations, so each calculate comes right
			// after the propagate for its own interval; the second propagate below replaces the
			// current interval with the previous one.
			propagator.propagate(chain.getRootSubsystem(), intervalActual);
			AUUEHistCalculator aCalculator = new AUUEHistCalculator();
			PluginCalculatorPeriodData periodActual = aCalculator.calculate(propagator, chain, cutterActual);

			propagator.propagate(chain.getRootSubsystem(), intervalPrev);
			PluginCalculatorPeriodData periodPrev = (new AUUEHistCalculator()).calculate(propagator, chain, cutterPrev);
			BudgetRealVisitor visitor = new BudgetRealVisitor(periodActual,periodPrev);
			chain.getRootSubsystem().preOrden(visitor);

			// Two separate propagators, unlike the shared one above, keep the previous and current
			// intervals propagated side by side so a single visitor can be given both.
			DefaultSsPropagator anteriorProp = new DefaultSsPropagator();
			DefaultSsPropagator realProp = new DefaultSsPropagator();

			anteriorProp.propagate(chain.getRootSubsystem(), intervalPrev);
			realProp.propagate(chain.getRootSubsystem(), intervalActual);

			DetencionesRealTotalVisitor detTotalVisitor = new DetencionesRealTotalVisitor(anteriorProp, realProp, intervalPrev, intervalActual);
			chain.getRootSubsystem().preOrden(detTotalVisitor);

			// month by month: previous year against current year
			for(int i=0;i<12;i++){
				// Day 1 is the first day of the month, so month i runs from the start of month i
				// to the start of month i+1. For example, i=0 in 2024 gives 1 Jan 2024 to
				// 1 Feb 2024. Month i+1=12 rolls into the next year.
				Date anteriorStart = new GregorianCalendar(BudgetDataController.year-1, i, 1,0,0,0).getTime();
				Date anteriorEnd = new GregorianCalendar(BudgetDataController.year-1, i+1, 1,0,0,0).getTime();
				Date realStart = new GregorianCalendar(BudgetDataController.year, i, 1,0,0,0).getTime();
				Date realEnd = new GregorianCalendar(BudgetDataController.year, i+1, 1,0,0,0).getTime();
				intervalPrev = new Interval(anteriorStart,anteriorEnd);
				intervalActual = new Interval(realStart,realEnd);
				// Both propagators are propagated again for each month, and a new visitor gets the
				// month index, 0 for January through 11 for December as GregorianCalendar counts
				// them.
				anteriorProp.propagate(chain.getRootSubsystem(), intervalPrev);
				realProp.propagate(chain.getRootSubsystem(), intervalActual);
				DetencionesRealVisitor detVisitor = new DetencionesRealVisitor(anteriorProp, realProp, i, intervalPrev, intervalActual);
				chain.getRootSubsystem().preOrden(detVisitor);
			}
		} catch (Exception ex) {
		}
	}
}
