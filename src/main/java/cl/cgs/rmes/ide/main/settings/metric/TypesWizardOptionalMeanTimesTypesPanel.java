/*
 * A wizard step that lists the optional detention types in use, sorted, with a checkbox for
 * counting each in the mean times. It works on the buffered types configuration: the constructor
 * reads both lists and drops stale choices, the table edits an in-memory set, and stopAndSave
 * writes that set back as the mean-times list. It also replaces the wizard's description text with
 * this step's help.
 */
package cl.cgs.rmes.ide.main.settings.metric;

import cl.cgs.rmes.ide.main.settings.SettingsException;
import cl.cgs.rmes.properties.ConfigurationMetricTypes;
import cl.cgs.rmes.properties.values.TypeList;
import cl.cgs.rmes.utilities.Keys;

import java.awt.BorderLayout;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.table.AbstractTableModel;
import javax.swing.text.BadLocationException;
import javax.swing.text.StyledDocument;

/**
 * Step of the types wizard that chooses which of the optional detention types in use also count
 * in the mean times (MTBF, MTTR). Only types chosen in the optional-types step are offered.
 */
public class TypesWizardOptionalMeanTimesTypesPanel extends JPanel implements TypesWizardNotifier {

    private final TypesWizardDialog dialog;
    private final ConfigurationMetricTypes bufferBuffer;
    private final List<String> types;
    private final Set<String> selected;
    private final JTable table;

    public TypesWizardOptionalMeanTimesTypesPanel(TypesWizardDialog dialog, ConfigurationMetricTypes bufferBuffer) {
        this.dialog = dialog;
        this.bufferBuffer = bufferBuffer;

        // The types are copied and sorted, so the row order stays fixed while the table is shown.
        types = new ArrayList<String>(bufferBuffer.getOptionalAll().getValues());
        types.sort(TypesWizardSorter.getInstance());
        // Types no longer in use are dropped from the mean-times selection.
        selected = new HashSet<String>(bufferBuffer.getOptionalMt().getValues());
        // For example, in-use types {A, B, C} and saved mean-times types {B, D} leave {B}, and
        // saving with no edits then stores {B}.
        selected.retainAll(types);

        setLayout(new BorderLayout());
        add(new JLabel(Keys.get("Paso") + ": " + Keys.get("Seleccione_los_tipos_opcionales_para_tiempos_medios")), BorderLayout.NORTH);
        table = new JTable(new TableModel());
        // Column 0 holds only the checkbox, so it is kept narrow.
        table.getColumnModel().getColumn(0).setMaxWidth(60);
        add(new JScrollPane(table), BorderLayout.CENTER);

        StyledDocument document = dialog.getDocument();
        try {
            // The whole description is cleared first, so text from the previous step does not
            // remain.
            document.remove(0, document.getLength());
            document.insertString(0, Keys.get("Los_tipos_seleccionados_se_consideran_en_el_calculo_de_los_tiempos_medios") + "\n", null);
        } catch (BadLocationException e) {
            // the description is only informative
        }
    }

    @Override
    public void stopAndSave() {
        if (table.isEditing()) {
            // This commits a checkbox edit still in progress, which would otherwise be missing
            // from the saved set.
            table.getCellEditor().stopCellEditing();
        }
        // A fresh copy is passed, so later toggles in the table do not change what was saved.
        bufferBuffer.setOptionalMt(new TypeList(new HashSet<String>(selected)));
    }

    /**
     * Any selection passes this check, including an empty one.
     */
    @Override
    public void check() throws SettingsException {
    }

    private class TableModel extends AbstractTableModel {

        private final String[] columns = { "", Keys.get("Tipo") };

        @Override
        public int getRowCount() {
            return types.size();
        }

        @Override
        public int getColumnCount() {
            return columns.length;
        }

        @Override
        public String getColumnName(int column) {
            return columns[column];
        }

        @Override
        public Class<?> getColumnClass(int column) {
            return column == 0 ? Boolean.class : String.class;
        }

        @Override
        public boolean isCellEditable(int row, int column) {
            return column == 0;
        }

        @Override
        public Object getValueAt(int row, int column) {
            String type = types.get(row);
            return column == 0 ? (Object) selected.contains(type) : type;
        }

        @Override
        public void setValueAt(Object value, int row, int column) {
            // Only the checkbox column is editable, and other writes are ignored.
            if (column == 0 && value instanceof Boolean) {
                if ((Boolean) value) {
                    selected.add(types.get(row));
                } else {
                    selected.remove(types.get(row));
                }
                fireTableCellUpdated(row, column);
            }
        }
    }
}
