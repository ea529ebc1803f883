/*
 * Provides the OEE/FPN settings page. Two monospaced text areas each hold an effectiveness model
 * written one entry per line, beside an HTML help pane loaded from a per-language resource. The
 * ConfigurationEffectiveness buffer stores each model as one ';'-separated string: updateForm
 * splits it onto lines for editing, and verify parses the edited text with
 * EffectivenessDefaultModelParser and writes the parsed model back joined by ';'. Text edits reach
 * the buffer only through verify, so stopEditing does nothing. The preview buttons parse the same
 * text and show it as a chart in a modal dialog without touching the buffer. The defaults button
 * rebuilds the buffer from generic defaults and then flavor defaults.
 */
package cl.cgs.rmes.ide.main.settings.v2;

import cl.cgs.rmes.calculators.oee.OeeChartPanel;
import cl.cgs.rmes.calculators.oee.configurator.EffectivenessDefaultModelParser;
import cl.cgs.rmes.calculators.oee.configurator.EffectivenessDefaultModelParserException;
import cl.cgs.rmes.calculators.oee.refactor.EffectivenessReport;
import cl.cgs.rmes.ide.main.settings.EventBus;
import cl.cgs.rmes.ide.main.settings.SettingsException;
import cl.cgs.rmes.ide.main.settings.SettingsPanelInterface;
import cl.cgs.rmes.ide.main.settings.SettingsUpdateDescriptionMouseAdapter;
import cl.cgs.rmes.main.core.Flavor;
import cl.cgs.rmes.main.core.MainConfig;
import cl.cgs.rmes.properties.Configuration;
import cl.cgs.rmes.properties.ConfigurationConstants;
import cl.cgs.rmes.properties.ConfigurationEffectiveness;
import cl.cgs.rmes.resources.ModalSuite;
import cl.cgs.rmes.resources.Utilities;
import cl.cgs.rmes.utilities.Keys;
import cl.cgs.rmes.utilities.UtilitiesGUI;
import cl.cgs.rmes.utilities.components.form.RmesHItem;
import cl.cgs.rmes.utilities.components.form.RmesHPanel;
import cl.cgs.rmes.utilities.conf.ConfigurationLoader;

import java.awt.BorderLayout;
import java.awt.Dialog;
import java.awt.Font;
import java.awt.Window;
import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;

import javax.swing.ImageIcon;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.JSeparator;
import javax.swing.JTextArea;

public class SettingsEffectivenessPanelV2 extends javax.swing.JPanel implements SettingsPanelInterface, ConfigurationConstants {

    private final EventBus eventBus;
    /**
     * Shared settings object. verify writes the effectiveness.oee and effectiveness.fpn values
     * into it, and the defaults button resets it.
     */
    private final ConfigurationEffectiveness buffer;

    /**
     * Creates new form SettingsEffectivenessPanelV2
     */
    public SettingsEffectivenessPanelV2(EventBus eventBus, ConfigurationEffectiveness buffer) {
        this.eventBus = eventBus;
        this.buffer = buffer;
        // initComponents creates the text areas, help pane and panels that the following calls
        // configure, so it must run first.
        initComponents();
        initI18NResources();
        initValues();
    }

    private void initI18NResources() {
        buttonDefault.setText(Keys.Defecto);
    }

    private void initValues() {
        panelTitle.add(new RmesHPanel(new RmesHItem(Keys.get("Configuracion_OEE/FPN"))));
        panelTitle.add(new RmesHPanel(new RmesHItem(new JSeparator(), 500)));

        // A fixed-width font keeps characters in the same columns from one model line to the next.
        Font font = new Font("Monospaced", Font.PLAIN, 14);

        textareaOee.setFont(font);
        textareaFpn.setFont(font);

        // Fills both text areas and the help pane from the buffer and the resource file.
        updateForm();
    }

    @Override
    public void stopEditing() {
        // the text areas are written to the buffer in verify()
    }

    @Override
    public void verify() throws SettingsException {
        // OEE is checked before FPN. If OEE fails, FPN is neither parsed nor written; if only FPN
        // fails, the OEE value has already been stored in the buffer.
        verifyEffectiveness(textareaOee, "OEE", "effectiveness.oee");
        verifyEffectiveness(textareaFpn, "FPN", "effectiveness.fpn");
    }

    /**
     * Validates one text area and, on success, stores it under key in the buffer. Empty text is
     * rejected before parsing, but text made only of spaces or blank lines is not empty and goes
     * to the parser. Parser errors are rethrown as SettingsException with the model name in front,
     * e.g. "[FPN]: " followed by the parser message.
     */
    private void verifyEffectiveness(JTextArea textarea, String name, String key) throws SettingsException {
        String text = textarea.getText();
        if (text.isEmpty()) {
            throw new SettingsException("[" + name + "]: " + Keys.get("Texto_vacio"));
        }
        EffectivenessDefaultModelParser parser = new EffectivenessDefaultModelParser();
        try {
            // Newline is the separator here because updateForm put one entry per line.
            parser.parse(name, text, "\n");

            // Stores the parsed model rendered with ';' between entries, the form that updateForm
            // splits again on the next refresh. The buffer is written only after a successful
            // parse.
            buffer.get(key).setValue(parser.getModel().toString(";"));
        } catch (EffectivenessDefaultModelParserException ex) {
            throw new SettingsException("[" + name + "]: " + ex.getMessage());
        }
    }

    @Override
    public void updateForm() {

        // When the buffer has no entry for the key, a built-in model string is shown instead.
        // updateForm does not write that string into the buffer.
        String strValue = buffer.get("effectiveness.oee") != null
                ? buffer.get("effectiveness.oee").getValue(String.class)
                : "=TCAL;-PPP;-EFF;=TCALEF;-DCE;-DDL;-DAAB;-DAAR;*TPOS;-MC;-MP;-MPO;-MI;-MPC;-MO;-MGP;=TDISPM;-MCA;=TDISP;-DO;-DONP;-CP;-DNC;=TOPE;"
                + "-OD;-ODNP;=TUSO;-CALIDAD;-PPR;-ONP;=TR";

        // Turns the stored form into one entry per line, e.g. "=TCAL;-PPP" becomes "=TCAL" and
        // "-PPP" on two lines. replaceAll takes a regex, but ';' has no special meaning in one.
        strValue = strValue.replaceAll(";", "\n");
        textareaOee.setText(strValue);
        // Moves the caret to the start so the area shows its first line.
        textareaOee.setCaretPosition(0);

        strValue = buffer.get("effectiveness.fpn") != null
                ? buffer.get("effectiveness.fpn").getValue(String.class)
                : "*TCAL;-PPP;-EFF;=TCALEF;-DCE;-DDL;-DAAB;-DAAR;=TPOS;-MC;-MP;-MPO;-MI;-MPC;-MO;-MGP;=TDISPM;-MCA;=TDISP;-DO;-DONP;-CP;-DNC;=TOPE;"
                + "-OD;-ODNP;=TUSO;-CALIDAD;-PPR;-ONP;=TR";

        strValue = strValue.replaceAll(";", "\n");
        textareaFpn.setText(strValue);
        textareaFpn.setCaretPosition(0);
        // The language suffix goes between "info_" and ".html". Because the name has no leading
        // '/', getResourceAsStream looks it up relative to this class's package.
        String rs = "info_" + Configuration.getInstance().getLanguage().getSuffix() + ".html";
        StringBuilder sb = new StringBuilder();
        try {
            InputStream is = getClass().getResourceAsStream(rs);
            // If the resource is absent the stream is null and creating the reader throws. The
            // catch below then prints the name, and the help pane gets only what was read, which
            // is nothing in that case.
            BufferedReader br = new BufferedReader(new InputStreamReader(is));
            String line = "";
            while ((line = br.readLine()) != null) {
                sb.append(line);
            }
        } catch (Exception e) {
            System.out.println("no se pudo cargar recurso: " + rs);
        }
        // The help text is shown as read-only HTML, scrolled to the top.
        textpane.setContentType("text/html");
        textpane.setText(sb.toString());
        textpane.setEditable(false);
        textpane.setCaretPosition(0);
        
        // Each of the three components gets its own short HTML heading, passed with the event bus
        // to a mouse adapter, the same mechanism the detention page uses for its rows.
        sb = new StringBuilder();
        sb.append("<html>");
        sb.append("<h3>").append(Keys.get2("Instrucciones Configuracion OEE/FPN")).append("</h3>");
        sb.append("</html>");
        textpane.addMouseListener(new SettingsUpdateDescriptionMouseAdapter(eventBus, sb.toString()));
        
        sb = new StringBuilder();
        sb.append("<html>");
        sb.append("<h3>").append(Keys.get2("Configuracion OEE")).append("</h3>");
        sb.append("</html>");
        textareaOee.addMouseListener(new SettingsUpdateDescriptionMouseAdapter(eventBus, sb.toString()));
        
        sb = new StringBuilder();
        sb.append("<html>");
        sb.append("<h3>").append(Keys.get2("Configuracion FPN")).append("</h3>");
        sb.append("</html>");
        textareaFpn.addMouseListener(new SettingsUpdateDescriptionMouseAdapter(eventBus, sb.toString()));

    }

    @Override
    public JComponent toComponent() {
        return this;
    }

    @Override
    public String getTitle() {
        return "OEE/FPN";
    }

    /**
     * Parses a model and displays it as a chart without storing it. Empty text only raises a
     * warning, and a parse failure shows the parser message after the name. Because nothing is
     * written to the buffer, a previewed model still has to pass verify to be kept.
     */
    private void preview(String name, JTextArea textarea) {
        // Parent window for both the warnings and the dialog, found from this panel.
        Window window = UtilitiesGUI.findWindow(this);
        String strModel = textarea.getText();
        if (strModel.isEmpty()) {
            Utilities.showWarn(window, "[" + name + "]: Texto vacio");
            return;
        }
        try {
            EffectivenessDefaultModelParser loader = new EffectivenessDefaultModelParser();
            loader.parse(name, strModel, "\n");

            // The parsed model is turned into a report, which the chart panel then plots.
            EffectivenessReport report = loader.getModel().toReport();

            JDialog dialog = new JDialog(window, name, Dialog.ModalityType.APPLICATION_MODAL);
            dialog.setIconImage(new ImageIcon(getClass().getResource("/icons/mes-logo-64.png")).getImage());
            dialog.getContentPane().setLayout(new BorderLayout());

            OeeChartPanel panel = new OeeChartPanel();
            panel.updateFormPreview(report, 24.0, 1);
            panel.autoRange();

            dialog.getContentPane().add(panel, BorderLayout.CENTER);
            dialog.setSize(800, 600);
            // A null argument centres the dialog on the screen.
            dialog.setLocationRelativeTo(null);
            // The dialog is application-modal, so this call blocks until the user closes it.
            dialog.setVisible(true);

        } catch (EffectivenessDefaultModelParserException ex) {
            Utilities.showWarn(window, "[" + name + "]: " + ex.getMessage());
        }
    }

    /**
     * This method is called from within the constructor to initialize the form.
     * WARNING: Do NOT modify this code. The content of this method is always
     * regenerated by the Form Editor.
     */
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        panelNorthArea = new javax.swing.JPanel();
        panelSectionDesc = new javax.swing.JPanel();
        panelTitle = new javax.swing.JPanel();
        panelCenterArea = new javax.swing.JPanel();
        splitCenter = new javax.swing.JSplitPane();
        panelCenter = new javax.swing.JPanel();
        split = new javax.swing.JSplitPane();
        jPanel1 = new javax.swing.JPanel();
        jPanel4 = new javax.swing.JPanel();
        jLabel2 = new javax.swing.JLabel();
        buttonPreviewOee = new javax.swing.JButton();
        jScrollPane2 = new javax.swing.JScrollPane();
        textareaOee = new javax.swing.JTextArea();
        jPanel2 = new javax.swing.JPanel();
        jPanel3 = new javax.swing.JPanel();
        jLabel1 = new javax.swing.JLabel();
        buttonPreviewFpn = new javax.swing.JButton();
        jScrollPane1 = new javax.swing.JScrollPane();
        textareaFpn = new javax.swing.JTextArea();
        panelHelpArea = new javax.swing.JPanel();
        jScrollPane3 = new javax.swing.JScrollPane();
        textpane = new javax.swing.JTextPane();
        panelButtonsArea = new javax.swing.JPanel();
        panelLeft = new javax.swing.JPanel();
        buttonDefault = new javax.swing.JButton();
        panelRight = new javax.swing.JPanel();

        setLayout(new java.awt.BorderLayout());

        panelNorthArea.setLayout(new java.awt.BorderLayout());
        panelNorthArea.add(panelSectionDesc, java.awt.BorderLayout.NORTH);

        panelTitle.setLayout(new javax.swing.BoxLayout(panelTitle, javax.swing.BoxLayout.PAGE_AXIS));
        panelNorthArea.add(panelTitle, java.awt.BorderLayout.CENTER);

        add(panelNorthArea, java.awt.BorderLayout.NORTH);

        panelCenterArea.setLayout(new java.awt.BorderLayout());

        // The outer split puts the models on the left and the help pane on the right. The inner
        // split places OEE and FPN side by side and is capped at 400 pixels wide.
        splitCenter.setDividerLocation(400);

        panelCenter.setLayout(new javax.swing.BoxLayout(panelCenter, javax.swing.BoxLayout.Y_AXIS));

        split.setDividerLocation(200);
        split.setMaximumSize(new java.awt.Dimension(400, 2147483647));

        jPanel1.setLayout(new java.awt.BorderLayout());

        jLabel2.setText("OEE");
        jPanel4.add(jLabel2);

        buttonPreviewOee.setText("Preview");
        buttonPreviewOee.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                buttonPreviewOeeActionPerformed(evt);
            }
        });
        jPanel4.add(buttonPreviewOee);

        jPanel1.add(jPanel4, java.awt.BorderLayout.NORTH);

        textareaOee.setColumns(20);
        textareaOee.setRows(5);
        jScrollPane2.setViewportView(textareaOee);

        jPanel1.add(jScrollPane2, java.awt.BorderLayout.CENTER);

        split.setLeftComponent(jPanel1);

        jPanel2.setLayout(new java.awt.BorderLayout());

        jLabel1.setText("FPN");
        jPanel3.add(jLabel1);

        buttonPreviewFpn.setText("Preview");
        buttonPreviewFpn.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                buttonPreviewFpnActionPerformed(evt);
            }
        });
        jPanel3.add(buttonPreviewFpn);

        jPanel2.add(jPanel3, java.awt.BorderLayout.NORTH);

        textareaFpn.setColumns(20);
        textareaFpn.setRows(5);
        jScrollPane1.setViewportView(textareaFpn);

        jPanel2.add(jScrollPane1, java.awt.BorderLayout.CENTER);

        split.setRightComponent(jPanel2);

        panelCenter.add(split);

        splitCenter.setLeftComponent(panelCenter);

        panelHelpArea.setPreferredSize(new java.awt.Dimension(500, 24));
        panelHelpArea.setLayout(new javax.swing.BoxLayout(panelHelpArea, javax.swing.BoxLayout.LINE_AXIS));

        jScrollPane3.setViewportView(textpane);

        panelHelpArea.add(jScrollPane3);

        splitCenter.setRightComponent(panelHelpArea);

        panelCenterArea.add(splitCenter, java.awt.BorderLayout.CENTER);

        panelButtonsArea.setLayout(new java.awt.BorderLayout());

        // The localized label from initI18NResources replaces this text right after construction.
        buttonDefault.setText("<Defecto>");
        buttonDefault.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                buttonDefaultActionPerformed(evt);
            }
        });
        panelLeft.add(buttonDefault);

        panelButtonsArea.add(panelLeft, java.awt.BorderLayout.WEST);

        panelButtonsArea.add(panelRight, java.awt.BorderLayout.EAST);

        panelCenterArea.add(panelButtonsArea, java.awt.BorderLayout.PAGE_END);

        add(panelCenterArea, java.awt.BorderLayout.CENTER);
    }// </editor-fold>//GEN-END:initComponents

    private void buttonDefaultActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_buttonDefaultActionPerformed
        // No stopEditing call is needed here, because the text areas reach the buffer only through
        // verify. On a yes, unverified edits are overwritten when updateForm reloads the areas.
        int option = ModalSuite.showYesNoDialog(null,
                Keys.get("Se_perderan_los_cambios_realizados_en_la_seccion_actual")
                + "\n" + Keys.get("Desea_continuar?"),
                Keys.Advertencia);
        if (option == JOptionPane.YES_OPTION) {
            buffer.reloadDefaults();

            // With no active flavor, only the generic defaults from reloadDefaults apply.
            Flavor flavor = MainConfig.getInstance().getActualFlavor();
            if (flavor != null) {
                Configuration flavorDefaults = ConfigurationLoader.load(flavor);

                // the flavor's own defaults take precedence over the generic ones
                buffer.update(flavorDefaults.getConfigurationEffectiveness());
            }
            // Refreshes both text areas from the reset buffer.
            updateForm();
        }
    }//GEN-LAST:event_buttonDefaultActionPerformed

    /**
     * Both preview buttons share preview and differ only in the name and text area they pass.
     */
    private void buttonPreviewOeeActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_buttonPreviewOeeActionPerformed
        preview("OEE", textareaOee);
    }//GEN-LAST:event_buttonPreviewOeeActionPerformed

    private void buttonPreviewFpnActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_buttonPreviewFpnActionPerformed
        preview("FPN", textareaFpn);
    }//GEN-LAST:event_buttonPreviewFpnActionPerformed

    // Variables declaration - do not modify//GEN-BEGIN:variables
    private javax.swing.JButton buttonDefault;
    private javax.swing.JButton buttonPreviewFpn;
    private javax.swing.JButton buttonPreviewOee;
    private javax.swing.JLabel jLabel1;
    private javax.swing.JLabel jLabel2;
    private javax.swing.JPanel jPanel1;
    private javax.swing.JPanel jPanel2;
    private javax.swing.JPanel jPanel3;
    private javax.swing.JPanel jPanel4;
    private javax.swing.JScrollPane jScrollPane1;
    private javax.swing.JScrollPane jScrollPane2;
    private javax.swing.JScrollPane jScrollPane3;

    private javax.swing.JPanel panelButtonsArea;
    private javax.swing.JPanel panelCenter;
    private javax.swing.JPanel panelCenterArea;
    private javax.swing.JPanel panelHelpArea;
    private javax.swing.JPanel panelLeft;
    private javax.swing.JPanel panelNorthArea;
    private javax.swing.JPanel panelRight;
    private javax.swing.JPanel panelSectionDesc;
    private javax.swing.JPanel panelTitle;
    private javax.swing.JSplitPane split;
    private javax.swing.JSplitPane splitCenter;
    private javax.swing.JTextArea textareaFpn;
    private javax.swing.JTextArea textareaOee;
    private javax.swing.JTextPane textpane;
    // End of variables declaration//GEN-END:variables

}
