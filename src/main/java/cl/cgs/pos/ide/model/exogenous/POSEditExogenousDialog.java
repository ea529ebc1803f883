/*
 * Modal dialog that lets the user edit an equipment's list of exogenous variables, with a table
 * and its add, remove, move and expand controls above a plot of the same list. The constructor
 * takes the list from the equipment and builds the generated components first, then relabels and
 * fills them, because initValues adds the table and plot into panels that initComponents creates.
 * The table model and the plot both wrap the working list, and a model listener redraws the plot
 * on every table change. Accept hands the working list back to the equipment, while Close and the
 * window close button only dispose.
 */
package cl.cgs.pos.ide.model.exogenous;

import cl.cgs.pos.core.main.POSEquipment;
import cl.cgs.pos.ide.model.table.POSTable;
import cl.cgs.pos.ide.model.table.POSTablePanel;
import cl.cgs.rmes.utilities.Keys;
import cl.cgs.rmes.utilities.table.TableUtilities;

import java.awt.Dialog;
import java.awt.Window;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.JTable;
import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;
import javax.swing.table.TableColumn;
import javax.swing.table.TableColumnModel;

public class POSEditExogenousDialog extends JDialog {

    /**
     * Static, so it is shared by every dialog and never reset: the first added variable is named
     * Exogena_0, and later ones keep counting up, even across dialogs.
     */
    private static int count = 0;
    private POSEquipment eq;
    private List<POSExogenous> exogenousList;
    private POSExogenousTableModel model;
    private POSExogenousPlotPanel plot;
    private POSTable table;

    public POSEditExogenousDialog(Window parent, POSEquipment eq) {
        // Application modality makes setVisible in showMe block until the dialog is disposed.
        super(parent, "", Dialog.ModalityType.APPLICATION_MODAL);
        this.eq = eq;
        exogenousList = eq.getExogenousList();
        initComponents();
        initI18NResources();
        initValues();
    }

    private void initI18NResources() {
        // Must run after initComponents, which creates buttonClose; it replaces the generated
        // label.
        buttonClose.setText(Keys.Cerrar);
    }

    private void initValues() {
        setTitle("Editar Variables Exogenas: " + eq.getName() + " (" + eq.getNickname() + ")");

        // An equipment without a list gets a fresh empty one, so the model and plot never receive
        // null; that new list reaches the equipment only through Accept.
        exogenousList = (exogenousList == null) ? new ArrayList<POSExogenous>() : exogenousList;

        model = new POSExogenousTableModel(exogenousList);
        // The model exists before the table, so updateTable can read its column widths.
        table = new POSTable(model);
        POSExogenousMouseListener mouseListener = new POSExogenousMouseListener(this);
        table.addMouseListener(mouseListener);
        table.addMouseMotionListener(mouseListener);

        table.setRowHeight(19);
        table.setAutoResizeMode(JTable.AUTO_RESIZE_ALL_COLUMNS);
        TableUtilities.setDefaultActions(table);
        // Needs the table built above and applies the model's preferred widths before the table is
        // shown.
        updateTable();
        panelTable.add(new POSTablePanel(table));
        // Unchecked matches the AUTO_RESIZE_ALL_COLUMNS mode set above.
        checkExpand.setSelected(false);

        plot = new POSExogenousPlotPanel(exogenousList);
        plot.update();
        panelPlot.add(plot);

        // Listener de cambios en la tabla
        model.addTableModelListener(new TableModelListener() {

            public void tableChanged(TableModelEvent e) {
                plot.update();
            }
        });
    }

    public void showMe() {
        pack();
        // A null reference component centres the dialog on the screen.
        setLocationRelativeTo(null);
        setVisible(true);
    }

    private void updateTable() {
        TableColumnModel columnModel = table.getColumnModel();
        int n = columnModel.getColumnCount();
        for (int i = 0; i < n; i++) {
            TableColumn column = columnModel.getColumn(i);
            column.setPreferredWidth(model.getColumnWidth(i));
        }
    }

    public JTable getTable() {
        return table;
    }

    public POSExogenous getSelectedExogenous() {
        // Uses the view row directly as the list index, so it relies on table rows being in list
        // order; returns null when nothing is selected.
        int selectedRow = table.getSelectedRow();
        if (selectedRow != -1) {
            return exogenousList.get(selectedRow);
        }
        return null;
    }

    /**
     * This method is called from within the constructor to initialize the form.
     */
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        split = new javax.swing.JSplitPane();
        panelUp = new javax.swing.JPanel();
        panelExogenous = new javax.swing.JPanel();
        buttonAdd = new javax.swing.JButton();
        buttonRemove = new javax.swing.JButton();
        buttonUp = new javax.swing.JButton();
        buttonDown = new javax.swing.JButton();
        checkExpand = new javax.swing.JCheckBox();
        panelTable = new javax.swing.JPanel();
        panelPlot = new javax.swing.JPanel();
        panelButtons = new javax.swing.JPanel();
        buttonAccept = new javax.swing.JButton();
        buttonClose = new javax.swing.JButton();

        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);

        // The divider at 250 pixels matches the preferred height given to the upper panel below.
        split.setDividerLocation(250);
        split.setOrientation(javax.swing.JSplitPane.VERTICAL_SPLIT);

        panelUp.setPreferredSize(new java.awt.Dimension(900, 250));
        panelUp.setLayout(new java.awt.BorderLayout());

        panelExogenous.setLayout(new javax.swing.BoxLayout(panelExogenous, javax.swing.BoxLayout.Y_AXIS));

        buttonAdd.setText("Agregar");
        buttonAdd.setMaximumSize(new java.awt.Dimension(80, 23));
        buttonAdd.setMinimumSize(new java.awt.Dimension(80, 23));
        buttonAdd.setPreferredSize(new java.awt.Dimension(80, 23));
        buttonAdd.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                buttonAddActionPerformed(evt);
            }
        });
        panelExogenous.add(buttonAdd);

        buttonRemove.setText("Eliminar");
        buttonRemove.setMaximumSize(new java.awt.Dimension(80, 23));
        buttonRemove.setMinimumSize(new java.awt.Dimension(80, 23));
        buttonRemove.setPreferredSize(new java.awt.Dimension(80, 23));
        buttonRemove.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                buttonRemoveActionPerformed(evt);
            }
        });
        panelExogenous.add(buttonRemove);

        buttonUp.setText("Subir");
        buttonUp.setMaximumSize(new java.awt.Dimension(80, 23));
        buttonUp.setMinimumSize(new java.awt.Dimension(80, 23));
        buttonUp.setPreferredSize(new java.awt.Dimension(80, 23));
        buttonUp.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                buttonUpActionPerformed(evt);
            }
        });
        panelExogenous.add(buttonUp);

        buttonDown.setText("Bajar");
        buttonDown.setMaximumSize(new java.awt.Dimension(80, 23));
        buttonDown.setMinimumSize(new java.awt.Dimension(80, 23));
        buttonDown.setPreferredSize(new java.awt.Dimension(80, 23));
        buttonDown.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                buttonDownActionPerformed(evt);
            }
        });
        panelExogenous.add(buttonDown);

        checkExpand.setText("Expandir");
        checkExpand.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                checkExpandActionPerformed(evt);
            }
        });
        panelExogenous.add(checkExpand);

        // The button column sits to the right of the table, which takes the centre.
        panelUp.add(panelExogenous, java.awt.BorderLayout.EAST);

        panelTable.setLayout(new javax.swing.BoxLayout(panelTable, javax.swing.BoxLayout.LINE_AXIS));
        panelUp.add(panelTable, java.awt.BorderLayout.CENTER);

        split.setLeftComponent(panelUp);

        panelPlot.setBorder(javax.swing.BorderFactory.createTitledBorder("Grafico de Variables Exogenas"));
        panelPlot.setLayout(new javax.swing.BoxLayout(panelPlot, javax.swing.BoxLayout.LINE_AXIS));
        split.setRightComponent(panelPlot);

        getContentPane().add(split, java.awt.BorderLayout.CENTER);

        panelButtons.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.RIGHT));

        buttonAccept.setText("Aceptar");
        buttonAccept.setMaximumSize(new java.awt.Dimension(80, 23));
        buttonAccept.setMinimumSize(new java.awt.Dimension(80, 23));
        buttonAccept.setPreferredSize(new java.awt.Dimension(80, 23));
        buttonAccept.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                buttonAcceptActionPerformed(evt);
            }
        });
        panelButtons.add(buttonAccept);

        buttonClose.setText("Cerrar");
        buttonClose.setMaximumSize(new java.awt.Dimension(80, 23));
        buttonClose.setMinimumSize(new java.awt.Dimension(80, 23));
        buttonClose.setPreferredSize(new java.awt.Dimension(80, 23));
        buttonClose.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                buttonCloseActionPerformed(evt);
            }
        });
        panelButtons.add(buttonClose);

        getContentPane().add(panelButtons, java.awt.BorderLayout.SOUTH);

        pack();
    }// </editor-fold>//GEN-END:initComponents

    private void buttonCloseActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_buttonCloseActionPerformed
        dispose();
    }//GEN-LAST:event_buttonCloseActionPerformed

    private void buttonAddActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_buttonAddActionPerformed
        // The post-increment uses the current count for the name and then advances it.
        POSExogenous e = new POSExogenous("Exogena_" + count++);
        plot.update();
        model.addExogenous(e);
        // The model listener registered in initValues reacts to this event and redraws the plot
        // again, now including the new row.
        model.fireTableDataChanged();
    }//GEN-LAST:event_buttonAddActionPerformed

    private void buttonRemoveActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_buttonRemoveActionPerformed
        int rows[] = table.getSelectedRows();
        // Removal is skipped when nothing is selected or while a cell editor is active, so row
        // indices do not shift under an open editor.
        if (rows != null && rows.length > 0 && !table.isEditing()) {
            String msg = "Desea eliminar " + rows.length + " variable(s) ?";
            String ttl = "Eliminar Variable";
            int option = JOptionPane.YES_NO_OPTION;
            int type = JOptionPane.QUESTION_MESSAGE;
            int r = JOptionPane.showConfirmDialog(this, msg, ttl, option, type);
            if (r == JOptionPane.YES_OPTION) {
                POSExogenous e;
                for (int i = 0; i < rows.length; i++) {
                    // JTable returns selected rows in ascending order, and each removal shifts
                    // later rows up by one, so the i-th selected row is found at rows[i] - i; for
                    // selected rows 1 and 3, index 1 is removed first and the old row 3 then sits
                    // at 3 - 1 = 2.
                    e = exogenousList.get(rows[i] - i);
                    exogenousList.remove(e);
                    model.fireTableDataChanged();
                }
            }
        }
    }//GEN-LAST:event_buttonRemoveActionPerformed

    private void buttonAcceptActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_buttonAcceptActionPerformed
        // Hands over the same list the table edited, including any empty list created in
        // initValues.
        eq.setExogenousList(exogenousList);
        dispose();
    }//GEN-LAST:event_buttonAcceptActionPerformed

    private void checkExpandActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_checkExpandActionPerformed
        if (checkExpand.isSelected()) {
            // With automatic resizing off, the table uses each column's preferred width, so the
            // widths are reapplied; unchecking lets the columns resize to fit again.
            table.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
            updateTable();
        } else {
            table.setAutoResizeMode(JTable.AUTO_RESIZE_ALL_COLUMNS);
        }
    }//GEN-LAST:event_checkExpandActionPerformed

    private void buttonUpActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_buttonUpActionPerformed
        int row = table.getSelectedRow();
        if (row != -1 && !table.isEditing()) {
            POSExogenous e = exogenousList.get(row);
            int index = row - 1;
            if (index >= 0) {
                // Removing and then inserting at row - 1 swaps the variable with its upper
                // neighbour; for row 2 it lands at index 1. The guard above keeps the first row in
                // place.
                exogenousList.remove(row);
                exogenousList.add(index, e);
                model.fireTableDataChanged();
                plot.update();
                // The full data-changed event clears the selection, so it is set again on the
                // moved row, which keeps repeated moves working.
                table.setRowSelectionInterval(index, index);
            }
        }
    }//GEN-LAST:event_buttonUpActionPerformed

    private void buttonDownActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_buttonDownActionPerformed
        int row = table.getSelectedRow();
        if (row != -1 && !table.isEditing()) {
            POSExogenous e = exogenousList.get(row);
            int index = row + 1;
            // The last row cannot move down: in a list of size 3, row 2 gives index 3 and is left
            // alone.
            if (index < exogenousList.size()) {
                exogenousList.remove(row);
                exogenousList.add(index, e);
                model.fireTableDataChanged();
                plot.update();
                // Reselects the moved row after the data-changed event cleared the selection.
                table.setRowSelectionInterval(index, index);
            }
        }
    }//GEN-LAST:event_buttonDownActionPerformed
    // Variables declaration//GEN-BEGIN:variables
    private javax.swing.JButton buttonAccept;
    private javax.swing.JButton buttonAdd;
    private javax.swing.JButton buttonClose;
    private javax.swing.JButton buttonDown;
    private javax.swing.JButton buttonRemove;
    private javax.swing.JButton buttonUp;
    private javax.swing.JCheckBox checkExpand;
    private javax.swing.JPanel panelButtons;
    private javax.swing.JPanel panelExogenous;
    private javax.swing.JPanel panelPlot;
    private javax.swing.JPanel panelTable;
    private javax.swing.JPanel panelUp;
    private javax.swing.JSplitPane split;
    // End of variables declaration//GEN-END:variables
}
