/*
 * Shows a budget tree-table inside the shared node tree-table panel and keeps a host window's tabs
 * in step with the selected row. Each left-click release, each up/down arrow release and each
 * tree-table update sends the selected node, cast to Subsystem, to the host's updateTabsSubsystem.
 * The toolbar's columns, check-all and uncheck-all buttons forward to the host's adminColumns and
 * setSelection, and the show button is hidden. The first column is sized once, at construction, to
 * fit the rows present then.
 */
package cl.cgs.opm.budget.ide.panels.list;

import cl.cgs.opm.budget.table.listtable.common.table.BudgetTreeListTable;
import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.ide.treeTableRefactor.swing.MesNodeTTPanel;

import java.awt.Component;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.AbstractAction;
import javax.swing.ImageIcon;
import javax.swing.SwingUtilities;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumnModel;

public class BudgetTTPanel extends MesNodeTTPanel {

    private final PanelUpdater main;
    private final BudgetTreeListTable tree;

    public BudgetTTPanel(PanelUpdater window, BudgetTreeListTable table) {
        // The host is cast to Window, so the PanelUpdater passed in must also be a Window subclass
        // or construction fails with a ClassCastException.
        super((Window) window, true, table);
        this.main = window;
        this.tree = table;
        tree.addMouseListener(new MouseAdapter() {
            @Override
            public void mouseReleased(MouseEvent e) {
                if (SwingUtilities.isLeftMouseButton(e)) {
                    // The selected node must be a Subsystem, or null, for this cast to pass.
                    main.updateTabsSubsystem((Subsystem) tree.getSelectedNode());
                }
            }
        });

        tree.addKeyListener(new KeyAdapter() {
            @Override
            public void keyReleased(KeyEvent e) {
                // Only the vertical arrow keys change the tab context, and acting on release lets
                // the table move its selection first.
                if (e.getKeyCode() == KeyEvent.VK_UP || e.getKeyCode() == KeyEvent.VK_DOWN) {
                    main.updateTabsSubsystem((Subsystem) tree.getSelectedNode());
                }
            }
        });

        resizeColumn();

        this.getButtonShow().setVisible(false);

        getButtonColumns().setVisible(true);
        this.getButtonColumns().setAction(new AbstractAction() {
            @Override
            public void actionPerformed(ActionEvent e) {
                BudgetTTPanel.this.main.adminColumns();
            }
        });
        this.getButtonColumns().setIcon(new ImageIcon(super.getClass().getResource("/icons/16x16/columns.png")));

        this.getButtonCheckAll().setAction(new AbstractAction() {
            @Override
            public void actionPerformed(ActionEvent e) {
                // True checks and false unchecks through the host, so this panel holds no check
                // state of its own.
                BudgetTTPanel.this.main.setSelection(true);
            }
        });
        this.getButtonCheckAll().setIcon(new ImageIcon(getClass().getResource("/icons/check.png")));

        this.getButtonUnCheckAll().setAction(new AbstractAction() {
            @Override
            public void actionPerformed(ActionEvent e) {
                BudgetTTPanel.this.main.setSelection(false);
            }
        });
        this.getButtonUnCheckAll().setIcon(new ImageIcon(getClass().getResource("/icons/uncheck.png")));
    }

    private void resizeColumn() {
        TableColumnModel columnModel = tree.getColumnModel();
        // The width is the largest preferred renderer width in column 0, but never below 350: rows
        // rendering at 200 and 420 pixels give 420, and rows all under 350 give 350.
        int width = 350; // Min width

        for (int row = 0; row < tree.getRowCount(); row++) {
            TableCellRenderer renderer = tree.getCellRenderer(row, 0);
            Component comp = tree.prepareRenderer(renderer, row, 0);
            width = Math.max(comp.getPreferredSize().width, width);
        }
        columnModel.getColumn(0).setPreferredWidth(width);
    }

    @Override
    protected void root() {
        super.root();
    }

    @Override
    protected void updateTreeTable() {
        super.updateTreeTable();
        // The tabs are refreshed after the superclass update, using the inherited selectedNode
        // field as it stands at that point.
        this.main.updateTabsSubsystem((Subsystem) selectedNode);
    }
}
