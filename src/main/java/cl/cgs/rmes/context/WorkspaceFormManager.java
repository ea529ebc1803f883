package cl.cgs.rmes.context;

import cl.cgs.rmes.common.Workspace;
import cl.cgs.rmes.ide.main.WorkspaceForm;

import java.beans.PropertyVetoException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.log4j.Logger;

/**
 * Keeps the open workspaces with their forms, in the order they were opened, and which one is
 * active.
 */
public class WorkspaceFormManager {

    private static final Logger logger = Logger.getLogger(WorkspaceFormManager.class.getName());

    /**
     * Insertion order feeds getWorkspaceList. Workspace equality decides whether two forms share a
     * key.
     */
    private final Map<Workspace, WorkspaceForm> forms = new LinkedHashMap<Workspace, WorkspaceForm>();
    private Workspace activeWorkspace;

    public void addForm(WorkspaceForm wsf) {
        // Adding a form for a workspace already present replaces its form but keeps its place in
        // the order.
        forms.put(wsf.getWorkspace(), wsf);
        // The last added form becomes active without being selected on screen.
        activeWorkspace = wsf.getWorkspace();
    }

    public WorkspaceForm getForm(Workspace ws) {
        return forms.get(ws);
    }

    public void removeWorkspaceForm(WorkspaceForm wsf) {
        removeWorkspace(wsf.getWorkspace());
    }

    /**
     * Closes the form of the workspace, if it has one, and forgets both.
     */
    public void removeWorkspace(Workspace ws) {
        WorkspaceForm wsf = forms.remove(ws);
        if (wsf != null) {
            wsf.setVisible(false);
            wsf.dispose();
        }
        // Identity check: the active workspace is cleared only if it is this very object.
        if (activeWorkspace == ws) {
            activeWorkspace = null;
        }
    }

    public Workspace getActiveWorkspace() {
        return activeWorkspace;
    }

    public WorkspaceForm getActiveWorkspaceForm() {
        return (activeWorkspace != null) ? forms.get(activeWorkspace) : null;
    }

    public void setActiveWorkspaceForm(WorkspaceForm wsf) {
        setActiveWorkspace(wsf.getWorkspace());
    }

    /**
     * Makes the workspace the active one and brings its form to the front.
     */
    public void setActiveWorkspace(Workspace ws) {
        // Set even when ws has no form. Null clears the active workspace.
        activeWorkspace = ws;
        WorkspaceForm wsf = (ws != null) ? forms.get(ws) : null;
        // An already selected form is skipped, so no needless selection change fires.
        if (wsf != null && !wsf.isSelected()) {
            try {
                wsf.setSelected(true);
            } catch (PropertyVetoException ex) {
                // A veto is only logged, and activeWorkspace has already changed.
                logger.warn("No se pudo activar el espacio de trabajo", ex);
            }
        }
    }

    public List<Workspace> getWorkspaceList() {
        List<Workspace> list = new ArrayList<Workspace>(forms.keySet());
        // A workspace opened without a form (e.g. only RMESdata) still counts as open.
        if (activeWorkspace != null && !forms.containsKey(activeWorkspace)) {
            list.add(activeWorkspace);
        }
        return list;
    }

    public Set<Workspace> getWorkspaceSet() {
        // Same order as the list. No duplicates arise, since the extra active workspace is added
        // only when it is not in the map.
        return new LinkedHashSet<Workspace>(getWorkspaceList());
    }
}
