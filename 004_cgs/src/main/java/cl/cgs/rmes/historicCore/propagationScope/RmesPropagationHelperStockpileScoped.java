package cl.cgs.rmes.historicCore.propagationScope;

import cl.cgs.rmes.common.manager.RmesDateManager;
import cl.cgs.rmes.historicCore.interfacesRf.IFailure;
import cl.cgs.rmes.historicCore.interfacesRf.IInterval;
import cl.cgs.rmes.historicCore.interfacesRf.IMesNode;
import cl.cgs.rmes.historicCore.interfacesRf.Stockpile;
import cl.cgs.rmes.historicCore.propagationRf.Interval;
import cl.cgs.rmes.historicCore.util.FailureComparatorLinear;
import cl.cgs.rmes.historicCore.util.PropagationData;
import cl.cgs.rmes.utilities.DurationUtil;
import cl.cgs.rmes.utilities.StockpilePoint;

/**
 * Keeps the stockpile level and its curve points over time; levels change at rates per hour, and
 * dates are converted from seconds to hours.
 */
public class RmesPropagationHelperStockpileScoped {

	private FailureComparatorLinear linearComparator = new FailureComparatorLinear();

	/**
	 * Reiniciar y pone en el punto inicial del intervalo de analisis el QInit
	 * Puede ser usado para setear el QInit a 'from' desde el inicio del analisis.
	 * Ademas, se asume que el intervalo es cerrado en from y abierto en 'to', de lo
	 * contrario, se deberia ajustar el from de todo el stockpile.
	 */
	public void reset(IMesNode node, int from, int to) {
		if (!node.getMesNodeType().isStockpile()) {
			return;
		}
		Stockpile sp = (Stockpile) node;
		sp.clearPoints();
		double initCap = sp.getQ0();
		sp.setQInst(initCap);
		sp.addPoint(new StockpilePoint(from, sp.getQInst()));
		fillStockpile(sp, from, to);
	}

	public void updateStockpile(Stockpile sp, IFailure failFromSp, PropagationData data) {
		/*
		 * La falla propia del stockpile se agrega tal cual, manteniendo el nivel actual.
		 */
		data.add(failFromSp);
		// The level is kept unchanged at the start of the stockpile's own failure.
		sp.addPoint(new StockpilePoint(failFromSp.getFrom(), sp.getQInst()));
	}

	public void updateStockpile(Stockpile sp, IFailure failUp, IFailure failDown, PropagationData data) {
		double upImp = failUp != null ? failUp.getImpact() : 0.0;
		double dwImp = failDown != null ? failDown.getImpact() : 0.0;

		/**
		 * Impactos de la maquina padre afectada por la condicion operacional del hijo.
		 * El impacto en este caso es porcentual.
		 */
		double strUpEff = sp.getInStream() * (1 - upImp);
		// Impacts here are fractions: an up impact of 0.25 with inStream 100 gives an effective
		// stream of 75.
		double strDwEff = sp.getOutStream() * (1 - dwImp);

		double strSp = strUpEff - strDwEff;

		/**
		 * strSp = strUpEff - strDwEff.
		 * 
		 * Esta es la velocidad con la cual se llena el stockpile.
		 */
		IFailure fail = failUp != null ? failUp : failDown;
		/**
		 * Lo que quiero es sumar a la falla (up) su impacto sobre la corriente, y asi
		 * obtener el mas completo (y complejo) caso del llenado. La duracion se toma
		 * de la falla up, o de la down si no hay up.
		 */
		double ttr = DurationUtil.getSecsToHours(fail.getTo() - fail.getFrom());
		// Example: a level of 50, a ttr of 2 h and a strSp of -40 give qInst = -30, so the
		// stockpile runs empty partway through.
		double qInst = sp.getQInst() + ttr * strSp;

		if (strSp <= 0) {
			if (failDown != null) {
				if (qInst <= 0) {
					// The time spent empty is qInst/strSp: -30/-40 = 0.75 h, so it empties 1.25 h
					// after the start.
					double ttr_from_end = qInst / strSp;
					double ttr_from_begin = ttr - ttr_from_end;
					int date = RmesDateManager.addTimeToDate(failDown.getFrom(), ttr_from_begin);
					sp.addPoint(new StockpilePoint(date, 0));
					if (failUp != null) {
						// 2 Fallas independientes y se agrega uno solo
						int r = linearComparator.compare(failUp, failDown);
						// Only one of the two overlapping failures is recorded, the one that sorts
						// first under the linear comparator.
						data.add(r <= 0 ? failUp : failDown);
					} else {
						data.add(failDown);
					}
					qInst = 0;
				} else
					// valido
					data.add(failDown);
			} else {
				// SOLO UP SE AGREGA AHORA LA FALLA "Up"
				if (qInst <= 0) {
					double ttr_up = qInst / strSp;
					// The threshold 0.00027777778 h is one second; shorter emptied periods give no
					// failure.
					if (ttr_up >= 0.00027777778) {
						/*
						 * Se corta el intervalo up para replicar solo la parte vaciada:
						 * [from, u.to] -> [(to-ttr_up), u.to]. Solo se graban aquellas fallas
						 * que reflejan la parte al vaciado.
						 *
						 * La falla up baja la velocidad de llenado: str_Up_eff = str_Up x (1-i.up).
						 * La falla down: str_Down_eff = str_Down x (1-i.dw). Ent,
						 * strSp = str_eff_up - str_eff_down.
						 * 
						 * Con el stockpile vacio, la salida queda limitada por la entrada efectiva,
						 * por lo que el impacto resultante de la falla up es
						 * i_up = 1 - strUp_eff/strDw_eff.
						 */
						IInterval intervalFilter = cutInterval(failUp.getFrom(), failUp.getTo(), ttr_up);
						// Example: an effective up stream of 30 and an effective down stream of 40
						// give an impact of 0.25.
						double imp_up = 1 - (strUpEff / strDwEff);
						IFailure cutSb = cutFail(failUp, intervalFilter, imp_up);
						data.add(cutSb);
						sp.addPoint(new StockpilePoint(intervalFilter.getFrom(), 0));
					}
					// cero para no contar dobles recuperaciones
					qInst = 0;
				}
			}
		} else {
			if (failDown != null) {
				data.add(failDown);
			}
			double qMax = sp.getQMax();
			if (qInst > qMax) {
				if (sp.getQInst() != qMax) {
					/*
					 * Se debe reducir dicha diferencia, y se le aplica al ttr_up. El resultado
					 * serian los puntos [from, qMax] y [t_max, qMax].
					 */
					double ttr_up = (qInst - qMax) / strSp;
					if (fail != null) {
						IInterval intervalFilter = cutInterval(fail.getFrom(), fail.getTo(), ttr_up);
						int date = intervalFilter.getFrom();
						sp.addPoint(new StockpilePoint(date, qMax));
					} else
						throw new RuntimeException("La falla no puede ser nula");
				}
				// The level is capped at qMax.
				qInst = qMax;
			}

		}
		// A failure is assumed here: at least one of failUp and failDown must be non-null.
		fail = failUp != null ? failUp : failDown;
		sp.setQInst(qInst);
		sp.addPoint(new StockpilePoint(fail.getTo(), qInst));
	}

	/**
	 * Keeps only the last ttrInHours of [from, to]: the start moves forward by the total duration
	 * minus ttr.
	 */
	private IInterval cutInterval(int from, int to, double ttrInHours) {
		// se asume que si la data viene, es valida.
		double correction = DurationUtil.secsToHours(to - from) - ttrInHours;
		int dateCorrected = RmesDateManager.addTimeToDate(from, correction);
		return new Interval(dateCorrected, to);
	}

	private IFailure cutFail(IFailure fail, IInterval interval, double imp) {
		IFailure cutFail = fail.cut(interval);
		recursiveUpdateImpact(cutFail, imp);
		return cutFail;
	}

	/**
	 * Spreads a new total impact over a composite in proportion to each child's impact; leaves get
	 * the value directly.
	 */
	private void recursiveUpdateImpact(IFailure fail, double imp) {
		if (fail.isComposite()) {
			double p = imp / fail.getImpact();
			int n = fail.getElementCount();
			for (int i = 0; i < n; i++) {
				IFailure fChild = fail.getElementAt(i);
				recursiveUpdateImpact(fChild, p * fChild.getImpact());
			}
		} else {
			fail.setImpact(imp);
		}
	}

	/**
	 * Analiza las opciones de stockpile y agrega los puntos y el valor correcto en
	 * from/to.
	 */
	public void fillStockpile(IMesNode node, int from, int to) {
		if (node instanceof Stockpile) {
			Stockpile sp = (Stockpile) node;
			fillStockpile(sp, from, to);
		}
	}

	/**
	 * Empty or inverted intervals leave the level and the points unchanged.
	 */
	public void fillStockpile(Stockpile sp, int from, int to) {
		/*
		 * Solo si el intervalo no es vacio, modifica los valores.
		 */
		if (to > from) {
			double actual = sp.getQInst();
			double duration = DurationUtil.getSecsToHours(to - from);
			actual = actual + duration * (sp.getInStream() - sp.getOutStream());
			// The level is kept between zero and qMax.
			if (actual > sp.getQMax()) {
				actual = sp.getQMax();
			}
			if (actual < 0) {
				actual = 0;
			}
			sp.setQInst(actual);
			sp.addPoint(new StockpilePoint(to, sp.getQInst()));
		}
	}
}
