/*
 * Shows which subsystem is selected and lets the user pick another from the chain's subsystem
 * tree. The button opens a confirm dialog holding a single-selection tree table built from the
 * chain's root, with the current subsystem preselected. On OK with a Subsystem chosen, the field
 * and label are updated and a property change is fired with the old and new values.
 */
package cl.cgs.rmes.calculators.criticalanalysis;

import cl.cgs.rmes.common.Chain;
import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.ide.treeTableRefactor.model.TTSsModel;
import cl.cgs.rmes.ide.treeTableRefactor.swing.TTObject;
import cl.cgs.rmes.ide.treeTableRefactor.swing.TTPanel;
import cl.cgs.rmes.utilities.Keys;

import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Window;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.ListSelectionModel;

/**
 * Muestra el subsistema seleccionado y permite elegir otro del arbol de la cadena. Al cambiarlo
 * dispara la propiedad FIRE_SUBSYSTEM_CHANGED con el nuevo Subsystem.
 */
public class RmesPanelSubsystemSelection extends JPanel {

    /**
     * Private, so outside listeners have to register with the same literal text to receive the
     * change.
     */
    private static final String FIRE_SUBSYSTEM_CHANGED = "FIRE_SUBSYSTEM_CHANGED";

    private final Window window;
    private final Chain chain;
    /**
     * May be null, from the constructor; the label then shows "-".
     */
    private Subsystem selected;
    private final JLabel labelSubsystem = new JLabel();

    public RmesPanelSubsystemSelection(Window window, Chain chain, Subsystem selected) {
        super(new FlowLayout(FlowLayout.LEFT));
        this.window = window;
        this.chain = chain;
        this.selected = selected;
        JButton buttonSelect = new JButton(Keys.Seleccionar);
        buttonSelect.addActionListener(e -> select());
        add(new JLabel(Keys.Subsistema + ":"));
        add(labelSubsystem);
        add(buttonSelect);
        updateLabel();
    }

    private void updateLabel() {
        labelSubsystem.setText(selected != null ? selected.getName() : "-");
    }

    private void select() {
        // A new tree table is built on each click, so it reflects the chain as it is at that
        // moment.
        TTObject treeTable = new TTObject(new TTSsModel(chain.getRootSubsystem()), false);
        treeTable.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        if (selected != null) {
            treeTable.setSelectedNode(selected);
        }
        TTPanel ttPanel = new TTPanel(this, treeTable);
        ttPanel.setTodosVisible(false);
        ttPanel.setListsVisible(false);
        // Fixed preferred size for the tree inside the option dialog.
        ttPanel.setPreferredSize(new Dimension(400, 400));
        // Without a window, the dialog is placed relative to this panel.
        int option = JOptionPane.showConfirmDialog(window != null ? window : this, ttPanel, Keys.Subsistema,
                JOptionPane.OK_CANCEL_OPTION, JOptionPane.PLAIN_MESSAGE);
        // Cancel, closing the dialog, or choosing a node that is not a Subsystem leaves the
        // selection and label unchanged.
        if (option == JOptionPane.OK_OPTION && treeTable.getSelectedNode() instanceof Subsystem) {
            Subsystem old = selected;
            selected = (Subsystem) treeTable.getSelectedNode();
            updateLabel();
            // Swing sends no event when the old and new values are equal, so picking the same
            // subsystem again notifies nobody.
            firePropertyChange(FIRE_SUBSYSTEM_CHANGED, old, selected);
        }
    }
}
