/*
 * Persistent, ordered list of failure modes that one POSFailureModeModel keeps per tuple type.
 * getFailureModeList returns the live list, so callers add and remove modes directly. persist
 * stores the list as a reference group, and restore rebuilds it from that group.
 * getFailureModeNameList projects the names in list order.
 */
package cl.cgs.pos.core.main;

import cl.cgs.pos.core.tools.POSTupleType;
import cl.garvonix.odb.core.ODBContext;
import cl.garvonix.odb.core.ODBElement;
import cl.garvonix.odb.core.ODBException;
import cl.garvonix.odb.core.ODBPersistent;

import java.util.ArrayList;
import java.util.List;

/**
 * Colección de modos de fallas posibles
 * 
 */
public class POSFailureModeCatalog implements ODBPersistent {

    private List<POSFailureMode> failureModeList;

    public POSFailureModeCatalog() {
        failureModeList = new ArrayList<POSFailureMode>();        
    }

    public List<POSFailureMode> getFailureModeList() {
        return failureModeList;
    }

    @Override
    public ODBElement persist(ODBContext ctx) throws ODBException {
        ODBElement e = ctx.createElement(this.getDescriptorName());
        e.addReferencesGroup("failureModeList", "failureMode", failureModeList, ctx);
        return e;
    }

    @Override
    public String getDescriptorName() {
        return "POSFailureModeCatalog";
    }

    @Override
    public void restore(ODBElement e, ODBContext ctx) throws ODBException {
        POSTupleType[] values = POSTupleType.values();
        int n = values.length;
        // The tuple-type count only sets the initial capacity; the stored group decides the real
        // contents.
        failureModeList = new ArrayList<POSFailureMode>(n);
        e.getReferencesGroup("failureModeList", failureModeList, ctx);
    }

    /**
     * Names are returned in list order, and duplicate names are kept.
     */
    public List<String> getFailureModeNameList() {
        int n = failureModeList.size();
        List<String> names = new ArrayList<String>(n);
        for (POSFailureMode fmode : failureModeList) {
            names.add(fmode.getName());
        }
        return names;
    }
}
