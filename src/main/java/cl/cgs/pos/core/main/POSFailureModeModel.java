/*
 * Holds one POSFailureModeCatalog per POSTupleType, kept in a list and addressed by the tuple
 * type's index. The constructor creates an empty catalog for every type, and getCatalog reads the
 * slot at tt.getIndex(). duplicate builds a new model and rebuilds each failure mode from its
 * fields. persist and restore store the catalogs as one reference group in list order.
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
 * Modelo de modos de fallas, con un catálogo por cada tipo de tupla.
 * 
 */
public class POSFailureModeModel implements ODBPersistent {

    private List<POSFailureModeCatalog> catalogList;

    public POSFailureModeModel() {
        POSTupleType[] values = POSTupleType.values();
        int n = values.length;
        catalogList = new ArrayList<POSFailureModeCatalog>(n);
        // Catalogs are added in index order, so getCatalog only works if each tuple type's
        // getIndex lies between 0 and the number of types minus one.
        for (int i = 0; i < n; i++) {
            catalogList.add(new POSFailureModeCatalog());
        }
    }

    public POSFailureModeCatalog getCatalog(POSTupleType tt) {
        int index = tt.getIndex();
        // After restore, the slot for a type is whatever was stored at that position, so the
        // stored order must match the tuple-type indexes.
        return catalogList.get(index);
    }

    /**
     * Each catalog of the copy holds copies of this model's failure modes.
     */
    public POSFailureModeModel duplicate() {
        POSFailureModeModel duplicate = new POSFailureModeModel();
        for (POSTupleType tt : POSTupleType.values()) {
            for (POSFailureMode fm : getCatalog(tt).getFailureModeList()) {
                // A stored HISTORIC entry would come back as a new object that still carries the
                // name "historic".
                duplicate.getCatalog(tt).getFailureModeList().add(new POSFailureMode(fm.getName(), fm.getCount(), fm.getMetric(), fm.getDurInHours()));
            }
        }
        return duplicate;
    }

    @Override
    public ODBElement persist(ODBContext ctx) throws ODBException {
        ODBElement e = ctx.createElement(this.getDescriptorName());
        e.addReferencesGroup("catalogList", "catalog", catalogList, ctx);
        return e;
    }

    @Override
    public String getDescriptorName() {
        return "POSFailureModeModel";
    }

    @Override
    public void restore(ODBElement e, ODBContext ctx) throws ODBException {
        POSTupleType[] values = POSTupleType.values();
        int n = values.length;
        // The tuple-type count is only an initial capacity; the stored group fills the list.
        catalogList = new ArrayList<POSFailureModeCatalog>(n);
        e.getReferencesGroup("catalogList", catalogList, ctx);
    }
}
