/*
 * Application-modal list of all the manager's goals, drawn by GoalListRenderer. The list is filled
 * on construction and again after the administration dialog closes, since goals may have been
 * added or removed there. Accept or a double click stores the selected goal and disposes. With
 * nothing selected the dialog stays open. Cancel and the window close button leave the choice
 * null. showMe blocks until the dialog is disposed, so getSelectedGoal can be read right after it.
 */
package cl.cgs.rmes.ide.goals.dialog;

import cl.cgs.rmes.common.Chain;
import cl.cgs.rmes.ide.goals.Goal;
import cl.cgs.rmes.ide.goals.GoalListRenderer;
import cl.cgs.rmes.ide.goals.RmesGoalManager;
import cl.cgs.rmes.ide.goals.RmesGoalManagerDialog;
import cl.cgs.rmes.utilities.Keys;

import java.awt.BorderLayout;
import java.awt.Dialog;
import java.awt.FlowLayout;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.DefaultListModel;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.ListSelectionModel;

/**
 * Picks one goal of the chain's goal manager (double click or Accept). The goals can be
 * administered from here. After showMe, getSelectedGoal is the choice, or null when cancelled.
 */
public class GoalSelectionSingleDialog extends JDialog {

    private final Chain chain;
    private final RmesGoalManager goalManager;
    private final DefaultListModel<Goal> listModel = new DefaultListModel<Goal>();
    private final JList<Goal> list = new JList<Goal>(listModel);
    /**
     * Non-null only once accept has found a selection, and that accept also closes the dialog.
     */
    private Goal selectedGoal = null;

    public GoalSelectionSingleDialog(Window window, Chain chain, RmesGoalManager goalManager) {
        super(window, Keys.Metas, Dialog.ModalityType.APPLICATION_MODAL);
        this.chain = chain;
        this.goalManager = goalManager;
        setDefaultCloseOperation(DISPOSE_ON_CLOSE);
        setLayout(new BorderLayout());

        list.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        list.setCellRenderer(new GoalListRenderer());
        // The first click of the double click has already selected the clicked goal.
        list.addMouseListener(new MouseAdapter() {
            @Override
            public void mouseClicked(MouseEvent e) {
                if (e.getClickCount() == 2) {
                    accept();
                }
            }
        });
        add(new JScrollPane(list), BorderLayout.CENTER);
        updateList();

        JButton admin = new JButton(Keys.get("Administrar"));
        admin.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                // That dialog is modal, so the list is rebuilt only after it closes.
                new RmesGoalManagerDialog(GoalSelectionSingleDialog.this, GoalSelectionSingleDialog.this.chain, GoalSelectionSingleDialog.this.goalManager).showMe();
                updateList();
            }
        });
        JButton ok = new JButton(Keys.Aceptar);
        ok.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                accept();
            }
        });
        JButton cancel = new JButton(Keys.Cancelar);
        cancel.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                selectedGoal = null;
                dispose();
            }
        });
        JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
        buttons.add(admin);
        buttons.add(ok);
        buttons.add(cancel);
        add(buttons, BorderLayout.SOUTH);
    }

    private void updateList() {
        // Clearing the model drops the selection and nothing restores it, so after administering
        // the user must pick again.
        listModel.clear();
        for (Goal goal : goalManager.getGoals()) {
            listModel.addElement(goal);
        }
    }

    private void accept() {
        // Stored even when null, so an Accept with no selection leaves the result null and the
        // dialog open.
        selectedGoal = list.getSelectedValue();
        if (selectedGoal != null) {
            dispose();
        }
    }

    public void showMe() {
        // Fixed 350×400 size, centred on the owner.
        setSize(350, 400);
        setLocationRelativeTo(getOwner());
        setVisible(true);
    }

    public Goal getSelectedGoal() {
        return selectedGoal;
    }
}
