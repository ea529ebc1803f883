/*
 * Swing table model that lists subsystem estimation results, one row per
 * HRPanelMultipleTableModelRow. Column 0 shows the row colour, and columns 1 to 4 read the
 * subsystem name, estimator name, distribution and message through the row's subsystem and data
 * bean. setRows replaces the list reference directly and fires no table event.
 */
package cl.cgs.histreliability.uiv2;

import cl.cgs.rmes.utilities.Keys;

import java.awt.Color;
import java.util.ArrayList;
import java.util.List;

import javax.swing.table.AbstractTableModel;

public class HRPanelMultipleTableModel extends AbstractTableModel {
    
    /**
     * Column 0 has an empty header. The other headers are looked up through Keys.get once, when
     * the model is built.
     */
    private final String[] colNames = {"",
                                       Keys.get("Subsistema"),
                                       Keys.get("Estimador"),
                                       Keys.get("Distribucion"),
                                       Keys.get("Mensaje")};

    private List<HRPanelMultipleTableModelRow> rows;
    
    
    public HRPanelMultipleTableModel(){
        this.rows = new ArrayList<HRPanelMultipleTableModelRow>();
    }
    
    public List<HRPanelMultipleTableModelRow> getRows() {
        return rows;
    }

    public void setRows(List<HRPanelMultipleTableModelRow> rows) {
        this.rows = rows;
    }

    @Override
    public int getRowCount() {
        // A null list reports zero rows, so the table shows nothing rather than failing on size.
        return rows!=null?rows.size():0;
    }

    @Override
    public int getColumnCount() {
        return this.colNames.length;
    }

    @Override
    public String getColumnName(int column) {
        return this.colNames[column];
    }

    @Override
    public Class<?> getColumnClass(int columnIndex) {
        // Returning Color.class lets the JTable pick the renderer registered for Color in column
        // 0. Every other column uses String.
        if(columnIndex == 0 )
            return Color.class;
        else
            return String.class;
    }

    @Override
    public Object getValueAt(int rowIndex, int columnIndex) {
        HRPanelMultipleTableModelRow row = this.rows.get(rowIndex);
        // Any column index above 3 falls through to the last branch, so index 4 shows the message.
        if(columnIndex == 0)
            return row.getColor();
        else if(columnIndex == 1){
            return row.getSs().getName();
        }
        else if(columnIndex == 2){
            return row.getData().getEstimatorKey().getName();
        }
        else if(columnIndex == 3){
            return row.getData().getData().getDistribution();
        }
        else{
            return row.getData().getData().getMessage();
        }
    }

   
    
    
    
}
