/*
 * Holds global, static on/off flags for the four base indicators and the three difference
 * indicators, all of which start as true. Because the flags are static, every table and renderer
 * in the program shares one setting. The renderers read them only when they build a cell
 * component, so a change shows only in cells drawn after it. getAmountOfSelectedIndicators counts
 * either the base flags or the difference flags, depending on the kind of table it is given.
 * Callers can use that count to size a cell for its stacked rows.
 */
package cl.cgs.opm.budget.table.listtable.common.config.indicator;

import cl.cgs.opm.budget.table.listtable.common.model.ListTableModel;
import cl.cgs.opm.budget.table.listtable.common.panel.BudgetListTablePanel;

public class BudgetIndicatorConfig {

    /**
     * Base indicators that are counted for BudgetListTablePanel tables.
     */
    private static boolean aprobadoSelected = true;
    private static boolean realSelected = true;
    private static boolean forecastSelected = true;
    private static boolean anteriorSelected = true;

    /**
     * Difference indicators that are read by the difference renderers and counted for every other
     * table.
     */
    private static boolean aprobadoRealSelected = true;
    private static boolean anteriorRealSelected = true;
    private static boolean aprobadoAnteriorSelected = true;

    public static boolean isAnteriorRealSelected() {
        return anteriorRealSelected;
    }

    public static boolean isAprobadoAnteriorSelected() {
        return aprobadoAnteriorSelected;
    }

    public static boolean isAprobadoRealSelected() {
        return aprobadoRealSelected;
    }

    public static void setAnteriorRealSelected(boolean anteriorRealSelected) {
        BudgetIndicatorConfig.anteriorRealSelected = anteriorRealSelected;
    }

    public static void setAprobadoAnteriorSelected(boolean aprobadoAnteriorSelected) {
        BudgetIndicatorConfig.aprobadoAnteriorSelected = aprobadoAnteriorSelected;
    }

    public static void setAprobadoRealSelected(boolean aprobadoRealSelected) {
        BudgetIndicatorConfig.aprobadoRealSelected = aprobadoRealSelected;
    }

    public static boolean isAnteriorSelected() {
        return anteriorSelected;
    }

    public static boolean isAprobadoSelected() {
        return aprobadoSelected;
    }

    public static boolean isForecastSelected() {
        return forecastSelected;
    }

    public static boolean isRealSelected() {
        return realSelected;
    }

    public static void setAnteriorSelected(boolean anteriorSelected) {
        BudgetIndicatorConfig.anteriorSelected = anteriorSelected;
    }

    public static void setAprobadoSelected(boolean aprobadoSelected) {
        BudgetIndicatorConfig.aprobadoSelected = aprobadoSelected;
    }

    public static void setForecastSelected(boolean forecastSelected) {
        BudgetIndicatorConfig.forecastSelected = forecastSelected;
    }

    public static void setRealSelected(boolean realSelected) {
        BudgetIndicatorConfig.realSelected = realSelected;
    }

    /**
     * Returns a value from 0 to 4, one for each base flag that is on.
     */
    private static int getAmountOfSelectedIndicatorsNormal() {
        int amount = 0;
        amount += (isAnteriorSelected() ? 1 : 0);
        amount += (isRealSelected() ? 1 : 0);
        amount += (isForecastSelected() ? 1 : 0);
        amount += (isAprobadoSelected() ? 1 : 0);
        return amount;
    }

    /**
     * Returns a value from 0 to 3, one for each difference flag that is on.
     */
    private static int getAmountOfSelectedIndicatorsDif() {
        int amount = 0;
        amount += (isAprobadoAnteriorSelected() ? 1 : 0);
        amount += (isAnteriorRealSelected() ? 1 : 0);
        amount += (isAprobadoRealSelected() ? 1 : 0);
        return amount;
    }

    public static int getAmountOfSelectedIndicators(ListTableModel table) {
        // The choice depends only on the runtime type of the table. With the default settings, a
        // BudgetListTablePanel gets 4 and any other table, including null, gets 3.
        return table instanceof BudgetListTablePanel ? getAmountOfSelectedIndicatorsNormal() : getAmountOfSelectedIndicatorsDif();
    }
}
