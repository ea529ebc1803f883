/*
 * Holds the effectiveness view state of a project. The report manager and the selected report are
 * written and read through the ODB context, while the selected subsystem and interval are
 * transient and are neither persisted nor restored. An instance built from the configuration gets
 * the default reports with the OEE report selected. The no-arg constructor leaves everything null
 * until restore fills it.
 */
package cl.cgs.rmes.calculators.oee.refactor;

import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.historicCore.interfacesRf.IInterval;
import cl.cgs.rmes.properties.Configuration;
import cl.garvonix.odb.core.ODBContext;
import cl.garvonix.odb.core.ODBElement;
import cl.garvonix.odb.core.ODBException;

/**
 * Lo que se guarda de la vista de efectividad de un proyecto: sus reportes y el reporte elegido.
 * El subsistema y el intervalo elegidos valen solo mientras el proyecto esta abierto.
 */
public class EffectivenessContextData implements EffectivenessPersistent {

	private EffectivenessReportManager reportManager;
	private EffectivenessReport selectedReport;
	private transient Subsystem selectedSubsystem;
	private transient IInterval selectedInterval;

	/**
	 * Requerido para restore.
	 */
	public EffectivenessContextData() {
	}

	/**
	 * Datos nuevos: los reportes por defecto, con OEE elegido.
	 */
	public EffectivenessContextData(Configuration conf) {
		reportManager = new EffectivenessReportManager(conf);
		// The OEE report is one of the manager's own reports, so the selection points at an entry
		// of its list.
		selectedReport = reportManager.getReportOee();
	}

	public EffectivenessReportManager getReportManager() {
		return reportManager;
	}

	public void setReportManager(EffectivenessReportManager reportManager) {
		this.reportManager = reportManager;
	}

	public EffectivenessReport getSelectedReport() {
		return selectedReport;
	}

	public void setSelectedReport(EffectivenessReport selectedReport) {
		this.selectedReport = selectedReport;
	}

	public Subsystem getSelectedSubsystem() {
		return selectedSubsystem;
	}

	public void setSelectedSubsystem(Subsystem selectedSubsystem) {
		this.selectedSubsystem = selectedSubsystem;
	}

	public IInterval getSelectedInterval() {
		return selectedInterval;
	}

	public void setSelectedInterval(IInterval selectedInterval) {
		this.selectedInterval = selectedInterval;
	}

	@Override
	public ODBElement persist(ODBContext ctx) throws ODBException {
		// The descriptor is the simple class name, so renaming the class changes the element name
		// that is written.
		ODBElement e = ctx.createElement(getDescriptorName());
		e.setReference("reportManager", reportManager, ctx);
		e.setReference("selectedReport", selectedReport, ctx);
		return e;
	}

	@Override
	public String getDescriptorName() {
		return getClass().getSimpleName();
	}

	@Override
	public void restore(ODBElement e, ODBContext ctx) throws ODBException {
		reportManager = (EffectivenessReportManager) e.getReference("reportManager", ctx);
		selectedReport = (EffectivenessReport) e.getReference("selectedReport", ctx, true);
		// If no selected report is read back, the manager's OEE report is selected, as the
		// configuration constructor does; without a manager the selection stays null.
		if (selectedReport == null && reportManager != null) {
			selectedReport = reportManager.getReportOee();
		}
	}
}
