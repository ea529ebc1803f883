/*
 * Holds, for the object database, the critical failure mode data of each subsystem together with a
 * list of virtual subsystem rows, and writes and reads both through ODBPersistent. persist first
 * drops map entries whose action plan list is empty, then stores the map and the list under the
 * same names that restore reads back, so those names must stay in step on both sides. The getters
 * hand out the live map and list, so the trimming done by persist is visible to anyone holding
 * them.
 */
package cl.cgs.critialfailuremode.persistent;

import cl.cgs.critialfailuremode.main.table.models.VirtualSubsystemsRow;
import cl.cgs.critialfailuremode.plugin.CriticalFailureModeData;
import cl.cgs.rmes.common.Subsystem;
import cl.garvonix.odb.core.ODBContext;
import cl.garvonix.odb.core.ODBElement;
import cl.garvonix.odb.core.ODBException;
import cl.garvonix.odb.core.ODBPersistent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;

public class AcrPeristanceData implements ODBPersistent
{
	/**
	 * Keyed by subsystem; getData returns null for a subsystem that has no entry.
	 */
	private Map<Subsystem, CriticalFailureModeData> mapAcrPersistanceData;
	private List<VirtualSubsystemsRow> listVirtualSs;
	
	
	public AcrPeristanceData()
	{
		mapAcrPersistanceData = new HashMap<Subsystem, CriticalFailureModeData>();
		listVirtualSs = new ArrayList<VirtualSubsystemsRow>();
	}
	
	/**
	 * Keeps the given map and list by reference, so changes made later by the caller, or by
	 * trimMap during persist, are shared both ways.
	 */
	public AcrPeristanceData(Map<Subsystem, CriticalFailureModeData> mapSsToPluginData, List<VirtualSubsystemsRow> listVirtualSs)
	{
		this.listVirtualSs = listVirtualSs;
		this.mapAcrPersistanceData = mapSsToPluginData;
	}
	
	public List<VirtualSubsystemsRow> getListVirtualSs()
	{
		return listVirtualSs;
	}
	
	
	public Map<Subsystem, CriticalFailureModeData> getMapSsToPluginData()
	{
		return mapAcrPersistanceData;
	}
	
	public CriticalFailureModeData getData(Subsystem ss)
	{
		return mapAcrPersistanceData.get(ss);
	}
	
	
	/**
	 * Removes entries through the iterator so the map can shrink while it is being walked.
	 * Example: two subsystems, one with action plans and one with none, leave one entry.
	 */
	private void trimMap()
	{
		Iterator<Entry<Subsystem,CriticalFailureModeData>> iterator = mapAcrPersistanceData.entrySet().iterator();
		
		while(iterator.hasNext())
		{
			Entry<Subsystem,CriticalFailureModeData> entry = iterator.next();
			
			if(entry.getValue().getData().getListActionPlans().isEmpty())
				iterator.remove();
		}
	}
	
	@Override
	public ODBElement persist(ODBContext ctx) throws ODBException 
	{
		ODBElement element = ctx.createElement(getDescriptorName());
		
		// Runs before addRefMap so entries with no action plans are not written out.
		trimMap();
		
		element.addRefMap("mapAcrPersistanceData", mapAcrPersistanceData, ctx);
		
		element.addReferencesGroup("listVirtualSs", "VirtualSubsystemsRow", listVirtualSs, ctx);
		
		return element;
	}

	@Override
	public void restore(ODBElement e, ODBContext ctx) throws ODBException 
	{
		// Both fields are replaced with new collections, so anything held before restore is
		// discarded.
		Map<Subsystem, CriticalFailureModeData> map = new HashMap<Subsystem, CriticalFailureModeData>();
		mapAcrPersistanceData = e.getRefMap("mapAcrPersistanceData", map, ctx);
		
		this.listVirtualSs = new ArrayList<VirtualSubsystemsRow>();
		e.getReferencesGroup("listVirtualSs", listVirtualSs, ctx);
		
		int DEBUG_POINT = 0;
		
	}

	@Override
	public String getDescriptorName() 
	{
		// Passed to createElement in persist as the element's descriptor.
		return "AcrPeristanceData";
	}

	
}
