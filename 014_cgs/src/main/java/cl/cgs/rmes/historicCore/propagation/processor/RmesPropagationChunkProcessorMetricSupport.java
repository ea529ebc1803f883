/*
 * Turns chunks of propagated failures into per-node metrics over a fixed interval. Each node gets
 * one MetricSupport seeded with the interval, plus the remembered end of the last failure it has
 * seen. Failures are grouped into macro events, and a gap before the next failure closes the open
 * event into the accumulator. An event still open at the end of a chunk is flushed and the metrics
 * recalculated, so after such a chunk the map returned by getMap holds current results.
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

public class RmesPropagationChunkProcessorMetricSupport implements RmesPropagationChunkProcessor {

	private IInterval interval;
	private Configuration conf;
	private Map<IMesNode, MetricSupport> mapMetricSupport;
	private Map<IMesNode, Integer> mapPrevDate;

	public RmesPropagationChunkProcessorMetricSupport(IInterval interval) {
		this(interval, Configuration.getInstance());
	}

	public RmesPropagationChunkProcessorMetricSupport(IInterval interval, Configuration conf) {
		this.interval = interval;
		this.conf = conf;
		mapMetricSupport = new HashMap<IMesNode, MetricSupport>();
		mapPrevDate = new HashMap<IMesNode, Integer>();
	}

	@Override
	public void processChunk(IMesNode chunkNode, RmesPropagationData chunkData, IInterval chunkIntv) {
		MetricSupport dms = mapMetricSupport.get(chunkNode);

		if (null == dms) {
			dms = new MetricSupportImpl(conf, chunkNode);
			dms.addInterval(interval);
			mapMetricSupport.put(chunkNode, dms);
		}

		// The first chunk for a node starts the gap check at the interval start, so a first
		// failure beginning after that start flushes the still-empty event.
		if (null == mapPrevDate.get(chunkNode)) {
			int prevDate = interval.getFrom();
			mapPrevDate.put(chunkNode, prevDate);
		}

		List<RmesFailureComposite> failures = chunkData.getFailures();

		for (RmesFailureComposite fail : failures) {
			// A gap since the previous failure's end closes the open event. For example, with
			// prevDate 20 a failure starting at 20 joins the open event, while one starting at 40
			// flushes it first.
			if (mapPrevDate.get(chunkNode) < fail.getFrom()) {
				dms.getMacroEventAccumulator().process(dms.getMacroEvent());
				dms.getMacroEvent().reset();
			}

			IInterval cut = IntervalUtilities.cut(fail.getFrom(), fail.getTo(), interval.getFrom(), interval.getTo());
			if (null != cut) {
				dms.getMacroEvent().processFail(fail, cut);
			} else if (fail.getFrom() >= interval.getTo()) {
				break;
			}
			mapPrevDate.put(chunkNode, fail.getTo());
		}

		// Only a non-empty pending event is flushed, so calculate runs just for chunks that left
		// failure time inside the interval.
		if (dms.getMacroEvent().getTotalDurInHours() > 0) {
			dms.getMacroEventAccumulator().process(dms.getMacroEvent());
			dms.getMacroEvent().reset();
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
