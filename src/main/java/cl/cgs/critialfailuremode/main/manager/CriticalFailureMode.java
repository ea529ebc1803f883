/*
 * Holds one critical failure mode: its name, identifier, quadrant text, manual and vulnerable
 * flags, an Ishikawa node, an optional tuple type, a risk object behind CfmObjectI and the
 * action-plan rows attached to it. persist writes these as attributes and references through the
 * ODB context, and restore reads them back. When a stored record carries a numeric GLD017
 * attribute, restore builds a risk object from it instead of reading one. Sorting orders modes by
 * their risk objects, and generateMapIdToRow groups the attached rows by row id.
 */
package cl.cgs.critialfailuremode.main.manager;

import cl.cgs.critialfailuremode.gui.risk.CfmGLD017;
import cl.cgs.critialfailuremode.gui.risk.CfmObjectI;
import cl.cgs.critialfailuremode.gui.risk.CfmRisk;
import cl.cgs.critialfailuremode.main.actionplan.CriticalFailureActionPlanRow;
import cl.cgs.rmes.imported.tupleManagment.TupleType;
import cl.sytenix.ishikawa.to.IshikawaNodo;
import cl.garvonix.odb.core.ODBContext;
import cl.garvonix.odb.core.ODBElement;
import cl.garvonix.odb.core.ODBException;
import cl.garvonix.odb.core.ODBPersistent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CriticalFailureMode implements ODBPersistent, Comparable<CriticalFailureMode>{

    private String id;
    private CfmObjectI cfmObj;
    private String name;
    private String cuadrante;
    private boolean isManual;
    private IshikawaNodo ishikawa;
    /**
     * Starts as an empty list rather than null, so generateMapIdToRow and persist can iterate it
     * without a check until setListRows or restore replaces it.
     */
    private List<CriticalFailureActionPlanRow> listRows = new ArrayList<CriticalFailureActionPlanRow>();
    private boolean isVulnerable = false;
    /**
     * Transient, and neither written by persist nor read by restore, so it is false on every
     * loaded or newly built mode.
     */
    public transient boolean clicked = false;
    private TupleType tt = null;

    public CriticalFailureMode () {
        id = "";
        cuadrante = "";
        isManual = false;
    }

    public CriticalFailureMode(String nameCFM) {
        id = "";
        cuadrante = "";
        isManual = false;
        name = nameCFM;
        // A CfmRisk is created only when the risk manager reports risk in use; otherwise cfmObj
        // stays null until setCfmObj or restore sets it.
        if (AcrRiskManager.instance.useRisk()) {
            cfmObj = new CfmRisk();
        }
    }

    public void setTupleType(TupleType tt) {
        this.tt = tt;
    }

    public TupleType getTupleType() {
        return tt;
    }

    /**
     * Rows that share an id end up in one list, in the order they have in listRows; for example
     * rows with ids A, B, A map A to two rows and B to one. An empty row list yields an empty map.
     */
    public Map<String, List<CriticalFailureActionPlanRow>> generateMapIdToRow() {
        Map<String, List<CriticalFailureActionPlanRow>> map = new HashMap<String, List<CriticalFailureActionPlanRow>>();
        for (CriticalFailureActionPlanRow row : listRows) {
            String idRow = row.getId();
            List<CriticalFailureActionPlanRow> list = map.get(idRow);
            if (list == null) {
                list = new ArrayList<CriticalFailureActionPlanRow>();
            }
            list.add(row);
            map.put(idRow, list);
        }
        return map;
    }

    public String getId() { return id; }
    public void setId(String id) { this.id = id; }

    public List<CriticalFailureActionPlanRow> getListRows() { return listRows; }
    public void setListRows( List<CriticalFailureActionPlanRow> listRows) { this.listRows = listRows; }

    public IshikawaNodo getIshikawa() {
        return ishikawa;
    }
    public void setIshikawa(IshikawaNodo ishikawa) {
        this.ishikawa = ishikawa;
    }

    public CfmObjectI getCfmObject() {
        return cfmObj;
    }

    public void setCfmObj(CfmObjectI obj) {
        cfmObj = obj;
    }

    public String getName() {
        return name;
    }
    public void setName(String name) {
        this.name = name;
    }

    public String getCuadranteJackKnife() {
        return cuadrante;
    }
    public void setCuadranteJackKnife(String cuadrante) {
        this.cuadrante = cuadrante;
    }
    public boolean isManual() {
        return isManual;
    }
    public void setIsManual(boolean isManual) {
        this.isManual = isManual;
    }

    public boolean isVulnerable() {
    	return isVulnerable;
    }
    public void setVulnerable(boolean vulnerable) {
    	this.isVulnerable = vulnerable;
    }

    @Override
    public String toString() {
        return getName() + " (" + getId() + ")";
    }

    public ODBElement persist(ODBContext ctx) throws ODBException {
        ODBElement element = ctx.createElement(getDescriptorName());
        element.setAttribute("id", id);
        element.setReference("cfmObj", cfmObj, ctx);
        element.setAttribute("name", name);
        element.setAttribute("cuadrante", cuadrante);
        element.setAttribute("isManual", isManual);
        element.setAttribute("isVulnerable", isVulnerable);
        element.setReference("ishikawa", ishikawa, ctx);
        // Stores the enum constant's name, or an empty string when no tuple type is set.
        element.setAttribute("tupleType", (tt != null) ? tt.name() : "");
        element.addReferencesGroup("listRows", "CriticalFailureActionPlanRow", listRows, ctx);
        return element;
    }
    @Override
    public String getDescriptorName() { return "CriticalFailureMode"; }
   
    @SuppressWarnings("deprecation")
	public void restore(ODBElement e, ODBContext ctx) throws ODBException {
        id = e.getAttribute("id", "");
        // NEGATIVE_INFINITY serves as the marker for an absent GLD017 attribute: then the risk
        // object is read as the cfmObj reference, otherwise it is built from the stored number and
        // that reference is not read.
        double gld = e.getAttributeAsDouble("GLD017", Double.NEGATIVE_INFINITY);
        if (gld == Double.NEGATIVE_INFINITY) {
            cfmObj = (CfmObjectI)e.getReference("cfmObj", ctx);
        } else {
            // When risk is in use a GLD017 value is not converted; a new risk object is used
            // instead.
            if (!AcrRiskManager.instance.useRisk()) {
                cfmObj = new CfmGLD017(gld);
            } else {
                cfmObj = new CfmRisk();
            }
        }
        name = e.getAttribute("name", "");
        cuadrante = e.getAttribute("cuadrante", "");
        isManual = e.getAttributeAsBoolean("isManual", false);
        isVulnerable = e.getAttributeAsBoolean("isVulnerable", false);
        ishikawa = (IshikawaNodo) e.getReference("ishikawa", ctx);
        String ttString = e.getAttribute("tupleType", "");
        tt = (ttString != null) ? TupleType.parse(ttString) : null;
        // getReferencesGroup fills a new list, so rows held before restore are not mixed with the
        // loaded ones.
        listRows = new ArrayList<CriticalFailureActionPlanRow>();
        e.getReferencesGroup("listRows", listRows, ctx);
        int a = 0;
    }

    @Override
    public int compareTo(CriticalFailureMode o) {
        // Compares the argument's risk object against this one, the reverse of asking this mode's
        // cfmObj first, so sorting puts modes in descending order of their risk objects; the
        // argument's cfmObj must not be null.
        return o.getCfmObject().compareTo(cfmObj);
    }
}
