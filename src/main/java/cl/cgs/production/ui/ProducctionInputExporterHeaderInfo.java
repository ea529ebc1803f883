/*
 * Carries the title, interval and subsystem printed in the PDF header; the exporter prints an
 * empty string for a null subsystem or interval.
 */
package cl.cgs.production.ui;

import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.historicCore.interfacesRf.IInterval;

/**
 * Encabezado del PDF del reporte de produccion: titulo, intervalo y subsistema del reporte.
 */
public class ProducctionInputExporterHeaderInfo {

	private final String title;
	private final IInterval interval;
	private final Subsystem subsystem;

	/**
	 * Values are stored as given, without checks.
	 */
	public ProducctionInputExporterHeaderInfo(String title, IInterval interval, Subsystem subsystem) {
		this.title = title;
		this.interval = interval;
		this.subsystem = subsystem;
	}

	public String getTitle() {
		return title;
	}

	public IInterval getInterval() {
		return interval;
	}

	public Subsystem getSubsystem() {
		return subsystem;
	}
}
