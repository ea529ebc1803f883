/*
 * Builds an optimal-time preventive-maintenance rule over the average rule computed from the
 * repository for an interval, optionally filtered by failure modes. Frequency comes from the
 * system's optimal maintenance time for the current chain and duration from its preventive MTTR.
 * Slack is set once to frecuencia / 48, truncated to an int. The description is a fixed key, with
 * the filtered failure-mode codes appended when a filter is given. export writes only the system,
 * the type and the resources, and the rule has no failure mode.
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

public class OPMCriterioOptimoMpRepo extends OPMCriterioAverageMpRepo implements
		OPMCriterioActivity
{

	private String descripcion;

	public OPMCriterioOptimoMpRepo(OPMSystem sys, IInterval interval)
	{
		super(sys, interval);
		// These assignments run after the superclass constructor and replace the criterio,
		// duracion and frecuencia values it set.
		criterio = OPMCriterio.Optimo;
		duracion = sys.getMttrMP();
		frecuencia = sys.tiempoOptimoMantenimiento(OpmDataController.getChain());
		descripcion = OPMKeys.Tiempo_Optimo;

		// Truncated to an int: a frequency of 100 gives 100 / 48 = 2.08, stored as 2.
		setDefinedHolgura((int) (frecuencia / 48));
	}

	/**
	 * Creates the rule restricted to the given failure modes.
	 * 
	 * @param sys
	 * @param interval
	 * @param failureModeFilter
	 */
	public OPMCriterioOptimoMpRepo(OPMSystem sys, IInterval interval,
			List<FailureModeRf> failureModeFilter)
	{
		super(sys, interval, failureModeFilter);
		criterio = OPMCriterio.Optimo;
		duracion = sys.getMttrMP();
		frecuencia = sys.tiempoOptimoMantenimiento(OpmDataController.getChain());

		// The filter list must be non-empty, or building the description fails.
		setFilteredDescripcion(failureModeFilter);
		setDefinedHolgura((int) (frecuencia / 48));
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

		// Only the resources are written; frequency, duration and slack are left out.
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
	 * Ignored: this rule never keeps a failure mode.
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
