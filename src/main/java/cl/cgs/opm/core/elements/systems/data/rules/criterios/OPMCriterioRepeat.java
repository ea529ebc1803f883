/*
 * Turns recorded cases of one tuple type that lie wholly inside an interval into fixed tuples
 * moved into OpmDataController.NEXT_YEAR, and derives averaged frequency, duration, cost and slack
 * from them. The constructor picks one of two paths. calculateTuples reads getTuplesFromSource.
 * calculateTuplesAlt reads the data loader filtered by failure modes and may first repeat a case
 * at its frequency across the interval. Both paths fill tuples, lastStop and the averages during
 * construction, and the getters then read these stored results, with -1 marking a value that no
 * case supplied.
 */
package cl.cgs.opm.core.elements.systems.data.rules.criterios;

import cl.cgs.opm.core.elements.data.OpmDataController;
import cl.cgs.opm.core.elements.systems.comparator.OPMTuplaFijaComparator;
import cl.cgs.opm.core.elements.systems.data.OPMTuplaFija;
import cl.cgs.opm.core.elements.systems.data.OPMTupleCase;
import cl.cgs.opm.core.elements.systems.data.resource.OPMResource;
import cl.cgs.opm.core.elements.systems.data.rules.OPMCriterio;
import cl.cgs.opm.core.elements.systems.data.rules.OPMSource;
import cl.cgs.opm.core.elements.systems.nodes.OPMSystem;
import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.common.simocarf.manager.simocaobjects.FailureModeRf;
import cl.cgs.rmes.historicCore.interfacesRf.IInterval;
import cl.cgs.rmes.historicCore.propagationRf.Interval;
import cl.cgs.rmes.imported.Tuple;
import cl.cgs.rmes.imported.tupleManagment.TupleType;
import cl.cgs.rmes.plugins.PluginLogger;
import cl.cgs.rmes.plugins.PluginServices;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;

public abstract class OPMCriterioRepeat extends OPMCriterioTT {

    // logger
    final private static transient PluginLogger logger = PluginServices.getLogger(OPMCriterioRepeat.class);
    /**
     * Copied from the interval at construction; a case is kept only if it starts no earlier than
     * from and ends no later than to.
     */
    private final Date from;
    private final Date to;
    /**
     * Fixed tuples for the kept cases, sorted with OPMTuplaFijaComparator once filled.
     */
    private ArrayList<OPMTuplaFija> tuples;
    /**
     * Latest start among the kept cases; stays null when none is kept.
     */
    protected Date lastStop;
    protected double costo;
    /**
     * Set by the constructor; -1 means no case was kept or, in the filtered path, that no counted
     * case defined the value.
     */
    private double frecuencia, desfaseFrecuencia, duracion;
    protected final IInterval interval;
    /**
     * Shortest case duration in hours among counted cases; stays at Double.MAX_VALUE when none is
     * counted.
     */
    protected double minTbf = Double.MAX_VALUE;
    /**
     * -1 when no slack is defined, 0 when a case fixes it at zero, otherwise the accumulated slack
     * divided as integers.
     */
    private int holgura;
    protected List<OPMResource> resources;

    public OPMCriterioRepeat(OPMSystem system, TupleType tt, IInterval interval, OPMSource source) {
        super(OPMCriterio.Repeat, system, tt, source);
        this.interval = interval;
        this.from = interval.getFromAsDate();
        this.to = interval.getToAsDate();
        // Runs before any subclass constructor body or field initialiser, so the overriding
        // getTuplesFromSource and createTuple cannot rely on subclass fields.
        calculateTuples();
    }

    public OPMCriterioRepeat(OPMSystem system, TupleType tt, IInterval interval, OPMSource source, List<FailureModeRf> failureModeFilter) {
        super(OPMCriterio.Repeat, system, tt, source);
        this.interval = interval;
        this.from = interval.getFromAsDate();
        this.to = interval.getToAsDate();
        // Only this path sets desfaseFrecuencia; calculateTuples leaves it at its default of 0.
        calculateTuplesAlt(failureModeFilter);
    }

    private void calculateTuples() {
        tuples = new ArrayList<>();
        resources = new ArrayList<>();
        int n = 0;
        double tbf = 0;
        double ttr = 0;
        double costoTotal = 0;
        // Starts at -1, so it stays -1 when no kept case gives a slack other than -1.
        int holguras = -1;
        int holguraCount = 0;
        boolean holguraFija = false;
        Date lastTo = from;
        List<OPMTupleCase> tupleList = getTuplesFromSource();
        boolean hasData = false;
        if (tupleList != null) {
            for (OPMTupleCase oldTupla : tupleList) {
                // A case is skipped when it starts before from, has another tuple type, or ends
                // after to; the empty branches are those skips.
                if (from.after(oldTupla.getFromAsDate())) {
                    // outside the interval
                } else if (oldTupla.getTupleType().equals(tt)) {
                    if (to.before(oldTupla.getToAsDate())) {
                        // outside the interval
                    } else {
                        n++;
                        // The null check comes first so the comparison below always has a date;
                        // together the two lines keep the latest start.
                        lastStop = lastStop == null ? oldTupla.getFromAsDate() : lastStop;
                        lastStop = oldTupla.getFromAsDate().after(lastStop) ? oldTupla.getFromAsDate() : lastStop;
                        // Adds the gap from the end of the previous kept case, or from the
                        // interval start for the first one, to this case's start. Example: from
                        // Jan 1 00:00, a case from Jan 2 00:00 to 06:00 and one from Jan 3 06:00
                        // add 24 + 24 = 48 hours. Gaps follow the order of the source list.
                        tbf += new Interval(lastTo, oldTupla.getFromAsDate()).getDurInHours();
                        ttr += oldTupla.getDurInHours();
                        minTbf = Math.min(minTbf, oldTupla.getDurInHours());
                        //////////////////// Move the start to NEXT_YEAR
                        GregorianCalendar calendarStart = new GregorianCalendar();
                        // Keeps month, day and time of day but swaps in the year, then adds the
                        // duration in seconds to get the end; a case on Mar 5 at 08:00 lasting
                        // 7200 s becomes NEXT_YEAR Mar 5, 08:00 to 10:00.
                        calendarStart.setTime(oldTupla.getFromAsDate());
                        calendarStart.set(GregorianCalendar.YEAR, OpmDataController.NEXT_YEAR);
                        Date start = calendarStart.getTime();
                        calendarStart.add(GregorianCalendar.SECOND, oldTupla.getDurInSecs());
                        Date end = calendarStart.getTime();
                        ///////////////////////////////////
                        Tuple newTupla = new Tuple(start, end);
                        newTupla.setTupleType(tt);
                        // The subclass decides which OPMTuplaFija is built; the cost is copied
                        // from the original case.
                        OPMTuplaFija fija = createTuple(newTupla, system.getOriginalSystem());
                        fija.setCost(oldTupla.getCost());
                        tuples.add(fija);
                        lastTo = oldTupla.getToAsDate();
                        costoTotal += oldTupla.getCost();
                        // Once a case has slack 0, slack is fixed at 0 and later cases no longer
                        // change it; -1 values are ignored.
                        if (!holguraFija) {
                            switch (oldTupla.getHolgura()) {
                                case -1:
                                    break;
                                case 0:
                                    holguras = 0;
                                    holguraFija = true;
                                    break;
                                default:
                                    holguras += oldTupla.getHolgura();
                                    holguraCount++;
                                    break;
                            }
                        }
                        if (!hasData) {
                            hasData = true;
                        }
                    }
                }
            }
        } else {
            // With a null list hasData stays false, so every statistic below is set to -1.
            logger.warn("Error de puntero a null en: " + system.getName() + ", No existen tuplas");
        }
        if (hasData) {
            // Sorting here makes getNextStop return the first tuple in comparator order.
            Collections.sort(tuples, new OPMTuplaFijaComparator());
            // Averages over the n kept cases, e.g. 48 hours of gaps and 6 hours of repairs over 2
            // cases give frecuencia 24 and duracion 3.
            frecuencia = n != 0 ? tbf / n : interval.getDurInHours();
            duracion = n != 0 ? ttr / n : 1;
            costo = n != 0 ? costoTotal / n : 0;
            // holguras is -1 when no case gave a slack and 0 when one fixed it; otherwise the
            // accumulated total is divided, as integers, by the number of cases that added to it.
            switch (holguras) {
                case -1:
                    holgura = -1;
                    break;
                case 0:
                    holgura = 0;
                    break;
                default:
                    holgura = holguraCount != 0 ? holguras / holguraCount : -1;
                    break;
            }
        } else {
            // -1 marks every statistic as undefined; tuples stays empty, so getNextStop returns
            // OpmDataController.END.
            frecuencia = -1;
            duracion = -1;
            costo = -1;
            holgura = -1;
        }
    }

    private void calculateTuplesAlt(List<FailureModeRf> failureModeFilter) {
        tuples = new ArrayList<>();
        int n = 0;
        double tbf = 0;
        double ttr = 0;
        double costoTotal = 0;
        // Here the slack sum starts at 0, and holguraLibre records whether any counted case gave a
        // slack.
        int holguras = 0;
        int holguraCount = 0;
        boolean holguraFija = false;
        boolean holguraLibre = true;
        int frecuencias = 0;
        int frecuenciasCount = 0;
        int desfaseFrecuencias = 0;
        int desfaseFrecuenciasCount = 0;
        Date lastTo = from;
        List<OPMTupleCase> tupleList = getFilteredTuplesFromSource(failureModeFilter);
        boolean hasData = false;
        if (tupleList != null) {
            List<OPMTupleCase> repeated = new ArrayList<>();
            // With several cases, a first pass finds whether any case has a frequency, and finds
            // the smallest defined offset and slack.
            if (tupleList.size() > 1) {
                boolean frecDefinida = false;
                // The value 8760 is the number of hours in a 365-day year. It is used as "no value
                // yet", and -1 is used as the result when no case defines the field.
                int desFrecMenor = 8760;
                int holMenor = 8760;
                boolean desFrecDefinida = false;
                boolean holDefinida = false;
                for (OPMTupleCase tupleCase : tupleList) {
                    if (tupleCase.getFrecuencia() != -1) {
                        frecDefinida = true;
                    }
                    if (tupleCase.getDesfaceFrecuencia() != -1) {
                        desFrecDefinida = true;
                        if (tupleCase.getDesfaceFrecuencia() < desFrecMenor) {
                            desFrecMenor = tupleCase.getDesfaceFrecuencia();
                        }
                    }
                    if (tupleCase.getHolgura() != -1) {
                        holDefinida = true;
                        if (tupleCase.getHolgura() < holMenor) {
                            holMenor = tupleCase.getHolgura();
                        }
                    }
                }
                if (frecDefinida) {
                    boolean firstValidfound = false;
                    OPMTupleCase baseCase = new OPMTupleCase();
                    // first case with a defined frequency is repeated across the interval
                    for (OPMTupleCase bufferCase : tupleList) {
                        // The flag keeps the first match; later cases are still visited but not
                        // taken.
                        if (!firstValidfound && bufferCase.getFrecuencia() != -1) {
                            baseCase = bufferCase;
                            firstValidfound = true;
                        }
                    }
                    // These setters change the case object taken from the loader's list, giving it
                    // the smallest slack and offset found in any case, or -1 when none defined
                    // one.
                    baseCase.setHolgura(holDefinida ? holMenor : -1);
                    baseCase.setDesfaceFrecuencia(desFrecDefinida ? desFrecMenor : -1);
                    // If the base case lies outside the interval or has another tuple type,
                    // repeated stays empty and no tuple is produced.
                    if (from.after(baseCase.getFromAsDate())) {
                    } else if (baseCase.getTupleType().equals(tt)) {
                        if (to.before(baseCase.getToAsDate())) {
                        } else {
                            // The first copy starts one frequency after the base case ends, and
                            // each next copy starts one frequency later while the start is before
                            // to. Example: a base from Jan 1 00:00 to 02:00 with frequency 24
                            // gives copies starting Jan 2 02:00, Jan 3 02:00 and so on.
                            repeated.add(baseCase);
                            Date nextTime = baseCase.getToAsDate();
                            // Frequency is in hours; the long literals make the multiplication use
                            // long arithmetic.
                            long freqInMilis = baseCase.getFrecuencia() * 1000l * 3600l;
                            nextTime = new Date(nextTime.getTime() + freqInMilis);
                            while (nextTime.before(to)) {
                                OPMTupleCase newCase = new OPMTupleCase(baseCase);
                                newCase.reSetFrom(nextTime);
                                repeated.add(newCase);
                                nextTime = new Date(nextTime.getTime() + freqInMilis);
                            }
                        }
                    }
                } else {
                    // Without any frequency, each case inside the interval with the right tuple
                    // type is kept as it is.
                    for (OPMTupleCase tupleCase : tupleList) {
                        if (from.after(tupleCase.getFromAsDate())) {
                            continue;
                        } else if (tupleCase.getTupleType().equals(tt)) {
                            if (to.before(tupleCase.getToAsDate())) {
                                continue;
                            }
                        } else {
                            continue;
                        }
                        repeated.add(tupleCase);
                    }
                }

            } else if (tupleList.size() == 1) {
                // A single case is repeated the same way when it has a frequency, without the
                // smallest-slack and smallest-offset adjustment; an empty list leaves repeated
                // empty.
                OPMTupleCase originalCase = tupleList.get(0);
                if (from.after(originalCase.getFromAsDate())) {
                } else if (originalCase.getTupleType().equals(tt)) {
                    if (to.before(originalCase.getToAsDate())) {
                    } else {
                        if (originalCase.getFrecuencia() != -1) {
                            repeated.add(originalCase);
                            Date nextTime = originalCase.getToAsDate();
                            long freqInMilis = originalCase.getFrecuencia() * 1000l * 3600l;
                            nextTime = new Date(nextTime.getTime() + freqInMilis);
                            while (nextTime.before(to)) {
                                OPMTupleCase newCase = new OPMTupleCase(originalCase);
                                newCase.reSetFrom(nextTime);
                                repeated.add(newCase);
                                nextTime = new Date(nextTime.getTime() + freqInMilis);
                            }
                        } else {
                            repeated.add(originalCase);
                        }
                    }
                }
            }
            // Repeated copies are filtered again, so any copy that does not fit the interval is
            // dropped here.
            for (OPMTupleCase oldTupla : repeated) {
                if (from.after(oldTupla.getFromAsDate())) {
                    // outside the interval
                } else if (oldTupla.getTupleType().equals(tt)) {
                    if (to.before(oldTupla.getToAsDate())) {
                        // outside the interval
                    } else {
                        // A case counts once for each filter entry whose code equals its failure
                        // mode id, so a code listed twice counts and adds the case twice.
                        for (FailureModeRf fmode : failureModeFilter) {
                            if (oldTupla.getFailureModeId().equals(fmode.getCode())) {
                                n++;

                                lastStop = lastStop == null ? oldTupla.getFromAsDate() : lastStop;
                                lastStop = oldTupla.getFromAsDate().after(lastStop) ? oldTupla.getFromAsDate() : lastStop;
                                tbf += new Interval(lastTo, oldTupla.getFromAsDate()).getDurInHours();
                                ttr += oldTupla.getDurInHours();
                                minTbf = Math.min(minTbf, oldTupla.getDurInHours());

                                //////////////////// Move the start to NEXT_YEAR
                                GregorianCalendar calendarStart = new GregorianCalendar();
                                calendarStart.setTime(oldTupla.getFromAsDate());
                                calendarStart.set(GregorianCalendar.YEAR, OpmDataController.NEXT_YEAR);
                                Date start = calendarStart.getTime();
                                calendarStart.add(GregorianCalendar.SECOND, oldTupla.getDurInSecs());
                                Date end = calendarStart.getTime();
                                ///////////////////////////////////
                                Tuple newTupla = new Tuple(start, end);
                                newTupla.setTupleType(tt);
                                OPMTuplaFija fija = createTuple(newTupla, system.getOriginalSystem());
                                fija.setCost(oldTupla.getCost());
                                // Slack is stored on the tuple divided by 24 with integer
                                // division, e.g. 50 becomes 2; -1 stays -1.
                                if (oldTupla.getHolgura() != -1) {
                                    fija.setHolgura(oldTupla.getHolgura() / 24);
                                } else {
                                    fija.setHolgura(-1);
                                }
                                // The resources of the case are added to the tuple's own resource
                                // set.
                                for (OPMResource res : oldTupla.getRecursos()) {
                                    fija.getRecursos().addResource(res);
                                }
                                tuples.add(fija);
                                lastTo = oldTupla.getToAsDate();
                                costoTotal += oldTupla.getCost();
                                // Frequency and offset are averaged only over the counted cases
                                // that define them.
                                if (oldTupla.getFrecuencia() != -1) {
                                    frecuencias += oldTupla.getFrecuencia();
                                    frecuenciasCount++;
                                }
                                if (oldTupla.getDesfaceFrecuencia() != -1) {
                                    desfaseFrecuencias += oldTupla.getDesfaceFrecuencia();
                                    desfaseFrecuenciasCount++;
                                }
                                if (!holguraFija) {
                                    switch (oldTupla.getHolgura()) {
                                        case -1:
                                            break;
                                        case 0:
                                            holguras = 0;
                                            holguraFija = true;
                                            holguraLibre = false;
                                            break;
                                        default:
                                            holguras += oldTupla.getHolgura();
                                            holguraCount++;
                                            holguraLibre = false;
                                            break;
                                    }
                                }
                                if (!hasData) {
                                    hasData = true;
                                }
                                // The field ends up referring to the resource list of the last
                                // counted case, not to a merge of all of them.
                                resources = oldTupla.getRecursos();
                            }
                        }
                    }
                }
            }
        } else {
            logger.warn("Error de puntero a null en: " + system.getName() + ", No existen tuplas");
        }
        Collections.sort(tuples, new OPMTuplaFijaComparator());
        if (hasData) {
            if (resources == null) {
                resources = new ArrayList<>();
            }
            Collections.sort(tuples, new OPMTuplaFijaComparator());
            // Integer division: offsets 30 and 45 give 75 / 2 = 37.
            desfaseFrecuencia = desfaseFrecuenciasCount > 0 ? desfaseFrecuencias / desfaseFrecuenciasCount : -1;
            frecuencia = frecuenciasCount > 0 ? frecuencias / frecuenciasCount : -1;
            duracion = n != 0 ? ttr / n : 1;
            costo = n != 0 ? costoTotal / n : 0;

            // With the sum starting at 0, slacks 48 and 72 give holgura 60.
            if (holguraLibre) {
                holgura = -1;
            } else if (holguraFija) {
                holgura = 0;
            } else {
                holgura = holguraCount != 0 ? holguras / holguraCount : -1;
            }
        } else {
            // Subclasses find a list here even when no case was counted.
            if (resources == null) {
                resources = new ArrayList<>();
            }
            frecuencia = -1;
            duracion = -1;
            costo = -1;
            holgura = -1;
        }
    }

    @Override
    public double getFrecuencia() {
        return frecuencia;
    }

    public void setFrecuencia(double frecuencia) {
        this.frecuencia = frecuencia;
    }

    @Override
    public double getDuracion() {
        return duracion;
    }

    @Override
    public List<OPMTuplaFija> getTuples() {
        // Returns the internal list, so changes the caller makes affect this criterion.
        return tuples;
    }

    @Override
    public Date getLastStop() {
        // Falls back to OpmDataController.START when no case was kept.
        return lastStop == null ? OpmDataController.START : lastStop;
    }

    @Override
    public Date getNextStop() {
        // First tuple in comparator order, or OpmDataController.END when none was produced.
        return tuples.isEmpty() ? OpmDataController.END : tuples.get(0).getFromAsDate();
    }

    @Override
    public String toString() {
        // Criterion key followed by the interval dates in dd/MM/yyyy.
        return criterio.getKey() + " " + df.format(interval.getFromAsDate()) + " - " + df.format(interval.getToAsDate());
    }

    /**
     * Called from the constructor for each counted case; it builds the fixed tuple for the given
     * NEXT_YEAR tuple and original subsystem.
     */
    public abstract OPMTuplaFija createTuple(Tuple newTupla, Subsystem original);

    public int getDefinedHolgura() {
        // Value computed by the constructor unless replaced through setDefinedHolgura.
        return holgura;
    }

    public void setDefinedHolgura(int holgura) {
        this.holgura = holgura;
    }

    /**
     * Merges a resource by code. A new code is appended, and an existing one gets its used value
     * set to the mean of old and new. Repeated merges weight later values more: 10, then 20 gives
     * 15, then 30 gives 22.5. If the code appears more than once, the last match is updated.
     */
    private void addMeanResources(OPMResource recurso) {
        boolean alreadyIn = false;
        int resourceIndex = 0;
        for (int i = 0; i < this.resources.size(); i++) {
            OPMResource resource = resources.get(i);
            if (resource.getCodigo().equals(recurso.getCodigo())) {
                alreadyIn = true;
                resourceIndex = i;
            }
        }
        if (alreadyIn) {
            resources.get(resourceIndex).setUsed((resources.get(resourceIndex).getUsed() + recurso.getUsed()) / 2);
        } else {
            resources.add(recurso);
        }
    }

    private List<OPMTupleCase> getFilteredTuplesFromSource(List<FailureModeRf> failureModeFilter) {
        // setSystem is a static call on the loader, so it must come right before getData, which
        // receives only the source and the filter.
        OPMCriteriosDataLoader.setSystem(system);
        return OPMCriteriosDataLoader.getData(source, failureModeFilter);
    }

    public double getDefinedDesfaseFrecuencia() {
        // Mean offset from calculateTuplesAlt, or 0 when the object was built through
        // calculateTuples.
        return desfaseFrecuencia;
    }

    public void setDefinedDesfaseFrecuencia(double desfaseFrecuencia) {
        this.desfaseFrecuencia = desfaseFrecuencia;
    }
}
