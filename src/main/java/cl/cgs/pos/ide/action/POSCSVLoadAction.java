/*
 * Menu action that lets the user pick a CSV file, imports a plant from it and opens the result as
 * a new selected workspace. actionPerformed shows the chooser and hands the file to CSVLoadTask.
 * The task builds a plain Workspace, imports the plant into it, copies the chain's root subsystem
 * into POS nodes and wraps them in a POSWorkspace. Back in actionPerformed, the task's exception
 * field decides between registering and showing that workspace or reporting an import error.
 */
package cl.cgs.pos.ide.action;

import cl.cgs.pos.core.main.POSSubsystemDuplicator;
import cl.cgs.pos.ide.action.file.POSOpenUtilities;
import cl.cgs.pos.ide.main.POSMainSystem;
import cl.cgs.pos.ide.main.POSWorkspace;
import cl.cgs.rmes.actions.ImportFromCsvException;
import cl.cgs.rmes.common.Chain;
import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.common.Workspace;
import cl.cgs.rmes.exported.exportFileChooser.CsvFileFilter;
import cl.cgs.rmes.resources.Utilities;
import cl.cgs.rmes.utilities.components.task.IndeterminateMesTask;
import cl.cgs.rmes.utilities.csv.CsvPlantImporter;

import java.awt.Component;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.beans.PropertyVetoException;
import java.io.File;

import javax.swing.AbstractAction;
import javax.swing.JFileChooser;

public class POSCSVLoadAction extends AbstractAction {
    @Override
    public void actionPerformed(ActionEvent e) {
        POSMainSystem ms = POSMainSystem.getInstance();
        JFileChooser chooser = new JFileChooser();
        chooser.setFileFilter(CsvFileFilter.getInstance());
        int response = chooser.showOpenDialog((Component)ms.getMainFrame());
        if (response==JFileChooser.APPROVE_OPTION) {
            File file = chooser.getSelectedFile();
            CSVLoadTask task = new CSVLoadTask(file);
            // The task's fields are read right after this call, so run must have set workspace and
            // exception before it returns.
            Utilities.runIndeterminateTask((Window)ms.getMainFrame(), task);
            ImportFromCsvException ex = task.getException();
            // A null exception means run reached its end and workspace holds the new POSWorkspace.
            if (ex==null) {
                try {
                    POSWorkspace ws = task.getWorkspace();
                    ms.addWorkspace(ws);
                    // Selecting can be vetoed with a PropertyVetoException, which is reported as a
                    // workspace creation error.
                    ws.setSelected(true);
                    ws.showMe();
                } catch (PropertyVetoException ex1) {
                    Utilities.showError((Window)ms.getMainFrame(), "Error al crear el espacio de trabajo");
                }
            } else
                Utilities.showError((Window)ms.getMainFrame(), "Error al importar planta desde CSV");
        }
        
    }
    
    @Override
    public Object getValue(String key) {
        // NAME, LONG_DESCRIPTION and SHORT_DESCRIPTION all yield the same fixed label; other keys
        // fall back to the values stored by AbstractAction.
        if (key.equals(NAME)) {
            return "Cargar desde CSV";
        } else if (key.equals(LONG_DESCRIPTION)) {
            return "Cargar desde CSV";
        } else if (key.equals(SHORT_DESCRIPTION)) {
            return "Cargar desde CSV";
        } else {
            return super.getValue(key);
        }
    }
    
    /**
     * Runs the import and keeps either the resulting workspace or the caught
     * ImportFromCsvException. When run ends through either of its two paths, exactly one of the
     * two is non-null.
     */
    class CSVLoadTask extends IndeterminateMesTask {
        private File file;
        private POSWorkspace workspace;
        private ImportFromCsvException exception;
        
        public CSVLoadTask(File file) {
            this.file = file;
        }
        
        @Override
        public void run() {
            try {
                POSMainSystem.getInstance();
                Workspace csvWs = new Workspace(file.getName());
                CsvPlantImporter cpi = new CsvPlantImporter();
                cpi.importPlant(file, csvWs);
                Chain chain = csvWs.getChain();

                Subsystem ssRoot = chain.getRootSubsystem();
                POSSubsystemDuplicator creator = new POSSubsystemDuplicator(ssRoot);
                POSOpenUtilities.notifyBadNickname(creator);
                workspace = new POSWorkspace(creator.getRootNode());
                exception = null;
            } catch (ImportFromCsvException ex) {
                workspace = null;
                exception = ex;
            }
        }
        
        public POSWorkspace getWorkspace() {
            return workspace;
        }
        
        public ImportFromCsvException getException() {
            return exception;
        }
    }
}
