/*
 * Runs a modal dialog that edits a period-naming choice. A button captioned with the current date
 * pattern opens DatePatternDialog to replace it, and two check boxes pick which ends appear. The
 * constructor loads the starting values into the pattern field and the check boxes. Accept builds
 * a new IntervalDatePattern from them; Close or the window's close box leave the result null.
 * Because the dialog is application-modal, showMe blocks until it is disposed, so the result can
 * be read right after showMe returns.
 */
package cl.cgs.rmes.ide.periods.datepattern;

import cl.cgs.rmes.utilities.Keys;

import java.awt.BorderLayout;
import java.awt.Dialog;
import java.awt.FlowLayout;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JPanel;

/**
 * Chooses how periods are named: the date pattern (through DatePatternDialog) and whether the
 * start and the end appear. After showMe, getIntervalDatePattern is the choice, or null when
 * cancelled.
 */
public class IntervalDatePatternDialog extends JDialog {

    /**
     * Working pattern, replaced only when the nested dialog returns a non-null choice, so
     * cancelling that dialog keeps the earlier pattern.
     */
    private DatePattern pattern;
    private final JCheckBox checkFrom = new JCheckBox(Keys.get("Desde"));
    private final JCheckBox checkTo = new JCheckBox(Keys.get("Hasta"));
    private final JButton buttonPattern = new JButton();
    /**
     * Stays null unless Accept is pressed; Close also sets it back to null explicitly.
     */
    private IntervalDatePattern result = null;

    public IntervalDatePatternDialog(Window window, IntervalDatePattern current) {
        super(window, Keys.get("Formato_de_nombre"), Dialog.ModalityType.APPLICATION_MODAL);
        // A null current falls back to the no-argument defaults: day, month and two-digit year,
        // with both ends selected.
        IntervalDatePattern start = current != null ? current : new IntervalDatePattern();
        this.pattern = start.getPattern();
        checkFrom.setSelected(start.isFromSelected());
        checkTo.setSelected(start.isToSelected());
        initComponents();
    }

    private void initComponents() {
        setDefaultCloseOperation(DISPOSE_ON_CLOSE);
        setLayout(new BorderLayout());

        // The caption is the pattern text itself, and it is refreshed after each accepted change
        // in the listener below.
        buttonPattern.setText(pattern.format());
        buttonPattern.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                // The nested dialog is modal too, so getResult is read only after the user closes
                // it; a null result means it was cancelled.
                DatePattern chosen = new DatePatternDialog(IntervalDatePatternDialog.this, "", pattern).showMe().getResult();
                if (chosen != null) {
                    pattern = chosen;
                    buttonPattern.setText(pattern.format());
                }
            }
        });

        JPanel center = new JPanel(new FlowLayout(FlowLayout.LEFT));
        center.setBorder(BorderFactory.createEmptyBorder(8, 8, 8, 8));
        center.add(buttonPattern);
        center.add(checkFrom);
        center.add(checkTo);
        add(center, BorderLayout.CENTER);

        JButton ok = new JButton(Keys.Aceptar);
        ok.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                result = new IntervalDatePattern(pattern, checkFrom.isSelected(), checkTo.isSelected());
                dispose();
            }
        });
        JButton close = new JButton(Keys.Cerrar);
        close.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                result = null;
                dispose();
            }
        });
        JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
        buttons.add(ok);
        buttons.add(close);
        add(buttons, BorderLayout.SOUTH);
        getRootPane().setDefaultButton(ok);
        pack();
    }

    public IntervalDatePatternDialog showMe() {
        setLocationRelativeTo(getOwner());
        setVisible(true);
        return this;
    }

    public IntervalDatePattern getIntervalDatePattern() {
        return result;
    }
}
