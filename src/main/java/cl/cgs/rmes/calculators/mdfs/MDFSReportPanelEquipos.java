/*
 * A Swing panel for editing which subsystems of the context's chain are major equipment and which
 * subsystems are listed as minor equipment under each major one. A tree of the chain's subsystems
 * sits on the left, and two tables sit on the right. Nodes dragged from the tree onto the tables
 * become majors or minors. Popup menus and keys delete or reorder entries. Every edit goes through
 * the loaded `EquipoMayorManager`, is saved back for the chain, and then the tables are refilled
 * from the manager. The major currently shown, `selectedMayor`, decides both what the minor table
 * lists and where minor drops go.
 */
package cl.cgs.rmes.calculators.mdfs;

import cl.cgs.rmes.common.Chain;
import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.common.equipomayor.EquipoMayorManager;
import cl.cgs.rmes.common.equipomayor.EquipoMayorManagerLoader;
import cl.cgs.rmes.historicCore.interfacesRf.IMesNode;
import cl.cgs.rmes.ide.treeTableRefactor.swing.MesNodeTTPanel;
import cl.cgs.rmes.ide.treeTableRefactor.swing.SimpleSubsystemTTModel;
import cl.cgs.rmes.ide.treeTableRefactor.swing.TTObject;
import cl.cgs.rmes.ide.treeTableRefactor.swing.TTObjectTransferHandler;
import cl.cgs.rmes.resources.Utilities;
import cl.cgs.rmes.storage.StorageManagerException;
import cl.cgs.rmes.utilities.Keys;

import java.awt.Dimension;
import java.awt.Window;
import java.awt.datatransfer.DataFlavor;
import java.awt.dnd.DropTarget;
import java.awt.event.ActionEvent;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.DropMode;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;
import javax.swing.JSeparator;
import javax.swing.JSplitPane;
import javax.swing.JTable;
import javax.swing.KeyStroke;
import javax.swing.TransferHandler;
import javax.swing.border.EmptyBorder;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.DefaultTableModel;

public class MDFSReportPanelEquipos extends JPanel {

	private Window window;
	private MDFSContext context;
	private MesNodeTTPanel panelTree;
	private Chain chain;
	private TTObject treeTable;
	private TableModelMayor tableModelMayor;
	private TableModelMenor tableModelMenor;
	/**
	 * The drop handlers save through this shared loader, while the delete and move actions each
	 * create a new loader before saving.
	 */
	private EquipoMayorManagerLoader loader = new EquipoMayorManagerLoader();
	private EquipoMayorManager manager;
	/**
	 * Set only by `reloadTableMenor` and cleared by `DeleteMayorAction`. While it is null, drops
	 * onto the minor table are refused with a warning.
	 */
	private Subsystem selectedMayor;

	public MDFSReportPanelEquipos(Window window, MDFSContext context) {
		this.window = window;
		this.context = context;
		// `initComponents` must run first, because `initValues` attaches models, listeners and the
		// tree panel to the components it creates.
		initComponents();
		initValues();
	}

	private void initValues() {
		chain = context.getChain();
		// The manager holds the major/minor associations for this chain, and both table models
		// read from it on every repaint.
		manager = loader.loadManager(chain);
		Subsystem ssRoot = chain.getRootSubsystem();
		panelTree = new MesNodeTTPanel(window, new SimpleSubsystemTTModel(
				ssRoot));
		panelTree.getTreeTable().setAutoResizeMode(JTable.AUTO_RESIZE_ALL_COLUMNS);
		treeTable = panelTree.getTreeTable();
		treeTable.setDragEnabled(true);
		// Dragging is enabled on the tree so its nodes can be dropped onto the two tables.
		treeTable.setTransferHandler(new TTObjectTransferHandler(treeTable));
		splitLeft.add(panelTree);

		tableModelMayor = new TableModelMayor();
		tableModelMenor = new TableModelMenor();
		tableMayor.setModel(tableModelMayor);
		tableMenor.setModel(tableModelMenor);
		// A click loads the minors of the clicked row and makes that row's subsystem the selected
		// major.
		tableMayor.addMouseListener(new MouseAdapter() {
			public void mouseClicked(MouseEvent e) {
				int row = tableMayor.rowAtPoint(e.getPoint());
				Subsystem ssMayor = tableModelMayor.getMayores().get(row);
				reloadTableMenor(ssMayor);
			}
		});
		tableMayor.addKeyListener(new KeyAdapter() {
			@Override
			public void keyReleased(KeyEvent e) {
				// The modifier check uses equality, so the shortcut fires only when Ctrl is the
				// sole modifier held. Ctrl+W moves the major up and Ctrl+S moves it down.
				if(e.getModifiers()==KeyEvent.CTRL_MASK && e.getKeyCode()==KeyEvent.VK_W) 
					moveMayorUp();
				if(e.getModifiers()==KeyEvent.CTRL_MASK && e.getKeyCode()==KeyEvent.VK_S) 
					moveMayorDown();
			}
		});
		tableMayor.setDropMode(DropMode.ON);
		tableMayor.setDropTarget(new DropTarget());
		// Drops are handled by the transfer handlers installed on the scroll panes around the
		// tables.
		scrollMayor.setTransferHandler(new TableMayorTransferHandler());
		tableMenor.setDropMode(DropMode.ON);
		tableMenor.setDropTarget(new DropTarget());
		scrollMenor.setTransferHandler(new TableMenorTransferHandler());
		
		//Poner menus contextuales
		JPopupMenu popupMayor = new JPopupMenu();
		popupMayor.add(new MoveMayorUpAction());
		popupMayor.add(new MoveMayorDownAction());
		popupMayor.add(new JSeparator());
		popupMayor.add(new DeleteMayorAction());
		tableMayor.setComponentPopupMenu(popupMayor);
		
		JPopupMenu popupMenor = new JPopupMenu();
		popupMenor.add(new DeleteMenorAction());
		tableMenor.setComponentPopupMenu(popupMenor);
		
		// Binds the Delete key to the same delete actions that the popup menus offer.
		tableMayor.getInputMap().put(KeyStroke.getKeyStroke("DELETE"), "delete_mayor");
		tableMayor.getActionMap().put("delete_mayor", new DeleteMayorAction());
		tableMenor.getInputMap().put(KeyStroke.getKeyStroke("DELETE"), "delete_menor");
		tableMenor.getActionMap().put("delete_menor", new DeleteMenorAction());
		
		labelEquipoMayor.setText("Equipo Mayor: ");
		labelEquipoMayor.setBorder(new EmptyBorder(10, 8, 10, 10));
		// Fills the major table once, after all models and listeners are in place.
		reloadTableMayor();
	}

	/**
	 * Replaces the major rows with the manager's current list and empties the minor table. If a
	 * major is still selected, it then reselects that major's row by looking it up in the new
	 * list.
	 */
	private void reloadTableMayor() {
		tableModelMayor.setMayores(manager.getListMayores());
		tableModelMayor.fireTableDataChanged();
		// Only the minor rows are cleared; `selectedMayor` and the label keep their values, so
		// callers that need the minors shown again call `reloadTableMenor` afterwards.
		tableModelMenor.setMenores(Collections.EMPTY_LIST);
		tableModelMenor.fireTableDataChanged();
		if(selectedMayor!=null){
			int index = tableModelMayor.getMayores().indexOf(selectedMayor);
			tableMayor.setRowSelectionInterval(index,index);
		}
	}

	/**
	 * Updates the label with the major's nickname, records it as the selected major, and shows the
	 * minors the manager lists for it.
	 */
	private void reloadTableMenor(Subsystem ss) {
		labelEquipoMayor.setText("Equipo Mayor: "+ss.getNickname());
		selectedMayor = ss;
		tableModelMenor.setMenores(manager.getListMenores(selectedMayor));
		tableModelMenor.fireTableDataChanged();
	}

	/**
	 * Single-column model over the list of majors. The list reference is held as given and is
	 * replaced on each reload. A null list counts as zero rows.
	 */
	private class TableModelMayor extends AbstractTableModel {

		private List<Subsystem> mayores;
		
		public TableModelMayor(){
			
		}

		public List<Subsystem> getMayores() {
			return mayores;
		}

		public void setMayores(List<Subsystem> mayores) {
			this.mayores = mayores;
		}

		@Override
		public int getRowCount() {
			return mayores!=null ? mayores.size() : 0;
		}

		@Override
		public int getColumnCount() {
			return 1;
		}

		@Override
		public String getColumnName(int column){
			return "Equipo Mayor";
		}

		@Override
		public Object getValueAt(int rowIndex, int columnIndex) {
			Subsystem ss = mayores.get(rowIndex);
			// Each cell asks the manager for that major's minors to show their count. For example,
			// a major named "B" with three minors is shown as "B (3)".
			int n = manager.getListMenores(ss).size();
			return ss.getName() +" ("+ n +")";
		}

	}
	
	
	/**
	 * Single-column model over the minors of the selected major, showing each minor's name. A null
	 * list counts as zero rows.
	 */
	private class TableModelMenor extends AbstractTableModel {
		
		private List<Subsystem> menores;

		public List<Subsystem> getMenores() {
			return menores;
		}

		public void setMenores(List<Subsystem> menores) {
			this.menores = menores;
		}

		@Override
		public int getRowCount() {
			return menores!=null ? menores.size() : 0;
		}

		@Override
		public int getColumnCount() {
			return 1;
		}

		@Override
		public Class<?> getColumnClass(int columnIndex){
			return String.class;
		}

		@Override
		public String getColumnName(int column){
			return "Equipo Menor";
		}
		
		@Override
		public Object getValueAt(int rowIndex, int columnIndex) {
			return menores.get(rowIndex).getName();
		}
	
	}

	
	/**
	 * Removes every selected major in one call to the manager, saves, and clears the selected
	 * major so the table reload does not try to reselect a removed row.
	 */
	private class DeleteMayorAction extends AbstractAction{
		public DeleteMayorAction(){
			putValue(Action.NAME, "Eliminar");
		}

		@Override
		public void actionPerformed(ActionEvent e) {
			int[] rows = tableMayor.getSelectedRows();
			if(rows.length==0)
				return;
			List<Subsystem> list = new ArrayList<Subsystem>();
			for(int i=0; i<rows.length; i++){
				// Rows are collected into a list before anything is removed, so the indexes still
				// match the model while they are read.
				Subsystem ssMayor = tableModelMayor.getMayores().get(rows[i]);
				list.add(ssMayor);
			}
			manager.removeMayores(list);
			selectedMayor = null;
			EquipoMayorManagerLoader loader = new EquipoMayorManagerLoader();
			loader.saveManager(chain, manager);
			reloadTableMayor();
		}
		
		public Object getValue(String key) {
            // The accelerator is only reported here for menu display; the Delete key itself is
            // bound through the table's input and action maps.
            if (key == ACCELERATOR_KEY) {
                return KeyStroke.getAWTKeyStroke("DELETE");
            }
            return super.getValue(key);
        }
	}
	
	
	private class MoveMayorUpAction extends AbstractAction{
		public MoveMayorUpAction(){
			putValue(Action.NAME, "Subir");
		}

		@Override
		public void actionPerformed(ActionEvent e) {
			moveMayorUp();
		}
		
		public Object getValue(String key) {
            // The reported Ctrl+W matches the key listener on the major table, which is where that
            // key is actually handled.
            if (key == ACCELERATOR_KEY) {
                return KeyStroke.getAWTKeyStroke("ctrl W");
            }
            return super.getValue(key);
        }
		
	}
	
	/**
	 * Moves the one selected major a place up in the manager's order, saves, and reloads. Nothing
	 * happens with no selection, and a warning is shown when more than one row is selected.
	 */
	private void moveMayorUp(){
		int[] rows = tableMayor.getSelectedRows();
		if(rows.length==0)
			return;
		if(rows.length>1){
			Utilities.showWarn(null, "Seleccione solo un equipo mayor");
			return;
		}
		Subsystem ssMayor = tableModelMayor.getMayores().get(rows[0]);
		manager.moveMayorUp(ssMayor);
		EquipoMayorManagerLoader loader = new EquipoMayorManagerLoader();
		loader.saveManager(chain, manager);
		// The reload reselects the moved major at its new index, because `selectedMayor` is looked
		// up by value and not by row number.
		reloadTableMayor();
	}
	
	private class MoveMayorDownAction extends AbstractAction{
		public MoveMayorDownAction(){
			putValue(Action.NAME, "Bajar");
		}

		@Override
		public void actionPerformed(ActionEvent e) {
			moveMayorDown();
		}
		
		public Object getValue(String key) {
            if (key == ACCELERATOR_KEY) {
                // The reported Ctrl+S matches the key listener on the major table, which is where
                // that key is actually handled.
                return KeyStroke.getAWTKeyStroke("ctrl S");
            }
            return super.getValue(key);
        }
	}
	
	/**
	 * Same rules as `moveMayorUp`, but moves the selected major one place down.
	 */
	private void moveMayorDown(){
		int[] rows = tableMayor.getSelectedRows();
		if(rows.length==0)
			return;
		if(rows.length>1){
			Utilities.showWarn(null, "Seleccione solo un equipo mayor");
			return;
		}
		Subsystem ssMayor = tableModelMayor.getMayores().get(rows[0]);
		manager.moveMayorDown(ssMayor);
		EquipoMayorManagerLoader loader = new EquipoMayorManagerLoader();
		loader.saveManager(chain, manager);
		reloadTableMayor();
	}

	
	/**
	 * Removes the selected minors from the selected major, saves, and refreshes both tables.
	 */
	private class DeleteMenorAction extends AbstractAction{	
		public DeleteMenorAction(){
			putValue(Action.NAME, "Eliminar");
		}

		@Override
		public void actionPerformed(ActionEvent e) {
			int[] rows = tableMenor.getSelectedRows();
			if(rows.length==0)
				return;
			// Requires a row in the major table as well, because that row has to be repainted
			// after the removal.
			int row = tableMayor.getSelectedRow();
			if(row==-1)
				return;
			List<Subsystem> list = new ArrayList<Subsystem>();
			for(int i=0; i<rows.length; i++){
				Subsystem menor = tableModelMenor.getMenores().get(rows[i]);
				list.add(menor);
			}
			manager.removeMenores(selectedMayor, list);
			EquipoMayorManagerLoader loader = new EquipoMayorManagerLoader();
			loader.saveManager(chain, manager);
			// Repaints only the major's row so its count in parentheses drops by the number of
			// minors removed.
			tableModelMayor.fireTableRowsUpdated(row, row);
			reloadTableMenor(selectedMayor);
		}
	}
	
	
	/* Drag and Drop Actions */
	
	private class TableMayorTransferHandler extends TransferHandler	{

		public TableMayorTransferHandler(){
		
		}
		
		@Override
		public boolean canImport(TransferSupport info) {
			// A drop is accepted whenever the transfer offers the file-list flavor; the content is
			// not inspected here.
			if (info.isDataFlavorSupported(DataFlavor.javaFileListFlavor)) {
				return true;
			}
			return false;
		}
	
		@SuppressWarnings("unchecked")
		public boolean importData(TransferHandler.TransferSupport info) {
			if (!info.isDrop()) {
				return false;
			}
			try {
				// The tree's transfer delivers its nodes under the file-list flavor, so the list
				// is read under that flavor and each element is cast to `Subsystem`.
				Object obj = info.getTransferable().getTransferData(DataFlavor.javaFileListFlavor);
				List<IMesNode> nodes =  (List<IMesNode>) obj;
				List<Subsystem> ssList = new ArrayList<Subsystem>();
				for(IMesNode node : nodes){
					Subsystem ss = (Subsystem)node;
					ssList.add(ss);
				}
				try {
					// All dropped subsystems are added as majors in one call, then saved for the
					// context's chain and shown.
					manager.addMayores(ssList);
					loader.save(context.getChain(), manager);
					reloadTableMayor();
				} catch (StorageManagerException e) {
					e.printStackTrace();
				}
			} catch(Exception ex) {
				ex.printStackTrace();
			}
			return true;
		}
	}

	private class TableMenorTransferHandler extends TransferHandler	{
		
		public TableMenorTransferHandler(){
			
		}
		
		@Override
		public boolean canImport(TransferSupport info) {
			if (info.isDataFlavorSupported(DataFlavor.javaFileListFlavor)){
				return true;
			}
			return false;
		}
		
		@SuppressWarnings("unchecked")
		public boolean importData(TransferHandler.TransferSupport info) {
			if (!info.isDrop()) 
				return false;
			try {
				Object obj = info.getTransferable().getTransferData(DataFlavor.javaFileListFlavor);
				List<IMesNode> nodes =  (List<IMesNode>) obj;
				List<Subsystem> ssList = new ArrayList<Subsystem>();
				for(IMesNode node : nodes)
					ssList.add((Subsystem)node);
				// The nodes are read and cast before this check, but nothing is added unless a
				// major has been selected.
				if(selectedMayor == null){
					Utilities.showWarn(null, Keys.get("Seleccione_un_equipo_mayor"));
					return false;
				}
				try {
					manager.addMenores(selectedMayor, ssList);
					loader.save(context.getChain(), manager);
					// Reloading the majors updates their counts and empties the minor table, so
					// the selected major's minors are loaded again right after.
					reloadTableMayor();
					reloadTableMenor(selectedMayor);
				} catch (StorageManagerException e) {
					e.printStackTrace();
				}
			} catch(Exception ex) {
				ex.printStackTrace();
			}
			return true;
		}
	}


	/**
	 * Builds the layout: a split pane with the tree holder on the left, and on the right an
	 * instruction panel above a second split pane holding the major table and the minor table with
	 * its label.
	 */
	private void initComponents() {//GEN-BEGIN:initComponents
		split = new JSplitPane();
		splitLeft = new JPanel();
		splitRight = new JPanel();
		panelInfo = new JPanel();
		jLabel1 = new JLabel();
		jLabel2 = new JLabel();
		splitTables = new JSplitPane();
		jPanel1 = new JPanel();
		scrollMayor = new JScrollPane();
		tableMayor = new JTable();
		jPanel2 = new JPanel();
		labelEquipoMayor = new JLabel();
		scrollMenor = new JScrollPane();
		tableMenor = new JTable();

		setLayout(new BoxLayout(this, BoxLayout.LINE_AXIS));

		split.setDividerLocation(350);
		splitLeft.setLayout(new BoxLayout(splitLeft, BoxLayout.LINE_AXIS));

		split.setLeftComponent(splitLeft);

		splitRight.setLayout(new BoxLayout(splitRight, BoxLayout.PAGE_AXIS));

		panelInfo.setBorder(BorderFactory.createEmptyBorder(10, 10, 10, 10));
		panelInfo.setAlignmentX(0.0F);
		panelInfo.setMaximumSize(new Dimension(800, 60));
		panelInfo.setLayout(new BoxLayout(panelInfo, BoxLayout.Y_AXIS));

		jLabel1.setText("Arrastre nodos desde el DLF hacia las tablas para crear las asociaciones");
		panelInfo.add(jLabel1);

		jLabel2.setText("(Un Equipo Mayor no se agregará a su la lista de Equipos Menores)");
		panelInfo.add(jLabel2);

		splitRight.add(panelInfo);

		splitTables.setDividerLocation(250);
		splitTables.setMaximumSize(new Dimension(800, 600));
		splitTables.setPreferredSize(new Dimension(800, 600));
		jPanel1.setLayout(new BoxLayout(jPanel1, BoxLayout.LINE_AXIS));

		scrollMayor.setBorder(BorderFactory.createTitledBorder("Equipos Mayores"));
		// This placeholder model is replaced by `TableModelMayor` in `initValues`.
		tableMayor.setModel(new DefaultTableModel(
			new Object [][] {
				{null, null, null, null},
				{null, null, null, null},
				{null, null, null, null},
				{null, null, null, null}
			},
			new String [] {
				"Title 1", "Title 2", "Title 3", "Title 4"
			}
		));
		scrollMayor.setViewportView(tableMayor);

		jPanel1.add(scrollMayor);

		splitTables.setLeftComponent(jPanel1);

		jPanel2.setLayout(new BoxLayout(jPanel2, BoxLayout.PAGE_AXIS));

		// This placeholder text is replaced in `initValues`, and again by each call to
		// `reloadTableMenor`.
		labelEquipoMayor.setText("<msg>");
		labelEquipoMayor.setAlignmentY(0.0F);
		jPanel2.add(labelEquipoMayor);

		scrollMenor.setBorder(BorderFactory.createTitledBorder("Equipos Menores"));
		scrollMenor.setAlignmentX(0.0F);
		scrollMenor.setAlignmentY(0.0F);
		// This placeholder model is replaced by `TableModelMenor` in `initValues`.
		tableMenor.setModel(new DefaultTableModel(
			new Object [][] {
				{null, null, null, null},
				{null, null, null, null},
				{null, null, null, null},
				{null, null, null, null}
			},
			new String [] {
				"Title 1", "Title 2", "Title 3", "Title 4"
			}
		));
		tableMenor.setAlignmentX(0.0F);
		tableMenor.setAlignmentY(0.0F);
		scrollMenor.setViewportView(tableMenor);

		jPanel2.add(scrollMenor);

		splitTables.setRightComponent(jPanel2);

		splitRight.add(splitTables);

		split.setRightComponent(splitRight);

		add(split);
	}//GEN-END:initComponents

//GEN-BEGIN:variables
	// Variables declaration - do not modify
	private JLabel jLabel1;
	private JLabel jLabel2;
	private JPanel jPanel1;
	private JPanel jPanel2;
	private JLabel labelEquipoMayor;
	private JPanel panelInfo;
	private JScrollPane scrollMayor;
	private JScrollPane scrollMenor;
	private JSplitPane split;
	private JPanel splitLeft;
	private JPanel splitRight;
	private JSplitPane splitTables;
	private JTable tableMayor;
	private JTable tableMenor;
	// End of variables declaration//GEN-END:variables

}
