/*
 * An internal frame edits one Workspace, with a navigation tree on the left of a split pane and
 * three tabs on the right: diagram, properties and detentions. Switching tabs calls updateDisplay
 * with the tree's current path. That call adjusts the diagram selection, writes the view into the
 * model and, when tab 1 or 2 is showing, rebuilds the properties and imported-data panels.
 * Selecting a subsystem in the diagram fires "dp_subsystem_selected", which moves the tree
 * selection to match. Activating the frame marks its workspace as active in the module context.
 * Through DisplayInterfaceModel the display panel calls back here for clipboard, plugin popup
 * actions and i18n.
 */
package cl.cgs.rmes.ide.main;

import cl.cgs.rmes.actions.MachinePropsAction;
import cl.cgs.rmes.common.Chain;
import cl.cgs.rmes.common.DisplayData;
import cl.cgs.rmes.common.RedundantMachine;
import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.common.Workspace;
import cl.cgs.rmes.context.ModuleContext;
import cl.cgs.rmes.context.ModulePluginContext;
import cl.cgs.rmes.display.DisplayInterfaceData;
import cl.cgs.rmes.display.DisplayInterfaceModel;
import cl.cgs.rmes.display.DisplayPanel;
import cl.cgs.rmes.display.ExpandedMachineDisplayListener;
import cl.cgs.rmes.ide.common.dialog.SubsystemPropertiesDialog;
import cl.cgs.rmes.ide.common.importedDataPanel.ImportedDataPanelFactory;
import cl.cgs.rmes.ide.common.pattern.ComunicablePanel;
import cl.cgs.rmes.ide.common.propertiesPanels.PropertiesPanelFactory;
import cl.cgs.rmes.ide.common.propertiesPanels.SubsystemPropertiesPanel;
import cl.cgs.rmes.main.RmesClipboard;
import cl.cgs.rmes.main.Snapshooter;
import cl.cgs.rmes.plugins.Plugin;
import cl.cgs.rmes.plugins.PluginCentral;
import cl.cgs.rmes.plugins.PluginContext;
import cl.cgs.rmes.plugins.PluginException;
import cl.cgs.rmes.plugins.PluginInterface;
import cl.cgs.rmes.utilities.Keys;

import java.awt.Dimension;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Window;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.List;

import javax.swing.Action;
import javax.swing.ImageIcon;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.tree.TreePath;

public class WorkspaceForm extends javax.swing.JInternalFrame implements DisplayInterfaceModel, WorkspaceFormInterface {

	private final Window window;
	private final ModuleContext context;

	private Workspace ws;
	private NavigationTree navigationTree;
	private WorkspaceDisplayPanel wsDisplayPanel;
	private WorkspaceFormConnectorDefault connector;

	/**
	 * Null until updateInfo first runs with tab 1 or 2 selected; after that it is replaced on each
	 * such update.
	 */
	private ComunicablePanel propPanel;
	private ComunicablePanel impPanel;

	public WorkspaceForm(Window window, ModuleContext context, Workspace ws) {
		this.window = window;
		this.context = context;
		// Registers this form on the workspace before any widgets exist; initValues later reads
		// ws.getChain(), so ws must be set first.
		setWorkspace(ws);
		initComponents();
		initI18NResources();
		initValues();
	}

	private void initI18NResources() {
		// Indices 0, 1 and 2 follow the order in which initComponents adds the tabs, and
		// updateInfo relies on 1 and 2.
		tabbedPanel.setTitleAt(0, Keys.get2("Diagramacion"));
		tabbedPanel.setTitleAt(1, Keys.get2("Propiedades"));
		tabbedPanel.setTitleAt(2, Keys.get2("Detenciones"));
	}

	private void initValues() {
		
		setFrameIcon(new ImageIcon(getClass().getResource("/icons/16x16/mes.png")));

		navigationTree = new NavigationTree(window, this);
		navigationTree.setPreferredSize(new Dimension(250, 5000));
		// The tree starts on the chain's root subsystem.
		navigationTree.setSelectedSubsystem(ws.getChain().getRootSubsystem());
		panelLeft.add(navigationTree);

		// Any tab switch reruns updateDisplay, so opening the properties or detentions tab builds
		// its panels for the current tree selection.
		tabbedPanel.addChangeListener(new ChangeListener() {
			@Override
			public void stateChanged(ChangeEvent e) {
				updateDisplay(navigationTree.getTree().getSelectionPath());
			}
		});
		

		navigationTree.addPropertyChangeListener("CONFIGURE_IMPACTS_CHANGED", new PropertyChangeListener() {
			public void propertyChange(PropertyChangeEvent evt) {
				// The new value is unboxed as an int and passed on only if a properties panel has
				// already been built.
				int minToWork = (int) evt.getNewValue();
				SubsystemPropertiesPanel propPanel = (SubsystemPropertiesPanel) getPropPanel();
				if (propPanel != null) {
					propPanel.updateMinToWork(minToWork);
				}
			}
		});

		wsDisplayPanel = new WorkspaceDisplayPanel(window, this, context.getClipboard());
		tabDiagram.add(wsDisplayPanel);

		DisplayPanel display = wsDisplayPanel.getDisplayPanel();

		// Keeps the tree in step with clicks on the diagram.
		display.addPropertyChangeListener("dp_subsystem_selected", new PropertyChangeListener() {
			public void propertyChange(PropertyChangeEvent evt) {
				setSelectedSubsystemOnTree((Subsystem) evt.getNewValue());
			}
		});

		// Created last; getPropertiesAction wraps this connector in a new MachinePropsAction on
		// each call.
		connector = new WorkspaceFormConnectorDefault(window, this);
	}

	/**
	 * Retorna la seleccion sobre el componente/subpanel
	 */
	@Override
	public Object[] getSelectionData(String actionCommand) {
		// Matches by substring and checks "workspace" before "tree", so a command containing both
		// gets the diagram node and the selected displays; a command containing neither gets null.
		if (actionCommand.contains("workspace")) {
			return new Object[] { getDrawPanelNode(), getSelectedDisplays() };
		} else if (actionCommand.contains("tree")) {
			return getNavigationTree().getSelectedData();
		}else{
			return null;
		}
	}

	/**
	 * Retorna la seleccion sobre el componente/panel
	 */
	@Override
	public Subsystem getSelectedNode(String actionCommand) {
		// Unlike getSelectionData this uses an exact match; any other command, including one
		// merely containing "workspace", reads the tree.
		if (actionCommand.equals("workspace")) {
			return getDrawPanelNode();
		} else {
			return getNavigationTree().getSelectedSubsystem();
		}
	}

	@Override
	public Subsystem getSelectedSubsystemOnTree() {
		return navigationTree.getSelectedSubsystem();
	}

	@Override
	public void setSelectedSubsystemOnTree(Subsystem ss) {
		navigationTree.setSelectedSubsystem(ss);
	}

	@Override
	public void updateNavigationTree() {
		navigationTree.updateTree();
	}

	@Override
	public void reloadDisplay() {

		Subsystem ss = getSelectedSubsystemOnTree();

		// Despite the name, this writes the current diagram view into the selected subsystem's
		// model; loadDisplayFromModel goes the other way.
		getDisplayPanel().saveViewToModel(ss);

		getDisplayPanel().updateUI();
	}

	@Override
	public void loadDisplayFromModel() {

		Subsystem ss = getSelectedSubsystemOnTree();

		getDisplayPanel().loadModelToView(ss);

		getDisplayPanel().updateUI();
	}

	@Override
	public void saveDisplayData() {
		getDisplayPanel().saveDisplayData();
	}

	@Override
	public void updateInfo() {
		Subsystem ss = getSelectedSubsystemOnTree();
		int tab = getSelectedTab();

		// Both panels are rebuilt together and registered as observers of each other, so changes
		// in one can reach the other; on tab 0 the last built panels are kept.
		if (tab == 1 || tab == 2) {
			propPanel = PropertiesPanelFactory.create(window, this, ss);
			impPanel = ImportedDataPanelFactory.create(window, ss);
			propPanel.addObserver(impPanel);
			impPanel.addObserver(propPanel);

			// removeAll first keeps one panel per tab instead of stacking a new one on each
			// update.
			tabProperties.removeAll();
			tabProperties.add(propPanel);
			tabProperties.updateUI();

			tabDetentions.removeAll();
			tabDetentions.add(impPanel);
			tabDetentions.updateUI();
		}

		// Runs on every tab; a redundant machine's expanded display is reconfigured only if the
		// diagram has one for it.
		if(ss instanceof RedundantMachine && getDisplayPanel().getExpandedMachineDisplay(ss) != null){
			getDisplayPanel().getExpandedMachineDisplay(ss).configure();
		}
	}

	public ComunicablePanel getPropPanel() {
		return propPanel;
	}

	public ComunicablePanel getImpPanel() {
		return impPanel;
	}

	@Override
	public void updateAll() {
		// Order matters: the tree is refreshed first so the selection read by reloadDisplay and
		// updateInfo is current.
		updateNavigationTree();
		reloadDisplay();
		updateInfo();
	}

	/**
	 * Saves the given subsystem's view without the repaint that the no-argument version does.
	 */
	public void reloadDisplay(Subsystem ss) {
		getDisplayPanel().saveViewToModel(ss);
	}

	/**
	 * Retorna el nodo del diagrama abierto.
	 */
	@Override
	public Subsystem getDrawPanelNode() {
		return getDisplayPanel().getDrawPanelNode();
	}

	/**
	 * Retorna el árbol de navegación para la ventana activa.
	 * @return NavigationTree
	 */
	public NavigationTree getNavigationTree() {
		return navigationTree;
	}

	/**
	 * Retorna el panel de despliegue del dibujo para la ventana activa.
	 * @return DisplayPanel
	 */
	public DisplayPanel getDisplayPanel() {
		return wsDisplayPanel.getDisplayPanel();
	}

	public JSplitPane getSplit() {
		return split;
	}

	/**
	 * Retorna el elemento de la máquina seleccionado, bloque, subsistema, etc.
	 * @return List<Subsystem>
	 */
	@Override
	public List<Subsystem> getSelectedDisplays() {
		return getDisplayPanel().getSelectedDisplays();
	}

	@Override
	public void clearSelectedDisplays() {
		getDisplayPanel().clearSelectedDisplays();
	}

	@Override
	public void setTitle(String title) {
		this.title = title;
		super.setTitle(this.title);
	}

	public int getSelectedTab() {
		return tabbedPanel.getSelectedIndex();
	}

	public void snapshot() {
		Snapshooter shooter = new Snapshooter();
		JSplitPane panel = asJsplitComponent();
		// A null filename means no file was chosen, and no snapshot is taken.
		String filename = shooter.chooseFile(window);

		if (filename != null) {
			shooter.snapshot(panel, getPaintableBounds(panel), filename);
		}
	}

	/**
	 * Keeps the split pane's location and sizes the rectangle to the farthest right and bottom
	 * edges of its children, plus a 5-pixel margin. For example, children ending at x 400 and x
	 * 900 give a width of 905.
	 */
	public Rectangle getPaintableBounds(JSplitPane jSplitPane) {
		Rectangle bounds = jSplitPane.getBounds();
		Point location = bounds.getLocation();
		int height = 0;
		int width = 0;
		for (int i = 0, n = jSplitPane.getComponentCount(); i < n; i++) {
			Rectangle cbounds = jSplitPane.getComponent(i).getBounds();
			width = width > cbounds.getMaxX() ? width : (int) cbounds.getMaxX();
			height = height > cbounds.getMaxY() ? height : (int) cbounds.getMaxY();
		}
		bounds.setBounds((int) location.getX(), (int) location.getY(), width + 5, height + 5);
		return bounds;
	}

	public DisplayPanel asComponent() {
		return getDisplayPanel();
	}

	public JSplitPane asJsplitComponent() {
		return split;
	}

	public JScrollPane getScrollDisplayPanel() {
		return wsDisplayPanel.getScrollDisplayPanel();
	}

	void changeTab(int tab) {
		tabbedPanel.setSelectedIndex(tab);
	}

	@Override
	public Workspace getWorkspace() {
		return ws;
	}

	public void setWorkspace(Workspace workspace) {
		this.ws = workspace;
		workspace.setForm(this);
	}

	@Override
	public DisplayInterfaceData createData() {
		return new DisplayData();
	}

	@Override
	public Action getPropertiesAction() {
		return new MachinePropsAction(connector);
	}

	@Override
	public void configurePluginActions(JPopupMenu popupMenu, Subsystem ss) {
		// The try wraps the whole loop, so a PluginException from one plugin skips the remaining
		// plugins; plugins returning a null action add no menu item.
		try {
			// Agrega las acciones de los plugin al menu.
			PluginCentral pcentral = PluginCentral.getInstance();
			List<Plugin> pgs = pcentral.getRegisteredPlugins();
			for (Plugin pg : pgs) {
				// Each plugin gets its own context built from the same window and module context.
				PluginContext ctx = new ModulePluginContext(window, context); 

				PluginInterface pluginInterface = pg.getInstance();
				Action action = pluginInterface.getPopupAction(ss, ctx);
				if (action != null) {
					popupMenu.add(new JMenuItem(action));
				}
			}
		} catch (PluginException e) {
			e.printStackTrace();
		}
	}

	@Override
	public String i18n(String key) {
		return Keys.get(key);
	}

	@Override
	public void addExpandedMachineDisplayListener(ExpandedMachineDisplayListener listener) {
		getDisplayPanel().addExpandedMachineDisplayListener(listener);
	}

	@Override
	public RmesClipboard getClipBoard() {
		return context.getClipboard();
	}

	@Override
	public boolean canPaste() {
		return getClipBoard().gotData();
	}

	@Override
	public WorkspaceFormConnector getConnector() {
		return connector;
	}

	@Override
	public void updateDisplay(TreePath selectionPath) {

		// A null path, meaning nothing is selected on the tree, leaves the display and panels
		// untouched.
		if (selectionPath == null) {
			return;
		}

		// Assumes every tree node is a Subsystem; the cast fails otherwise.
		Subsystem ss = (Subsystem) selectionPath.getLastPathComponent();

		if (ss.isEquipment()) {
			// Seleccionar solo este equipo.
			getDisplayPanel().selectSingleDisplay(ss);
		} else {
			// Deseleccionar todos los equipos.
			getDisplayPanel().deselectAllDisplays();
		}

		reloadDisplay();
		updateInfo();
	}

	@Override
	public void updateGUI() {
		updateUI();
	}

	@Override
	public void selectAllDisplays() {
		getDisplayPanel().selectAllDisplays();
	}

	@Override
	public Object[] getSelectedDataOnTree() {
		return navigationTree.getSelectedData();
	}
	
	@Override
	public List<Subsystem> getSelectedSubsystemsOnTree() {
		return navigationTree.getSelectedSubsystemsOnTree();
	}

	@Override
	public Chain getChain() {
		// Returns null when no workspace is set instead of failing.
		return getWorkspace() != null ? getWorkspace().getChain() : null;
	}

	@Override
	public void lookup(Subsystem ss) {

		final DisplayPanel displayPanel = getDisplayPanel();
		// Requires the diagram to already hold an expanded display for ss.
		final Point loc = displayPanel.getExpandedMachineDisplay(ss).getLocation();
		final Dimension size = displayPanel.getExpandedMachineDisplay(ss).getSize();

		displayPanel.selectSingleDisplay(ss);
		displayPanel.scrollRectToVisible(new Rectangle(loc, size));
		// Z-order 0 makes the display paint above any overlapping displays after it is scrolled
		// into view.
		displayPanel.setComponentZOrder(displayPanel.getExpandedMachineDisplay(ss), 0);
		displayPanel.updateUI();
	}

	@Override
	public void showProperties(Subsystem ss) {
		SubsystemPropertiesDialog dialog = new SubsystemPropertiesDialog(window, this, ss);
		dialog.showMe();
	}

	/**
	 * This method is called from within the constructor to initialize the form.
	 */
	@SuppressWarnings("unchecked")
  // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        split = new javax.swing.JSplitPane();
        panelLeft = new javax.swing.JPanel();
        tabbedPanel = new javax.swing.JTabbedPane();
        tabDiagram = new javax.swing.JPanel();
        tabProperties = new javax.swing.JPanel();
        tabDetentions = new javax.swing.JPanel();

        setBackground(new java.awt.Color(204, 204, 204));
        setClosable(true);
        // Pressing the close button does not close the frame by itself, and the listener below
        // ignores internalFrameClosing.
        setDefaultCloseOperation(javax.swing.WindowConstants.DO_NOTHING_ON_CLOSE);
        setIconifiable(true);
        setMaximizable(true);
        setResizable(true);
        // Of these callbacks only activation does anything.
        addInternalFrameListener(new javax.swing.event.InternalFrameListener() {
            public void internalFrameActivated(javax.swing.event.InternalFrameEvent evt) {
                formInternalFrameActivated(evt);
            }
            public void internalFrameClosed(javax.swing.event.InternalFrameEvent evt) {
            }
            public void internalFrameClosing(javax.swing.event.InternalFrameEvent evt) {
            }
            public void internalFrameDeactivated(javax.swing.event.InternalFrameEvent evt) {
            }
            public void internalFrameDeiconified(javax.swing.event.InternalFrameEvent evt) {
            }
            public void internalFrameIconified(javax.swing.event.InternalFrameEvent evt) {
            }
            public void internalFrameOpened(javax.swing.event.InternalFrameEvent evt) {
            }
        });

        // The divider starts at 400 pixels; the left side holds the navigation tree.
        split.setDividerLocation(400);
        split.setMinimumSize(new java.awt.Dimension(300, 76));
        split.setOneTouchExpandable(true);
        split.setPreferredSize(new java.awt.Dimension(300, 76));

        panelLeft.setLayout(new javax.swing.BoxLayout(panelLeft, javax.swing.BoxLayout.LINE_AXIS));
        split.setLeftComponent(panelLeft);

        tabbedPanel.setTabPlacement(javax.swing.JTabbedPane.BOTTOM);
        tabbedPanel.setMinimumSize(new java.awt.Dimension(0, 0));
        tabbedPanel.setName("Modelo"); // NOI18N
        tabbedPanel.addChangeListener(new javax.swing.event.ChangeListener() {
            public void stateChanged(javax.swing.event.ChangeEvent evt) {
                tabbedPanelStateChanged(evt);
            }
        });

        tabDiagram.setLayout(new javax.swing.BoxLayout(tabDiagram, javax.swing.BoxLayout.LINE_AXIS));
        // These placeholder titles are replaced in initI18NResources.
        tabbedPanel.addTab("<Diagrama>", tabDiagram);

        tabProperties.setLayout(new javax.swing.BoxLayout(tabProperties, javax.swing.BoxLayout.LINE_AXIS));
        tabbedPanel.addTab("<Propiedades>", tabProperties);

        tabDetentions.setLayout(new javax.swing.BoxLayout(tabDetentions, javax.swing.BoxLayout.LINE_AXIS));
        tabbedPanel.addTab("<Detenciones>", tabDetentions);

        split.setRightComponent(tabbedPanel);

        getContentPane().add(split, java.awt.BorderLayout.CENTER);

        setBounds(0, 0, 902, 502);
    }//GEN-END:initComponents

  private void tabbedPanelStateChanged(javax.swing.event.ChangeEvent evt) {//GEN-FIRST:event_tabbedPanelStateChanged
  }//GEN-LAST:event_tabbedPanelStateChanged

  private void formInternalFrameActivated(javax.swing.event.InternalFrameEvent evt) {//GEN-FIRST:event_formInternalFrameActivated
	  // Makes this frame's workspace the one the module context treats as active whenever the
	  // frame gains focus.
	  context.setActiveWorkspace(ws);
  }//GEN-LAST:event_formInternalFrameActivated

  // Variables declaration - do not modify//GEN-BEGIN:variables
  private javax.swing.JPanel panelLeft;
  private javax.swing.JSplitPane split;
  private javax.swing.JPanel tabDetentions;
  private javax.swing.JPanel tabDiagram;
  private javax.swing.JPanel tabProperties;
  private javax.swing.JTabbedPane tabbedPanel;
  // End of variables declaration//GEN-END:variables

  @Override
	public void fireAction(String action, Object node, Object value) {
	  
	  // Only "simpleMachineChanged" is handled, by repainting the tree; every other action is
	  // ignored.
	  if(action.equals("simpleMachineChanged")){
		  Subsystem ss = (Subsystem) node;
		  boolean flag = (Boolean) value;
		  
		  navigationTree.updateUI();
	  }
  }
}
