/*
 * Holds the manager's reference data and saves and loads it through the ODB persistence contract.
 * The data is five lists of ISO items (failure modes, causes, symptoms, effects and catalogs),
 * String-keyed maps of catalogs and containers, per-subsystem sets of type names, and one charset
 * name per list. Each *Db getter casts every stored item to its runtime class and converts it to
 * its database form, so each list must hold only the matching Rf type. persist writes every list
 * and map under a fixed key, and restore reads them back under the same keys, so the two methods
 * must change together.
 */
package cl.cgs.rmes.common.simocarf.manager;

import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.common.simocarf.manager.simocaobjects.CatalogRf;
import cl.cgs.rmes.common.simocarf.manager.simocaobjects.CauseRf;
import cl.cgs.rmes.common.simocarf.manager.simocaobjects.EffectRf;
import cl.cgs.rmes.common.simocarf.manager.simocaobjects.FailureModeRf;
import cl.cgs.rmes.common.simocarf.manager.simocaobjects.ISO;
import cl.cgs.rmes.common.simocarf.manager.simocaobjects.RMDTypesContainer;
import cl.cgs.rmes.common.simocarf.manager.simocaobjects.SymptomRf;
import cl.cgs.rmes.common.simocarf.manager.simocaobjects.db.CatalogDb;
import cl.garvonix.odb.core.ODBContext;
import cl.garvonix.odb.core.ODBElement;
import cl.garvonix.odb.core.ODBException;
import cl.garvonix.odb.core.ODBPersistent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class SimocaManagerData implements ODBPersistent
{
	static final long serialVersionUID = 1L;
	
	private List<ISO> listFms;
	private List<ISO> listCauses;
	private List<ISO> listSymptoms;
	private List<ISO> listEffects;
	private List<ISO> listCatalogs;
	/**
	 * String-keyed catalogs; getMapSsToCatalogDb converts every value while keeping its key.
	 */
	private Map<String, CatalogRf> mapSsToCatalog;
	/**
	 * Per-subsystem type sets, each wrapped in an RMDTypesContainer so that addRefMap can persist
	 * it as an element.
	 */
	private Map<Subsystem, RMDTypesContainer> mapTypesDataFill;
	private Map<String, SimocaContainer> mapSsToContainer;
	/**
	 * Every charset defaults to "UTF-8", and restore passes that same value as the fallback when
	 * it reads the attribute.
	 */
	private String charsetFms="UTF-8";
	private String charsetCauses="UTF-8";
	private String charsetSymptoms="UTF-8";
	private String charsetEffects="UTF-8";
	
	public SimocaManagerData()
	{
		mapSsToCatalog = new HashMap<String, CatalogRf>();
		mapTypesDataFill = new HashMap<Subsystem, RMDTypesContainer>();
		mapSsToContainer = new HashMap<String, SimocaContainer>();
		this.listFms = new ArrayList<>();
		this.listCauses = new ArrayList<>();
		this.listSymptoms = new ArrayList<>();
		this.listEffects = new ArrayList<>();
		this.listCatalogs= new ArrayList<>();
	}

	/**
	 * Returns null, not an empty set, when no container was ever stored for the subsystem.
	 * Otherwise it returns the container's own live set.
	 */
	public Set<String> getTypes(Subsystem ss){
		return mapTypesDataFill.get(ss) != null ? mapTypesDataFill.get(ss).getTypes() : null;
	}
	
	/**
	 * Always replaces any earlier container for the subsystem. The caller's set is stored by
	 * reference, not copied, so later changes to it are visible here.
	 */
	public void setTypes(Subsystem ss,Set<String> setTypes) {
		RMDTypesContainer rmdTypesContainer =new RMDTypesContainer();
		rmdTypesContainer.setTypes(setTypes);
		mapTypesDataFill.put(ss, rmdTypesContainer);
	}
	
	
	public List<ISO> getListFms()
	{
		return listFms;
	}
	/**
	 * Builds a new list on every call. A non-FailureModeRf element throws ClassCastException, and
	 * an empty list yields an empty result.
	 */
	public List<ISO> getListFmsDbs()
	{
		List<ISO> listFmsDb = new ArrayList<>();
		
		for (ISO iso : listFms) {
			FailureModeRf fm = (FailureModeRf)iso;
			listFmsDb.add(fm.toFailuerModeDb());
		}
		
		return listFmsDb;
	}
	/**
	 * Keeps the caller's list itself, whereas the cause, effect and symptom setters copy into a
	 * new ArrayList.
	 */
	public void setListFms(List<ISO> listFms)
	{
		this.listFms = listFms;
	}
	public List<ISO> getListCauses()
	{
		return listCauses;
	}
	public List<ISO> getListCausesDb()
	{
		List<ISO> listCausesDb = new ArrayList<>();
		
		for (ISO iso : listCauses) {
			CauseRf cause = (CauseRf)iso;
			listCausesDb.add(cause.toCauseDb());
		}
		
		return listCausesDb;
	}
	public void setListCauses(List<ISO> listCauses)
	{
		// Copying means later edits to the argument do not reach this object. A null argument
		// throws NullPointerException from addAll.
		this.listCauses = new ArrayList<>();
		this.listCauses.addAll(listCauses);
	}
	public List<ISO> getListEffects()
	{
		return listEffects;
	}
	public List<ISO> getListEffectsDb()
	{
		List<ISO> listEffectsDb = new ArrayList<>();
		
		for (ISO iso : listEffects) {
			EffectRf effect = (EffectRf)iso;
			listEffectsDb.add(effect.toEffectDb());
		}
		
		return listEffectsDb;
	}
	public void setListEffects(List<ISO> listEffects)
	{
		this.listEffects = new ArrayList<>();
		this.listEffects.addAll(listEffects);
	}
	public List<ISO> getListSymptoms()
	{
		return listSymptoms;
	}
	public List<ISO> getListSymptomsDb()
	{
		List<ISO> listSymptomsDb = new ArrayList<>();
		
		for (ISO iso : listSymptoms) {
			SymptomRf symptom = (SymptomRf)iso;
			listSymptomsDb.add(symptom.toSymptomDb());
		}
		
		return listSymptomsDb;
	}
	public void setListSymptoms(List<ISO> listSymptoms)
	{
		this.listSymptoms = new ArrayList<>();
		this.listSymptoms.addAll(listSymptoms);
	}
	
	public List<ISO> getListCatalogs() {
		return listCatalogs;
	}
	public List<ISO> getListCatalogsDbs()
	{
		List<ISO> listCatalogsDb = new ArrayList<>();
		
		for (ISO iso : listCatalogs) {
			CatalogRf catalog = (CatalogRf)iso;
			listCatalogsDb.add(catalog.toCatalogDb());
		}
		
		return listCatalogsDb;
	}
	
	/**
	 * Uses the same casting as getListCatalogsDbs but returns the runtime CatalogRf objects
	 * unconverted.
	 */
	public List<CatalogRf> getListCatalogRf()
	{
		List<CatalogRf> listCatalogRf = new ArrayList<>();
		
		for (ISO iso : listCatalogs) {
			CatalogRf catalog = (CatalogRf)iso;
			listCatalogRf.add(catalog);
		}
		
		return listCatalogRf;
	}
	
	public void setListCatalogs(List<ISO> listCatalogs) {
		this.listCatalogs = listCatalogs;
	}
	
	public Map<String, CatalogRf> getMapSsToCatalog()
	{
		return mapSsToCatalog;
	}
	
	/**
	 * The result has the same keys as mapSsToCatalog, with each value replaced by its toCatalogDb
	 * conversion. A null value would throw NullPointerException.
	 */
	public Map<String, ISO> getMapSsToCatalogDb()
	{
		Map<String, ISO> mapSsToCatalogDb = new HashMap<String, ISO>();
		
		for (String nick : mapSsToCatalog.keySet()) {
			CatalogRf catalogRf = mapSsToCatalog.get(nick);
			CatalogDb catalogDb = catalogRf.toCatalogDb();
			
			mapSsToCatalogDb.put(nick, catalogDb);
		}
		
		return mapSsToCatalogDb;
	}
	
	public String getCharsetFms()
	{
		return charsetFms;
	}
	public void setCharsetFms(String charsetFms)
	{
		this.charsetFms = charsetFms;
	}
	public String getCharsetCauses()
	{
		return charsetCauses;
	}
	public void setCharsetCauses(String charsetCauses)
	{
		this.charsetCauses = charsetCauses;
	}
	public String getCharsetSymptoms()
	{
		return charsetSymptoms;
	}
	public void setCharsetSymptoms(String charsetSymptoms)
	{
		this.charsetSymptoms = charsetSymptoms;
	}
	public String getCharsetEffects()
	{
		return charsetEffects;
	}
	public void setCharsetEffects(String charsetEffects)
	{
		this.charsetEffects = charsetEffects;
	}
	/**
	 * Returns the live map. There is no setter, so callers fill it in place.
	 */
	public Map<String, SimocaContainer> getMapSsToContainer()
	{
		return mapSsToContainer;
	}

	@Override
	public ODBElement persist(ODBContext ctx) throws ODBException
	{
		ODBElement e = ctx.createElement(getDescriptorName());
		// Each list is stored as a references group with item tag "iso". restore reads these
		// groups back by the same names.
		e.addReferencesGroup("listCatalogs", "iso", listCatalogs, ctx);
		e.addReferencesGroup("listCauses", "iso", listCauses, ctx);
		e.addReferencesGroup("listEffects", "iso", listEffects, ctx);
		e.addReferencesGroup("listFms", "iso", listFms, ctx);
		e.addReferencesGroup("listSymptoms", "iso", listSymptoms, ctx);
		// The String-keyed maps use addRefValueMap, and the Subsystem-keyed map uses addRefMap.
		// restore mirrors this with getRefValueMap(String.class) and getRefMap.
		e.addRefValueMap("mapSsToCatalog", mapSsToCatalog, ctx);
		e.addRefMap("mapTypesDataFill", mapTypesDataFill, ctx);
		e.addRefValueMap("mapSsToContainer", mapSsToContainer, ctx);
		
		e.setAttribute("charsetFms", charsetFms);
		e.setAttribute("charsetCauses", charsetCauses);
		e.setAttribute("charsetSymptoms", charsetSymptoms);
		e.setAttribute("charsetEffects", charsetEffects);
		
		return e;
	}

	@Override
	public String getDescriptorName()
	{
		return "SimocaManagerData";
	}

	@Override
	public void restore(ODBElement e, ODBContext ctx) throws ODBException
	{
		
		// getReferencesGroup fills the list it is given, so each field gets a fresh empty list
		// first. This keeps restored items from mixing with earlier contents.
		listCatalogs = new ArrayList<>();
		e.getReferencesGroup("listCatalogs", listCatalogs, ctx);
		listCauses = new ArrayList<>();
		e.getReferencesGroup("listCauses", listCauses, ctx);
		listEffects = new ArrayList<>();
		e.getReferencesGroup("listEffects", listEffects, ctx);
		listFms = new ArrayList<>();
		e.getReferencesGroup("listFms", listFms, ctx);
		listSymptoms = new ArrayList<>();
		e.getReferencesGroup("listSymptoms", listSymptoms, ctx);
		
		Map<String,CatalogRf> mapTemp = new HashMap<>();
		// The field takes the map returned by the call, not mapTemp.
		this.mapSsToCatalog = e.getRefValueMap("mapSsToCatalog", mapTemp, String.class, ctx);
		Map<Subsystem, RMDTypesContainer> mapTempTypes = new HashMap<>();
		this.mapTypesDataFill = e.getRefMap("mapTypesDataFill",mapTempTypes, ctx);
		// Falling back to an empty map keeps getTypes and setTypes from hitting a null map after a
		// restore.
		if(mapTypesDataFill==null) {
			mapTypesDataFill = new HashMap<Subsystem, RMDTypesContainer>();
		}
		
		Map<String, SimocaContainer> mapTemp2 = new HashMap<>();
		this.mapSsToContainer = e.getRefValueMap("mapSsToContainer", mapTemp2, String.class, ctx);
	
		// An element saved without a charset attribute restores as "UTF-8", the same as a newly
		// built object.
		charsetFms=e.getAttribute("charsetFms", "UTF-8");
		charsetCauses=e.getAttribute("charsetCauses", "UTF-8");
		charsetSymptoms=e.getAttribute("charsetSymptoms", "UTF-8");
		charsetEffects=e.getAttribute("charsetEffects", "UTF-8");
	}

}
