package cl.cgs.relpro.ui.paretotopn.options;

import java.util.Set;

/**
 * Almacena los valores seleccionados por el usuario para el pareto
 * del top n
 */
public class RelProMeanTimesOptions {

    private Set<String> setSelectedKpis;
    
    public RelProMeanTimesOptions() {
    }

    /**
     * Retorna el conjunto de KPIs seleccionados
     *
     * @return Conjunto de KPIs seleccionados
     */
    public Set<String> getSetSelectedKpis() {
        return setSelectedKpis;
    }

    /**
     * Asigna el conjunto de KPIs seleccionados
     *
     * @param setSelected conjunto de KPIs seleccionados
     */
    public void setSetSelectedKpis(Set<String> setSelected) {
        // Stores the given set itself, so later changes to it are seen here.
        setSelectedKpis = setSelected;
    }

   
}
