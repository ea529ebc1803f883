package cl.cgs.opm.budget.table.forecast;

import cl.cgs.opm.budget.calculate.visitor.ForecastVisitor;
import cl.cgs.opm.budget.data.BudgetDataController;
import cl.cgs.opm.budget.table.forecast.cell.ForecastCell;
import cl.cgs.opm.budget.table.forecast.cell.ForecastDoubleCell;
import cl.cgs.opm.budget.table.forecast.cell.ForecastEmptyMonthCell;
import cl.cgs.opm.budget.table.forecast.cell.ForecastMonthCell;
import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.historicCore.ex.PropagationException;
import cl.cgs.rmes.historicCore.interfacesRf.IFailure;
import cl.cgs.rmes.historicCore.propagationRf.Interval;
import cl.cgs.rmes.historicCore.util.PropagationData;
import cl.cgs.rmes.historicCoreImpl.propagation.DefaultSsPropagator;
import cl.cgs.rmes.historicCoreImpl.propagation.ISsPropagator;
import cl.cgs.rmes.ide.cell.manager.StringCellManager;
import cl.cgs.rmes.ide.treeTableRefactor.model.TTSsColumn;
import cl.cgs.rmes.ide.treeTableRefactor.model.TTSsModel;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Clase encargada de generar los modelos de la treeTable
 *
 * @see TTSsModel
 *
 */
public class ForecastTableModel extends TTSsModel{

    /**
     * Day and month columns start at index FIRSTDAY-1 (2), after the indicator column and the
     * first month column.
     */
    public static int FIRSTDAY = 3;
    
    private int mesFinal = BudgetDataController.mesActual;
    private int prox = BudgetDataController.year;
    private Date endDate = BudgetDataController.forecastStart;
    private Date startDate = BudgetDataController.budgetStart;
    /**
     * One hidden flag per month, from January up to the current month.
     */
    private int months = BudgetDataController.mesActual + 1;
    private Boolean[] hidden;
    public static final String realStr = "Real", budgetStr = "Budget", anteriorStr = "Anterior";
    
    private final Subsystem real;
    
    private final Subsystem budget;
    
    /**
     * Constructor del modelo
     *
     * @param ss Raiz del modelo (arbol real)
     * @param ssBudget Raiz del arbol budget
     */
    public ForecastTableModel(Subsystem ss, Subsystem ssBudget){
        super(ss);
        real = ss;
        budget=ssBudget;
        //si el año anterior es bisiesto, la tabla parte en anteriorStart y termina un año despues de forecastStart
        if(new GregorianCalendar().isLeapYear(prox - 1)){
            startDate = BudgetDataController.anteriorStart;
            Calendar calendar = new GregorianCalendar();
            calendar.setTime(BudgetDataController.forecastStart);
            calendar.add(Calendar.YEAR, 1);
            endDate = calendar.getTime();
        }
        hidden = new Boolean[months];
        // Boolean[] starts out as nulls, so each flag is set to false to let isHidden unbox it.
        for(int i = 0;i < hidden.length;i++) { hidden[i]=false; }
        this.setPlan();
    }

    /**
     * Funcion que permite dado un dia y mes (ej: 5/11 para 5 de noviembre)
     * devolver la cantidad de columnas desde la columna 0 (siempre indicador del equipo)
     * hasta que llegue a la columna del dia requerido.
     * Ej: Si mes es 1 y el dia es el 1, retorna 3: 1 para indicador de equipo, 1 para el mes y
     * uno para el dia. Si se pide mes 1 y dia 3, retorna 5: 1 para indicador, 1 para mes, 3 para dias. etc
     *
     * @param dia Dia del mes en formato numerico
     * @param mes Mes en formato numerico 1-12
     * @return Cantidad de columnas a recorrer hasta llegar al dia del mes (incluyendolo)
     */
    public int getColumnDate(int dia,int mes){
        // Months past mesFinal+1 print an error and return 0, which callers use as a column index.
        if(mes <= mesFinal + 1){
            //obtengo el año
            Calendar calendar=new GregorianCalendar();
            calendar.setTime(startDate);
            int year=calendar.get(Calendar.YEAR);
            //obtengo la cantidad de dias desde el inicio del año
            int date=new GregorianCalendar(year,mes-1,dia).get(Calendar.DAY_OF_YEAR);
            int dif=date;
            //devuelvo la cantidad de dias con la cantidad de meses, tanto en el mes
            //actual si no ha pasado todos los dias, en el anterior y en el siguiente si es
            //que no es en el ultimo caso
            return dif+(mes-1)+FIRSTDAY-2;
        }
        else
            System.err.println("Date out of index: "+mes);
        return 0;
    }

    /**
     * Funcion que obtiene la fecha correspondiente a una
     * columna
     *
     * @param column Numero de la columna
     * @return Fecha del seleccionado como mes y dia
     */
    public Calendar getDateByColumn(int column){
        Calendar nuevo=new GregorianCalendar();
        nuevo.setTime(startDate);
        
        // Inverse of getColumnDate: drops the leading columns, then one column per month already
        // passed.
        nuevo.add(nuevo.DAY_OF_YEAR,column-(FIRSTDAY-2));
        nuevo.add(nuevo.DAY_OF_YEAR,-nuevo.get(nuevo.MONTH));
        return nuevo;
    }

    /**
     * Funcion que setea el plan del modelo, es decir los meses y los dias.
     */
    private void setPlan(){
        int width=50;
        Calendar calendar=new GregorianCalendar();
        calendar.setTime(startDate);
        //Columna que indica cuando no existen los equipos
        TTSsColumn columnInd=new TTSsColumn();
        columnInd.setName("Indicador");
        columnInd.setWidth(width);
        columnInd.setDefaultManager(new StringCellManager());
        columnInd.setModel(this);
        super.addColumn(columnInd);
        //Columna con indicioo de mes
        SimpleDateFormat sdf=new SimpleDateFormat("MMMMMMMMMMM");
        TTSsColumn column=new TTSsColumn();
        column.setName(sdf.format(calendar.getTime()).toUpperCase());
        column.setWidth(width);
        column.setDefaultManager(new StringCellManager());
        column.setModel(this);
        super.addColumn(column);
        //Agrego meses y dias a la plantilla
        //Primero recorro los hijos del primer mes
        int numMes=calendar.get(Calendar.MONTH);
        Calendar end=new GregorianCalendar();
        end.setTime(endDate);
        // Adds one column per day up to but not including endDate, with a month column before each
        // month's first day.
        while(calendar.before(end)){
            //si el mes actual es distinto que el mes del siguiente dia, quiere decir que
            //se esta agregando el ultimo dia del mes, y entonces debo ir cambiando el
            //nombre de la columna y agregarla con el nombre del siguiente mes
            if(numMes != calendar.get(Calendar.MONTH)){
                //Agrego una nueva columna con el nombre del siguiente mes
                column=new TTSsColumn();
                column.setName(sdf.format(calendar.getTime()).toUpperCase());
                column.setWidth(width);
                column.setDefaultManager(new StringCellManager());
                column.setModel(this);
                super.addColumn(column);
                //Actualizo el numero del mes
                numMes=calendar.get(Calendar.MONTH);
            }
            //nombre de la columna: el dia
            column=new TTSsColumn();
            column.setName(Integer.toString(calendar.get(Calendar.DAY_OF_MONTH)));
            column.setWidth(width);
            column.setDefaultManager(new StringCellManager());
            column.setModel(this);
            super.addColumn(column);
            calendar.add(Calendar.DAY_OF_YEAR, 1);
        }
        
    }

    /**
     * Funcion que actualiza un modelo necesitando el nodo raiz del modelo.
     *
     */
    
    public void actualizar(Subsystem ss, String ind){
        try{
            //Obtengo el resultado de la simulacion
            ISsPropagator hm=new DefaultSsPropagator();
            Interval interval;
            if(ind.equals(anteriorStr)){
                Calendar calendar = new GregorianCalendar();
                calendar.setTime(BudgetDataController.forecastStart);
                calendar.add(Calendar.YEAR, -1);
                interval = new Interval(BudgetDataController.anteriorStart, calendar.getTime());
            }
            else
                interval = new Interval(BudgetDataController.budgetStart, BudgetDataController.forecastStart);
            // Runs the simulation over the interval; a PropagationException is only logged and the
            // table stays unchanged.
            hm.propagate(ss,interval);
            //Con el resultado lleno la tabla
            ForecastVisitor visitor=new ForecastVisitor(this,hm,ind);
            ss.preOrden(visitor);
            // Totals are rebuilt after the visitor fills the day cells, since they read those
            // cells.
            calcularTotales(ind);
            fireTableDataChanged();
        }
        catch(PropagationException ex){
            Logger.getLogger(ForecastTableModel.class.getName()).log(Level.SEVERE,null,ex);
        }
    }

    /**
     * Recalcula los totales de los padres. Este total corresponde a la
     * cantidad de horas correspondientes a fallas que impiden su función en el dia
     */
    public void calcularTotales(String ind){
        for(int i=0;i<getRowCount();i++)
            calcularTotalEquipo(i,ind);
    }

    /**
     * Recalcula el total de UN padre. Este total corresponde a la cantidad de horas
     * correspondientes a fallas que impiden su función en el dia
     *
     * @param i
     */
    private void calcularTotalEquipo(int i, String ind){
         ForecastDoubleCell panel;
         ForecastCell cell; 
        //Calculo xa dia
        double total=0;
        String tipo="";
        // Runs from right to left so each month's days are summed before reaching that month's
        // column to its left.
        for(int j=getColumnCount()-1;j>=FIRSTDAY-1;j--){
            if(ForecastTableModel.isNumeric(getColumnName(j))){
                //Recorro todos los hijos sumando si tienen falla en esta celda.
                if(getValueAt(i,j)!=null){
                    panel=(ForecastDoubleCell)getValueAt(i,j);
                    switch(ind){
                        case realStr:
                            cell = panel.getRealCell();
                            break;
                        case budgetStr:
                            cell = panel.getBudgetCell();
                            break;
                        default:
                            cell = panel.getAnteriorCell();
                            break;
                    }
                    if(cell!=null){
                    //si es el primer tipo de falla que encuentro lo guardo
                        double dur=cell.getHorasDelDiaDetenido();
                        total+=dur;
                        if(tipo.equals(""))
                        tipo=cell.getType();
                        //si es distinto al tipo de falla guardado, modifico en tipo a mix
                        else if(!tipo.equals(cell.getType()))
                            tipo="Mix";
                    }
                }
            }
            else{
                // Month columns with no cell get a new ForecastDoubleCell so only this indicator's
                // slot is set.
                panel = (ForecastDoubleCell)(getValueAt(i,j)!=null?
                                             getValueAt(i,j):new ForecastDoubleCell());
                //Si tiene total lo ingreso al cuadrado
                if(total!=0){
                    
                    ForecastMonthCell cell1=new ForecastMonthCell(total,tipo);
                    switch(ind){
                        case realStr:
                            panel.setRealCell(cell1);
                            break;
                        case budgetStr:
                            panel.setBudgetCell(cell1);
                            break;
                        default:
                            panel.setAnteriorCell(cell1);
                            break;
                    }
                    setValueAt(panel,i,j);
                }
                else{
                    ForecastEmptyMonthCell cell1 = new ForecastEmptyMonthCell();
                    switch(ind){
                        case realStr:
                            panel.setRealCell(cell1);
                            break;
                        case budgetStr:
                            panel.setBudgetCell(cell1);
                            break;
                        default:
                            panel.setAnteriorCell(cell1);
                            break;
                    }
                    setValueAt(panel,i,j);
                }
                // The sum restarts for the month to the left.
                total=0;
                tipo="";
                
            }
        }
    }

    /**
     * Recibe el nombre de una columna y retorna si es numerico o no.
     * Las columnas de dias tienen como nombre el numero del dia; las de
     * indicador y de mes no son numericas.
     *
     * @param str Nombre de la columna
     * @return Si el nombre de la columna es numerico o no
     */
    public static boolean isNumeric(String str){
        try{
            // Accepts any number that parses as a double, not just day numbers.
            Double.parseDouble(str);
        }
        catch(NumberFormatException nfe){
            return false;
        }
        return true;
    }

    public Long getStartDate(){
        return BudgetDataController.budgetStart.getTime();
    }

    /**
     * Limpia todas las filas de la tabla.
     */
    public void clearTable(){
        for(int i=0;i<getRowCount();i++)
            clearRow(i);
    }

    /**
     * Limpia la fila que se ingresa en el numero para dejarla vacia
     *
     * @param row
     */
    public void clearRow(int row){
        // Starts at 1 so column 0, which holds the Subsystem, is kept.
        for(int i=1;i<getColumnCount();i++)
            setValueAt(null,row,i);
    }

    /**
     * Funcion que actualiza el valor de un subsystem en la fila row de la
     * tabla
     *
     * @param elegido
     * @param hm
     * @param ind
     * @param row
     */
    public void actualizarEquipo(Subsystem elegido, ISsPropagator hm, String ind, int row){
        //Obtengo la fecha final
        GregorianCalendar prox=new GregorianCalendar();
        prox.setTime(endDate);
        //Para cada falla del subsystem agrego sus datos a las celdas
        PropagationData propagationDataMt=hm.getPropagationDataMt(elegido);
        List<IFailure> failList=propagationDataMt.getFailList();
        Calendar date=new GregorianCalendar();
        for(int j=0;j<failList.size();j++){
            //Obtengo la fecha y compruebo si es posterior a fecha final, si es asi termino
            date.setTime(failList.get(j).getFromAsDate());
            // Failures are assumed sorted by start, so the first one on or after endDate ends the
            // loop.
            if(date.before(prox)){
                //si no, comienzo a asignar la falla a todos los dias involucrados
                int dia=date.get(Calendar.DAY_OF_MONTH);
                int mes=date.get(Calendar.MONTH)+1;
                ForecastCell cell;
                do{
                    int columna=getColumnDate(dia,mes);
                    //recupero si es que estaba el valor ya guardado, i.e la falla esta presente durante mas de un dia
                    ForecastDoubleCell panel;
                    // getColumnDate counts columns up to the day, so the day's cell index is one
                    // more.
                    if(getValueAt(row,columna+1)!=null){
                        panel=(ForecastDoubleCell)getValueAt(row,columna+1);
                        if(ind.equals(realStr))
                            cell=panel.getRealCell();
                        else if(ind.equals(budgetStr))
                            cell=panel.getBudgetCell();
                        else
                            cell=panel.getAnteriorCell();
                        // A failure spanning several days, or several failures on one day, add
                        // into the existing cell.
                        if(cell!=null)
                            cell.addFalla(failList.get(j));
                        else{
                            cell=new ForecastCell(failList.get(j),dia,mes);
                            if(ind.equals(realStr))
                                panel.setRealCell(cell);
                            else if(ind.equals(budgetStr))
                                panel.setBudgetCell(cell);
                            else
                                panel.setAnteriorCell(cell);
                        }
                    }
                    else{   //si nunca se asigno una celda a este dia, la creamos
                        panel=new ForecastDoubleCell();
                        cell=new ForecastCell(failList.get(j),dia,mes);
                        if(ind.equals(realStr))
                            panel.setRealCell(cell);
                        else if(ind.equals(budgetStr))
                            panel.setBudgetCell(cell);
                        else
                            panel.setAnteriorCell(cell);
                    }
                    //ingreso la falla en la celda correspondiente al dia
                    setValueAt(panel, row, columna+1);
                    //pasamos al prox dia
                    int newdia=getNextDayDay(dia,mes);
                    mes=getNextDayMonth(dia,mes);
                    dia=newdia;
                //mientras el dia siguiente de la falla sea igual a dia e mes me
                //sigo moviendo por el arreglo de dias.
                } while(!cell.endThisDay()&&mes<=mesFinal+1);
            }
            else{   //si es posterior a la fecha final, finalizo
                j=failList.size();
            }
        }
    }
    
    public static int getNextDayDay(int dia,int mes){
        // Always uses BudgetDataController.year, so the days in February follow that year.
        Calendar c=new GregorianCalendar(BudgetDataController.year,mes-1,dia,0,0,0);
        c.add(Calendar.DAY_OF_YEAR,1);
        return c.get(Calendar.DAY_OF_MONTH);
    }
    
    public static int getNextDayMonth(int dia,int mes){
        Calendar c=new GregorianCalendar(BudgetDataController.year,mes-1,dia,0,0,0);
        c.add(Calendar.DAY_OF_YEAR,1);
        return c.get(Calendar.MONTH)+1;
    }

    public void toggleHidden(int mes){
        // mes is a 0-based month index and must be below the months count.
        hidden[mes] = !hidden[mes];
    }
    
    public boolean isHidden(int mes) { return hidden[mes]; }

    public Subsystem getReal() {
        return real;
    }

    public Subsystem getBudget() {
        return budget;
    }
}
