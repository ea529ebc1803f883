/*
 * Holds one action row: a root cause with its action, priority, cost, owner, progress stage,
 * status string, scope, direct cause and a set of deadline intervals. The three-argument
 * constructor builds the intervals from today's date, and estado is recomputed whenever setAvance
 * or setPlazo is called. The progress text is turned into an AcrAvanceEnum stage, and that stage
 * picks which AcrWizRow5Plazos interval today is checked against. persist writes the row with its
 * action container and intervals as references, and restore reads them back under the same keys.
 */
package cl.cgs.critialfailuremode.gui.wizard.containers;

import cl.cgs.rmes.historicCore.interfacesRf.IInterval;
import cl.cgs.rmes.historicCore.propagationRf.Interval;
import cl.cgs.rmes.properties.Configuration;
import cl.cgs.rmes.properties.values.WorkdayTime;
import cl.cgs.rmes.utilities.IntervalUtilities;
import cl.cgs.rmes.utilities.Keys;
import cl.cgs.rmes.utilities.date.DateUtilities;
import cl.garvonix.odb.core.ODBContext;
import cl.garvonix.odb.core.ODBElement;
import cl.garvonix.odb.core.ODBException;
import cl.garvonix.odb.core.ODBPersistent;

import java.util.Date;

public class AcrWizRowModel5 implements ODBPersistent {
    private String causaRaiz;
    private AcrWizActionContainer accion;
    private String prioridad;
    private String costo;
    private String responsable;
    private String avance;
    private String estado;
    private String ambito;
    private String causaDirecta;
    private AcrWizRow5Plazos plazo;

    /**
     * The four status strings setState chooses between; whichever one it picks is stored in estado
     * as-is and persisted with the row.
     */
    private final static String STATE_A_TIEMPO = Keys.A_tiempo;
    private final static String STATE_ADELANTADA = Keys.Adelantada;
    private final static String STATE_ATRASADA = Keys.Atrasada;
    private final static String STATE_CONCLUIDA = Keys.Concluida;

    @Deprecated
    public AcrWizRowModel5()  {
        // Every field except accion stays unset here, plazo included, until restore or the setters
        // fill them.
        this.accion = new AcrWizActionContainer();
    }

    public AcrWizRowModel5(String causaRaiz, String ambito, String causaDirecta) {
        this.causaRaiz = causaRaiz;
        this.ambito = ambito;
        this.causaDirecta = causaDirecta;
        // An empty avance maps to AP in AcrAvanceEnum, so a new row starts at the planned stage.
        this.avance = "";
        this.accion = new AcrWizActionContainer();
        initDates();
    }

    /**
     * Builds four back-to-back intervals, each one addTimeToDate step of 24.0 long, plus a fifth
     * spanning all of them. Each slot's end becomes the next slot's start, so there are no gaps,
     * and they are handed to AcrWizRow5Plazos in AP, AI, AC, AV order.
     */
    private void initDates() {
        //TODO revisar que el loggeado no este en el fin de semana o en un feriado
        WorkdayTime workdayTime = Configuration.getInstance().getConfigurationGeneral().getWorkdayTime();
        int hour = workdayTime.getHour();
        int min = workdayTime.getMin();
        int sec = workdayTime.getSec();

        // A separate start is kept because from is reassigned below; it has the same value as
        // interval01's start, so the full interval begins where AP begins.
        Date fromOriginal = DateUtilities.setHourMinutesSeconds(new Date(), hour, min, sec);
        Date from = DateUtilities.setHourMinutesSeconds(new Date(), hour, min, sec);
        Date to = DateUtilities.addTimeToDate(from, 24.0);

        IInterval interval01 = new Interval(from, to);
        from = to;
        to = DateUtilities.addTimeToDate(from, 24.0);
        IInterval interval02 = new Interval(from, to);

        from = to;
        to = DateUtilities.addTimeToDate(from, 24.0);
        IInterval interval03 = new Interval(from, to);

        from = to;
        to = DateUtilities.addTimeToDate(from, 24.0);
        IInterval interval04 = new Interval(from, to);

        // to now holds the end of the fourth slot, so this interval covers all four.
        IInterval intervalFull = new Interval(fromOriginal, to);

        plazo = new AcrWizRow5Plazos(interval01, interval02, interval03, interval04, intervalFull);
    }

    /**
     * The action text goes into a fresh container; ambito, causaDirecta and plazo are not set, and
     * estado is taken as given rather than computed.
     */
    public AcrWizRowModel5(String causa, String accion, String prioridad, String costo, String responsable, String avance, String estado) {
        this.causaRaiz = causa;
        this.accion = new AcrWizActionContainer();
        this.accion.setAction(accion);
        this.prioridad = prioridad;
        this.costo = costo;
        this.responsable = responsable;
        this.avance = avance;
        this.estado = estado;
    }

    public String getAmbito() {
        return ambito;
    }

    public String getCausaDirecta() {
        return causaDirecta;
    }

    public String getCausaRaiz() {
        return causaRaiz;
    }

    public void setCausaRaiz(String causa) {
        this.causaRaiz = causa;
    }

    public AcrWizActionContainer getAccion() {
        return accion;
    }

    public void setAccion(AcrWizActionContainer accion) {
        this.accion = accion;
    }

    public String getPrioridad() {
        return prioridad;
    }

    public void setPrioridad(String prioridad) {
        this.prioridad = prioridad;
    }

    public String getCosto() {
        return costo;
    }

    public void setCosto(String costo) {
        this.costo = costo;
    }

    public String getResponsable() {
        return responsable;
    }

    public void setResponsable(String responsable) {
        this.responsable = responsable;
    }

    public AcrWizRow5Plazos getPlazo() {
        return plazo;
    }

    public void setPlazo(AcrWizRow5Plazos plazo) {
        this.plazo = plazo;
        // New deadlines immediately recompute estado against the new intervals.
        setState();
    }

    /**
     * Picks estado from the progress stage and today's date. For AP, AI and AC only that stage's
     * own interval counts. For example, with avance at AI, today before the AI start gives
     * STATE_ADELANTADA, today within it gives STATE_A_TIEMPO, and today after its end gives
     * STATE_ATRASADA.
     */
    public void setState () {
        //TODO revisar que el loggeado no este en el fin de semana o en un feriado
        WorkdayTime workdayTime = Configuration.getInstance().getConfigurationGeneral().getWorkdayTime();
        int hour = workdayTime.getHour();
        int min = workdayTime.getMin();
        int sec = workdayTime.getSec();
        // today keeps the current date but takes the configured workday time, the same time
        // initDates puts on interval starts. So on the day a row is created, today equals the AP
        // start and counts as on time, not late.
        Date today = DateUtilities.setHourMinutesSeconds(new Date(), hour, min, sec);

        // Throws from AcrAvanceEnum when avance matches none of the persisted labels.
        AcrAvanceEnum avanceEnum = getAvanceEnum();

        switch (avanceEnum) {
            case AP:
                // Both bounds are inclusive: a date equal to the start or the end counts as on
                // time.
                if (today.before(this.plazo.getIntervalAP().getFromAsDate()) ) {
                    setEstado(STATE_ADELANTADA);
                }
                else if (!today.before(this.plazo.getIntervalAP().getFromAsDate()) && !today.after(this.plazo.getIntervalAP().getToAsDate())) {
                    setEstado(STATE_A_TIEMPO);
                }
                else {
                    setEstado(STATE_ATRASADA);
                }
                break;
            case AI:
                if (today.before(this.plazo.getIntervalAI().getFromAsDate()) ) {
                    setEstado(STATE_ADELANTADA);
                }
                else if (!today.before(this.plazo.getIntervalAI().getFromAsDate()) && !today.after(this.plazo.getIntervalAI().getToAsDate())) {
                    setEstado(STATE_A_TIEMPO);
                }
                else {
                    setEstado(STATE_ATRASADA);
                }
                break;
            case AC:
                if (today.before(this.plazo.getIntervalAC().getFromAsDate()) ) {
                    setEstado(STATE_ADELANTADA);
                }
                else if (!today.before(this.plazo.getIntervalAC().getFromAsDate()) && !today.after(this.plazo.getIntervalAC().getToAsDate())) {
                    setEstado(STATE_A_TIEMPO);
                }
                else {
                    setEstado(STATE_ATRASADA);
                }
                break;
            case AV:
                // A verified action is marked concluded whatever the dates.
                setEstado(STATE_CONCLUIDA);
                break;
            default:
                System.out.println("Avance en ninguna categoria");
                // Checks today against the AP start and the AV end only; between those two, estado
                // keeps its previous value.
                if (today.before(this.plazo.getIntervalAP().getFromAsDate()) ) {
                    setEstado(STATE_A_TIEMPO);
                }
                else if (today.after(this.plazo.getIntervalAV().getToAsDate())) {
                    setEstado(STATE_ATRASADA);
                }
        }
    }

    public String getPlazoAsString() {
        // Formats the span that AcrWizRow5Plazos.getPlazo derives from the AP start to the AV end,
        // not the stored full interval.
        return IntervalUtilities.toString(this.plazo.getPlazo());
    }

    public String getAvanceI18n() {
        // Null or empty avance yields AP's localized label; unknown text throws.
        AcrAvanceEnum avanceEnum = AcrAvanceEnum.getEnumFromNameToPersist(this.avance);
        return avanceEnum.getNameI18n();
    }

    public AcrAvanceEnum getAvanceEnum() {
        return AcrAvanceEnum.getEnumFromNameToPersist(this.avance);
    }

    public void setAvance(String avance) {
        // The field is assigned before setState runs, so if the text is unknown, the exception
        // leaves the new avance in place and estado unchanged.
        this.avance = avance;
        setState();
    }

    public String getEstado() {
        return estado;
    }

    public void setEstado(String estado) {
        this.estado = estado;
    }

    @Override
    public ODBElement persist(ODBContext ctx) throws ODBException {
        // Attribute and reference keys must match the ones restore reads. The action container is
        // stored under the reference key AcrWizActionContainer, not under accion.
        ODBElement element = ctx.createElement(getDescriptorName());
        element.setAttribute("causaRaiz", this.causaRaiz);
        element.setReference("AcrWizActionContainer", this.accion, ctx);
        element.setAttribute("prioridad", this.prioridad);
        element.setAttribute("costo", this.costo);
        element.setAttribute("responsable", this.responsable);
        element.setAttribute("avance", this.avance);
        element.setAttribute("estado", this.estado);
        element.setAttribute("ambito", this.ambito);
        element.setAttribute("causaDirecta", this.causaDirecta);
        element.setReference("plazo", this.plazo, ctx);
        return element;
    }

    @Override
    public String getDescriptorName() {
        return "AcrWizRowModel5";
    }

    @Override
    public void restore(ODBElement e, ODBContext ctx) throws ODBException {
        // Missing attributes default to empty strings. estado is read as stored and not
        // recomputed, so it reflects the last setState before the row was persisted.
        this.causaRaiz = e.getAttribute("causaRaiz", "");
        this.accion = (AcrWizActionContainer) e.getReference("AcrWizActionContainer", ctx, true);
        // With no container reference on the element, the action text is read from the plain
        // accion attribute and wrapped in a new container.
        if (this.accion == null) {//retro compatibilidad
            this.accion = new AcrWizActionContainer();
            String actionOld= e.getAttribute("accion", "");
            this.accion.setAction(actionOld);
        }
        this.prioridad = e.getAttribute("prioridad", "");
        this.costo = e.getAttribute("costo", "");
        this.responsable = e.getAttribute("responsable", "");
        this.avance = e.getAttribute("avance", "");
        this.estado = e.getAttribute("estado", "");
        this.ambito = e.getAttribute("ambito", "");
        this.causaDirecta = e.getAttribute("causaDirecta", "");
        this.plazo = (AcrWizRow5Plazos) e.getReference("plazo", ctx, true);
    }
}
