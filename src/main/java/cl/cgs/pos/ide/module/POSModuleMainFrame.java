/*
 * Builds the module's main window, a desktop pane filling the frame under a menu bar of file,
 * tools, managers, windows and reports menus. The constructor lays out the components, replaces
 * placeholder labels with localized text, binds every menu item to an action, registers the frame
 * with the POSMainSystem singleton and sets the icon, in that order. Workspaces arrive through
 * change as an ADD_WORKSPACE event; addWorkspace wraps a node built from the chain's root
 * subsystem in a POSWorkspace, registers it, and initializes plugins against a context built from
 * the module context. Other code reaches the desktop, the windows menu and menu enabling through
 * POSMainFrameController.
 */
package cl.cgs.pos.ide.module;

import cl.cgs.pos.core.main.POSSubsystemDuplicator;
import cl.cgs.pos.core.main.POSTreeNode;
import cl.cgs.pos.ide.action.POSCSVLoadAction;
import cl.cgs.pos.ide.action.POSConfigurationCapexOpexAction;
import cl.cgs.pos.ide.action.POSConfigurationLCCAction;
import cl.cgs.pos.ide.action.POSExportEqListAction;
import cl.cgs.pos.ide.action.POSImportTuplesAction;
import cl.cgs.pos.ide.action.POSLCCMultipleSimulationAction;
import cl.cgs.pos.ide.action.POSRMESLoadAction;
import cl.cgs.pos.ide.action.POSReportOEEAction;
import cl.cgs.pos.ide.action.POSSensitizeFlowAction;
import cl.cgs.pos.ide.action.POSSensitizeImpactAction;
import cl.cgs.pos.ide.action.POSSensitizeStockpileAction;
import cl.cgs.pos.ide.action.POSSimulateAction;
import cl.cgs.pos.ide.action.POSThrowputAction;
import cl.cgs.pos.ide.action.file.POSCloseAction;
import cl.cgs.pos.ide.action.file.POSExploreAction;
import cl.cgs.pos.ide.action.file.POSImportAction;
import cl.cgs.pos.ide.action.file.POSOpenAction;
import cl.cgs.pos.ide.action.file.POSOpenUtilities;
import cl.cgs.pos.ide.action.file.POSSaveAction;
import cl.cgs.pos.ide.action.file.POSWsCloseAction;
import cl.cgs.pos.ide.action.file.POSWsDuplicateAction;
import cl.cgs.pos.ide.action.file.POSWsEditAction;
import cl.cgs.pos.ide.action.file.POSWsNewAction;
import cl.cgs.pos.ide.action.manager.POSManagerFlowAction;
import cl.cgs.pos.ide.action.manager.POSManagerImpacModeAction;
import cl.cgs.pos.ide.action.manager.POSManagerMaintenancePlanAction;
import cl.cgs.pos.ide.action.manager.POSManagerMasterAction;
import cl.cgs.pos.ide.action.manager.POSManagerSimulationReportAction;
import cl.cgs.pos.ide.main.POSMainSystem;
import cl.cgs.pos.ide.main.POSWorkspace;
import cl.cgs.pos.module.MPOSContext;
import cl.cgs.pos.module.ModulePOSPluginContextFactory;
import cl.cgs.pos.utilities.POSKey;
import cl.cgs.rmes.common.Chain;
import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.common.Workspace;
import cl.cgs.rmes.plugins.PluginException;
import cl.cgs.rmes.plugins.PluginInitializer;
import cl.cgs.rmes.plugins.service.interfaces.RmesFrame;
import cl.cgs.rmes.resources.Utilities;

import java.awt.Dimension;
import java.net.URL;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.ImageIcon;
import javax.swing.JDesktopPane;
import javax.swing.JFrame;
import javax.swing.JMenu;

public class POSModuleMainFrame extends JFrame implements MPOSMainFrameListener, POSMainFrameController, RmesFrame {

    /**
     * Module context kept for addWorkspace, where each call builds a new plugin context from it.
     */
    MPOSContext context;

    /*
     * Crea el frame principal del modulo
     */
    public POSModuleMainFrame(MPOSContext context) {
        this.context = context;
        // initComponents must run first because i18n and initValues set text and actions on the
        // menu fields it creates; setIconImage runs last so its icon replaces the one initValues
        // sets.
        initComponents();
        i18n();
        initValues();
        setIconImage();
    }

    /**
     * Internacionalizacion de controles
     */
    private void i18n() {
        // menues
        
        menuFile.setText(Utilities.getString("Archivo"));
        menuTools.setText(Utilities.getString("Herramientas"));
        // The managers menu label comes straight from a POSKey constant, as do the file item
        // labels below, instead of from a Utilities.getString lookup.
        menuManagers.setText(POSKey.Administradores);
        menuWindows.setText(Utilities.getString("Ventanas"));
        menuReports.setText(Utilities.getString("Reportes"));

        // menu items de archivo
         
        menuItemNewWs.setText(POSKey.Nuevo);
        menuItemOpen.setText(POSKey.Abrir);
        menuItemSave.setText(POSKey.Guardar);
        menuItemSaveAs.setText(POSKey.Guardar_Como);
        menuItemEditWs.setText(POSKey.Editar);
        menuItemDuplicateWs.setText(POSKey.Duplicar);
        menuItemCloseWs.setText(POSKey.Cerrar_Workspace);
        menuItemExit.setText(POSKey.Salir);

        // menu items de herramientas
         
        menuItemRMESLoad.setText(Utilities.getString("Cargar_desde_RMES"));
        menuItemCSVLoad.setText(Utilities.getString("Cargar_desde_CSV"));
        menuItemSimulate.setText(Utilities.getString("Simular"));

        menuItemConfigurationLCC.setText(Utilities.getString("Configuracion_LCC"));
        menuItemConfigurationCAPEX.setText(Utilities.getString("Configuracion_CAPEX_OPEX"));

        // The OEE item gets its localized label here, although initValues later hides the menu
        // that holds it.
        menuItemOEE.setText(Utilities.getString("Disponibilidad"));
    }

    /**
     * cambia el icono del mes
     */
    private void setIconImage() {
        // Runs after initValues, so this is the icon the frame keeps.
        this.setIconImage(new ImageIcon(this.getClass().getResource("/icons/16x16/mes.png")).getImage());
    }

    /**
     * Inicializa los parametros y eventos
     */
    private void initValues() {
        // Hiding the reports menu keeps its single OEE item out of the menu bar, though the item
        // still gets an action below.
        this.menuReports.setVisible(false);
        // Closing the frame disposes it instead of exiting the application; initComponents already
        // sets the same operation.
        this.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
        String iconName = "/icons/16x16/inf_probab_montecarlo.png";
        URL resource = this.getClass().getResource(iconName);
        // This icon is replaced when the constructor calls setIconImage afterwards.
        this.setIconImage(new ImageIcon(resource).getImage());
        
        // setAction also sets each item's text and enabled state from its action and adds the
        // action as a listener, so the labels i18n wrote give way to each action's name.
        menuItemNewWs.setAction(new POSWsNewAction());
        menuItemOpen.setAction(new POSOpenAction());
        menuItemImport.setAction(new POSImportAction());
        // Save and Save As share one action class and differ only in this boolean argument.
        menuItemSave.setAction(new POSSaveAction(false));
        menuItemSaveAs.setAction(new POSSaveAction(true));

        menuItemEditWs.setAction(new POSWsEditAction());
        menuItemDuplicateWs.setAction(new POSWsDuplicateAction());
        // The explore action is the only one here that receives this frame.
        menuItemExplore.setAction(new POSExploreAction(this));
        menuItemCloseWs.setAction(new POSWsCloseAction());
        menuItemExit.setAction(new POSCloseAction());

        menuItemRMESLoad.setAction(new POSRMESLoadAction());
        menuItemCSVLoad.setAction(new POSCSVLoadAction());
        menuItemSimulate.setAction(new POSSimulateAction());
        menuItemThrowput.setAction(new POSThrowputAction());

        menuItemSensitizeStockpile.setAction(new POSSensitizeStockpileAction());
        menuItemSensitizeFlow.setAction(new POSSensitizeFlowAction());
        menuItemSensitizeImpact.setAction(new POSSensitizeImpactAction());
        menuItemMultipleSimulationLCC.setAction(new POSLCCMultipleSimulationAction());
        menuItemConfigurationLCC.setAction(new POSConfigurationLCCAction());
        menuItemConfigurationCAPEX.setAction(new POSConfigurationCapexOpexAction());
        menuItemExportEqList.setAction(new POSExportEqListAction());
        menuItemImportTuples.setAction(new POSImportTuplesAction());

        menuItemManagerMaster.setAction(new POSManagerMasterAction());
        menuItemManagerSimulationReport.setAction(new POSManagerSimulationReportAction());
        menuItemManagerFlow.setAction(new POSManagerFlowAction());
        menuItemManagerImpactMode.setAction(new POSManagerImpacModeAction());
        menuItemManagerMaintenancePlan.setAction(new POSManagerMaintenancePlanAction());

        // menu items de reportes
        menuItemOEE.setAction(new POSReportOEEAction());

        // Replaces the title PSIM set in initComponents.
        this.setTitle("RMES Project");

        POSMainSystem ms = POSMainSystem.getInstance();
        // Registers this frame with the POSMainSystem singleton only after all menus and actions
        // are in place.
        ms.setMainFrame(this);
    }

    //--------------------------------------
    //  P U B L I C
    //--------------------------------------
    /**
     * Muestra la ventana en pantalla completa
     */
    public void showMe() {
        // The size is set before centering because setLocationRelativeTo(null) centers the window
        // on screen using its current size.
        this.setSize(Utilities.getFullSizeForPluginDialog());
        this.setLocationRelativeTo(null);
        this.setVisible(true);
    }

    /**
     * Agrega un worspace al escritorio principal
     *
     * @param ws Workspace a agregar
     */
    public void addWorkspace(Workspace ws) {
        // Takes the chain's root subsystem, builds a root node from it through
        // POSSubsystemDuplicator, wraps that node in a POSWorkspace and shows it as the selected
        // workspace.
        Chain chain = ws.getChain();

        Subsystem ssRoot = chain.getRootSubsystem();

        POSSubsystemDuplicator creator = new POSSubsystemDuplicator(ssRoot);
        // The duplicator is handed to POSOpenUtilities.notifyBadNickname before its root node is
        // wrapped in a workspace.
        POSOpenUtilities.notifyBadNickname(creator);

        POSWorkspace pws = new POSWorkspace(creator.getRootNode());

        POSMainSystem ms = POSMainSystem.getInstance();
        // The workspace is registered before plugin setup, so it stays in the main system even
        // when the steps below throw; in that case it is left unselected and not shown.
        ms.addWorkspace(pws);

        try {
            ModulePOSPluginContextFactory factory = new ModulePOSPluginContextFactory(context);
            // A fresh plugin context is built and set on the main system for every added
            // workspace, and this happens before plugins are initialized.
            ms.setPluginContext(factory.createContext());

            // Inicializacion de plugins
            PluginInitializer.initPlugins();

            // Selecting and showing happen only when context creation and plugin initialization
            // both succeed.
            pws.setSelected(true);
            pws.showMe();
        } catch (PluginException ex) {
            // Failures are logged at SEVERE with no message and not rethrown, so callers of
            // addWorkspace or change see no error.
            Logger.getLogger(POSModuleMainFrame.class.getName()).log(Level.SEVERE, null, ex);
        } catch (Exception ex) {
            Logger.getLogger(POSModuleMainFrame.class.getName()).log(Level.SEVERE, null, ex);
        }

    }

    @Override
    public void change(final MPOSListenerEvent listenerEvent) {

        // Only ADD_WORKSPACE is handled; any other event name is ignored, and a null name throws.
        String propertyName = listenerEvent.getEvent();

        if (propertyName.equals("ADD_WORKSPACE")) {
            // The event must carry the workspace under key ws, as in new MPOSListenerEvent(src,
            // "ADD_WORKSPACE", "ws", workspace); a value of another type fails the cast, and a
            // missing key gives null, which makes addWorkspace throw on getChain.
            addWorkspace((Workspace) listenerEvent.getValue("ws"));
        }

    }

    //--------------------------------------
    //  POSMainFrameController
    //--------------------------------------

    @Override
    public JDesktopPane getDesktop() {
        // Returns the pane that fills the frame's center, created in initComponents.
        return desktopMain;
    }

    @Override
    public JMenu getWindowsMenu() {
        // The windows menu is created with no items; this getter is the way code outside the frame
        // reaches it.
        return menuWindows;
    }

    @Override
    public void updateMenus(POSTreeNode node) {
        // activacion de items del menu
        menuItemRMESLoad.setEnabled(true);
        // Both items are enabled whatever the node is; node must not be null because it is
        // dereferenced below.
        menuItemSimulate.setEnabled(true);

        node.getMesNodeType();

    }

    // Variables declaration - do not modify//GEN-BEGIN:variables
    private javax.swing.JDesktopPane desktopMain;
    /**
     * Menu bar holding the file, tools, managers, windows and reports menus, added in that order.
     */
    private javax.swing.JMenuBar jMenuBar1;
    private javax.swing.JPopupMenu.Separator jSeparator1;
    private javax.swing.JPopupMenu.Separator jSeparator2;
    private javax.swing.JPopupMenu.Separator jSeparator3;
    private javax.swing.JMenu menuFile;
    private javax.swing.JMenuItem menuItemCSVLoad;
    private javax.swing.JMenuItem menuItemCloseWs;
    private javax.swing.JMenuItem menuItemConfigurationCAPEX;
    private javax.swing.JMenuItem menuItemConfigurationLCC;
    private javax.swing.JMenuItem menuItemDuplicateWs;
    private javax.swing.JMenuItem menuItemEditWs;
    private javax.swing.JMenuItem menuItemExit;
    private javax.swing.JMenuItem menuItemExplore;
    private javax.swing.JMenuItem menuItemExportEqList;
    private javax.swing.JMenuItem menuItemImport;
    private javax.swing.JMenuItem menuItemImportTuples;
    private javax.swing.JMenuItem menuItemManagerFlow;
    private javax.swing.JMenuItem menuItemManagerImpactMode;
    private javax.swing.JMenuItem menuItemManagerMaintenancePlan;
    private javax.swing.JMenuItem menuItemManagerMaster;
    private javax.swing.JMenuItem menuItemManagerSimulationReport;
    private javax.swing.JMenuItem menuItemMultipleSimulationLCC;
    private javax.swing.JMenuItem menuItemNewWs;
    private javax.swing.JMenuItem menuItemOEE;
    private javax.swing.JMenuItem menuItemOpen;
    private javax.swing.JMenuItem menuItemRMESLoad;
    private javax.swing.JMenuItem menuItemSave;
    private javax.swing.JMenuItem menuItemSaveAs;
    private javax.swing.JMenuItem menuItemSensitizeFlow;
    private javax.swing.JMenuItem menuItemSensitizeImpact;
    private javax.swing.JMenuItem menuItemSensitizeStockpile;
    private javax.swing.JMenuItem menuItemSimulate;
    private javax.swing.JMenuItem menuItemThrowput;
    private javax.swing.JMenu menuManagers;
    private javax.swing.JMenu menuReports;
    private javax.swing.JMenu menuTools;
    private javax.swing.JMenu menuWindows;
    /**
     * Separators split the file menu into groups: new, open to save as, workspace editing,
     * explore, and exit.
     */
    private javax.swing.JPopupMenu.Separator sep01;
    private javax.swing.JPopupMenu.Separator sep3;
    private javax.swing.JPopupMenu.Separator sep4;
    private javax.swing.JPopupMenu.Separator sep5;
    // End of variables declaration//GEN-END:variables

    private void initComponents() {//GEN-BEGIN:initComponents
        // <editor-fold defaultstate="collapsed" desc="Generated Code">
        this.desktopMain = new javax.swing.JDesktopPane();
        this.jMenuBar1 = new javax.swing.JMenuBar();
        this.menuFile = new javax.swing.JMenu();
        this.menuItemNewWs = new javax.swing.JMenuItem();
        this.sep4 = new javax.swing.JPopupMenu.Separator();
        this.menuItemOpen = new javax.swing.JMenuItem();
        this.menuItemImport = new javax.swing.JMenuItem();
        this.menuItemSave = new javax.swing.JMenuItem();
        this.menuItemSaveAs = new javax.swing.JMenuItem();
        this.sep5 = new javax.swing.JPopupMenu.Separator();
        this.menuItemEditWs = new javax.swing.JMenuItem();
        this.menuItemDuplicateWs = new javax.swing.JMenuItem();
        this.menuItemCloseWs = new javax.swing.JMenuItem();
        this.sep01 = new javax.swing.JPopupMenu.Separator();
        this.menuItemExplore = new javax.swing.JMenuItem();
        this.sep3 = new javax.swing.JPopupMenu.Separator();
        this.menuItemExit = new javax.swing.JMenuItem();
        this.menuTools = new javax.swing.JMenu();
        this.menuItemRMESLoad = new javax.swing.JMenuItem();
        this.menuItemCSVLoad = new javax.swing.JMenuItem();
        this.jSeparator1 = new javax.swing.JPopupMenu.Separator();
        this.menuItemSimulate = new javax.swing.JMenuItem();
        this.menuItemThrowput = new javax.swing.JMenuItem();
        this.menuItemSensitizeStockpile = new javax.swing.JMenuItem();
        this.menuItemSensitizeFlow = new javax.swing.JMenuItem();
        this.menuItemSensitizeImpact = new javax.swing.JMenuItem();
        this.menuItemMultipleSimulationLCC = new javax.swing.JMenuItem();
        this.jSeparator2 = new javax.swing.JPopupMenu.Separator();
        this.menuItemConfigurationLCC = new javax.swing.JMenuItem();
        this.menuItemConfigurationCAPEX = new javax.swing.JMenuItem();
        this.jSeparator3 = new javax.swing.JPopupMenu.Separator();
        this.menuItemExportEqList = new javax.swing.JMenuItem();
        this.menuItemImportTuples = new javax.swing.JMenuItem();
        this.menuManagers = new javax.swing.JMenu();
        this.menuItemManagerMaster = new javax.swing.JMenuItem();
        this.menuItemManagerSimulationReport = new javax.swing.JMenuItem();
        this.menuItemManagerFlow = new javax.swing.JMenuItem();
        this.menuItemManagerImpactMode = new javax.swing.JMenuItem();
        this.menuItemManagerMaintenancePlan = new javax.swing.JMenuItem();
        this.menuWindows = new javax.swing.JMenu();
        this.menuReports = new javax.swing.JMenu();
        this.menuItemOEE = new javax.swing.JMenuItem();

        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setTitle("PSIM");
        // pack at the end sizes the frame to its preferred size, but the window is never made
        // smaller than this 800 by 600 minimum.
        setMinimumSize(new java.awt.Dimension(800, 600));

        desktopMain.setPreferredSize(new java.awt.Dimension(200, 200));

        // The desktop takes the CENTER of the content pane's BorderLayout, so it fills all the
        // space below the menu bar.
        getContentPane().add(desktopMain, java.awt.BorderLayout.CENTER);

        // Texts in angle brackets are placeholders; i18n and the actions bound in initValues
        // replace them, and every menu item gets an action.
        menuFile.setText("<Archivo>");

        menuItemNewWs.setText("<Nuevo>");
        // Items and separators appear in the order of these add calls, so reordering a menu means
        // reordering the calls.
        menuFile.add(menuItemNewWs);
        menuFile.add(sep4);

        menuItemOpen.setText("<Abrir>");
        menuFile.add(menuItemOpen);

        menuItemImport.setText("<Importar>");
        menuFile.add(menuItemImport);

        menuItemSave.setText("<Guardar>");
        menuFile.add(menuItemSave);

        menuItemSaveAs.setText("<Guardar_Como>");
        menuFile.add(menuItemSaveAs);
        menuFile.add(sep5);

        menuItemEditWs.setText("<Editar>");
        menuFile.add(menuItemEditWs);

        menuItemDuplicateWs.setText("<Duplicar>");
        menuFile.add(menuItemDuplicateWs);

        menuItemCloseWs.setText("<Cerrar_Workspace>");
        menuFile.add(menuItemCloseWs);
        menuFile.add(sep01);

        menuItemExplore.setText("<Explorar>");
        menuFile.add(menuItemExplore);
        menuFile.add(sep3);

        menuItemExit.setText("<Salir>");
        menuFile.add(menuItemExit);

        jMenuBar1.add(menuFile);

        menuTools.setText("<Herramientas>");

        menuItemRMESLoad.setText("<Cargar_desde_RMES>");
        menuTools.add(menuItemRMESLoad);

        menuItemCSVLoad.setText("<Cargar_desde_CSV>");
        menuTools.add(menuItemCSVLoad);
        menuTools.add(jSeparator1);

        menuItemSimulate.setText("<Simular>");
        // Both this listener and the action bound later in initValues run on a click, because
        // setAction adds the action as a further listener without removing this one.
        menuItemSimulate.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                menuItemSimulateActionPerformed(evt);
            }
        });
        menuTools.add(menuItemSimulate);

        menuItemThrowput.setText("<Rendimiento>");
        menuItemThrowput.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                menuItemThrowputActionPerformed(evt);
            }
        });
        menuTools.add(menuItemThrowput);

        menuItemSensitizeStockpile.setText("<Sensibilizar_Stockpile>");
        menuTools.add(menuItemSensitizeStockpile);

        menuItemSensitizeFlow.setText("<Sensibilizar_Flujo>");
        menuTools.add(menuItemSensitizeFlow);

        menuItemSensitizeImpact.setText("<Sensibilizar_Impactos>");
        menuTools.add(menuItemSensitizeImpact);

        menuItemMultipleSimulationLCC.setText("<Simulacion LCC>");
        menuTools.add(menuItemMultipleSimulationLCC);
        menuTools.add(jSeparator2);

        menuItemConfigurationLCC.setText("<Configuracion LCC>");
        menuItemConfigurationLCC.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                menuItemConfigurationLCCActionPerformed(evt);
            }
        });
        menuTools.add(menuItemConfigurationLCC);

        menuItemConfigurationCAPEX.setText("<Configuracion CAPEX/OPEX>");
        menuTools.add(menuItemConfigurationCAPEX);
        menuTools.add(jSeparator3);

        menuItemExportEqList.setText("<Exportar_Lista_de_Equipos>");
        menuTools.add(menuItemExportEqList);

        menuItemImportTuples.setText("<Importar_Detenciones>");
        menuItemImportTuples.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                menuItemImportTuplesActionPerformed(evt);
            }
        });
        menuTools.add(menuItemImportTuples);

        jMenuBar1.add(menuTools);

        menuManagers.setText("<Administradores>");

        menuItemManagerMaster.setText("<Maestros>");
        menuManagers.add(menuItemManagerMaster);

        menuItemManagerSimulationReport.setText("<Reportes>");
        menuManagers.add(menuItemManagerSimulationReport);

        menuItemManagerFlow.setText("<Flujos_y_Capacidades>");
        menuManagers.add(menuItemManagerFlow);

        menuItemManagerImpactMode.setText("<Modo_de_Impacto");
        menuManagers.add(menuItemManagerImpactMode);

        menuItemManagerMaintenancePlan.setText("<Planes_de_Mantencion>");
        menuManagers.add(menuItemManagerMaintenancePlan);

        jMenuBar1.add(menuManagers);

        menuWindows.setText("<Ventanas>");
        jMenuBar1.add(menuWindows);

        menuReports.setText("<Reportes>");

        menuItemOEE.setText("OEE");
        menuReports.add(menuItemOEE);

        jMenuBar1.add(menuReports);

        // pack runs after the menu bar is set, so the bar's height is counted in the computed
        // frame size.
        setJMenuBar(jMenuBar1);

        pack();
    }// </editor-fold>//GEN-END:initComponents

    private void menuItemSimulateActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_menuItemSimulateActionPerformed
    }//GEN-LAST:event_menuItemSimulateActionPerformed

    private void menuItemThrowputActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_menuItemThrowputActionPerformed
    }//GEN-LAST:event_menuItemThrowputActionPerformed

    private void menuItemConfigurationLCCActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_menuItemConfigurationLCCActionPerformed
    }//GEN-LAST:event_menuItemConfigurationLCCActionPerformed

    private void menuItemImportTuplesActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_menuItemImportTuplesActionPerformed
    }//GEN-LAST:event_menuItemImportTuplesActionPerformed
}
