/*
 * Modal checkbox dialog that chooses which report columns are shown, plus the reliability table.
 * The constructor builds one checkbox per flag from the context's stored selection, falls back to
 * DEFAULT_ROWS where needed, and forces the equipment flag on. showMe blocks until Accept, Close
 * or the window close disposes the dialog. After that, isOk tells whether Accept was pressed and
 * getRows reads the checkbox states.
 */
package cl.cgs.rpc.ui;

import cl.cgs.rmes.utilities.Keys;

import java.awt.BorderLayout;
import java.awt.Dialog;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JPanel;

/**
 * Chooses what the periodic reliability report shows: one flag per column of the availability
 * tables (equipment, availability, effective usage, MTBF, MTTR, OEE, maintenance, MC and MP times)
 * and, last (index KPI_ROWS - 1), the reliability table.
 */
@SuppressWarnings("serial")
public class RpcColSelectorDialog extends JDialog {

    /** Number of flags; the last one is the reliability (KPI) table. */
    public static final int KPI_ROWS = 10;

    /**
     * Default for each index when the context holds no choice: every column starts checked except
     * the MC and MP times (indices 7 and 8).
     */
    private static final boolean[] DEFAULT_ROWS = {true, true, true, true, true, true, true, false, false, true};

    private final JCheckBox[] checks = new JCheckBox[KPI_ROWS];
    /**
     * Only the Accept listener sets this, so Close and the window close leave it false.
     */
    private boolean ok = false;

    public RpcColSelectorDialog(Window window, RpcContext context) {
        super(window, Keys.get("Seleccion_de_Columnas"), Dialog.ModalityType.APPLICATION_MODAL);
        String[] names = {
            Keys.Equipo, Keys.Disponibilidad, Keys.Utilizacion_Efectiva, Keys.MTBF, Keys.MTTR,
            Keys.get("OEE"), Keys.get("Mant."), "T." + Keys.getTypeCode("MC"), "T." + Keys.getTypeCode("MP"),
            Keys.get("Confiabilidad")
        };
        Boolean[] selection = context.getColSelection();
        JPanel panelChecks = new JPanel(new GridLayout(KPI_ROWS, 1));
        panelChecks.setBorder(BorderFactory.createEmptyBorder(5, 10, 5, 10));
        for (int i = 0; i < KPI_ROWS; i++) {
            // A null selection, a selection shorter than KPI_ROWS, or a null entry falls back to
            // the default for that index. For example, a stored array of length 5 keeps its five
            // values and takes indices 5 to 9 from DEFAULT_ROWS (true, true, false, false, true).
            boolean selected = (selection != null && i < selection.length && selection[i] != null) ? selection[i] : DEFAULT_ROWS[i];
            checks[i] = new JCheckBox(names[i], selected);
            panelChecks.add(checks[i]);
        }
        // The equipment column names the rows, so it is always shown.
        checks[0].setEnabled(false);
        // This overrides any stored false at index 0, and disabling the box keeps the user from
        // clearing it.
        checks[0].setSelected(true);
        getContentPane().add(panelChecks, BorderLayout.CENTER);

        JPanel panelButtons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
        JButton buttonOk = new JButton(Keys.Aceptar);
        buttonOk.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                ok = true;
                dispose();
            }
        });
        JButton buttonCancel = new JButton(Keys.Cerrar);
        buttonCancel.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                dispose();
            }
        });
        panelButtons.add(buttonOk);
        panelButtons.add(buttonCancel);
        getContentPane().add(panelButtons, BorderLayout.SOUTH);
        setDefaultCloseOperation(DISPOSE_ON_CLOSE);
    }

    public void showMe() {
        pack();
        setLocationRelativeTo(getOwner());
        // Because the dialog is APPLICATION_MODAL, this call returns only after the dialog is
        // disposed.
        setVisible(true);
    }

    public boolean isOk() {
        return ok;
    }

    /**
     * Returns a new array of KPI_ROWS flags with index 0 always true; it has the shape
     * RpcContext.setColSelection(boolean[]) takes.
     */
    public boolean[] getRows() {
        boolean[] rows = new boolean[KPI_ROWS];
        for (int i = 0; i < KPI_ROWS; i++) {
            rows[i] = checks[i].isSelected();
        }
        return rows;
    }
}
