package cl.cgs.rmes.calculators.jackknife;

import cl.cgs.rmes.historicCore.interfacesRf.IInterval;

import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The points of a jack-knife diagram (failures n against MTTR for each element) and its limits:
 * the mean number of failures per element (N/Q) and the mean time to repair of all failures
 * (D/N), D being the total downtime. By default coordinates and limits are natural logarithms;
 * setDisableUseLn(true) gives plain values.
 */
public class JackKnifeDispData {

    private final Date from;
    private final Date to;
    private final Map<JackKnifeComparable, DispData> data;
    private boolean disableUseLn;
    private double mcAverage;
    private double mttrAverage;

    public JackKnifeDispData(IInterval interval, Map<JackKnifeComparable, DispData> data) {
        // Uses ln coordinates and keeps elements with no failures.
        this(interval.getFromAsDate(), interval.getToAsDate(), data, false, true);
    }

    /**
     * @param includeEmptyNodes false leaves out the elements without failures
     */
    public JackKnifeDispData(Date from, Date to, Map<JackKnifeComparable, DispData> data,
            boolean disableUseLn, boolean includeEmptyNodes) {
        this.from = from;
        this.to = to;
        this.disableUseLn = disableUseLn;
        // The LinkedHashMap keeps the caller's order, which the table rows and chart series
        // follow. The entries are copied, but the DispData values are the same objects.
        this.data = new LinkedHashMap<JackKnifeComparable, DispData>();
        for (Map.Entry<JackKnifeComparable, DispData> e : data.entrySet()) {
            if (includeEmptyNodes || e.getValue().getN() > 0) {
                this.data.put(e.getKey(), e.getValue());
            }
        }
        calculateAverages();
    }

    public Map<JackKnifeComparable, DispData> getData() {
        return data;
    }

    public Date getFrom() {
        return from;
    }

    public Date getTo() {
        return to;
    }

    /**
     * The limits are recalculated so they stay on the same scale as getMc and getMttr.
     */
    public void setDisableUseLn(boolean disableUseLn) {
        this.disableUseLn = disableUseLn;
        calculateAverages();
    }

    /**
     * Recomputes the limits from the elements now in the data.
     */
    public void calculateAverages() {
        int q = data.size();
        long n = 0;
        double downtime = 0.0;
        for (DispData d : data.values()) {
            n += d.getN();
            downtime += d.getMttrXn();
        }
        // Example: four elements with N of 2, 3, 0 and 5 give n = 10 and N/Q = 2.5, or ln 0.92. A
        // downtime of 20 h gives D/N = 2 h, or ln 0.69. The MTTR limit is weighted by failures,
        // not averaged per element.
        mcAverage = scale(q > 0 ? (double) n / q : 0.0);
        mttrAverage = scale(n > 0 ? downtime / n : 0.0);
    }

    public double getMcAverage() {
        return mcAverage;
    }

    public double getMttrAverage() {
        return mttrAverage;
    }

    public double getMc(JackKnifeComparable c) {
        return scale(data.get(c).getN());
    }

    public double getMttr(JackKnifeComparable c) {
        return scale(data.get(c).getMttr());
    }

    /**
     * Area of the diagram the element falls in: above the failures limit it is chronic, above
     * the MTTR limit acute.
     */
    public JackKnifeCategory getCuadrante(JackKnifeComparable c) {
        // Both comparisons are strict, so an element exactly on a limit is neither chronic nor
        // acute.
        boolean cronico = getMc(c) > mcAverage;
        boolean agudo = getMttr(c) > mttrAverage;
        if (cronico && agudo) {
            return JackKnifeCategory.AGUDO_CRONICO;
        }
        if (agudo) {
            return JackKnifeCategory.AGUDO;
        }
        if (cronico) {
            return JackKnifeCategory.CRONICO;
        }
        return JackKnifeCategory.BAJO_CONTROL;
    }

    /**
     * ln of the value, or the value itself when ln is disabled; values not above 0 stay 0.
     */
    private double scale(double value) {
        if (disableUseLn) {
            return value;
        }
        // With ln, the values 0 and 1 both map to 0. Values between 0 and 1 go negative: an MTTR
        // of 0.5 h gives -0.69.
        return value > 0 ? Math.log(value) : 0.0;
    }
}
