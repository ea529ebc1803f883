/*
 * Holds a manually entered preventive-maintenance rule for one system, keeping frequency, duration
 * and slack (holgura) in hours. Values are converted from days on input, and back to days for
 * display, whenever the configured unit is not Calendar.HOUR_OF_DAY. The constructor and both
 * setters keep the slack at no more than half the frequency. getOPMActivity turns the stored
 * values into an OPMActivity with copied resources. export writes them as a REGLA_MP XML element
 * with the optional failure mode and the resources.
 */
package cl.cgs.opm.core.elements.systems.data.rules.criteriosmp;

import cl.cgs.opm.core.elements.data.OpmDataController;
import cl.cgs.opm.core.elements.systems.data.OPMTuplaFija;
import cl.cgs.opm.core.elements.systems.data.resource.OPMResource;
import cl.cgs.opm.core.elements.systems.data.resource.OPMResourceActivity;
import cl.cgs.opm.core.elements.systems.data.rules.OPMActivity;
import cl.cgs.opm.core.elements.systems.data.rules.criterios.OPMCriterioManualTT;
import cl.cgs.opm.core.elements.systems.nodes.OPMSystem;
import cl.cgs.opm.plugin.OPMKeys;
import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.common.simocarf.manager.simocaobjects.FailureModeRf;
import cl.cgs.rmes.imported.Tuple;
import cl.cgs.rmes.imported.tupleManagment.TupleType;
import cl.cgs.rmes.utilities.Keys;
import cl.cgs.rmes.utilities.RmesNumberFormat;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class OPMCriterioManualMp extends OPMCriterioManualTT implements OPMCriterioActivity
{

	/**
	 * Resources this rule needs; setRecursos only adds to this set, and getOPMActivity and export
	 * work on copies taken with cloneResources.
	 */
	protected OPMResourceActivity recursos;
	private String descripcion;
	private FailureModeRf mode;

	public OPMCriterioManualMp(OPMSystem sys)
	{
		super(sys, TupleType.MP);
		recursos = new OPMResourceActivity();
		// The description is taken from toString() at construction; export writes it, but
		// getDescripcion returns the mode name instead.
		descripcion = toString();
	}

	public OPMCriterioManualMp(OPMSystem sys, double freq, double dur,
			Date lastStop, String descripcion, double cost, double acept)
	{
		// Arguments are stored as given, with none of the day-to-hour conversion the setters
		// apply.
		super(sys, TupleType.MP, freq, dur, lastStop);
		this.descripcion = descripcion;
		this.recursos = new OPMResourceActivity();
		this.costo = cost;
		// Slack is capped at half the frequency: freq 100 and acept 80 give 50, while acept 30
		// gives 30.
		holgura = Math.min(acept, freq / 2);
	}

	@Override
	public String getDescripcion()
	{
		// The description comes from the failure mode, so it is null until setMode receives a
		// non-null mode.
		if (mode != null)
			return mode.getName();
		return null;
	}

	@Override
	public void setMode(FailureModeRf mode)
	{
		this.mode = mode;
	}

	@Override
	public OPMActivity getOPMActivity()
	{
		// Frequency is truncated to whole hours and duration goes from hours to seconds, so 2.5
		// hours becomes 9000.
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
		return holgura;
	}

	@Override
	public void setDuracion(double dur)
	{
		// Durations entered in days are stored in hours: 1.5 days becomes 36.
		if (OpmDataController.getConfiguration().getUnidad() == Calendar.HOUR_OF_DAY)
			duracion = dur;
		else
			// other units are converted from days to hours
			duracion = 24 * dur;
	}

	/**
	 * set holgura and setup real holgura according to preferences.
	 */
	@Override
	public void setHolgura(double hol)
	{
		if (OpmDataController.getConfiguration().getUnidad() == Calendar.HOUR_OF_DAY)
			hol = hol;
		else
			// other units are converted from days to hours
			hol = 24 * hol;

		// The cap reads the current frequency, so set the frequency before the slack; a frequency
		// of 240 hours allows at most 120 hours of slack.
		holgura = Math.min(getFrecuencia() / 2, hol);
	}

	/**
	 * set last stop
	 */
	@Override
	public void setLastStop(Date lastStop)
	{
		super.setLastStop(lastStop);
	}

	/**
	 * Stores the frequency, given in the configured unit, internally in hours
	 * 
	 * @param freq
	 */
	@Override
	public void setFrecuencia(double freq)
	{
		if (OpmDataController.getConfiguration().getUnidad() == Calendar.HOUR_OF_DAY)
			frecuencia = freq;
		else
			frecuencia = 24 * freq;
		// Lowering the frequency also lowers an existing slack, truncated to whole hours:
		// frequency 51 with slack 40 leaves 25.
		holgura = (int) Math.min(holgura, getFrecuencia() / 2);
	}

	@Override
	public String getHolguraStr()
	{
		if (OpmDataController.getConfiguration().getUnidad() == Calendar.HOUR_OF_DAY)
			return RmesNumberFormat.format(2, getHolgura());
		// In day mode the stored hours are shown as days, so 36 hours displays as 1.5.
		return (RmesNumberFormat.format(2, getHolgura() / 24));
	}

	@Override
	public String getDuracionStr()
	{
		if (OpmDataController.getConfiguration().getUnidad() == Calendar.HOUR_OF_DAY)
			return (RmesNumberFormat.format(2, getDuracion()));
		return (RmesNumberFormat.format(2, getDuracion() / 24));
	}

	@Override
	public String getFrecuenciaStr()
	{
		if (OpmDataController.getConfiguration().getUnidad() == Calendar.HOUR_OF_DAY)
			return (RmesNumberFormat.format(2, getFrecuencia()));
		return (RmesNumberFormat.format(2, getFrecuencia() / 24));
	}

	@Override
	public double getCosto()
	{
		return costo;
	}

	@Override
	public void setCosto(double costo)
	{
		this.costo = costo;
	}

	@Override
	public String getCostoStr()
	{
		return RmesNumberFormat.format(2, getCosto());
	}

	@Override
	public Element export(Document doc)
	{
		Element element = doc.createElement("REGLA_MP");
		element.setAttribute(Keys.Equipo, getSystem().getNickName());
		element.setAttribute(Keys.Tipo, criterio.name());
		Element e = doc.createElement(Keys.Descripcion);
		e.setTextContent(descripcion);
		element.appendChild(e);
		e = doc.createElement(OPMKeys.Frecuencia);
		// Values are written in stored hours as Java's default double text, such as 24.0; a null
		// lastStop is written as the text null.
		e.setTextContent(frecuencia + "");
		element.appendChild(e);
		e = doc.createElement(OPMKeys.Duracion);
		e.setTextContent(duracion + "");
		element.appendChild(e);
		e = doc.createElement("Last_Stop");
		e.setTextContent(lastStop + "");
		element.appendChild(e);
		e = doc.createElement(Keys.Costo);
		e.setTextContent(costo + "");
		element.appendChild(e);
		e = doc.createElement(OPMKeys.Desfase);
		e.setTextContent(holgura + "");
		element.appendChild(e);

		// guarda modo
		if (mode != null)
		{
			e = doc.createElement(Keys.Modo);
			e.setTextContent(mode.getCode());
			element.appendChild(e);
		}

		// guarda recursos
		Element rec = doc.createElement(OPMKeys.Recursos);
		for (OPMResource res : getRecursos().cloneResources())
			rec.appendChild(res.export(doc));
		element.appendChild(rec);

		return element;
	}

	@Override
	public OPMResourceActivity getRecursos()
	{
		return recursos;
	}

	@Override
	public void setRecursos(List<OPMResource> oPMResources)
	{
		// Resources are added only when the system type is principal; for other systems the call
		// has no effect. Resources already present are kept.
		if ((system.getSystemType()).isPrincipal())
			for (OPMResource res : oPMResources)
				recursos.addResource(res);
	}

	@Override
	public FailureModeRf getMode()
	{
		return mode;
	}

	@Override
	public OPMTuplaFija createTuple(Tuple tp, Subsystem ss)
	{
		// Wraps the given tuple and subsystem together with this rule so the tuple carries these
		// rule values.
		return new OPMTuplaFija(tp, ss, this);
	}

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
