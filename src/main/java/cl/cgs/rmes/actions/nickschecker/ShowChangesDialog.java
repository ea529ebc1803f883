/*
 * Builds, lays out and shows a modal table of the subsystems whose nicknames changed. The old nick
 * comes from the map value, while the new nick is read live from the subsystem. Because the dialog
 * is application-modal and made visible in the constructor, building it blocks the caller until
 * the user closes it. The Close button and the window's close control both dispose it.
 */
package cl.cgs.rmes.actions.nickschecker;

import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.utilities.Keys;

import java.awt.BorderLayout;
import java.awt.Dialog;
import java.awt.FlowLayout;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.table.AbstractTableModel;

/**
 * Lists the nicknames changed by the nick checker: subsystem name, old nick and new nick, in the
 * order of the map. The dialog is modal and opens as soon as it is built.
 */
public class ShowChangesDialog extends JDialog {

    public ShowChangesDialog(Window owner, Map<Subsystem, String> oldNicks) {
        super(owner, Keys.get("Cambios_realizados"), Dialog.ModalityType.APPLICATION_MODAL);
        // keySet and values of one map iterate in the same order, so index i of both lists refers
        // to the same entry, which getValueAt relies on.
        final List<Subsystem> subsystems = new ArrayList<Subsystem>(oldNicks.keySet());
        final List<String> olds = new ArrayList<String>(oldNicks.values());
        final String[] columns = { Keys.get("Nombre"), Keys.get("Nick_anterior"), Keys.get("Nick_nuevo") };

        JTable table = new JTable(new AbstractTableModel() {
            @Override
            public int getRowCount() {
                return subsystems.size();
            }

            @Override
            public int getColumnCount() {
                return columns.length;
            }

            @Override
            public String getColumnName(int column) {
                return columns[column];
            }

            @Override
            public Object getValueAt(int row, int column) {
                Subsystem ss = subsystems.get(row);
                switch (column) {
                    case 0:
                        return ss.getName();
                    case 1:
                        return olds.get(row);
                    default:
                        // Every column other than 0 and 1 (only column 2 here) shows the
                        // subsystem's current nick, not a stored copy.
                        return ss.getNickname();
                }
            }
        });
        // Sorting only reorders the view: the row indices passed to getValueAt are still model
        // indices into the two lists.
        table.setAutoCreateRowSorter(true);

        setDefaultCloseOperation(DISPOSE_ON_CLOSE);
        setLayout(new BorderLayout());
        add(new JScrollPane(table), BorderLayout.CENTER);
        JButton close = new JButton(Keys.Cerrar);
        close.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                dispose();
            }
        });
        JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
        buttons.add(close);
        add(buttons, BorderLayout.SOUTH);
        setSize(600, 400);
        setLocationRelativeTo(owner);
        // setVisible blocks here until the dialog is disposed.
        setVisible(true);
    }
}
