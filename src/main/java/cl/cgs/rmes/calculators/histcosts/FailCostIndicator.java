/*
 * Enumerates the three opportunity-cost indicators, each with a localization key for its name and
 * description, a unit symbol, and the cell manager that formats its values. Names are translated
 * through Keys on every call, and getFullName appends the unit, so OPER yields the translated
 * Operatividad followed by " [%]".
 */
package cl.cgs.rmes.calculators.histcosts;

import cl.cgs.rmes.ide.cell.manager.DoubleCellManager;
import cl.cgs.rmes.utilities.Keys;

import javax.swing.SwingConstants;

public enum FailCostIndicator {

    OPER("Operatividad", "[%]", "Tasa_de_funcionamiento_segun_los_tipos_de_detencion_seleccionados", new DoubleCellManager(true, SwingConstants.RIGHT, true)),
    INCIDENCE("Incidencia", "[%]", "Porcentaje_del_costo_de_oportunidad_del_nodo_respecto_a_la_planta", new DoubleCellManager(true, SwingConstants.RIGHT, true)),
    FAILCOST("Costo_de_Oportunidad", "[$]", "Perdida_de_ganancia_por_disminucion_de_la_operatividad_del_nodo", new DoubleCellManager(0, false));
    private final String name;
    private final String unitSymbol;
    private final String desc;
    /**
     * Each constant holds a single manager instance, shared by every caller of getManager.
     */
    private final DoubleCellManager manager;

    FailCostIndicator(String name, String unitSymbol, String desc, DoubleCellManager manager) {
        this.name = name;
        this.unitSymbol = unitSymbol;
        this.desc = desc;
        this.manager = manager;
    }

    public String getName() {
        return Keys.get(name);
    }

    public String getFullName() {
        return Keys.get(name) + " " + unitSymbol;
    }

    public String getSymbol() {
        return unitSymbol;
    }

    public String getDescription() {
        return Keys.get(desc);
    }

    public DoubleCellManager getManager() {
        return manager;
    }
}
