/*
 * Responds to clicks on the bars of the per-subsystem Pareto chart. A click opens a modal dialog
 * with a failure-mode Pareto chart for the clicked subsystem. The constructor receives the merged
 * microevent list and the nickname-to-subsystem map built by the subsystem panel.
 * chartMouseClicked resolves the bar to a Subsystem, sums that subsystem's time per failure mode,
 * and computes shares and running totals. It then attaches
 * OeeChartAlg2PanelSubsystemChartListenerListener to the new chart for a further drill-down. Mouse
 * moves change the cursor on the parent chart.
 */
package cl.cgs.rmes.calculators.oee;

import cl.cgs.rmes.calculators.oee.refactor.EffectivenessCalculateDataByType.Microevent;
import cl.cgs.rmes.calculators.oee.refactor.EffectivenessContext;
import cl.cgs.rmes.calculators.pareto.sistemic.ParetoSystemicChartData;
import cl.cgs.rmes.calculators.pareto.sistemic.ParetoSystemicReportPanel;
import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.common.simocarf.manager.simocaobjects.FailureModeRf;
import cl.cgs.rmes.utilities.Keys;
import cl.cgs.rmes.utilities.RmesNumberFormat;
import cl.cgs.rmes.utilities.chart.ChartMouseAdapter;
import cl.cgs.rmes.utilities.components.jfree.utils.ComparableString;
import cl.cgs.rmes.utilities.style.ColorsUtil;

import java.awt.BorderLayout;
import java.awt.Cursor;
import java.awt.Dialog;
import java.awt.FlowLayout;
import java.awt.Window;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;

import org.jfree.chart.ChartMouseEvent;
import org.jfree.chart.entity.CategoryItemEntity;
import org.jfree.chart.title.TextTitle;

/**
 * Listener central de evento de clic en la grafica.
 */
public class OeeChartAlg2PanelSubsystemChartListener extends ChartMouseAdapter {
    /**
     * Window passed on to the next-level listener.
     */
    private Window window;

    /**
     * The parent subsystem chart; only chartMouseMoved uses this field.
     */
    private ParetoSystemicReportPanel panel;

    private EffectivenessContext context;

    /**
     * Microevents already merged by alias, filtered here per clicked subsystem.
     */
    private List<Microevent> list;

    /**
     * Used to map the clicked bar's key back to its Subsystem, and passed on to the next level.
     */
    private Map<String, Subsystem> nickToSubsystem;

    /**
     * Title shared by the failure-mode chart and its dialog.
     */
    private String TITLE_FM;

    public OeeChartAlg2PanelSubsystemChartListener(final Window window, final ParetoSystemicReportPanel panel,
                final EffectivenessContext context, final List<Microevent> list,
                final Map<String, Subsystem> nickToSubsystem, final String TITLE_FM) {
        this.window = window;
        this.panel = panel;
        this.context = context;
        this.list = list;
        this.nickToSubsystem = nickToSubsystem;
        this.TITLE_FM = TITLE_FM;
    }

    /**
     * Clicks on anything other than a bar, such as the axes or the background, are ignored by the
     * check below.
     */
    @Override
    public void chartMouseClicked(final ChartMouseEvent cme) {
        if (!(cme.getEntity() instanceof CategoryItemEntity)) {
            return;
        }

        final CategoryItemEntity cie = (CategoryItemEntity) cme.getEntity();
        // The column key is read as a ComparableString whose key is looked up in nickToSubsystem,
        // so it must match the nickname the subsystem chart used for each bar.
        final ComparableString cs = (ComparableString) cie.getColumnKey();
        final String nick = cs.getKey();
        // Conseguimos SS afecto
        final Subsystem ssSelected = nickToSubsystem.get(nick);

        double bigtotal = 0;
        final List<ParetoSystemicChartData> dataList = new ArrayList<ParetoSystemicChartData>();
        // Crea grafica segun item seleccionado
        final Map<FailureModeRf, Double> mapModeFilterBySubsystem = new HashMap<FailureModeRf, Double>();
        // Keeps only the clicked subsystem's entries, by Subsystem equality, and sums their time
        // per failure mode.
        for (final Microevent e : list) {
            if (!e.getSubsystem().equals(ssSelected)) {
                continue;
            }
            Double value = mapModeFilterBySubsystem.get(e.getFailureMode());
            if (value == null) {
                value = 0.0d;
                mapModeFilterBySubsystem.put(e.getFailureMode(), value);
            }
            mapModeFilterBySubsystem.put(e.getFailureMode(), value + e.getTime());
        }
        for (final Entry<FailureModeRf, Double> e : mapModeFilterBySubsystem.entrySet()) {
            final FailureModeRf fm = e.getKey();
            final Double fmHours = e.getValue();
            final ParetoSystemicChartData data = new ParetoSystemicChartData(fm.getCode(), fm.getName());
            data.setTotal(fmHours);
            dataList.add(data);
            bigtotal += fmHours;
        }
        // Shares follow the same rule as the subsystem chart, total over bigtotal; for example, 2h
        // out of 8h gives 0.25.
        for (final ParetoSystemicChartData pdata : dataList) {
            pdata.setPer(pdata.getTotal() / bigtotal);
        }
        // Descending order keeps the running total below monotonic, ending at 1.0.
        Collections.sort(dataList, new Comparator<ParetoSystemicChartData>() {
            @Override
            public int compare(final ParetoSystemicChartData o1, final ParetoSystemicChartData o2) {
                return -Double.compare(o1.getPer(), o2.getPer());
            }
        });
        double perAccum = 0;
        for (final ParetoSystemicChartData pdata : dataList) {
            perAccum += pdata.getPer();
            pdata.setPerAccum(perAccum);
        }
        // This local panel hides the field of the same name. The new chart and the next listener
        // use the local panel, while chartMouseMoved keeps using the field.
        final ParetoSystemicReportPanel panel = new ParetoSystemicReportPanel(TITLE_FM, Keys.Nombre, Keys.Modo_de_Falla, Keys.Horas);
        panel.getParetoChart().getChart().addSubtitle(new TextTitle(ssSelected.getName()));
        panel.getParetoChart().getChart().getLegend().setVisible(false);
        panel.getParetoChart().getChart().getCategoryPlot().getRenderer(0).setSeriesPaint(0, ColorsUtil.PARETOFMBARYELLOW);

        // Agregar eventos automaticos de busqueda de causa raiz
        final OeeChartAlg2PanelSubsystemChartListenerListener listener = new OeeChartAlg2PanelSubsystemChartListenerListener(window,panel,
                        context, ssSelected, nickToSubsystem);
        panel.getParetoChart().getChartPanel().addChartMouseListener(listener);

        panel.updateForm(dataList);
        panel.getPanelOptionesEast().add(new JLabel(Keys.get("Total") +": "+RmesNumberFormat.format(bigtotal)));

        // APPLICATION_MODAL with no owner means setVisible(true) at the end blocks this handler
        // until the dialog is closed.
        final JDialog dialog = new JDialog(null, TITLE_FM,Dialog.ModalityType.APPLICATION_MODAL);
        dialog.setIconImage(new ImageIcon(getClass().getResource("/icons/16x16/mes.png")).getImage());
        dialog.getContentPane().setLayout(new BorderLayout());
        dialog.getContentPane().add(panel,BorderLayout.CENTER);

        final JPanel panelButtons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
        final JButton buttonClose = new JButton(Keys.Cerrar);
        // Closing the dialog disposes it, which releases the blocked setVisible call.
        buttonClose.addMouseListener(new MouseAdapter() {
            @Override
            public void mouseClicked(final MouseEvent e) {
                    dialog.dispose();
            }
        });
        panelButtons.add(buttonClose);
        dialog.getContentPane().add(panelButtons, BorderLayout.SOUTH);

        dialog.setSize(800, 600);
        dialog.setLocationRelativeTo(null);
        dialog.setVisible(true);
    }

    /**
     * Shows a hand cursor over bars of the parent chart, to signal they can be clicked, and the
     * default cursor elsewhere.
     */
    @Override
    public void chartMouseMoved(final ChartMouseEvent cme) {
        if (!(cme.getEntity() instanceof CategoryItemEntity)) {
            panel.getParetoChart().getChartPanel().setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
        } else {
            panel.getParetoChart().getChartPanel().setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
        }
    }
}
