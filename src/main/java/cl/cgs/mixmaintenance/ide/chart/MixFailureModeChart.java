/*
 * Asks the failure-mode plugin to build a stop-mode chart dialog for a list of subsystems over an
 * interval. getReport looks the plugin up through PluginCentral, packs the request into a
 * parameter map for its srv_plot_fm service, adjusts the returned hours panel and returns the
 * dialog. A PluginException is logged and turns into a null result.
 */
package cl.cgs.mixmaintenance.ide.chart;

import cl.cgs.rmes.common.Chain;
import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.historicCore.interfacesRf.IInterval;
import cl.cgs.rmes.plugins.IPluginService;
import cl.cgs.rmes.plugins.PluginCentral;
import cl.cgs.rmes.plugins.PluginException;
import cl.cgs.rmes.plugins.PluginInterface;
import cl.cgs.rmes.plugins.PluginLogger;
import cl.cgs.rmes.plugins.PluginServices;
import cl.cgs.rmes.resources.Utilities;
import cl.cgs.rmes.utilities.Keys;
import cl.cgs.rmes.utilities.chart.ui.UIChartDialog;
import cl.cgs.rmes.utilities.chart.ui.UIChartPanel;

import java.awt.Window;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MixFailureModeChart
{
    static private transient PluginLogger log = PluginServices.getLogger(MixFailureModeChart.class);

    /**
     * limit is forwarded to the plugin as limitFmCount and window as parentDialog.
     */
    public static UIChartDialog getReport(int limit, List<Subsystem> eqList, IInterval interval, Window window)
    {
        try
        {
            PluginCentral pc = PluginCentral.getInstance();

            PluginInterface pi = pc.getPlugin("mes.failuremodes").getInstance();
            IPluginService pluginService = pi.getPluginService();

            // The emptiness check runs after the plugin lookup, and its IllegalArgumentException
            // is not a PluginException, so it propagates to the caller.
            if(eqList == null || eqList.isEmpty())
                throw new IllegalArgumentException("Lista de equipos nula o vacia");

            // Only the first subsystem decides the chain passed to the plugin.
            Chain chain = Utilities.findChain(eqList.get(0));
            
            Map<String, Object> parameters = new HashMap<>();
            parameters.put("in_ss_list", eqList);
            parameters.put("in_title", Keys.get("Modo_de_detencion"));
            parameters.put("in_from", interval.getFromAsDate());
            parameters.put("in_to", interval.getToAsDate());
            parameters.put("in_chain", chain);
            parameters.put("listFilters", Utilities.getMcMpTupleTypes());
            parameters.put("limitFmCount", limit);
            parameters.put("useNicknames", false);
            parameters.put("parentDialog", window);
            parameters.put("0_no_indexado_1_indexado", 1);
            
            Map<String, Object> result = pluginService.serve("srv_plot_fm", parameters);
            
            // Both outputs are cast directly: a missing hours panel makes setDividerLocation throw
            // NullPointerException, and an output of another type throws ClassCastException.
            UIChartPanel uiChart = (UIChartPanel) result.get("out_uichartdialog_hours");
            UIChartDialog uiChartDialog = (UIChartDialog) result.get("out_uichartdialog");
            uiChart.setDividerLocation(800);
            return uiChartDialog;
        }
        catch(PluginException ex)
        {
        	log.error(ex);
        }
        // Null tells the caller the plugin call failed.
        return null;
    }

}
