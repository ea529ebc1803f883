/*
 * Keeps three lists of ISO objects for one failure mode and saves them to the object database as
 * reference groups. persist and restore use the same group names (causes, symptoms and effects).
 * The getters return the live lists, so callers add and remove items in place.
 */
package cl.cgs.rmes.common.simocarf.manager.isos;

import cl.cgs.rmes.common.simocarf.manager.simocaobjects.ISO;
import cl.garvonix.odb.core.ODBContext;
import cl.garvonix.odb.core.ODBElement;
import cl.garvonix.odb.core.ODBException;
import cl.garvonix.odb.core.ODBPersistent;

import java.util.ArrayList;
import java.util.List;

/**
 * Causes, symptoms and effects assigned to one failure mode of a subsystem.
 */
public class SimocaIsos implements ODBPersistent {

    private List<ISO> causes = new ArrayList<ISO>();
    private List<ISO> symptoms = new ArrayList<ISO>();
    private List<ISO> effects = new ArrayList<ISO>();

    public List<ISO> getCauses() {
        return causes;
    }

    public List<ISO> getSymptoms() {
        return symptoms;
    }

    public List<ISO> getEffects() {
        return effects;
    }

    /**
     * True only when all three lists are empty: for example, one cause with no symptoms or effects
     * gives false.
     */
    public boolean isEmpty() {
        return causes.isEmpty() && symptoms.isEmpty() && effects.isEmpty();
    }

    @Override
    public ODBElement persist(ODBContext ctx) throws ODBException {
        ODBElement e = ctx.createElement(getDescriptorName());
        // These group names must match the ones restore reads below, or the lists are not found
        // when loading.
        e.addReferencesGroup("causes", "cause", causes, ctx);
        e.addReferencesGroup("symptoms", "symptom", symptoms, ctx);
        e.addReferencesGroup("effects", "effect", effects, ctx);
        return e;
    }

    @Override
    public String getDescriptorName() {
        return "SimocaIsos";
    }

    @Override
    public void restore(ODBElement e, ODBContext ctx) throws ODBException {
        // Each list is replaced by a restored one, so list references taken from the getters
        // before restore are no longer this object's lists.
        causes = e.getReferencesGroup("causes", new ArrayList<ISO>(), ctx);
        symptoms = e.getReferencesGroup("symptoms", new ArrayList<ISO>(), ctx);
        effects = e.getReferencesGroup("effects", new ArrayList<ISO>(), ctx);
    }
}
