/*
 * Swing form that edits a private copy of the application configuration across tabbed sections and
 * shows HTML help text for the focused setting. Each section panel gets its part of the copy plus
 * a shared event bus, through which it sends descriptions to the bottom text pane. The Apply
 * button commits pending edits, verifies every section, then copies the buffer into the shared
 * configuration and writes it to disk. Other buttons reset the copy to defaults, load it from a
 * server, or upload it to one. Hidden keyboard actions load flavor defaults or read and write the
 * copy as an XML file; each change to the copy ends with updateForm so the tabs show the new
 * values.
 */
package cl.cgs.rmes.ide.main.settings;

import cl.cgs.engine.org.json.JSONObject;
import cl.cgs.engine.transportadores.EngineProperties;
import cl.cgs.rmes.historicCore.LinearHelperVersion;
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
import cl.cgs.rmes.properties.values.FractionProcessorTypeConverter;
import cl.cgs.rmes.properties.values.PropagationVersionConverter;
import cl.cgs.rmes.resources.ModalSuite;
import cl.cgs.rmes.resources.Utilities;
import cl.cgs.rmes.server.ConfigServer;
import cl.cgs.rmes.server.PlantExporterUtilities;
import cl.cgs.rmes.utilities.Keys;
import cl.cgs.rmes.utilities.UtilitiesGUI;
import cl.cgs.rmes.utilities.conf.ConfigurationLoader;
import cl.cgs.rmes.utilities.style.ButtonSuite;

import java.awt.Cursor;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.io.File;
import java.util.Calendar;
import java.util.Date;

import javax.swing.AbstractAction;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JFileChooser;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextPane;
import javax.swing.KeyStroke;
import javax.swing.filechooser.FileFilter;

public class SettingsPanel extends JPanel {

    /**
     * Tab indices in the order the tabs are added: five come from initComponents and the last from
     * initValues.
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
     * Working copy of the global configuration. Every tab edits this copy, and
     * Configuration.getInstance() only changes when Apply succeeds.
     */
    private final Configuration buffer;
    /**
     * Starting folder for the hidden open and save file choosers. It is replaced by the parent
     * folder of each file picked.
     */
    private File lastHiddenFolder;
    /**
     * Shared with every section panel so that they can post SettingsUpdateDescriptionEvent
     * messages, which initValues routes to the description pane.
     */
    private EventBus eventBus;
    private Date propDate;
    private String propUser;
    /**
     * True when the panel runs inside the login suite. This enables the role checks and the server
     * buttons; when false, those buttons are hidden and a plain Close button is used.
     */
    private boolean dosuite = true;
    /**
     * One entry per tab, in the same order as the TAB_ constants. Each loop over this array visits
     * the sections in tab order.
     */
    private SettingsPanelInterface[] panels;

    /**
     * Creates new form SettingsPanel
     */
    public SettingsPanel() {
        this(null, TAB_GENERAL, true);
    }

    public SettingsPanel(Window window) {
        this(window, TAB_GENERAL, true);
    }

    public SettingsPanel(Window window, int tab) {
        this(window, TAB_GENERAL, true);
    }

    public SettingsPanel(Window window, int tab, boolean dosuite) {
        // The buffer is duplicated before the panels are built because each panel is handed a
        // section of this copy.
        buffer = Configuration.getInstance().duplicate();
        this.lastHiddenFolder = new File("/home/jdoe/trabajo/cgs/desarrollo/products/rmes/home/conf-custom");
        this.eventBus = new EventBus();
        this.panels = new SettingsPanelInterface[]{
            new SettingsGeneralPanelV2(eventBus, buffer.getConfigurationGeneral()),
            new SettingsDetentionPanelV2(eventBus, buffer.getConfigurationDetention()),
            new SettingsPropagationPanelV2(eventBus, buffer.getConfigurationPropagation()),
            new SettingsMetricPanelV2(eventBus, buffer.getConfigurationMetric()),
            new SettingsEffectivenessPanelV2(eventBus, buffer.getConfigurationEffectiveness()),
            new SettingsTupleTypeDecoratorPanelV2(eventBus)
        };
        this.window = window;
        this.dosuite = dosuite;
        // The order matters. initComponents creates the widgets the other steps use, initValues
        // mounts the panels into the generated tabs, and initAuth may hide buttons that initValues
        // has just styled.
        initComponents();
        initI18NResources();
        initValues();
        initAuth();
    }

    /**
     * Hides the server buttons by user profile, using the same login lookup as the button
     * handlers. For example, profile 3 keeps Sync but loses Upload, and profile 1 loses both.
     */
    private void initAuth() {
        if (!dosuite) {
            return;
        }
        // A null login leaves both buttons as they are; the upload and sync handlers report it.
        LoginSuite loginRmes = LoginSuiteManager.getInstance().getLoginRmes();
        if (loginRmes == null) {
            return;
        }
        if (loginRmes.getUserPerfil() < 4) {
            btnUpload.setVisible(false);
        }
        if (loginRmes.getUserPerfil() < 2) {
            btnSync.setVisible(false);
        }
    }

    /**
     * Replaces the placeholder texts set in initComponents with localized strings. initValues
     * later overwrites the tab titles with each panel's own getTitle.
     */
    private void initI18NResources() {
        // Buttons
        buttonApply.setText(Keys.Aplicar);
        buttonDefault.setText(Keys.get("Defecto_Global"));
        // Tabs
        tabbed.setTitleAt(0, Keys.General);
        tabbed.setTitleAt(1, Keys.get("Lectura_de_detenciones"));
        tabbed.setTitleAt(2, Keys.get("Propagacion"));
        tabbed.setTitleAt(3, Keys.get("Metrica"));
        // The OEE/FPN title is used as is and is not localized.
        tabbed.setTitleAt(4, "OEE/FPN");
        tabbed.setSelectedIndex(tab);
        // Description
        Utilities.setTitledBorderText(scrollDesc, Keys.Descripcion);
    }

    private void initValues() {
        textpaneDesc.setEditable(false);
        textpaneDesc.setContentType("text/html");
        // The handler shows whatever HTML description a section panel posts. Because the pane uses
        // text/html, the description is rendered as markup.
        eventBus.register(SettingsUpdateDescriptionEvent.class,
                new EventHandler<SettingsUpdateDescriptionEvent>() {
            @Override
            public void handle(SettingsUpdateDescriptionEvent event) {
                getTextpaneDesc().setText(event.getDescription());
            }
        });
        // Tabs
        SettingsPanelInterface p;
        JComponent comp;
        for (int i = 0, n = panels.length; i < n; i++) {
            p = panels[i];
            // The five generated tabs each get their panel added into the existing placeholder
            // JPanel. The sixth panel, the tuple type decorator, has no placeholder, so it is
            // added as a new tab at the end.
            if (i < tabbed.getComponentCount()) {
                comp = (JComponent) tabbed.getComponentAt(i);
                comp.add(p.toComponent());
                tabbed.setTitleAt(i, p.getTitle());
            } else {
                this.tabbed.addTab(p.getTitle(), p.toComponent());
            }
        }
        // Selection is set again after the sixth tab may have been added.
        this.tabbed.setSelectedIndex(tab);
        // Registers the three hidden actions, flavor defaults, open XML and save XML, on this
        // panel through their accelerator keys.
        UtilitiesGUI.addShortcut(this, new HiddenSettings());
        UtilitiesGUI.addShortcut(this, new OpenSettings());
        UtilitiesGUI.addShortcut(this, new SaveSettings());
        // In suite mode the server and apply buttons get the suite styling. Otherwise the button
        // becomes Close, the server buttons are hidden, and the split divider moves up from 600 to
        // 400.
        if (dosuite) {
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
     * Asks each section to commit any value still being typed, so verify and Apply see it.
     */
    private void stopEditing() {
        for (SettingsPanelInterface p : panels) {
            p.stopEditing();
        }
    }

    /**
     * Checks sections in tab order. The first SettingsException stops the loop, so later sections
     * are not checked.
     */
    private void verify() throws SettingsException {
        for (SettingsPanelInterface p : panels) {
            p.verify();
        }
    }

    /**
     * Refreshes every section's widgets from the buffer after the buffer has been replaced from
     * outside the tabs.
     */
    private void updateForm() {
        for (SettingsPanelInterface p : panels) {
            p.updateForm();
        }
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
    // <editor-fold defaultstate="collapsed" desc="Generated Code">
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

        splitArea.setDividerLocation(600);
        splitArea.setOrientation(javax.swing.JSplitPane.VERTICAL_SPLIT);

        tabGeneral.setLayout(new javax.swing.BoxLayout(tabGeneral, javax.swing.BoxLayout.LINE_AXIS));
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
    }// </editor-fold>

    /**
     * Resets the buffer to defaults, then overlays the current flavor's defaults. Without a flavor
     * only the reset defaults are shown.
     */
    private void buttonDefaultActionPerformed(java.awt.event.ActionEvent evt) {
        int r = ModalSuite.showYesNoDialog(
                window,
                Keys.get("Se_perderan_los_cambios_realizados_en_todas_las_secciones") + "\n" + Keys.get("Desea_continuar?"),
                Keys.Advertencia);
        // Only a dialog result of 0, the first option, goes ahead; any other answer leaves the
        // buffer untouched.
        if (r == 0) {
            // Buffer
            buffer.reloadDefaults();
            // Cargando la configuracion del flavor segun el MainConfig
            Flavor flavor = MainConfig.getInstance().getActualFlavor();
            // The flavor defaults are laid over the already reset buffer, so settings the flavor
            // file does not cover keep the global defaults.
            if (flavor != null) {
                Configuration flavorDefaults = ConfigurationLoader.load(flavor);
                buffer.update(flavorDefaults);
            }
            updateForm();
        }
    }

    private void buttonApplyActionPerformed(java.awt.event.ActionEvent evt) {
        // Sacando el foco de los componentes
        try {
            // stopEditing must run first so that a cell still being edited is included in verify.
            // verify runs before update so that an invalid buffer never reaches the shared
            // configuration.
            stopEditing();
            verify();
            // Actualiza el cache y el archivo de propiedades
            Configuration.getInstance().update(buffer);
            Configuration.getInstance().storeProperties();
            ModalSuite.showInfo(window, Keys.get("Datos_guardados"));
        } catch (SettingsException ex) {
            // On a failed check nothing is stored and the buffer keeps the user's edits, so they
            // can be corrected and applied again.
            Utilities.showWarn(this, ex.getUserMsg());
        }
    }

    private void buttonCloseActionPerformed(java.awt.event.ActionEvent evt) {
        window.dispose();
    }

    /**
     * Esto notifica al server la intencion de actualizar los properties del
     * mismo
     */
    private void btnUploadActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jButtonUploadActionPerformed
        LoginSuite loginRmes = LoginSuiteManager.getInstance().getLoginRmes();
        if (loginRmes == null) {
            ModalSuite.showWarn(null, Keys.get("Error_de_conexion"));
            return;
        }
        // Profiles 1, 2 and 3 are refused here. This matches initAuth, which hides Upload below
        // profile 4.
        if (loginRmes.getUserPerfil() == 1 || loginRmes.getUserPerfil() == 3 || loginRmes.getUserPerfil() == 2) {
            ModalSuite.showWarn(null, Keys.get("No_posee_los_permisos_necesarios_para_realizar_esta_accion"));
            return;
        }
        this.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
        // The JSON starts from the buffer's flat key map. The three propagation settings below are
        // then overwritten with string forms, using the converters for two of them and the enum
        // name for the third.
        JSONObject json = new JSONObject(buffer.toMap());
        PlantExporterUtilities util = new PlantExporterUtilities(this.getClass().getClassLoader(),
                ConfigServer.getServerURL().getProviderURL());
        // cargo el objeto del servidor
        EngineProperties properties = util.getProperties();
        // jsonizo los enumerados
        FractionProcessorTypeConverter fractionProcessorTypeConverter = new FractionProcessorTypeConverter();
        String fractionProcessorTypeFormatted = fractionProcessorTypeConverter.format(buffer.getConfigurationPropagation().getFractionProcessorType());
        json.put("propagation.fraction.processor.type", fractionProcessorTypeFormatted);
        PropagationVersionConverter propagationVersionConverter = new PropagationVersionConverter();
        String propagationVersionFormatted = propagationVersionConverter.format(buffer.getConfigurationPropagation().getPropagationVersion());
        json.put("propagation.version", propagationVersionFormatted);
        LinearHelperVersion linearHelperVersion = buffer.getConfigurationPropagation().getLinearHelperVersion();
        json.put("propagation.linear.helper.version", linearHelperVersion.name());
        // guardo la nueva config
        properties.setPropertiesStr(json.toString());
        // A record with no creation date is treated as new and only gets a creation timestamp.
        // Otherwise the current login and time are recorded as the last modification.
        if (properties.getCreated() == null) {
            properties.setCreated(Calendar.getInstance().getTime());
        } else {
            properties.setUserMod(loginRmes.getLogin());
            properties.setDateMod(Calendar.getInstance().getTime());
        }
        // subo al server el nuevo objeto
        boolean result = util.uploadProperties(properties);
        this.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
        // A false upload result shows no message here.
        if (result) {
            ModalSuite.showInfo(window, Keys.get("Configuracion_guardada_en_servidor"));
        }

    }//GEN-LAST:event_jButtonUploadActionPerformed

    /**
     * Lee la configuracion desde el server y la carga en el formulario.
     */
    private void btnSyncActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jButtonSyncActionPerformed
        // Unlike Upload, Sync has no profile check of its own; initAuth only hides its button
        // below profile 2.
        LoginSuite loginRmes = LoginSuiteManager.getInstance().getLoginRmes();
        if (loginRmes == null) {
            ModalSuite.showWarn(null, Keys.get("Error_de_conexion"));
            return;
        }
        int r = ModalSuite.showYesNoDialog(
                window,
                Keys.get("Se_cargaran_los_valores_desde_la_base_de_datos") + "\n" + Keys.get("Desea_continuar"),
                Keys.Mensaje);
        if (r == 0) {
            // Buffer
            buffer.reloadDefaults();
            PlantExporterUtilities util = new PlantExporterUtilities(this.getClass().getClassLoader(),
            ConfigServer.getServerURL().getProviderURL());
            EngineProperties properties = util.getProperties();
            JSONObject json = new JSONObject(properties.getPropertiesStr());
            // The server's JSON text is parsed into a separate Configuration, which is then
            // overlaid on the buffer, following the same pattern as the flavor defaults.
            Configuration syncConfig = new Configuration();
            syncConfig.loadFromJSON(json);
            buffer.update(syncConfig);
            updateForm();
        }
    }//GEN-LAST:event_jButtonSyncActionPerformed

    /**
     * Hidden action that overlays the chosen flavor's default configuration on the current buffer,
     * without resetting it first.
     */
    private class HiddenSettings extends AbstractAction {

        @Override
        public void actionPerformed(ActionEvent e) {
            // Excluye Coloso y Xstrata de la lista
            Flavor[] values = Flavor.values();
            // Sized for all flavors except Coloso and Xstrata. The loop copies the rest in
            // declaration order and uses j as the next free slot.
            Flavor[] toSelect = new Flavor[values.length - 2];
            Flavor f;
            int j = 0;
            for (int i = 0; i < values.length; i++) {
                f = values[i];
                if ((f != Flavor.Coloso) && (f != Flavor.Xstrata)) {
                    toSelect[j++] = f;
                }
            }
            JList list = new JList(toSelect);
            int response;
            response = JOptionPane.showConfirmDialog(SettingsPanel.this,
                    new JScrollPane(list), "Seleccionar Metrica", JOptionPane.OK_CANCEL_OPTION,
                    JOptionPane.PLAIN_MESSAGE);
            // Cancel, closing the dialog, or OK with nothing selected all give null, and the
            // buffer stays unchanged.
            Flavor flavor = response == JOptionPane.YES_OPTION ? (Flavor) list.getSelectedValue() : null;
            if (flavor != null) {
                Configuration flavorDefaults = ConfigurationLoader.load(flavor);
                System.out.println(flavorDefaults);
                buffer.update(flavorDefaults);
                updateForm();
            }
        }

        /**
         * Returns fixed values for name, action command and accelerator (Ctrl+Shift+Alt+M) instead
         * of values stored in the action. Any other key falls back to AbstractAction.
         */
        @Override
        public Object getValue(String key) {
            if (key.equals(AbstractAction.NAME)) {
                return Keys.get("Configuraciones segun Flavor");
            }
            if (key.equals(AbstractAction.ACTION_COMMAND_KEY)) {
                return "hidden_flavor";
            }
            if (key.equals(AbstractAction.ACCELERATOR_KEY)) {
                return KeyStroke.getKeyStroke("control shift alt M");
            }
            return super.getValue(key);
        }
    }

    private class OpenSettings extends AbstractAction {

        @Override
        public void actionPerformed(ActionEvent e) {
            JFileChooser fc = new JFileChooser(lastHiddenFolder);
            fc.setFileFilter(new FileFilter() {

                @Override
                public boolean accept(File f) {
                    // Directories are always accepted so the user can navigate. A file passes only
                    // if its name has exactly one dot and ends in lowercase "xml": "plant.xml"
                    // passes, while "plant.v2.xml" (three parts) and "plant.XML" do not.
                    if (f.isFile()) {
                        String[] split = f.getName().split("\\.");
                        if (split.length == 2) {
                            String ext = split[1];
                            return ext.equals("xml");
                        }
                        return false;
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
                // Remembering the parent folder makes the next open or save start where this one
                // ended.
                lastHiddenFolder = file.getParentFile();
                // The file is loaded into the buffer only. Like every other change to the buffer,
                // it reaches the shared configuration only through Apply.
                buffer.load(file);
                updateForm();
            }
        }

        /**
         * Same override scheme as HiddenSettings, with the accelerator Ctrl+Shift+Alt+O.
         */
        @Override
        public Object getValue(String key) {
            if (key.equals(AbstractAction.NAME)) {
                return Keys.get("Abrir");
            }
            if (key.equals(AbstractAction.ACTION_COMMAND_KEY)) {
                return "hidden_open";
            }
            if (key.equals(AbstractAction.ACCELERATOR_KEY)) {
                return KeyStroke.getKeyStroke("control shift alt O");
            }
            return super.getValue(key);
        }
    }

    private class SaveSettings extends AbstractAction {

        @Override
        public void actionPerformed(ActionEvent e) {
            JFileChooser fc = new JFileChooser(lastHiddenFolder);
            fc.setFileFilter(new FileFilter() {

                @Override
                public boolean accept(File f) {
                    if (f.isFile()) {
                        String[] split = f.getName().split("\\.");
                        if (split.length == 2) {
                            String ext = split[1];
                            return ext.equals("xml");
                        }
                        return false;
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
                // The file name is used as typed; the filter only limits what is listed, and no
                // extension is added.
                File file = fc.getSelectedFile();
                lastHiddenFolder = file.getParentFile();
                // Writes the buffer, so edits that have not been applied are saved as well, but
                // stopEditing is not called first.
                buffer.store(file);
            }
        }

        /**
         * Same override scheme as the other hidden actions, with the accelerator Ctrl+Shift+Alt+S.
         */
        @Override
        public Object getValue(String key) {
            if (key.equals(AbstractAction.NAME)) {
                return Keys.get("Guardar");
            }
            if (key.equals(AbstractAction.ACTION_COMMAND_KEY)) {
                return "hidden_save";
            }
            if (key.equals(AbstractAction.ACCELERATOR_KEY)) {
                return KeyStroke.getKeyStroke("control shift alt S");
            }
            return super.getValue(key);
        }
    }
    // Variables declaration - do not modify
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
    private javax.swing.JTabbedPane tabbed;
    private javax.swing.JTextPane textpaneDesc;
    // End of variables declaration

}
