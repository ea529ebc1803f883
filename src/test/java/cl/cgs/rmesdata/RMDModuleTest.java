/*
 * Drives RMESdata through three entry points: the suite module, the RMES plug-in menu action, and
 * the main window's toolbar. Each checks the stop rows the window's table shows after Import.
 * plant() builds the fixture every test starts from: a new storage project under the temp folder,
 * a CSV stop file, and RMESdata settings stored on the root subsystem. checkScreen triggers Import
 * on the event thread, reads the first table as "nick HH:mm-HH:mm" strings and compares them with
 * the expected list. findAll and button reach widgets by walking the Swing component tree, and
 * disposeWindows closes every window after each test, so window-list lookups only see the current
 * test's windows.
 */
package cl.cgs.rmesdata;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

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
import cl.cgs.rmes.utilities.Keys;
import cl.cgs.rmesdata.datasource.csv.CSVSource;
import cl.cgs.rmesdata.extract.stops.CheckConnectionsTask;
import cl.cgs.rmesdata.gui.RMDMainPanel;
import cl.cgs.rmesdata.gui.dialog.RMDSourcesDialog;
import cl.cgs.rmesdata.plugin.RMDData;
import cl.cgs.rmesdata.transform.core.RMDSubsystem;
import cl.cgs.rmesdata.transform.core.manager.RMDPropertiesManager;
import cl.cgs.rmesdata.transform.persistence.RMDDataManager;
import cl.cgs.rmesdata.transform.preferences.base.RMDConfiguration;

import java.awt.Component;
import java.awt.Container;
import java.awt.EventQueue;
import java.awt.Window;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.Statement;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JTable;
import javax.swing.JToolBar;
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

    /**
     * JUnit gives each test its own empty folder, so the storage and stops.csv of one test never
     * leak into another.
     */
    @TempDir
    File tmp;

    private Workspace plant() throws Exception {
        // A new Configuration instance replaces any left by an earlier test before the plug-ins
        // and storage are set up.
        Configuration.setInstance(new Configuration());
        // Plug-ins are loaded from the build output folder, so the packaged plug-ins must exist
        // before this test runs.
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
        // "@" becomes the date two days ago and "#" the date forty days ago, so the rows stay at
        // the same distance from today whenever the test runs.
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
            // substring(0, 2) + "-1" turns CH01 into CH-1 and CV01 into CV-1, the codes the CSV
            // rows use.
            rss.getMapCode().setValueAt(nick.substring(0, 2) + "-1", 7); // column 7: CSV code
            stops.getSubsystems().add(rss);
        }
        stops.getFilters().put("IntervalStopGroup", 10.0);
        stops.getFilters().put("IntervalStopGroupUNIT", 1.0); // minutes
        // Settings are stored on the root subsystem under "mes.rmesdata", the key the plug-in
        // lookup and the read-back in the toolbar test also use.
        root.putPluginData("mes.rmesdata", data);
        return ws;
    }

    /** The stops the screen lists for the plant after Import (its File menu's first item). */
    private static void checkScreen(RMDMainPanel panel, String... expected) throws Exception {
        List<String> rows = new ArrayList<>();
        // invokeAndWait runs the click and the table read on the event thread and blocks until
        // both are done. The assertion therefore sees what the table held right after the Import
        // click returned.
        EventQueue.invokeAndWait(() -> {
            panel.getMenubar().getMenu(0).getItem(0).doClick();
            // Selects the first row of the first tree found; the expected lists hold the stops of
            // every equipment, so this row is taken as the plant.
            findAll(panel, JTree.class).get(0).setSelectionRow(0);
            JTable t = findAll(panel, JTable.class).get(0);
            for (int r = 0; r < t.getRowCount(); r++) {
                // %tR prints only HH:mm of the start and end values, so "CH01 10:00-11:30" does
                // not depend on today's date.
                rows.add(String.format("%s %tR-%tR", t.getValueAt(r, 0), t.getValueAt(r, 1), t.getValueAt(r, 2)));
            }
        });
        // With no expected rows given, the three stops the CSV yields are the expected result.
        assertEquals(Arrays.asList(expected.length > 0 ? expected
                : new String[] { "CH01 10:00-11:30", "CH01 14:00-15:00", "CV01 12:00-12:30" }), rows);
    }

    @Test
    void moduleListsThePlantStopsFromItsSource() throws Exception {
        SuiteContext ctx = new SuiteContext();
        ctx.setActiveWorkspace(plant());
        ModuleMainController mc = new ModuleMainController(ctx);
        // Modules come from the build output folder, as plug-ins do in plant().
        mc.loadModules("target/modules");
        AbstractAction action = mc.getAction("cl.cgs.rmesdata");
        Object[] shown = new Object[1];
        // The module's window is only reachable through this property change: its new value is
        // kept as the shown component.
        action.addPropertyChangeListener(evt -> shown[0] = evt.getNewValue());
        action.actionPerformed(null);
        // An empty task queued and waited on lets every event-thread task already queued by the
        // action run before the window is searched.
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
            // The one-element array lets the lambda hand out the frame it creates on the event
            // thread.
            frame[0] = new MainFrame(context);
            context.setMainForm(frame[0]);
            context.getWorkspaceFormManager().setActiveWorkspace(ws);
        });
        // The plug-in is fetched by the same "mes.rmesdata" key, and its menu action is bound to a
        // context wrapping the frame built above.
        Action action = PluginCentral.getInstance().getPlugin("mes.rmesdata").getInstance()
                .getMenuAction(new PluginContextImpl(frame[0]));
        EventQueue.invokeAndWait(() -> action.actionPerformed(null));
        checkScreen(RMDDataManager.getInstance().getPluginMainForm().getMainPanel());
    }

    /**
     * Main window as runIde builds it: the RMESdata tab's toolbar button opens the window, whose sources
     * button opens RMDSourcesDialog; there the user sets the MariaDB warehouse (rmes_test, rmes/rmes; its
     * stop table named by conf/rmesdata/stop_13.properties), checks it and accepts; Import then lists the
     * warehouse's stops (CH01 08:00-09:00, CV01 16:00-16:45 two days ago) instead of the CSV's, and those of
     * MO01 (12:00-14:00), equipment the settings did not list, which the settings saved in the plant now hold.
     */
    @Test
    void toolbarButtonSetsTheWarehouseChecksItAndImportsItsStops() throws Exception {
        Workspace ws = plant();
        // MO01 joins the plant but not the stored RMESdata settings, which list only CH01 and
        // CV01.
        ws.addEquipment(ws.getChain().getRootSubsystem(), new Equipment("MO01", "MO01"));
        File conf = new File("conf/rmesdata/stop_13.properties");
        // Recorded before mkdirs so the finally block removes the whole conf folder only when this
        // test created it.
        boolean confExisted = new File("conf").exists();
        conf.getParentFile().mkdirs();
        // Copies the bundled stop_13.properties with its schema and table names pointed at the
        // test database and table. reload() then makes the manager read the copy.
        Files.writeString(conf.toPath(), new String(RMDPropertiesManager.class.getResourceAsStream("stop_13.properties")
                .readAllBytes(), StandardCharsets.UTF_8).replace("SCHEMA_NAME=rmesdata", "SCHEMA_NAME=rmes_test")
                .replace("TABLE_NAME=detenciones", "TABLE_NAME=detenciones_rmd"));
        RMDPropertiesManager.reload();
        String day = LocalDate.now().minusDays(2).toString();
        // Needs a database reachable on localhost:3306. try-with-resources closes the statement
        // and connection even when an assertion fails.
        try (Connection db = DriverManager.getConnection("jdbc:mysql://localhost:3306/rmes_test", "rmes", "rmes");
                Statement st = db.createStatement()) {
            // Dropping first clears a table left behind by a run that failed before the drop at
            // the end.
            st.execute("DROP TABLE IF EXISTS detenciones_rmd");
            st.execute("CREATE TABLE detenciones_rmd (id INT AUTO_INCREMENT PRIMARY KEY, codigo_detencion VARCHAR(50),"
                    + " fecha_hora_inicio DATETIME, fecha_hora_termino DATETIME NULL, duracion BIGINT, codigo_equipo VARCHAR(50),"
                    + " costo DOUBLE, destino_final VARCHAR(100), tipo VARCHAR(20), sintoma VARCHAR(100), modo VARCHAR(100),"
                    + " causa VARCHAR(100), orden VARCHAR(50), aviso VARCHAR(50), enviar_aviso BOOLEAN, usuario_ultima_mod VARCHAR(50),"
                    + " fecha_ultima_mod DATETIME, detiene_sistema BOOLEAN, comentario VARCHAR(255), tiempo_administracion BIGINT,"
                    + " tiempo_logistico BIGINT, tiempo_ejecucion BIGINT, validar BOOLEAN, activa BOOLEAN)");
            // Durations are in milliseconds and match each row's times: 3,600,000 is 60 min for
            // 08:00-09:00, 2,700,000 is 45 min for 16:00-16:45, and 7,200,000 is 120 min for
            // 12:00-14:00.
            st.execute("INSERT INTO detenciones_rmd (fecha_hora_inicio, fecha_hora_termino, duracion, codigo_equipo, tipo,"
                    + " detiene_sistema, validar, activa) VALUES ('" + day + " 08:00:00', '" + day + " 09:00:00', 3600000,"
                    + " 'CH01', 'MCM', 1, 1, 1), ('" + day + " 16:00:00', '" + day + " 16:45:00', 2700000, 'CV01', 'MP', 1, 1, 1),"
                    + " ('" + day + " 12:00:00', '" + day + " 14:00:00', 7200000, 'MO01', 'MCE', 1, 1, 1)");
            MainFrame[] frame = new MainFrame[1];
            EventQueue.invokeAndWait(() -> {
                MainSystem context = new MainSystem();
                frame[0] = new MainFrame(context);
                context.setMainForm(frame[0]);
                frame[0].addDynamicReports();
                context.getWorkspaceFormManager().setActiveWorkspace(ws);
                // The toolbar is found by its component name; get() throws if no toolbar has that
                // name, which fails the test.
                JToolBar bar = findAll(frame[0], JToolBar.class).stream()
                        .filter(t -> "toolBarRmesData".equals(t.getName())).findFirst().get();
                ((JButton) bar.getComponent(0)).doClick();
            });
            RMDMainPanel panel = RMDDataManager.getInstance().getPluginMainForm().getMainPanel();
            // invokeLater, not invokeAndWait, so the test thread keeps running while the click
            // opens the sources dialog, even if that dialog holds the event thread until it is
            // closed.
            EventQueue.invokeLater(() -> button(panel, Keys.get("Fuentes_de_datos")).doClick());
            RMDSourcesDialog dialog = null;
            // Polls the open windows every 100 ms, up to 100 times (about 10 s). If the dialog
            // never shows, dialog stays null and the first call on d fails.
            for (int i = 0; i < 100 && dialog == null; i++) {
                Thread.sleep(100);
                dialog = (RMDSourcesDialog) Arrays.stream(Window.getWindows())
                        .filter(w -> w instanceof RMDSourcesDialog && w.isShowing()).findFirst().orElse(null);
            }
            // Copied into an effectively final local so the lambda below can use it.
            RMDSourcesDialog d = dialog;
            boolean[] reached = new boolean[1];
            EventQueue.invokeAndWait(() -> {
                d.getCheckBoxWarehouse().setSelected(true);
                d.getTextFieldWarehouseHost().setText("localhost");
                d.getTextFieldWarehousePort().setText("3306");
                d.getTextFieldWarehouseUser().setText("rmes");
                d.getTextFieldWarehousePassword().setText("rmes");
                // Of the combo boxes, picks the one with exactly two items whose second item is
                // "WarehouseMySQL", and selects that item.
                findAll(d, JComboBox.class).stream().filter(c -> ((JComboBox<?>) c).getItemCount() == 2
                        && "WarehouseMySQL".equals(((JComboBox<?>) c).getItemAt(1))).findFirst().get().setSelectedIndex(1);
                // The connection check is run directly on the event thread rather than started.
                // Its result goes into reached because the lambda cannot assign a local variable.
                CheckConnectionsTask task = new CheckConnectionsTask(d);
                task.run();
                reached[0] = task.isCheckConnections();
                button(d, Keys.get("Aceptar")).doClick();
            });
            assertTrue(reached[0]);
            // The three rows come from the table created above, not the CSV, and include MO01 even
            // though the stored settings did not list it at first.
            checkScreen(panel, "CH01 08:00-09:00", "CV01 16:00-16:45", "MO01 12:00-14:00");
            RMDData saved = new RMDData();
            // Reads back the settings the plant now stores under "mes.rmesdata" in their string
            // form.
            saved.deserialize(ws.getChain().getRootSubsystem().getPluginDataAsString("mes.rmesdata"));
            List<RMDSubsystem> listed = saved.getData().getConfigurations().get(RMDConfiguration.STOP_CONFIG).getSubsystems();
            // The stored list now reads [CH01, CV01, Equipo_1, MO01]. Column 7 of its first entry
            // still holds CH-1, the CSV code set in plant().
            assertEquals("[CH01, CV01, Equipo_1, MO01] CH-1", listed + " " + listed.get(0).getMapCode().get(7)); // CSV code kept
            // Runs only when every assertion passed; otherwise the table stays until the drop at
            // the start of the next run.
            st.execute("DROP TABLE detenciones_rmd");
        } finally {
            conf.delete();
            conf.getParentFile().delete();
            if (!confExisted) { // with what the window wrote there (type names)
                org.apache.commons.io.FileUtils.deleteDirectory(new File("conf"));
            }
            // Reloaded after the copied file is removed, so later tests read the properties
            // without it.
            RMDPropertiesManager.reload();
        }
    }

    /**
     * Matches the button text exactly; get() throws if no button under c carries that text.
     */
    private static JButton button(Component c, String text) {
        return findAll(c, JButton.class).stream().filter(b -> text.equals(b.getText())).findFirst().get();
    }

    @AfterEach
    void disposeWindows() throws Exception {
        // Disposing every window on the event thread keeps frames and dialogs of this test out of
        // the next test's Window.getWindows() search.
        EventQueue.invokeAndWait(() -> Arrays.stream(Window.getWindows()).forEach(Window::dispose));
    }

    private static <T> List<T> findAll(Component c, Class<T> type) {
        // Checks c itself first, then its children in getComponents() order, depth first. get(0)
        // elsewhere is therefore the first match in that order.
        List<T> found = new ArrayList<>(type.isInstance(c) ? List.of(type.cast(c)) : List.of());
        // Only Containers are descended into; any other component ends the walk on its branch.
        for (Component child : c instanceof Container ? ((Container) c).getComponents() : new Component[0]) {
            found.addAll(findAll(child, type));
        }
        return found;
    }
}
