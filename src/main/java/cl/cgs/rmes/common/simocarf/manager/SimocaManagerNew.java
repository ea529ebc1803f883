/*
 * Keeps a failure-mode catalog model and answers queries over it. The model has global lists of
 * failure modes, causes, symptoms, effects and catalogs, a map from subsystem nickname to its
 * catalog, and a map from nickname to a container holding per-failure-mode cause/symptom/effect
 * lists and risks. Queries find a catalog by name or code, then walk every nickname mapped to that
 * catalog and read that nickname's container. Containers are created lazily on lookup, and
 * removeNulls prunes them before JSON export and ODB persistence. The same data is converted to
 * and from XML, ODB elements, JSON, a database upload object and the older SimocaManager format;
 * the chain is used to check nicknames against the subsystem tree.
 */
package cl.cgs.rmes.common.simocarf.manager;

import cl.cgs.engine.org.json.JSONArray;
import cl.cgs.engine.org.json.JSONObject;
import cl.cgs.rmes.common.Chain;
import cl.cgs.rmes.common.FindByNickCriteria;
import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.common.simoca.FailureMode;
import cl.cgs.rmes.common.simoca.ISimoca;
import cl.cgs.rmes.common.simoca.Simoca;
import cl.cgs.rmes.common.simoca.SimocaManager;
import cl.cgs.rmes.common.simoca.SimocaReaderException;
import cl.cgs.rmes.common.simoca.beans.BeanCliente;
import cl.cgs.rmes.common.simocarf.manager.exceptions.SimocaNoCatalogException;
import cl.cgs.rmes.common.simocarf.manager.isos.SimocaIsos;
import cl.cgs.rmes.common.simocarf.manager.reader.DefaultSimocaReaderCsvRf;
import cl.cgs.rmes.common.simocarf.manager.risk.SimocaRisk;
import cl.cgs.rmes.common.simocarf.manager.risk.SimocaRiskConsecEnum;
import cl.cgs.rmes.common.simocarf.manager.risk.SimocaRiskOcurrenceEnum;
import cl.cgs.rmes.common.simocarf.manager.simocaobjects.CatalogRf;
import cl.cgs.rmes.common.simocarf.manager.simocaobjects.CauseRf;
import cl.cgs.rmes.common.simocarf.manager.simocaobjects.EffectRf;
import cl.cgs.rmes.common.simocarf.manager.simocaobjects.FailureModeRf;
import cl.cgs.rmes.common.simocarf.manager.simocaobjects.ISO;
import cl.cgs.rmes.common.simocarf.manager.simocaobjects.SymptomRf;
import cl.cgs.rmes.common.simocarf.manager.simocaobjects.db.SimocaToDatabase;
import cl.cgs.rmes.historicCoreImpl.propagation.ISubsystemVisitor;
import cl.cgs.rmes.imported.Tuple;
import cl.cgs.rmes.imported.tupleManagment.TupleType;
import cl.cgs.rmes.plugins.PluginData;
import cl.cgs.rmes.plugins.PluginException;
import cl.cgs.rmes.plugins.PluginLogger;
import cl.cgs.rmes.plugins.PluginServices;
import cl.cgs.rmes.plugins.PluginXmlSerializer;
import cl.garvonix.odb.core.ODBContext;
import cl.garvonix.odb.core.ODBElement;
import cl.garvonix.odb.core.ODBException;
import cl.garvonix.odb.core.ODBPersistent;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * All state is held in data and chain. importJSONObject, deserialize and restore replace data as a
 * whole, so references taken earlier from the old data stop reflecting this manager.
 */
public class SimocaManagerNew implements PluginData, ODBPersistent {

    /**
     * Used only by the migrating constructor, to report that no old manager was given.
     */
    private static final PluginLogger log = PluginServices.getLogger(SimocaManagerNew.class);
    
    /**
     * Starts as an empty model. Several methods add directly to collections returned by its
     * getters (for example addFailureModeToSs and importOldSimocaData), which is how changes reach
     * the model.
     */
    private SimocaManagerData data = new SimocaManagerData();
    
    /**
     * Root of the subsystem tree used to resolve nicknames. It is null after the no-arg
     * constructor until setChain or restore runs, and nickExistsInChain and getSubsystem
     * dereference it.
     */
    private Chain chain;

    /**
     * Leaves chain null; set it before importing JSON that has mappings or containers, or before
     * calling getSubsystem.
     */
    public SimocaManagerNew() {
    }

    public SimocaManagerNew(Chain chain) {
        this.chain = chain;
    }

    /**
     * When no types are stored for the subsystem, a new empty set is returned and is not stored
     * back, so adding to that set does not change the model.
     */
    public Set<String> getTypesForSubsystem(Subsystem ss) {
        Set<String> setTypes = data.getTypes(ss);
        if (setTypes == null) {
            setTypes = new HashSet<String>();
        }
        return setTypes;
    }

    public void setTypesForSubsystem(Subsystem ss, Set<String> types) {
        data.setTypes(ss, types);
    }

    /**
     * Delegates to this(chain) first so the chain is set, then merges the old manager's content
     * into the initially empty data. With a null old manager it only logs and stays empty.
     */
    public SimocaManagerNew(SimocaManager simocaManagerOld, Chain chain) {
        this(chain);
        //importa la data vieja!
        if (simocaManagerOld != null) {
            importOldSimocaData(simocaManagerOld);
        } else {
            log.debug("SimocaManager viejo no existe! creando manager nuevo vacío!");
        }
        
    }

    /**
     * Visits every container and every failure-mode entry, removing the first equal occurrence of
     * iso from the list picked by type. Global lists and catalog membership are not touched.
     * Returns true when at least one list had it, e.g. a cause linked under two failure modes is
     * removed from both lists and the result is true. Catalog and FailureMode types match no case,
     * so nothing is removed and the result is false.
     */
    public boolean removeISOFromAllFailureModes(ISO iso, SimocaObjectTypesEnum type) {
        boolean existed = false;
        boolean removed = false;

        Map<String, SimocaContainer> mapSsToContainer = getMapSsToContainer();
        for (SimocaContainer container : mapSsToContainer.values()) {

            Map<String, SimocaIsos> mapIsos = container.getMapIsos();
            for (SimocaIsos isos : mapIsos.values()) {
                switch (type) {
                    case Cause:
                        removed = isos.getCauses().remove(iso);
                        break;
                    case Effect:
                        removed = isos.getEffects().remove(iso);
                        break;
                    case Symptom:
                        removed = isos.getSymptoms().remove(iso);
                        break;
                }
                // Makes the flag sticky: once any removal succeeds, later unsuccessful ones cannot
                // reset it to false.
                existed = removed ? removed : existed;
            }

        }

        return existed;
    }

    /**
     * A null file gives null, not an empty list. Otherwise the file is parsed as CSV in the given
     * charset for the given object type, with this manager passed to the reader, and the parsed
     * objects are returned.
     */
    public List<ISO> getListSimocaObjects(File file, String charset, SimocaObjectTypesEnum type) throws SimocaReaderException {
        if (file == null) {
            return null;
        }
        DefaultSimocaReaderCsvRf reader = new DefaultSimocaReaderCsvRf(file, type, charset, this);
        reader.read();
        return reader.getDataReaded();
    }

    /**
     * The contains* methods scan the matching global list for an exact, case-sensitive and
     * untrimmed code match. Unlike addCatalog, they do not trim.
     */
    public boolean containsCause(String id) {
        return containsIso(getListCauses(), id);
    }

    public boolean containsEffect(String id) {
        return containsIso(getListEffects(), id);
    }

    public boolean containsSymptom(String id) {
        return containsIso(getListSymptoms(), id);
    }

    public boolean containsFailureMode(String id) {
        return containsIso(getListFailureModes(), id);
    }

    public boolean containsCatalog(String catalogId) {
        return containsIso(getListCatalogs(), catalogId);
    }

    /**
     * Linear scan calling getCode() on each element. A null id never matches, but an element with
     * a null code throws NullPointerException.
     */
    private boolean containsIso(List<ISO> list, String id) {
        for (ISO iso : list) {
            if (iso.getCode().equals(id)) {
                return true;
            }
        }
        return false;
    }

    /**
     * A null type yields false. Enum constants outside the five handled kinds throw
     * RuntimeException with the type's name.
     */
    public boolean containsIsoType(SimocaObjectTypesEnum type, String isoCode) {

        if (null != type) {
            switch (type) {
                case Cause:
                    return containsCause(isoCode);
                case Effect:
                    return containsEffect(isoCode);
                case Symptom:
                    return containsSymptom(isoCode);
                case Catalog:
                    return containsCatalog(isoCode);
                case FailureMode:
                    return containsFailureMode(isoCode);
                default:
                    throw new RuntimeException("Tipo especificado no es valido!: " + type.getName());
            }
        }

        return false;
    }

    /**
     * These plain accessors delegate to data, so they always refer to whatever model data
     * currently holds.
     */
    public List<ISO> getListCauses() {
        return data.getListCauses();
    }

    public List<ISO> getListSymptoms() {
        return data.getListSymptoms();
    }

    public List<ISO> getListEffects() {
        return data.getListEffects();
    }

    public List<ISO> getListFailureModes() {
        return data.getListFms();
    }

    public void setListFailureModes(List<ISO> listFailureModes) {
        data.setListFms(listFailureModes);
    }

    public void setListCauses(List<ISO> list) {
        data.setListCauses(list);
    }

    public void setListSymptoms(List<ISO> list) {
        data.setListSymptoms(list);
    }

    public void setListEffects(List<ISO> list) {
        data.setListEffects(list);
    }

    public List<ISO> getListCatalogs() {
        return data.getListCatalogs();
    }

    public List<CatalogRf> getListCatalogRf() {
        return data.getListCatalogRf();
    }

    /**
     * Rejects the new catalog when any existing catalog has the same code after trimming both
     * sides, e.g. " A1" and "A1" count as duplicates and false is returned. Otherwise it returns
     * what the list's add reports.
     */
    public boolean addCatalog(CatalogRf catalogNew) {
        for (ISO catalog : data.getListCatalogs()) {
            if (catalog.getCode().trim().equals(catalogNew.getCode().trim())) {
                return false;
            }
        }
        return data.getListCatalogs().add(catalogNew);
    }

    public void setListCatalogs(List<ISO> list) {
        data.setListCatalogs(list);
    }

    public Map<String, CatalogRf> getMapSsToCatalog() {
        return data.getMapSsToCatalog();
    }

    /**
     * The guard tests membership with containsValue, which uses equals. The loop then keeps only
     * nicknames whose value is this exact instance (==), so several nicknames sharing one catalog
     * object all come back.
     */
    public List<String> getSubsystemsFromCatalog(CatalogRf catalog) {
        List<String> list = new ArrayList<String>();
        Map<String, CatalogRf> map = getMapSsToCatalog();
        if (!map.containsValue(catalog)) {
            return list;
        }

        Iterator<Map.Entry<String, CatalogRf>> iterator = map.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry<String, CatalogRf> entry = iterator.next();
            if (entry.getValue() == catalog) {
                list.add(entry.getKey());
            }
        }

        return list;
    }

    public Map<String, SimocaContainer> getMapSsToContainer() {
        return data.getMapSsToContainer();
    }

    /**
     * Unknown nicknames get a new empty container stored in the map. Even read-only queries such
     * as getRisk or getCauses therefore add entries, and removeNulls drops the empty ones before
     * export and persistence.
     */
    public SimocaContainer getSimocaContainer(String nick) {
        SimocaContainer container = getMapSsToContainer().get(nick);
        if (container == null) {
            container = new SimocaContainer();
            getMapSsToContainer().put(nick, container);
        }
        return container;
    }

    /**
     * Creates and stores an empty SimocaIsos for an unseen failure-mode code in the same lazy way.
     * The returned object is the stored one, so adding to its lists changes the model
     * (importOldSimocaData relies on this). The second getSimocaContainer call returns the
     * container the first call created or found.
     */
    public SimocaIsos getElements(String nick, String failureModeCode) {
        SimocaIsos simocaIsos = getSimocaContainer(nick).getMapIsos().get(failureModeCode);
        if (simocaIsos == null) {
            simocaIsos = new SimocaIsos();
            getSimocaContainer(nick).getMapIsos().put(failureModeCode, simocaIsos);
        }
        return simocaIsos;
    }

    /**
     * Returns null when the failure mode has no risk, but still creates the nickname's container
     * as a side effect.
     */
    public SimocaRisk getRisk(String nick, String failureModeCode) {
        Map<String, SimocaRisk> mapRisks = getSimocaContainer(nick).getMapRisks();
        return mapRisks.get(failureModeCode);
    }

    /**
     * Returns the container's live risk map keyed by failure-mode code.
     */
    public Map<String, SimocaRisk> getRiskMap(String nick) {
        return getSimocaContainer(nick).getMapRisks();
    }

    /**
     * Copies the codes into a new list in the same order as the stored causes. Changing the result
     * does not touch the model.
     */
    public List<String> getCausesCodes(String nick, String failureModeCode) {
        List<String> list = new ArrayList<String>();
        for (ISO iso : getElements(nick, failureModeCode).getCauses()) {
            list.add(iso.getCode());
        }
        return list;
    }
    /**
     * Returns the stored, modifiable cause list for this nickname and failure mode.
     */
    public List<ISO> getCauses(String nick, String failureModeCode) {

        return getElements(nick, failureModeCode).getCauses();
    }

    /**
     * Builds a new list from getClone() of each stored cause, cast to CauseRf. A stored element of
     * another ISO kind would make the cast throw ClassCastException.
     */
    public List<CauseRf> getCausesForSS(String nick, String fmCode) {
        List<ISO> isos = getElements(nick, fmCode).getCauses();
        List<CauseRf> causes = new ArrayList<CauseRf>();
        for (ISO iso : isos) {
            CauseRf cause = (CauseRf) iso.getClone();
            causes.add(cause);
        }

        return causes;
    }

    public List<ISO> getSymptoms(String nick, String failureModeCode) {
        return getElements(nick, failureModeCode).getSymptoms();
    }

    /**
     * Same as getCausesForSS but over symptoms, casting each clone to SymptomRf.
     */
    public List<SymptomRf> getSymptonsForSS(String nick, String failureModeCode) {
        List<ISO> isos = getElements(nick, failureModeCode).getSymptoms();
        List<SymptomRf> symptoms = new ArrayList<SymptomRf>();
        for (ISO iso : isos) {
            SymptomRf symp = (SymptomRf) iso.getClone();
            symptoms.add(symp);
        }

        return symptoms;
    }
    public List<ISO> getEffects(String nick, String failureModeCode) {
        return getElements(nick, failureModeCode).getEffects();
    }

    /**
     * Copies the symptom codes into a new list in stored order.
     */
    public List<String> getSymptomsCodes(String nick, String failureModeCode) {

        List<String> list = new ArrayList<String>();
        for (ISO iso : getElements(nick, failureModeCode).getSymptoms()) {
            list.add(iso.getCode());
        }
        return list;

    }

    /**
     * Copies the effect codes into a new list in stored order.
     */
    public List<String> getEffectsCodes(String nick, String failureModeCode) {
        List<String> list = new ArrayList<String>();
        for (ISO iso : getElements(nick, failureModeCode).getEffects()) {
            list.add(iso.getCode());
        }
        return list;
    }

    /**
     * Fills a SimocaToDatabase from data's database-form lists and maps and uploads it. The method
     * returns the upload result, or false after logging when a PluginException is thrown.
     */
    public boolean saveSimocaToDataBase() {
        try {
            BeanCliente beanCliente = new BeanCliente();
            SimocaToDatabase smDb = new SimocaToDatabase();
            smDb.setCauseList(data.getListCausesDb());
            smDb.setSymptomList(data.getListSymptomsDb());
            smDb.setFmList(data.getListFmsDbs());
            smDb.setEffectList(data.getListEffectsDb());
            smDb.setiSimocaList(data.getListCatalogsDbs());
            smDb.setSsToCatalog(data.getMapSsToCatalogDb());
            // An empty map is passed for risks, so container risks are not part of this upload.
            smDb.setMapSsToFmRisks(new HashMap<>());

            return beanCliente.uploadSimoca(smDb, 2);
        } catch (PluginException ex) {
            System.out.println("se cayo por: " + ex);
            Logger.getLogger(SimocaManager.class.getName()).log(Level.SEVERE, null, ex);
            return false;
        }
    }

    /**
     * Returns what the client downloads without merging it into data; the caller decides what to
     * do with it. A PluginException is logged and gives null.
     */
    public SimocaToDatabase downloadSimoca() {
        try {
            BeanCliente beanCliente = new BeanCliente();
            beanCliente.setLogin("user");
            beanCliente.setPassword("<PASSWORD>");

            return beanCliente.downloadSimoca(2);
        } catch (PluginException ex) {
            Logger.getLogger(SimocaManager.class.getName()).log(Level.SEVERE, null, ex);
            return null;
        }
    }

    /**
     * Finds the catalog by name (null if absent), then for every nickname mapped to a catalog with
     * the same code, collects symptom code to name for each of the catalog's failure modes from
     * that nickname's container. Codes repeated across subsystems collapse to one key. For
     * example, if nicknames A and B both use catalog C with mode F1, A links S1 and B links S1 and
     * S2, the result has keys S1 and S2.
     */
    public Map<String, String> getSymptomsFromCatalog(String catalogName) {

        ISO isoCatalog = getCatalog(catalogName);
        if (isoCatalog == null) {
            return null;
        }
        Map<String, String> map = new HashMap<String, String>();

        CatalogRf catalog = (CatalogRf) isoCatalog;
        Map<String, CatalogRf> mapSsToCatalog = getMapSsToCatalog();
        for (String nick : mapSsToCatalog.keySet()) {
            CatalogRf cat = mapSsToCatalog.get(nick);
            // Every mapped value is dereferenced here, unlike the null-checked
            // getSymptomsIdByTupleType.
            if (cat.getCode().equals(catalog.getCode())) {

                SimocaContainer container = getSimocaContainer(nick);

                Map<String, SimocaIsos> mapIsos = container.getMapIsos();
                for (ISO isoFm : catalog.getListFailureModes()) {
                    FailureModeRf fm = (FailureModeRf) isoFm;
                    SimocaIsos isos = mapIsos.get(fm.getCode());
                    if (isos != null) {
                        for (ISO iso : isos.getSymptoms()) {
                            map.put(iso.getCode(), iso.getName());
                        }
                    }
                }
            }
        }
        return map;
    }

    /**
     * Despite the name, no tuple type is involved. It returns codes of symptoms linked to one
     * failure mode, gathered from every nickname that uses the named catalog. The mode must be in
     * the global list and in that catalog. Because the result is a list, a symptom linked under
     * two nicknames appears twice. An unknown catalog name gives an empty list, not null.
     */
    public List<String> getSymptomsIdByTupleType(String catalogName, String failureModeId) {
        List<String> list = new ArrayList<String>();

        ISO isoCatalog = getCatalog(catalogName);
        if (isoCatalog == null) {
            return list;
        }
        CatalogRf catalog = (CatalogRf) isoCatalog;
        Map<String, CatalogRf> mapSsToCatalog = getMapSsToCatalog();
        for (String nick : mapSsToCatalog.keySet()) {
            CatalogRf cat = mapSsToCatalog.get(nick);
            if (cat != null) {
                if (cat.getCode().equals(catalog.getCode())) {

                    SimocaContainer container = getSimocaContainer(nick);
                    Map<String, SimocaIsos> mapIsos = container.getMapIsos();
                    FailureModeRf fm = getFailureMode(failureModeId);
                    if (fm != null && catalog.containsFailureMode(fm)) {
                        SimocaIsos isos = mapIsos.get(fm.getCode());
                        if (isos != null) {
                            for (ISO iso : isos.getSymptoms()) {
                                list.add(iso.getCode());
                            }
                        }
                    }
                }
            }
        }

        return list;
    }

    /**
     * Same lookup as getSymptomsIdByTupleType, but over causes, and it stops at the first nickname
     * whose container has an entry for the mode. The result is that one subsystem's causes, and
     * which subsystem comes first depends on the map's iteration order.
     */
    public List<String> getCausesIdByTupleType(String catalogName, String failureModeId) {
        List<String> list = new ArrayList<String>();

        ISO isoCatalog = getCatalog(catalogName);
        if (isoCatalog == null) {
            return list;
        }
        CatalogRf catalog = (CatalogRf) isoCatalog;
        Map<String, CatalogRf> mapSsToCatalog = getMapSsToCatalog();
        for (String nick : mapSsToCatalog.keySet()) {
            CatalogRf cat = mapSsToCatalog.get(nick);
            if (cat != null) {
                if (cat.getCode().equals(catalog.getCode())) {

                    SimocaContainer container = getSimocaContainer(nick);
                    Map<String, SimocaIsos> mapIsos = container.getMapIsos();
                    FailureModeRf fm = getFailureMode(failureModeId);
                    if (fm != null && catalog.containsFailureMode(fm)) {
                        SimocaIsos isos = mapIsos.get(fm.getCode());
                        if (isos != null) {
                            for (ISO iso : isos.getCauses()) {
                                list.add(iso.getCode());
                            }
                            return list;
                        }
                    }
                }
            }
        }
        return list;
    }

    /**
     * Counterpart of getSymptomsFromCatalog for causes. It merges cause code to name across every
     * nickname using the catalog, and returns null for an unknown catalog name.
     */
    public Map<String, String> getCausesFromCatalog(String catalogName) {

        ISO isoCatalog = getCatalog(catalogName);
        if (isoCatalog == null) {
            return null;
        }
        Map<String, String> map = new HashMap<String, String>();

        CatalogRf catalog = (CatalogRf) isoCatalog;
        Map<String, CatalogRf> mapSsToCatalog = getMapSsToCatalog();
        for (String nick : mapSsToCatalog.keySet()) {
            CatalogRf cat = mapSsToCatalog.get(nick);
            if (cat.getCode().equals(catalog.getCode())) {

                SimocaContainer container = getSimocaContainer(nick);

                Map<String, SimocaIsos> mapIsos = container.getMapIsos();
                for (ISO isoFm : catalog.getListFailureModes()) {
                    FailureModeRf fm = (FailureModeRf) isoFm;
                    SimocaIsos isos = mapIsos.get(fm.getCode());
                    if (isos != null) {
                        for (ISO iso : isos.getCauses()) {
                            map.put(iso.getCode(), iso.getName());
                        }
                    }
                }
            }
        }
        return map;

    }

    /**
     * A null code returns null at once. Otherwise the first global failure mode with exactly this
     * code is returned.
     */
    public FailureModeRf getFailureMode(String code) {
        if (code == null) {
            return null;
        }
        for (ISO iso : getListFailureModes()) {
            if (iso.getCode().equals(code)) {
                return (FailureModeRf) iso;
            }
        }
        return null;
    }

    /**
     * First symptom whose code equals the argument, or null. A null code matches nothing.
     */
    public SymptomRf getSymptom(String code) {
        for (ISO iso : getListSymptoms()) {
            if (iso.getCode().equals(code)) {
                return (SymptomRf) iso;
            }
        }
        return null;
    }

    /**
     * First cause whose code equals the argument, or null.
     */
    public CauseRf getCause(String code) {
        for (ISO iso : getListCauses()) {
            if (iso.getCode().equals(code)) {
                return (CauseRf) iso;
            }
        }
        return null;
    }

    /**
     * First effect whose code equals the argument, or null.
     */
    public EffectRf getEffect(String code) {
        for (ISO iso : getListEffects()) {
            if (iso.getCode().equals(code)) {
                return (EffectRf) iso;
            }
        }
        return null;
    }

    /**
     * Resolves through the subsystem's nickname; ss must not be null.
     */
    public FailureModeRf getFailureMode(String code, Subsystem ss) {
        return getFailureMode(code, ss.getNickname());
    }

    /**
     * Returns the mode only when it exists globally and belongs to the catalog mapped to this
     * nickname, so a nickname with no catalog always yields null. removeNulls uses this to drop
     * container entries for modes the subsystem's catalog no longer has.
     */
    public FailureModeRf getFailureMode(String code, String ssNick) {
        FailureModeRf fm = getFailureMode(code);
        CatalogRf catalog = getMapSsToCatalog().get(ssNick);

        if (fm != null && catalog != null && catalog.containsFailureMode(fm)) {
            return fm;
        } else {
            return null;
        }
    }

    /**
     * Always throws UnsupportedOperationException; tuples are not resolved to failure modes here.
     */
    public FailureModeRf getFailureMode(Tuple tuple) {
        throw new UnsupportedOperationException("Metodo a eliminar");
    }

    /**
     * Returns the live model object, not a copy.
     */
    public SimocaManagerData getData() {
        return data;
    }

    /**
     * Always throws UnsupportedOperationException, so this plugin data cannot be cloned for
     * another subsystem.
     */
    @Override
    public PluginData clone(Subsystem cloned) {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    /**
     * Serializes data to XML with this class's loader, wrapping ODBException in RuntimeException.
     * A null data, which deserialize or restore can leave, throws RuntimeException instead.
     */
    @Override
    public String serialize() {
        if (data != null) {
            try {
                ClassLoader cl = getClassLoader();
                return PluginXmlSerializer.serialize(data, cl);
            } catch (ODBException ex) {
                throw new RuntimeException(ex);
            }
        } else {
            throw
                    new RuntimeException("Manager nulo");
        }
    }

    /**
     * Calls removeNulls first, so exporting also prunes this manager's own maps. The output keys
     * (listFms, listCauses, listSymptoms, listEffects, listCatalogs, mapSsToCatalogs,
     * listContainers) are the ones importJSONObject reads. Catalogs refer to failure modes only by
     * code, and containers refer to causes, symptoms and effects only by code, so the global lists
     * carry the full objects.
     */
    public JSONObject getJSONObject() {
        removeNulls();
        JSONObject root = new JSONObject();

        // JSONArray de Failure Modes
        JSONArray arrayFms = new JSONArray();
        for (ISO iso : getListFailureModes()) {
            FailureModeRf fm = (FailureModeRf) iso;
            JSONObject json = new JSONObject();
            json.put("code", fm.getCode());
            json.put("equipType", fm.getEqType());
            json.put("equipTypeCode", fm.getEqTypeCode());
            json.put("fantasy_code", fm.getFantasy_code());
            json.put("name", fm.getName());
            // Every failure mode must have a tuple type; a null one throws NullPointerException
            // here. The enum name written here is what TupleType.parse reads back on import.
            json.put("tupleType", fm.getTupleType().name());
            arrayFms.put(json);
        }
        root.put("listFms", arrayFms);
        // Fin de JSONArray de Failure Modes

        // JSONArray de Causes
        JSONArray arrayCauses = new JSONArray();
        for (ISO iso : getListCauses()) {
            CauseRf cause = (CauseRf) iso;
            JSONObject json = new JSONObject();
            json.put("code", cause.getCode());
            json.put("equipType", cause.getEqType());
            json.put("equipTypeCode", cause.getEqTypeCode());
            json.put("fantasy_code", cause.getFantasy_code());
            json.put("name", cause.getName());
            arrayCauses.put(json);
        }
        root.put("listCauses", arrayCauses);
        // Fin de JSONArray de Causes

        // JSONArray de Symptoms
        JSONArray arraySymptoms = new JSONArray();
        for (ISO iso : getListSymptoms()) {
            SymptomRf symptom = (SymptomRf) iso;
            JSONObject json = new JSONObject();
            json.put("code", symptom.getCode());
            json.put("equipType", symptom.getEqType());
            json.put("equipTypeCode", symptom.getEqTypeCode());
            json.put("fantasy_code", symptom.getFantasy_code());
            json.put("name", symptom.getName());
            arraySymptoms.put(json);
        }
        root.put("listSymptoms", arraySymptoms);
        // Fin de JSONArray de Symptoms

        // JSONArray de Effects
        JSONArray arrayEffects = new JSONArray();
        for (ISO iso : getListEffects()) {
            EffectRf effect = (EffectRf) iso;
            JSONObject json = new JSONObject();
            json.put("code", effect.getCode());
            json.put("equipType", effect.getEqType());
            json.put("equipTypeCode", effect.getEqTypeCode());
            json.put("fantasy_code", effect.getFantasy_code());
            json.put("name", effect.getName());
            arrayEffects.put(json);
        }
        root.put("listEffects", arrayEffects);
        // Fin de JSONArray de Effects

        // JSONArray de Catalogs
        JSONArray arrayCatalogs = new JSONArray();
        for (ISO iso : getListCatalogs()) {
            CatalogRf catalog = (CatalogRf) iso;
            JSONObject jsonCatalog = new JSONObject();
            jsonCatalog.put("code", catalog.getCode());
            jsonCatalog.put("equipType", catalog.getEqType());
            jsonCatalog.put("equipTypeCode", catalog.getEqTypeCode());
            jsonCatalog.put("fantasy_code", catalog.getFantasy_code());
            jsonCatalog.put("name", catalog.getName());
            jsonCatalog.put("name", catalog.getName());

            // JSONArray de Failure Modes del Catalog
            JSONArray arrayFailureModes = new JSONArray();
            for (ISO isoFm : catalog.getListFailureModes()) {
                JSONObject jsonFmId = new JSONObject();
                jsonFmId.put("code", isoFm.getCode());
                arrayFailureModes.put(jsonFmId);
            }
            jsonCatalog.put("listFailureModes", arrayFailureModes);
            // Fin de JSONArray de Failure Modes del Catalog

            arrayCatalogs.put(jsonCatalog);
        }
        root.put("listCatalogs", arrayCatalogs);
        // Fin de JSONArray de Catalogs

        // JSONArray de Mapeo RF - Catalog
        JSONArray array = new JSONArray();
        Map<String, CatalogRf> mapSsToCatalog = getMapSsToCatalog();

        for (String nickname : mapSsToCatalog.keySet()) {
            CatalogRf catalog = mapSsToCatalog.get(nickname);

            JSONObject json = new JSONObject();
            json.put("nicknameEquip", nickname);
            // The catalog is not null here, because removeNulls just removed mappings with null
            // catalogs.
            json.put("codeCatalog", catalog.getCode());
            array.put(json);
        }
        root.put("mapSsToCatalogs", array);
        // Fin de JSONArray de Mapeo RF - Catalog

        // JSONArray de Simoca Containers con un Map<Failuremode, SimocaIsos>
        JSONArray arrayContainers = new JSONArray();// simocaContainers: Map<String, SimocaContainer>
        Map<String, SimocaContainer> mapSsToContainer = getMapSsToContainer();
        for (String nickname : mapSsToContainer.keySet()) {
            SimocaContainer container = mapSsToContainer.get(nickname);
            Map<String, SimocaIsos> mapIsos = container.getMapIsos();

            JSONObject json = new JSONObject();
            json.put("nicknameEquip", nickname);// nickname de la RF

            // JSONArray de Risks
            JSONArray arrayRisks = new JSONArray();
            json.put("risks", arrayRisks);

            Map<String, SimocaRisk> mapRisks = container.getMapRisks();
            for (String fmCode : mapRisks.keySet()) {
                SimocaRisk risk = mapRisks.get(fmCode);
                JSONObject jsonRisk = new JSONObject();

                jsonRisk.put("failureModeCode", fmCode);
                // Risks are written as the two enum names plus the letter. Import rebuilds a risk
                // from the two names only and ignores the letter.
                jsonRisk.put("consecuencia", risk.getConsec().name());
                jsonRisk.put("ocurrencia", risk.getOcurr().name());
                jsonRisk.put("letra", risk.getLetter());

                arrayRisks.put(jsonRisk);
            }
            // Fin de JSONArray de Risks

            // JSONArray de Map<Failuremode, SimocaIsos>
            JSONArray arrayIsos = new JSONArray();
            json.put("isos", arrayIsos);

            for (String fmCode : mapIsos.keySet()) {
                SimocaIsos simocaIsos = mapIsos.get(fmCode);

                JSONObject jsonIsos = new JSONObject();
                jsonIsos.put("failureModeCode", fmCode);

                JSONArray arrayFmCauses = new JSONArray(); // ListCauses con los Cause code de los Causes asociados
                                                           // a un Failure Mode
                for (ISO iso : simocaIsos.getCauses()) {
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("causeCode", iso.getCode());
                    arrayFmCauses.put(jsonObject);
                }

                JSONArray arrayFmSymptoms = new JSONArray(); // ListSymptoms con los Symptom code de los Symptoms
                                                             // asociados a un Failure Mode
                for (ISO iso : simocaIsos.getSymptoms()) {
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("symptomCode", iso.getCode());
                    arrayFmSymptoms.put(jsonObject);
                }

                JSONArray arrayFmEffects = new JSONArray(); // ListEffects con los Effect code de los Effects
                                                            // asociados a un Failure Mode
                for (ISO iso : simocaIsos.getEffects()) {
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("effectCode", iso.getCode());
                    arrayFmEffects.put(jsonObject);
                }
                jsonIsos.put("listCauses", arrayFmCauses);
                jsonIsos.put("listSymptoms", arrayFmSymptoms);
                jsonIsos.put("listEffects", arrayFmEffects);

                // A failure mode is written only when it has at least one cause, symptom or
                // effect.
                if (arrayFmCauses.length() != 0 || arrayFmEffects.length() != 0 || arrayFmSymptoms.length() != 0) {

                    arrayIsos.put(jsonIsos);
                }
            }
            // Fin de JSONArray de Map<Failuremode, SimocaIsos>

            if (arrayIsos.length() != 0 || arrayRisks.length() != 0) {
                arrayContainers.put(json);
            }
        }
        root.put("listContainers", arrayContainers);
        // Fin de JSONArray de Simoca Containers con un Map<Failuremode, SimocaIsos>

        return root;
    }

    /**
     * Builds a complete new model in dataNew and assigns it to data only at the very end. If
     * reading throws part way, the current data is left unchanged. Charsets and per-subsystem
     * types are not read from the JSON, so after import they are whatever a new SimocaManagerData
     * starts with.
     */
    public void importJSONObject(JSONObject root) {
        // se crea objeto temporal para ir llenando la data del manager.
        SimocaManagerData dataNew = new SimocaManagerData();

        JSONArray arrayJsonFms = root.getJSONArray("listFms");
        List<ISO> listNewFms = new ArrayList<ISO>();
        for (int i = 0; i < arrayJsonFms.length(); i++) {
            JSONObject json = arrayJsonFms.getJSONObject(i);

            String code = json.getString("code");
            String equipType = json.getString("equipType");
            String equipTypeCode = json.getString("equipTypeCode");
            String fantasy_code = json.getString("fantasy_code");
            String name = json.getString("name");
            String tupleType = json.getString("tupleType");

            // Entries with a null or blank code are skipped. The other fields are stored as read.
            if (code != null && !code.trim().isEmpty()) {
                FailureModeRf fmNew = new FailureModeRf(name, code);
                fmNew.setEquipType(equipType);
                fmNew.setEquipTypeCode(equipTypeCode);
                fmNew.setFantasy_code(fantasy_code);
                // Rebuilds the tuple type from the enum name written by getJSONObject.
                fmNew.setTupleType(TupleType.parse(tupleType));

                listNewFms.add(fmNew);
            }
        }
        // Failure modes must be in dataNew before catalogs are read, because catalogs resolve
        // their failure-mode codes against dataNew. Causes, symptoms and effects likewise must be
        // in place before containers resolve their codes.
        dataNew.setListFms(listNewFms);

        JSONArray arrayJsonCauses = root.getJSONArray("listCauses");
        List<ISO> listNewCauses = new ArrayList<ISO>();
        for (int i = 0; i < arrayJsonCauses.length(); i++) {
            JSONObject json = arrayJsonCauses.getJSONObject(i);

            String code = json.getString("code");
            String equipType = json.getString("equipType");
            String equipTypeCode = json.getString("equipTypeCode");
            String fantasy_code = json.getString("fantasy_code");
            String name = json.getString("name");

            if (code != null && !code.trim().isEmpty()) {
                CauseRf causeNew = new CauseRf(name, code);
                causeNew.setEquipType(equipType);
                causeNew.setEquipTypeCode(equipTypeCode);
                causeNew.setFantasy_code(fantasy_code);

                listNewCauses.add(causeNew);
            }
        }
        dataNew.setListCauses(listNewCauses);

        JSONArray arrayJsonSymptoms = root.getJSONArray("listSymptoms");
        List<ISO> listNewSymptoms = new ArrayList<ISO>();
        for (int i = 0; i < arrayJsonSymptoms.length(); i++) {
            JSONObject json = arrayJsonSymptoms.getJSONObject(i);

            String code = json.getString("code");
            String equipType = json.getString("equipType");
            String equipTypeCode = json.getString("equipTypeCode");
            String fantasy_code = json.getString("fantasy_code");
            String name = json.getString("name");

            if (code != null && !code.trim().isEmpty()) {
                SymptomRf symptomNew = new SymptomRf(name, code);
                symptomNew.setEquipType(equipType);
                symptomNew.setEquipTypeCode(equipTypeCode);
                symptomNew.setFantasy_code(fantasy_code);

                listNewSymptoms.add(symptomNew);
            }
        }
        dataNew.setListSymptoms(listNewSymptoms);

        JSONArray arrayJsonEffects = root.getJSONArray("listEffects");
        List<ISO> listNewEffects = new ArrayList<ISO>();
        for (int i = 0; i < arrayJsonEffects.length(); i++) {
            JSONObject json = arrayJsonEffects.getJSONObject(i);

            String code = json.getString("code");
            String equipType = json.getString("equipType");
            String equipTypeCode = json.getString("equipTypeCode");
            String fantasy_code = json.getString("fantasy_code");
            String name = json.getString("name");

            if (code != null && !code.trim().isEmpty()) {
                EffectRf effectNew = new EffectRf(name, code);
                effectNew.setEquipType(equipType);
                effectNew.setEquipTypeCode(equipTypeCode);
                effectNew.setFantasy_code(fantasy_code);

                listNewEffects.add(effectNew);
            }
        }
        dataNew.setListEffects(listNewEffects);

        JSONArray arrayJsonCatalogs = root.getJSONArray("listCatalogs");
        List<ISO> listNewCatalogs = new ArrayList<ISO>();
        for (int i = 0; i < arrayJsonCatalogs.length(); i++) {
            JSONObject json = arrayJsonCatalogs.getJSONObject(i);

            String code = json.getString("code");
            String equipType = json.getString("equipType");
            String equipTypeCode = json.getString("equipTypeCode");
            String fantasy_code = json.getString("fantasy_code");
            String name = json.getString("name");

            if (code != null && !code.trim().isEmpty()) {
                CatalogRf catalogNew = new CatalogRf(name, code);
                catalogNew.setEquipType(equipType);
                catalogNew.setEquipTypeCode(equipTypeCode);
                catalogNew.setFantasy_code(fantasy_code);

                listNewCatalogs.add(catalogNew);

                // ManyToMany RF del Catálogo
                JSONArray arrayFmsCatalogs = json.getJSONArray("listFailureModes");
                for (int j = 0; j < arrayFmsCatalogs.length(); j++) {
                    JSONObject jsonFmCatalog = arrayFmsCatalogs.getJSONObject(j);
                    String codeFm = jsonFmCatalog.getString("code");

                    // Codes missing from the imported failure-mode list are dropped without error.
                    // Found modes are the same instances as in the global list, so catalog and
                    // global list share objects.
                    FailureModeRf fmCatalog = getFailureModeFromTempData(codeFm, dataNew);
                    if (fmCatalog != null) {
                        catalogNew.addFailureMode(fmCatalog);
                    }
                }

            }
        }
        dataNew.setListCatalogs(listNewCatalogs);

        JSONArray arrayJsonMapSsToCatalogs = root.getJSONArray("mapSsToCatalogs");
        // se limpia los datos del map Rf vs Catalog
        dataNew.getMapSsToCatalog().clear();

        for (int i = 0; i < arrayJsonMapSsToCatalogs.length(); i++) {
            JSONObject json = arrayJsonMapSsToCatalogs.getJSONObject(i);

            String nickSs = json.getString("nicknameEquip");
            // Needs chain to be set; nicknames absent from the subsystem tree are skipped.
            if (nickExistsInChain(nickSs)) {// se pregunta si los nicknames de las RF existen en la chain,
                                            // no se pueden importar RF vs Catalog con nicknames que no están en la
                                            // chain.

                String codeCatalog = json.getString("codeCatalog");
                // A mapping is kept only when its catalog code matches an imported catalog.
                CatalogRf catalog = getCatalogByCodeFromTempData(codeCatalog, dataNew);
                if (catalog != null) {
                    dataNew.getMapSsToCatalog().put(nickSs, catalog);
                }
            }
        }

        // se limpia los Containers
        dataNew.getMapSsToContainer().clear();

        JSONArray arrayListContainers = root.getJSONArray("listContainers");
        for (int i = 0; i < arrayListContainers.length(); i++) {
            JSONObject json = arrayListContainers.getJSONObject(i);
            String nickSs = json.getString("nicknameEquip");

            if (nickExistsInChain(nickSs)) {// se pregunta si los nicknames de las RF existen en la chain,
                                            // no se pueden importar listContainers con nicknames de RF que no están en
                                            // la chain.
                
                SimocaContainer simocaContainer = new SimocaContainer();

                // Risks del Container
                JSONArray arrayRisks = json.getJSONArray("risks");
                for (int j = 0; j < arrayRisks.length(); j++) {
                    JSONObject jsonRisk = arrayRisks.getJSONObject(j);

                    String fmCode = jsonRisk.getString("failureModeCode");
                    String consecName = jsonRisk.getString("consecuencia");
                    String ocurrName = jsonRisk.getString("ocurrencia");

                    // A risk needs a non-blank failure-mode code and non-empty consequence and
                    // occurrence names. valueOf throws IllegalArgumentException for a name the
                    // enum lacks, which aborts the whole import and leaves the old data in place.
                    if (fmCode != null && !fmCode.trim().isEmpty() && !consecName.isEmpty() && !ocurrName.isEmpty()) {
                        SimocaRisk risk = new SimocaRisk(SimocaRiskConsecEnum.valueOf(consecName), SimocaRiskOcurrenceEnum.valueOf(ocurrName));
                        simocaContainer.getMapRisks().put(fmCode, risk);
                    }
                }

                // List Isos del Container
                JSONArray arrayIsos = json.getJSONArray("isos");
                for (int j = 0; j < arrayIsos.length(); j++) {
                    JSONObject jsonIso = arrayIsos.getJSONObject(j);

                    // The failure-mode code is not checked against the imported modes here.
                    // Entries for modes outside the nickname's catalog survive until removeNulls
                    // drops them.
                    String fmCode = jsonIso.getString("failureModeCode");

                    SimocaIsos simocaIsos = new SimocaIsos();

                    // Causes del FailureMode asociado al SimocaIsos
                    JSONArray arrayCauses = jsonIso.getJSONArray("listCauses");
                    for (int k = 0; k < arrayCauses.length(); k++) {
                        JSONObject jsonCause = arrayCauses.getJSONObject(k);
                        String codeCause = jsonCause.getString("causeCode");

                        // Cause codes not found among the imported causes are skipped.
                        CauseRf cause = getCauseFromTempData(codeCause, dataNew);
                        if (cause != null) {
                            simocaIsos.getCauses().add(cause);
                        }
                    }

                    // Symptoms del FailureMode asociado al SimocaIsos
                    JSONArray arraySymptoms = jsonIso.getJSONArray("listSymptoms");
                    for (int k = 0; k < arraySymptoms.length(); k++) {
                        JSONObject jsonSymptom = arraySymptoms.getJSONObject(k);
                        String codeSymptom = jsonSymptom.getString("symptomCode");

                        SymptomRf symptom = getSymptomFromTempData(codeSymptom, dataNew);
                        if (symptom != null) {
                            simocaIsos.getSymptoms().add(symptom);
                        }
                    }

                    // Effects del FailureMode asociado al SimocaIsos
                    JSONArray arrayEffects = jsonIso.getJSONArray("listEffects");
                    for (int k = 0; k < arrayEffects.length(); k++) {
                        JSONObject jsonEffect = arrayEffects.getJSONObject(k);
                        String codeEffect = jsonEffect.getString("effectCode");

                        EffectRf effect = getEffectFromTempData(codeEffect, dataNew);
                        if (effect != null) {
                            simocaIsos.getEffects().add(effect);
                        }
                    }

                    // Stored even when all three lists came out empty, and such an entry counts as
                    // non-empty in the check below.
                    simocaContainer.getMapIsos().put(fmCode, simocaIsos);
                }
                
                //solo se agregan a la lista containers no vacios
                if (!simocaContainer.getMapIsos().isEmpty() || !simocaContainer.getMapRisks().isEmpty()) {
                    dataNew.getMapSsToContainer().put(nickSs, simocaContainer);
                }
            }
        }

        // se setea por completo la data importada.
        data = dataNew;
    }

    /**
     * Searches the subsystem tree from the chain's root for a subsystem with this nickname.
     */
    private boolean nickExistsInChain(String nickSs) {
        FindByNickCriteria nickCriteria = new FindByNickCriteria();
        nickCriteria.setNick(nickSs);
        Subsystem ss = chain.getRootSubsystem().search(nickCriteria);

        return ss != null;
    }

    /**
     * Returns the subsystem with this nickname found under the chain's root, or null.
     */
    public Subsystem getSubsystem(String nick) {
        FindByNickCriteria nickCriteria = new FindByNickCriteria();
        nickCriteria.setNick(nick);
        return chain.getRootSubsystem().search(nickCriteria);
    }

    /**
     * The *FromTempData lookups mirror the public ones but search the model being built. During
     * import, data still holds the previous content, so the public getters would resolve codes
     * against the wrong lists.
     */
    private FailureModeRf getFailureModeFromTempData(String code, SimocaManagerData tempData) {
        if (code == null) {
            return null;
        }
        for (ISO iso : tempData.getListFms()) {
            if (iso.getCode().equals(code)) {
                return (FailureModeRf) iso;
            }
        }
        return null;
    }

    /**
     * Exact, untrimmed code match over the imported catalogs; null when none.
     */
    private CatalogRf getCatalogByCodeFromTempData(String catalogCode, SimocaManagerData tempData) {
        for (ISO iso : tempData.getListCatalogs()) {
            CatalogRf catalog = (CatalogRf) iso;
            if (catalog.getCode().equals(catalogCode)) {
                return (CatalogRf) iso;
            }
        }
        return null;
    }

    /**
     * First imported cause with this exact code, or null.
     */
    private CauseRf getCauseFromTempData(String code, SimocaManagerData tempData) {
        for (ISO iso : tempData.getListCauses()) {
            if (iso.getCode().equals(code)) {
                return (CauseRf) iso;
            }
        }
        return null;
    }

    /**
     * First imported symptom with this exact code, or null.
     */
    private SymptomRf getSymptomFromTempData(String code, SimocaManagerData tempData) {
        for (ISO iso : tempData.getListSymptoms()) {
            if (iso.getCode().equals(code)) {
                return (SymptomRf) iso;
            }
        }
        return null;
    }

    /**
     * First imported effect with this exact code, or null.
     */
    private EffectRf getEffectFromTempData(String code, SimocaManagerData tempData) {
        for (ISO iso : tempData.getListEffects()) {
            if (iso.getCode().equals(code)) {
                return (EffectRf) iso;
            }
        }
        return null;
    }

    /**
     * Replaces data wholesale with the XML-deserialized model and leaves chain as it is.
     * ODBException is wrapped in RuntimeException.
     */
    @Override
    public void deserialize(String s) {
        try {
            ClassLoader cl = getClassLoader();
            data = (SimocaManagerData) PluginXmlSerializer.deserialize(s, cl);
        } catch (ODBException ex) {
            throw new RuntimeException(ex);
        }
    }

    /**
     * Matches on catalog name, not code, and returns the first match. addCatalog only checks codes
     * for duplicates, so when two catalogs share a name the earlier one wins. A null name matches
     * nothing.
     */
    public ISO getCatalog(String catalogName) {
        for (ISO iso : data.getListCatalogs()) {
            CatalogRf catalog = (CatalogRf) iso;
            if (catalog.getName().equals(catalogName)) {
                return iso;
            }
        }
        return null;
    }

    /**
     * First catalog whose code equals the argument exactly, or null.
     */
    public CatalogRf getCatalogByCode(String catalogCode) {
        for (ISO iso : data.getListCatalogs()) {
            CatalogRf catalog = (CatalogRf) iso;
            if (catalog.getCode().equals(catalogCode)) {
                return (CatalogRf) iso;
            }
        }
        return null;
    }

    /**
     * Returns null rather than an empty list when the subsystem has no catalog. Otherwise it
     * returns the catalog's own list, so changes to it change the catalog.
     */
    public List<ISO> getFailureModesFromSs(Subsystem ss) {
        CatalogRf catalog = getCatalogFromSs(ss);
        return catalog != null ? catalog.getListFailureModes() : null;
    }

    /**
     * Throws SimocaNoCatalogException with the nickname when the subsystem has no catalog. The
     * mode is appended to the global list only if its code is new. The catalog receives fmNew
     * itself even when the global list already holds another object with that code. The result is
     * whatever the catalog's addFailureMode reports.
     */
    public boolean addFailureModeToSs(FailureModeRf fmNew, Subsystem ss) throws SimocaNoCatalogException {
        CatalogRf catalog = getCatalogFromSs(ss);
        if (catalog == null) {
            throw new SimocaNoCatalogException(ss.getNickname());
        } else {
            //si el failure mode no existe lo guardamos en el listado de failure modes global.
            if (!existsFailureMode(fmNew.getCode())) {
                getListFailureModes().add(fmNew);
            }
        }
        return catalog.addFailureMode(fmNew);
    }

    /**
     * Goes from nickname to mapped catalog to its code, then resolves that code against the global
     * catalog list. The result is the listed catalog with that code, which need not be the same
     * instance as the mapped one.
     */
    public CatalogRf getCatalogFromSs(Subsystem ss) {
        String catalogCode = getCatalogCodeForSs(ss);
        return getCatalogByCode(catalogCode);
    }

    /**
     * Replaces any earlier mapping for this nickname. It does not check that the catalog is in the
     * global list.
     */
    public void putSsToCatalog(String nick, CatalogRf catalog) {
        getMapSsToCatalog().put(nick, catalog);
    }

    /**
     * Exact code scan of the global failure-mode list; same result as containsFailureMode.
     */
    public boolean existsFailureMode(String codeFm) {
        for (ISO iso : getListFailureModes()) {
            if (iso.getCode().equals(codeFm)) {
                return true;
            }
        }
        return false;

    }

    public CatalogRf getCatalogFromSs(String nick) {
        // obtenemos catalogo de Failure Modes para la RF
        return getMapSsToCatalog().get(nick);
    }

    /**
     * Filters the named catalog's failure modes by identity of tuple type (==). An unknown catalog
     * name gives an empty list.
     */
    public List<FailureModeRf> getListFm(TupleType tupleType, String catalogName) {
        List<FailureModeRf> listFm = new ArrayList<FailureModeRf>();

        ISO isoCatalog = getCatalog(catalogName);
        if (isoCatalog == null) {
            return listFm;
        }
        CatalogRf catalog = (CatalogRf) isoCatalog;
        for (ISO isoFm : catalog.getListFailureModes()) {
            FailureModeRf fm = (FailureModeRf) isoFm;
            if (fm.getTupleType() == tupleType) {
                listFm.add(fm);
            }
        }

        return listFm;
    }

    /**
     * se obtienen los failure modes de un catalogo simoca identificado por su
     * nombre.
     */
    public Map<String, String> getFailureModeStringFromSimoca(String catalogName) {
        ISO catalogIso = getCatalog(catalogName);
        if (catalogIso != null) {
            CatalogRf catalog = (CatalogRf) catalogIso;
            return catalog.getFailureModesMap();
        }
        return null;
    }

    /**
     * Returns an empty string when the subsystem has no catalog; exportOldSimocaData treats empty
     * as "not linked".
     */
    public String getCatalogNameForSs(Subsystem ss) {
        CatalogRf catalog = getMapSsToCatalog().get(ss.getNickname());
        return catalog != null ? catalog.getName() : "";

    }

    /**
     * Only the mapping is removed. The subsystem's container stays until removeNulls, which then
     * prunes every entry because getFailureMode(code, nick) returns null without a catalog.
     */
    public void deleteCatalogFromSs(String nickSs) {
        if ( getMapSsToCatalog().containsKey(nickSs) ) {
            getMapSsToCatalog().remove(nickSs);
        }
    }
    
    /**
     * Returns an empty string when the nickname has no catalog mapped.
     */
    public String getCatalogCodeForSs(Subsystem ss) {
        //obtenemos catalogo de Failure Modes para la RF
        CatalogRf catalog = getMapSsToCatalog().get(ss.getNickname());
        return catalog != null ? catalog.getCode() : "";
    }

    /**
     * Se limpian las entradas nulas, vacias o con failure modes inexistentes.
     */
    public void removeNulls() {
        Iterator<Map.Entry<String, CatalogRf>> iteratorMapSsToCatalog = getMapSsToCatalog().entrySet().iterator();
        while (iteratorMapSsToCatalog.hasNext()) {
            Map.Entry<String, CatalogRf> entry = iteratorMapSsToCatalog.next();
            String nick = entry.getKey();
            CatalogRf catalog = entry.getValue();
            if (nick == null || catalog == null || nick.isEmpty()) {
                iteratorMapSsToCatalog.remove();
            }
        }
        
        Iterator<Map.Entry<String, SimocaContainer>> iteratorMapSsToContainer = getMapSsToContainer().entrySet().iterator();
        while (iteratorMapSsToContainer.hasNext()) {
            
            Map.Entry<String, SimocaContainer> entry = iteratorMapSsToContainer.next();
            String nick = entry.getKey();
            SimocaContainer container = entry.getValue();
            
            // Drops entries stored under a null failure-mode code before the emptiness check
            // below.
            container.getMapIsos().remove(null);
            container.getMapRisks().remove(null);
            
            // Because this check runs before the pruning below, a container emptied by that
            // pruning stays in the map until a later call. getJSONObject still leaves it out,
            // since it then has no entries or risks.
            if (nick == null || nick.isEmpty() || (container.getMapIsos().isEmpty() && container.getMapRisks().isEmpty())) {
                iteratorMapSsToContainer.remove();
            }
            
            Iterator<Map.Entry<String, SimocaIsos>> iteratorIsos = container.getMapIsos().entrySet().iterator();
            while (iteratorIsos.hasNext()) {
                Map.Entry<String, SimocaIsos> entryIsos = iteratorIsos.next();
                String codeFm = entryIsos.getKey();
                SimocaIsos simocaIsos = entryIsos.getValue();
                
                // For example, if nickname P1 maps to catalog C containing F1 and its container
                // has F1 and F9, the F9 entry is removed because C lacks F9. F1 is removed too if
                // its SimocaIsos is empty.
                if (getFailureMode(codeFm, nick) == null || simocaIsos.isEmpty()) {
                    iteratorIsos.remove();
                }
            }
            
            Iterator<Map.Entry<String, SimocaRisk>> iteratorRisks = container.getMapRisks().entrySet().iterator();
            while (iteratorRisks.hasNext()) {
                Map.Entry<String, SimocaRisk> entryRisk = iteratorRisks.next();
                String codeFm = entryRisk.getKey();
                
                // Risks are pruned by the same catalog-membership rule, but without any emptiness
                // test.
                if (getFailureMode(codeFm, nick) == null) {
                    iteratorRisks.remove();
                }
            }
            
        }

    }

    /**
     * Returns the stored cause objects, not copies, linked to fm under every nickname that uses
     * the named catalog. It requires fm to match the given tuple type and belong to the catalog.
     * Causes linked under several nicknames appear more than once. The useNames argument does not
     * affect the result.
     */
    public List<ISO> getListCauses(TupleType tupleType, String catalogName, FailureModeRf fm, boolean useNames) {
        List<ISO> list = new ArrayList<ISO>();

        ISO isoCatalog = getCatalog(catalogName);
        if (isoCatalog == null) {
            return list;
        }
        CatalogRf catalog = (CatalogRf) isoCatalog;
        Map<String, CatalogRf> mapSsToCatalog = getMapSsToCatalog();
        for (String nick : mapSsToCatalog.keySet()) {
            CatalogRf cat = mapSsToCatalog.get(nick);
            if (cat.getCode().equals(catalog.getCode())) {

                SimocaContainer container = getSimocaContainer(nick);
                Map<String, SimocaIsos> mapIsos = container.getMapIsos();
                if (fm != null && fm.getTupleType() == tupleType && catalog.containsFailureMode(fm)) {
                    SimocaIsos isos = mapIsos.get(fm.getCode());
                    if (isos != null) {
                        for (ISO iso : isos.getCauses()) {
                            list.add(iso);
                        }
                    }
                }
            }
        }
        return list;
    }

    /**
     * Same as the cause variant, over symptoms: stored symptom objects for fm from every nickname
     * using the catalog, duplicates included.
     */
    public List<ISO> getListSymptoms(TupleType tupleType, String catalogName, FailureModeRf fm, boolean useNames) {
        List<ISO> list = new ArrayList<ISO>();

        ISO isoCatalog = getCatalog(catalogName);
        if (isoCatalog == null) {
            return list;
        }
        CatalogRf catalog = (CatalogRf) isoCatalog;
        Map<String, CatalogRf> mapSsToCatalog = getMapSsToCatalog();
        for (String nick : mapSsToCatalog.keySet()) {
            CatalogRf cat = mapSsToCatalog.get(nick);
            if (cat.getCode().equals(catalog.getCode())) {

                SimocaContainer container = getSimocaContainer(nick);
                Map<String, SimocaIsos> mapIsos = container.getMapIsos();
                if (fm != null && fm.getTupleType() == tupleType && catalog.containsFailureMode(fm)) {
                    SimocaIsos isos = mapIsos.get(fm.getCode());
                    if (isos != null) {
                        for (ISO iso : isos.getSymptoms()) {
                            list.add(iso);
                        }
                    }
                }
            }
        }
        return list;

    }

    /**
     * Same as the cause variant, over effects.
     */
    public List<ISO> getListEffects(TupleType tupleType, String catalogName, FailureModeRf fm, boolean useNames) {
        List<ISO> list = new ArrayList<ISO>();

        ISO isoCatalog = getCatalog(catalogName);
        if (isoCatalog == null) {
            return list;
        }
        CatalogRf catalog = (CatalogRf) isoCatalog;
        Map<String, CatalogRf> mapSsToCatalog = getMapSsToCatalog();
        for (String nick : mapSsToCatalog.keySet()) {
            CatalogRf cat = mapSsToCatalog.get(nick);
            if (cat.getCode().equals(catalog.getCode())) {

                SimocaContainer container = getSimocaContainer(nick);
                Map<String, SimocaIsos> mapIsos = container.getMapIsos();
                if (fm != null && fm.getTupleType() == tupleType && catalog.containsFailureMode(fm)) {
                    SimocaIsos isos = mapIsos.get(fm.getCode());
                    if (isos != null) {
                        for (ISO iso : isos.getEffects()) {
                            list.add(iso);
                        }
                    }
                }
            }
        }
        return list;
    }

    /**
     * Importa causas, sintomas, catalogos y failure modes desde el manager viejo.
     */
    public final void importOldSimocaData(SimocaManager oldManager) {

        Map<String, ISimoca> mapSimocas = oldManager.getMapSimocas();

        for (ISimoca simoca : mapSimocas.values()) {
            Map<String, String> causeMap = simoca.getCauseMap();
            for (String id : causeMap.keySet()) {
                if (!containsCause(id)) {
                    String causeName = causeMap.get(id);
                    CauseRf cause = new CauseRf(causeName);
                    cause.setCode(id);
                    getListCauses().add(cause);
                }
            }
            Map<String, String> symptomMap = simoca.getSymptomMap();
            for (String id : symptomMap.keySet()) {
                if (!containsSymptom(id)) {
                    String symptomName = symptomMap.get(id);
                    SymptomRf symptom = new SymptomRf(symptomName);
                    symptom.setCode(id);
                    getListSymptoms().add(symptom);
                }
            }

            String simocaName = simoca.getName();
            // The simoca name serves as the catalog code, so this code check is what stops a
            // second catalog being created for the same old simoca.
            if (!containsCatalog(simocaName)) {
                CatalogRf catalog = new CatalogRf(simocaName);
                catalog.setCode(simocaName);
                addCatalog(catalog);
            }

            Map<String, FailureMode> mapFmSimoca = simoca.getFailureModeMap();
            for (String fmId : mapFmSimoca.keySet()) {
                FailureModeRf fm;
                if (!containsFailureMode(fmId)) {
                    String fmName = mapFmSimoca.get(fmId).getName();
                    TupleType tt = oldManager.getTtFromFm(fmId, simocaName);

                    fm = new FailureModeRf(fmName);
                    fm.setCode(fmId);
                    fm.setTupleType(tt);
                    getListFailureModes().add(fm);
                } else {
                    fm = getFailureMode(fmId);
                }

                // Throws RuntimeException naming the code if no failure-mode object could be
                // obtained.
                if (fm == null) {
                    throw new RuntimeException("Modo de Falla no creado! : " + fmId);
                }

                CatalogRf catalog = (CatalogRf) getCatalog(simocaName);
                // Prevents the same mode from being listed twice in the catalog when several old
                // simocas share it.
                if (!catalog.containsFailureMode(fm)) {
                    catalog.getListFailureModes().add(fm);
                }

            }

        }

        Map<Subsystem, ISimoca> mapSsToSimoca = oldManager.getMapSsToSimoca();
        for (Subsystem ss : mapSsToSimoca.keySet()) {
            ISimoca simoca = mapSsToSimoca.get(ss);
            if (simoca != null) {
                String catalogName = simoca.getName();
                ISO isoCatalog = getCatalog(catalogName);

                if (isoCatalog != null) {
                    CatalogRf catalog = (CatalogRf) isoCatalog;
                    // Replaces any mapping the nickname already had.
                    getMapSsToCatalog().put(ss.getNickname(), catalog);

                    // obtenemos las causas desde el simoca asociado con el código de las RF's en el manager viejo
                    for (ISO isoFm : catalog.getListFailureModes()) {
                        FailureModeRf fm = (FailureModeRf) isoFm;
                        List<String> listCausesFmOld = oldManager.getCausesFromFailureMode(catalogName, fm.getCode());
                        // getCauses creates the container and entry if needed and returns the
                        // stored list, so the additions below persist. Codes unknown to the global
                        // cause list, or already linked, are skipped.
                        List<ISO> listCauses = getCauses(ss.getNickname(), fm.getCode());
                        for (String causeCode : listCausesFmOld) {
                            CauseRf cause = getCause(causeCode);
                            if (cause != null && !listCauses.contains(cause)) {
                                listCauses.add(cause);
                            }
                        }

                        //Symptoms                   
                        List<String> listSymptomsFmOld = oldManager.getSymptomsFromFailureMode(catalogName, fm.getCode());
                        // Same as for causes: the list is the stored one, and unknown or already
                        // linked symptom codes are skipped.
                        List<ISO> listSymptoms = getSymptoms(ss.getNickname(), fm.getCode());
                        for (String symptomCode : listSymptomsFmOld) {
                            SymptomRf symptom = getSymptom(symptomCode);
                            if (symptom != null && !listSymptoms.contains(symptom)) {
                                listSymptoms.add(symptom);
                            }
                        }
                    }

                }
            }
        }

    }

    /**
     * Exporta los catalogos al formato del manager viejo.
     */
    public final SimocaManager exportOldSimocaData(Chain chain) {
        final SimocaManager sm = new SimocaManager("");
        Map<String, ISimoca> mapSimocas = sm.getMapSimocas();

        List<ISO> catalogs = data.getListCatalogs();
        for (ISO catalog : catalogs) {
            String catalogName = catalog.getName();
            Simoca simoca = new Simoca();
            simoca.setName(catalogName);
            mapSimocas.put(catalogName, simoca);

            // Causes del Catalog
            Set<Map.Entry<String, String>> entrySet = getCausesFromCatalog(catalogName).entrySet();
            for (Map.Entry<String, String> e : entrySet) {
                simoca.getCauseMap().put(e.getKey(), e.getValue());
            }

            // Symptoms del Catalog
            entrySet = getSymptomsFromCatalog(catalogName).entrySet();
            for (Map.Entry<String, String> e : entrySet) {
                simoca.getSymptomMap().put(e.getKey(), e.getValue());
            }

            entrySet = getFailureModeStringFromSimoca(catalogName).entrySet();
            for (Map.Entry<String, String> e : entrySet) {
                // Each key is looked up as a code in the global failure-mode list. A key not found
                // there gives null, and the next line then throws NullPointerException.
                FailureModeRf fmrt = getFailureMode(e.getKey());
                simoca.getFailureModeMap().put(e.getKey(), new FailureMode(fmrt.getCode(), fmrt.getName()));
            }

            // This walk sits inside the catalog loop, so the whole tree is traversed once per
            // catalog. Each pass links every subsystem that has a catalog name, not only those
            // using the current catalog.
            chain.getRootSubsystem().postOrden(new ISubsystemVisitor() {

                @Override
                public void visit(Subsystem ss) {
                    String simocaName = SimocaManagerNew.this.getCatalogNameForSs(ss);
                    if (simocaName != null && !simocaName.isEmpty()) {
                        sm.linkSubsystemToSimoca(ss, simocaName);
                    }
                }
            });

        }

        return sm;

    }

    /**
     * Class loader handed to the XML serializer in serialize and deserialize.
     */
    public ClassLoader getClassLoader() {
        return getClass().getClassLoader();
    }

    /**
     * Needed before JSON import or getSubsystem when the no-arg constructor was used.
     */
    public void setChain(Chain chain) {
        this.chain = chain;
    }

    /**
     * Charsets live in data, so importJSONObject resets them and deserialize or restore replace
     * them.
     */
    public String getCharsetFms() {
        return data.getCharsetFms();
    }

    public void setCharsetFms(String charsetFms) {
        data.setCharsetFms(charsetFms);
    }

    public String getCharsetCauses() {
        return data.getCharsetCauses();
    }

    public void setCharsetCauses(String charsetCauses) {
        data.setCharsetCauses(charsetCauses);
    }

    public String getCharsetSymptoms() {
        return data.getCharsetSymptoms();
    }

    public void setCharsetSymptoms(String charsetSymptoms) {
        data.setCharsetSymptoms(charsetSymptoms);
    }

    public String getCharsetEffects() {
        return data.getCharsetEffects();
    }

    public void setCharsetEffects(String charsetEffects) {
        data.setCharsetEffects(charsetEffects);
    }

    /**
     * Prunes with removeNulls first, so persisting also changes this manager's maps. It then
     * stores data and chain as references under the names that restore reads back.
     */
    public ODBElement persist(ODBContext ctx) throws ODBException {
        removeNulls();
        ODBElement element = ctx.createElement(getDescriptorName());
        element.setReference("SimocaManagerData", data, ctx);
        element.setReference("Chain", chain, ctx);
        return element;
    }

    @Override
    public String getDescriptorName() {
        // Descriptor name under which the ODB element is created in persist.
        return "SimocaManagerNew";
    }

    /**
     * Restores both references written by persist, replacing data and chain entirely.
     */
    @Override
    public void restore(ODBElement e, ODBContext ctx) throws ODBException {
        data = (SimocaManagerData) e.getReference("SimocaManagerData", ctx);
        chain = (Chain) e.getReference("Chain", ctx, true);
    }

}
