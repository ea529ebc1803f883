/*
 * Presents six simulation parameters as a two-column key/value table backed directly by an
 * IPOSSimulationInput. Reads pull each value from the input and accepted edits write it straight
 * back, so the table holds no copy of the values. Each value row has its own cell manager, built
 * once in the constructor and chosen by row in getCellManagerAt. The row numbers used in
 * getValueAt, setValueAt, getCellManagerAt and isCellEditable must stay aligned. Row labels and
 * column titles come from keyNames and columnNames, which are inherited and not declared here.
 */
package cl.cgs.pos.ide.model.throwput;

import cl.cgs.pos.core.simulation.indicators.POSIndicator;
import cl.cgs.pos.core.simulation.indicators.POSIndicatorFactory;
import cl.cgs.pos.core.simulation.interval.POSYears;
import cl.cgs.pos.ide.model.cell.POSCellManager;
import cl.cgs.pos.ide.model.cell.POSCellManagerFactory;
import cl.cgs.pos.ide.model.simulation.IPOSSimulationInput;
import cl.cgs.pos.ide.model.simulation.POSCalculationType;
import cl.cgs.pos.ide.model.simulation.POSCalculationTypeCellFormatter;
import cl.cgs.pos.ide.model.simulation.POSSeedCellFormatter;
import cl.cgs.pos.ide.model.simulation.POSYearsCellFormatter;
import cl.cgs.pos.ide.model.table.APOSTableModel;
import cl.cgs.pos.utilities.POSKey;
import cl.cgs.rmes.ide.cell.formatter.BooleanCellFormatter;
import cl.cgs.rmes.ide.cell.formatter.IntegerCellFormatter;
import cl.cgs.rmes.ide.cell.formatter.StringCellFormatter;
import cl.cgs.rmes.ide.cell.manager.ICellManager;
import cl.cgs.rmes.ide.cell.manager.StringCellManager;
import cl.cgs.rmes.utilities.Keys;

import javax.swing.SpinnerModel;
import javax.swing.SpinnerNumberModel;
import javax.swing.SwingConstants;

public class POSThrowputTableModel extends APOSTableModel
            implements IPOSThrowputConstants {
    
    private IPOSSimulationInput input;
    private StringCellManager keysManager;
    private POSCellManager nodeManager;
    private POSCellManager calcTypeManager;
    private POSCellManager yearsManager;
    private POSCellManager iterationManager;
    private POSCellManager seedManager;
    private POSCellManager printManager;
    
    POSThrowputTableModel(IPOSSimulationInput input) {
        this.input = input;
        
        // Column 0 of every row shares this manager.
        keysManager       = new StringCellManager();
        StringCellFormatter ssFormatter          = new StringCellFormatter(SwingConstants.LEFT);
        POSCalculationTypeCellFormatter calcTypeFormatter = new POSCalculationTypeCellFormatter();
        POSYearsCellFormatter yearsFormatter = new POSYearsCellFormatter();
        IntegerCellFormatter itFormatter         = new IntegerCellFormatter(SwingConstants.LEFT);
        POSSeedCellFormatter seedFormatter = new POSSeedCellFormatter();
        BooleanCellFormatter printFormatter = new BooleanCellFormatter(Keys.Si, Keys.No, SwingConstants.LEFT);
        
        // Managers by value row: the node is display only, calculation type and years are picked
        // from their enum values in a combo, iterations use a spinner, the seed is edited by click
        // through the seed dialog the mouse listener opens, and print is a check box.
        nodeManager       = POSCellManagerFactory.nonEdit(ssFormatter);
        calcTypeManager   = POSCellManagerFactory.editByCombo(calcTypeFormatter, POSCalculationType.values());
        yearsManager   = POSCellManagerFactory.editByCombo(yearsFormatter, POSYears.values());
        iterationManager  = POSCellManagerFactory.editBySpinner(itFormatter, createIterationModel(), POSKey.Iteraciones);
        seedManager = POSCellManagerFactory.editByClick(seedFormatter);
        printManager = POSCellManagerFactory.editByCheck(printFormatter, POSKey.Imprimir);
    }
    
    /**
     * Bounds the spinner to 1..10000 in steps of 1, starting at the input's current count, so an
     * input holding 500 starts the spinner at 500. SpinnerNumberModel throws
     * IllegalArgumentException when the start lies outside its bounds, so the input must hold 1 to
     * 10000 iterations when this model is built.
     */
    private SpinnerModel createIterationModel() {
        int min = 1;
        int max = 10000;
        int def = input.getSimulationIterations();
        
        return new SpinnerNumberModel(def, min, max, 1);
    }
    
    public String getColumnName(int columnIndex) {
        return columnNames[columnIndex];
    }
    
    public int getRowCount() {
        // Rows follow keyNames, but getValueAt handles only indexes 0 to 5, so a longer array
        // would make it throw for the extra rows.
        return keyNames.length;
    }
    
    public int getColumnCount() {
        return columnNames.length;
    }
    
    public Object getValueAt(int rowIndex, int columnIndex) {
        if (columnIndex == 0) {
            return keyNames[rowIndex];
        }
        
        // Any column other than 0 is treated as the value column.
        switch (rowIndex) {
            case 0 : return input.getSimulationNode();
            case 1 : return input.getSimulationCalculationType();
            case 2 : return input.getYears();
            case 3 : return input.getSimulationIterations();
            case 4 : return input.getSeed();
            case 5 : return input.isPrintSelected();
        }
        
        throw new RuntimeException("Fila desconocida: " + rowIndex);   
    }
    
    public void setValueAt(Object value, int rowIndex, int columnIndex) {
        // Only column 1 is written. Rows 0 and 4, and any other index, are ignored, which matches
        // the rows isCellEditable refuses.
        if (columnIndex == 1) {
            
            switch (rowIndex) {
                case 1 : {
                    // Changing the calculation type also replaces the indicators with the set the
                    // factory builds for that type, which keeps the two consistent.
                    POSCalculationType type = (POSCalculationType) value;
                    input.setSimulationCalculationType(type);
                    POSIndicator[] inds = POSIndicatorFactory.create(type);
                    input.setIndicators(inds);
                    break;
                } case 2 : {
                    POSYears years = (POSYears)value;
                    input.setYears(years);
                    break;
                } case 3 : {
                    // These casts assume each row's editor hands back that row's type: an Integer
                    // from the spinner and a Boolean from the check box.
                    int iterations = (Integer) value;
                    input.setSimulationIterations(iterations);
                    break;
                } case 5 : {
                    boolean print = (Boolean)value;
                    input.setPrintSelected(print);
                    break;
                }
            }
        }
    }
    
    public ICellManager getCellManagerAt(int rowIndex, int columnIndex) {
        if (columnIndex == 0) {
            return keysManager;
        }
        
        switch (rowIndex) {
            case 0 : return nodeManager;
            case 1 : return calcTypeManager;
            case 2 : return yearsManager;
            case 3 : return iterationManager;
            case 4 : return seedManager;
            case 5 : return printManager;
        }
        
        throw new RuntimeException("Fila desconocida: " + rowIndex);
    }
    
    /**
     * Only the value cells of rows 1, 2, 3 and 5 are editable. The seed row reports false and is
     * changed instead through the dialog the mouse listener opens.
     */
    public boolean isCellEditable(int rowIndex, int columnIndex) {
        if (columnIndex == 0) {
            return false;
        }
        
        switch (rowIndex) {
            case 0 : return false;
            case 1 : return true;
            case 2 : return true;
            case 3 : return true;
            case 4 : return false;
            case 5 : return true;
        }
        
        throw new RuntimeException("Fila desconocida: " + rowIndex);
    }
    
}
