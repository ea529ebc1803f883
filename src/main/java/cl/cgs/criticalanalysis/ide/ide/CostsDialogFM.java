/*
 * Loads the subsystem's stored critical analysis data once and builds one row per failure mode.
 * Each row starts from the factors stored under that mode's name, or from a fresh factors object
 * when there are none. Accept commits any open edit, writes a new factors entry per row into the
 * map, and stores the whole data object back on the subsystem. It then sets showChart, which the
 * caller reads through getShowChart after showMe returns.
 */
package cl.cgs.criticalanalysis.ide.ide;

import cl.cgs.criticalanalysis.ide.ide.csafactor.CSAFactorSetterEditor;
import cl.cgs.criticalanalysis.ide.model.CostsTableModelFM;
import cl.cgs.criticalanalysis.ide.model.CriticalAnalysisFactorsFM;
import cl.cgs.criticalanalysis.ide.model.costos.CostsRowFM;
import cl.cgs.criticalanalysis.plugin.CriticalAnalysisData;
import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.common.simocarf.manager.simocaobjects.FailureModeRf;
import cl.cgs.rmes.utilities.Keys;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Window;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;

/**
 * Edits, for each failure mode of a subsystem, its CSA factor and the weighting of the failure
 * cost used in the risk dispersion of failure modes. The values are kept in the subsystem's
 * critical analysis plug-in data, under the failure mode's name, and are written only when the
 * user accepts; accepting also asks for the chart to be shown.
 */
public class CostsDialogFM extends JDialog {

    private static final long serialVersionUID = 1L;

    /**
     * Same key as CostsDialog, whose CSA values are kept because the whole stored object is loaded
     * and written back.
     */
    private static final String PLUGIN_KEY = "mes.criticalanalysis";

    private final Subsystem ss;
    private final CriticalAnalysisData data = new CriticalAnalysisData();
    private final List<CostsRowFM> rows = new ArrayList<CostsRowFM>();
    private boolean showChart = false;

    public CostsDialogFM(Window parent, List<FailureModeRf> failureModes, Subsystem ss) {
        // ss must not be null: its name is read here, in the title, before anything else.
        super(parent, Keys.get("Costos") + " - " + ss.getName(), ModalityType.APPLICATION_MODAL);
        this.ss = ss;
        String stored = ss.getPluginDataAsString(PLUGIN_KEY);
        if (stored != null && !stored.isEmpty()) {
            data.deserialize(stored);
        }
        // A null list gives an empty table; accepting still writes the data back unchanged.
        if (failureModes != null) {
            for (FailureModeRf fm : failureModes) {
                // Lookup is by name, so two modes with the same name share one entry; on save the
                // later one in the list overwrites the earlier.
                CriticalAnalysisFactorsFM factors = data.getMapFailureModesToFactorCSA().get(fm.getName());
                if (factors == null) {
                    factors = new CriticalAnalysisFactorsFM();
                }
                rows.add(new CostsRowFM(fm, factors.getFactorCSA(), factors.getFailureCostFactor()));
            }
        }
        CostsTableModelFM model = new CostsTableModelFM(rows);
        JTable table = new JTable(model);
        table.getTableHeader().setReorderingAllowed(false);
        // Column 1 gets the CSA factor editor; widths come from CostsTableModelFM.
        table.getColumnModel().getColumn(1).setCellEditor(new CSAFactorSetterEditor());
        for (int i = 0; i < model.getColumnCount(); i++) {
            table.getColumnModel().getColumn(i).setPreferredWidth(CostsTableModelFM.getColumnWidth(i));
        }
        JScrollPane scroll = new JScrollPane(table);
        scroll.setPreferredSize(new Dimension(500, 300));

        JButton buttonOk = new JButton(Keys.get("Aceptar"));
        JButton buttonCancel = new JButton(Keys.get("Cancelar"));
        buttonOk.addActionListener(e -> {
            // Commits a value still being edited so save sees it.
            if (table.isEditing()) {
                table.getCellEditor().stopCellEditing();
            }
            save();
            // Set only after a save, so a true value means the stored data reflects the dialog.
            showChart = true;
            dispose();
        });
        // Cancel and the window close leave showChart false and save nothing.
        buttonCancel.addActionListener(e -> dispose());
        JPanel panelButtons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
        panelButtons.add(buttonOk);
        panelButtons.add(buttonCancel);

        getContentPane().setLayout(new BorderLayout());
        getContentPane().add(scroll, BorderLayout.CENTER);
        getContentPane().add(panelButtons, BorderLayout.SOUTH);
        setDefaultCloseOperation(DISPOSE_ON_CLOSE);
    }

    public void showMe() {
        pack();
        setLocationRelativeTo(getParent());
        setVisible(true);
    }

    /**
     * True once the user has accepted the factors.
     */
    public boolean getShowChart() {
        return showChart;
    }

    private void save() {
        for (CostsRowFM row : rows) {
            // A fresh factors object replaces the stored entry for this name. Entries for failure
            // modes that are not in this dialog stay in the map.
            CriticalAnalysisFactorsFM factors = new CriticalAnalysisFactorsFM();
            factors.setFactorCSA(row.getFactorCSA());
            factors.setFailureCostFactor(row.getFailureCostFactor());
            data.getMapFailureModesToFactorCSA().put(row.getFailureModeRf().getName(), factors);
        }
        ss.putPluginData(PLUGIN_KEY, data);
    }
}
