/*
 * Holds what every criterion shares: the criterion kind, the system, the tuple type and the
 * source, all set once by the constructor. Subclasses compute frequency, duration, tuples and stop
 * dates, and supply the cases and the XML export. The string helpers here format those values in
 * hours or days depending on the configured unit.
 */
package cl.cgs.opm.core.elements.systems.data.rules.criterios;

import cl.cgs.opm.core.elements.data.OpmDataController;
import cl.cgs.opm.core.elements.systems.data.OPMTuplaFija;
import cl.cgs.opm.core.elements.systems.data.OPMTupleCase;
import cl.cgs.opm.core.elements.systems.data.rules.OPMCriterio;
import cl.cgs.opm.core.elements.systems.data.rules.OPMSource;
import cl.cgs.opm.core.elements.systems.nodes.OPMSystem;
import cl.cgs.rmes.imported.tupleManagment.TupleType;
import cl.cgs.rmes.utilities.RmesNumberFormat;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

public abstract class OPMCriterioTT {

    protected OPMCriterio criterio;
    protected final cl.cgs.opm.core.elements.systems.nodes.OPMSystem system;
    protected final TupleType tt;
    protected final OPMSource source;
    /**
     * Date pattern used by subclass toString output, such as in OPMCriterioRepeat.
     */
    protected final SimpleDateFormat df = new SimpleDateFormat("dd/MM/yyyy");
    public static final String separator = " // ";

    public OPMCriterioTT(OPMCriterio criterio, OPMSystem system, TupleType tt, OPMSource source) {
        this.criterio = criterio;
        this.system = system;
        this.tt = tt;
        this.source = source;
    }

    public abstract double getFrecuencia();

    public abstract double getDuracion();

    public abstract List<OPMTuplaFija> getTuples();

    public abstract Date getLastStop();

    public abstract Date getNextStop();

    public OPMSystem getSystem() {
        return system;
    }

    public OPMCriterio getCriterio() {
        return criterio;
    }

    public TupleType getTt() {
        return tt;
    }

    public OPMSource getSource() {
        return source;
    }

    /**
     * OPMCriterioRepeat calls this from its constructor, before its own subclass fields are set.
     */
    protected abstract List<OPMTupleCase> getTuplesFromSource();

    @Override
    public String toString() {
        return criterio.getKey();
    }

    public abstract Element export(Document doc);

    public String getDuracionStr() {
        // Only HOUR_OF_DAY gives hours; any other configured unit divides by 24, so 36 hours shows
        // as 1.5, formatted with two decimals.
        if (OpmDataController.getConfiguration().getUnidad() == Calendar.HOUR_OF_DAY) { // Horas
            return RmesNumberFormat.format(2, getDuracion());
        } else { // Dias
            return RmesNumberFormat.format(2, getDuracion() / 24); // Por defecto será en días
        }
    }

    public String getFrecuenciaStr() {
        // Same unit rule as getDuracionStr, e.g. a frequency of 720 hours shows as 30 in days.
        if (OpmDataController.getConfiguration().getUnidad() == Calendar.HOUR_OF_DAY) { // Horas
            return RmesNumberFormat.format(2, getFrecuencia());
        } else { // Dias
            return RmesNumberFormat.format(2, getFrecuencia() / 24); // Por defecto será en días
        }
    }

    public boolean isAsociated() {
        return false; // por defecto las tuplas no están asociadas
    }

}
