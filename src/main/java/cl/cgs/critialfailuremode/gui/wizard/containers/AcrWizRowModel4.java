/*
 * Holds one persistable row with two texts: a why answer and a responsible person. The no-argument
 * constructor starts both empty, and restore reads both back with empty defaults.
 */
package cl.cgs.critialfailuremode.gui.wizard.containers;

import cl.garvonix.odb.core.ODBContext;
import cl.garvonix.odb.core.ODBElement;
import cl.garvonix.odb.core.ODBException;
import cl.garvonix.odb.core.ODBPersistent;

/**
 * A row of the "5 whys" table of a cause: the answer to the why and who answers for it.
 */
public class AcrWizRowModel4 implements ODBPersistent {

    private String why;
    private String responsable;

    public AcrWizRowModel4() {
        this("", "");
    }

    /**
     * Values are stored as given. Unlike the action container, this row accepts null from the
     * constructor and the setters and passes it on to persist.
     */
    public AcrWizRowModel4(String why, String responsable) {
        this.why = why;
        this.responsable = responsable;
    }

    public String getWhy() {
        return why;
    }

    public void setWhy(String why) {
        this.why = why;
    }

    public String getResponsable() {
        return responsable;
    }

    public void setResponsable(String responsable) {
        this.responsable = responsable;
    }

    @Override
    public ODBElement persist(ODBContext ctx) throws ODBException {
        ODBElement e = ctx.createElement(getDescriptorName());
        e.setAttribute("why", why);
        e.setAttribute("responsable", responsable);
        return e;
    }

    @Override
    public String getDescriptorName() {
        return "AcrWizRowModel4";
    }

    @Override
    public void restore(ODBElement e, ODBContext ctx) throws ODBException {
        // An absent attribute becomes an empty string, never null.
        why = e.getAttribute("why", "");
        responsable = e.getAttribute("responsable", "");
    }
}
