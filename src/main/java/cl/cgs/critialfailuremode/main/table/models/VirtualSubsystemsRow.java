/*
 * Pairs a subsystem with an inclusion flag and stores both through the ODB persistence interface.
 * persist writes the subsystem as the reference "ss" and the flag as the attribute "checked";
 * restore reads the same keys back. The keys and the descriptor name must therefore change
 * together.
 */
package cl.cgs.critialfailuremode.main.table.models;

import cl.cgs.rmes.common.Subsystem;
import cl.garvonix.odb.core.ODBContext;
import cl.garvonix.odb.core.ODBElement;
import cl.garvonix.odb.core.ODBException;
import cl.garvonix.odb.core.ODBPersistent;

/**
 * A virtual subsystem of the critical failure analysis (one that is not in the plant's
 * diagram) and whether it is included in the analysis.
 */
public class VirtualSubsystemsRow implements ODBPersistent {

    private Subsystem ss;
    private boolean checked;

    /**
     * Used for restore; ss stays null and checked false until restore fills them.
     */
    public VirtualSubsystemsRow() {
    }

    public VirtualSubsystemsRow(Subsystem ss, boolean checked) {
        this.ss = ss;
        this.checked = checked;
    }

    public Subsystem getSs() {
        return ss;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    @Override
    public ODBElement persist(ODBContext ctx) throws ODBException {
        ODBElement e = ctx.createElement(getDescriptorName());
        e.setReference("ss", ss, ctx);
        e.setAttribute("checked", checked);
        return e;
    }

    @Override
    public String getDescriptorName() {
        return "VirtualSubsystemsRow";
    }

    @Override
    public void restore(ODBElement e, ODBContext ctx) throws ODBException {
        ss = e.getReference("ss", ctx);
        // When the attribute is absent the row is restored as unchecked.
        checked = e.getAttributeAsBoolean("checked", false);
    }
}
