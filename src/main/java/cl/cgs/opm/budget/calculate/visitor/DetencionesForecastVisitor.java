/*
 * Sets the forecast part of one subsystem's Detenciones cell for a single month, fixed when the
 * visitor is built, from the given propagator and interval. The existing month cell is reused when
 * there is one, so values set on that same object by other visitors stay in place.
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

public class DetencionesForecastVisitor implements IMesNodeVisitor<Subsystem> {

	private final int month;

	private final IInterval interval;

	private final ISsPropagator hm;

	private final BudgetListTablePanel model;

	public DetencionesForecastVisitor(ISsPropagator hm, int month, IInterval interval) {
		model = BudgetDataController.getTablePanel(Keys.Detenciones);
		this.month = month;
		this.hm = hm;
		this.interval = interval;
	}

	@Override
	public void visit(Subsystem node) {

		// Only a missing month cell leads to a new DetencionesCellValue. Otherwise only the
		// forecast part of the existing cell is replaced.
		DetencionesCellValue value = (DetencionesCellValue) (model.getMonth(node, month) != null ? model.getMonth(
				node, month) : new DetencionesCellValue());
		value.setForecast(new DetencionesDetailsCellValue(hm, interval, node));
		// Storing back under the same month index puts a newly created cell into the panel.
		model.setMonth(node, value, month);

	}

}
