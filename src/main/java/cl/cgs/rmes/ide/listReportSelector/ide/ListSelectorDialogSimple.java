/*
 * A modal dialog that shows a given list of ListOfMesNodes in a two-column table, with each row's
 * name and element count, and returns the one the user confirms. A double left click on a row and
 * the OK button both run okAction. okAction accepts the selected row only if its data is
 * non-empty; otherwise it shows a warning and keeps the dialog open. Callers run showMe, which
 * blocks until the dialog is disposed, and then read isOk and getSelectedLos. Close resets both.
 */
package cl.cgs.rmes.ide.listReportSelector.ide;

import cl.cgs.rmes.ide.listReportSelector.models.ListOfMesNodes;
import cl.cgs.rmes.resources.Utilities;
import cl.cgs.rmes.utilities.Keys;
import cl.cgs.rmes.utilities.table.TableUtilities;

import java.awt.Dialog;
import java.awt.Window;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.List;

import javax.swing.ImageIcon;
import javax.swing.JDialog;
import javax.swing.SwingUtilities;
import javax.swing.table.AbstractTableModel;

public class ListSelectorDialogSimple extends JDialog {

    /**
     * Backs the table rows in order, and okAction uses the selected row number as the index into
     * this list.
     */
    private List<? extends ListOfMesNodes> losList;
    private LosTableModel tableModel;
    /**
     * Becomes true only when okAction accepts a row; Close and the title-bar close leave it false.
     */
    private boolean ok = false;

    /**
     * Keeps the last row picked by okAction even when that row was rejected for having no data.
     */
    private ListOfMesNodes selectedLos = null;

    /**
     * Kept only as the parent window for the warning shown by okAction.
     */
    final private Window window;

    public ListSelectorDialogSimple(Window window, List<? extends ListOfMesNodes> losList) {
        super(window, Keys.get("Listas_de_subsistemas"), Dialog.ModalityType.APPLICATION_MODAL);
        this.window = window;
        this.losList = losList;
        initComponents();
        initI18NResources();
        initValues();
    }

    private void initI18NResources() {
        setIconImage(new ImageIcon(getClass().getResource("/icons/mes-logo-64.png")).getImage());
        buttonOk.setText(Keys.Aceptar);
        buttonClose.setText(Keys.Cerrar);
    }

    private void initValues() {
        // Replaces the placeholder model installed by initComponents.
        tableModel = new LosTableModel();
        tableLos.setModel(tableModel);
        // Passes widths of 200 and 70 for the name and count columns.
        TableUtilities.widths(tableLos, new int[]{200, 70});
        tableLos.addMouseListener(new MouseAdapter() {

            @Override
            public void mouseClicked(MouseEvent e) {
                // Requires a left-button double click; a right-button double click does nothing.
                if (SwingUtilities.isLeftMouseButton(e) && (e.getClickCount() == 2)) {
                    okAction();
                }
            }
        });
    }

    public void showMe() {
        // Fixed 400 by 400 size, centered on the screen because of the null reference.
        setSize(400, 400);
        setLocationRelativeTo(null);
        setVisible(true);
    }

    public boolean isOk() {
        return ok;
    }

    public ListOfMesNodes getSelectedLos() {
        return selectedLos;
    }

    private void okAction() {
        // The view row is used directly as the losList index, which holds while the table rows are
        // not sorted or filtered. A value of -1 means no row is selected.
        final int vrow = tableLos.getSelectedRow();
        // With no row selected, selectedLos keeps its earlier value. On the first call it is null,
        // which leads to the warning.
        if (vrow >= 0) {
            selectedLos = losList.get(vrow);
        }

        // A list whose getData is empty is rejected. For example, a row showing 0 in the count
        // column produces the warning.
        if ((selectedLos != null) && !selectedLos.getData().isEmpty()) {
            ok = true;
            dispose();
        } else {
            // The dialog stays open so the user can pick another row.
            Utilities.showWarn(window, Keys.get("Seleccione_al_menos_un_subsistema"));
        }
    }

    private class LosTableModel extends AbstractTableModel {

        @Override
        public int getRowCount() {
            return losList.size();
        }

        @Override
        public int getColumnCount() {
            return 2;
        }

        @Override
        public String getColumnName(int col) {
            // Column 0 is the name; every other index is labeled as the element count.
            return (col == 0) ? Keys.get("Nombre") : Keys.get("Elementos");
        }

        @Override
        public Object getValueAt(int rowIndex, int columnIndex) {
            final ListOfMesNodes los = losList.get(rowIndex);
            // The second column shows the size of getData, not its contents.
            return (columnIndex == 0) ? los.getNameOfList()
                    : los.getData().size();
        }

    }

    /**
     * This method is called from within the constructor to initialize the form.
     */
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        panelCenter = new javax.swing.JPanel();
        scroll = new javax.swing.JScrollPane();
        tableLos = new javax.swing.JTable();
        panelButtons = new javax.swing.JPanel();
        jPanel2 = new javax.swing.JPanel();
        buttonOk = new javax.swing.JButton();
        buttonClose = new javax.swing.JButton();

        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);

        panelCenter.setLayout(new javax.swing.BoxLayout(panelCenter, javax.swing.BoxLayout.LINE_AXIS));

        // Placeholder grid that initValues replaces with LosTableModel.
        tableLos.setModel(new javax.swing.table.DefaultTableModel(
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
        scroll.setViewportView(tableLos);

        panelCenter.add(scroll);

        getContentPane().add(panelCenter, java.awt.BorderLayout.CENTER);

        panelButtons.setLayout(new java.awt.BorderLayout());

        jPanel2.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.RIGHT));

        buttonOk.setText("<Aceptar>");
        buttonOk.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                buttonOkActionPerformed(evt);
            }
        });
        jPanel2.add(buttonOk);

        buttonClose.setText("<Cerrar>");
        buttonClose.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                buttonCloseActionPerformed(evt);
            }
        });
        jPanel2.add(buttonClose);

        panelButtons.add(jPanel2, java.awt.BorderLayout.EAST);

        getContentPane().add(panelButtons, java.awt.BorderLayout.SOUTH);

        pack();
    }// </editor-fold>//GEN-END:initComponents

    private void buttonCloseActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_buttonCloseActionPerformed
        ok = false;
        // Cleared so that getSelectedLos returns null after a cancel, even if a row was picked
        // earlier.
        selectedLos = null;
        dispose();
    }//GEN-LAST:event_buttonCloseActionPerformed

    private void buttonOkActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_buttonOkActionPerformed
        okAction();
    }//GEN-LAST:event_buttonOkActionPerformed

    // Variables declaration - do not modify//GEN-BEGIN:variables
    private javax.swing.JButton buttonClose;
    private javax.swing.JButton buttonOk;
    private javax.swing.JPanel jPanel2;
    private javax.swing.JPanel panelButtons;
    private javax.swing.JPanel panelCenter;
    private javax.swing.JScrollPane scroll;
    private javax.swing.JTable tableLos;
    // End of variables declaration//GEN-END:variables
}
