/*
 * Builds per-node metric support from successive chunks of propagation data, restricted to one
 * fixed interval. For each node, processChunk creates a MetricSupportImpl on first use and keeps a
 * mark that starts at the interval start and moves to the latest failure end seen. A failure that
 * starts after the mark closes the running macro event into the accumulator. Each failure is cut
 * to the interval and added to the event. Any event left with duration is accumulated at the end
 * of the chunk, and calculate then runs; callers read the results through getMap.
 */
package cl.cgs.rmes.historicCore.propagation.processor;

import cl.cgs.rmes.historicCore.interfacesRf.IInterval;
import cl.cgs.rmes.historicCore.interfacesRf.IMesNode;
import cl.cgs.rmes.historicCore.metricRf.MetricSupport;
import cl.cgs.rmes.historicCore.metricRf.MetricSupportImpl;
import cl.cgs.rmes.historicCore.propagation.RmesFailureComposite;
import cl.cgs.rmes.historicCore.propagation.RmesPropagationData;
import cl.cgs.rmes.properties.Configuration;
import cl.cgs.rmes.utilities.IntervalUtilities;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RmesPropagationChunkProcessorMetricSupport implements
		RmesPropagationChunkProcessor {

	private IInterval interval;
	private Configuration conf;
	private Map<IMesNode, MetricSupport> mapMetricSupport;
	/**
	 * Per node, the latest failure end processed so far. A later failure that starts beyond it
	 * marks a gap, so the event before it is complete.
	 */
	private Map<IMesNode, Integer> mapPrevDate;
	
	public RmesPropagationChunkProcessorMetricSupport(IInterval interval) {
		this(interval, Configuration.getInstance());
	}
	
	public RmesPropagationChunkProcessorMetricSupport(IInterval interval,
			Configuration conf) {

		this.interval = interval;
		this.conf = conf;
		mapMetricSupport = new HashMap<IMesNode, MetricSupport>();
		mapPrevDate = new HashMap<IMesNode, Integer>();

	}

	@Override
	public void processChunk(IMesNode chunkNode, RmesPropagationData chunkData,
			IInterval chunkIntv) {

		MetricSupport dms = mapMetricSupport.get(chunkNode);
		if (dms == null) {
			dms = new MetricSupportImpl(conf);
			dms.addInterval(interval);
			mapMetricSupport.put(chunkNode, dms);
		}

		// control de intervalos
		if (mapPrevDate.get(chunkNode) == null) {
			int prevDate = interval.getFrom();
			mapPrevDate.put(chunkNode, prevDate);
		}

		// proceso las fallas
		List<RmesFailureComposite> failures = chunkData.getFailures();
		boolean accumulated = false;
		for (RmesFailureComposite fail : failures) {
			// Example: the mark is 100 and a failure starts at 150, so the running event is
			// accumulated and reset; a failure starting at 90 or at 100 joins the current event
			// instead.
			if( mapPrevDate.get(chunkNode) < fail.getFrom() ) {
				// acumulo evento
				dms.getMacroEventAccumulator().process(dms.getMacroEvent());
				accumulated = true;
				// reseteo evento
				dms.getMacroEvent().reset();
			}

			IInterval cut = IntervalUtilities.cut(fail.getFrom(), fail.getTo(),
					interval.getFrom(), interval.getTo());

			if (cut != null) {
				dms.getMacroEvent().processFail(fail, cut);
			} else {
				// A failure outside the interval that starts before its end is skipped, but it
				// still moves the mark forward at the bottom of the loop.
				if (fail.getFrom() >= interval.getTo()) {
					break; // termina iteracion
				}
			}

			mapPrevDate.put(chunkNode, Math.max(mapPrevDate.get(chunkNode), fail.getTo()));
		}

		// si queda un evento pendiente con duracion, se acumula y se calcula
		if( dms.getMacroEvent().getTotalDurInHours() > 0 ) {
			// acumulo evento
			dms.getMacroEventAccumulator().process(dms.getMacroEvent());
			dms.getMacroEvent().reset();		
			
			accumulated = true;
		}
		// calculate runs only when this chunk closed at least one event.
		if (accumulated) {
			dms.calculate();
		}
		

	}
	
	public IInterval getInterval() {
		return interval;
	}

	public Map<IMesNode, MetricSupport> getMap() {
		return mapMetricSupport;
	}
}
