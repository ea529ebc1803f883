/*
 * A storable list of failure modes, kept in insertion order. persist writes the modes as a group
 * of references, and restore rebuilds the list from that group. getFailureModeNameList gives the
 * names in the same order.
 */
package cl.cgs.rmes.calculators.oee;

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
public class OeeFailureModeCatalog implements ODBPersistent {

    private List<OeeFailureMode> failureModeList;

    public OeeFailureModeCatalog() {
        failureModeList = new ArrayList<OeeFailureMode>();        
    }

    public List<OeeFailureMode> getFailureModeList() {
        return failureModeList;
    }

    @Override
    public ODBElement persist(ODBContext ctx) throws ODBException {
        ODBElement e = ctx.createElement(this.getDescriptorName());
        // The modes are written as references under the group failureModeList, each tagged
        // failureMode.
        e.addReferencesGroup("failureModeList", "failureMode", failureModeList, ctx);
        return e;
    }

    @Override
    public String getDescriptorName() {
        return "OeeFailureModeCatalog";
    }

    @Override
    public void restore(ODBElement e, ODBContext ctx) throws ODBException {
        // Restore replaces the list with a new one, so a list taken earlier from
        // getFailureModeList no longer reflects the catalog.
        failureModeList = new ArrayList<OeeFailureMode>();
        e.getReferencesGroup("failureModeList", failureModeList, ctx);
    }

    public List<String> getFailureModeNameList() {
        int n = failureModeList.size();
        List<String> names = new ArrayList<String>(n);
        for (OeeFailureMode fmode : failureModeList) {
            // Duplicate names are kept, and a mode with a null name adds null.
            names.add(fmode.getName());
        }
        return names;
    }
}
