/*
 * Builds a pie chart that counts events per key of the metric map, which RawMetricWithDuration
 * computes from tuples gathered for the selected subsystems. Tuples come from DataGridUtils when
 * the date interval is valid, or else from every subsystem's imported data. The two public
 * builders share the same dataset and styling steps. createFilteredChart differs only in passing
 * the interval tuples through DataGridUtils.filterTuples with the context's getMttSelected value.
 */
package cl.cgs.rmes.calculators.datagrid;

import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.imported.IHistoricData;
import cl.cgs.rmes.imported.Tuple;
import cl.cgs.rmes.imported.tupleManagment.RawMetricWithDuration;
import cl.cgs.rmes.properties.Configuration;
import cl.cgs.rmes.resources.Utilities;
import cl.cgs.rmes.utilities.IntervalUtilities;
import cl.cgs.rmes.utilities.Keys;
import cl.cgs.rmes.utilities.RmesNumberFormat;

import java.awt.Color;
import java.awt.Font;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.jfree.chart.ChartFactory;
import org.jfree.chart.JFreeChart;
import org.jfree.chart.labels.StandardPieSectionLabelGenerator;
import org.jfree.chart.plot.PiePlot;
import org.jfree.chart.title.TextTitle;
import org.jfree.data.general.DefaultPieDataset;

public class DataGridTuplesGraphCreator {

    /**
     * Uses the context's selected subsystems and the bounds of its interval.
     */
    public static JFreeChart createChart(DataGridContext context) {
        List<Subsystem> listSs = context.getSelectedSubsystems();
        return createChart(listSs, context.getInterval().getFromAsDate(), context.getInterval().getToAsDate(), context);
    }

    /**
     * Passes null dates and lets IntervalUtilities.isValid pick the branch; when it rejects them,
     * the chart covers all imported tuples of the given subsystems.
     */
    public static JFreeChart createChart(List<Subsystem> listSubsystems, DataGridContext context) {
        return createChart(listSubsystems, null, null, context);
    }

    public static JFreeChart createChart(List<Subsystem> listSubsystems, Date from, Date to, DataGridContext context) {
        List<Tuple> tuples;
        if (IntervalUtilities.isValid(from, to)) {
            tuples = DataGridUtils.getTuples(listSubsystems, from, to);
        } else {
            tuples = new ArrayList<>();
            for (Subsystem subsystem : listSubsystems) {
                if (subsystem != null) {
                    IHistoricData importedData = subsystem.getImportedData();
                    if (importedData != null && importedData.getTuples() != null) {
                        tuples.addAll(importedData.getTuples());
                    }
                }
            }
        }
        Map<String, Integer> data = new HashMap<>();
        // RawMetricWithDuration is built only for a non-empty list. With no tuples the map stays
        // empty, and the plot shows the no-data message in place of slices.
        if (!tuples.isEmpty()) {
            RawMetricWithDuration rawMetricWithDuration = new RawMetricWithDuration(tuples, context);
            data = rawMetricWithDuration.getMetricMap();
        }
        DefaultPieDataset piedataset = new DefaultPieDataset();
        Set<String> keySet = data.keySet();
        for (String key : keySet) {
            piedataset.setValue(key, data.get(key));
        }
        // The arguments give the title and dataset and turn the legend on, tooltips on and URLs
        // off.
        JFreeChart jfreechart = ChartFactory.createPieChart(Utilities.getString("Eventos"), piedataset, true, true, false);
        TextTitle texttitle = jfreechart.getTitle();
        texttitle.setToolTipText(Keys.get("Eventos_de_mantenciones_y_detenciones"));
        PiePlot pieplot = (PiePlot) jfreechart.getPlot();
        pieplot.setLabelFont(new Font("SansSerif", Font.PLAIN, 12));
        pieplot.setNoDataMessage(Utilities.getString("Sin_datos"));
        // A non-circular pie stretches to an ellipse to fill the plot area, and the null shadow
        // paint below removes the slice shadow.
        pieplot.setCircular(false);
        pieplot.setLabelGap(0.02D);
        pieplot.setBackgroundPaint(Color.WHITE);
        pieplot.setShadowPaint(null);
        int decs = Configuration.getInstance().getDecimals();
        // Each slice label shows its percentage ({2}) with the configured number of decimals, then
        // its count ({1}) with no decimals and a localized word. For example, with 0 decimals, a
        // key holding 3 of 12 events shows 25% followed by 3.
        pieplot.setLabelGenerator(new StandardPieSectionLabelGenerator("{2} ({1} " + Utilities.getString("Detenciones") + ")", RmesNumberFormat.getDecimalFormat(0), RmesNumberFormat.getPercentualDecimalFormat(decs)));

        return jfreechart;
    }

    /**
     * Same as createChart(context), except that tuples from a valid interval are filtered with
     * context.getMttSelected() before counting. Tuples pooled from imported data are counted
     * unfiltered.
     */
    public static JFreeChart createFilteredChart(DataGridContext context) {
        List<Subsystem> listSubsystems = context.getSelectedSubsystems();
        Date from = context.getInterval().getFromAsDate();
        Date to = context.getInterval().getToAsDate();
        List<Tuple> tuples;
        if (IntervalUtilities.isValid(from, to)) {
            tuples = DataGridUtils.filterTuples(DataGridUtils.getTuples(listSubsystems, from, to), context.getMttSelected());
        } else {
            tuples = new ArrayList<>();
            for (Subsystem subsystem : listSubsystems) {
                if (subsystem != null) {
                    IHistoricData importedData = subsystem.getImportedData();
                    if (importedData != null && importedData.getTuples() != null) {
                        tuples.addAll(importedData.getTuples());
                    }
                }
            }
        }
        Map<String, Integer> data = new HashMap<>();
        if (!tuples.isEmpty()) {
            RawMetricWithDuration rawMetricWithDuration = new RawMetricWithDuration(tuples, context);
            data = rawMetricWithDuration.getMetricMap();
        }
        DefaultPieDataset piedataset = new DefaultPieDataset();
        Set<String> keySet = data.keySet();
        for (String key : keySet) {
            piedataset.setValue(key, data.get(key));
        }
        JFreeChart jfreechart = ChartFactory.createPieChart(Utilities.getString("Eventos"), piedataset, true, true, false);
        TextTitle texttitle = jfreechart.getTitle();
        texttitle.setToolTipText(Keys.get("Eventos_de_mantenciones_y_detenciones"));
        PiePlot pieplot = (PiePlot) jfreechart.getPlot();
        pieplot.setLabelFont(new Font("SansSerif", Font.PLAIN, 12));
        pieplot.setNoDataMessage(Utilities.getString("Sin_datos"));
        pieplot.setCircular(false);
        pieplot.setLabelGap(0.02D);
        pieplot.setBackgroundPaint(Color.WHITE);
        pieplot.setShadowPaint(null);
        int decs = Configuration.getInstance().getDecimals();
        pieplot.setLabelGenerator(new StandardPieSectionLabelGenerator("{2} ({1} " + Utilities.getString("Detenciones") + ")", RmesNumberFormat.getDecimalFormat(0), RmesNumberFormat.getPercentualDecimalFormat(decs)));

        return jfreechart;
    }
}
