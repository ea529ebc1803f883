/*
 * Runs an RmesPropagation over a root subsystem and interval and collects, for each subsystem
 * reported in a chunk, the failures of that chunk into a PropagationData held in a map. The
 * anonymous chunk processor passed to RmesPropagation is the only writer of the map, so propagate
 * must run before any getter returns data. The getters return null for subsystems that no chunk
 * reported. The map is never cleared, so failures pile up across successive propagate calls.
 * Propagation errors reach the caller wrapped in PropagationException.
 */
package cl.cgs.rmes.historicCore.propagation;

import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.historicCore.IntervalFactory;
import cl.cgs.rmes.historicCore.PropagationDataInterface;
import cl.cgs.rmes.historicCore.ex.PropagationException;
import cl.cgs.rmes.historicCore.interfacesRf.IFailure;
import cl.cgs.rmes.historicCore.interfacesRf.IInterval;
import cl.cgs.rmes.historicCore.interfacesRf.IMesNode;
import cl.cgs.rmes.historicCore.propagation.processor.RmesPropagationChunkProcessor;
import cl.cgs.rmes.historicCore.util.PropagationData;
import cl.cgs.rmes.historicCoreImpl.propagation.ISsPropagator;
import cl.cgs.rmes.properties.Configuration;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RmesPropagatorConnector implements ISsPropagator
{
  private Map<Subsystem, PropagationData> dataBySubsystem = new HashMap<Subsystem, PropagationData>();
  private Map<Subsystem, PropagationData> dataBySubsystemAlt = new HashMap<Subsystem, PropagationData>();
  private Configuration conf;

  public RmesPropagatorConnector(Configuration conf)
  {
    this.conf = conf;
  }

  public PropagationDataInterface getData(Subsystem node, int option)
  {
    // Only option 0 is served, with the same data as getPropagationDataRate; any other option
    // yields null.
    if (option == 0)
      return getPropagationDataRate(node);
    else return null;
  }

  public void propagate(Subsystem rootNode, Date from, Date to) throws PropagationException
  {
    // Converts the two dates into an interval through IntervalFactory and delegates, so both
    // overloads share one code path.
    propagate(rootNode, IntervalFactory.create(from, to));
  }

  public void propagate(Subsystem rootNode, IInterval interval) throws PropagationException
  {
    try
    {
      RmesPropagation p = new RmesPropagation(conf);
      p.propagate(rootNode, interval, new RmesPropagationChunkProcessor()
      {
        public void processChunk(IMesNode chunkNode, RmesPropagationData chunkData, IInterval chunkIntv)
        {
          // The lookup uses chunkNode as given, but the insert casts it to Subsystem, so a node of
          // another type throws ClassCastException on its first chunk.
          PropagationData pdata = dataBySubsystem.get(chunkNode);
          if (pdata == null)
          {
            pdata = new PropagationData();
            dataBySubsystem.put((Subsystem) chunkNode, pdata);
          }
          List<IFailure> fails = pdata.getFailures();
          // Appends instead of replacing, so several chunks for the same node, or repeated
          // propagate calls, add up in one list.
          fails.addAll(chunkData.getFailures());
        }
      });
    } catch (RmesPropagationException ex)
    {
      throw new PropagationException("Error", ex);
    }
  }

  @Deprecated
  public PropagationData getPropagationDataRate(Subsystem ss)
  {
    return dataBySubsystem.get(ss);
  }

  @Deprecated
  public PropagationData getPropagationDataMt(Subsystem ss)
  {
    // Reads the same map as getPropagationDataRate and getData, so all three return the same
    // object for a subsystem.
    return dataBySubsystem.get(ss);
  }

  public PropagationData getData(Subsystem ss)
  {
    return dataBySubsystem.get(ss);
  }
}
