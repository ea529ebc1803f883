/*
 * Modal dialog that lists the production manager's set names and edits the manager directly. Add
 * and Delete change the manager at once and reload the list, so those changes stay even if the
 * dialog is then cancelled. Accept, or a double click, records the selected name and closes the
 * dialog. Callers read isOk and getSelectedName after showMe returns, because the dialog blocks
 * until it is disposed.
 */
package cl.cgs.production.model.manager;

import cl.cgs.rmes.resources.Utilities;
import cl.cgs.rmes.utilities.Keys;

import java.awt.BorderLayout;
import java.awt.Dialog;
import java.awt.FlowLayout;
import java.awt.Window;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.DefaultListModel;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.ListSelectionModel;

/**
 * Lista los conjuntos de produccion del administrador; permite agregar y eliminar conjuntos y
 * elegir uno (Aceptar o doble clic).
 */
public class ProductionManagerContainerDialog extends JDialog {

    private final ProductionManager manager;
    private final DefaultListModel<String> listModel = new DefaultListModel<String>();
    private final JList<String> list = new JList<String>(listModel);
    /**
     * True only after okAction succeeds; Cancel and the window close button leave it false.
     */
    private boolean ok = false;
    private String selectedName;

    public ProductionManagerContainerDialog(Window window, ProductionManager manager) {
        super(window, Keys.Metas, Dialog.ModalityType.APPLICATION_MODAL);
        this.manager = manager;
        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setLayout(new BorderLayout());
        list.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        // A double click in the list acts as Accept with the current selection; with nothing
        // selected it only shows the warning.
        list.addMouseListener(new MouseAdapter() {
            @Override
            public void mouseClicked(MouseEvent e) {
                if (e.getClickCount() == 2) {
                    okAction();
                }
            }
        });
        add(new JScrollPane(list), BorderLayout.CENTER);

        JPanel left = new JPanel(new FlowLayout(FlowLayout.LEFT));
        JButton buttonAdd = new JButton(Keys.Agregar);
        buttonAdd.addActionListener(e -> addAction());
        left.add(buttonAdd);
        JButton buttonDelete = new JButton(Keys.Eliminar);
        buttonDelete.addActionListener(e -> deleteAction());
        left.add(buttonDelete);

        JPanel right = new JPanel(new FlowLayout(FlowLayout.RIGHT));
        JButton buttonOk = new JButton(Keys.Aceptar);
        buttonOk.addActionListener(e -> okAction());
        right.add(buttonOk);
        JButton buttonCancel = new JButton(Keys.Cancelar);
        buttonCancel.addActionListener(e -> {
            ok = false;
            dispose();
        });
        right.add(buttonCancel);

        JPanel south = new JPanel(new BorderLayout());
        south.add(left, BorderLayout.WEST);
        south.add(right, BorderLayout.EAST);
        add(south, BorderLayout.SOUTH);
        reload();
    }

    private void reload() {
        // Rebuilds the list from scratch in the manager's order, so after an add or a delete it
        // mirrors the manager.
        listModel.clear();
        for (String name : manager.getNames()) {
            listModel.addElement(name);
        }
    }

    private void addAction() {
        String name = JOptionPane.showInputDialog(this, Keys.get("Nombre"));
        // Null means the input dialog was cancelled, so nothing is added.
        if (name == null) {
            return;
        }
        try {
            manager.add(name.trim());
            reload();
            // Selects the new entry and scrolls it into view.
            list.setSelectedValue(name.trim(), true);
        } catch (ProductionManagerException ex) {
            Utilities.showWarn(this, ex.getMessage());
        }
    }

    private void deleteAction() {
        String name = list.getSelectedValue();
        if (name == null) {
            Utilities.showWarn(this, Keys.Seleccione_un_elemento_de_la_tabla);
            return;
        }
        // Removes the set without asking for confirmation.
        manager.remove(name);
        reload();
    }

    private void okAction() {
        String name = list.getSelectedValue();
        if (name == null) {
            Utilities.showWarn(this, Keys.Seleccione_un_elemento_de_la_tabla);
            return;
        }
        // The name is saved before dispose, so getSelectedName still answers after the dialog
        // closes.
        selectedName = name;
        ok = true;
        dispose();
    }

    public void showMe() {
        setSize(400, 350);
        setLocationRelativeTo(null);
        // Blocks here until the dialog is disposed, because it is application-modal.
        setVisible(true);
    }

    public boolean isOk() {
        return ok;
    }

    public String getSelectedName() {
        return selectedName;
    }
}
