/*
 * Defines a maintenance-plan rule fixed to the repository source, whose tuples are fetched through
 * the shared criteria data loader. It wraps each tuple as a fixed tuple bound to this rule. It
 * exports itself as a DOM element with its system, dates, source, optional mode and resources. It
 * also formats slack, duration, frequency and cost for display. Cost and frequency offset are
 * plain stored values, as in the CSV variant.
 */
package cl.cgs.opm.core.elements.systems.data.rules.criteriosmp;

import cl.cgs.opm.core.elements.data.OpmDataController;
import cl.cgs.opm.core.elements.systems.data.OPMTuplaFija;
import cl.cgs.opm.core.elements.systems.data.OPMTupleCase;
import cl.cgs.opm.core.elements.systems.data.resource.OPMResource;
import cl.cgs.opm.core.elements.systems.data.rules.OPMSource;
import cl.cgs.opm.core.elements.systems.data.rules.criterios.OPMCriteriosDataLoader;
import cl.cgs.opm.core.elements.systems.nodes.OPMSystem;
import cl.cgs.opm.plugin.OPMKeys;
import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.common.simocarf.manager.simocaobjects.FailureModeRf;
import cl.cgs.rmes.historicCore.interfacesRf.IInterval;
import cl.cgs.rmes.imported.Tuple;
import cl.cgs.rmes.utilities.Keys;
import cl.cgs.rmes.utilities.RmesNumberFormat;

import java.util.Calendar;
import java.util.List;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class OPMCriterioRepeatMpRepo extends OPMCriterioRepeatMp {
    /**
     * Both constructors pass OPMSource.Repository, so the source written by export is always the
     * repository.
     */
    public OPMCriterioRepeatMpRepo(OPMSystem system, IInterval interval) {
        super(system, interval, OPMSource.Repository);
    }

    public OPMCriterioRepeatMpRepo(OPMSystem system, IInterval interval, List<FailureModeRf> failureModeFilter) {
        super(system, interval, OPMSource.Repository, failureModeFilter);
    }

    @Override
    protected List<OPMTupleCase> getTuplesFromSource() {
        // The loader is set up through a static setter, so the system is set just before getData
        // each time; that setting is shared with every other rule that uses the loader.
        OPMCriteriosDataLoader.setSystem(system);
        return OPMCriteriosDataLoader.getData(source);
    }

    @Override
    public String getHolguraStr() {
        // unit 11: slack is shown in hours, otherwise in days
        if (OpmDataController.getConfiguration().getUnidad() == Calendar.HOUR_OF_DAY)
            return RmesNumberFormat.format(2, getHolgura());
        else return RmesNumberFormat.format(2, getHolgura() / 24.0);
    }

    @Override
    public String getDuracionStr() {
        // Duration and frequency are formatted as stored, with no unit conversion, unlike the
        // slack.
        return RmesNumberFormat.format(2, getDuracion());
    }


    @Override
    public String getFrecuenciaStr() {
        return RmesNumberFormat.format(2, getFrecuencia());
    }

    @Override
    public double getCosto() {
        // Cost is the stored field alone; it is never derived here.
        return costo;
    }

    @Override
    public void setCosto(double costo) {
        this.costo = costo;
    }

    @Override
    public String getCostoStr() {
        return RmesNumberFormat.format(2, getCosto());
    }

    @Override
    public Element export(Document doc) {
        // The element layout matches the CSV variant: attributes Equipo and Tipo, then child
        // elements Desde, Hasta, Fuente, an optional Modo and Recursos, in that order.
        Element element = doc.createElement("REGLA_MP");

        // Equipo
        element.setAttribute(Keys.Equipo, getSystem().getNickName());

        // Tipo
        element.setAttribute(Keys.Tipo, criterio.name());

        // Desde
        Element desde = doc.createElement(Keys.Desde);
        desde.setTextContent("" + interval.getFrom());
        element.appendChild(desde);

        // Hasta
        Element hasta = doc.createElement(Keys.Hasta);
        hasta.setTextContent("" + interval.getTo());
        element.appendChild(hasta);

        // Fuente
        Element fuente = doc.createElement(OPMKeys.Fuente);
        fuente.setTextContent(source.name());
        element.appendChild(fuente);

        // Modo
        if (mode != null) {
            Element modeElement = doc.createElement(Keys.Modo);
            modeElement.setTextContent(mode.getCode());
            element.appendChild(modeElement);
        }

        // Recursos
        Element recursos = doc.createElement(OPMKeys.Recursos);
        // ahora exportar cada recurso
        for (OPMResource res : getRecursos().cloneResources()) {
            // Resource elements are built by each resource against the same document so they can
            // be appended here.
            recursos.appendChild(res.export(doc));
        }
        element.appendChild(recursos);

        return element;
    }

    @Override
    public OPMTuplaFija createTuple(Tuple tuple, Subsystem ss) {
        // The tuple keeps a reference to this rule, which ties its data to this rule's settings.
        return new OPMTuplaFija(tuple, ss, this);
    }

    @Override
    public double getDesfaseFrecuencia() {
        // Delegates to the defined offset, so the value read back is exactly the one last set.
        return getDefinedDesfaseFrecuencia();
    }

    @Override
    public void setDesfaseFrecuencia(double desfaseFrecuencia) {
        setDefinedDesfaseFrecuencia(desfaseFrecuencia);
    }
}
