/*
 * Keeps the ordered list of a project's effectiveness reports plus direct references to the two
 * built-in ones, OEE and FPN. The configuration constructor creates and configures these two and
 * puts them first. replace swaps a report in place and keeps both references in step. persist and
 * restore carry the list and both references through the ODB context.
 */
package cl.cgs.rmes.calculators.oee.refactor;

import cl.cgs.rmes.properties.Configuration;
import cl.cgs.rmes.utilities.Keys;
import cl.garvonix.odb.core.ODBContext;
import cl.garvonix.odb.core.ODBElement;
import cl.garvonix.odb.core.ODBException;

import java.util.ArrayList;
import java.util.List;

/**
 * Reportes de efectividad de un proyecto. Los dos primeros, OEE y FPN, vienen configurados y no se
 * pueden eliminar; los demas los agrega el usuario.
 */
public class EffectivenessReportManager implements EffectivenessPersistent {

	private List<EffectivenessReport> reports = new ArrayList<>();
	/**
	 * Also held in reports, and both must be the same object, which replace keeps true.
	 */
	private EffectivenessReport reportOee;
	private EffectivenessReport reportFpn;

	/**
	 * Requerido para restore.
	 */
	public EffectivenessReportManager() {
	}

	public EffectivenessReportManager(Configuration conf) {
		reportOee = new EffectivenessReport(Keys.get("OEE"), false);
		EffectivenessReportUtils.configureOee(reportOee, conf);
		reportFpn = new EffectivenessReport(Keys.get("FPN"), false);
		EffectivenessReportUtils.configureFpn(reportFpn, conf);
		reports.add(reportOee);
		reports.add(reportFpn);
	}

	public List<EffectivenessReport> getReports() {
		return reports;
	}

	public EffectivenessReport getReportOee() {
		return reportOee;
	}

	public EffectivenessReport getReportFpn() {
		return reportFpn;
	}

	public void addReport(EffectivenessReport report) {
		reports.add(report);
	}

	/**
	 * Pone report en el lugar de old (al final si old no esta).
	 */
	public void replace(EffectivenessReport old, EffectivenessReport report) {
		int index = reports.indexOf(old);
		if (index < 0) {
			reports.add(report);
		} else {
			reports.set(index, report);
		}
		// These are identity checks, so a replaced built-in report stays reachable through
		// getReportOee or getReportFpn; replacing the OEE report updates only reportOee.
		if (old == reportOee) {
			reportOee = report;
		}
		if (old == reportFpn) {
			reportFpn = report;
		}
	}

	@Override
	public ODBElement persist(ODBContext ctx) throws ODBException {
		ODBElement e = ctx.createElement(getDescriptorName());
		e.addReferencesGroup("reports", "report", reports, ctx);
		e.setReference("reportOee", reportOee, ctx);
		e.setReference("reportFpn", reportFpn, ctx);
		return e;
	}

	@Override
	public String getDescriptorName() {
		return getClass().getSimpleName();
	}

	@Override
	public void restore(ODBElement e, ODBContext ctx) throws ODBException {
		// A fresh list is created before reading, so restored reports never mix with any the
		// object already held.
		reports = new ArrayList<>();
		e.getReferencesGroup("reports", reports, ctx);
		reportOee = (EffectivenessReport) e.getReference("reportOee", ctx, true);
		reportFpn = (EffectivenessReport) e.getReference("reportFpn", ctx, true);
	}
}
