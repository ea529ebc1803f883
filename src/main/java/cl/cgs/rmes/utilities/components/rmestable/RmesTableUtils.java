/*
 * Joins a JTable to an RmesTableModel. configure hands the table to the model, installs a default
 * Object renderer that asks the model for a renderer for each cell, installs an Editor for
 * editable models and applies the model's column widths. The Editor keeps the editor the model
 * chose for the cell being edited, so the value read back when editing ends comes from that same
 * editor.
 */
package cl.cgs.rmes.utilities.components.rmestable;

import cl.cgs.rmes.utilities.components.rmestable.editor.RmesCellEditor;
import cl.cgs.rmes.utilities.components.rmestable.renderer.RmesCellRenderer;

import java.awt.Component;
import java.util.EventObject;

import javax.swing.AbstractCellEditor;
import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableCellEditor;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumnModel;

/**
 * Conecta una tabla con su RmesTableModel: cada celda se dibuja con el renderer que elige el
 * modelo y, si el modelo es editable, se edita con su editor.
 */
public class RmesTableUtils {

    private RmesTableUtils() {
    }

    /**
     * Called from the RmesTable constructor. setTable runs first so that the model can reach the
     * table's editing state.
     */
    public static void configure(JTable table, final RmesTableModel model) {
        model.setTable(table);
        final DefaultTableCellRenderer fallback = new DefaultTableCellRenderer();
        table.setDefaultRenderer(Object.class, new TableCellRenderer() {
            @Override
            public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected,
                    boolean hasFocus, int row, int column) {
                // The table passes view indices, and the model is asked with model indices, so
                // sorting or moving columns does not change which cell it sees.
                int mrow = table.convertRowIndexToModel(row);
                int mcol = table.convertColumnIndexToModel(column);
                RmesCellRenderer renderer = model.loadRenderer(table, value, isSelected, hasFocus, mrow, mcol);
                // When the model gives no renderer, a plain DefaultTableCellRenderer draws the
                // cell, and it takes the view indices again.
                if (renderer == null) {
                    return fallback.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
                }
                return renderer.render(table, value, isSelected, hasFocus).getComponent();
            }
        });
        // A model that is not editable keeps the table's own default editor.
        if (model instanceof RmesTableModelEditable) {
            table.setDefaultEditor(Object.class, new Editor((RmesTableModelEditable) model));
        }
        int[] widths = model.getColumnWidths();
        if (widths != null) {
            TableColumnModel columns = table.getColumnModel();
            // The loop stops at whichever is shorter, the array or the column set: widths {80,
            // 120, 60} on a two-column table set only 80 and 120.
            for (int i = 0; i < widths.length && i < columns.getColumnCount(); i++) {
                columns.getColumn(i).setPreferredWidth(widths[i]);
            }
        }
    }

    private static class Editor extends AbstractCellEditor implements TableCellEditor {

        private static final long serialVersionUID = 1L;

        private final RmesTableModelEditable model;
        /**
         * Replaced on every getTableCellEditorComponent call and read by getCellEditorValue; it is
         * null when the model gave no editor.
         */
        private RmesCellEditor editor;

        Editor(RmesTableModelEditable model) {
            this.model = model;
        }

        @Override
        public boolean isCellEditable(EventObject e) {
            return model.isCellEditable(e);
        }

        @Override
        public Component getTableCellEditorComponent(JTable table, Object value, boolean isSelected, int row,
                int column) {
            int mrow = table.convertRowIndexToModel(row);
            int mcol = table.convertColumnIndexToModel(column);
            editor = model.loadEditor(table, value, isSelected, mrow, mcol);
            // Returning null gives the table no editor component for this cell.
            if (editor == null) {
                return null;
            }
            return editor.edit(table, value, isSelected).getComponent();
        }

        @Override
        public Object getCellEditorValue() {
            return editor != null ? editor.getValue() : null;
        }
    }
}
