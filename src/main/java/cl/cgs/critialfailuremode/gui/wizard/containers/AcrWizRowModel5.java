/*
 * Represents one action row of the wizard's fifth page: root cause, action, priority, cost, owner,
 * progress, state, scope, direct cause and a set of deadline intervals, stored through the ODB
 * layer. init(chain) stores the chain and builds default deadlines. setPlazo and setAvance then
 * recompute the state text from today's date at the chain's workday time, the current progress
 * value and those deadlines. persist and restore write and read the same attribute and reference
 * names, and restore also accepts an older layout where the action was plain text.
 */
package cl.cgs.critialfailuremode.gui.wizard.containers;

import cl.cgs.rmes.common.Chain;
import cl.cgs.rmes.historicCore.interfacesRf.IInterval;
import cl.cgs.rmes.historicCore.propagationRf.Interval;
import cl.cgs.rmes.properties.values.WorkdayTime;
import cl.cgs.rmes.utilities.IntervalUtilities;
import cl.cgs.rmes.utilities.Keys;
import cl.cgs.rmes.utilities.date.DateUtilities;
import cl.garvonix.odb.core.ODBContext;
import cl.garvonix.odb.core.ODBElement;
import cl.garvonix.odb.core.ODBException;
import cl.garvonix.odb.core.ODBPersistent;

import java.util.Date;

/**
 * Fila del modelo de la pagina 5 del wizard
 */
public class AcrWizRowModel5 implements ODBPersistent {

    private String causaRaiz;

    private AcrWizActionContainer accion;

    /**
     * Nombre persistido de AcrPriorityEnum
     */
    private String prioridad;

    /**
     * Representa una cantidad de dinero, se ingresa en formato libre String
     */
    private String costo;

    private String responsable;

    /**
     * Nombre persistido de AcrAvanceEnum
     */
    private String avance;

    /**
     * se calculará en base a la fecha actual y las fechas del atributo plazos
     */
    private String estado;

    private String ambito;

    private String causaDirecta;

    private AcrWizRow5Plazos plazo;

    private Chain chain;

    private static final String STATE_A_TIEMPO = Keys.A_tiempo;

    private static final String STATE_ADELANTADA = Keys.Adelantada;

    private static final String STATE_ATRASADA = Keys.Atrasada;

    private static final String STATE_CONCLUIDA = Keys.Concluida;


    /**
     * Only the action container is created here; every other field stays null until restore or the
     * setters fill it.
     */
    @Deprecated
    public AcrWizRowModel5() {
        accion = new AcrWizActionContainer();
    }

    public AcrWizRowModel5(final String causaRaiz, String ambito, String causaDirecta) {
        this.causaRaiz = causaRaiz;
        this.ambito = ambito;
        this.causaDirecta = causaDirecta;

        // Unlike the no-argument constructor, avance starts as an empty string; chain and plazo
        // stay null until init is called.
        avance = "";
        accion = new AcrWizActionContainer();
    }

    /**
     * Must run before setPlazo or setAvance, since setState reads the chain's workday time and the
     * deadlines.
     */
    public void init(Chain chain) {
        this.chain = chain;
        initDates();
    }

    /**
     * Crea cuatro intervalos consecutivos de 24 horas a partir de hoy y el intervalo completo
     */
    private void initDates() {
        WorkdayTime workdayTime = chain.getWorkdayTime();
        int hour = workdayTime.getHour();
        int min = workdayTime.getMin();
        int sec = workdayTime.getSec();

        // Two Dates are built the same way because from is moved forward interval by interval,
        // while fromOriginal keeps the start for the full interval.
        Date fromOriginal = DateUtilities.setHourMinutesSeconds(new Date(), hour, min, sec);
        Date from = DateUtilities.setHourMinutesSeconds(new Date(), hour, min, sec);

        // Example with workday time 08:00:00: the first interval runs from today 08:00 to tomorrow
        // 08:00, each next one follows in 24-hour steps, and the full interval spans today 08:00
        // to 08:00 four days later, 96 hours in all.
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

        IInterval intervalFull = new Interval(fromOriginal, to);

        this.plazo = new AcrWizRow5Plazos(interval01, interval02, interval03, interval04, intervalFull);
    }

    /**
     * Builds a row straight from text values: the action text goes into a new container, chain and
     * plazo stay null, and estado is taken as given rather than computed.
     */
    public AcrWizRowModel5(final String causa, String accion, String prioridad, String costo, String responsable, String avance, String estado) {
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

    /**
     * Setting deadlines recomputes estado at once, so chain must already be set.
     */
    public void setPlazo(AcrWizRow5Plazos plazos) {
        this.plazo = plazos;
        setState();
    }

    /**
     * Compares today against the interval that matches the progress value. For AP, AI and AC, a
     * date before the interval's start gives STATE_ADELANTADA, a date after its end gives
     * STATE_ATRASADA, and a date inside it gives STATE_A_TIEMPO. AV always gives STATE_CONCLUIDA.
     */
    public void setState() {
        WorkdayTime workdayTime = chain.getWorkdayTime();
        int hour = workdayTime.getHour();
        int min = workdayTime.getMin();
        int sec = workdayTime.getSec();
        // Today is set to the workday time, so a day equal to an interval's start is neither
        // before nor after it. Example: progress AI, its interval from the 3rd to the 4th at
        // 08:00, and today the 3rd gives STATE_A_TIEMPO, while today the 5th gives STATE_ATRASADA.
        Date today = DateUtilities.setHourMinutesSeconds(new Date(), hour, min, sec);
        AcrAvanceEnum avanceEnum = getAvanceEnum();
        switch (avanceEnum) {
            case AP:
                if (today.before(plazo.getIntervalAP().getFromAsDate())) {
                    setEstado(STATE_ADELANTADA);
                } else if (today.before(plazo.getIntervalAP().getFromAsDate()) || today.after(plazo.getIntervalAP().getToAsDate())) {
                    setEstado(STATE_ATRASADA);
                } else {
                    setEstado(STATE_A_TIEMPO);
                }
                break;
            case AI:
                if (today.before(plazo.getIntervalAI().getFromAsDate())) {
                    setEstado(STATE_ADELANTADA);
                } else if (today.before(plazo.getIntervalAI().getFromAsDate()) || today.after(plazo.getIntervalAI().getToAsDate())) {
                    setEstado(STATE_ATRASADA);
                } else {
                    setEstado(STATE_A_TIEMPO);
                }
                break;
            case AC:
                if (today.before(plazo.getIntervalAC().getFromAsDate())) {
                    setEstado(STATE_ADELANTADA);
                } else if (today.before(plazo.getIntervalAC().getFromAsDate()) || today.after(plazo.getIntervalAC().getToAsDate())) {
                    setEstado(STATE_ATRASADA);
                } else {
                    setEstado(STATE_A_TIEMPO);
                }
                break;
            case AV:
                setEstado(STATE_CONCLUIDA);
                break;
            default:
                // For any other progress value, a date before the AP start gives STATE_A_TIEMPO
                // and a date after the AV end gives STATE_ATRASADA; between them estado keeps its
                // earlier value.
                System.out.println("Avance en ninguna categoria");
                if (today.before(plazo.getIntervalAP().getFromAsDate())) {
                    setEstado(STATE_A_TIEMPO);
                } else if (today.after(plazo.getIntervalAV().getToAsDate())) {
                    setEstado(STATE_ATRASADA);
                }
                break;

        }
    }

    public String getPlazoAsString() {
        // Needs plazo to be set, since the full span is read from it directly before
        // IntervalUtilities formats it.
        return IntervalUtilities.toString(plazo.getPlazo());
    }

    public String getAvanceI18n() {
        // The persisted name is turned back into the enum before its localized name is asked for.
        AcrAvanceEnum avanceEnum = AcrAvanceEnum.getEnumFromNameToPersist(avance);
        return avanceEnum.getNameI18n();
    }

    public AcrAvanceEnum getAvanceEnum() {
        return AcrAvanceEnum.getEnumFromNameToPersist(avance);
    }

    public void setAvance(String avance) {
        // The state is recomputed after each progress change, so the shown estado follows the new
        // value.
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
        // The names used here must match the ones read in restore; the action is stored as a
        // reference under "AcrWizActionContainer", not as the text attribute "accion".
        final ODBElement element = ctx.createElement(getDescriptorName());
        element.setAttribute("causaRaiz", causaRaiz);
        element.setReference("AcrWizActionContainer", accion, ctx);
        element.setAttribute("prioridad", prioridad);
        element.setAttribute("costo", costo);
        element.setAttribute("responsable", responsable);
        element.setAttribute("avance", avance);
        element.setAttribute("estado", estado);
        element.setAttribute("ambito", ambito);
        element.setAttribute("causaDirecta", causaDirecta);

        element.setReference("plazo", plazo, ctx);

        // The chain is stored as well, so a restored row can recompute its state without calling
        // init.
        element.setReference("chain", chain, ctx);

        return element;
    }

    @Override
    public String getDescriptorName() {
        return "AcrWizRowModel5";
    }

    @Override
    public void restore(ODBElement e, ODBContext ctx) throws ODBException {
        // Attributes that are missing fall back to empty strings.
        this.causaRaiz = e.getAttribute("causaRaiz", "");
        this.accion = (AcrWizActionContainer) e.getReference("AcrWizActionContainer", ctx, true);
        // A null reference means the element has no action container, so the older text attribute
        // "accion" is wrapped in a new container instead.
        if (accion == null) {
            // Formato antiguo: la acción se guardaba como atributo de texto
            this.accion = new AcrWizActionContainer();
            String actionOld = e.getAttribute("accion", "");
            this.accion.setAction(actionOld);
        }

        this.chain = (Chain) e.getReference("chain", ctx, true);

        this.prioridad = e.getAttribute("prioridad", "");
        this.costo = e.getAttribute("costo", "");
        this.responsable = e.getAttribute("responsable", "");
        this.avance = e.getAttribute("avance", "");
        this.estado = e.getAttribute("estado", "");

        this.ambito = e.getAttribute("ambito", "");
        this.causaDirecta = e.getAttribute("causaDirecta", "");
        // plazo is read back as a reference, and estado is taken from storage rather than
        // recomputed here.
        this.plazo = (AcrWizRow5Plazos) e.getReference("plazo", ctx, true);

    }
}
