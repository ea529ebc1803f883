/*
 * Table cell editor whose component is a button labelled with the activity. Pressing the button
 * opens a modal OK/Cancel form with one row per resource of OpmDataController's restrictions and
 * an editable quantity. The result is kept in value, which starts from the activity's
 * cloneResources. The editor ends editing itself from edit: OK stores the rows with a quantity
 * above zero and fires editing stopped, while Cancel or closing the form fires editing cancelled.
 * The table reads value through getCellEditorValue.
 */
package cl.cgs.opm.ide.tables.editor;

import cl.cgs.opm.core.elements.data.OpmDataController;
import cl.cgs.opm.core.elements.systems.data.resource.OPMResource;
import cl.cgs.opm.core.elements.systems.data.resource.OPMResourceActivity;
import cl.cgs.rmes.utilities.Keys;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JOptionPane;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.table.AbstractTableModel;

/**
 * Editor of the resources column of an activity. The cell becomes a button that opens a form
 * listing every resource of the plan's restrictions with the quantity the activity uses (0 when it
 * does not use it). Accepting gives back the list of resources with a quantity above 0, as copies;
 * cancelling gives back the activity's resources unchanged.
 */
public class ResourcesEditor extends OPMCellEditor {

    /**
     * This is never null, because a missing activity is replaced by an empty one; edit and the
     * button label both call it.
     */
    private final OPMResourceActivity activity;
    /**
     * This is replaced only when the form is accepted; otherwise it keeps the list taken at
     * construction.
     */
    private List<OPMResource> value;
    private final JButton button = new JButton();

    public ResourcesEditor(OPMResourceActivity activity) {
        this.activity = activity != null ? activity : new OPMResourceActivity();
        this.value = this.activity.cloneResources();
        // The label is set once, from the activity's string form, and is not updated after an
        // edit.
        button.setText(String.valueOf(this.activity));
        button.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                edit();
            }
        });
    }

    private void edit() {
        final List<OPMResource> rows = new ArrayList<OPMResource>();
        // Rows come from the restriction list, not from the activity. A resource the activity uses
        // but the restrictions lack is not shown and is not part of the list stored on OK.
        for (OPMResource resource : OpmDataController.getRestrictions().getResources()) {
            OPMResource row = resource.cloneResource();
            OPMResource used = activity.getResource(resource.getCodigo());
            // The starting quantity is the one the activity has for the same code, or 0 when the
            // activity does not use that resource.
            row.setUsed(used != null ? used.getUsed() : 0);
            rows.add(row);
        }
        JTable table = new JTable(new AbstractTableModel() {
            private final String[] names = {Keys.get("Codigo"), Keys.get("Nombre"), Keys.get("Cantidad")};

            @Override
            public int getRowCount() {
                return rows.size();
            }

            @Override
            public int getColumnCount() {
                return names.length;
            }

            @Override
            public String getColumnName(int column) {
                return names[column];
            }

            @Override
            public Class<?> getColumnClass(int column) {
                // Only the quantity column is editable, and it is typed Integer, so JTable's
                // default editor parses it as a number.
                return column == 2 ? Integer.class : String.class;
            }

            @Override
            public boolean isCellEditable(int row, int column) {
                return column == 2;
            }

            @Override
            public Object getValueAt(int row, int column) {
                OPMResource r = rows.get(row);
                switch (column) {
                    case 0:
                        return r.getCodigo();
                    case 1:
                        return r.getName();
                    default:
                        return r.getUsed();
                }
            }

            @Override
            public void setValueAt(Object aValue, int row, int column) {
                // Negative or non-numeric input is ignored, and the row keeps its previous
                // quantity.
                if (aValue instanceof Number && ((Number) aValue).intValue() >= 0) {
                    rows.get(row).setUsed(((Number) aValue).intValue());
                }
            }
        });
        int option = JOptionPane.showConfirmDialog(button, new JScrollPane(table), Keys.get("Recursos"),
                JOptionPane.OK_CANCEL_OPTION, JOptionPane.PLAIN_MESSAGE);
        // A cell still being edited when the form closes is committed first, so a typed quantity
        // counts even if OK is pressed without leaving the cell.
        if (table.isEditing()) {
            table.getCellEditor().stopCellEditing();
        }
        if (option == JOptionPane.OK_OPTION) {
            List<OPMResource> selected = new ArrayList<OPMResource>();
            for (OPMResource r : rows) {
                // Only positive quantities are kept: rows with 2, 0 and 1 give a two-element list.
                if (r.getUsed() > 0) {
                    selected.add(r);
                }
            }
            value = selected;
            // Editing is ended from here, after the form closes, because the button click itself
            // does not finish the edit.
            fireEditingStopped();
        } else {
            fireEditingCanceled();
        }
    }

    @Override
    public Object getCellEditorValue() {
        return value;
    }

    @Override
    public Component getTableCellEditorComponent(JTable table, Object cellValue, boolean isSelected, int row,
            int column) {
        // The cell's current value is ignored; the form always starts from the activity given at
        // construction.
        return button;
    }
}
