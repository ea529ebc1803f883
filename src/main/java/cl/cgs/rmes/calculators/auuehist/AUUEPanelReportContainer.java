/*
 * Shows three report panels (core, goals and deviation) as tabs that share one AUUEContext, and
 * keeps them in step with a tree-table of checkable nodes. The constructor sets the layout and
 * then builds the panels, and initListeners must be called afterwards to hook up the tree-table's
 * check events and each panel's "FIRE_GOTO", "FIRE_KPI_CHANGED" and "FIRE_REMOVE" events. Checking
 * nodes copies the checked subsystems into the context and refreshes every table. A KPI change in
 * one panel refreshes the combos and tables of the other two, and a removal unchecks the
 * subsystems in the tree. getReports builds one exportable report per KPI from the panels' tables.
 */
package cl.cgs.rmes.calculators.auuehist;

import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.exported.reportsexporter.ExportableReport;
import cl.cgs.rmes.historicCore.interfacesRf.IInterval;
import cl.cgs.rmes.historicCore.interfacesRf.IMesNode;
import cl.cgs.rmes.ide.treeTableRefactor.model.ATTModel;
import cl.cgs.rmes.ide.treeTableRefactor.swing.TTObject;
import cl.cgs.rmes.plugins.calculator.PluginIndicator;
import cl.cgs.rmes.utilities.Keys;

import java.awt.BorderLayout;
import java.awt.Window;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JPanel;
import javax.swing.JTabbedPane;

public class AUUEPanelReportContainer extends JPanel {

    /**
     * Fired by fireCalculateDone with null old and new values, which Component still delivers
     * because its equality check only skips events whose old and new values are both non-null and
     * equal.
     */
    public static final String FIRE_CALCULATE_DONE = "FIRE_CALCULATE_DONE";
    private Window window;
    private AUUEContext context;
    private JTabbedPane tabbed;
    private AUUEPanelReportCore panelCore;
    private AUUEPanelReportGoals panelGoals;
    private AUUEPanelReportDeviation panelDeviation;

    /**
     * The order matters: initComponents installs the BorderLayout before initValues adds the
     * tabbed pane.
     */
    public AUUEPanelReportContainer(Window window, AUUEContext context) {
        this.window = window;
        this.context = context;
        initComponents();
        initI18NResources();
        initValues();
    }

    private void initI18NResources() {
    }

    /**
     * All three panels get the same window and context, so a selection written to the context is
     * seen by each of them on its next updateTableData.
     */
    private void initValues() {
        panelCore = new AUUEPanelReportCore(window, context);
        panelGoals = new AUUEPanelReportGoals(window, context);
        panelDeviation = new AUUEPanelReportDeviation(window, context);

        tabbed = new JTabbedPane();
        tabbed.addTab(Keys.get("Reporte"), panelCore);
        tabbed.addTab(Keys.get("Metas"), panelGoals);
        tabbed.addTab(Keys.get("Desviacion"), panelDeviation);
        // With BorderLayout and no constraint, the tabbed pane goes to the center and fills the
        // container.
        add(tabbed);
    }

    /**
     * Uses DefaultCheckListener, so every check change in the tree ends in updateOnCheck.
     */
    public void initListeners(final TTObject ttObject) {
        initListeners(ttObject, new DefaultCheckListener(ttObject));
    }

    /**
     * Each call adds another check listener and another set of panel listeners, so calling it
     * twice makes every event refresh twice.
     */
    public void initListeners(final TTObject ttObject, ATTModel.CheckListener checkListener) {
        ATTModel ttModel = ttObject.getTreeTableModel();

        ttModel.addCheckListener(checkListener);

        panelCore.addPropertyChangeListener("FIRE_GOTO", new PropertyChangeListener() {

            @Override
            public void propertyChange(PropertyChangeEvent evt) {
                ttObject.setSelectedNode((IMesNode) evt.getNewValue());
            }
        });

        // Only the two other panels are refreshed; the panel that fired the event is left alone,
        // and each refreshed panel updates its combo before its table.
        panelCore.addPropertyChangeListener("FIRE_KPI_CHANGED", new PropertyChangeListener() {

            @Override
            public void propertyChange(PropertyChangeEvent evt) {
                panelGoals.updateCombo();
                panelGoals.updateTableData();
                panelDeviation.updateCombo();
                panelDeviation.updateTableData();
            }
        });

        // Unlike the deviation panel's handler, this one does not edit
        // context.getSelectedSubsystems itself; it only unchecks the subsystems in the tree model.
        panelCore.addPropertyChangeListener("FIRE_REMOVE", new PropertyChangeListener() {

            @Override
            public void propertyChange(PropertyChangeEvent evt) {
                // The event's new value must be a List of Subsystem; anything else fails with a
                // ClassCastException here or in the loop.
                List<Subsystem> ssList = (List<Subsystem>) evt.getNewValue();
                for (Subsystem ss : ssList) {
                    ttObject.getTreeTableModel().check(ss, false);
                }
                // Fired once after the whole loop, so the tree view refreshes a single time for
                // the batch instead of once per subsystem.
                ttObject.getTreeTableModel().fireTableDataChanged();
                panelCore.updateTableData();
                panelGoals.updateTableData();
                panelDeviation.updateTableData();
            }
        });

        panelGoals.addPropertyChangeListener("FIRE_GOTO", new PropertyChangeListener() {

            @Override
            public void propertyChange(PropertyChangeEvent evt) {
                ttObject.setSelectedNode((IMesNode) evt.getNewValue());
            }
        });

        panelGoals.addPropertyChangeListener("FIRE_KPI_CHANGED", new PropertyChangeListener() {

            @Override
            public void propertyChange(PropertyChangeEvent evt) {
                panelCore.updateCombo();
                panelCore.updateTableData();
                panelDeviation.updateCombo();
                panelDeviation.updateTableData();
            }
        });

        panelGoals.addPropertyChangeListener("FIRE_REMOVE", new PropertyChangeListener() {

            @Override
            public void propertyChange(PropertyChangeEvent evt) {
                List<Subsystem> ssList = (List<Subsystem>) evt.getNewValue();
                for (Subsystem ss : ssList) {
                    ttObject.getTreeTableModel().check(ss, false);
                }
                ttObject.getTreeTableModel().fireTableDataChanged();
                panelCore.updateTableData();
                panelGoals.updateTableData();
                panelDeviation.updateTableData();
            }
        });

        panelDeviation.addPropertyChangeListener("FIRE_GOTO", new PropertyChangeListener() {

            @Override
            public void propertyChange(PropertyChangeEvent evt) {
                ttObject.setSelectedNode((IMesNode) evt.getNewValue());
            }
        });

        panelDeviation.addPropertyChangeListener("FIRE_KPI_CHANGED", new PropertyChangeListener() {

            @Override
            public void propertyChange(PropertyChangeEvent evt) {
                panelCore.updateCombo();
                panelCore.updateTableData();
                panelGoals.updateCombo();
                panelGoals.updateTableData();
            }
        });

        panelDeviation.addPropertyChangeListener("FIRE_REMOVE", new PropertyChangeListener() {

            @Override
            public void propertyChange(PropertyChangeEvent evt) {
                List<Subsystem> ssList = (List<Subsystem>) evt.getNewValue();
                // List.removeAll drops every occurrence of each listed subsystem from the
                // context's current selection before the tree nodes are unchecked.
                context.getSelectedSubsystems().removeAll(ssList);
                for (Subsystem ss : ssList) {
                    ttObject.getTreeTableModel().check(ss, false);
                }
                ttObject.getTreeTableModel().fireTableDataChanged();
                panelCore.updateTableData();
                panelGoals.updateTableData();
                panelDeviation.updateTableData();
            }
        });
    }

    /**
     * Ignores the count and the arrays it receives and re-reads the whole checked set through
     * updateOnCheck.
     */
    private class DefaultCheckListener implements ATTModel.CheckListener {

        private TTObject ttObject = null;

        public DefaultCheckListener(TTObject ttObject) {
            this.ttObject = ttObject;
        }

        @Override
        public void actionCheck(int n, IMesNode[] nodesArray, boolean[] checksArray) {
            updateOnCheck(ttObject);
        }
    }

    /**
     * Replaces the selection with the model's full checked data instead of applying a diff. For
     * example, after checking A and B and then unchecking A, the context holds just [B].
     */
    public void updateOnCheck(TTObject ttObject) {
        List<Subsystem> ssList = ttObject.getTreeTableModel().getCheckedData();
        context.setSelectedSubsystems(ssList);
        panelCore.updateTableData();
        panelGoals.updateTableData();
        panelDeviation.updateTableData();
    }

    public AUUEContext getContext() {
        return context;
    }

    public AUUEPanelReportCore getPanelCore() {
        return panelCore;
    }

    public AUUEPanelReportGoals getPanelGoals() {
        return panelGoals;
    }

    public AUUEPanelReportDeviation getPanelDeviation() {
        return panelDeviation;
    }

    /**
     * Sends the rebuild to all three panels. Unlike updateTableData, this call is never made from
     * the listeners in this class.
     */
    public void updateTableStructure() {
        panelCore.updateTableStructure();
        panelGoals.updateTableStructure();
        panelDeviation.updateTableStructure();
    }

    public void fireCalculateDone() {
        firePropertyChange(FIRE_CALCULATE_DONE, null, null);
    }

    /**
     * Builds one report per KPI in the context's order, each covering the context's full interval.
     * With 3 KPIs and goals defined, the result is 3 reports of 3 tables each; without goals, each
     * report holds only the core table. An empty KPI array gives an empty list.
     */
    public List<ExportableReport> getReports() {
        List<ExportableReport> eReports = new ArrayList<>();

        String subtitle1 = "";
        String subtitle2 = "";

        IInterval fullInterval = context.getFullInterval();
        PluginIndicator[] kpis = context.getKpis();
        for (int kpiIndex = 0; kpiIndex < kpis.length; kpiIndex++) {
            PluginIndicator kpi = kpis[kpiIndex];

            ExportableReport eReport = new ExportableReport(kpi.getName());
            eReport.setTitle(kpi.getName());
            eReport.setSubtitle(subtitle1);
            eReport.setSubtitle2(subtitle2);
            eReport.setFrom(fullInterval.getFromAsDate());
            eReport.setTo(fullInterval.getToAsDate());
            eReport.addExportableObject(panelCore.getExportableTable(kpi));
            // The goals and deviation tables are added together or not at all, depending on
            // whether the goals panel reports any goals.
            if (panelGoals.hasGoals()) {
                eReport.addExportableObject(panelGoals.getExportableTable(kpi));
                eReport.addExportableObject(panelDeviation.getExportableTable(kpi));
            }

            eReports.add(eReport);
        }

        return eReports;
    }

    public boolean hasGoals() {
        return panelGoals.hasGoals();
    }

    public void setSuite() {
    }

    /**
     * This method is called from within the constructor to initialize the form.
     */
    @SuppressWarnings("unchecked")
    private void initComponents() {

        // Must run before initValues, whose add(tabbed) relies on this layout to place the pane in
        // the center.
        setLayout(new BorderLayout());
    }
}
