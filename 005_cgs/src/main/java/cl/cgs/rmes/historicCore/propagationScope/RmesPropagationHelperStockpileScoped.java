/*
 * Tracks one stockpile's level over time as StockpilePoints, kept between zero and its maximum.
 * reset restarts from the initial level, fillStockpile advances it at the nominal net rate, and
 * updateStockpile applies an upstream or downstream failure by cutting that stream by the
 * failure's impact. Every call starts from the level the previous call stored on the pile, and
 * failures that pass the pile are added to the given PropagationData.
 */
package cl.cgs.rmes.historicCore.propagationScope;

import cl.cgs.rmes.common.manager.RmesDateManager;
import cl.cgs.rmes.historicCore.interfacesRf.IFailure;
import cl.cgs.rmes.historicCore.interfacesRf.IInterval;
import cl.cgs.rmes.historicCore.interfacesRf.IMesNode;
import cl.cgs.rmes.historicCore.interfacesRf.Stockpile;
import cl.cgs.rmes.historicCore.propagationRf.Interval;
import cl.cgs.rmes.historicCore.util.PropagationData;
import cl.cgs.rmes.utilities.DurationUtil;
import cl.cgs.rmes.utilities.StockpilePoint;

public class RmesPropagationHelperStockpileScoped {
	
	public void reset(IMesNode node, int from, int to) {
		// Non-stockpile nodes are left alone; otherwise the run restarts at Q0, with a first point
		// at from before advancing to to.
		if (!node.getMesNodeType().isStockpile()) return;
		Stockpile sp = (Stockpile)node;
		sp.clearPoints();
		double initCap = sp.getQ0();
		sp.setQInst(initCap);
		sp.addPoint(new StockpilePoint(from, sp.getQInst()));
		fillStockpile(sp, from, to);
		return;
	}
	
	public void updateStockpile(Stockpile sp, IFailure failFromSp, PropagationData data) {
		data.add(failFromSp);
		// The failure passes on unchanged and the level stays as it is; only a point at the
		// failure start is recorded.
		sp.addPoint(new StockpilePoint(failFromSp.getFrom(), sp.getQInst()));
	}
	
	public void updateStockpile(Stockpile sp, IFailure failUp, IFailure failDown, PropagationData data) {
		//propaga si tiene actividad
		double upImp = failUp != null ? failUp.getImpact() : 0;
		double dwImp = failDown != null ? failDown.getImpact() : 0;
		
		// A missing failure counts as impact 0. Example: in 100, out 80 and upstream impact 0.5
		// give 50 in, 80 out, net -30 per hour; over 2 hours from level 40, the unclamped level is
		// -20.
		double strUpEff = sp.getInStream() * (1 - upImp); 
		double strDwEff = sp.getOutStream() * (1 - dwImp);
		double strSp = strUpEff - strDwEff;
		IFailure fail = failUp != null ? failUp : failDown;
		double ttr = DurationUtil.getSecsToHours(fail.getTo() - fail.getFrom());
		double qInst = sp.getQInst() + ttr * strSp;
		
		if (strSp<0) { //se esta drenando
			if (failDown!= null) { 
				data.add(failDown);
				if (qInst<0){					
					// Hours before the end that the pile would sit empty: -20 / -30 = 0.667, so it
					// empties after 1.333 of the 2 hours and a zero point goes there.
					double ttr_from_end = (qInst/strSp);
					double ttr_from_begin = ttr - ttr_from_end; //positivo
					int date = RmesDateManager.addTimeToDate(failDown.getFrom(), ttr_from_begin);
					sp.addPoint(new StockpilePoint(date, 0));
					qInst = 0;
				}
			} else {
				if (qInst<0) { //se queda sin capacidad en alguna parte de la falla
					// Downstream is starved for the last ttr_up hours. If that tail is at least
					// one second long, it is passed on as a cut of the upstream failure with
					// impact 1 - 50/80 = 0.375 in the example; either way the level is clamped to
					// zero.
					double ttr_up = (qInst/strSp);
					if (ttr_up >= 1.0/3600) {
						IInterval intervalFilter = cutInterval(failUp.getFrom(), failUp.getTo(), ttr_up);
						final double imp_up = 1 - strUpEff / strDwEff;
						IFailure cutSb = cutFail(failUp, intervalFilter, imp_up); 
						data.add(cutSb);
						sp.addPoint(new StockpilePoint(intervalFilter.getFrom(), 0));
					} 
					qInst = 0;
				}
			}
		} else { //se esta llenando
			if (failDown != null) data.add(failDown);
			double qMax = sp.getQMax();
			if (qInst>qMax) { //Se llena la capacidad antes que termine la falla
				// No point is added if the pile was already full. Otherwise it fills ttr_up hours
				// before the end: max 100, level 90 and net +20 for 2 hours give 130, excess 30,
				// so it is full after 0.5 hours.
				if (sp.getQInst() != qMax) {
					double ttr_up = (qInst - qMax)/strSp;
					if (fail == null) throw new RuntimeException("La falla no puede ser nula"); 
					IInterval intervalFilter = cutInterval(fail.getFrom(), fail.getTo(), ttr_up);
					int date = intervalFilter.getFrom();
					sp.addPoint(new StockpilePoint(date, qMax));					
				} 
				qInst = qMax;
			}
		}
	
		fail = failUp != null ? failUp : failDown;
		sp.setQInst(qInst);
		sp.addPoint(new StockpilePoint(fail.getTo(), qInst));				
	}
	
	private IInterval cutInterval(final int from, final int to, final double ttrInHours) {
		final double correction = (DurationUtil.secsToHours((to - from))-ttrInHours);
		int dateCorrected = RmesDateManager.addTimeToDate(from, correction);
		return new Interval(dateCorrected, to);
	}
	
	private IFailure cutFail(IFailure fail, IInterval interval, double imp) {
		IFailure cutFail = fail.cut(interval);
		recursiveUpdateImpact(cutFail, imp);
		return cutFail;
	}
	
	/**
	 * Recursivamente corrige el impacto en las fallas compuestas.
	 **/
	private void recursiveUpdateImpact(IFailure fail, double imp) {
		if (fail.isComposite()) {
			// Scaling every child by one factor keeps their proportions: a composite of 0.5 with
			// children 0.3 and 0.2 and a target of 0.375 gives factor 0.75, so 0.225 and 0.15.
			final double p = imp / fail.getImpact();
			final int n = fail.getElementCount();
			for (int i=0; i<n; i++) {
				IFailure fChild = fail.getElementAt(i);
				recursiveUpdateImpact(fChild, p * fChild.getImpact());
			}
		} else {
			fail.setImpact(imp);
		}
	}
		
	public void fillStockpile(IMesNode node, int from, int to) {
		if (node instanceof Stockpile) {
			Stockpile sp = (Stockpile)node;
			fillStockpile(sp, from, to);
		}
		return;
	}
	
	/**
	 * Ejecuta una secuencia de eventos consecutivos como si se propagaran en la cadena,
	 * pero solo en el stockpile.
	 *  
	 * @param sp
	 * @param from 
	 * @param to 
	 */
	public void fillStockpile(Stockpile sp, int from, int to) {
		// Only the end value is clamped, and only when to is after from: level 50, in 30 and out
		// 10 for 3 hours give 110, stored as 100 if the maximum is 100.
		if (to > from) {
			//cuanto se propago en la cadena
			double actual = sp.getQInst();
			double duration = DurationUtil.getSecsToHours(to - from);
			actual += duration * (sp.getInStream() - sp.getOutStream());
			if (actual > sp.getQMax()) actual = sp.getQMax();
			if (actual < 0) actual = 0;
			sp.setQInst(actual);					
			sp.addPoint(new StockpilePoint(to, sp.getQInst()));					
		}
		return;

	}

	

}
