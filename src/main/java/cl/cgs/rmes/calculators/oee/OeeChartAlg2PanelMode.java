/*
 * Builds a Pareto chart of lost hours by stop mode for one subsystem and one field. It uses the
 * microevents loaded through the context's calculate data, aggregated by
 * OeeChartAlg2PanelModeUtils.process. If loading returns null, the panel stays empty. On an
 * equipment chart, a click opens a popup that offers either the failure mode analyzer or the cause
 * finder for the clicked point. For any other subsystem, the analyzer runs directly. Hovering over
 * a bar shows a hand cursor.
 */
package cl.cgs.rmes.calculators.oee;

import cl.cgs.rmes.calculators.oee.refactor.EffectivenessCalculateDataByType;
import cl.cgs.rmes.calculators.oee.refactor.EffectivenessContext;
import cl.cgs.rmes.calculators.pareto.sistemic.ParetoSystemicChartData;
import cl.cgs.rmes.calculators.pareto.sistemic.ParetoSystemicReportPanel;
import cl.cgs.rmes.calculators.pareto.sistemic.RmesFailureModeSeekerChartMouseListener;
import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.utilities.Keys;
import cl.cgs.rmes.utilities.RmesNumberFormat;
import cl.cgs.rmes.utilities.SimpleAction;
import cl.cgs.rmes.utilities.chart.ChartMouseAdapter;
import cl.cgs.rmes.utilities.style.ColorsUtil;

import java.awt.Cursor;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.util.List;

import javax.swing.JLabel;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;

import org.jfree.chart.ChartMouseEvent;
import org.jfree.chart.entity.CategoryItemEntity;
import org.jfree.chart.title.TextTitle;

public class OeeChartAlg2PanelMode
        extends JPanel {

    /**
     * Resolved once, when the class loads, and used as the chart title.
     */
    private static final String TITLE = Keys.get("Analisis_de_Perdidas_por_Modo_de_Detencion");
    private final Window window;
    private final EffectivenessContext context;
    private final Subsystem ss;
    private final String ftname;

    public OeeChartAlg2PanelMode(Window window, EffectivenessContext context, Subsystem ss, String ftname) {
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
     * Construye el grafico de pareto por modo de detencion
     */
    private void initValues() {

        List<EffectivenessCalculateDataByType.Microevent> list = this.context.getCalculateData().loadMicroevents(this.ss, this.ftname);
        // Only a null list stops the build. An empty list still goes through process and the
        // chart.
        if (list == null) {
            return;
        }
        OeeChartAlg2PanelModeUtils.Data udata = OeeChartAlg2PanelModeUtils.process(list);
        List<ParetoSystemicChartData> dataList = udata.getDataList();
        double bigtotal = udata.getBigtotal();

        ParetoSystemicReportPanel panel = new ParetoSystemicReportPanel(OeeChartAlg2PanelMode.TITLE, Keys.Nombre, Keys.Nickname, Keys.Horas);
        panel.getParetoChart().getChart().addSubtitle(new TextTitle(this.ss.getName()));
        panel.getParetoChart().getChart().getLegend().setVisible(false);
        panel.getParetoChart().getChart().getCategoryPlot().getRenderer(0).setSeriesPaint(0, ColorsUtil.PARETOFMBARYELLOW);
        // The listener is built with the outer window, the report panel, the context and the
        // subsystem, which is all its actions need.
        panel.getParetoChart().getChartPanel().addChartMouseListener(new ChartMouseAdapterImpl(this.window, panel, this.context, this.ss));
        // Uses the same file name suffix as the causes panel, so exports from both tabs for one
        // subsystem and field suggest the same default name.
        panel.getParetoChart().setCsvExportFilename(this.ss.getName() + "_" + this.ftname + "_paretoImpactoSistemico_modosDeFalla.csv");
        panel.updateForm(dataList);

        panel.getPanelOptionesEast().add(new JLabel(Keys.get("Total") + ": " + RmesNumberFormat.format(bigtotal)));

        this.add(panel);
    }

    /**
     * A static nested class that gets everything through its constructor, so it keeps no reference
     * to the enclosing panel.
     */
    private static class ChartMouseAdapterImpl extends ChartMouseAdapter {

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
            // For equipment, the popup appears on any click, even off a bar, because there is no
            // entity check, and the chosen action receives the original click event.
            if (this.subsystem.isEquipment()) {
                JPopupMenu menu = new JPopupMenu();
                menu.add(new JMenuItem(new SimpleAction(Keys.get("Analizador_Modos_de_Falla")) {
                    @Override
                    public void actionPerformed(ActionEvent e) {
                        // Each selection creates a new analyzer listener and replays the captured
                        // click on it.
                        new RmesFailureModeSeekerChartMouseListener(win, panel, ctx, subsystem).chartMouseClicked(cme);
                    }
                }));
                menu.add(new JMenuItem(new SimpleAction(Keys.get("Causas")) {
                    @Override
                    public void actionPerformed(ActionEvent e) {
                        // The cause finder gets the same window, panel, context and subsystem, and
                        // resolves the clicked point from the original event.
                        new OeeChartAlg2CauseFinder(win, panel, ctx, subsystem).find(cme);
                    }
                }));
                // The menu is placed at the click's x and y, taken as coordinates within panel.
                menu.show(panel, cme.getTrigger().getX(), cme.getTrigger().getY());
            } else {
                // Subsystems that are not equipment skip the popup and go straight to the failure
                // mode analyzer.
                new RmesFailureModeSeekerChartMouseListener(win, panel, ctx, subsystem).chartMouseClicked(cme);
            }
        }

        @Override
        public void chartMouseMoved(ChartMouseEvent cme) {
            if (!(cme.getEntity() instanceof CategoryItemEntity)) {
                // The cursor is reset on every move, so it returns to the arrow as soon as the
                // pointer leaves a bar.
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
