/*
 * Holds the catalog data for failure modes, causes, symptoms, effects and catalogs as ISO lists,
 * plus string-keyed maps to catalogs and containers and one charset name for each kind, and saves
 * and restores all of it through the ODB persistence interface. persist writes each list as a
 * reference group, each map as a reference-value map and each charset as an attribute. restore
 * reads them back under the same names. The *Db getters cast every element to its concrete Rf
 * class before converting it, so each list must hold only that class.
 */
package cl.cgs.rmes.common.simocarf.manager;

import cl.cgs.rmes.common.simocarf.manager.simocaobjects.CatalogRf;
import cl.cgs.rmes.common.simocarf.manager.simocaobjects.CauseRf;
import cl.cgs.rmes.common.simocarf.manager.simocaobjects.EffectRf;
import cl.cgs.rmes.common.simocarf.manager.simocaobjects.FailureModeRf;
import cl.cgs.rmes.common.simocarf.manager.simocaobjects.ISO;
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

public class SimocaManagerData implements ODBPersistent{
	static final long serialVersionUID = 1L;
	//-------------------------- DB
	private List<ISO> listFms;
	private List<ISO> listCauses;
	private List<ISO> listSymptoms;
	private List<ISO> listEffects;
	private List<ISO> listCatalogs;
	/**
	 * Keys carry over unchanged into getMapSsToCatalogDb; the map is created at declaration and
	 * replaced by restore.
	 */
	private Map<String, CatalogRf> mapSsToCatalog = new HashMap<String, CatalogRf>();
	private Map<String, SimocaContainer> mapSsToContainer = new HashMap<String, SimocaContainer>();
	/**
	 * All four charsets start as "UTF-8", and restore uses the same value when an attribute is
	 * absent.
	 */
	private String charsetFms = "UTF-8";
	private String charsetCauses = "UTF-8";
	private String charsetSymptoms = "UTF-8";
	private String charsetEffects = "UTF-8";

	/**
	 * 
	 * Public Constructor with no args.
	 *
	 */
	public SimocaManagerData(){
		// Lists start empty, so the getters on a new instance never return null.
		this.listFms = new ArrayList<ISO>();
		this.listCauses = new ArrayList<ISO>();
		this.listSymptoms = new ArrayList<ISO>();
		this.listEffects = new ArrayList<ISO>();
		this.listCatalogs = new ArrayList<ISO>();
	}
	//------------------------- getters and setters
	public List<ISO> getListFms() {
		// Returns the live list; changes made through it are saved by persist.
		return listFms;
	}
	public List<ISO> getListFmsDbs(){
		List<ISO> list=new ArrayList<ISO>();
		for(ISO iso: this.listFms){
			// A list element that isn't a FailureModeRf throws ClassCastException here.
			FailureModeRf fm=(FailureModeRf)iso;
			list.add(fm.toFailuerModeDb());
		}
		return list;
	}
	public void setListFms(List<ISO> listFms) {
		// Keeps the caller's list itself, whereas the causes, effects and symptoms setters copy
		// theirs.
		this.listFms = listFms;
	}
	public List<ISO> getListCauses() {
		return listCauses;
	}
	public List<ISO> getListCausesDb() {
		List<ISO> list=new ArrayList<ISO>();
		for(ISO iso:this.listCauses){
			CauseRf cause=(CauseRf)iso;
			list.add(cause.toCauseDb());
		}
		return list;
	}
	public void setListCauses(List<ISO> listCauses) {
		// Copies into a new list, so the caller's list and this one can change independently.
		this.listCauses=new ArrayList<ISO>();
		this.listCauses.addAll(listCauses);
	}
	public List<ISO> getListEffects() {
		return listEffects;
	}
	public List<ISO> getListEffectsDb() {
		List<ISO> list=new ArrayList<ISO>();
		for(ISO iso:this.listEffects){
			EffectRf effect=(EffectRf)iso;
			list.add(effect.toEffectDb());
		}
		return list;
	}
	public void setListEffects(List<ISO> listEffects) {
		this.listEffects=new ArrayList<ISO>();
		this.listEffects.addAll(listEffects);
	}
	public List<ISO> getListSymptoms() {
		return listSymptoms;
	}
	public List<ISO> getListSymptomsDb() {
		List<ISO> list=new ArrayList<ISO>();
		for(ISO iso:this.listSymptoms){
			SymptomRf symptom=(SymptomRf)iso;
			list.add(symptom.toSymptomDb());
		}
		return list;
	}
	public void setListSymptoms(List<ISO> listSymptoms) {
		this.listSymptoms=new ArrayList<ISO>();
		this.listSymptoms.addAll(listSymptoms);
	}
	public List<ISO> getListCatalogs() {
		return listCatalogs;
	}
	public List<ISO> getListCatalogsDbs(){
		List<ISO> list = new ArrayList<ISO>();
		for(ISO iso:this.listCatalogs){
			CatalogRf catalog=(CatalogRf)iso;
			list.add(catalog.toCatalogDb());
		}
		return list;
	}
	/**
	 * Returns the same catalog objects cast to CatalogRf, not converted to database form.
	 */
	public List<CatalogRf> getListCatalogRf(){
		List<CatalogRf> list = new ArrayList<CatalogRf>();
		for(ISO iso:this.listCatalogs){
			CatalogRf catalog=(CatalogRf)iso;
			list.add(catalog);
		}
		return list;
	}
	public void setListCatalogs(List<ISO> listCatalogs) {
		// Like setListFms, this stores the caller's list without copying.
		this.listCatalogs = listCatalogs;
	}
	public Map<String, CatalogRf> getMapSsToCatalog() {
		return mapSsToCatalog;
	}
	public Map<String, ISO> getMapSsToCatalogDb() {
		Map<String, ISO> mapSsToCatalogDb=new HashMap<String, ISO>();
		// Each catalog is converted under the same key; a null value would throw a
		// NullPointerException.
		for(String nick:this.mapSsToCatalog.keySet()){
			CatalogRf catalogRf=mapSsToCatalog.get(nick);
			CatalogDb catalogDb=catalogRf.toCatalogDb();
			mapSsToCatalogDb.put(nick, catalogDb);
		}
		return mapSsToCatalogDb;
	}
	public String getCharsetFms() {
		return charsetFms;
	}
	public void setCharsetFms(String charsetFms) {
		this.charsetFms = charsetFms;
	}
	public String getCharsetCauses() {
		return charsetCauses;
	}
	public void setCharsetCauses(String charsetCauses) {
		this.charsetCauses = charsetCauses;
	}
	public String getCharsetSymptoms() {
		return charsetSymptoms;
	}
	public void setCharsetSymptoms(String charsetSymptoms) {
		this.charsetSymptoms = charsetSymptoms;
	}
	public String getCharsetEffects() {
		return charsetEffects;
	}
	public void setCharsetEffects(String charsetEffects) {
		this.charsetEffects = charsetEffects;
	}
	public Map<String, SimocaContainer> getMapSsToContainer() {
		return mapSsToContainer;
	}

	@Override
	public ODBElement persist (ODBContext ctx) throws ODBException
	{
		// The group, map and attribute names used here must match the ones restore reads.
		ODBElement element = ctx.createElement (getDescriptorName ());
		element.addReferencesGroup ("listCatalogs", "iso", listCatalogs, ctx);
		element.addReferencesGroup ("listCauses", "iso", listCauses, ctx);
		element.addReferencesGroup ("listEffects", "iso", listEffects, ctx);
		element.addReferencesGroup ("listFms", "iso", listFms, ctx);
		element.addReferencesGroup ("listSymptoms", "iso", listSymptoms, ctx);
		element.addRefValueMap ("mapSsToCatalog", mapSsToCatalog, ctx);
		element.addRefValueMap ("mapSsToContainer", mapSsToContainer, ctx);
		element.setAttribute ("charsetFms", charsetFms);
		element.setAttribute ("charsetCauses", charsetCauses);
		element.setAttribute ("charsetSymptoms", charsetSymptoms);
		element.setAttribute ("charsetEffects", charsetEffects);
		return element;
	}

	@Override
	public String getDescriptorName ()
	{
		return "SimocaManagerData";
	}

	@SuppressWarnings ("unchecked")
	@Override
	public void restore (ODBElement e, ODBContext ctx) throws ODBException
	{
		// Each list is replaced by a new one before its group is read into it, so earlier contents
		// are discarded.
		listCatalogs = new ArrayList<ISO> ();
		e.getReferencesGroup ("listCatalogs", listCatalogs, ctx);
		listCauses = new ArrayList<ISO> ();
		e.getReferencesGroup ("listCauses", listCauses, ctx);
		listEffects = new ArrayList<ISO> ();
		e.getReferencesGroup ("listEffects", listEffects, ctx);
		listFms = new ArrayList<ISO> ();
		e.getReferencesGroup ("listFms", listFms, ctx);
		listSymptoms = new ArrayList<ISO> ();
		e.getReferencesGroup ("listSymptoms", listSymptoms, ctx);
		Map<String, CatalogRf> mapTemp = new HashMap<String, CatalogRf> ();
		// The map is read with String keys; the cast is unchecked, which is why the warning is
		// suppressed.
		mapSsToCatalog = (Map<String, CatalogRf>) e.getRefValueMap ("mapSsToCatalog", mapTemp, String.class, ctx);
		Map<String, SimocaContainer> mapTemp2 = new HashMap<String, SimocaContainer> ();
		mapSsToContainer = (Map<String, SimocaContainer>) e.getRefValueMap ("mapSsToContainer", mapTemp2, String.class, ctx);
		// Falls back to "UTF-8" when the stored element has no such attribute.
		charsetFms = e.getAttribute ("charsetFms", "UTF-8");
		charsetCauses = e.getAttribute ("charsetCauses", "UTF-8");
		charsetSymptoms = e.getAttribute ("charsetSymptoms", "UTF-8");
		charsetEffects = e.getAttribute ("charsetEffects", "UTF-8");
	}
}
