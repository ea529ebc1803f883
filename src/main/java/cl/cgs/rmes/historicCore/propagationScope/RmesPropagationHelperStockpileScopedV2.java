package cl.cgs.rmes.historicCore.propagationScope;

import cl.cgs.rmes.common.manager.RmesDateManager;
import cl.cgs.rmes.historicCore.IntervalFactory;
import cl.cgs.rmes.historicCore.interfacesRf.IFailure;
import cl.cgs.rmes.historicCore.interfacesRf.IInterval;
import cl.cgs.rmes.historicCore.interfacesRf.IMesNode;
import cl.cgs.rmes.historicCore.interfacesRf.Stockpile;
import cl.cgs.rmes.historicCore.propagationRf.Interval;
import cl.cgs.rmes.historicCore.util.PropagationContext;
import cl.cgs.rmes.historicCore.util.PropagationData;
import cl.cgs.rmes.historicCore.util.RmesFailureCreator;
import cl.cgs.rmes.historicCore.util.RmesPropagationHelperStockpileSelector;
import cl.cgs.rmes.historicCore.util.StockpileUtils;
import cl.cgs.rmes.utilities.DurationUtil;
import cl.cgs.rmes.utilities.StockpilePoint;
import cl.cgs.rmes.utilities.date.DateFormatRmes;

import java.util.List;

/**
 * Helper que actualiza los stockpiles durante la propagacion.
 * <p>
 * Incluye una seleccion de fallas en caso de conflicto entre las fallas aguas
 * arriba y aguas abajo.
 */
public class RmesPropagationHelperStockpileScopedV2
		implements
		RmesPropagationHelperStockpileScoped {

	private PropagationContext context;
	private final RmesFailureCreator creator = new RmesFailureCreatorScope();
	private final RmesPropagationHelperStockpileSelector selector;

	public RmesPropagationHelperStockpileScopedV2(PropagationContext context) {
		super();
		this.context = context;
		this.selector = new RmesPropagationHelperStockpileSelector(
				context.getConfiguration(), creator);
	}


	/**
	 * En este metodo esta la base para todos los metodos de llenado y update de las
	 * buffers. <br>
	 * 
	 * Usa dos variables muy importantes de una buffer, que parecen redundantes pero
	 * en verdad son complementarias. <br>
	 * <br>
	 * 
	 * Estas son Qinst y la lista de puntos. Qinst es variable simple y la lista de
	 * puntos debe ser un agregado, ya que ahi se guarda la historia de la buffer.
	 * Ambas deben estar sincronizadas.
	 * 
	 */
	@Override
	public void reset(IMesNode node, int from, int to) {
		// Nodes that are not stockpiles are left untouched; the cast below relies on this check.
		if(!node.getMesNodeType().isStockpile()) return;

		Stockpile sp = (Stockpile) node;
		// History is rebuilt from scratch: Qinst goes back to Q0 and the first point is written at
		// from, so points and Qinst start in sync.
		sp.clearPoints();

		double initCap = sp.getQ0();
		sp.setQInst(initCap);
		addLast(sp, from, sp.getQInst());

		// Advances the level from the start point to to with the nominal streams, clamped to
		// 0..QMax.
		fillStockpile(sp , from, to);
	}

	@Override
	public void updateStockpile(Stockpile sp , IFailure failFromSp ,
			PropagationData data) {
		
		// The failure passes through unchanged; only a point at its start is recorded, with the
		// level before it.
		data.add(failFromSp);
		
		addLast(sp, failFromSp.getFrom(), sp.getQInst());
	}

	@Override
	public void updateStockpile(Stockpile sp , IFailure failUp ,
			IFailure failDown , PropagationData data) {

		// The condition given to verifyRt is the failing case, so this rejects a call where both
		// failures are null.
		StockpileUtils.verifyRt(failUp == null && failDown == null,
				"Al menos una falla AAR o AAB debe ser no nula");
		
		// When both sides fail at once they must cover exactly the same interval, because one
		// duration is used for both.
		if(failUp != null && failDown != null) {
			DateFormatRmes df = DateFormatRmes.getInstance();
			
			StockpileUtils.verifyRt(failUp.getFrom() != failDown.getFrom(),
					"Inicio de fallas no coincide: fup_from: "
							+ df.format(failUp.getFromAsDate()) 
							+ ", fdw_from: "
							+ df.format(failDown.getFromAsDate()));
			StockpileUtils.verifyRt(failUp.getTo() != failDown.getTo(),
					"Fin de fallas no coincide: fup_to: "
							+ df.format(failUp.getToAsDate()) 
							+ ", fdw_to: "
							+ df.format(failDown.getToAsDate()));
		}
		
		double upImp = failUp != null ? failUp.getImpact() : 0;
		double dwImp = failDown != null ? failDown.getImpact() : 0;

		// The upstream failure sets the interval when present; the checks above make either choice
		// give the same from and to.
		IFailure fail = failUp != null ? failUp : failDown;
		StockpileUtils.verifyRt(fail == null, "Esta falla no puede ser nula");
		
		int state = StockpileUtils.getStockpileState(failUp, failDown);
		
		// Effective streams are the nominal ones reduced by each side's impact; a null side counts
		// as impact 0.
		double strUpEff = sp.getInStream() * (1.0d - upImp);
		double strDwEff = sp.getOutStream() * (1.0d - dwImp);
		double strSp = strUpEff - strDwEff;

		// Level at the end of the failure assuming no clamping, e.g. Qinst 10, net stream -5 per
		// hour, 4 hours gives qEnd -10.
		double ttr = DurationUtil.getSecsToHours(fail.getTo() - fail.getFrom());
		double qEnd = sp.getQInst() + ttr * strSp;
		double qMax = sp.getQMax();
		
		/*
		 * En cada estados se debe modificar el sp.
		 */

		if (qEnd <= 0d) {

			// ttrSp is the time spent empty and upTime the time until empty. With the numbers
			// above, ttrSp = -10 / -5 = 2 h and upTime = 2 h. A zero net stream leaves the whole
			// failure counted as empty.
			double ttrSp = ttr;
			double upTime = 0;
			if (strSp != 0) {
				ttrSp = qEnd / strSp;
				upTime = ttr - ttrSp;
			}

			int dateWhenStockpileGoToCero = RmesDateManager
					.addTimeToDate(fail.getFrom(), upTime);
			// Records the instant the stockpile reaches zero before the failure end point is
			// added.
			addLast(sp , dateWhenStockpileGoToCero, 0d);

			if (state == 1) {
				
				IFailure select = fail;
				
				// margen minimo: un segundo expresado en horas
				if (ttrSp >= 0.00027777778) {
					// Only the final ttrSp hours, while the stockpile is empty, propagate
					// downstream.
					IInterval intervalFilter = cutInterval(select.getFrom(),
							select.getTo(), ttrSp);
					// While empty, output is limited to the upstream inflow, so the lost fraction
					// is 1 - inflow/outflow.
					double imp_up = 1.0 - (strUpEff / strDwEff);
					data.add(cutFail(select , intervalFilter , imp_up));
				}
			} else if (state == 2) {
				data.add(failDown);
			} else if (state == 3) {
				
				IFailure select = selector.selectOnConflict(sp , failUp,
						failDown);
				
				if (ttrSp >= 0.00027777778) {

					IInterval intervalFilter = cutInterval(select.getFrom(),
							select.getTo(), ttrSp);

					StockpileUtils.verifyRt(intervalFilter == null,
							"imposible");
					StockpileUtils.verifyRt(
							intervalFilter.getDurInSecs() <= 0,
							"imposible");

					// The part of the failure before the empty stretch is kept as a separate piece
					// with the selected impact.
					IInterval prev = IntervalFactory
							.create(fail.getFrom() , intervalFilter.getFrom());

					if (prev != null && prev.getDurInSecs() > 0) {
						data.add(cutFail(select, prev , select.getImpact()));
					}

					data.add(cutFail(select , intervalFilter , select.getImpact()));
				}
				
			}
			
			// The level is clamped so the point and Qinst never go below zero.
			qEnd = 0;

		} else if (qEnd > qMax) {

			// Hours spent full at the end of the failure. qEnd > qMax implies a positive net
			// stream here, e.g. excess 6 at +3 per hour gives 2 h.
			double ttr_up = (qEnd - qMax) / strSp;

			IInterval intervalFilter = cutInterval(fail.getFrom(),
					fail.getTo(), ttr_up);
			// The instant the stockpile becomes full; a point at qMax is recorded there.
			int date = intervalFilter.getFrom();

			addLast(sp , date, qMax);

			// Only downstream effects propagate while the stockpile is full; an upstream-only
			// failure is absorbed.
			if (failUp != null && failDown != null) {
				data.add(selector.selectOnConflict(sp,failUp , failDown));
			} else if(failDown != null) {
				data.add(failDown);
			} 

			qEnd = qMax;

		} else {
			/**
			 * El stockpile no se vacia ni se llena: la falla se agrega igual a la
			 * lista de resultados.
			 */
			if(failUp != null && failDown != null) {
				data.add(selector.selectOnConflict(sp,failUp , failDown));
			} else if (failDown != null) {
				data.add(failDown);
			} 
		}
		
		// Qinst and the last point are updated together so they stay in sync.
		sp.setQInst(qEnd);
		
		addLast(sp, fail.getTo(), qEnd);
	}

	/**
	 * Margen para cortar el ultimos solo es valido si esta 100% lleno o 100%
	 * vacio, ya que es lo unico que puedo asegurarme desde afuera. No se respetan,
	 * en estos casos, los parametros de margen.
	 */
	private IInterval cutInterval(int from, int to, double ttrInHours) {
		// Keeps the last ttrInHours of [from, to]. For example, from 0, to 7200 and 0.5 h give
		// correction 5400 and the interval [5400, 7200]. Hours are truncated to whole seconds.
		int correctionInSecs = (to - from) - (int) (ttrInHours * 3600.0);
		int dateCorrected = from + correctionInSecs;
		return new Interval(dateCorrected, to);
	}

	/**
	 * Corta solo un intervalo. Se corta el intervalo para cumplir la restriccion de
	 * margen y se le asigna el impacto indicado.
	 */
	private IFailure cutFail(IFailure fail , IInterval interval , double imp) {
		// The cut piece keeps the original's structure; only the impacts are rewritten below.
		IFailure cutFail = fail.cut(interval);

		recursiveUpdateImpact(cutFail,imp);
		return cutFail;
	}
	
	/**
	 * Si es una composite hay que recorrer y actualizar recursivamente los impactos,
	 */
	private void recursiveUpdateImpact(IFailure fail , double imp) {
		/**
		 * Si es composite a mi me interesa disminuir el impacto de los hijos,
		 * si es simple, le paso directamente el imp que entro
		 */
		if (fail.isComposite()	) {
			
			// Children are scaled by the same ratio so they keep their relative shares and sum to
			// imp, e.g. 0.6 to 0.3 halves every child.
			double p = imp / fail.getImpact();
			int n = fail.getElementCount();
			
			for (int i = 0 ; i < n ; i++) {
				IFailure fChild = fail.getElementAt(i);
				
				recursiveUpdateImpact(fChild , p*fChild.getImpact());
			}
		}else {
			fail.setImpact(imp);
		}
	}

	@Override
	public void fillStockpile(IMesNode node, int from, int to) {
		// Non-stockpile nodes are ignored.
		if (!(node instanceof Stockpile)) return;
		Stockpile sp = (Stockpile) node;
		fillStockpile(sp , from , to);
	}
	
	public void fillStockpile(Stockpile sp, int from, int to) {
		
		// An empty or reversed range adds no point and leaves Qinst unchanged.
		if (to > from) {
			double actual = sp.getQInst();
			double duration = DurationUtil.getSecsToHours(to - from);
			actual += duration * (sp.getInStream() - sp.getOutStream());

			if (actual > sp.getQMax()) {
				actual = sp.getQMax();
			} else if (actual < 0) {
				actual = 0;
			}

			sp.setQInst(actual);
			addLast(sp, to, sp.getQInst());
		}
	}



	/**
	 * Se asegura de agregar puntos consecutivos no repetidos al final de la buffer.
	 * La buffer debe estar sincronizada en todo momento sus puntos con su qinst.
	 */
	private void addLast(Stockpile sp,int rdate, double qinst) {

		// Points must have strictly increasing dates. A point at an earlier or equal date is
		// dropped, so the first value written for a date wins.
		List<StockpilePoint> points = sp.getStockpilePoints();

		int n = points.size();

		if (n == 0) {
			sp.addPoint(new StockpilePoint(rdate, qinst));
			return;
		}

		// En este punto tengo un punto en la lista al menos. Debo revisar la fecha
		// para
		// saber si el punto lo puedo agregar. Puede que ya este agregado.

		StockpilePoint lastPoint = points.get(n - 1);

		// Comparamos las fechas: la nueva fecha debe ser mas reciente.
		if (rdate > lastPoint.getDate()) {
			sp.addPoint(new StockpilePoint(rdate, qinst));
		}

	}


	@Override
	public List<StockpilePoint> getPoints(Stockpile sp) {
		return sp.getStockpilePoints();
	}

}
