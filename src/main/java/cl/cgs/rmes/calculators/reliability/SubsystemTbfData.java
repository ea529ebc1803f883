package cl.cgs.rmes.calculators.reliability;

import cl.cgs.rmes.imported.fitter.TbfData;

/**
 * Tiempo entre fallas de un subsistema con el instante (en segundos) de la falla que lo cierra.
 */
public class SubsystemTbfData extends TbfData {

    private static final long serialVersionUID = 1L;

    /**
     * This is the start, in seconds, of the failure that closes this time between failures.
     */
    private final int from;

    public SubsystemTbfData(double tbf, boolean mc, int from) {
        super(tbf, mc);
        this.from = from;
    }

    public int getFrom() {
        return from;
    }
}
