package cl.cgs.rmes.calculators.kpicluster;

import cl.garvonix.odb.core.ODBContext;
import cl.garvonix.odb.core.ODBElement;
import cl.garvonix.odb.core.ODBException;
import cl.garvonix.odb.core.ODBPersistent;

import java.util.ArrayList;
import java.util.List;

/**
 * Esta clase contiene la lista de metas de acuerdo al cumplimiento de las
 * reglas de objetivo y se guarda a sí misma en la bbdd.
 *
 *
 */
public class KpiClusterGoalsAuxList implements ODBPersistent {

    private List<KpiClusterGoalsAuxFinalValue> list;

    public List<KpiClusterGoalsAuxFinalValue> getList() {
        return list;
    }

    public void setList(List<KpiClusterGoalsAuxFinalValue> list) {
        this.list = list;
    }

    @Override
    public ODBElement persist(ODBContext ctx) throws ODBException {

        ODBElement e = ctx.createElement(getDescriptorName());
        // The list is stored as a group of references with element type
        // KpiClusterGoalsAuxFinalValue, so each item is persisted as its own element under the
        // name "list".
        e.addReferencesGroup("list", "KpiClusterGoalsAuxFinalValue", list, ctx);
        return e;
    }

    @Override
    public void restore(ODBElement e, ODBContext ctx) throws ODBException {

        // A fresh list is created before reading so that restore never appends to entries left
        // over from an earlier state.
        list = new ArrayList<>();
        e.getReferencesGroup("list", list, ctx);
    }

    @Override
    public String getDescriptorName() {
        // This name is used when the element is created in persist, so changing it breaks reading
        // of rows already saved under the old name.
        return "KpiClusterGoalsAuxList";
    }
}
