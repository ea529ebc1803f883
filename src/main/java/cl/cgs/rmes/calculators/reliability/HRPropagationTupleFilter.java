package cl.cgs.rmes.calculators.reliability;

import cl.cgs.rmes.historicCore.propagation.RmesFailureComposite;

/**
 * Filtra las fallas propagadas de un subsistema para la confiabilidad historica: solo cuentan las
 * que lo detienen con un impacto de al menos el umbral.
 */
public final class HRPropagationTupleFilter {

    /**
     * Only static use; no instances.
     */
    private HRPropagationTupleFilter() {
    }

    /**
     * La tupla de la falla, o null si la falla esta vacia o su impacto es menor que el umbral.
     */
    public static HRTuple accept(RmesFailureComposite composite, double threshold) {
        // An impact equal to the threshold passes. A comparison with NaN is false, so a NaN impact
        // or threshold also passes.
        if (composite == null || composite.isEmpty() || composite.getImpact() < threshold) {
            return null;
        }
        return new HRTuple(composite.getFrom(), composite.getTo(), composite.getType());
    }
}
