/*
 * Model for the left-hand header table, whose rows mirror the data model: row 0 is the current
 * root, followed by root.getChildrenAll(), with a subsystem column and an indicator column. Each
 * row's value is a BudgetHeaderCell kept in a map by subsystem nickname, made on first read or
 * first selection, and getSelectedSubsystems collects the cells marked selected. update re-roots
 * the rows but keeps both the map and mainRoot.
 */
package cl.cgs.opm.budget.table.listtable.common.model;

import cl.cgs.opm.budget.table.listtable.common.cell.BudgetHeaderCell;
import cl.cgs.opm.budget.table.listtable.common.renderer.BudgetHeaderListTableRenderer;
import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.utilities.Keys;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Tabla para el HeaderList(0 a Muchas)
 */
public class BudgetHeaderListTableModel extends DefaultListTableModel {

    private Subsystem root;
    private List<Subsystem> ss;
    /**
     * Holds one cell per nickname, whichever column it was stored from; entries are never removed.
     */
    private HashMap<String,BudgetHeaderCell> map = new HashMap<>();
    public static final int SUBSISTEMA = 0;
    public static final int INDICADOR = 1;
    public static final int COUNT = 2;
    private final Subsystem mainRoot;
    private final BudgetHeaderListTableRenderer renderer;

    public BudgetHeaderListTableModel(Subsystem root,BudgetHeaderListTableRenderer renderer) {

        this.mainRoot = root;
        this.root = root;
        this.renderer = renderer;
        this.ss = root.getChildrenAll();
    }

    @Override
    public int getColumnCount() {
        return COUNT;
    }

    @Override
    public int getRowCount() {
        return ss == null ? 0 : ss.size()+1;
    }

    @Override
    public Object getValueAt(int row, int column) {
        // Both columns look up the same SUBSISTEMA entry, so a row returns one shared cell object
        // whatever column is asked. A missing cell is built from the row's subsystem and stored,
        // so later reads return that same instance.
        BudgetHeaderCell cell = getValueAt(getNickByRow(row),SUBSISTEMA);
        if(cell == null){
            cell = new BudgetHeaderCell(getSubsystemByRow(row),renderer);
            setValueAt(getNickByRow(row),column,cell);
        }
        return cell;
    }

    @Override
    public String getNickByRow(int row) {
        return getSubsystemByRow(row).getNickname();
    }

    /* Necesito llamar a esto para comprobar
    * las configuraciones(no podemos hacerlo directamente sobre el model)
    */
    public BudgetHeaderCell getValueAt(String nick, int column) {
        // Only the subsystem column stores a cell; the indicator column always reads null here.
        if(column == SUBSISTEMA)
            return map.containsKey(nick)?map.get(nick):null;
        else
            return null;
    }

    public void setValueAt(String nick,int column, BudgetHeaderCell cell){
        map.put(nick,cell);
    }


    /**
     * Values edited through the table are not written here; selection state lives in the cell
     * objects themselves.
     */
    @Override
    public void setValueAt(Object aValue, int row, int column) {
    }

    @Override
    public Subsystem getSubsystemByRow(int row) {
        if(row==0)
            return root;
        return ss.get(row-1);
    }

    public List<Subsystem> getSelectedSubsystems() {

        ArrayList<Subsystem> list =new ArrayList<>();

        // Walks every stored cell, including cells made under an earlier root, and returns their
        // subsystems in HashMap iteration order.
        for(String key : map.keySet()){
            if(map.get(key).isSelected()){
                list.add(map.get(key).getSubsystem());
            }
        }

        return list;
    }

    @Override
    public void update(Subsystem newRoot) {
        this.root = newRoot;
        this.ss = root.getChildrenAll();
        fireTableDataChanged();
    }

    @Override
    public String getColumnName(int column) {
        return column == SUBSISTEMA ? Keys.Subsistema : Keys.Indicador;
    }

    @Override
    public boolean isCellEditable(int row, int column) {
        return column == SUBSISTEMA;
    }

    @Override
    public Subsystem getMainRoot() {
        return mainRoot;
    }

    public void setSubsystemSelection(Subsystem ss, boolean selected) {
        // Creating the cell here lets a subsystem be marked before its row has ever been read.
        if(! map.containsKey(ss.getNickname())){
            map.put(ss.getNickname(),new BudgetHeaderCell(ss, renderer));
        }
        map.get(ss.getNickname()).setSelected(selected);

    }
}
