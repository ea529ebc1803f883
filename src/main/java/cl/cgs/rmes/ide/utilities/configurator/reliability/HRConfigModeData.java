/*
 * Holds one failure mode's code, name and include flag. persist writes the three values as
 * attributes of an ODB element and restore reads them back under the same names. duplicate gives a
 * separate copy that carries the same flag.
 */
package cl.cgs.rmes.ide.utilities.configurator.reliability;

import cl.garvonix.odb.core.ODBContext;
import cl.garvonix.odb.core.ODBElement;
import cl.garvonix.odb.core.ODBException;

/**
 * Whether the stops of one failure mode take part in the reliability calculations of a
 * subsystem.
 */
public class HRConfigModeData implements HRPersistent {

    private String code;
    private String name;
    /**
     * A new mode starts included until the flag is cleared by setInclude or by restored data.
     */
    private boolean include = true;

    public HRConfigModeData() {
    }

    public HRConfigModeData(String code, String name) {
        this.code = code;
        this.name = name;
    }

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    public boolean isInclude() {
        return include;
    }

    public void setInclude(boolean include) {
        this.include = include;
    }

    public HRConfigModeData duplicate() {
        HRConfigModeData clone = new HRConfigModeData(code, name);
        clone.include = include;
        return clone;
    }

    @Override
    public ODBElement persist(ODBContext ctx) throws ODBException {
        ODBElement e = ctx.createElement(getDescriptorName());
        e.setAttribute("code", code);
        e.setAttribute("name", name);
        e.setAttribute("include", include);
        return e;
    }

    @Override
    public String getDescriptorName() {
        return HRConfigModeData.class.getName();
    }

    @Override
    public void restore(ODBElement e, ODBContext ctx) throws ODBException {
        // Missing attributes fall back to an empty code and name and to included, the same include
        // value a new instance has.
        code = e.getAttribute("code", "");
        name = e.getAttribute("name", "");
        include = e.getAttributeAsBoolean("include", true);
    }
}
