/*
 * Modal dialog that lists the elements of one EpmClass in a sortable six-column table. The
 * constructor builds the generated form and sets the translated labels. initValues then replaces
 * the placeholder model with EpmTableModel and installs renderers, widths, a row sorter and a
 * popup of table actions. showMe sizes, centers and shows the dialog. Rows are read live from
 * epmClass.getElements(), and failure-mode names are resolved through
 * context.getChain().getSimocaManager().
 */
package cl.cgs.rmes.calculators.epm;

import cl.cgs.rmes.common.simocarf.manager.simocaobjects.FailureModeRf;
import cl.cgs.rmes.utilities.DurationUtil;
import cl.cgs.rmes.utilities.Keys;
import cl.cgs.rmes.utilities.RmesColumnNotSupportedRuntimeException;
import cl.cgs.rmes.utilities.comparator.DateComparator;
import cl.cgs.rmes.utilities.comparator.DoubleComparator;
import cl.cgs.rmes.utilities.comparator.StringComparator;
import cl.cgs.rmes.utilities.converter.DateRmesConverter;
import cl.cgs.rmes.utilities.converter.DoubleRmesConverter;
import cl.cgs.rmes.utilities.converter.StringConverter;
import cl.cgs.rmes.utilities.table.LabelCellRenderer;
import cl.cgs.rmes.utilities.table.TableUtilities;
import cl.cgs.rmes.utilities.table.action.TableColumnManagerAction;
import cl.cgs.rmes.utilities.table.action.TableExportCsvAction;
import cl.cgs.rmes.utilities.table.action.TableSearchAction;
import cl.cgs.rmes.utilities.table.action.TableSelectAllAction;

import java.awt.Dialog;
import java.awt.Window;
import java.util.Date;

import javax.swing.JPopupMenu;
import javax.swing.SwingConstants;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.TableRowSorter;

public class EpmDialog extends javax.swing.JDialog {
    /**
     * Its element list is read on every getRowCount and getValueAt call. The model fires no change
     * events when that list changes.
     */
    private EpmClass epmClass;
    private EpmTableModel tableModel;
    private EpmContext context;

    public EpmDialog(Window window, EpmClass epmClass, EpmContext epmContext) {
        // APPLICATION_MODAL blocks input to the application's other windows, and setVisible in
        // showMe does not return until the dialog is closed.
        super(window, "EPM", Dialog.ModalityType.APPLICATION_MODAL);
        this.epmClass = epmClass;
        this.context = epmContext;

        // initComponents must run first. The two init methods after it write into the labels and
        // the table it creates, and initValues replaces its placeholder model.
        initComponents();

        initI18NResources();
        initValues();
    }

    private void initI18NResources() {
        labelClass.setText(Keys.get("Categoria"));
        buttonClose.setText(Keys.Cerrar);
    }

    private void initValues() {
        labelClassValue.setText(epmClass.getName());
        tableModel = new EpmTableModel();
        table.setModel(tableModel);
        
        table.setDefaultRenderer(Date.class, new LabelCellRenderer(new DateRmesConverter()));
        table.setDefaultRenderer(Double.class, new LabelCellRenderer(new DoubleRmesConverter(), SwingConstants.RIGHT));
        // Column 5 declares the marker type FailureModeId so that this right-aligned string
        // renderer is chosen for the failure-mode column. The values in that column are the name
        // or id text.
        table.setDefaultRenderer(FailureModeId.class, new LabelCellRenderer(new StringConverter(), SwingConstants.RIGHT));

        // Six widths, one per column in model order.
        TableUtilities.widths(table, new int[]{200, 160, 160, 120, 120, 240});

        // Comparators are indexed by model column and must agree with getColumnClass: strings for
        // 0 and 5, dates for 1 and 2, doubles for 3 and 4.
        TableRowSorter sorter = new TableRowSorter(tableModel);
        sorter.setComparator(0, StringComparator.getInstance());
        sorter.setComparator(1, DateComparator.getInstance());
        sorter.setComparator(2, DateComparator.getInstance());
        sorter.setComparator(3, DoubleComparator.getInstance());
        sorter.setComparator(4, DoubleComparator.getInstance());
        sorter.setComparator(5, StringComparator.getInstance());
        table.setRowSorter(sorter);

        JPopupMenu popup = new JPopupMenu();
        popup.add(new TableSelectAllAction(table));
        popup.add(new TableExportCsvAction(table));
        popup.add(new TableColumnManagerAction(table));
        popup.add(new TableSearchAction(table));

        table.setComponentPopupMenu(popup);

        
    }

    /**
     * Fixed 1000 by 400 size, centered on the screen. Because the dialog is modal, this call
     * blocks until the dialog closes.
     */
    public void showMe() {
        setSize(1000, 400);
        setLocationRelativeTo(null);
        setVisible(true);
    }

    /**
     * Reads each row straight from epmClass.getElements() by index, with no caching.
     */
    private class EpmTableModel extends AbstractTableModel {
        /**
         * Titles are built once per model from Keys. The two duration columns get a [h] suffix.
         */
        private final String colNames[] = {
           Keys.get("Subsistema"),
           Keys.get("Inicio"),
           Keys.get("Fin"),
           Keys.get("Calendario") + " [h]",
           Keys.get("Horometro") + " [h]",
           Keys.get("Modo_de_detencion")
        };

        @Override
        public int getRowCount() {
            return epmClass.getElements().size();
        }

        @Override
        public int getColumnCount() {
            return colNames.length;
        }

        @Override
        public String getColumnName(int col) {
            return colNames[col];
        }

        @Override
        public Class<?> getColumnClass(int col) {
            switch(col) {
                case 0: return String.class;
                case 1: return Date.class;
                case 2: return Date.class;
                case 3: return Double.class;
                case 4: return Double.class;
                case 5: return FailureModeId.class;
            }

            // Any index outside 0..5 throws instead of returning a default, unlike the tree model
            // in EpmDetailsPanel.
            throw new RmesColumnNotSupportedRuntimeException(col);
        }

        @Override
        public Object getValueAt(int rowIndex, int columnIndex) {
            EpmData ed = epmClass.getElements().get(rowIndex);
            // Calendar hours are the cycle span: the toCicle time minus the fromCicle time in
            // milliseconds, converted by DurationUtil. For example, 08:00 to 10:30 on the same day
            // is 9,000,000 ms. The value is computed for every column, so a null cycle date throws
            // here even when column 3 is not requested.
            double calendario = DurationUtil.getMillsToHours(ed.getToCicle().getTime() - ed.getFromCicle().getTime());
            switch(columnIndex) {
              case 0: return ed.getSubsystem().getName();
              case 1: return ed.getFromCicle();
              case 2: return ed.getToCicle();
              case 3: return calendario;
              case 4: return ed.getHorometer();
              case 5: 
                  // A missing failure mode gives an empty cell with no lookup. An id the manager
                  // does not know falls back to showing the raw id.
                  if(ed.getFailureModeId() == null) return "";
                  FailureModeRf fm = context.getChain().getSimocaManager().getFailureMode(ed.getFailureModeId());
                  return fm != null ? fm.getName() : ed.getFailureModeId();
            }

            throw new RmesColumnNotSupportedRuntimeException(columnIndex);
        }
    }

    /**
     * Never instantiated. It serves only as the column class that selects the failure-mode
     * renderer.
     */
    private class FailureModeId {

    }

    /** This method is called from within the constructor to
     * initialize the form.
     * WARNING: Do NOT modify this code. The content of this method is
     * always regenerated by the Form Editor.
     */
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {
        panelNorth = new javax.swing.JPanel();
        labelClass = new javax.swing.JLabel();
        jLabel1 = new javax.swing.JLabel();
        labelClassValue = new javax.swing.JLabel();
        panelCenter = new javax.swing.JPanel();
        scroll = new javax.swing.JScrollPane();
        table = new javax.swing.JTable();
        panelButtons = new javax.swing.JPanel();
        buttonClose = new javax.swing.JButton();

        // Closing the window disposes the dialog, as buttonClose does.
        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);

        panelNorth.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.LEFT));

        labelClass.setText("<Categoria>");
        panelNorth.add(labelClass);

        jLabel1.setText(":");
        panelNorth.add(jLabel1);

        labelClassValue.setText("<class>");
        panelNorth.add(labelClassValue);

        getContentPane().add(panelNorth, java.awt.BorderLayout.NORTH);

        panelCenter.setLayout(new javax.swing.BoxLayout(panelCenter, javax.swing.BoxLayout.LINE_AXIS));

        // Placeholder model from the form editor. initValues replaces it with EpmTableModel.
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

        panelCenter.add(scroll);

        getContentPane().add(panelCenter, java.awt.BorderLayout.CENTER);

        panelButtons.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.RIGHT));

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

    private void buttonCloseActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_buttonCloseActionPerformed
        dispose();
    }//GEN-LAST:event_buttonCloseActionPerformed


    // Variables declaration - do not modify//GEN-BEGIN:variables
    private javax.swing.JButton buttonClose;
    private javax.swing.JLabel jLabel1;
    private javax.swing.JLabel labelClass;
    private javax.swing.JLabel labelClassValue;
    private javax.swing.JPanel panelButtons;
    private javax.swing.JPanel panelCenter;
    private javax.swing.JPanel panelNorth;
    private javax.swing.JScrollPane scroll;
    private javax.swing.JTable table;
    // End of variables declaration//GEN-END:variables

}
