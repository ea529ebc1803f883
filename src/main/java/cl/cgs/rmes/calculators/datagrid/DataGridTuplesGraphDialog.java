/*
 * Shows a DataGridTuplesPieChartPanel for the given DataGridContext in an application-modal dialog
 * whose title comes from Utilities.getString("Detalle").
 */
package cl.cgs.rmes.calculators.datagrid;

import cl.cgs.rmes.resources.Utilities;

import java.awt.Dialog;

import javax.swing.BoxLayout;
import javax.swing.ImageIcon;
import javax.swing.JDialog;

@SuppressWarnings("serial")
public class DataGridTuplesGraphDialog extends JDialog {

    public DataGridTuplesGraphDialog(DataGridContext context) {
        // A null owner combined with APPLICATION_MODAL blocks input to every other window of the
        // application until the dialog closes.
        super(null, "", Dialog.ModalityType.APPLICATION_MODAL);
        initComponents();
        setTitle(Utilities.getString("Detalle"));
        setIconImage(new ImageIcon(getClass().getResource("/icons/mes-logo-64.png")).getImage());
        add(new DataGridTuplesPieChartPanel(this, context));
    }

    /**
     * The dialog is modal, so setVisible blocks the caller until it closes. The fixed size is
     * applied before centering on screen.
     */
    public void showMe() {
        this.setSize(1090, 678);
        this.setLocationRelativeTo(null);
        this.setVisible(true);
    }

    private void initComponents() {

        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        getContentPane().setLayout(new BoxLayout(getContentPane(), BoxLayout.LINE_AXIS));

        pack();
    }
}
