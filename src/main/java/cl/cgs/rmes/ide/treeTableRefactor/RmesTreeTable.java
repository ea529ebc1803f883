package cl.cgs.rmes.ide.treeTableRefactor;

import cl.cgs.rmes.historicCore.interfacesRf.IMesNode;
import cl.cgs.rmes.ide.treeTableRefactor.model.ATTModel;
import cl.cgs.rmes.ide.treeTableRefactor.model.ITTCheckable;
import cl.cgs.rmes.ide.treeTableRefactor.model.TTAllCheckable;
import cl.cgs.rmes.ide.treeTableRefactor.model.TTNotAllCheckable;

import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.List;

import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.tree.TreeNode;

/**
 * Clase que engloba todo tipo de JTable que contenga un árbol en la primera columna.
 * <br>
 * Se implementan las acciones de Check, y las acciones de Selección para un árbol.
 * <br>
 * La selección de un nodo por parte del usuario se detecta mediante el listener del mouse, que se añade al
 * final del método initValues; el check con la barra espaciadora se detecta mediante el listener de teclado.
 * 
 */
public class RmesTreeTable extends JTable {

    /**
     * treeTableModel es el modelo de datos de cada RMESTreeTable
     */
    protected RmesTreeTableModel treeTableModel;

    /**
     * Constructor
     * @param treeTableModel
     */
    public RmesTreeTable(RmesTreeTableModel treeTableModel) {
	this.treeTableModel= treeTableModel;
	initValues();
    }

    /**
     * Nothing in this class calls this, so TTAllCheckable and TTNotAllCheckable are not chosen
     * here.
     */
    private ITTCheckable getCheckable(boolean useCheck) {
	if(useCheck) return new TTAllCheckable();
	    return new TTNotAllCheckable();
    }

    /**
     * Inicia los valores de la tabla, modelo, selección de modo, columna y fila, además de listeners.
     */
    protected void initValues() {
	// The model has to be set before the listeners below, which cast getModel() to ATTModel and
	// read rows from it.
	setModel(treeTableModel);
	setSelectionMode(ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);
	setColumnSelectionAllowed(true);
	setRowSelectionAllowed(true);
	
	// Agregar efecto checkbox con la barra espaciadora
	addKeyListener(new KeyAdapter() {
	    public void keyReleased(KeyEvent e){
		// Space toggles the check of the selected row's node and tells check listeners about that
		// single node.
		if(e.getKeyCode() == KeyEvent.VK_SPACE){
		    ATTModel model= (ATTModel) getModel();
		    // The view row is passed to the model here without convertRowIndexToModel, unlike
		    // getSelectedNode, so it relies on view and model rows matching.
		    int selectedRow= getSelectedRow();
		    if(selectedRow != -1){
			IMesNode node= model.getNodeAt(selectedRow);
			boolean check= model.isCheck(node);
			boolean state= !check;
			model.check(node, state);
			// se actualiza sólo la primera columna
			model.fireTableCellUpdated(selectedRow, 0);
			model.fireCheck(1, new IMesNode[] {node}, new boolean[] {state});
		    }
		}
	    }
	});
	
	// Columns stay in model order, since column 0 holds the tree and the click handler tests
	// columnAtPoint against 0.
	getTableHeader().setReorderingAllowed(false);

	// Se agrega listener para el mouse
	addMouseListener(new TTMouseAdapter(this));
    }

    public RmesTreeTableModel getTreeTableModel() {
		return treeTableModel;
	}

    /**
     * Se obtiene el último nodo seleccionado por el usuario
     * @return
     */
    public TreeNode getSelectedNode() {
	    int rowView= getSelectedRow();
	    if(rowView== -1) return null;
	    // The view row is turned into a model row first, because getNodeAt indexes the model's
	    // showList.
	    int rowModel= convertRowIndexToModel(rowView);
		return treeTableModel.getNodeAt(rowModel);
	}

    /**
     * @return int, fila seleccionada convertida a índice del modelo (o valor negativo si no hay selección)
     */
    public int getSelectedRowFromModel() {
	int rowView = super.getSelectedRow();
	if(rowView< 0) return rowView;
	return convertRowIndexToModel(rowView);
    }
    
    /**
     * 
     * @return seleccion del modelo
     */
    public TreeNode getSelectedNodeView() {
   	int indexView= getSelectedRow();
   	// This converts before checking for -1, so with no selection convertRowIndexToModel receives
   	// -1 directly.
   	int indexModel= convertRowIndexToModel(indexView);
   	if(indexModel== -1) return null;
   	return treeTableModel.getNodeAt(indexModel);
   }

    /**
     * 
     * @return Ultimos Nodos seleccionados
     */
    public List<TreeNode> getSelectedNodesChecked() {
	return treeTableModel.getCheckedData();
    }

    /**
     * Expande de manera visual el rmes node que se desee.
     */
    public void expandPath(IMesNode ss) {
	treeTableModel.expandPath(ss);
    }
    
    /**
     * Expande el camino hasta el nodo, lo hace visible y lo selecciona.
     * @param node
     */
    public void setSelectedNode(IMesNode node) {
	treeTableModel.expandPath(node);
	// If node is not in the show list after expanding, row is -1 and that value reaches the scroll
	// and selection calls.
	int row= treeTableModel.getShowList().indexOf(node);
	Rectangle rect= getCellRect(row, 0, false);

	scrollRectToVisible(rect);

	// Every column is selected so the whole row appears highlighted.
	setColumnSelectionInterval(0, getColumnCount()-1);

	setRowSelectionInterval(row, row);
    }

    /*
     * MouseAdapter para usar en el mouseListener de esta clase, para efectos del check
     */
    private class TTMouseAdapter extends MouseAdapter{
	private JTable table;

	TTMouseAdapter(JTable table) {
	    this.table = table;
	}

	public void mouseClicked(MouseEvent e){
	    Point p= e.getPoint();
	    // Only BUTTON1 and BUTTON2 are handled; rightButtonAction does nothing.
	    if(e.getButton()== MouseEvent.BUTTON1)
		leftButtonAction(p);
	    else
		if(e.getButton()== MouseEvent.BUTTON2)
		    rightButtonAction(p);
	}

	private void leftButtonAction(Point p){
		int col= RmesTreeTable.this.columnAtPoint(p);
		if(col== 0){
			int rowView= RmesTreeTable.this.rowAtPoint(p);
			int rowModel= RmesTreeTable.this.convertRowIndexToModel(rowView);
			// rowAtPoint returns -1 below the last row, and this check skips that case.
			if(rowModel>= 0){
				RmesTreeTableModel treeModel= RmesTreeTable.this.getTreeTableModel();
				TreeNode node= treeModel.getNodeAt(rowModel);
				// Toggles expansion of the clicked node, which rebuilds showList, so the row
				// selection is set again afterwards and listeners get a NODE_UPDATED event.
				treeModel.update(rowModel);
				RmesTreeTable.this.setRowSelectionInterval(rowModel, rowModel);
				RmesTreeTable.this.firePropertyChange("NODE_UPDATED", null,node);
				   
			}
		}
	}

	private void rightButtonAction(Point p){
	}
    }
}
