/*
 * Holds one failure mode: a code, a name, an optional tuple type and the code lists of its causes
 * and symptoms, saved and loaded through the ODB persist and restore pair. The tuple type and both
 * lists are package-private, so SimocaManager reads them directly.
 */
package cl.cgs.rmes.common.simoca;

import cl.cgs.rmes.imported.tupleManagment.TupleType;
import cl.garvonix.odb.core.ODBContext;
import cl.garvonix.odb.core.ODBElement;
import cl.garvonix.odb.core.ODBException;
import cl.garvonix.odb.core.ODBPersistent;

import java.util.ArrayList;
import java.util.List;

/**
 * Modo de falla del formato antiguo de simoca, con el tipo de tupla y los codigos de las causas y
 * sintomas asociados.
 */
public class FailureMode implements ODBPersistent {

    private String code;
    private String name;
    /**
     * Null when unset; persist then writes no tupleType attribute.
     */
    TupleType tupleType;
    List<String> causes = new ArrayList<String>();
    List<String> symptoms = new ArrayList<String>();

    public FailureMode() {
    }

    public FailureMode(String code, String name) {
        this.code = code;
        this.name = name;
    }

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    @Override
    public ODBElement persist(ODBContext ctx) throws ODBException {
        ODBElement e = ctx.createElement(getDescriptorName());
        e.setAttribute("code", code);
        e.setAttribute("name", name);
        if (tupleType != null) {
            e.setAttribute("tupleType", tupleType.name());
        }
        e.addGroup("causes", "cause", causes, ctx, String.class);
        e.addGroup("symptoms", "symptom", symptoms, ctx, String.class);
        return e;
    }

    @Override
    public String getDescriptorName() {
        return "FailureMode";
    }

    @Override
    public void restore(ODBElement e, ODBContext ctx) throws ODBException {
        // A missing code restores as null, while a missing name restores as an empty string.
        code = e.getAttribute("code", null);
        name = e.getAttribute("name", "");
        String tt = e.getAttribute("tupleType", null);
        // valueOf throws IllegalArgumentException if the stored text names no TupleType constant.
        tupleType = tt != null ? TupleType.valueOf(tt) : null;
        // Fresh lists are filled, so restore replaces any earlier causes and symptoms.
        causes = new ArrayList<String>();
        e.getGroup("causes", causes, String.class);
        symptoms = new ArrayList<String>();
        e.getGroup("symptoms", symptoms, String.class);
    }
}
