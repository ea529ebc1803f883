/*
 * Shows a header cell as a white panel with its name label and a checkbox mirroring the cell's
 * selected flag. Clicking the checkbox writes the new state into the BudgetHeaderCell and then
 * asks the owning BudgetHeaderListTableRenderer to stop cell editing. makeBold restyles only the
 * name label, and setSelected changes only the checkbox, not the cell.
 */
package cl.cgs.opm.budget.table.listtable.common.renderer;

import cl.cgs.opm.budget.table.listtable.common.cell.BudgetHeaderCell;

import java.awt.Color;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;

public class BudgetHeaderListTableCellComponent extends JPanel {

    private final BudgetHeaderCell cell;
    private final BudgetHeaderListTableRenderer renderer;

    public BudgetHeaderListTableCellComponent(BudgetHeaderCell cell, BudgetHeaderListTableRenderer renderer) {
        // initComponents creates the label and checkbox, so it must run before they are filled
        // from the cell below. The placeholder label text is replaced right after.
        initComponents();
        this.cell = cell;
        subsystem.setText(cell.getName());
        selected.setSelected(cell.isSelected());
        setBackground(Color.WHITE);
        this.renderer = renderer;
        selected.setBackground(Color.WHITE);
    }

    @SuppressWarnings("unchecked")
    private void initComponents() {
        subsystem = new JLabel();
        selected = new JCheckBox();

        subsystem.setText("jLabel1");
        add(subsystem);
        selected.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                selectedActionPerformed(evt);
            }
        });

        add(selected);
    }

    private void selectedActionPerformed(ActionEvent evt) {
        // The cell is updated before stopCellEditing, so the stored value is already current when
        // editing ends.
        cell.setSelected(selected.isSelected());
        renderer.stopCellEditing();
    }

    public BudgetHeaderCell getCell() {
        return cell;
    }

    private JCheckBox selected;
    private JLabel subsystem;

    public void makeBold(boolean b) {
        Font font = new Font(subsystem.getFont().getName(),
                b ? Font.BOLD : Font.PLAIN,
                subsystem.getFont().getSize());
        subsystem.setFont(font);
    }

    public void setSelected(boolean selected) {
        this.selected.setSelected(selected);
    }
}
