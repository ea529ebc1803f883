package cl.cgs.failuremode;

import static org.junit.jupiter.api.Assertions.assertEquals;

import cl.cgs.rmes.common.Equipment;
import cl.cgs.rmes.common.Workspace;
import cl.cgs.rmes.common.simocarf.manager.SimocaManagerNew;
import cl.cgs.rmes.common.simocarf.manager.simocaobjects.CatalogRf;
import cl.cgs.rmes.common.simocarf.manager.simocaobjects.FailureModeRf;
import cl.cgs.rmes.historicCore.IntervalFactory;
import cl.cgs.rmes.historicCore.interfacesRf.IInterval;
import cl.cgs.rmes.imported.Tuple;
import cl.cgs.rmes.imported.tupleManagment.TupleType;
import cl.cgs.rmes.imported.tupleManagment.repository.Repository;
import cl.cgs.rmes.main.MainSystem;
import cl.cgs.rmes.plugins.PluginCentral;
import cl.cgs.rmes.plugins.PluginsProperties;
import cl.cgs.rmes.properties.Configuration;
import cl.cgs.rmes.utilities.chart.ui.UIChartDialog;

import java.awt.Window;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.jfree.data.category.CategoryDataset;
import org.junit.jupiter.api.Test;

/**
 * Failure modes (mes.failuremodes) as the maintenance mix reaches them: clicking an equipment's bar
 * opens MixFailureModeChart, which asks this plug-in's service for its failure-mode Pareto. E1 over
 * 100 h (catalog F1, F2): MCM 2 h F1, MCE 3 h F2, MP 5 h F1, MCM from 98 h for 6 h F2 (2 h inside),
 * DO 4 h F1 (no maintenance) and MCM 1 h F3 (not in E1's catalog). F1: 7 h in 2 stops; F2: 5 h in 2.
 */
class FailureModesPluginTest {

    /**
     * Stop and interval times are in seconds; H is one hour.
     */
    private static final int H = 3600;

    private static Tuple stop(TupleType type, int fromH, int durH, String fm) {
        Tuple t = new Tuple(fromH * H, durH * H);
        t.setTupleType(type);
        t.setFailureModeId(fm);
        return t;
    }

    @Test
    void mixFailureModeChartHoursAndCounts() throws Exception {
        PluginCentral.init(new PluginsProperties("target/plugins", false));
        assertEquals("FailureModesPlugin", PluginCentral.getInstance().getPlugin("mes.failuremodes").getInstance()
                .getClass().getSimpleName());

        Configuration.setInstance(new Configuration());
        Workspace ws = new Workspace("Planta");
        Equipment e1 = new Equipment("E1", "E1");
        ws.addEquipment(ws.getChain().getRootSubsystem(), e1);
        Repository repository = new Repository("R");
        // F1: MCM 2 h + MP 5 h = 7 h in 2 stops, with the DO excluded; F2: MCE 3 h + the MCM from
        // 98 h clipped at 100 h, 2 h = 5 h.
        repository.setTuples("E1", new ArrayList<>(Arrays.asList(stop(TupleType.MCM, 10, 2, "F1"),
                stop(TupleType.MCE, 40, 3, "F2"), stop(TupleType.MP, 60, 5, "F1"), stop(TupleType.DO, 70, 4, "F1"),
                stop(TupleType.MCM, 80, 1, "F3"), stop(TupleType.MCM, 98, 6, "F2"))));
        e1.getImportedData().setRepository(repository);
        SimocaManagerNew simoca = ws.getChain().getSimocaManager();
        FailureModeRf f1 = new FailureModeRf("Rodamiento", "F1");
        FailureModeRf f2 = new FailureModeRf("Correa", "F2");
        // F3 is known to the chain but left out of E1's catalog, so its MCM at 80 h must not
        // appear.
        simoca.getListFailureModes().addAll(Arrays.asList(f1, f2, new FailureModeRf("Otro", "F3")));
        CatalogRf catalog = new CatalogRf("Catalogo", "C");
        catalog.addFailureMode(f1);
        catalog.addFailureMode(f2);
        // The catalog is keyed by the equipment's name.
        simoca.getMapSsToCatalog().put("E1", catalog);

        // the open workspace, where MixFailureModeChart finds the chain of E1
        new MainSystem();
        // Reset to null in finally so later tests do not find this workspace active.
        MainSystem.getInstance().getWorkspaceFormManager().setActiveWorkspace(ws);
        UIChartDialog dialog = null;
        try {
            // what MixChartPanel calls on a click on E1's bar (the class lives in the mes.mix jar)
            Class<?> chart = PluginCentral.getInstance().getPlugin("mes.mix").getInstance().getClass().getClassLoader()
                    .loadClass("cl.cgs.mixmaintenance.ide.chart.MixFailureModeChart");
            // The 0-100 h interval clips the MCM from 98 h to 2 h; a null window gives the dialog
            // no owner.
            dialog = (UIChartDialog) chart.getMethod("getReport", int.class, List.class, IInterval.class, Window.class)
                    .invoke(null, -1, Arrays.asList(e1), IntervalFactory.create(0, 100 * H), null);

            Map<String, Double> hours = bars(dialog, 0);
            // Exactly two bars: F3 is not in E1's catalog and has none.
            assertEquals(2, hours.size());
            assertEquals(7.0, hours.get("F1"), 1e-9);
            assertEquals(5.0, hours.get("F2"), 1e-9);
            // Card 1 holds the stop counts, card 0 the hours.
            Map<String, Double> counts = bars(dialog, 1);
            assertEquals(2.0, counts.get("F1"), 1e-9);
            assertEquals(2.0, counts.get("F2"), 1e-9);
        } finally {
            MainSystem.getInstance().getWorkspaceFormManager().setActiveWorkspace(null);
            if (dialog != null) {
                // Disposed even when an assertion fails, so no window outlives the test.
                dialog.dispose();
            }
        }
    }

    /** Bar values by failure-mode code on the shown (indexed) card of the dialog's panel. */
    private static Map<String, Double> bars(UIChartDialog dialog, int panel) {
        // Values come from the plot's dataset at index 1, row 0, one column per failure-mode code.
        CategoryDataset bars = dialog.getChartPanels().get(panel).getSelectedChartPanel().getChartPanel()
                .getChart().getCategoryPlot().getDataset(1);
        Map<String, Double> values = new HashMap<>();
        for (int c = 0; c < bars.getColumnCount(); c++) {
            // A repeated column key would overwrite the earlier value in the map.
            values.put(bars.getColumnKey(c).toString(), bars.getValue(0, c).doubleValue());
        }
        return values;
    }
}
