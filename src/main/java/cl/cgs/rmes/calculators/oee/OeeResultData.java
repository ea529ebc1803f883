package cl.cgs.rmes.calculators.oee;

/**
 * Resultado del calculo de OEE de un subsistema: tiempo total del intervalo y horas perdidas por
 * tipo de tupla; las perdidas por etapa se suman desde ahi.
 */
public class OeeResultData {

    private OeeSubsystemSettings fmmodel;
    private double totalTime;
    /**
     * One slot per OeeTupleType, addressed by getIndex(). An array passed to setTupleLoss must
     * cover every index that sum reads.
     */
    private double[] tupleLoss = new double[OeeTupleType.values().length];
    private OeeLossData[] lossDataArray;

    public void setOeeFailureModeModel(OeeSubsystemSettings fmmodel) {
        this.fmmodel = fmmodel;
    }

    public OeeSubsystemSettings getOeeFailureModeModel() {
        return fmmodel;
    }

    public double getTotalTime() {
        return totalTime;
    }

    public void setTotalTime(double totalTime) {
        this.totalTime = totalTime;
    }

    public void setTupleLoss(double[] tupleLoss) {
        this.tupleLoss = tupleLoss;
    }

    public double getTupleLoss(int index) {
        return tupleLoss[index];
    }

    public void setLossDataArray(OeeLossData[] lossDataArray) {
        this.lossDataArray = lossDataArray;
    }

    public OeeLossData[] getLossDataArray() {
        return lossDataArray;
    }

    private double sum(OeeTupleType... types) {
        double s = 0;
        for (OeeTupleType tt : types) {
            s += tupleLoss[tt.getIndex()];
        }
        return s;
    }

    /** Tiempo calendario a calendario efectivo. */
    public double getPppLoss() {
        return sum(OeeTupleType.PPP);
    }

    /** Calendario efectivo a tiempo posible. */
    public double getPosibleLoss() {
        return sum(OeeTupleType.DCE, OeeTupleType.DDL, OeeTupleType.DAAB, OeeTupleType.DAAR);
    }

    /** Tiempo posible a tiempo disponible. */
    public double getDisponibleLoss() {
        return sum(OeeTupleType.MP, OeeTupleType.MC, OeeTupleType.MPO);
    }

    /** Tiempo disponible a tiempo efectivo de produccion. */
    public double getEfectiveLoss() {
        return sum(OeeTupleType.DO, OeeTupleType.DONP, OeeTupleType.CP);
    }

    /** Fraccion perdida por rendimiento (0 si no se usa). */
    public double getRendimientoLoss() {
        return fmmodel != null && fmmodel.isUse(OeeSubsystemSettings.USE_RENDIMIENTO) ? fmmodel.getRendimientoLoss() : 0.0;
    }

    /** Fraccion perdida por calidad (0 si no se usa). */
    public double getCalidadLoss() {
        return fmmodel != null && fmmodel.isUse(OeeSubsystemSettings.USE_CALIDAD) ? fmmodel.getCalidadLoss() : 0.0;
    }

    public double getTiempoPosible() {
        // Example: totalTime 100, a PPP loss of 10 and a posible loss of 5 give a possible time of
        // 85.
        return totalTime - getPppLoss() - getPosibleLoss();
    }

    public double getTiempoDisponible() {
        return getTiempoPosible() - getDisponibleLoss();
    }

    public double getTiempoEfectivoProduccion() {
        return getTiempoDisponible() - getEfectiveLoss();
    }

    /**
     * Tiempo efectivo menos las perdidas de rendimiento y luego de calidad, como en la tabla OEE.
     */
    public double getTiempoEquivalenteProduccion() {
        // Example: efectivo 80, rendimiento 0.1 and calidad 0.05 give 8 lost to rendimiento, 0.05
        // x 72 = 3.6 lost to calidad, and 68.4 equivalent.
        double efectivo = getTiempoEfectivoProduccion();
        double rendimiento = getRendimientoLoss() * efectivo;
        double calidad = getCalidadLoss() * (efectivo - rendimiento);
        return efectivo - rendimiento - calidad;
    }

    /**
     * OEE: tiempo equivalente de produccion sobre tiempo posible.
     */
    public double getOee() {
        double posible = getTiempoPosible();
        // A possible time of zero or less gives 0 instead of a division. With the numbers above,
        // OEE is 68.4 / 85, about 0.80.
        return posible > 0 ? getTiempoEquivalenteProduccion() / posible : 0.0;
    }
}
