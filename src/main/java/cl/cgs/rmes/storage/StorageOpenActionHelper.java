/*
 * Reacts to a property change whose new value is an RmesProject by wrapping the project's
 * workspace in a WorkspaceForm, registering it with the WorkspaceFormManager and showing it
 * maximized in the main form's desktop pane. Two inner listeners on each form keep the manager in
 * step: selecting a form makes it the active one, and closing it removes it. On closing, a
 * workspace that reports needStorage asks whether to save through the StorageManager. The frame is
 * disposed only when nothing needed saving, the user declines, or the save succeeds.
 */
package cl.cgs.rmes.storage;

import cl.cgs.rmes.common.Workspace;
import cl.cgs.rmes.context.WorkspaceFormManager;
import cl.cgs.rmes.ide.main.MainForm;
import cl.cgs.rmes.ide.main.WorkspaceForm;
import cl.cgs.rmes.utilities.Keys;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.beans.PropertyVetoException;

import javax.swing.JOptionPane;
import javax.swing.event.InternalFrameAdapter;
import javax.swing.event.InternalFrameEvent;

public class StorageOpenActionHelper implements PropertyChangeListener {

    private final MainForm mainForm;
    private final WorkspaceFormManager wsfm;
    private StorageManager sm;

    public StorageOpenActionHelper(MainForm mainForm, WorkspaceFormManager wsfm, StorageManager sm) {
        this.mainForm = mainForm;
        this.wsfm = wsfm;
        this.sm = sm;
    }

    @Override
    public void propertyChange(PropertyChangeEvent evt) {
        // The event's new value must be an RmesProject; any other type fails here with
        // ClassCastException.
        RmesProject project = (RmesProject) evt.getNewValue();
        Workspace ws = project.getWorkspace();
        WorkspaceForm wsf = new WorkspaceForm(mainForm, mainForm.getContext(), ws);
        wsf.setTitle(project.getName());

        wsfm.addForm(wsf);
        // Listens only to the internal frame's "selected" property, so the active form follows the
        // user's focus between workspaces.
        wsf.addPropertyChangeListener("selected", new OnSelectPropertyChangeListener());
        wsf.addInternalFrameListener(new OnCloseInternalFrameAdapter());

        mainForm.getDesktopPane().add(wsf);

        try {
            // If a listener vetoes maximizing, the form still opens at its normal size.
            wsf.setMaximum(true);
        } catch (PropertyVetoException e) {
        }
        wsf.show();
        wsf.reloadDisplay();
    }

    private class OnSelectPropertyChangeListener implements PropertyChangeListener {

        @Override
        public void propertyChange(PropertyChangeEvent evt) {
            boolean selected = (Boolean) evt.getNewValue();

            if (selected) {
                WorkspaceForm wsf = (WorkspaceForm) evt.getSource();
                wsfm.setActiveWorkspaceForm(wsf);
            }
        }
    }

    private class OnCloseInternalFrameAdapter extends InternalFrameAdapter {

        @Override
        public void internalFrameClosing(InternalFrameEvent e) {
            WorkspaceForm wsf = (WorkspaceForm) e.getInternalFrame();
            Workspace ws = wsf.getWorkspace();
            // The project is looked up before the dialog because both the save and the detaching
            // below need it.
            RmesProject project = sm.getProject(ws);
            boolean save = ws.needStorage();
            boolean close = true;

            if (save) {
                String msg = Keys.get("Desea_guardar_los_cambios_realizados_al_sistema?");
                String ttl = Keys.get("Guardar_cambios");
                // Closing the dialog with its window button returns CLOSED_OPTION, which falls to
                // the final else and closes without saving, just like NO.
                int option = JOptionPane.showConfirmDialog(wsf, msg, ttl, JOptionPane.YES_NO_CANCEL_OPTION, JOptionPane.QUESTION_MESSAGE);

                // A save failure is reported and the frame stays open, so unsaved changes are
                // kept.
                if (option == JOptionPane.YES_OPTION) {
                    try {
                        sm.saveProject(project);
                    } catch (StorageManagerException ex) {
                        ex.printStackTrace();
                        JOptionPane.showMessageDialog(wsf, ex.getMessage(), ttl, JOptionPane.ERROR_MESSAGE);
                        close = false;
                    }
                } else if (option == JOptionPane.CANCEL_OPTION) {
                    close = false;
                } else {
                    close = true;
                }
            }

            // The workspace is detached from the project before disposing. dispose then fires
            // internalFrameClosed, which drops the form from the manager.
            if (close) {
                project.setWorkspace(null);
                wsf.setVisible(false);
                wsf.dispose();
            }
        }

        @Override
        public void internalFrameClosed(InternalFrameEvent e) {
            WorkspaceForm wsf = (WorkspaceForm) e.getInternalFrame();
            // Keeps the manager from holding a form that is no longer in the desktop pane.
            wsfm.removeWorkspaceForm(wsf);
        }
    }
}
