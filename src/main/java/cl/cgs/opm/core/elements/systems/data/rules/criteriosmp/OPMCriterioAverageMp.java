/*
 * Base for maintenance-plan rules whose timing comes from averaging MP-typed data over an
 * interval, with concrete subclasses supplying the data source and export. It holds the rule's own
 * resources, failure mode and description. Slack is stored in hours, capped at half the frequency.
 * Display strings show hours or days according to the configured unit. Frequency and duration
 * setters are no-ops, so those values come from the inherited getters.
 */
package cl.cgs.opm.core.elements.systems.data.rules.criteriosmp;

import cl.cgs.opm.core.elements.data.OpmDataController;
import cl.cgs.opm.core.elements.systems.data.resource.OPMResource;
import cl.cgs.opm.core.elements.systems.data.resource.OPMResourceActivity;
import cl.cgs.opm.core.elements.systems.data.rules.OPMActivity;
import cl.cgs.opm.core.elements.systems.data.rules.OPMSource;
import cl.cgs.opm.core.elements.systems.data.rules.criterios.OPMCriterioAverage;
import cl.cgs.opm.core.elements.systems.nodes.OPMSystem;
import cl.cgs.opm.plugin.OPMKeys;
import cl.cgs.rmes.common.simocarf.manager.simocaobjects.FailureModeRf;
import cl.cgs.rmes.historicCore.interfacesRf.IInterval;
import cl.cgs.rmes.imported.tupleManagment.TupleType;
import cl.cgs.rmes.utilities.RmesNumberFormat;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public abstract class OPMCriterioAverageMp extends OPMCriterioAverage implements OPMCriterioActivity {
	/**
	 * Replaced as a whole by setRecursos, and only for principal systems.
	 */
	protected OPMResourceActivity recursos = new OPMResourceActivity();
	private FailureModeRf mode;
	private String descripcion;

	public OPMCriterioAverageMp(OPMSystem system, IInterval interval, OPMSource source) {
		super(system, TupleType.MP, interval, source);
		this.recursos.cloneResources();
		// Without a mode filter, the description is the instance's toString.
		this.descripcion = this.toString();
	}

	public OPMCriterioAverageMp(OPMSystem system, IInterval interval, OPMSource source,
			List<FailureModeRf> modeFilter) {
		super(system, TupleType.MP, interval, source, modeFilter);
		ArrayList<OPMResource> resourceArray = this.recursos.cloneResources();
		// When the cloned resource list is empty, the rule gets the restriction set's "Default"
		// resource so it never starts with no resources.
		if (resourceArray.size() == 0) {
			this.recursos
					.addResource(OpmDataController.getRestrictions().getResource("Default"));
		}
		// The filter must hold at least one mode; an empty list makes setFilteredDescripcion call
		// get(-1), which throws IndexOutOfBoundsException.
		this.setFilteredDescripcion(modeFilter);
	}

	@Override
	public OPMActivity getOPMActivity() {
		// Frequency is truncated to int, and duration goes from hours to seconds, so 1.5 h becomes
		// 5400.
		return new OPMActivity(this.getDescripcion(), this.system, (int) this.getFrecuencia(),
				(int) (this.getDuracion() * 3600));
	}

	@Override
	public String getDescripcion() {
		return this.descripcion;
	}

	@Override
	public double getHolgura() {
		return this.getDefinedHolgura();
	}
	@Override
	public void setHolgura(double holgura) {
		// With a days unit, an input of 1.5 becomes 36 h, and a frequency of 200 caps it at 100,
		// so 36 is stored; a frequency of 40 would store 20 instead.
		double realHolgura;
		// unit 11 means hours, otherwise the value comes in days
		if (OpmDataController.getConfiguration().getUnidad() == Calendar.HOUR_OF_DAY) {
			realHolgura = holgura;
		} else {
			realHolgura = holgura * 24.0;
		}
		// holgura is capped at half the frequency
		this.setDefinedHolgura((int) Math.min(this.getFrecuencia() / 2, realHolgura));
	}

	@Override
	public OPMResourceActivity getRecursos() {
		return this.recursos;
	}

	@Override
	public void setRecursos(List<OPMResource> oPMResources) {
		// For non-principal systems the call is ignored and the existing resources stay.
		OPMResourceActivity nuevosRecursos = new OPMResourceActivity();
		if (system.getSystemType().isPrincipal()) {
			for (OPMResource res : oPMResources) {
				nuevosRecursos.addResource(res);
			}
			this.recursos = nuevosRecursos;
		}
	}
	@Override
	public void setFrecuencia(double frecuencia) {
	}
	@Override
	public void setDuracion(double duracion) {
	}
	@Override
	public void setLastStop(Date lastStop) {
		this.lastStop = lastStop;
	}

	@Override
	public String getDuracionStr() {
		// Values are held in hours, so with any unit other than hours they are shown in days: 48 h
		// shows as 2 days.
		if (OpmDataController.getConfiguration().getUnidad() == Calendar.HOUR_OF_DAY) {
			return RmesNumberFormat.format(2, this.getDuracion());
		} else {
			return RmesNumberFormat.format(2, this.getDuracion() / 24.0);
		}
	}

	@Override
	public String getFrecuenciaStr() {
		if (OpmDataController.getConfiguration().getUnidad() == Calendar.HOUR_OF_DAY) {
			return RmesNumberFormat.format(2, this.getFrecuencia());
		} else {
			return RmesNumberFormat.format(2, this.getFrecuencia() / 24.0);
		}
	}

	@Override
	public String getHolguraStr() {
		if (OpmDataController.getConfiguration().getUnidad() == Calendar.HOUR_OF_DAY) {
			return RmesNumberFormat.format(2, this.getHolgura());
		} else {
			return RmesNumberFormat.format(2, this.getHolgura() / 24.0);
		}
	}

	@Override
	public double getCosto() {
		return this.costo;
	}

	@Override
	public void setCosto(double costo) {
		this.costo = costo;
	}

	@Override
	public String getCostoStr() {
		return RmesNumberFormat.format(2, this.getCosto());
	}

	@Override
	public FailureModeRf getMode() {
		return mode;
	}

	@Override
	public void setMode(FailureModeRf mode) {
		this.mode = mode;
	}

	private void setFilteredDescripcion(List<FailureModeRf> modeFilter) {
		// The codes are joined with commas inside brackets, so codes A, B, C give "[A,B,C]". The
		// description is OPMKeys.Promedio, two spaces, then that list.
		String failmodes = "[";
		for (int i = 0; i < modeFilter.size() - 1; i++) {
			failmodes += modeFilter.get(i).getCode() + ",";
		}
		failmodes += modeFilter.get(modeFilter.size() - 1).getCode() + "]";
		String promedio = OPMKeys.Promedio;
		this.descripcion = promedio + "  " + failmodes;

	}
}
