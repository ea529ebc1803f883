/*
 * Abstract table editor for a distribution given as points, where each row is a value and a
 * weight. The subclass chooses each column's class, so the JTable picks matching editors and
 * renderers. Subclasses supply getPoints and setPoints, and they must call load after their own
 * distribution field is set; the base constructor cannot call it, because getPoints would run
 * before that field is assigned. Add appends an empty row and Remove drops the selected one. Apply
 * commits any open edit, keeps only complete rows, hands them to setPoints and reloads on success.
 */
package cl.cgs.pos.ide.model.simulation.confPanel;

import cl.cgs.pos.utilities.POSKey;
import cl.cgs.rmes.resources.Utilities;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.table.DefaultTableModel;

/**
 * Editor of a distribution given by points: a table of value and weight (a count or a
 * probability); Apply hands the rows to the distribution, which keeps them only if they are valid.
 */
@SuppressWarnings("serial")
public abstract class POSPointsConfPanel extends JPanel {

    private final Window parent;
    private final DefaultTableModel model;
    private final JTable table;
    /**
     * Column 0 reports valueClass; every other column reports weightClass.
     */
    private final Class<?> valueClass;
    private final Class<?> weightClass;

    protected POSPointsConfPanel(Window parent, String weightName, Class<?> valueClass, Class<?> weightClass) {
        super(new BorderLayout());
        this.parent = parent;
        this.valueClass = valueClass;
        this.weightClass = weightClass;
        model = new DefaultTableModel(new Object[] {POSKey.Valor, weightName}, 0) {
            @Override
            public Class<?> getColumnClass(int column) {
                // These outer fields are assigned above, before the model and the JTable exist, so
                // the table sees the right classes from the start.
                return column == 0 ? POSPointsConfPanel.this.valueClass : POSPointsConfPanel.this.weightClass;
            }
        };
        table = new JTable(model);
        add(new JScrollPane(table), BorderLayout.CENTER);
        JPanel panelButtons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
        JButton buttonAdd = new JButton(POSKey.Agregar);
        buttonAdd.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                // New rows start with both cells null; apply skips them until both cells are
                // filled.
                model.addRow(new Object[] {null, null});
            }
        });
        JButton buttonRemove = new JButton(POSKey.Eliminar);
        buttonRemove.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                int row = table.getSelectedRow();
                // Nothing is removed when no row is selected (index -1) or while a cell is still
                // being edited.
                if (row != -1 && !table.isEditing()) {
                    model.removeRow(row);
                }
            }
        });
        JButton buttonApply = new JButton(Utilities.getString("Aplicar"));
        buttonApply.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                apply();
            }
        });
        panelButtons.add(buttonAdd);
        panelButtons.add(buttonRemove);
        panelButtons.add(buttonApply);
        add(panelButtons, BorderLayout.SOUTH);
    }

    /** Fills the table with the points the distribution holds now; call once from the subclass. */
    protected void load() {
        // Clears every row first, so a reload replaces the table instead of appending to it.
        model.setRowCount(0);
        for (Object[] row : getPoints()) {
            model.addRow(row);
        }
    }

    private void apply() {
        if (table.isEditing()) {
            // Commits the value still in an open editor so that it is in the model before the rows
            // are read; without this, the cell being typed in would be read with its old value.
            table.getCellEditor().stopCellEditing();
        }
        List<Object[]> rows = new ArrayList<Object[]>();
        for (int i = 0; i < model.getRowCount(); i++) {
            Object value = model.getValueAt(i, 0);
            Object weight = model.getValueAt(i, 1);
            // Rows with either cell empty are dropped instead of passed on; for example, a value
            // of 3 with no weight never reaches setPoints.
            if (value != null && weight != null) {
                rows.add(new Object[] {value, weight});
            }
        }
        try {
            setPoints(rows);
            // After success, the table is rebuilt from what the distribution reports back. On any
            // exception it keeps the user's rows, and the message is shown as a warning.
            load();
        } catch (Exception ex) {
            Utilities.showWarn(parent, ex.getMessage());
        }
    }

    /** The distribution's points, each {value, weight}. */
    protected abstract List<Object[]> getPoints();

    /** Gives the distribution these points; throws when they are not valid. */
    protected abstract void setPoints(List<Object[]> rows) throws Exception;
}
