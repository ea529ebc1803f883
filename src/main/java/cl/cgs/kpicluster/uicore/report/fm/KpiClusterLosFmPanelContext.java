/*
 * Holds the failure-mode panel's settings: which tuple types are selected, the resume flag, and
 * whether items are joined by code. The panel changes the returned map in place.
 */
package cl.cgs.kpicluster.uicore.report.fm;

import cl.cgs.rmes.imported.tupleManagment.TupleType;

import java.util.HashMap;
import java.util.Map;

/**
 * Contiene el contexto del panel de modos de falla del kpi cluster.
 *
 */
public class KpiClusterLosFmPanelContext {

    private Map<TupleType, Boolean> ttToSelected = new HashMap<TupleType, Boolean>();
    private boolean resumeMc = true;
    private boolean useCodeAsKey = true;

    public KpiClusterLosFmPanelContext() {
        for (TupleType tt : TupleType.values()) {
            // By default, only tuple types whose isMc() is true start selected.
            ttToSelected.put(tt, tt.isMc());
        }
    }

    public Map<TupleType, Boolean> getTtToSelected() {
        return ttToSelected;
    }

    public void setTtToSelected(Map<TupleType, Boolean> ttToSelected) {
        this.ttToSelected = ttToSelected;
    }

    public boolean isResumeMc() {
        return resumeMc;
    }

    public void setResumeMc(boolean resumeMc) {
        this.resumeMc = resumeMc;
    }

    public boolean isUseCodeAsKey() {
        return useCodeAsKey;
    }

    public void setUseCodeAsKey(boolean useCodeAsKey) {
        this.useCodeAsKey = useCodeAsKey;
    }

}
