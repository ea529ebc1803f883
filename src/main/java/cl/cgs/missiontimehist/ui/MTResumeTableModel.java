/*
 * Read-only Swing table model showing one line per MTRow in seven columns: the subsystem name, a
 * date, a distribution description, a life cycle value and three values formatted by
 * MTUtils.formatDblPer. Values are computed on each getValueAt call from the row's MTOutput, and a
 * row without output shows empty strings in every column but the name. setRows stores the given
 * list itself, so later changes to that list show up here.
 */
package cl.cgs.missiontimehist.ui;

import cl.cgs.rmes.calculators.missiontime.MTOutput;
import cl.cgs.rmes.calculators.missiontime.MTRow;
import cl.cgs.rmes.calculators.missiontime.MTTimeType;
import cl.cgs.rmes.calculators.missiontime.MTUtils;
import cl.cgs.rmes.resources.Utilities;
import cl.cgs.rmes.utilities.Keys;

import java.util.List;

import javax.swing.table.AbstractTableModel;

public class MTResumeTableModel extends AbstractTableModel{
    
    // table headers
    private final transient String[] headers = {
        Keys.get("Equipo"),
        Keys.get("Proxima_Detencion"),
        Keys.get("Distribucion"),
        Keys.get("Ciclo_de_Vida"),
        "R(TC) [%]",
        "R(PD) [%]",
        "P(PD/TC) [%]"};    
        
    /**
     * Null until setRows is called; getRowCount then reports zero rows.
     */
    private List<MTRow> rows;
       
    @Override
    public Object getValueAt(int rowIndex, int columnIndex) {
        // Columns 1 and 5 read the NDT time type, column 4 reads RT, and column 6 reads the
        // mission time value.
        MTRow row = rows.get(rowIndex);
        MTOutput output = row.getOutput();
        switch(columnIndex){
            case 0: return row.getSubsystem().getName();
            case 1: return output!=null ? MTUtils.formatDate(output.getParameters().getDate(MTTimeType.NDT)) : "";
            case 2: return output!=null ? Utilities.createDistributionFullDescription(output.getDistribution()) : "";
            case 3: return output!=null ? output.getLifeCycle() : "";
            case 4: return output!=null ? MTUtils.formatDblPer(2, output.getParameters().getReliability(MTTimeType.RT)) : "";
            case 5: return output!=null ? MTUtils.formatDblPer(2, output.getParameters().getReliability(MTTimeType.NDT)) : "";
            case 6: return output!=null ? MTUtils.formatDblPer(2, output.getParameters().getMissionTime()) : "";
        }
        // Any column outside 0 to 6 ends here, so the switch has to stay in step with headers.
        throw new RuntimeException("Columna no soportada: " + columnIndex);
    }

    @Override
    public int getRowCount() {
        return rows != null ? rows.size() : 0;
    }

    @Override
    public String getColumnName(int column) {
        // The column index goes straight into headers; an index outside 0 to 6 raises
        // ArrayIndexOutOfBoundsException.
        return headers[column];
    }

    @Override
    public boolean isCellEditable( int row, int col ){
        // No cell is ever editable.
        return false;
    }
    
    
    @Override
    public int getColumnCount() {
        // The column count comes from headers, so adding a header also needs a matching case in
        // getValueAt.
        return headers.length;
    }

    public void setRows(List<MTRow> rows) {
        this.rows= rows;
    }
}
