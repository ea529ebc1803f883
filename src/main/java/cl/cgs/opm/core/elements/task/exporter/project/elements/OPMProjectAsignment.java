/*
 * Links one export resource to one export task under its own integer id; all three fields are
 * final, set once in the constructor and only read back through getters.
 */
package cl.cgs.opm.core.elements.task.exporter.project.elements;

public class OPMProjectAsignment {

	private final OPMProjectResource resource;
    private final OPMProjectTask task;
	private final int id;
    
    public OPMProjectAsignment(OPMProjectResource resource,
    		OPMProjectTask task, int id) {
		this.resource = resource;
		this.task = task;
		this.id = id ;
    }

	public OPMProjectResource getResource() {
		return resource;
	}

	public OPMProjectTask getTask() {
		return task;
	}

	public int getId() {
		return id;
	}
}
