/*
 * Tree-table panel that reports the selected subsystem to its owning updater on each left-button
 * release and on each up or down arrow release. The updater is also passed to the base panel as
 * its parent component, so the object given must be both an LCCPanelUpdater and a Component. The
 * first column is sized to its widest rendered cell. The show and columns buttons are hidden, and
 * the columns and uncheck-all buttons get icons from the classpath.
 */
package cl.cgs.lcc.gui.panel.tree;

import cl.cgs.lcc.data.table.list.model.base.LCCPanelUpdater;
import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.ide.treeTableRefactor.swing.MesNodeTTPanel;
import cl.cgs.rmes.ide.treeTableRefactor.swing.TTObject;

import java.awt.Component;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.ImageIcon;
import javax.swing.SwingUtilities;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumnModel;

public class LCCTTPanel extends MesNodeTTPanel
{
    private final TTObject tree;
    private final LCCPanelUpdater main;
    
    public LCCTTPanel(LCCPanelUpdater window, TTObject table) {
        // This cast makes construction fail with ClassCastException if the updater is not a
        // Component.
        super((Component) window,false,table);
        tree = table;
        resizeColumn();
        this.main = window;
        tree.addMouseListener(new MouseAdapter() {
            @Override
            public void mouseReleased(MouseEvent e) {
                if (SwingUtilities.isLeftMouseButton(e)) {
                    // The selected node is cast to Subsystem, so the tree must contain only
                    // Subsystem nodes.
                    main.update((Subsystem) tree.getSelectedNode());
                }
            }
        });
        
        tree.addKeyListener(new KeyAdapter() {
            @Override
            public void keyReleased(KeyEvent e) {
                // Only the vertical arrows update the selection, since they move the selected row;
                // all other keys are ignored.
                if(e.getKeyCode()==KeyEvent.VK_UP || e.getKeyCode()==KeyEvent.VK_DOWN)
                    main.update((Subsystem) tree.getSelectedNode());
            }
        });
        resizeColumn();
        getButtonShow().setVisible(false);
        getButtonColumns().setVisible(false);
        getButtonColumns().setIcon(new ImageIcon(super.getClass().getResource("/icons/16x16/columns.png")));
        getButtonUnCheckAll().setIcon(new ImageIcon(this.getClass().getResource("/icons/uncheck.png"))); 
    }

    /**
     * Renders column 0 of each row and keeps the largest preferred width, never less than 350. For
     * example, ten rows whose widest cell is 420 give the column 420, and an empty tree gives 350.
     */
    private void resizeColumn() {
        TableColumnModel columnModel = tree.getColumnModel();

        int width = 350;

        for (int row = 0; row < tree.getRowCount(); row++) {
            TableCellRenderer renderer = tree.getCellRenderer(row, 0);
            Component comp = tree.prepareRenderer(renderer, row, 0);
            width = Math.max(comp.getPreferredSize().width, width);
        }

        columnModel.getColumn(0).setPreferredWidth(width);
    }
}
