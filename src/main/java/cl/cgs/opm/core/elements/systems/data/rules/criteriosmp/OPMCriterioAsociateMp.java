/*
 * Mirrors an existing OPMCriterioActivity onto another system so both share its maintenance stops.
 * Tuples, stops, slack, cost, resources and display strings are read from the wrapped activity on
 * each call. Numeric frequency and duration read as zero, and every setter except setMode does
 * nothing. Only the failure mode is kept locally, and export writes the associated system's
 * nickname and that mode.
 */
package cl.cgs.opm.core.elements.systems.data.rules.criteriosmp;

import cl.cgs.opm.core.elements.data.OpmDataController;
import cl.cgs.opm.core.elements.systems.data.OPMTuplaFija;
import cl.cgs.opm.core.elements.systems.data.OPMTupleCase;
import cl.cgs.opm.core.elements.systems.data.resource.OPMResource;
import cl.cgs.opm.core.elements.systems.data.resource.OPMResourceActivity;
import cl.cgs.opm.core.elements.systems.data.rules.OPMActivity;
import cl.cgs.opm.core.elements.systems.data.rules.OPMCriterio;
import cl.cgs.opm.core.elements.systems.data.rules.OPMSource;
import cl.cgs.opm.core.elements.systems.data.rules.criterios.OPMCriterioAsociate;
import cl.cgs.opm.core.elements.systems.nodes.OPMSystem;
import cl.cgs.opm.plugin.OPMKeys;
import cl.cgs.rmes.common.simocarf.manager.simocaobjects.FailureModeRf;
import cl.cgs.rmes.historicCore.propagationRf.Interval;
import cl.cgs.rmes.imported.Tuple;
import cl.cgs.rmes.imported.tupleManagment.TupleType;
import cl.cgs.rmes.utilities.Keys;
import cl.cgs.rmes.utilities.RmesNumberFormat;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class OPMCriterioAsociateMp extends OPMCriterioAsociate implements OPMCriterioActivity {
	private List<OPMTuplaFija> tuples = new ArrayList<OPMTuplaFija>();
	/**
	 * System of the wrapped activity, captured once at construction and written as the Asociar
	 * element text on export.
	 */
	private final OPMSystem asociado;
	private final OPMCriterioActivity asociate;
	private String descripcion;
	private FailureModeRf mode;

	public OPMCriterioAsociateMp(OPMSystem system, OPMCriterioActivity asociate, OPMCriterio criterioAsociate) {
		super(criterioAsociate, system, asociate.getSystem(), TupleType.MP, OPMSource.Repository);
		this.asociado = asociate.getSystem();
		this.asociate = asociate;
		// Built once here, so later changes to the wrapped activity's description do not show in
		// this rule.
		this.descripcion = this.toString() + ": " + asociate.getDescripcion();
	}

	@Override
	public List<OPMTuplaFija> getTuples() {
		Date to = OpmDataController.START;
		tuples = new ArrayList<OPMTuplaFija>();

		for (Tuple tuple : asociate.getTuples()) {

			new Interval(to, tuple.getFromAsDate()).getDurInHours();
			// Only the from/to dates are copied; the copy is retyped with this rule's tt, which is
			// MP from the constructor, and attributed to the original system of this rule's
			// system.
			Tuple t = new Tuple(tuple.getFromAsDate(), tuple.getToAsDate());
			t.setTupleType(tt);
			OPMTuplaFija fija = new OPMTuplaFija(t, system.getOriginalSystem(), this);
			// Each call starts a new list, so it holds a single copy of the wrapped tuples.
			tuples.add(fija);
			to = tuple.getToAsDate();
		}
		return tuples;
	}

	@Override
	public Date getLastStop() {
		return this.asociate.getLastStop();
	}

	@Override
	public Date getNextStop() {
		return this.asociate.getNextStop();
	}

	@Override
	protected List<OPMTupleCase> getTuplesFromSource() {
		return null;
	}

	@Override
	public String getDescripcion() {
		return this.descripcion;
	}

	@Override
	public OPMActivity getOPMActivity() {
		// Frequency and duration are both zero here, so the activity gets frequency 0 and 0
		// seconds; only the slack carries over from the wrapped activity.
		OPMActivity act = new OPMActivity(this.getDescripcion(), this.system, (int) this.getFrecuencia(),
				(int) (this.getDuracion() * 3600));
		act.setHolgura(this.getHolgura());
		return act;
	}

	@Override
	public double getFrecuencia() {
		// Numeric value is fixed at zero, while getFrecuenciaStr shows the wrapped activity's
		// formatted value.
		return 0;
	}

	@Override
	public double getDuracion() {
		return 0;
	}

	@Override
	public double getHolgura() {
		return asociate.getHolgura();
	}

	/**
	 * This and the other empty setters below ignore their input, because these values are read
	 * from the wrapped activity.
	 */
	@Override
	public void setLastStop(Date lastStop) {
	}
	
	@Override
	public void setFrecuencia(double frecuencia) {
	}

	@Override
	public void setDuracion(double duracion) {
	}

	@Override
	public void setHolgura(double holgura) {
	}

	@Override
	public String getHolguraStr() {
		return asociate.getHolguraStr();
	}

	@Override
	public String getFrecuenciaStr() {
		return asociate.getFrecuenciaStr();
	}

	@Override
	public String getDuracionStr() {
		return asociate.getDuracionStr();
	}

	@Override
	public double getCosto() {
		return this.asociate.getCosto();
	}

	@Override
	public void setCosto(double costo) {

	}

	@Override
	public String getCostoStr() {
		// The numeric cost comes from the wrapped activity but is formatted here rather than
		// through the wrapped getCostoStr.
		return RmesNumberFormat.format(2, this.getCosto());
	}

	@Override
	public Element export(Document doc) {
		Element elementCriterio, elementX, replica, elementSys, divisor;
		// The element carries the equipment nickname and rule type as attributes, plus an Asociar
		// child naming the associated system.
		elementCriterio = doc.createElement("REGLA_MP");
		elementCriterio.setAttribute(Keys.Equipo, this.getSystem().getNickName());
		elementCriterio.setAttribute(Keys.Tipo, this.criterio.name());
		elementX = doc.createElement(OPMKeys.Asociar);
		elementX.setTextContent(this.asociado.getNickName());
		elementSys = doc.createElement(OPMKeys.Criterio);
		replica = this.asociate.export(doc);
		elementSys.appendChild(replica);
		elementCriterio.appendChild(elementX);
		// The mode is optional, so a Modo child is written only after setMode has supplied one.
		if (mode != null) {
			divisor = doc.createElement(Keys.Modo);
			divisor.setTextContent(this.mode.getCode());
			elementCriterio.appendChild(divisor);
		}
		return elementCriterio;
	}

	@Override
	public OPMResourceActivity getRecursos() {
		// Resources are shared with the wrapped activity only when this rule's system type is
		// principal; otherwise each call returns a new OPMResourceActivity, so changes made to it
		// are not kept.
		return system.getSystemType().isPrincipal() ? this.asociate.getRecursos() : new OPMResourceActivity();
	}

	@Override
	public void setRecursos(List<OPMResource> oPMResources) {

	}

	@Override
	public boolean isAsociated() {
		return true;
	}

	@Override
	public FailureModeRf getMode() {
		return mode;
	}

	@Override
	public void setMode(FailureModeRf mode) {
		this.mode = mode;
	}

	@Override
	public void setDesfaseFrecuencia(double desfaseFrecuencia) {

	}

	@Override
	public double getDesfaseFrecuencia() {
		// Fixed at -1, and setDesfaseFrecuencia ignores its argument.
		return -1;
	}
}
