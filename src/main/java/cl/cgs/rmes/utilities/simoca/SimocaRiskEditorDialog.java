/*
 * Shows two combos for consequence and occurrence and a label with the risk letter of the current
 * pair, recomputed on each selection change. The combos start at the risk stored for the first
 * mode in the first subsystem, or at a new SimocaRisk when there is none. showMe blocks because
 * the dialog is application modal; after it returns, the caller reads isOk and getRisk, and this
 * class stores nothing itself.
 */
package cl.cgs.rmes.utilities.simoca;

import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.common.simocarf.manager.SimocaManagerNew;
import cl.cgs.rmes.common.simocarf.manager.risk.SimocaRisk;
import cl.cgs.rmes.common.simocarf.manager.risk.SimocaRiskConsecEnum;
import cl.cgs.rmes.common.simocarf.manager.risk.SimocaRiskOcurrenceEnum;
import cl.cgs.rmes.common.simocarf.manager.simocaobjects.FailureModeRf;
import cl.cgs.rmes.resources.Utilities;
import cl.cgs.rmes.utilities.Keys;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * Chooses the risk (consequence and occurrence) of the given failure modes. It starts from the
 * risk stored for the first mode in the first subsystem; the caller stores the chosen risk when
 * the dialog ends with isOk().
 */
public class SimocaRiskEditorDialog extends JDialog {

    private static final long serialVersionUID = 1L;

    private final JComboBox<SimocaRiskConsecEnum> comboConsec = new JComboBox<>(SimocaRiskConsecEnum.values());
    private final JComboBox<SimocaRiskOcurrenceEnum> comboOcurr = new JComboBox<>(SimocaRiskOcurrenceEnum.values());
    private final JLabel labelLetter = new JLabel();
    /**
     * Stays false unless Aceptar is pressed, so closing the window counts as cancelling.
     */
    private boolean ok = false;

    public SimocaRiskEditorDialog(Window owner, List<FailureModeRf> listFms, List<Subsystem> listSs) {
        super(owner, Keys.get("Riesgo"), ModalityType.APPLICATION_MODAL);
        SimocaRisk risk = null;
        // With no modes or no subsystems nothing is looked up, and the defaults of a new
        // SimocaRisk are shown.
        if (!listFms.isEmpty() && !listSs.isEmpty()) {
            Subsystem ss = listSs.get(0);
            SimocaManagerNew manager = Utilities.findChain(ss).getSimocaManager();
            risk = manager.getRisk(ss.getNickname(), listFms.get(0).getCode());
        }
        if (risk == null) {
            risk = new SimocaRisk();
        }
        // Selected before initComponents adds the listeners, so these changes fire no update; the
        // explicit updateLetter call below fills the label.
        comboConsec.setSelectedItem(risk.getConsec());
        comboOcurr.setSelectedItem(risk.getOcurr());
        initComponents();
        updateLetter();
    }

    private void initComponents() {
        JPanel panelFields = new JPanel(new GridLayout(3, 2, 5, 5));
        panelFields.setBorder(BorderFactory.createEmptyBorder(10, 10, 10, 10));
        panelFields.add(new JLabel(Keys.get("Consecuencia")));
        panelFields.add(comboConsec);
        panelFields.add(new JLabel(Keys.get("Ocurrencia")));
        panelFields.add(comboOcurr);
        panelFields.add(new JLabel(Keys.get("Riesgo")));
        panelFields.add(labelLetter);

        // One listener shared by both combos keeps the letter in step with either change.
        ActionListener update = new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                updateLetter();
            }
        };
        comboConsec.addActionListener(update);
        comboOcurr.addActionListener(update);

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
        JPanel panelButtons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
        panelButtons.add(buttonOk);
        panelButtons.add(buttonCancel);

        getContentPane().setLayout(new BorderLayout());
        getContentPane().add(panelFields, BorderLayout.CENTER);
        getContentPane().add(panelButtons, BorderLayout.SOUTH);
        // Enter anywhere in the dialog accepts.
        getRootPane().setDefaultButton(buttonOk);
        // Sizes the dialog to its three rows of fields and the buttons.
        pack();
    }

    private void updateLetter() {
        // Builds a fresh risk from the two selections only to read its letter.
        labelLetter.setText(getRisk().getLetter());
    }

    public void showMe() {
        setLocationRelativeTo(getOwner());
        setVisible(true);
    }

    /**
     * True only when the dialog ended with Aceptar.
     */
    public boolean isOk() {
        return ok;
    }

    /**
     * A new risk with the levels selected.
     */
    public SimocaRisk getRisk() {
        // Each call builds a new object, so later combo changes do not alter a risk already
        // returned; it still works after dispose, as the combos keep their selection.
        return new SimocaRisk((SimocaRiskConsecEnum) comboConsec.getSelectedItem(),
                (SimocaRiskOcurrenceEnum) comboOcurr.getSelectedItem());
    }
}
