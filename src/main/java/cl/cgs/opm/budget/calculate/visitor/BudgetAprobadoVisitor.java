package cl.cgs.opm.budget.calculate.visitor;

import cl.cgs.opm.budget.data.BudgetDataController;
import cl.cgs.opm.budget.table.listtable.common.panel.BudgetListTablePanel;
import cl.cgs.opm.budget.table.listtable.plan.cell.BudgetCellValue;
import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.historicCore.IMesNodeVisitor;
import cl.cgs.rmes.utilities.Keys;

import java.util.List;
import java.util.Map;

/**
 * Writes the approved values for one subsystem into the Disponibilidad, Utilizacion and
 * Utilizacion_Efectiva panels. Each map must hold a list of 13 entries (the year, then months 0
 * to 11) under every visited nickname, or the lookup fails.
 */
public class BudgetAprobadoVisitor implements IMesNodeVisitor<Subsystem> {

	private final BudgetListTablePanel disponibilidadModel;

	private final Map<String, List<Double>> disp;

	private final Map<String, List<Double>> util;

	private final BudgetListTablePanel utilModel;
	private final BudgetListTablePanel efectivaModel;

	private final Map<String, List<Double>> utilEfectiva;

	public BudgetAprobadoVisitor(Map<String, List<Double>> disp, Map<String, List<Double>> util,
			Map<String, List<Double>> utilEfectiva) {
		this.disp = disp;
		this.util = util;
		this.utilEfectiva = utilEfectiva;
		disponibilidadModel = BudgetDataController.getTablePanel(Keys.Disponibilidad);
		utilModel = BudgetDataController.getTablePanel(Keys.Utilizacion);
		efectivaModel = BudgetDataController.getTablePanel(Keys.Utilizacion_Efectiva);
	}

	@Override
	public void visit(Subsystem node) {

		// The accumulated cell takes index 0, the year. Fractions become percentages, so 0.85 is
		// stored as 85.0.
		double value = disp.get(node.getNickname()).get(0) * 100;
		double utilValue = util.get(node.getNickname()).get(0) * 100;
		double utilEfectivaValue = utilEfectiva.get(node.getNickname()).get(0) * 100;

		// The cells must already exist in the panels; this visitor only fills them and never
		// creates them.
		BudgetCellValue utilizacion = (BudgetCellValue) utilModel.getAcumulado(node);

		BudgetCellValue budget = (BudgetCellValue) disponibilidadModel.getAcumulado(node);

		BudgetCellValue efectiva = (BudgetCellValue) efectivaModel.getAcumulado(node);

		utilizacion.setAprobado(utilValue);

		budget.setAprobado(value);

		efectiva.setAprobado(utilEfectivaValue);

		// Months run from 0 to 11, and index i + 1 of each list is written to month i.
		for (int i = 0; i < 12; i++) {
			value = disp.get(node.getNickname()).get(i + 1) * 100;
			utilValue = util.get(node.getNickname()).get(i + 1) * 100;
			utilEfectivaValue = utilEfectiva.get(node.getNickname()).get(i + 1) * 100;

			utilizacion = (BudgetCellValue) utilModel.getMonth(node, i);

			budget = (BudgetCellValue) disponibilidadModel.getMonth(node, i);

			efectiva = (BudgetCellValue) efectivaModel.getMonth(node, i);

			utilizacion.setAprobado(utilValue);

			budget.setAprobado(value);

			efectiva.setAprobado(utilEfectivaValue);
		}

	}

}
