/*
 * Sets the previous-period and real parts of one subsystem's accumulated Detenciones cell. Each
 * part comes from its own propagator paired with its own interval. An existing cell is reused, so
 * the budget and forecast parts set on that same object are kept.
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

public class DetencionesRealTotalVisitor implements IMesNodeVisitor<Subsystem> {

	private final ISsPropagator anterior;

	private final ISsPropagator real;

	private final BudgetListTablePanel model;

	private final IInterval actual;

	private final IInterval anteriorInterval;

	/**
	 * The previous-period propagator is paired with anteriorInterval and the real one with actual.
	 * Note that the constructor takes the two propagators first and then the two intervals.
	 */
	public DetencionesRealTotalVisitor(ISsPropagator anterior, ISsPropagator real, IInterval anteriorInterval,
			IInterval actual) {
		this.anterior = anterior;
		this.real = real;
		model = BudgetDataController.getTablePanel(Keys.Detenciones);
		this.actual = actual;
		this.anteriorInterval = anteriorInterval;

	}

	@Override
	public void visit(Subsystem node) {

		// The cell is reused if present and created if absent, so the order in which the
		// Detenciones visitors run does not matter for the parts each one sets.
		DetencionesCellValue value = (DetencionesCellValue) (model.getAcumulado(node) != null ? model
				.getAcumulado(node) : new DetencionesCellValue());

		value.setAnterior(new DetencionesDetailsCellValue(anterior, anteriorInterval, node));

		value.setReal(new DetencionesDetailsCellValue(real, actual, node));

		model.setAcumulado(node, value);

	}

}
