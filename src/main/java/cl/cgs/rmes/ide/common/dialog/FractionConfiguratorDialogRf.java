/*
 * Modal dialog that edits a FractionInput in one of two modes picked by radio buttons. In one mode
 * each member gets an impact spinner. In the other, one spinner sets how many members must work.
 * Members are the keys of the input's impact map, copied once into a list so that spinner i always
 * belongs to member i. OK checks the impacts, writes back only the chosen mode's values, sets ok
 * and closes. Cancel or closing the window leaves the input as it was. Callers use showMe, which
 * blocks, then read isOk.
 */
package cl.cgs.rmes.ide.common.dialog;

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
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JSpinner;
import javax.swing.SpinnerNumberModel;

/**
 * Configures a fraction: either the share of capacity (impact, 0..1) of each member, or the
 * number of members that must work. The input is changed only on OK.
 */
public class FractionConfiguratorDialogRf extends JDialog {

    /**
     * Allowed gap between the impact sum and 1, to absorb floating error: 0.33 + 0.33 + 0.34
     * passes.
     */
    private static final double TOLERANCE = 1e-6;

    private final FractionInput input;
    private final List<Subsystem> members;
    private final List<JSpinner> impactSpinners = new ArrayList<JSpinner>();
    private final JRadioButton radioFraction = new JRadioButton();
    private final JRadioButton radioMinToWork = new JRadioButton();
    private JSpinner spinnerMinToWork;
    /**
     * Set to true only by a successful accept. It stays false on Cancel or a window close.
     */
    private boolean ok = false;

    public FractionConfiguratorDialogRf(Window window, FractionInput input) {
        super(window, Keys.get("Configuracion_de_fraccionamiento"), Dialog.ModalityType.APPLICATION_MODAL);
        this.input = input;
        // Fixed-order snapshot of the map keys. accept pairs it by index with impactSpinners.
        this.members = new ArrayList<Subsystem>(input.getSsToImp().keySet());
        initComponents();
    }

    private void initComponents() {
        setDefaultCloseOperation(DISPOSE_ON_CLOSE);
        setLayout(new BorderLayout());

        radioFraction.setText(Keys.get("Impacto_por_elemento"));
        radioMinToWork.setText(Keys.get("Minimo_de_elementos_operando"));
        ButtonGroup group = new ButtonGroup();
        group.add(radioFraction);
        group.add(radioMinToWork);

        JPanel panelImpacts = new JPanel(new GridLayout(0, 2, 6, 4));
        panelImpacts.setBorder(BorderFactory.createEmptyBorder(4, 20, 4, 4));
        for (Subsystem ss : members) {
            // Each spinner starts at the stored impact, limited to 0..1 in 0.01 steps. A stored
            // value outside 0..1 makes SpinnerNumberModel throw IllegalArgumentException.
            JSpinner spinner = new JSpinner(new SpinnerNumberModel(input.getSsToImp().get(ss).doubleValue(), 0d, 1d, 0.01d));
            impactSpinners.add(spinner);
            panelImpacts.add(new JLabel(ss.getName() + " (" + ss.getNickname() + ")"));
            panelImpacts.add(spinner);
        }

        // With no members the upper bound is still 1, so the spinner model keeps a valid range.
        int n = Math.max(1, members.size());
        // The current minimum is clamped to 1..n: with 3 members, 0 shows as 1 and 5 shows as 3.
        int min = Math.min(Math.max(1, input.getMinToWork()), n);
        spinnerMinToWork = new JSpinner(new SpinnerNumberModel(min, 1, n, 1));
        JPanel panelMin = new JPanel(new FlowLayout(FlowLayout.LEFT));
        panelMin.setBorder(BorderFactory.createEmptyBorder(0, 16, 0, 0));
        panelMin.add(spinnerMinToWork);
        panelMin.add(new JLabel("/ " + members.size()));

        JPanel center = new JPanel(new BorderLayout());
        JPanel top = new JPanel(new BorderLayout());
        top.add(radioFraction, BorderLayout.NORTH);
        top.add(new JScrollPane(panelImpacts), BorderLayout.CENTER);
        JPanel bottom = new JPanel(new BorderLayout());
        bottom.add(radioMinToWork, BorderLayout.NORTH);
        bottom.add(panelMin, BorderLayout.CENTER);
        center.add(top, BorderLayout.CENTER);
        center.add(bottom, BorderLayout.SOUTH);
        center.setBorder(BorderFactory.createEmptyBorder(8, 8, 8, 8));
        add(center, BorderLayout.CENTER);

        ActionListener modeListener = new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                updateEnabled();
            }
        };
        radioFraction.addActionListener(modeListener);
        radioMinToWork.addActionListener(modeListener);
        radioFraction.setSelected(input.isFractionModel());
        radioMinToWork.setSelected(!input.isFractionModel());
        // Needed because setSelected fires no action event. Without it both spinner groups would
        // stay enabled until the user clicks a radio button.
        updateEnabled();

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
        getRootPane().setDefaultButton(buttonOk);
        pack();
    }

    private void updateEnabled() {
        boolean fraction = radioFraction.isSelected();
        for (JSpinner spinner : impactSpinners) {
            spinner.setEnabled(fraction);
        }
        spinnerMinToWork.setEnabled(!fraction);
    }

    /**
     * In the fraction model the impacts must add up to 1 (100%); otherwise the dialog stays open.
     */
    private void accept() {
        if (radioFraction.isSelected()) {
            double sum = 0;
            for (JSpinner spinner : impactSpinners) {
                sum += ((Number) spinner.getValue()).doubleValue();
            }
            if (Math.abs(sum - 1d) > TOLERANCE) {
                // The shown sum is a percentage with two decimals: 0.98765 gives 9876.5, rounded
                // to 9877, shown as 98.77%.
                Utilities.showWarn(this, Keys.get("La_suma_de_los_impactos_debe_ser_100%") + " (" + Math.round(sum * 10000) / 100d + "%)");
                return;
            }
            Map<Subsystem, Double> map = input.getSsToImp();
            for (int i = 0; i < members.size(); i++) {
                // Impacts are written back by position, so spinner i's value goes to
                // members.get(i).
                map.put(members.get(i), ((Number) impactSpinners.get(i).getValue()).doubleValue());
            }
            input.setFractionModel(true);
        } else {
            input.setFractionModel(false);
            // Only the minimum is saved in this mode, and the impacts are left unchanged. In the
            // fraction mode minToWork is left unchanged.
            input.setMinToWork(((Number) spinnerMinToWork.getValue()).intValue());
        }
        ok = true;
        dispose();
    }

    public void showMe() {
        setLocationRelativeTo(getOwner());
        setVisible(true);
    }

    public boolean isOk() {
        return ok;
    }
}
