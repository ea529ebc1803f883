/*
 * Defines the contract for a maintenance-plan rule attached to an OPMSystem. A rule exposes
 * numeric frequency, duration, slack (holgura) and cost, each with a display string, along with
 * last and next stops, resources, an optional failure mode, its fixed tuples and an XML export.
 * Callers read these values through this interface whether the rule averages data itself
 * (OPMCriterioAverageMp) or mirrors another rule (OPMCriterioAsociateMp).
 */
package cl.cgs.opm.core.elements.systems.data.rules.criteriosmp;

import cl.cgs.opm.core.elements.systems.data.OPMTuplaFija;
import cl.cgs.opm.core.elements.systems.data.resource.OPMResource;
import cl.cgs.opm.core.elements.systems.data.resource.OPMResourceActivity;
import cl.cgs.opm.core.elements.systems.data.rules.OPMActivity;
import cl.cgs.opm.core.elements.systems.data.rules.OPMCriterio;
import cl.cgs.opm.core.elements.systems.data.rules.OPMSource;
import cl.cgs.opm.core.elements.systems.nodes.OPMSystem;
import cl.cgs.rmes.common.simocarf.manager.simocaobjects.FailureModeRf;
import cl.cgs.rmes.imported.tupleManagment.TupleType;

import java.util.Date;
import java.util.List;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

public interface OPMCriterioActivity {

	public double getFrecuencia();

	public double getDuracion();

	public FailureModeRf getMode();

	public void setMode(FailureModeRf mode);

	public String getDescripcion();

	public Date getLastStop();

	public Date getNextStop();

	public OPMSystem getSystem();

	public OPMCriterio getCriterio();

	public TupleType getTt();

	public OPMSource getSource();

	/**
	 * Builds an OPMActivity from this rule's description, system, frequency, duration and slack;
	 * the shown implementations convert duration from hours to seconds.
	 */
	public OPMActivity getOPMActivity();

	public double getHolgura();

	public String getHolguraStr();

	public OPMResourceActivity getRecursos();

	public void setRecursos(List<OPMResource> oPMResources);

	public void setHolgura(double def);

	public void setLastStop(Date date);

	public void setFrecuencia(double def);

	public void setDuracion(double def);

	public String getFrecuenciaStr();

	public String getDuracionStr();

	public List<OPMTuplaFija> getTuples();

	public double getCosto();

	public void setCosto(double def);

	public String getCostoStr();

	public Element export(Document doc);

	/**
	 * OPMCriterioAsociateMp returns true here, marking a rule whose values mirror another
	 * activity.
	 */
	public boolean isAsociated();

	/**
	 * OPMCriterioAsociateMp returns -1 and ignores the setter; the average rules store the value
	 * through an inherited defined field.
	 */
	public double getDesfaseFrecuencia();

	public void setDesfaseFrecuencia(double desfaseFrecuencia);
}
