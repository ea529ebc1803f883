/*
 * Hosts three report panels (core, goals, deviation) as tabs, all built with the same window and
 * MTHContext so they read the same selection and KPIs. The constructor sets the layout, then
 * creates the panels. initListeners must be called afterwards to wire the tree-table checks and
 * the cross-panel events. A KPI change in one panel refreshes the other two, a removal unchecks
 * subsystems in the tree and refreshes every table, and a goto selects a node in the tree.
 * getReports turns the panels' tables into one exportable report per KPI.
 */
package cl.cgs.rmes.calculators.statisticshist;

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

/**
 * Clase contenedora de otros reportes.
 *
 */
public class MTHPanelReportContainer extends JPanel {

    /**
     * Property name fired by fireCalculateDone with null old and new values, so listeners get a
     * signal with no payload.
     */
    public static final String FIRE_CALCULATE_DONE = "FIRE_CALCULATE_DONE";

    private Window window;
    private MTHContext context;
    private JTabbedPane tabbed;

    private MTHPanelReportCore panelCore;
    private MTHPanelReportGoals panelGoals;
    private MTHPanelReportDeviation panelDeviation;

    /**
     * Creates new form MTHPanelReportContainer
     */
    public MTHPanelReportContainer(Window window, MTHContext context) {
        this.window = window;
        this.context = context;

        // The order matters: initComponents sets the BorderLayout that initValues relies on when
        // it adds the tabbed pane.
        initComponents();
        initI18NResources();
        initValues();
    }

    private void initI18NResources() {
    }

    private void initValues() {

        //los paneles.
        this.panelCore = new MTHPanelReportCore(this.window, this.context);

        this.panelGoals = new MTHPanelReportGoals(this.window, this.context);

        this.panelDeviation = new MTHPanelReportDeviation(this.window, this.context);

        // The tab order here (core, goals, deviation) is the order users see.
        this.tabbed = new JTabbedPane();
        this.tabbed.addTab(Keys.get("Reporte"), panelCore);
        this.tabbed.addTab(Keys.get("Metas"), panelGoals);
        this.tabbed.addTab(Keys.get("Desviacion"), panelDeviation);

        // Added without a constraint, so under BorderLayout the tabbed pane goes to the center and
        // fills the container.
        this.add(tabbed);//agrego.
    }

    /**
     *
     * @param ttObject el objeto con el árbol, y los nodos, además del checks.
     */
    public void initListeners(TTObject ttObject) {
        // The default listener ignores the event details and resynchronises the whole selection
        // through updateOnCheck.
        initListeners(ttObject, new DefaultCheckListener(ttObject));
    }

    /**
     *
     * @param ttObject el objeto con el árbol, y los nodos, además del checks.
     * @param checkListener el listener de checks a registrar en el modelo.
     */
    public void initListeners(TTObject ttObject, ATTModel.CheckListener checkListener) {

        ATTModel ttModel = ttObject.getTreeTableModel();
        // Each call registers a new check listener and a new set of panel listeners, so calling
        // initListeners twice makes every event run twice.
        ttModel.addCheckListener(checkListener);

        panelCore.addPropertyChangeListener("FIRE_GOTO", new PropertyChangeListener() {
            @Override
            public void propertyChange(PropertyChangeEvent evt) {

                // The event's new value must be an IMesNode, or this cast throws
                // ClassCastException.
                ttObject.setSelectedNode((IMesNode) evt.getNewValue());

            }
        });
        panelCore.addPropertyChangeListener("FIRE_KPI_CHANGED", new PropertyChangeListener() {
            @Override
            public void propertyChange(PropertyChangeEvent evt) {

                // Only the two other panels are refreshed; the panel that fired the change is
                // expected to have updated itself. The combo is updated before the table data.
                panelGoals.updateCombo();
                panelGoals.updateTableData();

                panelDeviation.updateCombo();
                panelDeviation.updateTableData();

            }
        });

        panelCore.addPropertyChangeListener("FIRE_REMOVE", new PropertyChangeListener() {
            @Override
            public void propertyChange(PropertyChangeEvent evt) {
                // Unchecked cast: the new value must be a List of Subsystem. This handler only
                // unchecks the tree and does not change the context's selected subsystems.
                List<Subsystem> ssList = (List<Subsystem>) evt.getNewValue();
                for (Subsystem ss : ssList) {
                    ttObject.getTreeTableModel().check(ss, false);//desmarco.
                }
                // The tree model is notified once, after all subsystems are unchecked, rather than
                // once per subsystem.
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

                // Same cross refresh as for the core panel, here for the core and deviation
                // panels.
                panelCore.updateCombo();
                panelCore.updateTableData();

                panelDeviation.updateCombo();
                panelDeviation.updateTableData();

            }
        });

        panelGoals.addPropertyChangeListener("FIRE_REMOVE", new PropertyChangeListener() {
            @Override
            public void propertyChange(PropertyChangeEvent evt) {
                // Same removal handling as for the core panel: the tree is unchecked but the
                // context selection is left as it is.
                List<Subsystem> ssList = (List<Subsystem>) evt.getNewValue();
                for (Subsystem ss : ssList) {
                    ttObject.getTreeTableModel().check(ss, false);//desmarco.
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
                // Unlike the other two removal handlers, this one also removes the subsystems from
                // the context's selection before unchecking them in the tree.
                context.getSelectedSubsystems().removeAll(ssList);//desmarcamos en el contexto.
                for (Subsystem ss : ssList) {
                    ttObject.getTreeTableModel().check(ss, false);//desmarco en el árbol.
                }
                ttObject.getTreeTableModel().fireTableDataChanged();

                panelCore.updateTableData();
                panelGoals.updateTableData();
                panelDeviation.updateTableData();
            }
        });

    }

    public MTHContext getContext() {
        return context;
    }

    public MTHPanelReportCore getPanelCore() {
        return panelCore;
    }

    public MTHPanelReportGoals getPanelGoals() {
        return panelGoals;
    }

    public MTHPanelReportDeviation getPanelDeviation() {
        return panelDeviation;
    }

    /**
     * Rebuilds the table structure of all three panels in one call, which updateOnCheck does not
     * do.
     */
    public void updateTableStructure() {
        //se hace todo de una vez.
        this.panelCore.updateTableStructure();
        this.panelGoals.updateTableStructure();
        this.panelDeviation.updateTableStructure();
    }

    public void fireCalculateDone() {
        // Component.firePropertyChange only suppresses the event when both values are non-null and
        // equal, so null and null is still delivered.
        firePropertyChange(MTHPanelReportContainer.FIRE_CALCULATE_DONE, null, null);
    }

    public List<ExportableReport> getReports() {
        List<ExportableReport> eReports = new ArrayList<>();

        // Both subtitles stay empty for every exported report.
        String subtitle1 = "";
        String subtitle2 = "";

        IInterval fullInterval = this.context.getFullInterval();
        List<PluginIndicator> kpis = context.getKpis();
        // One report per KPI, in the context's KPI order; an empty KPI list gives an empty result.
        // For example, three KPIs with goals give three reports of three tables each, and without
        // goals three reports of one core table each.
        for (int kpiIndex = 0; kpiIndex < kpis.size(); kpiIndex++) {
            PluginIndicator kpi = kpis.get(kpiIndex);
            ExportableReport eReport = new ExportableReport(kpi.getName());
            eReport.setTitle(kpi.getName());
            eReport.setSubtitle(subtitle1);
            eReport.setSubtitle2(subtitle2);
            // Every report covers the same full interval taken from the context.
            eReport.setFrom(fullInterval.getFromAsDate());
            eReport.setTo(fullInterval.getToAsDate());
            eReport.addExportableObject(this.panelCore.getExportableTable(kpi));
            // The deviation table is exported only together with the goals table, and both are
            // skipped when the goals panel has no goals.
            if (this.panelGoals.hasGoals()) {
                eReport.addExportableObject(this.panelGoals.getExportableTable(kpi));
                eReport.addExportableObject(this.panelDeviation.getExportableTable(kpi));
            }
            eReports.add(eReport);
        }
        return eReports;
    }

    public boolean hasGoals() {
        return this.panelGoals.hasGoals();
    }

    public void setSuite() {
    }

    /**
     * Check listener used by the single-argument initListeners; it keeps its own reference to the
     * tree object passed at registration.
     */
    private class DefaultCheckListener implements ATTModel.CheckListener {

        private TTObject ttObject;

        public DefaultCheckListener(TTObject ttObject) {
            this.ttObject = ttObject;
        }

        @Override
        public void actionCheck(int count, IMesNode[] nodesArray, boolean[] checksArray) {
            updateOnCheck(ttObject);
        }

    }
    
    public void updateOnCheck(TTObject ttObject){
        // Replaces the context's selected subsystems with whatever is currently checked in the
        // tree, so the panels always follow the tree's checks.
        List<Subsystem> ssList = ttObject.getTreeTableModel().getCheckedData();
        context.setSelectedSubsystems(ssList);
        // Only the data is refreshed; the column structure is left to updateTableStructure.
        panelCore.updateTableData();//pero no la estructura.
        this.panelGoals.updateTableData();//lo mismo.
        this.panelDeviation.updateTableData();//lo mismo.
    }

    /**
     * This method is called from within the constructor to initialize the form.
     * WARNING: Do NOT modify this code. The content of this method is always
     * regenerated by the Form Editor.
     */
    @SuppressWarnings("unchecked")
// <editor-fold defaultstate="collapsed" desc="Generated Code">
    private void initComponents() {

        // A BorderLayout lets the single tabbed pane added in initValues fill the whole panel.
        setLayout(new BorderLayout());
    }// </editor-fold>
}
