/*
 * Builds a comparative reliability report panel for a list of subsystems from period data and two
 * prepared charts. The constructor reads the cutter's full interval and its last interval, then
 * fills two KPI table models from them: one accumulated and one for the last period. It lays out
 * the tables, the two charts and a free-text comment area. All values are fixed at construction,
 * and the getters hand out these same objects, including the editable comment area.
 */
package cl.cgs.confiabilidadcomparativa.ui;

import cl.cgs.confiabilidadcomparativa.gui.table.TableModelAcumKpi;
import cl.cgs.confiabilidadcomparativa.gui.table.TableModelLastKpi;
import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.historicCore.interfacesRf.IInterval;
import cl.cgs.rmes.historicCoreImpl.metric.intervalcut.IIntervalCutter;
import cl.cgs.rmes.plugins.calculator.PluginCalculatorPeriodData;
import cl.cgs.rmes.utilities.IntervalUtilities;
import cl.cgs.rmes.utilities.Keys;

import java.awt.BorderLayout;
import java.awt.GridLayout;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextArea;

import org.jfree.chart.ChartPanel;
import org.jfree.chart.JFreeChart;

/**
 * Comparative reliability report of a list of subsystems: the accumulated indicators over the
 * whole interval and those of the last period, the availability / effective usage and mean
 * times charts, and the user's comments.
 */
public class CCMainPanel extends JPanel {

    private final String listName;
    private final IIntervalCutter cutter;
    private final String acumIntervalStr;
    private final String lastIntervalStr;
    final TableModelAcumKpi modelAkumKpi;
    final TableModelLastKpi modelLastKpi;
    final ChartPanel chartPanelAeu;
    final ChartPanel chartPanelMtb;
    /**
     * Four rows by forty columns is only the preferred size. Nothing in this class writes to the
     * area; its text is read back through getTextComentarios.
     */
    private final JTextArea textComentarios = new JTextArea(4, 40);

    public CCMainPanel(String listName, List<Subsystem> subsystems, IIntervalCutter cutter,
            PluginCalculatorPeriodData data, JFreeChart chartAvailEffUsage, JFreeChart chartMeanTimes) {
        this.listName = listName;
        this.cutter = cutter;
        // The cutter must return at least one interval. With an empty list, size() - 1 is -1 and
        // get throws IndexOutOfBoundsException.
        List<IInterval> intervals = cutter.getIntervalList();
        IInterval last = intervals.get(intervals.size() - 1);
        // Both interval texts are computed once here. Later changes to the cutter do not change
        // the table titles or the getters' results.
        this.acumIntervalStr = IntervalUtilities.toString(cutter.getFullInterval());
        this.lastIntervalStr = IntervalUtilities.toString(last);
        this.modelAkumKpi = new TableModelAcumKpi(subsystems, data);
        // Only the last-period model receives the last interval. The accumulated model gets the
        // subsystems and the data alone.
        this.modelLastKpi = new TableModelLastKpi(subsystems, data, last);
        this.chartPanelAeu = new ChartPanel(chartAvailEffUsage);
        this.chartPanelMtb = new ChartPanel(chartMeanTimes);

        // Two rows of equal height: the accumulated table on top and the last-period table below.
        JPanel tables = new JPanel(new GridLayout(2, 1));
        tables.add(titled(new JScrollPane(new JTable(modelAkumKpi)), Keys.get("Acumulado") + " " + acumIntervalStr));
        tables.add(titled(new JScrollPane(new JTable(modelLastKpi)), Keys.get("Ultimo_Periodo") + " " + lastIntervalStr));
        // One row, two columns: the availability / effective usage chart on the left and the mean
        // times chart on the right.
        JPanel charts = new JPanel(new GridLayout(1, 2));
        charts.add(chartPanelAeu);
        charts.add(chartPanelMtb);

        // The tables keep their preferred height at the top and the comments at the bottom. The
        // charts take all the remaining space in the centre.
        setLayout(new BorderLayout());
        add(tables, BorderLayout.NORTH);
        add(charts, BorderLayout.CENTER);
        add(titled(new JScrollPane(textComentarios), Keys.get("Comentarios")), BorderLayout.SOUTH);
    }

    /**
     * Wraps a component in a panel with a titled border. The component sits in the centre so it
     * fills the whole border.
     */
    private static JPanel titled(java.awt.Component c, String title) {
        JPanel p = new JPanel(new BorderLayout());
        p.setBorder(BorderFactory.createTitledBorder(title));
        p.add(c, BorderLayout.CENTER);
        return p;
    }

    public String getListName() {
        return listName;
    }

    public IIntervalCutter getCutter() {
        return cutter;
    }

    public String getAcumIntervalStr() {
        return acumIntervalStr;
    }

    public String getLastIntervalStr() {
        return lastIntervalStr;
    }

    public TableModelAcumKpi getModelAkumKpi() {
        return modelAkumKpi;
    }

    public TableModelLastKpi getModelLastKpi() {
        return modelLastKpi;
    }

    public JTextArea getTextComentarios() {
        return textComentarios;
    }
}
