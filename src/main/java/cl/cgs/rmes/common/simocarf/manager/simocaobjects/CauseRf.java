package cl.cgs.rmes.common.simocarf.manager.simocaobjects;

/**
 * Cause del catalogo simoca.
 */
public class CauseRf extends ISO {

    public CauseRf() {
        super();
    }

    public CauseRf(String name) {
        super(name);
    }

    public CauseRf(String name, String code) {
        super(name, code);
    }

    /**
     * Copia desligada que se envia a la base de datos.
     */
    public ISO toCauseDb() {
        // Shallow copy that keeps the code, so it equals this cause.
        return getClone();
    }

    @Override
    public String getDescriptorName() {
        return "CauseRf";
    }
}
