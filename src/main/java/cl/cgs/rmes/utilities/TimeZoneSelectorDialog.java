/*
 * Modal dialog that lists the IDs from TimeZoneUtils.findAll in a one-column table that can be
 * sorted and filtered, and records the ID the user double-clicks. The constructor builds the
 * table, the mouse listener and the sorter. showMe sizes, centers and shows the dialog; because
 * the dialog is application-modal, the caller is blocked until dispose closes it. The caller then
 * reads getSelectedId, which is still null if the dialog was closed without a double-click.
 */
package cl.cgs.rmes.utilities;

import cl.cgs.rmes.utilities.components.RmesPanelSearch;

import java.awt.BorderLayout;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.Window;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JDialog;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.TableModel;
import javax.swing.table.TableRowSorter;

public class TimeZoneSelectorDialog extends JDialog{
    private Window window;

    private JTable table;
    private TableModelImpl tableModel;

    /**
     * Stays null until a double-click picks a row; nothing else assigns it.
     */
    private String selectedId = null;

    public TimeZoneSelectorDialog(Window window){
        super(window, Keys.Seleccione, Dialog.ModalityType.APPLICATION_MODAL);
        this.window=window;
        init();
    }
    private void init(){
        tableModel = new TableModelImpl(TimeZoneUtils.findAll());
        table = new JTable(tableModel);
        JScrollPane scroll = new JScrollPane(table);

        table.addMouseListener(new MouseAdapter() {
            @Override
            public void mouseClicked(MouseEvent e) {
                // A single click only moves the selection; a double click confirms the choice and
                // closes the dialog.
                if(e.getClickCount()==2){
                    int vrow = table.getSelectedRow();
                    if(vrow == -1)
                        return ;
                    // getSelectedRow gives a view index, which differs from the model index once
                    // the search panel filters or the sorter reorders rows. For example, if a
                    // filter leaves a single visible row, view row 0 may be model row 200, so the
                    // index must be converted before it is used on ids.
                    int mrow = table.convertRowIndexToModel(vrow);
                    selectedId = tableModel.getIds()[mrow];
                    dispose();
                }
            }
        });
        setLayout(new BorderLayout());
        add(scroll, BorderLayout.CENTER);
        
        // The sorter wraps the same model, so the search panel added at the bottom can filter and
        // reorder the rows the table shows.
        TableRowSorter<TableModel> sorter=new TableRowSorter<TableModel>(tableModel);
        table.setRowSorter(sorter);
        add(new RmesPanelSearch(sorter), BorderLayout.SOUTH);
    }
    public void showMe(){
        setSize(new Dimension(300,500));
        // Passing null centers the dialog on the screen rather than on the owner window.
        setLocationRelativeTo(null);
        setVisible(true);
    }
    public String getSelectedId(){
        return selectedId;
    }


    /**
     * Read-only model that shows the array given to it as a single String column, one ID per row.
     * The array is used directly and is not copied.
     */
    private class TableModelImpl extends AbstractTableModel{
        private String[] ids;
        public TableModelImpl(String[] ids){
            this.ids=ids;
        }
        public String[] getIds() {
            return ids;
        }
        public void setIds(String[] ids) {
            this.ids = ids;
        }
        @Override
        public int getRowCount() {
            return ids.length;
        }
        @Override
        public int getColumnCount() {
            return 1;
        }
        public Class getColumnClass(int columnIndex){
            return String.class;
        }
        public String getColumnName(int column){
            return "TimeZone ID";
        }
        @Override
        public Object getValueAt(int rowIndex, int columnIndex) {
            return ids[rowIndex];
        }
    }
}
