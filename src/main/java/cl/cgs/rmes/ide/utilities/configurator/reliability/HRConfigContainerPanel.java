/*
 * Shows two tables for the current subsystem, corrective above preventive, each over a small model
 * holding the values of one mode map from its HRConfigContainer. The rows are the same
 * HRConfigModeData objects as the map's, so ticking a box changes the container at once, with no
 * save step here. Callers set the subsystem and then call updateContent to refill both tables.
 * updateForIncluded locks or unlocks editing.
 */
package cl.cgs.rmes.ide.utilities.configurator.reliability;

import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.utilities.Keys;

import java.awt.GridLayout;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.swing.BorderFactory;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.table.AbstractTableModel;

/**
 * The failure modes of the selected subsystem, corrective and preventive, each with a check box
 * telling whether its stops take part in the reliability calculations.
 */
public class HRConfigContainerPanel extends JPanel {

    private static final long serialVersionUID = 1L;

    /**
     * The source of containers, asked again each time updateContent runs.
     */
    private final HRConfigManager manager;
    private Subsystem ssActual;
    private final ModesTableModel mcModel = new ModesTableModel();
    private final ModesTableModel mpModel = new ModesTableModel();
    private final JTable mcTable = new JTable(mcModel);
    private final JTable mpTable = new JTable(mpModel);

    public HRConfigContainerPanel(HRConfigManager manager) {
        super(new GridLayout(2, 1, 5, 5));
        this.manager = manager;
        JScrollPane mcScroll = new JScrollPane(mcTable);
        mcScroll.setBorder(BorderFactory.createTitledBorder(Keys.get("Modos_de_falla_correctivos")));
        JScrollPane mpScroll = new JScrollPane(mpTable);
        mpScroll.setBorder(BorderFactory.createTitledBorder(Keys.get("Modos_de_falla_preventivos")));
        add(mcScroll);
        add(mpScroll);
    }

    public void setSsActual(Subsystem ssActual) {
        // Does not refresh the tables; nothing changes on screen until updateContent runs.
        this.ssActual = ssActual;
    }

    /**
     * Shows the failure modes of the current subsystem's configuration; none when there is no
     * subsystem or configuration.
     */
    public void updateContent() {
        HRConfigContainer container = ssActual != null ? manager.getContainer(ssActual) : null;
        // A missing subsystem or container passes null, which gives an empty table.
        mcModel.setModes(container != null ? container.getMcModes() : null);
        mpModel.setModes(container != null ? container.getMpModes() : null);
    }

    /**
     * A subsystem left out of the calculations has its failure modes shown but not editable.
     */
    public void updateForIncluded(boolean included) {
        // The table and its model are switched together.
        mcTable.setEnabled(included);
        mpTable.setEnabled(included);
        mcModel.setEditable(included);
        mpModel.setEditable(included);
    }

    private static class ModesTableModel extends AbstractTableModel {

        private static final long serialVersionUID = 1L;

        /**
         * A list of the map's values in map order, rebuilt by each setModes.
         */
        private List<HRConfigModeData> rows = new ArrayList<HRConfigModeData>();
        private boolean editable = true;

        void setModes(Map<String, HRConfigModeData> modes) {
            // Only the list is new; the HRConfigModeData objects in it are the map's own. Modes
            // added to the map later appear only after setModes runs again.
            rows = modes != null ? new ArrayList<HRConfigModeData>(modes.values()) : new ArrayList<HRConfigModeData>();
            fireTableDataChanged();
        }

        void setEditable(boolean editable) {
            // No event fires; the next edit attempt reads the new flag.
            this.editable = editable;
        }

        @Override
        public int getRowCount() {
            return rows.size();
        }

        @Override
        public int getColumnCount() {
            // The columns are fixed: include box, code and name.
            return 3;
        }

        @Override
        public String getColumnName(int column) {
            switch (column) {
                case 0:
                    return Keys.get("Incluir");
                case 1:
                    return Keys.get("Codigo");
                default:
                    return Keys.get("Nombre");
            }
        }

        @Override
        public Class<?> getColumnClass(int column) {
            // Reporting Boolean makes JTable draw and edit column 0 as a check box.
            return column == 0 ? Boolean.class : String.class;
        }

        @Override
        public boolean isCellEditable(int row, int column) {
            // Only the include box is editable, and only while editable is true.
            return editable && column == 0;
        }

        @Override
        public Object getValueAt(int row, int column) {
            HRConfigModeData data = rows.get(row);
            switch (column) {
                case 0:
                    return data.isInclude();
                case 1:
                    return data.getCode();
                default:
                    return data.getName();
            }
        }

        @Override
        public void setValueAt(Object value, int row, int column) {
            // A non-Boolean value, or any column other than 0, is ignored.
            if (column == 0 && value instanceof Boolean) {
                // Writes straight into the shared HRConfigModeData, so the container sees the
                // change at once.
                rows.get(row).setInclude((Boolean) value);
                fireTableCellUpdated(row, column);
            }
        }
    }
}
