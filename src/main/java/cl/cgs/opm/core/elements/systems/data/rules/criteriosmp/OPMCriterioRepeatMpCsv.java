/*
 * Defines a maintenance-plan rule whose tuples come from whichever source it is given. Tuples are
 * fetched through the shared criteria data loader and wrapped as fixed tuples bound to this rule.
 * The rule can be written to a DOM element holding its system, dates, source, optional mode and
 * resources. It also formats slack and cost for display, and keeps cost and frequency offset as
 * plain stored values.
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

public class OPMCriterioRepeatMpCsv extends OPMCriterioRepeatMp {

    public OPMCriterioRepeatMpCsv(OPMSystem system, IInterval interval, OPMSource source) {
        super(system, interval, source);

    }

    public OPMCriterioRepeatMpCsv(OPMSystem system, IInterval interval, OPMSource source, List<FailureModeRf> failureModeFilter) {
        super(system, interval, source, failureModeFilter);
    }

    /**
     * Each tuple becomes an OPMTuplaFija tied to this rule and to the given subsystem, so later
     * reads of the tuple can refer back to the rule.
     */
    @Override
    public OPMTuplaFija createTuple(Tuple tuple, Subsystem ss) {
        return new OPMTuplaFija(tuple, ss, this);
    }

    @Override
    protected List<OPMTupleCase> getTuplesFromSource() {
        // The loader is set up through a static setter, so the system is set just before getData
        // on every fetch; the setting is shared by every caller of the loader.
        OPMCriteriosDataLoader.setSystem(system);
        return OPMCriteriosDataLoader.getData(source);
    }

    @Override
    public Element export(Document doc) {
        // Builds one element with the system nickname and rule type as attributes. Desde, Hasta,
        // Fuente, an optional Modo and Recursos are added as children in that order.
        Element element = doc.createElement("REGLA_MP");

        // Equipo
        element.setAttribute(Keys.Equipo, getSystem().getNickName());

        // Tipo
        element.setAttribute(Keys.Tipo, criterio.name());

        // Desde
        Element desde = doc.createElement(Keys.Desde);
        // Dates are turned into text by string concatenation, so their form is whatever the
        // interval's values print as.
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
            // Each resource writes its own element into the same document, because a node can only
            // be appended to the document that created it.
            recursos.appendChild(res.export(doc));
        }
        element.appendChild(recursos);

        return element;
    }

    /**
     * For example, a slack of 36 is shown as 36 when the unit is hours; otherwise 36 / 24.0 gives
     * 1.5 days, which is then formatted with 2 as the precision argument.
     */
    @Override
    public String getHolguraStr() {
        // unit 11: slack is shown in hours, otherwise in days
        if (OpmDataController.getConfiguration().getUnidad() == Calendar.HOUR_OF_DAY)
            return RmesNumberFormat.format(2, getHolgura());
        else return RmesNumberFormat.format(2, getHolgura() / 24.0);
    }

    @Override
    public double getCosto() {
        // The cost is only the stored field and is never computed here; it holds whatever setCosto
        // last put in it.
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
    public double getDesfaseFrecuencia() {
        // The offset is read from and written to the defined value, so the getter always returns
        // what the setter last stored.
        return getDefinedDesfaseFrecuencia();
    }

    @Override
    public void setDesfaseFrecuencia(double desfaseFrecuencia) {
        setDefinedDesfaseFrecuencia(desfaseFrecuencia);
    }

}
