/*
 * Runs a three-step wizard in a CardLayout for a multiple-cluster KPI report. Step one picks at
 * least two clusters from the context root's children in a checkbox table. Leaving step one stores
 * the pick in the context and builds the report panel for step three. Step two collects intervals;
 * its Next button propagates the chain over the full interval, runs the cluster calculator and
 * stores the result in the context before showing step three. The back buttons clear the context
 * state that their forward step had set: the selected nodes from step two, and the calculated data
 * from step three.
 */
package cl.cgs.kpicluster.uicore.auto.multiple.service;

import cl.cgs.kpicluster.uicore.auto.multiple.KpiClusterReportMultipleOutputModel;
import cl.cgs.kpicluster.uicore.auto.multiple.KpiClusterReportMultipleOutputPanel;
import cl.cgs.kpicluster.uicore.main.KpiClusterMainCalculatePanel;
import cl.cgs.rmes.calculators.kpicluster.KpiClusterCalculator;
import cl.cgs.rmes.calculators.kpicluster.KpiClusterCalculatorData;
import cl.cgs.rmes.calculators.kpicluster.KpiClusterContext;
import cl.cgs.rmes.calculators.kpicluster.KpiClusterLosNode;
import cl.cgs.rmes.calculators.kpicluster.KpiClusterMetricType;
import cl.cgs.rmes.calculators.reliability.HRPropagator;
import cl.cgs.rmes.historicCore.ex.CalculateException;
import cl.cgs.rmes.historicCore.ex.PropagationException;
import cl.cgs.rmes.historicCore.interfacesRf.IInterval;
import cl.cgs.rmes.historicCoreImpl.propagation.ISsPropagator;
import cl.cgs.rmes.historicCoreImpl.propagation.PropagatorFactory;
import cl.cgs.rmes.resources.Utilities;
import cl.cgs.rmes.utilities.Keys;
import cl.cgs.rmes.utilities.converter.StringConverter;
import cl.cgs.rmes.utilities.style.ButtonSuite;
import cl.cgs.rmes.utilities.table.CheckCellRenderer;
import cl.cgs.rmes.utilities.table.LabelCellRenderer;
import cl.cgs.rmes.utilities.table.TableUtilities;

import java.awt.BorderLayout;
import java.awt.CardLayout;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.List;

import javax.swing.AbstractAction;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.table.AbstractTableModel;

import org.apache.log4j.Logger;

/**
 * Both this wizard and its inner selection panel read and write the shared context, window and
 * selectedNodes, so the steps must be run in order for each step to find the state it needs.
 */
public class KpiClusterReportMultipleOutputServicePanel extends JPanel {

    private static final Logger LOG = Logger.getLogger(KpiClusterReportMultipleOutputServicePanel.class);
    public static final String CARD_STEP1 = "CARD_STEP1";
    public static final String CARD_STEP2 = "CARD_STEP2";
    public static final String CARD_STEP3 = "CARD_STEP3";
    /**
     * The context supplies the cluster tree, chain and HR manager, and receives the selected nodes
     * and the calculated data that later steps rely on.
     */
    private final KpiClusterContext context;
	private JList listCluster;
    private final Window window;
    /**
     * Set by the selection panel's ActionButton to the table model's own list, not a copy, so
     * later checkbox edits in step one change this list too.
     */
    private List<KpiClusterLosNode> selectedNodes = new ArrayList<KpiClusterLosNode>();
    private boolean ok1 = false;
    private NodesSelectionPanel panelSelection;
    private KpiClusterMainCalculatePanel step2IntervalsPanel;
    /**
     * Rebuilt each time step one is confirmed, so step three always shows a report for the latest
     * selection.
     */
    private KpiClusterReportMultipleOutputPanel reportPanel;
    private KpiClusterReportMultipleOutputModel model;
    /**
     * Set by setSuite; it decides whether reports built later also get suite styling.
     */
    private boolean isSuite = false;

    /**
     * The init calls must keep this order: the buttons and containers made by initComponents must
     * exist before the later calls set labels, fill panelList and panelStep2Main, and register the
     * cards.
     */
    public KpiClusterReportMultipleOutputServicePanel(Window window, KpiClusterContext context) {
        this.window = window;
        this.context = context;
        initComponents();
        initResources();
        initValues();
        initCards();
    }

    private void initResources() {
        button1Next2.setText(Keys.get("Siguiente>"));
        button2Next3.setText(Keys.get("Siguiente>"));
        button3Back2.setText(Keys.get("<anterior"));
        button2Back1.setText(Keys.get("<anterior"));
        buttonClose.setText(Keys.Cerrar);
    }

    /**
     * Only the direct children of the context root are offered as clusters; the step-two panel is
     * built on the context chain with its own buttons hidden, so the wizard's buttons drive it.
     */
    private void initValues(){
        List<KpiClusterLosNode> losNodes = context.getRoot().getChilds();
        
        panelSelection = new NodesSelectionPanel(window, losNodes);
        panelList.add(panelSelection);

        step2IntervalsPanel = new KpiClusterMainCalculatePanel(window, context.getChain());
        step2IntervalsPanel.hideButtons();
        panelStep2Main.add(step2IntervalsPanel);
    }

    /**
     * Adding a component that is already a child first removes it in Swing, so this re-registers
     * each step panel under its CARD_STEP name, which showCard needs.
     */
    private void initCards() {
        add(PanelStep1, CARD_STEP1);
        add(PanelStep2, CARD_STEP2);
        add(PanelStep3, CARD_STEP3);

        showCard(CARD_STEP1);
    }

    /**
     * A name other than the three step constants changes no card, but the UI is refreshed either
     * way.
     */
    private void showCard(String card) {
        CardLayout layout = (CardLayout) getLayout();
        switch (card) {
            case CARD_STEP1:
                layout.show(this, card);
                break;
            case CARD_STEP2:
                layout.show(this, card);
                break;
            case CARD_STEP3:
                layout.show(this, card);
                break;
            default:
                break;
        }

        updateUI();
    }

    /**
     * Checkbox table over the candidate clusters; the rows follow losNodes order, and membership
     * in the model's list is what checks a box.
     */
    private class NodesSelectionPanel extends JPanel {

        private List<KpiClusterLosNode> losNodes;
        private NodesSelectionTableModel tableModel;
        private JTable table;
        /**
         * Becomes true after the first valid confirmation and is never reset here.
         */
        private boolean ok = false;

        /**
         * Column widths are 5% for the checkbox and 95% for the name, taken from panelList's width
         * at the time this panel is built.
         */
        public NodesSelectionPanel(Window window, List<KpiClusterLosNode> nodes) {
            this.losNodes = nodes;
            setLayout(new BorderLayout());

            add(new JLabel(Keys.get("Seleccione_dos_o_mas_clusters")), BorderLayout.NORTH);

            tableModel = new NodesSelectionTableModel();
            table = new JTable(tableModel);
            table.setDefaultRenderer(Boolean.class, new CheckCellRenderer(SwingConstants.CENTER));
            table.setDefaultRenderer(String.class, new LabelCellRenderer(new StringConverter(), SwingConstants.LEFT));
            table.setPreferredScrollableViewportSize(table.getPreferredSize());
            TableUtilities.setWidthAsPercentages(KpiClusterReportMultipleOutputServicePanel.this.panelList.getWidth(), table, new double[]{.05, .95});
            // The right-click menu works on the highlighted rows, which is a faster way than
            // clicking each checkbox.
            table.setComponentPopupMenu(new JPopupMenu() {{
               add(new SelectAllAction());
               add(new DeselectAllAction());
            }});
            add(new JScrollPane(table), BorderLayout.CENTER);
            setSize(KpiClusterReportMultipleOutputServicePanel.this.panelList.getPreferredSize());           
        }

        /**
         * Fails with a warning when fewer than two clusters are checked, for example when only one
         * is; on success it publishes the model's list to the outer selectedNodes.
         */
        public boolean ActionButton() {
            List<KpiClusterLosNode> selecteds = tableModel.getSelectedNodes();
            if (selecteds == null || selecteds.size() < 2) {
                Utilities.showWarn(this, Keys.get("Seleccione_dos_o_mas_clusters"));
                return false;
            }

            selectedNodes = selecteds;
            ok = true;
            return ok;
        }

        public boolean isOk() {
            return ok;
        }

        /**
         * Returns the outer wizard's field, since this panel has no selectedNodes of its own; it
         * is empty until ActionButton succeeds.
         */
        public List<KpiClusterLosNode> getSelectedNodes() {
            return selectedNodes;
        }

        /**
         * Marks every highlighted row as chosen, leaving clusters that are already chosen
         * untouched.
         */
        private class SelectAllAction extends AbstractAction {

            public SelectAllAction() {
                putValue(NAME, Keys.get2("Seleccionar clusters"));
            }

            @Override
            public void actionPerformed(ActionEvent e) {
                int[] vrows = table.getSelectedRows();
                if (vrows.length >= 0) {
                    for (int i = 0; i < vrows.length; ++i) {
                        // The view index must be mapped to the model index because losNodes is
                        // indexed by model row; without it a sorted view would pick the wrong
                        // cluster.
                        int mrow = table.convertRowIndexToModel(vrows[i]);
                        KpiClusterLosNode cluster = losNodes.get(mrow);
                        tableModel.addCluster(cluster);
                    }
                    tableModel.fireTableDataChanged();
                }
            }
        }

        /**
         * Unchecks every highlighted row; rows that are not chosen are left as they are.
         */
        private class DeselectAllAction extends AbstractAction {

            public DeselectAllAction() {
                putValue(NAME, Keys.get2("Deseleccionar clusters"));
            }

            @Override
            public void actionPerformed(ActionEvent e) {
                int[] vrows = table.getSelectedRows();
                if (vrows.length >= 0) {
                    for (int i = 0; i < vrows.length; ++i) {
                        int mrow = table.convertRowIndexToModel(vrows[i]);
                        KpiClusterLosNode cluster = losNodes.get(mrow);
                        tableModel.removeCluster(cluster);
                    }
                    tableModel.fireTableDataChanged();
                }
            }
        }

        /**
         * Two columns: a Boolean for whether a cluster is chosen, then its name. The chosen list
         * keeps the order of selection, not the order of the table.
         */
        private class NodesSelectionTableModel extends AbstractTableModel {

            private List<KpiClusterLosNode> selectedNodes = new ArrayList<KpiClusterLosNode>();

            private List<KpiClusterLosNode> getSelectedNodes() {
                return selectedNodes;
            }

            @Override
            public int getRowCount() {
                return losNodes.size();
            }

            @Override
            public int getColumnCount() {
                return 2;
            }

            @Override
            public Class<?> getColumnClass(int columnIndex) {
                return columnIndex == 0 ? Boolean.class : String.class;
            }

            @Override
            public String getColumnName(int column) {
                return column == 0 ? "" : Keys.get("Cluster");
            }

            /**
             * Column 0 is computed from list membership, not stored, so the model holds no
             * separate checkbox state.
             */
            @Override
            public Object getValueAt(int rowIndex, int columnIndex) {
                KpiClusterLosNode cluster = losNodes.get(rowIndex);
                return columnIndex == 0 ? selectedNodes.contains(cluster) : cluster.getName();
            }

            @Override
            public boolean isCellEditable(int rowIndex, int columnIndex) {
                return columnIndex == 0;
            }

            /**
             * The edited value is ignored and each edit toggles membership: a cluster not in the
             * list is added and shows as checked, and a second edit removes it.
             */
            @Override
            public void setValueAt(Object aValue, int rowIndex, int columnIndex) {
                if (columnIndex == 0) {
                    KpiClusterLosNode cluster = losNodes.get(rowIndex);
                    if (!selectedNodes.contains(cluster)) {
                        selectedNodes.add(cluster);
                    } else {
                        selectedNodes.remove(cluster);
                    }
                    fireTableCellUpdated(rowIndex, columnIndex);
                }
            }

            /**
             * The contains check keeps the list free of duplicates when a row is chosen twice.
             */
            private void addCluster(KpiClusterLosNode cluster) {
                if (!selectedNodes.contains(cluster)) {
                    selectedNodes.add(cluster);
                }
            }

            private void removeCluster(KpiClusterLosNode cluster) {
                selectedNodes.remove(cluster);
            }
        }
    }
   
    /**
     * Changes labels and styling only; the report built later gets its own suite styling via
     * setSuiteSub because isSuite is set here.
     */
    public void setSuite(){
        buttonClose.setVisible(false);
        button1Next2.setText(Keys.get("Siguiente"));
        button2Next3.setText(Keys.get("Siguiente"));
        button2Back1.setText(Keys.get("Anterior"));
        button3Back2.setText(Keys.get("Anterior"));
        
        ButtonSuite s = new ButtonSuite();
        s.setMargin(panelStep1Main);
        s.paintNextButton(button1Next2);
        s.paintNextButton(button2Next3);
        s.paintBeforeButton(button2Back1);
        s.paintBeforeButton(button3Back2);
        ButtonSuite.paintConfirmButton(step2IntervalsPanel.getButtons(true));
        ButtonSuite.paintConfirmButton(step2IntervalsPanel.getButtons(false));
        s.setPanelButtonsDimension(panelStep1Bottom);
        
        this.isSuite = true;
    }
    
    /**
     * Needs reportPanel to be built already, so it is only called right after that panel is
     * created.
     */
    private void setSuiteSub(){
        ButtonSuite s = new ButtonSuite();
        s.paintExportButton(reportPanel.getSuiteButtons(true));
        s.paintCalculateButton(reportPanel.getSuiteButtons(false));
    }
    
    /**
     * Builds the three step panels, each with a main area in the center and a button bar to the
     * south.
     */
    private void initComponents() {

        PanelStep1 = new JPanel();
        panelStep1Main = new JPanel();
        panelList = new JPanel();
        filler2 = new Box.Filler(new Dimension(0, 50), new Dimension(0, 50), new Dimension(32767, 50));
        panelStep1Bottom = new JPanel();
        button1Next2 = new JButton();
        PanelStep2 = new JPanel();
        panelStep2Main = new JPanel();
        panelStep2Bottom = new JPanel();
        button2Back1 = new JButton();
        button2Next3 = new JButton();
        PanelStep3 = new JPanel();
        panelStep3Main = new JPanel();
        panelStep3Bottom = new JPanel();
        button3Back2 = new JButton();
        buttonClose = new JButton();

        // The wizard itself is the card container; showCard casts its layout back to CardLayout.
        setLayout(new CardLayout());

        PanelStep1.setLayout(new BorderLayout());

        panelStep1Main.setLayout(new BorderLayout());

        panelList.setLayout(new BoxLayout(panelList, BoxLayout.LINE_AXIS));
        panelStep1Main.add(panelList, BorderLayout.CENTER);
        panelStep1Main.add(filler2, BorderLayout.SOUTH);

        PanelStep1.add(panelStep1Main, BorderLayout.CENTER);

        button1Next2.setText("<Siguiente ->");
        button1Next2.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent evt) {
                button1Next2ActionPerformed(evt);
            }
        });
        panelStep1Bottom.add(button1Next2);

        PanelStep1.add(panelStep1Bottom, BorderLayout.SOUTH);

        add(PanelStep1, "card2");

        PanelStep2.setLayout(new BorderLayout());

        panelStep2Main.setLayout(new BoxLayout(panelStep2Main, BoxLayout.LINE_AXIS));
        PanelStep2.add(panelStep2Main, BorderLayout.CENTER);


        button2Back1.setText("<- Anterior>");
        button2Back1.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent evt) {
                button2Back1ActionPerformed(evt);
            }
        });
        panelStep2Bottom.add(button2Back1);

        button2Next3.setText("<Siguiente ->");
        button2Next3.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent evt) {
                button2Next3ActionPerformed(evt);
            }
        });
        panelStep2Bottom.add(button2Next3);

        PanelStep2.add(panelStep2Bottom, BorderLayout.SOUTH);

        add(PanelStep2, "card2");

        PanelStep3.setLayout(new BorderLayout());

        panelStep3Main.setLayout(new BoxLayout(panelStep3Main, BoxLayout.LINE_AXIS));
        PanelStep3.add(panelStep3Main, BorderLayout.CENTER);

        button3Back2.setText("< - Anterior>");
        button3Back2.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent evt) {
                button3Back2ActionPerformed(evt);
            }
        });
        panelStep3Bottom.add(button3Back2);

        buttonClose.setText("<Cerrar>");
        buttonClose.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent evt) {
                buttonCloseActionPerformed(evt);
            }
        });
        panelStep3Bottom.add(buttonClose);

        PanelStep3.add(panelStep3Bottom, BorderLayout.SOUTH);

        add(PanelStep3, "card2");
    }

    /**
     * Confirms step one and prepares step three before moving to step two.
     */
    private void button1Next2ActionPerformed(java.awt.event.ActionEvent evt) {
        
        // The old report is removed before validation, so repeated confirmations never stack
        // reports; a failed one leaves step three empty until a valid selection rebuilds it.
        panelStep3Main.removeAll();
        if(panelSelection.ActionButton()){
            // The context receives an array copy, while the model gets the live list.
            context.setSelectedNodes(selectedNodes.toArray(new KpiClusterLosNode[0]));
            model = new KpiClusterReportMultipleOutputModel(context, selectedNodes);
            reportPanel = new KpiClusterReportMultipleOutputPanel(window, model);
            reportPanel.hideButtonClose();
            // A report built after setSuite gets the suite button styles too.
            if(isSuite)setSuiteSub();
            panelStep3Main.add(reportPanel);
            showCard(CARD_STEP2);
        }
    }


    /**
     * Clears the calculated data, so returning to step three needs a fresh calculation through
     * step two.
     */
    private void button3Back2ActionPerformed(java.awt.event.ActionEvent evt) {
        context.setData(null);
        showCard(CARD_STEP2);
    }


    private void buttonCloseActionPerformed(java.awt.event.ActionEvent evt) {
        window.dispose();
    }

    /**
     * Clears the selection stored in the context; the checkboxes in step one keep their state.
     */
    private void button2Back1ActionPerformed(java.awt.event.ActionEvent evt) {
        ok1 = false;
        context.setSelectedNodes(null);
        showCard(CARD_STEP1);
    }

    /**
     * Shows a wait cursor while it propagates and calculates, then goes to step three only when
     * the intervals pass their check and no propagation or calculation error occurs.
     */
    private void button2Next3ActionPerformed(java.awt.event.ActionEvent evt) {
      
        setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
        // On a failed interval check nothing is computed and the wizard stays on step two.
        if (step2IntervalsPanel.checkIntervals()) {
            try {
                IInterval fullInterval = step2IntervalsPanel.getFullUserInterval();
                List<IInterval> intervalList = step2IntervalsPanel.getIntervalList();
                // Both propagators run over the chain root subsystem for the full interval, while
                // the calculator gets that interval as the accumulated one plus the separate
                // interval list.
                ISsPropagator propagator = PropagatorFactory.createPropagator();
                propagator.propagate(context.getChain().getRootSubsystem(), fullInterval);

                HRPropagator hrpropagator = new HRPropagator(context.getChain(), context.getHrManager());
                hrpropagator.propagate(context.getChain().getRootSubsystem(), fullInterval);

                KpiClusterCalculatorData data = new KpiClusterCalculatorData();
                data.setPropagator(propagator);
                data.setHrpropagator(hrpropagator);
                data.setRootNode(context.getRoot());
                data.setAcumInterval     (fullInterval);
                data.setIntervalList     (intervalList);                
                // The metric type is fixed to FLEET for this multiple report.
                data.setMetricType (KpiClusterMetricType.FLEET);
                
                KpiClusterCalculator.calculate(data, context);

                // The data is stored in the context before step three is shown.
                context.setData(data);
                showCard(CARD_STEP3);
            } catch (PropagationException ex) {
                LOG.error("Error", ex);
            } catch (CalculateException ex) {
                LOG.error("Error", ex);
            }
        }
        // Reached on success, on a failed check and after a caught error, so the wait cursor is
        // reset in each of these cases.
        setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
    }

    // Variables declaration - do not modify
    private JPanel PanelStep1;
    private JPanel PanelStep2;
    private JPanel PanelStep3;
    private JButton button1Next2;
    private JButton button2Back1;
    private JButton button2Next3;
    private JButton button3Back2;
    private JButton buttonClose;
    private Box.Filler filler2;
    /**
     * Holds the selection panel; its width sets the table column widths.
     */
    private JPanel panelList;
    private JPanel panelStep1Bottom;
    private JPanel panelStep1Main;
    private JPanel panelStep2Bottom;
    private JPanel panelStep2Main;
    private JPanel panelStep3Bottom;
    private JPanel panelStep3Main;
}
