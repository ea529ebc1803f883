/*
 * A persistable KPI entry of an effectiveness report, holding a code, a display name and a
 * production-mode name. duplicate, persist and restore each copy or store all three strings, and
 * restore falls back to defaults when attributes are absent.
 */
package cl.cgs.rmes.calculators.oee.refactor;

import cl.garvonix.odb.core.ODBContext;
import cl.garvonix.odb.core.ODBElement;
import cl.garvonix.odb.core.ODBException;

public class EffectivenessKpi implements EffectivenessElement {

    private String code;
    private String name;
    /**
     * Defaults to name in the one- and two-argument constructors.
     */
    private String nameProduction;

    public EffectivenessKpi() {
    }

    /**
     * KPI known by its title only; the code is left empty, as for a restored KPI without one.
     */
    public EffectivenessKpi(String name) {
        this("", name, name);
    }

    public EffectivenessKpi(String code, String name) {
        this(code, name, name);
    }

    public EffectivenessKpi(String code, String name, String nameProduction) {
        this.code = code;
        this.name = name;
        this.nameProduction = nameProduction;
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

    public String getNameProduction() {
        return nameProduction;
    }

    public void setNameProduction(String nameProduction) {
        this.nameProduction = nameProduction;
    }

    @Override
    public int getType() {
        return KPI;
    }

    @Override
    public EffectivenessElement duplicate() {
        // Returns a new object with the same three strings, so reports can be built from shared
        // templates without sharing instances.
        return new EffectivenessKpi(code, name, nameProduction);
    }


    @Override
    public String toString() {
        return "EffectivenessKpi{" +
                "code=" + code +
                ", name=" + name +
                ", nameProduction=" + nameProduction +
                '}';
    }


    /**
     * Stored under an element named after the simple class name, with one attribute per field;
     * restore reads the same attribute names back.
     */
    public ODBElement persist(final ODBContext ctx) throws ODBException {
        final ODBElement e = ctx.createElement(getDescriptorName());

        e.setAttribute("code", code);
        e.setAttribute("name", name);
        e.setAttribute("nameProduction", nameProduction);

        return e;
    }

    @Override
    public String getDescriptorName() {
        return getClass().getSimpleName();
    }

    @Override
    public void restore(final ODBElement e, final ODBContext ctx) throws ODBException {
        code = e.getAttribute("code", "");
        name = e.getAttribute("name", "");
        // Must follow the name line: a missing nameProduction falls back to the just-restored
        // name, matching the constructors, while a missing code or name becomes an empty string.
        nameProduction = e.getAttribute("nameProduction", name);
    }
}
