/*
 * Shows an internal frame split in two: on the left, a one-column table of LOS cluster nodes taken
 * from the root node of a KpiClusterCalculatorData; on the right, a row of panels plugged in
 * through addComponent. The frame only edits its own node list (add all, add picked nodes through
 * KpiClusterLosAddDialog, remove selected rows). Its Clean, Export, Configure and Update buttons
 * fire named events through an RmesNotifierManager to the plugged panels. A CALCULATE event
 * received in listen swaps the data and is forwarded the same way.
 */
package cl.cgs.kpicluster.uicore.report;

import cl.cgs.rmes.calculators.kpicluster.KpiClusterCalculatorData;
import cl.cgs.rmes.calculators.kpicluster.KpiClusterLosNode;
import cl.cgs.rmes.calculators.kpicluster.KpiClusterNode;
import cl.cgs.rmes.calculators.kpicluster.KpiClusterRootNode;
import cl.cgs.rmes.historicCore.indicator.IIndicator;
import cl.cgs.rmes.resources.ModalSuite;
import cl.cgs.rmes.utilities.Keys;
import cl.cgs.rmes.utilities.notifier.RmesNotifierListener;
import cl.cgs.rmes.utilities.notifier.RmesNotifierManager;
import cl.cgs.rmes.utilities.table.LabelCellRenderer;
import cl.cgs.rmes.utilities.table.SimpleTableModel;
import cl.cgs.rmes.utilities.table.TableRendererFactory;
import cl.cgs.rmes.utilities.table.TableUtilities;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Cursor;
import java.awt.FlowLayout;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import javax.swing.AbstractAction;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JInternalFrame;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTable;
import javax.swing.table.TableCellRenderer;

/**
 * Acts both as the frame and as a listener, so events come in through listen and go out to the
 * plugged panels through the private notifier.
 */
public class KpiClusterLosMultipleFrame extends JInternalFrame implements RmesNotifierListener {

    private static int WIDTH = 190;

    private final Window window;
    /**
     * Current calculator data, replaced by each CALCULATE event; the tree-reading actions return
     * early or do nothing when it is null.
     */
    private KpiClusterCalculatorData data;
    /**
     * Nodes shown in the table, read live by TableModel, so replacing or editing this list changes
     * the rows without a new model. insertLosNode keeps it ordered by getLos().getNameOfList()
     * only if it is already in that order, while addAllClusters fills it in tree order.
     */
    private List<KpiClusterLosNode> losNodes;
    private LosNodeComparator comparator;
    /**
     * Sends events to the panels added by addComponent; it is created in initValues, so nothing
     * can fire before the constructor ends.
     */
    private RmesNotifierManager notifier;

    private JButton buttonAddCluster;
    private JButton buttonAllClusters;
    private JButton buttonClean;
    private JButton buttonConfigure;
    private JButton buttonExport;
    private JButton buttonRemoveCluster;
    private JButton buttonUpdate;
    private JPanel panelAllButton;
    private JPanel panelCenter;
    private JPanel panelClusterButtons;
    private JPanel panelContent;
    private JPanel panelLeft;
    private JPanel panelLeftButtonsArea;
    private JPanel panelPlotButtons;
    private JPanel panelRight;
    private JScrollPane scroll;
    private JSplitPane split;
    private JTable table;


    public KpiClusterLosMultipleFrame(
            Window window,
            KpiClusterCalculatorData data,
            KpiClusterNode[] nodes,
            List<IIndicator> kpis) {
        // Empty title; resizable, closable and maximizable, but not iconifiable.
        super("", true, true, true, false);
        this.window = window;
        this.data = data;
        
        // The order matters: initI18NResources and initValues both use widgets that initComponents
        // creates.
        initComponents();
        initI18NResources();
        initValues();
    }

    private void initI18NResources() {
        buttonExport.setText(Keys.get("Exportar"));
        buttonClean.setText(Keys.get("Limpiar"));
        buttonUpdate.setText(Keys.get("Actualizar"));
        buttonConfigure.setText(Keys.get("Configurar"));

        buttonAllClusters.setText(Keys.get("Todos"));

        buttonClean.setToolTipText(Keys.get("Limpiar_reporte"));
        buttonUpdate.setToolTipText(Keys.get("Actualizar_reporte"));

        buttonAllClusters.setToolTipText(Keys.get("Agregar_todos_los_Clusters_del_arbol"));
        buttonAddCluster.setToolTipText(Keys.get("Agregar_Clusters_a_la_lista"));
        buttonRemoveCluster.setToolTipText(Keys.get("Quitar_Clusters_de_la_lista"));

        setFrameIcon(null);
    }

    private void initValues() {
        notifier = new RmesNotifierManager();
        comparator = new LosNodeComparator();
        // The list must exist before TableModel is installed, because the table calls getRowCount,
        // and so losNodes.size(), as soon as the model is set.
        losNodes = new ArrayList<>();
        table.setModel(new TableModel());
        table.setDefaultRenderer(Object.class, new TableRenderer());
        TableUtilities.configure(table, new int[]{200});
        // The popup offers the same removal as the minus button, applied to the selected rows.
        JPopupMenu popup = new JPopupMenu();
        popup.add(new RemoveClustersAction());
        table.setComponentPopupMenu(popup);

        // Configure stays hidden until a caller uses setConfigureButtonVisible(true).
        buttonConfigure.setVisible(false);
    }

    public void setCleanButtonVisible(boolean visible) {
        buttonClean.setVisible(visible);
    }

    public void setConfigureButtonVisible(boolean visible) {
        buttonConfigure.setVisible(visible);
    }

    /**
     * The panel must also implement RmesNotifierListener, or the cast throws ClassCastException.
     * It is registered before INIT, carrying the current data, is fired, so it is among the
     * listeners at that point. It is then appended left to right in panelContent's horizontal
     * BoxLayout.
     */
    public void addComponent(JPanel panel) {
        RmesNotifierListener listener = (RmesNotifierListener) panel;
        notifier.addListener(listener);
        notifier.fire(this, "INIT", new Object[]{"data", data});
        panelContent.add(panel);
    }

    /**
     * Only CALCULATE is handled and other events are ignored. The new data is used by later add,
     * export and update actions, but nodes already listed in the table stay as they were.
     */
    public void listen(Object source, String eventName, Map<String, Object> params) {
        if ("CALCULATE".equals(eventName)) {
            data = (KpiClusterCalculatorData) params.get("data");
            notifier.fire(source, eventName, params);
        }
    }

    /**
     * Overrides the size left by pack in initComponents and puts the frame at the top-left corner
     * of its container.
     */
    public void showMe() {
        setSize(800, 600);
        setLocation(0, 0);
        setVisible(true);

    }

    /**
     * Returns a new list holding the root node's children when each has data. It returns null when
     * data is null or any child's getData() is null. With no children it returns an empty list,
     * which addClusterAction still hands to the dialog.
     */
    private List<KpiClusterLosNode> getValidClusters() {

        if (data == null) {
            return null;
        }

        KpiClusterRootNode rootNode = data.getRootNode();
        List<KpiClusterLosNode> treeLosNodes = rootNode.getChilds();

        boolean flag = true;
        List<KpiClusterLosNode> aux = new ArrayList<KpiClusterLosNode>();
        
        for (KpiClusterLosNode losNode : treeLosNodes) {
            if (losNode.getData() == null) {
                flag = false;
                break;
            }
            aux.add(losNode);
        }

        return flag ? aux : null;
    }

    /**
     * Unlike getValidClusters, this also tolerates a null root node and a null or empty child
     * list, and does nothing without a warning in those cases. Otherwise it replaces the whole
     * table list with a copy in tree order, dropping anything added before. If any child lacks
     * data, it warns and leaves the list as it was.
     */
    private void addAllClusters() {
        if (data == null) {
            return;
        }
        KpiClusterRootNode rootNode = data.getRootNode();
        if (rootNode == null) {
            return;
        }
        List<KpiClusterLosNode> childs = rootNode.getChilds();
        if (childs != null && !childs.isEmpty()) {
            boolean flag = true;
            for (KpiClusterLosNode losNode : childs) {
                if (losNode.getData() == null) {
                    flag = false;
                    break;
                }
            }

            if (flag) {
                losNodes = new ArrayList<KpiClusterLosNode>(childs);
                table.updateUI();
            } else {
                ModalSuite.showWarn(window, Keys.get("Todos_los_clusters_seleccionados_deben_tener_datos"));
            }
        }
    }

    /**
     * binarySearch returns -(insertion point) - 1 for a missing key. For example, with list names
     * [A, C], inserting B gives -2, so index 1 and the list becomes [A, B, C]. A node whose list
     * name is already present gives index >= 0 and is skipped.
     */
    private void insertLosNode(KpiClusterLosNode losNode) {
        int index = Collections.binarySearch(losNodes, losNode, comparator);
        if (index < 0) {
            index = -index - 1; // NO EXISTE; SE OBTIENE LA POSICION DE INSERCION -> (-pos - 1)
            losNodes.add(index, losNode);
        }
    }

    /**
     * Orders and identifies nodes by getLos().getNameOfList(), not by the displayed getName(), so
     * two nodes with the same list name count as one entry.
     */
    private class LosNodeComparator implements Comparator<KpiClusterLosNode> {

        public int compare(KpiClusterLosNode o1, KpiClusterLosNode o2) {
            return o1.getLos().getNameOfList().compareTo(o2.getLos().getNameOfList());
        }
    }

    /**
     * Selected row indices come in ascending order, and each removal shifts later rows up by one,
     * so subtracting i keeps the targets right. For example, selected rows [1, 3] remove index 1,
     * then 3 - 1 = 2, which is the old row 3. An empty selection removes nothing.
     */
    private void removeClusters() {
        int[] selectedRows = table.getSelectedRows();
        if (selectedRows != null) {
            for (int i = 0; i < selectedRows.length; i++) {
                int index = selectedRows[i] - i;
                losNodes.remove(index);
            }
        }
        // Clearing the selection first keeps old selected indices from pointing past the end of
        // the shorter list when the table repaints.
        table.getSelectionModel().clearSelection();
        table.updateUI();
    }

    /**
     * A single-column view over the outer losNodes field; it holds no copy of the rows.
     */
    private class TableModel extends SimpleTableModel {

        @Override
        public String getColumnName(int column) {
            return Keys.get("Cluster");
        }

        @Override
        public int getRowCount() {
            return losNodes.size();
        }

        @Override
        public int getColumnCount() {
            return 1;
        }

        @Override
        public Object getValueAt(int rowIndex, int columnIndex) {
            // Shows getName(), while the row order comes from the list name used by the
            // comparator.
            return losNodes.get(rowIndex).getName();
        }

    }

    /**
     * Each cell is drawn by a label from the factory, showing the value and the selection state;
     * focus, row and column are not used.
     */
    private class TableRenderer implements TableCellRenderer {

        private final TableRendererFactory factory;

        public TableRenderer() {
            factory = new TableRendererFactory();
        }

        public Component getTableCellRendererComponent(
                JTable table,
                Object value,
                boolean isSelected,
                boolean hasFocus,
                int row,
                int column) {

            LabelCellRenderer lcr = factory.getLabel();
            // Relies on getValueAt returning a String; any other type throws ClassCastException
            // here.
            return lcr.getComponent((String) value, isSelected);
        }

    }

    private class RemoveClustersAction extends AbstractAction {

        public void actionPerformed(ActionEvent e) {
            removeClusters();
        }

        /**
         * "Name" is the key Swing reads for an action's label, so the popup item shows
         * Keys.Quitar.
         */
        public Object getValue(String key) {
            if (key.equals("Name")) {
                return Keys.Quitar;
            }
            return super.getValue(key);
        }

    }

    /**
     * Does nothing when data is null, and warns when any tree child lacks data. Otherwise it
     * offers the valid children in the dialog and inserts each chosen node through insertLosNode,
     * so the sort order holds and duplicate list names are skipped.
     */
    private void addClusterAction() {
        if (data != null) {
            List<KpiClusterLosNode> validClusters = getValidClusters();
            if (validClusters != null) {
                KpiClusterLosAddDialog addDialog = new KpiClusterLosAddDialog(window, validClusters);
                addDialog.showMe();
                // isOk is read right after showMe returns, and the selection is applied only when
                // it is true.
                if (addDialog.isOk()) {
                    List<KpiClusterLosNode> aux = addDialog.getSelectedNodes();
                    for (KpiClusterLosNode ln : aux) {
                        insertLosNode(ln);
                    }
                    table.updateUI();
                }
            } else {
                ModalSuite.showWarn(window, Keys.get("Todos_los_clusters_seleccionados_deben_tener_datos"));
            }
        }
    }

    /**
     * Shows a wait cursor on the clicked component while the listeners handle UPDATE. The finally
     * block restores the default cursor even if a listener throws.
     */
    private void updateAction(JComponent c) {
        try {
            c.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
            // Passes the losNodes list itself, so listeners see the frame's live list, together
            // with the current data.
            notifier.fire(this, "UPDATE", new Object[]{"losNodes", losNodes, "data", data});
        } finally {
            c.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
        }
    }

    private void initComponents() {
                                
        panelCenter = new JPanel();
        split = new JSplitPane();
        panelLeft = new JPanel();
        scroll = new JScrollPane();
        table = new JTable();
        panelLeftButtonsArea = new JPanel();
        panelAllButton = new JPanel();
        buttonAllClusters = new JButton();
        panelClusterButtons = new JPanel();
        buttonAddCluster = new JButton();
        buttonRemoveCluster = new JButton();
        panelRight = new JPanel();
        panelContent = new JPanel();
        panelPlotButtons = new JPanel();
        buttonClean = new JButton();
        buttonExport = new JButton();
        buttonConfigure = new JButton();
        buttonUpdate = new JButton();

        panelCenter.setLayout(new BorderLayout());

        // Gives the left table pane 210 pixels at first; the one-touch arrows can collapse either
        // side.
        split.setDividerLocation(210);
        split.setOneTouchExpandable(true);

        panelLeft.setLayout(new BorderLayout());

        // A placeholder model that initValues replaces with TableModel before the frame is shown.
        table.setModel(new javax.swing.table.DefaultTableModel(
            new Object [][] {
                {null, null, null, null},
                {null, null, null, null},
                {null, null, null, null},
                {null, null, null, null}
            },
            new String [] {
                "Title 1", "Title 2", "Title 3", "Title 4"
            }
        ));
        scroll.setViewportView(table);

        panelLeft.add(scroll, BorderLayout.CENTER);

        panelLeftButtonsArea.setLayout(new BorderLayout());

        panelAllButton.setLayout(new FlowLayout(FlowLayout.LEFT));

        // The bracketed texts are placeholders that initI18NResources overwrites with localized
        // strings.
        buttonAllClusters.setText("<Todos>");
        buttonAllClusters.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                buttonAllClustersActionPerformed(evt);
            }
        });
        panelAllButton.add(buttonAllClusters);

        panelLeftButtonsArea.add(panelAllButton, BorderLayout.WEST);

        panelClusterButtons.setLayout(new FlowLayout(FlowLayout.RIGHT));

        buttonAddCluster.setText("+");
        buttonAddCluster.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                buttonAddClusterActionPerformed(evt);
            }
        });
        panelClusterButtons.add(buttonAddCluster);

        buttonRemoveCluster.setText("-");
        buttonRemoveCluster.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                buttonRemoveClusterActionPerformed(evt);
            }
        });
        panelClusterButtons.add(buttonRemoveCluster);

        panelLeftButtonsArea.add(panelClusterButtons, BorderLayout.EAST);

        panelLeft.add(panelLeftButtonsArea, BorderLayout.SOUTH);

        split.setLeftComponent(panelLeft);

        panelRight.setLayout(new BorderLayout());

        panelContent.setLayout(new BoxLayout(panelContent, BoxLayout.LINE_AXIS));
        panelRight.add(panelContent, BorderLayout.CENTER);

        panelPlotButtons.setLayout(new FlowLayout(FlowLayout.RIGHT));

        buttonClean.setText("<Limpiar>");
        buttonClean.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                buttonCleanActionPerformed(evt);
            }
        });
        panelPlotButtons.add(buttonClean);

        buttonExport.setText("<Exportar>");
        buttonExport.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                buttonExportActionPerformed(evt);
            }
        });
        panelPlotButtons.add(buttonExport);

        buttonConfigure.setText("<Configurar>");
        buttonConfigure.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                buttonConfigureActionPerformed(evt);
            }
        });
        panelPlotButtons.add(buttonConfigure);

        buttonUpdate.setText("<Actualizar>");
        buttonUpdate.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                buttonUpdateActionPerformed(evt);
            }
        });
        panelPlotButtons.add(buttonUpdate);

        panelRight.add(panelPlotButtons, BorderLayout.SOUTH);

        split.setRightComponent(panelRight);

        panelCenter.add(split, BorderLayout.CENTER);

        getContentPane().add(panelCenter, BorderLayout.CENTER);

        // Sizes the frame to its contents; showMe later sets a fixed 800x600 size.
        pack();
    }

    private void buttonAllClustersActionPerformed(ActionEvent evt) {
        addAllClusters();
    }

    private void buttonAddClusterActionPerformed(ActionEvent evt) {
        addClusterAction();
    }

    private void buttonRemoveClusterActionPerformed(ActionEvent evt) {
        removeClusters();
    }

    private void buttonCleanActionPerformed(ActionEvent evt) {
        // CLEAN carries no parameters; each panel decides how to reset itself.
        notifier.fire(this, "CLEAN");
    }

    private void buttonExportActionPerformed(ActionEvent evt) {
        // Sends the current data, which may be null if no data has been set yet.
        notifier.fire(this, "EXPORT", new Object[] {"data",data});
    }

    private void buttonConfigureActionPerformed(ActionEvent evt) {
        // Same payload as export; the button is only reachable after
        // setConfigureButtonVisible(true).
        notifier.fire(this, "CONFIGURE", new Object[] {"data",data});
    }

    private void buttonUpdateActionPerformed(ActionEvent evt) {
        // The event source is buttonUpdate, so the wait cursor appears on that button.
        updateAction((JComponent) evt.getSource());
    }
}
