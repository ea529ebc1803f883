/*
 * A named variable element of an effectiveness report, with a code and a display name that can
 * both be set. Copying and storage keep only the name; the copy or restored object uses that name
 * as its code.
 */
package cl.cgs.rmes.calculators.oee.refactor;

import cl.garvonix.odb.core.ODBContext;
import cl.garvonix.odb.core.ODBElement;
import cl.garvonix.odb.core.ODBException;

public class EffectivenessVar implements EffectivenessElement {
    private String code;
    private String name;

    public EffectivenessVar() {
    }

    public EffectivenessVar(String name) {
        this(name, name);
    }

    public EffectivenessVar(String code, String name) {
        this.code = code;
        this.name = name;
    }

    @Override
    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    @Override
    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public int getType() {
        // Returns 2, while EffectivenessType returns 1.
        return 2;
    }

    @Override
    public EffectivenessElement duplicate() {
        // Example: a var built as ("CALIDAD", "Quality") duplicates to one whose code and name are
        // both "Quality". A persist/restore round trip gives the same result.
        return new EffectivenessVar(name);
    }

    @Override
    public String toString() {
        return "EffectivenessVar{" + "code=" + code + ", name=" + name + '}';
    }

    /**
     * Only name is persisted; on restore the code is taken from the name, as duplicate does.
     */
    public ODBElement persist(ODBContext ctx) throws ODBException {
        ODBElement e = ctx.createElement(getDescriptorName());
        e.setAttribute("name", name);
        return e;
    }

    @Override
    public String getDescriptorName() {
        // The simple class name is used as the ODB element name when persisting. Renaming the
        // class therefore changes the name elements are stored under.
        return getClass().getSimpleName();
    }

    @Override
    public void restore(ODBElement e, ODBContext ctx) throws ODBException {
        name = e.getAttribute("name", "");
        code = name;
    }
}
