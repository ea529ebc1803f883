/*
 * Contract for a budget calculation window: load plan and forecast files, reset the forecast, run
 * calculations (two of them take an export file), and accept extra panel tabs and a
 * MantencionTableModel.
 */
package cl.cgs.opm.budget.ide.module;

import cl.cgs.opm.budget.table.mantencion.MantencionTableModel;

import java.io.File;

import javax.swing.JPanel;

public interface BudgetCalculateWindow {
	 public void loadPlan(File planFile);
	 public void loadForecast(File forecastFile);
	 public void calcularReal(); 
	 public void resetForecast();
	 public void calcularAprobado(File exportFile);
	 public void calcularForecast(File exportFile);
	 public void addTab(String tabName, JPanel tableModel);
	 
	 public void setMantencionTableModel(MantencionTableModel cumplimientoModel);
	 
}
