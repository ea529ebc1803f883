/*
 * Tracks stockpile levels during propagation with a linear flow balance and records time-ordered
 * (date, level) points per stockpile. init must run first: it resets every stockpile in the tree
 * to its initial level and creates its point list. The two-failure updateStockpile fills the gap
 * up to the failure start, then projects the level through the failure. It picks the failures that
 * enter the propagation data depending on whether the stockpile empties, overflows or stays in
 * range. beforeDateMap holds, per stockpile, the date up to which its level is already computed.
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
import cl.cgs.rmes.historicCore.util.StockpileUtils;
import cl.cgs.rmes.properties.Configuration;
import cl.cgs.rmes.utilities.DurationUtil;
import cl.cgs.rmes.utilities.StockpilePoint;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class RmesPropagationHelperStockpileV1 implements RmesPropagationHelperStockpile {

	private Configuration setts;

	private Map<Stockpile, List<StockpilePoint>> map;
	
	private Map<Stockpile, Integer> beforeDateMap;

	private FailureComparatorLinear linearComparator = new FailureComparatorLinear();
	
	private RmesPropagationHelperLinear linearHelper;
	
	public RmesPropagationHelperStockpileV1(Configuration setts) {
		this.setts = setts;
		linearHelper = RmesPropagationHelperLinearFactory.get(setts);
	}

	@Override
	public void init(IMesNode root, final int from) {
		this.map = new HashMap<Stockpile, List<StockpilePoint>>();
		this.beforeDateMap = new HashMap<Stockpile, Integer>();
		root.preOrden(new IMesNodeVisitor() {
			@Override
			public void visit(IMesNode node) {
				if (node.getMesNodeType().isStockpile()) {
					Stockpile sp = (Stockpile) node;
					sp.setQInst(sp.getQ0());
					map.put(sp, new ArrayList<StockpilePoint>());
					addLast(sp, from, sp.getQInst());
					beforeDateMap.put(sp, from);
				}
			}
		});
	}

	@Override
	public void updateStockpile(Stockpile sp, RmesFailureComposite failFromSp, 
			RmesPropagationData data) {
		// Adds the failure as is and records the current level at its start; the level is not
		// changed, and only the date marker moves to the failure end.
		data.add(failFromSp);
		addLast(sp, failFromSp.getFrom(), sp.getQInst());
		beforeDateMap.put(sp, failFromSp.getTo());
	}

	@Override
	public void updateStockpile(Stockpile sp, RmesFailureComposite failUp, 
			RmesFailureComposite failDown, RmesPropagationData data) {

		double upImp = (failUp != null ? failUp.getImpact() : 0.0);
		double dwImp = (failDown != null ? failDown.getImpact() : 0.0);
		// At least one of failUp and failDown must be non-null, since f is dereferenced; the
		// upstream failure is preferred as the time span, and f and fail are the same object.
		IFailure f = failUp != null ? failUp : failDown;
		fillStockpile(sp, beforeDateMap.get(sp), f.getFrom());
		
		// Each stream is reduced by its failure's impact; strSp is the net fill rate per hour
		// during the failure, negative when the stockpile drains.
		double strUpEff = sp.getInStream() * (1 - upImp);
		double strDwEff = sp.getOutStream() * (1 - dwImp);
		double strSp = strUpEff - strDwEff;

		RmesFailureComposite fail = failUp != null ? failUp : failDown;
		double ttr = DurationUtil.getSecsToHours(fail.getTo() - fail.getFrom());

		double qEnd = sp.getQInst() + (ttr * strSp);
		double qMax = sp.getQMax();
		
		int state = StockpileUtils.getStockpileState(failUp, failDown);
				
		// Stockpile runs dry during the failure. Example: level 10, strSp -5 and ttr 4 h give qEnd
		// -10, ttrSp 2 h dry and upTime 2 h, so a zero point is recorded 2 h after the failure
		// start. With strSp 0, ttrSp stays the full ttr and upTime 0.
		if (qEnd <= 0.0) { 
			
			// Cuando necesito nuevamente el estanque
			
			double ttrSp = ttr;
			double upTime = 0.0;
			if (strSp != 0.0) {
				ttrSp = qEnd / strSp;
				upTime = ttr - ttrSp;
			}

			int dateWhenStockpileGoToCero = 
					RmesDateManager.addTimeToDate(fail.getFrom(), upTime);
			addLast(sp, dateWhenStockpileGoToCero,  0.0);
						
			// In state 1, only the dry tail of the failure is kept. Its impact is scaled to 1 -
			// strUpEff/strDwEff, the share of the reduced outflow that the reduced inflow cannot
			// cover.
			if (state == 1) {
				
				RmesFailureComposite select = fail;
				if (ttrSp >= 0.00027777778) {
					IInterval intervalFilter = 
							cutInterval(select.getFrom(), select.getTo(), ttrSp);
					
					double imp_up = 1.0 - strUpEff / strDwEff;
					
					data.add(cutFail(select, intervalFilter, imp_up));
				}
			} else if (state == 2) {
				data.add(failDown);
			} else if (state == 3) {
				data.add(failDown);
			}

			qEnd = 0.0;
			
		} else if (qEnd > qMax) {
			
			// Hours spent full at the end of the failure; the level reaches qMax at the start of
			// the cut interval, where a point is recorded.
			double ttr_up = (qEnd - qMax) / strSp;
			IInterval intervalFilter = 
					cutInterval(fail.getFrom(), fail.getTo(), ttr_up);
			int date = intervalFilter.getFrom();
			addLast(sp, date, qMax);

			// selectOnConflict returns failDown, so a downstream failure is added whether or not
			// an upstream one exists; a lone upstream failure adds nothing to data.
			if (failUp != null && failDown != null) {
				data.add(selectOnConflict(sp, failUp, failDown));
			} else if (failDown != null) {
				data.add(failDown);
			}
			
			qEnd = qMax;
		} else {
			if (failUp != null && failDown != null) {
				data.add(selectOnConflict(sp, failUp, failDown));
			} else if (failDown != null) {
				data.add(failDown);
			}
		}

		// Level and date marker move to the failure end, with qEnd already held at 0 or qMax by
		// the branches above.
		sp.setQInst(qEnd);
		addLast(sp, fail.getTo(), qEnd);
		beforeDateMap.put(sp, fail.getTo());
	}
	
	@Override
	public void fillStockpile(Stockpile sp, int from, int to) {
		// Only forward gaps count; the level moves by (in - out) per hour and is clamped to [0,
		// qMax].
		if (to > from) {
			double actual = sp.getQInst();
			double duration = DurationUtil.getSecsToHours(to - from);
			actual += duration * (sp.getInStream() - sp.getOutStream());
			if (actual > sp.getQMax()) {
				actual = sp.getQMax();
			} else if (actual < 0.0) {
				actual = 0.0;
			}
			sp.setQInst(actual);
			addLast(sp, to, sp.getQInst());
			beforeDateMap.put(sp, to);
		}
	}
	
	/**
	 * Returns the last ttrInHours of [from, to] by moving the start forward by total hours minus
	 * ttrInHours. Example: a 2 h span with ttrInHours 0.5 starts 1.5 h after from.
	 */
	private IInterval cutInterval(int from, int to, double ttrInHours) {
		double correction = DurationUtil.secsToHours(to-from) - ttrInHours;
		int dateCorrected = RmesDateManager.addTimeToDate(from, correction);
		return new Interval(dateCorrected, to);
	}
	
	private RmesFailureComposite cutFail(RmesFailureComposite fail, 
			IInterval interval, double imp) {
		RmesFailureComposite cutFail = fail.cut(interval);
		recursiveUpdateImpact(cutFail, imp);
		return cutFail;
	}
	
	private void recursiveUpdateImpact(RmesFailureComposite fail, double imp) {

		// Scales every unit by one ratio, so units keep their proportions and the total moves from
		// the composite impact to imp. Example: composite 0.8 with units 0.5 and 0.3 and imp 0.4
		// gives rate 0.5 and units 0.25 and 0.15.
		double rate = imp / fail.getImpact();
		for (Iterator<RmesFailureUnit> iterator = fail.getUnits().iterator(); iterator.hasNext();) {
			RmesFailureUnit unit = iterator.next();
			unit.setImpact(rate * unit.getImpact());
		}
	}
	
	private RmesFailureComposite selectOnConflict(Stockpile sp, 
			RmesFailureComposite failUp, RmesFailureComposite failDown) {
		
		if (failDown == null) {
			throw new RuntimeException("failDown no debe ser nulo");
		}

		return failDown;
	}
	
	/**
	 * Appends only when the date is strictly after the last point, so repeated or earlier dates
	 * are dropped and the list stays in time order; init must have created the list for sp.
	 */
	private void addLast(Stockpile sp, int rdate, double qinst) {
		List<StockpilePoint> points = map.get(sp);
		int n = points.size();
		if (n == 0) {
			map.get(sp).add(new StockpilePoint(rdate, qinst));
		} else {
			StockpilePoint lastPoint = points.get(n -1);
			if (rdate > lastPoint.getDate()) {
				map.get(sp).add(new StockpilePoint(rdate, qinst));
			}
		}
	}

	/**
	 * Returns the map built by init itself, so callers see later updates.
	 */
	public Map<Stockpile, List<StockpilePoint>> getMap() {
		return map;
	}

	@Override
	public List<StockpilePoint> getPoints(Stockpile sp) {
		return map.get(sp);
	}

	
}
