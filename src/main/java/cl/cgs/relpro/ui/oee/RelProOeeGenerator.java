/*
 * Asks the OEE report plugin service to calculate an effectiveness report for one subsystem of a
 * chain over an interval, and exposes the panel and chart that come back. The constructor checks
 * its inputs and makes the one service call, storing the returned map. The two getters then read
 * that map by key, and both return null when the plugin could not be found.
 */
package cl.cgs.relpro.ui.oee;

import cl.cgs.rmes.calculators.oee.refactor.EffectivenessReport;
import cl.cgs.rmes.common.Chain;
import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.historicCore.interfacesRf.IInterval;
import cl.cgs.rmes.plugins.IPluginService;
import cl.cgs.rmes.plugins.PluginLogger;
import cl.cgs.rmes.plugins.PluginServices;
import cl.cgs.rmes.plugins.service.PluginServicesUtils;

import java.awt.Window;
import java.util.HashMap;
import java.util.Map;

import javax.swing.JPanel;

import org.jfree.chart.ChartPanel;

@SuppressWarnings("rawtypes")
public class RelProOeeGenerator {

    private static final PluginLogger LOG = PluginServices.getLogger(RelProOeeGenerator.class);

    /**
     * Map returned by the plugin's "calculateRf" call; it stays null if the service lookup failed.
     */
    private Map<String, Object> result;

    /**
     * Chain, subsystem and interval must be non-null or a RuntimeException is thrown before any
     * service call; the parent window and the selected report are passed through unchecked.
     */
    public RelProOeeGenerator(Window parent, Chain chain, Subsystem ss, IInterval interval, EffectivenessReport selectedReport) {
        if (chain == null) {
            throw new RuntimeException("Chain null!");
        }

        if (ss == null) {
            throw new RuntimeException("Equipo seleccionado null!");
        }

        if (interval == null) {
            throw new RuntimeException("Interval null!");
        }


        callService(parent, chain, ss, interval, selectedReport);
    }

    /**
     * Returns null when the plugin was missing or when the map has no entry under this key.
     */
    public JPanel getPanelOee() {
        if (result == null) {
            return null;
        }
        return (JPanel) result.get("oeeReportPanelRf");
    }

    public ChartPanel getChart() {
        if (result == null) {
            return null;
        }

        return (ChartPanel) result.get("oeeReportPanelChart");
    }

    private void callService(Window parent, Chain chain, Subsystem ss, IInterval interval, EffectivenessReport selectedReport) {
        // The NoEx lookup signals a missing plugin by returning null rather than throwing, which
        // the branch below relies on.
        IPluginService ps = PluginServicesUtils.getPluginServiceNoEx("mes.oee.report");
        if (ps != null) {
            Map<String, Object> params = new HashMap<String, Object>();
            params.put("selectedSS", ss);
            params.put("chain", chain);
            params.put("interval", interval);
            params.put("window", parent);
            // The vertical layout flag is always sent as true.
            params.put("isVertical", true);
            params.put("selectedReport", selectedReport);

            result = ps.serve("calculateRf", params);
        } else {
            LOG.error("Plugin OEE no encontrado");
        }
    }

}
