/*
 * A report element for a named type, holding a short code and a full name. The code also serves as
 * the short name and as the toString value. Both fields are written to and read back from an ODB
 * element named after the class.
 */
package cl.cgs.rmes.calculators.oee.refactor;

import cl.garvonix.odb.core.ODBContext;
import cl.garvonix.odb.core.ODBElement;
import cl.garvonix.odb.core.ODBException;

public class EffectivenessType implements EffectivenessElement {
    private String code;
    private String fullName;

    public EffectivenessType() {
    }

    public EffectivenessType(String code, String fullName) {
        this.code = code;
        this.fullName = fullName;
    }

    @Override
    public String getCode() {
        return code;
    }

    public String getShortName() {
        return code;
    }

    @Override
    public String getName() {
        return fullName;
    }

    @Override
    public int getType() {
        // Returns 1, while EffectivenessVar returns 2, so callers can tell the two element kinds
        // apart.
        return 1;
    }

    @Override
    public String toString() {
        return code;
    }

    @Override
    public EffectivenessType duplicate() {
        return new EffectivenessType(code, fullName);
    }

    public ODBElement persist(ODBContext ctx) throws ODBException {
        ODBElement e = ctx.createElement(getDescriptorName());
        // The code is stored under the attribute "shortName", and restore reads that attribute
        // back into code.
        e.setAttribute("shortName", code);
        e.setAttribute("fullName", fullName);
        return e;
    }

    @Override
    public String getDescriptorName() {
        return getClass().getSimpleName();
    }

    @Override
    public void restore(ODBElement e, ODBContext ctx) throws ODBException {
        code = e.getAttribute("shortName", "");
        fullName = e.getAttribute("fullName", "");
    }
}
