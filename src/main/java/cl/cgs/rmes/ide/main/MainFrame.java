/*
 * Builds and wires the application's main window: a tabbed strip of toolbars across the top, a
 * menu bar, and a desktop pane in the centre. The constructor runs three steps in order.
 * initComponents creates the widgets, initI18N puts translated titles on the tabs and menus by tab
 * index, and initValues attaches actions, sizes the toolbar buttons and installs file
 * drag-and-drop. Most diagram, system and configuration actions share one
 * WorkspaceFormConnectorContext built from this frame and the MainSystem context, while the file
 * actions take the frame and context directly. addDynamicReports names the panels and toolbars so
 * the plugin loader can add buttons to them, and the frame keeps a map from each workspace form to
 * its entry in the Windows menu.
 */
package cl.cgs.rmes.ide.main;

import cl.cgs.rmes.actions.AboutAction;
import cl.cgs.rmes.actions.CompareAction;
import cl.cgs.rmes.actions.CopyAction;
import cl.cgs.rmes.actions.DeleteAction;
import cl.cgs.rmes.actions.ExitAction;
import cl.cgs.rmes.actions.InvestmentAction;
import cl.cgs.rmes.actions.LicenseInfoAction;
import cl.cgs.rmes.actions.MachinePropsAction;
import cl.cgs.rmes.actions.MakeEquipmentAction;
import cl.cgs.rmes.actions.MakeFractionAction;
import cl.cgs.rmes.actions.MakeLinearAction;
import cl.cgs.rmes.actions.MakeParallelAction;
import cl.cgs.rmes.actions.MakeRedundantAction;
import cl.cgs.rmes.actions.MakeStandByAction;
import cl.cgs.rmes.actions.MakeStockpileAction;
import cl.cgs.rmes.actions.PasteAction;
import cl.cgs.rmes.actions.PluginsHelpAction;
import cl.cgs.rmes.actions.RepositoryAction;
import cl.cgs.rmes.actions.SelectAllAction;
import cl.cgs.rmes.actions.SystemPropsAction;
import cl.cgs.rmes.actions.UngroupAction;
import cl.cgs.rmes.actions.configuration.ActionConfigurationGeneral;
import cl.cgs.rmes.actions.configuration.ActionConfigurationGoals;
import cl.cgs.rmes.actions.configuration.ActionConfigurationListSelector;
import cl.cgs.rmes.actions.configuration.ActionConfigurationPeriods;
import cl.cgs.rmes.actions.configuration.ActionConfigurationSimoca;
import cl.cgs.rmes.context.ModulePluginContext;
import cl.cgs.rmes.ide.reports.toolbarManager.ToolbarButtonsLoader;
import cl.cgs.rmes.ide.reports.toolbarManager.managers.DynamicButtonManager;
import cl.cgs.rmes.main.MainSystem;
import cl.cgs.rmes.main.action.MainListsAction;
import cl.cgs.rmes.main.core.BasicsFeatures;
import cl.cgs.rmes.main.hidden.MainHiddenUtilsAction;
import cl.cgs.rmes.plugins.PluginContext;
import cl.cgs.rmes.resources.Utilities;
import cl.cgs.rmes.storage.StorageCreateAction;
import cl.cgs.rmes.storage.StorageFileTransferHandler;
import cl.cgs.rmes.storage.StorageImportAction;
import cl.cgs.rmes.storage.StorageOpenAction;
import cl.cgs.rmes.storage.StorageOpenActionHelper;
import cl.cgs.rmes.storage.StorageOpenActionSwaper;
import cl.cgs.rmes.storage.StorageSaveAction;
import cl.cgs.rmes.storage.StorageSaveAsAction;
import cl.cgs.rmes.utilities.Keys;
import cl.cgs.rmes.utilities.UtilitiesGUI;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.util.HashMap;
import java.util.Map;

import javax.swing.ImageIcon;
import javax.swing.JCheckBoxMenuItem;
import javax.swing.JComponent;
import javax.swing.JDesktopPane;
import javax.swing.JMenuBar;
import javax.swing.JTabbedPane;
import javax.swing.JToolBar;

import org.apache.log4j.Logger;

/**
 * Main application frame. It overrides getContext, getDesktopPane, createContext and triggerSuite
 * from its supertypes, and the same instance is handed to ToolbarButtonsLoader as the factory of
 * plugin contexts.
 */
public class MainFrame extends MainForm {

    @SuppressWarnings("unused")
    private static final Logger logger = Logger.getLogger(MainFrame.class.getName());
    /**
     * Tab indices, in the order initComponents calls addTab: diagram 0, historic reports 1,
     * automatic historic reports 2, probabilistic reports 3, system 4, simulation 5, data 6,
     * configuration 7. initI18N sets titles by these numbers, so inserting or reordering an addTab
     * call moves each title onto the wrong tab.
     */
    private static final int TAB_DIAG = 0;
    private static final int TAB_HIST = 1;
    private static final int TAB_HIST_AUT = 2;
    private static final int TAB_PROB = 3;
    private static final int TAB_SYS = 4;
    private static final int TAB_SIM = 5;
    private static final int TAB_RDATA = 6;
    private static final int TAB_CONF = 7;
    /**
     * Links each open workspace form to its check-box item in the Windows menu, so the item can be
     * found and taken out again when the form goes away. The map is keyed by the form object
     * itself.
     */
    private Map<WorkspaceForm, JCheckBoxMenuItem> windowsMap;
    /**
     * Application context received in the constructor. It is passed on to the connector, the
     * storage actions, the drag-and-drop helpers and every plugin context this frame creates.
     */
    private MainSystem context;

    /**
     * The order matters. initComponents must run first because initI18N and initValues read the
     * widgets it creates. initValues must run after it, because it replaces the close operation
     * that initComponents sets.
     */
    public MainFrame(MainSystem context) {
        this.context = context;
        initComponents();
        initI18N();
        initValues();
    }

    /**
     * Replaces the placeholder tab and menu titles written by initComponents with texts looked up
     * by key. Each tab is addressed by its TAB_ constant rather than by its current title.
     */
    private void initI18N() {

        tabbedPanelMenuToolbars.setTitleAt(TAB_DIAG, Keys.get("Diagramacion"));
        tabbedPanelMenuToolbars.setTitleAt(TAB_HIST, Keys.get("Informes_historicos"));
        tabbedPanelMenuToolbars.setTitleAt(TAB_HIST_AUT, Keys.get("Informes_Historicos_Automaticos"));
        tabbedPanelMenuToolbars.setTitleAt(TAB_PROB, Keys.get("Informes_probabilisticos"));
        tabbedPanelMenuToolbars.setTitleAt(TAB_SYS, Keys.get("Sistema"));
        tabbedPanelMenuToolbars.setTitleAt(TAB_SIM, Keys.get("Simulacion"));
        // The data tab gets a fixed literal instead of a looked-up key, so its title is the same
        // in every language.
        tabbedPanelMenuToolbars.setTitleAt(TAB_RDATA, "RMESdata");
        tabbedPanelMenuToolbars.setTitleAt(TAB_CONF, Keys.get("Configuracion"));

        // menuFile gets no text here or in initComponents; it shows only the logo icon set in
        // initValues.
        menuDiagram.setText(Keys.get("Diagramacion"));
        menuWindows.setText(Keys.get("Ventanas"));
        menuHelp.setText(Keys.get("Ayuda"));
    }

    /**
     * Second half of construction. It sets icons and the window title, attaches every action,
     * forces uniform button sizes, and installs file drop and keyboard shortcuts on the content
     * pane.
     */
    private void initValues() {
        // Starts the file menu on the same image that menuFileMouseExited restores, so the icon
        // looks the same before and after the first hover.
        menuFile.setIcon(new ImageIcon(getClass().getResource("/icons/26x26/logo_rmes_fondo_azul.png")));
        // Overrides the DISPOSE_ON_CLOSE set in initComponents. The close button therefore no
        // longer disposes the frame by itself; formWindowClosing clicks the exit menu item
        // instead, and ExitAction decides what happens.
        setDefaultCloseOperation(javax.swing.WindowConstants.DO_NOTHING_ON_CLOSE);

        // Created here rather than at the declaration. Because this runs inside the constructor,
        // the map exists before any caller can reach addWorkspaceFormMenuItem.
        windowsMap = new HashMap<WorkspaceForm, JCheckBoxMenuItem>();

        // config Image
        setIconImage(new ImageIcon(getClass().getResource("/icons/mes-logo-64.png")).getImage());

        // The title is the application name followed by the full version in parentheses, in the
        // form "Name (version)".
        setTitle(BasicsFeatures.getAppName() + " (" + BasicsFeatures.getFullVersion() + ")");
        // Actions must be attached before sizing. setAction rewrites each button's text and icon
        // from the action, and setToolbarsSize then forces one fixed size on whatever the action
        // put there.
        setActionsGroup();
        // Gives every button already on the tab toolbars the dimension reported by
        // DynamicButtonManager. addDynamicReports repeats this for plugin buttons added later.
        setToolbarsSize(DynamicButtonManager.getInstance().getButtonDimension());

        /* definicion de acciones de drag&drop */
        StorageImportAction importAction = new StorageImportAction(this, context.getStorageManager());
        // The dropped-file import action gets three listeners, registered in this order: the
        // swapper, the storage open helper and the frame's own open helper. The create action
        // below receives the same three.
        importAction.addPropertyChangeListener(new StorageOpenActionSwaper());
        importAction.addPropertyChangeListener(new StorageOpenActionHelper(this, context.getWorkspaceFormManager(), context.getStorageManager()));
        importAction.addPropertyChangeListener(new MainFrameOpenActionHelper(this, context));

        // Installing the handler on the frame lets files dropped onto the window go to
        // importAction, the same pipeline used by workspaces created from the menu.
        this.setTransferHandler(new StorageFileTransferHandler(importAction));

        // mostrar listas
        MainListsAction listsAction = new MainListsAction();
        // A second action bound to the content pane alongside the lists action. It receives the
        // frame and context; the lists action is built with no arguments.
        MainHiddenUtilsAction hiddenAction = new MainHiddenUtilsAction(this, context);
        // Both shortcuts are registered on the content pane, cast to JComponent, with the same
        // last argument, so they apply anywhere inside the frame's content.
        UtilitiesGUI.addShortcut((JComponent) getContentPane(), hiddenAction, 1);
        UtilitiesGUI.addShortcut((JComponent) getContentPane(), listsAction, 1);
    }

    @Override
    public MainSystem getContext() {
        return context;
    }

    /**
     * Attaches actions to every toolbar button and menu item made in initComponents. Each button
     * and its menu twin receive separate action instances of the same class. A property put on one
     * instance, such as the small icon on selectAllAction, therefore does not reach the other.
     */
    private void setActionsGroup() {

        // One connector for the whole frame. Every diagram, system and configuration action built
        // below that takes a connector shares this instance.
        WorkspaceFormConnectorContext connector = new WorkspaceFormConnectorContext(this, this.context);

        /**
         * Toolbar diagram
         */
        buttonDiagramPropertiesElement.setAction(new MachinePropsAction(connector));
        // The first toolbar row holds properties, create, delete, copy, paste and select all. Each
        // action is built with the shared connector.
        buttonDiagramCreateSerialMachine.setAction(new MakeEquipmentAction(connector));
        buttonDiagramDeleteElement.setAction(new DeleteAction(connector));
        buttonDiagramCopyElement.setAction(new CopyAction(connector));
        buttonDiagramPasteElement.setAction(new PasteAction(connector));
        buttonDiagramSelectAll.setAction(new SelectAllAction(connector));
        // Grouping actions: series, parallel, fraction, redundancy, stand-by and stockpile, plus
        // ungroup on the third toolbar.
        buttonDiagramInLinearMachine.setAction(new MakeLinearAction(connector));
        buttonDiagramInParallelMachine.setAction(new MakeParallelAction(connector));
        buttonDiagramInFracctionMachine.setAction(new MakeFractionAction(connector));
        buttonDiagramInRedundantMachine.setAction(new MakeRedundantAction(connector));
        buttonDiagramInStandByMachine.setAction(new MakeStandByAction(connector));
        buttonDiagramStockpileMachine.setAction(new MakeStockpileAction(connector));
        buttonDiagramUnGroupMachine.setAction(new UngroupAction(connector));

        /**
         * Toolbar system
         */
        buttonSystemProperties.setAction(new SystemPropsAction(connector));
        // The investment button sits on the simulation toolbar, as laid out in initComponents,
        // even though it is wired in the system group here.
        buttonSystemInvesment.setAction(new InvestmentAction(connector));
        buttonSystemRepository.setAction(new RepositoryAction(connector));

        /**
         * Toolbar simulation
         */
        buttonSimulationSystemsComparison.setAction(new CompareAction(context));

        /**
         * Toolbar configuration
         */
        buttonConfigurationGeneral.setAction(new ActionConfigurationGeneral());
        // Configuration actions other than the general one take the connector;
        // ActionConfigurationGeneral is built without arguments.
        buttonListReportSelector.setAction(new ActionConfigurationListSelector(connector));
        buttonPeriodsManager.setAction(new ActionConfigurationPeriods(connector));
        buttonConfigurationGoals.setAction(new ActionConfigurationGoals(connector));
        buttonConfiguration.setAction(new ActionConfigurationSimoca(connector));

        // Menu archivo
        StorageCreateAction createAction = new StorageCreateAction(this, context);
        // The same listener trio as the drag-and-drop import action. A new workspace is therefore
        // handled the same way as a dropped file.
        createAction.addPropertyChangeListener(new StorageOpenActionSwaper());
        createAction.addPropertyChangeListener(new StorageOpenActionHelper(this, context.getWorkspaceFormManager(), context.getStorageManager()));
        createAction.addPropertyChangeListener(new MainFrameOpenActionHelper(this, context));
        menuItemCreateNewWorkspace.setAction(createAction);

        // The open action gets only the storage helper and the frame helper. It has no
        // StorageOpenActionSwaper, unlike the create and import actions.
        StorageOpenAction openAction = new StorageOpenAction(this, context);
        openAction.addPropertyChangeListener(new StorageOpenActionHelper(this, context.getWorkspaceFormManager(), context.getStorageManager()));
        openAction.addPropertyChangeListener(new MainFrameOpenActionHelper(this, context));
        menuItemOpenWorkspace.setAction(openAction);

        // Save and Save As take the frame and context, not the connector.
        menuItemSaveWorkspace.setAction(new StorageSaveAction(this, context));
        menuItemSaveAsWorkspace.setAction(new StorageSaveAsAction(this, context));
        // ExitAction is also what the window close button ends up triggering, through
        // formWindowClosing and menuItemExit.doClick.
        menuItemExit.setAction(new ExitAction(context));

        menuitemAbout.setAction(new AboutAction());
        // The plugins help action receives this frame; the about and license actions are built
        // with no arguments.
        menuitemPlugins.setAction(new PluginsHelpAction(this));
        menuitemLicense.setAction(new LicenseInfoAction());

        // menu diagramacion
        menuItemDiagramPropertiesElement.setAction(new MachinePropsAction(connector));
        // The menu diagram entries repeat the toolbar actions with fresh instances built on the
        // same connector.
        menuItemDiagramCreateSerialMachine.setAction(new MakeEquipmentAction(connector));
        menuItemDeleteElement.setAction(new DeleteAction(connector));
        menuItemCopyElement.setAction(new CopyAction(connector));
        menuItemPasteElement.setAction(new PasteAction(connector));

        // Only this menu copy of select all gets an explicit 16x16 icon. The toolbar copy built
        // above keeps whatever icon SelectAllAction sets for itself.
        SelectAllAction selectAllAction = new SelectAllAction(connector);
        selectAllAction.putValue(SelectAllAction.SMALL_ICON, new ImageIcon(getClass().getResource("/icons/16x16/select_all.png")));
        menuItemSelectAll.setAction(selectAllAction);

        // In the menu, stand-by comes before fraction and redundancy, which is a different order
        // from the toolbar. The menu has no stockpile entry.
        menuItemDiagramanInLinearMachine.setAction(new MakeLinearAction(connector));
        menuItemDiagramInParallelMachine.setAction(new MakeParallelAction(connector));
        menuItemDiagramInStandByMachine.setAction(new MakeStandByAction(connector));
        menuItemDiagramInFracctionMachine.setAction(new MakeFractionAction(connector));
        menuItemDiagramInRedundantMachine.setAction(new MakeRedundantAction(connector));
        menuItemDiagramUnGroupMachine.setAction(new UngroupAction(connector));

        // menu Ayuda
        menuitemHelp.setVisible(false);

    }

    /**
     * Prepares the tab toolbars for plugin buttons and loads those buttons. Every panel and
     * toolbar gets a fixed name, overwriting the empty names set in initComponents. The loader is
     * given this frame as its plugin context factory before it adds buttons into
     * tabbedPanelMenuToolbars. Then all toolbars are resized.
     */
    public void addDynamicReports() {

        /** definir los nombres en codigo para que reconozca el plugins en la toolbar **/
        // setting up names to the container panels and toolbars
        panelDiagram.setName("panelDiagram");
        // initComponents sets these names to empty strings, so the names below only exist after
        // this method has run.
        panelReportsHistoric.setName("panelReportsHistoric");
        panelReportsHistoricAuto.setName("panelReportsHistoricAuto");
        panelReportsProbablistic.setName("panelReportsProbablistic");
        panelSystem.setName("panelSystem");
        panelRmesData.setName("panelRmesData");
        panelSimulation.setName("panelSimulation");
        panelConfiguration.setName("panelConfiguration");

        // The three diagram toolbars are told apart by the numbers 1 to 3 in their names; the
        // other tabs each have one toolbar.
        toolBarDiagram1.setName("toolBarDiagram1");
        toolBarDiagram2.setName("toolBarDiagram2");
        toolBarDiagram3.setName("toolBarDiagram3");
        toolBarHistoricReports.setName("toolBarHistoricReports");
        toolBarHistoricReportsAuto.setName("toolBarHistoricReportsAuto");
        toolBarProbablisticReports.setName("toolBarProbablisticReports");
        toolBarSystem.setName("toolBarSystem");
        toolBarSimulation.setName("toolBarSimulation");
        toolBarRmesData.setName("toolBarRmesData");
        toolBarConfiguration.setName("toolBarConfiguration");

        // add the plugins to the toolbars
        ToolbarButtonsLoader loader = ToolbarButtonsLoader.getInstance();
        // This must precede loadDynamicButtons, since the loader may call back into createContext
        // while building plugin buttons.
        loader.setPluginContextFactory(this);
        // The toolbars are sized again once the dynamic buttons are in, so these fit as well.
        loader.loadDynamicButtons(tabbedPanelMenuToolbars);
        // Re-applies the fixed dimension to static and plugin buttons alike, and recomputes each
        // toolbar width from its new child count.
        setToolbarsSize(DynamicButtonManager.getInstance().getButtonDimension());


    }

    /**
     * Sizes the frame through Utilities, centres it on screen, then shows it. The frame must
     * already be constructed and have its actions wired.
     */
    public void showMe() {
        // mostrar la ventana principal
        Utilities.setFrameDefaultSize(this);
        // Passing null to setLocationRelativeTo centres the window on the screen. It runs after
        // the size is set so the centring uses the final size.
        setLocationRelativeTo(null);
        setVisible(true);
    }

    /**
     * Returns the pane placed in BorderLayout.CENTER by initComponents, the area below the toolbar
     * strip.
     */
    @Override
    public JDesktopPane getDesktopPane() {
        return desktopPane;
    }

    /**
     * Exposes the menu bar installed with setJMenuBar, so other code can add menus to it.
     */
    public JMenuBar getMainFormMenuBar() {
        return menuBar;
    }

    /**
     * Exposes the configuration toolbar, the last tab's toolbar, for callers that add buttons to
     * it directly.
     */
    public JToolBar getToolbarConfiguration() {
        return toolBarConfiguration;
    }

    /**
     * Exposes the historic reports toolbar, which initComponents leaves without any buttons.
     */
    public JToolBar getToolbarHistoricReports() {
        return toolBarHistoricReports;
    }

    /**
     * Returns the tabbed pane that holds every toolbar panel, the same container passed to the
     * plugin loader.
     */
    public JTabbedPane getToolbarMenu() {
        return tabbedPanelMenuToolbars;
    }

    /**
     * Forces one size on every child of every toolbar in the tab strip. Each toolbar's width is
     * then set to child count times the button width plus 10, and its height to the button height.
     * Example: a toolbar with 6 children and a 85x55 dimension becomes 6*85+10 = 520 wide and 55
     * high.
     */
    private void setToolbarsSize(Dimension dimension) {
        Component[] panels = tabbedPanelMenuToolbars.getComponents();
        for (Component panel : panels) {
            // Assumes each tab component is a Container; every tab added in initComponents is a
            // JPanel.
            Component[] toolbars = ((Container) panel).getComponents();
            for (Component toolbar : toolbars) {
                // Only JToolBar children are touched. Any other component placed directly in a tab
                // panel keeps its own size.
                if (JToolBar.class.isInstance(toolbar)) {
                    Component[] buttons = ((Container) toolbar).getComponents();
                    for (Component button : buttons) {
                        // Minimum, preferred and maximum are all set to the same value, so a
                        // BoxLayout inside the toolbar cannot stretch or shrink the button. This
                        // applies to every child, separators included.
                        button.setMaximumSize(dimension);
                        button.setPreferredSize(dimension);
                        button.setMinimumSize(dimension);
                    }
                    // The width counts every child, separators included. The extra 10 pixels leave
                    // a margin beyond the buttons. With 0 children the toolbar is 10 wide.
                    toolbar.setMaximumSize(new Dimension(((Container) toolbar).getComponentCount() * dimension.width + 10, dimension.height));
                    toolbar.setPreferredSize(new Dimension(((Container) toolbar).getComponentCount() * dimension.width + 10, dimension.height));
                }
            }
        }
    }

    /**
     * updateUI reinstalls the look-and-feel delegate of the tabbed pane, so its tab strip is
     * repainted after titles or plugin buttons change.
     */
    public void updatePropertiesTrigger() {
        tabbedPanelMenuToolbars.updateUI();
    }

    @Override
    public PluginContext createContext() {
        return new ModulePluginContext(this, this.context);
    }

    /**
     * Puts the item in the Windows menu and in groupWindows, so checking one window's item
     * unchecks the others. It then records the item under the form, so remoWorkspaceFormMenuItem
     * can find it later.
     */
    void addWorkspaceFormMenuItem(WorkspaceForm wsf, JCheckBoxMenuItem menuitemWsf) {
        menuWindows.add(menuitemWsf);
        groupWindows.add(menuitemWsf);
        windowsMap.put(wsf, menuitemWsf);
    }

    /**
     * Reverses addWorkspaceFormMenuItem. It looks up the item by form, takes it out of the menu
     * and the button group, and then drops the map entry.
     */
    void remoWorkspaceFormMenuItem(WorkspaceForm wsf) {
        JCheckBoxMenuItem menuitem = windowsMap.get(wsf);
        menuWindows.remove(menuitem);
        groupWindows.remove(menuitem);
        windowsMap.remove(wsf);
    }

    /**
     * This method is called from within the constructor to initialize the form. WARNING: Do NOT modify this code. The content
     * of this method is always regenerated by the Form Editor.
     */
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        // Holds the Windows menu check-box items added at runtime; as a ButtonGroup it allows at
        // most one of them to be selected.
        groupWindows = new javax.swing.ButtonGroup();
        desktopPane = new javax.swing.JDesktopPane();
        panelToolbar = new javax.swing.JPanel();
        // Its tabs are added below in an order that must match the TAB_ constants used by
        // initI18N.
        tabbedPanelMenuToolbars = new javax.swing.JTabbedPane();
        panelDiagram = new javax.swing.JPanel();
        toolBarDiagram1 = new javax.swing.JToolBar();
        buttonDiagramPropertiesElement = new javax.swing.JButton();
        buttonDiagramCreateSerialMachine = new javax.swing.JButton();
        buttonDiagramDeleteElement = new javax.swing.JButton();
        buttonDiagramCopyElement = new javax.swing.JButton();
        buttonDiagramPasteElement = new javax.swing.JButton();
        buttonDiagramSelectAll = new javax.swing.JButton();
        toolBarDiagram2 = new javax.swing.JToolBar();
        buttonDiagramInLinearMachine = new javax.swing.JButton();
        buttonDiagramInParallelMachine = new javax.swing.JButton();
        buttonDiagramInStandByMachine = new javax.swing.JButton();
        buttonDiagramInFracctionMachine = new javax.swing.JButton();
        buttonDiagramInRedundantMachine = new javax.swing.JButton();
        buttonDiagramStockpileMachine = new javax.swing.JButton();
        toolBarDiagram3 = new javax.swing.JToolBar();
        buttonDiagramUnGroupMachine = new javax.swing.JButton();
        panelReportsHistoric = new javax.swing.JPanel();
        toolBarHistoricReports = new javax.swing.JToolBar();
        panelReportsHistoricAuto = new javax.swing.JPanel();
        toolBarHistoricReportsAuto = new javax.swing.JToolBar();
        panelReportsProbablistic = new javax.swing.JPanel();
        toolBarProbablisticReports = new javax.swing.JToolBar();
        panelSystem = new javax.swing.JPanel();
        toolBarSystem = new javax.swing.JToolBar();
        buttonSystemProperties = new javax.swing.JButton();
        buttonSystemRepository = new javax.swing.JButton();
        panelSimulation = new javax.swing.JPanel();
        toolBarSimulation = new javax.swing.JToolBar();
        buttonSimulationSystemsComparison = new javax.swing.JButton();
        buttonSystemInvesment = new javax.swing.JButton();
        panelRmesData = new javax.swing.JPanel();
        toolBarRmesData = new javax.swing.JToolBar();
        panelConfiguration = new javax.swing.JPanel();
        toolBarConfiguration = new javax.swing.JToolBar();
        buttonConfigurationGeneral = new javax.swing.JButton();
        buttonListReportSelector = new javax.swing.JButton();
        buttonPeriodsManager = new javax.swing.JButton();
        buttonConfigurationGoals = new javax.swing.JButton();
        buttonConfiguration = new javax.swing.JButton();
        menuBar = new javax.swing.JMenuBar();
        menuFile = new javax.swing.JMenu();
        menuItemCreateNewWorkspace = new javax.swing.JMenuItem();
        menuItemOpenWorkspace = new javax.swing.JMenuItem();
        menuItemSaveWorkspace = new javax.swing.JMenuItem();
        menuItemSaveAsWorkspace = new javax.swing.JMenuItem();
        menuSeparator = new javax.swing.JPopupMenu.Separator();
        menuItemExit = new javax.swing.JMenuItem();
        menuDiagram = new javax.swing.JMenu();
        menuItemDiagramPropertiesElement = new javax.swing.JMenuItem();
        menuItemDiagramCreateSerialMachine = new javax.swing.JMenuItem();
        menuItemDeleteElement = new javax.swing.JMenuItem();
        menuItemCopyElement = new javax.swing.JMenuItem();
        menuItemPasteElement = new javax.swing.JMenuItem();
        menuItemSelectAll = new javax.swing.JMenuItem();
        jSeparator1 = new javax.swing.JSeparator();
        menuItemDiagramanInLinearMachine = new javax.swing.JMenuItem();
        menuItemDiagramInParallelMachine = new javax.swing.JMenuItem();
        menuItemDiagramInStandByMachine = new javax.swing.JMenuItem();
        menuItemDiagramInFracctionMachine = new javax.swing.JMenuItem();
        menuItemDiagramInRedundantMachine = new javax.swing.JMenuItem();
        jSeparator2 = new javax.swing.JSeparator();
        menuItemDiagramUnGroupMachine = new javax.swing.JMenuItem();
        menuWindows = new javax.swing.JMenu();
        menuHelp = new javax.swing.JMenu();
        menuitemHelp = new javax.swing.JMenuItem();
        menuitemAbout = new javax.swing.JMenuItem();
        menuitemPlugins = new javax.swing.JMenuItem();
        menuitemLicense = new javax.swing.JMenuItem();

        // This close operation is replaced with DO_NOTHING_ON_CLOSE in initValues, which runs
        // after this method.
        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setCursor(new java.awt.Cursor(java.awt.Cursor.DEFAULT_CURSOR));
        setMinimumSize(new java.awt.Dimension(320, 240));
        // Closing the window is routed to formWindowClosing, which clicks the exit menu item.
        addWindowListener(new java.awt.event.WindowAdapter() {
            public void windowClosing(java.awt.event.WindowEvent evt) {
                formWindowClosing(evt);
            }
        });
        // The desktop pane takes the centre of the content pane's BorderLayout; the toolbar strip
        // goes to PAGE_START further down.
        getContentPane().add(desktopPane, java.awt.BorderLayout.CENTER);

        // The minimum height of 96 is larger than the preferred height of 80, so the strip keeps
        // at least 96 pixels when the layout honours minimum sizes.
        panelToolbar.setMinimumSize(new java.awt.Dimension(0, 96));
        panelToolbar.setPreferredSize(new java.awt.Dimension(1014, 80));
        panelToolbar.setLayout(new javax.swing.BoxLayout(panelToolbar, javax.swing.BoxLayout.LINE_AXIS));

        tabbedPanelMenuToolbars.setName("tabbedPanelMenuToolbars"); // NOI18N
        tabbedPanelMenuToolbars.setPreferredSize(new java.awt.Dimension(1210, 80));

        panelDiagram.setMaximumSize(new java.awt.Dimension(1500, 70));
        panelDiagram.setMinimumSize(new java.awt.Dimension(0, 70));
        // These empty names are overwritten with fixed names in addDynamicReports.
        panelDiagram.setName("");
        panelDiagram.setPreferredSize(new java.awt.Dimension(1210, 70));
        panelDiagram.setLayout(new javax.swing.BoxLayout(panelDiagram, javax.swing.BoxLayout.X_AXIS));

        toolBarDiagram1.setRollover(true);
        toolBarDiagram1.setMaximumSize(new java.awt.Dimension(1000, 55));
        toolBarDiagram1.setMinimumSize(new java.awt.Dimension(0, 55));
        toolBarDiagram1.setName("");
        toolBarDiagram1.setPreferredSize(new java.awt.Dimension(720, 55));

        // The text set on each button here is replaced when setActionsGroup calls setAction,
        // because Swing copies the button text from the action's NAME value. Every button in this
        // method receives an action.
        buttonDiagramPropertiesElement.setFont(new java.awt.Font("Arial", java.awt.Font.PLAIN, 10)); // NOI18N
        buttonDiagramPropertiesElement.setText("Propiedades");
        buttonDiagramPropertiesElement.setFocusable(false);
        buttonDiagramPropertiesElement.setHorizontalTextPosition(javax.swing.SwingConstants.CENTER);
        buttonDiagramPropertiesElement.setMaximumSize(new java.awt.Dimension(85, 55));
        buttonDiagramPropertiesElement.setMinimumSize(new java.awt.Dimension(85, 55));
        buttonDiagramPropertiesElement.setName("buttonDiagramPropertiesElement");
        buttonDiagramPropertiesElement.setPreferredSize(new java.awt.Dimension(85, 55));
        buttonDiagramPropertiesElement.setVerticalTextPosition(javax.swing.SwingConstants.BOTTOM);
        // The sizes given to each button here are also replaced by setToolbarsSize with the
        // DynamicButtonManager dimension.
        toolBarDiagram1.add(buttonDiagramPropertiesElement);

        buttonDiagramCreateSerialMachine.setFont(new java.awt.Font("Arial", java.awt.Font.PLAIN, 10)); // NOI18N
        buttonDiagramCreateSerialMachine.setText("Crear");
        buttonDiagramCreateSerialMachine.setFocusable(false);
        buttonDiagramCreateSerialMachine.setHorizontalTextPosition(javax.swing.SwingConstants.CENTER);
        buttonDiagramCreateSerialMachine.setMaximumSize(new java.awt.Dimension(85, 55));
        buttonDiagramCreateSerialMachine.setMinimumSize(new java.awt.Dimension(85, 55));
        buttonDiagramCreateSerialMachine.setName("buttonDiagramCreateSerialMachine");
        buttonDiagramCreateSerialMachine.setPreferredSize(new java.awt.Dimension(85, 55));
        buttonDiagramCreateSerialMachine.setVerticalTextPosition(javax.swing.SwingConstants.BOTTOM);
        toolBarDiagram1.add(buttonDiagramCreateSerialMachine);

        buttonDiagramDeleteElement.setFont(new java.awt.Font("Arial", java.awt.Font.PLAIN, 10)); // NOI18N
        buttonDiagramDeleteElement.setText("Eliminar");
        buttonDiagramDeleteElement.setFocusable(false);
        buttonDiagramDeleteElement.setHorizontalTextPosition(javax.swing.SwingConstants.CENTER);
        buttonDiagramDeleteElement.setMaximumSize(new java.awt.Dimension(85, 55));
        buttonDiagramDeleteElement.setMinimumSize(new java.awt.Dimension(85, 55));
        buttonDiagramDeleteElement.setName("buttonDiagramDeleteElement");
        buttonDiagramDeleteElement.setPreferredSize(new java.awt.Dimension(85, 55));
        buttonDiagramDeleteElement.setVerticalTextPosition(javax.swing.SwingConstants.BOTTOM);
        toolBarDiagram1.add(buttonDiagramDeleteElement);

        buttonDiagramCopyElement.setFont(new java.awt.Font("Arial", java.awt.Font.PLAIN, 10)); // NOI18N
        buttonDiagramCopyElement.setText("Copiar");
        buttonDiagramCopyElement.setFocusable(false);
        buttonDiagramCopyElement.setHorizontalTextPosition(javax.swing.SwingConstants.CENTER);
        buttonDiagramCopyElement.setMaximumSize(new java.awt.Dimension(85, 55));
        buttonDiagramCopyElement.setMinimumSize(new java.awt.Dimension(85, 55));
        buttonDiagramCopyElement.setName("buttonDiagramCopyElement");
        buttonDiagramCopyElement.setPreferredSize(new java.awt.Dimension(85, 55));
        buttonDiagramCopyElement.setVerticalTextPosition(javax.swing.SwingConstants.BOTTOM);
        toolBarDiagram1.add(buttonDiagramCopyElement);

        buttonDiagramPasteElement.setFont(new java.awt.Font("Arial", java.awt.Font.PLAIN, 10)); // NOI18N
        buttonDiagramPasteElement.setText("Pegar");
        buttonDiagramPasteElement.setFocusable(false);
        buttonDiagramPasteElement.setHorizontalTextPosition(javax.swing.SwingConstants.CENTER);
        buttonDiagramPasteElement.setMaximumSize(new java.awt.Dimension(85, 55));
        buttonDiagramPasteElement.setMinimumSize(new java.awt.Dimension(85, 55));
        buttonDiagramPasteElement.setName("buttonDiagramPasteElement");
        buttonDiagramPasteElement.setPreferredSize(new java.awt.Dimension(85, 55));
        buttonDiagramPasteElement.setVerticalTextPosition(javax.swing.SwingConstants.BOTTOM);
        toolBarDiagram1.add(buttonDiagramPasteElement);

        buttonDiagramSelectAll.setFont(new java.awt.Font("Arial", java.awt.Font.PLAIN, 10)); // NOI18N
        buttonDiagramSelectAll.setText("Seleccionar ");
        buttonDiagramSelectAll.setFocusable(false);
        buttonDiagramSelectAll.setHorizontalTextPosition(javax.swing.SwingConstants.CENTER);
        buttonDiagramSelectAll.setMargin(new java.awt.Insets(2, 2, 2, 2));
        buttonDiagramSelectAll.setMaximumSize(new java.awt.Dimension(90, 55));
        buttonDiagramSelectAll.setMinimumSize(new java.awt.Dimension(90, 55));
        buttonDiagramSelectAll.setName("buttonDiagramSelectAll");
        buttonDiagramSelectAll.setPreferredSize(new java.awt.Dimension(90, 55));
        buttonDiagramSelectAll.setVerticalTextPosition(javax.swing.SwingConstants.BOTTOM);
        toolBarDiagram1.add(buttonDiagramSelectAll);

        panelDiagram.add(toolBarDiagram1);

        toolBarDiagram2.setRollover(true);
        toolBarDiagram2.setMaximumSize(new java.awt.Dimension(1000, 55));
        toolBarDiagram2.setMinimumSize(new java.awt.Dimension(0, 55));
        toolBarDiagram2.setName("");
        toolBarDiagram2.setPreferredSize(new java.awt.Dimension(425, 70));

        buttonDiagramInLinearMachine.setFont(new java.awt.Font("Arial", java.awt.Font.PLAIN, 10)); // NOI18N
        buttonDiagramInLinearMachine.setText("Serie");
        buttonDiagramInLinearMachine.setFocusable(false);
        buttonDiagramInLinearMachine.setHorizontalTextPosition(javax.swing.SwingConstants.CENTER);
        buttonDiagramInLinearMachine.setMaximumSize(new java.awt.Dimension(85, 55));
        buttonDiagramInLinearMachine.setMinimumSize(new java.awt.Dimension(85, 55));
        buttonDiagramInLinearMachine.setName("buttonDiagramInLinearMachine");
        buttonDiagramInLinearMachine.setPreferredSize(new java.awt.Dimension(85, 55));
        buttonDiagramInLinearMachine.setVerticalTextPosition(javax.swing.SwingConstants.BOTTOM);
        toolBarDiagram2.add(buttonDiagramInLinearMachine);

        buttonDiagramInParallelMachine.setFont(new java.awt.Font("Arial", java.awt.Font.PLAIN, 10)); // NOI18N
        buttonDiagramInParallelMachine.setText("Paralelo");
        buttonDiagramInParallelMachine.setFocusable(false);
        buttonDiagramInParallelMachine.setHorizontalTextPosition(javax.swing.SwingConstants.CENTER);
        buttonDiagramInParallelMachine.setMaximumSize(new java.awt.Dimension(85, 55));
        buttonDiagramInParallelMachine.setMinimumSize(new java.awt.Dimension(85, 55));
        buttonDiagramInParallelMachine.setName("buttonDiagramInParallelMachine");
        buttonDiagramInParallelMachine.setPreferredSize(new java.awt.Dimension(85, 55));
        buttonDiagramInParallelMachine.setVerticalTextPosition(javax.swing.SwingConstants.BOTTOM);
        toolBarDiagram2.add(buttonDiagramInParallelMachine);

        buttonDiagramInStandByMachine.setFont(new java.awt.Font("Arial", java.awt.Font.PLAIN, 10)); // NOI18N
        buttonDiagramInStandByMachine.setText("Stand-by");
        buttonDiagramInStandByMachine.setFocusable(false);
        buttonDiagramInStandByMachine.setHorizontalTextPosition(javax.swing.SwingConstants.CENTER);
        buttonDiagramInStandByMachine.setMaximumSize(new java.awt.Dimension(85, 55));
        buttonDiagramInStandByMachine.setMinimumSize(new java.awt.Dimension(85, 55));
        buttonDiagramInStandByMachine.setName("buttonDiagramInStandByMachine");
        buttonDiagramInStandByMachine.setPreferredSize(new java.awt.Dimension(85, 55));
        buttonDiagramInStandByMachine.setVerticalTextPosition(javax.swing.SwingConstants.BOTTOM);
        toolBarDiagram2.add(buttonDiagramInStandByMachine);

        buttonDiagramInFracctionMachine.setFont(new java.awt.Font("Arial", java.awt.Font.PLAIN, 10)); // NOI18N
        buttonDiagramInFracctionMachine.setText("Fraccionamiento");
        buttonDiagramInFracctionMachine.setFocusable(false);
        buttonDiagramInFracctionMachine.setHorizontalTextPosition(javax.swing.SwingConstants.CENTER);
        buttonDiagramInFracctionMachine.setMaximumSize(new java.awt.Dimension(85, 55));
        buttonDiagramInFracctionMachine.setMinimumSize(new java.awt.Dimension(85, 55));
        buttonDiagramInFracctionMachine.setName("buttonDiagramInFracctionMachine");
        buttonDiagramInFracctionMachine.setPreferredSize(new java.awt.Dimension(85, 55));
        buttonDiagramInFracctionMachine.setVerticalTextPosition(javax.swing.SwingConstants.BOTTOM);
        toolBarDiagram2.add(buttonDiagramInFracctionMachine);

        buttonDiagramInRedundantMachine.setFont(new java.awt.Font("Arial", java.awt.Font.PLAIN, 10)); // NOI18N
        buttonDiagramInRedundantMachine.setText("Redundancia");
        buttonDiagramInRedundantMachine.setFocusable(false);
        buttonDiagramInRedundantMachine.setHorizontalTextPosition(javax.swing.SwingConstants.CENTER);
        buttonDiagramInRedundantMachine.setMaximumSize(new java.awt.Dimension(85, 55));
        buttonDiagramInRedundantMachine.setMinimumSize(new java.awt.Dimension(85, 55));
        buttonDiagramInRedundantMachine.setName("buttonDiagramInRedundantMachine");
        buttonDiagramInRedundantMachine.setPreferredSize(new java.awt.Dimension(85, 55));
        buttonDiagramInRedundantMachine.setVerticalTextPosition(javax.swing.SwingConstants.BOTTOM);
        toolBarDiagram2.add(buttonDiagramInRedundantMachine);

        buttonDiagramStockpileMachine.setFont(new java.awt.Font("Arial", java.awt.Font.PLAIN, 10)); // NOI18N
        buttonDiagramStockpileMachine.setText("Equipo/Planta");
        buttonDiagramStockpileMachine.setFocusable(false);
        buttonDiagramStockpileMachine.setHorizontalTextPosition(javax.swing.SwingConstants.CENTER);
        buttonDiagramStockpileMachine.setMaximumSize(new java.awt.Dimension(85, 55));
        buttonDiagramStockpileMachine.setMinimumSize(new java.awt.Dimension(85, 55));
        buttonDiagramStockpileMachine.setName("buttonDiagramInLinearMachine");
        buttonDiagramStockpileMachine.setPreferredSize(new java.awt.Dimension(85, 55));
        buttonDiagramStockpileMachine.setVerticalTextPosition(javax.swing.SwingConstants.BOTTOM);
        toolBarDiagram2.add(buttonDiagramStockpileMachine);

        panelDiagram.add(toolBarDiagram2);

        toolBarDiagram3.setRollover(true);
        toolBarDiagram3.setMinimumSize(new java.awt.Dimension(0, 59));
        toolBarDiagram3.setName("");
        toolBarDiagram3.setPreferredSize(new java.awt.Dimension(100, 59));

        buttonDiagramUnGroupMachine.setFont(new java.awt.Font("Arial", java.awt.Font.PLAIN, 10)); // NOI18N
        buttonDiagramUnGroupMachine.setText("Desagrupar");
        buttonDiagramUnGroupMachine.setFocusable(false);
        buttonDiagramUnGroupMachine.setHorizontalTextPosition(javax.swing.SwingConstants.CENTER);
        buttonDiagramUnGroupMachine.setMaximumSize(new java.awt.Dimension(85, 55));
        buttonDiagramUnGroupMachine.setMinimumSize(new java.awt.Dimension(85, 55));
        buttonDiagramUnGroupMachine.setName("buttonDiagramUnGroupMachine");
        buttonDiagramUnGroupMachine.setPreferredSize(new java.awt.Dimension(85, 55));
        buttonDiagramUnGroupMachine.setVerticalTextPosition(javax.swing.SwingConstants.BOTTOM);
        toolBarDiagram3.add(buttonDiagramUnGroupMachine);

        panelDiagram.add(toolBarDiagram3);

        // The angle-bracketed tab titles are placeholders; initI18N overwrites each of them by
        // index.
        tabbedPanelMenuToolbars.addTab("<Diagramacion>", panelDiagram);

        panelReportsHistoric.setMinimumSize(new java.awt.Dimension(0, 0));
        panelReportsHistoric.setName("");
        panelReportsHistoric.setLayout(new javax.swing.BoxLayout(panelReportsHistoric, javax.swing.BoxLayout.LINE_AXIS));

        toolBarHistoricReports.setRollover(true);
        toolBarHistoricReports.setName("");
        panelReportsHistoric.add(toolBarHistoricReports);

        tabbedPanelMenuToolbars.addTab("<Informes_historicos>", panelReportsHistoric);

        panelReportsHistoricAuto.setLayout(new javax.swing.BoxLayout(panelReportsHistoricAuto, javax.swing.BoxLayout.LINE_AXIS));

        toolBarHistoricReportsAuto.setRollover(true);
        panelReportsHistoricAuto.add(toolBarHistoricReportsAuto);

        // This tab has no name set here; addDynamicReports gives it and its toolbar their names.
        tabbedPanelMenuToolbars.addTab("<Informes_Automaticos>", panelReportsHistoricAuto);

        panelReportsProbablistic.setMinimumSize(new java.awt.Dimension(0, 0));
        panelReportsProbablistic.setName("");
        panelReportsProbablistic.setLayout(new javax.swing.BoxLayout(panelReportsProbablistic, javax.swing.BoxLayout.LINE_AXIS));

        toolBarProbablisticReports.setRollover(true);
        toolBarProbablisticReports.setMinimumSize(new java.awt.Dimension(0, 59));
        toolBarProbablisticReports.setName("");
        panelReportsProbablistic.add(toolBarProbablisticReports);

        tabbedPanelMenuToolbars.addTab("<Informes_probabilisticos>", panelReportsProbablistic);

        // The system panel and its toolbar are fixed at 600 by 57, but setToolbarsSize later
        // resets the toolbar's width from its two buttons.
        panelSystem.setMaximumSize(new java.awt.Dimension(600, 57));
        panelSystem.setMinimumSize(new java.awt.Dimension(0, 0));
        panelSystem.setName("");
        panelSystem.setPreferredSize(new java.awt.Dimension(600, 57));
        panelSystem.setLayout(new javax.swing.BoxLayout(panelSystem, javax.swing.BoxLayout.LINE_AXIS));

        toolBarSystem.setRollover(true);
        toolBarSystem.setMaximumSize(new java.awt.Dimension(600, 57));
        toolBarSystem.setMinimumSize(new java.awt.Dimension(600, 57));
        toolBarSystem.setName("");
        toolBarSystem.setPreferredSize(new java.awt.Dimension(600, 57));

        buttonSystemProperties.setFont(new java.awt.Font("Arial", java.awt.Font.PLAIN, 10)); // NOI18N
        buttonSystemProperties.setText("Propiedades");
        buttonSystemProperties.setFocusable(false);
        buttonSystemProperties.setHorizontalTextPosition(javax.swing.SwingConstants.CENTER);
        buttonSystemProperties.setMargin(new java.awt.Insets(2, 2, 2, 2));
        buttonSystemProperties.setMaximumSize(new java.awt.Dimension(85, 55));
        buttonSystemProperties.setMinimumSize(new java.awt.Dimension(85, 55));
        buttonSystemProperties.setPreferredSize(new java.awt.Dimension(85, 55));
        buttonSystemProperties.setVerticalTextPosition(javax.swing.SwingConstants.BOTTOM);
        buttonSystemProperties.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                buttonSystemPropertiesActionPerformed(evt);
            }
        });
        toolBarSystem.add(buttonSystemProperties);

        buttonSystemRepository.setFont(new java.awt.Font("Arial", java.awt.Font.PLAIN, 10)); // NOI18N
        buttonSystemRepository.setText("Repositorio");
        buttonSystemRepository.setFocusable(false);
        buttonSystemRepository.setHorizontalTextPosition(javax.swing.SwingConstants.CENTER);
        buttonSystemRepository.setMaximumSize(new java.awt.Dimension(85, 55));
        buttonSystemRepository.setMinimumSize(new java.awt.Dimension(85, 55));
        buttonSystemRepository.setName("buttonSystemRepository");
        buttonSystemRepository.setPreferredSize(new java.awt.Dimension(85, 55));
        buttonSystemRepository.setVerticalTextPosition(javax.swing.SwingConstants.BOTTOM);
        buttonSystemRepository.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                buttonSystemRepositoryActionPerformed(evt);
            }
        });
        toolBarSystem.add(buttonSystemRepository);

        panelSystem.add(toolBarSystem);

        tabbedPanelMenuToolbars.addTab("<Sistema>", panelSystem);

        panelSimulation.setMinimumSize(new java.awt.Dimension(0, 0));
        panelSimulation.setName("");
        panelSimulation.setLayout(new javax.swing.BoxLayout(panelSimulation, javax.swing.BoxLayout.LINE_AXIS));

        toolBarSimulation.setRollover(true);
        toolBarSimulation.setName("");

        buttonSimulationSystemsComparison.setFont(new java.awt.Font("Arial", java.awt.Font.PLAIN, 10)); // NOI18N
        buttonSimulationSystemsComparison.setText("Comp. Sistemas");
        buttonSimulationSystemsComparison.setFocusable(false);
        buttonSimulationSystemsComparison.setHorizontalTextPosition(javax.swing.SwingConstants.CENTER);
        buttonSimulationSystemsComparison.setMaximumSize(new java.awt.Dimension(85, 55));
        buttonSimulationSystemsComparison.setMinimumSize(new java.awt.Dimension(85, 55));
        buttonSimulationSystemsComparison.setPreferredSize(new java.awt.Dimension(85, 55));
        buttonSimulationSystemsComparison.setVerticalTextPosition(javax.swing.SwingConstants.BOTTOM);
        toolBarSimulation.add(buttonSimulationSystemsComparison);

        buttonSystemInvesment.setFont(new java.awt.Font("Arial", java.awt.Font.PLAIN, 10)); // NOI18N
        // The text uses a Unicode escape for the accented character, so the source stays ASCII.
        buttonSystemInvesment.setText("Inversi\u00f3n");
        buttonSystemInvesment.setFocusable(false);
        buttonSystemInvesment.setHorizontalTextPosition(javax.swing.SwingConstants.CENTER);
        buttonSystemInvesment.setMaximumSize(new java.awt.Dimension(85, 55));
        buttonSystemInvesment.setMinimumSize(new java.awt.Dimension(85, 55));
        buttonSystemInvesment.setName("buttonSystemInvesment");
        buttonSystemInvesment.setPreferredSize(new java.awt.Dimension(85, 55));
        buttonSystemInvesment.setVerticalTextPosition(javax.swing.SwingConstants.BOTTOM);
        // Added to the simulation toolbar, which therefore holds two buttons.
        toolBarSimulation.add(buttonSystemInvesment);

        panelSimulation.add(toolBarSimulation);

        tabbedPanelMenuToolbars.addTab("<Simulacion>", panelSimulation);

        panelRmesData.setLayout(new javax.swing.BoxLayout(panelRmesData, javax.swing.BoxLayout.LINE_AXIS));

        toolBarRmesData.setRollover(true);
        toolBarRmesData.setMinimumSize(new java.awt.Dimension(0, 59));
        toolBarRmesData.setName("");
        panelRmesData.add(toolBarRmesData);

        tabbedPanelMenuToolbars.addTab("<RMES_Data>", panelRmesData);

        panelConfiguration.setMinimumSize(new java.awt.Dimension(0, 0));
        panelConfiguration.setName("");
        panelConfiguration.setLayout(new javax.swing.BoxLayout(panelConfiguration, javax.swing.BoxLayout.LINE_AXIS));

        toolBarConfiguration.setRollover(true);
        toolBarConfiguration.setName("");

        buttonConfigurationGeneral.setFont(new java.awt.Font("Arial", java.awt.Font.PLAIN, 10)); // NOI18N
        buttonConfigurationGeneral.setText("General");
        buttonConfigurationGeneral.setFocusable(false);
        buttonConfigurationGeneral.setHorizontalTextPosition(javax.swing.SwingConstants.CENTER);
        buttonConfigurationGeneral.setMaximumSize(new java.awt.Dimension(85, 55));
        buttonConfigurationGeneral.setMinimumSize(new java.awt.Dimension(85, 55));
        buttonConfigurationGeneral.setName("buttonConfigurationGeneral");
        buttonConfigurationGeneral.setPreferredSize(new java.awt.Dimension(85, 55));
        buttonConfigurationGeneral.setVerticalTextPosition(javax.swing.SwingConstants.BOTTOM);
        toolBarConfiguration.add(buttonConfigurationGeneral);

        buttonListReportSelector.setFont(new java.awt.Font("Arial", java.awt.Font.PLAIN, 10)); // NOI18N
        buttonListReportSelector.setText("Sel. de Listas");
        buttonListReportSelector.setFocusable(false);
        buttonListReportSelector.setHorizontalTextPosition(javax.swing.SwingConstants.CENTER);
        buttonListReportSelector.setMaximumSize(new java.awt.Dimension(85, 55));
        buttonListReportSelector.setMinimumSize(new java.awt.Dimension(85, 55));
        buttonListReportSelector.setName("buttonListReportSelector");
        buttonListReportSelector.setPreferredSize(new java.awt.Dimension(85, 55));
        buttonListReportSelector.setVerticalTextPosition(javax.swing.SwingConstants.BOTTOM);
        buttonListReportSelector.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                buttonListReportSelectorActionPerformed(evt);
            }
        });
        toolBarConfiguration.add(buttonListReportSelector);

        buttonPeriodsManager.setFont(new java.awt.Font("Arial", java.awt.Font.PLAIN, 10)); // NOI18N
        buttonPeriodsManager.setText("Periodos");
        buttonPeriodsManager.setFocusable(false);
        buttonPeriodsManager.setHorizontalTextPosition(javax.swing.SwingConstants.CENTER);
        // Only a maximum size is set for this and the next two buttons; setToolbarsSize later
        // gives them all three sizes.
        buttonPeriodsManager.setMaximumSize(new java.awt.Dimension(54, 55));
        buttonPeriodsManager.setVerticalTextPosition(javax.swing.SwingConstants.BOTTOM);
        toolBarConfiguration.add(buttonPeriodsManager);

        buttonConfigurationGoals.setFont(new java.awt.Font("Arial", java.awt.Font.PLAIN, 10)); // NOI18N
        buttonConfigurationGoals.setText("<Metas>");
        buttonConfigurationGoals.setFocusable(false);
        buttonConfigurationGoals.setHorizontalTextPosition(javax.swing.SwingConstants.CENTER);
        buttonConfigurationGoals.setMaximumSize(new java.awt.Dimension(122, 55));
        buttonConfigurationGoals.setVerticalTextPosition(javax.swing.SwingConstants.BOTTOM);
        buttonConfigurationGoals.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                buttonConfigurationGoalsActionPerformed(evt);
            }
        });
        toolBarConfiguration.add(buttonConfigurationGoals);

        buttonConfiguration.setFont(new java.awt.Font("Arial", java.awt.Font.PLAIN, 10)); // NOI18N
        buttonConfiguration.setText("<Admin>");
        buttonConfiguration.setFocusable(false);
        buttonConfiguration.setHorizontalTextPosition(javax.swing.SwingConstants.CENTER);
        buttonConfiguration.setMaximumSize(new java.awt.Dimension(122, 55));
        buttonConfiguration.setVerticalTextPosition(javax.swing.SwingConstants.BOTTOM);
        buttonConfiguration.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                buttonConfigurationActionPerformed(evt);
            }
        });
        toolBarConfiguration.add(buttonConfiguration);

        panelConfiguration.add(toolBarConfiguration);

        tabbedPanelMenuToolbars.addTab("<Configuracion>", panelConfiguration);

        panelToolbar.add(tabbedPanelMenuToolbars);
        tabbedPanelMenuToolbars.getAccessibleContext().setAccessibleName("");
        tabbedPanelMenuToolbars.getAccessibleContext().setAccessibleDescription("");

        // PAGE_START places the tab strip above the desktop pane.
        getContentPane().add(panelToolbar, java.awt.BorderLayout.PAGE_START);

        // The light foreground matches the blue logo the menu shows.
        menuFile.setForeground(new java.awt.Color(238, 238, 238));
        // Minimum, preferred and maximum are all 40 by 36, which fixes the file menu to the size
        // of its 26x26 icon plus padding.
        menuFile.setMaximumSize(new java.awt.Dimension(40, 36));
        menuFile.setMinimumSize(new java.awt.Dimension(40, 36));
        menuFile.setPreferredSize(new java.awt.Dimension(40, 36));
        // Hovering swaps the file menu icon between two logo images; see menuFileMouseEntered and
        // menuFileMouseExited.
        menuFile.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseEntered(java.awt.event.MouseEvent evt) {
                menuFileMouseEntered(evt);
            }
            public void mouseExited(java.awt.event.MouseEvent evt) {
                menuFileMouseExited(evt);
            }
        });

        menuItemCreateNewWorkspace.setText("Nuevo");
        menuFile.add(menuItemCreateNewWorkspace);

        menuItemOpenWorkspace.setText("Abrir");
        // This name is fixed and not translated.
        menuItemOpenWorkspace.setName("open_workspace"); // NOI18N
        menuItemOpenWorkspace.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                menuItemOpenWorkspaceActionPerformed(evt);
            }
        });
        menuFile.add(menuItemOpenWorkspace);

        menuItemSaveWorkspace.setText("Guardar");
        menuFile.add(menuItemSaveWorkspace);

        menuItemSaveAsWorkspace.setText("Guardar Como ...");
        menuFile.add(menuItemSaveAsWorkspace);
        menuFile.add(menuSeparator);

        menuItemExit.setText("Salir");
        menuFile.add(menuItemExit);

        menuBar.add(menuFile);

        menuDiagram.setText("<Diagramacion>");
        menuDiagram.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
        menuDiagram.setHorizontalTextPosition(javax.swing.SwingConstants.CENTER);
        menuDiagram.setMaximumSize(new java.awt.Dimension(125, 20));
        menuDiagram.setPreferredSize(new java.awt.Dimension(125, 20));
        menuDiagram.setVerticalAlignment(javax.swing.SwingConstants.TOP);

        menuItemDiagramPropertiesElement.setText("Props.");
        menuDiagram.add(menuItemDiagramPropertiesElement);

        menuItemDiagramCreateSerialMachine.setText("Crear");
        menuDiagram.add(menuItemDiagramCreateSerialMachine);

        menuItemDeleteElement.setText("Eliminar");
        menuDiagram.add(menuItemDeleteElement);

        menuItemCopyElement.setText("Copiar");
        menuDiagram.add(menuItemCopyElement);

        menuItemPasteElement.setText("Pegar");
        menuDiagram.add(menuItemPasteElement);

        menuItemSelectAll.setText("Todos");
        menuDiagram.add(menuItemSelectAll);
        menuDiagram.add(jSeparator1);

        menuItemDiagramanInLinearMachine.setText("Serie");
        menuDiagram.add(menuItemDiagramanInLinearMachine);

        menuItemDiagramInParallelMachine.setText("Paralelo");
        menuDiagram.add(menuItemDiagramInParallelMachine);

        menuItemDiagramInStandByMachine.setText("Stand By");
        menuDiagram.add(menuItemDiagramInStandByMachine);

        menuItemDiagramInFracctionMachine.setText("Fraccion.");
        menuDiagram.add(menuItemDiagramInFracctionMachine);

        menuItemDiagramInRedundantMachine.setText("Redund.");
        menuDiagram.add(menuItemDiagramInRedundantMachine);
        menuDiagram.add(jSeparator2);

        menuItemDiagramUnGroupMachine.setText("Desagrupar");
        menuDiagram.add(menuItemDiagramUnGroupMachine);

        menuBar.add(menuDiagram);

        // The Windows menu starts empty; addWorkspaceFormMenuItem fills it as workspace forms
        // open.
        menuWindows.setText("<Ventanas>");
        menuWindows.setHorizontalTextPosition(javax.swing.SwingConstants.CENTER);
        menuWindows.setMaximumSize(new java.awt.Dimension(100, 20));
        menuWindows.setPreferredSize(new java.awt.Dimension(100, 19));
        menuWindows.setVerticalAlignment(javax.swing.SwingConstants.TOP);
        menuBar.add(menuWindows);

        menuHelp.setText("<Ayuda>");
        menuHelp.setHorizontalTextPosition(javax.swing.SwingConstants.CENTER);
        menuHelp.setMaximumSize(new java.awt.Dimension(85, 20));
        menuHelp.setVerticalAlignment(javax.swing.SwingConstants.TOP);

        menuitemHelp.setText(Utilities.getString("Contenido"));
        // setLabel is the older name for setText, so it replaces the text set on the line above.
        // The item is hidden in setActionsGroup.
        menuitemHelp.setLabel("<Ayuda>");
        menuHelp.add(menuitemHelp);

        menuitemAbout.setText("Acerca de ...");
        menuHelp.add(menuitemAbout);

        menuitemPlugins.setText("Plugins");
        menuHelp.add(menuitemPlugins);

        menuitemLicense.setText("<Licencia>");
        menuHelp.add(menuitemLicense);

        menuBar.add(menuHelp);

        // Installs the menu bar on the frame; getMainFormMenuBar returns this same instance.
        setJMenuBar(menuBar);

        // pack sizes the frame to its preferred size. showMe later resizes it through
        // Utilities.setFrameDefaultSize.
        pack();
    }// </editor-fold>//GEN-END:initComponents

    /**
     * Shows the transparent-background logo while the pointer is over the file menu.
     */
    private void menuFileMouseEntered(java.awt.event.MouseEvent evt) {//GEN-FIRST:event_menuFileMouseEntered
        menuFile.setIcon(new ImageIcon(getClass().getResource("/icons/26x26/logo_rmes_fondo_transparente.png")));
    }//GEN-LAST:event_menuFileMouseEntered

    private void menuFileMouseExited(java.awt.event.MouseEvent evt) {//GEN-FIRST:event_menuFileMouseExited
        // Restores the blue-background logo, the same image initValues sets at start.
        menuFile.setIcon(new ImageIcon(getClass().getResource("/icons/26x26/logo_rmes_fondo_azul.png")));
    }//GEN-LAST:event_menuFileMouseExited

    /**
     * Because the default close operation is DO_NOTHING_ON_CLOSE, the window stays open unless the
     * exit action closes it. doClick fires the ExitAction attached to menuItemExit.
     */
    private void formWindowClosing(java.awt.event.WindowEvent evt) {//GEN-FIRST:event_formWindowClosing
        menuItemExit.doClick();
    }//GEN-LAST:event_formWindowClosing

    private void buttonConfigurationGoalsActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_buttonConfigurationGoalsActionPerformed
    }//GEN-LAST:event_buttonConfigurationGoalsActionPerformed

    private void buttonSystemPropertiesActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_buttonSystemPropertiesActionPerformed
}//GEN-LAST:event_buttonSystemPropertiesActionPerformed

    private void buttonConfigurationActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_buttonConfigurationActionPerformed
    }//GEN-LAST:event_buttonConfigurationActionPerformed

    private void menuItemOpenWorkspaceActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_menuItemOpenWorkspaceActionPerformed
    }//GEN-LAST:event_menuItemOpenWorkspaceActionPerformed

    private void buttonListReportSelectorActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_buttonListReportSelectorActionPerformed
    }//GEN-LAST:event_buttonListReportSelectorActionPerformed

    private void buttonSystemRepositoryActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_buttonSystemRepositoryActionPerformed
    }//GEN-LAST:event_buttonSystemRepositoryActionPerformed

    @Override
    public void triggerSuite() {
        // no implementado
        throw new UnsupportedOperationException("No Soportado para RMES, solo para la suite");
    }
    // Variables declaration - do not modify//GEN-BEGIN:variables
    private javax.swing.JButton buttonConfiguration;
    private javax.swing.JButton buttonConfigurationGeneral;
    private javax.swing.JButton buttonConfigurationGoals;
    private javax.swing.JButton buttonDiagramCopyElement;
    private javax.swing.JButton buttonDiagramCreateSerialMachine;
    private javax.swing.JButton buttonDiagramDeleteElement;
    private javax.swing.JButton buttonDiagramInFracctionMachine;
    private javax.swing.JButton buttonDiagramInLinearMachine;
    private javax.swing.JButton buttonDiagramInParallelMachine;
    private javax.swing.JButton buttonDiagramInRedundantMachine;
    private javax.swing.JButton buttonDiagramInStandByMachine;
    private javax.swing.JButton buttonDiagramPasteElement;
    private javax.swing.JButton buttonDiagramPropertiesElement;
    private javax.swing.JButton buttonDiagramSelectAll;
    private javax.swing.JButton buttonDiagramStockpileMachine;
    private javax.swing.JButton buttonDiagramUnGroupMachine;
    private javax.swing.JButton buttonListReportSelector;
    private javax.swing.JButton buttonPeriodsManager;
    private javax.swing.JButton buttonSimulationSystemsComparison;
    private javax.swing.JButton buttonSystemInvesment;
    private javax.swing.JButton buttonSystemProperties;
    private javax.swing.JButton buttonSystemRepository;
    /**
     * Centre area of the frame, returned by getDesktopPane.
     */
    private javax.swing.JDesktopPane desktopPane;
    /**
     * Selection group for the Windows menu items managed by addWorkspaceFormMenuItem and
     * remoWorkspaceFormMenuItem.
     */
    private javax.swing.ButtonGroup groupWindows;
    private javax.swing.JSeparator jSeparator1;
    private javax.swing.JSeparator jSeparator2;
    private javax.swing.JMenuBar menuBar;
    private javax.swing.JMenu menuDiagram;
    /**
     * File menu shown as an icon only; its icon changes on hover.
     */
    private javax.swing.JMenu menuFile;
    private javax.swing.JMenu menuHelp;
    private javax.swing.JMenuItem menuItemCopyElement;
    private javax.swing.JMenuItem menuItemCreateNewWorkspace;
    private javax.swing.JMenuItem menuItemDeleteElement;
    private javax.swing.JMenuItem menuItemDiagramCreateSerialMachine;
    private javax.swing.JMenuItem menuItemDiagramInFracctionMachine;
    private javax.swing.JMenuItem menuItemDiagramInParallelMachine;
    private javax.swing.JMenuItem menuItemDiagramInRedundantMachine;
    private javax.swing.JMenuItem menuItemDiagramInStandByMachine;
    private javax.swing.JMenuItem menuItemDiagramPropertiesElement;
    private javax.swing.JMenuItem menuItemDiagramUnGroupMachine;
    private javax.swing.JMenuItem menuItemDiagramanInLinearMachine;
    private javax.swing.JMenuItem menuItemExit;
    private javax.swing.JMenuItem menuItemOpenWorkspace;
    private javax.swing.JMenuItem menuItemPasteElement;
    private javax.swing.JMenuItem menuItemSaveAsWorkspace;
    private javax.swing.JMenuItem menuItemSaveWorkspace;
    private javax.swing.JMenuItem menuItemSelectAll;
    private javax.swing.JPopupMenu.Separator menuSeparator;
    /**
     * Receives one check-box item per open workspace form.
     */
    private javax.swing.JMenu menuWindows;
    private javax.swing.JMenuItem menuitemAbout;
    private javax.swing.JMenuItem menuitemHelp;
    private javax.swing.JMenuItem menuitemLicense;
    private javax.swing.JMenuItem menuitemPlugins;
    private javax.swing.JPanel panelConfiguration;
    private javax.swing.JPanel panelDiagram;
    private javax.swing.JPanel panelReportsHistoric;
    private javax.swing.JPanel panelReportsHistoricAuto;
    private javax.swing.JPanel panelReportsProbablistic;
    private javax.swing.JPanel panelRmesData;
    private javax.swing.JPanel panelSimulation;
    private javax.swing.JPanel panelSystem;
    private javax.swing.JPanel panelToolbar;
    /**
     * Tab strip whose children are the eight toolbar panels, scanned by setToolbarsSize and filled
     * by the plugin loader.
     */
    private javax.swing.JTabbedPane tabbedPanelMenuToolbars;
    private javax.swing.JToolBar toolBarConfiguration;
    private javax.swing.JToolBar toolBarDiagram1;
    private javax.swing.JToolBar toolBarDiagram2;
    private javax.swing.JToolBar toolBarDiagram3;
    private javax.swing.JToolBar toolBarHistoricReports;
    private javax.swing.JToolBar toolBarHistoricReportsAuto;
    private javax.swing.JToolBar toolBarProbablisticReports;
    private javax.swing.JToolBar toolBarRmesData;
    private javax.swing.JToolBar toolBarSimulation;
    /**
     * Toolbar of the system tab; it holds the properties and repository buttons.
     */
    private javax.swing.JToolBar toolBarSystem; // End of variables declaration//GEN-END:variables
}
