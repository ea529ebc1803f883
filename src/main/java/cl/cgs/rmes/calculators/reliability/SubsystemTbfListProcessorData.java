package cl.cgs.rmes.calculators.reliability;

import cl.cgs.rmes.historicCore.interfacesRf.FailureType;

/**
 * Falla elegida para el calculo de TBF: desde y hasta (en segundos), su tipo y el impacto
 * acumulado.
 */
public class SubsystemTbfListProcessorData {

    private final int from;
    private final int to;
    private final FailureType type;
    /**
     * Impact is mutable because algorithm 2 starts its buckets at 0 and adds each unit's impact in
     * place.
     */
    private double impact;

    public SubsystemTbfListProcessorData(int from, int to, FailureType type, double impact) {
        this.from = from;
        this.to = to;
        this.type = type;
        this.impact = impact;
    }

    public int getFrom() {
        return from;
    }

    public int getTo() {
        return to;
    }

    public FailureType getType() {
        return type;
    }

    public double getImpact() {
        return impact;
    }

    public void setImpact(double impact) {
        this.impact = impact;
    }
}
