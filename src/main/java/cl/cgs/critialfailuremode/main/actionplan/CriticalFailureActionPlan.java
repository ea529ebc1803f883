package cl.cgs.critialfailuremode.main.actionplan;

import cl.cgs.critialfailuremode.gui.risk.CfmGLD017;
import cl.cgs.critialfailuremode.gui.risk.CfmObjectI;
import cl.cgs.critialfailuremode.gui.risk.CfmRisk;
import cl.cgs.critialfailuremode.gui.risk.CfmRiskComparatorFailureMode;
import cl.cgs.critialfailuremode.gui.wizard.context.AcrWizardContext;
import cl.cgs.critialfailuremode.main.enums.CriticalFailureEnumStatus;
import cl.cgs.critialfailuremode.main.manager.AcrRiskManager;
import cl.cgs.critialfailuremode.main.manager.CriticalFailureMode;
import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.common.simocarf.manager.risk.SimocaRisk;
import cl.cgs.rmes.historicCore.interfacesRf.IInterval;
import cl.cgs.rmes.plugins.PluginLogger;
import cl.cgs.rmes.plugins.PluginServices;
import cl.cgs.rmes.utilities.Keys;
import cl.cgs.rmes.utilities.RmesNumberFormat;
import cl.cgs.rmes.utilities.date.DateFormatRmes;
import cl.sytenix.ishikawa.to.Caracteristicas;
import cl.garvonix.odb.core.ODBContext;
import cl.garvonix.odb.core.ODBElement;
import cl.garvonix.odb.core.ODBException;
import cl.garvonix.odb.core.ODBPersistent;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Plan de accion asociado a modos de falla criticos de un subsistema, persistible en ODB.
 */
public class CriticalFailureActionPlan implements ODBPersistent, Comparable<CriticalFailureActionPlan> {

    private static final transient PluginLogger LOG = PluginServices.getLogger(CriticalFailureActionPlan.class);

    private List<CriticalFailureMode> listFm;

    private Map<CriticalFailureMode, Boolean> mapCfmToVulnerability;

    private Date dateEntry;

    private Date dateInit, dateEnd;

    private String name, definition, avisoSAP;

    private IInterval intervalAnalysis;

    private List<CriticalFailureActionPlanRow> listRows;

    private Subsystem ss;

    private Map<CriticalFailureMode, AcrWizardContext> mapCfmToWizardContext;

    /**
     * @param ss Subsistema asociado al gestor
     */
    public CriticalFailureActionPlan(final Subsystem ss) {
        // Runs the no-argument constructor first so that the lists and maps exist before the
        // subsystem is set.
        this();
        this.ss = ss;
    }

    public CriticalFailureActionPlan() {
        listFm = new ArrayList<>();
        listRows = new ArrayList<>();
        mapCfmToVulnerability = new HashMap<>();
        dateEntry = null;
        dateInit = null;
        // A new plan starts with its end date set to now, while the entry and start dates stay
        // null until they are set.
        dateEnd = new Date();
        name = "";
        definition = "";
        avisoSAP = "";
        mapCfmToWizardContext = new HashMap<>();
    }

    /**
     * Retorna el subsistema asociado al gestor de estas acciones de mitigacion
     *
     * @return Subsystem
     */
    public Subsystem getSs() {
        return ss;
    }

    public void setSs(final Subsystem ss) {
        this.ss = ss;
    }

    /**
     * Busca el contexto del asistente por id del modo de falla y le asigna el modo de falla entregado.
     */
    public AcrWizardContext getWizardContext(final CriticalFailureMode cfm) {
        // Matches by id and not by key identity, so a CriticalFailureMode instance other than the
        // stored one still finds its context. The stored context is then rebound to the given
        // instance. Returns null when no key has that id.
        for (final CriticalFailureMode cfmMap : mapCfmToWizardContext.keySet()) {
            if (cfmMap.getId().equals(cfm.getId())) {
                AcrWizardContext context = mapCfmToWizardContext.get(cfmMap);
                context.setFailureMode(cfm);
                return context;
            }
        }
        return null;
    }

    /**
     * Reemplaza el contexto de cualquier modo de falla con el mismo id.
     */
    public AcrWizardContext setContext(final CriticalFailureMode cfm, final AcrWizardContext context) {
        String id = cfm.getId();
        // Removes every key with the same id first; otherwise a different instance with that id
        // would leave a stale second entry. The iterator is used so the keys can be removed while
        // iterating.
        for (final Iterator<CriticalFailureMode> iterator = mapCfmToWizardContext.keySet().iterator(); iterator.hasNext();) {
            final CriticalFailureMode cfmMap = iterator.next();
            if (cfmMap.getId().equals(id)) {
                iterator.remove();
            }
        }
        // Binds the context to the given instance, so the key and the context's failure mode refer
        // to the same object.
        context.setFailureMode(cfm);
        return mapCfmToWizardContext.put(cfm, context);
    }

    /**
     * Retorna un plan de accion con los mismos datos que este.
     *
     * @return CriticalFailureActionPlan
     */
    public CriticalFailureActionPlan getClone() {
        // The clone shares listFm and the context objects with this plan, but gets its own copies
        // of the rows and new maps. Changes to the shared failure modes or contexts show up in
        // both plans.
        CriticalFailureActionPlan apCloned = new CriticalFailureActionPlan(ss);
        apCloned.setListFm(this.listFm);
        apCloned.setName(this.name);
        apCloned.setDefinition(this.definition);
        apCloned.setAvisoSAP(this.avisoSAP);
        apCloned.setDateEntry(this.dateEntry);
        apCloned.setDateInit(this.dateInit);
        apCloned.setDateEnd(this.dateEnd);

        List<CriticalFailureActionPlanRow> list = new ArrayList<>();
        CriticalFailureActionPlanRow rowCloned;
        for (final CriticalFailureActionPlanRow row : listRows) {
            rowCloned = row.getClone();
            // Each cloned row is pointed at the new plan, so the rows never refer back to the
            // original.
            rowCloned.setActionPlanOwner(apCloned);
            list.add(rowCloned);
        }
        apCloned.setListRows(list);
        apCloned.setClonedMapCfmToWizardContext(mapCfmToWizardContext);
        apCloned.mapCfmToVulnerability = new HashMap<>(this.mapCfmToVulnerability);
        return apCloned;
    }

    /**
     * Retorna la lista de las fm actualmente relacionadas con esta acción.
     *
     * @return List
     */
    public List<CriticalFailureMode> getListFm() {
        return listFm;
    }

    public CriticalFailureMode getCfm(final String fmCode) {
        for (final CriticalFailureMode cfm : listFm) {
            if (cfm.getId().equals(fmCode)) {
                return cfm;
            }
        }
        return null;
    }

    /**
     * Permite setear la lista con los CriticalFailureMode relacionados a esta acción.
     */
    public void setListFm(final List<CriticalFailureMode> listFm) {
        this.listFm = listFm;
    }

    /**
     * Retorna la definicion de esta acción.
     *
     * @return String
     */
    public String getDefinition() {
        return definition;
    }

    /**
     * Permite setear la definicion de esta accion.
     *
     * @param definition
     */
    public void setDefinition(final String definition) {
        this.definition = definition;
    }

    /**
     * Retorna el nombre de esta acción.
     *
     * @return String
     */
    public String getName() {
        return name;
    }

    public IInterval getIntervalAnalysis() {
        return intervalAnalysis;
    }

    public void setIntervalAnalysis(IInterval intervalAnalysis) {
        this.intervalAnalysis = intervalAnalysis;
    }

    /**
     * Usar en conjunto con clearVulnerability ya que se sobreescribe cada vez que el usuario manipula los fm
     * relacionados. La clave debe ingresar con el listado actual de Fm, ya que el usuario puede relacionar nuevos fm.
     */
    public void setVulnerability() {
        for (final CriticalFailureMode cfm : listFm) {
            // Only failure modes the user has clicked get their vulnerability recorded; the others
            // keep whatever value they had before.
            if (cfm.clicked) {
                mapCfmToVulnerability.put(cfm, cfm.isVulnerable());
            }
        }

        // Iterates over an array copy of the keys so that entries can be removed from the map
        // inside the loop. This drops the vulnerability of failure modes no longer in listFm.
        for (final CriticalFailureMode cfm : mapCfmToVulnerability.keySet().toArray(new CriticalFailureMode[0])) {
            if (!listFm.contains(cfm)) {
                mapCfmToVulnerability.remove(cfm);
            }
        }
    }

    /**
     * Usar en conjunto con setVulnerability ya que se sobreescribe cada vez que el usuario manipula los fm
     * relacionados. La clave debe ingresar con el listado actual de Fm, ya que el usuario puede relacionar nuevos fm.
     */
    public void clearVulnerability() {
        mapCfmToVulnerability.clear();
    }

    /**
     * Retorna la fecha de ingreso de esta acción.
     *
     * @return Date
     */
    public Date getDateEntry() {
        return dateEntry;
    }

    /**
     * Permite setear la fecha de ingreso de esta acción.
     */
    public void setDateEntry(final Date dateEntry) {
        this.dateEntry = dateEntry;
    }

    /**
     * Retorna la fecha de inicio de esta acción.
     *
     * @return Date
     */
    public Date getDateInit() {
        return dateInit;
    }

    /**
     * Permite setear la fecha de inicio de esta acción.
     */
    public void setDateInit(final Date dateInit) {
        this.dateInit = dateInit;
    }

    /**
     * Retorna la fecha de termino estimada para esta acción.
     *
     * @return Date
     */
    public Date getDateEnd() {
        return dateEnd;
    }

    /**
     * Permite setear el nombre que tendrá esta acción.
     *
     * @param name . Nombre corto para ser identificado por el usuario.
     */
    public void setName(final String name) {
        this.name = name;
    }

    /**
     * Permite setear la fecha de termino esta esta acción.
     *
     * @param dateEnd
     */
    public void setDateEnd(final Date dateEnd) {
        this.dateEnd = dateEnd;
    }

    /**
     * Returns the reference to the list of tasks on this action plan.
     *
     * @return List
     */
    public List<CriticalFailureActionPlanRow> getListRows() {
        return listRows;
    }

    public boolean containsRow(final CriticalFailureActionPlanRow rowToFind) {
        for (final CriticalFailureActionPlanRow row : getListRows()) {
            // Rows are compared by trimmed id, so ids that differ only in surrounding spaces count
            // as the same row.
            if (row.getId().trim().equals(rowToFind.getId().trim())) {
                return true;
            }
        }
        return false;
    }

    public void setListRows(final List<CriticalFailureActionPlanRow> listRows) {
        this.listRows = listRows;
    }

    /**
     * retorna booleano acorde al estado o estados que contenga una accion.
     *
     * @return boolean . Devuelve <strong>true</strong> si alguna de sus tareas se encuentra con estado abierto en 
     * otro caso devolvera <strong>false</strong>
     */
    public boolean isOpen() {
        // A row is open while its progress is below 1, so 0.5 is open and 1.0 is closed. An empty
        // row list makes the plan closed.
        for (final CriticalFailureActionPlanRow row : getListRows()) {
            if (row.getAvance() < 1) {
                return true;
            }
        }
        return false;
    }

    public boolean isOpenTemp() {
        for (final CriticalFailureActionPlanRow row : getListRows()) {
            if (row.getAvanceTemp() < 1) {
                return true;
            }
        }
        return false;
    }

    /**
     * Retorna el valor del codigo del aviso SAP asociado a esta acción.
     */
    public String getAvisoSAP() {
        return avisoSAP;
    }

    /**
     * Permite setear el valor del aviso SAP relacionado a esta acción.
     *
     * @param avisoSAP
     */
    public void setAvisoSAP(final String avisoSAP) {
        this.avisoSAP = avisoSAP;
    }

    /**
     * Si el fm entregado como parametro posee vulnerabilidad en este plan de acción, entonces devolverá <strong>true</strong> en
     * otro caso será <strong>false</strong>.
     *
     * @param cfm
     */
    public boolean getVulnerability(final CriticalFailureMode cfm) {
        // A failure mode that has no entry counts as not vulnerable instead of throwing on
        // unboxing null.
        if (mapCfmToVulnerability.get(cfm) == null) {
            return false;
        }
        return mapCfmToVulnerability.get(cfm);
    }

    /**
     * Si la acción esta abierta y tiene alguna vulnerabilidad.
     */
    public boolean isVulnerable() {
        // A closed plan is never vulnerable, whatever vulnerabilities are recorded.
        if (!isOpen()) {
            return false;
        }
        for (final CriticalFailureMode cfm : listFm) {
            if (getVulnerability(cfm)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public String toString() {
        String textCfmObject = "";
        // Shows the risk letter when risk is in use, and otherwise the highest GLD017 value
        // formatted with 1 decimal. With risk in use and no risk object, nothing is shown for this
        // part.
        if (AcrRiskManager.instance.useRisk()) {
            if (getRisk() != null) {
                textCfmObject = Keys.get("Riesgo") + ": " + getRisk().getLetter() + " - ";
            }
        } else {
            textCfmObject = Keys.get("GLD017") + ": " + RmesNumberFormat.format(1, getGLD017()) + " - ";
        }
        return getName() + " - " + Keys.get("Ingresado") + ": " + DateFormatRmes.getInstance().formatOnlyDateFormatB(getDateEntry())
                + " - Acciones: (" + DateFormatRmes.getInstance().formatOnlyDateFormatB(getDateInit()) + " - " + DateFormatRmes.getInstance().formatOnlyDateFormatB(getDateEnd()) + ") " + " - " + Keys.get("Aviso_1_SAP") + ": " + getAvisoSAP() + " - " + textCfmObject + Keys.get("Estado") + ": " + getStatusActionPlan() + " - " + Keys.get("Def._Crit.") + ": " + getDefinition();
    }

    private String getStatusActionPlan() {
        boolean status = isOpen();
        if (status) {
            return CriticalFailureEnumStatus.Abierto.getName();
        }
        return CriticalFailureEnumStatus.Cerrado.getName();
    }

    public double getGLD017() {
        double gld;
        double maxGld = 0;
        // Takes the maximum over the failure modes whose object is a CfmGLD017. It starts at 0, so
        // negative values never win and 0 is returned when no failure mode qualifies. For example,
        // values 2.5 and 4.0 give 4.0.
        for (final CriticalFailureMode fm : listFm) {
            CfmObjectI cfmObject = fm.getCfmObject();
            if (cfmObject != null) {
                if (cfmObject instanceof CfmGLD017) {
                    CfmGLD017 gldObj = (CfmGLD017) cfmObject;
                    gld = gldObj.getValueAsDouble();
                    if (gld > maxGld) {
                        maxGld = gld;
                    }
                }
            }
        }
        return maxGld;
    }

    public List<Caracteristicas> getListCaracteristicas(final CriticalFailureMode cfm) {
        List<Caracteristicas> list = new ArrayList<>();
        for (final CriticalFailureActionPlanRow row : listRows) {
            // A null cfm collects the characteristics of every row; otherwise only rows whose
            // failure mode has the same id are collected.
            if (cfm == null) {
                list.add(row.getCaracteristica());
            } else {
                if (row.getFailureMode().getId().equals(cfm.getId())) {
                    list.add(row.getCaracteristica());
                }
            }
        }
        return list;
    }

    @Override
    public ODBElement persist(final ODBContext odbc) throws ODBException {
        ODBElement element = odbc.createElement(getDescriptorName());
        element.setAttribute("dateEntry", dateEntry);
        element.setAttribute("dateInit", dateInit);
        element.setAttribute("dateEnd", dateEnd);
        element.setAttribute("name", name);
        element.setAttribute("definition", definition);
        element.setAttribute("avisoSAP", avisoSAP);
        element.addReferencesGroup("listFm", "CriticalFailureMode", listFm, odbc);
        element.addReferencesGroup("listRows", "CriticalFailureActionPlanRow", listRows, odbc);
        // The vulnerability map is stored with the failure modes as references in its keys, while
        // the wizard-context map is stored with references on both sides.
        element.addRefKeyMap("mapCfmToVulnerability", mapCfmToVulnerability, odbc);
        element.addRefMap("mapCfmToWizardContext", mapCfmToWizardContext, odbc);
        element.setReference("ss", ss, odbc);
        return element;
    }

    @Override
    public String getDescriptorName() {
        return "CriticalFailureActionPlan";
    }

    @Override
    public void restore(final ODBElement odbe, final ODBContext odbc) throws ODBException {
        // Missing dates are restored as the current time, not as null. This differs from a new
        // plan, whose entry and start dates are null.
        dateInit = odbe.getAttributeAsDate("dateInit", new Date());
        dateEnd = odbe.getAttributeAsDate("dateEnd", new Date());
        name = odbe.getAttribute("name", "");
        definition = odbe.getAttribute("definition", "");
        avisoSAP = odbe.getAttribute("avisoSAP", "");
        listFm = new ArrayList<>();
        odbe.getReferencesGroup("listFm", listFm, odbc);
        listRows = new ArrayList<>();
        odbe.getReferencesGroup("listRows", listRows, odbc);
        dateEntry = odbe.getAttributeAsDate("dateEntry", new Date());
        Map<CriticalFailureMode, Boolean> mapTemp = new HashMap<>();
        mapCfmToVulnerability = odbe.getRefKeyMap("mapCfmToVulnerability", mapTemp, Boolean.class, odbc);
        Map<CriticalFailureMode, AcrWizardContext> mapTemp2 = new HashMap<>();
        mapCfmToWizardContext = odbe.getRefMap("mapCfmToWizardContext", mapTemp2, odbc);
        ss = (Subsystem) odbe.getReference("ss", odbc, true);
    }

    /**
     * Orders plans by entry date. It throws NullPointerException when either entry date is null,
     * as it is on a new plan before setDateEntry.
     */
    @Override
    public int compareTo(final CriticalFailureActionPlan o) {
        return this.getDateEntry().compareTo(o.getDateEntry());
    }

    /**
     * Retorna el riesgo del modo de falla de mayor riesgo, o null si ninguno usa riesgo.
     */
    public SimocaRisk getRisk() {
        // Only failure modes whose object is a CfmRisk are candidates. The highest of them under
        // CfmRiskComparatorFailureMode for this subsystem is chosen, and null is returned when
        // there are none.
        List<CriticalFailureMode> listTempFms = new ArrayList<>();
        for (final CriticalFailureMode fm : listFm) {
            CfmObjectI cfmObject = fm.getCfmObject();
            if (cfmObject instanceof CfmRisk) {
                listTempFms.add(fm);
            }
        }
        CfmObjectI cfmObject = null;
        CriticalFailureMode fm = null;
        if (!listTempFms.isEmpty()) {
            fm = Collections.max(listTempFms, new CfmRiskComparatorFailureMode(ss));
            cfmObject = fm.getCfmObject();
        }
        return (cfmObject instanceof CfmRisk) ? cfmObject.getRisk(ss, fm.getId()) : null;
    }

    public void setClonedMapCfmToWizardContext(Map<CriticalFailureMode, AcrWizardContext> map) {
        // Builds a new map, so adding or removing keys does not affect the source map, though both
        // maps hold the same key and context objects.
        this.mapCfmToWizardContext = new HashMap<>();
        for(CriticalFailureMode cfm : map.keySet()){
            this.mapCfmToWizardContext.put(cfm, map.get(cfm));
            
        }
    }
}
