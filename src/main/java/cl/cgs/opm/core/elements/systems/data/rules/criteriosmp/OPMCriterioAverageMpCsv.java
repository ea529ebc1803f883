/*
 * Average-based MP rule whose tuples come from OPMCriteriosDataLoader for the source given at
 * construction. Each tuple is wrapped as an OPMTuplaFija tied to this rule. The rule exports
 * itself as a REGLA_MP element holding interval bounds, the source, any failure mode and its
 * resources. The description is always toString, even when a mode filter was given.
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

public class OPMCriterioAverageMpCsv extends OPMCriterioAverageMp {
	public OPMCriterioAverageMpCsv(OPMSystem system, IInterval interval, OPMSource source) {
		super(system, interval, source);
	}

	public OPMCriterioAverageMpCsv(OPMSystem system, IInterval interval, OPMSource source,
			List<FailureModeRf> modeFilter) {
		super(system, interval, source, modeFilter);
	}

	@Override
	public OPMTuplaFija createTuple(Tuple tuple, Subsystem ss) {
		// Each tuple is attributed to the given subsystem and to this rule.
		return new OPMTuplaFija(tuple, ss, this);
	}

	@Override
	protected List<OPMTupleCase> getTuplesFromSource() {
		// setSystem must come before getData so the loader reads data for this rule's system.
		OPMCriteriosDataLoader.setSystem(system);
		return OPMCriteriosDataLoader.getData(source);
	}

	@Override
	public String getDescripcion() {
		// Overrides the bracketed mode-filter description built by the superclass constructor.
		return this.toString();
	}

	@Override
	public Element export(Document doc) {
		Element elements;
		elements = doc.createElement("REGLA_MP");
		Element elementSource, elementResources, elementDur;
		elements.setAttribute(Keys.Equipo, this.getSystem().getNickName());
		elements.setAttribute(Keys.Tipo, this.criterio.name());

		elementDur = doc.createElement(Keys.Desde);
		// The interval bounds are written with their default string forms.
		elementDur.setTextContent(interval.getFrom() + "");
		elements.appendChild(elementDur);

		elementDur = doc.createElement(Keys.Hasta);
		elementDur.setTextContent(interval.getTo() + "");
		elements.appendChild(elementDur);

		elementSource = doc.createElement(OPMKeys.Fuente);
		elementSource.setTextContent(source.name());
		elements.appendChild(elementSource);
		elementResources = doc.createElement(OPMKeys.Recursos);
		// Resources are exported from a cloned list, one child element each.
		for (OPMResource res : this.getRecursos().cloneResources()) {
			elementResources.appendChild(res.export(doc));
		}
		if (this.getMode() != null) {
			elementSource = doc.createElement(Keys.Modo);
			elementSource.setTextContent(this.getMode().getCode());
			elements.appendChild(elementSource);
		}
		// Appended last, so when a mode is set the Modo element comes before Recursos.
		elements.appendChild(elementResources);

		return elements;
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
