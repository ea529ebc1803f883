/*
 * Modal dialog that lists the equipment of a Jack Knife chart table with check boxes.
 * loadSubsystems fills the parallel lists subsystems and checked. An inline table model reads
 * those lists and writes back the check column. Accept needs at least one checked row before it
 * sets ok and disposes. A caller runs showMe, which blocks until the dialog closes, then reads
 * isOk and getSelectedSs.
 */
package cl.cgs.rdc.ui;

import cl.cgs.rdc.gui.RDCContext;
import cl.cgs.rmes.calculators.jackknife.JackKnifeChartTableModel;
import cl.cgs.rmes.calculators.jackknife.JackKnifeComparable;
import cl.cgs.rmes.calculators.jackknife.JackKnifeComparableSubsystem;
import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.resources.Utilities;
import cl.cgs.rmes.utilities.Keys;

import java.awt.BorderLayout;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.table.AbstractTableModel;

/**
 * Lets the user pick the equipment of the Jack Knife chart that get a detailed report. Every
 * equipment of the chart is listed; the rows selected in the chart's table come checked (all of
 * them when none is selected).
 */
public class RDCJKselectionDialog extends JDialog {

    /**
     * Parallel lists: index i of checked belongs to index i of subsystems, and loadSubsystems
     * always adds to both together.
     */
    private final List<Subsystem> subsystems = new ArrayList<Subsystem>();
    private final List<Boolean> checked = new ArrayList<Boolean>();
    /**
     * Stays false unless Accept closes the dialog with at least one row checked; closing the
     * window leaves it false.
     */
    private boolean ok = false;

    public RDCJKselectionDialog(Window window, RDCContext context, JTable jkTable) {
        super(window, Keys.get("Reporte_detallado_por_equipo"), Dialog.ModalityType.APPLICATION_MODAL);
        setDefaultCloseOperation(DISPOSE_ON_CLOSE);
        // The lists are filled before the table is built, so the table opens with every row.
        loadSubsystems(jkTable);
        initComponents();
    }

    private void loadSubsystems(JTable jkTable) {
        // With no table or a different model kind, both lists stay empty, and Accept can only
        // warn.
        if (jkTable == null || !(jkTable.getModel() instanceof JackKnifeChartTableModel)) {
            return;
        }
        List<JackKnifeComparable> list = ((JackKnifeChartTableModel) jkTable.getModel()).getList();
        if (list == null) {
            return;
        }
        List<Integer> selectedModelRows = new ArrayList<Integer>();
        // View rows are converted to model indices because the chart's table may be sorted; after
        // sorting, view row 0 can be model row 3.
        for (int viewRow : jkTable.getSelectedRows()) {
            selectedModelRows.add(jkTable.convertRowIndexToModel(viewRow));
        }
        for (int i = 0; i < list.size(); i++) {
            JackKnifeComparable jc = list.get(i);
            // Entries that are not subsystems are skipped, so position i in subsystems can differ
            // from i in the chart list, while the selection test still uses the chart index i.
            if (jc instanceof JackKnifeComparableSubsystem) {
                subsystems.add(((JackKnifeComparableSubsystem) jc).getSubsystem());
                // Every subsystem starts checked when the chart had no selection; otherwise only
                // the selected ones do.
                checked.add(selectedModelRows.isEmpty() || selectedModelRows.contains(i));
            }
        }
    }

    private void initComponents() {
        JTable table = new JTable(new AbstractTableModel() {
            @Override
            public int getRowCount() {
                return subsystems.size();
            }

            @Override
            public int getColumnCount() {
                return 2;
            }

            @Override
            public String getColumnName(int column) {
                return column == 0 ? "" : Keys.Subsistema;
            }

            @Override
            public Class<?> getColumnClass(int column) {
                return column == 0 ? Boolean.class : String.class;
            }

            @Override
            public boolean isCellEditable(int row, int column) {
                // Only the check column is editable; equipment names are read-only.
                return column == 0;
            }

            @Override
            public Object getValueAt(int row, int column) {
                return column == 0 ? checked.get(row) : subsystems.get(row).getName();
            }

            @Override
            public void setValueAt(Object value, int row, int column) {
                if (column == 0) {
                    // Only Boolean.TRUE checks a row; any other value unchecks it.
                    checked.set(row, Boolean.TRUE.equals(value));
                }
            }
        });
        table.getColumnModel().getColumn(0).setMaxWidth(30);
        table.getTableHeader().setReorderingAllowed(false);

        JButton buttonOk = new JButton(Keys.Aceptar);
        buttonOk.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                // With nothing checked, a warning is shown and the dialog stays open with ok still
                // false.
                if (getSelectedSs().isEmpty()) {
                    Utilities.showWarn(RDCJKselectionDialog.this, Keys.Seleccione_al_menos_un_equipo);
                    return;
                }
                ok = true;
                dispose();
            }
        });
        JButton buttonCancel = new JButton(Keys.Cancelar);
        buttonCancel.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                ok = false;
                dispose();
            }
        });
        JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
        buttons.add(buttonOk);
        buttons.add(buttonCancel);

        getContentPane().setLayout(new BorderLayout());
        getContentPane().add(new JScrollPane(table), BorderLayout.CENTER);
        getContentPane().add(buttons, BorderLayout.SOUTH);
        setSize(new Dimension(400, 450));
    }

    public void showMe() {
        setLocationRelativeTo(getOwner());
        // Being application modal, this call blocks until one of the buttons or the window
        // disposes the dialog.
        setVisible(true);
    }

    public boolean isOk() {
        return ok;
    }

    /**
     * The checked equipment, in the order of the chart's table.
     */
    public List<Subsystem> getSelectedSs() {
        List<Subsystem> selected = new ArrayList<Subsystem>();
        for (int i = 0; i < subsystems.size(); i++) {
            // The entries unbox without risk of null, since checked only ever receives boolean
            // results.
            if (checked.get(i)) {
                selected.add(subsystems.get(i));
            }
        }
        return selected;
    }
}
