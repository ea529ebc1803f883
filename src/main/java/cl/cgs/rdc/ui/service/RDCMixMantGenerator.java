/*
 * Asks the maintenance-mix plugin's "plot" service to build a chart for a list of subsystems. It
 * copies the returned panel, table check box and hour and pert flags into a data holder. When the
 * plugin is absent, reports an error message or throws, the failure is logged and the holder still
 * comes back, with whatever fields had been set before the failure.
 */
package cl.cgs.rdc.ui.service;

import cl.cgs.rdc.gui.RDCContext;
import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.plugins.IPluginService;
import cl.cgs.rmes.plugins.PluginLogger;
import cl.cgs.rmes.plugins.PluginServices;
import cl.cgs.rmes.plugins.calculator.PluginCalculatorSimpleData;
import cl.cgs.rmes.plugins.service.PluginServicesUtils;

import java.awt.Window;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.swing.JCheckBox;
import javax.swing.JPanel;

public class RDCMixMantGenerator {

    private static PluginLogger log = PluginServices.getLogger(RDCMixMantGenerator.class);

    public static RDCMixMantGeneratorData getData(Window window, List<Subsystem> eqRiskList, RDCContext context) {
        RDCMixMantGeneratorData data = new RDCMixMantGeneratorData();
        // A null service means the plugin could not be obtained, and the else branch below handles
        // that case.
        IPluginService ps = PluginServicesUtils.getPluginServiceNoEx("mes.mix");
        if (ps != null) {
            try {
                PluginCalculatorSimpleData pluginData = context.getRid().getPluginDataMixMaint();
                String pserv = "plot";
                Map<String, Object> pars = new HashMap<String, Object>();
                pars.put("in_plugindata", pluginData);
                pars.put("in_sslist", eqRiskList);
                pars.put("in_interval", context.getIntervalCutter().getFullInterval());
                pars.put("in_parent", window);
                pars.put("in_selectedIndicators", context.getSelectedIndicatorsMixMaint());
                Map<String, Object> output = ps.serve(pserv, pars);
                // The plugin reports a failure through the out_errormsg entry, not by throwing.
                // Outputs are read only when that entry is absent.
                Object oError = output.get("out_errormsg");
                if (oError == null) {
                    JPanel panel = (JPanel) output.get("out_meschart");
                    data.setPanel(panel);
                    data.setCheckTable((JCheckBox) output.get("out_checktable"));
                    // Both flags are unboxed into boolean setters. A missing entry throws
                    // NullPointerException, which the catch below logs, leaving the later fields
                    // unset.
                    data.setIsHourDisplayed((Boolean) output.get("out_hour_selected"));
                    data.setIsPertDisplayed((Boolean) output.get("out_pert_selected"));
                } else {
                    log.error("No se puede crear el gráfico: " + (String) oError);
                }
            } catch (Exception ex) {
                // Any exception, including a failed cast of an unexpected output type, is logged
                // and swallowed here.
                log.error("Error", ex);
            }
        } else {
            log.error("Plugin Mix de Mantencion no encontrado");
        }
        return data;
    }
}
