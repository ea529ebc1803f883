/*
 * Base data model for the budget grid, with a fixed 13 columns: column 0 is the accumulated value
 * and columns 1 to 12 are the months in calendar order. The column names come from the current
 * calendar in the default locale at construction. Every row-based or Subsystem-based access is
 * reduced to a nickname and passed to the two abstract nickname methods. Subclasses therefore
 * decide how values are stored, while this class fixes the column layout. The Root accessors read
 * the root given to the constructor.
 */
package cl.cgs.opm.budget.table.listtable.common.model;

import cl.cgs.opm.budget.table.listtable.common.cell.BudgetIndicator;
import cl.cgs.opm.budget.table.listtable.common.config.columnas.ListVisibleColumnConfig;
import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.ide.treeTableRefactor.model.TTSsColumn;
import cl.cgs.rmes.utilities.Keys;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.GregorianCalendar;

/**
 * Se tiene una colección de cosas que se pueden ver en la tabla
 * principal de datos(12*Meses + 1 * Acumulado).
 *
 * Se asegura que están ordenadas por fecha esas columnas
 *
 */
public abstract class DefaultDataListTableModel extends DefaultListTableModel implements ListTableModel {

    public static final int COLUMNAS = 13;
    public static int WIDTH = 70;
    public static int FIRST_MONTH = 1;
    /**
     * Filled once by setColumns: index 0 holds the uppercased accumulated label, and indexes 1 to
     * 12 hold the uppercased month names.
     */
    private String [] COLUMN_NAMES  = new String[COLUMNAS];
    protected final Subsystem mainRoot;

    public DefaultDataListTableModel(Subsystem mainRoot) {
        setColumns();
        this.mainRoot = mainRoot;
    }

    private void setColumns() {
        Calendar calendar = new GregorianCalendar();
        // primer día, para que el cambio de mes no salte al mes siguiente
        calendar.set(Calendar.DAY_OF_MONTH, 1);

        COLUMN_NAMES[0] = Keys.Acumulado.toUpperCase();
        ListVisibleColumnConfig.initColumn(COLUMN_NAMES[0], 0);

        // Calendar.MONTH runs from 0 to 11, so through the FIRST_MONTH offset i = 0 names column 1
        // and i = 11 names column 12.
        for(int i = 0; i < 12; i++){
            calendar.set(Calendar.MONTH,i);
            // Four or more M letters make SimpleDateFormat print the full month name.
            SimpleDateFormat sdf = new SimpleDateFormat("MMMMMMMMMMMMMM");

            TTSsColumn columnDetenciones = new TTSsColumn();

            COLUMN_NAMES[i+FIRST_MONTH] = sdf.format(calendar.getTime()).toUpperCase();
            ListVisibleColumnConfig.initColumn(COLUMN_NAMES[i+FIRST_MONTH],i+FIRST_MONTH);
            // The TTSsColumn is appended as a column identifier in DefaultTableModel's own list.
            // The count and names the table sees come from the getColumnCount and getColumnName
            // overrides instead.
            super.addColumn(columnDetenciones);

        }

    }

    @Override
    public void setValueAt(Object aValue, int row, int column)  {
        // The value is cast to BudgetIndicator, so any other type raises ClassCastException. The
        // row is reduced to its nickname, so rows that share a nickname share values.
        setValueAt((BudgetIndicator) aValue,getNickByRow(row),column);
    }
    public abstract void setValueAt(BudgetIndicator value, String nick,int column);

    @Override
    public Object getValueAt(int row, int column) {
        return getValueAt(getNickByRow(row),column);
    }
    public abstract BudgetIndicator getValueAt(String nick, int column);

    @Override
    public BudgetIndicator getAcumulado(String nick) {
        return getValueAt(nick,0);
    }

    @Override
    public void setAcumulado(String nick, BudgetIndicator ind) {
        setValueAt(ind, nick, 0);
    }

    @Override
    public void setMonth(String nick, BudgetIndicator ind, int month) {
        // Months are zero-based for callers: month 0 writes column 1, and month 11 writes column
        // 12.
        setValueAt(ind,nick,month+FIRST_MONTH);
    }

    @Override
    public BudgetIndicator getMonth(String nick, int month) {
        return getValueAt(nick, month + FIRST_MONTH);
    }



    @Override
    public int getColumnCount() {
        return COLUMNAS;
    }

    @Override
    public String getColumnName(int  column) {
        return COLUMN_NAMES[column];
    }

    @Override
    public void setAcumulado(Subsystem ss, BudgetIndicator ind) {
        setAcumulado(ss.getNickname(),ind);
    }

    @Override
    public void setMonth(Subsystem ss, BudgetIndicator ind, int month) {
        setMonth(ss.getNickname(),ind,month);
    }

    @Override
    public BudgetIndicator getMonth(Subsystem ss, int month) {
        return getMonth(ss.getNickname(),month);
    }

    @Override
    public BudgetIndicator getAcumulado(Subsystem ss) {
        return getAcumulado(ss.getNickname());
    }

    @Override
    public Subsystem getMainRoot() {
        return mainRoot;
    }

    @Override
    public BudgetIndicator getMonthRoot(int month) {
        // Reads mainRoot, which stays the constructor's root even after a subclass's update moves
        // the displayed root.
        return  getMonth(getMainRoot(),month);
    }

    @Override
    public BudgetIndicator getAcumuladoRoot() {
        return getAcumulado(getMainRoot());
    }
}
