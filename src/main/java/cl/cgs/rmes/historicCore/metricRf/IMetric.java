package cl.cgs.rmes.historicCore.metricRf;

import cl.cgs.rmes.historicCore.PropagationDataInterface;
import cl.cgs.rmes.historicCore.ex.CalculateException;
import cl.cgs.rmes.historicCore.indicator.IIndicator;
import cl.cgs.rmes.historicCore.interfacesRf.FailureType;
import cl.cgs.rmes.historicCore.interfacesRf.IInterval;
import cl.cgs.rmes.historicCore.interfacesRf.IMesData;
import cl.cgs.rmes.historicCore.interfacesRf.IMesNode;
import cl.cgs.rmes.historicCore.interfacesRf.IPropagator;
import cl.cgs.rmes.main.core.Flavor;

import java.util.List;

public interface IMetric extends MetricPersistent {

    /**
     * Time threshold, about one second expressed in hours; not referenced in the shown files.
     */
    public static final double TIME_THRESHOLD = 0.00027d;
    /**
     * Minimum impact; no shown code uses it.
     */
    public static final double MIN_IMPACT = 0.000114155d;

    /**
     * calcula indicadores de salida segun todos los PDI definidos en
     * p.getPropagationDataInterfaces()
     *
     * @param p PDOs iniciales
     * @param n nodo actual
     */
    public void calculate(IPropagator p, IMesNode n, IInterval date);

    /**
     * indicadores requeridos por todas las propagaciones a traves del nodo
     * actual indicadas en n.getPropagationDataDependencies()
     *
     * @param comesFrom
     * @param node
     * @param data
     */
    public void calculate(PropagationDataInterface comesFrom, PropagationDataInterface node, IInterval data);

    /**
     * indicadores requeridos por una propagacion a traves del nodo actual
     *
     * @param node
     * @param data
     */
    public void calculate(PropagationDataInterface node, IInterval data);

    /**
     * Retorna una instancia del soporte de métricas para el nivel de inspección
     * de más bajo nivel (OEE, MTBF, MTTR)
     *
     * @return A report for the Metric
     */
    public IMetricSupport getMetricSupport();

    /**
     * Holds the support used for the lowest inspection level, which computes OEE and the mean
     * times.
     */
    public void setMetricSupport(IMetricSupport metricSupport);

    /**
     * Retorna una instancia del soporte de métricas para el nivel de inspección
     * operativo (Disponibilidad, Utilización)
     *
     * @return A report for the Metric
     */
    public IMetricSupport getMetricSupportOperative();

    /**
     * Holds the support used for the operative level, which computes availability and utilization.
     */
    public void setMetricSupportOperative(IMetricSupport metricSupport);

    /**
     * Disponibilidad Mecánica OEE
     *
     * @return
     */
    public double getAvailabilityMecanica();

    /**
     * Disponibilidad Física OEE
     *
     * @return
     */
    public double getAvailabilityFisica();

    /**
     * Disponibilidad OEE
     *
     * @return
     */
    public double getAvailability();

    /**
     * Disponibilidad MC OEE
     *
     * @return
     */
    public double getAvailabilityMc();

    /**
     * Utilización OEE
     *
     * @return
     */
    public double getUsage();

    /**
     *
     * Utilización Efectiva OEE
     *
     * @return
     */
    public double getEffectiveUsage();

    /**
     *
     * Coeficiente de Marcha
     *
     * @return
     */
    public double getCoeficienteDeMarcha();

    /**
     *
     * Rendimiento
     *
     * @return
     */
    public double getRendimiento();

    /**
     * Factor de Utilización
     *
     * @return
     */
    public double getFactorUtilizacion();

    /**
     * Utilización Operativa
     *
     * @return
     */
    public double getUtilizacionOperativa();

    /**
     * Retorna el tiempo medio para la reparación, de una categoría de fallas.
     *
     * @param category La categoría de fallas.
     * @return MTTR.
     *
     */
    public double getMtt(MeanTimesCategory category);

    /**
     * Retorna el tiempo medio para el fallo, de una categoría de fallas.
     *
     * @param category La categoría de fallas.
     * @return MTBF.
     *
     */
    public double getMtb(MeanTimesCategory category);

    /**
     * Retorna el acumulador de tiempo para calcular el MTTR.
     *
     * @param category La categoría de fallas.
     * @return Acumulador.
     *
     */
    public double getTime(MeanTimesCategory category);

    /**
     * Retorna el contador de ocurrencia para calcular el MTTR y el MTBF.
     *
     * @param category La categoría de fallas.
     * @return Contador.
     *
     */
    public double getCount(MeanTimesCategory category);

    /**
     * Retorna el tiempo medio para el fallo de todos los tipos de fallas.
     *
     * @return MTBF.
     *
     *
     */
    public double getMtbf();

    /**
     * Retorna el tiempo medio para la reparación de todos los tipos de fallas.
     *
     * @return MTTR.
     *
     *
     */
    public double getMttr();

    /**
     * Retorna el tiempo medio para la inspección. El tiempo medio de las MS.
     * Mean Time be Service MTBS
     *
     * @return
     */
    public double getMtbs();

    /**
     * Retorna el contador de ocurrencia de un tipo de fallas.
     *
     * @param type El tipo de fallas.
     * @return Contador.
     *
     */
    public double getCount(FailureType type);

    /**
     * Retorna el contador de mantenciones (paradas).
     *
     * @return Contador de mantenciones.
     *
     */
    public double getMcCount();

    /**
     * Retorna el acumulador de macroeventos.
     *
     * @param type
     * @return
     */
    public double getMacroEventCount(FailureType type);

    /**
     * Retorna el acumulador de eventos.
     *
     * @param type
     * @return
     */
    public double getEventCount(FailureType type);

    /**
     * Retorna el acumulador de microeventos.
     *
     * @param type
     * @return
     */
    public double getMicroEventCount(FailureType type);

    /**
     * Retorna tiempo acumulado de un tipo de fallas.
     *
     * @param type Tipo de fallas.
     * @return Tiempo acumulado de fallas.
     *
     */
    public double getTime(FailureType type);

    /**
     * Retorna el soporte para el tipo de fallo.
     *
     * @param type El tipo de fallas.
     * @return Soporte.
     *
     */
    public FailureEventRanged getRange(FailureType type);

    /**
     * Retorna el tiempo acumulado de mantenciones (paradas).
     *
     * @return Tiempo de mantenimiento.
     *
     */
    public double getMcTime();

    /**
     * Retorna la frecuencia de fallas por unidad de tiempo sin contar los
     * fallos en cascada.
     *
     * @return Frecuencia de fallas.
     *
     */
    public double getMtbfTum();

    /**
     * Retorna el tiempo total acumulado para todas las paradas de todos los
     * tipos de fallas.
     *
     * @return Tiempo de todos los tipos de fallas.
     *
     */
    public double getTtm();

    /**
     * Retorna el tiempo acumulado en operación del componente.
     *
     * @return Tiempo de operación.
     *
     */
    public double getRunningTime();

    /**
     * Retorna la frecuencia histórica de aparición de todas las fallas
     * registradas.
     *
     * @return Frecuencia histórica de fallas.
     *
     */
    public double getHistoricFailFrecuency();

    /**
     * Retorna la frecuencia histórica de aparición de todas las fallas
     * correctivas registradas.
     *
     * @return Frecuencia histórica de fallas correctivas.
     *
     */
    public double getHistoricCorrectiveFailFrequency();

    /**
     * MTTR computed over the given data for the whole period. Throws CalculateException when the
     * calculation fails.
     */
    public double getMttrInAllPeriod(List<? extends IMesData> data) throws CalculateException;

    /**
     * Counterpart of getMttrInAllPeriod. Throws CalculateException when the calculation fails.
     */
    public double getMttiInAllPeriod(List<? extends IMesData> data) throws CalculateException;

    /**
     * Retorna el valor del Indicador propiedad de esta métrica.
     *
     * @param ind El Indicador.
     * @return Valor del Indicador.
     *
     */
    public double get(IIndicator ind);

    /**
     * Retorna el valor con id propiedad de esta métrica.
     *
     * @param id The id.
     * @return The value.
     *
     */
    public double get(String id);

    /**
     * The flavor is passed to MeanTimeManagerFactory when a default support is built.
     */
    public Flavor getFlavor();

    public void setFlavor(Flavor flavor);
}
