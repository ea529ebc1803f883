/*
 * Pairs an integer export id with the OPMTuplaFija it represents; both fields are final and
 * exposed only through getters.
 */
package cl.cgs.opm.core.elements.task.exporter.project.elements;

import cl.cgs.opm.core.elements.systems.data.OPMTuplaFija;

public class OPMProjectTask {
    private final int id;
	private final OPMTuplaFija tuple;

	public OPMProjectTask(int id, OPMTuplaFija tupla) {
		this.id = id;
		this.tuple = tupla;
	}
    
    public int getId() {
		return id;
	}
    
    public OPMTuplaFija getTuple() {
		return tuple;
	}
}
