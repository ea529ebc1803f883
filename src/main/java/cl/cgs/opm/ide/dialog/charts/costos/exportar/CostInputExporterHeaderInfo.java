/*
 * Carries a report title and a date interval, both fixed at construction; the PDF exporter reads
 * them to build its header box and its from/to line.
 */
package cl.cgs.opm.ide.dialog.charts.costos.exportar;

import cl.cgs.rmes.historicCore.interfacesRf.IInterval;

public class CostInputExporterHeaderInfo {

	private final String title;
	private final IInterval interval;
	
	public CostInputExporterHeaderInfo(String title, IInterval interval) {
		this.title = title;
		this.interval = interval;
	}

	public IInterval getInterval() {
		return interval;
	}
	
	public String getTitle() {
		return title;
	}
	
}
