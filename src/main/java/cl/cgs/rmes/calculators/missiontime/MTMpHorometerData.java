package cl.cgs.rmes.calculators.missiontime;

import java.util.Date;

/**
 * Resultado de MTMpHorometerCalculator: fecha de la ultima mantencion preventiva valida (null si no
 * hay), horas de operacion desde ella y las fechas LPUT, RT y NDT.
 */
public class MTMpHorometerData {

    private Date mpDate;
    /**
     * This is a primitive, so it reads 0 when never set, while the dates read null.
     */
    private double horometer;
    private Date lputDate;
    private Date rtDate;
    /**
     * NDT is the next stop date. The other dates are LPUT and RT, as listed in the class comment.
     */
    private Date ndtDate;

    public Date getMpDate() {
        return mpDate;
    }

    public void setMpDate(Date mpDate) {
        this.mpDate = mpDate;
    }

    public double getHorometer() {
        return horometer;
    }

    public void setHorometer(double horometer) {
        this.horometer = horometer;
    }

    public Date getLputDate() {
        return lputDate;
    }

    public void setLputDate(Date lputDate) {
        this.lputDate = lputDate;
    }

    public Date getRtDate() {
        return rtDate;
    }

    public void setRtDate(Date rtDate) {
        this.rtDate = rtDate;
    }

    public Date getNdtDate() {
        return ndtDate;
    }

    public void setNdtDate(Date ndtDate) {
        this.ndtDate = ndtDate;
    }
}
