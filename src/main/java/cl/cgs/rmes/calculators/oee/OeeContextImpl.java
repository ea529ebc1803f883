package cl.cgs.rmes.calculators.oee;

import cl.cgs.rmes.common.Chain;
import cl.cgs.rmes.common.Subsystem;

import java.util.HashMap;
import java.util.Map;

/**
 * Contexto OEE de una cadena; la configuracion de cada subsistema se crea con los valores por
 * defecto la primera vez que se pide.
 */
public class OeeContextImpl implements OeeContext {

    private final Chain chain;
    /**
     * Keys use Subsystem's equals and hashCode. Entries are added on demand and never removed.
     */
    private final Map<Subsystem, OeeSubsystemSettings> ssToSettings = new HashMap<Subsystem, OeeSubsystemSettings>();

    public OeeContextImpl(Chain chain) {
        this.chain = chain;
    }

    @Override
    public Chain getChain() {
        return chain;
    }

    @Override
    public OeeSubsystemSettings getOeeSettings(Subsystem ss) {
        // A subsystem asked for twice gets the same settings object, so changes made through it
        // are kept.
        OeeSubsystemSettings settings = ssToSettings.get(ss);
        if (settings == null) {
            settings = new OeeSubsystemSettings();
            ssToSettings.put(ss, settings);
        }
        return settings;
    }
}
