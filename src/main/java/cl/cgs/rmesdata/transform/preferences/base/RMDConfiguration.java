/*
 * Settings of one plant configuration: numeric filter values seeded with defaults, the subsystems
 * with their code mappings, and two field source lists, one incoming and one outgoing.
 * hasValidSource and hasValidOutcoming decide whether a source index can be used by checking the
 * subsystems' codes against one of the two lists. persist writes the four parts under fixed keys
 * and restore reads them back under the same keys. clone builds a new instance with each subsystem
 * and both lists cloned.
 */
package cl.cgs.rmesdata.transform.preferences.base;

import cl.cgs.rmesdata.transform.core.RMDSubsystem;
import cl.cgs.rmesdata.transform.preferences.codemapping.base.MapCode;
import cl.cgs.rmesdata.transform.preferences.fieldsource.base.FieldSource;
import cl.cgs.rmesdata.transform.preferences.fieldsource.base.FieldSourceList;
import cl.garvonix.odb.core.ODBContext;
import cl.garvonix.odb.core.ODBElement;
import cl.garvonix.odb.core.ODBException;
import cl.garvonix.odb.core.ODBPersistent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class RMDConfiguration implements ODBPersistent, Cloneable {

    /**
     * Numeric settings keyed by name, with units, modes and flags also stored as doubles;
     * AdvancedEnableDNC defaults to 1.0 and every other default is 0.0.
     */
    private Map<String, Double> filters = new HashMap<>();
    private List<RMDSubsystem> subsystems;
    private FieldSourceList fieldSources;
    private FieldSourceList fieldOutcoming;
    
    /**
     * Keys under which a configuration is looked up; for example, RMDDataManager fetches the
     * PLANTA entry to add plant equipment.
     */
    public static final String STOP_CONFIG = "PLANTA";
    public static final String PERF_CONFIG = "PLANTA_PERFORMANCE";
    public static final String PRODVAR_CONFIG = "PLANTA_PRODUCCIONVARS";
    public static final String PRODSERVICE_CONFIG = "PLANTA_PRODUCCIONSERVICE";

    public RMDConfiguration() {

        filters.put("IntervalStopGroup", 0.0);
        filters.put("IntervalStopGroupUNIT", 0.0);
        filters.put("IntervalStopFilterFROM", 0.0);
        filters.put("IntervalStopFilterTO", 0.0);
        filters.put("IntervalStopFilterUNIT", 0.0);
        filters.put("IntervalStopFilter2FROM", 0.0);
        filters.put("IntervalStopFilter2TO", 0.0);
        filters.put("IntervalStopFilter2UNIT", 0.0);
        filters.put("IntervalStopYellow_FROM", 0.0);
        filters.put("IntervalStopYellow_TO", 0.0);
        filters.put("IntervalStopYellow_UNIT", 0.0); 
        filters.put("IntervalStopRed_FROM", 0.0);
        filters.put("IntervalStopRed_TO", 0.0);
        filters.put("IntervalStopRed_UNIT", 0.0);
        filters.put("IntervalIgnore", 0.0);
        filters.put("IntervalIgnore_UNIT", 0.0);
        filters.put("AdvancedType", 0.0);
        filters.put("AdvancedMode", 0.0);
        filters.put("AdvancedEnableDNC", 1.0);
        subsystems = new ArrayList<RMDSubsystem>();
        fieldSources = new FieldSourceList();
        fieldOutcoming = new FieldSourceList();
    }

    /**
     * The name is not stored; the result is the same as the no-argument constructor.
     */
    public RMDConfiguration(String name) {
    	this();
    }

    public Map<String, Double> getFilters() {

        return filters;
    }

    public List<RMDSubsystem> getSubsystems() {
        return subsystems;
    }

    public FieldSourceList getFieldSources() {

        return fieldSources;
    }

    public FieldSourceList getFieldOutComing() {

        return fieldOutcoming;
    }

    /**
     * True when at least one subsystem has a non-empty code at this index and the incoming field
     * source at this index is valid or the index is 1 or 9. With no subsystems it is false except
     * for index 13.
     */
    public boolean hasValidSource(int sourceIndex) {
        // source 13 needs no mapping or field source
        if (sourceIndex == 13)
           return true;
        boolean hasMapCode = false;
        Iterator<RMDSubsystem> it = subsystems.listIterator();
        while (it.hasNext()) {
            RMDSubsystem rss = it.next();
            MapCode mapCode = rss.getMapCode();
            if (!mapCode.get(sourceIndex).equals("")) {
                hasMapCode = true;
            }
        }
        boolean hasFieldSource = false;
        FieldSource fieldSource = fieldSources.get(sourceIndex);
        // sources 1 and 9 need no valid field source
        if (sourceIndex == 1 || 
                sourceIndex == 9 || fieldSource.isValid()) {
            hasFieldSource = true;
        }
        return hasMapCode && hasFieldSource;
    }

    /**
     * Same rules as hasValidSource, including the exceptions for 13, 1 and 9, but the field source
     * is taken from the outgoing list.
     */
    public boolean hasValidOutcoming(int sourceIndex) {

        if (sourceIndex == 13)
            return true;

        boolean hasMapCode = false;
        Iterator<RMDSubsystem> it = subsystems.listIterator();
        while (it.hasNext()) {
            RMDSubsystem rss = it.next();
            MapCode mapCode = rss.getMapCode();
            if (!mapCode.get(sourceIndex).equals("")) {
            	hasMapCode = true;
            }
        }
        boolean hasFieldSource = false;
        FieldSource fieldSource = fieldOutcoming.get(sourceIndex);
        if (sourceIndex == 1 ||
                sourceIndex == 9 || fieldSource.isValid()) {
            hasFieldSource = true;
        }
        return hasMapCode && hasFieldSource;
    }

    /**
     * The keys filters, subsystemList, fieldSources and fieldOutcoming must match those read in
     * restore, or saved configurations will not load back.
     */
    public ODBElement persist(ODBContext odbc) throws ODBException {

        ODBElement e = odbc.createElement(this.getDescriptorName());
        e.addMap("filters", filters, odbc);
        e.addReferencesGroup("subsystemList", "subsystem", subsystems, odbc);
        e.setReference("fieldSources", fieldSources, odbc);
        e.setReference("fieldOutcoming", fieldOutcoming, odbc);
        return e;
    }

    @Override
    public String getDescriptorName() {
        return "RConfiguration";
    }

    public void restore(ODBElement odbe, ODBContext odbc) throws ODBException {

        // Fresh containers first, so subsystems from the previous state are not mixed into the
        // restored group, which is read into the new list.
        subsystems = new ArrayList<RMDSubsystem>();
        fieldSources = new FieldSourceList();
        fieldOutcoming = new FieldSourceList();
        filters = odbe.getMap("filters", filters, String.class, Double.class);
        odbe.getReferencesGroup("subsystemList", subsystems, odbc);
        fieldSources = (FieldSourceList) odbe.getReference("fieldSources", odbc);
        
        // When reading the fieldOutcoming reference throws, the outgoing list starts empty instead
        // of failing the whole restore.
        try {
        	fieldOutcoming = (FieldSourceList) odbe.getReference("fieldOutcoming", odbc);
        }
        catch (ODBException ex) {
        	fieldOutcoming = new FieldSourceList();
        }
    }

    @Override
    @SuppressWarnings("CloneDeclaresCloneNotSupported")
    public Object clone() throws CloneNotSupportedException {

        RMDConfiguration cloned;
        // The new instance already holds the default filters, so keys are overwritten from this
        // object and any default key absent here keeps its default value.
        cloned = new RMDConfiguration();
        Map<String, Double> cfilters = cloned.getFilters();
        for (String key : filters.keySet()) {
            cfilters.put(key,filters.get(key));
        }
        List<RMDSubsystem> csubsystems = cloned.getSubsystems();
        // Filled with a clone of each subsystem, in the same order, rather than with shared
        // references.
        csubsystems.clear();
        for (RMDSubsystem rmdSS : subsystems) {
              RMDSubsystem crmdSS = (RMDSubsystem) rmdSS.clone();
              csubsystems.add(crmdSS);
        }

        cloned.fieldSources = (FieldSourceList) fieldSources.clone();
        cloned.fieldOutcoming = (FieldSourceList) fieldOutcoming.clone();
        return cloned;
    }
}
