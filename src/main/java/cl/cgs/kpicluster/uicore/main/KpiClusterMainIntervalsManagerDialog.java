/*
 * Shows a KPI cluster context's intervals in a read-only table, with the accumulated interval
 * first and then the interval list. A popup menu can select all rows or export them as CSV. The
 * constructor builds the generated form, sets localized button texts and then fills the table.
 * showMe blocks while the modal dialog is open, and afterwards isOk tells whether the user pressed
 * accept; neither button changes the intervals.
 */
package cl.cgs.kpicluster.uicore.main;

import cl.cgs.rmes.calculators.kpicluster.KpiClusterContext;
import cl.cgs.rmes.historicCore.interfacesRf.IInterval;
import cl.cgs.rmes.utilities.Keys;
import cl.cgs.rmes.utilities.table.action.TableExportCsvAction;
import cl.cgs.rmes.utilities.table.action.TableSelectAllAction;

import java.awt.Dialog;
import java.awt.Window;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.table.AbstractTableModel;

/**
 * Muestra la tabla de intervalos
 */
public class KpiClusterMainIntervalsManagerDialog extends javax.swing.JDialog {

    private KpiClusterContext context;
    private boolean ok = false;
    private List<IInterval> intervals;

    /**
     * Creates new form KpiClusterMainIntervalsManagerDialog
     * @param window
     * @param context
     */
    public KpiClusterMainIntervalsManagerDialog(Window window, KpiClusterContext context) {
        // Application-modal, so the setVisible call in showMe blocks the caller until a button or
        // the window's close box disposes the dialog.
        super(window, Keys.get("Intervalos"), Dialog.ModalityType.APPLICATION_MODAL);
        this.context = context;
        initComponents();
        initI18NResources();
        initValues();
    }

    private void initI18NResources() {
        buttonOk.setText(Keys.Aceptar);
        buttonClose.setText(Keys.Cerrar);
        buttonOk.setToolTipText(Keys.Aceptar);
        buttonClose.setToolTipText(Keys.Cerrar);
    }

    private void initValues() {

        // A new list is built so the accumulated interval can sit in row 0, ahead of the context's
        // intervals, without adding to the context's own list.
        intervals = new ArrayList<>();
        intervals.add(context.getData().getAcumInterval());
        intervals.addAll(context.getData().getIntervalList());

        IntervalTableModel model = new IntervalTableModel(intervals);
        JTable table = new JTable(model);
        // creación del menu
        JPopupMenu tablemenu = new JPopupMenu();
        tablemenu.add(new TableSelectAllAction(table));
        tablemenu.add(new TableExportCsvAction(table));
        table.setComponentPopupMenu(tablemenu);

        // panelCenter uses a BorderLayout, so a scroll pane added without a constraint fills its
        // centre.
        panelCenter.add(new JScrollPane(table));
    }

    public void showMe() {
        // The fixed 500x400 size overrides the packed size, and a null location reference centres
        // the dialog on screen.
        this.setSize(500, 400);
        this.setLocationRelativeTo(null);
        this.setVisible(true);
    }

    public boolean isOk() {
        return ok;
    }

    /**
     * Table model over a list of intervals, with one row per interval and name, start and end
     * columns; cells stay read-only because isCellEditable is not overridden.
     */
    public class IntervalTableModel extends AbstractTableModel {
        private List<IInterval> mIntervals;

        public IntervalTableModel()
        {
        }

        public IntervalTableModel(List<IInterval> datas)
        {
            mIntervals = datas;
        }

        /**
         * Empties the list held so far, which is the list the caller passed in, before switching
         * to the new one.
         */
        public void setRows(List<IInterval> rows)
        {
            mIntervals.clear();
            mIntervals = rows;
        }

        public int getRowCount()
        {
            return mIntervals.size();
        }

        public int getColumnCount()
        {
            // Must match the three cases handled by getColumnName and getValueAt.
            return 3;
        }

        @Override
        public String getColumnName(int col)
        {
            switch (col)
            {
                case 0:
                    return Keys.Nombre;
                case 1:
                    return Keys.Inicio;
                case 2:
                    return Keys.Fin;
                default:
                    return "";
            }
        }

        public Object getValueAt(int rowIndex, int columnIndex)
        {
            switch (columnIndex)
            {
                case 0:
                  // si el nombre del intervlo es vacio, deberia ser el acumulado
                  String name = mIntervals.get(rowIndex).getName();
                  // A null or empty name is shown as the accumulated label instead.
                  return name != null && ! name.isEmpty() ? mIntervals.get(rowIndex).getName() : Keys.Acumulado;
                case 1:
                    // Start and end dates both go through the shared DateFormatRmes instance, so
                    // the two columns use the same format.
                    return cl.cgs.rmes.utilities.date.DateFormatRmes.getInstance().format(mIntervals.get(rowIndex).getFromAsDate());
                case 2:
                    return cl.cgs.rmes.utilities.date.DateFormatRmes.getInstance().format(mIntervals.get(rowIndex).getToAsDate());
                default:
                    return "";
            }
        }
    }

    /**
     * This method is called from within the constructor to initialize the form.
     * WARNING: Do NOT modify this code. The content of this method is always
     * regenerated by the Form Editor.
     */
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        panelCenter = new javax.swing.JPanel();
        panelButtons = new javax.swing.JPanel();
        buttonOk = new javax.swing.JButton();
        buttonClose = new javax.swing.JButton();

        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);

        panelCenter.setLayout(new java.awt.BorderLayout());
        getContentPane().add(panelCenter, java.awt.BorderLayout.CENTER);

        panelButtons.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.RIGHT));

        buttonOk.setText("<Aceptar>");
        buttonOk.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                buttonOkActionPerformed(evt);
            }
        });
        panelButtons.add(buttonOk);

        buttonClose.setText("<Cerrar>");
        buttonClose.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                buttonCloseActionPerformed(evt);
            }
        });
        panelButtons.add(buttonClose);

        getContentPane().add(panelButtons, java.awt.BorderLayout.SOUTH);

        pack();
    }// </editor-fold>//GEN-END:initComponents

    private void buttonCloseActionPerformed(java.awt.event.ActionEvent evt)//GEN-FIRST:event_buttonCloseActionPerformed
    {//GEN-HEADEREND:event_buttonCloseActionPerformed
        // Both buttons only set ok and dispose the dialog; nothing in this dialog edits the
        // intervals.
        ok = false;
        this.dispose();
}//GEN-LAST:event_buttonCloseActionPerformed

    private void buttonOkActionPerformed(java.awt.event.ActionEvent evt)//GEN-FIRST:event_buttonOkActionPerformed
    {//GEN-HEADEREND:event_buttonOkActionPerformed
        ok = true;
        this.dispose();
}//GEN-LAST:event_buttonOkActionPerformed
    // Variables declaration - do not modify//GEN-BEGIN:variables
    private javax.swing.JButton buttonClose;
    private javax.swing.JButton buttonOk;
    private javax.swing.JPanel panelButtons;
    private javax.swing.JPanel panelCenter;
    // End of variables declaration//GEN-END:variables
}
