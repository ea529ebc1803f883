/*
 * Shows one chart tab per KPI above a bordered text area for observations. The constructor builds
 * the form and then adds a FleetChartPanel tab for each KPI, in array order. updateForm hands the
 * shared model to every tab and redraws it, and getChart returns a tab's chart by index. This
 * module has no table, and the observation text is read directly from the text area.
 */
package cl.cgs.kpicluster.uicore.auto.multiple.avail;

import cl.cgs.kpicluster.uicore.auto.multiple.KpiClusterReportMultipleModulePanelAbstract;
import cl.cgs.rmes.historicCore.indicator.IIndicator;
import cl.cgs.rmes.resources.Utilities;
import cl.cgs.rmes.utilities.Keys;
import cl.cgs.rmes.utilities.LimitedCharacterRow;

import java.awt.Window;

import javax.swing.JTable;

import org.jfree.chart.JFreeChart;

public class KpiClusterReportMultipleAvailPanel
        extends KpiClusterReportMultipleModulePanelAbstract {

    private final Window window;
    private final IIndicator[] kpis;
    private KpiClusterReportMultipleAvailModel model;

    public KpiClusterReportMultipleAvailPanel(Window window, IIndicator[] kpis) {
        this.window = window;
        this.kpis = kpis;
        // generated components
        initComponents();
        // i18n
        initI18NResources();
        // values
        initValues();
    }

    private void initI18NResources() {
    }

    /**
     * Runs after initComponents because it uses panelBottom, textareaObs and tabbed, which are
     * created there.
     */
    private void initValues() {
        Utilities.setTitledBorderText(this.panelBottom, Keys.Observaciones + " " + Keys.Disponibilidad);

        this.textareaObs.setLineWrap(true);
        // Replaces the text area's document with a LimitedCharacterRow built with 500, so all
        // typed text goes through that document.
        this.textareaObs.setDocument(new LimitedCharacterRow(500));

        // Tab i holds the chart for kpis[i]; updateForm and getChart depend on this order and on
        // no other tabs being added.
        for (IIndicator kpi : kpis) {
            String title = kpi.getFullName();
            this.tabbed.addTab(title, new KpiClusterReportMultipleAvailFleetChartPanel(window, kpi, title));
        }
    }

    public void setModel(KpiClusterReportMultipleAvailModel model) {
        this.model = model;
        // Registers this panel with the model's notifier, so updates announced by the model can
        // reach updateForm.
        this.model.getNotifier().addListener(this);
    }

    @Override
    public void updateForm() {
        // Loops over kpis.length rather than the tab count, and casts each tab; a tab of another
        // type would throw ClassCastException.
        for (int i = 0; i < this.kpis.length; i++) {
            KpiClusterReportMultipleAvailFleetChartPanel panel = (KpiClusterReportMultipleAvailFleetChartPanel) this.tabbed.getComponentAt(i);
            panel.setData(model);
            panel.updateForm();
        }
    }

    @Override
    public JFreeChart getChart(int index) {
        // An index outside the tab range makes getComponentAt throw, for example index 3 when
        // there are three KPIs.
        KpiClusterReportMultipleAvailFleetChartPanel panel = (KpiClusterReportMultipleAvailFleetChartPanel) this.tabbed.getComponentAt(index);
        return panel.getChart();
    }

    @Override
    public JTable getTable(int index) {
        // This module has no tables, so every index throws, including 0.
        throw new IllegalArgumentException("sin tabla para index: " + index);
    }

    @Override
    public String getObservacion() {
        // Returns the text exactly as the user entered it.
        return textareaObs.getText();
    }

    // Variables declaration - do not modify//GEN-BEGIN:variables
    private javax.swing.JScrollPane jScrollPane1;
    private javax.swing.JPanel panelBottom;
    private javax.swing.JPanel panelCenter;
    private javax.swing.JTabbedPane tabbed;
    private javax.swing.JTextArea textareaObs;

    /**
     * This method is called from within the constructor to initialize the form. WARNING: Do NOT modify this code. The content of this method is always regenerated
     * by the Form Editor.
     */
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed">//GEN-BEGIN:initComponents
    private void initComponents() {

        panelCenter = new javax.swing.JPanel();
        tabbed = new javax.swing.JTabbedPane();
        panelBottom = new javax.swing.JPanel();
        jScrollPane1 = new javax.swing.JScrollPane();
        textareaObs = new javax.swing.JTextArea();

        setLayout(new java.awt.BorderLayout());

        panelCenter.setLayout(new javax.swing.BoxLayout(panelCenter, javax.swing.BoxLayout.LINE_AXIS));

        panelCenter.add(tabbed);

        add(panelCenter, java.awt.BorderLayout.CENTER);

        panelBottom.setBorder(javax.swing.BorderFactory.createTitledBorder(""));
        panelBottom.setLayout(new javax.swing.BoxLayout(panelBottom, javax.swing.BoxLayout.LINE_AXIS));

        textareaObs.setColumns(20);
        textareaObs.setRows(5);
        jScrollPane1.setViewportView(textareaObs);

        panelBottom.add(jScrollPane1);

        add(panelBottom, java.awt.BorderLayout.SOUTH);
    }// </editor-fold>//GEN-END:initComponents
    // End of variables declaration//GEN-END:variables
}
