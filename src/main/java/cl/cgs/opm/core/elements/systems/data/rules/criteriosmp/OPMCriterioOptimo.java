/*
 * Builds a preventive-maintenance rule whose frequency is the system's optimal maintenance time
 * for the data controller's current chain and whose duration is the system's preventive MTTR.
 * Slack starts at frecuencia / 48. The description is a fixed key, or that key followed by the
 * codes of the failure modes in the filter. The rule builds activities from these values, exports
 * only the system, the rule type and the resources, and carries no failure mode.
 */
package cl.cgs.opm.core.elements.systems.data.rules.criteriosmp;

import cl.cgs.opm.core.elements.data.OpmDataController;
import cl.cgs.opm.core.elements.systems.data.resource.OPMResource;
import cl.cgs.opm.core.elements.systems.data.rules.OPMActivity;
import cl.cgs.opm.core.elements.systems.data.rules.OPMCriterio;
import cl.cgs.opm.core.elements.systems.nodes.OPMSystem;
import cl.cgs.opm.plugin.OPMKeys;
import cl.cgs.rmes.common.simocarf.manager.simocaobjects.FailureModeRf;
import cl.cgs.rmes.historicCore.interfacesRf.IInterval;
import cl.cgs.rmes.utilities.Keys;

import java.util.List;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class OPMCriterioOptimo extends OPMCriterioAverageMpRepo implements OPMCriterioActivity
{

	private String descripcion;

	public OPMCriterioOptimo(OPMSystem sys, IInterval interval)
	{
		super(sys, interval);
		// These assignments run after the superclass constructor and replace the criterio,
		// duracion and frecuencia values it set.
		criterio = OPMCriterio.Optimo;
		duracion = sys.getMttrMP();
		frecuencia = sys.tiempoOptimoMantenimiento(OpmDataController.getChain());
		descripcion = OPMKeys.Tiempo_Optimo;

		// Slack is passed through the inherited setHolgura: a frequency of 960 passes 20.
		setHolgura(frecuencia / 48);
	}

	public OPMCriterioOptimo(OPMSystem sys, IInterval interval,
			List<FailureModeRf> failureModeFilter)
	{
		super(sys, interval, failureModeFilter);
		criterio = OPMCriterio.Optimo;
		duracion = sys.getMttrMP();
		frecuencia = sys.tiempoOptimoMantenimiento(OpmDataController.getChain());

		// The filter list must be non-empty; the description is built from its codes.
		setFilteredDescripcion(failureModeFilter);
		setHolgura(frecuencia / 48);
	}

	@Override
	public double getFrecuencia()
	{
		return frecuencia;
	}

	@Override
	public double getDuracion()
	{
		return duracion;
	}

	@Override
	public String getDescripcion()
	{
		return descripcion;
	}

	@Override
	public OPMActivity getOPMActivity()
	{
		OPMActivity act = new OPMActivity(getDescripcion(), system,
				(int) getFrecuencia(), (int) (getDuracion() * 3600));
		act.setHolgura(getHolgura());
		act.setFechaUltimaParada(lastStop);
		act.setRecursos(getRecursos().cloneResources());
		return act;
	}

	@Override
	public String toString()
	{
		return getDescripcion();
	}

	@Override
	public Element export(Document doc)
	{
		Element element = doc.createElement("REGLA_MP");
		element.setAttribute(Keys.Equipo, getSystem().getNickName());
		element.setAttribute(Keys.Tipo, criterio.name());

		// Only the resources are written; frequency, duration, slack and description are left out
		// of the element.
		Element rec = doc.createElement(OPMKeys.Recursos);
		for (OPMResource res : getRecursos().cloneResources())
			rec.appendChild(res.export(doc));
		element.appendChild(rec);

		return element;
	}

	@Override
	public FailureModeRf getMode()
	{
		return null;
	}

	/**
	 * Ignored: this rule never keeps a failure mode, and getMode always returns null.
	 */
	@Override
	public void setMode(FailureModeRf mode)
	{
	}

	private void setFilteredDescripcion(List<FailureModeRf> modeFilter)
	{

		String failmodes = "[";
		// Codes are joined with commas inside brackets, so codes A and B give [A,B]; an empty list
		// makes get(-1) throw IndexOutOfBoundsException.
		for (int i = 0; i < modeFilter.size() - 1; i++)
		{
			failmodes = failmodes + modeFilter.get(i).getCode() + ",";
		}
		failmodes = failmodes + modeFilter.get(modeFilter.size() - 1).getCode()
				+ "]";
		String promedio = OPMKeys.Tiempo_Optimo;
		// Two spaces separate the key from the bracketed codes.
		descripcion = promedio + "  " + failmodes;

	}

	/**
	 * get the uncertainty in the maintenance period of this rule
	 */
	@Override
	public double getDesfaseFrecuencia()
	{
		return getDefinedDesfaseFrecuencia();
	}

	@Override
	public void setDesfaseFrecuencia(double desfase)
	{
		setDefinedDesfaseFrecuencia(desfase);
	}

}
