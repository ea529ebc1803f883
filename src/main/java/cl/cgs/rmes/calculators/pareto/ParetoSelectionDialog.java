/*
 * A modal dialog that edits the Pareto stop-type selection without changing the map it is given.
 * The constructor builds one check box per ParetoFailureType. accept copies their states into a
 * new EnumMap and closes only if at least one box is checked. The caller calls showMe, which
 * blocks until the dialog closes, and then reads isOk and getSelection.
 */
package cl.cgs.rmes.calculators.pareto;

import cl.cgs.rmes.utilities.Keys;

import java.awt.BorderLayout;
import java.awt.Dialog;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.Window;
import java.util.EnumMap;
import java.util.Map;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

/**
 * Chooses the stop types the Pareto takes into account: one check per type, started from the
 * current selection (a type missing from it starts unchecked). Accepting needs at least one type.
 */
public class ParetoSelectionDialog extends JDialog {

    /**
     * The EnumMap keeps the boxes in enum order, so accept builds its result in the same order as
     * the grid.
     */
    private final Map<ParetoFailureType, JCheckBox> checks = new EnumMap<ParetoFailureType, JCheckBox>(ParetoFailureType.class);
    private Map<ParetoFailureType, Boolean> selection;
    private boolean ok = false;

    public ParetoSelectionDialog(Window parent, Map<ParetoFailureType, Boolean> current) {
        super(parent, Keys.get("Tipos"), Dialog.ModalityType.APPLICATION_MODAL);
        JPanel panelChecks = new JPanel(new GridLayout(0, 3));
        for (ParetoFailureType pft : ParetoFailureType.values()) {
            // A null map, a missing key or a null value each start the box unchecked.
            boolean selected = current != null && Boolean.TRUE.equals(current.get(pft));
            // The label is the type's plot symbol, and the tooltip shows the enum name of its
            // FailureType.
            JCheckBox check = new JCheckBox(pft.getPlotSymbol(), selected);
            check.setToolTipText(pft.getFailureType().name());
            checks.put(pft, check);
            panelChecks.add(check);
        }
        JScrollPane scroll = new JScrollPane(panelChecks);
        scroll.setBorder(BorderFactory.createTitledBorder(Keys.get("Seleccion_de_Indicadores")));

        JCheckBox checkAll = new JCheckBox(Keys.Todos);
        // Sets every box to the state of the All box. Unchecking it clears all boxes, which accept
        // will then refuse.
        checkAll.addActionListener(e -> {
            for (JCheckBox check : checks.values()) {
                check.setSelected(checkAll.isSelected());
            }
        });
        JButton buttonOk = new JButton(Keys.Aceptar);
        buttonOk.addActionListener(e -> accept());
        JButton buttonCancel = new JButton(Keys.Cancelar);
        // Cancel closes the dialog without touching ok or selection.
        buttonCancel.addActionListener(e -> dispose());
        JPanel panelButtons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
        panelButtons.add(checkAll);
        panelButtons.add(buttonOk);
        panelButtons.add(buttonCancel);

        getContentPane().setLayout(new BorderLayout());
        getContentPane().add(scroll, BorderLayout.CENTER);
        getContentPane().add(panelButtons, BorderLayout.SOUTH);
        pack();
    }

    private void accept() {
        Map<ParetoFailureType, Boolean> map = new EnumMap<ParetoFailureType, Boolean>(ParetoFailureType.class);
        boolean any = false;
        for (Map.Entry<ParetoFailureType, JCheckBox> e : checks.entrySet()) {
            map.put(e.getKey(), e.getValue().isSelected());
            any |= e.getValue().isSelected();
        }
        // With nothing checked, a warning is shown and the dialog stays open.
        if (!any) {
            cl.cgs.rmes.resources.Utilities.showWarn(this, Keys.get("Se_debe_seleccionar_al_menos_un_indicador"));
            return;
        }
        selection = map;
        ok = true;
        dispose();
    }

    public void showMe() {
        // Resetting ok means a cancel after an earlier accept reads as not ok, while selection
        // still holds the last accepted map.
        ok = false;
        setLocationRelativeTo(getOwner());
        // Blocks here until the dialog is disposed, because it is application modal.
        setVisible(true);
    }

    public boolean isOk() {
        return ok;
    }

    /**
     * Type to whether it is chosen; null until accepted.
     */
    public Map<ParetoFailureType, Boolean> getSelection() {
        return selection;
    }
}
