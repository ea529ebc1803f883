/*
 * Immutable pair of a report title and its time interval, read by the PDF exporter for page
 * headers, page events and the interval text.
 */
package cl.cgs.prf.ui.export;

import cl.cgs.rmes.historicCore.interfacesRf.IInterval;

public class FleetInputExporterHeaderInfo
{

	private final IInterval interval;
	private final String title;

	public FleetInputExporterHeaderInfo(String title,
	                               	    IInterval interval)
	{
		this.title = title;
		this.interval = interval;
	}

	public IInterval getInterval()
	{
		return this.interval;
	}

	public String getTitle()
	{
		return this.title;
	}

}
