/*
 * Main window that builds a fixed header bar and a content area, sets up the File and
 * configuration menus, and loads a workspace into a fresh OPMMainPanel. A workspace arrives
 * through the two-argument constructor or through the property change fired by the Open menu
 * action. Loading runs a fixed sequence: plugins are initialized, an OPMSystem is generated from
 * the chain's root subsystem, the OPMDataManager singleton and OpmDataController are primed with
 * it, and only then is the old panel swapped for a new one. Navigation calls go to the current
 * panel, and the other menu handlers open configuration dialogs or move OPM rules to and from
 * files.
 */
package cl.cgs.opm.ide.dialog.main;

import cl.cgs.opm.core.elements.config.export.OPMRulesExporter;
import cl.cgs.opm.core.elements.config.importar.OPMRulesImporter;
import cl.cgs.opm.core.elements.config.options.OPMDataManager;
import cl.cgs.opm.core.elements.data.OpmDataController;
import cl.cgs.opm.core.elements.systems.nodes.OPMSystem;
import cl.cgs.opm.core.elements.systems.nodes.OPMSystemGenerator;
import cl.cgs.opm.ide.dialog.configuracion.equipos.OPMConfiguracionEquiposDialog;
import cl.cgs.opm.ide.dialog.configuracion.general.OPMConfiguracionGeneralDialog;
import cl.cgs.opm.ide.panels.newpanels.structure.optionspanel.NextPrevControllerWindow;
import cl.cgs.opm.plugin.OPMKeys;
import cl.cgs.rmes.calculators.opm.OPMContext;
import cl.cgs.rmes.common.Workspace;
import cl.cgs.rmes.exported.exportFileChooser.MesDataFileChooser;
import cl.cgs.rmes.exported.exportFileChooser.MesSaveOPMFileChooser;
import cl.cgs.rmes.exported.exportFileChooser.OpmFilter;
import cl.cgs.rmes.plugins.PluginException;
import cl.cgs.rmes.plugins.PluginInitializer;
import cl.cgs.rmes.properties.Configuration;
import cl.cgs.rmes.resources.Utilities;
import cl.cgs.rmes.storage.RmesProject;
import cl.cgs.rmes.storage.StorageSuiteOpenAction;
import cl.cgs.rmes.utilities.Keys;
import cl.cgs.rmes.utilities.style.ButtonSuite;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.GradientPaint;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.io.File;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.BoxLayout;
import javax.swing.ImageIcon;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.KeyStroke;

// La ventana contiene el menubar, inicializa el contexto, el Store y llama al OpmMainInternalFrame
public class OPMMainFrame extends JFrame implements NextPrevControllerWindow {

    /**
     * Passed to every plugin context factory created in addWorkspace, so every workspace loaded
     * into this frame is exposed through this same OPMContext.
     */
    private final OPMContext context;
    /**
     * Panel currently shown in mainPanel; it stays null until the first addWorkspace that gets
     * past the data setup, and is replaced on each later load.
     */
    private OPMMainPanel opmMainInternalFrame;
    private JMenuItem configEquiposItem;
    private JMenuItem configGeneralItem;
    private JLabel jLabel1;
    private JMenu jMenu1;
    private JMenuBar jMenuBar1;
    private JPanel mainPanel;
    private JMenu menuConfig;
    private JMenuItem menuItemCargar;
    private JMenuItem menuItemGuardar;
    private JMenuItem menuItemOpen;
    private JPanel panelTop;
    // End of variables declaration

    public OPMMainFrame(OPMContext context) {
        // Components must exist before i18n sets their texts and before setActions attaches the
        // open action to menuItemOpen.
        this.context = context;
        initComponents();
        i18n();
        setActions();
        setIconImage();
    }

    public OPMMainFrame(OPMContext context, Workspace ws) {
        // Loads ws right away and never calls setActions, so a frame built this way has no
        // StorageSuiteOpenAction on the Open item.
        this.context = context;
        initComponents();
        i18n();   
        addWorkspace(ws);        
        setIconImage();
    }

    private void setIconImage() {
        // Reads the 16x16 icon from the classpath, so the resource must be packaged with the
        // application.
        setIconImage(new ImageIcon(getClass().getResource("/icons/16x16/mes.png")).getImage());
    }
            
    private void i18n() {
        // Runs after initComponents and overwrites the placeholder texts set there with OPMKeys
        // values; the File menu items keep their built-in labels.
        menuConfig.setText(OPMKeys.Configuracion);
        configEquiposItem.setText(OPMKeys.Configuracion_Equipos);
        configGeneralItem.setText(OPMKeys.Configuracion_General);
        ButtonSuite style = new ButtonSuite();
        style.setMargin(mainPanel);    
    }
    
    public void showMe() {
        this.setVisible(true);
    }

    private void setActions() {
        // The action fires a property change carrying the opened project, and the listener below
        // turns it into a workspace load.
        StorageSuiteOpenAction storageAction = new StorageSuiteOpenAction(this, context);
        storageAction.addPropertyChangeListener(new PropertyChangeListener() {

            @Override
            public void propertyChange(PropertyChangeEvent evt) {
                // Every event from this action is assumed to carry an RmesProject as its new
                // value; the cast fails on anything else.
                RmesProject project = (RmesProject) evt.getNewValue();                
                addWorkspace(project.getWorkspace());
            }
        });       
        menuItemOpen.setAction(storageAction);
    }
    
   
    public void addWorkspace(Workspace ws) {
        // Any exception, PluginException or otherwise, is logged at SEVERE and swallowed, so a
        // failure before the old panel is removed leaves the previous view on screen.
        try {
            // Plugins reach the workspace through contexts made by this factory, which read the
            // active workspace of this frame's context rather than ws itself.
            ModuleOPMPluginContextFactory factory = new ModuleOPMPluginContextFactory(context);            
            PluginInitializer.initPlugins();
            // The OPMSystem derived from the chain's root subsystem feeds both the data manager
            // singleton and the data controller below.
            OPMSystem original = OPMSystemGenerator.getOPMSystem(ws.getChain().getRootSubsystem());
            // initInstance must run before getInstance, so the instance returned next is the one
            // built for this workspace.
            OPMDataManager.initInstance(original);
            OPMDataManager dataManager = OPMDataManager.getInstance();
            dataManager.setClassLoader(getClass().getClassLoader());
            dataManager.setContext(factory.createContext());
            OpmDataController.initData(ws.getChain(), original);
            // The panel is created only after the data manager and controller have been primed for
            // this workspace.
            OPMMainPanel newPanel = new OPMMainPanel(this);
            // mainPanel uses BorderLayout, and an add without a constraint goes to CENTER; without
            // this removal the previous panel would stay a child of mainPanel.
            if (opmMainInternalFrame != null) {
                mainPanel.remove(opmMainInternalFrame);
            }
            opmMainInternalFrame = newPanel;
            mainPanel.add(opmMainInternalFrame);
            mainPanel.updateUI();
        } catch (PluginException ex) {
            Logger.getLogger(OPMMainFrame.class.getName()).log(Level.SEVERE, null, ex);            
        } catch (Exception ex) {
            Logger.getLogger(OPMMainFrame.class.getName()).log(Level.SEVERE, null, ex);            
        }                
    }

    @Override
    public void siguiente() {
        // A workspace must have been loaded first, because opmMainInternalFrame is null until
        // then; anterior depends on the same condition.
        opmMainInternalFrame.siguiente();
    }

    @Override
    public void anterior() {
        opmMainInternalFrame.anterior();
    }

    /**
     * This method is called from within the constructor to initialize the form.
     * WARNING: Do NOT modify this code. The content of this method is always
     * regenerated by the Form Editor.
     */
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        panelTop = new JPanel();
        jLabel1 = new JLabel();
        mainPanel = new JPanel();
        jMenuBar1 = new JMenuBar();
        jMenu1 = new JMenu();
        menuItemOpen = new JMenuItem();
        menuItemCargar = new JMenuItem();
        menuItemGuardar = new JMenuItem();
        menuConfig = new JMenu();
        configGeneralItem = new JMenuItem();
        configEquiposItem = new JMenuItem();

        // Closing disposes this frame instead of only hiding it.
        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setTitle("PSIM");
        setMinimumSize(new Dimension(800, 600));
        // A vertical BoxLayout stacks panelTop above mainPanel, and mainPanel takes the height the
        // header leaves.
        getContentPane().setLayout(new BoxLayout(getContentPane(), BoxLayout.Y_AXIS));

        panelTop.setBackground(new Color(45, 45, 48));
        // A maximum width of 32767 lets the header stretch across the window, while equal minimum,
        // preferred and maximum heights of 50 keep its height fixed.
        panelTop.setMaximumSize(new Dimension(32767, 50));
        panelTop.setMinimumSize(new Dimension(10, 50));
        panelTop.setPreferredSize(new Dimension(100, 50));
        panelTop.setRequestFocusEnabled(false);
        // Left-aligned flow with a 5-pixel horizontal gap and a 10-pixel vertical gap places the
        // title near the top-left of the 50-pixel bar.
        panelTop.setLayout(new FlowLayout(FlowLayout.LEFT, 5, 10));

        // If Bebas Neue is not installed, Java substitutes its default logical font.
        jLabel1.setFont(new Font("Bebas Neue", Font.PLAIN, 36)); // NOI18N
        jLabel1.setForeground(new Color(255, 255, 255));
        jLabel1.setText("PSIM");
        panelTop.add(jLabel1);

        getContentPane().add(panelTop);

        mainPanel.setLayout(new BorderLayout());
        getContentPane().add(mainPanel);

        jMenu1.setText("File");

        // Shortcuts are Ctrl+O for Open, Ctrl+L for Cargar, Ctrl+S for Guardar, Ctrl+E for
        // configGeneralItem and Ctrl+T for configEquiposItem.
        menuItemOpen.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_O, KeyEvent.CTRL_MASK));
        menuItemOpen.setText("Abrir");
        menuItemOpen.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                menuItemOpenActionPerformed(evt);
            }
        });
        jMenu1.add(menuItemOpen);

        menuItemCargar.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_L, KeyEvent.CTRL_MASK));
        menuItemCargar.setText("Cargar");
        menuItemCargar.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                menuItemCargarActionPerformed(evt);
            }
        });
        jMenu1.add(menuItemCargar);

        menuItemGuardar.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_S, KeyEvent.CTRL_MASK));
        menuItemGuardar.setText("Guardar");
        menuItemGuardar.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                menuItemGuardarActionPerformed(evt);
            }
        });
        jMenu1.add(menuItemGuardar);

        jMenuBar1.add(jMenu1);

        menuConfig.setText("Configuración");

        configGeneralItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_E, KeyEvent.CTRL_MASK));
        // Placeholder text that i18n replaces right after initComponents.
        configGeneralItem.setText("jMenuItem1");
        configGeneralItem.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                configGeneralItemActionPerformed(evt);
            }
        });
        menuConfig.add(configGeneralItem);

        configEquiposItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_T, KeyEvent.CTRL_MASK));
        configEquiposItem.setText("jMenuItem2");
        configEquiposItem.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                configEquiposItemActionPerformed(evt);
            }
        });
        menuConfig.add(configEquiposItem);

        jMenuBar1.add(menuConfig);

        setJMenuBar(jMenuBar1);

        // Sizes the frame to its components' preferred sizes, which is never smaller than the
        // 800x600 minimum set above.
        pack();
    }// </editor-fold>//GEN-END:initComponents

    private void menuItemOpenActionPerformed(ActionEvent evt) {//GEN-FIRST:event_menuItemOpenActionPerformed
    }//GEN-LAST:event_menuItemOpenActionPerformed
  
    private void configGeneralItemActionPerformed(ActionEvent evt) {//GEN-FIRST:event_configGeneralItemActionPerformed
        OPMConfiguracionGeneralDialog configDialog = new OPMConfiguracionGeneralDialog(this);
        configDialog.showMe();
        // Runs only after showMe returns, so the refresh sees whatever the dialog has stored by
        // then.
        OpmDataController.updateCategories();
    }//GEN-LAST:event_configGeneralItemActionPerformed

    private void configEquiposItemActionPerformed(ActionEvent evt) {//GEN-FIRST:event_configEquiposItemActionPerformed
        OPMConfiguracionEquiposDialog configDialog = new OPMConfiguracionEquiposDialog(this);
        configDialog.showMe();
    }//GEN-LAST:event_configEquiposItemActionPerformed

    /**
     * Writes the OPM rules to a file: MesSaveOPMFileChooser supplies the target name and
     * OPMRulesExporter writes to it.
     */
    private void menuItemCargarActionPerformed(ActionEvent evt) {//GEN-FIRST:event_menuItemCargarActionPerformed
        MesSaveOPMFileChooser fc = new MesSaveOPMFileChooser(this);
        MesDataFileChooser fcData = fc.getData();       
        // A null data result skips both the export and the confirmation message.
        if (fcData != null) {           
            String filename = fcData.getExportableFileName();
            OPMRulesExporter exporter = new OPMRulesExporter(filename, this);
            exporter.export();    
            // The success message appears once export() returns; no result is checked.
            Utilities.showInfo(this, Keys.Archivo_exportado_correctamente);
        }        
    }//GEN-LAST:event_menuItemCargarActionPerformed

    /**
     * Reads OPM rules from a file picked in an open dialog that starts in the last folder recorded
     * in Configuration and is filtered by OpmFilter.
     */
    private void menuItemGuardarActionPerformed(ActionEvent evt) {//GEN-FIRST:event_menuItemGuardarActionPerformed
        JFileChooser fc = new JFileChooser(Configuration.getInstance().getLastFolder());
        fc.setFileFilter(new OpmFilter()); // agregar filtrado para orf de opm
        int approve = fc.showOpenDialog(this);
        // Any other return value, such as a cancel, closes the dialog with no import and no
        // message.
        if (approve == JFileChooser.APPROVE_OPTION) {
            File filename = fc.getSelectedFile(); // obtener filename
            // A null selection after approval reports the file as not found instead of importing
            // it.
            if (filename != null) {
                OPMRulesImporter importer = new OPMRulesImporter(filename);
                importer.importar();  
                Utilities.showInfo(this, Keys.Archivo_importado_correctamente);                
            } else {
                Utilities.showInfo(this, Keys.Archivo_no_encontrado);
            }
        }     
        
    }//GEN-LAST:event_menuItemGuardarActionPerformed

    /**
     * Panel whose whole area is filled with a horizontal gradient.
     */
    public class TableHeader extends JPanel {

        @Override
        protected void paintComponent(Graphics g) {
            super.paintComponent(g);
            Graphics2D g2d = (Graphics2D) g;
            // Asks for quality-oriented rendering before the gradient is painted.
            g2d.setRenderingHint(RenderingHints.KEY_RENDERING, RenderingHints.VALUE_RENDER_QUALITY);
            int w = getWidth();
            int h = getHeight();
            Color color1 = new Color(222, 84, 57);
            Color color2 = new Color(234, 117, 95);
            // The points (w,0) and (0,0) make the color vary only along x: at x=0 it is
            // (222,84,57) and at x=w it is (234,117,95). For a header 200 pixels wide, the
            // midpoint x=100 comes out near (228,100,76).
            GradientPaint gp = new GradientPaint(w, 0, color2, 0, 0, color1);
            g2d.setPaint(gp);
            g2d.fillRect(0, 0, w, h);
        }
    }
 
}
