/*
 * Turns a workspace into a ready-to-show single-cluster report wizard. It builds a
 * KpiClusterContext tree from the chain's subsystem lists and wraps it in the wizard panel.
 * Failures come back as status/message maps instead of thrown exceptions, and a successful call
 * returns the panel under "panelsingle". The map-based serve stores the suite flag in a field and
 * then delegates to the two-argument serve. A direct two-argument call therefore uses whatever
 * flag is left in the field, which is false on a fresh instance.
 */
package cl.cgs.kpicluster.uicore.auto.single.service;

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

public class KpiClusterReportSingleOutputService {

    /**
     * Read by the two-argument serve to decide whether the panel gets suite styling.
     */
    boolean isSuite;

    public Map<String, Object> serve(Map<String, Object> params, boolean isSuite) {
        // A missing key yields null. A null workspace is reported below, but a value of the wrong
        // type throws ClassCastException here.
        Window window = (Window) params.get("window");
        Workspace ws = (Workspace) params.get("ws");
        this.isSuite = isSuite;
        return serve(window, ws);
    }

    public Map<String, Object> serve(Window window, Workspace ws) {
        if (ws == null) {
            return PluginServicesUtils.createMap("status", "exception", "message", Keys.Sin_espacio_de_trabajo);
        }
        Chain chain = ws.getChain();
        KpiClusterContext context = createContext(chain);
        // A null context means the chain had no subsystem lists; see createContext.
        if (context == null) {
            return PluginServicesUtils.createMap("status", "exception", "message", "Planta sin lista de subsistemas");
        }

        KpiClusterReportSingleOutputServicePanel panel
                = new KpiClusterReportSingleOutputServicePanel(window, context);
        if (isSuite) {
            panel.setSuite();
        }
        return PluginServicesUtils.createMap("status", "normal",
                "message", "Servicio finalizado sin errores", "panelsingle", panel);
    }

    /**
     * Builds the tree root → one list node per subsystem list → one unit node per subsystem. For
     * example, two lists holding 3 and 2 subsystems give a root with 2 children, which hold 3 and
     * 2 unit nodes. A null or empty list returns null.
     */
    private KpiClusterContext createContext(Chain chain) {
        KpiClusterContext context = new KpiClusterContext(chain);

        List<ListOfSubsystems> losList = chain.getListOfSubsystems();
        if (losList == null || losList.isEmpty()) {
            return null;
        }
        for (ListOfSubsystems los : losList) {
            KpiClusterLosNode losNode = new KpiClusterLosNode(los);
            for (Subsystem ss : los.getData()) {
                losNode.addNode(new KpiClusterUnitNode(ss));
            }
            context.getRoot().addNode(losNode);
        }
        return context;
    }

    /**
     * Manual run: it loads plugins, opens a stored project and serves it with no window. It shows
     * a warning on an exception status and otherwise prints the message.
     */
    public static void main(String[] args) {
        try {
            PluginInitializer.initPlugins();
            RmesProject project = StorageManagerUtils.openProject("flota_camiones");
            Workspace ws = project.getWorkspace();
            KpiClusterReportSingleOutputService service = new KpiClusterReportSingleOutputService();
            Map<String, Object> response = service.serve(null, ws);
            if (response.get("status").equals("exception")) {
                ModalSuite.showWarn(null, (String) response.get("message"));
            } else {
                System.out.println((String) response.get("message"));
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}
