package cl.cgs.rmes.calculators.oee;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Horas perdidas de un tipo de tupla, separadas por modo de falla (el historico y los configurados).
 */
public class OeeLossData {

    /**
     * Keeps the order in which modes first received hours, because the HashMap has no order.
     */
    private final List<OeeFailureMode> fmodeList = new ArrayList<OeeFailureMode>();
    /**
     * OeeFailureMode keeps Object's equals and hashCode, so two modes with the same name are
     * separate keys.
     */
    private final Map<OeeFailureMode, Double> fmodeToHours = new HashMap<OeeFailureMode, Double>();
    private double totalHours;

    /**
     * Suma las horas al modo de falla; el modo entra a la lista la primera vez.
     */
    public void add(OeeFailureMode fmode, double hours) {
        Double prev = fmodeToHours.get(fmode);
        if (prev == null) {
            fmodeList.add(fmode);
            prev = 0.0;
        }
        fmodeToHours.put(fmode, prev + hours);
        totalHours += hours;
    }

    public List<OeeFailureMode> getFmodeList() {
        return fmodeList;
    }

    public Map<OeeFailureMode, Double> getFmodeToHours() {
        return fmodeToHours;
    }

    public double getTotalHours() {
        return totalHours;
    }
}
