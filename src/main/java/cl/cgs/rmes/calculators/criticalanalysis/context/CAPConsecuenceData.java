/*
 * Immutable value holder for one equipment's consequence-view figures. All four numbers are fixed
 * at construction and only read afterwards. The consequence is passed in as given; nothing here
 * derives it from the other values or checks them.
 */
package cl.cgs.rmes.calculators.criticalanalysis.context;

/**
 * Consequence-view values of one equipment: its nominal and real inoperativity, its incidence rate
 * and the resulting absolute consequence.
 */
public class CAPConsecuenceData {

    private final double inoperativityNominal;
    private final double inoperativityReal;
    private final double incidence;
    /**
     * Stored exactly as the caller passed it.
     */
    private final double consecuence;

    public CAPConsecuenceData(double inoperativityNominal, double inoperativityReal, double incidence,
            double consecuence) {
        this.inoperativityNominal = inoperativityNominal;
        this.inoperativityReal = inoperativityReal;
        this.incidence = incidence;
        this.consecuence = consecuence;
    }

    public double getInoperativityNominal() {
        return inoperativityNominal;
    }

    public double getInoperativityReal() {
        return inoperativityReal;
    }

    public double getIncidence() {
        return incidence;
    }

    public double getConsecuence() {
        return consecuence;
    }
}
