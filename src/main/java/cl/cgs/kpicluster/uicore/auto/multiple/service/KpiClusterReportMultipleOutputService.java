/*
 * Builds the multiple KPI report panel for a workspace and returns it inside a status map.
 * serve(params, isSuite) takes the window and workspace from the map, stores the suite flag and
 * delegates to serve(window, ws). That method builds a context tree of subsystem lists with their
 * subsystems as children and wraps it in the output panel. The failures handled here come back as
 * a map with status "exception" and a message rather than as thrown errors.
 */
package cl.cgs.kpicluster.uicore.auto.multiple.service;

import cl.cgs.rmes.calculators.kpicluster.KpiClusterContext;
import cl.cgs.rmes.calculators.kpicluster.KpiClusterLosNode;
import cl.cgs.rmes.calculators.kpicluster.KpiClusterUnitNode;
import cl.cgs.rmes.common.Chain;
import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.common.Workspace;
import cl.cgs.rmes.ide.listReportSelector.models.ListOfSubsystems;
import cl.cgs.rmes.plugins.PluginInitializer;
import cl.cgs.rmes.plugins.service.PluginServicesUtils;
import cl.cgs.rmes.resources.ModalSuite;
import cl.cgs.rmes.storage.RmesProject;
import cl.cgs.rmes.storage.StorageManagerUtils;
import cl.cgs.rmes.utilities.Keys;

import java.awt.Window;
import java.util.List;
import java.util.Map;

public class KpiClusterReportMultipleOutputService {

    /**
     * Set only by serve(params, isSuite) and kept afterwards, so a later direct call to
     * serve(window, ws) reuses the last flag, which is false if it was never set.
     */
    boolean isSuite;

    public Map<String, Object> serve(Map<String, Object> params, boolean isSuite) {
        // Values are cast without checks, so a wrong type throws ClassCastException; a missing ws
        // becomes null and is answered with the exception map.
        Window window = (Window) params.get("window");
        Workspace ws = (Workspace) params.get("ws");
        this.isSuite = isSuite;
        return serve(window, ws);
    }

    public Map<String, Object> serve(Window window, Workspace ws) {
        if (ws == null) {
            return PluginServicesUtils.createMap(new Object[]{"status", "exception", "message", Keys.Sin_espacio_de_trabajo});
        }

        Chain chain = ws.getChain();
        //crear contexto con LOS & UNITS 
        KpiClusterContext context = createContext(chain);
        if (context == null) {
            return PluginServicesUtils.createMap(new Object[]{"status", "exception", "message", "Planta sin lista de subsistemas"});
        }

        KpiClusterReportMultipleOutputServicePanel panel = new KpiClusterReportMultipleOutputServicePanel(window, context);
        // Suite mode is applied to the panel after it has been constructed.
        if (isSuite) {
            panel.setSuite();
        }
        return PluginServicesUtils.createMap(new Object[]{"status", "normal", "message", "Servicio finalizado sin errores", "panelmulti", panel});
    }

    private KpiClusterContext createContext(Chain chain) {
        KpiClusterContext context = new KpiClusterContext(chain);

        // Each subsystem list becomes a child of the root, and each of its subsystems a child of
        // that list node; for example, two lists with 3 and 4 subsystems give 2 list nodes and 7
        // unit nodes.
        List<ListOfSubsystems> losList = chain.getListOfSubsystems();
        if (losList != null && !losList.isEmpty()) {
            //agregar nodos hijos

            for (ListOfSubsystems los : losList) {
                KpiClusterLosNode losNode = new KpiClusterLosNode(los);
                for (Subsystem ss : los.getData()) {
                    losNode.addNode(new KpiClusterUnitNode(ss));
                }
                context.getRoot().addNode(losNode);
            }
            return context;

        } else {
            // A null or empty list yields no context, which serve reports as an exception map.
            return null;
        }

    }

    /**
     * Manual run: opens a stored project by name, serves it without a window, then shows the
     * message as a warning on failure or prints it on success.
     */
    public static void main(String[] args) {
        try {
            PluginInitializer.initPlugins();
            RmesProject project = StorageManagerUtils.openProject("flota_camiones");
            Workspace ws = project.getWorkspace();
            KpiClusterReportMultipleOutputService service = new KpiClusterReportMultipleOutputService();
            Map<String, Object> response = service.serve(null, ws);
            if (((String) response.get("status")).equals("exception")) {
                ModalSuite.showWarn(null, (String) response.get("message"));
            } else {

                System.out.println((String) response.get("message"));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
