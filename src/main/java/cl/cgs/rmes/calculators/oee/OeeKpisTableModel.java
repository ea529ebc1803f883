/*
 * Supplies the KPI table as a table model, as a cell renderer and as an export layer, all reading
 * the same list of OeeKpiRow. Column 0 holds a row's name and column 1 its numeric value. For both
 * display and export, each row's percentual flag picks percent or plain number formatting.
 */
package cl.cgs.rmes.calculators.oee;

import cl.cgs.rmes.exported.table.ITableLayer;
import cl.cgs.rmes.ide.cell.manager.DoubleCellManager;
import cl.cgs.rmes.ide.cell.manager.ICellManager;
import cl.cgs.rmes.ide.cell.manager.StringCellManager;
import cl.cgs.rmes.main.core.Flavor;
import cl.cgs.rmes.main.core.MainConfig;
import cl.cgs.rmes.utilities.Keys;
import cl.cgs.rmes.utilities.RmesColumnNotSupportedRuntimeException;
import cl.cgs.rmes.utilities.RmesNumberFormat;

import java.awt.Component;
import java.util.List;

import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.TableCellRenderer;

public class OeeKpisTableModel extends AbstractTableModel implements TableCellRenderer, ITableLayer {

    private String colNames[] = {Keys.get("Propiedad"), Keys.get("Valor")};

    /**
     * One label is reused for every cell the renderer returns, and it is opaque so the selection
     * background it is given shows.
     */
    private JLabel label;

    private int decimals = RmesNumberFormat.getUserDecimals();

    public OeeKpisTableModel() {
        label = new JLabel();
        label.setOpaque(true);

        // One configured flavor always shows one decimal, and every other flavor uses the user's
        // decimal setting.
        decimals = MainConfig.getInstance().getActualFlavor() == Flavor.Antamina
                ? 1 : RmesNumberFormat.getUserDecimals();

    }

    public List<OeeKpiRow> getRows() {
        return rows;
    }

    public void setRows(List<OeeKpiRow> rows) {
        this.rows = rows;
    }

    @Override
    public int getRowCount() {
        // Treats a model with no rows set yet as empty.
        return rows != null ? rows.size() : 0;
    }

    @Override
    public int getColumnCount() {
        return colNames.length;
    }

    @Override
    public String getColumnName(int col) {
        return colNames[col];
    }

    @Override
    public Class<?> getColumnClass(int col) {
        return Object.class;
    }

    private List<OeeKpiRow> rows;

    @Override
    public Object getValueAt(int rowIndex, int columnIndex) {
        // Columns other than 0 and 1 throw.
        OeeKpiRow row = rows.get(rowIndex);
        if (columnIndex == 0) {
            return row.getName();
        } else if (columnIndex == 1) {
            return row.getValue();
        } else {
            throw new RmesColumnNotSupportedRuntimeException(columnIndex);
        }
    }

    @Override
    public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {
        // View indices are mapped to model indices so the right row is formatted even if the table
        // is sorted or its columns reordered.
        int mrow = table.convertRowIndexToModel(row);
        int mcol = table.convertColumnIndexToModel(column);
        OeeKpiRow kr = rows.get(mrow);
        String strValue = "";
        double dblValue;
        int align;
        if (mcol == 0) {
            strValue = (String) value;
            align = SwingConstants.LEFT;
        } else {
            // Column 1 must hold a Double because getValueAt returns row.getValue() unchanged.
            dblValue = (Double) value;
            strValue = kr.isPercentual() ? RmesNumberFormat.format2Per(decimals, dblValue) : RmesNumberFormat.format2(decimals, dblValue);
            align = SwingConstants.RIGHT;
        }
        label.setText(strValue);
        label.setHorizontalAlignment(align);
        label.setBackground(isSelected ? table.getSelectionBackground() : table.getBackground());
        return label;
    }

    private StringCellManager strManager = new StringCellManager();
    private DoubleCellManager dblManager = new DoubleCellManager(decimals, false);
    private DoubleCellManager dblPerManager = new DoubleCellManager(decimals, true);

    @Override
    public ICellManager getHeaderManagerAt(int columnIndex) {
        return strManager;
    }

    @Override
    public ICellManager getCellManagerAt(int rowIndex, int columnIndex) {
        // Takes a model row index directly and picks the percent or plain number manager from the
        // row's flag, just as the renderer does.
        OeeKpiRow kr = rows.get(rowIndex);
        if (columnIndex == 0) {
            return strManager;
        }
        return kr.isPercentual() ? dblPerManager : dblManager;
    }
}
