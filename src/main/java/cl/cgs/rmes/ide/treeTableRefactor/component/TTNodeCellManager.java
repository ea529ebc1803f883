/*
 * Renders node cells by reusing one TTNodeCellPanel. Each render call wraps its arguments, the
 * node's checkable status and the current formatter into a TTNodeCellInput, rebuilds the panel
 * from it and returns that same panel. Because the panel is shared, the returned component
 * reflects only the most recent call, which fits Swing's paint-and-discard use of renderers.
 */
package cl.cgs.rmes.ide.treeTableRefactor.component;

import cl.cgs.rmes.historicCore.interfacesRf.IMesNode;
import cl.cgs.rmes.ide.treeTableRefactor.model.ITTCheckable;

import java.awt.Component;

import javax.swing.AbstractCellEditor;
import javax.swing.JTable;
import javax.swing.table.TableCellRenderer;

/**
 * Crear el panel con el componente para cada celda, a partir de los valores de
 * TTNodeCellInput.
 */
public class TTNodeCellManager
    extends AbstractCellEditor
    implements TableCellRenderer {

    private ITTCheckable checkable;
    private TTNodeCellPanel cellPanel;
    private TTNodeFormatter nodeFormatter = new TTNodeFormatterImpl();

    public TTNodeCellManager(ITTCheckable checkable) {
        // Uses the default TreeTableIconFactory for subsystem icons.
        this(checkable, new TreeTableIconFactory());
    }

    public TTNodeCellManager(ITTCheckable checkable, ITreeTableIconFactory iconFactory) {
        this.checkable = checkable;
        this.cellPanel = new TTNodeCellPanel(iconFactory);
    }

    @Override
    public Object getCellEditorValue() {
        // The editor value is the constant false, whatever the cell.
        return false;
    }

    @Override
    public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected,
            boolean hasFocus, int row, int column) {
        return this.getComponent(table, value, isSelected, hasFocus, row, column);
    }

    public Component getComponent(JTable table, Object value, boolean isSelected, boolean hasFocus,
            int row, int column) {
        // The cell value must be an IMesNode; any other value fails this cast with a
        // ClassCastException.
        IMesNode node = (IMesNode) value;

        TTNodeCellInput input = new TTNodeCellInput(table, node, isSelected, hasFocus, row, this,
                this.checkable.isCheckeable(node));
        // Pushes the manager's formatter into the input, so a later setNodeFormatter call changes
        // the labels of every cell rendered afterwards.
        input.setNodeFormatter(this.nodeFormatter);
        this.cellPanel.init(input);

        return this.cellPanel.getPanel();

    }

    /**
     * @return the cellPanel
     */
    public TTNodeCellPanel getCellPanel() {
        return this.cellPanel;
    }

    /**
     * @return the nodeFormatter
     */
    public TTNodeFormatter getNodeFormatter() {
        return this.nodeFormatter;
    }

    /**
     * @param nodeFormatter
     *            the nodeFormatter to set
     */
    public void setNodeFormatter(TTNodeFormatter nodeFormatter) {
        this.nodeFormatter = nodeFormatter;
    }

}
