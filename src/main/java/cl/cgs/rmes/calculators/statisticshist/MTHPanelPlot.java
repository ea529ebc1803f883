package cl.cgs.rmes.calculators.statisticshist;

import cl.cgs.rmes.exported.reportsexporter.ExportableImageCreator;
import cl.cgs.rmes.exported.reportsexporter.ExportableReport;
import cl.cgs.rmes.exported.reportsexporter.objects.ExportableImage;
import cl.cgs.rmes.exported.reportsexporter.objects.ExportableTable;
import cl.cgs.rmes.historicCore.interfacesRf.IInterval;
import cl.cgs.rmes.utilities.Keys;
import cl.cgs.rmes.utilities.components.jfree.RmesChartPanelOptionsDialogAction;
import cl.cgs.rmes.utilities.style.ButtonSuite;

import java.awt.BorderLayout;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.List;

import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JTable;

import org.jfree.chart.JFreeChart;

/**
 * This is a class panel where is used to show the Mean-Time (MT).
 *
 */
public class MTHPanelPlot extends javax.swing.JPanel {

    /**
     * These column widths are not read anywhere in this class. The chart panel uses its own set.
     */
    private static final int[] WIDTHS = {30, 250, 50, 50, 160};
    //Frame que contiene a este panel
    private java.awt.Window window;
    private MTHContext context;
    private MTHPanelPlotChart panelChart;

    /**
     * Creates new form MTHPanelPlot
     */
    public MTHPanelPlot(Window window, MTHContext context) {
        this.window = window;
        this.context = context;
        // The order is required. initComponents creates the buttons and the tab panel that the
        // next two calls configure.
        initComponents();
        initI18NResources();
        initValues();

    }

    private void initI18NResources() {
        buttonUpdate.setText(Keys.Actualizar);
        buttonExport.setText(Keys.Exportar);
    }

    private void initValues() {
        // The chart panel is created here and not in the constructor because tabChart only exists
        // after initComponents.
        panelChart = new MTHPanelPlotChart(window, context);
        tabChart.add(panelChart);

        // Update starts disabled, so a caller has to enable it through getButtonUpdate before the
        // series dialog can be opened.
        buttonUpdate.setEnabled(false);

    }

    public void updateForm() {
        panelChart.updateForm();
    }

    public JPanel getPanelButtonsRight() {
        return panelButtonsRight;
    }

    public JButton getButtonUpdate() {
        return buttonUpdate;
    }

    public JButton getButtonExport() {
        return buttonExport;
    }

    public JFreeChart getChart() {
        return panelChart.getChart();
    }

    public ExportableTable getExportableTablePlot() {
        return panelChart.getExportableTable();
    }

    public JTable getTablePlot() {
        return panelChart.getTable();
    }

    public RmesChartPanelOptionsDialogAction getOptions() {
        return panelChart.getOptions();
    }
    /**
     * Set the visual style of the buttons within the panel.
     */
    public void setSuite() {
        ButtonSuite style = new ButtonSuite();
        style.paintBasicButton(buttonUpdate);
        style.paintExportButton(buttonExport);
    }

    /**
     * Prepare the reports for export.
     */
    public List<ExportableReport> getReports() {
        List<ExportableReport> eReports = new ArrayList<ExportableReport>();

        //Prepare the Chart report (graph)
        String titleReport = Keys.get("Grafico");
        String subtitle1 = "";
        String subtitle2 = "";
        ExportableReport eReportChart;
        eReportChart = new ExportableReport(titleReport);
        eReportChart.setTitle(titleReport);
        eReportChart.setSubtitle(subtitle1);
        eReportChart.setSubtitle2(subtitle2);

        //The range/interval to export.
        IInterval fullInterval = context.getFullInterval();
        // The exported report covers the context's full interval, not just the columns on screen.
        eReportChart.setFrom(fullInterval.getFromAsDate());
        eReportChart.setTo(fullInterval.getToAsDate());

        //Prepare the chart image (graph).
        JFreeChart chart = panelChart.getChart();
        //Show legend to export the chart (graph).
        chart.getLegend().setVisible(true);
        // The legend is shown only while the 800x600 export image is rendered, then hidden again,
        // so on-screen the chart stays without a legend. If create throws, the legend stays
        // visible.
        ExportableImage chartImg = ExportableImageCreator.create( chart.createBufferedImage(800, 600) );
        chart.getLegend().setVisible(false);
        eReportChart.addExportableObject(chartImg);

        //Prepare the table (data), report to export
        eReportChart.addExportableObject( panelChart.getExportableTable() );

        //Add the chart report.
        eReports.add(eReportChart);

        return eReports;
    }

    /**
     * This method is called from within the constructor to initialize the form.
     * WARNING: Do NOT modify this code. The content of this method is always
     * regenerated by the Form Editor.
     */
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        tabChart = new javax.swing.JPanel();
        panelButtons = new javax.swing.JPanel();
        panelButtonsRight = new javax.swing.JPanel();
        buttonUpdate = new javax.swing.JButton();
        buttonExport = new javax.swing.JButton();

        setLayout(new java.awt.BorderLayout());

        tabChart.setLayout(new javax.swing.BoxLayout(tabChart, javax.swing.BoxLayout.LINE_AXIS));
        add(tabChart, java.awt.BorderLayout.CENTER);

        panelButtons.setLayout(new java.awt.BorderLayout());

        buttonUpdate.setText("<Actualizar>");
        buttonUpdate.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                buttonUpdateActionPerformed(evt);
            }
        });
        panelButtonsRight.add(buttonUpdate);

        buttonExport.setText("<Exportar>");
        // Export has no listener here. The owner wires it up through getButtonExport.
        panelButtonsRight.add(buttonExport);

        panelButtons.add(panelButtonsRight, java.awt.BorderLayout.EAST);

        add(panelButtons, java.awt.BorderLayout.SOUTH);
    }// </editor-fold>//GEN-END:initComponents

    private void buttonUpdateActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_buttonUpdateActionPerformed
        //Initialize the dialog box graph.
        MTHPanelPlotSeriesSelectionDialog dialog = new MTHPanelPlotSeriesSelectionDialog(window, context);
        //Show/set the dialog box (window).
        dialog.showMe();
        //Update the chart with the new data.
        if(dialog.isOk()) {
            // The series are replaced only when the dialog is confirmed. After that the chart and
            // the table are both rebuilt.
            context.setSeries(dialog.getSeries());
            updateForm();
        }

    }//GEN-LAST:event_buttonUpdateActionPerformed

    // Variables declaration - do not modify//GEN-BEGIN:variables
    private javax.swing.JButton buttonExport;
    private javax.swing.JButton buttonUpdate;
    private javax.swing.JPanel panelButtons;
    private javax.swing.JPanel panelButtonsRight;
    private javax.swing.JPanel tabChart;
    // End of variables declaration//GEN-END:variables
}
