/*
 * Shows indicator rows as a two-column name and value table, and also acts as its own cell
 * renderer and export cell layer. A caller hands over a list with setRows and fires a change. The
 * JTable then reads raw names and values through getValueAt. The renderer and getCellManagerAt
 * both choose percent or plain number formatting from each row's isPercentual flag. The list is
 * kept by reference, not copied.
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
import javax.swing.table.AbstractTableModel;
import javax.swing.table.TableCellRenderer;

public class OeeKpisTableModel extends AbstractTableModel implements TableCellRenderer, ITableLayer{

    /**
     * Both header texts come from Keys lookups, so there are always two columns; index 0 is the
     * name and 1 the value everywhere below.
     */
    private String[] colNames = new String[]{Keys.get("Propiedad"),Keys.get("Valor")};
    /**
     * One label is reused for every cell, so each render call must reset text, alignment and
     * background. Opacity is what lets the background colour show.
     */
    private JLabel label;
    private List<OeeKpiRow> rows;
    private int decimals = 2;

    public OeeKpisTableModel() {
        label = new JLabel();
        label.setOpaque(true);
        // Decimal places drop to one for one configured flavor and stay at two for all others; the
        // renderer reads this on every paint.
        decimals = MainConfig.getInstance().getActualFlavor() == Flavor.Antamina ? 1 : 2;
    }

    public List<OeeKpiRow> getRows()
    {
        return rows;
    }

    public void setRows(List<OeeKpiRow> rows)
    {
        this.rows = rows;
    }
    
    @Override
    public int getRowCount() {
        // Reports zero rows until setRows supplies a list, so the table never reaches getValueAt
        // with a null list.
        return rows!=null?rows.size():0;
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

    @Override
    public Object getValueAt(int rowIndex, int columnIndex) {
        OeeKpiRow row = rows.get(rowIndex);
        if(columnIndex == 0)
            return row.getName();
        else if(columnIndex == 1)
            return row.getValue();
        else
            throw new RmesColumnNotSupportedRuntimeException(columnIndex);
    }
    
    @Override
    public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {   
        // Converts view indexes to model indexes so the percentual flag comes from the right row
        // even after sorting or column moves.
        int mrow = table.convertRowIndexToModel(row), mcol = table.convertColumnIndexToModel(column); 
        OeeKpiRow kr = rows.get(mrow);
        String strValue = "";
        int align = 0;
        if(mcol == 0)
        {
            strValue = (String) value;
            align = JLabel.LEFT;
        }
        else
        {
            // The value column is cast to Double; a percentual row goes through porcentualFormat,
            // any other through format, both at the current decimals.
            double dblValue = (Double) value;
            strValue = kr.isPercentual()?RmesNumberFormat.porcentualFormat(decimals, dblValue):RmesNumberFormat.format(decimals, dblValue);
            align = JLabel.RIGHT;
        }
        label.setText(strValue);
        label.setHorizontalAlignment(align);
        label.setBackground(isSelected?table.getSelectionBackground():table.getBackground());
        return label;
    }
    
    private  StringCellManager strManager = new StringCellManager();
    private  DoubleCellManager dblManager = new DoubleCellManager(decimals, false);
    private  DoubleCellManager dblPerManager = new DoubleCellManager(decimals, true);
    @Override
    public ICellManager getHeaderManagerAt(int columnIndex) {
        return strManager;
    }

    @Override
    public ICellManager getCellManagerAt(int rowIndex, int columnIndex) {
        // Uses rowIndex directly as a model index. Header and name cells share strManager, and
        // value cells get the percent or plain double manager by row flag.
        OeeKpiRow kr = rows.get(rowIndex);
        if(columnIndex == 0)
            return strManager;       
        else
            return kr.isPercentual()?dblPerManager:dblManager;
    }



}
