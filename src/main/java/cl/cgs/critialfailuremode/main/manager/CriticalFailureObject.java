package cl.cgs.critialfailuremode.main.manager;

import cl.cgs.critialfailuremode.gui.risk.CfmRiskComparatorActionPlan;
import cl.cgs.critialfailuremode.main.actionplan.CriticalFailureActionPlan;
import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.common.simocarf.manager.risk.SimocaRisk;
import cl.cgs.rmes.historicCore.interfacesRf.IInterval;
import cl.garvonix.odb.core.ODBContext;
import cl.garvonix.odb.core.ODBElement;
import cl.garvonix.odb.core.ODBException;
import cl.garvonix.odb.core.ODBPersistent;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

/**
 * Critical failure mode data of one subsystem: its action plans (each with its failure modes).
 */
public class CriticalFailureObject implements ODBPersistent {

    private Subsystem ss;
    private List<CriticalFailureActionPlan> listActionPlans = new ArrayList<CriticalFailureActionPlan>();

    public CriticalFailureObject() {
    }

    public CriticalFailureObject(Subsystem ss) {
        this.ss = ss;
    }

    public Subsystem getSs() {
        return ss;
    }

    /**
     * Fills in the subsystem only on plans that have none; a plan already tied to another
     * subsystem keeps it.
     */
    public void setSs(Subsystem ss) {
        this.ss = ss;
        if (listActionPlans != null) {
            for (CriticalFailureActionPlan ap : listActionPlans) {
                if (ap.getSs() == null) {
                    ap.setSs(ss);
                }
            }
        }
    }

    public List<CriticalFailureActionPlan> getListActionPlans() {
        return listActionPlans;
    }

    public void setListActionPlans(List<CriticalFailureActionPlan> listActionPlans) {
        this.listActionPlans = listActionPlans;
    }

    /**
     * Unlike setSs, this always overwrites the plan's subsystem with this object's, even when that
     * is null. It does not reject duplicates, so callers check containsActionPlan first.
     */
    public boolean addActionPlan(CriticalFailureActionPlan ap) {
        if (listActionPlans == null) {
            listActionPlans = new ArrayList<CriticalFailureActionPlan>();
        }
        ap.setSs(ss);
        return listActionPlans.add(ap);
    }

    /**
     * A plan counts as already held when one with the same name (trimmed) and the same start and
     * end dates is in the list.
     */
    public boolean containsActionPlan(CriticalFailureActionPlan ap) {
        if (listActionPlans == null || ap == null) {
            return false;
        }
        for (CriticalFailureActionPlan own : listActionPlans) {
            // The same instance matches even when its name or dates are null.
            if (own == ap) {
                return true;
            }
            if (own.getName() != null && ap.getName() != null
                    && own.getName().trim().equals(ap.getName().trim())
                    && sameDate(own.getDateInit(), ap.getDateInit())
                    && sameDate(own.getDateEnd(), ap.getDateEnd())) {
                return true;
            }
        }
        return false;
    }

    private static boolean sameDate(Date d1, Date d2) {
        return d1 == null ? d2 == null : d1.equals(d2);
    }

    /**
     * Highest GLD017 over the plans; 0 without plans.
     */
    public double getGLD017() {
        // Starting at 0 means a plan whose GLD017 is negative never lowers the result below 0.
        double max = 0;
        if (listActionPlans != null) {
            for (CriticalFailureActionPlan ap : listActionPlans) {
                max = Math.max(max, ap.getGLD017());
            }
        }
        return max;
    }

    /**
     * Highest risk over the plans; null when no plan has a risk.
     */
    public SimocaRisk getRisk() {
        if (listActionPlans == null || listActionPlans.isEmpty()) {
            return null;
        }
        // Sorts a copy so the stored order of the plans is left unchanged.
        List<CriticalFailureActionPlan> list = new ArrayList<CriticalFailureActionPlan>(listActionPlans);
        // the comparator puts the highest risk first
        Collections.sort(list, new CfmRiskComparatorActionPlan());
        return list.get(0).getRisk();
    }

    /**
     * Number of vulnerable failure modes over the plans started before the end of the interval
     * (every plan when the interval is null); closed plans count only when includeClosePlans.
     */
    public int getCountVuls(boolean includeClosePlans, IInterval interval) {
        int count = 0;
        if (listActionPlans == null) {
            return 0;
        }
        for (CriticalFailureActionPlan ap : listActionPlans) {
            if (!includeClosePlans && !ap.isOpen()) {
                continue;
            }
            // The interval end must be strictly after the plan start, so a plan starting exactly
            // at the end is skipped. A plan without a start date is always counted.
            if (interval != null && ap.getDateInit() != null && !interval.getToAsDate().after(ap.getDateInit())) {
                continue;
            }
            for (CriticalFailureMode cfm : ap.getListFm()) {
                if (ap.getVulnerability(cfm)) {
                    count++;
                }
            }
        }
        return count;
    }

    @Override
    public ODBElement persist(ODBContext ctx) throws ODBException {
        ODBElement element = ctx.createElement(getDescriptorName());
        // Only the plans are stored; the subsystem is not, so after restore getSs is null until
        // setSs is called.
        element.addReferencesGroup("listActionPlans", "CriticalFailureActionPlan", listActionPlans, ctx);
        return element;
    }

    @Override
    public String getDescriptorName() {
        return "CriticalFailureObject";
    }

    @Override
    public void restore(ODBElement e, ODBContext ctx) throws ODBException {
        listActionPlans = new ArrayList<CriticalFailureActionPlan>();
        // The group name must match the one written in persist. The list is always replaced, never
        // merged.
        e.getReferencesGroup("listActionPlans", listActionPlans, ctx);
    }
}
