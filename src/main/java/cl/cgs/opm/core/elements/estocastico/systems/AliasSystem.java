/*
 * Links one system to its alias systems, skipping an alias already present by equals before
 * adding; getAlias returns the internal list itself, so changes made through it bypass that check.
 */
package cl.cgs.opm.core.elements.estocastico.systems;

import cl.cgs.opm.core.elements.systems.nodes.OPMSystem;

import java.util.ArrayList;
import java.util.List;

public class AliasSystem {

    private final OPMSystem sys;
    private final List<OPMSystem> alias = new ArrayList<>();

    public AliasSystem(OPMSystem system) {
        this.sys = system;
    }

    public void addAlias(OPMSystem alias) {
        if (!this.alias.contains(alias)) this.alias.add(alias);
    }

    public List<OPMSystem> getAlias() {
        return alias;
    }

    public OPMSystem getSys() {
        return sys;
    }

    @Override
    public String toString() {
        return sys + " ALIAS: " + alias;
    }

    public boolean containsAlias(OPMSystem ghost) {
        return alias.contains(ghost);
    }
}
