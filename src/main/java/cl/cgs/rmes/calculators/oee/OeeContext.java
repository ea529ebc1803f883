package cl.cgs.rmes.calculators.oee;

import cl.cgs.rmes.common.Chain;
import cl.cgs.rmes.common.Subsystem;

/**
 * Contexto del calculo de OEE antiguo: la cadena y la configuracion OEE de cada subsistema.
 */
public interface OeeContext {

    /**
     * Tipos que entran al calculo, en el orden de sus indices.
     */
    OeeTupleType[] TYPES = OeeTupleType.values();

    Chain getChain();

    /**
     * OeeContextImpl creates default settings on the first request, so it never returns null.
     */
    OeeSubsystemSettings getOeeSettings(Subsystem ss);
}
