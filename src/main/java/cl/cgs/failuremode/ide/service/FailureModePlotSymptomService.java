/*
 * Builds a Pareto chart dialog of symptoms for the given subsystems and date range. The
 * constructor reads inputs from a map and checks four of them. process runs the calculation task,
 * wraps its symptom list in chart data and builds an hours chart, a count chart and a dialog
 * holding both. getResult returns the charts, the dialog and its two panels. Because every output
 * is created in process, getResult must come after it.
 */
package cl.cgs.failuremode.ide.service;

import cl.cgs.rmes.calculators.failuremodes.FailureModePanel;
import cl.cgs.rmes.calculators.failuremodes.FailureModesCalculateTask;
import cl.cgs.rmes.calculators.pareto.FailureModesUtilities;
import cl.cgs.rmes.calculators.pareto.FmParetoData;
import cl.cgs.rmes.common.Chain;
import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.ide.chartThemes.chart.MesChart;
import cl.cgs.rmes.imported.Tuple;
import cl.cgs.rmes.imported.tupleManagment.TupleType;
import cl.cgs.rmes.resources.Utilities;
import cl.cgs.rmes.utilities.Keys;
import cl.cgs.rmes.utilities.chart.interfaces.IUIChartData;
import cl.cgs.rmes.utilities.chart.ui.UIChartDialog;
import cl.cgs.rmes.utilities.chart.ui.UIChartPanel;
import cl.cgs.rmes.utilities.chart.ui.UIChartSplitterData;
import cl.cgs.rmes.utilities.chart.ui.UISimpleTableModel;
import cl.cgs.rmes.utilities.chart.ui.failuremode.FailureModeChart;
import cl.cgs.rmes.utilities.chart.ui.failuremode.FailureModeChartData;
import cl.cgs.rmes.utilities.chart.ui.failuremode.FailureModeType;

import java.awt.Window;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class FailureModePlotSymptomService {
    private final List<Subsystem> eqList;
    private final Date from;
    private final Date to;
    private final Chain chain;

    private int limitSymptomCount = 0;
    private FailureModeChart chartDataHours;
    private FailureModeChart chartDataCount;

    private UIChartDialog uiChartDialog;
    private MesChart chartHours;
    private MesChart chartCount;

    private Boolean useNicknames;

    private UISimpleTableModel tableIndexModel;

    private final Set<TupleType> selectedTts;
    private final Window parent;
    private String title;

    private final List<Tuple> selectedTuples;

    private final int defaultCardIndex;

    public FailureModePlotSymptomService(Map<String, Object> params) {
        // Title may be null; process replaces null or empty with the symptoms label.
        title = (String) params.get("in_title");
        eqList = (List<Subsystem>) params.get("in_ss_list");
        from = (Date) params.get("in_from");
        to = (Date) params.get("in_to");
        chain = (Chain) params.get("in_chain");
        // Filters, parent window and selected tuples are not validated and go through as given.
        selectedTts = (Set<TupleType>) params.get("listFilters");
        parent = (Window) params.get("parentDialog");
        selectedTuples = (List<Tuple>) params.get("listOfSelectedTuples");

        // The symptom limit is read from the "limitFmCount" key, the same key the other plot
        // services use. A missing value throws NullPointerException when unboxed.
        limitSymptomCount = (Integer) params.get("limitFmCount");
        useNicknames = (Boolean) params.get("useNicknames");
        Object obj = params.get("0_no_indexado_1_indexado");
        // Defaults to card 0 when absent; both charts receive it.
        defaultCardIndex = obj != null ? (Integer) obj : 0;

        // A missing flag is treated as false, so the branch in process can unbox it.
        if (useNicknames == null) {
            useNicknames = false;
        }

        // Only these four inputs are required, and they are checked after all reads.
        if (eqList == null) {
            throw new RuntimeException("parametro 'sslist' nulo");
        }

        if (from == null) {
            throw new RuntimeException("parametro 'from' nulo");
        }

        if (to == null) {
            throw new RuntimeException("parametro 'to' nulo");
        }

        if (chain == null) {
            throw new RuntimeException("parametro 'ws' nulo");
        }
    }

    public void process() {
        // Same task arguments as the failure-mode service; only the list taken from the result
        // differs.
        FailureModesCalculateTask task = new FailureModesCalculateTask(eqList, from, to, chain, selectedTts, selectedTuples);
        task.run();
        List<FmParetoData> listSymptomsParetoData = task.getSymptomParetoDataList();



        FailureModeChartData chartData = new FailureModeChartData();
        chartData.setList(listSymptomsParetoData);
        chartData.setFrom(from);
        chartData.setTo(to);
        // A single subsystem gives its name as subtitle; any other count, including an empty list,
        // gives the localized multiple-equipment text.
        String subtitle = (eqList.size() == 1) ? eqList.get(0).getName() : Utilities.getString("Seleccion_de_multiples_equipos");
        chartData.setSubtitle(subtitle);
        // Filtering is applied once to the shared chart data, before both charts are built.
        FailureModesUtilities.removeInvalidFMData(chartData);

        // Null or empty title falls back to the symptoms label; the same title feeds the charts
        // and the dialog.
        title = (title == null)||(title.isEmpty()) ? Keys.Sintomas : title;
        // Hours and count charts share chartData, limit and card index and differ only by measure.
        chartDataHours = new FailureModeChart(chartData, title, FailureModeType.HOURS, limitSymptomCount, defaultCardIndex);
        chartDataCount = new FailureModeChart(chartData, title, FailureModeType.COUNT, limitSymptomCount, defaultCardIndex);

        UIChartSplitterData uiChartSplitterData = new UIChartSplitterData();
        uiChartSplitterData.setSelectedCard(0);

        // Chart order is hours then count; getResult reads panel 0 as hours and panel 1 as count.
        uiChartDialog = new UIChartDialog(parent, Keys.Grafico + " " + title, chartData, null, true, new IUIChartData[]{chartDataHours, chartDataCount});
        FailureModePanel.addEquipmentsListLink(uiChartDialog, eqList);

        // With nicknames the second chart of each pair and the hours chart's index model are used;
        // without them the first charts are used and tableIndexModel stays null.
        if (useNicknames) {
            chartHours = chartDataHours.getMesChartAt(1);
            chartCount = chartDataCount.getMesChartAt(1);
            tableIndexModel = chartDataHours.getTableModelIndex();
        } else {
            chartHours = chartDataHours.getMesChartAt(0);
            chartCount = chartDataCount.getMesChartAt(0);
        }
    }

    public Map<String, Object> getResult() {
        Map<String, Object> map = new HashMap<>();
        map.put("out_uichart_hours", chartDataHours);
        map.put("out_uichart_count", chartDataCount);
        map.put("out_meschart_hours", chartHours);
        map.put("out_meschart_count", chartCount);
        // Throws NullPointerException if called before process, since the dialog is created there.
        UIChartPanel uiChartPanelHours = uiChartDialog.getChartPanels().get(0);
        UIChartPanel uiChartPanelCount = uiChartDialog.getChartPanels().get(1);
        // Both panels get divider location 800 before they are put in the map.
        uiChartPanelHours.setDividerLocation(800);
        uiChartPanelCount.setDividerLocation(800);
        map.put("out_uichartdialog_hours", uiChartPanelHours);
        map.put("out_uichartdialog_count", uiChartPanelCount);
        map.put("out_uichartdialog_hours", uiChartDialog.getChartPanels().get(0));
        map.put("out_uichartdialog_count", uiChartDialog.getChartPanels().get(1));
        map.put("out_uichartdialog", uiChartDialog);
        // Null when nicknames were off during process.
        map.put("out_tableIndexModel", tableIndexModel);
        return map;
    }
}
