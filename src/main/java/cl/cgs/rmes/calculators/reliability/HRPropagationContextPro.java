/*
 * Holds the state that one propagation run shares across nodes: the simulated interval, the
 * configuration, a tuple filter, three helpers built from the configuration, and a per-node cache
 * of PropagationData. A visitor reads each child's result through getCache and stores the node's
 * own result with putCache, which also notifies the listener. Only option 0 is supported by the
 * cache methods. The filter stays null until setFilter is called.
 */
package cl.cgs.rmes.calculators.reliability;

import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.historicCore.interfacesRf.FractionProcessorType;
import cl.cgs.rmes.historicCore.interfacesRf.IInterval;
import cl.cgs.rmes.historicCore.interfacesRf.IMesNode;
import cl.cgs.rmes.historicCore.interfacesRf.TupleFilter;
import cl.cgs.rmes.historicCore.util.PropagationContext;
import cl.cgs.rmes.historicCore.util.PropagationData;
import cl.cgs.rmes.historicCore.util.RmesPropagationHelperFractionLegacy;
import cl.cgs.rmes.historicCore.util.RmesPropagationHelperFractionLegacyFactory;
import cl.cgs.rmes.historicCore.util.RmesPropagationHelperLinearLegacy;
import cl.cgs.rmes.historicCore.util.RmesPropagationHelperLinearLegacyFactory;
import cl.cgs.rmes.historicCore.util.RmesPropagationHelperRedundantLegacy;
import cl.cgs.rmes.historicCore.util.RmesPropagationHelperRedundantLegacyFactory;
import cl.cgs.rmes.properties.Configuration;

import java.util.HashMap;
import java.util.Map;

public class HRPropagationContextPro implements PropagationContext
{
    private Configuration conf;
    private TupleFilter filter;
    private IInterval interval;
    private RmesPropagationHelperLinearLegacy helperLinear;
    private RmesPropagationHelperFractionLegacy helperFraction;
    private RmesPropagationHelperRedundantLegacy helperRedundant;
    /**
     * Keyed by node through HashMap, so lookups rely on IMesNode equals and hashCode; putting the
     * same node twice replaces the earlier data.
     */
    private final Map<IMesNode, PropagationData> map;
    /**
     * The default listener does nothing, so putCache can call it without a null check; setListener
     * must therefore not receive null.
     */
    private PutCacheListener listener = new PutCacheListener()
    {
        @Override
        public void listen(Subsystem subsystem, PropagationData data)
        {

        }
    };

    public HRPropagationContextPro(IInterval interval,
                                   Configuration conf)
    {
        this.interval = interval;
        this.conf = conf;
        this.map = new HashMap<IMesNode, PropagationData>();

        // The ODC flag is read once here and applied only to the linear helper; the fraction and
        // redundant helpers get no flag in this constructor.
        boolean odcActive = conf.getConfigurationPropagation().isOdcActive();

        helperLinear = RmesPropagationHelperLinearLegacyFactory.get(conf);
        helperLinear.setOdcActive(odcActive);

        helperFraction = RmesPropagationHelperFractionLegacyFactory.get(conf);
        helperRedundant = RmesPropagationHelperRedundantLegacyFactory.get(conf);
    }

    public PutCacheListener getListener()
    {
        return listener;
    }

    public void setListener(PutCacheListener listener)
    {
        this.listener = listener;
    }

    @Override
    public Configuration getConfiguration()
    {
        return conf;
    }

    @Override
    public IInterval getInterval()
    {
        return interval;
    }

    public void setFilter(TupleFilter filter)
    {
        this.filter = filter;
    }

    @Override
    public void setInterval(IInterval interval)
    {
        this.interval = interval;
    }

    @Override
    public RmesPropagationHelperLinearLegacy getHelperLinear()
    {
        return helperLinear;
    }

    @Override
    public RmesPropagationHelperFractionLegacy getHelperFraction()
    {
        return helperFraction;
    }

    @Override
    public RmesPropagationHelperRedundantLegacy getHelperRedundant()
    {
        return helperRedundant;
    }

    @Override
    public PropagationData getCache(IMesNode node, int option)
    {
        if (option == 0)
        {
            return map.get(node);
        }
        // Any option other than 0 fails with a RuntimeException instead of returning null, which
        // would look like a missing cache entry.
        throw new RuntimeException("'option' no soportada: " + option);
    }

    @Override
    public void putCache(IMesNode node, int option, PropagationData data)
    {
        if (option == 0)
        {
            // The entry is stored before the listener runs, so it stays cached even if the cast or
            // the listener throws.
            map.put(node, data);
            // Every node cached here must be a Subsystem, otherwise the cast throws
            // ClassCastException.
            listener.listen((Subsystem) node, data);
            return;
        }
        throw new RuntimeException("'option' no soportada: " + option);
    }

    @Override
    public PropagationData removeCache(IMesNode child, int option)
    {
        if (option == 0)
        {
            return map.remove(child);
        }
        throw new RuntimeException("'option' no soportada: " + option);
    }

    @Override
    public TupleFilter getTupleFilter()
    {
        return filter;
    }

    @Override
    public boolean isOdcActive()
    {
        // Read from the configuration on each call, unlike the flag copied into helperLinear at
        // construction.
        return conf.getConfigurationPropagation().isOdcActive();
    }

    @Override
    public FractionProcessorType getFractionProcessorType()
    {
        return conf.getConfigurationPropagation().getFractionProcessorType();
    }

    @Override
    public boolean isReserveActive()
    {
        return conf.getConfigurationPropagation().isReserveActive();
    }

    /**
     * Does nothing; the cache keeps its entries after close.
     */
    @Override
    public void close()
    {
    }

    /**
     * Same lookup and option rule as getCache.
     */
    @Override
    public PropagationData getData(IMesNode node, int option)
    {
        return getCache(node, option);
    }

    /**
     * Callback run after each successful putCache with the stored node and its data.
     */
    public interface PutCacheListener
    {
        public void listen(Subsystem subsystem, PropagationData data);
    }
}
