/*
 * Holds one numbered chronology entry: a number fixed at construction and an editable description.
 * getTitle builds the entry's display label from a resource key plus the number. persist and
 * restore store both fields as attributes, with 0 and an empty string as defaults.
 */
package cl.cgs.critialfailuremode.gui.wizard.containers;

import cl.garvonix.odb.core.ODBContext;
import cl.garvonix.odb.core.ODBElement;
import cl.garvonix.odb.core.ODBException;
import cl.garvonix.odb.core.ODBPersistent;

/**
 * An occurrence ("acontecimiento") of the problem's chronology in the analysis wizard: its
 * number and what happened.
 */
public class AcrWizardRowOccurrence implements ODBPersistent {

    /**
     * There is no setter: only the constructors and restore set the number.
     */
    private int number;
    private String description;

    public AcrWizardRowOccurrence() {
        this(0, "");
    }

    public AcrWizardRowOccurrence(int number, String description) {
        this.number = number;
        this.description = description;
    }

    public int getNumber() {
        return number;
    }

    /**
     * The occurrence's label, e.g. "Acontecimiento 3".
     */
    public String getTitle() {
        // Joins the translated key and the number with a space. For number 3, the result is the
        // key's text followed by " 3".
        return cl.cgs.rmes.utilities.Keys.get("Acontecimiento") + " " + getNumber();
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    @Override
    public ODBElement persist(ODBContext ctx) throws ODBException {
        ODBElement e = ctx.createElement(getDescriptorName());
        e.setAttribute("number", number);
        e.setAttribute("description", description);
        return e;
    }

    @Override
    public String getDescriptorName() {
        return "AcrWizardRowOccurrence";
    }

    @Override
    public void restore(ODBElement e, ODBContext ctx) throws ODBException {
        // A missing number restores as 0, the same as the no-argument constructor.
        number = e.getAttributeAsInt("number", 0);
        description = e.getAttribute("description", "");
    }
}
