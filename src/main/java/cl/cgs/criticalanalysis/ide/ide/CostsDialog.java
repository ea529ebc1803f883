/*
 * Walks the chain's subsystems in pre-order and builds two parallel lists: table rows and the
 * plug-in data each row started from. The table edits only the rows. Accept first commits any cell
 * still being edited, then copies each row's CSA and factor into the data at the same index and
 * stores it back on its subsystem. Cancel or closing the window disposes without saving.
 */
package cl.cgs.criticalanalysis.ide.ide;

import cl.cgs.criticalanalysis.ide.ide.csafactor.CSAFactorSetterEditor;
import cl.cgs.criticalanalysis.ide.model.CostsTableModel;
import cl.cgs.criticalanalysis.ide.model.costos.CostsRow;
import cl.cgs.criticalanalysis.plugin.CriticalAnalysisData;
import cl.cgs.rmes.common.Chain;
import cl.cgs.rmes.common.Equipment;
import cl.cgs.rmes.common.EquipmentDataSourceType;
import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.historicCoreImpl.propagation.ISubsystemVisitor;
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
 * Edits the CSA (cost of the lost production per hour) and the CSA factor of every subsystem of
 * the chain. The values live in each subsystem's critical analysis plug-in data and are written
 * back only when the user accepts.
 */
public class CostsDialog extends JDialog {

    private static final long serialVersionUID = 1L;

    /**
     * Same key as CostsDialogFM. Each dialog deserializes the whole stored object and writes it
     * back, so fields it does not edit are carried over.
     */
    private static final String PLUGIN_KEY = "mes.criticalanalysis";

    /**
     * rows and datas are kept index-aligned: entry i of each belongs to the same subsystem.
     */
    private final List<CostsRow> rows = new ArrayList<CostsRow>();
    private final List<CriticalAnalysisData> datas = new ArrayList<CriticalAnalysisData>();

    public CostsDialog(Window parent, Chain chain) {
        super(parent, Keys.get("Costos"), ModalityType.APPLICATION_MODAL);
        // Without a chain or root the table is simply empty.
        if (chain != null && chain.getRootSubsystem() != null) {
            // Pre-order visits a parent before its children, so the root is the first row.
            chain.getRootSubsystem().preOrden(new ISubsystemVisitor() {
                @Override
                public void visit(Subsystem ss) {
                    addRow(ss);
                }
            });
        }
        CostsTableModel model = new CostsTableModel(rows);
        JTable table = new JTable(model);
        table.getTableHeader().setReorderingAllowed(false);
        // Column 2 gets the CSA factor editor; every column gets its preferred width from
        // CostsTableModel.
        table.getColumnModel().getColumn(2).setCellEditor(new CSAFactorSetterEditor());
        for (int i = 0; i < model.getColumnCount(); i++) {
            table.getColumnModel().getColumn(i).setPreferredWidth(CostsTableModel.getColumnWidth(i));
        }
        JScrollPane scroll = new JScrollPane(table);
        scroll.setPreferredSize(new Dimension(500, 400));

        JButton buttonOk = new JButton(Keys.get("Aceptar"));
        JButton buttonCancel = new JButton(Keys.get("Cancelar"));
        buttonOk.addActionListener(e -> {
            // Stops an open edit so the value being typed reaches the row before save reads it;
            // otherwise the last edit would be lost.
            if (table.isEditing()) {
                table.getCellEditor().stopCellEditing();
            }
            save();
            dispose();
        });
        buttonCancel.addActionListener(e -> dispose());
        JPanel panelButtons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
        panelButtons.add(buttonOk);
        panelButtons.add(buttonCancel);

        getContentPane().setLayout(new BorderLayout());
        getContentPane().add(scroll, BorderLayout.CENTER);
        getContentPane().add(panelButtons, BorderLayout.SOUTH);
        setDefaultCloseOperation(DISPOSE_ON_CLOSE);
    }

    /**
     * The dialog is application-modal, so setVisible blocks until it is disposed.
     */
    public void showMe() {
        pack();
        setLocationRelativeTo(getParent());
        setVisible(true);
    }

    /**
     * The row of a subsystem starts from its stored plug-in data (CSA and factor 0 when there is
     * none) and, for an equipment, its repair cost: the user's value when entered by hand, else
     * that of its imported data.
     */
    private void addRow(Subsystem ss) {
        CriticalAnalysisData data = new CriticalAnalysisData();
        String stored = ss.getPluginDataAsString(PLUGIN_KEY);
        if (stored != null && !stored.isEmpty()) {
            data.deserialize(stored);
        }
        double cr = 0.0;
        if (ss.isEquipment()) {
            Equipment eq = (Equipment) ss;
            // A manual equipment uses the user's cost; otherwise the imported value is used if
            // there is one; in every other case the value stays 0.
            if (eq.getDataSourceType() == EquipmentDataSourceType.MANUAL) {
                cr = eq.getUserMaintenanceCost();
            } else if (eq.getImportedData() != null) {
                cr = eq.getImportedData().getCR();
            }
        }
        rows.add(new CostsRow(ss, cr, data.getCSA(), data.getFactorCSA()));
        datas.add(data);
    }

    private void save() {
        for (int i = 0; i < rows.size(); i++) {
            CostsRow row = rows.get(i);
            CriticalAnalysisData data = datas.get(i);
            data.setCSA(row.getCSA());
            data.setFactorCSA(row.getFactorCSA());
            // Every subsystem gets its data written back on accept, changed or not; only CSA and
            // factor are copied from the row.
            row.getSubsystem().putPluginData(PLUGIN_KEY, data);
        }
    }
}
