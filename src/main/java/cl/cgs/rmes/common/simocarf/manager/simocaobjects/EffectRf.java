package cl.cgs.rmes.common.simocarf.manager.simocaobjects;

/**
 * Effect del catalogo simoca.
 */
public class EffectRf extends ISO {

    public EffectRf() {
        super();
    }

    public EffectRf(String name) {
        super(name);
    }

    public EffectRf(String name, String code) {
        super(name, code);
    }

    /**
     * Copia desligada que se envia a la base de datos.
     */
    public ISO toEffectDb() {
        // Shallow copy that keeps the code, so it equals this effect.
        return getClone();
    }

    @Override
    public String getDescriptorName() {
        return "EffectRf";
    }
}
