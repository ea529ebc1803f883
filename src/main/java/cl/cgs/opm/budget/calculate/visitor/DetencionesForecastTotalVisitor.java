/*
 * Sets the forecast part of one subsystem's accumulated Detenciones cell, computing it from the
 * propagator over the forecast interval. An existing cell is reused, so the parts set on that same
 * object by the budget and real visitors are kept.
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

public class DetencionesForecastTotalVisitor implements IMesNodeVisitor<Subsystem> {

	private final BudgetListTablePanel model;

	private final IInterval forecastInterval;

	private final ISsPropagator hm;

	public DetencionesForecastTotalVisitor(IInterval forecastInterval, ISsPropagator hm) {
		model = BudgetDataController.getTablePanel(Keys.Detenciones);
		this.hm = hm;
		this.forecastInterval = forecastInterval;
	}

	@Override
	public void visit(Subsystem node) {

		// The accumulated cell is read once more when it exists. A new cell is created only when
		// the panel has none.
		DetencionesCellValue total = (DetencionesCellValue) (model.getAcumulado(node) != null ? model
				.getAcumulado(node) : new DetencionesCellValue());
		total.setForecast(new DetencionesDetailsCellValue(hm, forecastInterval, node));
		// Storing back makes a newly created cell part of the panel. A reused cell is simply set
		// again.
		model.setAcumulado(node, total);

	}

}
