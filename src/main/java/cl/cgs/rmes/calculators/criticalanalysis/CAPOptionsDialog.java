/*
 * Lets the user choose, in a modal dialog, which time types count as operative for one view's
 * sub-context. The dialog builds a CriticalOptionsTypesPanel from the sub-context's possible types
 * and its current operative types. Accept and Cancel only set the ok flag and dispose the dialog.
 * The caller calls showMe, which blocks, then checks isOk and reads the choice through
 * getPanelTypes.
 */
package cl.cgs.rmes.calculators.criticalanalysis;

import cl.cgs.rmes.calculators.criticalanalysis.context.CAPSubcontext;
import cl.cgs.rmes.utilities.Keys;
import cl.cgs.rmes.utilities.components.critical.CriticalOptionsTypesPanel;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JPanel;

/**
 * Modal dialog to choose which of the possible time types count against operativity in a
 * critical analysis view. The caller reads the choice after showMe when isOk.
 */
public class CAPOptionsDialog extends JDialog {

    private static final long serialVersionUID = 1L;

    private final CriticalOptionsTypesPanel panelTypes;
    /**
     * Stays true only if Accept was pressed during the latest showMe.
     */
    private boolean ok;

    public CAPOptionsDialog(Window owner, CAPSubcontext context) {
        // With APPLICATION_MODAL, setVisible(true) in showMe does not return until the dialog is
        // disposed.
        super(owner, Keys.get("Opciones"), ModalityType.APPLICATION_MODAL);
        // The panel starts from the context's current options, so reopening the dialog shows the
        // last saved choice.
        panelTypes = new CriticalOptionsTypesPanel(context.getOptions().getPossibleTimeTypes(),
                context.getOptions().getOperativeTypes());

        JButton buttonOk = new JButton(Keys.get("Aceptar"));
        buttonOk.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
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
        content.add(panelTypes, BorderLayout.CENTER);
        content.add(buttons, BorderLayout.SOUTH);
        setContentPane(content);
        // Closing from the title bar disposes the dialog without touching ok, so it behaves like
        // Cancel.
        setDefaultCloseOperation(DISPOSE_ON_CLOSE);
        // Sizes the dialog to the preferred size of the types panel plus the button row.
        pack();
    }

    public CriticalOptionsTypesPanel getPanelTypes() {
        return panelTypes;
    }

    /** Blocks until the dialog is closed. */
    public void showMe() {
        // The reset is needed when a dialog is shown again. Otherwise an Accept from an earlier
        // showing would still read as true after a later window close.
        ok = false;
        setLocationRelativeTo(getOwner());
        setVisible(true);
    }

    public boolean isOk() {
        return ok;
    }
}
