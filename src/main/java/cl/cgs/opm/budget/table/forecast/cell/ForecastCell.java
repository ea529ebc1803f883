/*
 * Represents one calendar day of a forecast table and the failures that fall on it, summing how
 * much of each failure lies inside that day. The constructor fixes the day window from midnight to
 * the next midnight. Each failure, the first one or any later one passed to addFalla, is clipped
 * to that window by mixInterval, and its clipped duration is added to horas. The failure list is
 * kept sorted by start for tooltips, and getType reduces it to one type label or Mix.
 */
package cl.cgs.opm.budget.table.forecast.cell;

import cl.cgs.rmes.historicCore.interfacesRf.IFailure;
import cl.cgs.rmes.historicCore.propagationRf.Interval;
import cl.cgs.rmes.imported.tupleManagment.TupleType;
import cl.cgs.rmes.utilities.RmesNumberFormat;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;

public class ForecastCell {

     /**
      * Stays null when the protected no-argument constructor is used, as subclasses do.
      */
     protected List<IFailure> fallas;

    protected Date start;

    protected Date end;

    /**
     * True when the most recently added failure ends at or before the end of this day; each add
     * overwrites it, whatever earlier failures did.
     */
    protected boolean endToday = true;

    /**
     * horas detenidas durante el dia
     */
    private double horas;

    /**
     * inicializa la celda diaria en el mes y dia pasado. Se inicializa con la falla.
     *
     * @param falla
     * @param dia
     * @param mes
     */
    public ForecastCell(IFailure falla, int dia, int mes) {
        fallas = new ArrayList<>();
        fallas.add(falla);
        Calendar calendar = new GregorianCalendar();
        calendar.setTime(falla.getFromAsDate());
        int year = calendar.get(Calendar.YEAR);
        // Example: a failure starting in November (index 10) with mes 1 gives 0 < 10, so the
        // January cell is placed in the following year.
        if (mes - 1 < calendar.get(Calendar.MONTH)) {
            year++;
        }
        // Month is 1-based here and Calendar months are 0-based, so mes 3 becomes index 2. The
        // year comes from the failure's start date, moved to the next year when the cell's month
        // is earlier than the start month.
        Calendar comienzo = new GregorianCalendar(year, mes - 1, dia, 0, 0, 0);
        this.start = comienzo.getTime();
        // Adding one day of year rolls over month and year ends, so a cell for 31 December gets an
        // end of 1 January of the next year.
        comienzo.add(Calendar.DAY_OF_YEAR, 1);
        this.end = comienzo.getTime();
        horas = 0;
        // A failure ending exactly at the next midnight still counts as ending today, since only a
        // strictly later end makes after() true.
        endToday = !falla.getToAsDate().after(end);
        calcularHoras(falla);
    }

    protected ForecastCell() {
        
    }
    
    public void addFalla(IFailure falla) {
        fallas.add(falla);
        // Sorting after every add keeps toTooltip listing failures by start; the hours total does
        // not depend on this order.
        Collections.sort(fallas, new FallasComparator());
        endToday = !falla.getToAsDate().after(end);
        calcularHoras(falla);
    }

    @Override
    public String toString() {
        return RmesNumberFormat.format(2, getHorasDelDiaDetenido()) + " - " + getType();
    }

    public double getHorasDelDiaDetenido() {
        return horas;
    }

    /**
     * Each call adds to the running total, so adding the same failure twice counts its hours
     * twice.
     */
    private void calcularHoras(IFailure falla) {
        Interval interval = mixInterval(falla);
        horas += interval.getDurInHours();
    }

    public boolean endThisDay() {
        return endToday;
    }

    /**
     * Covers both intervals from the earlier start to the later end, including any gap between
     * them.
     */
    protected Interval joinIntervals(Interval i1, Interval i2) {
        int comienzo = Math.min(i1.getFrom(), i2.getFrom());
        int termino = Math.max(i1.getTo(), i2.getTo());
        return new Interval(comienzo, termino);
    }

    /**
     * Clips the failure to this day by taking the later of the two starts and the earlier of the
     * two ends. Example: a failure running from 18:00 on this day to 06:00 on the next is cut to
     * 18:00 up to this day's end.
     */
    protected Interval mixInterval(IFailure falla) {
        Interval hoy = new Interval(start, end);
        Interval interval = new Interval(falla.getFrom(), falla.getTo());
        int comienzo = Math.max(hoy.getFrom(), interval.getFrom());
        int termino = Math.min(hoy.getTo(), interval.getTo());
        return new Interval(comienzo, termino);
    }

    /**
     * Reports whether the later-starting interval begins before the other one ends; intervals that
     * only touch at an endpoint do not overlap.
     */
    protected boolean overlap(Interval i1, Interval i2) {
        if (i1.getFrom() > i2.getFrom()) {
            return i2.getTo() > i1.getFrom();
        } else {
            return i2.getFrom() < i1.getTo();
        }
    }

    /**
     * Builds an HTML string for a Swing tooltip: a bold header with the name and the day, then one
     * line per failure in list order.
     */
    public String toTooltip(String name) {
        String tool = "<Html><b>" + name + " Fecha: ";
        SimpleDateFormat df = new SimpleDateFormat("dd-MM-yyyy");
        tool = tool + df.format(start) + "</b>";
        for (IFailure falla : fallas) {
            tool = tool + "<br>" +  fallaToDisplay(falla);
        }
        tool = tool + "</Html>";
        return tool;
    }
    
    private String fallaToDisplay(IFailure falla) {
        SimpleDateFormat fallaFormat = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss");
        String text = "<b>";
        text += " " + falla.getType().getTupleType().toString() + " </b>" + fallaFormat.format(falla.getFromAsDate()) + "-";
        text += fallaFormat.format(falla.getToAsDate());
        return text;
    }

    public List<IFailure> getFallas() {
        return fallas;
    }

    /**
     * Returns the type shared by all failures, Mix as soon as two differ, an empty string for an
     * empty list, and MC in place of MCM.
     */
    public String getType() {
        String type = "";
        for (IFailure falla : fallas) {
            if(type.equals("")) {
                type = falla.getType().getTupleType().toString();
            } else {
                if(!type.equals(falla.getType().getTupleType().toString())) {
                    return "Mix";
                }
            }
        }
        return type.equals(TupleType.MCM.toString()) ? "MC" : type;
    }
}
