/*
 * Builds one card for a chart by taking the chart and the tables at cardIdx from the IUIChartData.
 * The chart goes in a MesChartPanel on the left, each table goes in its own titled scroll pane on
 * the right, and a horizontal JSplitPane sits between them. Everything is created once in the
 * constructor; afterwards callers only read the panels or move the divider.
 */
package cl.cgs.rmes.utilities.chart.ui;

import cl.cgs.rmes.ide.chartThemes.chart.MesChartPanel;
import cl.cgs.rmes.utilities.chart.interfaces.IUIChartData;

import java.awt.BorderLayout;
import java.awt.GridLayout;
import java.awt.Window;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTable;

/**
 * Tarjeta de un UIChartPanel con el grafico a la izquierda y sus tablas a la derecha.
 */
public class UISplitPanel extends JPanel {

    private static final long serialVersionUID = 1L;

    private final JSplitPane split;
    private final JPanel chartPanel;
    private final MesChartPanel mesChartPanel;

    public UISplitPanel(Window parent, int cardIdx, IUIChartData data, UIChartSplitterData splitterData) {
        super(new BorderLayout());
        mesChartPanel = new MesChartPanel(parent, data.getMesChartAt(cardIdx), true, true);
        chartPanel = new JPanel(new BorderLayout());
        chartPanel.add(mesChartPanel, BorderLayout.CENTER);

        List<JTable> tables = data.getTableListAt(cardIdx);
        // One row per table in a single column; table i is titled getTableNameAt(cardIdx, i), so
        // the names must be indexed in the same order as the table list.
        JPanel tablesPanel = new JPanel(new GridLayout(tables.size(), 1));
        for (int i = 0; i < tables.size(); i++) {
            JScrollPane scroll = new JScrollPane(tables.get(i));
            scroll.setBorder(BorderFactory.createTitledBorder(data.getTableNameAt(cardIdx, i)));
            tablesPanel.add(scroll);
        }
        split = new JSplitPane(JSplitPane.HORIZONTAL_SPLIT, chartPanel, tablesPanel);
        // 0.66 gives the chart side about two thirds of any extra width when the dialog is
        // resized, and the tables the rest.
        split.setResizeWeight(0.66);
        split.setOneTouchExpandable(true);
        add(split, BorderLayout.CENTER);
    }

    /**
     * El contenedor del grafico; su primer componente es el MesChartPanel.
     */
    public JPanel getChartPanel() {
        return chartPanel;
    }

    public MesChartPanel getMesChartPanel() {
        return mesChartPanel;
    }

    /**
     * The location is in pixels from the left edge of the split.
     */
    public void updateDividerLocation(int location) {
        split.setDividerLocation(location);
    }
}
