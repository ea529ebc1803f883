/*
 * Shows the elements of one EpmClass in a modal, read-only table, one row per EpmData with
 * subsystem name, start and end, elapsed calendar hours, horometer hours and failure mode. The
 * constructor builds the generated Swing layout, then swaps placeholder texts for localized ones,
 * then installs the real model, renderers, widths, sorter and popup menu. That order is required
 * because both later steps use components created by initComponents. The model keeps no copy of
 * the rows and reads epmClass's element list on every call. showMe sizes, centers and opens the
 * dialog.
 */
package cl.cgs.rmes.calculators.epm;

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

import java.awt.BorderLayout;
import java.awt.Dialog;
import java.awt.FlowLayout;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Date;

import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableRowSorter;

public class EpmDialog extends JDialog {

    /**
     * Source of the label text and of every table row; it must be set before initValues runs.
     */
    private EpmClass epmClass;
    private EpmTableModel tableModel;

    public EpmDialog(Window window, EpmClass epmClass) {
        // APPLICATION_MODAL blocks input to the application's other windows, so setVisible in
        // showMe does not return until the dialog is disposed.
        super(window, "EPM", Dialog.ModalityType.APPLICATION_MODAL);
        this.epmClass = epmClass;
        // Without initComponents first, labelClass, buttonClose and table are still null and the
        // next two calls would throw NullPointerException.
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
        // JTable picks renderers by the class getColumnClass returns: columns 1 and 2 get the Date
        // renderer, and columns 3 and 4 get the two-decimal, right-aligned Double renderer.
        table.setDefaultRenderer(Date.class, new LabelCellRenderer(new DateRmesConverter()));
        table.setDefaultRenderer(Double.class, new LabelCellRenderer(new DoubleRmesConverter(2), SwingConstants.RIGHT));
        // Column 5 is declared as FailureModeId only so that this right-aligned string renderer is
        // chosen for it.
        table.setDefaultRenderer(FailureModeId.class, new LabelCellRenderer(new StringConverter(), SwingConstants.RIGHT));
        // Six widths, one per model column in the order of colNames.
        TableUtilities.widths(table, new int[]{200, 160, 160, 120, 120, 120});
        // Comparators are set by model column index, so they must stay in step with colNames and
        // getColumnClass.
        TableRowSorter sorter = new TableRowSorter(tableModel);
        sorter.setComparator(0, StringComparator.getInstance());
        sorter.setComparator(1, DateComparator.getInstance());
        sorter.setComparator(2, DateComparator.getInstance());
        sorter.setComparator(3, DoubleComparator.getInstance());
        sorter.setComparator(4, DoubleComparator.getInstance());
        // The failure mode column sorts as text.
        sorter.setComparator(5, StringComparator.getInstance());
        table.setRowSorter(sorter);

        // All four actions act on this same table, including its current sort and column layout.
        JPopupMenu popup = new JPopupMenu();
        popup.add(new TableSelectAllAction(table));
        popup.add(new TableExportCsvAction(table));
        popup.add(new TableColumnManagerAction(table));
        popup.add(new TableSearchAction(table));
        table.setComponentPopupMenu(popup);
    }

    public void showMe() {
        // This fixed size replaces the size pack() computed in initComponents, and a null argument
        // centers the dialog on screen.
        setSize(1000, 400);
        setLocationRelativeTo(null);
        setVisible(true);
    }

    private class EpmTableModel extends AbstractTableModel {

        /**
         * Headers are looked up once, when the model is created. Their order defines model columns
         * 0 to 5 for the other methods.
         */
        private String[] colNames = {Keys.get("Subsistema"), Keys.get("Inicio"), Keys.get("Fin"),
            Keys.get("Calendario") + " [h]", Keys.get("Horometro") + " [h]", Keys.get("Modo_de_detencion")};

        @Override
        public int getRowCount() {
            // The list is read on each call, so the row count is whatever size it has when Swing
            // asks.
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
            switch (col) {
                case 0:
                    return String.class;
                case 1:
                    return Date.class;
                case 2:
                    return Date.class;
                case 3:
                    return Double.class;
                case 4:
                    return Double.class;
                case 5:
                    return FailureModeId.class;
                default:
                    // Any index outside 0 to 5 is rejected.
                    throw new RmesColumnNotSupportedRuntimeException(col);
            }
        }

        @Override
        public Object getValueAt(int rowIndex, int columnIndex) {
            EpmData ed = epmClass.getElements().get(rowIndex);
            // Computed for every column, not just column 3. A twelve-hour cycle gives a difference
            // of 43,200,000 ms before conversion. An end earlier than the start gives a negative
            // value.
            double calendario = DurationUtil.getMillsToHours(ed.getToCicle().getTime() - ed.getFromCicle().getTime());
            switch (columnIndex) {
                case 0:
                    return ed.getSubsystem().getName();
                case 1:
                    return ed.getFromCicle();
                case 2:
                    return ed.getToCicle();
                case 3:
                    return calendario;
                case 4:
                    return ed.getHorometer();
                case 5:
                    return ed.getFailureModeId();
                default:
                    throw new RmesColumnNotSupportedRuntimeException(columnIndex);
            }
        }
    }

    /**
     * Empty type used only as the renderer lookup key for column 5; no instance of it is ever
     * created.
     */
    private class FailureModeId {
    }
    /**
     * This method is called from within the constructor to initialize the form.
     * WARNING: Do NOT modify this code. The content of this method is always
     * regenerated by the Form Editor.
     */
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        panelNorth = new JPanel();
        labelClass = new JLabel();
        jLabel1 = new JLabel();
        labelClassValue = new JLabel();
        panelCenter = new JPanel();
        scroll = new JScrollPane();
        table = new JTable();
        panelButtons = new JPanel();
        buttonClose = new JButton();

        // Closing from the title bar disposes the dialog, the same as the close button.
        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);

        panelNorth.setLayout(new FlowLayout(FlowLayout.LEFT));

        labelClass.setText("<Categoria>");
        panelNorth.add(labelClass);

        jLabel1.setText(":");
        panelNorth.add(jLabel1);

        labelClassValue.setText("<class>");
        panelNorth.add(labelClassValue);

        getContentPane().add(panelNorth, BorderLayout.NORTH);

        panelCenter.setLayout(new BoxLayout(panelCenter, BoxLayout.LINE_AXIS));

        // Four-column placeholder model; initValues replaces it with EpmTableModel.
        table.setModel(new DefaultTableModel(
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

        getContentPane().add(panelCenter, BorderLayout.CENTER);

        panelButtons.setLayout(new FlowLayout(FlowLayout.RIGHT));

        buttonClose.setText("<Cerrar>");
        buttonClose.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                buttonCloseActionPerformed(evt);
            }
        });
        panelButtons.add(buttonClose);

        getContentPane().add(panelButtons, BorderLayout.SOUTH);

        pack();
    }// </editor-fold>//GEN-END:initComponents

    private void buttonCloseActionPerformed(ActionEvent evt) {//GEN-FIRST:event_buttonCloseActionPerformed
        // Disposing releases the dialog's native resources and ends the modal wait in showMe.
        dispose();
    }//GEN-LAST:event_buttonCloseActionPerformed


    // Variables declaration - do not modify//GEN-BEGIN:variables
    private JButton buttonClose;
    private JLabel jLabel1;
    private JLabel labelClass;
    private JLabel labelClassValue;
    private JPanel panelButtons;
    private JPanel panelCenter;
    private JPanel panelNorth;
    private JScrollPane scroll;
    private JTable table;
    // End of variables declaration//GEN-END:variables
}
