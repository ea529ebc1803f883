/*
 * Tracks stockpile levels while failures propagate and records every level change as a
 * StockpilePoint per stockpile. init walks the tree in pre-order, resets each Stockpile to its
 * initial quantity and opens its point list at the chunk start; it must run before the update
 * methods, which look stockpiles up in the map. fillStockpile advances the level at normal inflow
 * minus outflow, while updateStockpile applies failures that reduce one side's stream and clamps
 * the level at zero and at the maximum. beforeDate is a single value shared by all stockpiles and
 * marks where the last update ended.
 */
package cl.cgs.rmes.historicCore.propagation;

import cl.cgs.rmes.common.manager.RmesDateManager;
import cl.cgs.rmes.historicCore.IMesNodeVisitor;
import cl.cgs.rmes.historicCore.interfacesRf.IFailure;
import cl.cgs.rmes.historicCore.interfacesRf.IInterval;
import cl.cgs.rmes.historicCore.interfacesRf.IMesNode;
import cl.cgs.rmes.historicCore.interfacesRf.Stockpile;
import cl.cgs.rmes.historicCore.propagationRf.Interval;
import cl.cgs.rmes.historicCore.util.FailureComparatorLinear;
import cl.cgs.rmes.utilities.DurationUtil;
import cl.cgs.rmes.utilities.StockpilePoint;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class RmesPropagationHelperStockpile {

	private Map<Stockpile, List<StockpilePoint>> map;
	private FailureComparatorLinear linearComparator = new FailureComparatorLinear();
	private int beforeDate = 0;

	public void init(IMesNode root, int from) {
		this.map = new HashMap<Stockpile, List<StockpilePoint>>();

		root.preOrden(new IMesNodeVisitor() {

			@Override
			public void visit(IMesNode node) {
				if (node instanceof Stockpile) {
					Stockpile sp = (Stockpile) node;
					sp.setQInst(sp.getQ0());
					map.put(sp, new ArrayList<StockpilePoint>());
					map.get(sp).add(new StockpilePoint(from, sp.getQInst()));
					beforeDate = from;
				}
			}

		});
	}

	/**
	 * A failure on the stockpile itself is passed through unchanged; the level is recorded at its
	 * start without being recomputed, and beforeDate jumps to its end.
	 */
	public void updateStockpile(Stockpile sp, RmesFailureComposite failFromSp, RmesPropagationData data) {
		data.add(failFromSp);
		map.get(sp).add(new StockpilePoint(failFromSp.getFrom(), sp.getQInst()));
		beforeDate = failFromSp.getTo();
	}

	public void updateStockpile(Stockpile sp, RmesFailureComposite failUp, RmesFailureComposite failDown,
			RmesPropagationData data) {

		// A missing side counts as zero impact, so its stream keeps its full rate.
		double upImp = failUp != null ? failUp.getImpact() : 0;
		double dwImp = failDown != null ? failDown.getImpact() : 0;
		IFailure f = failUp != null ? failUp : failDown;

		// Brings the level up to the failure start at normal flows before the reduced flows are
		// applied.
		fillStockpile(sp, beforeDate, f.getFrom());

		// Net hourly flow during the failure; example: inflow 100, outflow 80 and upstream impact
		// 0.5 give 50 - 80 = -30.
		double strUpEff = sp.getInStream() * (1 - upImp);

		double strDwEff = sp.getOutStream() * (1 - dwImp);

		double strSp = strUpEff - strDwEff;


		RmesFailureComposite fail = failUp != null ? failUp : failDown;

		double ttr = DurationUtil.getSecsToHours(fail.getTo() - fail.getFrom());
		// Level projected to the failure end before clamping; continuing the example, 20 at the
		// start over 2 hours gives 20 - 60 = -40.
		double qEnd = sp.getQInst() + ttr * strSp;

		if (strSp <= 0) {
			if (failDown != null) {
				if (qEnd <= 0) {

					// Hours between emptying and the failure end: -40 / -30 ≈ 1.33, so the
					// stockpile empties about 0.67 hours after the start, where a zero point is
					// recorded.
					double ttr_from_end = qEnd / strSp;


					double ttr_from_begin = ttr - ttr_from_end;

					int date = RmesDateManager.addTimeToDate(failDown.getFrom(), ttr_from_begin);

					map.get(sp).add(new StockpilePoint(date, 0));
					if (failUp != null) {
						// With both sides failing only one failure is reported, whichever
						// FailureComparatorLinear orders first.
						int r = linearComparator.compare(failUp, failDown);
						data.add(r <= 0 ? failUp : failDown);
					} else {
						data.add(failDown);
					}

					qEnd = 0;
				} else {
					// The stockpile holds enough to absorb the downstream failure, which is
					// reported unchanged.
					data.add(failDown);
				}
			} else {
				if (qEnd <= 0) {

					// Upstream-only failure that drains the stockpile: only the final ttr_up
					// hours, once it is empty, pass downstream as a cut failure.
					double ttr_up = qEnd / strSp;

					// ignore cuts shorter than about one second (in hours)
					if (ttr_up >= 0.00027777778) {
						IInterval intervalFilter = cutInterval(failUp.getFrom(), failUp.getTo(), ttr_up);
						// Share of outflow the reduced inflow cannot cover; example: effective
						// inflow 60 against outflow 80 gives 0.25.
						double imp_up = 1 - strUpEff / strDwEff;
						data.add(cutFail(failUp, intervalFilter, imp_up));
						map.get(sp).add(new StockpilePoint(intervalFilter.getFrom(), 0));
					}
					qEnd = 0;
				}

			}
		} else {
			// Net flow is positive: a downstream failure is still reported, then the level is
			// capped at qMax.
			if (failDown != null) {
				data.add(failDown);
			}
			double qMax = sp.getQMax();
			if (qEnd > qMax) {

				if (sp.getQInst() != qMax) {
					// Hours spent full before the failure ends; a qMax point is placed where that
					// tail starts, and none is added when the level already sat at qMax.
					double ttr_up = (qEnd - qMax) / strSp;

					if (fail == null) {
						throw new RuntimeException("La falla no puede ser nula");
					}

					IInterval intervalFilter = cutInterval(fail.getFrom(), fail.getTo(), ttr_up);

					int date = intervalFilter.getFrom();
					map.get(sp).add(new StockpilePoint(date, qMax));
				}

				qEnd = qMax;
			}

		}

		fail = failUp != null ? failUp : failDown;

		// Stores the clamped end level and moves beforeDate to the failure end.
		sp.setQInst(qEnd);
		map.get(sp).add(new StockpilePoint(fail.getTo(), qEnd));
		beforeDate = fail.getTo();
	}

	public void fillStockpile(Stockpile sp, int from, int to) {
		// Empty or reversed intervals change nothing; the level is capped at qMax but not at zero.
		if (to > from) {
			double actual = sp.getQInst();
			double duration = DurationUtil.getSecsToHours(to - from);
			double strIn = sp.getInStream();
			double strOut = sp.getOutStream();
			double delta = strIn - strOut;

			actual = actual + duration * delta;

			if (actual > sp.getQMax()) {
				actual = sp.getQMax();
			}

			sp.setQInst(actual);
			map.get(sp).add(new StockpilePoint(to, sp.getQInst()));
			beforeDate = to;
		}
	}

	/**
	 * Returns the last ttrInHours of [from, to] by moving from forward by the interval length
	 * minus ttrInHours.
	 */
	private IInterval cutInterval(int from, int to, double ttrInHours) {
		double correction = DurationUtil.secsToHours(to - from) - ttrInHours;
		int dateCorrected = RmesDateManager.addTimeToDate(from, correction);
		return new Interval(dateCorrected, to);
	}

	private RmesFailureComposite cutFail(RmesFailureComposite fail, IInterval interval, double imp) {
		RmesFailureComposite cutFail = fail.cut(interval);
		recursiveUpdateImpact(cutFail, imp);
		return cutFail;
	}

	/**
	 * Multiplies every unit by imp divided by the composite's current impact, keeping the units'
	 * proportions to one another.
	 */
	private void recursiveUpdateImpact(RmesFailureComposite fail, double imp) {
		double rate = imp / fail.getImpact();
		for (Iterator<RmesFailureUnit> iterator = fail.getUnits().iterator(); iterator.hasNext();) {
			RmesFailureUnit unit = iterator.next();
			unit.setImpact(rate * unit.getImpact());
		}
	}

	public Map<Stockpile, List<StockpilePoint>> getMap() {
		return map;
	}
}
