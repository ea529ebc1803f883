package cl.cgs.relpro.ui.crit;

import cl.cgs.relpro.model.RelProContext;
import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.plugins.IPluginService;
import cl.cgs.rmes.plugins.PluginLogger;
import cl.cgs.rmes.plugins.PluginServices;
import cl.cgs.rmes.plugins.service.PluginServicesUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.swing.JPanel;

import org.jfree.chart.ChartPanel;

/**
 * Genera el grafico de consecuencias dada una lista de subsistemas.
 * 
 */
public class RelProConsequenceGenerator {

    /**
     * Logger.
     */
    private static final PluginLogger LOG =
            PluginServices.getLogger(RelProConsequenceGenerator.class);

    /**
     * Mapa con el resultado del servicio.
     */
    private Map<String, Object> result;

    /**
     * Constructor.
     * @param context
     * @param listSs
     * @param filterAlias
     */
    public RelProConsequenceGenerator(
            RelProContext context,
            List<Subsystem> listSs,
            boolean filterAlias) {

        // The service runs once, here; the getters only read its stored result, so a new chart
        // needs a new generator.
        this.callService(context, listSs, filterAlias);
    }

    /**
     * Obtiene un JPanel con el grafico de consecuencias.
     * @return
     */
    public JPanel getPanelConsecuence() {
        // result stays null when the plugin service was not found, so callers must handle a null
        // panel.
        if (result == null) {
            return null; 
        }
        return (JPanel) result.get("panel");
    }

    /**
     * Obtiene el ChartPanel.
     * @return
     */
    public ChartPanel getChartPanel() {
        if (result == null) {
            return null; 
        }
        // Same map as getPanelConsecuence; the key "chartpanel" must match what the service puts
        // there.
        return (ChartPanel) result.get("chartpanel");
    }

    
    /**
     * Se llama al servicio para generar el grafico de consecuencias.
     * @param context
     * @param listSs
     * @param filterAlias
     */
    private void callService(
            RelProContext context,
            List<Subsystem> listSs,
            boolean filterAlias) {

        // Busco el servicio
        IPluginService ps = PluginServicesUtils.getPluginServiceNoEx("mes.criticalanalysis");
        // A missing plugin is only logged, leaving result null instead of throwing.
        if (ps != null) {
            Map<String, Object> params = new HashMap<>();
            params.put("chain", context.getChain());
            params.put("ssList", listSs);
            params.put("ssSelected", context.getSsSelected());
            params.put("filterAlias", filterAlias);
            //Guardo el intervalo, que para este plugin se asume que el periodo de info fue 
            // definido por 2
            params.put("interval", context.getPeriods().get(2).getInterval());
            params.put("consecuenceTypes", context
                    .getOptionsConsecuence().getSelectedTypes());
            params.put("consecuenceOption", context.getOptionsConsecuence().getConsecuenceOption());
            // The map keys above are the parameter names the service reads under
            // "consecuence.plot".
            result = ps.serve("consecuence.plot", params);
        } else {
            LOG.error("Plugin OEE no encontrado");
        }

    }

}
