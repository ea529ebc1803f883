/*
 * Average-based MP rule fixed to the repository source. Its tuples come from
 * OPMCriteriosDataLoader and are wrapped as OPMTuplaFija tied to this rule. The export has the
 * same REGLA_MP layout as the CSV variant: the equipment and type as attributes, then Desde, Hasta
 * and Fuente, an optional Modo element, and Recursos last. It keeps the filtered description from
 * the superclass when a mode filter is given.
 */
package cl.cgs.opm.core.elements.systems.data.rules.criteriosmp;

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

import java.util.List;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class OPMCriterioAverageMpRepo extends OPMCriterioAverageMp {
	public OPMCriterioAverageMpRepo(OPMSystem system, IInterval interval) {
		// Unlike the CSV variant, the source is not a parameter; it is always Repository.
		super(system, interval, OPMSource.Repository);
	}

	public OPMCriterioAverageMpRepo(OPMSystem system, IInterval interval, List<FailureModeRf> modeFilter) {
		super(system, interval, OPMSource.Repository, modeFilter);
	}

	@Override
	protected List<OPMTupleCase> getTuplesFromSource() {
		// The loader is pointed at this rule's system before reading, so getData returns that
		// system's data.
		OPMCriteriosDataLoader.setSystem(system);
		return OPMCriteriosDataLoader.getData(source);
	}

	@Override
	public Element export(Document doc) {
		Element elements;
		elements = doc.createElement("REGLA_MP");

		Element elementSource, elementResources, elementDur;
		elements.setAttribute(Keys.Equipo, this.getSystem().getNickName());
		elements.setAttribute(Keys.Tipo, this.criterio.name());

		elementDur = doc.createElement(Keys.Desde);
		elementDur.setTextContent(interval.getFrom() + "");
		elements.appendChild(elementDur);

		elementDur = doc.createElement(Keys.Hasta);
		elementDur.setTextContent(interval.getTo() + "");
		elements.appendChild(elementDur);

		elementSource = doc.createElement(OPMKeys.Fuente);
		// Always writes the Repository source name, since the constructors fix it.
		elementSource.setTextContent(source.name());
		elements.appendChild(elementSource);

		elementResources = doc.createElement(OPMKeys.Recursos);
		// Each resource from a cloned list is exported as a child of Recursos.
		for (OPMResource res : this.getRecursos().cloneResources()) {
			elementResources.appendChild(res.export(doc));
		}
		if (this.getMode() != null) {
			elementSource = doc.createElement(Keys.Modo);
			elementSource.setTextContent(this.getMode().getCode());
			elements.appendChild(elementSource);
		}
		// Recursos is appended after the optional Modo element, so child order matches the CSV
		// variant.
		elements.appendChild(elementResources);
		return elements;
	}

	@Override
	public OPMTuplaFija createTuple(Tuple tuple, Subsystem ss) {
		// Each tuple is attributed to the given subsystem and to this rule.
		return new OPMTuplaFija(tuple, ss, this);
	}

	@Override
	public void setDesfaseFrecuencia(double desfaseFrecuencia) {
		// Stored through the inherited defined field and read back by getDesfaseFrecuencia.
		this.setDefinedDesfaseFrecuencia(desfaseFrecuencia);
	}

	@Override
	public double getDesfaseFrecuencia() {
		return this.getDefinedDesfaseFrecuencia();
	}
}
