/*
 * Holds a persistable pair of texts: an action and its detail. Both are kept non-null, and
 * toString shows only the action.
 */
package cl.cgs.critialfailuremode.gui.wizard.containers;

import cl.garvonix.odb.core.ODBContext;
import cl.garvonix.odb.core.ODBElement;
import cl.garvonix.odb.core.ODBException;
import cl.garvonix.odb.core.ODBPersistent;

/**
 * The corrective action of a root cause in the analysis wizard: a short text and its detail.
 */
public class AcrWizActionContainer implements ODBPersistent {

    private String action = "";
    private String detail = "";

    public String getAction() {
        return action;
    }

    /**
     * Null is stored as an empty string, so persist and toString never see null. The detail setter
     * below does the same.
     */
    public void setAction(String action) {
        this.action = (action != null) ? action : "";
    }

    public String getDetail() {
        return detail;
    }

    public void setDetail(String detail) {
        this.detail = (detail != null) ? detail : "";
    }

    @Override
    public String toString() {
        return action;
    }

    @Override
    public ODBElement persist(ODBContext ctx) throws ODBException {
        ODBElement e = ctx.createElement(getDescriptorName());
        e.setAttribute("action", action);
        e.setAttribute("detail", detail);
        return e;
    }

    @Override
    public String getDescriptorName() {
        return "AcrWizActionContainer";
    }

    /**
     * Missing attributes restore as empty strings, matching the field defaults.
     */
    @Override
    public void restore(ODBElement e, ODBContext ctx) throws ODBException {
        action = e.getAttribute("action", "");
        detail = e.getAttribute("detail", "");
    }
}
