package cl.cgs.typesconfigurator.ide.models.treeTableModel;

import cl.cgs.rmes.plugins.PluginLogger;
import cl.cgs.rmes.plugins.PluginServices;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.swing.table.AbstractTableModel;

/**
 * Flattens the PairNode tree into table rows: row 0 is always the root, then nodes in depth-first
 * order, descending only into nodes whose doMustExpand is true.
 */
public abstract class AbstractTreeModel extends AbstractTableModel {

    static transient PluginLogger logger = PluginServices.getLogger(
	    AbstractTreeModel.class.getName());
    protected PairNode root; 					// arbol
    private List<PairNode> showList; 			// nodes que estan expandidos (mostrandose)
    /**
     * Maps row number to node; it holds the same nodes in the same order as showList and is
     * rebuilt alongside it.
     */
    private Map<Integer, PairNode> hashRowNode; // posicion de los nodos mostrandose
    /**
     * Next free row number while the rows are rebuilt; it starts at 1 because row 0 is the root.
     */
    private int index; 							// contador

    public AbstractTreeModel(PairNode root) {
	this.root = root;
	this.showList = new ArrayList<PairNode>();
	this.hashRowNode = new HashMap<Integer, PairNode>();
	showList.add(this.root);
	hashRowNode.put(0, this.root);
	this.index = 1;
	recursivePath(this.root);
	fireTableDataChanged();

    }

    // llena recursivamente el array de nodes expandidos

    private void recursivePath(PairNode node) {
	// A collapsed node adds no rows for its children, so its whole subtree is hidden.
	if (node.getChildren().size() > 0 && node.doMustExpand()) {

	    PairNode child;
	    for (int i = 0; i < node.getChildren().size(); i++) {
		child = node.getChildren().get(i);
		showList.add(child);
		hashRowNode.put(index, child);
		index++;
		recursivePath(child);
	    }
	    // Marks only the last child; earlier children keep whatever isLastChild they already had,
	    // and nothing here ever clears it.
	    node.getChildren().get(node.getChildren().size() - 1).setLastChild(
		    true);

	}
    }

    // actualiza si el boton es presionado ( image es clickeado)
    public void updateRow(int row) {
	// The row must be the one clicked before the rebuild, because the row numbers shift once the
	// node expands or collapses.
	PairNode node = hashRowNode.get(row);
	// Toggles only this node and then rebuilds every row from the root so that the rows below it
	// move.
	node.updateExpand();
	showList.clear();
	hashRowNode.clear();
	showList.add(root);
	hashRowNode.put(0, root);
	index = 1;
	recursivePath(root);
	fireTableDataChanged();

    }

    // actualiza tabla cuando se cambia de configuracion, reinicia tree
    public void updateTable() {
	showList.clear();
	hashRowNode.clear();
	showList.add(root);
	hashRowNode.put(0, root);
	this.index = 1;
	recursivePath(root);
	fireTableDataChanged();
    }

    // solo la primera columna es editable
    @Override
    public boolean isCellEditable(int rowIndex, int columnIndex) {
	// Column 0 holds the tree cell and its editor catches the expand and check clicks, so it must
	// stay editable.
	if (columnIndex == 0) {
	    return true;
	} else {
	    return false;
	}
    }

    // abstract method that are implemented in the subclasses
    public abstract Object getValueAt(Object node, int columnIndex);

    public int getRowCount() {
	return showList.size();
    }

    @Override
    public Object getValueAt(int rowIndex, int columnIndex) {
	return getValueAt(getObject(rowIndex), columnIndex);
    }

    public Object getObject(int rowIndex) {
	return showList.get(rowIndex);
    }

    // Retorna la lista de todos los nodes seleccionados
    public List<PairNode> getSelectedData() {
	List<PairNode> selectedData = new ArrayList<PairNode>(0);
	recursiveSearch(root, selectedData);
	return selectedData;
    }

    // Retorna los elementos seleccionados
    public void recursiveSearch(PairNode node, List<PairNode> selectedData) {
	// Visits every node, collapsed or not, so hidden selected nodes are still returned.
	if (node.isSelected())
	    selectedData.add(node);
	if (node.getChildren().size() > 0) {
	    PairNode child;
	    for (int i = 0; i < node.getChildren().size(); i++) {
		child = node.getChildren().get(i);
		recursiveSearch(child, selectedData);
	    }
	}
    }
    
    public PairNode getRoot(){
	return this.root;
    }
    
    /**
     * Replaces only the shown row; hashRowNode and the tree are left unchanged.
     */
    public void setObject(int row, PairNode nodo){
	showList.set(row, nodo);
    }

}
