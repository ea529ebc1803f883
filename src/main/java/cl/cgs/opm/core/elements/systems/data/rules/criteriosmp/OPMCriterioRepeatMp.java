/*
 * Abstract base for preventive-maintenance rules that repeat a pattern taken from an interval and
 * a source, optionally filtered by failure modes. On construction it copies the resources the
 * superclass collected into its own resource set; setRecursos can only extend that set, and only
 * for principal systems. Slack is stored as a whole number capped at half of minTbf. setDuracion
 * has no effect. Activities are built from the stored values with copied resources.
 */
package cl.cgs.opm.core.elements.systems.data.rules.criteriosmp;

import cl.cgs.opm.core.elements.data.OpmDataController;
import cl.cgs.opm.core.elements.systems.data.resource.OPMResource;
import cl.cgs.opm.core.elements.systems.data.resource.OPMResourceActivity;
import cl.cgs.opm.core.elements.systems.data.rules.OPMActivity;
import cl.cgs.opm.core.elements.systems.data.rules.OPMSource;
import cl.cgs.opm.core.elements.systems.data.rules.criterios.OPMCriterioRepeat;
import cl.cgs.opm.core.elements.systems.nodes.OPMSystem;
import cl.cgs.opm.plugin.OPMKeys;
import cl.cgs.rmes.common.simocarf.manager.simocaobjects.FailureModeRf;
import cl.cgs.rmes.historicCore.interfacesRf.IInterval;
import cl.cgs.rmes.imported.tupleManagment.TupleType;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

public abstract class OPMCriterioRepeatMp extends OPMCriterioRepeat implements
		OPMCriterioActivity
{

	protected OPMResourceActivity recursos;
	protected String descripcion;
	protected FailureModeRf mode;

	public OPMCriterioRepeatMp(OPMSystem sys, IInterval interval,
			OPMSource source)
	{
		super(sys, TupleType.MP, interval, source);
		recursos = new OPMResourceActivity();
		// Copies the inherited resources collection into the activity resource set that
		// getRecursos returns.
		for (OPMResource res : this.resources)
		{
			recursos.addResource(res);
		}
		// The description is whatever toString() returns at this point in construction.
		descripcion = toString();

	}

	/**
	 * Creates the rule restricted to the given failure modes.
	 * 
	 * @param sys
	 * @param interval
	 * @param source
	 * @param failureModeFilter
	 */
	public OPMCriterioRepeatMp(OPMSystem sys, IInterval interval,
			OPMSource source, List<FailureModeRf> failureModeFilter)
	{
		super(sys, TupleType.MP, interval, source, failureModeFilter);
		recursos = new OPMResourceActivity();
		for (OPMResource res : this.resources)
		{
			recursos.addResource(res);
		}
		// With a filter, the description is the repeat key followed by the failure-mode codes; the
		// list must be non-empty.
		setFilteredDescripcion(failureModeFilter);

	}

	@Override
	public OPMResourceActivity getRecursos()
	{
		return recursos;
	}

	@Override
	public void setRecursos(List<OPMResource> oPMResources)
	{
		// Adds only when the system type is principal and keeps the resources already present.
		if ((system.getSystemType()).isPrincipal())
			for (OPMResource res : oPMResources)
				recursos.addResource(res);
	}

	@Override
	public OPMActivity getOPMActivity()
	{
		OPMActivity act = new OPMActivity(getDescripcion(), system,
				(int) getFrecuencia(), (int) (getDuracion() * 3600));
		act.setHolgura(getHolgura());
		act.setFechaUltimaParada(getLastStop());
		act.setRecursos(getRecursos().cloneResources());
		return act;
	}

	@Override
	public double getHolgura()
	{
		return getDefinedHolgura();
	}

	@Override
	public void setHolgura(double hol)
	{
		if (OpmDataController.getConfiguration().getUnidad() == Calendar.HOUR_OF_DAY)
			hol = hol;
		else
			// other units are converted from days to hours
			hol = 24 * hol;

		// In day mode the value is first turned into hours; it is then capped at half of minTbf
		// and truncated, so minTbf 50 with a request of 40 stores 25.
		setDefinedHolgura((int) Math.min(minTbf / 2.0, hol));
	}

	@Override
	public void setLastStop(Date lastStop)
	{
		// Writes the field directly instead of going through the superclass setter.
		this.lastStop = lastStop;
	}

	/**
	 * Does nothing, so the duration cannot be changed through this method.
	 */
	@Override
	public void setDuracion(double dur)
	{
	}

	@Override
	public FailureModeRf getMode()
	{
		return mode;
	}

	@Override
	public void setMode(FailureModeRf mode)
	{
		this.mode = mode;
	}

	@Override
	public String getDescripcion()
	{
		return descripcion;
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
		String promedio = OPMKeys.Repetir;
		descripcion = promedio + "  " + failmodes;

	}

}
