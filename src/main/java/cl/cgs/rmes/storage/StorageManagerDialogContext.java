/*
 * Holds the state that the project dialog shares with its actions: the projects currently selected
 * in the table, which stay null until the first selection, and a flag for whether opening is
 * allowed.
 */
package cl.cgs.rmes.storage;

public class StorageManagerDialogContext {

    private RmesProject[] selectedProjects = null;
    private boolean canBeOpened;

    public boolean isCanBeOpened() {
        return canBeOpened;
    }

    public void setCanBeOpened(boolean canBeOpened) {
        this.canBeOpened = canBeOpened;
    }
    
    public RmesProject[] getSelectedProjects() {
        return selectedProjects;
    }

    public void setSelectedProjects(RmesProject[] selectedProjects) {
        this.selectedProjects = selectedProjects;
    }

}
