/*
 * Fills the real and previous-period percentages of the Disponibilidad, Utilizacion and
 * Utilizacion_Efectiva panels for one subsystem, using two period calculators: the current one and
 * the previous one. The accumulated cell is filled first, and then months 0 to 11. Each cell is a
 * new BudgetCellValue passed to the panel. Months after the current month receive only the
 * previous-period value.
 */
package cl.cgs.opm.budget.calculate.visitor;

import cl.cgs.opm.budget.data.BudgetDataController;
import cl.cgs.opm.budget.table.listtable.common.panel.BudgetListTablePanel;
import cl.cgs.opm.budget.table.listtable.plan.cell.BudgetCellValue;
import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.historicCore.IMesNodeVisitor;
import cl.cgs.rmes.plugins.calculator.PluginCalculatorPeriodData;
import cl.cgs.rmes.utilities.Keys;

public class BudgetRealVisitor implements IMesNodeVisitor<Subsystem> {

	private final PluginCalculatorPeriodData pcpAnterior;

	private final PluginCalculatorPeriodData pcpActual;

	private final BudgetListTablePanel disponibilidad;

	private final BudgetListTablePanel utilizacion;

	private final BudgetListTablePanel efectiva;

	public BudgetRealVisitor(PluginCalculatorPeriodData pcpActual, PluginCalculatorPeriodData pcpAnterior) {
		this.pcpActual = pcpActual;
		this.pcpAnterior = pcpAnterior;
		disponibilidad = BudgetDataController.getTablePanel(Keys.Disponibilidad);
		utilizacion = BudgetDataController.getTablePanel(Keys.Utilizacion);
		efectiva = BudgetDataController.getTablePanel(Keys.Utilizacion_Efectiva);
	}

	@Override
	public void visit(Subsystem node) {

		// Indicator index 0 feeds Disponibilidad, 1 feeds Utilizacion and 2 feeds
		// Utilizacion_Efectiva. Each fraction is scaled to a percentage, so 0.9 becomes 90.0.
		double totalValue = pcpActual.getAcumValue(node, 0) * 100;

		double totalAnterior = pcpAnterior.getAcumValue(node, 0) * 100;

		double totalUtilValue = pcpActual.getAcumValue(node, 1) * 100;

		double totalUtilAnterior = pcpAnterior.getAcumValue(node, 1) * 100;

		double totalEfectivaValue = pcpActual.getAcumValue(node, 2) * 100;

		double totalEfectivaAnterior = pcpAnterior.getAcumValue(node, 2) * 100;

		// New cells are built and handed to the panels with setAcumulado and setMonth; the panels'
		// existing cells are never read here.
		BudgetCellValue utilValue = new BudgetCellValue();

		utilValue.setAnterior(totalUtilAnterior);

		utilValue.setReal(totalUtilValue);

		BudgetCellValue efectivaValue = new BudgetCellValue();

		efectivaValue.setAnterior(totalEfectivaAnterior);

		efectivaValue.setReal(totalEfectivaValue);

		BudgetCellValue budgetValue = new BudgetCellValue();

		budgetValue.setReal(totalValue);

		budgetValue.setAnterior(totalAnterior);

		disponibilidad.setAcumulado(node, budgetValue);

		utilizacion.setAcumulado(node, utilValue);

		efectiva.setAcumulado(node, efectivaValue);

		// The loop counter i runs from 1 to 12, and month i - 1 is both read from the calculators
		// and written to the panels.
		for (int i = 1; i < 13; i++) {

			double value = pcpActual.getValue(node, 0, i - 1) * 100;

			double anterior = pcpAnterior.getValue(node, 0, i - 1) * 100;

			double utilRealValue = pcpActual.getValue(node, 1, i - 1) * 100;

			double utilAnterior = pcpAnterior.getValue(node, 1, i - 1) * 100;

			double efectivaRealValue = pcpActual.getValue(node, 2, i - 1) * 100;

			double efectivaAnterior = pcpAnterior.getValue(node, 2, i - 1) * 100;

			efectivaValue = new BudgetCellValue();

			efectivaValue.setAnterior(efectivaAnterior);

			utilValue = new BudgetCellValue();

			utilValue.setAnterior(utilAnterior);

			budgetValue = new BudgetCellValue();

			budgetValue.setAnterior(anterior);

			// The real value is set only up to the current month. With mesActual 3, i runs 1 to 4
			// here, so months 0 to 3 get a real value and months 4 to 11 keep only the
			// previous-period value.
			if (i < BudgetDataController.mesActual + 2) {

				efectivaValue.setReal(efectivaRealValue);

				utilValue.setReal(utilRealValue);

				budgetValue.setReal(value);

			}

			disponibilidad.setMonth(node, budgetValue, i - 1);

			utilizacion.setMonth(node, utilValue, i - 1);

			efectiva.setMonth(node, efectivaValue, i - 1);

		}
	}

}
