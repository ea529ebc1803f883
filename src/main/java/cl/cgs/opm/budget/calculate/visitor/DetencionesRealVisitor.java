/*
 * Sets the previous-period and real parts of one subsystem's Detenciones cell for a single month,
 * fixed when the visitor is built. The previous-period values come from the anterior propagator
 * over anteriorInterval. The real values come from the real propagator over actual.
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

public class DetencionesRealVisitor implements IMesNodeVisitor<Subsystem> {

	private final ISsPropagator anterior;

	private final ISsPropagator real;

	private final BudgetListTablePanel model;

	private final int month;

	private final IInterval actual;

	private final IInterval anteriorInterval;

	/**
	 * Both propagators come first and both intervals last. The month argument sits between them
	 * and selects the Detenciones month cell that visit updates.
	 */
	public DetencionesRealVisitor(ISsPropagator anterior, ISsPropagator real, int month, IInterval anteriorInterval,
			IInterval actual) {
		this.anterior = anterior;
		this.real = real;
		model = BudgetDataController.getTablePanel(Keys.Detenciones);
		this.month = month;
		this.actual = actual;
		this.anteriorInterval = anteriorInterval;

	}

	@Override
	public void visit(Subsystem node) {

		// The existing month cell is reused, so only the anterior and real parts change. A new
		// cell is created when the month is still empty.
		DetencionesCellValue value = (DetencionesCellValue) (model.getMonth(node, month) != null ? model.getMonth(
				node, month) : new DetencionesCellValue());
		// Both parts are rebuilt on every visit, so visiting the same node again replaces the
		// earlier previous-period and real values.
		value.setAnterior(new DetencionesDetailsCellValue(anterior, anteriorInterval, node));
		value.setReal(new DetencionesDetailsCellValue(real, actual, node));
		model.setMonth(node, value, month);

	}

}
