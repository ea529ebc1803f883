/*
 * Lists the stockpile machines of a subsystem as rows with a check box each, all checked at first.
 * The constructor walks the subsystem in pre-order with StockPileVisitor, which calls addRow for
 * each stockpile node. Cell values are read from the values map and the index list, not from the
 * inherited row data; the inherited rows only supply the row count. Each check box change updates
 * the map and then notifies the listener, which can read getSelected or isEnabled.
 */
package cl.cgs.opm.budget.table.stockpile;

import cl.cgs.opm.budget.ide.chart.stockpile.dialog.OnSelectionChanged;
import cl.cgs.rmes.common.StockpileMachine;
import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.utilities.Keys;

import java.util.ArrayList;
import java.util.HashMap;

import javax.swing.table.DefaultTableModel;

public class StockPileTableModel extends DefaultTableModel{
    
    /**
     * Check state per machine; if the same machine is added twice, both rows share this one flag.
     */
    private final HashMap<StockpileMachine,Boolean> values = new HashMap<StockpileMachine,Boolean>();
    /**
     * Row order: position i holds the machine shown in row i.
     */
    private final ArrayList<StockpileMachine> index = new ArrayList<StockpileMachine>();
    
    public static final int STOCKPILE_INDEX = 0;
    public static final int VALUE_INDEX = 1;
    public static final int COLUMN_COUNT = 2;
    
    private OnSelectionChanged listener;
    
    public StockPileTableModel(Subsystem ss){
        ss.preOrden(new StockPileVisitor(this));
    }
    
    @Override
    public Object getValueAt(int row, int column){
        if( column == VALUE_INDEX ){
            StockpileMachine sp = index.get(row);
            return values.get(sp);
        }else if(column == STOCKPILE_INDEX){
            return index.get(row);
        }else{
            return null;
        }
    }

    @Override
    public void setValueAt(Object aValue, int row, int column) {

        if(column == VALUE_INDEX){
        StockpileMachine sp = index.get(row);
            // Only machines added through addRow are updated, and the listener is called only
            // after the new flag is stored.
            if( values.containsKey(sp) ){
                values.remove(sp);
                values.put(sp, (Boolean) aValue );
                if( listener != null ) listener.validate(this);
            }
            
        } 
    }

    @Override
    public String getColumnName(int column) {
        
        switch(column){
            case STOCKPILE_INDEX: return Keys.Stockpile;
            case VALUE_INDEX: return Keys.Seleccionar;
            default : return super.getColumnName(column);
        }

    }

    @Override
    public Class<?> getColumnClass(int columnIndex) {
        if( columnIndex == STOCKPILE_INDEX )
            return StockpileMachine.class;
        else
            return Boolean.class;
    }

    @Override
    public boolean isCellEditable(int row, int column) {
        return column == VALUE_INDEX;
    }

    public void addRow(StockpileMachine sp) {
        addRow(sp,true);
    }
    
    public void addRow(StockpileMachine sp,boolean value) {  
        Object [] rowData = new Object[2];
        rowData[STOCKPILE_INDEX] = sp;
        rowData[VALUE_INDEX] = value;
        values.put(sp, value);
        index.add(sp);
        // Needed so the inherited row count grows; getValueAt never reads this array.
        addRow(rowData);
    }

    @Override
    public int getColumnCount() {
        return COLUMN_COUNT;
    }
        
    public ArrayList<StockpileMachine> getSelected(){
        ArrayList<StockpileMachine> selected = new ArrayList<StockpileMachine>();
        // Walks the map keys, so the result follows hash order, not row order.
        for(StockpileMachine sp : values.keySet() ){
            if(values.get(sp))
                selected.add(sp);
        }
        return selected;
    }
    
    public boolean isEnabled(){
        return getSelected().size() > 0;
    }

    public void setListener(OnSelectionChanged listener) {
        this.listener = listener;
    }

    
    
}
