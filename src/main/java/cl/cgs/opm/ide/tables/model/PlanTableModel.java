package cl.cgs.opm.ide.tables.model;

import cl.cgs.opm.core.elements.data.OpmDataController;
import cl.cgs.rmes.utilities.Keys;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;

import javax.swing.table.DefaultTableModel;

/**
 * Year plan table: five descriptive columns, then for each month a header column followed by one
 * column per day.
 */
public class PlanTableModel extends DefaultTableModel {

    // TABLE FORMAT VARIABLES
    public static int dias=new GregorianCalendar(OpmDataController.NEXT_YEAR,0, 1).getActualMaximum(Calendar.DAY_OF_YEAR);
    public static int other = 5;
    public static int horas = 10;
    public static int meses = 12;
    /**
     * For a 365-day year this gives 365 + 5 + 12 = 382 columns.
     */
    public static int columnas = dias + other + meses;
    public List<Integer>colMeses;
    int db=0;
    private boolean[] hidden;
    /**
     * Index of the first day column; index FIRST_DAY-1 holds the January header.
     */
    public static int FIRST_DAY=6;

    public void addManyRows(List<Object[]> rows) {
    }

    /**
     * Months are 1-based; mes outside 1..12 throws ArrayIndexOutOfBoundsException.
     */
    public boolean isHidden(int mes) {
        return hidden[mes-1];
    }

    public void toggleHidden(int mes) {
        hidden[mes-1] = !hidden[mes-1];
    }

    /**
     * True when dia exceeds the length of that month, e.g. dia 30 in February.
     */
    public static boolean isMonthHeader(int dia,int mes,int year){
        Calendar mycal = new GregorianCalendar(year, mes-1, 1);
        int daysInMonth = mycal.getActualMaximum(Calendar.DAY_OF_MONTH);
        if(daysInMonth<dia)
            return true;
        return false;
    }

    /**
     * @param columna Indice de la columna.
     * @return int. dia en el mes(1-31).
     */
    public static int getDayByColumn(int columna) {
        // Works on NEXT_YEAR, and shifts by
        // the month count to skip the header columns passed so far.
        columna -= FIRST_DAY;
        int dia = 0;
        Calendar calendar = new GregorianCalendar(OpmDataController.NEXT_YEAR, 0, 1);
        int actual =1;
        int mesActual = 0;
        int yearActual = calendar.get(Calendar.YEAR);

        calendar.set(Calendar.DAY_OF_YEAR, columna+actual);
        int nuevoMes = calendar.get(Calendar.MONTH);
        int resta = nuevoMes-mesActual;

        if(yearActual<calendar.get(Calendar.YEAR)) resta += 12;

        calendar.set(Calendar.DAY_OF_YEAR, calendar.get(Calendar.DAY_OF_YEAR)-resta);

        dia = calendar.get(Calendar.DATE);
        if(nuevoMes != calendar.get(Calendar.MONTH)) dia++;
        return dia;
    }



     public static int getMonthByColumn(int columna) {
        columna -= FIRST_DAY;
        int mes = 0;
        Calendar calendar = new GregorianCalendar(OpmDataController.NEXT_YEAR, 0, 1);
        int actual =1;
        int mesActual = 0;
        int yearActual = calendar.get(Calendar.YEAR);

        calendar.set(Calendar.DAY_OF_YEAR, columna+actual);
        int nuevoMes = calendar.get(Calendar.MONTH);
        int resta = nuevoMes-mesActual;

        if(yearActual<calendar.get(Calendar.YEAR)) resta += 12;

        calendar.set(Calendar.DAY_OF_YEAR, calendar.get(Calendar.DAY_OF_YEAR)-resta);

        mes = calendar.get(Calendar.MONTH);
        return mes+1;
    }



     /**
      * Column for a NEXT_YEAR date, counting the month headers up to and including its own.
      * Example: February 1 gives 5 + 31 + 2 = 38, just after the February header at 37.
      */
     public static int getColumnDate(int dia,int mes){
         Calendar calendar = new GregorianCalendar(OpmDataController.NEXT_YEAR, mes-1,dia);
         //se le resta uno porque calendar inicia en 1
         //se suma mes porque la columna del mes se agrega a los meses
         return FIRST_DAY-1 + calendar.get(Calendar.DAY_OF_YEAR)-1 + mes;
     }

    /**
     * Devuelve el dia siguiente al dia de la fecha basado
     * en la funci[on de calendar para ir sumando el dia
     * esto para manejar errores de formato de la hora y los dias siguientes
     * (bisiestos y esos)
     *
     * @param dia es el dia de la fecha que quiere incrementar
     * @param mes es el mes  de la fecha que quiere incrementar
     * @return devuelve el dia siguiente de la fecha que se manda
     */
     public static int getNextDayDay(int dia, int mes){
         Calendar c = new GregorianCalendar(OpmDataController.NEXT_YEAR, mes-1,dia, 0, 0, 0);
         c.add(Calendar.DAY_OF_YEAR, 1);
         return c.get(Calendar.DATE);

     }

    /**
     * Devuelve el mes del dia siguiente al dia de la fecha basado
     * en la funci[on de calendar para ir sumando el dia
     * esto para manejar errores de formato de la hora y los dias siguientes
     * (bisiestos y esos)
     *
     * @param dia es el dia de la fecha que quiere incrementar
     * @param mes es el mes  de la fecha que quiere incrementar
     * @return devuelve el mes del dia siguiente de la fecha que se manda
     */
     public static int getNextDayMonth(int dia, int mes){
         Calendar c = new GregorianCalendar(OpmDataController.NEXT_YEAR, mes-1,dia, 0, 0, 0);
         c.add(Calendar.DAY_OF_YEAR, 1);
         return c.get(Calendar.MONTH)+1;

     }

    /**
     * @param date :Date
     * @return int, número de columna correspondiente al día.
     */
    public static int getColumnDate(Date date){
        Calendar calendar = new GregorianCalendar();
        calendar.setTime(date);
        return getColumnDate(calendar.get(Calendar.DAY_OF_MONTH), calendar.get(Calendar.MONTH)+1);
    }


    /**
     * Constructs a <code>TableModel</code> with <code>rowCount</code> and
     * <code>columnCount</code> of <code>null</code> object values.
     *
     * @param columnCount
     * @param rowCount
     * @see #setDataVector
     */
    public PlanTableModel(int rowCount, int columnCount) {
        super(rowCount, columnCount);
    }

    /**
     * All months start hidden.
     */
    public PlanTableModel() {
        super(0, dias+other+meses);
        setColumnIdentifiers();
        hidden = new boolean[meses];
        for(int i=0;i<hidden.length;i++){
            hidden[i] = true;
        }
    }


    private void setColumnIdentifiers() {
        Object[] newIdentifiers = new Object[getColumnCount()];
        newIdentifiers[1] = Keys.get("Nombre_Equipo");
        newIdentifiers[2] = Keys.get("Nick_Equipo");
        newIdentifiers[0] = Keys.get("Descripcion");
        newIdentifiers[3] = Keys.get("Frecuencia")+" "+ Keys.get("(H)");
        newIdentifiers[4] = Keys.get("Duracion")+" "+Keys.get("(H)");
        Calendar calendar = new GregorianCalendar();
        // Headers are built from the year after the current one, while the column count uses
        // NEXT_YEAR; the two must agree or the dates drift.
        calendar.set(calendar.get(Calendar.YEAR)+1, 0, 1);
        int numDias = calendar.get(Calendar.DAY_OF_YEAR);
        int numMes = calendar.get(Calendar.MONTH);
        // A long run of M letters formats the full month name.
        SimpleDateFormat sdf = new SimpleDateFormat("MMMMMMMMMMM");
        newIdentifiers[FIRST_DAY-1] = sdf.format(calendar.getTime()).toUpperCase();
        int meses = 0;
        for(int i=FIRST_DAY; i<=dias+FIRST_DAY-1; i++){
            // Guards against writing past the last column after the month headers have shifted the
            // indexes.
            if(i+meses < newIdentifiers.length){
                // When the month changes, its name takes this slot and the day shifts one column
                // to the right.
                if(calendar.get(Calendar.MONTH)!= numMes){
                    newIdentifiers[i+meses] = sdf.format(calendar.getTime()).toUpperCase();
                    meses ++;
                    numMes = calendar.get(Calendar.MONTH);
                }
                newIdentifiers[i+meses]=calendar.get(Calendar.DATE);
                calendar.set(Calendar.DAY_OF_YEAR, numDias + 1);
                numDias = calendar.get(Calendar.DAY_OF_YEAR);
            }
        }
        setColumnIdentifiers(newIdentifiers);
    }

  public void replaceRow(int position, Object[] row){
  }

  public void removeAll(){
  }

    /**
     * @param row
     * @param column
     * @return boolean
     */
    public boolean isCellEditable(int row, int column) {
        return false;
    }

    public void addRow(Object[] rowData) {

        super.addRow(rowData);
    }

    public Object[] calcularDisponibilidad() {
        return new Object[getColumnCount()];
    }

    private Object[] calcularDisponibilidadEquipo(String equipo) {
        return new Object[getColumnCount()];
    }

    private Object[] calcularDetencionesEquipo(String equipo) {
        return new Object[getColumnCount()];
    }

    private Object[] calcularDetenciones() {
        return new Object[getColumnCount()];
    }

    public static boolean isNumeric(String str)
  {
    try
    {
      Double.parseDouble(str);
    }
    catch(NumberFormatException nfe)
    {
      return false;
    }
    return true;
  }

    /**
     * Funcion especifica para modificar las columnas de los horarios de cada dia y hacer la sumatoria para mostrar
     */
    public void calcularTotales(){
        for(int i=0 ; i<this.getRowCount(); i++){
            int inicio=FIRST_DAY-1;
            int total=0;
            for(int j=FIRST_DAY; j<this.getColumnCount(); j++){

                if(isNumeric(this.getColumnName(j))){
                    if(this.getValueAt(i, j)!=null){
                        // Non-null day cells must hold Integer, otherwise a ClassCastException is
                        // thrown.
                        total = total + (Integer)this.getValueAt(i, j);
                    }

                }else{
                        this.setValueAt(total, i, inicio);
                        total=0;
                        inicio=j;
                }
            }
            this.setValueAt(total, i, inicio);
        }
    }
}
