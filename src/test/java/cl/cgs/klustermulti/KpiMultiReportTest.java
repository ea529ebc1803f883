package cl.cgs.klustermulti;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import cl.cgs.rmes.common.Chain;
import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.common.Workspace;
import cl.cgs.rmes.plugins.PluginCentral;
import cl.cgs.rmes.plugins.PluginContext;
import cl.cgs.rmes.plugins.PluginException;
import cl.cgs.rmes.plugins.PluginInterface;
import cl.cgs.rmes.plugins.PluginsProperties;
import cl.cgs.rmes.plugins.service.PluginServicesUtils;
import cl.cgs.rmes.properties.Configuration;
import cl.cgs.rmes.storage.RmesProject;
import cl.cgs.rmes.storage.StorageManager;

import java.awt.Frame;
import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.swing.Action;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Multiple cluster (mes.klustermulti): its actions only ask the "mes.kpi.cluster" plug-in's service
 * for the panel; that plug-in is not part of this build, so with a workspace the suite action ends
 * in the PluginException path and publishes no "KLUSTERMULTI" panel.
 */
class KpiMultiReportTest {

    @TempDir
    File tmp;

    @Test
    void noClusterServiceNoPanel() throws Exception {
        PluginCentral.init(new PluginsProperties("target/plugins", false));
        PluginInterface plugin = PluginCentral.getInstance().getPlugin("mes.klustermulti").getInstance();
        assertEquals("KpiMultiPlugin", plugin.getClass().getSimpleName());
        assertThrows(PluginException.class, () -> PluginServicesUtils.getPluginService("mes.kpi.cluster"));

        Configuration.setInstance(new Configuration());
        StorageManager manager = new StorageManager(new File(tmp, "storage"));
        manager.reload();
        RmesProject project = manager.createProject("Planta");
        project.swap();
        Workspace ws = project.getWorkspace();
        PluginContext context = new PluginContext() {
            public String getActiveLanguage() { return "es"; }
            public Frame getMainForm() { return null; }
            public Workspace getSelectedWorkspace() { return ws; }
            public Chain getSelectedChain() { return ws.getChain(); }
            public Subsystem getSelectedMachine() { return ws.getChain().getRootSubsystem(); }
            public void raiseModifiedFlag() { }
        };
        // the suite action of the same jar (class loader of the plug-in)
        Action action = (Action) plugin.getClass().getClassLoader()
                .loadClass("cl.cgs.klustermulti.plugin.KpiMultiModuleAction")
                .getConstructor(PluginContext.class).newInstance(context);
        List<Object> published = new ArrayList<>();
        action.addPropertyChangeListener(e -> {
            if ("KLUSTERMULTI".equals(e.getPropertyName())) {
                published.add(e.getNewValue());
            }
        });
        action.actionPerformed(null);
        assertEquals(0, published.size());
    }
}
