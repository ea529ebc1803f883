package cl.cgs.critialfailuremode;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertSame;

import cl.cgs.critialfailuremode.gui.CfmMainPanel;
import cl.cgs.critialfailuremode.gui.gld.VulGldSetterDialog;
import cl.cgs.critialfailuremode.gui.risk.CfmGLD017;
import cl.cgs.critialfailuremode.gui.risk.CritRiskMatrixDialog;
import cl.cgs.critialfailuremode.gui.wizard.containers.AcrWizRow5Plazos;
import cl.cgs.critialfailuremode.gui.wizard.models.AcrPriorityEnum;
import cl.cgs.critialfailuremode.gui.wizard.models.AcrWizModelPage3;
import cl.cgs.critialfailuremode.gui.wizard.models.editors.AcrWizModelEditor5;
import cl.cgs.critialfailuremode.gui.wizard.models.editors.AcrWizPlazoEditorDialog;
import cl.cgs.critialfailuremode.main.manager.CriticalFailureManager;
import cl.cgs.lib.suitermes.core.SuiteContext;
import cl.cgs.rmes.common.simocarf.gui.tablemodels.SimocaTableModelISO;
import cl.cgs.rmes.common.simocarf.gui.tablemodels.editors.SimocaISOTableEditor;
import cl.cgs.rmes.common.simocarf.manager.SimocaObjectTypesEnum;
import cl.cgs.rmes.common.simocarf.manager.simocaobjects.FailureModeRf;
import cl.cgs.rmes.common.simocarf.manager.simocaobjects.ISO;
import cl.cgs.lib.suitermes.util.modules.ModuleMainController;
import cl.cgs.rmes.common.Equipment;
import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.common.Workspace;
import cl.cgs.rmes.historicCore.IntervalFactory;
import cl.cgs.rmes.historicCore.interfacesRf.IInterval;
import cl.cgs.rmes.historicCore.metricRf.MetricSourceLoader;
import cl.cgs.rmes.imported.Tuple;
import cl.cgs.rmes.imported.tupleManagment.TupleType;
import cl.cgs.rmes.imported.tupleManagment.repository.Repository;
import cl.cgs.rmes.plugins.PluginCentral;
import cl.cgs.rmes.plugins.PluginsProperties;
import cl.cgs.rmes.plugins.riskblock.RiskBlock;
import cl.cgs.rmes.properties.Configuration;
import cl.cgs.rmes.resources.Utilities;
import cl.cgs.rmes.storage.RmesProject;
import cl.cgs.rmes.storage.StorageManager;
import cl.garvonix.odb.core.ODBContext;
import cl.garvonix.odb.core.ODBDocument;

import com.toedter.calendar.JDateChooser;

import java.awt.Component;
import java.awt.Container;
import java.awt.EventQueue;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.WindowEvent;
import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import javax.swing.AbstractAction;
import javax.swing.JComboBox;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.table.DefaultTableModel;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Root cause analysis module (cl.cgs.criticalfailuremode): its action hands out the RCA panel on the
 * open project's plant, in series: the new project's Equipo_1 (no stops), E1 (MCM 10 h) and E2 (MCM
 * 20 h) over 100 h. Top 2 blocks by inoperativity (MC time over possible time): the plant 0.3, then
 * E2 0.2; E1 (0.1) and Equipo_1 (0) are left out.
 */
class RCAModuleTest {

    private static final int H = 3600;

    @TempDir
    File tmp;

    private static Tuple stop(int fromH, int durH) {
        Tuple t = new Tuple(fromH * H, durH * H);
        t.setTupleType(TupleType.MCM);
        return t;
    }

    private static void set(Object target, String field, Object value) throws Exception {
        Field f = target.getClass().getDeclaredField(field);
        f.setAccessible(true);
        f.set(target, value);
    }

    @Test
    void topBlocksByInoperativity() throws Exception {
        Configuration configuration = new Configuration();
        configuration.setMetricSource(new MetricSourceLoader().load(getClass().getResourceAsStream("/metric/metric.txt")));
        Configuration.setInstance(configuration);
        PluginCentral.init(new PluginsProperties("target/plugins", false));
        StorageManager manager = new StorageManager(new File(tmp, "storage"));
        manager.reload();
        RmesProject project = manager.createProject("Planta");
        project.swap();
        Workspace ws = project.getWorkspace();
        Subsystem plant = ws.getChain().getRootSubsystem();
        Equipment e1 = new Equipment("E1", "E1"), e2 = new Equipment("E2", "E2");
        ws.addEquipment(plant, e1);
        ws.addEquipment(plant, e2);
        Repository repository = new Repository("R");
        for (Subsystem ss : plant.getChilds()) {
            repository.setTuples(ss.getNickname(), new ArrayList<Tuple>());
            ss.getImportedData().setRepository(repository);
        }
        repository.setTuples("E1", new ArrayList<>(Arrays.asList(stop(10, 10))));
        repository.setTuples("E2", new ArrayList<>(Arrays.asList(stop(50, 20))));
        SuiteContext ctx = new SuiteContext();
        ctx.setActiveWorkspace(ws);

        ModuleMainController mc = new ModuleMainController(ctx);
        mc.loadModules("target/modules");
        AbstractAction action = mc.getAction("cl.cgs.criticalfailuremode");
        AtomicReference<Object> shown = new AtomicReference<>();
        action.addPropertyChangeListener(evt -> shown.set(evt.getNewValue()));
        action.actionPerformed(null);
        EventQueue.invokeAndWait(() -> { });
        CfmMainPanel panel = find((Container) shown.get());
        assertNotNull(panel);

        // the panel's options: top N (not the tree), N = 2, over 0-100 h
        Field managerField = CfmMainPanel.class.getDeclaredField("manager");
        managerField.setAccessible(true);
        ((CriticalFailureManager) managerField.get(panel)).selectedInterval = IntervalFactory.create(0, 100 * H);
        set(panel, "radioSelectionTree", false);
        set(panel, "spinnerValue", 2);
        Method blocks = CfmMainPanel.class.getDeclaredMethod("getRisksBlockListInoperativity");
        blocks.setAccessible(true);
        @SuppressWarnings("unchecked")
        List<RiskBlock> top = (List<RiskBlock>) blocks.invoke(panel);

        assertEquals(2, top.size());
        assertEquals(plant, top.get(0).getSubsystem());
        assertEquals(0.3, top.get(0).consecuence, 1e-9);
        assertEquals(e2, top.get(1).getSubsystem());
        assertEquals(0.2, top.get(1).consecuence, 1e-9);
    }

    /**
     * With the module opened from the suite (no MainSystem), a block of the open project finds the
     * project's chain, as the wizard's Ishikawa, Pareto and associations need.
     */
    @Test
    void blockFindsTheChainOfTheSuiteProject() throws Exception {
        Configuration.setInstance(new Configuration());
        PluginCentral.init(new PluginsProperties("target/plugins", false));
        StorageManager manager = new StorageManager(new File(tmp, "storage"));
        manager.reload();
        RmesProject project = manager.createProject("Planta");
        project.swap();
        Workspace ws = project.getWorkspace();
        Equipment e1 = new Equipment("E1", "E1");
        ws.addEquipment(ws.getChain().getRootSubsystem(), e1);
        SuiteContext ctx = new SuiteContext();
        ctx.setActiveWorkspace(ws);
        ModuleMainController mc = new ModuleMainController(ctx);
        mc.loadModules("target/modules");
        AbstractAction action = mc.getAction("cl.cgs.criticalfailuremode");
        AtomicReference<Object> shown = new AtomicReference<>();
        action.addPropertyChangeListener(evt -> shown.set(evt.getNewValue()));
        action.actionPerformed(null);
        EventQueue.invokeAndWait(() -> { });
        assertNotNull(shown.get());

        assertSame(ws.getChain(), Utilities.findChain(e1));
    }

    /**
     * A failure mode's GLD017 of 7 is kept when its setter is accepted without changing a combo.
     */
    @Test
    void gld017IsKeptWhenAcceptedUnchanged() throws Exception {
        VulGldSetterDialog dialog = new VulGldSetterDialog(null, new CfmGLD017(7.0), "MF1");
        Method accept = VulGldSetterDialog.class.getDeclaredMethod("acceptAction");
        accept.setAccessible(true);
        accept.invoke(dialog);
        assertEquals(7.0, dialog.getGLD017(), 0);
    }

    /**
     * Page 5's term editor takes a row's four stages of 10 days each (from day 0 to day 40) and
     * hands back the same stages.
     */
    @Test
    void termEditorLoadsTheStagesOfARow() {
        long day0 = 1_600_000_000_000L, day = 24 * H * 1000L;
        IInterval[] stages = new IInterval[4];
        for (int i = 0; i < 4; i++) {
            stages[i] = IntervalFactory.create(new Date(day0 + i * 10 * day), new Date(day0 + (i + 1) * 10 * day));
        }
        AcrWizPlazoEditorDialog dialog = new AcrWizPlazoEditorDialog(null);
        dialog.setPlazo(new AcrWizRow5Plazos(stages[0], stages[1], stages[2], stages[3],
                IntervalFactory.create(new Date(day0), new Date(day0 + 40 * day))));

        IInterval[] back = {dialog.getIntervalAP(), dialog.getIntervalAI(), dialog.getIntervalAC(), dialog.getIntervalAV()};
        for (int i = 0; i < 4; i++) {
            assertEquals(stages[i].getFrom(), back[i].getFrom());
            assertEquals(stages[i].getTo(), back[i].getTo());
        }
        dialog.dispose();
    }

    /**
     * With the second stage start emptied in the term editor, the date check fails instead of
     * throwing, so Close shows the date error.
     */
    @Test
    void termEditorDateCheckFailsWhileAStageDateIsEmpty() {
        long day0 = 1_600_000_000_000L, day = 24 * H * 1000L;
        IInterval[] stages = new IInterval[4];
        for (int i = 0; i < 4; i++) {
            stages[i] = IntervalFactory.create(new Date(day0 + i * 10 * day), new Date(day0 + (i + 1) * 10 * day));
        }
        AcrWizPlazoEditorDialog dialog = new AcrWizPlazoEditorDialog(null);
        dialog.setPlazo(new AcrWizRow5Plazos(stages[0], stages[1], stages[2], stages[3],
                IntervalFactory.create(new Date(day0), new Date(day0 + 40 * day))));
        // the grid's tenth cell is the second stage's start picker
        ((JDateChooser) ((Container) dialog.getContentPane().getComponent(0)).getComponent(9)).setDate(null);
        assertFalse(dialog.checkDates());
        dialog.dispose();
    }

    /**
     * Page 3 of the wizard, with no subsystem, keeps a typed equipment function when stored and
     * read back.
     */
    @Test
    void page3KeepsAValueTypedWithoutSubsystemWhenStored() throws Exception {
        AcrWizModelPage3 model = new AcrWizModelPage3(null, null);
        model.setValueAt("Bombear agua", 0, 1);
        AcrWizModelPage3 back = (AcrWizModelPage3) ODBDocument.persist(model, new ODBContext(), 1).restore(new ODBContext());
        assertEquals("Bombear agua", back.getValueAt(0, 1));
    }

    /**
     * The risk matrix opened on C3 gives back C3 when A1 is clicked and the window is then closed
     * with its close button.
     */
    @Test
    void riskMatrixClosedByTheWindowButtonKeepsTheOpeningQuadrant() {
        JTextField field = new JTextField("C3");
        field.setName("Seguridad");
        CritRiskMatrixDialog dialog = new CritRiskMatrixDialog(null, field, "MF1");
        JPanel a1 = (JPanel) dialog.getPanelMatrix().getComponent(1);
        for (MouseListener l : a1.getMouseListeners()) {
            l.mouseClicked(new MouseEvent(a1, MouseEvent.MOUSE_CLICKED, 0, 0, 5, 5, 1, false));
        }
        dialog.dispatchEvent(new WindowEvent(dialog, WindowEvent.WINDOW_CLOSING));
        assertEquals("C3", dialog.getCuadrante());
    }

    /**
     * On page 5's default editor, picking a priority in column 2 or pressing Enter in column 4's
     * text field ends the edit and puts the value in the table.
     */
    @Test
    void page5EditorCommitsAPickedPriorityAndATypedName() {
        JTable table = new JTable(new DefaultTableModel(1, 8));
        table.setDefaultEditor(Object.class, new AcrWizModelEditor5(null));
        table.editCellAt(0, 2);
        ((JComboBox<?>) table.getEditorComponent()).setSelectedItem(AcrPriorityEnum.HIGH);
        assertFalse(table.isEditing());
        assertEquals(AcrPriorityEnum.HIGH, table.getValueAt(0, 2));
        table.editCellAt(0, 4);
        JTextField text = (JTextField) table.getEditorComponent();
        text.setText("Ana");
        text.postActionEvent();
        assertFalse(table.isEditing());
        assertEquals("Ana", table.getValueAt(0, 4));
    }

    /**
     * In the new failure mode dialog's catalog table, picking a type in column 3 ends the edit and
     * sets the failure mode's type.
     */
    @Test
    void catalogEditorCommitsAPickedType() {
        FailureModeRf fm = new FailureModeRf("Falla", "F1");
        fm.setTupleType(TupleType.MCM);
        JTable table = new JTable(new SimocaTableModelISO(Collections.<ISO>singletonList(fm),
                SimocaObjectTypesEnum.FailureMode, null));
        table.setDefaultEditor(Object.class, new SimocaISOTableEditor());
        table.editCellAt(0, 3);
        ((JComboBox<?>) table.getEditorComponent()).setSelectedItem(TupleType.MP);
        assertFalse(table.isEditing());
        assertEquals(TupleType.MP, fm.getTupleType());
    }

    private static CfmMainPanel find(Container c) {
        if (c instanceof CfmMainPanel) {
            return (CfmMainPanel) c;
        }
        for (Component child : c.getComponents()) {
            if (child instanceof Container && find((Container) child) != null) {
                return find((Container) child);
            }
        }
        return null;
    }
}
