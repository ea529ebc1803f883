/*
 * Sets the budget part of one subsystem's Detenciones cell for a single month, fixed when the
 * visitor is built. The data comes from the given propagator and interval. An existing month cell
 * is reused, so any other parts set on that same object stay in place.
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

public class DetencionesBudgetVisitor implements IMesNodeVisitor<Subsystem> {

	private final int month;

	private final IInterval interval;

	private final ISsPropagator hm;

	private final BudgetListTablePanel model;

	/**
	 * Carga los valores de detenciones del budget en la celda del mes
	 * indicado (de 0 a 11), a partir del propagador y el intervalo dados.
	 */
	public DetencionesBudgetVisitor(ISsPropagator hm, int month, IInterval interval) {
		model = BudgetDataController.getTablePanel(Keys.Detenciones);
		this.month = month;
		this.hm = hm;
		this.interval = interval;

	}

	@Override
	public void visit(Subsystem node) {

		// A new cell is created only when this month has none. Otherwise only the budget part of
		// the existing object changes.
		DetencionesCellValue value = (DetencionesCellValue) (model.getMonth(node, month) != null ? model.getMonth(
				node, month) : new DetencionesCellValue());

		value.setBudget(new DetencionesDetailsCellValue(hm, interval, node));

		// Storing the cell back is what puts a newly created cell into the panel under this month
		// index.
		model.setMonth(node, value, month);

	}
}
