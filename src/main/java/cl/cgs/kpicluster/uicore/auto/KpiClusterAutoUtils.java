/*
 * Picks the indicators and titles for the automatic KPI cluster views from the configured flavor.
 * Under Escondida, Avail is titled "Disponibilidad_Fisica" and the defaults put AvailMecanica
 * between Avail and Usage. Otherwise Avail is titled "Disponibilidad" and the defaults are Avail
 * and Usage.
 */
package cl.cgs.kpicluster.uicore.auto;

import cl.cgs.rmes.historicCore.indicator.Avail;
import cl.cgs.rmes.historicCore.indicator.AvailMecanica;
import cl.cgs.rmes.historicCore.indicator.IIndicator;
import cl.cgs.rmes.historicCore.indicator.Usage;
import cl.cgs.rmes.main.core.Flavor;
import cl.cgs.rmes.main.core.MainConfig;
import cl.cgs.rmes.utilities.Keys;

public final class KpiClusterAutoUtils {

    private KpiClusterAutoUtils () {
        
    }

    public static String getTitle(IIndicator kpi) {
        if (kpi.equals(Avail.getInstance())) {
            if (MainConfig.getInstance().getActualFlavor().equals(Flavor.Escondida)) {
                return Keys.get("Disponibilidad_Fisica");
            }
            return Keys.get("Disponibilidad");
        }
        return kpi.getFullName();
    }

    public static IIndicator[] getDefaultKpis() {
        if (MainConfig.getInstance().getActualFlavor().equals(Flavor.Escondida)) {
            return new IIndicator[] {
                        Avail.getInstance(), AvailMecanica.getInstance(), Usage.getInstance() };
        } else {
            return new IIndicator[] {
                        Avail.getInstance(), Usage.getInstance() };
        }
    }

    /**
     * Joins the titles with "/" and then drops the final slash, so two titles give "A/B". kpis
     * needs at least one element, since deleteCharAt(-1) on an empty builder throws
     * StringIndexOutOfBoundsException.
     */
    public static String createAvailPlotTitle(IIndicator[] kpis) {
        StringBuilder sb = new StringBuilder();
        for (IIndicator kpi : kpis) {
            sb.append(getTitle(kpi));
            sb.append("/");
        }
        // quita el ultimo
        sb.deleteCharAt(sb.length() - 1);
        return sb.toString();
    }

}
