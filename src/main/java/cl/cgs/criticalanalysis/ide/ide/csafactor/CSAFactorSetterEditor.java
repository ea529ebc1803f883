/*
 * Edits a table cell by showing the CSA factor dialog. A single dialog instance is created once
 * and reused for every edit. When the hidden button fires an action, actionPerformed shows the
 * modal dialog and, after it closes, fires editingStopped. The table then reads
 * getCellEditorValue.
 */
package cl.cgs.criticalanalysis.ide.ide.csafactor;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.AbstractCellEditor;
import javax.swing.JButton;
import javax.swing.JTable;
import javax.swing.table.TableCellEditor;

public class CSAFactorSetterEditor extends AbstractCellEditor implements TableCellEditor, ActionListener {
    private CSAFactorSetterDialog factorSetterDialog;
    private JButton button;

    public CSAFactorSetterEditor () {
        super ();
        this.button = new JButton ();
        this.button.setActionCommand ("edit"); //NOI18N
        this.button.addActionListener (this);
        this.button.setVisible (false);
        this.factorSetterDialog = new CSAFactorSetterDialog (null);
    }
    
    @Override
    public Object getCellEditorValue () {
        // Returns a two-element array: the accept flag, then the chosen factor.
        return new Object[] {this.factorSetterDialog.isOk(), this.factorSetterDialog.getFactorCSA()};
    }

    @Override
    public Component getTableCellEditorComponent (JTable table, Object value, boolean isSelected, int row, int column) {
        return this.button;
    }

    @Override
    public void actionPerformed (ActionEvent e) {
        this.factorSetterDialog.showMe ();
        this.fireEditingStopped ();
    }
}
