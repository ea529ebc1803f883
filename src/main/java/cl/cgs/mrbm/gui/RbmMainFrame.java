/*
 * Builds the RBM module's main window and switches its content area between a configuration panel
 * and report panels for the chain of the opened workspace. A workspace arrives through the second
 * constructor or through the storage open action on the Abrir item; both store its chain, add a
 * maximized WorkspaceForm to the desktop pane and run configurationAction to build RBMConfigPanel.
 * Report actions read measurement maps from that panel, so configuration must come first. Panels
 * are cached in fields and cleared when another project opens. Closing a workspace form asks to
 * save when its workspace has pending changes.
 */
package cl.cgs.mrbm.gui;

import cl.cgs.lib.suitermes.util.log.ILogger;
import cl.cgs.lib.suitermes.util.log.UtilServiceLog;
import cl.cgs.mrbm.core.RbmContext;
import cl.cgs.mrbm.gui.modal.ModalAlert;
import cl.cgs.mrbm.gui.reports.optimaltime.inspection.RBMOptimalTimeInspectionPanel;
import cl.cgs.mrbm.gui.reports.optimaltime.measurement.RbmOptimalTimeMeasurementPanel;
import cl.cgs.mrbm.module.MeasureDetention;
import cl.cgs.mrbm.module.MeasureEquipment;
import cl.cgs.rmes.common.Chain;
import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.common.Workspace;
import cl.cgs.rmes.context.ModuleContext;
import cl.cgs.rmes.context.ModulePluginContext;
import cl.cgs.rmes.ide.main.MainForm;
import cl.cgs.rmes.ide.main.WorkspaceForm;
import cl.cgs.rmes.plugins.PluginContext;
import cl.cgs.rmes.plugins.PluginContextEvent;
import cl.cgs.rmes.plugins.PluginContextListener;
import cl.cgs.rmes.storage.RmesProject;
import cl.cgs.rmes.storage.StorageManagerException;
import cl.cgs.rmes.storage.StorageSuiteOpenAction;
import cl.cgs.rmes.utilities.Keys;

import java.awt.CardLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GradientPaint;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.beans.PropertyVetoException;
import java.net.URL;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.BoxLayout;
import javax.swing.GroupLayout;
import javax.swing.ImageIcon;
import javax.swing.JDesktopPane;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.UIManager;
import javax.swing.WindowConstants;
import javax.swing.event.InternalFrameAdapter;
import javax.swing.event.InternalFrameEvent;

/**
 * Serves as the module's MainForm, supplying the desktop pane, the module context and a plugin
 * context through its overrides.
 */
public class RbmMainFrame extends MainForm implements PluginContextListener {

    /**
     * Shared by all instances; only ActionItem writes to it, at debug level, when selecting a
     * frame is vetoed.
     */
    private static final transient ILogger log = UtilServiceLog.getLogger(RbmMainFrame.class.getName());
    /**
     * Chain of the most recently opened workspace; null until a workspace is opened, and every
     * display action checks it before building a panel.
     */
    private Chain chain;
    /**
     * Created by configurationAction from chain and kept until a new project opens; the report
     * actions read both measurement maps from it.
     */
    RBMConfigPanel panelConfig;
    /**
     * Cached conditions analysis panel; like the two report panels below, it is built on first use
     * for the current chain and set back to null when another project is opened, so the next use
     * rebuilds it.
     */
    RBMConditionsAnalysisPanel panelConditionsAnalysisPanel;
    private RBMOptimalTimeInspectionPanel panelTimeInspection;
    private RbmOptimalTimeMeasurementPanel panelTimeMeasurement;
    /**
     * Module context handed to the storage open action, each WorkspaceForm and the plugin context;
     * also used to reach the storage manager when saving.
     */
    private final RbmContext context;
    private JMenu Reportes;
    private JMenuItem buttonConditionsAnalysis;
    private JMenuItem buttonOptimalTimeInspeccion;
    private JMenuItem buttonOptimalTimeMedicion;
    private JDesktopPane desktopPane;
    private JLabel jLabel1;
    private JMenu jMenu1;
    private JMenu jMenu2;
    private JMenu jMenu3;
    private JMenuBar jMenuBar1;
    private JMenuItem jMenuItem2;
    private JMenuItem jMenuItem3;
    private JMenuItem jMenuItem4;
    private JMenuItem jMenuItem5;
    private JMenuItem jMenuItem6;
    private JMenuItem jMenuItem9;
    private JMenuItem menuItemOpen;
    private JPanel panelContent;
    private JPanel panelHeader;
    private JPanel panelMain;

    /**
     * Creates the frame with no workspace, so chain stays null and every display action ends in a
     * ModalAlert until a project is opened through Abrir.
     */
    public RbmMainFrame(RbmContext context) { 
       
       this.context = context;
       // initComponents must run first, because initActions installs the open action on
       // menuItemOpen, which is only created there.
       initComponents();
       initActions();
       initValues();
       // The last icon set wins: initValues installs rbm_icon.jpg and this call then replaces it
       // with mes.png.
       setIconImage();
   
    }

    /**
     * Creates the frame and opens the given workspace at once, following the same steps as
     * RBMPropertyChangeListener, except that no cached panels need clearing because none exist
     * yet, and the form keeps its default title.
     */
    public RbmMainFrame(RbmContext context, Workspace ws) {
        this.context = context;
        initComponents();
        initActions();
        initValues();
        setIconImage();
        
        // chain must be set before configurationAction at the end, which would otherwise only
        // produce a ModalAlert.
        chain = ws.getChain();
        
        // propiedades
        WorkspaceForm wsf = new WorkspaceForm(this, context, ws);
        wsf.addPropertyChangeListener("selected", new OnSelectPropertyChangeListener());
        wsf.addInternalFrameListener(new OnCloseInternalFrameAdapter());

        // llamado
        getDesktopPane().add(wsf);

        // maximizado de la hoja
        try {
            // A vetoed maximize is ignored and the form is still shown at its default size.
            wsf.setMaximum(true);
        } catch (PropertyVetoException e) {
        }
        wsf.show();
        wsf.reloadDisplay();
        // Builds the configuration panel for this chain and places it in the content area.
        configurationAction();
        
    }
    

    /**
     * Private no-argument overload used by the constructors; it calls the inherited
     * setIconImage(Image) with mes.png from the module's icon package.
     */
    private void setIconImage() { 
        setIconImage(new ImageIcon(getClass().getResource("/cl/cgs/mrbm/gui/icons/mes.png")).getImage());
    }


    /**
     * Sets look-and-feel defaults and window identity. The UIManager keys affect only scroll panes
     * and tables whose UI delegate is installed after this point, since existing components keep
     * the delegates they already have.
     */
    private void initValues(){
         // Scroll Pane
        UIManager.put("ScrollPane.border", Boolean.FALSE);
        UIManager.put("Table.scrollPaneBorder", Boolean.FALSE);
        
        // miniatura icono
        URL iconURL = getClass().getResource("/cl/cgs/mrbm/gui/icons/rbm_icon.jpg");
        ImageIcon icon = new ImageIcon(iconURL);
        setIconImage(icon.getImage());

        // Replaces the padded title set in initComponents.
        setTitle("RBM");
    }
    

    /**
     * Wires Abrir to the storage open action; when that action fires a property change,
     * RBMPropertyChangeListener opens the chosen project in this frame.
     */
    private void initActions() {
        StorageSuiteOpenAction storageAction = new StorageSuiteOpenAction(this, context);
        storageAction.addPropertyChangeListener(new RBMPropertyChangeListener(this));
        // setAction makes the item fire the storage action in addition to the ActionListener added
        // in initComponents.
        menuItemOpen.setAction(storageAction);
    }

    @Override
    public void triggerSuite() {
       throw new UnsupportedOperationException("Not supported yet.");
    }
    /**
     * Receives property changes from the storage open action and treats the new value of each
     * event as the opened RmesProject, whatever the property name.
     */
    private class RBMPropertyChangeListener implements PropertyChangeListener {

        RbmMainFrame mainForm;

        public RBMPropertyChangeListener(RbmMainFrame mainForm) {
            this.mainForm = mainForm;
        }
        @Override
        public void propertyChange(PropertyChangeEvent evt) {
            // The cast requires the event's new value to be an RmesProject; any other type fails
            // here with a ClassCastException.
            RmesProject project = (RmesProject) evt.getNewValue();
            Workspace ws = project.getWorkspace();
            
            // Switching chains invalidates every cached panel. Clearing them makes
            // configurationAction below rebuild the config panel, and makes the first later use of
            // each report rebuild that report for the new chain.
            chain = ws.getChain();
            panelConfig = null;
            panelConditionsAnalysisPanel = null;
            panelTimeInspection = null;
            panelTimeMeasurement = null;
          
            // propiedades
            WorkspaceForm wsf = new WorkspaceForm(mainForm, context, ws);
            // Unlike the constructor path, the form is titled with the project name.
            wsf.setTitle(project.getName());
            wsf.addPropertyChangeListener("selected", new OnSelectPropertyChangeListener());
            wsf.addInternalFrameListener(new OnCloseInternalFrameAdapter());

            // llamado
            mainForm.getDesktopPane().add(wsf);

            // maximizado de la hoja
            try {
                wsf.setMaximum(true);
            } catch (PropertyVetoException e) {
            }
            wsf.show();
            wsf.reloadDisplay();
            // Runs only after the reset above, so it constructs a fresh RBMConfigPanel instead of
            // re-adding the old one.
            configurationAction();
        }
    }

    /**
     * Recibe los eventos de seleccion de las hojas de workspaces.
     */
    private class OnSelectPropertyChangeListener implements PropertyChangeListener {

        @Override
        public void propertyChange(PropertyChangeEvent evt) {
            boolean selected = (Boolean) evt.getNewValue();
            if (selected) {
                WorkspaceForm source = (WorkspaceForm) evt.getSource();
            }
        }
    }

    /**
     * Handles a user request to close a WorkspaceForm, deciding whether to save first and whether
     * the form is disposed.
     */
    private class OnCloseInternalFrameAdapter extends InternalFrameAdapter {
        

        @Override
        public void internalFrameClosing(InternalFrameEvent e) {

            WorkspaceForm wsf = (WorkspaceForm) e.getInternalFrame();
            Workspace ws = wsf.getWorkspace();
            // The project is looked up through the storage manager from the form's workspace. It
            // is the target of a save and also the owner whose workspace reference is cleared on
            // close.
            RmesProject project = context.getStorageManager().getProject(ws);
            boolean close = true;
            // When the workspace reports nothing to store, no dialog appears and close stays true,
            // so the form is disposed straight away.
            boolean save = ws.needStorage();
            // pide por guardar cambios
            if (save) {
                String msg = Keys.get("Desea_guardar_los_cambios_realizados_al_sistema?");
                String ttl = Keys.get("Guardar_cambios");
                int option = JOptionPane.showConfirmDialog(
                        wsf, msg, ttl, JOptionPane.YES_NO_CANCEL_OPTION, JOptionPane.QUESTION_MESSAGE);
                
                // YES saves and then closes; if the save throws the form stays open. CANCEL keeps the form open.
                // NO, or dismissing the dialog, falls through and closes without saving.
                if (option == JOptionPane.YES_OPTION) {
                    try {
                        context.getStorageManager().saveProject(project);
                    } catch (StorageManagerException ex) {
                        // A failed save is printed to standard error and keeps the form, with its
                        // unsaved workspace, open.
                        ex.printStackTrace();
                        close = false;
                    }
                } else if (option == JOptionPane.CANCEL_OPTION) {
                    close = false;
                } else {
                    close = true;
                                            
                }
            }

            // eliminar instancia
            if (close) {
             
                // Detaches the workspace from its project before the form is disposed, so the
                // project no longer refers to the closed workspace.
                project.setWorkspace(null);
                wsf.setVisible(false);
                wsf.dispose();
            }

        }

        @Override
        public void internalFrameClosed(InternalFrameEvent e) {
          WorkspaceForm wsf = (WorkspaceForm) e.getInternalFrame();
          
          
        }

    }
   
    @Override
    public ModuleContext getContext() {
        return context;
    }

    /**
     * Swaps the content area to a single panel. removeAll first detaches the previous child;
     * updateUI then reinstalls the panel's look-and-feel delegate, which also revalidates and
     * repaints it so the new child is laid out and drawn.
     */
    public void setPanelContent(JPanel panel){
        panelContent.removeAll();
        panelContent.add(panel);
        panelContent.updateUI();

    }
    /**
     * Returns the cached inspection panel, or null before the first inspection report for the
     * current chain or after another project is opened.
     */
    public RBMOptimalTimeInspectionPanel getPanelTimeInspection() {
        return panelTimeInspection;
    }
    
     /**
     * Muestra la ventana principal de la suit.
     */
     @Override
    public void showMe() {

        this.setVisible(true);

    }
    /**
     * Each call builds a new ModulePluginContext around this frame and the module context; nothing
     * is cached.
     */
    @Override
    public PluginContext createContext() {
         return new ModulePluginContext(this, context);
    }

     
    /**
     * Procesa eventos del contexto.
     *
     * @param pluginContextEvent Evento en el Context.
     */
    @Override
    public void listen(PluginContextEvent pluginContextEvent) {
    
    }

      
    
    /**
     * @return Mesa de trabajo de la aplicacion.
     */
    @Override
    public JDesktopPane getDesktopPane() {
        return desktopPane;
    }

   /**
    * Action that, when triggered, selects the internal frame it was built with, under the given
    * display name; a vetoed selection is only logged.
    */
   private class ActionItem extends AbstractAction {

        private final JInternalFrame iframe;

        ActionItem(String name, JInternalFrame iframe) {
            putValue(Action.NAME, name);
            this.iframe = iframe;
        }

        @Override
        public void actionPerformed(ActionEvent e) {
            try {
                iframe.setSelected(true);
            } catch (PropertyVetoException ex) {
                log.debug(ex);
            }
        }
    }
    
   
    /**
     * Shows the inspection report. It needs a chain and both maps from the configuration panel.
     * panelConfig exists whenever chain is set, because every path that sets chain then runs
     * configurationAction with it. The report panel is created once per opened chain and reused.
     */
    private void optimalTimeInspectionAction() { 
               
        // A null chain and a missing map share the same alert path, and neither one touches the
        // content area, which keeps showing its previous panel.
        if(chain != null){
           Map<Subsystem, List<MeasureEquipment>> dataSubsystemMeasure;
           HashMap<Subsystem, List<MeasureDetention>> measureDetentionsRepository;
           dataSubsystemMeasure =  panelConfig.getDataSubsystemMeasure();
           measureDetentionsRepository = panelConfig.getMapMeasureDetentionsRepository();
            if(dataSubsystemMeasure != null && measureDetentionsRepository != null){

                if(panelTimeInspection ==  null){
                  // The panel receives this frame and the RBM context that RbmContextManager holds
                  // for this chain, not the maps checked above; the maps only decide whether it is
                  // created.
                  this.panelTimeInspection = new RBMOptimalTimeInspectionPanel(RbmContextManager.Instance.getContext(chain), this);
                  setPanelContent(panelTimeInspection);
                }else{
                    setPanelContent(panelTimeInspection);
                
                }
            }else {
               new ModalAlert(null, true);
               
           } 
        }else {
            new ModalAlert(null, true);
            
        }    
    } 
    /**
     * Shows the optimal measurement time report with the same checks and caching as
     * optimalTimeInspectionAction. It requires a chain and both configuration maps, builds the
     * panel once per opened chain and reuses it, and otherwise constructs a ModalAlert and leaves
     * the content area as it was.
     */
    private void optimalTimeMeasureAction() {

         if(chain != null){
           Map<Subsystem, List<MeasureEquipment>> dataSubsystemMeasure;
           HashMap<Subsystem, List<MeasureDetention>> measureDetentionsRepository;
           dataSubsystemMeasure =  panelConfig.getDataSubsystemMeasure();
           measureDetentionsRepository = panelConfig.getMapMeasureDetentionsRepository();
            if(dataSubsystemMeasure != null && measureDetentionsRepository != null){

                if(panelTimeMeasurement ==  null){
                  // Built from this frame and the chain's context in RbmContextManager, just like
                  // the inspection panel.
                  this.panelTimeMeasurement = new RbmOptimalTimeMeasurementPanel(RbmContextManager.Instance.getContext(chain), this);
                   setPanelContent(panelTimeMeasurement);
                  
                }else{
                    setPanelContent(panelTimeMeasurement);
                
                }
            }else {
               new ModalAlert(null, true);
               
           } 
        }else {
            new ModalAlert(null, true);
            
        }    
    } 
    /**
     * Shows the configuration panel, building it from the chain the first time after each project
     * opens. This is the only place panelConfig is created, and the report actions depend on it.
     */
    private void configurationAction(){
        if(chain != null){

              // Clearing before the add keeps exactly one child in the content panel, whose
              // BoxLayout would otherwise place the panels side by side.
              panelContent.removeAll();
                if(panelConfig ==  null){
                    this.panelConfig = new RBMConfigPanel(chain);
                    panelContent.add(panelConfig);
                    panelContent.updateUI();
                }else{
                  panelContent.add(panelConfig);
                  panelContent.updateUI();
                
                }

        }else {
            // With no chain loaded nothing is built and the content area is not cleared.
            new ModalAlert(null, true);
        }

    }
    /**
     * Builds the widget tree: a fixed-height header, a CardLayout main area and the menu bar.
     * Configuración and three of the Nuevo items call into the display actions of this class, and
     * Abrir gets its behavior from initActions.
     */
    private void initComponents() {

        panelHeader = new JPanel();
        jLabel1 = new JLabel();
        panelMain = new JPanel();
        panelContent = new JPanel();
        desktopPane = new JDesktopPane();
        jMenuBar1 = new JMenuBar();
        jMenu1 = new JMenu();
        menuItemOpen = new JMenuItem();        
        jMenuItem2 = new JMenuItem();  
        jMenuItem4 = new JMenuItem();
        jMenu2 = new JMenu();
        jMenuItem5 = new JMenuItem();
        jMenuItem6 = new JMenuItem();
        Reportes = new JMenu();
        jMenu3 = new JMenu();
        jMenuItem3 = new JMenuItem();
        buttonOptimalTimeInspeccion = new JMenuItem();
        buttonConditionsAnalysis = new JMenuItem();
        jMenuItem9 = new JMenuItem();
        buttonOptimalTimeMedicion = new JMenuItem();

        setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
        setTitle("                                                                    Módulo RBM ");
        setBackground(new Color(255, 255, 255));
        setMinimumSize(new Dimension(640, 480));
        // The vertical BoxLayout stacks the header above panelMain, which takes the remaining
        // height.
        getContentPane().setLayout(new BoxLayout(getContentPane(), BoxLayout.Y_AXIS));

        panelHeader.setBackground(new Color(45, 45, 48));
        // Minimum, preferred and maximum heights are all 50, so the vertical BoxLayout keeps the
        // header at exactly 50 pixels while its width can stretch up to 32767.
        panelHeader.setMaximumSize(new Dimension(32767, 50));
        panelHeader.setMinimumSize(new Dimension(10, 50));
        panelHeader.setPreferredSize(new Dimension(100, 50));

        jLabel1.setFont(new Font("Bebas Neue", Font.PLAIN, 36));
        jLabel1.setForeground(new Color(255, 255, 255));
        jLabel1.setText("RBM");

        GroupLayout panelHeaderLayout = new GroupLayout(panelHeader);
        panelHeader.setLayout(panelHeaderLayout);
        // Horizontally the label follows the default container gap, and a trailing gap of 342 that
        // can grow without limit absorbs any extra width.
        panelHeaderLayout.setHorizontalGroup(
            panelHeaderLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(panelHeaderLayout.createSequentialGroup()
                .addContainerGap()
                .addComponent(jLabel1)
                .addContainerGap(342, Short.MAX_VALUE))
        );
        // Vertically a leading gap of 0 to 13 that can grow without limit pushes the label to the
        // bottom edge of the 50-pixel header.
        panelHeaderLayout.setVerticalGroup(
            panelHeaderLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(GroupLayout.Alignment.TRAILING, panelHeaderLayout.createSequentialGroup()
                .addGap(0, 13, Short.MAX_VALUE)
                .addComponent(jLabel1))
        );

        getContentPane().add(panelHeader);

        // CardLayout shows the first card added, so panelContent (card2) is visible at first and
        // desktopPane (card3) sits behind it.
        panelMain.setLayout(new CardLayout());

        panelContent.setBackground(new Color(255, 255, 255));
        // LINE_AXIS places children side by side, which is why the display actions keep only one
        // child at a time.
        panelContent.setLayout(new BoxLayout(panelContent, BoxLayout.LINE_AXIS));
        panelMain.add(panelContent, "card2");

        desktopPane.setLayout(new BoxLayout(desktopPane, BoxLayout.LINE_AXIS));
        panelMain.add(desktopPane, "card3");

        getContentPane().add(panelMain);

        // With no border and opaque set to false, the bar paints no background of its own.
        jMenuBar1.setBorder(null);
        jMenuBar1.setBorderPainted(false);
        jMenuBar1.setOpaque(false);

        jMenu1.setText("Archivo");
        
        menuItemOpen.setText("Abrir");
        menuItemOpen.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                menuItemOpenActionPerformed(evt);
            }
        });
        //añadiendo open al menu file
        jMenu1.add(menuItemOpen);
        

        jMenuItem2.setText("Maximizar/restaurar");
        jMenuItem2.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                jMenuItem2ActionPerformed(evt);
            }
        });
        jMenu1.add(jMenuItem2);

        jMenuItem4.setText("Cerrar");
        jMenuItem4.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                jMenuItem4ActionPerformed(evt);
            }
        });
        
        jMenu1.add(jMenuItem4);

        jMenuBar1.add(jMenu1);

        jMenu2.setText("Herramientas");
        jMenu2.addMouseListener(new MouseAdapter() {
            @Override
            public void mouseReleased(MouseEvent evt) {
                jMenu2MouseReleased(evt);
            }
        });
        jMenu2.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                jMenu2ActionPerformed(evt);
            }
        });

        jMenuItem5.setText("Configuración");
        jMenuItem5.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                jMenuItem5ActionPerformed(evt);
            }
        });
        jMenu2.add(jMenuItem5);

        jMenuItem6.setText("Exportar");
        jMenuItem6.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                jMenuItem6ActionPerformed(evt);
            }
        });
        jMenu2.add(jMenuItem6);

        jMenuBar1.add(jMenu2);

        Reportes.setText("Reportes");

        jMenu3.setText("Nuevo");

        jMenuItem3.setText("Próximo Evento");
        jMenuItem3.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                jMenuItem3ActionPerformed(evt);
            }
        });
        jMenu3.add(jMenuItem3);

        buttonOptimalTimeInspeccion.setText("Tiempo Óptimo de Inspección");
        buttonOptimalTimeInspeccion.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                buttonOptimalTimeInspeccionActionPerformed(evt);
            }
        });
        jMenu3.add(buttonOptimalTimeInspeccion);

        buttonConditionsAnalysis.setText("Análisis de Condiciones");
        buttonConditionsAnalysis.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                buttonConditionsAnalysisActionPerformed(evt);
            }
        });
        jMenu3.add(buttonConditionsAnalysis);

        jMenuItem9.setText("Proyección de Fallas");
        jMenuItem9.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                jMenuItem9ActionPerformed(evt);
            }
        });
        jMenu3.add(jMenuItem9);

        buttonOptimalTimeMedicion.setText("Tiempo Óptimo de Medición");
        buttonOptimalTimeMedicion.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                buttonOptimalTimeMedicionActionPerformed(evt);
            }
        });
        jMenu3.add(buttonOptimalTimeMedicion);

        // Reportes holds only the Nuevo submenu, which in turn holds the four report items.
        Reportes.add(jMenu3);

        jMenuBar1.add(Reportes);

        setJMenuBar(jMenuBar1);

        // pack sizes the frame to the preferred sizes set above, and Swing enlarges the result to
        // at least the 640 by 480 minimum set earlier.
        pack();
    }

    private void menuItemOpenActionPerformed(ActionEvent evt) {
    }

    private void jMenuItem2ActionPerformed(ActionEvent evt) {
    }

    private void jMenu2ActionPerformed(ActionEvent evt) {
    }

    private void jMenuItem3ActionPerformed(ActionEvent evt) {
    }

    private void jMenu2MouseReleased(MouseEvent evt) {
    }

    private void jMenuItem4ActionPerformed(ActionEvent evt) {
    }

    private void jMenuItem5ActionPerformed(ActionEvent evt) {
                 
          // Reached from Herramientas > Configuración; shows the configuration panel again and
          // reuses the cached one while the chain is unchanged.
          configurationAction();
        
        
    }

    private void jMenuItem6ActionPerformed(ActionEvent evt) {
    }

    /**
     * Shows the conditions analysis. The panel is created once per opened chain from the chain and
     * both maps, then reused.
     */
    private void buttonConditionsAnalysisActionPerformed(ActionEvent evt) {
       
       if(chain != null){
           Map<Subsystem, List<MeasureEquipment>> dataSubsystemMeasure;
           HashMap<Subsystem, List<MeasureDetention>> measureDetentionsRepository;  
           // Unlike the two optimal time actions, this clears the content area before checking the
           // maps, so a missing map leaves the area empty alongside the alert.
           panelContent.removeAll();
           dataSubsystemMeasure =  panelConfig.getDataSubsystemMeasure();
           measureDetentionsRepository = panelConfig.getMapMeasureDetentionsRepository(); 
            if(dataSubsystemMeasure != null && measureDetentionsRepository != null){
                if(panelConditionsAnalysisPanel == null ) {
                   // Unlike the optimal time panels, this one is built directly from the chain and
                   // both maps rather than from RbmContextManager.
                   this.panelConditionsAnalysisPanel = new RBMConditionsAnalysisPanel(chain,measureDetentionsRepository,dataSubsystemMeasure); 
                   panelContent.add(panelConditionsAnalysisPanel);
                   panelContent.updateUI();
                }else{
                   panelContent.add(panelConditionsAnalysisPanel);
                   panelContent.updateUI(); 
                }

            }else {
               new ModalAlert(null, true);
           } 
        }else {
            new ModalAlert(null, true);
        }

       
    }

    private void buttonOptimalTimeInspeccionActionPerformed(ActionEvent evt) {
        optimalTimeInspectionAction();
    }

    private void buttonOptimalTimeMedicionActionPerformed(ActionEvent evt) {
        optimalTimeMeasureAction();
    }

    private void jMenuItem9ActionPerformed(ActionEvent evt) {
    }
    
    /**
     * Panel that paints its whole area with a horizontal blue gradient instead of a plain
     * background.
     */
    public class TableHeader extends JPanel {

        @Override
        protected void paintComponent(Graphics g) {
            
           // Calling super first lets the regular background paint, and fillRect then covers it
           // completely.
           super.paintComponent(g);
            Graphics2D g2d = (Graphics2D)g; 
            
            g2d.setRenderingHint(RenderingHints.KEY_RENDERING, RenderingHints.VALUE_RENDER_QUALITY);
            
            int w = getWidth();
            int h = getHeight();
            
            Color color1 = new Color(5, 110,163);
            Color color2 = new Color(6, 136, 202);
            
            
            // Point one is the right edge with the lighter color2 and point two is the left edge
            // with the darker color1. A 200-pixel-wide panel therefore blends from color1 at x 0
            // to color2 at x 200. Both points share y 0, so the color does not change vertically.
            GradientPaint gp = new GradientPaint(w,0,color2,0,0, color1);
            
           g2d.setPaint(gp);
           g2d.fillRect(0, 0, w, h);
           
       }
    }
}
