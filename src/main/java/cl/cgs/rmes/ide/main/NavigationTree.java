/*
 * Shows a workspace's subsystem hierarchy in a JTree, with a button bar below it and a context
 * menu of editing, grouping, alignment and configuration actions. The constructor builds a shared
 * connector, then initComponents creates the widgets and initValues wires them; that order matters
 * because initValues uses fields created by initComponents. Clicks, arrow-key releases, search
 * results and the home button pass the selected TreePath to wsf.updateDisplay. The showImpact flag
 * is shared state that the popup toggles and the cell renderer reads. The show and home buttons
 * swap the model's root, and the up and down buttons rewrite a parent's child list in place.
 */
package cl.cgs.rmes.ide.main;

import cl.cgs.rmes.actions.AlignAction;
import cl.cgs.rmes.actions.CopyAction;
import cl.cgs.rmes.actions.DeleteActionFromTree;
import cl.cgs.rmes.actions.LookupAction;
import cl.cgs.rmes.actions.MachinePropsAction;
import cl.cgs.rmes.actions.MakeEquipmentAction;
import cl.cgs.rmes.actions.MakeFractionAction;
import cl.cgs.rmes.actions.MakeLinearAction;
import cl.cgs.rmes.actions.MakeParallelAction;
import cl.cgs.rmes.actions.MakeRedundantAction;
import cl.cgs.rmes.actions.MakeStandByAction;
import cl.cgs.rmes.actions.MakeStockpileAction;
import cl.cgs.rmes.actions.PasteAction;
import cl.cgs.rmes.actions.UngroupAction;
import cl.cgs.rmes.common.FractionMachine;
import cl.cgs.rmes.common.SimpleMachineHelper;
import cl.cgs.rmes.common.SimpleMachineHelperFactory;
import cl.cgs.rmes.common.SimpleMachineUtils;
import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.common.Workspace;
import cl.cgs.rmes.historicCore.interfacesRf.MesNodeType;
import cl.cgs.rmes.ide.common.dialog.FractionConfiguratorDialogRf;
import cl.cgs.rmes.ide.common.dialog.FractionConfiguratorUtils;
import cl.cgs.rmes.ide.common.dialog.FractionInput;
import cl.cgs.rmes.ide.common.dialog.SimpleMachineConfiguratorDialog;
import cl.cgs.rmes.ide.main.action.NTAliassesAction;
import cl.cgs.rmes.ide.main.action.NTPropagationAction;
import cl.cgs.rmes.ide.main.action.NTReprocessAction;
import cl.cgs.rmes.imported.Tuple;
import cl.cgs.rmes.resources.Utilities;
import cl.cgs.rmes.utilities.Keys;
import cl.cgs.rmes.utilities.RmesNumberFormat;
import cl.cgs.rmes.utilities.UtilitiesGUI;
import cl.cgs.rmes.utilities.components.tree.SubsystemTreeCellRenderer;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;

import javax.swing.Action;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBoxMenuItem;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;
import javax.swing.JSeparator;
import javax.swing.JTree;
import javax.swing.ToolTipManager;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreePath;
import javax.swing.tree.TreeSelectionModel;

import org.apache.log4j.Logger;

/**
 * This class contain the 'tree' and the panel buttons.
 * 
 */
public class NavigationTree extends JPanel {

	private static final Logger logger = Logger.getLogger(NavigationTree.class
			.getName());

	/**
	 * Property name fired by this panel after a fraction's impacts are saved; the new value is the
	 * input's minToWork and the old value is null.
	 */
	public static final String CONFIGURE_IMPACTS_CHANGED = "CONFIGURE_IMPACTS_CHANGED";

	private Window window;
	protected WorkspaceFormInterface wsf;
	/**
	 * Single connector passed to every menu action, so they all act through the same window and
	 * workspace form.
	 */
	private WorkspaceFormConnectorDefault connector;
	/**
	 * Read by the cell renderer on every paint; when true, children of FRACTION nodes get their
	 * impact appended as a percentage.
	 */
	private boolean showImpact = false;

	/**
	 * Null when the workspace form has no workspace at construction time; otherwise it is rooted
	 * at the chain's root subsystem.
	 */
	private DefaultTreeModel model;
	private JButton buttonDown;
	private JButton buttonHome;
	private JButton buttonSearch;
	private JButton buttonShow;
	private JButton buttonUp;
	private JPanel panelButtons;
	private JPanel panelButtonsEast;
	private JPanel panelButtonsWest;
	private JScrollPane scrollTree;
	private JTree tree;

	public NavigationTree(Window window, WorkspaceFormInterface wsf) {
		this.window = window;
		this.wsf = wsf;
		this.connector = new WorkspaceFormConnectorDefault(window, wsf);

		initComponents();
		initValues();
	}

	public JButton getButtonDown() {
		return buttonDown;
	}

	public JButton getButtonUp() {
		return buttonUp;
	}

	/**
	 * Inicialization of values and components
	 */
	private void initValues() {

		// Giving the same size as minimum, maximum and preferred pins the up and down buttons to
		// 35x23, whatever layout they sit in.
		final Dimension dim = new Dimension(35, 23);
		buttonUp.setMaximumSize(dim);
		buttonUp.setMinimumSize(dim);
		buttonUp.setPreferredSize(dim);
		buttonUp.setIcon(new ImageIcon(getClass().getResource("/icons/gui/up.png")));
		buttonUp.setToolTipText(Keys.get("Subir_nodo_seleccionado"));

		buttonDown.setMaximumSize(dim);
		buttonDown.setMinimumSize(dim);
		buttonDown.setPreferredSize(dim);
		buttonDown.setIcon(new ImageIcon(getClass().getResource("/icons/gui/down.png")));
		buttonDown.setToolTipText(Keys.get("Bajar_nodo_seleccionado"));

		final Workspace ws = this.wsf.getWorkspace();
		// A null model leaves the tree empty instead of failing when no workspace is loaded yet.
		this.model = ws != null ? new DefaultTreeModel(ws.getChain()
				.getRootSubsystem()) : null;
		this.tree.setModel(model);

		// Arrow keys move the selection without a mouse click, so releasing up or down must also
		// refresh the display; other keys are ignored.
		this.tree.addKeyListener(new KeyAdapter() {
			Set<Integer> keys = new HashSet<>();
			{
				keys.add(KeyEvent.VK_UP);
				keys.add(KeyEvent.VK_DOWN);
			}

			public void keyReleased(KeyEvent e) {
				if (keys.contains(e.getKeyCode())) {
					wsf.updateDisplay(tree.getSelectionPath());
				}
			}
		});

		// Actualiza la vista al cliquear un elemento.
		this.tree.addMouseListener(new MouseAdapter() {

			@Override
			public void mouseClicked(MouseEvent evt) {
				// Uses the tree's current selection after the click; a click on empty space can
				// leave that path null or unchanged.
				wsf.updateDisplay(tree.getSelectionPath());
			}
		});

		TreeSearchAction searchAction = new TreeSearchAction(this, wsf, tree);
		searchAction.putValue(Action.ACTION_COMMAND_KEY, "tree.search");
		// The search action reports its result as a property change whose new value is an Object[]
		// holding the found TreePath at index 1; that path is shown directly.
		searchAction.addPropertyChangeListener(new PropertyChangeListener() {
			@Override
			public void propertyChange(PropertyChangeEvent evt) {
				Object[] values = (Object[]) evt.getNewValue();
				TreePath path = (TreePath) values[1];
				wsf.updateDisplay(path);
			}
		});

		/*
		 * Tree mouse motion (needs javax.swing.ToolTipManager)
		 */
		this.tree.addMouseMotionListener(new MouseAdapter() {
			@Override
			public void mouseMoved(MouseEvent e) {
				// Runs on every mouse move; a null path means the pointer is not over a node, so
				// the previous tooltip text is kept.
				TreePath path = tree
						.getPathForLocation(e.getX(), e.getY());
				if (path == null) {
					return;
				}
				Object obj = path.getLastPathComponent();
				if (obj == null) {
					return;
				}
				// Nodes are cast to Subsystem; the tooltip lists nickname, type, impact and
				// simple-machine flag, and adds MinToWork only for redundant node types.
				Subsystem ss = (Subsystem) path.getLastPathComponent();

				StringBuilder sb = new StringBuilder();
				sb.append("<html>");
				sb.append("Nick     : " + ss.getNickname() + "<br>");
				sb.append("Tipo     : " + ss.getMesNodeType().getI18NName()
						+ "<br>");
				sb.append("Impacto  : " + ss.getImpact() + "<br>");
				if (ss.getMesNodeType().isRedundant()) {
					sb.append("MinToWork: " + ss.getMinToWork() + "<br>");
				}
				sb.append("Maquina  : " + (ss.isSimpleMachine() ? "Si" : "No") + "<br>");
				sb.append("</html>");

				tree.setToolTipText(sb.toString());
			}
		});

		LookupAction lookupAction = new LookupAction(this.connector);
		lookupAction.putValue(Action.ACTION_COMMAND_KEY, "tree.lookup");

		MachinePropsAction propertiesAction = new MachinePropsAction(
				this.connector);
		propertiesAction.putValue(Action.ACTION_COMMAND_KEY, "tree.properties");

		// Popup order: editing actions, a separator, search, lookup, alignment and the three
		// connector actions, another separator, impact options, another separator, then
		// properties.
		JPopupMenu popup = new JPopupMenu();
		popup.add(createMakeEquipmentMenuItem()); // Agregar equipos
		popup.add(createGroupByMenu());
		popup.add(createUngroupMenu());
		popup.add(createCopyMenuItem());
		popup.add(createPasteMenuItem()); // Pegar
		popup.add(createDeleteMenuItem()); // Borrar equipo
		popup.add(new JSeparator());
		popup.add(searchAction);
		popup.add(lookupAction);
		popup.add(createRealocateMenu()); // Alinear
		popup.add(createRealocateAllMenu()); // Alinear todo
		popup.add(new NTReprocessAction(this.connector));
		popup.add(new NTAliassesAction(this.connector));
		popup.add(new NTPropagationAction(this.connector));
		popup.add(new JSeparator());
		popup.add(createShowImpactMenuItem());
		popup.add(createConfigureImpactsMenuItem());
		popup.add(createConfigureSimpleMachineMenuItem());
		popup.add(new JSeparator());
		popup.add(propertiesAction);
		this.tree.setComponentPopupMenu(popup);

		UtilitiesGUI.addShortcut(this.tree, searchAction, 0);
		UtilitiesGUI.addShortcut(this.tree, lookupAction, 0);
		UtilitiesGUI.addShortcut(this.tree, propertiesAction, 0);

		// TOOLTIP ACTIVATION
		this.tree.setEditable(false);
		// Discontiguous selection lets several unrelated nodes be chosen at once, which
		// getSelectedData and the simple-machine configurator depend on.
		this.tree.getSelectionModel().setSelectionMode(
				TreeSelectionModel.DISCONTIGUOUS_TREE_SELECTION);
		this.tree.setShowsRootHandles(true);
		// Selects the first visible row, the root, so there is a selection before the user clicks.
		this.tree.setSelectionRow(0);
		// A JTree shows no tooltips until it is registered with the shared ToolTipManager, so the
		// text set in mouseMoved would never appear without this.
		ToolTipManager.sharedInstance().registerComponent(this.tree);
		this.tree.setCellRenderer(new SubsystemTreeCellRenderer() {

			@Override
			public Component getTreeCellRendererComponent(JTree tree,
					Object value, boolean sel, boolean expanded, boolean leaf,
					int row, boolean hasFocus) {
				// The base renderer's text is taken first and then either extended or written back
				// unchanged, so toggling showImpact off restores the plain label.
				final JLabel label = (JLabel) super
						.getTreeCellRendererComponent(tree, value, sel,
								expanded, leaf, row, hasFocus);

				final String text = label.getText();
				final Subsystem ss = (Subsystem) value;

				// The suffix applies only to direct children of a FRACTION node;
				// porcentualFormat(2, impact) formats the impact as a percentage with two
				// decimals, e.g. " (25.00%)" if the impact stands for a quarter.
				if (showImpact && ss.getParent() != null
						&& ss.getParent().getMesNodeType() == MesNodeType.FRACTION) {
					final String strImpact = RmesNumberFormat
							.porcentualFormat(2, ss.getImpact());
					label.setText(text + " (" + strImpact + ")");
				} else {
					label.setText(text);
				}
				return this;
			}
		});

		// setAction replaces the placeholder "." text with the action's name, so the text is
		// cleared again afterwards to leave an icon-only button.
		this.buttonSearch.setAction(searchAction);
		this.buttonSearch.setText("");
		this.buttonSearch.setToolTipText(Keys.get("Buscar_subsistema"));
		this.buttonSearch.setIcon(new ImageIcon(getClass().getResource("/icons/16x16/search.png")));
		this.buttonSearch.setMargin(new Insets(2, 4, 2, 4));

		this.buttonShow.setText("");
		this.buttonShow.setToolTipText(Keys.get("Mostrar_elemento_seleccionado_como_raiz"));
		buttonShow.setIcon(new ImageIcon(getClass().getResource("/icons/16x16/eye.png")));
		buttonShow.setMargin(new Insets(2, 4, 2, 4));

		this.buttonHome.setText("");
		this.buttonHome.setToolTipText(Keys.get("Mostrar_planta"));
		buttonHome.setIcon(new ImageIcon(getClass().getResource("/icons/16x16/home.png")));
		buttonHome.setMargin(new Insets(2, 4, 2, 4));
	}

	private JMenuItem createMakeEquipmentMenuItem() {
		JMenuItem mitem = new JMenuItem();
		MakeEquipmentAction action = new MakeEquipmentAction(this.connector);
		// Only this item overrides the action's display name; the other actions keep the name they
		// set themselves.
		action.putValue(Action.NAME, Keys.get("Agregar_equipos"));
		action.putValue(Action.ACTION_COMMAND_KEY, "tree.make.equipment");
		mitem.setAction(action);
		return mitem;
	}

	private JMenuItem createCopyMenuItem() {
		JMenuItem mitem = new JMenuItem();
		CopyAction action = new CopyAction(this.connector);
		action.putValue(Action.ACTION_COMMAND_KEY, "tree.copy");
		mitem.setAction(action);
		return mitem;
	}

	private JMenuItem createPasteMenuItem() {
		JMenuItem mitem = new JMenuItem();
		PasteAction action = new PasteAction(this.connector);
		action.putValue(Action.ACTION_COMMAND_KEY, "tree.paste");
		mitem.setAction(action);
		return mitem;
	}

	private JMenuItem createDeleteMenuItem() {
		JMenuItem mitem = new JMenuItem();
		DeleteActionFromTree action = new DeleteActionFromTree(this.connector);
		mitem.setAction(action);
		return mitem;
	}

	private JMenu createGroupByMenu() {
		JMenu menu = new JMenu(Keys.get2("Agrupar en"));
		menu.setIcon(new ImageIcon(getClass().getResource("/icons/16x16/dia_agrupar.png")));

		MakeLinearAction laction = new MakeLinearAction(connector);
		// All six grouping actions receive the same command key "tree", unlike the dotted keys
		// used by the other items.
		laction.putValue(Action.ACTION_COMMAND_KEY, "tree");
		menu.add(laction);

		MakeParallelAction paction = new MakeParallelAction(connector);
		paction.putValue(Action.ACTION_COMMAND_KEY, "tree");
		menu.add(paction);

		MakeStandByAction saction = new MakeStandByAction(connector);
		saction.putValue(Action.ACTION_COMMAND_KEY, "tree");
		menu.add(saction);

		MakeFractionAction faction = new MakeFractionAction(connector);
		faction.putValue(Action.ACTION_COMMAND_KEY, "tree");
		menu.add(faction);

		MakeRedundantAction raction = new MakeRedundantAction(connector);
		raction.putValue(Action.ACTION_COMMAND_KEY, "tree");
		menu.add(raction);

		MakeStockpileAction stpaction = new MakeStockpileAction(connector);
		stpaction.putValue(Action.ACTION_COMMAND_KEY, "tree");
		menu.add(stpaction);

		return menu;
	}

	private JMenuItem createUngroupMenu() {
		JMenuItem menuitem = new JMenuItem();

		UngroupAction action = new UngroupAction(connector);
		action.putValue(Action.ACTION_COMMAND_KEY, "tree");
		menuitem.setAction(action);

		return menuitem;
	}

	private JMenu createRealocateMenu() {
		final JMenu m = new JMenu(Keys.get("Alinear"));
		m.setToolTipText(Keys.get("Reorganiza_los_elementos_del_diagrama_de_la_configuracion"));
		// Both alignment submenus build two AlignAction items that differ only in the third
		// argument; the second argument is false here and true in the "Alinear_todo" menu.
		m.add(new JMenuItem(new AlignAction(connector, false, true)));
		m.add(new JMenuItem(new AlignAction(connector, false, false)));
		return m;
	}

	private JMenu createRealocateAllMenu() {
		final JMenu m = new JMenu(Keys.get("Alinear_todo"));
		m.setToolTipText(Keys.get("Reorganiza_los_elementos_del_diagrama_del_sistema_y_sus_descendientes"));
		m.add(new JMenuItem(new AlignAction(connector, true, true)));
		m.add(new JMenuItem(new AlignAction(connector, true, false)));
		return m;
	}

	private JMenuItem createShowImpactMenuItem() {
		final JCheckBoxMenuItem menuitem = new JCheckBoxMenuItem(
				Keys.get("Impacto"), showImpact);
		menuitem.setToolTipText(Keys.get2("Mostrar impactos de elementos en fraccionamiento"));
		menuitem.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				JCheckBoxMenuItem check = (JCheckBoxMenuItem) e.getSource();
				// The field, not the check box, holds the state: it is flipped, the check box is
				// synced to it, and updateUI forces every row to be rendered again so the suffixes
				// appear or vanish.
				showImpact = !showImpact;
				check.setSelected(showImpact);
				tree.updateUI();
			}
		});
		return menuitem;
	}

	private JMenuItem createConfigureImpactsMenuItem() {
		final JMenuItem menuitem = new JMenuItem(
				Keys.get2("Configurar impactos"));
		menuitem.setToolTipText(Keys.get2("Configurar los impactos de los elementos de un fraccionamiento"));
		menuitem.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				// A missing form or workspace shows the same no-workspace warning, parented to no
				// component.
				if (wsf == null) {
					Utilities.showWarn(null, Keys.Sin_espacio_de_trabajo);
					return;
				}
				Workspace ws = wsf.getWorkspace();
				if (ws == null) {
					Utilities.showWarn(null, Keys.Sin_espacio_de_trabajo);
					return;
				}

				// getSelectedSubsystem returns null when nothing is selected, which shows the
				// warning below. The cast below relies on FRACTION nodes being
				// FractionMachine instances.
				if (getSelectedSubsystem() != null
						&& getSelectedSubsystem().getMesNodeType() == MesNodeType.FRACTION) {
					// The cast relies on FRACTION nodes being FractionMachine instances.
					FractionMachine fm = (FractionMachine) getSelectedSubsystem();
					FractionInput input = new FractionInput(fm);
					FractionConfiguratorDialogRf dialog = new FractionConfiguratorDialogRf(
							window, input);
					dialog.showMe();
					if (dialog.isOk()) {
						// Dialog ok, ergo make changes to the fraction
						FractionConfiguratorUtils.configure(fm, input);
						// Old value is null, so the event is delivered whenever minToWork is
						// non-null, even if it did not change.
						firePropertyChange(CONFIGURE_IMPACTS_CHANGED, null,
								input.getMinToWork());
						tree.updateUI();
					}
				} else {
					Utilities.showWarn(tree, Keys.get("Seleccione_un_Fraccionamiento"));
				}
			}
		});
		return menuitem;
	}

	private JMenuItem createConfigureSimpleMachineMenuItem() {
		final JMenuItem menuitem = new JMenuItem(Keys.get2("Configurar Maquina Simple"));
		menuitem.setToolTipText(Keys.get2("Configurar los subsistemas seleccionados como maquinas simples"));
		menuitem.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				if (wsf == null) {
					Utilities.showWarn(null, Keys.Sin_espacio_de_trabajo);
					return;
				}
				Workspace ws = wsf.getWorkspace();
				if (ws == null) {
					Utilities.showWarn(null, Keys.Sin_espacio_de_trabajo);
					return;
				}

				List<Subsystem> ssList = getSelectedSubsystemsOnTree();
				if (ssList == null || ssList.isEmpty()) {
					Utilities.showWarn(null, Keys.Seleccione_al_menos_un_subsistema);
					return;
				}

				SimpleMachineConfiguratorDialog dialog = new SimpleMachineConfiguratorDialog(
						window, ssList.get(0).isSimpleMachine());
				dialog.showMe();
				if (dialog.isOk()) {
					SimpleMachineHelper helper = SimpleMachineHelperFactory.get();
					boolean selected = dialog.isSelected();
					List<Subsystem> badList = new ArrayList<>();
					for (Subsystem ss : ssList) {
						List<Tuple> tuples = SimpleMachineUtils.getAllTuples(ss);
						// A subsystem whose tuples make helper.check return true is collected as
						// one that cannot take the setting.
						if (helper.check(tuples)) {
							badList.add(ss);
						}
					}

					// No errors ?
					if (badList.isEmpty()) {
						// Ok! Apply
						for (Subsystem ss : ssList) {
							ss.setSimpleMachine(selected);
						}
					} else {
						// List the subsystems that cannot be simple machines
						StringBuilder sb = new StringBuilder();
						sb.append(Keys.get("Uno_o_mas_subsistemas_no_pueden_ser_Maquinas_Simples_por_presencia_de_traslape_en_niveles_inferiores"));
						sb.append("\n");
						// Names are appended with no separator; after the name at index 10 is
						// written, a suffix of badList.size() - 10 is added and the loop stops, so
						// 15 rejected subsystems show 11 names followed by "... y 5 mas".
						for (int i = 0; i < badList.size(); i++) {
							sb.append(badList.get(i).getName());
							if (i >= 10) {
								sb.append("... y " + (badList.size() - 10)
										+ " mas");
								break;
							}
						}
						Utilities.showWarn(window, sb.toString());
					}
				}
			}
		});
		return menuitem;
	}

	public JTree getTree() {
		return this.tree;
	}

	public Subsystem getSelectedSubsystem() {
		TreePath path = this.tree.getSelectionPath();
		// Returns only the lead selection path's node; with several nodes selected the others are
		// ignored.
		return path != null ? (Subsystem) path.getLastPathComponent() : null;
	}

	/**
	 * Seleccionar un Subsystema en el arbol
	 * 
	 * @param ss
	 */
	public void setSelectedSubsystem(Subsystem ss) {
		// Armar el path del objeto
		Object[] path = constructPath(ss);
		TreePath treePath = new TreePath(path);
		this.tree.setSelectionPath(treePath);
	}

	public void setSelectedPath(TreePath path) {
		this.tree.setSelectionPath(path);
	}

	private Object[] constructPath(Subsystem ss) {
		LinkedList<Subsystem> path = new LinkedList<>();

		Subsystem parent = ss;
		// Each ancestor is pushed to the front, giving a root-first array: for C under B under
		// root A the result is [A, B, C], the order TreePath expects.
		while (parent != null) {
			path.addFirst(parent);
			parent = parent.getParent();
		}

		return path.toArray();
	}

	void updateTree() {
		this.tree.updateUI();
	}

	/**
	 * Selecciona la raiz del arbol y actualiza la vista
	 */
	public void change() {
		// Requires the form to have a workspace; it does not reset a model root changed by the
		// show button, it only selects the chain root and refreshes the display.
		Subsystem ssRoot = this.wsf.getWorkspace().getChain().getRootSubsystem();
		setSelectedSubsystem(ssRoot);
		this.wsf.updateDisplay(this.tree.getSelectionPath());
	}

	/**
	 * Same root-first walk as constructPath, but returns a TreePath built from a typed Subsystem
	 * array; ss must not be null.
	 */
	public TreePath getTreePath(Subsystem ss) {
		LinkedList<Subsystem> pathList = new LinkedList<>();
		pathList.addFirst(ss);
		Subsystem parent = ss.getParent();
		while (parent != null) {
			pathList.addFirst(parent);
			parent = parent.getParent();
		}
		Subsystem[] pathArray = new Subsystem[pathList.size()];
		int i = 0;
		for (Subsystem ssInList : pathList) {
			pathArray[i++] = ssInList;
		}
		return new TreePath(pathArray);
	}

	public void scrollToSelected() {
		TreePath selectionPath = this.tree.getSelectionPath();
		if (selectionPath != null) {
			this.tree.scrollPathToVisible(selectionPath);
		}
	}

	/**
	 * 
	 * @return an array of objects Subsystem[0] (Parent) and a List Subsystem[1]
	 *         (ChildList) selection or null if selection contain parents
	 *         different.
	 */
	public Object[] getSelectedData() {
		TreePath[] selectionPaths = this.tree.getSelectionPaths();
		// An empty or missing selection yields null, the same value used for mixed parents.
		if (selectionPaths == null || selectionPaths.length <= 0) {
			return null;
		} else {
			boolean parentCheck = true;
			// The first selected path's parent sets the reference; a selected root has no parent
			// path, so its reference nickname is the empty string.
			TreePath pathParent = selectionPaths[0].getParentPath();
			Subsystem ssParent = pathParent != null ? (Subsystem) pathParent.getLastPathComponent() : null;
			String nickParent = ssParent != null ? ssParent.getNickname() : "";
			List<Subsystem> ssList = new ArrayList<>();
			for (TreePath path : selectionPaths) {
				Subsystem child = (Subsystem) path.getLastPathComponent();
				ssList.add(child);
				String childNickParent = child.getParent() != null ? child
						.getParent().getNickname() : "";
				// Parents are compared by nickname, not identity, and a parentless child counts as
				// "". For example, two siblings under a node nicknamed "P" pass, while one child
				// of "P" and one of "Q" make the method return null.
				if (!nickParent.equals(childNickParent)) {
					parentCheck = false;
				}
			}
			if (!parentCheck) {
				return null;
			} else {
				// Index 0 is the first path's parent, possibly null for the root, and index 1 is
				// the List of every selected Subsystem in selection-path order.
				return new Object[] { ssParent, ssList };
			}
		}
	}

	public List<Subsystem> getSelectedSubsystemsOnTree() {
		TreePath[] selectionPaths = this.tree.getSelectionPaths();
		if (selectionPaths == null || selectionPaths.length <= 0) {
			// Returns an immutable empty list here, so callers must not add to the result;
			// otherwise a new ArrayList in selection-path order is returned.
			return Collections.emptyList();
		}
		final List<Subsystem> ssList = new ArrayList<>();
		for (TreePath path : selectionPaths) {
			ssList.add((Subsystem) path.getLastPathComponent());
		}
		return ssList;
	}


	private void initComponents() {

		this.scrollTree = new JScrollPane();
		this.tree = new JTree();
		this.panelButtons = new JPanel();
		this.panelButtonsWest = new JPanel();
		this.buttonSearch = new JButton();
		this.buttonShow = new JButton();
		this.buttonHome = new JButton();
		this.panelButtonsEast = new JPanel();
		this.buttonUp = new JButton();
		this.buttonDown = new JButton();

		setLayout(new BorderLayout());

		this.scrollTree.setViewportView(this.tree);

		add(this.scrollTree, BorderLayout.CENTER);

		// In the SOUTH slot of a BorderLayout only the height of 36 is used; the width is
		// stretched to the panel.
		this.panelButtons.setPreferredSize(new Dimension(10, 36));
		this.panelButtons.setLayout(new BorderLayout());

		// The "." texts are placeholders that initValues replaces with icons and empty text.
		this.buttonSearch.setText(".");
		this.buttonSearch.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				buttonSearchActionPerformed(evt);
			}
		});
		this.panelButtonsWest.add(this.buttonSearch);

		this.buttonShow.setText(".");
		this.buttonShow.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				buttonShowActionPerformed(evt);
			}
		});
		this.panelButtonsWest.add(this.buttonShow);

		this.buttonHome.setText(".");
		this.buttonHome.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				buttonHomeActionPerformed(evt);
			}
		});
		this.panelButtonsWest.add(this.buttonHome);

		this.panelButtons.add(this.panelButtonsWest, BorderLayout.WEST);

		this.buttonUp.setMargin(new Insets(2, 2, 2, 2));
		this.buttonUp.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				buttonUpActionPerformed(evt);
			}
		});
		this.panelButtonsEast.add(this.buttonUp);

		this.buttonDown.setMargin(new Insets(2, 2, 2, 2));
		this.buttonDown.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				buttonDownActionPerformed(evt);
			}
		});
		this.panelButtonsEast.add(this.buttonDown);

		this.panelButtons.add(this.panelButtonsEast, BorderLayout.EAST);

		add(this.panelButtons, BorderLayout.SOUTH);

	}

	private void buttonUpActionPerformed(ActionEvent evt) {
		Subsystem ss = getSelectedSubsystem();
		if (ss == null) {
			return;
		}
		if (!ss.isRoot()) {
			Subsystem padre = ss.getParent();
			// The children are copied into an array while the selected node's index is located by
			// equals; if no child matches, the index stays 0 and nothing moves.
			int n = padre.getChilds().size();
			int indexHijo = 0;
			Subsystem[] arraySubsystems = new Subsystem[n];
			for (int i = 0; i < n; i++) {
				if (padre.getChildAt(i).equals(ss)) {
					indexHijo = i;
				}
				arraySubsystems[i] = padre.getChildAt(i);
			}
			// Swaps the node with its previous sibling and rebuilds the child list in the new
			// order; e.g. children [A, B, C] with C selected become [A, C, B]. The first child
			// stays where it is.
			if (indexHijo != 0) {
				padre.getChilds().clear();
				Subsystem ssHermano = arraySubsystems[indexHijo - 1];
				arraySubsystems[indexHijo - 1] = arraySubsystems[indexHijo];
				arraySubsystems[indexHijo] = ssHermano;
				for (int i = 0; i < n; i++) {
					padre.getChilds().add(arraySubsystems[i]);
				}
				// updateUI is used instead of a model event, so the whole tree is laid out again.
				this.tree.updateUI();
			}
		}
	}

	private void buttonDownActionPerformed(ActionEvent evt) {
		Subsystem ss = getSelectedSubsystem();
		if (ss == null) {
			return;
		}
		if (!ss.isRoot()) {
			Subsystem padre = ss.getParent();
			int n = padre.getChilds().size();
			int indexHijo = 0;
			Subsystem[] arraySubsystems = new Subsystem[n];
			for (int i = 0; i < n; i++) {
				if (padre.getChildAt(i).equals(ss)) {
					indexHijo = i;
				}
				arraySubsystems[i] = padre.getChildAt(i);
			}
			// The last child cannot move down; otherwise it is swapped with its next sibling, e.g.
			// [A, B, C] with A selected become [B, A, C].
			if (indexHijo != n - 1) {
				for (int i = 0; i < n; i++) {
					// Here each child is removed one by one instead of clearing the list, and then
					// all are added back in swapped order.
					padre.getChilds().remove(arraySubsystems[i]);
				}
				Subsystem ssHermano = arraySubsystems[indexHijo + 1];
				arraySubsystems[indexHijo + 1] = arraySubsystems[indexHijo];
				arraySubsystems[indexHijo] = ssHermano;
				for (int i = 0; i < n; i++) {
					padre.getChilds().add(arraySubsystems[i]);
				}
				this.tree.updateUI();
			}
		}
	}

	private void buttonSearchActionPerformed(ActionEvent evt) {
		// Unused
	}

	private void buttonShowActionPerformed(ActionEvent evt) {
		TreePath path = this.tree.getSelectionPath();
		if (path != null) {
			Subsystem ss = (Subsystem) path.getLastPathComponent();
			// Sets the selected node as the displayed root, narrowing the view to that subtree;
			// the home button restores the workspace root.
			if (this.tree.getModel() instanceof DefaultTreeModel) {
				DefaultTreeModel dmodel = (DefaultTreeModel) this.tree.getModel();
				dmodel.setRoot(ss);
				this.tree.updateUI();
			}
		}
	}

	private void buttonHomeActionPerformed(ActionEvent evt) {
		if (this.tree.getModel() instanceof DefaultTreeModel) {
			DefaultTreeModel dmodel = (DefaultTreeModel) this.tree.getModel();
			// Requires a workspace; restores the chain root, selects it with a one-element path
			// and sends that path to the display, keeping tree and display in step.
			dmodel.setRoot(this.wsf.getWorkspace().getChain().getRootSubsystem());
			TreePath path = new TreePath(this.wsf.getWorkspace().getChain()
					.getRootSubsystem());
			this.tree.setSelectionPath(path);
			this.tree.updateUI();
			this.wsf.updateDisplay(path);
		}
	}
}
