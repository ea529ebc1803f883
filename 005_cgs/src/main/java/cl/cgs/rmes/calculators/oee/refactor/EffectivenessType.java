/*
 * Holds a type code and its full name as one report element. The code serves as short name and
 * string form, and getType answers 1 so reports can pick these elements out. duplicate makes a
 * separate copy with the same two strings, and persist and restore pair them with the attributes
 * "shortName" and "fullName".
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
        // Reports treat element type 1 as a type entry and cast on this value, so any element
        // answering 1 must be an EffectivenessType.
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
        e.setAttribute("shortName", code);
        e.setAttribute("fullName", fullName);
        return e;
    }

    @Override
    public String getDescriptorName() {
        return this.getClass().getSimpleName();
    }

    @Override
    public void restore(ODBElement e, ODBContext ctx) throws ODBException {
        // Missing attributes come back as empty strings rather than null.
        code = e.getAttribute("shortName", "");
        fullName = e.getAttribute("fullName", "");
    }

}
