package cl.cgs.rmes.ide.treeTableRefactor.swing;

import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.historicCore.IMesNodeVisitor;
import cl.cgs.rmes.historicCore.interfacesRf.IMesNode;
import cl.cgs.rmes.ide.treeTableRefactor.action.TTCheckChildrenAction;
import cl.cgs.rmes.ide.treeTableRefactor.action.TTCheckDescendantsAction;
import cl.cgs.rmes.ide.treeTableRefactor.action.TTCheckSelectedAction;
import cl.cgs.rmes.ide.treeTableRefactor.action.TTCheckSingleAction;
import cl.cgs.rmes.ide.treeTableRefactor.action.TTCopyAction;
import cl.cgs.rmes.ide.treeTableRefactor.action.TTCreateListAction;
import cl.cgs.rmes.ide.treeTableRefactor.action.TTSelectAllAction;
import cl.cgs.rmes.ide.treeTableRefactor.action.TTSelectColsAction;
import cl.cgs.rmes.ide.treeTableRefactor.action.TTSelectRowsAction;
import cl.cgs.rmes.ide.treeTableRefactor.component.TTNodeCellManager;
import cl.cgs.rmes.ide.treeTableRefactor.component.TTNodeFormatterDetails;
import cl.cgs.rmes.ide.treeTableRefactor.component.TTNodeFormatterImpl;
import cl.cgs.rmes.ide.treeTableRefactor.model.ATTModel;
import cl.cgs.rmes.ide.treeTableRefactor.model.ITTCheckable;
import cl.cgs.rmes.ide.treeTableRefactor.model.ITTLayer;
import cl.cgs.rmes.ide.treeTableRefactor.model.TTAllCheckable;
import cl.cgs.rmes.ide.treeTableRefactor.model.TTData;
import cl.cgs.rmes.ide.treeTableRefactor.model.TTNotAllCheckable;
import cl.cgs.rmes.utilities.Keys;
import cl.cgs.rmes.utilities.SimpleAction;
import cl.cgs.rmes.utilities.UtilitiesGUI;
import cl.cgs.rmes.utilities.components.SingleSelectionDialog;
import cl.cgs.rmes.utilities.detention.RmesDetentionViewerDialog;

import java.awt.Component;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.List;

import javax.swing.AbstractAction;
import javax.swing.JCheckBoxMenuItem;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JSeparator;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.table.TableColumn;
import javax.swing.table.TableColumnModel;

import org.apache.log4j.Logger;

/**
 * Esta clase es un JTable que encapsula a nivel funcional un modelo de tipo
 * ATTModel
 */
public class TTObject extends JTable {

	/**
	 * This property will be triggered if an node is updated (paint changed)
	 */
	public static final String NODE_UPDATED = "NODE_UPDATED";
	protected transient JPopupMenu popup = new JPopupMenu();

	static transient Logger logger = Logger.getLogger(TTObject.class.getName());

	/** the global tree model */
	protected ATTModel treeTableModel;

	/** the checkeable model */
	protected ITTCheckable checkeableModel;

	/**
	 * An array of TTModels that will be updated if an node is updated in the
	 * current model
	 */
	protected ATTModel[] linkedModels;

	// this tree model leyers the rows can be grouped
	@SuppressWarnings("unused")
	protected ITTLayer layer;

	/** the renderer/editor of th etable. */
	protected TTNodeCellManager cellManager;
	private boolean singleSelection = true;
	private JCheckBoxMenuItem checkDetails = new JCheckBoxMenuItem();

	private TTObjectTooltipGenerator tooltipGenerator = new TTObjectTooltipGenerator();

	public TTObject(ATTModel tableModel) {
		initValues(tableModel, getCheckable(false), null);
	}

	public TTObject(ATTModel tableModel, boolean useCheck) {
		initValues(tableModel, getCheckable(useCheck), null);
	}

	public TTObject(ATTModel tableModel, boolean useCheck, ATTModel[] linkedModels) {
		initValues(tableModel, getCheckable(useCheck), linkedModels);
	}

	public TTObject(ATTModel tableModel, ITTCheckable checkeable) {
		initValues(tableModel, checkeable, null);
	}

	public TTObject(ATTModel tableModel, ITTCheckable checkeable, ATTModel[] linkedModels) {
		initValues(tableModel, checkeable, linkedModels);
	}

	/**
	 * True gives a model where every node can be checked. False gives one where not all can.
	 */
	private ITTCheckable getCheckable(boolean useCheck) {
		if (useCheck)
			return new TTAllCheckable();
		return new TTNotAllCheckable();

	}

	/**
	 * The model is set before the column model is read, because setModel builds the columns that
	 * column 0 is taken from. The cell manager is built from the same checkable instance that the
	 * model receives.
	 */
	protected void initValues(ATTModel treeModel, ITTCheckable checkeableModel, ATTModel[] linkedModels) {

		// setting the tree models
		setTreeTableModel(treeModel);
		setTreeTableCheckableModel(checkeableModel);
		setTreeTableLinkedModels(linkedModels);

		// the node renderer/editor
		this.cellManager = new TTNodeCellManager(checkeableModel);
		TTSwingCellRenderer renderer = new TTSwingCellRenderer(cellManager);
		TTSwingCellEditor editor = new TTSwingCellEditor(cellManager);

		// Cells whose class is IMesNode are drawn by the cell manager itself. All other cells go
		// through the wrapping renderer and editor.
		setDefaultRenderer(IMesNode.class, cellManager);
		setDefaultRenderer(Object.class, renderer);
		setDefaultEditor(Object.class, editor);

		TableColumnModel clmModel = getColumnModel();
		TableColumn column = clmModel.getColumn(0);
		// Only the first column gets a preferred width taken from the model.
		column.setPreferredWidth(this.treeTableModel.getRmesColumnWidht());

		// notifying to the model the checkeable
		this.treeTableModel.setCheckeableModel(checkeableModel);

		setSelectionMode(ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);

		setColumnSelectionAllowed(true);
		setRowSelectionAllowed(true);

		// adding the actions
		TTCopyAction copyAction = new TTCopyAction(this);
		TTSelectRowsAction selectRowsAction = new TTSelectRowsAction(this);
		TTSelectColsAction selectColsAction = new TTSelectColsAction(this);
		TTSelectAllAction selectAllAction = new TTSelectAllAction(this);
		TTCheckSingleAction checkSingleAction = new TTCheckSingleAction(this, true);
		TTCheckChildrenAction checkChildrenAction = new TTCheckChildrenAction(this, true);
		TTCheckDescendantsAction checkDescAction = new TTCheckDescendantsAction(this, true);
		TTCheckSelectedAction checkSelectedAction = new TTCheckSelectedAction(this, true);
		TTCheckSingleAction uncheckAction = new TTCheckSingleAction(this, false);
		TTCheckChildrenAction uncheckChildrenAction = new TTCheckChildrenAction(this, false);
		TTCheckDescendantsAction uncheckDescAction = new TTCheckDescendantsAction(this, false);
		TTCheckSelectedAction uncheckSelectedAction = new TTCheckSelectedAction(this, false);
		ExpandCollapseAction expandMe = new ExpandCollapseAction(true);
		TTChangeDeepAction expandChildren = new TTChangeDeepAction(true, false);
		TTChangeDeepAction expandDescendants = new TTChangeDeepAction(true, true);
		ExpandCollapseAction collapseMe = new ExpandCollapseAction(false);
		TTChangeDeepAction collapseChildren = new TTChangeDeepAction(false, false);
		TTChangeDeepAction collapseDescendants = new TTChangeDeepAction(false, true);
		TTCreateListAction createListAction = new TTCreateListAction(this);

		JMenuItem miCopy = new JMenuItem(copyAction);
		JMenuItem miSelRows = new JMenuItem(selectRowsAction);
		JMenuItem miSelCols = new JMenuItem(selectColsAction);
		JMenuItem miSelAll = new JMenuItem(selectAllAction);
		JMenuItem miCheckMe = new JMenuItem(checkSingleAction);
		JMenuItem miCheckChildren = new JMenuItem(checkChildrenAction);
		JMenuItem miCheckDescendants = new JMenuItem(checkDescAction);
		JMenuItem miCheckSelected = new JMenuItem(checkSelectedAction);
		JMenuItem miUncheckMe = new JMenuItem(uncheckAction);
		JMenuItem miUncheckChildren = new JMenuItem(uncheckChildrenAction);
		JMenuItem miUncheckDescendants = new JMenuItem(uncheckDescAction);
		JMenuItem miUncheckSelected = new JMenuItem(uncheckSelectedAction);
		JMenuItem miCreateList = new JMenuItem(createListAction);

		// All check and uncheck items follow showCheck of the model given at construction.
		// Replacing the checkable model later leaves them as they were.
		boolean showCheck = checkeableModel.showCheck();
		miCheckMe.setEnabled(showCheck);
		miCheckChildren.setEnabled(showCheck);
		miCheckDescendants.setEnabled(showCheck);
		miCheckSelected.setEnabled(showCheck);
		miUncheckMe.setEnabled(showCheck);
		miUncheckChildren.setEnabled(showCheck);
		miUncheckDescendants.setEnabled(showCheck);
		miUncheckSelected.setEnabled(showCheck);

		popup.add(miCopy);
		popup.add(miSelRows);
		popup.add(miSelCols);
		popup.add(miSelAll);
		popup.add(new JSeparator());
		popup.add(miCheckMe);
		popup.add(miCheckChildren);
		popup.add(miCheckDescendants);
		popup.add(miCheckSelected);
		popup.add(new JSeparator());
		popup.add(miUncheckMe);
		popup.add(miUncheckChildren);
		popup.add(miUncheckDescendants);
		popup.add(miUncheckSelected);
		popup.add(new JSeparator());
		popup.add(expandMe);
		popup.add(expandChildren);
		popup.add(expandDescendants);
		popup.add(new JSeparator());
		popup.add(collapseMe);
		popup.add(collapseChildren);
		popup.add(collapseDescendants);
		popup.add(new JSeparator());
		popup.add(miCreateList);
		popup.add(new JSeparator());

		checkDetails.setAction(new SimpleAction("Detalles") {

			@Override
			public void actionPerformed(ActionEvent e) {
				// Switching the formatter changes how every row is drawn, so the whole table is
				// refreshed.
				if (checkDetails.isSelected()) {
					cellManager.setNodeFormatter(new TTNodeFormatterDetails());
				} else {
					cellManager.setNodeFormatter(new TTNodeFormatterImpl());
				}

				treeTableModel.fireTableDataChanged();
			}

		});
		popup.add(checkDetails);

		IMesNode root = this.treeTableModel.getRoot();
		if (root instanceof Subsystem) {
			Subsystem ssRoot = (Subsystem) root;

			// This entry is added only when the root is a Subsystem. The selected node is cast to
			// Subsystem as well.
			popup.add(new SimpleAction("Detenciones") {

				@Override
				public void actionPerformed(ActionEvent e) {
					Window window = UtilitiesGUI.findWindow(TTObject.this);
					Subsystem ssSelected = (Subsystem) TTObject.this.getSelectedNode();
					RmesDetentionViewerDialog dialog = new RmesDetentionViewerDialog(window, ssRoot, ssSelected);
					dialog.showMe();
				}
			});
		}

		// The search dialog walks from the model root. The selected node's path is expanded before
		// its row is looked up, then that row is scrolled into view and selected in column 0.
		popup.add(new SimpleAction(Keys.get("Buscar")) {

			@Override
			public void actionPerformed(ActionEvent e) {
				SingleSelectionDialog searchDialog = new SingleSelectionDialog(null,
						TTObject.this.getTreeTableModel().getRoot());
				searchDialog.showMe();

				if (searchDialog.isOk()) {
					IMesNode selectedNode = searchDialog.getSelectedNode();
					TTObject.this.expandPath(selectedNode);
					// The path is expanded first so the node appears in the show list before its
					// row is looked up.
					int rowView = TTObject.this.getTreeTableModel().getShowList().indexOf(selectedNode);
					Rectangle rect = TTObject.this.getCellRect(rowView, 0, true);
					TTObject.this.scrollRectToVisible(rect);
					TTObject.this.setColumnSelectionInterval(0, 0);
					TTObject.this.setRowSelectionInterval(rowView, rowView);
				}
			}

		});

		setComponentPopupMenu(popup);

		addKeyListener(selectRowsAction);
		addKeyListener(selectColsAction);
		addKeyListener(selectAllAction);
		addKeyListener(expandMe);
		addKeyListener(collapseMe);

		// Space toggles the check of the first selected row, updates that one cell and reports a
		// single-node check change. Nothing happens when no row is selected.
		addKeyListener(new KeyAdapter() {
			@Override
			public void keyReleased(KeyEvent e) {
				if (e.getKeyCode() == KeyEvent.VK_SPACE) {
					ATTModel model = (ATTModel) getModel();
					int selectedRow = getSelectedRow();
					if (selectedRow != -1) {
						IMesNode node = model.getNodeAt(selectedRow);
						boolean isCheck = model.isCheck(node);
						boolean state = !isCheck;
						model.check(node, state);
						model.fireTableCellUpdated(selectedRow, 0);
						model.fireCheck(1, new IMesNode[] { node }, new boolean[] { state });

					}
				}
			}
		});

		ATTModel model = (ATTModel) getModel();
		// The create-list item is enabled once, from the type of the first row's node at
		// construction time.
		IMesNode node = model.getNodeAt(0);
		miCreateList.setEnabled(node instanceof Subsystem);

		getTableHeader().setReorderingAllowed(false);

		addMouseListener(new TTMouseAdapter(this));

		UtilitiesGUI.addShortcut(this, createListAction);

	}

	@Override
	public String getToolTipText(MouseEvent event) {

		// Tooltips appear only while the details formatter is on. Returning null shows no tooltip.
		if (checkDetails.isSelected()) {
			int row = this.rowAtPoint(event.getPoint());
			IMesNode node = this.treeTableModel.getNodeAt(row);
			return this.tooltipGenerator.create(node);
		}
		return null;
	}

	public void addPopupMenu(AbstractAction action) {
		JMenuItem menu = new JMenuItem(action);
		popup.add(menu);
	}

	public void addPopupMenu(JMenuItem menuItem) {
		popup.add(menuItem);
	}

	public void addPopupSeparator() {
		popup.add(new JSeparator());
	}

	protected void setTreeTableModel(ATTModel treeModel) {
		treeTableModel = treeModel;
		setModel(treeModel);
	}

	protected void setTreeTableLinkedModels(ATTModel[] linkedModels) {
		this.linkedModels = linkedModels;
	}

	protected void setTreeTableCheckableModel(ITTCheckable checkeableModel) {
		// Row selection is enabled again every time the checkable model is replaced.
		this.checkeableModel = checkeableModel;
		setRowSelectionAllowed(true);
	}

	public void setAllCheckableModel() {
		this.checkeableModel = getCheckable(true);
		setRowSelectionAllowed(true);
	}

	public void setAllNotCheckableModel() {
		this.checkeableModel = getCheckable(false);
		setRowSelectionAllowed(true);
	}

	/**
	 * Gets the tree table model.
	 * 
	 * @return the tree table model
	 */
	public ATTModel getTreeTableModel() {
		return treeTableModel;
	}

	public ATTModel[] getTreeTableLinkedModels() {
		return linkedModels;
	}

	public boolean isCheckeable() {
		return checkeableModel.showCheck();
	}

	public ITTCheckable getCheckeableModel() {
		return checkeableModel;
	}

	public TTNodeCellManager getTTNodeCellComponent() {
		return this.cellManager;
	}

	/**
	 * Returns first selected node
	 * 
	 * @return selected node or null if is not selected
	 */
	public IMesNode getSelectedNode() {
		// -1 means no row is selected.
		int rowView = getSelectedRow();
		if (rowView == -1) {
			return null;
		}
		// The view index is converted so a sorted view still maps to the right node.
		int rowModel = convertRowIndexToModel(rowView);
		return treeTableModel.getNodeAt(rowModel);
	}

	/**
	 * Convierte la fila seleccionada de la vista al indice del modelo.
	 * 
	 * @return indice de la fila en el modelo, o un valor negativo si no hay
	 *         seleccion
	 */
	public int getSelectedRowFromModel() {
		// A negative value means no selection and is returned unchanged rather than converted.
		int rowView = super.getSelectedRow();
		if (rowView < 0) {
			return rowView;
		}
		return convertRowIndexToModel(rowView);
	}

	/**
	 * @return IMesNode order of current view
	 */
	public IMesNode getSelectedNodeView() {
		int indexSelectedView = getSelectedRow();
		int indexSelectModel = convertRowIndexToModel(indexSelectedView);
		if (indexSelectModel == -1) {
			return null;
		}

		return treeTableModel.getNodeAt(indexSelectModel);
	}

	/**
	 * @return Returns a collecton of selected nodes (with TTData.check=true)
	 */
	public List<? extends IMesNode> getSelectedNodesChecked() {
		return treeTableModel.getCheckedData();
	}

	public void expandPath(IMesNode ss) {
		treeTableModel.expandPath(ss);
	}

	/**
	 * The row is looked up only after its path has been expanded. The selection then spans every
	 * column of that row; a node not shown under the root leaves the selection as it is.
	 */
	public void setSelectedNode(IMesNode node) {
		treeTableModel.expandPath(node);
		int row = treeTableModel.getShowList().indexOf(node);
		if (row < 0) {
			return;
		}
		Rectangle rect = getCellRect(row, 0, false);
		scrollRectToVisible(rect);
		setColumnSelectionInterval(0, getColumnCount() - 1);
		setRowSelectionInterval(row, row);
	}

	public boolean isSingleSelection() {
		return singleSelection;
	}

	public void setSingleSelection(boolean singleSelection) {
		this.singleSelection = singleSelection;
	}

	/**
	 * @return the nodes of all selected rows
	 */
	public List<IMesNode> getSelectedNodes() {
		// The list follows the order of getSelectedRows. It is empty when nothing is selected.
		List<IMesNode> nodes = new ArrayList<IMesNode>();
		int[] rows = getSelectedRows();
		for (int i = 0; i < rows.length; i++) {
			IMesNode node = getTreeTableModel().getNodeAt(rows[i]);
			nodes.add(node);
		}
		return nodes;
	}

	// ******* INNER CLASS LISTENER
	// *************************************************************/

	private class TTMouseAdapter extends MouseAdapter {

		/**
		 * This IS an inner Listener class to manage the { @link TTObject }
		 * table, and provide selection and checking functionality
		 */
		private JTable table;

		TTMouseAdapter(JTable table) {
			this.table = table;
		}

		@Override
		public void mouseClicked(MouseEvent e) {
			Point p = e.getPoint();
			// Only left-button clicks change checks. Button 2 goes to a handler that does nothing.
			if (e.getButton() == MouseEvent.BUTTON1) {
				leftButtonAction(p);
			} else if (e.getButton() == MouseEvent.BUTTON2) {
				rightButtonAction(p);
			}

		}

		/**
		 * El evento de presionar botón izquierdo marca une check que puede
		 * provenir ne un modelo vinculado lo que debe ser replicado.
		 * 
		 * @param p
		 */
		private void leftButtonAction(Point p) {
			int col = columnAtPoint(p);

			// solo hacemos algo para la primera columna a la izquierda si esta visible
			// ajustando el evento.
			if (col == 0) {

				// rowModel entrega el indice de filas que debe ser corregido si existe un sorter
				int rowView = rowAtPoint(p);
				int rowModel = convertRowIndexToModel(rowView);

				// A negative index means the click was not on a row, so nothing is done.
				if (rowModel >= 0) {
					ATTModel treeModel = getTreeTableModel();

					// seleccionamos el nodo
					IMesNode node = treeModel.getNodeAt(rowModel);

					// recuperamos el componente
					JPanel panel = (JPanel) cellManager.getComponent(table, node, true, true, rowModel, col);

					// Obtenemos el rectangulo del componente
					int width = getColumnModel().getColumn(0).getWidth();
					int height = getRowHeight();
					// The renderer panel is not part of the visible hierarchy, so it must be sized
					// to the cell and laid out here. Without this, getComponentAt cannot place the
					// click on a child component.
					panel.setSize(width, height);
					/******* SWING DEBE TRABAJAR ********/
					panel.doLayout();

					// Note que el componente fue creado al principio de la fila(cord x=0, y=0
					// relative al componente)
					// entonces la posición relativa es un delta, el click se hizo sobre el
					// componente del panel?

					int yRel = p.y - rowView * height;
					// The panel is laid out as if the row began at y=0, so the click is shifted by
					// the top of its row. With a row height of 20, a click at y=67 on row 3 gives
					// yRel 7. x is not shifted because column 0 starts at the table's left edge.
					Component c = panel.getComponentAt(p.x, yRel);
					String cName = null;
					if (c != null) {
						cName = c.getName();
					}

					// hay un identificador de un componente, ¿el componente del 'CHECK' chequea o
					// deschequea?
					if (cName != null) {
						// Child components are told apart only by their names. Renaming either
						// component in the cell manager breaks check handling on click.
						if (cName.equals("name_check_tree")) {

							// backward
							treeModel.update(rowModel);

							// forward update of linked models
							ATTModel[] linkedModels = getTreeTableLinkedModels();
							if (linkedModels != null && linkedModels.length > 0) {
								for (int i = 0; i < linkedModels.length; i++) {
									// A linked model that is this same model is skipped, so it is
									// not updated twice.
									if (linkedModels[i] != treeModel) {
										linkedModels[i].update(rowModel);
									}
								}
							}

							// forzar el seteo de update de la selección de la fila
							setRowSelectionInterval(rowModel, rowModel);
							// finalmente se indica
							firePropertyChange(NODE_UPDATED, null, node);

						} else if (cName.equals("name_check_ss")) {

							// si es "single" entoncespodemos solo cambiar el estado de "nodo" sin cambiar
							// la relación
							if (singleSelection) {
								TTData data = treeModel.getTTData(node);
								boolean state = !data.isChecked();
								data.setChecked(state);

								// forward update of linked models
								ATTModel[] linkedModels = getTreeTableLinkedModels();
								// The toggled state is copied to each linked model's data for the
								// same node.
								if (linkedModels != null && linkedModels.length > 0) {
									for (ATTModel linkedModel : linkedModels) {
										if (linkedModel != treeModel) {
											data = linkedModel.getTTData(node);
											data.setChecked(state);
										}
									}
								}

								// avisamos de la actualización
								treeModel.fireTableCellUpdated(rowModel, col);
								// notificamos a los listener que hay un cambio en el check (en real podriaos
								// preguntar a los listener
								// a los altos niveles que cambió)
								treeModel.fireCheck(1, new IMesNode[] { node },
										new boolean[] { state });

							} else {

								// The new state comes from the clicked node alone and is then
								// applied to its whole subtree. A subtree with mixed checks
								// therefore ends up all checked or all unchecked.
								final TTData data = getTreeTableModel().getTTData(node);
								final boolean state = !data.isChecked();

								// backward node and its descendants
								node.preOrden(new IMesNodeVisitor() {

									@Override
									public void visit(IMesNode node) {
										getTreeTableModel().getTTData(node).setChecked(state);
									}
								});

								// forward to linkedd models, update the checks
								ATTModel[] linkedModels = getTreeTableLinkedModels();
								// Each linked model walks the same subtree and receives the same
								// state.
								if (linkedModels != null && linkedModels.length > 0) {
									for (ATTModel linkedModel : linkedModels) {
										if (linkedModel != treeModel) {
											node.preOrden(new IMesNodeVisitor() {

												@Override
												public void visit(IMesNode node) {
													linkedModel.getTTData(node).setChecked(state);
												}
											});
										}
									}
								}

								// avisamos al modelo de los cambios masivo
								treeModel.fireTableDataChanged();
								// notificamos a los listener de los cambios
								List<IMesNode> nodes = new ArrayList<IMesNode>();
								node.preOrden(new IMesNodeVisitor() {
									@Override
									public void visit(IMesNode node) {
										nodes.add(node);
									}
								});
								// Nodes and states are parallel arrays of the same length, one
								// entry per subtree node in pre-order.
								IMesNode arrayNodes[] = nodes.toArray(new IMesNode[0]);
								int n = arrayNodes.length;
								boolean arrayStates[] = new boolean[n];
								for (int i = 0; i < n; i++) {
									arrayStates[i] = state;
								}

								treeModel.fireCheck(1, arrayNodes, arrayStates);
							}
						}
					}
				}
			}
		}

		/**
		 * No hay accion para el botón central del mouse
		 * 
		 * @param p
		 */
		private void rightButtonAction(Point p) {

		}

	}

	/**
	 * The expand argument chooses between expanding and collapsing. The all argument chooses
	 * between the whole subtree and only the direct children.
	 */
	private class TTChangeDeepAction extends SimpleAction {
		private boolean expand;
		private boolean all;

		public TTChangeDeepAction(boolean expand, boolean all) {
			super(expand ? (all ? Keys.get("Expandir_Todos") : Keys.get("Expandir_Hijos"))
					: (all ? Keys.get("Colapsar_Todos") : Keys.get("Colapsar_Hijos")));
			this.expand = expand;
			this.all = all;
		}

		@Override
		public void actionPerformed(ActionEvent e) {
			final ATTModel treeModel = getTreeTableModel();
			int selectedRow = getSelectedRow();
			if (selectedRow >= 0) {
				IMesNode node = treeModel.getNodeAt(selectedRow);
				if (all) {
					// In the all variant every node in the subtree, including the selected one,
					// gets the same flag.
					node.preOrden(new IMesNodeVisitor() {

						@Override
						public void visit(IMesNode node) {
							TTData ttData = treeModel.getTTData(node);
							ttData.setExpanded(expand);
						}
					});
				} else {
					// For the children variant the whole subtree is collapsed first. Then the node
					// itself is reopened and only its direct children get the requested state, so
					// grandchildren always end up collapsed.
					node.preOrden(new IMesNodeVisitor() {

						@Override
						public void visit(IMesNode node) {
							TTData ttData = treeModel.getTTData(node);
							ttData.setExpanded(false);
						}
					});
					List<? extends IMesNode> childs = node.getChilds();
					TTData ttData = treeModel.getTTData(node);
					// The node stays expanded even when collapsing its children, so the children
					// remain visible.
					ttData.setExpanded(true);
					for (IMesNode child : childs) {
						ttData = treeModel.getTTData(child);
						ttData.setExpanded(expand);
					}
				}
				// Expansion flags only take effect on the rows shown after the model is updated.
				treeModel.update();
			}

		}
	}

	private class ExpandCollapseAction extends SimpleAction implements KeyListener {
		private final boolean expand;

		ExpandCollapseAction(boolean expand) {
			// The keystroke passed here matches the one checked in keyReleased.
			super(expand ? Keys.get("Expandir_Actual") : Keys.get("Colapsar_Actual"), "",
					expand ? "control RIGHT" : "control LEFT");

			this.expand = expand;
		}

		@Override
		public void keyTyped(KeyEvent e) {
		}

		@Override
		public void keyPressed(KeyEvent e) {
		}

		@Override
		public void keyReleased(KeyEvent e) {
			int keyCode = e.getKeyCode();
			int modifiers = e.getModifiers();
			if (expand) {
				// Modifiers must equal Ctrl exactly, so Ctrl+Shift+Right does not expand.
				if (keyCode == KeyEvent.VK_RIGHT && modifiers == KeyEvent.CTRL_MASK) {
					action();
				}
			} else {
				if (keyCode == KeyEvent.VK_LEFT && modifiers == KeyEvent.CTRL_MASK) {
					action();
				}
			}
		}

		@Override
		public void actionPerformed(ActionEvent e) {
			action();
		}

		public void action() {
			// The row is read before the model update so the same row index can be selected again
			// afterwards.
			int row = getSelectedRow();
			final ATTModel treeModel = getTreeTableModel();
			int selectedRow = getSelectedRow();
			// Nothing happens when no row is selected.
			if (selectedRow >= 0) {
				IMesNode node = treeModel.getNodeAt(selectedRow);
				TTData ttData = treeModel.getTTData(node);
				ttData.setExpanded(expand);
				treeModel.update();
				// set the selection
				if (row >= 0) {
					setColumnSelectionInterval(0, getColumnCount() - 1);
					setRowSelectionInterval(row, row);
				}
			}

		}
	}

}
