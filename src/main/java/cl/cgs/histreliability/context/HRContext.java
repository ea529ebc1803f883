package cl.cgs.histreliability.context;

import cl.cgs.histreliability.uiv2.HREstimatorManager;
import cl.cgs.histreliability.uiv2.compare.HRContextCompare;
import cl.cgs.math.distributions.continuous.IContinuousDistribution;
import cl.cgs.rmes.calculators.reliability.HRData;
import cl.cgs.rmes.common.Chain;
import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.historicCore.interfacesRf.IInterval;
import cl.cgs.rmes.ide.utilities.configurator.reliability.HRConfigManager;
import cl.cgs.rmes.ide.utilities.configurator.reliability.HRConfigManagerLoader;
import cl.cgs.rmes.imported.distributions.RmesWeibull;
import cl.cgs.rmes.imported.distributions.RmesWeibull3P;
import cl.cgs.rmes.utilities.date.DateFormatRmes;

import java.util.ArrayList;
import java.util.List;

/**
 * Clase contexto para almacenar información importante y compartida dentro
 * de todo el contexto de análisis de confiabilidad histórica.
 */
public class HRContext {
    
    private final Chain chain;
    private HRConfigManager manager;
    private List<Subsystem> ssList;
    private IInterval interval;
    private double threshold;
    private HREstimatorManager tbfManager;
    private HREstimatorManager ttrManager;
    private HRData data = null;
    private HRContextDb db = null;
    /**
     * Fixed at 1 and has no setter; getVersion always returns this value.
     */
    private final int version = 1;
    private HRContextCompare contextCompare;

    /**
     * Constructor de la clase.
     * 
     * @param chain 
     */
    public HRContext(Chain chain) {
        // The loader, the database handler and the comparer are all built here, so creating a
        // context already touches the project directory on disk through HRContextDb.
        this.chain = chain;
        HRConfigManagerLoader loader = new HRConfigManagerLoader();
        manager = loader.loadManager(chain);
        // Starts empty rather than null so callers can iterate before any subsystems are chosen;
        // setSsList replaces the list itself, not its contents.
        ssList = new ArrayList<>();
        db = new HRContextDb(chain);
        contextCompare = new HRContextCompare();
    }

    /**
     * Obtiene la versión de almacenada.
     * @return 
     */
    public int getVersion() {
        return version;
    }

    /**
     * Obtiene el manejador que compara los estimadores.
     * @return 
     */
    public HRContextCompare getContextCompare() {
        return contextCompare;
    }
    
    /**
     * Obtiene la cadena asociada al contexto.
     * @return 
     */
    public Chain getChain() {
        return chain;
    }

    /**
     * Obtiene el manejador de configuración de las propiedades 
     * de la cadena para el análisis de confiabilidad histórica.
     * @return 
     */
    public HRConfigManager getManager() {
        return manager;
    }

    /**
     * Fija el administrador de las propiedades de configuración.
     * @param manager 
     */
    public void setManager(HRConfigManager manager) {
        this.manager = manager;
    }

    /**
     * Obtiene los datos estructurados de confiabilidad.
     * @return 
     */
    public HRData getData() {
        return data;
    }

    /**
     * Fija los datos de confiabilidad.
     * @param data 
     */
    public void setData(HRData data) {
        this.data = data;
    }

    /**
     * Obtiene la lista de subsistemas que se analizarán para TBF y TTR.
     * @return 
     */
    public List<Subsystem> getSsList() {
        return ssList;
    }

    /**
     * Fija la lista de subsistemas que se analizarán para TBF y TTR.
     * @param ssList 
     */
    public void setSsList(List<Subsystem> ssList) {
        this.ssList = ssList;
    }

    /**
     * Obtiene el intervalo de procesamiento de datos históricos.
     * @return 
     */
    public IInterval getInterval() {
        return interval;
    }

    /**
     * Fija el intervalo de inicio y fin para el procesamiento de
     * datos históricos.
     * @param interval 
     */
    public void setInterval(IInterval interval) {
        this.interval = interval;
    }

    /**
     * Obtiene el manejador de la base de datos.
     * @return 
     */
    public HRContextDb getDb() {
        return db;
    }

    /**
     * Fija el umbral de confianza para el análisis de confiabilidad histórica.
     * @param threshold 
     */
    public void setThreshold(double threshold) {
        this.threshold = threshold;
    }

    /**
     * Fija el administrador de estimadores para TBF.
     * @param tbfManager 
     */
    public void setTbfEstimatorManager(HREstimatorManager tbfManager) {
        this.tbfManager = tbfManager;
    }

    /**
     * Fija el administrador de estimadores para TTR.
     * @param ttrManager 
     */
    public void setTtrEstimatorManager(HREstimatorManager ttrManager) {
        this.ttrManager = ttrManager;
    }

    /**
     * Obtiene el umbral de confianza para el análisis de confiabilidad histórica.
     * @return 
     */
    public double getThreshold() {
        return threshold;
    }

    /**
     * Obtiene el administrador de estimadores del TBF.
     * @return 
     */
    public HREstimatorManager getTbfManager() {
        return tbfManager;
    }

    /**
     * Obtiene el administrador de estimadores para TTR.
     * @return 
     */
    public HREstimatorManager getTtrManager() {
        return ttrManager;
    }

    /**
     * Obtiene el último intervalo procesado para datos de confiabilidad
     * históricos.
     * @return 
     */
    public String getIntervalDoneAsString() {
        // Reads straight from the main database on each call, so it reflects the last finished
        // interval rather than the interval set on this context.
        IInterval intv = db.loadIntervalDone();
        return getIntervalAsString(intv);
    }

    /**
     * Transforma el intervalo con fecha a una cadena.
     * @param interval
     * @return 
     */
    public String getIntervalAsString(IInterval interval) {
        // A null interval yields an empty string rather than an exception, so callers can show it
        // directly.
        String str = "";
        if (interval != null) {
            DateFormatRmes df = DateFormatRmes.getInstance();
            String fromStr = df.format(interval.getFromAsDate());
            String toStr = df.format(interval.getToAsDate());
            // Produces "from - to" with both dates in the same DateFormatRmes format.
            str = fromStr + " - " + toStr;
        }
        return str;
    }

    /**
     * Este método fija los parámetros alfa, beta, gamma de acuerdo
     * a la distribución que se utiliza.
     * Lo parámetros no existentes se ponen en cero.
     * @param dist
     * @return 
     */
    public double [] getWeibullParameters(IContinuousDistribution dist) {
        // Always three slots in the order alpha, beta, gamma; a distribution that is neither
        // Weibull type returns all zeros.
        double[] params = new double[3];
        params[0] = 0;
        params[1] = 0;
        params[2] = 0;
        if (dist instanceof RmesWeibull) {
            RmesWeibull w = (RmesWeibull)dist;
            params[0] = w.getAlpha();
            params[1] = w.getBeta();
            // Two-parameter Weibull has no location shift, so gamma stays zero.
            params[2] = 0;
        } else if (dist instanceof RmesWeibull3P) {
            RmesWeibull3P w = (RmesWeibull3P)dist;
            params[0] = w.getAlpha();
            params[1] = w.getBeta();
            params[2] = w.getGamma();
        }
        return params;
    }
    
}
