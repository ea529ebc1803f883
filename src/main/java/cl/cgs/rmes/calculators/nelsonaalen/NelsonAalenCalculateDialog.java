/*
 * Lets the user edit a Nelson-Aalen context's interval and tuple-type selection in a modal dialog.
 * The constructor builds one check box per tuple type from the context's current map. accept
 * validates the interval, copies every check box into the map and only then sets ok. Callers call
 * showMe, which blocks, and then read isOk.
 */
package cl.cgs.rmes.calculators.nelsonaalen;

import cl.cgs.rmes.historicCore.interfacesRf.MesTupleType;
import cl.cgs.rmes.ide.common.calendar.IntervalPanel;
import cl.cgs.rmes.ide.common.calendar.exception.CalendarException;
import cl.cgs.rmes.utilities.Keys;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.EnumMap;
import java.util.Map;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

/**
 * Modal dialog with the options of a Nelson-Aalen calculation: the interval and the tuple types to
 * take into account. Accepting writes both into the context; an invalid interval keeps the dialog
 * open. Types start checked as in the context, or all checked when the context has none.
 */
public class NelsonAalenCalculateDialog extends JDialog {

    private static final long serialVersionUID = 1L;

    private final NelsonAalenContext context;
    private final IntervalPanel intervalPanel;
    /**
     * An EnumMap makes accept visit the types in declaration order; it is the only link from the
     * check boxes back to their types.
     */
    private final Map<MesTupleType, JCheckBox> checks = new EnumMap<MesTupleType, JCheckBox>(MesTupleType.class);
    /**
     * Set true only by accept after a valid interval; showMe and cancel reset it, so a window
     * closed any other way reads as cancelled.
     */
    private boolean ok;

    public NelsonAalenCalculateDialog(Window owner, NelsonAalenContext context) {
        super(owner, Keys.get("Calcular"), ModalityType.APPLICATION_MODAL);
        this.context = context;

        intervalPanel = new IntervalPanel(context.getInterval(), true, context.getChain().getWorkdayTime());
        intervalPanel.setBorder(BorderFactory.createTitledBorder(Keys.get("Intervalo")));

        Map<MesTupleType, Boolean> selected = context.getMapTupleTypes();
        // A null or empty map starts every box checked. Otherwise a type is checked only when it
        // maps to TRUE; a missing entry reads as unchecked because Boolean.TRUE.equals(null) is
        // false.
        boolean none = selected == null || selected.isEmpty();
        // Zero rows and two columns: the grid adds one row for every two types.
        JPanel typesPanel = new JPanel(new GridLayout(0, 2));
        for (MesTupleType type : MesTupleType.values()) {
            boolean checked = none || Boolean.TRUE.equals(selected.get(type));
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
        content.add(intervalPanel, BorderLayout.NORTH);
        content.add(typesScroll, BorderLayout.CENTER);
        content.add(buttons, BorderLayout.SOUTH);
        setContentPane(content);
        // Closing from the window frame disposes the dialog without touching ok, which showMe
        // already set to false.
        setDefaultCloseOperation(DISPOSE_ON_CLOSE);
        pack();
    }

    /**
     * Reads the interval first. If the panel throws, the warning is shown and the context stays
     * untouched, so the user can correct the interval. Otherwise every type gets an explicit true
     * or false, so after any accept the map is non-empty and the calculator filters by it. With
     * every box unchecked, no tuple passes.
     */
    private void accept() {
        try {
            context.setInterval(intervalPanel.getInterval());
        } catch (CalendarException ex) {
            JOptionPane.showMessageDialog(this, Keys.get("Intervalo_incorrecto"), Keys.get("Error"),
                    JOptionPane.WARNING_MESSAGE);
            return;
        }
        Map<MesTupleType, Boolean> map = context.getMapTupleTypes();
        // The new map is stored in the context, so later readers share this instance.
        if (map == null) {
            map = new EnumMap<MesTupleType, Boolean>(MesTupleType.class);
            context.setMapTupleTypes(map);
        }
        for (Map.Entry<MesTupleType, JCheckBox> e : checks.entrySet()) {
            map.put(e.getKey(), e.getValue().isSelected());
        }
        ok = true;
        dispose();
    }

    /**
     * Blocks until the dialog is closed.
     */
    public void showMe() {
        ok = false;
        setLocationRelativeTo(getOwner());
        setVisible(true);
    }

    public boolean isOk() {
        return ok;
    }
}
