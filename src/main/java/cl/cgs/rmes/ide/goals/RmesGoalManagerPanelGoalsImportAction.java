package cl.cgs.rmes.ide.goals;

import cl.cgs.rmes.resources.Utilities;
import cl.cgs.rmes.utilities.Keys;

import java.awt.Window;
import java.awt.event.ActionEvent;
import java.io.File;
import java.util.List;

import javax.swing.AbstractAction;
import javax.swing.JFileChooser;
import javax.swing.filechooser.FileNameExtensionFilter;

/**
 * Imports goals from a goals file (as written by the export) into the goals panel's manager.
 * Goals whose name is already used are not imported: the whole file is refused with the reason.
 */
public class RmesGoalManagerPanelGoalsImportAction extends AbstractAction {

    private final Window window;
    private final RmesGoalManagerPanelGoals panel;

    public RmesGoalManagerPanelGoalsImportAction(Window window, RmesGoalManagerPanelGoals panel) {
        super(Keys.get("Importar"));
        this.window = window;
        this.panel = panel;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        JFileChooser fc = new JFileChooser();
        fc.setFileFilter(new FileNameExtensionFilter("Csv", "csv"));
        // Cancelling the chooser returns without touching the manager.
        if (fc.showOpenDialog(window) != JFileChooser.APPROVE_OPTION) {
            return;
        }
        File file = fc.getSelectedFile();
        try {
            List<Goal> goals = new GoalsDataLoaderV2().importGoals(file);
            panel.getManager().importGoals(goals);
            // The goals table is refreshed only after the manager accepts the goals. On either
            // exception nothing is refreshed and the message is shown instead.
            panel.getTableModelGoals().fireTableDataChanged();
            // The count is the number of goals read from the file.
            Utilities.showInfo(window, Keys.get("Importacion_exitosa") + ": " + goals.size());
        } catch (GoalsDataLoaderException | RmesGoalManagerException ex) {
            Utilities.showWarn(window, ex.getMessage());
        }
    }
}
