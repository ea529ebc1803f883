/*
 * Builds a Pareto chart panel of lost hours grouped by cause for one subsystem and one field, with
 * the rows computed by OeeChartAlg2PanelCausasUtils.process. When that call returns null, as it
 * does for a subsystem that is not equipment, the panel stays empty. The constructor sets a
 * horizontal BoxLayout before initValues adds the chart. A click on a bar recomputes hours by
 * failure mode for that bar's cause and opens OeeChartAlg2CausesByModeDialog on the same window.
 * Moving the mouse over a bar switches the cursor to a hand.
 */
package cl.cgs.rmes.calculators.oee;

import cl.cgs.rmes.calculators.oee.refactor.EffectivenessContext;
import cl.cgs.rmes.calculators.pareto.sistemic.ParetoSystemicChartData;
import cl.cgs.rmes.calculators.pareto.sistemic.ParetoSystemicReportPanel;
import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.utilities.Keys;
import cl.cgs.rmes.utilities.RmesNumberFormat;
import cl.cgs.rmes.utilities.chart.ChartMouseAdapter;
import cl.cgs.rmes.utilities.components.jfree.utils.ComparableString;
import cl.cgs.rmes.utilities.style.ColorsUtil;

import java.awt.Cursor;
import java.awt.Window;
import java.util.List;

import javax.swing.JLabel;
import javax.swing.JPanel;

import org.jfree.chart.ChartMouseEvent;
import org.jfree.chart.entity.CategoryItemEntity;
import org.jfree.chart.title.TextTitle;

/**
 * Implementa el analisis de perdidas por causas de un subsistema o equipo,
 * analisis sistemico.
 */
public class OeeChartAlg2PanelCausas
        extends JPanel {

    /**
     * Resolved once, when the class loads, through Keys.get, and used as the chart title.
     */
    private static final String TITLE = Keys.get("Analisis_de_Causas");
    private final Window window;
    private final EffectivenessContext context;
    private final Subsystem ss;
    private final String ftname;

    public OeeChartAlg2PanelCausas(Window window, EffectivenessContext context, Subsystem ss, String ftname) {
        this.window = window;
        this.context = context;
        this.ss = ss;
        this.ftname = ftname;

        initComponents();
        initI18NResources();
        initValues();
    }

    /**
     * Initiaze resources that models texts
     */
    private void initI18NResources() {
    }

    /**
     * Construye el grafico de pareto por causas
     */
    private void initValues() {

        OeeChartAlg2PanelCausasUtils.Data data = OeeChartAlg2PanelCausasUtils.process(this.context, this.ss, this.ftname);
        // A null result leaves the panel with no child components, so the tab shows up blank
        // instead of failing.
        if (data == null) {
            return;
        }
        double bigtotal = data.getBigtotal();

        ParetoSystemicReportPanel panel = new ParetoSystemicReportPanel(OeeChartAlg2PanelCausas.TITLE, Keys.Nombre, Keys.Nickname, Keys.Horas);
        // Adds the subsystem name as a subtitle under the translated title.
        panel.getParetoChart().getChart().addSubtitle(new TextTitle(this.ss.getName()));
        panel.getParetoChart().getChart().getLegend().setVisible(false);
        panel.getParetoChart().getChart().getCategoryPlot().getRenderer(0).setSeriesPaint(0, ColorsUtil.PARETOFMBARYELLOW);
        // The listener receives the outer window, so dialogs opened from a click are parented to
        // it.
        panel.getParetoChart().getChartPanel().addChartMouseListener(new ChartMouseAdapterImpl(this.window, panel, this.context, this.ss));
        // The default CSV export name is built from the subsystem name and the field name, e.g.
        // subsystem "P1" and field "MC" give "P1_MC_paretoImpactoSistemico_modosDeFalla.csv".
        panel.getParetoChart().setCsvExportFilename(this.ss.getName() + "_" + this.ftname + "_paretoImpactoSistemico_modosDeFalla.csv");
        panel.updateForm(data.getDataList());

        // Shows the grand total of hours across all causes, taken from the same Data that fed the
        // chart.
        panel.getPanelOptionesEast().add(new JLabel(Keys.get("Total") + ": " + RmesNumberFormat.format(bigtotal)));

        this.add(panel);
    }

    /**
     * An inner, non-static class, so it can read the enclosing panel's ftname when a click
     * recomputes the data.
     */
    private class ChartMouseAdapterImpl extends ChartMouseAdapter {

        private Window win;
        private ParetoSystemicReportPanel panel;
        private EffectivenessContext ctx;
        private Subsystem subsystem;

        public ChartMouseAdapterImpl(Window window, ParetoSystemicReportPanel panel, EffectivenessContext context, Subsystem subsystem) {
            this.win = window;
            this.panel = panel;
            this.ctx = context;
            this.subsystem = subsystem;
        }

        @Override
        public void chartMouseClicked(ChartMouseEvent cme) {
            // Clicks are ignored unless the subsystem is equipment. This also keeps the second
            // process overload from returning null below.
            if (!this.subsystem.isEquipment()) {
                return;
            }
            // Clicks that miss a bar, for example on an axis or the title, carry no category item
            // and are ignored.
            if (!(cme.getEntity() instanceof CategoryItemEntity)) {
                return;
            }
            CategoryItemEntity cie = (CategoryItemEntity) cme.getEntity();
            // The bar's column key is cast to ComparableString, and its key string is passed as
            // the cause to the second process overload.
            ComparableString cs = (ComparableString) cie.getColumnKey();
            String causa = cs.getKey();

            OeeChartAlg2PanelCausasUtils.Data data = OeeChartAlg2PanelCausasUtils.process(this.ctx, this.subsystem, OeeChartAlg2PanelCausas.this.ftname, causa);
            List<ParetoSystemicChartData> list = data.getDataList();

            // The list holds only rows for the clicked cause, and showMe blocks until the modal
            // dialog is closed.
            OeeChartAlg2CausesByModeDialog dialog = new OeeChartAlg2CausesByModeDialog(this.win, this.ctx, list, causa);
            dialog.showMe();
        }

        @Override
        public void chartMouseMoved(ChartMouseEvent cme) {
            // The cursor is reset on every move, so it returns to the default arrow as soon as the
            // pointer leaves a bar.
            if (!(cme.getEntity() instanceof CategoryItemEntity)) {
                this.panel.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
            } else {
                this.panel.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
            }
        }
    }

    /**
     * This method is called from within the constructor to initialize the form.
     */
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        // The horizontal BoxLayout must be set here, before initValues adds the report panel.
        setLayout(new javax.swing.BoxLayout(this, javax.swing.BoxLayout.LINE_AXIS));
    }// </editor-fold>//GEN-END:initComponents
}
