/*
 * Carries the arguments of one table-cell render call (table, node, selection, focus and row),
 * plus whether the node is checkable and which formatter produces its label. TTNodeCellManager
 * builds one for each call and hands it to TTNodeCellPanel.init, which reads these values to
 * rebuild the cell. The setters let any value be replaced after construction.
 */
package cl.cgs.rmes.ide.treeTableRefactor.component;

import cl.cgs.rmes.historicCore.interfacesRf.IMesNode;

import javax.swing.AbstractCellEditor;
import javax.swing.JTable;

/**
 * Entrada al metodo para crear el componente de cada celda i de la tabla.
 */
public class TTNodeCellInput {

    private JTable table;
    private IMesNode node;
    private boolean selected;
    private boolean focus;
    private int row;
    private boolean chequeable;
    /**
     * Defaults to the toString-based formatter; TTNodeCellManager overwrites it with its own
     * formatter right after construction.
     */
    private TTNodeFormatter nodeFormatter = new TTNodeFormatterImpl();

    /**
     * Stores the render-call values; the checkable flag decides whether the panel adds its second
     * check box.
     */
    public TTNodeCellInput(JTable table, IMesNode node, boolean selected, boolean focus, int row,
            AbstractCellEditor editor, boolean chequeable) {
        this.table = table;
        this.node = node;
        this.selected = selected;
        this.focus = focus;
        this.row = row;
        this.chequeable = chequeable;
    }

    public JTable getTable() {
        return this.table;
    }

    public void setTable(JTable table) {
        this.table = table;
    }

    public IMesNode getNode() {
        return this.node;
    }

    public void setNode(IMesNode node) {
        this.node = node;
    }

    public boolean isSelected() {
        return this.selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public boolean isFocus() {
        return this.focus;
    }

    public void setFocus(boolean focus) {
        this.focus = focus;
    }

    public int getRow() {
        return this.row;
    }

    public void setRow(int row) {
        this.row = row;
    }

    public boolean isChequeable() {
        return this.chequeable;
    }

    public void setChequeable(boolean chequeable) {
        this.chequeable = chequeable;
    }

    public TTNodeFormatter getNodeFormatter() {
        return this.nodeFormatter;
    }

    public void setNodeFormatter(TTNodeFormatter nodeFormatter) {
        this.nodeFormatter = nodeFormatter;
    }
}
