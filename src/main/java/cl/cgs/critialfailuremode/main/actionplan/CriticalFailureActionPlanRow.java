/*
 * Holds one row of a critical failure mode action plan: a cause and an action, plus planner fields
 * (responsible, SAP notice, OT, dates, progress) linked to a failure mode, a characteristic and an
 * owning plan. persist and restore map the row to an ODB element under matching names. Planner
 * fields can be edited on a transient copy: setTempData fills it, the Temp accessors and
 * getStatusTemp use it, and save writes it back. Status comes from progress and end date, and rows
 * sort with those marked for inclusion first.
 */
package cl.cgs.critialfailuremode.main.actionplan;

import cl.cgs.critialfailuremode.main.manager.CriticalFailureMode;
import cl.cgs.rmes.utilities.Keys;
import cl.cgs.rmes.utilities.date.DateUtilities;
import cl.sytenix.ishikawa.to.Caracteristicas;
import cl.garvonix.odb.core.ODBContext;
import cl.garvonix.odb.core.ODBElement;
import cl.garvonix.odb.core.ODBException;
import cl.garvonix.odb.core.ODBPersistent;

import java.util.Date;

public class CriticalFailureActionPlanRow
		implements ODBPersistent, Comparable<CriticalFailureActionPlanRow> {

	/**
	 * Returned by toString, so it is the row's display text; restore sets it to an empty string
	 * when the attribute is absent.
	 */
	private String id;
	private Caracteristicas cc;

	/**
	 * New rows show "-" for cause, action and responsible, but restore falls back to an empty
	 * string for a missing attribute, so reloaded rows can differ from fresh ones.
	 */
	private String causa = "-";
	private String accion = "-";
	private String responsable = "-";

	private String avisoSAP = "";
	private String OT = "";
	/**
	 * Both dates default to the creation instant, so a new row always has an end date, and
	 * getStatus returns "-" only once it is set to null.
	 */
	private Date fechaInicio = new Date();
	private Date fechaTermino = new Date();
	/**
	 * getStatus treats exactly 1.0 as closed, so a row at 0.99 is still late or on time.
	 */
	private double avance = 0;

	private CriticalFailureMode failureMode;
	private CriticalFailureActionPlan actionPlanOwner;
	/**
	 * Unlike the owner, persist and restore neither write nor read this field, so it lives only in
	 * memory.
	 */
	private CriticalFailureActionPlan actionPlanCloser;

	/**
	 * Transient and not persisted; only compareTo reads it.
	 */
	private transient boolean includeInAp;
	// ============temporales==========================
	private transient CfmRowTemporal dataTemp;
	public transient boolean cloned = false;

	@Override
	public String toString() {
		return id;
	}

	/**
	 * Copies identity, characteristic, cause, action and planner fields into a new row, leaves
	 * both action plan links unset, and adds the copy to the failure mode's row list, so
	 * failureMode must be non-null. Dates are passed by reference, so the copy shares the same
	 * Date objects.
	 */
	public CriticalFailureActionPlanRow getClone() {
		CriticalFailureActionPlanRow clone = new CriticalFailureActionPlanRow();
		clone.setId(id);
		clone.setCaracteristica(cc);

		clone.setCausa(causa);
		clone.setAccion(accion);

		clone.setResponsable(responsable);

		clone.setAvisoSAP(avisoSAP);
		clone.setOT(OT);

		clone.setFechaInicio(fechaInicio);
		clone.setFechaTermino(fechaTermino);
		clone.setFailureMode(failureMode);
		// Progress restarts at 0, so the copy starts open even when the source was closed.
		clone.setAvance(0);
		clone.cloned = true;
		failureMode.getListRows().add(clone);
		return clone;
	}

	public Caracteristicas getCaracteristica() {
		return cc;
	}

	public void setCaracteristica(Caracteristicas caracteristica) {
		this.cc = caracteristica;
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public CriticalFailureMode getFailureMode() {
		return failureMode;
	}

	public void setFailureMode(CriticalFailureMode failureMode) {
		this.failureMode = failureMode;
	}

	// ============================================
	// get uset data
	// ============================================
	public String getCausa() {
		return causa;
	}

	public void setCausa(String causa) {
		this.causa = causa;
	}

	public String getAccion() {
		return accion;
	}

	public void setAccion(String accion) {
		this.accion = accion;
	}

	// ============================================
	// get planner data
	// ============================================
	public String getResponsable() {
		return responsable;
	}

	public void setResponsable(String responsable) {
		this.responsable = responsable;
	}

	public String getAvisoSAP() {
		return avisoSAP;
	}

	public void setAvisoSAP(String avisoSAP) {
		this.avisoSAP = avisoSAP;
	}

	public String getOT() {
		return OT;
	}

	public void setOT(String oT) {
		OT = oT;
	}

	public Date getFechaInicio() {
		return fechaInicio;
	}

	public void setFechaInicio(Date fechaInicio) {
		this.fechaInicio = fechaInicio;
	}

	public Date getFechaTermino() {
		return fechaTermino;
	}

	public void setFechaTermino(Date fechaTermino) {
		this.fechaTermino = fechaTermino;
	}

	public double getAvance() {
		return avance;
	}

	public void setAvance(double avance) {
		this.avance = avance;
	}

	public CriticalFailureActionPlan getActionPlanOwner() {
		return actionPlanOwner;
	}

	public void setActionPlanOwner(CriticalFailureActionPlan parentActionPlan) {
		this.actionPlanOwner = parentActionPlan;
	}

	public CriticalFailureActionPlan getActionPlanCloser() {
		return actionPlanCloser;
	}

	public void setActionPlanCloser(CriticalFailureActionPlan actionPlanCloser) {
		this.actionPlanCloser = actionPlanCloser;
	}

	public boolean isIncludeInAp() {
		return includeInAp;
	}

	public void setIncludeInAp(boolean includeInAp) {
		this.includeInAp = includeInAp;
	}

	/**
	 * Each label is looked up through Keys once, when the enum is first initialised.
	 */
	private enum RowStatus {
		Atraso(Keys.get("Atraso")), Atiempo(Keys.get("A_tiempo")), Cerrado(Keys.get("Cerrado"));

		private final String statusName;

		private RowStatus(String name) {
			statusName = name;
		}

		public String getName() {
			return statusName;
		}

		@Override
		public String toString() {
			return this.getName();
		}
	}

	/**
	 * The reference date is cut to midnight while the end date keeps its time. With an end at
	 * 15:00 on day D, a reference of 18:00 on D becomes D 00:00, is not after the end, and gives
	 * on time; any time on D+1 gives late. Full progress is checked first, so a closed row is
	 * never late.
	 */
	public String getStatus(Date dateReference) {
		dateReference = DateUtilities.setHourMinutesSecondsMilisToZero(dateReference);
		if (avance == 1.0) {
			return RowStatus.Cerrado.getName();
		} else if (fechaTermino != null) {
			if (dateReference.after(fechaTermino)) {
				return RowStatus.Atraso.getName();
			} else {
				return RowStatus.Atiempo.getName();
			}
		} else {
			return "-";
		}
	}

	/**
	 * Same rules as getStatus, applied to the temporary copy; dataTemp is null until setTempData
	 * runs.
	 */
	public String getStatusTemp(Date dateReference) {
		dateReference = DateUtilities.setHourMinutesSecondsMilisToZero(dateReference);
		if (dataTemp.avance == 1.0) {
			return RowStatus.Cerrado.getName();
		} else if (dataTemp.fechaTermino != null) {
			if (dateReference.after(dataTemp.fechaTermino)) {
				return RowStatus.Atraso.getName();
			} else {
				return RowStatus.Atiempo.getName();
			}
		} else {
			return "-";
		}
	}

	/**
	 * Stores identity, links and user and planner fields; transient fields, the temporary copy and
	 * actionPlanCloser are not stored. Names must stay in step with restore.
	 */
	public ODBElement persist(ODBContext ctx) throws ODBException {
		ODBElement element = ctx.createElement(getDescriptorName());
		element.setAttribute("id", id);
		element.setReference("failureMode", failureMode, ctx);

		element.setReference("actionPlan", actionPlanOwner, ctx);
		element.setAttribute("causa", causa);
		element.setAttribute("accion", accion);
		element.setAttribute("responsable", responsable);
		element.setAttribute("avisoSAP", avisoSAP);
		element.setAttribute("OT", OT);
		element.setAttribute("fechaInicio", fechaInicio);
		element.setAttribute("fechaTermino", fechaTermino);
		element.setAttribute("avance", avance);
		element.setReference("caracteristica", cc, ctx);
		return element;
	}

	@Override
	public String getDescriptorName() {
		return "CriticalFailureActionPlanRow";
	}

	@Override
	public void restore(ODBElement e, ODBContext ctx) throws ODBException {

		// Each missing attribute falls back to an empty string, the current instant for dates or
		// 0.0 for progress.
		id = e.getAttribute("id", "");
		failureMode = (CriticalFailureMode) e.getReference("failureMode", ctx, true);

		actionPlanOwner = (CriticalFailureActionPlan) e.getReference("actionPlan", ctx, true);
		causa = e.getAttribute("causa", "");
		accion = e.getAttribute("accion", "");
		responsable = e.getAttribute("responsable", "");
		avisoSAP = e.getAttribute("avisoSAP", "");
		OT = e.getAttribute("OT", "");
		fechaInicio = e.getAttributeAsDate("fechaInicio", new Date());
		fechaTermino = e.getAttributeAsDate("fechaTermino", new Date());
		avance = e.getAttributeAsDouble("avance", 0.0);
		cc = (Caracteristicas) e.getReference("caracteristica", ctx);
	}

	@Override
	public int compareTo(CriticalFailureActionPlanRow o) {
		// Only the inclusion flag matters: rows with the same flag compare equal and an included
		// row sorts before an excluded one, so a stable sort such as List.sort keeps the earlier
		// order inside each group.
		if ((this.isIncludeInAp() && o.isIncludeInAp()) || (!this.isIncludeInAp() && !o.isIncludeInAp())) {
			return 0;
		} else if (!this.isIncludeInAp() && o.isIncludeInAp()) {
			return 1;
		} else if (this.isIncludeInAp() && !o.isIncludeInAp()) {
			return -1;
		}
		return 0;
	}

	/**
	 * Inner holder for in-progress planner edits; cause and action have no copy here, so they are
	 * edited on the row directly.
	 */
	private class CfmRowTemporal {
		transient String responsable = "-";
		transient String avisoSAP = "";
		transient String OT = "";
		transient Date fechaInicio = new Date();
		transient Date fechaTermino = new Date();
		transient double avance = 0;

	}

	// ============================================
	// get planner data
	// ============================================
	public String getResponsableTemp() {
		// This and the other Temp accessors need setTempData first, since dataTemp stays null
		// until then.
		return dataTemp.responsable;
	}

	public void setResponsableTemp(String responsable) {
		dataTemp.responsable = responsable;
	}

	public String getAvisoSAPTemp() {
		return dataTemp.avisoSAP;
	}

	public void setAvisoSAPTemp(String avisoSAP) {
		dataTemp.avisoSAP = avisoSAP;
	}

	public String getOTTemp() {
		return dataTemp.OT;
	}

	public void setOTTemp(String oT) {
		dataTemp.OT = oT;
	}

	public Date getFechaInicioTemp() {
		return dataTemp.fechaInicio;
	}

	public void setFechaInicioTemp(Date fechaInicio) {
		dataTemp.fechaInicio = fechaInicio;
	}

	public Date getFechaTerminoTemp() {
		return dataTemp.fechaTermino;
	}

	public void setFechaTerminoTemp(Date fechaTermino) {
		dataTemp.fechaTermino = fechaTermino;
	}

	public double getAvanceTemp() {
		return dataTemp.avance;
	}

	public void setAvanceTemp(double avance) {
		dataTemp.avance = avance;
	}

	/**
	 * Copies each temporary planner value back onto the row, or throws if setTempData never ran.
	 * The copy is kept afterwards, so later Temp edits still go to it until setTempData replaces
	 * it.
	 */
	public void save() {
		if (dataTemp != null) {
			this.setResponsable(dataTemp.responsable);
			this.setAvisoSAP(dataTemp.avisoSAP);
			this.setOT(dataTemp.OT);
			this.setFechaInicio(dataTemp.fechaInicio);
			this.setFechaTermino(dataTemp.fechaTermino);
			this.setAvance(dataTemp.avance);
		} else {
			throw new RuntimeException("Fallo total de la existencia! guardando datos temporales inexistentes!");
		}

	}

	/**
	 * Each call replaces the previous copy, dropping any unsaved Temp edits; dates are copied by
	 * reference.
	 */
	public void setTempData() {
		dataTemp = new CfmRowTemporal();
		dataTemp.responsable = this.getResponsable();
		dataTemp.avisoSAP = this.getAvisoSAP();
		dataTemp.OT = this.getOT();
		dataTemp.fechaInicio = this.getFechaInicio();
		dataTemp.fechaTermino = this.getFechaTermino();
		dataTemp.avance = this.getAvance();
	}

}
