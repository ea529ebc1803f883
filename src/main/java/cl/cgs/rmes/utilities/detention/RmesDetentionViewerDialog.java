/*
 * Shows a subsystem tree beside a tuples grid for one chain, in a document-modal dialog. The
 * constructor builds the widgets first, then creates the shared DataGridContext and its panel from
 * the chain found for the root, then selects and loads the optional preselected subsystem. Each
 * click on a tree node writes that node, a one-item list of it and its data interval into the
 * context, then asks the panel to redraw. Footer buttons switch between a fixed 1100x600 size and
 * a size taken from the screen, or dispose the dialog.
 */
package cl.cgs.rmes.utilities.detention;

import cl.cgs.rmes.calculators.datagrid.DataGridContext;
import cl.cgs.rmes.calculators.datagrid.DataGridTuplesPanel;
import cl.cgs.rmes.common.Chain;
import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.resources.Utilities;
import cl.cgs.rmes.utilities.components.RmesToggleTreeVisible;
import cl.cgs.rmes.utilities.components.tree.SubsystemTreeCellRenderer;

import java.awt.Dialog;
import java.awt.FlowLayout;
import java.awt.Window;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.Arrays;

import javax.swing.BoxLayout;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTree;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreePath;

/**
 * Visualizador de las detenciones del sistema.
 *
 */
public class RmesDetentionViewerDialog extends JDialog {

    private Window window;
    private Subsystem ssRoot;
    /**
     * Shared with the panel: updateTableView writes the selection and interval here, and the panel
     * reads them when updateForm runs.
     */
    private DataGridContext context;
    private DataGridTuplesPanel panel;

    /**
     * With no preselection both update methods return at once, so the tree starts collapsed and
     * the label and grid stay unset until a click.
     */
    public RmesDetentionViewerDialog(Window window, Subsystem ssRoot) {
        this(window, ssRoot, null);
    }

    public RmesDetentionViewerDialog(Window window, Subsystem ssRoot, Subsystem ssSelected) {
        // Because the dialog is modal, setVisible(true) in showMe blocks the caller until the
        // dialog is closed or disposed.
        super(window, "Detenciones", Dialog.ModalityType.DOCUMENT_MODAL);
        this.window = window;
        this.ssRoot = ssRoot;
        // The order is required: initValues uses tree, panelTable and labelNode, which
        // initComponents creates. Both update methods then use context and panel, which stay null
        // until initValues has run.
        initComponents();
        initValues();
        updateTreeView(ssSelected);
        updateTableView(ssSelected);
    }

    private void initValues() {
        setIconImage(new ImageIcon(getClass().getResource("/icons/mes-logo-64.png")).getImage());

        // Clears the "<ss>" placeholder that initComponents puts in the label.
        labelNode.setText("");
        Chain chain = Utilities.findChain(ssRoot);
        this.context = new DataGridContext(chain);
        this.panel = new DataGridTuplesPanel(context);
        panelTable.add(panel);

        // The root subsystem is used directly as the tree's root node, so the cast in the click
        // handler relies on every node in the tree being a Subsystem.
        this.tree.setModel(new DefaultTreeModel(ssRoot));
        this.tree.setCellRenderer(new SubsystemTreeCellRenderer());
        this.tree.addMouseListener(new MouseAdapter() {
            @Override
            public void mouseClicked(MouseEvent e) {
                // Uses the tree's current selection rather than the clicked point, so clicking
                // blank space reloads the node already selected. The handler returns early only
                // when nothing is selected.
                TreePath selectionPath = tree.getSelectionPath();
                if (selectionPath == null) return;
                Subsystem node = (Subsystem) selectionPath.getLastPathComponent();
                updateTableView(node);
            }
        });
        // The toggle control is given the split pane so it can show or hide the tree side.
        this.panelFooterLeft.add(new RmesToggleTreeVisible(split));
    }

    public void showMe() {
        this.setSize(1100, 600);
        this.setLocationRelativeTo(null);
        this.setVisible(true);
    }

    private void updateTreeView(Subsystem ssSelected) {
        if (ssSelected == null) return;
        // When no path can be built the tree is left as it is, but the constructor still loads the
        // table for ssSelected.
        TreePath path = Utilities.createPath(ssSelected);
        if (path == null) return;
        this.tree.expandPath(path);
        this.tree.setSelectionPath(path);
        this.tree.scrollPathToVisible(path);
    }

    private void updateTableView(Subsystem node) {
        if (node == null) return;
        this.labelNode.setText(node.getName());
        // Both the single and the list form of the selection are set, along with the interval,
        // before updateForm, so the panel sees one consistent state.
        this.context.setSelectedSubsystem(node);
        this.context.setSelectedSubsystems(Arrays.asList(node));
        this.context.setInterval(Utilities.getDataInterval(node));
        this.panel.updateForm();
    }

    private void initComponents() {//GEN-BEGIN:initComponents
        // <editor-fold defaultstate="collapsed" desc="Generated Code">
        this.panelCenter = new JPanel();
        this.split = new JSplitPane();
        this.jPanel3 = new JPanel();
        this.jScrollPane1 = new JScrollPane();
        this.tree = new JTree();
        this.jPanel4 = new JPanel();
        this.jPanel1 = new JPanel();
        this.jLabel1 = new JLabel();
        this.jLabel2 = new JLabel();
        this.labelNode = new JLabel();
        this.panelTable = new JPanel();
        this.panelFooter = new JPanel();
        this.panelFooterLeft = new JPanel();
        this.panelFooterRight = new JPanel();
        this.buttonMaximizar = new JButton();
        this.buttonMinimizar = new JButton();
        this.buttonClose = new JButton();

        // Closing from the title bar releases the dialog just as the Cerrar button does.
        setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);

        this.panelCenter.setLayout(new BoxLayout(this.panelCenter, BoxLayout.LINE_AXIS));

        // Gives the tree side 250 pixels at the start; the table side takes the remaining width.
        this.split.setDividerLocation(250);

        this.jPanel3.setLayout(new BoxLayout(this.jPanel3, BoxLayout.LINE_AXIS));

        // Puts the tree in a scroll pane so large hierarchies can be scrolled, and
        // scrollPathToVisible in updateTreeView has a viewport to scroll.
        this.jScrollPane1.setViewportView(this.tree);

        this.jPanel3.add(this.jScrollPane1);

        this.split.setLeftComponent(this.jPanel3);

        this.jPanel4.setLayout(new java.awt.BorderLayout());

        this.jPanel1.setLayout(new FlowLayout(FlowLayout.LEFT));

        this.jLabel1.setText("Subsistema");
        this.jPanel1.add(this.jLabel1);

        this.jLabel2.setText(":");
        this.jPanel1.add(this.jLabel2);

        this.labelNode.setText("<ss>");
        this.jPanel1.add(this.labelNode);

        this.jPanel4.add(this.jPanel1, java.awt.BorderLayout.NORTH);

        // panelTable starts empty; initValues later adds the DataGridTuplesPanel here.
        this.panelTable.setLayout(new BoxLayout(this.panelTable, BoxLayout.LINE_AXIS));
        this.jPanel4.add(this.panelTable, java.awt.BorderLayout.CENTER);

        this.split.setRightComponent(this.jPanel4);

        this.panelCenter.add(this.split);

        getContentPane().add(this.panelCenter, java.awt.BorderLayout.CENTER);

        this.panelFooter.setLayout(new java.awt.BorderLayout());

        this.panelFooterLeft.setLayout(new FlowLayout(FlowLayout.LEFT));
        this.panelFooter.add(this.panelFooterLeft, java.awt.BorderLayout.WEST);

        this.panelFooterRight.setLayout(new FlowLayout(FlowLayout.RIGHT));

        this.buttonMaximizar.setText("Maximizar\n");
        this.buttonMaximizar.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                buttonMaximizarActionPerformed(evt);
            }
        });
        this.panelFooterRight.add(this.buttonMaximizar);

        this.buttonMinimizar.setText("Minimizar");
        this.buttonMinimizar.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                buttonMinimizarActionPerformed(evt);
            }
        });
        this.panelFooterRight.add(this.buttonMinimizar);

        this.buttonClose.setText("Cerrar");
        this.buttonClose.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                buttonCloseActionPerformed(evt);
            }
        });
        this.panelFooterRight.add(this.buttonClose);

        this.panelFooter.add(this.panelFooterRight, java.awt.BorderLayout.EAST);

        getContentPane().add(this.panelFooter, java.awt.BorderLayout.SOUTH);

        // pack sizes the dialog to its preferred size, but showMe overrides this with 1100x600
        // before the dialog is shown.
        pack();
        // </editor-fold>
    }//GEN-END:initComponents

    private void buttonCloseActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_buttonCloseActionPerformed
        this.dispose();
    }//GEN-LAST:event_buttonCloseActionPerformed

    private void buttonMaximizarActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_buttonMaximizarActionPerformed
        // Asks for 0.95 of the screen in each direction and re-centres the dialog, since its size
        // has changed.
        this.setSize(Utilities.getRelativeSizeFromScreen(0.95, 0.95));
        this.setLocationRelativeTo(null);
    }//GEN-LAST:event_buttonMaximizarActionPerformed

    private void buttonMinimizarActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_buttonMinimizarActionPerformed
        // Restores the size that showMe opens with. Despite the button's label, the dialog is
        // resized, not iconified.
        this.setSize(1100, 600);
        this.setLocationRelativeTo(null);
    }//GEN-LAST:event_buttonMinimizarActionPerformed

    // Variables declaration - do not modify//GEN-BEGIN:variables
    private javax.swing.JButton buttonClose;
    private javax.swing.JButton buttonMaximizar;
    private javax.swing.JButton buttonMinimizar;
    private javax.swing.JLabel jLabel1;
    private javax.swing.JLabel jLabel2;
    private javax.swing.JPanel jPanel1;
    private javax.swing.JPanel jPanel3;
    private javax.swing.JPanel jPanel4;
    private javax.swing.JScrollPane jScrollPane1;
    private javax.swing.JLabel labelNode;
    private javax.swing.JPanel panelCenter;
    private javax.swing.JPanel panelFooter;
    private javax.swing.JPanel panelFooterLeft;
    private javax.swing.JPanel panelFooterRight;
    private javax.swing.JPanel panelTable;
    private javax.swing.JSplitPane split;
    private javax.swing.JTree tree;
    // End of variables declaration//GEN-END:variables

}
