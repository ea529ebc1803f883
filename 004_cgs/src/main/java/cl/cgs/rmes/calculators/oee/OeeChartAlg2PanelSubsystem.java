/*
 * Builds a Pareto chart of lost hours per subsystem for the subsystem ss and the list stored under
 * ftname in the context's calculate data. A bar click opens a modal dialog with a second Pareto of
 * the clicked subsystem's hours split by failure mode. Before totalling, entries whose nickname is
 * in another entry's alias list are folded into that entry. initValues records each fold in an
 * identity map, and ownerOf resolves any entry to the subsystem its hours count under. The click
 * handler captures the same list, alias map and nickname lookup, so both charts group hours the
 * same way.
 */
package cl.cgs.rmes.calculators.oee;

import cl.cgs.rmes.calculators.oee.refactor.EffectivenessCalculateDataTypes;
import cl.cgs.rmes.calculators.oee.refactor.EffectivenessContext;
import cl.cgs.rmes.calculators.pareto.sistemic.ParetoSystemicChartData;
import cl.cgs.rmes.calculators.pareto.sistemic.ParetoSystemicReportPanel;
import cl.cgs.rmes.calculators.pareto.sistemic.RmesFailureModeSeekerChartMouseListener;
import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.common.simocarf.manager.simocaobjects.FailureModeRf;
import cl.cgs.rmes.utilities.Keys;
import cl.cgs.rmes.utilities.RmesNumberFormat;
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
import java.util.IdentityHashMap;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;

import javax.swing.BoxLayout;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;

import org.jfree.chart.ChartMouseEvent;
import org.jfree.chart.ChartMouseListener;
import org.jfree.chart.entity.CategoryItemEntity;
import org.jfree.chart.title.TextTitle;

public class OeeChartAlg2PanelSubsystem extends JPanel {
    /**
     * Titles of the subsystem chart and of the failure-mode dialog, resolved through Keys once
     * when the class loads.
     */
    private final static String TITLE = Keys.get("Analisis_de_Perdidas_por_Inoperatividad");
    private final static String TITLE_FM = Keys.get("Analisis_de_Perdidas_por_Modo_de_Detencion");
    /**
     * window is passed on to the failure-mode listener; ss and ftname select the data list, and ss
     * also supplies the chart subtitle and CSV file name.
     */
    private Window window;
    private EffectivenessContext context;
    private Subsystem ss;
    private String ftname;

    /**
     * Expects the context's calculate data to hold an entry for ss with a list under ftname, since
     * initValues dereferences both lookups directly.
     */
    public OeeChartAlg2PanelSubsystem(Window window, EffectivenessContext context, Subsystem ss, String ftname) {
        this.window = window;
        this.context = context;
        this.ss = ss;
        this.ftname = ftname;
        // initComponents sets the horizontal BoxLayout that receives the chart panel at the end of
        // initValues.
        initComponents();
        initI18NResources();
        initValues();
    }

    private void initI18NResources() {
    }

    /**
     * Groups the entries by resolved owner, turns the hour sums into Pareto rows, and adds the
     * chart panel with a listener for the failure-mode drill-down.
     */
    private void initValues() {
        EffectivenessCalculateDataTypes ecdt = context.getCalculateData().getSsToData().get(ss);
        final List<EffectivenessCalculateDataTypes.SubsystemData> list = ecdt.getTypeToData().get(ftname);

        // aqui hara el procesamiento para aplicar el filtro
        // por alias
        OeeChartAlg2PanelSubsystemUtils.process(list);
        // The alias merge below works on a copy of the list and records, for each merged entry, the
        // entry that takes its hours; the click handler resolves entries the same way.
        final Map<EffectivenessCalculateDataTypes.SubsystemData, EffectivenessCalculateDataTypes.SubsystemData> aliasOwner =
                new IdentityHashMap<EffectivenessCalculateDataTypes.SubsystemData, EffectivenessCalculateDataTypes.SubsystemData>();
        // Iterating a copy lets it.remove() drop merged entries from the scan, while the original
        // list keeps every entry for the hour sums below and for the click handler.
        ListIterator<EffectivenessCalculateDataTypes.SubsystemData> it =
                new ArrayList<EffectivenessCalculateDataTypes.SubsystemData>(list).listIterator();
        // Only the first entry of each nickname has its alias list applied; later entries with a
        // nickname already here are skipped.
        List<String> listNicksRevised = new ArrayList<String>();

        while (it.hasNext()) {
            EffectivenessCalculateDataTypes.SubsystemData ssData = it.next();
            String nick = ssData.getSubsystem().getNickname();
            if (listNicksRevised.contains(nick)) {
                continue;
            }
            listNicksRevised.add(nick);
            List<String> listAlias = ssData.getSubsystem().getAlias();
            if (listAlias.isEmpty()) {
                continue;
            }
            // Forward pass: entries whose nickname is in this entry's alias list are recorded as
            // merged into ssData and removed from the copy. Entries with the same nickname are
            // skipped so they are never merged into themselves.
            while (it.hasNext()) {
                EffectivenessCalculateDataTypes.SubsystemData ssToRemove = it.next();
                if (nick.equals(ssToRemove.getSubsystem().getNickname())) {
                    continue;
                }
                if (listAlias.contains(ssToRemove.getSubsystem().getNickname())) {
                    // Once removed from the copy, an entry is never recorded again. Its owner is
                    // still in the copy at that moment and may itself be merged later, which forms
                    // a chain that ownerOf follows.
                    aliasOwner.put(ssToRemove, ssData);
                    it.remove();
                }
            }
            // The backward pass catches alias entries placed before ssData and leaves the cursor
            // at the start of the copy. The outer loop therefore rescans the remaining entries
            // from the beginning and relies on listNicksRevised to skip those already handled.
            while (it.hasPrevious()) {
                EffectivenessCalculateDataTypes.SubsystemData previous = it.previous();
                if (nick.equals(previous.getSubsystem().getNickname())) {
                    continue;
                }
                if (listAlias.contains(previous.getSubsystem().getNickname())) {
                    aliasOwner.put(previous, ssData);
                    it.remove();
                }
            }
        }
        // fin filtro
        Map<Subsystem, Double> mapFilterBySubsystem = new HashMap<Subsystem, Double>();
        for (EffectivenessCalculateDataTypes.SubsystemData e : list) {
            Subsystem ssKey = ownerOf(aliasOwner, e);
            Double value = mapFilterBySubsystem.get(ssKey);
            if (value == null) {
                value = 0d;
                mapFilterBySubsystem.put(ssKey, value);
            }
            mapFilterBySubsystem.put(ssKey, value + e.getTime());
        }
        // Nickname-to-subsystem lookup used by the click handler; it holds only owner subsystems,
        // and a later subsystem with the same nickname replaces the earlier one.
        Map<String, Subsystem> nickToSubsystem = new HashMap<String, Subsystem>();
        double bigtotal = 0d;
        List<ParetoSystemicChartData> dataList = new ArrayList<ParetoSystemicChartData>();
        for (Map.Entry<Subsystem, Double> e : mapFilterBySubsystem.entrySet()) {
            Subsystem ss = e.getKey();
            Double ssTime = e.getValue();
            nickToSubsystem.put(ss.getNickname(), ss);
            ParetoSystemicChartData data = new ParetoSystemicChartData(ss.getNickname(), ss.getName());
            data.setTotal(ssTime);
            bigtotal += ssTime;
            dataList.add(data);
        }
        // Each share is the subsystem's hours over bigtotal; if every total is zero, 0/0 gives NaN
        // shares.
        for (ParetoSystemicChartData pdata : dataList) {
            pdata.setPer(pdata.getTotal() / bigtotal);
        }
        // Double.compare is negated, so the largest share comes first.
        Collections.sort(dataList, new Comparator<ParetoSystemicChartData>() {
            @Override
            public int compare(ParetoSystemicChartData o1, ParetoSystemicChartData o2) {
                return -Double.compare(o1.getPer(), o2.getPer());
            }
        });
        // Running sum of the sorted shares. Example: hours 5, 3 and 2 give shares 0.5, 0.3 and
        // 0.2, and accumulated values 0.5, 0.8 and 1.0.
        double perAccum = 0d;
        for (ParetoSystemicChartData pdata : dataList) {
            perAccum += pdata.getPer();
            pdata.setPerAccum(perAccum);
        }

        final ParetoSystemicReportPanel panel = new ParetoSystemicReportPanel(TITLE, Keys.Nombre, Keys.Nickname, Keys.Horas);
        // ss refers to the panel's field again here; the loop variable of the same name is out of
        // scope.
        panel.getParetoChart().getChart().addSubtitle(new TextTitle(ss.getName()));
        panel.getParetoChart().getChart().getLegend().setVisible(false);
        // The CSV name combines the subsystem name and ftname, so each list exports to its own
        // file name.
        panel.getParetoChart().setCsvExportFilename(ss.getName() + "_" + ftname + "_paretoImpactoSistemico_subsistemas.csv");
        panel.updateForm(dataList);
        // The total label shows bigtotal, the hours of all subsystems after alias merging.
        panel.getPanelOptionesEast().add(
                new JLabel(Keys.get("Total") + ": " + RmesNumberFormat.format(bigtotal)));
        panel.getParetoChart().getChartPanel().addChartMouseListener(new ChartMouseListener() {

            @Override
            public void chartMouseClicked(ChartMouseEvent cme) {
                // Only clicks on a bar are handled; clicks elsewhere on the chart do nothing.
                if (!(cme.getEntity() instanceof CategoryItemEntity)) {
                    return;
                }

                CategoryItemEntity cie = (CategoryItemEntity) cme.getEntity();
                // The bar's column key is cast to ComparableString, and its key is looked up as a
                // nickname in nickToSubsystem.
                ComparableString cs = (ComparableString) cie.getColumnKey();
                String nick = cs.getKey();
                Subsystem ssSelected = nickToSubsystem.get(nick);
                // hago otro pareto con modo de fallas
                double bigtotal = 0d;
                List<ParetoSystemicChartData> dataList = new ArrayList<ParetoSystemicChartData>();

                Map<FailureModeRf, Double> mapModeFilterBySubsystem = new HashMap<FailureModeRf, Double>();
                // Keeps entries whose resolved owner equals the clicked subsystem, so hours of
                // merged alias subsystems are also split by failure mode, then sums the hours per
                // FailureModeRf.
                for (EffectivenessCalculateDataTypes.SubsystemData e : list) {
                    if (!ownerOf(aliasOwner, e).equals(ssSelected)) {
                        continue;
                    }
                    Double value = mapModeFilterBySubsystem.get(e.getFailureMode());
                    if (value == null) {
                        value = 0d;
                        mapModeFilterBySubsystem.put(e.getFailureMode(), value);
                    }
                    mapModeFilterBySubsystem.put(e.getFailureMode(), value + e.getTime());
                }

                for (Map.Entry<FailureModeRf, Double> e : mapModeFilterBySubsystem.entrySet()) {
                    FailureModeRf fm = e.getKey();
                    Double fmHours = e.getValue();
                    // Failure-mode rows use the mode code as key and its name as label.
                    ParetoSystemicChartData data = new ParetoSystemicChartData(fm.getCode(), fm.getName());
                    data.setTotal(fmHours);
                    dataList.add(data);
                    bigtotal += fmHours;
                }
                // Shares, descending sort and running sum follow the outer chart's steps, using
                // the local bigtotal of the selected subsystem only.
                for (ParetoSystemicChartData pdata : dataList) {
                    pdata.setPer(pdata.getTotal() / bigtotal);
                }
                Collections.sort(dataList, new Comparator<ParetoSystemicChartData>() {
                    @Override
                    public int compare(ParetoSystemicChartData o1, ParetoSystemicChartData o2) {
                        return -Double.compare(o1.getPer(), o2.getPer());
                    }
                });
                double perAccum = 0d;
                for (ParetoSystemicChartData pdata : dataList) {
                    perAccum += pdata.getPer();
                    pdata.setPerAccum(perAccum);
                }
                // This panel is a new local that hides the outer chart panel within the handler.
                final ParetoSystemicReportPanel panel = new ParetoSystemicReportPanel(TITLE_FM, Keys.Nombre, Keys.Modo_de_Falla, Keys.Horas);
                panel.getParetoChart().getChart().addSubtitle(new TextTitle(ssSelected.getName()));
                panel.getParetoChart().getChart().getLegend().setVisible(false);
                panel.getParetoChart().getChart().getCategoryPlot().getRenderer(0)
                        .setSeriesPaint(0, ColorsUtil.PARETOFMBARYELLOW);
                // Clicks on the failure-mode chart are passed to
                // RmesFailureModeSeekerChartMouseListener, together with the window, this panel,
                // the context and the selected subsystem.
                panel.getParetoChart().getChartPanel().addChartMouseListener(
                        new RmesFailureModeSeekerChartMouseListener(window, panel, context, ssSelected));
                panel.updateForm(dataList);
                panel.getPanelOptionesEast().add(
                        new JLabel(Keys.get("Total") + ": " + RmesNumberFormat.format(bigtotal)));
                // The dialog is application-modal with no owner, so setVisible(true) blocks this
                // handler until the dialog is disposed.
                final JDialog dialog = new JDialog(null, TITLE_FM, Dialog.ModalityType.APPLICATION_MODAL);
                dialog.setIconImage(new ImageIcon(getClass().getResource("/icons/16x16/mes.png")).getImage());
                dialog.getContentPane().setLayout(new BorderLayout());
                dialog.getContentPane().add(panel, BorderLayout.CENTER);
                JPanel panelButtons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
                JButton buttonClose = new JButton(Keys.Cerrar);
                // The close button disposes the dialog on mouseClicked, which ends the modal wait.
                buttonClose.addMouseListener(new MouseAdapter() {
                    @Override
                    public void mouseClicked(MouseEvent e) {
                        dialog.dispose();
                    }
                });
                panelButtons.add(buttonClose);
                dialog.getContentPane().add(panelButtons, BorderLayout.SOUTH);
                dialog.setSize(800, 600);
                dialog.setLocationRelativeTo(null);
                dialog.setVisible(true);

            }

            @Override
            public void chartMouseMoved(ChartMouseEvent cme) {
                // A hand cursor over bars shows which parts of the chart can be clicked; elsewhere
                // the default cursor is restored.
                if (!(cme.getEntity() instanceof CategoryItemEntity)) {
                    panel.getParetoChart().getChartPanel().setCursor(
                            Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
                    return;
                }
                panel.getParetoChart().getChartPanel().setCursor(
                        Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
            }
        });

        add(panel);
    }

    private void initComponents() {
        setLayout(new BoxLayout(this, BoxLayout.LINE_AXIS));
    }

    /**
     * Follows aliasOwner links from e until it reaches an entry that was never merged, and returns
     * that entry's subsystem; an unmerged entry is its own owner. Each link points to an entry
     * that was still in the copy when the link was recorded, so the chain cannot loop back.
     */
    private static Subsystem ownerOf(
            Map<EffectivenessCalculateDataTypes.SubsystemData, EffectivenessCalculateDataTypes.SubsystemData> aliasOwner,
            EffectivenessCalculateDataTypes.SubsystemData e) {
        while (aliasOwner.containsKey(e)) {
            e = aliasOwner.get(e);
        }
        return e.getSubsystem();
    }
}
