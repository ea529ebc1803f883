package cl.cgs.rmes.ide.treeTableRefactor;

import cl.cgs.rmes.historicCore.interfacesRf.IMesNode;
import cl.cgs.rmes.ide.treeTableRefactor.model.TTData;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.swing.table.AbstractTableModel;
import javax.swing.tree.TreeNode;

/**
 * Modelo de datos para un RMESTreeTable. Implementa los métodos necesarios para poder implementar un arbol 
 * en una columna de una JTable: expandir paths y check para multiples nodos.
 * <br> 
 * El método <tt>getValueAt</tt> lanza una RunTimeException si la columna que se le entregó es menor que 0.
 * <br>
 * Para revisar la comunicación entre los métodos de esta clase con la clase RmesTreeTable, revisar RmesTreeTable.
 * 
 */


public abstract class RmesTreeTableModel extends AbstractTableModel {

	/**
	 * root es el nodo raíz del modelo.
	 */
	protected TreeNode root;
	
	/**
	 * Lista con todos los nodos que se deben mostrar en las filas
	 */
	protected List<TreeNode> showList;
	
	/**
	 * Lista que contiene los nodos en el orden en que se mostrarán por rows
	 */
	private ArrayList<TreeNode> rowToNode;
	
	/**
	 * tree table data, contiene los datos adicionales de un tree table por cada nodo
	 */
	private Map<TreeNode, TTData> nodeToTTData;
	
	/**
	 * lista de nodos seleccionados mediante check.
	 */
	protected List<TreeNode> selectedData;
	
	/**
	 * Obtiene el value de un nodo (record representado por el nodo)
	 * @param o:TreeNode
	 * @param col:int 
	 * @return cualquier cosa que sea de tipo Object.
	 */
	public abstract Object getModelValueAt(TreeNode o, int col);
	
	/**
	 * Se debe especificar el name de una columna dada, que esté indicada por columnIndex.
	 * @param columnIndex, posición de la columna en el modelo.
	 * @return String, el name de una columna (columna index <tt>columnIndex</tt>). 
	 */
	public abstract String getModelColumnName(int columnIndex);
	
	/**
	 * Se debe indicar el width preferido de una columna dada, que esté indicada porla shifted column
	 * @param shiftedColumn, posición de la columna en el modelo.
	 * @return int, el ancho de la columna preferido (para la columna <tt>shiftedColumn</tt>).
	 */
	public abstract int getModelColumnWidth(int shiftedColumn);
	
	/**
	 * Returns the count of columns utilizadas por cada nodo.
	 * @return int, cantidad de records.
	 */
	public abstract int getModelColumnCount();

	/**
	 * Constructor.
	 * @param root
	 */
	public RmesTreeTableModel(TreeNode root) {
		super();
		showList= new ArrayList<TreeNode>();
		rowToNode= new ArrayList<TreeNode>();
		selectedData= new ArrayList<TreeNode>();
		// reloadModel needs the three lists already created, because privateUpdate clears and
		// fills them.
		reloadModel(root);
	}
	
	/**
	 * reload model : reconstruye nodeToTTData, crea TTData (para cada nodo) y actualiza el modelo.
	 * @param nodeRoot
	 */
	public final void reloadModel(TreeNode nodeRoot){
		root= nodeRoot;
		if(nodeToTTData == null)
			nodeToTTData= new HashMap<TreeNode, TTData>();
		// createTTData reads the old map while it fills a new one, so it must run before
		// privateUpdate, which looks up the root's TTData.
		createTTData(root);
		
		privateUpdate(root);
	}
	
	/**
	 * Cambia el nodo raíz y actualiza la lista de nodos a mostrar.
	 * @param root
	 */
	public void setRoot(TreeNode root){
		this.root= root;
		privateUpdate(root);
	}
	
	/**
	 * Hacer un update de todo el modelo, al rehacer la lista de datos a mostrar.
	 * (al final, showList contiene los nodos visibles desde el root, en orden PREORDEN),
	 * además en <tt>rowToNode</tt>
	 * @param root
	 */
	private void privateUpdate(TreeNode root) {
		// A node not met before (e.g. a new root given to setRoot) gets its TTData here; known
		// nodes keep theirs.
		preOrden(root, new RmesTreeTableNodeVisitor() {
			public void visit(TreeNode node){
				if(!nodeToTTData.containsKey(node))
					nodeToTTData.put(node, new TTData());
			}
		});
		// al root se le asigna level 0
		TTData data= nodeToTTData.get(root);
		data.setLevel(0);
		// pre-orden: se le asignan los levels a todos los nodos , O(n)
		createLevels(root, 0);
		
		// showList and rowToNode are rebuilt together and hold the same nodes in the same order;
		// row lookups use both.
		showList.clear();
		rowToNode.clear();
		showList.add(root);
		rowToNode.add(root);
		
		// Only children of expanded nodes are added, so collapsed subtrees take no rows.
		createTree(root);
		
		// Tells JTable that the row count and every value may have changed.
		fireTableDataChanged();
	}
	
	/**
	 * crea TTData (para cada nodo), conservando los existentes. Crear un mapa nuevo se demora O(n),
	 * donde n es la cantidad de nodos desde el root en adelante.
	 * @param root 
	 */
	private void createTTData(TreeNode rootNode) {
		final Map<TreeNode, TTData> nodeToTTDataAux= new HashMap<TreeNode, TTData>();
		// Keeps each node's TTData across reloads, so expand and check states survive, and drops
		// entries for nodes no longer under the root.
		RmesTreeTableNodeVisitor ttvisitor= new RmesTreeTableNodeVisitor() {
			public void visit(TreeNode node){
				TTData ttdata= nodeToTTData.get(node);
				ttdata = (ttdata == null)? new TTData(): ttdata;
				nodeToTTDataAux.put(node, ttdata);
			}
		};
		preOrden(rootNode, ttvisitor);
		nodeToTTData= nodeToTTDataAux;
	}
	
	/**
	 * Recorre en preorden el nodo y sus descendientes, aplicando el visitor a cada uno.
	 * @param node
	 * @param visitor
	 */
	private void preOrden(TreeNode node, RmesTreeTableNodeVisitor visitor) {
		visitor.visit(node); // la función vista por nodo es determinada por el contexto.
		for(int i= 0; i < node.getChildCount(); i++) {
			preOrden(node.getChildAt(i), visitor);
		}
	}
	
	/**
	 * asignar levels a todos los hijos de rmes node (utiliza preOrden representando el nivel del nodo)
	 * @param node
	 * @param level
	 */
	private void createLevels(TreeNode node, int level) {
		int childLevel= level + 1;
		int n= node.getChildCount();
		// Recursion stops at leaves, so every node below the root gets its depth.
		if(n > 0 && !node.isLeaf()) {
			for(int i= 0; i < n; i++) {
				TreeNode child= node.getChildAt(i);
				TTData data= nodeToTTData.get(child);
				data.setLevel(childLevel);
				createLevels(child, childLevel);
			}
		}
	}
	
	/**
	 * Agrega recursivamente a showList y rowToNode los hijos de los nodos expandidos,
	 * marcando en su TTData cuál es el último hijo.
	 * @param node
	 */
	private void createTree(TreeNode node){
		TTData nodeData= nodeToTTData.get(node);
		
		boolean isLeaf= node.isLeaf();
		
		if(!isLeaf) {
			int n= node.getChildCount();
			if (n>0 && nodeData.isExpanded()) {
				
				for(int i= 0; i < n; i++) {
					TreeNode child= node.getChildAt(i);
					// en el showList y el rowToNode hay exactamente los mismos datos
					showList.add(child);
					rowToNode.add(child);
					// se marca si es el último hijo
					TTData childData= getTTData(child);
					// lastChild is recalculated only for rows that are shown.
					childData.setLastChild(i == n - 1);
					createTree(child);
				}
			}
		}
	}

	public void update(TreeNode root) {
		privateUpdate(root);
	}

	/**
	 * Se deschequean los nodos visibles que están en nodeList y se chequean los demás nodos visibles.
	 */
	public void deselect(List<TreeNode> nodeList) {
		selectedData.clear();
		for(TreeNode node : showList){
			// Only visible nodes change; hidden nodes keep their check. selectedData is cleared
			// but not refilled here.
			boolean uncheck= nodeList.contains(node);
			nodeToTTData.get(node).setChecked(!uncheck);
		}
		update(getRoot());
	}
	
	/**
	 * updatea todo el modelo desde rootNode
	 * @param rootNode
	 */
	public void totalUpdateModel(TreeNode rootNode) {
		update(rootNode);
	}

	/**
	 * Si el nodo de la fila dada no es hoja, cambia su estado expandido y actualiza todo el modelo.
	 * @param row
	 */
	public void update(int row){
		// row must be a model row; leaf rows change nothing and fire no event.
		TreeNode node= rowToNode.get(row);
		if(!node.isLeaf()){
			TTData data= nodeToTTData.get(node);
			data.updateExpand();
			update(root);
		}
	}
	
	/**
	 * Actualiza el modelo completo desde el root.
	 */
	public void update() {
		update(root);
	}

	/**
	 * Verificar una celda en particular, y si ésta es editable o no. Pregunta si la columna <tt>columnIndex</tt>
	 * es editable para el nodo de la fila <tt>rowIndex</tt>.
	 * 
	 * @param rowIndex : int
	 * @param columnIndex: int
	 * @return boolean
	 */
	public boolean isCellEditable(int rowIndex, int columnIndex){
		TreeNode node= rowToNode.get(rowIndex);
		boolean value= isModelCellEditable(node, columnIndex);
		// Throws when row 0 returns false, even though the message mentions the first column.
		if(rowIndex== 0 && value == false){
			throw new RuntimeException("La primera columna debe ser editable");
		}
		return value;
	}
		
	/**
	 * Se debe especificar si un cierto nodo es editable en una columna dada.
	 * @param node : TreeNode, el nodo.
	 * @param shiftedColumn : int, índice del record (sin considerar el record del árbol)
	 * @return : boolean, indicando si una columna es o no editable.
	 */
	public boolean isModelCellEditable(TreeNode node, int shiftedColumn) {
		return shiftedColumn == 0;
	}

	/**
	 * Se sobreescribe, retornando la longitud de showList.
	 * @return : numero de filas.
	 */
	@Override
	public int getRowCount() {
		return showList.size();
	}

	/**
	 * Se obtiene el valor de un record dado por el rowIndex y columnIndex. Se implementa acudiendo al método
	 * <tt>getValueAt</tt> con parámetros <tt>TreeNode, columnIndex</tt>.
	 * @param rowIndex : int
	 * @param columnIndex : int
	 * @return : Object, valor del record..
	 */
	@Override
	public Object getValueAt(int rowIndex, int columnIndex) {
		return getValueAt(getNodeAt(rowIndex), columnIndex);
	}

	/**
	 * Se debe obtener el record columnIndex del nodo entregado.
	 * @param node
	 * @param columnIndex
	 * @return : Object, valor del record. 
	 */
	public Object getValueAt(TreeNode node, int columnIndex) {
		if(columnIndex >= 0) {
			return getModelValueAt(node, columnIndex);
		} else {
			throw new RuntimeException("Columna menor que cero: " + columnIndex);
		}
	}

	/**
	 * Obtiene el nodo ubicado en el row dado.
	 * @param rowIndex
	 * @return TreeNode (nodo)
	 */
	public TreeNode getNodeAt(int rowIndex) {
		return showList.get(rowIndex);
	}

	/**
	 * Obtener lista de nodos en showList
	 * @return List<TreeNode> 
	 */
	public List<TreeNode> getShowList() {
		return showList;
	}

	/**
	 * Devuelve la lista de nodos cuyos check está activado. Tiempo O(n)
	 * @return List<TreeNode>
	 */
	public List<TreeNode> getCheckedData(){
		selectedData.clear();
		preOrden(root, new RmesTreeTableNodeVisitor(){
			public void visit(TreeNode node){
				TTData data= nodeToTTData.get(node);
				if(data.isChecked())
					selectedData.add(node);
			}
		});
		return selectedData;
	}

	/**
	 * Obtener nodo root del modelo.
	 * @return TreeNode 
	 */
	public TreeNode getRoot() {
		return root;
	}

	/**
	 * Seteo de un nodo en una columna, su valor.
	 *
	 * @param value : Object, valor a ser seteado.
	 * @param rowIndex : int, índice del row.
	 * @param columnIndex : int, índice de la column.
	 */
	@Override
	public void setValueAt(Object value, int rowIndex, int columnIndex) {
		TreeNode node= rowToNode.get(rowIndex);
		setValueAt(value, node, columnIndex);
	}

	/**
	 * Seteo del valor de un nodo en una columna.
	 *
	 * @param value : Object, valor a ser seteado.
	 * @param node : TreeNode, el node.
	 * @param shiftedColumn : int, índice de la column (desplazado porque está el ttnode).
	 */
	private void setValueAt(Object value, TreeNode node, int shiftedColumn) {
			setModelValueAt(value, node, shiftedColumn);
	}
	
	/**
	 * Setea el valor deseado en la columna. Por omisión no hace nada; las subclases pueden sobreescribirlo.
	 *
	 * @param value : Object, valor a ser seteado.
	 * @param node : TreeNode, nodo que será editado.
	 * @param shiftedColumn : int, índice de la column (desplazado porque está el ttnode).
	 */
	public void setModelValueAt(Object value, TreeNode node, int shiftedColumn) {
	}

	
	/**
	 * Retorna el name de cada column, indicada por columnIndex, según las subclases.
	 * @param columnIndex
	 * @return String
	 */
	@Override
	public String getColumnName(int columnIndex) {
		return getModelColumnName(columnIndex);
	}

	/**
	 * Obtener la clase de cada columna en el modelo. La columna 0 es de tipo IMesNode.
	 * @param columnIndex
	 * @return class (columna)
	 */
	@Override
	public Class getColumnClass(int columnIndex) {
		if(columnIndex == 0) {
			return IMesNode.class;
		}
		return Object.class;
	}

	/**
	 * Obtener el width de una column indicada por la posición de la columna.
	 * @param columnIndex
	 * @return int (ancho de la columna)
	 */
	public int getColumnWidth(int columnIndex) {
		return getModelColumnWidth(columnIndex);
	}

	/**
	 * Obtener la cantidad de columnas del modelo.
	 * @return int, cantidad de columnas
	 */
	@Override
	public int getColumnCount() {
		// In split mode only the tree column is shown.
		if(splitMode) return 1;
		// Adds 1 to the subclass column count for the tree column, so for example 3 model columns
		// give 4 table columns.
		return getModelColumnCount() + 1;
	}

	/**
	 * Retorna el TTData para un nodo, o <tt>null</tt> si no existe.
	 * @param node : TreeNode 
	 * @return TTData.
	 */
	public TTData getTTData(TreeNode node) {
		return nodeToTTData.get(node);
	}

	/**
	 * obtiene el ancestro de un cierto nodo que se encuentra en el nivel <tt>actualLevel</tt>.
	 * Retorna <tt>null</tt> si actualLevel es 0 o no es menor que el nivel del nodo.
	 * @param node
	 * @param actualLevel
	 * @return IMesNode
	 */
	public IMesNode getParent(TreeNode node, int actualLevel) {
		TTData data= nodeToTTData.get(node);
		int level= data.getLevel();
		// Example: for a node at level 3 and actualLevel 1, the loop climbs once more from the
		// parent and returns the level-1 ancestor.
		if(actualLevel >= level) return null;
		if( actualLevel == 0) return null;
		// si actualLevel es 0, entonces es root -> no existe parent superior. que retorne null
		IMesNode parentAux= (IMesNode) node.getParent();
		for(int i= level- 1; i> actualLevel; i--){
			parentAux= (IMesNode) parentAux.getParent();
		}
		return parentAux;
	}

	/**
	 * Determinar el valor de un atributo check para cierto nodo.
	 * @param node
	 * @param check
	 */
	public void check(TreeNode node, boolean check) {
		TTData data= nodeToTTData.get(node);
		data.setChecked(check);
	}

	/**
	 * Setea el check de todos los nodos del modelo, sin notificar a los check listeners.
	 * @param check
	 */
	public void checkAll(boolean check) {
		checkAll(check, false);
	}

	/**
	 * Setea el check de todos los nodos del modelo.
	 * Si se desea, se notificará a todos los check listeners con <tt>fireCheck()</tt>.
	 * @param check
	 * @param notify
	 */
	public void checkAll(boolean check, boolean notify) {
		// Covers every mapped node, including collapsed ones; the arrays follow HashMap order.
		int n= nodeToTTData.size();
		TreeNode[] nodesArray= new TreeNode[n];
		boolean[] checksArray= new boolean[n];
		int i= 0;
		Set<Map.Entry<TreeNode, TTData>> entrySet= nodeToTTData.entrySet();
		for(Map.Entry<TreeNode, TTData> entry: entrySet) {
			TreeNode node= entry.getKey();
			TTData value= entry.getValue();
			value.setChecked(check);
			nodesArray[i]= node;
			checksArray[i]= check;
			i++;
		}
		if(notify)
			fireCheck(n, nodesArray, checksArray);
	}

	/**
	 * Verificar si cierto nodo está checkeado o no
	 * @param node : IMesNode, nodo que se está checkeando.
	 * @return boolean : indicando si éste ha sido checkeado o deschequeado.
	 */
	public boolean isCheck(IMesNode node) {
		TTData data= nodeToTTData.get(node);
		return data.isChecked();
	}

	
	// Métodos del esquema de split
	
	/*
	 * Determina si el RMES Model deberá utilizar el mode Split: la cantidad de columnas del modelo es sólo 1,
	 * la del arbol.
	 */
	private boolean splitMode= false;
	/**
	 * Determina si una TT está en mode Split.
	 * @param flag
	 */
	public void setSplitMode(boolean flag) {
		splitMode= flag;
	}
	
	/**
	 * Obtiene el mode split de la tt
	 * @return boolean
	 */
	public boolean getSplitMode() {
		return splitMode;
	}
	
	/**
	 * Expande el nodo y todos sus ancestros hasta el root, y luego actualiza el modelo.
	 * @param node
	 */
	public void expandPath(TreeNode node) { 
		final LinkedList<TreeNode> parentList = new LinkedList<TreeNode>();
        // Collects the path from root to node; every node on it, the node included, needs a TTData
        // or a NullPointerException follows.
        while(node!= null) {
        	parentList.addFirst(node);
        	node= (IMesNode) node.getParent();
        }
        for(TreeNode nodeParent : parentList) {
        	TTData ttData = getTTData(nodeParent);
        	ttData.setExpanded(true);
        }
		update();
	}

	/**
	 * Setea los nodes checked y notifica un check event
	 * @param newNodesChecked: List<TreeNode> 
	 */
	public void setCheckNodes(List<TreeNode> newNodesChecked) {
		setCheckNodes(newNodesChecked, true);
	}

	/**
	 * Setea los nodes checked: deschequea los anteriores y chequea los nuevos; si notify es true,
	 * genera un check event con ambos
	 * @param newNodesChecked:List<TreeNode>
	 * @param notify: boolean 
	 */
	public void setCheckNodes(List<TreeNode> newNodesChecked, boolean notify) {
		List<Object[]> nodeAndStateList= new ArrayList<Object[]>();
		
		// getCheckedData returns the shared selectedData list, so it has to be read fully before
		// the checks change.
		List<TreeNode> oldNodesChecked= getCheckedData();
		// setteo a false todos los nodos que estaban checkeados previamente. luego, setteo a checked lo nuevo
		for(TreeNode uncheckedNode : oldNodesChecked) {
			getTTData(uncheckedNode).setChecked(false);
			nodeAndStateList.add(new Object[] {uncheckedNode, false});
		}
		
		for(TreeNode checkedNode: newNodesChecked) {
			getTTData(checkedNode).setChecked(true);
			nodeAndStateList.add(new Object[] {checkedNode, true});
		}
		
		int n= nodeAndStateList.size();
		IMesNode[] nodesArray= new IMesNode[n];
		boolean[] checksArray= new boolean[n];
		for(int i= 0; i< n; i++) {
			Object[] data= nodeAndStateList.get(i);
			// The casts need IMesNode nodes; other TreeNodes make this fail.
			nodesArray[i]= (IMesNode) data[0];
			checksArray[i]= (Boolean) data[1];
		}
		
		if(notify)
			fireCheck(n, nodesArray, checksArray);
	}
	
	/// Protocolo para cuando un rmes check cambia
	
	/**
	 * Interfaz para avisar que en el Modelo de datos alguien ha checkeado o deschequeado nodos.
	 */
	public interface CheckListener {
		public void actionCheck(int n, TreeNode[] nodesArray, boolean[] checksArray);
	}
	
	private List<CheckListener> checkListeners= new ArrayList<CheckListener>();
	
	/**
	 * Agregar un check listener
	 * @param listener
	 */
	public void addCheckListener(CheckListener listener) {
		checkListeners.add(listener);
	}
	
	/**
	 * Eliminar un check listener.
	 * @param listener
	 */
	public void removeCheckListener(CheckListener listener) {
		checkListeners.remove(listener);
	}
	
	/**
	 * A todos los listeners suscritos se les comunica que el nodo ha cambiado su estado.
	 * @param node
	 * @param state
	 */
	public void fireCheck(IMesNode node, boolean state) {
		fireCheck(1, new IMesNode[] {node}, new boolean[] {state});
	}
	
	/**
	 * A todos los listeners suscritos se les entrega un arreglo de nodos y otro de checks, de manera 
	 * sincronizada: nodo[3] se le asocia el estado checks[3] (o bien será checked, o bien será deschequeado).
	 */
	public void fireCheck(int n, TreeNode[] nodesArray, boolean[] checksArray) {
		for(CheckListener listener : checkListeners) {
			listener.actionCheck(n, nodesArray, checksArray);
		}
	}
	
	/**
	 * Notifica a los listeners un check para todos los nodos del árbol (independiente de showList,
	 * que esconde nodos).
	 */
	public void fireCheckAll(boolean state) {
		// nodes y checks contendrán TODOS los nodes a cuales se les notificará su state.
		final List<TreeNode> nodes= new ArrayList<TreeNode>();
		final List<Boolean> checks= new ArrayList<Boolean>();
		preOrden(root, new RmesTreeTableNodeVisitor() {
			public void visit(TreeNode node){
				nodes.add(node);
				// Each state comes from state, not from the node itself, so every entry gets the
				// same value.
				checks.add(state);
			}
		});
		int n= nodes.size();
		TreeNode[] nodesArray= new TreeNode[n];
		boolean[] checksArray= new boolean[n];
		for(int i= 0; i< n; i++) {
			nodesArray[i]= nodes.get(i);
			checksArray[i]= checks.get(i);
		}
		for(CheckListener listener : checkListeners) {
			listener.actionCheck(n, nodesArray, checksArray);
		}
	}

	
}
