/*
 * Passes each visited subsystem to the forecast table model, together with the propagator and the
 * indicator string, at an increasing row index. The row order therefore follows the order in which
 * nodes are visited.
 */
package cl.cgs.opm.budget.calculate.visitor;

import cl.cgs.opm.budget.table.forecast.ForecastTableModel;
import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.historicCore.IMesNodeVisitor;
import cl.cgs.rmes.historicCoreImpl.propagation.ISsPropagator;

/**
 * 
 * Se carga la tabla de prognostico
 * 
 */

public class ForecastVisitor implements IMesNodeVisitor<Subsystem> {

	private final ForecastTableModel model;

	private final ISsPropagator hm;

	private final String ind;

	/**
	 * The first visited node goes to row 0. The counter is never reset, so reusing the visitor
	 * continues at the next row.
	 */
	private int row = 0;

	public ForecastVisitor(ForecastTableModel model, ISsPropagator hm, String ind) {
		this.model = model;
		this.hm = hm;
		this.ind = ind;

	}

	@Override
	public void visit(Subsystem node) {
		model.actualizarEquipo(node, hm, ind, row);
		row++;

	}

}
