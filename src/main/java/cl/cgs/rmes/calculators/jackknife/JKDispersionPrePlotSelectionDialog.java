/*
 * Modal dialog in which the user ticks which elements of a given map of jackknife elements to
 * their DispData to keep. The map's keys are sorted into jkList, which fixes the model row order,
 * and allJkToSelected holds one Boolean per key, all true at first. Clicks on the check column,
 * Space on selected rows, the "all" checkbox and updateForLastSelection all edit that one map. OK
 * copies the keys still true, with their DispData, into selection and sets ok; Close, or closing
 * the window, leaves ok false and selection null. Callers build the dialog, may call
 * updateForLastSelection, then call showMe, which blocks until the dialog is disposed, and then
 * read isOk and getSelection.
 */
package cl.cgs.rmes.calculators.jackknife;

import cl.cgs.rmes.ide.cell.renderer.DoubleCellRenderer;
import cl.cgs.rmes.ide.cell.renderer.IntegerCellRenderer;
import cl.cgs.rmes.utilities.Keys;
import cl.cgs.rmes.utilities.table.TableUtilities;

import java.awt.Dialog;
import java.awt.Window;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.swing.JDialog;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.TableRowSorter;

/**
 * JKDispersionPrePlotSelectionDialog rmes
 */
public class JKDispersionPrePlotSelectionDialog extends JDialog {

    // Rmes
    private Window window;
    /**
     * Shown in labelTitle above the table; the window title is the fixed string passed to super.
     */
    private String title;
    // elements
    private List<JackKnifeComparable> jkList;
    /**
     * Tick state per element; every key of allMap has an entry here, so the toggles can unbox the
     * value without a null check.
     */
    private Map<JackKnifeComparable,Boolean> allJkToSelected;
    /**
     * Supplies the N and MTTR columns and the DispData values copied into selection on OK.
     */
    private Map<JackKnifeComparable, DispData> allMap;
    // table
    private TableModelImpl tableModel;
    // result
    private Map<JackKnifeComparable, DispData> selection = null;
    /**
     * Stays false unless OK is pressed, so closing the window by its frame also reads as a cancel.
     */
    private boolean ok = false;

    /**
     * creates new isntance of JKDispersionPrePlotSelectionDialog with the given params
     * @param window parent Window
     * @param title String
     * @param allMap Map between JackKnifeComparable and DispData
     */
    public JKDispersionPrePlotSelectionDialog(Window window, String title, Map<JackKnifeComparable, DispData> allMap) {
        // APPLICATION_MODAL makes setVisible in showMe block the caller until dispose.
        super(window, "Selecion de Elementos", Dialog.ModalityType.APPLICATION_MODAL);
        this.window = window;
        this.title = title;
        this.allMap = allMap;
        // Components must exist before their texts and the table model are set.
        initComponents();
        initI18NResources();
        initValues();
    }

    private void initI18NResources() {
        buttonClose.setText(Keys.Cerrar);
        buttonOk.setText(Keys.Aceptar);
        // Replaces the default heading text set in initComponents.
        labelTitle.setText(title);
    }

    private void initValues() {

        // checkbox
        checkSelectAll.setSelected(true);

        // elements
        jkList = new ArrayList<JackKnifeComparable>(allMap.keySet());
        // Sorting needs JackKnifeComparable to be comparable; the sorted position of each key is
        // its model row index for getValueAt and for both toggle listeners.
        Collections.sort(jkList);

        // Every key starts with the checkbox state, which initComponents sets to true, so all
        // elements start ticked.
        allJkToSelected= new HashMap<JackKnifeComparable, Boolean>();

        for (JackKnifeComparable jk : jkList) {
            allJkToSelected.put(jk, checkSelectAll.isSelected());
        }

        //table
        tableModel=new TableModelImpl();
        table.setModel(tableModel);
        // Widths are given for the first four model columns only; the fifth keeps the default
        // width.
        TableUtilities.widths(table, new int[]{40, 150, 150, 80});
        TableUtilities.setDefaultActions(table);

        // AbstractTableModel cells are not editable by default, so ticking is done here instead of
        // through a cell editor.
        table.addMouseListener(new MouseAdapter() {

            @Override
            public void mouseClicked(MouseEvent e) {

                int vcol= table.columnAtPoint(e.getPoint());
                // columnAtPoint and rowAtPoint return -1 for clicks outside any cell; those clicks
                // are ignored.
                if(vcol==-1){
                    return;
                }

                int vrow= table.rowAtPoint(e.getPoint());
                if(vrow==-1){
                    return;
                }

                // Only the tick column, found by its model index, toggles; clicks on any other
                // column just select rows.
                int mcol=table.convertColumnIndexToModel(vcol);
                if(mcol!=0){
                    return;
                }

                // The view row is turned into a model row because the sorter may have reordered
                // rows; jkList is indexed by model row.
                int mrow=table.convertRowIndexToModel(vrow);
                JackKnifeComparable jk=jkList.get(mrow);
                Boolean selection=allJkToSelected.get(jk);
                allJkToSelected.put(jk, !selection);

                // Only the tick cell is repainted, since the other columns do not depend on the
                // selection.
                tableModel.fireTableCellUpdated(mrow, mcol);

            }

        });

        // Space inverts each selected row on its own, so a mix stays a mix: rows ticked true and
        // false become false and true.
        table.addKeyListener(new KeyAdapter() {

            @Override
            public void keyPressed(KeyEvent e) {

                if(e.getKeyCode()!=KeyEvent.VK_SPACE){
                    return;
                }

                int[] vrows=table.getSelectedRows();
                if(vrows.length==0){
                    return;
                }

                for(int i=0; i<vrows.length; i++){

                    // Each selected view row is turned into its model row before jkList is looked
                    // up.
                    int mrow=table.convertRowIndexToModel(vrows[i]);
                    JackKnifeComparable jk=jkList.get(mrow);
                    Boolean selection=allJkToSelected.get(jk);
                    allJkToSelected.put(jk, !selection);

                    tableModel.fireTableCellUpdated(mrow, 0);

                }

            }

        });

        // The sorter uses default comparators on the classes from getColumnClass; the listeners
        // above already convert view indexes, so sorting does not break them.
        table.setRowSorter(new TableRowSorter<TableModelImpl>(tableModel));

        // The Integer renderer serves the N column and the Double renderer serves the MTTR column.
        table.setDefaultRenderer(Integer.class, new IntegerCellRenderer());
        table.setDefaultRenderer(Double.class, new DoubleCellRenderer());

    }

    /**
     * updates table with the last selection
     * @param lastSelection Map bewteen JackKnifeComparable and DispData
     */
    public void updateForLastSelection(Map<JackKnifeComparable, DispData> lastSelection) {

        // A null previous selection leaves every element ticked as set in initValues.
        if(lastSelection==null){
            return;
        }

        // Only values of keys already in the map are replaced, so iterating the entry set while
        // writing does not add keys. Keys missing from lastSelection become false, and keys found
        // only in lastSelection are ignored. The match relies on equals and hashCode of
        // JackKnifeComparable.
        for(Map.Entry<JackKnifeComparable, Boolean> e : allJkToSelected.entrySet()){

            JackKnifeComparable jk=e.getKey();
            boolean selected=lastSelection.keySet().contains(jk);
            // No table event is fired and the "all" checkbox is not changed, so this is meant to
            // run before showMe, while nothing is on screen yet.
            allJkToSelected.put(jk, selected);

        }

    }

    /**
     * show the dialog
     */
    public void showMe() {
        // Size is fixed at 600×600 and the dialog is centred on the screen; setVisible blocks
        // because the dialog is modal.
        setSize(600, 600);
        setLocationRelativeTo(null);
        setVisible(true);
    }

    /**
     * returns is ok
     * @return boolean
     */
    public boolean isOk() {
        // True only after OK was pressed.
        return ok;
    }

    /**
     * returns the selection data
     * @return Map between JackKinfeComparable and DispData specifying
     * the user selection
     */
    public Map<JackKnifeComparable, DispData> getSelection() {
        // Null until OK is pressed and after Close; after OK it may be empty if nothing was
        // ticked.
        return selection;
    }

    /**
     * Five columns: the tick, code, name, N and MTTR; rows follow jkList, and values are looked up
     * in allMap and allJkToSelected.
     */
    private class TableModelImpl extends AbstractTableModel {

        private String[] columnNames = {"", "Codigo", "Nombre", "N", "MTTR"};

        public TableModelImpl() {
        }

        @Override
        public int getRowCount() {
            // One row per key of allMap.
            return jkList.size();
        }

        @Override
        public int getColumnCount() {
            return columnNames.length;
        }

        @Override
        public Class<?> getColumnClass(int columnIndex) {

            // A Boolean column class makes JTable draw the tick column as checkboxes.
            switch (columnIndex) {
                case 0:
                    return Boolean.class;
                case 1:
                    return String.class;
                case 2:
                    return String.class;
                case 3:
                    return Integer.class;
                case 4:
                    return Double.class;
                default:
                    // Column indexes beyond the fifth fall back to String and an empty value
                    // rather than throwing.
                    return String.class;
            }
        }

        @Override
        public String getColumnName(int column) {
            return columnNames[column];
        }

        @Override
        public Object getValueAt(int rowIndex, int columnIndex) {

            JackKnifeComparable jk = jkList.get(rowIndex);
            DispData dd = allMap.get(jk);

            switch (columnIndex) {
                case 0:
                    // Reads the live tick state, so a refresh after a toggle shows the new value.
                    return allJkToSelected.get(jk);
                case 1:
                    return jk.getCode();
                case 2:
                    return jk.getName();
                case 3:
                    // N and MTTR come from the DispData that allMap holds for this row's key.
                    return dd.getN();
                case 4:
                    return dd.getMttr();
                default:
                    return "";
            }
        }
    }

    /**
     * Sets every element to the same state and repaints the whole table, because all tick cells
     * may change.
     */
    private void selectAll(boolean selected) {

        for(Map.Entry<JackKnifeComparable, Boolean> e : allJkToSelected.entrySet()){

            JackKnifeComparable jk=e.getKey();
            allJkToSelected.put(jk, selected);

        }

        tableModel.fireTableDataChanged();

    }

    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        panelNorth = new javax.swing.JPanel();
        labelTitle = new javax.swing.JLabel();
        panelCenter = new javax.swing.JPanel();
        scroll = new javax.swing.JScrollPane();
        table = new javax.swing.JTable();
        panelTableHelper = new javax.swing.JPanel();
        jLabel2 = new javax.swing.JLabel();
        panelButtons = new javax.swing.JPanel();
        checkSelectAll = new javax.swing.JCheckBox();
        buttonOk = new javax.swing.JButton();
        buttonClose = new javax.swing.JButton();

        // Closing from the window frame disposes the dialog without running either button handler,
        // so ok stays false and selection stays null.
        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);

        panelNorth.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.LEFT));

        labelTitle.setFont(new java.awt.Font("Segoe UI", java.awt.Font.BOLD, 12)); // NOI18N
        labelTitle.setText("Lista de Causas encontradas");
        panelNorth.add(labelTitle);

        getContentPane().add(panelNorth, java.awt.BorderLayout.NORTH);

        panelCenter.setLayout(new java.awt.BorderLayout());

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

        panelCenter.add(scroll, java.awt.BorderLayout.CENTER);

        panelTableHelper.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.LEFT));

        jLabel2.setFont(new java.awt.Font("Segoe UI", java.awt.Font.PLAIN, 10)); // NOI18N
        jLabel2.setText("Puede presionar SPACE para seleccionar");
        panelTableHelper.add(jLabel2);

        panelCenter.add(panelTableHelper, java.awt.BorderLayout.SOUTH);

        getContentPane().add(panelCenter, java.awt.BorderLayout.CENTER);

        panelButtons.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.RIGHT));

        // Starts ticked, matching the all-true state that initValues builds from it.
        checkSelectAll.setSelected(true);
        checkSelectAll.setText(Keys.Todos);
        checkSelectAll.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                checkSelectAllActionPerformed(evt);
            }
        });
        panelButtons.add(checkSelectAll);

        // This text is replaced by the localized text in initI18NResources.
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

    private void buttonOkActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_buttonOkActionPerformed

        // Set before selection is built, so isOk being true always comes with a non-null
        // selection.
        ok=true;

        selection = new HashMap<JackKnifeComparable, DispData>();

        for (Map.Entry<JackKnifeComparable, Boolean> e : allJkToSelected.entrySet()) {

            JackKnifeComparable jk = e.getKey();
            Boolean selected = e.getValue();

            // Unboxes the stored value; every entry holds a Boolean put there by the code above.
            if (selected) {
                // The values are the DispData objects from allMap, not copies.
                selection.put(jk, allMap.get(jk));
            }
        }

        // Dispose ends the modal block, so the caller's showMe returns and the result can be read.
        dispose();

    }//GEN-LAST:event_buttonOkActionPerformed

    private void buttonCloseActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_buttonCloseActionPerformed

        // Resets both results, so a Close after an earlier OK still reads as a cancel.
        ok=false;
        selection=null;

        dispose();

    }//GEN-LAST:event_buttonCloseActionPerformed

    private void checkSelectAllActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_checkSelectAllActionPerformed

        // The new checkbox state is applied to every element, overriding any single toggles made
        // before.
        selectAll(checkSelectAll.isSelected());

    }//GEN-LAST:event_checkSelectAllActionPerformed
    // Variables declaration - do not modify//GEN-BEGIN:variables
    private javax.swing.JButton buttonClose;
    private javax.swing.JButton buttonOk;
    private javax.swing.JCheckBox checkSelectAll;
    private javax.swing.JLabel jLabel2;
    private javax.swing.JLabel labelTitle;
    private javax.swing.JPanel panelButtons;
    private javax.swing.JPanel panelCenter;
    private javax.swing.JPanel panelNorth;
    private javax.swing.JPanel panelTableHelper;
    private javax.swing.JScrollPane scroll;
    private javax.swing.JTable table;
    // End of variables declaration//GEN-END:variables

}
