/*
 * Gathers the distinct activities of one system's MP-type tuples that start inside a date
 * interval, for the equipment summary table. The constructor does all the work once: it scans the
 * system's tuples and fills the activity list. The getters then only format the interval bounds as
 * day-month-year or hand out that list.
 */
package cl.cgs.opm.ide.tables.resumen.equipo;

import cl.cgs.opm.core.elements.systems.data.OPMTuplaFija;
import cl.cgs.opm.core.elements.systems.data.rules.criteriosmp.OPMCriterioActivity;
import cl.cgs.opm.core.elements.systems.nodes.OPMSystem;
import cl.cgs.rmes.historicCore.interfacesRf.IInterval;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class OPMDetalleEquipoMetric {

    private final IInterval interval;
    private final OPMSystem system;
    private final SimpleDateFormat df = new SimpleDateFormat("dd-MM-yyyy");
    /**
     * Filled only by the constructor; an activity already present (by equals) is not added again,
     * so each one appears once, in first-seen order.
     */
    private final ArrayList<OPMCriterioActivity> activities = new ArrayList<OPMCriterioActivity>();

    public OPMDetalleEquipoMetric(OPMSystem system, IInterval interval) {
        this.system = system;
        this.interval = interval;
        List<OPMTuplaFija> tuples = system.getOPMTuples();

        Date actual = null;
        int index = 0;
        // Tuples are read in list order, and the scan stops after the first tuple whose start is
        // past the interval end, so any later tuples are never looked at.
        while ((actual == null || !actual.after(interval.getToAsDate())) && index < tuples.size()) {
            OPMTuplaFija tuple = tuples.get(index);
            actual = tuple.getFromAsDate();
            // Both bounds are inclusive, so a tuple starting exactly at the interval's from or to
            // date counts.
            if (!actual.before(interval.getFromAsDate()) && !actual.after(interval.getToAsDate())) {
                if (tuple.getTupleType().isMp()) {
                    for (OPMCriterioActivity activity : tuple.getActivities()) {
                        if (!activities.contains(activity)) {
                            activities.add(activity);
                        }
                    }
                }

            }
            index++;
        }
    }

    public String getFechaInicial() {
        return df.format(interval.getFromAsDate());
    }

    public String getFechaTermino() {
        return df.format(interval.getToAsDate());
    }

    public ArrayList<OPMCriterioActivity> getActivities() {
        return activities;
    }
}
