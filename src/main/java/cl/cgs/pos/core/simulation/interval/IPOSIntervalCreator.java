/*
 * Contract for supplying a node's simulated time window: the interval, its start date and its
 * duration, which the tuple-time creator converts from milliseconds to hours.
 */
package cl.cgs.pos.core.simulation.interval;

import cl.cgs.pos.core.main.IPOSSimulable;
import cl.cgs.rmes.historicCore.interfacesRf.IInterval;

import java.util.Date;

public interface IPOSIntervalCreator {
	
	public IInterval getInterval(IPOSSimulable currentNode);

	public Date getFrom(IPOSSimulable currentNode);

	public long getDuration(IPOSSimulable currentNode);

	
}
