package cl.cgs.mixmaintenance.ide.export;

import cl.cgs.rmes.historicCore.interfacesRf.IInterval;

/**
 * Maneja el titulo del dataset y el interval marcado para esos datos. Con esto se crea el encabezado para el pdf del
 * mantenimiento del mix.
 */
public class MixInputExporterHeaderInfo {

	/**
	 * Both fields stay null when the no-argument constructor is used. There are no setters, so
	 * such an instance cannot feed MixPdfExporter, which reads the interval dates.
	 */
	private String title;
	private IInterval interval;

	public MixInputExporterHeaderInfo() {

	}
	
	/**
	 * Constructor general.
	 * @param titulo
	 * @param dataInterval
	 */
	public MixInputExporterHeaderInfo(String titulo, IInterval dataInterval) {
		// The interval supplies the "Desde - Hasta" line of the PDF header. A null interval makes
		// makePdf throw.
		this.title = titulo;
		this.interval = dataInterval;
	}
	
	/**
	 * @return the title
	 */
	public String getTitle() {
		return title;
	}

	
	/**
	 * @return the interval
	 */
	public IInterval getInterval() {
		return interval;
	}
}
