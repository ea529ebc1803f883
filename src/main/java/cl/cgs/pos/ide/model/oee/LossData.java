/*
 * Accumulates lost hours per failure mode for one tuple type. It keeps the modes in first-seen
 * order in a list, their running hours in a map and the grand total in a field. All three are
 * updated together by add.
 */
package cl.cgs.pos.ide.model.oee;

import cl.cgs.pos.core.main.POSFailureMode;
import cl.cgs.pos.core.tools.POSTupleType;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LossData {

    private POSTupleType tupleType;
    private List<POSFailureMode> fmodeList;
    private Map<POSFailureMode, Double> fmodeToHours;
    private double totalHours;

    public LossData(POSTupleType tt) {
        this.tupleType = tt;
        fmodeList = new ArrayList<POSFailureMode>();
        fmodeToHours = new HashMap<POSFailureMode, Double>();
        totalHours = 0;
    }

    public POSTupleType getTupleType() {
        return tupleType;
    }

    /**
     * Example: add(A,2), add(B,1), add(A,3) leaves the list [A,B], the hours A=5 and B=1, and the
     * total 6.
     */
    public void add(POSFailureMode fmode, double hours) {

        if (!fmodeToHours.containsKey(fmode)) {
            fmodeToHours.put(fmode, 0.0);
            fmodeList.add(fmode);
        }

        double fmodeActualHours = fmodeToHours.get(fmode);
        fmodeToHours.put(fmode, fmodeActualHours + hours);
        totalHours += hours;

    }

    public double getTotalHours() {
        return totalHours;
    }

    /**
     * Returns the live internal list and map, not copies, so callers see later additions and any
     * changes they make affect this object.
     */
    public List<POSFailureMode> getFmodeList() {
        return fmodeList;
    }

    public Map<POSFailureMode, Double> getFmodeToHours() {
        return fmodeToHours;
    }
}
