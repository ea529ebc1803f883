package cl.cgs.criticalanalysis.ide.ide;

import cl.cgs.rmes.common.Chain;
import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.ide.treeTableRefactor.model.TTSsColumn;
import cl.cgs.rmes.utilities.Keys;

import java.util.Date;
import java.util.List;

/**
 * Modal dialog with two tabs: the risk analysis panel and the dispersion panel, both built from
 * the same inputs.
 */
public class RiskChartDialog extends javax.swing.JDialog {

    private final TTSsColumn[] columns;
    private final List<Subsystem> selected;
    private final Date from, to;
    private final Chain chain;

    /**
     * Creates new form RiskChartDialog
     *
     * @param chain
     * @param parent
     * @param selected
     * @param columns
     * @param from
     * @param to
     */
    public RiskChartDialog(Chain chain, javax.swing.JDialog parent, List<Subsystem> selected, TTSsColumn[] columns, Date from, Date to) {
        // Modal: setVisible(true) in showMe blocks the caller until the dialog closes.
        super(parent, true);
        this.chain = chain;
        // The fields are assigned after initComponents, but initPanels, which reads them, runs
        // only after every assignment.
        initComponents();
        this.columns = columns;
        this.selected = selected;
        this.from = from;
        this.to = to;
        initPanels();
    }

    public void showMe() {
        // Packing after the tabs are filled sizes the dialog to the charts;
        // setLocationRelativeTo(null) centres it on screen.
        pack();
        setLocationRelativeTo(null);
        setVisible(true);
    }

    /**
     * Crea los distintos RiskAnalysis y los pone en el respectivo tab
     */
    private void initPanels() {
        setTitle(Keys.get("Analisis_de_Criticidad"));

        // Passing this as owner lets each panel's close button dispose this dialog.
        panelRiskAnalysis.add(new RiskAnalysisPanel(chain, this, selected, columns, from, to));
        panelDispersion.add(new RiskDispersionPanel(chain, this, selected, columns, from, to));
    }

    /**
     * This method is called from within the constructor to initialize the form.
     */
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        tabs = new javax.swing.JTabbedPane();
        panelRiskAnalysis = new javax.swing.JPanel();
        panelDispersion = new javax.swing.JPanel();

        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);

        panelRiskAnalysis.setBackground(new java.awt.Color(255, 255, 255));
        panelRiskAnalysis.setName("Análisis de Riesgo Cuantitativo");
        panelRiskAnalysis.setLayout(new java.awt.BorderLayout());
        tabs.addTab("Análisis de Riesgo Cuantitativo", panelRiskAnalysis);

        panelDispersion.setBackground(new java.awt.Color(255, 255, 255));
        panelDispersion.setLayout(new java.awt.BorderLayout());
        tabs.addTab("Gráfico de dispersión de riesgo", panelDispersion);

        getContentPane().add(tabs, java.awt.BorderLayout.CENTER);

        pack();
    }// </editor-fold>//GEN-END:initComponents

    // Variables declaration - do not modify//GEN-BEGIN:variables
    private javax.swing.JPanel panelDispersion;
    private javax.swing.JPanel panelRiskAnalysis;
    private javax.swing.JTabbedPane tabs;
    // End of variables declaration//GEN-END:variables
}
