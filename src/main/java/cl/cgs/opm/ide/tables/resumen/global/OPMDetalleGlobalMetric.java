/*
 * Computes averaged MP-tuple statistics for one system over a date interval, for the global
 * summary table. The constructor scans the system's tuples once and counts the MP-type tuples that
 * start inside the interval. For those tuples it sums duration, schedule slack and resources, then
 * stores per-tuple averages and a resource total that stay fixed for the object's life. The string
 * getters format these averages to two decimals: in hours, or divided by 24 when the configured
 * unit is not hours.
 */
package cl.cgs.opm.ide.tables.resumen.global;

import cl.cgs.opm.core.elements.data.OpmDataController;
import cl.cgs.opm.core.elements.systems.data.OPMTuplaFija;
import cl.cgs.opm.core.elements.systems.data.resource.OPMResourceActivity;
import cl.cgs.opm.core.elements.systems.data.resource.OPMResourceTotal;
import cl.cgs.opm.core.elements.systems.nodes.OPMSystem;
import cl.cgs.rmes.historicCore.interfacesRf.IInterval;
import cl.cgs.rmes.utilities.RmesNumberFormat;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class OPMDetalleGlobalMetric {

    private final IInterval interval;
    /**
     * Average hours between MP tuples: the interval length in hours divided by the number of MP
     * tuples found, or 0 when none were found.
     */
    private final double frecuencia;
    private final double duracion;
    private final OPMResourceTotal recursos;
    private final SimpleDateFormat df = new SimpleDateFormat("dd-MM-yyyy");
    /**
     * Average, in hours, of each MP tuple's smaller distance from its start to its earliest or
     * latest allowed time.
     */
    private final double desfase;
    private final OPMSystem system;

    public OPMDetalleGlobalMetric(OPMSystem system, IInterval interval) {
        this.system = system;
        this.interval = interval;
        int total = 0;
        double duracionTotal = 0;
        double desfaseTotal = 0;
        ArrayList<OPMResourceActivity> list = new ArrayList<OPMResourceActivity>();
        List<OPMTuplaFija> tuples = system.getOPMTuples();

        Date actual = null;
        int index = 0;
        // Same scan as in the equipment metric: list order, inclusive bounds, and a stop after the
        // first tuple that starts past the interval end.
        while ((actual == null || !actual.after(interval.getToAsDate())) && index < tuples.size()) {
            OPMTuplaFija tuple = tuples.get(index);
            actual = tuple.getFromAsDate();
            if (!actual.before(interval.getFromAsDate()) && !actual.after(interval.getToAsDate())) {
                if (tuple.getTupleType().isMp()) {
                    total++;
                    duracionTotal += tuple.getDurInHours();
                    // Margins on each side of the tuple start. For example, start 10000, min 7000
                    // and max 18000 give difMax 8000 and difMin 3000, so 3000 is the slack added.
                    int difMax = tuple.getMaxTime() - tuple.getFrom();
                    int difMin = tuple.getFrom() - tuple.getMinTime();
                    // Converted to hours without truncation, so 5400 s counts as 1.5 h.
                    desfaseTotal += Math.min(difMax, difMin) / 3600.0;
                    list.add(tuple.getRecursos());
                }

            }
            index++;
        }
        // The resources of every MP tuple go into one OPMResourceTotal, which is built even when
        // the list is empty.
        this.recursos = new OPMResourceTotal(list);
        // With zero MP tuples all three averages stay at 0 instead of dividing by zero. For
        // example, a 720 h interval with 3 MP tuples gives a frequency of 240 h.
        this.frecuencia = (total == 0 ? 0 : interval.getDurInHours() / total);
        this.duracion = (total == 0 ? 0 : (duracionTotal / total));
        this.desfase = (total == 0 ? 0 : (desfaseTotal / total));
    }

    public String getSystemName() {
        return system.getName();
    }

    public String getFechaInicial() {
        return df.format(interval.getFromAsDate());
    }

    public String getFechaTermino() {
        return df.format(interval.getToAsDate());
    }

    /**
     * Reads the configured unit on each call, so a unit change shows on the next redraw; in day
     * mode an average duration of 36 h is formatted from 36 / 24 = 1.5.
     */
    public String getDuracionString() {
        if (OpmDataController.getConfiguration().getUnidad() == Calendar.HOUR_OF_DAY) {
            return RmesNumberFormat.format(2, getDuracion());
        } else {
            return RmesNumberFormat.format(2, getDuracion() / 24);
        }
    }

    public String getDesfaseString() {
        if (OpmDataController.getConfiguration().getUnidad() == Calendar.HOUR_OF_DAY) {
            return RmesNumberFormat.format(2, getDesfase());
        } else {
            return RmesNumberFormat.format(2, getDesfase() / 24);
        }
    }

    /**
     * Same unit rule as the duration and slack strings.
     */
    public String getFrecuenciaString() {
        if (OpmDataController.getConfiguration().getUnidad() == Calendar.HOUR_OF_DAY) {
            return RmesNumberFormat.format(2, getFrecuencia());
        } else {
            return RmesNumberFormat.format(2, getFrecuencia() / 24);
        }
    }

    public double getDesfase() {
        return desfase;
    }

    public double getDuracion() {
        return duracion;
    }

    public double getFrecuencia() {
        return frecuencia;
    }

    public OPMResourceTotal getRecursos() {
        return recursos;
    }
}
