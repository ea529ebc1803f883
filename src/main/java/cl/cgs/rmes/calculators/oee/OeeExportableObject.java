package cl.cgs.rmes.calculators.oee;

/**
 * Valores principales del OEE de un subsistema para entregar a servicios web: los tiempos de cada
 * etapa en horas y el OEE, tomados del resultado al momento de crearse.
 */
public class OeeExportableObject {

    private final double tiempoCalendario;
    private final double tiempoPosible;
    private final double tiempoDisponible;
    private final double tiempoEfectivoProduccion;
    private final double tiempoEquivalenteProduccion;
    private final double oee;

    /**
     * Every value is a primitive copied here, so later changes to resultData do not show.
     * tiempoCalendario comes from the caller, because this constructor does not read it from
     * resultData.
     */
    public OeeExportableObject(double tiempoCalendario, OeeResultData resultData) {
        this.tiempoCalendario = tiempoCalendario;
        this.tiempoPosible = resultData.getTiempoPosible();
        this.tiempoDisponible = resultData.getTiempoDisponible();
        this.tiempoEfectivoProduccion = resultData.getTiempoEfectivoProduccion();
        this.tiempoEquivalenteProduccion = resultData.getTiempoEquivalenteProduccion();
        this.oee = resultData.getOee();
    }

    public double getTiempoCalendario() {
        return tiempoCalendario;
    }

    public double getTiempoPosible() {
        return tiempoPosible;
    }

    public double getTiempoDisponible() {
        return tiempoDisponible;
    }

    public double getTiempoEfectivoProduccion() {
        return tiempoEfectivoProduccion;
    }

    public double getTiempoEquivalenteProduccion() {
        return tiempoEquivalenteProduccion;
    }

    public double getOee() {
        return oee;
    }
}
