/*
 * Swing panel for choosing which subsystems of a Chain are included, backed by the
 * HRConfigContainers of an HRConfigManager. On the left, a checkable tree table of subsystems
 * starts with each node checked from its container's included flag. On the right, an
 * HRConfigContainerPanel shows the selected subsystem. Checking a node writes the flag back into
 * the containers, optionally down the whole subtree. Changing the row selection refreshes the
 * right-hand form.
 */
package cl.cgs.rmes.ide.utilities.configurator.reliability;

import cl.cgs.rmes.common.Chain;
import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.historicCore.interfacesRf.IMesNode;
import cl.cgs.rmes.historicCoreImpl.propagation.ISubsystemVisitor;
import cl.cgs.rmes.ide.treeTableRefactor.model.ATTModel;
import cl.cgs.rmes.ide.treeTableRefactor.swing.MesNodeTTPanel;
import cl.cgs.rmes.ide.treeTableRefactor.swing.TTObject;
import cl.cgs.rmes.utilities.Keys;
import cl.cgs.rmes.utilities.components.tree.BasicTTModel;

import java.awt.Rectangle;
import java.awt.Window;

import javax.swing.BoxLayout;
import javax.swing.JCheckBox;
import javax.swing.JPanel;
import javax.swing.JSplitPane;
import javax.swing.JTable;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

public class HRConfigPanel extends JPanel
{

    private final Window window;

    private final Chain chain;

    private final HRConfigManager manager;

    private HRTreeTableModel treeModel;

    private MesNodeTTPanel treePanel;

    private JCheckBox checkRecursive;

    /**
     * The subsystem last taken from the tree table's selection, which both listeners and
     * updateForm share. The check listener sets it to null when nothing is selected.
     */
    private Subsystem ssActual = null;

    private HRConfigContainerPanel panelContainer;

    /**
     * Always true from the constructor. It turns on check mode in the tree panel and shows the
     * recursive-selection box.
     */
    private boolean checked;

    private JPanel panelLeft;

    private JPanel panelRight;

    private JSplitPane split;



    /**
     * The order matters: initComponents creates panelLeft and panelRight, and initValues then adds
     * the tree and the form into them.
     */
    public HRConfigPanel(Window window, Chain chain, HRConfigManager manager)
    {
        this.window = window;
        this.chain = chain;
        this.manager = manager;
        this.checked = true;

        initComponents();

        initI18NResources();

        initValues();
    }

    private void initI18NResources()
    {

    }

    private void initValues()
    {
        treeModel = new HRTreeTableModel();

        // Shows checkboxes in the tree because checked is true, while the separate check-selection
        // control is hidden.
        treePanel = new MesNodeTTPanel(window, treeModel, checked);
        panelLeft.add(treePanel);
        treePanel.setCheckSelectionVisible(false);

        JPanel panelButtonsRight = treePanel.getPanelButtonsAreaRight();
        checkRecursive = new JCheckBox(Keys.get("Seleccion_Recursiva"), true);
        panelButtonsRight.add(checkRecursive);
        checkRecursive.setVisible(checked);

        treePanel.getButtonCheckAll().setVisible(false);
        treePanel.getButtonUnCheckAll().setVisible(false);

        Subsystem ssRoot = chain.getRootSubsystem();
        // Seeds each tree node's check from its container. visitAction leaves nodes without a
        // container unchanged.
        ssRoot.preOrden(new ISubsystemVisitor()
        {
            @Override
            public void visit(Subsystem node)
            {
                HRConfigContainer container = manager.getContainer(node);
                visitAction(container, node);
            }

        });

        final TTObject treeTable = treePanel.getTreeTable();
        treeTable.setAutoResizeMode(JTable.AUTO_RESIZE_ALL_COLUMNS);

        // Both listeners read panelContainer, which is only assigned at the end of this method.
        // They must not fire before that point.
        treeTable.getTreeTableModel().addCheckListener(
                new ATTModel.CheckListener()
                {

                    @Override
                    public void actionCheck(int row, final IMesNode[] nodesArray,
                            boolean[] checksArray)
                    {
                        // The node acted on is the selected row, not the row argument. With no
                        // selection, only ssActual is cleared and nothing is written.
                        Subsystem ss = (Subsystem) treeTable.getSelectedNode();
                        if (ss == null)
                        {
                            ssActual = null;
                            return;
                        }

                        if (ss != ssActual)
                        {
                            ssActual = ss;
                        }

                        panelContainer.setSsActual(ssActual);
                        // Enables or disables the form according to the node's new check state in
                        // the model.
                        panelContainer
                                .updateForIncluded(treeModel.getTTData(ssActual)
                                        .isChecked());

                        // In recursive mode, every node in the subtree of ssActual, ssActual
                        // included, takes ssActual's check. For example, unchecking a parent
                        // unchecks all its descendants in the model and sets included to false in
                        // their containers.
                        if (checkRecursive.isSelected())
                        {
                            ssActual.preOrden(new ISubsystemVisitor()
                            {

                                @Override
                                public void visit(Subsystem node)
                                {
                                    boolean check = treeModel
                                            .getTTData(ssActual).isChecked();
                                    treeModel.check(node, check);
                                    setIncludeAction(node, check);
                                }

                            });
                            // The model was changed node by node without refreshing the view, so
                            // one table-wide refresh redraws the new checks.
                            treeModel.fireTableDataChanged();
                        } else
                        {
                            // In non-recursive mode, only the checked node's container is updated
                            // and its descendants keep their state.
                            boolean check = treeTable.getTreeTableModel()
                                    .getTTData(ssActual).isChecked();
                            setIncludeAction(ss, check);
                        }
                    }
                });

        treeTable.getSelectionModel().addListSelectionListener(
                new ListSelectionListener()
                {
                    @Override
                    public void valueChanged(ListSelectionEvent e)
                    {
                        Subsystem ss = (Subsystem) treeTable.getSelectedNode();
                        if (ss != null)
                        {
                            // Reselecting the same subsystem does nothing, so the form is rebuilt
                            // only when the selection moves to a different node.
                            if (ss != ssActual)
                            {
                                ssActual = ss;

                                updateForm();
                            }
                        }
                    }
                });

        // Lateral derecha
        panelContainer = new HRConfigContainerPanel(manager);
        panelRight.add(panelContainer);
    }

    /**
     * A null container means the subsystem has no entry in the manager. Its check is then left as
     * the model's default.
     */
    private void visitAction(HRConfigContainer container, Subsystem ss)
    {
        if (container != null)
        {
            treePanel.getTreeTable()
                    .getTreeTableModel()
                    .check(ss, container.isIncluded());
        }
    }

    /**
     * Points the form at ssActual and reloads its content.
     */
    private void updateForm()
    {
        panelContainer.setSsActual(ssActual);
        panelContainer.updateContent();

        // Expects the manager to have a container for ssActual. getContainer returns null
        // otherwise, and isIncluded would then fail.
        panelContainer.updateForIncluded(manager.getContainer(ssActual)
                .isIncluded());
    }

    private class HRTreeTableModel extends BasicTTModel<IMesNode>
    {
        public HRTreeTableModel()
        {
            // Tree rooted at the chain's root subsystem, with the column header taken from the
            // "Subsistema" resource key.
            super(chain.getRootSubsystem(), Keys.get("Subsistema"), 400);
        }
    }

    public HRConfigManager getManager()
    {
        return manager;
    }

    /**
     * Writes the check state into the subsystem's container, if it has one. Subsystems without a
     * container are skipped.
     */
    private void setIncludeAction(Subsystem ss, boolean check)
    {
        HRConfigContainer container = manager.getContainer(ss);
        if (container != null)
        {
            container.setIncluded(check);
        }
    }

    /**
     * Expands the ancestors of ss so that its row exists in the shown list, then finds the row's
     * index. It scrolls that row into view and selects it across every column. The selection
     * change also reaches the selection listener above.
     */
    public void gotoNode(Subsystem ss)
    {
        final TTObject ttObject = treePanel.getTreeTable();
        ttObject.getTreeTableModel().expandPath(ss);

        int index = ttObject.getTreeTableModel().getShowList().indexOf(ss);

        Rectangle rect = ttObject.getCellRect(index, 0, false);
        ttObject.scrollRectToVisible(rect);
        ttObject.setRowSelectionInterval(index, index);
        ttObject.setColumnSelectionInterval(0, ttObject.getColumnCount() - 1);
    }

    private void initComponents()
    {
        split = new JSplitPane();
        panelLeft = new JPanel();
        panelRight = new JPanel();

        setLayout(new javax.swing.BoxLayout(this, javax.swing.BoxLayout.LINE_AXIS));

        // Starts the divider 420 pixels from the left edge.
        split.setDividerLocation(420);

        panelLeft.setLayout(new javax.swing.BoxLayout(panelLeft, javax.swing.BoxLayout.LINE_AXIS));
        split.setLeftComponent(panelLeft);

        panelRight.setLayout(new javax.swing.BoxLayout(panelRight, javax.swing.BoxLayout.Y_AXIS));
        split.setRightComponent(panelRight);

        add(split);
    }
}
