/*
 * Builds the shared frame of a critical analysis view around a CAPSubcontext: a chain tree whose
 * checked and selected nodes are pushed into the context, a content area with two notice labels,
 * and a row of calculate, options and export buttons. The constructor wires the tree and the
 * options button. The subclass then builds its own plot and table panel and passes it, with its
 * calculate action, to init. After a calculation, calculated hides the notices and enables CSV
 * export of the table the subclass returns from getTablePanel.
 */
package cl.cgs.rmes.calculators.criticalanalysis.views;

import cl.cgs.rmes.calculators.criticalanalysis.CAPOptionsAction;
import cl.cgs.rmes.calculators.criticalanalysis.CAPSubsystemTablePanel;
import cl.cgs.rmes.calculators.criticalanalysis.context.CAPSubcontext;
import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.utilities.Keys;
import cl.cgs.rmes.utilities.components.report.SubsystemReportContext;
import cl.cgs.rmes.utilities.components.report.SubsystemReportTreePanel;
import cl.cgs.rmes.utilities.table.action.TableExportCsvAction;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.Window;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.ArrayList;

import javax.swing.Action;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSplitPane;

/**
 * Common layout of the critical analysis views: the chain tree on the left (the checked nodes
 * are the subsystems the view shows, the selected node is the one impacts refer to), the view's
 * plot and table on the right and the buttons below.
 */
public abstract class ACAPView extends JPanel {

    private static final long serialVersionUID = 1L;

    protected final Window window;
    /**
     * Updated by the tree listeners and given to the options action.
     */
    private final CAPSubcontext context;
    /**
     * Report context built from the chain; the tree panel shows it, and the checked-node listener
     * reads the checked subsystems back from it.
     */
    private final SubsystemReportContext src;
    private final SubsystemReportTreePanel panelTree;
    private final JPanel panelContent = new JPanel(new BorderLayout());
    private final JLabel labelNotCalculatedYet = new JLabel(Keys.get("No_calculado_aun"));
    private final JLabel labelNotPlotYet = new JLabel(Keys.get("Sin_datos"));
    private final JPanel panelButtons = new JPanel(new FlowLayout(FlowLayout.LEFT));
    private final JPanel panelButtonsEast = new JPanel(new FlowLayout(FlowLayout.RIGHT));
    private final JButton buttonCalculate = new JButton();
    private final JButton buttonOptions = new JButton();
    private final JButton buttonExport = new JButton();

    protected ACAPView(Window window, final CAPSubcontext context) {
        super(new BorderLayout());
        this.window = window;
        this.context = context;
        this.src = new SubsystemReportContext(context.getChain());
        this.panelTree = new SubsystemReportTreePanel(src);

        panelTree.addPropertyChangeListener(SubsystemReportTreePanel.NODES_CHECKED, new PropertyChangeListener() {
            @Override
            public void propertyChange(PropertyChangeEvent evt) {
                // Passes a new list built from the checked subsystems, then reloads the table so
                // its rows follow the check state.
                context.setSelectedSubsystems(new ArrayList<Subsystem>(src.getCheckedSubsystemsOnTree()));
                getTablePanel().reload();
            }
        });
        panelTree.addPropertyChangeListener(SubsystemReportTreePanel.NODE_SELECTED, new PropertyChangeListener() {
            @Override
            public void propertyChange(PropertyChangeEvent evt) {
                // The event's new value is cast to Subsystem and stored; the critical view's task
                // later passes it to the impact calculator.
                context.setSelectedSubsystem((Subsystem) evt.getNewValue());
            }
        });

        JPanel panelLabels = new JPanel();
        panelLabels.setLayout(new BoxLayout(panelLabels, BoxLayout.PAGE_AXIS));
        // Both notices show from the start; calculated hides them.
        panelLabels.add(labelNotCalculatedYet);
        panelLabels.add(labelNotPlotYet);
        panelContent.add(panelLabels, BorderLayout.NORTH);

        JSplitPane split = new JSplitPane(JSplitPane.HORIZONTAL_SPLIT, panelTree, panelContent);
        // The tree starts 250 pixels wide, and the one-touch arrows let the user collapse either
        // side.
        split.setDividerLocation(250);
        split.setOneTouchExpandable(true);
        add(split, BorderLayout.CENTER);

        // The options action needs only the window and the context, so it is set now; the
        // calculate button has no action until init.
        buttonOptions.setAction(new CAPOptionsAction(window, context));
        panelButtons.add(buttonCalculate);
        panelButtons.add(buttonOptions);
        panelButtons.add(buttonExport);
        JPanel south = new JPanel(new BorderLayout());
        south.add(panelButtons, BorderLayout.WEST);
        south.add(panelButtonsEast, BorderLayout.EAST);
        add(south, BorderLayout.SOUTH);
    }

    /**
     * To be called by the subclass once its panel exists: puts it in place and sets the calculate
     * action.
     */
    protected void init(JPanel panelView, Action calculateAction) {
        panelContent.add(panelView, BorderLayout.CENTER);
        buttonCalculate.setAction(calculateAction);
        // getTablePanel is called here and not in the constructor because the subclasses return a
        // panel field that they assign only after super returns.
        buttonExport.setAction(new TableExportCsvAction(getTablePanel().getTable()));
        buttonExport.setText(Keys.get("Exportar"));
        // Export starts disabled so the table cannot be exported before the first calculation;
        // calculated turns it on.
        buttonExport.setEnabled(false);
    }

    protected abstract CAPSubsystemTablePanel getTablePanel();

    /** Shows that there are results (hides the not-calculated labels, enables export). */
    public void calculated() {
        labelNotCalculatedYet.setVisible(false);
        labelNotPlotYet.setVisible(false);
        buttonExport.setEnabled(true);
    }

    public SubsystemReportTreePanel getPanelTree() {
        return panelTree;
    }

    public JLabel getLabelNotCalculatedYet() {
        return labelNotCalculatedYet;
    }

    public JLabel getLabelNotPlotYet() {
        return labelNotPlotYet;
    }

    public JPanel getPanelButtons() {
        return panelButtons;
    }

    public JPanel getPanelButtonsEast() {
        return panelButtonsEast;
    }

    public JButton getButtonCalculate() {
        return buttonCalculate;
    }

    public JButton getButtonExport() {
        return buttonExport;
    }
}
