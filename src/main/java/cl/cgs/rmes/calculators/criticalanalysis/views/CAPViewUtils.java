/*
 * Holds static wiring shared by the views. Its one method connects a view's plot panel and
 * subsystem table in both directions through property-change and selection listeners, translating
 * between the table's model rows and its sorted view rows.
 */
package cl.cgs.rmes.calculators.criticalanalysis.views;

import cl.cgs.rmes.calculators.criticalanalysis.CAPPlotPanel;
import cl.cgs.rmes.calculators.criticalanalysis.CAPSubsystemTablePanel;
import cl.cgs.rmes.calculators.criticalanalysis.context.CAPSubcontext;
import cl.cgs.rmes.common.Subsystem;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import javax.swing.JTable;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

/**
 * Helpers shared by the critical analysis views.
 */
public final class CAPViewUtils {

    private CAPViewUtils() {
    }

    /**
     * Links plot and table of a view: a click on a subsystem point selects its row, selecting a
     * row marks the subsystem on the plot, and colour or label changes on the plot repaint the
     * table.
     */
    public static void connectPlotAndTable(final CAPSubcontext context, final CAPSubsystemTablePanel panelTable,
            final CAPPlotPanel panelPlot) {
        final JTable table = panelTable.getTable();
        panelPlot.addPropertyChangeListener(CAPPlotPanel.FIRE_MARK_ON_TABLE, new PropertyChangeListener() {

            @Override
            public void propertyChange(PropertyChangeEvent evt) {
                Subsystem ss = (Subsystem) evt.getNewValue();
                // The plot reports a Subsystem; indexOf returns -1 when that subsystem is not
                // among the table's rows, and then nothing is selected.
                int rowModel = panelTable.getTableModel().getRows().indexOf(ss);
                if (rowModel < 0) {
                    return;
                }
                // Model and view indices differ once the table is sorted or filtered, so the model
                // index is converted before selecting.
                int row = table.convertRowIndexToView(rowModel);
                table.getSelectionModel().setSelectionInterval(row, row);
                table.scrollRectToVisible(table.getCellRect(row, 0, true));
            }
        });
        PropertyChangeListener repaint = new PropertyChangeListener() {

            @Override
            public void propertyChange(PropertyChangeEvent evt) {
                table.repaint();
            }
        };
        panelPlot.addPropertyChangeListener(CAPPlotPanel.FIRE_RANDOM_COLORS, repaint);
        panelPlot.addPropertyChangeListener(CAPPlotPanel.FIRE_ITEM_LABEL_CHANGED, repaint);
        table.getSelectionModel().addListSelectionListener(new ListSelectionListener() {

            @Override
            public void valueChanged(ListSelectionEvent e) {
                int row = table.getSelectedRow();
                // Skips intermediate selection events, an empty selection, and any event that
                // arrives while the x, y and z values are not yet available.
                if (e.getValueIsAdjusting() || row < 0 || !context.isDataLoaded()) {
                    return;
                }
                // Maps the selected view row back to its model row to find the subsystem.
                Subsystem ss = panelTable.getTableModel().getRows().get(table.convertRowIndexToModel(row));
                panelPlot.mark(ss);
            }
        });
    }
}
