/*
 * JTable for FMECA activities with 30-pixel rows. It picks spinner and resource editors per
 * column. It sizes itself to its current width and full row height, so an enclosing
 * FMECAScrollPane can fit it without extra space.
 */
package cl.cgs.opm.ide.tables.fmeca;

import cl.cgs.opm.core.elements.systems.data.resource.OPMResourceActivity;
import cl.cgs.opm.ide.tables.editor.ComboBoxCellEditor;
import cl.cgs.opm.ide.tables.editor.HolguraSpinnerCellEditor;
import cl.cgs.opm.ide.tables.editor.IntSpinnerCellEditor;
import cl.cgs.opm.ide.tables.editor.ResourcesEditor;
import cl.cgs.rmes.common.Subsystem;

import java.awt.Dimension;
import java.util.List;

import javax.swing.JTable;
import javax.swing.table.TableCellEditor;
import javax.swing.table.TableColumn;
import javax.swing.table.TableColumnModel;

public class FMECATable extends JTable {

    List<Subsystem> principales;

    public FMECATable(FMECATableModel dm) {
        super(dm);
        super.setRowHeight(30);
    }

    @Override
    public TableCellEditor getCellEditor(int row, int column) {
        // The pre-increment shifts the view column by one, matching the shifted case keys in
        // FMECATableModel. Column 3 reaches case 4, an integer spinner from 1 to 10000. Column 5
        // reaches case 6, a spinner from 0 to 8760. Column 6 gives the holgura editor and column 7
        // the resources editor. The current cell value read at column - 1 seeds each spinner, and
        // a fresh editor is built on each call.
        switch (++column) {
            case 4: 
                return new IntSpinnerCellEditor((Integer) getValueAt(row, column - 1), 1, 10000, 1);
            case 6:
                return new IntSpinnerCellEditor((Integer) getValueAt(row, column - 1), 0, 8760, 1);
            case 7:
                return new HolguraSpinnerCellEditor();
            
            case 8: 
                return new ResourcesEditor((OPMResourceActivity) getValueAt(row, column - 1));
                
            default: 
                // The pre-decrement restores the view column, so the default editor
                // gets the column that is being edited.
                return super.getCellEditor(row, --column);
        }
    }

    /**
     * Stores the subsystem list and puts a combo-box editor on view column 0. That column falls to
     * the default branch of getCellEditor, so this editor is the one used.
     */
    public void setPrincipales(List<Subsystem> principales) {
        this.principales = principales;
        TableColumnModel model = getColumnModel();
        TableColumn column = model.getColumn(0);
        column.setCellEditor(new ComboBoxCellEditor(principales));
    }

    /**
     * Width is the current on-screen width, which is zero before the first layout. Height is the
     * base preferred height: with 4 rows of 30 pixels, 120.
     */
    @Override
    public Dimension getPreferredSize() {
        int width = getSize().width;
        int height = super.getPreferredSize().height;
        return new Dimension(width, height);
    }

    /**
     * Adds the header's height to the table's preferred height. For example, 4 rows at 30 pixels
     * plus a 25-pixel header gives 145.
     */
    @Override
    public Dimension getPreferredScrollableViewportSize() {
        return new Dimension(getPreferredSize().width, getPreferredSize().height
                + tableHeader.getPreferredSize().height);
    }

    @Override
    public boolean getFillsViewportHeight() {
        return false;
    }

}
