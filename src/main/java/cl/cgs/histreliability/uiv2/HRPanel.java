/*
 * Builds the main view: a card area with a subsystem details panel and two HRPanelMultiple views,
 * switched by three grouped toggles. One view covers all TBF keys with reliability and
 * failure-rate plots, the other all TTR keys with density and probability plots. The constructor
 * runs initComponents first, since the later init steps use the widgets it creates. The version
 * value chooses which of two header parts is hidden, and the saved TempDb state decides whether
 * Continue appears. Export checks for a selection and a calculated interval, asks for a PDF file
 * and two settings dialogs, then runs HRPdfExporterV2.
 */
package cl.cgs.histreliability.uiv2;

import cl.cgs.histreliability.HRPdfExporterV2;
import cl.cgs.histreliability.context.HRContext;
import cl.cgs.histreliability.context.HRContextDb;
import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.exported.config.ExportConfigDialog;
import cl.cgs.rmes.exported.exportFileChooser.MesFileFilter;
import cl.cgs.rmes.exported.exportFileChooser.PdfFileFilter;
import cl.cgs.rmes.exported.pdf.PdfExporterFooterConfig;
import cl.cgs.rmes.exported.pdf.PdfExporterInfoFooter;
import cl.cgs.rmes.exported.reportsexporter.exporters.ExporterException;
import cl.cgs.rmes.historicCore.interfacesRf.IInterval;
import cl.cgs.rmes.main.core.MainConfig;
import cl.cgs.rmes.properties.Configuration;
import cl.cgs.rmes.resources.Utilities;
import cl.cgs.rmes.utilities.Keys;
import cl.cgs.rmes.utilities.style.ButtonSuite;

import java.awt.CardLayout;
import java.awt.Cursor;
import java.awt.Insets;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.io.FileNotFoundException;
import java.util.List;

import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * Panel principal: muestra la vista de detalles del subsistema y las
 * vistas multiples de los estimadores TBF y TTR
 * @see HRPanelContent
 * @see HRPanelDetails
 */
public class HRPanel extends JPanel {
    /**
     * Parent for every dialog and sub-panel this panel creates.
     */
    private Window window;
    private HRContext context;
    /**
     * 0 hides panelMenu, 1 hides the view-name label; any other value hides neither.
     */
    private int version = 0;
    
    private HRPanelDetails panelDetails;
    private HRPanelMultiple panelMultipleTtr;
    private HRPanelMultiple panelMultipleTbf;
    
    /**
     * Constructor HRPanel
     * @param window parent
     * @param context (containing db and subsystems)
     */
    public HRPanel(Window window, HRContext context) {
        // Defaults version to 0, which hides the menu host panel.
        this(window, context, 0);
    }
    
    public HRPanel(Window window, HRContext context, int version) {
        this.window = window;
        this.context = context;
        this.version = version;
        // Order matters: the two calls after it set texts, cards and actions on widgets that
        // initComponents creates, and would hit null fields if it ran later.
        initComponents();
        initI18NResources();
        initValues();
    }
    
    private void initI18NResources() {
        // Replaces the angle-bracket placeholder texts set in initComponents with translated ones;
        // the Multiple TBF and Multiple TTR toggles are not set here and keep their fixed texts.
        buttonContinue.setText(Keys.get("Continuar"));
        buttonExport.setText(Keys.get("Exportar"));
        buttonCalculate.setText(Keys.get("Calcular"));
        buttonConfigure.setText(Keys.get("Configurar"));
        labelIntervalFromTempDbKey.setText(Keys.get2("Ultimo Intervalo de Calculo"));
        toggleDetails.setText(Keys.Detalles);
        labelViewName.setText(Keys.get("Principal"));
        labelViewNameKey.setText(Keys.get("Vista"));
    }
    
    private void initValues() {
        // In version 1 HRPanelContent inserts a view menu bar into panelMenu, so only version 0
        // hides it; version 1 hides the "Vista" label instead.
        if (version == 0) panelMenu.setVisible(false);
        else if (version == 1) labelViewNameKey.setVisible(false);
        
        // The details card is added to the CardLayout first, so it is the one shown at start; its
        // name must match the "details" key given to its toggle listener.
        panelDetails = new HRPanelDetails(window, context);
        panelCardArea.add(panelDetails, "details");
        
        initMultipleTbf();
        initMultipleTtr();
                
        // Each button gets an action built with the same window and context; the calculate action
        // also receives this panel.
        buttonConfigure.setAction(new HRConfigureAction(window, context));
        buttonCalculate.setAction(new HRCalculateAction(window, context, this));
        
        // The group lets only one of the three view toggles be selected at a time. setSelected
        // fires no action event, so it only marks Detalles as selected; the details card is
        // already showing because it was added first.
        ButtonGroup group = new ButtonGroup();
        group.add(toggleDetails);
        group.add(toggleMultipleTbf);
        group.add(toggleMultipleTtr);
        toggleDetails.setSelected(true);
        
        toggleDetails.setMargin(new Insets(2, 2, 2, 2));
        toggleMultipleTbf.setMargin(new Insets(2, 2, 2, 2));
        toggleMultipleTtr.setMargin(new Insets(2, 2, 2, 2));
        
        // Each listener shows the card whose name equals its key, so these strings must stay in
        // step with the names used in panelCardArea.add.
        toggleDetails.addActionListener(new ToggleActionListener("details"));
        toggleMultipleTbf.addActionListener(new ToggleActionListener("multiple.tbf"));
        toggleMultipleTtr.addActionListener(new ToggleActionListener("multiple.ttr"));
        
        // Runs last, once all widgets and cards exist, because it sets Continue visibility and the
        // interval label text.
        initFromTempDb();
    }
    
    private void initMultipleTbf() {
        // All TBF estimator keys are paired with two plot panels in fixed order: reliability
        // first, then failure rate.
        HREstimatorKeyTbf[] keys = HREstimatorKeyTbf.values();
        HRPanelMultiplePlotPanel[] panels = new HRPanelMultiplePlotPanel[2];
        panels[0] = new HRPanelMultiplePlotPanelReliability(window, context);
        panels[1] = new HRPanelMultiplePlotPanelFailureRate(window, context);
        
        panelMultipleTbf = new HRPanelMultiple(window, context, keys, panels);
        panelCardArea.add(panelMultipleTbf, "multiple.tbf");
    }
    
    private void initMultipleTtr() {
        // Same layout as the TBF view, but with TTR keys and density then probability plots.
        HREstimatorKeyTtr[] keys = HREstimatorKeyTtr.values();
        HRPanelMultiplePlotPanel[] panels = new HRPanelMultiplePlotPanel[2];
        panels[0] = new HRPanelMultiplePlotPanelDensity(window, context);
        panels[1] = new HRPanelMultiplePlotPanelProbability(window, context);
        
        panelMultipleTtr = new HRPanelMultiple(window, context, keys, panels);
        panelCardArea.add(panelMultipleTtr, "multiple.ttr");
    }
    
    /**
     * Not called from the constructor; HRPanelContent.setSuite calls it to style the button bar,
     * the three right-hand buttons and this panel's margin.
     */
    public void setSuite() {
        ButtonSuite style = new ButtonSuite();
        style.setPanelButtonsDimension(panelButtons);
        style.paintCalculateButton(buttonCalculate);
        style.paintExportButton(buttonExport);
        style.paintOptionButton(buttonConfigure);
        style.setMargin(this);
    }
    
    /**
     * Switches panelCardArea to one named card; CardLayout.show does nothing for a name that was
     * never added, so a mistyped key fails silently.
     */
    private class ToggleActionListener implements ActionListener {
        private final String cardKey;
        
        public ToggleActionListener(String cardKey) {
            this.cardKey = cardKey;
        }
        
        public void actionPerformed(ActionEvent e) {
            // The cast holds because initComponents gives panelCardArea a CardLayout.
            CardLayout layout = (CardLayout) panelCardArea.getLayout();
            layout.show(panelCardArea, cardKey);
        }
    }
    
    /**
     * Lee el estado guardado en la TempDb: muestra el boton Continuar
     * si corresponde y el ultimo intervalo calculado
     */
    private void initFromTempDb() {
        HRContextDb db = context.getDb();
        // Continue is hidden first and shown only for state 1, so any other saved state leaves it
        // hidden.
        int state = db.loadState();
        buttonContinue.setVisible(false);
        if (state == 1) {
            buttonContinue.setVisible(true);
        }
        
        // Replaces the placeholder label text with the context's last calculated interval.
        labelIntervalDone.setText(context.getIntervalDoneAsString());
    }
    
    public JPanel getPanelButtonsLeft() {
        // panelButtonsLeft receives no components in this class; whatever a caller adds here
        // appears at the left end of the button bar.
        return panelButtonsLeft;
    }
    
    public JPanel getPanelButtonsRight() {
        return panelButtonsRight;
    }
    
    public JButton getButtonContinue() {
        return buttonContinue;
    }
    
    public void updateForm(Subsystem ss) {
        // Only the details card is refreshed; the two multiple views are not touched here.
        panelDetails.updateForm(ss);
    }

    public JLabel getLabelIntervalDone() {
        return labelIntervalDone;
    }
    
    /**
     * Guards run before any dialog: a null or empty subsystem list, or no calculated interval in
     * the db, only shows a warning. A cancel at the file chooser or at either settings dialog
     * returns without writing anything.
     */
    private void export(List<Subsystem> ssList) {
        if (ssList == null || ssList.isEmpty()) {
            Utilities.showWarn(window, Keys.Seleccione_al_menos_un_subsistema);
            return;
        }
        
        IInterval interval = context.getDb().loadIntervalDone();
        if (interval == null) {
            Utilities.showWarn(window, Keys.get2("Sin datos a exportar"));
            return;
        }
        
        PdfFileFilter pdfFilter = new PdfFileFilter();
        
        // The chooser opens in the last folder from Configuration and offers only the PDF filter,
        // with the accept-all filter turned off.
        JFileChooser fc = new JFileChooser(Configuration.getInstance().getLastFolder());
        fc.setAcceptAllFileFilterUsed(false);
        fc.setFileFilter(pdfFilter);
        int option = fc.showSaveDialog(this);
        File file;
        if (option != JFileChooser.APPROVE_OPTION)
            return;

        // The cast relies on the offered filter being a MesFileFilter, whose extension goes to
        // Utilities.getExportableFile together with the chosen file.
        MesFileFilter fileFilter = (MesFileFilter) fc.getFileFilter();

        file = Utilities.getExportableFile(fc.getSelectedFile(), fileFilter.getExtension());
        try {
            if (fc.getFileFilter().equals(pdfFilter)) { // PDF Export
               // The layout dialog receives the active flavor's isAndina flag; its orientation,
               // logo and vertical image choices are passed on to the exporter.
               ExportConfigDialog exportConfigDialog
                        = new ExportConfigDialog(null, true, true,
                        MainConfig.getInstance().getActualFlavor().isAndina());
                exportConfigDialog.showMe();
                if (!exportConfigDialog.isOk()) {
                    return;
                }
                // A second dialog sets up the footer; if it is not confirmed the method ends
                // without a message.
                PdfExporterFooterConfig footerConfig = new PdfExporterFooterConfig(null);
                footerConfig.showMe();
                if (footerConfig.isOk()) {
                    // The wait cursor is reset after a successful export and again in the
                    // ExporterException handler.
                    setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
                    HRPdfExporterV2 exporter
                            = new HRPdfExporterV2(window, context,
                            exportConfigDialog.isVertical(),
                            exportConfigDialog.hasLogo(),
                            exportConfigDialog.hasVertImg());
                    // The footer name and date are read from static fields of
                    // PdfExporterInfoFooter once the footer dialog has returned.
                    exporter.export(file, PdfExporterInfoFooter.nameFooter, PdfExporterInfoFooter.dateFooter);                                        
                    setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
                    Utilities.showInfo(this, Keys.Archivo_exportado_correctamente);

                }
            } else {
                return;
            }
        } catch (ExporterException ex) {
            setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
            // ExporterException carries the underlying cause: a FileNotFoundException gets the
            // invalid-file-name message, and any other cause gets the exception's own user
            // message.
            Throwable exception = ex.getException();
            if (exception instanceof FileNotFoundException) {                
                Utilities.showWarn(this, Keys.get("El_nombre_del_archivo_no_es_valido_Por_favor_cambie_el_nombre_del_archivo_e_intentelo_nuevamente"));
            } else {
              Utilities.showWarn(this, ex.getUserMsg());
            }
        }
    }
    
    public JPanel getPanelMenu() {
        return panelMenu;
    }
    
    // =========================================================================
    // Generated
    // =========================================================================

    /** This method is called from within the constructor to
     * initialize the form.
     * WARNING: Do NOT modify this code. The content of this method is
     * always regenerated by the Form Editor.
     */
    private void initComponents()//GEN-BEGIN:initComponents
    {
        // The layout built here puts panelCenter in the middle, with the card area at its center
        // and an options strip on top (view selector west, last interval east); the south edge
        // holds the button bar, split into left and right flow panels.
        panelCenter = new javax.swing.JPanel();
        panelCardArea = new javax.swing.JPanel();
        panelOptionsArea = new javax.swing.JPanel();
        panelViewArea = new javax.swing.JPanel();
        panelMenu = new javax.swing.JPanel();
        labelViewNameKey = new javax.swing.JLabel();
        jLabel1 = new javax.swing.JLabel();
        labelViewName = new javax.swing.JLabel();
        jLabel2 = new javax.swing.JLabel();
        toggleDetails = new javax.swing.JToggleButton();
        toggleMultipleTbf = new javax.swing.JToggleButton();
        toggleMultipleTtr = new javax.swing.JToggleButton();
        panelLastInterval = new javax.swing.JPanel();
        labelIntervalFromTempDbKey = new javax.swing.JLabel();
        jLabel3 = new javax.swing.JLabel();
        labelIntervalDone = new javax.swing.JLabel();
        panelButtons = new javax.swing.JPanel();
        panelButtonsLeft = new javax.swing.JPanel();
        panelButtonsRight = new javax.swing.JPanel();
        buttonContinue = new javax.swing.JButton();
        buttonExport = new javax.swing.JButton();
        buttonConfigure = new javax.swing.JButton();
        buttonCalculate = new javax.swing.JButton();

        setLayout(new java.awt.BorderLayout());

        panelCenter.setLayout(new java.awt.BorderLayout());

        // The CardLayout set here is the one ToggleActionListener casts and drives.
        panelCardArea.setLayout(new java.awt.CardLayout());
        panelCenter.add(panelCardArea, java.awt.BorderLayout.CENTER);

        panelOptionsArea.setLayout(new java.awt.BorderLayout());

        // panelMenu is added first in the view strip and lays out along X, so a menu bar inserted
        // into it sits left of the view label.
        panelMenu.setLayout(new javax.swing.BoxLayout(panelMenu, javax.swing.BoxLayout.X_AXIS));
        panelViewArea.add(panelMenu);

        labelViewNameKey.setText("<Vista>");
        panelViewArea.add(labelViewNameKey);

        jLabel1.setText(":");
        panelViewArea.add(jLabel1);

        labelViewName.setText("<Principal>");
        panelViewArea.add(labelViewName);

        jLabel2.setText("     ");
        panelViewArea.add(jLabel2);

        toggleDetails.setText("Detalles");
        panelViewArea.add(toggleDetails);

        toggleMultipleTbf.setText("Multiple TBF");
        toggleMultipleTbf.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                toggleMultipleTbfActionPerformed(evt);
            }
        });
        panelViewArea.add(toggleMultipleTbf);

        toggleMultipleTtr.setText("Multiple TTR");
        panelViewArea.add(toggleMultipleTtr);

        panelOptionsArea.add(panelViewArea, java.awt.BorderLayout.WEST);

        labelIntervalFromTempDbKey.setText("<Ultimo Intervalo de Calculo>");
        panelLastInterval.add(labelIntervalFromTempDbKey);

        jLabel3.setText(":");
        panelLastInterval.add(jLabel3);

        labelIntervalDone.setText("<intervalFromTempDb>");
        panelLastInterval.add(labelIntervalDone);

        panelOptionsArea.add(panelLastInterval, java.awt.BorderLayout.EAST);

        panelCenter.add(panelOptionsArea, java.awt.BorderLayout.NORTH);

        add(panelCenter, java.awt.BorderLayout.CENTER);

        panelButtons.setLayout(new java.awt.BorderLayout());

        panelButtonsLeft.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.LEFT));
        panelButtons.add(panelButtonsLeft, java.awt.BorderLayout.WEST);

        panelButtonsRight.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.RIGHT));

        buttonContinue.setText("<Continuar>");
        buttonContinue.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                buttonContinueActionPerformed(evt);
            }
        });
        panelButtonsRight.add(buttonContinue);

        buttonExport.setText("<Exportar>");
        buttonExport.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                buttonExportActionPerformed(evt);
            }
        });
        panelButtonsRight.add(buttonExport);

        buttonConfigure.setText("<Configurar>");
        buttonConfigure.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                buttonConfigureActionPerformed(evt);
            }
        });
        panelButtonsRight.add(buttonConfigure);

        buttonCalculate.setText("<Calcular>");
        buttonCalculate.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                buttonCalculateActionPerformed(evt);
            }
        });
        panelButtonsRight.add(buttonCalculate);

        panelButtons.add(panelButtonsRight, java.awt.BorderLayout.EAST);

        add(panelButtons, java.awt.BorderLayout.SOUTH);

    }//GEN-END:initComponents

    private void buttonConfigureActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_buttonConfigureActionPerformed
    }//GEN-LAST:event_buttonConfigureActionPerformed

    private void buttonCalculateActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_buttonCalculateActionPerformed        
    }//GEN-LAST:event_buttonCalculateActionPerformed

    private void buttonContinueActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_buttonContinueActionPerformed
        // The continue dialog receives this panel as well as window and context.
        HRProcessContinueDialog dialog = new HRProcessContinueDialog(window, context, this);
        dialog.showMe();
    }//GEN-LAST:event_buttonContinueActionPerformed

    private void buttonExportActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_buttonExportActionPerformed
        // Exports with the subsystem list currently held by the context.
        export(context.getSsList());
    }//GEN-LAST:event_buttonExportActionPerformed

    private void toggleMultipleTbfActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_toggleMultipleTbfActionPerformed
    }//GEN-LAST:event_toggleMultipleTbfActionPerformed

    // Variables declaration - do not modify//GEN-BEGIN:variables
    private javax.swing.JButton buttonCalculate;
    private javax.swing.JButton buttonConfigure;
    private javax.swing.JButton buttonContinue;
    private javax.swing.JButton buttonExport;
    private javax.swing.JLabel jLabel1;
    private javax.swing.JLabel jLabel2;
    private javax.swing.JLabel jLabel3;
    private javax.swing.JLabel labelIntervalDone;
    private javax.swing.JLabel labelIntervalFromTempDbKey;
    private javax.swing.JLabel labelViewName;
    private javax.swing.JLabel labelViewNameKey;
    private javax.swing.JPanel panelButtons;
    private javax.swing.JPanel panelButtonsLeft;
    private javax.swing.JPanel panelButtonsRight;
    private javax.swing.JPanel panelCardArea;
    private javax.swing.JPanel panelCenter;
    private javax.swing.JPanel panelLastInterval;
    private javax.swing.JPanel panelMenu;
    private javax.swing.JPanel panelOptionsArea;
    private javax.swing.JPanel panelViewArea;
    private javax.swing.JToggleButton toggleDetails;
    private javax.swing.JToggleButton toggleMultipleTbf;
    private javax.swing.JToggleButton toggleMultipleTtr;
    // End of variables declaration//GEN-END:variables

    
    
}
