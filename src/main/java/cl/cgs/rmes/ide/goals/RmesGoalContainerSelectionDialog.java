/*
 * Application-modal list of the manager's goal sets, each drawn by its name. The list is filled on
 * construction and rebuilt after the administration dialog closes, since sets may have been added
 * or deleted there. Accept or a double click stores the selected set, sets ok and disposes. With
 * nothing selected it does nothing. Cancel or closing the window only disposes, leaving ok false
 * and container null. Because the dialog is modal, showMe blocks until it is disposed, so the
 * caller reads the result right after.
 */
package cl.cgs.rmes.ide.goals;

import cl.cgs.rmes.common.Chain;
import cl.cgs.rmes.utilities.Keys;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dialog;
import java.awt.FlowLayout;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.DefaultListCellRenderer;
import javax.swing.DefaultListModel;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.ListSelectionModel;

/**
 * Picks one goal set of the chain's goal manager (double click or Accept); the goals can be
 * administered from here. After showMe, isOk tells whether a set was chosen (getContainer).
 */
public class RmesGoalContainerSelectionDialog extends JDialog {

    private final Chain chain;
    private final RmesGoalManager manager;
    /**
     * Holds the manager's own container objects, so getContainer returns the set as the manager
     * keeps it.
     */
    private final DefaultListModel<RmesGoalContainer> listModel = new DefaultListModel<RmesGoalContainer>();
    private final JList<RmesGoalContainer> list = new JList<RmesGoalContainer>(listModel);
    private RmesGoalContainer container;
    private boolean ok = false;

    public RmesGoalContainerSelectionDialog(Window window, Chain chain, RmesGoalManager manager) {
        super(window, Keys.get("Set_de_Metas"), Dialog.ModalityType.APPLICATION_MODAL);
        this.chain = chain;
        this.manager = manager;
        setDefaultCloseOperation(DISPOSE_ON_CLOSE);
        setLayout(new BorderLayout());

        list.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        // Draws a set by getName; any other value is passed through unchanged.
        list.setCellRenderer(new DefaultListCellRenderer() {
            @Override
            public Component getListCellRendererComponent(JList<?> l, Object value, int index, boolean isSelected, boolean cellHasFocus) {
                Object shown = value instanceof RmesGoalContainer ? ((RmesGoalContainer) value).getName() : value;
                return super.getListCellRendererComponent(l, shown, index, isSelected, cellHasFocus);
            }
        });
        list.addMouseListener(new MouseAdapter() {
            @Override
            public void mouseClicked(MouseEvent e) {
                // The first click of a double click already selects the row, so accept sees the
                // clicked set.
                if (e.getClickCount() == 2) {
                    accept();
                }
            }
        });
        add(new JScrollPane(list), BorderLayout.CENTER);
        updateList();

        JButton admin = new JButton(Keys.get("Administrar"));
        admin.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                // That dialog is modal, so updateList runs only after the user closes it.
                new RmesGoalManagerDialog(RmesGoalContainerSelectionDialog.this, RmesGoalContainerSelectionDialog.this.chain,
                        RmesGoalContainerSelectionDialog.this.manager).showMe();
                updateList();
            }
        });
        JButton accept = new JButton(Keys.Aceptar);
        accept.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                accept();
            }
        });
        JButton cancel = new JButton(Keys.Cancelar);
        cancel.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                dispose();
            }
        });
        JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
        buttons.add(admin);
        buttons.add(accept);
        buttons.add(cancel);
        add(buttons, BorderLayout.SOUTH);
    }

    private void updateList() {
        // The current choice is saved before clearing and then restored. JList matches it with
        // equals, which RmesGoalContainer does not override, so by identity. If that set was
        // deleted, nothing is selected, and the default set is not used.
        RmesGoalContainer selected = list.getSelectedValue();
        listModel.clear();
        for (RmesGoalContainer c : manager.getContainers()) {
            listModel.addElement(c);
        }
        // With no previous selection the manager's default set is preselected; a null default
        // leaves the list unselected.
        list.setSelectedValue(selected != null ? selected : manager.getDefaultContainer(), true);
    }

    private void accept() {
        // The selected value is stored even when null; ok is set only for a real selection.
        container = list.getSelectedValue();
        if (container != null) {
            ok = true;
            dispose();
        }
    }

    public void showMe() {
        // Fixed 350×400 size, centred on the owner.
        setSize(350, 400);
        setLocationRelativeTo(getOwner());
        setVisible(true);
    }

    public boolean isOk() {
        return ok;
    }

    public RmesGoalContainer getContainer() {
        return container;
    }
}
