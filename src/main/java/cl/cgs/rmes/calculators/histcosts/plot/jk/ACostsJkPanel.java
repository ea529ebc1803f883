/*
 * Base panel of the costs Jack-Knife views, wrapping one CostsJkPlotPanel made from the context's
 * parent window and two column titles. updateForm clears the plot and then, given an interval and
 * a non-empty node list, builds a dataset through the subclass's addPoints, finishes it and passes
 * it with the subclass's title to the plot panel. getChart and getTable expose the plot's chart
 * and a copy of its table view for export, the table drawn by its own renderer.
 */
package cl.cgs.rmes.calculators.histcosts.plot.jk;

import cl.cgs.rmes.calculators.histcosts.CostsContext;
import cl.cgs.rmes.calculators.histcosts.plot.CostsPlotInterface;
import cl.cgs.rmes.calculators.jackknife.JackKnifeCategory;
import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.historicCore.interfacesRf.IInterval;
import cl.cgs.rmes.utilities.RmesNumberFormat;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.util.List;

import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableColumn;

import org.jfree.chart.JFreeChart;

/**
 * Common part of the costs Jack-Knife views: the plot panel, and the exported table (the plot's
 * table without its check column). Subclasses build the points of the view.
 */
public abstract class ACostsJkPanel extends javax.swing.JPanel implements CostsPlotInterface {

    protected final CostsContext context;
    protected final CostsJkPlotPanel jkPlotPanel;

    protected ACostsJkPanel(CostsContext context, String codeTitle, String nameTitle) {
        super(new BorderLayout());
        this.context = context;
        jkPlotPanel = new CostsJkPlotPanel(context.getParent(), codeTitle, nameTitle);
        add(jkPlotPanel, BorderLayout.CENTER);
    }

    public void clear() {
        jkPlotPanel.clear();
    }

    /**
     * Clears first, so a null interval or an empty node list leaves an empty plot.
     */
    public void updateForm(IInterval interval, List<Subsystem> nodes) {
        clear();
        if (interval == null || nodes == null || nodes.isEmpty()) {
            return;
        }
        // A new dataset per update, so points from an earlier call never carry over.
        JackKnifeDataset dataset = new JackKnifeDataset();
        addPoints(dataset, interval, nodes);
        // Called after all points are added and before the dataset reaches the plot panel.
        dataset.finish();
        jkPlotPanel.updateForm(dataset, getTitle(), interval);
    }

    protected abstract void addPoints(JackKnifeDataset dataset, IInterval interval, List<Subsystem> nodes);

    protected abstract String getTitle();

    public CostsJkPlotPanel getJkPlotPanel() {
        return jkPlotPanel;
    }

    @Override
    public JFreeChart getChart() {
        return jkPlotPanel.getJKChart();
    }

    @Override
    public JTable getTable() {
        // A new JTable over the same model, so the plot panel's own table and its column layout
        // stay untouched while the data is shared.
        JTable table = new JTable(jkPlotPanel.getTable().getModel());
        table.setDefaultRenderer(Object.class, new ElementsRenderer());
        // only hidden from the view; the model keeps the check column
        TableColumn tcol = table.getColumnModel().getColumn(0);
        table.getColumnModel().removeColumn(tcol);
        return table;
    }

    /**
     * Colour swatch, text, quadrant symbol and costs without decimals.
     */
    private static class ElementsRenderer extends DefaultTableCellRenderer {

        @Override
        public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected,
                boolean hasFocus, int row, int column) {
            // Only the shown value is replaced; the original value is still checked below to set
            // the background.
            Object shown = value;
            if (value instanceof Color) {
                // A colour cell shows no text; it is painted with the colour instead.
                shown = "";
            } else if (value instanceof JackKnifeCategory) {
                shown = ((JackKnifeCategory) value).getSymbol();
            } else if (value instanceof Double) {
                // Costs are shown with zero decimals.
                shown = RmesNumberFormat.format(0, (Double) value);
            }
            JLabel label = (JLabel) super.getTableCellRendererComponent(table, shown, isSelected, hasFocus, row, column);
            if (value instanceof Color) {
                // Set after the super call, which resets the background of the shared label on
                // each cell, so the swatch colour wins here and does not leak into other cells.
                label.setOpaque(true);
                label.setBackground((Color) value);
            }
            return label;
        }
    }
}
