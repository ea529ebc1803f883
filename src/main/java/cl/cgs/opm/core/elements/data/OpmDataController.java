/*
 * Holds the analysis state of one model as static fields, shared by every caller in the process,
 * and derives a one-year simulation window from the current calendar year. initData must run
 * first: it stores the propagation chain and the analyzed system, builds resource restrictions
 * from the plugin configuration, and resets the rule maps, results and category lists. The failure
 * and detention mode lookups go through the stored chain's manager, so they need initData to have
 * run. updateCategories later replaces the three category lists with those computed over the
 * original system's tree.
 */
package cl.cgs.opm.core.elements.data;

import cl.cgs.opm.core.elements.config.options.OPMConfig;
import cl.cgs.opm.core.elements.config.options.OPMDataManager;
import cl.cgs.opm.core.elements.systems.data.resource.OPMResource;
import cl.cgs.opm.core.elements.systems.data.resource.OPMResourceRestriction;
import cl.cgs.opm.core.elements.systems.data.rules.criteriosdo.OPMCriterioOperacional;
import cl.cgs.opm.core.elements.systems.data.rules.criteriosmp.OPMCriterioActivity;
import cl.cgs.opm.core.elements.systems.nodes.OPMSystem;
import cl.cgs.opm.core.elements.systems.visitor.OPMCategoriesVisitor;
import cl.cgs.opm.ide.tables.indicators.principal.OPMIndicator;
import cl.cgs.opm.plugin.OpmPluginData;
import cl.cgs.rmes.common.Chain;
import cl.cgs.rmes.common.simocarf.manager.simocaobjects.FailureModeRf;
import cl.cgs.rmes.historicCore.interfacesRf.IInterval;
import cl.cgs.rmes.historicCore.propagationRf.Interval;
import cl.cgs.rmes.imported.tupleManagment.TupleType;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.List;

/**
 *COntrolador de las variables essumario al modelo
 */
public class OpmDataController {
    
    /**
     * Static state set by initData and the setters; each new initData call replaces it for all
     * users of the class.
     */
    private static Chain chain;
    private static List<OPMSystem> principales;
    private static List<OPMSystem> secundarios;
    private static List<OPMSystem> terciarios;
    private static HashMap<String,List<OPMCriterioOperacional>> rulesDo;
    private static HashMap<String,List<OPMCriterioActivity>> rulesMp;
    private static List<OPMIndicator> results;
    private static OPMResourceRestriction restrictions;
    private static OPMSystem original;
    private static OPMSystem last;
    private static OPMSystem base;
    public static int MAX_RECURSOS=5;
    /**
     * Computed once, when the class is loaded, from the system clock; if the current year is Y
     * this is Y+1.
     */
    public static int NEXT_YEAR= new GregorianCalendar().get(Calendar.YEAR)+1;
    /**
     * January 1 of the year after NEXT_YEAR (Calendar months start at 0), the exclusive end of the
     * window; for current year Y it is January 1 of Y+2.
     */
    public static final Date END= new GregorianCalendar(NEXT_YEAR+1, 0,1,0, 0, 0).getTime();
    /**
     * January 1 of NEXT_YEAR, so START to END spans exactly one calendar year.
     */
    public static final Date START=new GregorianCalendar(NEXT_YEAR, 0,1,0, 0, 0).getTime();
    public static final IInterval interval=new  Interval(START,END);
    /**
     * Two years before NEXT_YEAR, i.e. January 1 of the current year minus one (Y-1 for current
     * year Y).
     */
    public static final Date MIN = new GregorianCalendar(NEXT_YEAR - 2, 0, 1, 0, 0, 0).getTime();
    
    /**
     * Inicializa n modelo
     * @param chain cadena de propagacion con data precargada
     * @param system sistema analizado
     */
    public static void initData(Chain chain, OPMSystem system){
        // Overwrites every piece of shared state, so results, rules and categories from an earlier
        // model are discarded here.
        OpmDataController.chain=chain;
        original=system;
        last=original;
        // Restrictions start empty and stay empty when no plugin data or resource list is
        // available.
        restrictions=new OPMResourceRestriction();
        OpmPluginData pdata=OPMDataManager.getInstance().getPluginData();
        if(pdata!=null){
            List<OPMResource> resources=pdata.getConfig().getResources();
            if(resources!=null){
                for(OPMResource resource:resources)
                    restrictions.addResource(resource);
            }
        }
        results=new ArrayList<OPMIndicator>();
        rulesMp=new HashMap<String,List<OPMCriterioActivity>>();
        rulesDo=new HashMap<String,List<OPMCriterioOperacional>>();
        principales=new ArrayList<OPMSystem>();
        secundarios=new ArrayList<OPMSystem>();
        // Tertiary systems initially alias the original system's child list rather than a copy;
        // updateCategories replaces it.
        terciarios=original.getOPMChilds();
    }
    
    /**
     * Otorga las failure mode de un subsistema
     * @param sys sistema solicitado
     * @return lista de failure modes
     */
    public static List<FailureModeRf> getFailureModes(OPMSystem sys){
        // The catalog name is resolved from the underlying original system, then used to fetch the
        // MP-type mode list from the chain's manager.
        String name=chain.getSimocaManager().getCatalogNameForSs(sys.getOriginalSystem());
        return chain.getSimocaManager().getListFm(TupleType.MP, name);
    }
    
    /**
     * Otorga los detention modes de un subsistema
     * @param sys sistema solicitado
     * @return lista de detention modes
     */
    public static List<FailureModeRf> getDetentionModes(OPMSystem sys){
        // Same catalog lookup as for failure modes, but the list is requested with the DO tuple
        // type.
        String name=chain.getSimocaManager().getCatalogNameForSs(sys.getOriginalSystem());
        return chain.getSimocaManager().getListFm(TupleType.DO, name);
    }
    
    /**
     * Obtiene un failure mode especifico
     * @param sys sistema solicitado
     * @param code codigo del failure mode
     * @return failure mode encontrado
     */
    public static FailureModeRf getFailureMode(OPMSystem sys,String code){
        chain.getSimocaManager().getCatalogNameForSs(sys.getOriginalSystem());
        // The mode is found by its code together with the underlying original system.
        return chain.getSimocaManager().getFailureMode(code, sys.getOriginalSystem());
    }
    
    /**
     * Metodo para obtener la cadena de propagacion
     * @return cadena de propagacion
     */
    public static Chain getChain(){
        return chain;
    }
    
    public static OPMConfig getConfiguration(){
        return OPMDataManager.getInstance().getConfig();
    }
    
    /**
     * MP is always included and always first; the other types follow in a fixed order, each only
     * if the configuration allows it, e.g. with MC and DONP allowed the result is [MP, MCM, DONP].
     */
    public static List<TupleType> getTupleTypes(){
        List<TupleType> tupleTypes=new ArrayList<TupleType>();
        tupleTypes.add(TupleType.MP);
        OPMConfig config=getConfiguration();
        if(config.isMcAllowed())
            tupleTypes.add(TupleType.MCM);
        if(config.isDoAllowed())
            tupleTypes.add(TupleType.DO);
        if(config.isDonpAllowed())
            tupleTypes.add(TupleType.DONP);
        return tupleTypes;
    }
    
    /**
     * These getters return the live shared collections, so changes made by callers change the
     * controller's state.
     */
    public static List<OPMIndicator> getResults(){
        return results;
    }
    
    public static HashMap<String,List<OPMCriterioOperacional>> getRulesDo(){
        return rulesDo;
    }
    
    public static HashMap<String,List<OPMCriterioActivity>> getRulesMp(){
        return rulesMp;
    }
    
    public static List<OPMSystem> getPrincipales(){
        return principales;
    }
    
    public static List<OPMSystem> getSecundarios(){
        return secundarios;
    }
    
    public static List<OPMSystem> getTerciarios(){
        return terciarios;
    }

    public static void setPrincipales(List<OPMSystem> principales) {
        OpmDataController.principales = principales;
    }

    public static void setSecundarios(List<OPMSystem> secundarios) {
        OpmDataController.secundarios = secundarios;
    }

    public static void setTerciarios(List<OPMSystem> terciarios) {
        OpmDataController.terciarios = terciarios;
    }
    
    public static OPMSystem getOriginal() {
        return original;
    }
    
    /**
     * Walks the original system's tree in pre-order with a categorizing visitor, then swaps in its
     * three lists; requires initData to have set the original system.
     */
    public static void updateCategories(){
        OPMCategoriesVisitor visitor=new OPMCategoriesVisitor();
        original.preOrden(visitor);
        setPrincipales(visitor.getPrincipales());
        setSecundarios(visitor.getSecundarios());
        setTerciarios(visitor.getTerciarios());
    }
    
    public static void setBase(OPMSystem base){
        OpmDataController.base=base;
    }
    
    /**
     * last starts out equal to the original system after initData; base stays unset until setBase
     * is called.
     */
    public static void setLast(OPMSystem last){
        OpmDataController.last=last;
    }
    
    public static OPMSystem getLast(){
        return last;
    }
    
    public static OPMSystem getBase(){
        return base;
    }
    
    public static OPMResourceRestriction getRestrictions(){
        return restrictions;
    }
    
    /**
     * Discards the current restrictions and rebuilds them from the resources in the current plugin
     * configuration.
     */
    public static void reloadRestrictions(){
        restrictions=new OPMResourceRestriction();
        List<OPMResource> resources=OPMDataManager.getInstance().getPluginData().getConfig().getResources();
        if(resources!=null){
            for(OPMResource resource:resources)
                restrictions.addResource(resource);
        }
    }
}
