/*
 * Writes forecast percentages into the Disponibilidad, Utilizacion and Utilizacion_Efectiva panels
 * for one subsystem. Only the months after mesActual are written, and each of the three panels'
 * accumulated cells then gets the day-weighted mean of those months. The month cells are updated
 * in place, so the panels must already hold a cell for every month being set.
 */
package cl.cgs.opm.budget.calculate.visitor;

import cl.cgs.opm.budget.data.BudgetDataController;
import cl.cgs.opm.budget.table.listtable.common.panel.BudgetListTablePanel;
import cl.cgs.opm.budget.table.listtable.plan.cell.BudgetCellValue;
import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.historicCore.IMesNodeVisitor;
import cl.cgs.rmes.utilities.Keys;

import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Map;

public class ForecastRealVisitor implements IMesNodeVisitor<Subsystem> {

	private final Map<String, List<Double>> disp;

	private final BudgetListTablePanel budgetModel;

	private final Map<String, List<Double>> util;

	private final BudgetListTablePanel utilModel;

	private final BudgetListTablePanel efectivaModel;

	private final Map<String, List<Double>> efectiva;

	public ForecastRealVisitor(Map<String, List<Double>> disp, Map<String, List<Double>> util,
			Map<String, List<Double>> efectiva) {
		this.disp = disp;
		this.util = util;
		this.efectiva = efectiva;
		budgetModel = BudgetDataController.getTablePanel(Keys.Disponibilidad);
		utilModel = BudgetDataController.getTablePanel(Keys.Utilizacion);
		efectivaModel = BudgetDataController.getTablePanel(Keys.Utilizacion_Efectiva);
	}

	@Override
	public void visit(Subsystem node) {

		/**
		 * Se cargan los valores de prognostico para los meses posteriores al actual, sin considerar los meses pasados.
		 */
		for (int i = BudgetDataController.mesActual + 1; i < 12; i++) {

			// List index i is read for month i directly, so each list needs an entry for every
			// month up to index 11. A fraction such as 0.8 is stored as 80.0.
			double value = disp.get(node.getNickname()).get(i) * 100;
			double usage = util.get(node.getNickname()).get(i) * 100;
			double effective = this.efectiva.get(node.getNickname()).get(i) * 100;

			// The month cells must already exist in the panels; a missing one fails when its
			// forecast is set.
			BudgetCellValue budget = (BudgetCellValue) budgetModel.getMonth(node, i);
			BudgetCellValue utilizacion = (BudgetCellValue) utilModel.getMonth(node, i);
			BudgetCellValue ue = (BudgetCellValue) efectivaModel.getMonth(node, i);

			ue.setForecast(effective);
			budget.setForecast(value);
			utilizacion.setForecast(usage);

		}

		/**
		 * Se realiza el promedio total del prognostico
		 */

		BudgetCellValue budget = (BudgetCellValue) budgetModel.getAcumulado(node);

		BudgetCellValue utilizacion = (BudgetCellValue) utilModel.getAcumulado(node);

		BudgetCellValue efectiva = (BudgetCellValue) efectivaModel.getAcumulado(node);

		budget.setForecast(getAcum(node, budgetModel));

		utilizacion.setForecast(getAcum(node, utilModel));

		efectiva.setForecast(getAcum(node, efectivaModel));
	}

	/**
	 * Averages the forecast of the months after mesActual, weighting each month by its number of
	 * days in the current calendar year. For example, with mesActual 9 and forecasts of 80 for
	 * November (30 days) and 90 for December (31 days), the result is (2400 + 2790) / 61, about
	 * 85.08.
	 */
	private double getAcum(Subsystem node, BudgetListTablePanel model) {
		Calendar calendar = new GregorianCalendar();
		// dia 1 para que el cambio de mes no pase al mes siguiente
		calendar.set(Calendar.DAY_OF_MONTH, 1);
		int diastotal = 0;
		double valueTotal = 0;
		// se calculan para cada mes
		for (int i = BudgetDataController.mesActual + 1; i < 12; i++) {

			// Calendar months are zero-based like the panel months, so month index i gives the
			// length of the same month. February's length follows the current year.
			calendar.set(Calendar.MONTH, i);

			int dias = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);

			BudgetCellValue budget = (BudgetCellValue) model.getMonth(node, i);

			double value = budget.getForecast();

			valueTotal = (value * dias) + valueTotal;

			diastotal += dias;

		}

		// When mesActual is 11 or more, no month is summed, and 0.0 / 0 gives NaN.
		return valueTotal / diastotal;

	}

}
