/*
 * Holds a final integer id and a display name for an exported resource. The name comes from an
 * OPMSystem's nickname or an OPMResource's name, or is OPMKeys.Trabajador when only an id is
 * given.
 */
package cl.cgs.opm.core.elements.task.exporter.project.elements;

import cl.cgs.opm.core.elements.systems.data.resource.OPMResource;
import cl.cgs.opm.core.elements.systems.nodes.OPMSystem;
import cl.cgs.opm.plugin.OPMKeys;

public class OPMProjectResource {
	
	private final int id;
	private String name;
	
	public OPMProjectResource(int uid) {
		id = uid;
		name = OPMKeys.Trabajador;
	}
	
	public OPMProjectResource(OPMSystem object, int i) {
		id=i;
		this.name=object.getNickname();
	}

	public OPMProjectResource(OPMResource res, int i) {
		id=i;
		this.name=res.getName();
	}

	public int getId() {
		return id;
	}

	public String getName() {
		return name;
	}
}
