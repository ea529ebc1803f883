/*
 * Builds a scatter chart of failure modes for one subsystem, where each mode is a single point: x
 * is the subsystem's failure cost scaled by the mode's cost factor, and y is the mode's CSA
 * factor. getChart filters the subsystem's tuples to the date range. It then calls
 * setFailureModeRfsList, which groups them by failure mode, may open CostsDialogFM and sets
 * showChart from its result. Only when showChart is true does getChart draw the series and add a
 * vertical marker at half the highest cost and a horizontal marker at 4; otherwise it returns
 * null.
 */
package cl.cgs.criticalanalysis.ide.ide;

import cl.cgs.criticalanalysis.ide.model.CAConstansts;
import cl.cgs.criticalanalysis.ide.model.CriticalAnalysisFactorsFM;
import cl.cgs.criticalanalysis.plugin.CriticalAnalysisData;
import cl.cgs.rmes.common.Chain;
import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.common.simocarf.manager.simocaobjects.FailureModeRf;
import cl.cgs.rmes.ide.chartThemes.axis.MesAxisFactory;
import cl.cgs.rmes.ide.chartThemes.axis.MesNumberAxis;
import cl.cgs.rmes.ide.chartThemes.chart.MesXYChart;
import cl.cgs.rmes.ide.chartThemes.color.MesColorFactory;
import cl.cgs.rmes.ide.chartThemes.dataset.MesXYDataset;
import cl.cgs.rmes.ide.chartThemes.dataset.MesXYSeries;
import cl.cgs.rmes.ide.chartThemes.renderer.MesXYRendererFactory;
import cl.cgs.rmes.ide.chartThemes.renderer.MesXYRendererI;
import cl.cgs.rmes.ide.treeTableRefactor.model.TTSsColumn;
import cl.cgs.rmes.imported.Tuple;
import cl.cgs.rmes.plugins.PluginException;
import cl.cgs.rmes.plugins.PluginLogger;
import cl.cgs.rmes.plugins.PluginServices;
import cl.cgs.rmes.resources.Utilities;
import cl.cgs.rmes.utilities.IntervalUtilities;

import java.awt.Color;
import java.awt.Shape;
import java.awt.geom.Ellipse2D;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.jfree.chart.plot.XYPlot;
import org.jfree.chart.renderer.xy.XYLineAndShapeRenderer;
import org.jfree.util.ShapeUtilities;

public class RiskDispersionChartFM implements CAConstansts {

    protected static transient PluginLogger logger = PluginServices.getLogger(RiskDispersionChartFM.class.getName());
    private final String units;
    /**
     * Largest scaled failure cost seen; it starts at 0, so if every cost is 0 or less the domain
     * marker sits at 0.
     */
    private double highestFc = 0;
    private final MesXYChart mesChart;
    private final Subsystem selectedSubsystem;
    /**
     * Rebuilt on each call to setFailureModeRfsList; its key set decides which series are drawn
     * and how many.
     */
    private Map<FailureModeRf, List<Tuple>> mapFailureToListTuples;
    /**
     * The caller's list; setFailureModeRfsList appends modes found in the tuples to it.
     */
    private final List<FailureModeRf> listFailureModeRfs;
    private final boolean showFailureModeRfListDialog;
    private final LabelType labelType;
    private final Date from;
    private final Date to;
    private final TTSsColumn[] columns;
    /**
     * Stays false unless the failure-mode dialog is shown and reports true, so with
     * showFailureModeRfListDialog false or a null list, getChart returns null.
     */
    private boolean showChart = false;
    private final Chain chain;

    public RiskDispersionChartFM(Chain chain, Subsystem selectedSubsystem, Date from, Date to,
            List<FailureModeRf> listFailureModeRfs, boolean showFailureModeRfListDialog, LabelType labelType, TTSsColumn[] columns) {
        this.selectedSubsystem = selectedSubsystem;
        this.listFailureModeRfs = listFailureModeRfs;
        mesChart = new MesXYChart();
        this.from = from;
        this.to = to;
        this.showFailureModeRfListDialog = showFailureModeRfListDialog;
        this.labelType = labelType;
        this.columns = columns;
        // Bracketed productivity unit, appended to the domain axis title.
        this.units = "[" + chain.getProductivityUnit() + "]";
        this.chain = chain;
    }

    public MesXYChart getChart() {
        mesChart.setDomainTitle(Utilities.getString("Costo_de_la_Falta") + " x "
                + Utilities.getString("Ponderacion_Costo_Falta") + units);

        mesChart.setTitle(Utilities.getString("Dispersion_de_Riesgo_de_Modos_de_Falla") + " (" + this.selectedSubsystem.getName() + ") ");

        // eje Y (factor CSA)
        MesNumberAxis tonAxisY = MesAxisFactory.createDefaultAxis();
        mesChart.addRangeAxis(tonAxisY, Utilities.getString("Factor_CSA"));
        List<Tuple> tuplesFailureModeRf = new ArrayList<>();

        List<Tuple> tuples = selectedSubsystem.getTuples();
        if (tuples != null) {
            tuplesFailureModeRf.addAll(filterTuplesByDate(tuples, from, to));
        }
        setFailureModeRfsList(tuplesFailureModeRf);
        // Returns before any series or marker is added.
        if (!showChart) {
            return null;
        }
        int seriesNumber = 0;

        // One color per failure mode; indexing by seriesNumber stays in range because the loop
        // walks the same key set. HashMap order is unspecified, so series and colors need not
        // follow the list order.
        Color[] colors = MesColorFactory.generateColors(mapFailureToListTuples.keySet().size());
        for (FailureModeRf failure : mapFailureToListTuples.keySet()) {

            MesXYRendererI renderer = MesXYRendererFactory.createDefaultShapeRenderer(new Color(30, 102, 43));

            renderer.getRenderer().setSeriesShape(1, ShapeUtilities.createUpTriangle(6));

            // LabelType.NAME uses the mode's name as the legend text; any other label type uses
            // its code.
            String text = labelType.equals(LabelType.NAME) ? failure.getName() : failure.getCode();

            MesXYSeries serie = new MesXYSeries(text);
            double factorCSA = 0.0;
            double failureCostFactor = 0.0;
            double failureCost = 0.0;
            try {
                // Factors are looked up by the mode's name in the subsystem's mes.criticalanalysis
                // plugin data, and the cost comes from the FAILCOST column. For example, a cost of
                // 1000 with factor 0.3 gives 300 on the x axis.
                CriticalAnalysisData pluginData = (CriticalAnalysisData) selectedSubsystem.getPluginData("mes.criticalanalysis");
                CriticalAnalysisFactorsFM factors = pluginData.getMapFailureModesToFactorCSA().get(failure.getName());
                factorCSA = factors.getFactorCSA();
                failureCostFactor = factors.getFailureCostFactor();
                failureCost = (double) columns[FAILCOST].getValueAt(selectedSubsystem);
                failureCost *= failureCostFactor;
            } catch (PluginException ex) {
                logger.debug("Error", ex);
            }
            //ELEGIR MAYOR Fc p/ ubicar punto de referencia P50 en eje X
            if (failureCost > highestFc) {
                highestFc = failureCost;
            }
            serie.add(failureCost, factorCSA);
            MesXYDataset dataset = new MesXYDataset();
            dataset.addSeries(serie);
            this.mesChart.addDataset(tonAxisY, dataset, renderer);

            XYPlot xyplot = mesChart.getPlot();
            // seriesNumber doubles as the plot's renderer index, so it must advance once per
            // addDataset call; the cast relies on that renderer being an XYLineAndShapeRenderer.
            XYLineAndShapeRenderer xyrender = (XYLineAndShapeRenderer) xyplot.getRenderer(seriesNumber);
            // A 10-pixel circle centered on the data point replaces the default shape.
            Shape shape0 = (Shape) new Ellipse2D.Double(-5, -5, 10, 10);
            xyrender.setSeriesShape(0, shape0);
            Color color = colors[seriesNumber];

            xyrender.setSeriesFillPaint(0, color);
            xyrender.setSeriesPaint(0, color);
            xyrender.setSeriesOutlinePaint(0, color);
            xyplot.setRenderer(seriesNumber, xyrender);
            seriesNumber++;
        }
        // Example: scaled costs of 200 and 600 put the vertical marker at 300; the horizontal
        // marker is fixed at a CSA factor of 4.
        mesChart.addDomainMark(highestFc / 2, Color.red, "");
        mesChart.addRangeMark(4, Color.red, "");
        return mesChart;
    }

    /**
     * Calcula y guarda un mapa que permite obtener la lista de Tuples de cada
     * FailureModeRf. Completa la lista de FailureModeRf's con los modos de
     * falla de los tuples y, si se indica, muestra el dialogo de seleccion.
     */
    private void setFailureModeRfsList(List<Tuple> tuplesFailureModeRf) {
        // A new map on each call, so only the tuples passed now are grouped.
        mapFailureToListTuples = new HashMap<>();
        Subsystem ss = selectedSubsystem;
        if (listFailureModeRfs != null) {
            for (Tuple tuple : tuplesFailureModeRf) {
                String fmId = tuple.getFailureModeId();
                // Tuples are resolved to failure modes through the chain's manager for this
                // subsystem; ids that resolve to null are skipped.
                FailureModeRf failureMode = chain.getSimocaManager().getFailureMode(fmId, ss);

                // The contains check keeps the list free of duplicates while adding modes first
                // seen in the tuples.
                if (failureMode != null && !listFailureModeRfs.contains(failureMode)) {
                    listFailureModeRfs.add(failureMode);
                }
            }
            if (showFailureModeRfListDialog) {
                CostsDialogFM costsDialog = new CostsDialogFM(null, listFailureModeRfs, selectedSubsystem);
                costsDialog.showMe();
                // The dialog's result is the only place showChart is set.
                showChart = costsDialog.getShowChart();
            }
        }

        // Every listed mode gets an entry; a mode with no tuples in range gets an empty list and
        // still becomes a series.
        for (FailureModeRf failureMode : listFailureModeRfs) {
            List<Tuple> tuplesOfFailureModeRf = new ArrayList<>();
            for (Tuple tuple : tuplesFailureModeRf) {
                String atFmId = tuple.getFailureModeId();
                FailureModeRf fm = chain.getSimocaManager().getFailureMode(atFmId, ss);
                if (fm != null && fm.equals(failureMode)) {
                    tuplesOfFailureModeRf.add(tuple);
                }
            }
            mapFailureToListTuples.put(failureMode, tuplesOfFailureModeRf);
        }
    }

    /**
     * Filtra una lista de tuples por rango de fecha.
     */
    private List<Tuple> filterTuplesByDate(List<Tuple> tuples, Date from, Date to) {
        List<Tuple> returnTuples = new ArrayList<>();
        for (Tuple tuple : tuples) {
            Date tupleFrom = tuple.getFromAsDate();
            // The tuple's end is its start plus its duration, added as milliseconds; for example,
            // start 1000 with duration 500 gives end 1500.
            Date tupleTo = new Date(tupleFrom.getTime() + tuple.getDuration());
            // Only tuples that the IntervalUtilities check reports as intersecting the from-to
            // range are kept.
            boolean intersect = IntervalUtilities.intersectDoNotIncludeBorder(tupleFrom, tupleTo, from, to);
            if (intersect) {
                returnTuples.add(tuple);
            }
        }
        return returnTuples;
    }
}
