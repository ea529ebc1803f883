/*
 * Holds one persistable row pairing a name with a date. A new row starts with an empty name and
 * the moment of creation. getDateAsString formats only the date part, and restore falls back to
 * the current time when no date was saved.
 */
package cl.cgs.critialfailuremode.gui.wizard.containers;

import cl.garvonix.odb.core.ODBContext;
import cl.garvonix.odb.core.ODBElement;
import cl.garvonix.odb.core.ODBException;
import cl.garvonix.odb.core.ODBPersistent;

import java.util.Date;

/**
 * A row of the wizard's follow-up page: a name (e.g. who checks) and its date.
 */
public class AcrWizRowModel6 implements ODBPersistent {

    private String name;
    private Date date;

    public AcrWizRowModel6() {
        // The default date is the instant this row is created, not a fixed value.
        this("", new Date());
    }

    public AcrWizRowModel6(String name, Date date) {
        this.name = name;
        this.date = date;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * The stored Date object itself is returned and kept, so changing it outside this row changes
     * the row too.
     */
    public Date getDate() {
        return date;
    }

    public void setDate(Date date) {
        this.date = date;
    }

    /**
     * A null date gives an empty string. Otherwise only the day is formatted, in format B.
     */
    public String getDateAsString() {
        return date != null ? cl.cgs.rmes.utilities.date.DateFormatRmes.getInstance().formatOnlyDateFormatB(date) : "";
    }

    @Override
    public ODBElement persist(ODBContext ctx) throws ODBException {
        ODBElement e = ctx.createElement(getDescriptorName());
        e.setAttribute("name", name);
        e.setAttribute("date", date);
        return e;
    }

    @Override
    public String getDescriptorName() {
        return "AcrWizRowModel6";
    }

    @Override
    public void restore(ODBElement e, ODBContext ctx) throws ODBException {
        name = e.getAttribute("name", "");
        // Without a saved date, the row takes the time of restoring, not the date it had before.
        date = e.getAttributeAsDate("date", new Date());
    }
}
