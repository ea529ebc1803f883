/*
 * Checks the maintenance-cost plug-in against a real project in temporary storage whose workspace
 * gets two equipments with manual costs. The first test loads the plug-in's module action through
 * its class loader and fires it with a hand-written PluginContext. It catches the panel published
 * under the PROB_COSTS property, checks the panel's cost table, then exports the panel to PDF and
 * reads the text back. The second test builds the suite panel directly from a context over a fresh
 * project's chain and checks that it contains a table.
 */
package cl.cgs.probcosts;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import cl.cgs.rmes.common.Chain;
import cl.cgs.rmes.common.Equipment;
import cl.cgs.rmes.common.EquipmentDataSourceType;
import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.common.Workspace;
import cl.cgs.rmes.exported.pdf.PdfExporter;
import cl.cgs.rmes.plugins.PluginCentral;
import cl.cgs.rmes.plugins.PluginContext;
import cl.cgs.rmes.plugins.PluginInterface;
import cl.cgs.rmes.plugins.PluginsProperties;
import cl.cgs.rmes.properties.Configuration;
import cl.cgs.rmes.storage.RmesProject;
import cl.cgs.rmes.storage.StorageManager;

import com.itextpdf.text.pdf.PdfReader;
import com.itextpdf.text.pdf.parser.PdfTextExtractor;

import java.awt.Component;
import java.awt.Container;
import java.awt.Frame;
import java.awt.Window;
import java.io.File;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import javax.swing.Action;
import javax.swing.JTable;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Probabilistic maintenance costs (mes.chainreportmaintenancecosts): the plug-in's suite action
 * publishes the cost panel of the open project; equipments with user costs 300 (E1) and 100 (E2)
 * under the plant give the plant 400, rows sorted from the highest cost.
 */
class CRMCReportTest {

    @TempDir
    File tmp;

    @Test
    void plantCostIsTheSumOfItsEquipments() throws Exception {
        PluginCentral.init(new PluginsProperties("target/plugins", false));
        PluginInterface plugin = PluginCentral.getInstance().getPlugin("mes.chainreportmaintenancecosts").getInstance();
        Configuration.setInstance(new Configuration());
        // Storage lives under the test's temporary directory; reload runs before createProject.
        StorageManager manager = new StorageManager(new File(tmp, "storage"));
        manager.reload();
        RmesProject project = manager.createProject("Planta");
        project.swap();
        Workspace ws = project.getWorkspace();
        Subsystem root = ws.getChain().getRootSubsystem();
        // Both equipments sit directly under the plant root, E1 with cost 300 and E2 with cost
        // 100.
        ws.addEquipment(root, equipment("E1", 300));
        ws.addEquipment(root, equipment("E2", 100));
        // Fixed answers for the action: Spanish language, no main frame, and this workspace, its
        // chain and its root as the selection; raiseModifiedFlag does nothing.
        PluginContext context = new PluginContext() {
            public String getActiveLanguage() { return "es"; }
            public Frame getMainForm() { return null; }
            public Workspace getSelectedWorkspace() { return ws; }
            public Chain getSelectedChain() { return ws.getChain(); }
            public Subsystem getSelectedMachine() { return root; }
            public void raiseModifiedFlag() { }
        };
        ClassLoader loader = plugin.getClass().getClassLoader();
        // The action class is reached through the plug-in loader and takes that loader as its
        // second argument.
        Action action = (Action) loader.loadClass("cl.cgs.probcosts.plugin.ChainReportMaintenanceCostsModuleAction")
                .getConstructor(PluginContext.class, ClassLoader.class).newInstance(context, loader);
        List<Object> published = new ArrayList<>();
        // The listener is registered before actionPerformed so the publication is not missed;
        // other property changes are ignored.
        action.addPropertyChangeListener(e -> {
            if ("PROB_COSTS".equals(e.getPropertyName())) {
                published.add(e.getNewValue());
            }
        });
        action.actionPerformed(null);

        assertEquals(1, published.size());
        // Takes the first JTable found in depth-first order inside the published panel.
        JTable table = find((Container) published.get(0));
        // a new project's plant holds one equipment of its own, without costs: last row
        assertEquals(4, table.getRowCount());
        assertEquals(root.getName(), table.getValueAt(0, 0));
        // The plant row sums its equipments: 300 + 100 + 0 = 400. Rows run from highest to lowest
        // cost: 400, 300, 100, 0.
        assertEquals(400.0, (Double) table.getValueAt(0, 1), 1e-9);
        assertEquals("E1", table.getValueAt(1, 0));
        assertEquals(300.0, (Double) table.getValueAt(1, 1), 1e-9);
        assertEquals(100.0, (Double) table.getValueAt(2, 1), 1e-9);
        assertEquals(0.0, (Double) table.getValueAt(3, 1), 1e-9);

        // the panel's Export, after its file chooser
        Container panel = (Container) published.get(0);
        // The exporter constructor is looked up by the runtime types of the panel and of its
        // private context field, since both classes belong to the plug-in loader.
        Field f = panel.getClass().getDeclaredField("context");
        f.setAccessible(true);
        File pdf = new File(tmp, "costs.pdf");
        ((PdfExporter) loader.loadClass("cl.cgs.probcosts.ui.CRMCPdfExporter").getConstructor(panel.getClass(),
                f.getType(), boolean.class, boolean.class, boolean.class)
                .newInstance(panel, f.get(panel), true, false, false)).export(pdf);
        PdfReader reader = new PdfReader(pdf.getAbsolutePath());
        StringBuilder text = new StringBuilder();
        for (int p = 1; p <= reader.getNumberOfPages(); p++) {
            // A newline after each page keeps text from adjacent pages apart.
            text.append(PdfTextExtractor.getTextFromPage(reader, p)).append('\n');
        }
        // Here costs print with a dot and one decimal; the zero-cost row is not part of the
        // checked fragment.
        assertTrue(text.toString().contains("Planta 400.0\nE1 300.0\nE2 100.0"), text.toString());
    }

    @Test
    void suitePanelShowsTheCostTable() throws Exception {
        PluginCentral.init(new PluginsProperties("target/plugins", false));
        ClassLoader loader = PluginCentral.getInstance().getPlugin("mes.chainreportmaintenancecosts").getInstance()
                .getClass().getClassLoader();
        Configuration.setInstance(new Configuration());
        StorageManager manager = new StorageManager(new File(tmp, "storage"));
        manager.reload();
        RmesProject project = manager.createProject("Planta");
        project.swap();
        Class<?> contextClass = loader.loadClass("cl.cgs.probcosts.ide.gui.CRMCContext");
        // The context wraps the new project's chain, with no equipments added.
        Object context = contextClass.getConstructor(Chain.class).newInstance(project.getWorkspace().getChain());
        Container panel = (Container) loader.loadClass("cl.cgs.probcosts.ide.gui.CRMCMainSuitePanel")
                .getConstructor(Window.class, contextClass).newInstance(null, context);
        assertNotNull(find(panel));
    }

    /**
     * A manual data source with MTBF 100 and MTTR 10, so the cost comes from the user-entered
     * value.
     */
    private static Equipment equipment(String name, double cost) {
        Equipment e = new Equipment(name, name);
        e.setDataSourceType(EquipmentDataSourceType.MANUAL);
        e.setUserMtbf(100);
        e.setUserMttr(10);
        e.setUserMaintencaneCost(cost);
        return e;
    }

    /**
     * Depth-first search that returns null when no table exists. JTable is tested first because it
     * is itself a Container and would otherwise be searched into.
     */
    private static JTable find(Container c) {
        for (Component child : c.getComponents()) {
            JTable t = child instanceof JTable ? (JTable) child
                    : child instanceof Container ? find((Container) child) : null;
            if (t != null) {
                return t;
            }
        }
        return null;
    }
}
