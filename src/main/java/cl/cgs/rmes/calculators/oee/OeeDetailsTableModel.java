/*
 * Table model and cell renderer for a list of `OeePoint` rows. Each row shows the point's name,
 * its hours (|end − start|) and that span as a share of the first point's end. Rows whose point
 * has type 0 are drawn bold on light gray. The methods returning `ICellManager` give a string or
 * decimal manager per column for the table layer.
 */
package cl.cgs.rmes.calculators.oee;

import cl.cgs.rmes.exported.table.ITableLayer;
import cl.cgs.rmes.ide.cell.manager.DoubleCellManager;
import cl.cgs.rmes.ide.cell.manager.ICellManager;
import cl.cgs.rmes.ide.cell.manager.StringCellManager;
import cl.cgs.rmes.main.core.Flavor;
import cl.cgs.rmes.main.core.MainConfig;
import cl.cgs.rmes.utilities.Keys;
import cl.cgs.rmes.utilities.RmesNumberFormat;

import java.awt.Color;
import java.awt.Component;
import java.awt.Font;
import java.util.List;

import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.TableCellRenderer;

public class OeeDetailsTableModel extends AbstractTableModel implements TableCellRenderer, ITableLayer {

    private String[] colNames = new String[]{Keys.get("Propiedad"), Keys.get("Horas"), Keys.get("Porcentaje") + " [%]"};
    /**
     * A single label, reused for every cell, is returned by the renderer after it sets the text,
     * alignment, colours and font.
     */
    private JLabel label;
    private Font fontPlain;
    private Font fontBold;
    private int decimals =   RmesNumberFormat.getUserDecimals();
    
    private List<OeePoint> points;
    
    public OeeDetailsTableModel(){
        label = new JLabel();
        label.setOpaque(true);
        
        // Uses one decimal for the flavor it checks and the user's setting otherwise; this
        // replaces the field's starting value.
        decimals = MainConfig.getInstance().getActualFlavor() == Flavor.Antamina ? 1 : RmesNumberFormat.getUserDecimals();
        
        fontPlain = label.getFont().deriveFont(Font.PLAIN);
        fontBold = label.getFont().deriveFont(Font.BOLD);
    }
        
    public List<OeePoint> getPoints() {
        return points;
    }

    public void setPoints(List<OeePoint> points) {
        this.points = points;
    }
    
    public int getRowCount() {
        // A model with no points set shows zero rows instead of failing.
        return this.points != null ? this.points.size() : 0;
    }

    public int getColumnCount() {
        return this.colNames.length;
    }

    @Override
    public String getColumnName(int col) {
        return this.colNames[col];
    }

    @Override
    public Class<?> getColumnClass(int col) {
        return Object.class;
    }

    public Object getValueAt(int rowIndex, int columnIndex) {
        OeePoint point = this.points.get(rowIndex);
        if (columnIndex == 0) {
            return point.getName();
        } else if (columnIndex == 1) {
            // The absolute value keeps the hours positive even when a point's end comes before its
            // start.
            return Math.abs(point.getEnd()-point.getStart());
        } else {            
            //Calculo porcentaje en base al fin del primer punto
            double value = Math.abs(point.getEnd()-point.getStart()); 
            // Percentage relative to the first point's end. For example, a first end of 200 and a
            // point running from 50 to 80 give 30/200 = 0.15. If the first end is 0 or below, the
            // result is 0.0.
            return this.points.get(0).getEnd() > 0 ? value / this.points.get(0).getEnd() : 0.0;
        }
    }

    public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {
        // View indices are converted to model indices, so the right point is styled even when the
        // table is sorted or its columns are moved.
        int mindex = table.convertRowIndexToModel(row);
        int mcol = table.convertColumnIndexToModel(column);
        
        OeePoint point = this.points.get(mindex);
        String strValue = "";
        int align = SwingConstants.LEFT;
        
        if ( mcol == 0 ) {
            strValue = value.toString();
            align = SwingConstants.LEFT;            
        } else if ( mcol == 1 ) {
            strValue = RmesNumberFormat.format2(decimals, (Double) value);
            align = SwingConstants.RIGHT;
        } else {
            //porcentaje 
            strValue = RmesNumberFormat.format2Per(decimals, (Double) value);
            align = SwingConstants.RIGHT;
        }
       
        Color color = table.getBackground();
        Font font = fontPlain;
        
        // Type 0 rows get a light-gray background and bold text; every other row is white and
        // plain. Selection overrides only the background.
        if ( point.getType() == 0 ) {
            color = Color.LIGHT_GRAY;
            font = fontBold;
        } else {
            color = Color.WHITE;
            font = fontPlain;
        }
        
        Color bgColor = isSelected ? table.getSelectionBackground() : color;
        
        label.setText(strValue);
        label.setHorizontalAlignment(align);
        label.setBackground(bgColor);
        label.setFont(font);

        return label;
    }
    
    private StringCellManager strManager = new StringCellManager();
    private DoubleCellManager dblManager = new DoubleCellManager(decimals,false);
    private DoubleCellManager dblPerManager = new DoubleCellManager(decimals,true);
    
    /**
     * Every header uses the string manager.
     */
    public ICellManager getHeaderManagerAt(int columnIndex) {
        return this.strManager;
    }
    
    /**
     * Column 0 gets the string manager, column 1 the plain decimal manager, and any other column
     * the percentage manager, matching the renderer's formats.
     */
    public ICellManager getCellManagerAt(int rowIndex, int columnIndex) {
        if (columnIndex == 0) {
            return this.strManager;
        } else if (columnIndex == 1) {
            return this.dblManager;
        } else {
            return this.dblPerManager;
        }
    }
}
