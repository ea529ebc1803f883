/*
 * Shows the series of a JFreeChart in a modal dialog. The chart goes to an RmesChartPanelSeries
 * table in the center, and a south bar holds a search field on the left and a close button on the
 * right. The search field filters through the table's own row sorter. Both the button and the
 * Escape key dispose the dialog. The hide methods shrink single table columns to zero width, so
 * they take effect when called before showMe, which blocks until the dialog closes.
 */
package cl.cgs.rmes.utilities.components.jfree;

import cl.cgs.rmes.utilities.Keys;
import cl.cgs.rmes.utilities.SimpleAction;
import cl.cgs.rmes.utilities.UtilitiesGUI;
import cl.cgs.rmes.utilities.components.FLPanel;
import cl.cgs.rmes.utilities.components.RmesPanelSearch;

import java.awt.BorderLayout;
import java.awt.Dialog;
import java.awt.FlowLayout;
import java.awt.Window;
import java.awt.event.ActionEvent;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.table.TableColumn;
import javax.swing.table.TableRowSorter;

import org.jfree.chart.JFreeChart;

public class RmesChartPanelSeriesDialog extends JDialog {

    private RmesChartPanelSeries rmesChartPanelSeries;

    public RmesChartPanelSeriesDialog(Window window, JFreeChart chart) {
        super(window, Keys.get("Series"), Dialog.ModalityType.APPLICATION_MODAL);
        rmesChartPanelSeries = new RmesChartPanelSeries(chart);
        rmesChartPanelSeries.updateData();
        rmesChartPanelSeries.updateForm();
        setIconImage(new ImageIcon(getClass().getResource("/icons/mes-logo-64.png")).getImage());
        setLayout(new BorderLayout());
        add(rmesChartPanelSeries, BorderLayout.CENTER);
        // The cast requires that the panel's table already carries a TableRowSorter, and
        // RmesPanelSearch filters rows through that same sorter, so searching narrows the rows the
        // user sees.
        TableRowSorter sorter = (TableRowSorter) rmesChartPanelSeries.getTable().getRowSorter();
        JPanel panelWest = new FLPanel(FlowLayout.LEFT).addComp(new RmesPanelSearch(sorter, 20, 1));
        JPanel panelEast = new FLPanel(FlowLayout.RIGHT).addComp(new JButton(new CloseAction()));
        JPanel panelButtons = new JPanel(new BorderLayout());
        panelButtons.add(panelWest, BorderLayout.WEST);
        panelButtons.add(panelEast, BorderLayout.EAST);
        add(panelButtons, BorderLayout.SOUTH);
        // escape
        UtilitiesGUI.addShortcut((JComponent) this.getContentPane(), new RmesChartPanelSeriesDialog.CloseAction());
    }

    /**
     * Because the dialog is application modal, setVisible blocks until CloseAction disposes it, so
     * code after showMe runs only once the dialog is gone.
     */
    public void showMe() {
        setSize(500, 300);
        setLocationRelativeTo(null);
        setVisible(true);
    }

    public void hideShowInPlotColumn() {
        int index = 2;
        // The index is looked up in the column model, so it counts view columns. Zero minimum,
        // maximum and preferred widths keep the column in the model but give it no space, and the
        // user cannot drag it wider again.
        TableColumn col = rmesChartPanelSeries.getTable().getColumnModel().getColumn(index);
        col.setMinWidth(0);
        col.setMaxWidth(0);
        col.setPreferredWidth(0);
    }

    public void hideShowInLegendColumn() {
        int index = 3;
        TableColumn col = rmesChartPanelSeries.getTable().getColumnModel().getColumn(index);
        col.setMinWidth(0);
        col.setMaxWidth(0);
        col.setPreferredWidth(0);
    }

    public void hideItemLabelColumn() {
        int index = 4;
        TableColumn col = rmesChartPanelSeries.getTable().getColumnModel().getColumn(index);
        col.setMinWidth(0);
        col.setMaxWidth(0);
        col.setPreferredWidth(0);
    }

    public void hideColorColumn() {
        int index = 5;
        TableColumn col = rmesChartPanelSeries.getTable().getColumnModel().getColumn(index);
        col.setMinWidth(0);
        col.setMaxWidth(0);
        col.setPreferredWidth(0);
    }

    /**
     * Shared by the south button and the Escape shortcut on the content pane; both dispose the
     * dialog instead of only hiding it.
     */
    private class CloseAction extends SimpleAction {

        public CloseAction() {
            super(Keys.get("Cerrar"), "close_dialog", "ESCAPE");
        }

        @Override
        public void actionPerformed(ActionEvent e) {
            RmesChartPanelSeriesDialog.this.dispose();
        }
    }
}
