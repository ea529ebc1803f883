/*
 * Keeps one HRConfigContainer per subsystem of a Chain, keyed by the subsystem's nickname, and
 * keeps that map in line with the chain. init fills the map by a pre-order walk from the root
 * subsystem. restore(Chain) later re-syncs it against the chain's current nickname map. The map
 * must exist, from init, restore(ODBElement) or the setter, before restore(Chain) or getContainer
 * is called. The whole map goes to and from an ODB store under the field name "nickToContainer".
 */
package cl.cgs.rmes.ide.utilities.configurator.reliability;

import cl.cgs.rmes.common.Chain;
import cl.cgs.rmes.common.ChainHelper;
import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.historicCoreImpl.propagation.ISubsystemVisitor;
import cl.garvonix.odb.core.ODBContext;
import cl.garvonix.odb.core.ODBElement;
import cl.garvonix.odb.core.ODBException;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HRConfigManager implements HRPersistent
{
    /**
     * Key is the subsystem nickname, so two subsystems that share a nickname share one entry.
     */
    private Map<String, HRConfigContainer> nickToContainer;

    /**
     * Replaces any earlier map. Each subsystem reached from the root gets a fresh container,
     * restored from the chain and that subsystem.
     */
    public void init(Chain chain)
    {

        nickToContainer = new HashMap<String, HRConfigContainer>();

        Subsystem ssRoot = chain.getRootSubsystem();
        ssRoot.preOrden(new ISubsystemVisitor()
        {
            @Override
            public void visit(Subsystem ss)
            {
                HRConfigContainer container = new HRConfigContainer();
                container.restore(chain, ss);
                // With a repeated nickname, the subsystem visited later in pre-order replaces the
                // earlier one's container.
                nickToContainer.put(ss.getNickname(), container);
            }
        });
    }

    /**
     * Keeps the containers of nicknames still in the chain and restores them against the current
     * subsystem. It drops nicknames the chain no longer has and adds fresh containers for new
     * ones. For example, a map {A,B} and a chain {B,C} end as {B (restored), C (new)}.
     */
    public void restore(Chain chain)
    {
        // Borro los que salen con el chain.
        List<String> auxList = new ArrayList<String>();

        Map<String, Subsystem> nickMap = ChainHelper.getInstance().getNickMap(
                chain);
        // Stale nicknames are only collected here. Removing them inside this entrySet loop would
        // throw ConcurrentModificationException.
        for (Map.Entry<String, HRConfigContainer> e : nickToContainer.entrySet())
        {
            String nick = e.getKey();

            if (nickMap.containsKey(nick))
            {

                Subsystem ss = nickMap.get(nick);
                HRConfigContainer container = e.getValue();
                container.restore(chain, ss);
            } else
            {
                auxList.add(nick);
            }
        }
        for (String aux : auxList)
        {
            nickToContainer.remove(aux);
        }

        // Agrego los nuevos.
        for (String nick : nickMap.keySet())
        {
            // Runs after the removals, so only nicknames absent from the old map get a new
            // container.
            if (!nickToContainer.containsKey(nick))
            {
                Subsystem ss = nickMap.get(nick);
                HRConfigContainer container = new HRConfigContainer();
                container.restore(chain, ss);
                nickToContainer.put(ss.getNickname(), container);
            }
        }
    }

    public Map<String, HRConfigContainer> getNickToContainer()
    {
        return nickToContainer;
    }

    public void setNickToContainer(
            Map<String, HRConfigContainer> nickToContainer)
    {
        this.nickToContainer = nickToContainer;
    }

    /**
     * Returns null when the subsystem's nickname has no entry.
     */
    public HRConfigContainer getContainer(Subsystem ss)
    {
        return nickToContainer.get(ss.getNickname());
    }

    /**
     * Builds a new map and calls duplicate() on every container. Editing the copy's containers
     * does not touch this manager's containers; the nickname keys are shared Strings.
     */
    public HRConfigManager duplicate()
    {
        HRConfigManager clone = new HRConfigManager();
        clone.nickToContainer = new HashMap<String, HRConfigContainer>();
        
        for (Map.Entry<String, HRConfigContainer> e : nickToContainer.entrySet())
        {
            String key = e.getKey();
            HRConfigContainer value = e.getValue().duplicate();
            clone.nickToContainer.put(key, value);
        }
        return clone;
    }

    public ODBElement persist(ODBContext ctx) throws ODBException
    {
        ODBElement e = ctx.createElement(getDescriptorName());
        // Writes the map as references under "nickToContainer". restore(ODBElement) reads back the
        // same name with String keys.
        e.addRefValueMap("nickToContainer", nickToContainer, ctx);
        return e;
    }

    @Override
    public String getDescriptorName()
    {
        return HRConfigManager.class.getName();
    }

    @Override
    public void restore(ODBElement e, ODBContext ctx) throws ODBException
    {
        // Starts from an empty map, so entries from an earlier init or restore are discarded
        // rather than merged.
        nickToContainer = new HashMap<String, HRConfigContainer>();
        e.getRefValueMap("nickToContainer", nickToContainer,
                String.class, ctx);
    }
}
