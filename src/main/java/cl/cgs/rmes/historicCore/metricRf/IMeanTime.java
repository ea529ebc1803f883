package cl.cgs.rmes.historicCore.metricRf;

/**
 *
 * Interfaz de Cálculo de Tiempos Medios MTBF y MTTR
 *
 */
public interface IMeanTime {

    /**
     * Retorna el Tiempo Medio para Reparar MTTR
     *
     * @return
     */
    public double getMtt();

    /**
     * Retorna el Tiempo Medio para el Fallo MTBF
     *
     * @return
     */
    public double getMtb();

    /**
     * Retorna acumulador el tiempo, de donde será extraído el MTTR
     *
     * @return
     */
    public double getTime();

    /**
     * Retorna el contador de fallas, de donde será extraído el MTTR y el MTBF.
     *
     * @return
     */
    public double getCount();

    /**
     * Retorna la equivalencia de MTTR con nombres de los tipos de fallos
     * solamente
     *
     * @return
     */
    public String getMttEquation();

    /**
     * Retorna la equivalencia de MTBF con nombres de los tipos de fallos
     * solamente y símbolo utilizado para el MTBF representativo
     *
     * @return
     */
    public String getMtbEquation();
}
