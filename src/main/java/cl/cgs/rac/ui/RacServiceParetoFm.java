/*
 * Builds one Pareto chart panel of failure modes for each subsystem in the top-N list. It asks the
 * "mes.failuremodes" plugin service to run "srv_plot_fm" once per subsystem. Each call gets the
 * full interval from the context's interval cutter, the context chain, the filter types and the
 * failure-mode limit. The returned hours panel is titled with the subsystem name and given a
 * divider position. Panels keep the input order, so panels[i] belongs to
 * listRiskBlocksTopN.get(i).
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

/**
 * Clase principal del servicio utilizado para calcular los graficos de pareto de fms con los sistemas TOP N critucos.
 */
public final class RacServiceParetoFm {
    /**
     * limitParetoFm is forwarded as "limitFmCount", and dialog becomes the service's
     * "parentDialog".
     */
    public static UIChartPanel[] getPanels(List<Subsystem> listRiskBlocksTopN, int limitParetoFm,
            RacContext context, Window dialog) {
        int n = listRiskBlocksTopN.size();

        // The array is sized before the service lookup, so when the plugin service is not found
        // the method returns n null entries rather than an empty array.
        UIChartPanel[] panels = new UIChartPanel[n];

        // Obteniendo fallas.
        IPluginService ps;
        ps = PluginServicesUtils.getPluginServiceNoEx("mes.failuremodes");
        if (ps != null) {
            for (int i = 0; i < n; i++) {
                Subsystem ss = listRiskBlocksTopN.get(i);
                // Creando seccion.
                IInterval fullInterval = context.getIntervalCutter().getFullInterval();

                // The service takes a list of subsystems, so wrapping a single one gives one chart
                // per subsystem instead of one combined chart.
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
                parameters.put("parentDialog", dialog);
                parameters.put("0_no_indexado_1_indexado", 0);

                Map<String, Object> result = ps.serve("srv_plot_fm", parameters);
                // The panel comes from the "out_uichartdialog_hours" entry, which matches the
                // Keys.Horas unit added to the title.
                panels[i] = (UIChartPanel) result.get("out_uichartdialog_hours");
                // Ponga titulo
                panels[i].setBorder(BorderFactory.createTitledBorder(Utilities.getString("Pareto_Modos_de_Falla") + ": " + ss.getName() + " (" + Keys.Horas + ")"));
                // Every panel gets the same divider location of 900.
                panels[i].setDividerLocation(900);
            }
        }
        return panels;

    }
}
