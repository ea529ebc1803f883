/*
 * Lets the user check stockpiles of the real chain in a table and pick a date range, which starts
 * as the budget period. The table model reports checks to an OnSelectionChanged listener, which
 * turns the chart button on or off from the model's enabled state. The button's first state is
 * also read from the model once. Charting hands a StockPileChartTask to runIndeterminateTask and
 * then asks the task to show its dialog.
 */
package cl.cgs.opm.budget.ide.chart.stockpile.dialog;

import cl.cgs.opm.budget.calculate.task.StockPileChartTask;
import cl.cgs.opm.budget.data.BudgetDataController;
import cl.cgs.opm.budget.table.stockpile.StockPileTableModel;
import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.resources.Utilities;
import cl.cgs.rmes.utilities.Keys;

import com.toedter.calendar.JDateChooser;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.Frame;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;

/**
 * Choice of the stockpiles of the chain and of the dates whose fill level is charted; the chart
 * button is enabled while at least one stockpile is checked.
 */
public class StockPileDialog extends JDialog {

    private final Subsystem budget;
    private final Subsystem real;
    private final StockPileTableModel model;
    /**
     * Both choosers start on the budget start and end held in BudgetDataController at the moment
     * the dialog is built.
     */
    private final JDateChooser chooserFrom = new JDateChooser(BudgetDataController.budgetStart);
    private final JDateChooser chooserTo = new JDateChooser(BudgetDataController.budgetEnd);
    private final JButton buttonChart = new JButton(Keys.get("Graficar"));

    public StockPileDialog(Frame parent, boolean modal, Subsystem budget, Subsystem real) {
        super(parent, Keys.get("Llenado_de_StockPile"), modal);
        this.budget = budget;
        this.real = real;
        setDefaultCloseOperation(DISPOSE_ON_CLOSE);

        // The table lists only the real chain; budget is kept only so it can be handed to the
        // chart task.
        model = new StockPileTableModel(real);
        model.setListener(new OnSelectionChanged() {
            @Override
            public void validate(StockPileTableModel m) {
                buttonChart.setEnabled(m.isEnabled());
            }
        });
        // The model's state is read once here as well, so the button is correct before any
        // selection change is reported.
        buttonChart.setEnabled(model.isEnabled());
        buttonChart.addActionListener(e -> chart());
        JButton buttonClose = new JButton(Utilities.getString("Cerrar"));
        buttonClose.addActionListener(e -> dispose());

        JPanel panelDates = new JPanel(new FlowLayout(FlowLayout.LEFT));
        panelDates.add(new JLabel(Keys.get("Desde")));
        panelDates.add(chooserFrom);
        panelDates.add(new JLabel(Keys.get("Hasta")));
        panelDates.add(chooserTo);

        JPanel panelButtons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
        panelButtons.add(buttonChart);
        panelButtons.add(buttonClose);

        getContentPane().setLayout(new BorderLayout());
        getContentPane().add(panelDates, BorderLayout.NORTH);
        getContentPane().add(new JScrollPane(new JTable(model)), BorderLayout.CENTER);
        getContentPane().add(panelButtons, BorderLayout.SOUTH);
        // pack sizes the dialog to its contents, and showMe only centres it.
        pack();
    }

    private void chart() {
        // The task receives the choosers themselves rather than dates, so it uses whatever range
        // is set when it reads them.
        StockPileChartTask task = new StockPileChartTask(chooserFrom, chooserTo, this, model, budget, real);
        Utilities.runIndeterminateTask(this, task);
        // Keep this order: the task goes through runIndeterminateTask first, and only then is it
        // asked to show its dialog.
        task.showDialog();
    }

    public void showMe() {
        setLocationRelativeTo(null);
        setVisible(true);
    }
}
