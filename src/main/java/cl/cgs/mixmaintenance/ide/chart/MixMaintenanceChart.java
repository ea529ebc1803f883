/*
 * Builds a maintenance-mix chart panel for one subsystem. getPanel runs MixMaintCalculator over
 * the input data's propagator, chain and interval. It then hands the result and a one-element
 * subsystem list to the mes.mix plugin's plot service and returns the panel that service produces.
 * If the plugin is missing or reports an error message, the error is logged and an empty JPanel is
 * returned instead.
 */
package cl.cgs.mixmaintenance.ide.chart;

import cl.cgs.rmes.calculators.mixmaint.MixMaintCalculator;
import cl.cgs.rmes.calculators.mixmaint.ui.MixInputData;
import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.historicCore.ex.VisitException;
import cl.cgs.rmes.historicCore.interfacesRf.IInterval;
import cl.cgs.rmes.plugins.IPluginService;
import cl.cgs.rmes.plugins.PluginLogger;
import cl.cgs.rmes.plugins.PluginServices;
import cl.cgs.rmes.plugins.calculator.PluginCalculatorSimpleData;
import cl.cgs.rmes.plugins.service.PluginServicesUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.swing.JPanel;

public class MixMaintenanceChart
{

    private static PluginLogger log = PluginServices.getLogger(MixMaintenanceChart.class);

    public static JPanel getPanel(Subsystem ss, MixInputData Mid) throws VisitException
    {

        JPanel panel = new JPanel();

        List<Subsystem> eqRiskList = new ArrayList<Subsystem>();
        eqRiskList.add(ss);
        
        /* Invocar plugin */
        IPluginService ps = PluginServicesUtils.getPluginServiceNoEx("mes.mix");
        
        if(ps != null)
        {
            IInterval interval = Mid.getInterval();
            // The calculation runs only once the plugin is found, and a VisitException from it
            // propagates out of getPanel.
            PluginCalculatorSimpleData pluginData = MixMaintCalculator.calculate(Mid.getPropagator(), Mid.getChain(), interval, null);
            String pserv = "plot";
            Map<String, Object> pars = new HashMap<>();
            
            pars.put("in_plugindata", pluginData);
            pars.put("in_sslist", eqRiskList);
            Map<String, Object> output = ps.serve(pserv, pars);
            Object oError = output.get("out_errormsg");
            // Success is judged only by out_errormsg being absent; out_meschart is then cast to
            // JPanel.
            if(oError == null)
            {
                panel = (JPanel) output.get("out_meschart");
            }
            else
                log.error("No se puede crear el gr\u00e1fico: " + (String) oError);
        }
        else
            log.error("Plugin Mix de Mantencion no encontrado");
        // Falls back to the empty panel created at the start when the plugin is absent or reports
        // an error.
        return panel;
    }
    
}
