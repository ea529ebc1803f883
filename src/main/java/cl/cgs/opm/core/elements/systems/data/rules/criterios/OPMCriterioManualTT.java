package cl.cgs.opm.core.elements.systems.data.rules.criterios;

import cl.cgs.opm.core.elements.data.OpmDataController;
import cl.cgs.opm.core.elements.systems.data.OPMTuplaFija;
import cl.cgs.opm.core.elements.systems.data.OPMTupleCase;
import cl.cgs.opm.core.elements.systems.data.rules.OPMCriterio;
import cl.cgs.opm.core.elements.systems.data.rules.OPMSource;
import cl.cgs.opm.core.elements.systems.nodes.OPMSystem;
import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.imported.Tuple;
import cl.cgs.rmes.imported.tupleManagment.TupleType;
import cl.cgs.rmes.utilities.RmesNumberFormat;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;

/**
 * Manual criterion: fixed tuples repeat every frecuencia hours, each lasting duracion hours,
 * starting from lastStop and running up to OpmDataController.END.
 */
public abstract class OPMCriterioManualTT extends OPMCriterioTT {

    /**
     * frecuencia del tipo de tupla.
     */
    protected double frecuencia = 730;
    /**
     * Computed once, from the initial 730, when the field is initialised, so it is 365. Later
     * changes to frecuencia do not update it.
     */
    protected double holgura = frecuencia / 2;
    /**
     * -1 is the value until setDefinedDesfaseFrecuencia is called.
     */
    private double desfaseFrecuencia = -1;
    /**
     * duracion de las tuplas.
     */
    protected double duracion = 1;
    /**
     * ultima parada de los sistemas registrados.
     */
    protected Date lastStop = OpmDataController.START;
    /**
     * proxima parada de los sistemas registrados.
     */
    protected Date nextStop = OpmDataController.END;
    /**
     * Descripcion.
     */
    private String descripcion;
    /**
     * tuplas generadas.
     */
    private List<OPMTuplaFija> tuples;
    /**
     * costo unitario del tipo de tupla.
     */
    protected double costo = 0.0;

    /**
     * Constructor base de criterio manual.
     *
     * @param system Sistema al cual se le aplica la regla
     * @param tt Tipo de Tupla con la que se debe crear.
     */
    public OPMCriterioManualTT(OPMSystem system, TupleType tt) {
        super(OPMCriterio.Manual, system, tt, OPMSource.Undefined);
    }

    /**
     * Constructor de criterio manual.
     *
     * @param system Sistema al cual se le aplica la regla.
     * @param tt Tipo de Tupla con la que se debe crear.
     * @param frecuencia frecuencia del tipo de tupla.
     * @param duracion duracion de las tuplas.
     * @param lastStop ultima parada de los sistemas registrados.
     */
    public OPMCriterioManualTT(OPMSystem system,
            TupleType tt,
            double frecuencia,
            double duracion,
            Date lastStop) {
        // Fields are set after this(...) returns, so they override the initialisers.
        // calculateNextStop has to run last so it sees the new values.
        this(system, tt);
        this.lastStop = lastStop;
        this.frecuencia = frecuencia;
        this.duracion = duracion;
        this.calculateNextStop();
    }

    public void setDescripcion(String descripcion) {
        this.descripcion = descripcion;
    }

    public String getDescripcion() {
        return this.descripcion;
    }

    public void setHolgura(double holgura) {
        this.holgura = holgura;
    }

    public double getHolgura() {
        return this.holgura;
    }

    /**
     * The holgura value is held in hours. For example, 48 is shown as 2 days when the unit is not
     * 11.
     */
    public String getHolguraStr() {
        // unidad 11: valores en horas; en otro caso se muestran en dias
        if (OpmDataController.getConfiguration().getUnidad() == Calendar.HOUR_OF_DAY) {
            return RmesNumberFormat.format(2, this.getHolgura());
        } else {
            return RmesNumberFormat.format(2, this.getHolgura() / 24);
        }
    }

    @Override
    public double getFrecuencia() {
        return this.frecuencia;
    }

    @Override
    public double getDuracion() {
        return duracion;
    }

    @Override
    public List<OPMTuplaFija> getTuples() {
        // Tuples are built lazily on the first call and cached. The setters that change
        // frecuencia, duracion or lastStop clear this cache.
        if (tuples == null) {
            this.calculateTuples();
        }
        return tuples;
    }

    @Override
    public Date getLastStop() {
        return this.lastStop;
    }

    @Override
    public Date getNextStop() {
        return nextStop;
    }

    /**
     * Manual criteria generate their tuples themselves instead of reading them from a source.
     */
    @Override
    protected List<OPMTupleCase> getTuplesFromSource() {
        return null;
    }

    public void setDefinedDesfaseFrecuencia(double desfaseFrecuencia) {
        this.desfaseFrecuencia = desfaseFrecuencia;
    }

    public double getDefinedDesfaseFrecuencia() {
        return this.desfaseFrecuencia;
    }

    /**
     * Metodo encargado de generar las tuplas para cada una de las
     * representaciones.
     */
    private void calculateTuples() {
        tuples = new ArrayList();
        Tuple dummy;
        GregorianCalendar calendar = new GregorianCalendar();
        calendar.setTime(this.lastStop);
        if (frecuencia > 0) {
            // Hours are converted to seconds and cast to int, so each step is limited to about
            // 596,523 hours. Example: 730 h becomes 2,628,000 s.
            calendar.add(Calendar.SECOND, (int) (frecuencia * 3600));

            Date next = calendar.getTime();
            // Each cycle adds duracion for the tuple end and then frecuencia for the next start.
            // With lastStop at t0, frecuencia 730 and duracion 1, the tuples are [t0+730h,
            // t0+731h], then [t0+1461h, t0+1462h], and so on.
            while (next.before(OpmDataController.END)) {
                calendar.add(Calendar.SECOND, (int) (duracion * 3600));
                dummy = new Tuple(next, calendar.getTime());
                dummy.setTupleType(tt);
                dummy.setCost(costo);
                OPMTuplaFija fija = this.createTuple(dummy, system.getOriginalSystem());
                tuples.add(fija);
                calendar.add(Calendar.SECOND, (int) (frecuencia * 3600));
                next = calendar.getTime();
            }
        } else {
            // When frecuencia is zero or negative, a single tuple is built, starting at lastStop
            // itself and lasting duracion hours.
            calendar.add(Calendar.SECOND, (int) (duracion * 3600));
            Date end = calendar.getTime();
            dummy = new Tuple(lastStop, end);
            System.out.println("Creando tupla: " + lastStop.toString() + " - " + end.toString());
            dummy.setTupleType(tt);
            dummy.setCost(costo);
            OPMTuplaFija fija = this.createTuple(dummy, system.getOriginalSystem());
            tuples.add(fija);
        }
    }

    /**
     * The input is in hours when the unit is 11; otherwise it is in days and multiplied by 24.
     * Example: 2 days becomes 48 hours.
     */
    public void setDuracion(double duracion) {
        if (OpmDataController.getConfiguration().getUnidad() == Calendar.HOUR_OF_DAY) {
            this.duracion = duracion;
        } else {
            this.duracion = duracion * 24;
        }
        this.calculateNextStop();
    }

    /**
     * Metodo encargado de Actualizar la Frecuencia.
     *
     * @param frecuencia
     */
    public void setFrecuencia(double frecuencia) {
        if (OpmDataController.getConfiguration().getUnidad() == Calendar.HOUR_OF_DAY) {
            this.frecuencia = frecuencia;
        } else {
            this.frecuencia = frecuencia * 24;
        }
        this.calculateNextStop();
    }

    /**
     * Metodo encargado de Actualizar la ultima detencion de sistema.
     *
     * @param lastStop
     */
    public void setLastStop(Date lastStop) {
        this.lastStop = lastStop;
        this.calculateNextStop();
    }

    /**
     * nextStop is lastStop plus frecuencia plus duracion. Example: 730 h plus 1 h gives lastStop
     * plus 731 h, which is the end of the first generated tuple.
     */
    private void calculateNextStop() {
        Calendar calendar = new GregorianCalendar();
        calendar.setTime(lastStop);
        calendar.add(Calendar.SECOND, (int) (frecuencia * 3600));
        calendar.add(Calendar.SECOND, (int) (duracion * 3600));

        nextStop = calendar.getTime();
        tuples = null;
    }

    public abstract OPMTuplaFija createTuple(Tuple dummy, Subsystem subsystem);
}
