/*
 * Base of the modal check-box pickers used for MDFS categories. A subclass passes the items and
 * column titles and supplies each cell's text, and the dialog builds a table with a leading check
 * column. The caller runs showMe, tests isOk and reads the checked items through the subclass. The
 * check state lives in a boolean array parallel to the item list, indexed by model row.
 */
package cl.cgs.rmes.calculators.mdfs;

import cl.cgs.rmes.utilities.Keys;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.table.AbstractTableModel;

/**
 * Modal list with a check box per item, to pick the items to add to an MDFS category. The
 * caller reads the checked items after showMe when isOk.
 */
abstract class ACategorySelectorDialog<T> extends JDialog {

    private static final long serialVersionUID = 1L;

    /**
     * The list must not change size after construction, because checked is sized from it once.
     */
    private final List<T> items;
    /**
     * checked[i] belongs to items.get(i); it is indexed by model row, not by view row.
     */
    private final boolean[] checked;
    private boolean ok;

    protected ACategorySelectorDialog(Window owner, String title, List<T> items, final String[] columns) {
        // Application modality is what makes setVisible in showMe block until the dialog closes.
        super(owner, title, ModalityType.APPLICATION_MODAL);
        this.items = items;
        this.checked = new boolean[items.size()];

        JTable table = new JTable(new AbstractTableModel() {
            private static final long serialVersionUID = 1L;

            @Override
            public int getRowCount() {
                return ACategorySelectorDialog.this.items.size();
            }

            @Override
            public int getColumnCount() {
                // One extra column in front of the subclass columns holds the check box; for
                // example, two titles give three columns.
                return columns.length + 1;
            }

            @Override
            public String getColumnName(int column) {
                return column == 0 ? "" : columns[column - 1];
            }

            @Override
            public Class<?> getColumnClass(int columnIndex) {
                // Declaring Boolean for column 0 makes JTable render and edit that column as a
                // check box.
                return columnIndex == 0 ? Boolean.class : String.class;
            }

            @Override
            public boolean isCellEditable(int rowIndex, int columnIndex) {
                return columnIndex == 0;
            }

            @Override
            public Object getValueAt(int rowIndex, int columnIndex) {
                if (columnIndex == 0) {
                    return checked[rowIndex];
                }
                return getText(ACategorySelectorDialog.this.items.get(rowIndex), columnIndex - 1);
            }

            @Override
            public void setValueAt(Object aValue, int rowIndex, int columnIndex) {
                // Only column 0 is editable, so this only sets check state; any value other than
                // Boolean.TRUE, null included, unchecks the row.
                checked[rowIndex] = Boolean.TRUE.equals(aValue);
                fireTableCellUpdated(rowIndex, columnIndex);
            }
        });
        // Sorting reorders only the view; JTable converts view rows to model rows before calling
        // the model, so each check stays with its item.
        table.setAutoCreateRowSorter(true);
        table.getColumnModel().getColumn(0).setMaxWidth(30);

        JButton buttonOk = new JButton(Keys.get("Aceptar"));
        buttonOk.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                // ok is set before dispose because dispose ends the modal wait and returns control
                // to showMe's caller.
                ok = true;
                dispose();
            }
        });
        JButton buttonCancel = new JButton(Keys.get("Cancelar"));
        buttonCancel.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                ok = false;
                dispose();
            }
        });
        JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
        buttons.add(buttonOk);
        buttons.add(buttonCancel);

        JPanel content = new JPanel(new BorderLayout(5, 5));
        content.setBorder(BorderFactory.createEmptyBorder(8, 8, 8, 8));
        JScrollPane scroll = new JScrollPane(table);
        scroll.setPreferredSize(new Dimension(450, 350));
        content.add(scroll, BorderLayout.CENTER);
        content.add(buttons, BorderLayout.SOUTH);
        setContentPane(content);
        // Closing with the window button disposes without touching ok, so it counts as cancel.
        setDefaultCloseOperation(DISPOSE_ON_CLOSE);
        pack();
    }

    /** Text of the item in the given column (0-based, after the check column). */
    protected abstract String getText(T item, int column);

    /** Blocks until the dialog is closed. */
    public void showMe() {
        // ok is reset here so that a reused dialog does not report an earlier accept.
        ok = false;
        setLocationRelativeTo(getOwner());
        setVisible(true);
    }

    public boolean isOk() {
        return ok;
    }

    /**
     * Items come back in list order, not in the table's sorted order; if nothing is checked, the
     * list is empty.
     */
    protected List<T> getCheckedItems() {
        List<T> list = new ArrayList<T>();
        for (int i = 0; i < items.size(); i++) {
            if (checked[i]) {
                list.add(items.get(i));
            }
        }
        return list;
    }
}
