/*
 * Dialog for editing the plan tuples of selected subsystems on a calendar, leaving the scenario
 * unchanged until Save. The constructor copies each subsystem's tuple list into a map and hands
 * that same map to the calendar, which works on those lists. Save writes each list back into the
 * scenario's system configuration and then disposes. Close only disposes, which drops the edits.
 * The copied lists are new, but they hold the same Tuple objects as the scenario.
 */
package cl.cgs.lcc.gui.escenario.simulated.dialog.plan;

import cl.cgs.lcc.data.scenario.simulated.LCCSimulatedScenario;
import cl.cgs.lcc.gui.escenario.simulated.dialog.plan.calendar.LCCPlanCalendar;
import cl.cgs.lcc.gui.escenario.simulated.dialog.plan.calendar.listener.LCCCalendarListener;
import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.imported.Tuple;
import cl.cgs.rmes.resources.Utilities;
import cl.cgs.rmes.utilities.Keys;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.WindowConstants;

public class LCCSimulatedPlanDialog extends JDialog {

    private final LCCPlanCalendar calendar;
    /**
     * Working tuple lists keyed by subsystem. The calendar edits these, and save reads them.
     */
    private final HashMap<Subsystem, ArrayList<Tuple>> copys = new HashMap<Subsystem, ArrayList<Tuple>>();
    private final List<Subsystem> selected;
    private final LCCSimulatedScenario scenario;
    private JPanel centerPanel;
    private JPanel leftPanel;
    private JPanel bottomPanel;
    private JButton saveButton;
    private JButton closeButton;

    public LCCSimulatedPlanDialog(Frame parent, boolean modal, LCCSimulatedScenario scenario, List<Subsystem> selected) {
        super(parent, modal);
        // The widgets must exist before i18n sets the button texts, and centerPanel must exist
        // before the calendar is added to it below.
        initComponents();
        i18n();
        //ahora clonamos para manejar el modelo
        for (Subsystem ss : selected) {
            ArrayList<Tuple> copyTuples = new ArrayList<Tuple>();
            // Every selected subsystem needs a configuration in the scenario. Copying into a fresh
            // list keeps list additions and removals away from the scenario's own list until save.
            for (Tuple tuple : scenario.getSystemConfig(ss).getPlanTuples()) {
                copyTuples.add(tuple);
            }
            copys.put(ss, copyTuples);
        }
        this.selected = selected;
        this.scenario = scenario;
        // The calendar receives the copys map itself, not a copy, so whatever it changes there is
        // what save writes back.
        calendar = new LCCPlanCalendar(selected, copys);
        calendar.addCalendarListener(new LCCCalendarListener(calendar));
        // The calendar is added after initComponents has already called pack, so showMe's explicit
        // size governs the final layout.
        centerPanel.add(calendar);
    }

    private void initComponents() {
        centerPanel = new JPanel();
        leftPanel = new JPanel();
        bottomPanel = new JPanel();
        saveButton = new JButton();
        closeButton = new JButton();

        //======== this ========
        setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);

        //======== centerPanel ========
        {
            centerPanel.setLayout(new BorderLayout());
        }
        getContentPane().add(centerPanel, BorderLayout.CENTER);

        //======== leftPanel ========
        {
            leftPanel.setLayout(new BorderLayout());
        }
        getContentPane().add(leftPanel, BorderLayout.WEST);

        //======== bottomPanel ========
        {
            bottomPanel.setLayout(new FlowLayout(FlowLayout.RIGHT));

            //---- saveButton ----
            saveButton.setText("jButton2");
            saveButton.addActionListener(new ActionListener() {
                @Override
                public void actionPerformed(ActionEvent evt) {
                    saveButtonActionPerformed(evt);
                }
            });
            bottomPanel.add(saveButton);

            //---- closeButton ----
            closeButton.setText("jButton3");
            closeButton.addActionListener(new ActionListener() {
                @Override
                public void actionPerformed(ActionEvent evt) {
                    closeButtonActionPerformed(evt);
                }
            });
            bottomPanel.add(closeButton);
        }
        getContentPane().add(bottomPanel, BorderLayout.SOUTH);
        pack();
    }

    private void saveButtonActionPerformed(ActionEvent evt) {
        // This iterates selected rather than the map keys. A subsystem listed twice is simply
        // written twice with the same list.
        for (Subsystem ss : selected) {
            save(ss);
        }
        dispose();
    }

    private void closeButtonActionPerformed(ActionEvent evt) {
        dispose();
    }

    private void i18n() {
        saveButton.setText(Keys.Guardar);
        closeButton.setText(Keys.Cerrar);
    }

    public void showMe() {
        // Sizes the dialog to 70% of the screen in each direction. The null argument centres it on
        // the screen.
        setSize(Utilities.getRelativeSizeFromScreen(0.7, 0.7));
        setLocationRelativeTo(null);
        setVisible(true);
    }

    private void save(Subsystem ss) {
        // Stores the working list itself, so afterwards the scenario holds the exact list the
        // calendar edited.
        scenario.getSystemConfig(ss).setPlanTuples(copys.get(ss));
    }
}
