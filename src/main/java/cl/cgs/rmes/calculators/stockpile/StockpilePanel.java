/*
 * Left side: two date pickers and a table of the chain's stockpiles built from the root subsystem.
 * Right side: the chart area. The table model reports each selection change through a listener,
 * which enables the plot button according to model.isEnabled(). Clicking the button builds chart
 * data from the root, the selected rows and the two dates, and replaces the chart. The close
 * button stays hidden until enableCloseButton is called.
 */
package cl.cgs.rmes.calculators.stockpile;

import cl.cgs.opm.budget.ide.chart.stockpile.dialog.OnSelectionChanged;
import cl.cgs.opm.budget.ide.chart.stockpile.dialog.StockPileTimeSeriesChartData;
import cl.cgs.opm.budget.table.stockpile.StockPileTableModel;
import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.resources.Utilities;
import cl.cgs.rmes.utilities.Keys;
import cl.cgs.rmes.utilities.style.ButtonSuite;

import com.toedter.calendar.JDateChooser;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.Window;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTable;

import org.jfree.chart.ChartPanel;

/**
 * Evolution of the stockpiles and buffers of a chain: the stockpiles are checked in the table,
 * and their recorded fill level between the two dates is charted as a fraction of capacity.
 */
public class StockpilePanel extends JPanel {

    private final Window window;
    private final StockPileContext context;
    private final StockPileTableModel model;
    private final JDateChooser chooserFrom = new JDateChooser();
    private final JDateChooser chooserTo = new JDateChooser();
    private final JButton buttonCalculate = new JButton(Keys.get("Graficar"));
    private final JButton buttonClose = new JButton(Utilities.getString("Cerrar"));
    private final JPanel panelButtons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
    private final JPanel panelChart = new JPanel(new BorderLayout());

    public StockpilePanel(Window window, StockPileContext context) {
        this.window = window;
        this.context = context;
        Subsystem root = context.getChain().getRootSubsystem();
        model = new StockPileTableModel(root);
        // This keeps the plot button in step with the table on every selection change.
        model.setListener(new OnSelectionChanged() {
            @Override
            public void validate(StockPileTableModel m) {
                buttonCalculate.setEnabled(m.isEnabled());
            }
        });
        // Sets the initial button state, since no change event has fired yet.
        buttonCalculate.setEnabled(model.isEnabled());
        buttonCalculate.addActionListener(e -> calculate());
        // The close action disposes the window passed to the constructor.
        buttonClose.addActionListener(e -> window.dispose());
        // Hidden by default, so the panel can be embedded where a close button makes no sense.
        buttonClose.setVisible(false);

        JPanel panelDates = new JPanel(new FlowLayout(FlowLayout.LEFT));
        panelDates.add(new JLabel(Keys.get("Desde")));
        panelDates.add(chooserFrom);
        panelDates.add(new JLabel(Keys.get("Hasta")));
        panelDates.add(chooserTo);
        panelButtons.add(buttonCalculate);
        panelButtons.add(buttonClose);

        JPanel panelLeft = new JPanel(new BorderLayout());
        panelLeft.add(panelDates, BorderLayout.NORTH);
        panelLeft.add(new JScrollPane(new JTable(model)), BorderLayout.CENTER);

        setLayout(new BorderLayout());
        // The chart side stays empty until the first calculation.
        add(new JSplitPane(JSplitPane.HORIZONTAL_SPLIT, panelLeft, panelChart), BorderLayout.CENTER);
        add(panelButtons, BorderLayout.SOUTH);
    }

    private void calculate() {
        StockPileTimeSeriesChartData data = new StockPileTimeSeriesChartData(context.getChain().getRootSubsystem(),
                null, model.getSelected(), chooserFrom.getDate(), chooserTo.getDate());
        // Removing the old chart first means each click replaces the previous chart rather than
        // stacking a new one beside it.
        panelChart.removeAll();
        // Only the first chart of the data, index 0, is shown.
        panelChart.add(new ChartPanel(data.getMesChartAt(0).getChart()), BorderLayout.CENTER);
        // Revalidate and repaint are needed because the children change after the panel is already
        // on screen.
        panelChart.revalidate();
        panelChart.repaint();
    }

    /**
     * Shows the close button, which disposes the window given to the constructor.
     */
    public void enableCloseButton() {
        buttonClose.setVisible(true);
    }

    /**
     * This applies the shared button and margin styling. Call it after construction.
     */
    public void setSuite() {
        ButtonSuite style = new ButtonSuite();
        style.setPanelButtonsDimension(panelButtons);
        style.paintPlotButton(buttonCalculate);
        style.paintCloseButton(buttonClose);
        style.setMargin(this);
    }
}
