/*
 * Shows one row per period: start and end formatted to the minute, plus an editable name. Row i
 * stands for period i of the context's list. Accept writes the edited names straight into those
 * period objects. Cancel or closing discards the table.
 */
package cl.cgs.rae.ui.production;

import cl.cgs.rae.model.RaeContext;
import cl.cgs.rmes.ide.common.calendar.HistoricPeriodData;
import cl.cgs.rmes.utilities.Keys;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.Window;
import java.text.SimpleDateFormat;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.table.DefaultTableModel;

/**
 * Renames the periods of the report; the new names are written to the periods on Accept.
 */
public class RaeProductionPeriodsEditDialog extends JDialog {

    private final List<HistoricPeriodData> periods;
    private final DefaultTableModel model;
    private final JTable table;

    public RaeProductionPeriodsEditDialog(Window window, RaeContext context) {
        super(window, Keys.get("Renombrar_Periodos"), ModalityType.APPLICATION_MODAL);
        setDefaultCloseOperation(DISPOSE_ON_CLOSE);
        // This is the context's own list, not a copy. The rows rely on its size and order staying
        // the same while the dialog is open.
        this.periods = context.getPeriods();
        SimpleDateFormat df = new SimpleDateFormat("dd/MM/yyyy HH:mm");
        model = new DefaultTableModel(new Object[]{Keys.get("Desde"), Keys.get("Hasta"), Keys.get("Nombre")}, 0) {
            @Override
            public boolean isCellEditable(int row, int column) {
                // Only the name column accepts edits; the from and to columns are read-only.
                return column == 2;
            }
        };
        for (HistoricPeriodData p : periods) {
            model.addRow(new Object[]{df.format(p.getFrom()), df.format(p.getTo()), p.getName()});
        }
        table = new JTable(model);

        JButton buttonAccept = new JButton(Keys.Aceptar);
        JButton buttonCancel = new JButton(Keys.Cancelar);
        buttonAccept.addActionListener(e -> accept());
        buttonCancel.addActionListener(e -> dispose());
        JPanel panelButtons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
        panelButtons.add(buttonAccept);
        panelButtons.add(buttonCancel);

        getContentPane().add(new JScrollPane(table), BorderLayout.CENTER);
        getContentPane().add(panelButtons, BorderLayout.SOUTH);
        pack();
    }

    private void accept() {
        // A name still being typed sits in the cell editor and not in the model. Stopping the edit
        // commits it, so the last typed name is not lost.
        if (table.isEditing()) {
            table.getCellEditor().stopCellEditing();
        }
        for (int i = 0; i < periods.size(); i++) {
            Object name = model.getValueAt(i, 2);
            // A null or blank cell keeps the period's old name. Other names are stored trimmed, so
            // "  Week 1 " becomes "Week 1".
            if (name != null && !name.toString().trim().isEmpty()) {
                periods.get(i).setName(name.toString().trim());
            }
        }
        dispose();
    }

    public void showMe() {
        setLocationRelativeTo(getOwner());
        setVisible(true);
    }
}
