package cl.cgs.rmes.calculators.pareto;


import cl.cgs.rmes.common.Subsystem;

import java.awt.BorderLayout;
import java.awt.Window;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTable;

/**
 * TEPP Pareto of the selected subsystems: the paged chart on top and, below, the table with one
 * row per subsystem that has TEPP data, highest total first.
 */
public class ParetoTeppPanel extends JPanel {

    private static final long serialVersionUID = 1L;

    private final Window window;
    private final ParetoReportPanelInput input;
    private final ParetoTeppChartPanel chartPanel;
    private final ParetoDataTableModel tableModel;
    private final JTable table;

    public ParetoTeppPanel(Window window, ParetoReportPanelInput input) {
        super(new BorderLayout());
        this.window = window;
        this.input = input;
        chartPanel = new ParetoTeppChartPanel(input);
        tableModel = new ParetoDataTableModel(new ArrayList<ParetoChartData>(), input.getPftToSelected());
        table = new JTable(tableModel);
        JSplitPane split = new JSplitPane(JSplitPane.VERTICAL_SPLIT, chartPanel, new JScrollPane(table));
        // The chart gets 70% of any extra height and the table gets the rest.
        split.setResizeWeight(0.7);
        add(split, BorderLayout.CENTER);
    }

    /**
     * Redraws the chart with ebp elements per page and reloads the table from the input's TEPP
     * data.
     */
    public void updateForm(int ebp) {
        chartPanel.setEbp(ebp);
        // This must run before the table is filled, because it computes the getSumTotal values
        // that the filter below reads on the same objects.
        chartPanel.updateForm();
        List<ParetoChartData> list = new ArrayList<ParetoChartData>();
        if (input.getTeppData() != null) {
            for (Subsystem ss : input.getSelectedSubsystems()) {
                ParetoChartData data = input.getTeppData().get(ss);
                // Zero totals are left out, as the chart panel also removes them.
                if (data != null && data.getSumTotal() > 0) {
                    list.add(data);
                }
            }
        }
        // Collections.sort is stable and there is no tie-break, so equal totals keep their
        // selection order.
        Collections.sort(list, new Comparator<ParetoChartData>() {
            @Override
            public int compare(ParetoChartData o1, ParetoChartData o2) {
                return Double.compare(o2.getSumTotal(), o1.getSumTotal());
            }
        });
        tableModel.setData(list);
        // The structure event comes before updateColumns so that the table rebuilds its columns
        // first and they can then be adjusted.
        tableModel.fireTableStructureChanged();
        tableModel.updateColumns(table);
    }

    public JTable getTable() {
        return table;
    }

    /** Subsystem of the given model row of the table. */
    public Subsystem getSubsystemAt(int row) {
        // The row is a model index into the last list passed to setData.
        return tableModel.getData().get(row).getSubsystem();
    }

    public ParetoTeppChartPanel getChartPanel() {
        return chartPanel;
    }

    public Window getWindow() {
        return window;
    }
}
