package cl.cgs.math.distributions.continuous;

import cl.cgs.math.distributions.IDistribution;
import cl.cgs.math.distributions.exception.ParametersException;
import cl.garvonix.odb.core.ODBPersistent;

/**
 * Esta es la interface que deben ser implementadas por todas las
 * distribuciones continuas.
 */
public interface IContinuousDistribution extends IDistribution, ODBPersistent {

  /**
   * La clase debe tener un identificador no nulo, para mostrarlo al usuario.
   * @return Un <code>String</code> con el nombre de la distribucion.
   */
  public abstract String getKey();

  /**
   * Limite inferior de generacion.
   * @param lowerLimit Limite inferior de generacion.
   */
  public void setLowerLimit(double lowerLimit);

  /**
   * Limite superior de generacion
   * @param upperLimit Limite superior de generacion.
   */
  public void setUpperLimit(double upperLimit);

  /**
   * @return El limite inferior de generacion.
   */
  public abstract double getLowerLimit();

  /**
   * @return El limite superior de generacion.
   */
  public abstract double getUpperLimit();

  /**
   * Una distribucion parametrica mantiene una lista con numeros.
   * @return La cantidad de ellos.
   */
  @Override
  public abstract int getParametersCount();

  /**
   * In the shown implementations, index i holds the parameter named at index i of
   * getOrdererParameterNames.
   */
  public abstract double[] getParameters();

  /**
   * Setea los parametros. Elimina cualquier valor anterior en ellos.
   * @param pars Crea el vector de parametros y lo reemplaza.
   */
  public abstract void setParameters(double[] pars);

  /**
   * Debe validarlos manualmente para cada implementacion.
   * @param pars Parametros a validar.
   * @throws ParametersException Si algun parametro no es valido.
   */
  public abstract void checkParameters(double[] pars) throws ParametersException;

  /**
   * Una representacion de cada parametro por nombre.
   * @return Un arreglo con todos los parametros.
   */
  public String[] getOrdererParameterNames();

  /**
   * Una representacion por simbolo para cada parametro.
   * @return Un arreglo con todos los parametros.
   */
  public String[] getOrdererParameterSymbolNames();

  /**
   * Crea una copia de la dist. actual.
   * @return La copia.
   */
  public IContinuousDistribution duplicate();

  /**
   * Ecuacion de la densidad de la distribucion.
   * @return String con la ecuacion.
   */
  public String getDensityEquation();

  /**
   * Ecuacion de la probabilidad (o probabilidad acumulada) de
   * la distribucion.
   * @return String con la ecuacion.
   */
  public String getProbabilityEquation();
}
