/*
 * Modal dialog holding one check box per event type, in the order of the list given, each starting
 * checked only when the given map holds TRUE for that type. All and None set every box at once; OK
 * and Cancel record the answer in ok and dispose the dialog. A caller runs showMe, which blocks
 * until the dialog closes, then reads isOk and, if it is true, getTypeToSelected.
 */
package cl.cgs.rmes.calculators.maintenance.ui;

import cl.cgs.rmes.utilities.Keys;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

/**
 * Modal dialog to choose which event types the maintenance events dialog lists: one check box per
 * type, starting as in the selection given. The selection given is not changed; the new one is
 * read with getTypeToSelected after an accepted dialog.
 */
public class EventFilterDialog extends JDialog {

    private static final long serialVersionUID = 1L;

    /**
     * Insertion order keeps the boxes in the order of the types list; this map is also the source
     * of getTypeToSelected.
     */
    private final Map<EventType, JCheckBox> checks = new LinkedHashMap<EventType, JCheckBox>();
    private boolean ok;

    public EventFilterDialog(Window owner, List<EventType> types, Map<EventType, Boolean> typeToSelected) {
        super(owner, Keys.get("Filtrar"), ModalityType.APPLICATION_MODAL);
        // Lays out one column with as many rows as there are types; the scroll pane below keeps a
        // long list usable.
        JPanel checksPanel = new JPanel(new GridLayout(0, 1));
        for (EventType type : types) {
            // A type missing from the map, or mapped to null or false, starts unchecked.
            JCheckBox check = new JCheckBox(type.getName(), Boolean.TRUE.equals(typeToSelected.get(type)));
            checks.put(type, check);
            checksPanel.add(check);
        }

        JButton buttonAll = new JButton(Keys.get("Todos"));
        buttonAll.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                setAll(true);
            }
        });
        JButton buttonNone = new JButton(Keys.get("Ninguno"));
        buttonNone.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                setAll(false);
            }
        });
        JButton buttonOk = new JButton(Keys.get("Aceptar"));
        buttonOk.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                ok = true;
                // dispose ends the modal setVisible call in showMe, letting the caller read the
                // result.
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
        JPanel buttonsLeft = new JPanel(new FlowLayout(FlowLayout.LEFT));
        buttonsLeft.add(buttonAll);
        buttonsLeft.add(buttonNone);
        JPanel buttonsRight = new JPanel(new FlowLayout(FlowLayout.RIGHT));
        buttonsRight.add(buttonOk);
        buttonsRight.add(buttonCancel);
        JPanel buttons = new JPanel(new BorderLayout());
        buttons.add(buttonsLeft, BorderLayout.WEST);
        buttons.add(buttonsRight, BorderLayout.EAST);

        JPanel content = new JPanel(new BorderLayout(5, 5));
        content.setBorder(BorderFactory.createEmptyBorder(8, 8, 8, 8));
        content.add(new JScrollPane(checksPanel), BorderLayout.CENTER);
        content.add(buttons, BorderLayout.SOUTH);
        setContentPane(content);
        // Closing with the window button also disposes the dialog and leaves ok false, so it
        // counts as a cancel.
        setDefaultCloseOperation(DISPOSE_ON_CLOSE);
        pack();
    }

    private void setAll(boolean selected) {
        for (JCheckBox check : checks.values()) {
            check.setSelected(selected);
        }
    }

    /**
     * Blocks until the dialog is closed.
     */
    public void showMe() {
        // Reset first, so a dialog shown again and then closed without OK does not report an
        // earlier OK.
        ok = false;
        setLocationRelativeTo(getOwner());
        // With application modality, this call returns only after the dialog is disposed.
        setVisible(true);
    }

    public boolean isOk() {
        return ok;
    }

    /**
     * A new map with the state of every type's check box.
     */
    public Map<EventType, Boolean> getTypeToSelected() {
        // Built fresh on each call from the boxes' current state; changing the map does not touch
        // the dialog.
        Map<EventType, Boolean> map = new HashMap<EventType, Boolean>();
        for (Map.Entry<EventType, JCheckBox> e : checks.entrySet()) {
            map.put(e.getKey(), e.getValue().isSelected());
        }
        return map;
    }
}
