package cl.cgs.rmes.calculators.auuehist;

import cl.cgs.rmes.exported.reportsexporter.ExportableReport;
import cl.cgs.rmes.ide.treeTableRefactor.model.TTSsModel;
import cl.cgs.rmes.ide.treeTableRefactor.swing.TTObject;
import cl.cgs.rmes.ide.treeTableRefactor.swing.TTPanel;
import cl.cgs.rmes.utilities.Keys;
import cl.cgs.rmes.utilities.style.ButtonSuite;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.Window;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JSplitPane;

/**
 * Numeric view of the AUUE calculation: the chain's tree on the left, whose checked subsystems
 * are the rows, and the report tabs (values, goals, deviation) on the right, with the buttons to
 * calculate, plot and export. It fires FIRE_CALCULATE_DONE when a calculation has ended.
 */
public class AUUEPanelReport extends JPanel {

    private static final long serialVersionUID = 1L;

    /**
     * Uses the container's event name so that the relayed event keeps the same property name.
     */
    public static final String FIRE_CALCULATE_DONE = AUUEPanelReportContainer.FIRE_CALCULATE_DONE;

    private final AUUEContext context;
    private final AUUEPanelReportContainer container;
    private final TTObject treeTable;
    private final JButton buttonCalculate = new JButton(Keys.get("Calcular"));
    private final JButton buttonPlot = new JButton(Keys.get("Graficar"));
    private final JButton buttonExport = new JButton(Keys.get("Exportar"));
    private final JPanel panelBottomRight = new JPanel(new FlowLayout(FlowLayout.RIGHT));

    public AUUEPanelReport(Window window, AUUEContext context) {
        super(new BorderLayout());
        this.context = context;

        // The tree is rooted at the chain's root subsystem, and its checked subsystems become the
        // report rows.
        treeTable = new TTObject(new TTSsModel(context.getChain().getRootSubsystem()), true);
        TTPanel treePanel = new TTPanel(this, treeTable);
        treePanel.setListsVisible(true);

        container = new AUUEPanelReportContainer(window, context);
        // The container follows the tree, so rows change as subsystems are checked.
        container.initListeners(treeTable);
        // The container's event is fired again from this panel, and that also enables Plot and
        // Export. Outside listeners should register here.
        container.addPropertyChangeListener(FIRE_CALCULATE_DONE, new PropertyChangeListener() {
            @Override
            public void propertyChange(PropertyChangeEvent evt) {
                fireCalculateDone();
            }
        });

        JSplitPane split = new JSplitPane(JSplitPane.HORIZONTAL_SPLIT, treePanel, container);
        // 300 pixels is the initial width of the tree side. The user can move the divider
        // afterwards.
        split.setDividerLocation(300);
        add(split, BorderLayout.CENTER);

        // Nothing to plot or export before the first calculation.
        buttonPlot.setEnabled(false);
        buttonExport.setEnabled(false);
        panelBottomRight.add(buttonCalculate);
        panelBottomRight.add(buttonPlot);
        panelBottomRight.add(buttonExport);
        add(panelBottomRight, BorderLayout.SOUTH);
    }

    /** The bottom-right panel with the Calculate, Plot and Export buttons. */
    public JPanel getPanelBottomRight() {
        return panelBottomRight;
    }

    public AUUEContext getContext() {
        return context;
    }

    public AUUEPanelReportContainer getContainer() {
        return container;
    }

    public TTObject getTreeTable() {
        return treeTable;
    }

    public JButton getButtonCalculate() {
        return buttonCalculate;
    }

    public JButton getButtonPlot() {
        return buttonPlot;
    }

    public JButton getButtonExport() {
        return buttonExport;
    }

    /**
     * Rebuilds the report tables after the context's intervals or data changed.
     */
    public void updateTableStructure() {
        container.updateTableStructure();
    }

    /**
     * Marks the plot button as done once the chart has been drawn.
     */
    public void setPlotIconOK() {
        // Only the tooltip changes. The button's icon is not touched.
        buttonPlot.setToolTipText(Keys.get("Grafico_actualizado"));
    }

    /**
     * Tells listeners that a calculation ended and enables plotting and export.
     */
    public void fireCalculateDone() {
        buttonPlot.setEnabled(true);
        buttonExport.setEnabled(true);
        // The old value is null and the new value is TRUE, so the event fires on every
        // calculation, including repeated ones.
        firePropertyChange(FIRE_CALCULATE_DONE, null, Boolean.TRUE);
    }

    public List<ExportableReport> getReports() {
        return container.getReports();
    }

    public boolean hasGoals() {
        return container.hasGoals();
    }

    public void setSuite() {
        ButtonSuite style = new ButtonSuite();
        style.paintBasicButton(buttonCalculate);
        style.paintBasicButton(buttonPlot);
        style.paintExportButton(buttonExport);
        container.setSuite();
    }
}
