/*
 * Builds a settings editor: a tabbed set of section panels above a read-only description pane,
 * with buttons to restore defaults, apply, close, and exchange the configuration with a server.
 * Every section edits a private copy of the global Configuration, and that copy reaches the global
 * instance and its stored properties only when Apply succeeds. The sections post events on a
 * shared event bus, and description events fill the pane. Apply and Upload both commit pending
 * edits and verify every section before acting. Defaults, Sync and the hidden open shortcut
 * rewrite the copy and then refresh every section from it.
 */
package cl.cgs.rmes.ide.main.settings;

import cl.cgs.engine.transportadores.EngineProperties;
import cl.cgs.rmes.historicCore.metricRf.MetricSource;
import cl.cgs.rmes.historicCore.metricRf.MetricSourceLoader;
import cl.cgs.rmes.historicCore.metricRf.MetricSourceLoaderException;
import cl.cgs.rmes.ide.main.settings.v2.SettingsDetentionPanelV2;
import cl.cgs.rmes.ide.main.settings.v2.SettingsEffectivenessPanelV2;
import cl.cgs.rmes.ide.main.settings.v2.SettingsGeneralPanelV2;
import cl.cgs.rmes.ide.main.settings.v2.SettingsMetricPanelV2;
import cl.cgs.rmes.ide.main.settings.v2.SettingsPropagationPanelV2;
import cl.cgs.rmes.ide.main.settings.v2.SettingsTupleTypeDecoratorPanelV2;
import cl.cgs.rmes.loginSuite.LoginSuite;
import cl.cgs.rmes.loginSuite.LoginSuiteManager;
import cl.cgs.rmes.main.core.Flavor;
import cl.cgs.rmes.main.core.MainConfig;
import cl.cgs.rmes.properties.Configuration;
import cl.cgs.rmes.resources.ModalSuite;
import cl.cgs.rmes.resources.Utilities;
import cl.cgs.rmes.server.ConfigServer;
import cl.cgs.rmes.server.PlantExporterUtilities;
import cl.cgs.rmes.utilities.Keys;
import cl.cgs.rmes.utilities.UtilitiesGUI;
import cl.cgs.rmes.utilities.conf.ConfigurationFactory;
import cl.cgs.rmes.utilities.style.ButtonSuite;

import java.awt.Cursor;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.io.File;
import java.util.Calendar;
import java.util.Date;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JFileChooser;
import javax.swing.JOptionPane;
import javax.swing.JTextPane;
import javax.swing.KeyStroke;

import org.json.JSONObject;

public class SettingsPanel extends javax.swing.JPanel {

    /**
     * Tab indexes; they match the positions in the panels array and of the placeholder tabs built
     * by initComponents, so reordering one means reordering the others.
     */
    public static final int TAB_GENERAL = 0;
    public static final int TAB_DETENTION = 1;
    public static final int TAB_PROPAGATION = 2;
    public static final int TAB_METRIC = 3;
    public static final int TAB_EFFECTIVENESS = 4;
    public static final int TAB_TUPLETYPEDECO = 5;
           
    private Window window;    
    
    private int tab = TAB_GENERAL;
    /**
     * Config buffer; data storege in this class
     */
    private final Configuration buffer =
            Configuration.getInstance().duplicate();
    
    /**
     * Last folder used by the hidden open/save shortcuts
     */
    private File lastHiddenFolder = new File(
            "/home/usuario/trabajo/empresa/desarrollo/products/rmes/home/conf-custom"
    );
           
    /**
     * Handed to every section panel so the sections can post events back; initValues subscribes
     * the description pane to it.
     */
    private EventBus eventBus = new EventBus();
    
    
    private Date propDate;
    private String propUser;
            
    /**
     * When false, initAuth skips the login checks, and initValues hides Sync and Upload, relabels
     * Close and moves the split divider up to 400.
     */
    private boolean dosuite = true;
              
    /**
     * One editor per tab, in TAB_ order; each of the first five is bound to the matching section
     * of buffer, so its edits land in the copy and not in the global configuration. These
     * initializers rely on buffer and eventBus being declared, and therefore initialized, above
     * this field.
     */
    private SettingsPanelInterface[] panels = {
        new SettingsGeneralPanelV2(this.eventBus, this.buffer.getConfigurationGeneral()),
        new SettingsDetentionPanelV2(this.eventBus, this.buffer.getConfigurationDetention()),        
        new SettingsPropagationPanelV2(this.eventBus, this.buffer.getConfigurationPropagation()),
        new SettingsMetricPanelV2(
        this.eventBus, this.buffer.getConfigurationMetric()),
        new SettingsEffectivenessPanelV2(this.eventBus, this.buffer.getConfigurationEffectiveness()), 
        new SettingsTupleTypeDecoratorPanelV2(this.eventBus)
    };
      
    
    public SettingsPanel() {
        this(null, TAB_GENERAL, true);
    }
    
    public SettingsPanel(Window w) {
        this(w, TAB_GENERAL, true);
    }

    public SettingsPanel(Window w, int tab) {
        this(w, TAB_GENERAL, true);
    }
    
    /**
     * 
     * @param w
     * @param tab
     * @param dosuite true was use at Dos-Suite, false otherwise
     */
    public SettingsPanel(Window w, int tab, boolean dosuite) {

        this.window = w;
        
        this.dosuite = dosuite;
        
        // Order matters: initComponents creates the tabs and buttons that the later steps rename,
        // fill and hide. initValues then overwrites the tab titles set by initI18NResources with
        // the sections' own titles, and initAuth runs last, so its hiding of buttons follows the
        // styling done in initValues.
        initComponents();
        initI18NResources();                
        initValues();
        initAuth();
    }

    private void initAuth() {
        
        if (!this.dosuite) {
            return;
        }
        
        //Uploader
        LoginSuite l = LoginSuiteManager.getInstance().getLoginRmes();
        // Without a login both server buttons stay visible, and their handlers then show a
        // connection error.
        if (l == null)
            return;
        // Profile thresholds: below 4 hides Upload, and below 2 also hides Sync. For example,
        // profile 3 keeps only Sync, profile 1 hides both, and profile 4 keeps both.
        if (l.getUserPerfil() < 4)
            btnUpload.setVisible(false);
        
        //Synchronizator
        if (l.getUserPerfil() < 2)
            btnSync.setVisible(false);
        
        
    }
    
    private void initI18NResources() {
        buttonApply.setText(Keys.Aplicar);
        buttonDefault.setText(Keys.get("Defecto_Global"));
        
        tabbed.setTitleAt(TAB_GENERAL, Keys.General);
        tabbed.setTitleAt(TAB_DETENTION, Keys.get("Lectura_de_detenciones"));
        tabbed.setTitleAt(TAB_PROPAGATION, Keys.get("Propagacion"));
        tabbed.setTitleAt(TAB_METRIC, Keys.get("Metrica"));
        tabbed.setTitleAt(TAB_EFFECTIVENESS, "OEE/FPN");
        
        // Selects the tab before the sections are attached; initValues selects it again after the
        // sixth tab is added.
        tabbed.setSelectedIndex(tab);
        
        Utilities.setTitledBorderText(this.scrollDesc, Keys.Descripcion);
    }

    private void initValues() {
        
        this.textpaneDesc.setEditable(false);
        // Descriptions arrive as HTML inside SettingsUpdateDescriptionEvent and are shown
        // read-only.
        this.textpaneDesc.setContentType("text/html");
        
        // Each description event posted on the shared bus replaces the pane's whole text with that
        // description.
        this.eventBus.register(SettingsUpdateDescriptionEvent.class, new EventHandler<SettingsUpdateDescriptionEvent>() {
            @Override
            public void handle(SettingsUpdateDescriptionEvent event) {
                SettingsPanel.this.getTextpaneDesc().setText(event.getDescription());
            }
        });
        
        int n = this.panels.length;
        for (int i=0; i<n; i++) {
            // initComponents builds five placeholder tabs, so sections 0 to 4 are mounted inside
            // them. The sixth section has no placeholder and gets a new tab: for i = 5, the check
            // 5 < 5 fails and the loop goes to addTab.
            if (i < this.tabbed.getComponentCount()) {
                //Hago esto porque si un tab ya existe, el GUI Builder
                //ha creado un panel para el, debo recuperarlo y pegar mi
                //componente sobre ese panel.
                javax.swing.JComponent comp = (JComponent) tabbed.getComponentAt(i); 
                comp.add(this.panels[i].toComponent());
                // Replaces the title set in initI18NResources with the section's own title.
                tabbed.setTitleAt(i, this.panels[i].getTitle());      
            } else {
                tabbed.addTab(this.panels[i].getTitle(), this.panels[i].toComponent());
            }
        }        
        tabbed.setSelectedIndex(this.tab);
        
        // Registers the hidden shortcuts Ctrl+Shift+Alt+O and Ctrl+Shift+Alt+S, whose key strokes
        // come from the actions' getValue overrides.
        UtilitiesGUI.addShortcut(this, new OpenSettings());
        UtilitiesGUI.addShortcut(this, new SaveSettings());
        
        
        // In suite mode the three action buttons get suite styling. Otherwise the server buttons
        // are hidden and the divider moves from 600 to 400, which gives the description pane below
        // more height.
        if (this.dosuite) {
            ButtonSuite style = new ButtonSuite();
            style.paintSyncronizeButton(btnSync);
            style.paintUploadButton(btnUpload);
            style.paintSaveButton(buttonApply);
        } else {
            buttonClose.setText(Keys.Cerrar);
            btnSync.setVisible(false);
            btnUpload.setVisible(false);          
            splitArea.setDividerLocation(400);
        }
    }

    public JTextPane getTextpaneDesc() {
        return textpaneDesc;
    }
      
    /**
     * Forwarded to every section in tab order; Apply and Upload call it before verify.
     */
    private void stopEditing() {
        for (SettingsPanelInterface p: this.panels)
            p.stopEditing();
    }
    
    /**
     * Checks the sections in tab order. The first section that throws SettingsException ends the
     * loop, so later sections are not checked and the caller shows only that one message.
     */
    private void verify() throws SettingsException {
        for (SettingsPanelInterface p: this.panels)
            p.verify();
    }
    
    /**
     * Refreshes every section from its bound part of the buffer; called after Defaults, Sync and
     * the hidden open replace the buffer's values.
     */
    private void updateForm() {
        for (SettingsPanelInterface p: this.panels) 
            p.updateForm();
    }

    public JButton getButtonClose() {
        return buttonClose;
    }
    
    /**
     * This method is called from within the constructor to initialize the form.
     * WARNING: Do NOT modify this code. The content of this method is always
     * regenerated by the Form Editor.
     */
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        panelCenter = new javax.swing.JPanel();
        splitArea = new javax.swing.JSplitPane();
        tabbed = new javax.swing.JTabbedPane();
        tabGeneral = new javax.swing.JPanel();
        tabDetention = new javax.swing.JPanel();
        tabPropagation = new javax.swing.JPanel();
        tabMetric = new javax.swing.JPanel();
        tabEffectiveness = new javax.swing.JPanel();
        splitRight = new javax.swing.JPanel();
        scrollDesc = new javax.swing.JScrollPane();
        textpaneDesc = new javax.swing.JTextPane();
        panelButtonsArea = new javax.swing.JPanel();
        panelWest = new javax.swing.JPanel();
        buttonDefault = new javax.swing.JButton();
        panelEast = new javax.swing.JPanel();
        btnSync = new javax.swing.JButton();
        btnUpload = new javax.swing.JButton();
        buttonApply = new javax.swing.JButton();
        buttonClose = new javax.swing.JButton();

        setLayout(new java.awt.BorderLayout());

        panelCenter.setLayout(new java.awt.BorderLayout());

        // Vertical split: tabs on top and the description below, with the divider at 600 pixels
        // unless initValues moves it.
        splitArea.setDividerLocation(600);
        splitArea.setOrientation(javax.swing.JSplitPane.VERTICAL_SPLIT);

        tabGeneral.setLayout(new javax.swing.BoxLayout(tabGeneral, javax.swing.BoxLayout.LINE_AXIS));
        // The angle-bracket placeholder titles are replaced first by initI18NResources and then by
        // the sections' own titles.
        tabbed.addTab("<General>", tabGeneral);

        tabDetention.setLayout(new javax.swing.BoxLayout(tabDetention, javax.swing.BoxLayout.LINE_AXIS));
        tabbed.addTab("<Lectura de Detenciones>", tabDetention);

        tabPropagation.setLayout(new javax.swing.BoxLayout(tabPropagation, javax.swing.BoxLayout.LINE_AXIS));
        tabbed.addTab("<Propagacion>", tabPropagation);

        tabMetric.setLayout(new javax.swing.BoxLayout(tabMetric, javax.swing.BoxLayout.LINE_AXIS));
        tabbed.addTab("<Metrica>", tabMetric);

        tabEffectiveness.setLayout(new javax.swing.BoxLayout(tabEffectiveness, javax.swing.BoxLayout.LINE_AXIS));
        tabbed.addTab("OEE/FPN", tabEffectiveness);

        splitArea.setLeftComponent(tabbed);

        splitRight.setLayout(new javax.swing.BoxLayout(splitRight, javax.swing.BoxLayout.LINE_AXIS));

        scrollDesc.setBorder(javax.swing.BorderFactory.createTitledBorder("<Descripcion>"));
        scrollDesc.setViewportView(textpaneDesc);

        splitRight.add(scrollDesc);

        splitArea.setRightComponent(splitRight);

        panelCenter.add(splitArea, java.awt.BorderLayout.CENTER);

        add(panelCenter, java.awt.BorderLayout.CENTER);

        panelButtonsArea.setLayout(new java.awt.BorderLayout());

        buttonDefault.setText("<Defecto_Global>");
        buttonDefault.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                buttonDefaultActionPerformed(evt);
            }
        });
        panelWest.add(buttonDefault);

        panelButtonsArea.add(panelWest, java.awt.BorderLayout.WEST);

        btnSync.setText("Sync With Server");
        btnSync.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnSyncActionPerformed(evt);
            }
        });
        panelEast.add(btnSync);

        btnUpload.setText("Upload To Server");
        btnUpload.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnUploadActionPerformed(evt);
            }
        });
        panelEast.add(btnUpload);

        buttonApply.setText("<Aplicar>");
        buttonApply.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                buttonApplyActionPerformed(evt);
            }
        });
        panelEast.add(buttonApply);

        buttonClose.setText("<Close>");
        buttonClose.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                buttonCloseActionPerformed(evt);
            }
        });
        panelEast.add(buttonClose);

        panelButtonsArea.add(panelEast, java.awt.BorderLayout.EAST);

        add(panelButtonsArea, java.awt.BorderLayout.SOUTH);
    }// </editor-fold>//GEN-END:initComponents

    private void buttonDefaultActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_buttonDefaultActionPerformed
        
        // Asks for confirmation first, because the reset covers the unapplied edits of every
        // section, not only the current tab.
        int option = ModalSuite.showYesNoDialog(this.window,
                Keys.get("Se_perderan_los_cambios_realizados_en_todas_las_secciones") + "\n" +
                Keys.get("Desea_continuar?"),
                Keys.Advertencia);
                
        if (option == JOptionPane.YES_OPTION) {
        	
        	// Resets only the private copy; the global configuration changes only if Apply is
        	// pressed later.
        	this.buffer.reloadDefaults();
        	Flavor f0 = MainConfig.getInstance().getActualFlavor();                
        	// The form is refreshed in both cases; with an active flavor its configuration is
        	// first merged over the defaults, and a flavor without its files leaves the defaults.
        	if (f0 != null) {
        		try {
        			//cargo configuracion flavor
        			Configuration c = ConfigurationFactory.load(f0);
        			this.buffer.update(c);
        		} catch (RuntimeException ex) {
        			Utilities.showWarn(this, ex.getMessage());
        		}
        	}
        	updateForm();
        }
    }//GEN-LAST:event_buttonDefaultActionPerformed

    private void buttonApplyActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_buttonApplyActionPerformed
        try {
            // Pending edits are committed before verify, so the values checked are the ones on
            // screen. A SettingsException from verify skips both update and storeProperties, which
            // leaves the global configuration and its file unchanged.
            stopEditing();
            verify();
                        
            // Copies the edited buffer into the shared instance and then persists it; the buffer
            // stays the panel's working copy for further edits.
            Configuration.getInstance().update(this.buffer);
            Configuration.getInstance().storeProperties();

            ModalSuite.showInfo(this.window, Keys.get("Datos_guardados"));
        } catch (SettingsException e) {
            Utilities.showWarn(this, e.getUserMsg());
        }
        
    }//GEN-LAST:event_buttonApplyActionPerformed

    private void buttonCloseActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_buttonCloseActionPerformed
        // Disposes the host window that was passed to the constructor.
        this.window.dispose();
    }//GEN-LAST:event_buttonCloseActionPerformed

    private void btnUploadActionPerformed(ActionEvent evt) {//GEN-FIRST:event_btnUploadActionPerformed
        LoginSuite loginRmes = LoginSuiteManager.getInstance().getLoginRmes();
        // Without a login the upload is refused with a connection error.
        if (loginRmes == null) {
            ModalSuite.showWarn(null, Keys.get("Error_de_conexion"));
            return;
        }
        
        // Profiles 1, 2 and 3 are refused here; any other profile value goes on to the upload.
        if (loginRmes.getUserPerfil() == 1 ||
                loginRmes.getUserPerfil() == 3 ||
                loginRmes.getUserPerfil() == 2) {
                ModalSuite.showWarn(null,
                        Keys.get("No_posee_los_permisos_necesarios_para_realizar_esta_accion")
                );
                return;
            }
        
        // Uses the same commit-then-verify order as Apply; a failed check stops the upload before
        // the wait cursor is set.
        stopEditing();
        try {
            verify();
        } catch (SettingsException e) {
            Utilities.showWarn(this, e.getUserMsg());
            return;
        }
        
        this.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
        
        // The buffer is sent with any unapplied edits, after pending cell edits are committed
        // and verified.
        JSONObject json = SettingsUtils.toJson(this.buffer);
        // Starts from the server's current properties record; only its text and audit fields are
        // changed below.
        PlantExporterUtilities util = new PlantExporterUtilities(this.getClass().getClassLoader(), ConfigServer.getServerURL().getProviderURL());
        EngineProperties p = util.getProperties();       
        
        p.setPropertiesStr(json.toString());
        // A record without a creation date gets one. An existing record keeps its creation date
        // and gets the login and time of this change instead.
        if (p.getCreated() == null) {
            p.setCreated(Calendar.getInstance().getTime());
        } else {     
            p.setUserMod(loginRmes.getLogin());
            p.setDateMod(Calendar.getInstance().getTime());
        }
        
        // A false result restores the cursor and shows no message.
        boolean result = util.uploadProperties(p);
        
        this.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
        
        if (result) {
            ModalSuite.showInfo(this.window, Keys.get("Configuracion_guardada_en_servidor"));             
        }
        
    }//GEN-LAST:event_btnUploadActionPerformed

	private void btnSyncActionPerformed(ActionEvent evt) {//GEN-FIRST:event_btnSyncActionPerformed

		LoginSuite loginRmes = LoginSuiteManager.getInstance().getLoginRmes();
        if (loginRmes == null) {
            ModalSuite.showWarn(null, Keys.get("Error_de_conexion"));
            return;
        }
        
        // Unlike Upload, no profile is checked here; the user only confirms.
        int option = ModalSuite.showYesNoDialog(
                this.window,
                Keys.get("Se_cargaran_los_valores_desde_la_base_de_datos") + "\n" + 
                        Keys.get("Desea_continuar"), 
                        Keys.Mensaje);
                    
        if (option == JOptionPane.YES_OPTION) {
            
            // The copy is reset to defaults first, so the server configuration is merged over
            // defaults and not over the user's unapplied edits.
            this.buffer.reloadDefaults();
            
            PlantExporterUtilities util = new PlantExporterUtilities(this.getClass().getClassLoader(), ConfigServer.getServerURL().getProviderURL());
            EngineProperties p = util.getProperties();
            // Reads the same text that Upload writes with setPropertiesStr.
            JSONObject json = new JSONObject(p.getPropertiesStr());           

            Configuration c = new Configuration();
            c.loadFromJSON(json);
            this.buffer.update(c);
            
            // debo grabar en el archivo local la configuracion 
            // de metricsource
            try
            {
        		// Parseando JSON necesito remplazar el trozo metricsource en el archivo local 
            	// para que todo siga funcionando
        		String key = "metricsource";
        		// Unlike the other values, which reach the global configuration only on Apply, the
        		// metric source text is parsed into the buffer and also written to the local
        		// metric source file at once.
        		String mTxt = json.getString(key);
        		
        		MetricSourceLoader metricLoader = new MetricSourceLoader();
        		MetricSource m = metricLoader.load(mTxt);
        		this.buffer.setMetricSource(m);
        		new MetricSourceLoader().saveFromString(mTxt); 
        	}
        	catch (MetricSourceLoaderException ms)
        	{
        		//No mataremos la ejecución, solo avisamos por consola
        		System.err.println("En SettingsPanel, error al descargar 'metricsource': "+ ms.getMessage());
        	}
            
            // Runs whether or not the metric source step failed.
            updateForm();
        }
	}//GEN-LAST:event_btnSyncActionPerformed
    
    private class OpenSettings extends AbstractAction {

        @Override
        public void actionPerformed(ActionEvent e) {
                
            // Opens in the folder of the last approved open or save.
            JFileChooser fc = new JFileChooser(lastHiddenFolder);
            
            fc.setFileFilter(new javax.swing.filechooser.FileFilter() {
                @Override
                public boolean accept(File f) {
                    
                    // Directories are always accepted so the user can browse. A file passes only
                    // if its name splits on dots into exactly two parts and the second part is
                    // xml, case-sensitive. For example, settings.xml passes, but settings.v2.xml
                    // (three parts), settings.XML and settings do not.
                    if (f.isFile()) {
                        String[] split = f.getName().split("\\.");
                        if (split.length == 2) {
                            String ext = split[1];
                            return ext.equals("xml");
                            
                        } else {
                            return false;
                        }
                    } else {
                        return true;
                    }
                    
                }

                @Override
                public String getDescription() {
                    return "Archivo de configuracion RMES (.xml)";
                }                
            });
            
            int response = fc.showOpenDialog(SettingsPanel.this);
            if (response == JFileChooser.APPROVE_OPTION) {
                File file = fc.getSelectedFile();
                // This field is shared with SaveSettings, so the next open or save also starts
                // here.
                lastHiddenFolder = file.getParentFile();
                // Loads into the copy only; Apply is still needed to change the global
                // configuration.
                buffer.load(file);
                updateForm();
            }                
            
        }        
        
        @Override
        public Object getValue(String key) {
            // These properties are answered here instead of being stored with putValue; any other
            // key falls back to the stored values.
            if (key.equals(Action.NAME)) {
                return Keys.get("Abrir");
            } else if (key.equals(Action.ACTION_COMMAND_KEY)) {
                return "hidden_open";
            } else if (key.equals(Action.ACCELERATOR_KEY)) {
                // Ctrl+Shift+Alt+O, installed by UtilitiesGUI.addShortcut in initValues.
                return KeyStroke.getKeyStroke("control shift alt O");
            }
            return super.getValue(key);
        }
        
    }
    
    private class SaveSettings extends AbstractAction {

        @Override
        public void actionPerformed(ActionEvent e) {
                
            JFileChooser fc = new JFileChooser(lastHiddenFolder);
            
            fc.setFileFilter(new javax.swing.filechooser.FileFilter() {
                @Override
                public boolean accept(File f) {
                    
                    // Same filter as OpenSettings: only directories and names of the form name.xml
                    // pass.
                    if (f.isFile()) {
                        String[] split = f.getName().split("\\.");
                        if (split.length == 2) {
                            String ext = split[1];
                            return ext.equals("xml");
                            
                        } else {
                            return false;
                        }
                    } else {
                        return true;
                    }
                    
                }

                @Override
                public String getDescription() {
                    return "Archivo de configuracion RMES (.xml)";
                }                
            });
            
            int response = fc.showSaveDialog(SettingsPanel.this);
            if (response == JFileChooser.APPROVE_OPTION) {
                File file = fc.getSelectedFile();
                lastHiddenFolder = file.getParentFile();
                // Writes the copy as it stands, unapplied edits included. The chosen name is used
                // as typed, so no .xml is appended.
                buffer.store(file);
            }
            
        }        
        
        @Override
        public Object getValue(String key) {
            if (key.equals(Action.NAME)) {
                return Keys.get("Guardar");
            } else if (key.equals(Action.ACTION_COMMAND_KEY)) {
                return "hidden_save";
            } else if (key.equals(Action.ACCELERATOR_KEY)) {
                // Ctrl+Shift+Alt+S, installed alongside the open shortcut in initValues.
                return KeyStroke.getKeyStroke("control shift alt S");
            }
            return super.getValue(key);
        }
        
    }
    
    /**
     * Components built by initComponents; btnSync and btnUpload may later be hidden by initValues
     * or initAuth.
     */
    private javax.swing.JButton btnSync;
    private javax.swing.JButton btnUpload;
    private javax.swing.JButton buttonApply;
    private javax.swing.JButton buttonClose;
    private javax.swing.JButton buttonDefault;
    private javax.swing.JPanel panelButtonsArea;
    private javax.swing.JPanel panelCenter;
    private javax.swing.JPanel panelEast;
    private javax.swing.JPanel panelWest;
    private javax.swing.JScrollPane scrollDesc;
    private javax.swing.JSplitPane splitArea;
    private javax.swing.JPanel splitRight;
    private javax.swing.JPanel tabDetention;
    private javax.swing.JPanel tabEffectiveness;
    private javax.swing.JPanel tabGeneral;
    private javax.swing.JPanel tabMetric;
    private javax.swing.JPanel tabPropagation;
    /**
     * Holds the five placeholder tabs from initComponents plus the sixth section tab added by
     * initValues.
     */
    private javax.swing.JTabbedPane tabbed;
    private javax.swing.JTextPane textpaneDesc;
    // End of variables declaration//GEN-END:variables

}
