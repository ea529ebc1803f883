package cl.cgs.pos.ide.model.exogenous;

import cl.cgs.pos.ide.model.util.POSCyclicDate;

import java.awt.BorderLayout;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import javax.swing.JPanel;

import org.jfree.chart.ChartFactory;
import org.jfree.chart.ChartPanel;
import org.jfree.chart.JFreeChart;
import org.jfree.data.gantt.Task;
import org.jfree.data.gantt.TaskSeries;
import org.jfree.data.gantt.TaskSeriesCollection;
import org.jfree.data.time.SimpleTimePeriod;

/**
 * The yearly periods of the exogenous processes of an equipment on a calendar of the current year,
 * one bar per process; a period that ends before it starts runs on into the next year.
 */
@SuppressWarnings("serial")
public class POSExogenousPlotPanel extends JPanel {

    private final List<POSExogenous> exogenousList;
    private final TaskSeriesCollection dataset = new TaskSeriesCollection();

    public POSExogenousPlotPanel(List<POSExogenous> exogenousList) {
        super(new BorderLayout());
        this.exogenousList = exogenousList;
        // The chart keeps a reference to dataset, so refilling it in update() redraws the same
        // chart. The flags turn off the legend and URLs and turn on tooltips.
        JFreeChart chart = ChartFactory.createGanttChart("", "", "", dataset, false, true, false);
        add(new ChartPanel(chart), BorderLayout.CENTER);
    }

    /**
     * Redraws the bars from the list as it is now.
     */
    public void update() {
        // Clears the previous series so that repeated updates do not stack bars.
        dataset.removeAll();
        TaskSeries series = new TaskSeries("Exogenas");
        // The year is read on each update, so the bars move to the new year once the year changes.
        int year = Calendar.getInstance().get(Calendar.YEAR);
        for (POSExogenous e : exogenousList) {
            POSCyclicDate from = e.getFrom();
            POSCyclicDate to = e.getTo();
            // A process with either date unset gets no bar.
            if (from == null || to == null) {
                continue;
            }
            Date start = from.getDate(year);
            Date end = to.getDate(year);
            // An end on or before the start wraps into next year: 1 Nov to 1 Feb becomes 1 Nov
            // this year to 1 Feb next year. Equal dates also move the end to next year.
            if (!end.after(start)) {
                end = to.getDate(year + 1);
            }
            series.add(new Task(e.getName(), new SimpleTimePeriod(start, end)));
        }
        dataset.add(series);
    }
}
