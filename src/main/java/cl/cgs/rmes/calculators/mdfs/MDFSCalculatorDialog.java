/*
 * Collects the options of an MDFS run in a modal dialog: a calendar panel for the period and a
 * check box for each tuple type of the context. Accept asks the calendar panel for its interval
 * cutter and keeps the full interval and the cut list, and it closes the dialog only when that
 * succeeds. The caller runs showMe, tests isOk and then reads getFullInterval, getIntervals and
 * getTypeSelection.
 */
package cl.cgs.rmes.calculators.mdfs;

import cl.cgs.rmes.historicCore.interfacesRf.IInterval;
import cl.cgs.rmes.historicCore.interfacesRf.MesTupleType;
import cl.cgs.rmes.historicCoreImpl.metric.intervalcut.IIntervalCutter;
import cl.cgs.rmes.ide.common.calendar.HistoricCalendarPanel;
import cl.cgs.rmes.ide.common.calendar.exception.CalendarException;
import cl.cgs.rmes.utilities.Keys;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

/**
 * Modal dialog with the options of an MDFS calculation: the period (full interval cut into
 * intervals by the calendar panel) and the tuple types to count. Types start as selected in the
 * context. An invalid period keeps the dialog open.
 */
public class MDFSCalculatorDialog extends JDialog {

    private static final long serialVersionUID = 1L;

    private final HistoricCalendarPanel calendarPanel;
    /**
     * EnumMap keeps the check boxes in enum declaration order, which is also the order used by
     * getTypeSelection.
     */
    private final Map<MesTupleType, JCheckBox> checks = new EnumMap<MesTupleType, JCheckBox>(MesTupleType.class);
    private IInterval fullInterval;
    /**
     * The list starts empty and is never set to null, so callers can iterate it even when nothing
     * was accepted.
     */
    private List<IInterval> intervals = new ArrayList<IInterval>();
    private boolean ok;

    public MDFSCalculatorDialog(Window owner, MDFSContext context) {
        super(owner, Keys.get("Calcular"), ModalityType.APPLICATION_MODAL);
        calendarPanel = new HistoricCalendarPanel(context.getChain());
        calendarPanel.setBorder(BorderFactory.createTitledBorder(Keys.get("Intervalo")));

        Map<MesTupleType, Boolean> selected = context.getMttToSelected();
        // Zero rows and two columns means rows grow as needed, two check boxes per row.
        JPanel typesPanel = new JPanel(new GridLayout(0, 2));
        for (MesTupleType type : context.getMtts()) {
            // With no saved selection, every type starts checked; otherwise only types mapped to
            // TRUE do, so a type missing from the map starts unchecked.
            boolean checked = selected == null || Boolean.TRUE.equals(selected.get(type));
            JCheckBox check = new JCheckBox(type.getFullName(), checked);
            checks.put(type, check);
            typesPanel.add(check);
        }
        JScrollPane typesScroll = new JScrollPane(typesPanel);
        typesScroll.setBorder(BorderFactory.createTitledBorder(Keys.get("Tipos")));

        JButton buttonOk = new JButton(Keys.get("Aceptar"));
        buttonOk.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                accept();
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
        content.add(calendarPanel, BorderLayout.NORTH);
        content.add(typesScroll, BorderLayout.CENTER);
        content.add(buttons, BorderLayout.SOUTH);
        setContentPane(content);
        // The window button disposes without setting ok, so it acts as cancel.
        setDefaultCloseOperation(DISPOSE_ON_CLOSE);
        pack();
    }

    private void accept() {
        try {
            // The calendar panel throws CalendarException when its period cannot be built; the
            // catch turns that into a warning.
            IIntervalCutter cutter = calendarPanel.getIntervalCutter();
            fullInterval = cutter.getFullInterval();
            List<IInterval> list = cutter.getIntervalList();
            // A null list from the cutter becomes an empty one, keeping the field non-null.
            intervals = list != null ? list : new ArrayList<IInterval>();
        } catch (CalendarException ex) {
            JOptionPane.showMessageDialog(this, Keys.get("Intervalo_incorrecto"), Keys.get("Error"),
                    JOptionPane.WARNING_MESSAGE);
            // Returning without dispose keeps the dialog open with ok false, so the user can
            // correct the period.
            return;
        }
        // ok is set before dispose, since dispose ends the modal wait in showMe and the caller
        // then reads isOk.
        ok = true;
        dispose();
    }

    /** Blocks until the dialog is closed. */
    public void showMe() {
        // ok is reset here so that a reused dialog does not report a previous accept.
        ok = false;
        setLocationRelativeTo(getOwner());
        setVisible(true);
    }

    public boolean isOk() {
        return ok;
    }

    public IInterval getFullInterval() {
        return fullInterval;
    }

    public List<IInterval> getIntervals() {
        return intervals;
    }

    public Map<MesTupleType, Boolean> getTypeSelection() {
        // Builds a fresh map with an entry for every type shown, true or false, so the caller can
        // store it without tying it to the check boxes.
        Map<MesTupleType, Boolean> map = new EnumMap<MesTupleType, Boolean>(MesTupleType.class);
        for (Map.Entry<MesTupleType, JCheckBox> e : checks.entrySet()) {
            map.put(e.getKey(), e.getValue().isSelected());
        }
        return map;
    }
}
