/*
 * Shows a modal dialog with two tables of failure-mode config data, MC above MP, for one
 * subsystem. The data comes from the container that the context's HRConfigManager holds for that
 * subsystem. The constructor builds the widgets first. It then swaps the placeholder table models
 * for RbmFmConfigTableModel instances over the container's two maps, sets the icon and header
 * text, and defers placing the split divider. The single button only disposes the dialog.
 */
package cl.cgs.mrbm.gui.configpanel.measurefailuremode;

import cl.cgs.mrbm.gui.configpanel.RBMConfigContext;
import cl.cgs.mrbm.gui.configpanel.RbmFmConfigTableModel;
import cl.cgs.rmes.common.Chain;
import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.ide.utilities.configurator.reliability.HRConfigContainer;
import cl.cgs.rmes.ide.utilities.configurator.reliability.HRConfigManager;
import cl.cgs.rmes.ide.utilities.configurator.reliability.HRConfigModeData;
import cl.cgs.rmes.plugins.PluginLogger;
import cl.cgs.rmes.plugins.PluginServices;
import cl.cgs.rmes.resources.Utilities;
import cl.cgs.rmes.utilities.Keys;

import java.awt.Frame;
import java.util.Map;

import javax.swing.ImageIcon;
import javax.swing.SwingUtilities;

public class RBMFailureModeConfigDialog extends javax.swing.JDialog {

    private static final PluginLogger log = PluginServices.getLogger(RBMFailureModeConfigDialog.class.getSimpleName());
    private Chain chain;
    private HRConfigManager manager;
    private Subsystem ss;
    private RBMConfigContext context;
    private RbmFmConfigTableModel modelMc;
    private RbmFmConfigTableModel modelMp;
    private RbmConfigFailureModeData containerOriginal;

    /**
     * Creates new form RBMFailureModeConfigDialog
     */
    public RBMFailureModeConfigDialog(Frame parent, RBMConfigContext contx, Subsystem ss) {
        // APPLICATION_MODAL blocks input to the other windows of the application, so
        // setVisible(true) in showMe does not return until the dialog is disposed.
        super(parent, ModalityType.APPLICATION_MODAL);
        this.context = contx;
        this.manager = this.context.getManager();
        this.chain = context.getChain();
        this.ss = ss;
        // initComponents must run first, because initValues and initI18NResources write to
        // tableMC, tableMP and labelInfo, which would still be null before it.
        initComponents();
        initValues();
        initI18NResources();
        setDividerLocation();
    }

    private void setDividerLocation() {

        // Deferred to the event queue so the size is read after the current code, such as showMe's
        // setSize, has run. For a pane 400 pixels high the divider lands at 200.
        SwingUtilities.invokeLater(new Runnable() {
            public void run() {
                splitPanel.setDividerLocation(splitPanel.getSize().height / 2);
            }
        });

    }

    private void initI18NResources() {
        this.setIconImage(new ImageIcon(this.getClass().getResource("/icons/16x16/mes.png")).getImage());
        // Replaces the placeholder header text from initComponents with the localized label, ": "
        // and the subsystem's name.
        labelInfo.setText(Keys.get("Seleccion_Modos_de_Falla") + ": " + ss.getName());

    }

    private void initValues() {

        // Both maps are keyed by failure-mode id. Each feeds its own table model, MC modes to
        // tableMC and MP modes to tableMP.
        HRConfigContainer container = manager.getContainer(ss);

        Map<String, HRConfigModeData> mapFmIdToDataMCs = container.getMcModes();

        modelMc = new RbmFmConfigTableModel(mapFmIdToDataMCs);
        tableMC.setModel(modelMc);

        Map<String, HRConfigModeData> mapFmIdToDataMPs = container.getMpModes();
        modelMp = new RbmFmConfigTableModel(mapFmIdToDataMPs);
        tableMP.setModel(modelMp);

    }

    /**
     * This method is called from within the constructor to initialize the form.
     */
    @SuppressWarnings("unchecked")
    private void initComponents() {

        panelHeader = new javax.swing.JPanel();
        labelInfo = new javax.swing.JLabel();
        panelContent = new javax.swing.JPanel();
        splitPanel = new javax.swing.JSplitPane();
        jScrollPane1 = new javax.swing.JScrollPane();
        tableMC = new javax.swing.JTable();
        jScrollPane2 = new javax.swing.JScrollPane();
        tableMP = new javax.swing.JTable();
        jPanel1 = new javax.swing.JPanel();
        buttonSave = new javax.swing.JButton();

        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setTitle(Keys.get("Seleccion_Modos_de_Falla"));

        // Minimum and maximum heights are both 50, so the header keeps that height while the width
        // stretches.
        panelHeader.setMaximumSize(new java.awt.Dimension(32767, 50));
        panelHeader.setMinimumSize(new java.awt.Dimension(0, 50));
        panelHeader.setPreferredSize(new java.awt.Dimension(408, 50));

        labelInfo.setFont(new java.awt.Font("Tahoma", java.awt.Font.PLAIN, 14));
        labelInfo.setText("Selección de Modos de Fallo para:");
        panelHeader.add(labelInfo);

        getContentPane().add(panelHeader, java.awt.BorderLayout.PAGE_START);

        panelContent.setLayout(new javax.swing.BoxLayout(panelContent, javax.swing.BoxLayout.Y_AXIS));

        splitPanel.setOrientation(javax.swing.JSplitPane.VERTICAL_SPLIT);

        jScrollPane1.setBorder(javax.swing.BorderFactory.createTitledBorder(Keys.get("MC")));

        // Placeholder model with four empty rows and no columns; initValues replaces it.
        tableMC.setModel(new javax.swing.table.DefaultTableModel(
            new Object [][] {
                {},
                {},
                {},
                {}
            },
            new String [] {

            }
        ));
        jScrollPane1.setViewportView(tableMC);

        // In a vertical split the left component is drawn on top, so MC sits above MP.
        splitPanel.setLeftComponent(jScrollPane1);

        jScrollPane2.setBorder(javax.swing.BorderFactory.createTitledBorder(Keys.get("MP")));

        tableMP.setModel(new javax.swing.table.DefaultTableModel(
            new Object [][] {
                {},
                {},
                {},
                {}
            },
            new String [] {

            }
        ));
        jScrollPane2.setViewportView(tableMP);

        splitPanel.setRightComponent(jScrollPane2);

        panelContent.add(splitPanel);

        getContentPane().add(panelContent, java.awt.BorderLayout.CENTER);

        jPanel1.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.RIGHT));

        buttonSave.setText("Cerrar");
        // The button's action only closes the dialog; nothing is written here.
        buttonSave.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                buttonSaveActionPerformed(evt);
            }
        });
        jPanel1.add(buttonSave);

        getContentPane().add(jPanel1, java.awt.BorderLayout.SOUTH);

        pack();
    }

    private void buttonSaveActionPerformed(java.awt.event.ActionEvent evt) {
        this.dispose();
    }

    // Variables declaration
    private javax.swing.JButton buttonSave;
    private javax.swing.JPanel jPanel1;
    private javax.swing.JScrollPane jScrollPane1;
    private javax.swing.JScrollPane jScrollPane2;
    private javax.swing.JLabel labelInfo;
    private javax.swing.JPanel panelContent;
    private javax.swing.JPanel panelHeader;
    private javax.swing.JSplitPane splitPanel;
    private javax.swing.JTable tableMC;
    private javax.swing.JTable tableMP;
    // End of variables declaration

    public void showMe() {
        // Passing null to setLocationRelativeTo centers the dialog on the screen. Because of the
        // modality, this call blocks until the dialog closes.
        setSize(Utilities.getSmallSizeForPlugin());
        setLocationRelativeTo(null);
        setVisible(true);
    }
}
