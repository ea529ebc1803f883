/*
 * Follows the same per-subsystem flow as the failure-mode Pareto builder, but requests
 * "srv_plot_symptoms" from the "mes.failuremodes" plugin service. The result is one symptom Pareto
 * panel per subsystem in the top-N list. Each call covers the full context interval, and each
 * panel is titled with "Pareto_Sintomas", the subsystem name and the hours unit. Panel i matches
 * subsystem i of the input list.
 */
package cl.cgs.rac.ui;

import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.historicCore.interfacesRf.IInterval;
import cl.cgs.rmes.plugins.IPluginService;
import cl.cgs.rmes.plugins.service.PluginServicesUtils;
import cl.cgs.rmes.resources.Utilities;
import cl.cgs.rmes.utilities.Keys;
import cl.cgs.rmes.utilities.chart.ui.UIChartPanel;

import java.awt.Window;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.swing.BorderFactory;

public final class RacServiceParetoSintomas {

    /**
     * Holds no state; getPanels is static and needs no instance.
     */
    public RacServiceParetoSintomas() {

    }

    /**
     * limitParetoFm is passed as "limitFmCount" here too, and window becomes "parentDialog".
     */
    public static UIChartPanel[] getPanels(List<Subsystem> listRiskBlocksTopN, int limitParetoFm,
            RacContext context, Window window) {
        int n = listRiskBlocksTopN.size();

        // If the plugin service is absent, the loop is skipped and every slot stays null.
        UIChartPanel[] panels = new UIChartPanel[n];


        // Obteniendo fallas.
        IPluginService ps;
        ps = PluginServicesUtils.getPluginServiceNoEx("mes.failuremodes");
        if (ps != null) {
            for (int i = 0; i < n; i++) {
                Subsystem ss = listRiskBlocksTopN.get(i);
                // Creando seccion.
                IInterval fullInterval = context.getIntervalCutter().getFullInterval();

                List<Subsystem> listCriticalEq = new ArrayList<>();
                listCriticalEq.add(ss);

                Map<String, Object> parameters = new HashMap<>();
                parameters.put("in_from", fullInterval.getFromAsDate());
                parameters.put("in_to", fullInterval.getToAsDate());
                parameters.put("useNicknames", false);
                parameters.put("in_ss_list", listCriticalEq);
                parameters.put("in_chain", context.getChain());
                parameters.put("listFilters", Utilities.getMcTupleTypes());
                parameters.put("limitFmCount", limitParetoFm);
                parameters.put("parentDialog", window);
                parameters.put("0_no_indexado_1_indexado", 0);

                // Only the service name differs from the failure-mode request; the parameter map
                // has the same keys and values.
                Map<String, Object> result = ps.serve("srv_plot_symptoms", parameters);
                panels[i] = (UIChartPanel) result.get("out_uichartdialog_hours");
                // Ponga titulo
                panels[i].setBorder(BorderFactory.createTitledBorder(Utilities.getString("Pareto_Sintomas") + ": " + ss.getName() + " (" + Keys.Horas + ")"));
                panels[i].setDividerLocation(900);
            }
        }
        return panels;
    }
}
