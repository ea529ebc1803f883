/*
 * Application-modal dialog that hosts an EpmMainPanel for a given EpmContext and adds a close
 * button to the panel's button area. The constructor sets up the layout and then the panel. showMe
 * sizes and centers the dialog and shows it, blocking until it is closed.
 */
package cl.cgs.epm.ui;

import cl.cgs.rmes.actions.dialog.DialogDisposeAction;
import cl.cgs.rmes.calculators.epm.EpmContext;
import cl.cgs.rmes.calculators.epm.EpmMainPanel;
import cl.cgs.rmes.utilities.Keys;

import java.awt.Dialog;
import java.awt.Window;

import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JDialog;

public class EpmMainDialog extends JDialog {
    private Window window;
    private EpmContext context;
    private EpmMainPanel panel;

    public EpmMainDialog(Window window, EpmContext context) {
        super(window, Keys.Efectividad_PM, Dialog.ModalityType.APPLICATION_MODAL);
        this.window = window;
        this.context = context;
        // initComponents has to run before initValues so that the BoxLayout is in place when the
        // panel is added.
        initComponents();
        initI18NResources();
        initValues();
    }

    private void initI18NResources() {

    }

    private void initValues() {
        panel = new EpmMainPanel(this, context);
        add(panel);
        panel.getPanelButtons().add(new JButton(new DialogDisposeAction(this)));
    }


    public void showMe() {
        // A fixed size is set because pack ran before the panel was added; passing null to
        // setLocationRelativeTo centers the dialog on the screen.
        setSize(1240,720);
        setLocationRelativeTo(null);
        setVisible(true);
    }

    private void initComponents() {
        setDefaultCloseOperation(DISPOSE_ON_CLOSE);
        getContentPane().setLayout(new BoxLayout(getContentPane(), BoxLayout.LINE_AXIS));
        pack();
    }
}
