/*
 * Shows a modal form for a stockpile: a combo of its children picks the feeder (up), and four
 * spinners start from its initial stock, maximum stock, inflow and outflow. The stockpile is only
 * read here, never written. After showMe returns, the caller checks isOk and pulls the chosen
 * values through the getters. OK succeeds only when the initial stock does not exceed the maximum.
 * Cancel or closing the window leaves isOk false.
 */
package cl.cgs.rmes.ide.common.dialog;

import cl.cgs.rmes.common.StockpileMachine;
import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.resources.Utilities;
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
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSpinner;
import javax.swing.SpinnerNumberModel;

/**
 * Configures a stockpile: which of its two children feeds it (up), the initial and maximum stock,
 * and the inflow and outflow rates. The stockpile is not changed here: the caller reads the
 * values after an OK.
 */
public class StockpileConfiguratorDialog extends JDialog {

    private final StockpileMachine sp;
    private final JComboBox<Subsystem> comboUp = new JComboBox<Subsystem>();
    private final JSpinner spinnerQ0;
    private final JSpinner spinnerQMax;
    private final JSpinner spinnerIn;
    private final JSpinner spinnerOut;
    /**
     * Set only by a successful accept, so a cancelled or closed dialog reports false.
     */
    private boolean ok = false;

    public StockpileConfiguratorDialog(Window window, StockpileMachine sp) {
        super(window, Keys.get("Configuracion_de_Stockpile"), Dialog.ModalityType.APPLICATION_MODAL);
        this.sp = sp;
        spinnerQ0 = createSpinner(sp.getQ0());
        spinnerQMax = createSpinner(sp.getQMax());
        spinnerIn = createSpinner(sp.getInStream());
        spinnerOut = createSpinner(sp.getOutStream());
        initComponents();
    }

    private static JSpinner createSpinner(double value) {
        // SpinnerNumberModel rejects a start value below its minimum, so negatives are raised to 0
        // first; a stored inflow of -3 opens as 0.
        return new JSpinner(new SpinnerNumberModel(Math.max(0d, value), 0d, Double.MAX_VALUE, 1d));
    }

    private void initComponents() {
        setDefaultCloseOperation(DISPOSE_ON_CLOSE);
        setLayout(new BorderLayout());

        for (Subsystem child : sp.getChilds()) {
            comboUp.addItem(child);
        }
        // The stored feeder is preselected only when there are exactly two children. Otherwise the
        // combo keeps its default: the first child added, or nothing when there are none.
        if (sp.getChildCount() == 2) {
            comboUp.setSelectedItem(sp.getUp());
        }

        JPanel form = new JPanel(new GridLayout(0, 2, 6, 4));
        form.setBorder(BorderFactory.createEmptyBorder(8, 8, 8, 8));
        form.add(new JLabel(Keys.get("Alimentador")));
        form.add(comboUp);
        form.add(new JLabel(Keys.get("Stock_inicial")));
        form.add(spinnerQ0);
        form.add(new JLabel(Keys.get("Stock_maximo")));
        form.add(spinnerQMax);
        form.add(new JLabel(Keys.get("Flujo_de_entrada")));
        form.add(spinnerIn);
        form.add(new JLabel(Keys.get("Flujo_de_salida")));
        form.add(spinnerOut);
        add(form, BorderLayout.CENTER);

        JButton buttonOk = new JButton(Keys.Aceptar);
        buttonOk.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                accept();
            }
        });
        JButton buttonCancel = new JButton(Keys.Cancelar);
        buttonCancel.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                dispose();
            }
        });
        JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
        buttons.add(buttonOk);
        buttons.add(buttonCancel);
        add(buttons, BorderLayout.SOUTH);
        // Enter in any field acts as OK, so it goes through the same validation as the button.
        getRootPane().setDefaultButton(buttonOk);
        pack();
    }

    /**
     * The initial stock cannot exceed the maximum.
     */
    private void accept() {
        // Equal values pass, so 100 and 100 is accepted. An initial stock of 120 over a maximum of
        // 100 shows the warning and keeps the dialog open with ok still false.
        if (getQ0() > getQMax()) {
            Utilities.showWarn(this, Keys.get("El_stock_inicial_no_puede_superar_el_maximo"));
            return;
        }
        ok = true;
        dispose();
    }

    public void showMe() {
        setLocationRelativeTo(getOwner());
        // The dialog is application-modal, so this call blocks until accept or Cancel disposes it.
        setVisible(true);
    }

    public boolean isOk() {
        return ok;
    }

    public Subsystem getUp() {
        // Null when the stockpile has no children, since the combo then has nothing selected.
        return (Subsystem) comboUp.getSelectedItem();
    }

    public double getQ0() {
        // Spinner values come back as Number objects. The getters still work after dispose, which
        // is when the caller reads them.
        return ((Number) spinnerQ0.getValue()).doubleValue();
    }

    public double getQMax() {
        return ((Number) spinnerQMax.getValue()).doubleValue();
    }

    public double getInStream() {
        return ((Number) spinnerIn.getValue()).doubleValue();
    }

    public double getOutStream() {
        return ((Number) spinnerOut.getValue()).doubleValue();
    }
}
