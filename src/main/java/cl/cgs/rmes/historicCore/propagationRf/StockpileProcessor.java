/*
 * Simulates a stockpile's level across the interval and rewrites each reldate failure group into
 * what passes through the stockpile. Between groups, the level grows at the rate inStream minus
 * outStream and is capped at qMax. Each group is then resolved in one of two ways. If the
 * stockpile's own failure is present, that failure is kept. Otherwise an up/down balance tracks
 * the level, may trim an upstream failure to the period after the pile empties, and records level
 * points. Points and qInst are stored on the Stockpile node itself.
 */
package cl.cgs.rmes.historicCore.propagationRf;

import cl.cgs.rmes.common.manager.RmesDateManager;
import cl.cgs.rmes.historicCore.interfacesRf.IFailure;
import cl.cgs.rmes.historicCore.interfacesRf.IInterval;
import cl.cgs.rmes.historicCore.interfacesRf.IMesNode;
import cl.cgs.rmes.historicCore.interfacesRf.Stockpile;
import cl.cgs.rmes.historicCore.util.FailureComparatorLinear;
import cl.cgs.rmes.utilities.DurationUtil;
import cl.cgs.rmes.utilities.StockpilePoint;

import java.util.List;

public class StockpileProcessor {
	
	private FailureComparatorLinear linearComparator = new FailureComparatorLinear();
	
	public void process(IMesNode node, List<List<IFailure>> failsInReldate, IInterval interval) {
		
		Stockpile sp = (Stockpile) node;
		
		// Returning here leaves the previous points and qInst untouched.
		if(failsInReldate == null || failsInReldate.isEmpty()) {
			return;
		}
		
		//Restamos anterior y actual, seguimos actualizando
		sp.clearPoints();
		
		double initCap = sp.getQ0();
		sp.setQInst(initCap);
		sp.addPoint(new StockpilePoint(interval.getFrom(), sp.getQInst()));
		
		List<IFailure> prevList = failsInReldate.get(0);
		
		// Each group's first failure supplies its from and to dates, so every group must be
		// non-empty. Dates are seconds. For example, if the interval starts at 0 and the first
		// failure starts at 7200, two hours of filling come first.
		int actDate = prevList.get(0).getFrom();
		fillStockpile(interval.getFrom(), actDate,sp);
		int prevDate = prevList.get(0).getTo();
		updateStockpile(sp,prevList);
		

		int n = failsInReldate.size();
		for(int i = 1; i < n; i++) {
			List<IFailure> actlList = failsInReldate.get(i);
			
			actDate = actlList.get(0).getFrom();
			fillStockpile(prevDate, actDate,sp);
			prevDate = actlList.get(0).getTo();
			
			updateStockpile(sp, actlList);
		}
	}
	
	private void updateStockpile(Stockpile sp, List<IFailure> failList) {
		
		int n = failList.size();
		
		// More than three failures are rejected here. The balance path accepts only one or two.
		if(n > 3) {
			throw new RuntimeException("Cantidad de fallas no permitida: " + n);
		}
		
		{
			//Nueva forma que busca la falla del stockpile y ese es el passthrough de las demas entradas
			IFailure failFromSp = null;
			for(IFailure f : failList) {
				if(f.getNodeOrigin().getNickname().equals(sp.getNickname())) {
					failFromSp = f;
					break;
				}
			}
			
			if(failFromSp == null) {
				updateStockpileOld(sp, failList);
			}
			else {
				failList.clear();
				failList.add(failFromSp);
				// When the stockpile itself fails, the group collapses to that failure and the
				// level is only recorded, not changed.
				sp.addPoint(new StockpilePoint(failFromSp.getFrom(), sp.getQInst()));
			}
			return;
		}
	}
	
	private void updateStockpileOld(Stockpile sp, List<IFailure> failList) {
		
		IFailure[] failStreams = getFailStreams(sp,failList);
		IFailure upFail = failStreams[0];
		IFailure dwFail = failStreams[1];
		
		//Ya no tienen sentido las fallas
		failList.clear();
		
		//Cim y Cex
		double upImp = (upFail != null) ? upFail.getImpact() : 0;
		double dwImp = (dwFail != null) ? dwFail.getImpact() : 0;
		
		// Example: inStream 100, outStream 80 and upImp 0.5 give 50 and 80, so strSp is -30. Over
		// a 2-hour failure, a level of 100 falls to 40.
		double strUpEff = sp.getInStream() * (1 - upImp);
		double strDwEff = sp.getOutStream() * (1 - dwImp);
		
		double strSp = strUpEff - strDwEff;
		
		IFailure fail = (upFail != null) ? upFail : dwFail;
		
		double ttr = DurationUtil.getSecsToHours(fail.getTo() - fail.getFrom());
		double qInst = sp.getQInst() + (ttr * strSp);
		
		if(strSp <= 0) {
			if(dwFail != null) {
				if(qInst <= 0) {
					//Calculo del tiempo en horas para Q == 0
					double ttr_from_end = qInst / strSp;
					double ttr_from_begin = ttr - ttr_from_end;
					
					int date = RmesDateManager.addTimeToDate(dwFail.getFrom(), ttr_from_begin);
					sp.addPoint(new StockpilePoint(date, 0));
					
					if(upFail != null) {
						//Hay que escoger cual es la de impacto acumulativo
						int r = linearComparator.compare(upFail, dwFail);
						
						IFailure min = (r <= 0) ? upFail : dwFail;
						failList.add(min);
					}
					else {
						failList.add(dwFail);
					}
					qInst = 0;
				}
				else {
					failList.add(dwFail);
				}
			}
			else {
				//No hay down, solo up que alimenta
				if(qInst <= 0) {	
					//Tiempo necesario en upFail para alcanzar el qInst == 0;
					double ttr_up = qInst / strSp;
					
					//Menos de un segundo (en horas) no genera corte
					if(ttr_up < 0.00027777778) {
						qInst = 0;
					}
					else {
						IInterval intervalFilter = cutInterval(upFail.getFrom(), upFail.getTo(), ttr_up);
						// In this branch dwFail is null, so strDwEff is the full outStream. With
						// 50 against 80, the impact is 0.375.
						double imp_up = 1 - (strUpEff / strDwEff);
						
						IFailure cutSb = cutFail(upFail,intervalFilter,imp_up);
						failList.add(cutSb);
						qInst = 0;
						
						qInst = 0;
						sp.addPoint(new StockpilePoint(intervalFilter.getFrom(), qInst));
					}
				}
			}
		}
		else {
			if(dwFail != null) {
				failList.add(dwFail);
			}
			
			//Lleno, menos caso cuando partamos en Q = qMax
			double qMax = sp.getQMax();
			if(qInst > qMax) {
				if(sp.getQInst() != qMax) {
					//TTR en up para llegar a Q = qMax
					double ttr_up = (qInst - qMax) / (strSp);
					
					if(fail == null) {
						throw new RuntimeException("La falla no puede ser nula");
					}
					
					IInterval intervalFilter = cutInterval(fail.getFrom(),fail.getTo(), ttr_up);
					int date = intervalFilter.getFrom();
					
					sp.addPoint(new StockpilePoint(date, qMax));
				}
				qInst = qMax;
			}
		}
		
		fail = (upFail != null) ? upFail : dwFail;
		
		sp.setQInst(qInst);
		// The final level is recorded at the end of the up failure when one exists, and otherwise
		// at the end of the down failure.
		sp.addPoint(new StockpilePoint(fail.getTo(), qInst));
	}
	
	
	/**
	 * Classifies failures by comparing their clone node with the stockpile's up and down nodes. A
	 * single failure or a pair in either order is accepted; anything else throws.
	 */
	private IFailure[] getFailStreams(Stockpile sp, List<IFailure> failList) {
		
		IMesNode upNode = sp.getUp();
		IMesNode dwNode = sp.getDown();
		
		IFailure up, dw;
		int n = failList.size();
		
		if(n == 1) {
			IFailure f1 = failList.get(0);
			IMesNode clonOrigin = f1.getNodeClon();
			
			if(clonOrigin.equals(upNode)) {
				up = f1;
				dw = null;
			}
			else if(clonOrigin.equals(dwNode)) {
				up = null;
				dw = f1;
			}
			else {
				throw new RuntimeException("Origen clonado de la falla no reconocido: " + clonOrigin);
			}
		}
		else if(n == 2) {
			IFailure f1 = failList.get(0);
			IFailure f2 = failList.get(1);
			
			IMesNode f1Clon = f1.getNodeClon();
			IMesNode f2Clon = f2.getNodeClon();
			
			if(f1Clon.equals(upNode) && f2Clon.equals(dwNode)) {
				up = f1;
				dw = f2;
			}
			else if(f1Clon.equals(dwNode) && f2Clon.equals(upNode)) {
				up = f2;
				dw = f1;
			}
			else {
				throw new RuntimeException("Origen clonado de las fallas no reconocido: " + f1Clon + " " + f2Clon);
			}
		}
		else {
			throw new RuntimeException("Cantidad de fallas no permitida: " + n);
		}
		
		if(up == null && dw == null) {
			throw new RuntimeException("Ambas fallas son nulas");
		}
		return new IFailure[] {up,dw};
	}
	
	private IInterval cutInterval(int from, int to, double ttrInHours) {
		
		//Adelanta el inicio para dejar solo las ultimas ttrInHours horas del intervalo
		double correction = DurationUtil.secsToHours((to - from)) - ttrInHours;
		int dateCorrected = RmesDateManager.addTimeToDate(from, correction);
		return new Interval(dateCorrected, to);
	}
	
	private IFailure cutFail(IFailure fail, IInterval interval, double imp) {
		
		IFailure cutFail = fail.cut(interval);
		recursiveUpdateImpact(cutFail,imp);
		return cutFail;
	}
	
	//Actualiza el impacto de las hijas, generalmente es para cortes de intervalo con el Update
	private void recursiveUpdateImpact(IFailure fail, double imp) {
		
		if(fail.isComposite()) {
			double p = imp / fail.getImpact();
			int n = fail.getElementCount();
			for(int i = 0; i < n; i++) {
				IFailure fChild = fail.getElementAt(i);
				recursiveUpdateImpact(fChild,(p * fChild.getImpact()));
			}
		}
		else {
			fail.setImpact(imp);
		}
	}
	
	//Rellena todo el intervalo
	private void fillStockpile(int prevDate, int actlDate, Stockpile sp) {
		
		// A gap of zero or less changes nothing. Only the qMax bound is applied here.
		if(actlDate > prevDate) {
			double actual = sp.getQInst();
			double duration = DurationUtil.getSecsToHours(actlDate - prevDate);
			actual += duration * (sp.getInStream() - sp.getOutStream());
			
			//Controlamos que no se pase de QMax
			if(actual > sp.getQMax()) {
				actual = sp.getQMax();
			}
			
			sp.setQInst(actual);
			sp.addPoint(new StockpilePoint(actlDate, sp.getQInst()));
		}
	}
}
