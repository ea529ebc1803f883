/*
 * Shows a modal dialog where the manager's temporary causes are edited in a table over a copy of
 * the list. Add and remove act on the copy through the VirtualCausesTableModel. Ok replaces the
 * content of the manager's list with the copy and closes, while Cancel closes without touching it.
 */
package cl.cgs.critialfailuremode.gui.wizard.pages;

import cl.cgs.critialfailuremode.main.manager.CriticalFailureManager;
import cl.cgs.critialfailuremode.main.table.models.VirtualCausesTableModel;
import cl.cgs.rmes.common.simocarf.manager.simocaobjects.CauseRf;
import cl.cgs.rmes.utilities.Keys;

import java.awt.BorderLayout;
import java.awt.Dialog;
import java.awt.FlowLayout;
import java.awt.Window;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;

/**
 * Edits the temporary (virtual) causes of the analysis: causes not in the catalogue that can be
 * used as direct causes in the Ishikawa diagram. Edits go to a copy; Ok puts them in the manager's
 * list, Cancel leaves it as it was.
 */
public class AcrWizDialogVirtualCauses extends JDialog {

    private final CriticalFailureManager manager;
    private final List<CauseRf> listTemp;
    private final VirtualCausesTableModel tableModel;
    private final JTable table;

    public AcrWizDialogVirtualCauses(Window parent, CriticalFailureManager manager) {
        // APPLICATION_MODAL makes setVisible in showMe block until one of the buttons disposes the
        // dialog.
        super(parent, Dialog.ModalityType.APPLICATION_MODAL);
        this.manager = manager;
        // This is a new list over the same CauseRf objects, so adding or removing rows leaves the
        // manager's list alone until Ok.
        this.listTemp = new ArrayList<CauseRf>(manager.getListCausesVirtual());
        this.tableModel = new VirtualCausesTableModel(listTemp, manager, this);
        this.table = new JTable(tableModel);
        setTitle(Keys.get("Causas_temporales"));
        initComponents();
    }

    private void initComponents() {
        getContentPane().setLayout(new BorderLayout());
        getContentPane().add(new JLabel(Keys.get("Causas_temporales")), BorderLayout.NORTH);
        getContentPane().add(new JScrollPane(table), BorderLayout.CENTER);

        JButton buttonAdd = new JButton(Keys.get("Agregar"));
        buttonAdd.addActionListener(e -> tableModel.addRow());
        JButton buttonRemove = new JButton(Keys.get("Eliminar"));
        buttonRemove.addActionListener(e -> {
            // An open editor is stopped first so its pending text is committed before the rows
            // shift.
            if (table.isEditing()) {
                table.getCellEditor().stopCellEditing();
            }
            tableModel.removeRow(table.getSelectedRow());
        });
        JButton buttonOk = new JButton(Keys.Aceptar);
        buttonOk.addActionListener(e -> {
            // Committing the open edit first keeps the last typed value from being lost when the
            // copy is taken.
            if (table.isEditing()) {
                table.getCellEditor().stopCellEditing();
            }
            List<CauseRf> list = manager.getListCausesVirtual();
            // The manager's list is emptied and refilled in place, so anything holding that same
            // list object sees the new causes.
            list.clear();
            list.addAll(listTemp);
            dispose();
        });
        JButton buttonCancel = new JButton(Keys.Cancelar);
        buttonCancel.addActionListener(e -> dispose());

        JPanel panelButtons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
        panelButtons.add(buttonAdd);
        panelButtons.add(buttonRemove);
        panelButtons.add(buttonOk);
        panelButtons.add(buttonCancel);
        getContentPane().add(panelButtons, BorderLayout.SOUTH);
    }

    public void showMe() {
        setSize(500, 400);
        // Passing null centres the dialog on the screen.
        setLocationRelativeTo(null);
        setVisible(true);
    }
}
