/*
 * Builds a yearly summary grid: a name column, then for each month a month-name header column
 * followed by one column per day. calcularTotales reads each day cell as a duration and type pair,
 * sums them per month and writes the result into that month's header column. Only the no-argument
 * constructor sets the headers and the per-month hidden flags, so the other methods depend on it.
 */
package cl.cgs.opm.ide.tables.model;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.GregorianCalendar;

import javax.swing.table.DefaultTableModel;

public class ResumenTableModel extends DefaultTableModel {

    // TABLE FORMAT VARIABLES
    public static int dias = 365;
    public static int other = 1;
    public static int horas = 10;
    public static int meses = 12;
    public static int columnas = dias + other + meses;
    private boolean[] hidden;
    /**
     * Index of 1 January; index 1 holds the January header.
     */
    public static int FIRST_DAY=2;

    /**
     * Constructs a <code>TableModel</code> with <code>rowCount</code> and
     * <code>columnCount</code> of <code>null</code> object values.
     *
     * @param columnCount
     * @param rowCount
     * @see #setDataVector
     */
    public ResumenTableModel(int rowCount, int columnCount) {
        super(rowCount, columnCount);
    }

    public ResumenTableModel() {
        super(0, dias+other+meses);
        // Headers are filled into the 378 columns (365 + 1 + 12) that super has just created.
        setColumnIdentifiers();
        hidden = new boolean[meses];
        for(int i=0;i<hidden.length;i++){
            hidden[i] = true;
        }
    }

    private void setColumnIdentifiers() {
        Object[] newIdentifiers = new Object[getColumnCount()];
        newIdentifiers[0] = "Nombre Equipo";

        Calendar calendar = new GregorianCalendar();
        // The year is the current one plus one, and month names use the default locale,
        // uppercased.
        calendar.set(calendar.get(Calendar.YEAR)+1, 0, 1);
        int numDias = calendar.get(Calendar.DAY_OF_YEAR);
        int numMes = calendar.get(Calendar.MONTH);
        SimpleDateFormat sdf = new SimpleDateFormat("MMMMMMMMMMM");
        newIdentifiers[FIRST_DAY-1] = sdf.format(calendar.getTime()).toUpperCase();
        int meses = 0;
        for(int i=FIRST_DAY; i<=dias+FIRST_DAY-1; i++){
            if(i+meses < newIdentifiers.length){
                // When the month changes, its name takes the slot and every later day shifts right
                // by one: January days fill columns 2-32, then on 1 February i=33 puts the header
                // in 33 and the day in 34.
                if(calendar.get(Calendar.MONTH)!= numMes){
                    newIdentifiers[i+meses] = sdf.format(calendar.getTime()).toUpperCase();
                    meses ++;
                    numMes = calendar.get(Calendar.MONTH);
                }
                newIdentifiers[i+meses]=calendar.get(Calendar.DATE);
                // Setting one past the current day of year moves to the next day, even across
                // months.
                calendar.set(Calendar.DAY_OF_YEAR, numDias + 1);
                numDias = calendar.get(Calendar.DAY_OF_YEAR);
            }
        }
        setColumnIdentifiers(newIdentifiers);
    }

    /**
     * @param row
     * @param column
     * @return boolean
     */
    public boolean isCellEditable(int row, int column) {
        return false;
    }

    public void toggleHidden(int mes) {
        hidden[mes-1] = !hidden[mes-1];
    }

    public boolean isHidden(int mes) {
        return hidden[mes-1];
    }

    public void calcularTotales(){
        for(int i=0 ; i<this.getRowCount(); i++){
            int inicio=FIRST_DAY-1;
            int total=0;
            String tipo = "";
            for(int j=FIRST_DAY; j<this.getColumnCount(); j++){
                if(PlanTableModel.isNumeric(this.getColumnName(j))){
                    if(this.getValueAt(i, j)!=null){
                        // A non-null day cell must read as an integer duration, a comma, then a
                        // type.
                        String inf[] = this.getValueAt(i, j).toString().split(",");
                        Integer dur = new Integer(inf[0]);
                        total = total + dur;
                        
                        if(tipo.equals("")){
                            tipo = inf[1];
                        }else{
                            // Mixed types in one month collapse to Mix: 8,A and 4,B give 12,Mix.
                            if(!tipo.equals(inf[1])) tipo="Mix";
                        }
                        
                    }
                }else{
                    if(total!=0){
                        this.setValueAt(total+","+tipo, i, inicio);
                    }else{
                        // A month with no duration gets a plain 0 rather than text.
                        this.setValueAt(total, i, inicio);
                    }
                    total=0;
                    tipo="";
                    inicio=j;
                }
            }
            // December has no later header to trigger the write, so its total is flushed after the
            // loop.
            if(total!=0){
                this.setValueAt(total+","+tipo, i, inicio);
            }else{
                this.setValueAt(total, i, inicio);
            }
            
        }
    }
}
