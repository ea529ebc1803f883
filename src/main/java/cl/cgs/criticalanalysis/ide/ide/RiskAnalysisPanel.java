/*
 * Shows a risk-analysis chart for the chosen subsystems in two views and lets the user export it
 * or close the owning dialog. The constructor runs initComponents to build the Swing tree, then
 * createCharts to fill the default card and the split index card, then
 * initIndexOrDefaultPlotLabels to group the radio buttons and cache the CardLayout. The radio
 * handlers and export rely on state set in those steps. The radio buttons switch cards with first
 * and last, Exportar writes the default chart image to an HTML or Excel report, and Cerrar
 * disposes the parent dialog.
 */
package cl.cgs.criticalanalysis.ide.ide;

import cl.cgs.criticalanalysis.ide.ide.costschart.RiskAnalysisChart;
import cl.cgs.rmes.common.Chain;
import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.exported.exportFileChooser.ExporterFactory;
import cl.cgs.rmes.exported.exportFileChooser.MesDataFileChooser;
import cl.cgs.rmes.exported.exportFileChooser.MesExporterSaveFileChooser;
import cl.cgs.rmes.exported.reportsexporter.ExportableReport;
import cl.cgs.rmes.exported.reportsexporter.exporters.ExporterException;
import cl.cgs.rmes.exported.reportsexporter.exporters.IExporter;
import cl.cgs.rmes.exported.reportsexporter.objects.ExportableImage;
import cl.cgs.rmes.ide.chartThemes.chart.MesChartPanel;
import cl.cgs.rmes.ide.treeTableRefactor.model.TTSsColumn;
import cl.cgs.rmes.plugins.PluginLogger;
import cl.cgs.rmes.plugins.PluginServices;
import cl.cgs.rmes.resources.Utilities;
import cl.cgs.rmes.utilities.Keys;

import java.awt.CardLayout;
import java.io.FileNotFoundException;
import java.util.Date;
import java.util.List;
import java.util.Map;

import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;

public class RiskAnalysisPanel extends JPanel {

    private final Chain chain;
    /**
     * Owner passed to each MesChartPanel, and the window that the Cerrar button disposes.
     */
    private final JDialog parent;
    /**
     * Shared by all instances; only the generic failure branch of export writes to it.
     */
    protected static transient PluginLogger logger = PluginServices.getLogger(RiskAnalysisPanel.class.getName());
    /**
     * Kept as a field because export reads the title and image from this chart, whichever card is
     * showing.
     */
    private MesChartPanel defaultChart;
    private MesChartPanel indexChart;
    /**
     * Null until initIndexOrDefaultPlotLabels runs; the radio handlers call first and last on it.
     */
    private CardLayout layout;
    private List<Subsystem> selected;
    /**
     * The date range is used only as the report's from and to dates on export.
     */
    private final Date from;
    private final Date to;

    /**
     * Creates new form RiskAnalysisPanel
     */
    public RiskAnalysisPanel(Chain chain, JDialog parent, List<Subsystem> selected, TTSsColumn[] columns, Date from, Date to) {
        this.chain = chain;
        this.parent = parent;
        this.from = from;
        this.to = to;

        // Must run first: createCharts adds into panels that initComponents creates, and
        // initIndexOrDefaultPlotLabels reads panelCenter's layout.
        initComponents();
        this.createCharts(selected, columns);
        initIndexOrDefaultPlotLabels();
    }

    private void createCharts(List<Subsystem> selected, TTSsColumn[] columns) {

        //Construir gráfico con defecto
        RiskAnalysisChart chartDefault = new RiskAnalysisChart(chain, selected, columns, false);
        defaultChart = new MesChartPanel(parent, chartDefault.getChart());
        // With exactly one subsystem the subtitle is its name; an empty list or two or more
        // subsystems get the localized multiple-selection text.
        String subtitle = selected.size() == 1 ? selected.get(0).getName() : Utilities.getString("Seleccion_de_multiples_equipos");
        defaultChart.addSubtitle(subtitle);
        panelDefaultChart.add(defaultChart);

        //Construir gráfico con seleccion de indices
        RiskAnalysisChart chartIndex = new RiskAnalysisChart(chain, selected, columns, true);
        // Built from the same data as the default chart but with the last flag true, and placed on
        // the left side of the split card.
        indexChart = new MesChartPanel(parent, chartIndex.getChart());
        indexChart.addSubtitle(subtitle);
        panelSplitIndexesChart.add(indexChart);

        //agregar los labels de los indices
        int index = 0;
        // The label numbers follow the iteration order of the map returned by the default chart;
        // for subsystems A then B the list reads "1 : A" and "2 : B".
        Map<Subsystem, Double> sortedMap = chartDefault.getSortedMap();
        for (Subsystem ss : sortedMap.keySet()) {
            JLabel labelNameSubsystem = new JLabel("");
            StringBuilder builder = new StringBuilder();
            // Incremented before use, so numbering starts at 1.
            index++;

            String label = builder.append(Integer.toString(index)).append(" : ").append(ss.getName()).toString();

            labelNameSubsystem = new JLabel(label);
            // Added to the vertical BoxLayout panel inside the scroll pane on the right of the
            // split card.
            panelIndexesLabel.add(labelNameSubsystem);
        }
    }

    /**
     * Activar el seleccionador de grafico con defecto, luego agrega los radio
     * buttons al buttongroup
     *
     */
    private void initIndexOrDefaultPlotLabels() {
        // Starting with Defecto selected matches CardLayout, which first shows its first-added
        // card, the default chart.
        radioDefault.setSelected(true);
        // Grouping makes the two radio buttons mutually exclusive.
        buttonGroup.add(radioDefault);
        buttonGroup.add(radioIndex);
        // Valid only because initComponents gave panelCenter a CardLayout; cached for the radio
        // handlers.
        layout = (CardLayout) panelCenter.getLayout();
    }

    private void export() {
        // The chooser is offered the sum of the HTML and EXCEL constants as its options.
        int options = MesExporterSaveFileChooser.HTML + MesExporterSaveFileChooser.EXCEL;
        MesExporterSaveFileChooser fc = new MesExporterSaveFileChooser(this, options);
        MesDataFileChooser data = fc.getData();
        // When the chooser yields no data, nothing is exported and no message is shown.
        if (data != null) {
            try {
                ExportableReport eReport = new ExportableReport();
                // Header and title both take the default chart's title, and the subtitle is left
                // empty.
                eReport.setHeader(defaultChart.getChartTitle());
                eReport.setTitle(defaultChart.getChartTitle());
                eReport.setSubtitle("");
                eReport.setDateFrom(from);
                eReport.setDateTo(to);

                ExportableImage export = defaultChart.getExportableImage();
                eReport.addExportableObject(export);

                // The factory picks the exporter from the chosen filter; the file is passed both
                // here and to export.
                IExporter exporter = ExporterFactory.create(
                        data.getFilter(), eReport, data.getFile());
                exporter.export(data.getFile());

                JOptionPane.showMessageDialog(null,
                        Utilities.getString("Archivo_exportado_exitosamente"),
                        Utilities.getString("Exportacion_exitosa"),
                        JOptionPane.INFORMATION_MESSAGE);
            } catch (ExporterException ex) {
                // A wrapped FileNotFoundException is reported as an invalid file name; any other
                // ExporterException shows its own user message.
                Throwable exception = ex.getException();
                if (exception instanceof FileNotFoundException) {
                    Utilities.showWarn(this, Keys.get("El_nombre_del_archivo_no_es_valido_Por_favor_cambie_el_nombre_del_archivo_e_intentelo_nuevamente"));
                } else {
                    Utilities.showWarn(this, ex.getUserMsg());
                }
            } catch (Exception ex) {
                // Any other failure is logged with its stack trace, and the user is pointed to the
                // log.
                logger.error("Error", ex);
                JOptionPane.showMessageDialog(null,
                        Utilities.getString("Error_de_exportacion") + ". " + Utilities.getString("Para_mas_informacion_favor_de_revisar_el_log"),
                        Utilities.getString("Error"),
                        JOptionPane.ERROR_MESSAGE);
            }
        }
    }

    /**
     * This method is called from within the constructor to initialize the form.
     */
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">
    private void initComponents() {

        buttonGroup = new javax.swing.ButtonGroup();
        panelCenter = new javax.swing.JPanel();
        panelDefaultChart = new javax.swing.JPanel();
        panelIndexSplit = new javax.swing.JSplitPane();
        panelSplitIndexesChart = new javax.swing.JPanel();
        panelSplitIndexesIndex = new javax.swing.JPanel();
        panelIndexIdsScroll = new javax.swing.JScrollPane();
        panelIndexesLabel = new javax.swing.JPanel();
        panelButtons = new javax.swing.JPanel();
        radioDefault = new javax.swing.JRadioButton();
        radioIndex = new javax.swing.JRadioButton();
        jButton2 = new javax.swing.JButton();
        jButton1 = new javax.swing.JButton();

        setLayout(new java.awt.BorderLayout());

        panelCenter.setBackground(new java.awt.Color(255, 255, 255));
        // Cards are shown with first and last, not by name, so the order of the two add calls
        // below decides which view each radio button shows.
        panelCenter.setLayout(new java.awt.CardLayout());

        panelDefaultChart.setLayout(new java.awt.BorderLayout());
        panelCenter.add(panelDefaultChart, "card2");

        // The chart side starts 800 pixels wide; the index side asks for a width of 300.
        panelIndexSplit.setDividerLocation(800);
        panelIndexSplit.setDividerSize(4);

        panelSplitIndexesChart.setLayout(new java.awt.BorderLayout());
        panelIndexSplit.setLeftComponent(panelSplitIndexesChart);

        panelSplitIndexesIndex.setPreferredSize(new java.awt.Dimension(300, 3));
        panelSplitIndexesIndex.setLayout(new javax.swing.BoxLayout(panelSplitIndexesIndex, javax.swing.BoxLayout.LINE_AXIS));

        panelIndexesLabel.setBackground(new java.awt.Color(255, 255, 255));
        // Y_AXIS stacks the numbered subsystem labels one per row, and the scroll pane holds lists
        // too long to fit.
        panelIndexesLabel.setLayout(new javax.swing.BoxLayout(panelIndexesLabel, javax.swing.BoxLayout.Y_AXIS));
        panelIndexIdsScroll.setViewportView(panelIndexesLabel);

        panelSplitIndexesIndex.add(panelIndexIdsScroll);

        panelIndexSplit.setRightComponent(panelSplitIndexesIndex);

        panelCenter.add(panelIndexSplit, "card3");

        add(panelCenter, java.awt.BorderLayout.CENTER);

        // Right alignment, so the buttons sit at the lower right.
        panelButtons.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.RIGHT));

        radioDefault.setText(Utilities.getString("Defecto"));
        radioDefault.addActionListener(new java.awt.event.ActionListener() {
            @Override
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                radioDefaultActionPerformed(evt);
            }
        });
        panelButtons.add(radioDefault);

        radioIndex.setText(Utilities.getString("Indices"));
        radioIndex.addActionListener(new java.awt.event.ActionListener() {
            @Override
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                radioIndexActionPerformed(evt);
            }
        });
        panelButtons.add(radioIndex);

        // Exportar calls export; Cerrar, below, disposes the parent dialog.
        jButton2.setText("Exportar");
        jButton2.addActionListener(new java.awt.event.ActionListener() {
            @Override
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton2ActionPerformed(evt);
            }
        });
        panelButtons.add(jButton2);

        jButton1.setText("Cerrar");
        jButton1.addActionListener(new java.awt.event.ActionListener() {
            @Override
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton1ActionPerformed(evt);
            }
        });
        panelButtons.add(jButton1);

        add(panelButtons, java.awt.BorderLayout.SOUTH);
    }// </editor-fold>//GEN-END:initComponents

    private void jButton1ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jButton1ActionPerformed
        // Disposes the whole dialog passed to the constructor, not just this panel.
        parent.dispose();
    }//GEN-LAST:event_jButton1ActionPerformed

    private void jButton2ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jButton2ActionPerformed
        export();
    }//GEN-LAST:event_jButton2ActionPerformed

    private void radioDefaultActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_radioDefaultActionPerformed
        // first shows the default chart card, the one added first in initComponents.
        layout.first(panelCenter);
    }//GEN-LAST:event_radioDefaultActionPerformed

    private void radioIndexActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_radioIndexActionPerformed
        // last shows the split card with the index chart and its numbered labels.
        layout.last(panelCenter);
    }//GEN-LAST:event_radioIndexActionPerformed
    // Variables declaration - do not modify//GEN-BEGIN:variables
    private javax.swing.ButtonGroup buttonGroup;
    private javax.swing.JButton jButton1;
    private javax.swing.JButton jButton2;
    private javax.swing.JPanel panelButtons;
    private javax.swing.JPanel panelCenter;
    private javax.swing.JPanel panelDefaultChart;
    private javax.swing.JScrollPane panelIndexIdsScroll;
    private javax.swing.JSplitPane panelIndexSplit;
    private javax.swing.JPanel panelIndexesLabel;
    private javax.swing.JPanel panelSplitIndexesChart;
    private javax.swing.JPanel panelSplitIndexesIndex;
    private javax.swing.JRadioButton radioDefault;
    private javax.swing.JRadioButton radioIndex;
    // End of variables declaration//GEN-END:variables
}
