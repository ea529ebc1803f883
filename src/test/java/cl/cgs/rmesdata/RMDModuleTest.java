package cl.cgs.rmesdata;

import static org.junit.jupiter.api.Assertions.assertEquals;

import cl.cgs.lib.suitermes.core.SuiteContext;
import cl.cgs.lib.suitermes.util.modules.ModuleMainController;
import cl.cgs.rmes.common.Equipment;
import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.common.Workspace;
import cl.cgs.rmes.ide.main.MainFrame;
import cl.cgs.rmes.main.MainSystem;
import cl.cgs.rmes.plugins.PluginCentral;
import cl.cgs.rmes.plugins.PluginContextImpl;
import cl.cgs.rmes.plugins.PluginsProperties;
import cl.cgs.rmes.properties.Configuration;
import cl.cgs.rmes.storage.RmesProject;
import cl.cgs.rmes.storage.StorageManager;
import cl.cgs.rmesdata.datasource.csv.CSVSource;
import cl.cgs.rmesdata.gui.RMDMainPanel;
import cl.cgs.rmesdata.plugin.RMDData;
import cl.cgs.rmesdata.transform.core.RMDSubsystem;
import cl.cgs.rmesdata.transform.persistence.RMDDataManager;
import cl.cgs.rmesdata.transform.preferences.base.RMDConfiguration;

import java.awt.Component;
import java.awt.Container;
import java.awt.EventQueue;
import java.awt.Window;
import java.io.File;
import java.nio.file.Files;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.JTable;
import javax.swing.JTree;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * RMESdata from the suite (module cl.cgs.rmesdata) and from RMES (plug-in mes.rmesdata), on a plant
 * with CH01 and CV01 whose stored RMESdata settings read the stops of a CSV file, codes CH-1 and
 * CV-1, grouping stops 10 min apart. Of the file's 6 stops, 1 is older than the 30 days imported
 * and 1 has an unmapped code; CH01's stops 10:00-11:00 and 11:05-11:30 join, so the plant lists 3
 * stops: CH01 10:00-11:30 and 14:00-15:00, CV01 12:00-12:30.
 */
class RMDModuleTest {

    @TempDir
    File tmp;

    private Workspace plant() throws Exception {
        Configuration.setInstance(new Configuration());
        PluginCentral.init(new PluginsProperties("target/plugins", false));
        StorageManager manager = new StorageManager(new File(tmp, "storage"));
        manager.reload();
        RmesProject project = manager.createProject("Planta");
        project.swap();
        Workspace ws = project.getWorkspace();
        Subsystem root = ws.getChain().getRootSubsystem();
        ws.addEquipment(root, new Equipment("CH01", "CH01"));
        ws.addEquipment(root, new Equipment("CV01", "CV01"));
        File csv = new File(tmp, "stops.csv");
        Files.writeString(csv.toPath(), ("equipo;inicio;termino;tipo\nCH-1;@ 10:00:00;@ 11:00:00;MCM\n"
                + "CH-1;@ 11:05:00;@ 11:30:00;MCM\nCV-1;@ 12:00:00;@ 12:30:00;MP\nCH-1;@ 14:00:00;@ 15:00:00;MCM\n"
                + "XX-9;@ 13:00:00;@ 13:30:00;MCM\nCV-1;# 12:00:00;# 13:00:00;MP\n")
                .replace("@", LocalDate.now().minusDays(2).toString()).replace("#", LocalDate.now().minusDays(40).toString()));
        CSVSource source = new CSVSource();
        source.setHost(csv.getAbsolutePath());
        RMDData data = RMDData.loadDefault();
        data.getData().getMapDataSource().put("CSV", source);
        data.getData().setDbmsWarehouse("CSV");
        RMDConfiguration stops = data.getData().getConfigurations().get(RMDConfiguration.STOP_CONFIG);
        for (String nick : new String[] { "CH01", "CV01" }) {
            RMDSubsystem rss = new RMDSubsystem(nick);
            rss.getMapCode().setValueAt(nick.substring(0, 2) + "-1", 7); // column 7: CSV code
            stops.getSubsystems().add(rss);
        }
        stops.getFilters().put("IntervalStopGroup", 10.0);
        stops.getFilters().put("IntervalStopGroupUNIT", 1.0); // minutes
        root.putPluginData("mes.rmesdata", data);
        return ws;
    }

    /** The stops the screen lists for the plant after Import (its File menu's first item). */
    private static void checkScreen(RMDMainPanel panel) throws Exception {
        List<String> rows = new ArrayList<>();
        EventQueue.invokeAndWait(() -> {
            panel.getMenubar().getMenu(0).getItem(0).doClick();
            findAll(panel, JTree.class).get(0).setSelectionRow(0);
            JTable t = findAll(panel, JTable.class).get(0);
            for (int r = 0; r < t.getRowCount(); r++) {
                rows.add(String.format("%s %tR-%tR", t.getValueAt(r, 0), t.getValueAt(r, 1), t.getValueAt(r, 2)));
            }
        });
        assertEquals(Arrays.asList("CH01 10:00-11:30", "CH01 14:00-15:00", "CV01 12:00-12:30"), rows);
    }

    @Test
    void moduleListsThePlantStopsFromItsSource() throws Exception {
        SuiteContext ctx = new SuiteContext();
        ctx.setActiveWorkspace(plant());
        ModuleMainController mc = new ModuleMainController(ctx);
        mc.loadModules("target/modules");
        AbstractAction action = mc.getAction("cl.cgs.rmesdata");
        Object[] shown = new Object[1];
        action.addPropertyChangeListener(evt -> shown[0] = evt.getNewValue());
        action.actionPerformed(null);
        EventQueue.invokeAndWait(() -> { });
        checkScreen(findAll((Component) shown[0], RMDMainPanel.class).get(0));
    }

    @Test
    void pluginMenuActionListsThePlantStopsFromItsSource() throws Exception {
        Workspace ws = plant();
        MainFrame[] frame = new MainFrame[1];
        // what MainCore.runIde builds in only-rmesdata mode once the project is picked
        EventQueue.invokeAndWait(() -> {
            MainSystem context = new MainSystem();
            frame[0] = new MainFrame(context);
            context.setMainForm(frame[0]);
            context.getWorkspaceFormManager().setActiveWorkspace(ws);
        });
        Action action = PluginCentral.getInstance().getPlugin("mes.rmesdata").getInstance()
                .getMenuAction(new PluginContextImpl(frame[0]));
        EventQueue.invokeAndWait(() -> action.actionPerformed(null));
        checkScreen(RMDDataManager.getInstance().getPluginMainForm().getMainPanel());
    }

    @AfterEach
    void disposeWindows() throws Exception {
        EventQueue.invokeAndWait(() -> Arrays.stream(Window.getWindows()).forEach(Window::dispose));
    }

    private static <T> List<T> findAll(Component c, Class<T> type) {
        List<T> found = new ArrayList<>(type.isInstance(c) ? List.of(type.cast(c)) : List.of());
        for (Component child : c instanceof Container ? ((Container) c).getComponents() : new Component[0]) {
            found.addAll(findAll(child, type));
        }
        return found;
    }
}
