/*
 * Sets the budget part of one subsystem's accumulated Detenciones cell, building it from the given
 * propagator and interval. If a cell already exists it is reused, so the other parts set on that
 * same object by other visitors stay in place.
 */
package cl.cgs.opm.budget.calculate.visitor;

import cl.cgs.opm.budget.data.BudgetDataController;
import cl.cgs.opm.budget.table.listtable.common.panel.BudgetListTablePanel;
import cl.cgs.opm.budget.table.listtable.detenciones.cell.DetencionesCellValue;
import cl.cgs.opm.budget.table.listtable.detenciones.cell.DetencionesDetailsCellValue;
import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.historicCore.IMesNodeVisitor;
import cl.cgs.rmes.historicCore.interfacesRf.IInterval;
import cl.cgs.rmes.historicCoreImpl.propagation.ISsPropagator;
import cl.cgs.rmes.utilities.Keys;

public class DetencionesBudgetTotalVisitor implements IMesNodeVisitor<Subsystem> {

	private final BudgetListTablePanel model;

	private final ISsPropagator hm;

	private final IInterval interval;

	public DetencionesBudgetTotalVisitor(ISsPropagator hm, IInterval interval) {
		model = BudgetDataController.getTablePanel(Keys.Detenciones);
		this.hm = hm;
		this.interval = interval;
	}

	@Override
	public void visit(Subsystem node) {

		// A new DetencionesCellValue is created only when the panel has no accumulated cell for
		// this node yet.
		DetencionesCellValue value = (DetencionesCellValue) (model.getAcumulado(node) != null ? model
				.getAcumulado(node) : new DetencionesCellValue());

		value.setBudget(new DetencionesDetailsCellValue(hm, interval, node));

		// The cell is stored back so that a newly created cell reaches the panel. A reused cell is
		// passed back the same way.
		model.setAcumulado(node, value);

	}

}
