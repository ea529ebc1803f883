package cl.cgs.histreliability.context;

import cl.cgs.histreliability.HRUtils;
import cl.cgs.histreliability.uiv2.HRDataBean;
import cl.cgs.histreliability.uiv2.HREstimatorKey;
import cl.cgs.histreliability.uiv2.HREstimatorKeyTbf;
import cl.cgs.histreliability.uiv2.HREstimatorKeyTtr;
import cl.cgs.histreliability.uiv2.HREstimatorManager;
import cl.cgs.histreliability.uiv2.HREstimatorManagerSerializer;
import cl.cgs.rmes.calculators.reliability.HRPointData;
import cl.cgs.rmes.calculators.reliability.HRSubsystemDataInterface;
import cl.cgs.rmes.common.Chain;
import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.historicCore.interfacesRf.IInterval;
import cl.cgs.rmes.ide.utilities.configurator.reliability.HRConfigManager;
import cl.cgs.rmes.ide.utilities.configurator.reliability.HRConfigManagerSerializer;
import cl.cgs.rmes.utilities.simpledb.SimpleDatabase;
import cl.cgs.rmes.utilities.simpledb.SimpleDatabaseDisk;
import cl.cgs.rmes.utilities.simpledb.binaryserializer.BinarySerializer;
import cl.cgs.rmes.utilities.simpledb.binaryserializer.DoubleSerializer;
import cl.cgs.rmes.utilities.simpledb.binaryserializer.HRSubsystemDataSerializer;
import cl.cgs.rmes.utilities.simpledb.binaryserializer.HRSubsystemDataTtrSerializer;
import cl.cgs.rmes.utilities.simpledb.binaryserializer.HRTupleListSerializer;
import cl.cgs.rmes.utilities.simpledb.binaryserializer.IntegerSerializer;
import cl.cgs.rmes.utilities.simpledb.binaryserializer.IntervalSerializer;
import cl.cgs.rmes.utilities.simpledb.binaryserializer.SelectedSubsystemsSerializer;
import cl.cgs.rmes.utilities.simpledb.binaryserializer.TbfDataListSerializer;
import cl.cgs.rmes.utilities.simpledb.binaryserializer.TtrDataListSerializer;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;

/**
 * DB con acceso simple para usar en el análisis de confiabilidad histórica.
 */
public class HRContextDb {

    // Declaración de bases de datos temporal y principal.
    public static final int DBTEMP = 0;
    /**
     * DBMAIN is only chosen when the option is not DBTEMP, so any value other than 0 selects the
     * main database.
     */
    public static final int DBMAIN = 1;

    // Llaves básicas para la base de datos.
    public static final String STATE = "state";
    public static final String INTERVAL_ON_PROCESS = "interval.on.process";
    public static final String INTERVAL_DONE = "interval.done";
    public static final String SUBSYSTEMS = "selected.subsystems";
    public static final String THRESHOLD = "threshold";
    public static final String TBF_ESTIMATOR_MANAGER = "tbf.estimator.manager";
    public static final String TTR_ESTIMATOR_MANAGER = "ttr.estimator.manager";
    public static final String HR_CONFIG_MANAGER = "hr.config.manager";
    
    // Sufijos claves por cada subsistema.
    public static final String SUFFIX_HRTUPLES = "hrtuples";
    /**
     * Suffix keys are stored as "nick.suffix", so per-subsystem entries never collide with the
     * plain keys above as long as those keys differ from such combinations.
     */
    public static final String SUFFIX_TBFS = "tbfs";
    public static final String SUFFIX_TTRS = "ttrs";
    
    // Estados posibles de la base de datos.
    public static final int STATE_NONE = 0;
    public static final int STATE_ON_PROCESS = 1;
    public static final int STATE_DONE = 2;

    private File dirMain;
    private File dirTemp;
    private SimpleDatabase dbTemp;
    private SimpleDatabase dbMain;
    /**
     * Each plain key must be registered here before loadKey or saveKey is used with it; an
     * unregistered key passes a null serializer down to the database.
     */
    private Map<String,BinarySerializer> keyToSerializer = new HashMap<>();
    private Map<String,BinarySerializer> suffixToSerializer;

    /**
     * Constructor de la clase.
     * @param chain 
     */
    public HRContextDb(Chain chain) {
        // Serializadores de acuerdo a la llave.
        keyToSerializer.put(STATE, new IntegerSerializer());
        keyToSerializer.put(INTERVAL_ON_PROCESS, new IntervalSerializer());
        keyToSerializer.put(INTERVAL_DONE, new IntervalSerializer());
        keyToSerializer.put(SUBSYSTEMS, new SelectedSubsystemsSerializer());
        keyToSerializer.put(THRESHOLD, new DoubleSerializer());
        keyToSerializer.put(TBF_ESTIMATOR_MANAGER, new HREstimatorManagerSerializer());
        keyToSerializer.put(TTR_ESTIMATOR_MANAGER, new HREstimatorManagerSerializer());
        keyToSerializer.put(HR_CONFIG_MANAGER, new HRConfigManagerSerializer());
        
        // Serializadores de acuerdo al sufijo.
        suffixToSerializer = new HashMap<>();
        suffixToSerializer.put(SUFFIX_HRTUPLES, new HRTupleListSerializer());
        suffixToSerializer.put(SUFFIX_TBFS, new TbfDataListSerializer());
        suffixToSerializer.put(SUFFIX_TTRS, new TtrDataListSerializer());
        // One serializer instance is shared by every TBF estimator suffix, and another by every
        // TTR suffix; a suffix repeated across both enums keeps the TTR serializer because it is
        // put last.
        HRSubsystemDataSerializer serializerTbf = new HRSubsystemDataSerializer();
        for (HREstimatorKeyTbf estimator : HREstimatorKeyTbf.values()) {
            suffixToSerializer.put(estimator.getSuffix(), serializerTbf);
        }
        HRSubsystemDataTtrSerializer serializerTtr = new HRSubsystemDataTtrSerializer();
        for (HREstimatorKeyTtr estimatorTtr : HREstimatorKeyTtr.values()) {
            suffixToSerializer.put(estimatorTtr.getSuffix(), serializerTtr);
        }
        
        // Prepara los objetos File para las bases de datos.
        File projectDir = chain.getWorkspace().getProject().getDirectory();
        // mkdir creates one level only, so the project directory must already exist; the main
        // directory is created before temp because temp lives inside it.
        dirMain = new File(projectDir, "probabilistic");
        if (!dirMain.exists()) {
            dirMain.mkdir();
        }
        dirTemp = new File(dirMain, "temp");
        if (!dirTemp.exists()) {
            dirTemp.mkdir();
        }
        
        // Prepara las bases de datos.
        try {
            // A failed open leaves the field null and is not reported, so later calls on that
            // database throw NullPointerException.
            dbTemp = new SimpleDatabaseDisk(dirTemp, "tempdb");
        } catch (IOException ex) {
        }
        try {
            dbMain = new SimpleDatabaseDisk(dirMain, "maindb");
        } catch (IOException ex) {
        }
    }
    
    /**
     * Obtiene la base de datos adecuada de acuerdo a la opción:
     * principal o temporal.
     * @param dbOption
     * @return 
     */
    private SimpleDatabase getSimpleDatabase(int dbOption) {
        return (dbOption == DBTEMP) ? dbTemp : dbMain;
    }
    
    /**
     * Recupera un objeto desde la base de datos de acuerdo a la llave.
     * Se debe colocar un valor por defecto si no existe en la base de datos.
     * @param key
     * @param defaultValue
     * @param db
     * @param serializer
     * @return 
     */
    private Object load(String key, Object defaultValue, SimpleDatabase db, BinarySerializer serializer) {
        try {
            Object value = db.get(key, serializer);
            // A stored null and an absent key both give the default value, and so does any
            // IOException on read.
            return (value != null ? value : defaultValue);
        } catch (IOException ex) {
            return defaultValue;
        }
    }
    
    /**
     * Obtiene un objeto desde la base de datos de acuerdo a la llave.
     * @param key
     * @param defaultValue
     * @param dbOption
     * @return 
     */
    public Object loadKey(String key, Object defaultValue, int dbOption) {
        BinarySerializer serializer = keyToSerializer.get(key);
        SimpleDatabase db = getSimpleDatabase(dbOption);
        return load(key, defaultValue, db, serializer);
    }
    
    /**
     * Obtiene un objeto desde la base de datos de acuerdo a la llave.
     * 
     * @param <A>
     * @param key
     * @param defaultValue
     * @param dbOption
     * @param aClass
     * @return 
     */
    public <A> A loadKey(String key, Object defaultValue, int dbOption, Class<A> aClass) {
        BinarySerializer serializer = keyToSerializer.get(key);
        SimpleDatabase db = getSimpleDatabase(dbOption);
        // Unchecked cast: a stored value of another type surfaces as ClassCastException at the
        // caller's assignment, not here.
        return (A) load(key, defaultValue, db, serializer);
    }    
    
    /**
     * Obtiene un objeto desde la base de datos de acuerdo al nick y al sufijo.
     * @param nick
     * @param suffix
     * @param defaultValue
     * @param dbOption
     * @return 
     */
    public Object loadSuffix(String nick, String suffix, Object defaultValue, int dbOption) {
        BinarySerializer serializer = suffixToSerializer.get(suffix);
        SimpleDatabase db = getSimpleDatabase(dbOption);
        String key = getDbKey(nick, suffix);
        return load(key, defaultValue, db, serializer);
    }
    
    /**
     * Guarda un objeto (valor) en la base de datos de acuerdo a la llave.
     * 
     * @param key
     * @param value
     * @param db
     * @param serializer
     * @throws IOException 
     */
    private void save(String key, Object value, SimpleDatabase db, BinarySerializer serializer) throws IOException {
        // Unlike load, write errors propagate to the caller.
        db.put(key, serializer, value);
    }
    
    /**
     * Guarda un objeto (valor) en la base de datos de acuerdo a la llave.
     * @param key
     * @param value
     * @param dbOption
     * @throws IOException 
     */
    public void saveKey(String key, Object value, int dbOption) throws IOException {
        BinarySerializer serializer = keyToSerializer.get(key);
        SimpleDatabase db = getSimpleDatabase(dbOption);
        save(key, value, db, serializer);
    }
    
    /**
     * Guarda un objeto (valor) en la base de datos de acuerdo al nick y sufijo.
     * @param nick
     * @param suffix
     * @param value
     * @param dbOption
     * @throws IOException 
     */
    public void saveSuffix(String nick, String suffix, Object value, int dbOption) throws IOException {
        BinarySerializer serializer = suffixToSerializer.get(suffix);
        SimpleDatabase db = getSimpleDatabase(dbOption);
        String key = getDbKey(nick, suffix);
        save(key, value, db, serializer);
    }

    /**
     * Obtiene la llave real de acuerdo a la forma utilizada para buscar en la
     * base de datos de acuerdo a un sufijo.
     * @param prefix
     * @param suffix
     * @return 
     */
    private String getDbKey(String prefix, String suffix) {
        return prefix+"."+suffix;
    }
    
    /**
     * Evalúa si la base de datos contiene la llave y el sufijo.
     * @param nick
     * @param suffix
     * @param dbOption
     * @return 
     */
    public boolean containsSuffix(String nick, String suffix, int dbOption) {
        String key = getDbKey(nick, suffix);
        SimpleDatabase db = getSimpleDatabase(dbOption);
        return db.containsKey(key);
    }
    
    /**
     * Limpia ambas bases de datos.
     * @throws IOException 
     */
    public void clear() throws IOException {
        dbTemp.clear();
        dbMain.clear();
    }

    /**
     * Cierra los archivos de ambas bases de datos.
     */
    public void close() {
        dbTemp.close();
        dbMain.close();
    }
    
    /**
     * Obtiene el estado de procesamiento de datos de confiabilidad históricos.
     * El estado puede ser 0 si todavía no se procesan o no han sido configurados
     * los parámetros del análisis, el estado 1 indica que se están procesando los
     * datos históricos, y el estado 2 indica que ya se terminó su procesamiento.
     * @return 
     */
    public int loadState() {
        // Auto-unboxing to int; the STATE_NONE default keeps this from being null when nothing is
        // stored.
        return loadKey(STATE, STATE_NONE, DBMAIN, Integer.class);
    }
    
    /**
     * Obtiene el intervalo correspondiente al último procesamiento de
     * datos históricos de confiabilidad.
     * @return 
     */
    public IInterval loadIntervalOnProcess() {
        return loadKey(INTERVAL_ON_PROCESS, null, DBMAIN, IInterval.class);
    }
    
    /**
     * Obtiene el intervalo correspondiente al último procesamiento de
     * datos históricos de confiabilidad que está procesado.
     * @return 
     */
    public IInterval loadIntervalDone() {
        return loadKey(INTERVAL_DONE, null, DBMAIN, IInterval.class);
    }
    
    /**
     * Obtiene el intervalo correspondiente al último procesamiento de
     * datos históricos de confiabilidad.
     * @return 
     */
    public IInterval loadInterval() {
        // The interval returned follows the state: a finished run gives the done interval, a run
        // in progress gives the one being processed, and no state gives null.
        int state = loadState();
        if (state == STATE_DONE) {
            return loadKey(INTERVAL_DONE, null, DBMAIN, IInterval.class);
        } else if (state == STATE_ON_PROCESS) {
            return loadKey(INTERVAL_ON_PROCESS, null, DBMAIN, IInterval.class);
        } else {
            return null;
        }
    }
    
    /**
     * Obtiene el umbral de confiabilidad para el análisis de confiabilidad histórica.
     * @return 
     */
    public double loadThreshold() {
        // Defaults to 1.0 when no threshold has been saved.
        return loadKey(THRESHOLD, 1.0, DBMAIN, Double.class);
    }
    
    /**
     * Obtiene la lista de subsistemas seleccionados por el usuario para el
     * análisis de confiabilidad histórica.
     * @return 
     */
    public TreeSet<String> loadSelectedSubsystems() {
        Object value = loadKey(SUBSYSTEMS, null, DBMAIN);
        // Returns an empty set rather than null when nothing is stored.
        return (value != null) ? (TreeSet<String>)value : new TreeSet<String>();
    }
    
    /**
     * Obtiene el manejador de estimadores TBF.
     * @return 
     */
    public HREstimatorManager loadEstimatorManagerTbf() {
        // The default manager is built on every call, even when a stored one exists.
        return loadKey(TBF_ESTIMATOR_MANAGER, HRUtils.createDefaultManagerTbf(), DBMAIN, HREstimatorManager.class);
    }
    
    /**
     * Obtiene el manejador de estimadores TTR.
     * @return 
     */
    public HREstimatorManager loadEstimatorManagerTtr() {
        return loadKey(TTR_ESTIMATOR_MANAGER, HRUtils.createDefaultManagerTtr(), DBMAIN, HREstimatorManager.class);
    }
    
    /**
     * Obtiene el manejador para las propiedades de configuración pata el análisis
     * de confiabilidad histórica.
     * @param chain
     * @return 
     */
    public HRConfigManager loadConfigManater(Chain chain) {
        // With no stored manager this is null and restore throws NullPointerException, so this
        // must only run after a manager has been saved.
        HRConfigManager manager = loadKey(HR_CONFIG_MANAGER, null, DBMAIN, HRConfigManager.class);
        manager.restore(chain);
        return manager;
    }
    
    /**
     * Remueve los datos almacenados para la llave de
     * acuerdo al prefijo.
     * @param prefix 
     */
    public void removeAllForPrefix(String prefix) {
        try {
            // Raw data lives in the temp database while estimator results live in main, so both
            // are cleared for the prefix; an IOException stops the removal partway.
            dbTemp.remove(getDbKey(prefix, SUFFIX_HRTUPLES));
            dbTemp.remove(getDbKey(prefix, SUFFIX_TBFS));
            dbTemp.remove(getDbKey(prefix, SUFFIX_TTRS));
            for (HREstimatorKeyTbf value : HREstimatorKeyTbf.values()) {
                dbMain.remove(getDbKey(prefix, value.getSuffix()));
            }
            for (HREstimatorKeyTtr value : HREstimatorKeyTtr.values()) {
                dbMain.remove(getDbKey(prefix, value.getSuffix()));
            }            
        } catch (IOException ex) {
            System.err.println("Error: "+ex.getMessage());
        }
    }
    
    /**
     * Obtiene un mapa correspondiente a los datos de estimación del subsistema.
     * @param ss
     * @param values
     * @return 
     */
    public Map<HREstimatorKey,HRDataBean> loadEstimationMap(Subsystem ss, HREstimatorKey[] values) {
        Map<HREstimatorKey,HRDataBean> map = new HashMap<>();
        String nick = ss.getNickname();
        for (HREstimatorKey estimator : values) {
            // Presence is checked separately because a stored entry and a missing one both load as
            // null data.
            Boolean contains = containsSuffix(nick, estimator.getSuffix(), DBMAIN);
            Object o = loadSuffix(nick, estimator.getSuffix(), null, DBMAIN);
            HRSubsystemDataInterface data = (HRSubsystemDataInterface)o;
            map.put(estimator, new HRDataBean(estimator, data, contains));
        }
        return map;
    }
    
    /**
     * Carga la mejor estimación disponible desde un mapa con datos de estimación.
     * @param ss
     * @param values
     * @return 
     */
    public HRDataBean loadBestEstimation(Subsystem ss, HREstimatorKey[] values) {
        Map<HREstimatorKey,HRDataBean> map = loadEstimationMap(ss, values);
        return getBestEstimation(map, values);
    }
    
    /**
     * Obtiene la mayor estimación desde un mapa con datos de estimación.
     * @param map
     * @param values
     * @return 
     */
    public HRDataBean getBestEstimation(Map<HREstimatorKey,HRDataBean> map, HREstimatorKey[] values) {
        // Requires at least one key; an empty array throws ArrayIndexOutOfBoundsException. Ties
        // keep the earlier key, since only a strictly greater value replaces it.
        HREstimatorKey best = values[0];
        for (int i = 1; i < values.length; i++) {
            HREstimatorKey estimator = values[i];
            double pvalueBest = getPvalue(map, best);
            double pvalue = getPvalue(map, estimator);
            if (pvalue > pvalueBest) {
                best = estimator;
            }
        }
        return map.get(best);
    }
    
    /**
     * Obtiene el p-value correspondiente por cada estimador para poder
     * comparar.
     * @param map
     * @param best
     * @return 
     */
    private double getPvalue(Map<HREstimatorKey,HRDataBean> map, HREstimatorKey best) {
        // -1 ranks missing beans or missing data below any statistic of zero or more, so an
        // estimator with data wins over one without.
        double pvalue = -1;
        HRDataBean bean = map.get(best);
        if (bean == null) {
            return pvalue;
        }
        HRSubsystemDataInterface data = bean.getData();
        if (data == null) {
            return pvalue;
        }
        return data.getEstadistico();
    }

    /**
     * Carga los datos válidos y los dispone en un arreglo de double
     * ordenado creciente.
     * @param <A>
     * @param ss
     * @param suffix
     * @param aclass
     * @return 
     */
    public <A extends HRPointData> double[] loadArraySorted(Subsystem ss, String suffix, Class<A> aclass) {
        double[] array = null;
        // Reads from the temp database, and returns null, not an empty array, when nothing is
        // stored for the suffix.
        Object o = loadSuffix(ss.getNickname(), suffix, null, DBTEMP);
        if (o != null) {
            List<A> tbfs = (List<A>)o;
            List<Double> list = new ArrayList<>();
            for (int i = 0; i < tbfs.size(); i++) {
                A tbf = tbfs.get(i);
                // Invalid points are dropped before sorting; for example, values 5, 2 (invalid)
                // and 3 give [3, 5].
                if (tbf.isValid()) {
                    list.add(tbf.getValue());
                }
            }
            int n = list.size();
            array = new double[n];
            for (int i = 0; i < n; i++) {
                array[i] = list.get(i);
            }        
            Arrays.sort(array);
        }
        return array;
    }
    
}
