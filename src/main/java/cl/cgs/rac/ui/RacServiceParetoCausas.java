/*
 * Builds one hours-based causes Pareto chart for each subsystem in the list. It calls the
 * failure-modes plugin service once per subsystem, always over the context's full interval. If the
 * service is missing, it returns an array of the same length filled with nulls.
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
 * 
 * Genera un panel de Pareto de causas (en horas) para cada uno de los
 * subsistemas de la lista
 * 
 */
public final class RacServiceParetoCausas {

    public static UIChartPanel[] getPanels(final List<Subsystem> listRiskBlocksTopN, 
            final int limitParetoFm, final RacContext context, final Window window) {
        
        int n = listRiskBlocksTopN.size();
        // The array length equals the input size. Example: three subsystems give three slots and
        // three service calls.
        UIChartPanel[] panels =  new UIChartPanel[n];
        IPluginService ps = PluginServicesUtils.getPluginServiceNoEx("mes.failuremodes");
        if(ps != null){
        
            for (int i = 0; i < n; i++) {
                Subsystem ss = listRiskBlocksTopN.get(i);
                final IInterval fullInterval = context
                                .getIntervalCutter().getFullInterval();
    
                List<Subsystem> listCriticalEq = new ArrayList<Subsystem>();
                // A single-element list, so each chart covers only one subsystem.
                listCriticalEq.add(ss);
                
                Map<String, Object> parameters = new HashMap<String, Object>();
                parameters.put("in_from", fullInterval.getFromAsDate());
                parameters.put("in_to", fullInterval.getToAsDate());
                parameters.put("useNicknames", false);
                parameters.put("in_ss_list", listCriticalEq);
                parameters.put("in_chain", context.getChain());
                parameters.put("listFilters",Utilities.getMcTupleTypes() );
                // Caller's limit on the number of failure-mode entries per chart.
                parameters.put("limitFmCount", limitParetoFm);
                parameters.put("parentDialog", window);
                parameters.put("0_no_indexado_1_indexado",0 );
                
                
                Map<String, Object> result = ps.serve("srv_plot_causes", parameters);
                // Only the hours chart is taken from the service result.
                panels[i] = (UIChartPanel) result.get("out_uichartdialog_hours");
                // The border title joins the localized Pareto label, the subsystem name and the
                // hours unit.
                panels[i].setBorder(BorderFactory.createTitledBorder(
                		(Utilities.getString("Pareto_Causas") + ": " + ss.getName() + " (" + Keys.Horas + ")")));
                panels[i].setDividerLocation(900);
                
            }
        }
        return panels;
    }
}
