package cl.cgs.rmes.common.simocarf.manager.simocaobjects;

import cl.cgs.rmes.imported.tupleManagment.TupleType;
import cl.garvonix.odb.core.ODBContext;
import cl.garvonix.odb.core.ODBElement;
import cl.garvonix.odb.core.ODBException;

/**
 * Modo de falla del catalogo simoca; el tipo de tupla indica a que eventos se aplica.
 */
public class FailureModeRf extends ISO {

    private TupleType tupleType;

    public FailureModeRf() {
        super();
    }

    public FailureModeRf(String name) {
        super(name);
    }

    public FailureModeRf(String name, String code) {
        super(name, code);
    }

    /**
     * El identificador del modo de falla es su codigo (el que traen las tuplas).
     */
    public String getId() {
        // Equality also rests on the code, so two failure modes with the same id are equal.
        return getCode();
    }

    public TupleType getTupleType() {
        return tupleType;
    }

    public void setTupleType(TupleType tupleType) {
        this.tupleType = tupleType;
    }

    /**
     * Copia desligada que se envia a la base de datos.
     */
    public ISO toFailuerModeDb() {
        return getClone();
    }

    @Override
    public ODBElement persist(ODBContext ctx) throws ODBException {
        ODBElement e = super.persist(ctx);
        // A null tuple type writes no attribute; restore turns the absence back into null.
        if (tupleType != null) {
            e.setAttribute("tupleType", tupleType.name());
        }
        return e;
    }

    @Override
    public void restore(ODBElement e, ODBContext ctx) throws ODBException {
        super.restore(e, ctx);
        String tt = e.getAttribute("tupleType", null);
        // A stored name that is not a TupleType constant throws IllegalArgumentException from
        // valueOf.
        tupleType = tt != null ? TupleType.valueOf(tt) : null;
    }

    @Override
    public String getDescriptorName() {
        return "FailureModeRf";
    }
}
