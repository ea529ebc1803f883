/*
 * Builds the read-only maintenance indicator table: one column per month from budget start up to
 * forecast start, after an accumulated column and an average column. update fills each month
 * column through calculateColumn, which takes the planned count from the detenciones panel and
 * sums completed maintenances, hours and start deviation over the validated tuples of
 * BudgetDataController. updateTotal then sums the month columns into the accumulated column and
 * wraps that total in the average column. getValueAt turns each column's MantencionCellValue into
 * text per row.
 */
package cl.cgs.opm.budget.table.mantencion;

import cl.cgs.opm.budget.data.BudgetDataController;
import cl.cgs.opm.budget.data.BudgetValidatedTuple;
import cl.cgs.opm.budget.data.BudgetValidatedTupleList;
import cl.cgs.opm.budget.table.listtable.detenciones.cell.DetencionesCellValue;
import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.historicCore.propagationRf.Interval;
import cl.cgs.rmes.imported.Tuple;
import cl.cgs.rmes.utilities.Keys;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Map;

import javax.swing.table.DefaultTableModel;

public class MantencionTableModel extends DefaultTableModel {

    /**
     * The first seven constants are row indices and COUNT is the row total. FIRST_MONTH is a
     * column index: columns 0 and 1 hold Acumulado and Promedio, which is why updateTotal stores
     * them at the indices 0 and 1 that two row constants happen to share.
     */
    public static final int CANTIDAD_MANTENCIONES_PLANIFICADAS = 0,
                            CANTIDAD_MANTENCIONES_REALIZADAS = 1,
                            PORCENTAJE_CUMPLIDO_CANTIDAD = 2,
                            HORAS_MANTENCIONES_PLANIFICADAS = 3,
                            HORAS_MANTENCIONES_REALIZADAS = 4,
                            PORCENTAJE_CUMPLIDO_HORAS = 5,
                            DESVIACION = 6,
                            COUNT = 7,
                            FIRST_MONTH = 2;
    
    /**
     * Set once in the constructor to FIRST_MONTH plus months, so 5 months give 7 columns.
     */
    public int COLUMNS = 0;
    private final MantencionCellValue[] values;
    private       int months;
    private final Subsystem root;
    
    public MantencionTableModel(Subsystem root){
        this.root = root;
        // Must run before COLUMNS and values are sized, because it is what counts months.
        setColumns();
        COLUMNS = FIRST_MONTH+months;
        values = new MantencionCellValue[COLUMNS];
    }
    
    private void setColumns(){
        Calendar calendar = new GregorianCalendar();
        calendar.setTime(BudgetDataController.budgetStart);
        
        super.addColumn(Keys.Acumulado);
        super.addColumn(Keys.Promedio);
                
        // Starting at budgetStart, a month column is added while the date is before forecastStart.
        // Starts of Jan 1 and Apr 1 give January, February and March, so months is 3. If
        // forecastStart is not after budgetStart, only the two summary columns remain.
        months = 0;
        while(calendar.getTime().before(BudgetDataController.forecastStart)){
            // The long pattern prints the full month name in the default locale, then upper-cases
            // it.
            SimpleDateFormat sdf = new SimpleDateFormat("MMMMMMMMMMMMMM");
            super.addColumn(sdf.format(calendar.getTime()).toUpperCase());
            calendar.add(Calendar.MONTH, 1);
            months++;
        }
    }

    @Override
    public Object getValueAt(int row, int column) {
        // A column not yet computed displays as all zeros instead of failing.
        MantencionCellValue cellValue = values[column] == null ? new MantencionCellValue() : values[column];
        switch(row){
            case CANTIDAD_MANTENCIONES_PLANIFICADAS:
                return cellValue.getCantidadPlanificadaString();
            case CANTIDAD_MANTENCIONES_REALIZADAS:
                return cellValue.getCantidadRealizadasString();
            case DESVIACION:
                return cellValue.getDesviacionHorasString();
            case HORAS_MANTENCIONES_PLANIFICADAS:

                return cellValue.getHorasPlanificadaString();
            case HORAS_MANTENCIONES_REALIZADAS:
                return cellValue.getHorasRealizadasString();
            case PORCENTAJE_CUMPLIDO_CANTIDAD:
                return cellValue.getPorcentajeRealizadoString();
            case PORCENTAJE_CUMPLIDO_HORAS:
                return cellValue.getPorcentajeRealizadoHorasString();
        }
        return super.getValueAt(row, column); 
    }

    @Override
    public boolean isCellEditable(int row, int column) {
        return false; 
    }

    @Override
    public int getRowCount() {
        return COUNT;
    }

    @Override
    public int getColumnCount() {
        return COLUMNS; 
    }
    
    /**
     * Column 2 gives mes 0. That offset is passed to getMonth and is also used as the zero-based
     * calendar month of BudgetDataController.year, so column 2 covers January of that year.
     */
    public final void calculateColumn(int column){
        int cantidadRealizadas = 0;
        double horasRealizadas = 0;
        double horasPlanificadas = 0;
        double desviacion = 0;
        
        int cantidadPlaneadas;
        int mes = column - FIRST_MONTH;        
        DetencionesCellValue cellValue =
                (DetencionesCellValue)BudgetDataController.getTablePanel(Keys.Detenciones).getMonth(root, mes);
        // Planned count is the MP count of the detenciones budget cell, or 0 when the cell or its
        // budget cell is missing.
        cantidadPlaneadas =  cellValue == null ? 0 : cellValue.getBudgetCell() == null ? 0 : cellValue.getBudgetCell().getCantidadMp();
                
        Date start = new GregorianCalendar(BudgetDataController.year,mes,1,0,0,0).getTime();
        // rango mensual [inicio,fin], ambos extremos incluidos
        Date end = new GregorianCalendar(BudgetDataController.year,mes+1,1,0,0,0).getTime();
        
        // se recorre por cada tupla validada...
        Tuple planificada, real;
        Map<String,BudgetValidatedTupleList> map = BudgetDataController.getMap();
        // Every validated tuple of every list is scanned once per column, so the work grows with
        // columns times tuples.
        for(String nick : map.keySet()){
            BudgetValidatedTupleList validatedTupleList = map.get(nick);
            for(BudgetValidatedTuple validatedTuple : validatedTupleList.getList()){
                planificada = validatedTuple.getForecastTuple();
                real = validatedTuple.getRealTuple();
                
                // A tuple counts when its planned start lies within [start, end]. Because end is
                // midnight on the first of the next month, a tuple starting at exactly that
                // instant is counted in this column and in the next one.
                if(!(planificada.getFromAsDate().before(start) ||
                        planificada.getFromAsDate().after(end))){
                    cantidadRealizadas++;
                    horasRealizadas += real.getDurInHours();
                    horasPlanificadas += planificada.getDurInHours();
                    // Deviation is the absolute gap between planned and real start: planned 08:00
                    // and real 10:30 add 2.5 hours whichever comes first.
                    desviacion += Math.abs( new Interval(planificada.getFromAsDate(),
                            real.getFromAsDate() ).getDurInHours() );
                }
            }
        }
        values[column] = new MantencionCellValue(cantidadRealizadas, cantidadPlaneadas, horasRealizadas, horasPlanificadas, desviacion);
    }
    
    /**
     * Every month column must already be computed, since values[i] is dereferenced without a null
     * check. update guarantees this by computing all months first.
     */
    private void updateTotal(){
        int cantidadPlaneadas = 0;
        int cantidadRealizadas = 0;
        double  horasRealizadas = 0,
                horasPlanificadas = 0,
                desviacion = 0;
        
        MantencionCellValue value;
        for(int i = FIRST_MONTH ; i < values.length ; i++){
            value = values[i];
            cantidadPlaneadas +=  value.getCantidadPlaneadas();
            cantidadRealizadas += value.getCantidadRealizadas();
            horasRealizadas += value.getHorasRealizadas();
            horasPlanificadas += value.getHorasPlaneadas();
            desviacion += value.getDesviacionHoras();
        }
        
        // The accumulated column, column 0, holds the plain sums of all month columns.
        values[CANTIDAD_MANTENCIONES_PLANIFICADAS] = new MantencionCellValue(cantidadRealizadas, cantidadPlaneadas,
                horasRealizadas, horasPlanificadas, desviacion);
    
        // The average column, column 1, divides that total by the number of months.
        values[CANTIDAD_MANTENCIONES_REALIZADAS] = new MantencionCellAverageValue(values[MantencionTableModel.CANTIDAD_MANTENCIONES_PLANIFICADAS], months);
        
        // Notifies the table's listeners so the view redraws with the new figures.
        fireTableDataChanged();
    }
    
    public final void update(){
        // Months are computed before the totals because updateTotal reads every month column.
        for(int column = FIRST_MONTH ; column < getColumnCount() ; column++){
            calculateColumn(column);
        }
        updateTotal();
    }
    
    /**
     * Returns the internal array itself, so callers see later updates and any change they make
     * shows in the table.
     */
    public MantencionCellValue[] getValues(){
        return values;
    }
}
