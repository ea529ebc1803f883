/*
 * Keeps per-subsystem critical-failure data for one chain and answers questions about its action
 * plans: status, latest plan, vulnerabilities, GLD017 failure modes, and whether plans close when
 * a commitment row reaches full progress. Most queries go through getCriticalFailureObject. It
 * resolves a subsystem's plugin data from the in-memory map first, then from the chain's persisted
 * data or the subsystem itself, and otherwise creates an empty object, caching the result in
 * mapSsToPluginData. Row-closing logic searches only the selected subsystem, so a subsystem must
 * be selected before those calls. An inner visitor walks subsystem trees to collect vulnerable
 * equipment.
 */
package cl.cgs.critialfailuremode.main.manager;

import cl.cgs.critialfailuremode.exceptions.CriticalFailureModeNoActionPlanException;
import cl.cgs.critialfailuremode.gui.risk.CfmGLD017;
import cl.cgs.critialfailuremode.gui.risk.CfmObjectI;
import cl.cgs.critialfailuremode.gui.wizard.context.AcrWizardContext;
import cl.cgs.critialfailuremode.main.actionplan.CriticalFailureActionPlan;
import cl.cgs.critialfailuremode.main.actionplan.CriticalFailureActionPlanRow;
import cl.cgs.critialfailuremode.main.enums.CriticalFailureEnumStatus;
import cl.cgs.critialfailuremode.main.table.models.CfmApRowModel;
import cl.cgs.critialfailuremode.main.table.models.VirtualSubsystemsRow;
import cl.cgs.critialfailuremode.persistent.AcrPeristanceData;
import cl.cgs.critialfailuremode.plugin.CriticalFailureModeData;
import cl.cgs.rmes.common.Chain;
import cl.cgs.rmes.common.Equipment;
import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.common.simocarf.manager.risk.SimocaRisk;
import cl.cgs.rmes.common.simocarf.manager.simocaobjects.CauseRf;
import cl.cgs.rmes.common.simocarf.manager.simocaobjects.FailureModeRf;
import cl.cgs.rmes.historicCore.IMesNodeVisitor;
import cl.cgs.rmes.historicCore.interfacesRf.IInterval;
import cl.cgs.rmes.historicCore.interfacesRf.IMesNode;
import cl.cgs.rmes.plugins.PluginException;
import cl.cgs.rmes.plugins.PluginLogger;
import cl.cgs.rmes.plugins.PluginServices;
import cl.cgs.rmes.resources.Utilities;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.JTable;

///Conserva la data necesaria para el plugin
public class CriticalFailureManager {
    private static final PluginLogger LOG = PluginServices.getLogger(CriticalFailureManager.class);
    /**
     * Set on every CriticalFailureModeData returned by getCriticalFailureObject; it stays null
     * until setClassLoader is called.
     */
    private ClassLoader classLoader;
    public IInterval selectedInterval;
    /**
     * Indica el subsistema sobre el que se esta trabajando
     */
    public Subsystem selectedSubsystem;
    /**
     * Keyed by failure-mode object, but the temp-map methods below match keys by id, so
     * setContainerToTempMap keeps at most one entry per id.
     */
    public Map<CriticalFailureMode,CfmDataContainer> mapCfmToDataContainer=new HashMap<CriticalFailureMode,CfmDataContainer>();
    /**
     * Mapa que guarda critical failure object para trabajar de forma temporal
     */
    public Map<Subsystem,CriticalFailureModeData>mapSsToPluginData=new HashMap<Subsystem, CriticalFailureModeData>();
    private AcrWizardContext selectedContextWizard;
    private final Chain chain;
    /**
     * Loaded once in the constructor from the chain's persisted data and handed out directly by
     * getListVirtualSs.
     */
    private List<VirtualSubsystemsRow> listVirtualSs;
    private List<Subsystem>listSelectedSs;
    private transient List<CauseRf> listCausesVirtual;
    private transient Map<String, List<FailureModeRf>> mapSsToFmFromCatalog;
    /**
     * Persisted data is read under the key "mes.criticalfailuremode"; when the chain has none, the
     * virtual subsystem list starts empty.
     */
    public CriticalFailureManager(Chain chain) {
        this.chain=chain;
        listSelectedSs=new ArrayList<Subsystem>();
        AcrPeristanceData chainData = (AcrPeristanceData) chain.getPluginData("mes.criticalfailuremode");
        listVirtualSs=chainData!=null?
                (chainData.getListVirtualSs())
                :new ArrayList<VirtualSubsystemsRow>();
        // Each persisted virtual subsystem is re-attached under this chain's root subsystem.
        for(VirtualSubsystemsRow row:listVirtualSs){
            row.getSs().setParent(chain.getRootSubsystem());
        }
        listCausesVirtual=new ArrayList<CauseRf>();
        mapSsToFmFromCatalog=new HashMap<String, List<FailureModeRf>>();
    }
    /**
     * Retorna la fecha de termino del ultimo plan de accion
     * @param ss
     * @return
     * @throws CriticalFailureModeNoActionPlanException
     */
    public Date getDateEndLastActionPlan(Subsystem ss) throws CriticalFailureModeNoActionPlanException{
        // Any failure here is reported as CriticalFailureModeNoActionPlanException: a null or
        // empty plan list (get(0) throws), a null date, or anything else.
        try{
            List<CriticalFailureActionPlan> listActionPlans = getCriticalFailureObject(ss).getListActionPlans();
            CriticalFailureActionPlan lastActionPlan = listActionPlans.get(0);
            // Picks the plan with the latest init date, and ties keep the earlier one in the list.
            // With inits 1 Mar, 5 Mar and 5 Mar, the end date of the first 5 Mar plan is returned.
            for(CriticalFailureActionPlan actionPlan:listActionPlans){
                if(actionPlan.getDateInit().after(lastActionPlan.getDateInit())){
                    lastActionPlan=actionPlan;
                }
            }
            return lastActionPlan.getDateEnd();
        }catch(Exception ex){
            throw new CriticalFailureModeNoActionPlanException("Sin plan de accion");
        }
    }

    public Chain getChain() {
        return chain;
    }

    /**
     * Lookup order is the cache, then persisted chain data or the subsystem's own plugin data,
     * then a new empty object. The caller therefore always gets an object to work on.
     */
    public CriticalFailureObject getCriticalFailureObject(Subsystem ss) {
        CriticalFailureModeData pluginData = mapSsToPluginData.get(ss);
        if(pluginData==null){
            pluginData=getPluginData(ss);
        }
        if(pluginData==null){
            CriticalFailureObject cfo=new CriticalFailureObject(ss);
            pluginData=new CriticalFailureModeData(getClassLoader());
            pluginData.setData(cfo);
        }
        // The class loader and subsystem are rebound on every call, even for cached data. Data
        // read from persistence thus points at the live subsystem object.
        pluginData.setClassLoader(getClassLoader());
        pluginData.getData().setSs(ss);
        // Caching means edits to the returned object are seen by every later call for the same
        // subsystem.
        mapSsToPluginData.put(ss,pluginData);
        return pluginData.getData();
    }
 /**
  * Overwrites the cached entry, so later getCriticalFailureObject calls for ss return this data's
  * object.
  */
 public void putTempData(Subsystem ss,CriticalFailureModeData pluginData){
     mapSsToPluginData.put(ss, pluginData);
 }
    public AcrWizardContext getContextWizard() {
        return selectedContextWizard;
    }

    public void setContextWizard(AcrWizardContext contextWizard) {
        this.selectedContextWizard = contextWizard;
    }

    /**
     * Acts only when the row's progress is exactly 1.0. Each open plan of the selected subsystem
     * that checkCloseCondition accepts for this row has its failure modes marked not vulnerable
     * and its own vulnerability cleared.
     */
    public void closeActionPlans(CriticalFailureActionPlanRow row){
        if(row.getAvance()==1.){
            List<CriticalFailureActionPlan> listAp = getActionPlansList(row);
            for(CriticalFailureActionPlan ap: listAp){
                if(checkCloseCondition(row,ap)){
                    uncheckVulnerability(ap.getListFm());
                    ap.clearVulnerability();
                }
            }
        }
    }
    public void uncheckVulnerability(List<CriticalFailureMode> listFm){
        for(CriticalFailureMode cfm:listFm){
            cfm.setVulnerable(false);
        }
    }
    /**
     * Obtiene todos los planes necesariamente cerrados cuando se cierra row y ap Suministrados
     * @param row
     * @param aplan
     */
    public List<CriticalFailureActionPlan> getActionPlansClosedByActionRow(CriticalFailureActionPlanRow row,CriticalFailureActionPlan aplan){
        // Same search as closeActionPlans, but it only reports the plans and skips aplan itself,
        // which is compared with equals.
        List<CriticalFailureActionPlan> returnActionPlanList = new ArrayList<CriticalFailureActionPlan>();
        if(row.getAvance()==1.){
            List<CriticalFailureActionPlan> listAp = getActionPlansList(row);
            for(CriticalFailureActionPlan ap: listAp){
                if(!ap.equals(aplan))
                    if(checkCloseCondition(row,ap)){
                        returnActionPlanList.add(ap);
                }
            }
        }
        return returnActionPlanList;
    }
    public void removeClosedRowFromPlans(CriticalFailureActionPlanRow row){
        if(row.getAvance()==1.){
            List<CriticalFailureActionPlan> listAp = getActionPlansList(row);
            for(CriticalFailureActionPlan plan:listAp){
                // Plans are compared by reference. The completed row stays only in the plan that
                // closed it and in the plan that owns it, and is removed from every other open
                // plan that shares it.
                if(plan!=row.getActionPlanCloser() && plan!=row.getActionPlanOwner())
                    plan.getListRows().remove(row);
            }
        }
    }
    public List<CriticalFailureActionPlan> getActionPlansList(CriticalFailureActionPlanRow row) {
        // Only open plans of the selected subsystem are searched. If that subsystem has no plans
        // at all, getActionPlansListOpen returns null and an empty list is returned.
        List<CriticalFailureActionPlan> listAps=getActionPlansListOpen(getSelectedSubsystem(),false);
        List<CriticalFailureActionPlan> listReturn=new ArrayList<CriticalFailureActionPlan>();
        if(listAps==null)return listReturn;
        // Keeps only the open plans that contain this row.
        for(CriticalFailureActionPlan ap:listAps){
            if(ap.containsRow(row))
                listReturn.add(ap);
        }
        return listReturn;
    }
    //Aqui están las condiciones para cerrar un plan cuando un compromiso es cerrado.
    public boolean checkCloseCondition(CriticalFailureActionPlanRow row,CriticalFailureActionPlan ap) {
        // A plan closes when the given row is in it and complete and every other row has progress
        // of at least 1.0. Rows at 1.0 (given), 1.0 and 0.5 give false; rows at 1.0 and 1.0 give
        // true.
        if (ap.containsRow(row) && row.getAvance()== 1.) {
            // A plan whose only row is the given one closes at once.
            if (ap.getListRows().size() == 1){ 
                return true;
            }
            for(CriticalFailureActionPlanRow rowAp:ap.getListRows()) { 
                if(rowAp.getAvance()<1. && row!=rowAp){
                    return false; 
                }
            }
            return true;
        }
        return false;
    }
    /**
     * Retorna la lista de failure mode con objeto GLD017, ordenada si sortByGLD es verdadero
     * @param ss
     * @param sortByGLD
     * @return
     */
    public List<CriticalFailureMode>getFailureModesGLD(Subsystem ss,boolean sortByGLD) {
        // Failure modes are gathered from every plan, open or closed. A mode listed in two plans
        // appears twice. When sorting is requested it uses CriticalFailureMode's natural order.
        List<CriticalFailureMode> listFm = new ArrayList<CriticalFailureMode>();
        List<CriticalFailureActionPlan> listActionPlans = getActionPlansList(ss);
        for(CriticalFailureActionPlan plan: listActionPlans){
            for(CriticalFailureMode fm:plan.getListFm()){
                CfmObjectI cfmObject = fm.getCfmObject();
                if(cfmObject instanceof CfmGLD017){
                    listFm.add(fm);
                }
            }
        }
        if(sortByGLD)
            Collections.sort(listFm);
        return listFm;
    }

    /**
     * When the chain has persisted data, that data is used: plugin data stored on each persisted
     * subsystem under the same key is cleared first, and the result is whatever the chain map
     * holds for ss, possibly null. Without chain data, the subsystem's own plugin data is used. A
     * PluginException is logged and yields null.
     */
    private CriticalFailureModeData getPluginData(Subsystem ss) {
        AcrPeristanceData chainData = (AcrPeristanceData) chain.getPluginData("mes.criticalfailuremode");
        if (chainData != null) {
            for(Subsystem ssTemp:chainData.getMapSsToPluginData().keySet()){
                ssTemp.clearPluginData("mes.criticalfailuremode");
            }
            return chainData.getMapSsToPluginData().get(ss);
        } else {
            try {
                CriticalFailureModeData pluginData = (CriticalFailureModeData) ss.getPluginData("mes.criticalfailuremode");
                return  pluginData;
            } catch (PluginException ex) {
              Logger.getLogger(CriticalFailureManager.class.getName()).log(Level.SEVERE, null, ex);
            }
        }
        return null;
    }

    public CriticalFailureEnumStatus getStatus(Subsystem ss) {
        CriticalFailureObject cfo = getCriticalFailureObject(ss);
        if (cfo != null) {

            List<CriticalFailureActionPlan> listActionPlans = cfo.getListActionPlans();
            // Any open plan gives Abierto, all plans closed gives Cerrado, and a null or empty
            // list gives SinPlan.
            if (listActionPlans != null && !listActionPlans.isEmpty()) {
                for (CriticalFailureActionPlan actionPlan : listActionPlans) {
                    if (actionPlan.isOpen()) {
                        return CriticalFailureEnumStatus.Abierto;
                    }
                }
                return CriticalFailureEnumStatus.Cerrado;
            } else {
                return CriticalFailureEnumStatus.SinPlan;
            }
        }
        return CriticalFailureEnumStatus.SinPlan;
    }
 
    public List<VirtualSubsystemsRow> getListVirtualSs() {
        return listVirtualSs;
    }

    /**
     * -1 is returned only if no object is found.
     */
    public double getGLD017(Subsystem ss) {
        if(getCriticalFailureObject(ss)!=null)
            return getCriticalFailureObject(ss).getGLD017();
        else
            return -1;
    }

    public CriticalFailureEnumStatus getStatusLastActionPlan(Subsystem ss) {
        // Chooses the latest plan by init date, as getDateEndLastActionPlan does, and reports only
        // that plan's status.
        List<CriticalFailureActionPlan> listActionPlans = getCriticalFailureObject(ss).getListActionPlans();
        if (listActionPlans != null && !listActionPlans.isEmpty()) {
            CriticalFailureActionPlan lastActionPlan = listActionPlans.get(0);
            //buscar el ultimo plan!
            for (CriticalFailureActionPlan actionPlan : listActionPlans) {
                if (actionPlan.getDateInit().after(lastActionPlan.getDateInit())) {
                    lastActionPlan = actionPlan;
                }
            }
            if (lastActionPlan.isOpen()) {
                return CriticalFailureEnumStatus.Abierto;
            } else {
                return CriticalFailureEnumStatus.Cerrado;
            }
        } else {
            return CriticalFailureEnumStatus.SinPlan;
        }
    }

    public CriticalFailureActionPlan getLastActionPlan(Subsystem ss) {
        List<CriticalFailureActionPlan> listActionPlans = getCriticalFailureObject(ss).getListActionPlans();
        if (listActionPlans != null && !listActionPlans.isEmpty()) {
            CriticalFailureActionPlan lastAp=listActionPlans.get(0);
            for(CriticalFailureActionPlan ap:listActionPlans){
                // Uses the entry date, not the init date, so this can pick a different plan from
                // getStatusLastActionPlan. With plan A (init 1 Mar, entry 9 Mar) and plan B (init
                // 5 Mar, entry 6 Mar), this returns A while the status method checks B.
                if(ap.getDateEntry().after(lastAp.getDateEntry())){
                    lastAp=ap;
                }
            }
            return lastAp;
        }
        return null;
    }

    public List<CriticalFailureActionPlan> getActionPlansListOpen(Subsystem ss,boolean includeClosed) {
        // Works on a copy, so sorting does not reorder the stored plan list.
        List<CriticalFailureActionPlan> listReturn = new ArrayList<CriticalFailureActionPlan>();
        List<CriticalFailureActionPlan> listActionPlans = getCriticalFailureObject(ss).getListActionPlans();
        // A subsystem with no plans gives null. Plans that exist but are all closed, with
        // includeClosed false, give an empty list instead.
        if (listActionPlans != null && !listActionPlans.isEmpty()) {
            for (CriticalFailureActionPlan actionPlan : listActionPlans) {
                if(includeClosed)listReturn.add(actionPlan);
                else if (actionPlan.isOpen()) {
                    listReturn.add(actionPlan);
                }
            }
            Collections.sort(listReturn);
            return listReturn;
        } else {
            return null;
        }
    }

    public boolean addActionPlan(Subsystem ss,CriticalFailureActionPlan ap){
        // Adds to and removes from the live list held by the cached object, so the change shows
        // through every other query.
        return getActionPlansList(ss).add(ap);
    }

    public boolean removeActionPlan(Subsystem ss,CriticalFailureActionPlan ap){
        return getActionPlansList(ss).remove(ap);
    }

    public List<CriticalFailureActionPlan> getActionPlansList(Subsystem ss) {
        return getCriticalFailureObject(ss).getListActionPlans();
    }



    /**
     * Names are trimmed on both sides and compared case-sensitively, so "Plan A " matches "Plan
     * A". Cached subsystems are searched first, then the chain's persisted data.
     */
    public boolean containsActionPlan(String actionPlanName) {
        for(Subsystem ss:mapSsToPluginData.keySet()){
            CriticalFailureModeData pluginData = mapSsToPluginData.get(ss);
            // A cached entry with null data falls back to the persisted lookup.
            if(pluginData==null){
                pluginData=getPluginData(ss);
            }
            for(CriticalFailureActionPlan ap:pluginData.getData().getListActionPlans()){
                if(ap.getName().trim().equals(actionPlanName.trim())){
                    return true;
                }
            }
        }
        AcrPeristanceData chainData = (AcrPeristanceData) chain.getPluginData("mes.criticalfailuremode");
        if (chainData != null) {
            for(Subsystem ss:chainData.getMapSsToPluginData().keySet()){
                CriticalFailureModeData pluginData = chainData.getMapSsToPluginData().get(ss);
                if(pluginData!=null){
                    for(CriticalFailureActionPlan ap:pluginData.getData().getListActionPlans()){
                        if(ap.getName().trim().equals(actionPlanName.trim())){
                            return true;
                        }
                    }
                }
            }
        }
        return false;
    }

    public ClassLoader getClassLoader() {
        return classLoader;
    }

    public void setClassLoader(ClassLoader classLoader) {
        this.classLoader = classLoader;
    }

    /**
     * 
     * @param listSs
     * @param interval
     * @return lista de equipos vulnerables en el intervalo, recorriendo los subsistemas que no son equipos
     */
    public List<Subsystem> getVulnerableEquipments(List<Subsystem> listSs,IInterval interval) {
         // Equipment entries are checked directly, and other subsystems are walked in pre-order
         // with the same visitor. Each vulnerable equipment appears once even when it is reachable
         // from several inputs.
         CfmSsVulnerableInIntervalVisitor visitor = new CfmSsVulnerableInIntervalVisitor(interval);
        for(Subsystem ss:listSs){
            if(ss instanceof Equipment){
                visitor.visit(ss);
            }else{
                ss.preOrden(visitor);
            }
        }
        return visitor.getListSsVulnerable();
    }
    /**
     *
     * @param ss
     * @param interval
     * @return true cuando alguno de los planes vulnerables del ss se inicio antes del fin del intervalo.
     */
    public boolean isVulnerable(Subsystem ss,IInterval interval){
        CriticalFailureObject criticalFailureObject = getCriticalFailureObject(ss);
        List<CriticalFailureActionPlan> listActionPlans = criticalFailureObject.getListActionPlans();
        if (listActionPlans == null)return false;
        for (CriticalFailureActionPlan actionPlan : listActionPlans) {
            Date dateInitPlan = actionPlan.getDateInit();
            // A plan counts only if it started strictly before the interval's end and is flagged
            // vulnerable; whether it is open is not checked. For an interval ending 10 Jun, a plan
            // begun on 10 Jun does not count.
            if (interval.getToAsDate().after(dateInitPlan)) {
                if (actionPlan.isVulnerable()) {
                    return true;
                }
            }
        }
        return false;
    }
    public int getNumberOfVulnerabilities(Subsystem ss,boolean incluseClosePlans,IInterval interval){
        // Counting is done entirely by the critical failure object, including how closed plans and
        // the interval are treated.
        CriticalFailureObject criticalFailureObject = getCriticalFailureObject(ss);
        return criticalFailureObject.getCountVuls(incluseClosePlans,interval);
    }

    /**
     * Accumulates across every visit; nodes that are not Equipment are passed over without being
     * checked.
     */
    private class CfmSsVulnerableInIntervalVisitor implements IMesNodeVisitor {

        private final IInterval interval;
        private final List<Subsystem> listSs;

        CfmSsVulnerableInIntervalVisitor(IInterval interval) {
            this.listSs = new ArrayList<Subsystem>();
            this.interval = interval;
        }

        @Override
        public void visit(IMesNode node) {
            Subsystem ss=(Subsystem)node;
            if (ss instanceof Equipment) {
                // The contains check stops an equipment reached twice from being listed twice.
                if(isVulnerable(ss,interval)
                        && !listSs.contains(ss))
                    listSs.add(ss);
            }
        }

        public List<Subsystem> getListSsVulnerable() {
            return listSs;
        }
    }

    /**
     * Builds one table per plan, in the order of the given list.
     */
    public List<JTable> getListTablesActionPlansOpen(List<CriticalFailureActionPlan> listActionPlans,String ssName) {
        List<JTable> listTables = new ArrayList<JTable>();
        for (CriticalFailureActionPlan actionPlan : listActionPlans) {
            listTables.add(getActionPlanTable(actionPlan,ssName));
        }
        return listTables;
    }

    public JTable getActionPlanTable(CriticalFailureActionPlan actionPlan,String ssName) {
        // Rows are copied so that sorting for display leaves the plan's own row order intact.
        List<CriticalFailureActionPlanRow> listRows = new ArrayList<CriticalFailureActionPlanRow>();
        listRows.addAll(actionPlan.getListRows());
        Collections.sort(listRows);
        CfmApRowModel tableModel = new CfmApRowModel(listRows, null,actionPlan,true);
        tableModel.setSsName(ssName);
        return new JTable(tableModel);
    }

    public SimocaRisk getRisk(Subsystem ss) {
        if(getCriticalFailureObject(ss)!=null)
            return getCriticalFailureObject(ss).getRisk();
        else
            return null;
    }


    /**
     * Guarded form of getNumberOfVulnerabilities that falls back to 0.
     */
    public int getCountVuls(Subsystem ss,boolean includeClosePlans,IInterval interval) {
        if(getCriticalFailureObject(ss)!=null)
            return getCriticalFailureObject(ss).getCountVuls(includeClosePlans,interval);
        else
            return 0;
    }

    public void setManualFailureModes(Subsystem ss,CriticalFailureActionPlan actionPlan) {
        // A failure mode is marked manual when no chain is found for ss, or when the chain's
        // manager has no failure mode with that id for ss.
        for(CriticalFailureMode cfm:actionPlan.getListFm()){
            String id = cfm.getId();
            // This local variable shadows the chain field and is looked up again for each failure
            // mode.
            Chain chain = Utilities.findChain(ss);
            boolean isNull= chain!=null?chain.getSimocaManager().getFailureMode(id,ss)==null:true;
            cfm.setIsManual(isNull);
        }
    }

    public void setSelectedSubsystem(Subsystem selectedSs) {
        this.selectedSubsystem=selectedSs;
    }

    public Subsystem getSelectedSubsystem() {
        // An explicitly set subsystem wins, then the first entry of the selected list. When
        // neither exists the result is null, and getActionPlansList(row) then passes null to
        // getCriticalFailureObject.
        if(selectedSubsystem!=null)return selectedSubsystem;
        if(!listSelectedSs.isEmpty())return listSelectedSs.get(0);
        return null;
    }

    public List<Subsystem> getSelectedSsList() {
        return listSelectedSs;
    }

    public List<CauseRf> getListCausesVirtual() {
        return listCausesVirtual;
    }

    /**
     * Busca en el mapa temporal el contenedor del failure mode con el mismo id
     * @param cfm
     * @return 
     */
    public CfmDataContainer getContainerFromTempMap(CriticalFailureMode cfm) {
        // Linear scan by id that returns the container of the first matching key.
        String idToFind=cfm.getId();
        for(CriticalFailureMode cfmInMap:mapCfmToDataContainer.keySet()){
            if( cfmInMap.getId().equals(idToFind))
                return mapCfmToDataContainer.get(cfmInMap);
        }
        return null;
    }

    public void setContainerToTempMap(CriticalFailureMode cfm,CfmDataContainer container) {
        String idToFind=cfm.getId();
        // Every key with the same id is removed before the put. The map keeps one container per
        // id, and the new cfm becomes that key.
        Iterator<CriticalFailureMode> it=mapCfmToDataContainer.keySet().iterator();
        while(it.hasNext()){
            if( it.next().getId().equals(idToFind))
                it.remove();
        }
        mapCfmToDataContainer.put(cfm,container);
    }

    /**
     * The map is returned directly, so callers fill and change it in place.
     */
    public Map<String, List<FailureModeRf>> getMapSsToSelectedCfmsFromCatalog() {
        return mapSsToFmFromCatalog;
    }
}
