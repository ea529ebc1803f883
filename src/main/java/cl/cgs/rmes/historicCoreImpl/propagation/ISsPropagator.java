package cl.cgs.rmes.historicCoreImpl.propagation;

import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.historicCore.interfacesRf.IPropagator;
import cl.cgs.rmes.historicCore.util.PropagationData;
import cl.cgs.rmes.properties.Configuration;

/**
 * Define la API de una clase que es capaz de propagar todos los resultados del MAC para un
 * subsistema.
 */
public interface ISsPropagator extends IPropagator<Subsystem> {

  /**
   * Obtiene un objeto que contiene los resultados de la propagación.
   * @param node Subsistema
   * @return Información de la propagación del subsistema
   */
  @Override
  public PropagationData getData(Subsystem node);

  /**
   * Obtiene un objeto que contiene los resultados de la propagación.
   * @param node Subsistema
   * @return Información de la propagación del subsistema
   */
  PropagationData getPropagationDataRate(Subsystem node);

  /**
   * Obtiene un objeto que contiene los resultados de la propagación.
   * @param node Subsistema
   * @return Información de la propagación del subsistema
   */
  PropagationData getPropagationDataMt(Subsystem node);

  /**
   * Obtiene la configuración de la operación de propagación de la disponibilidad.
   * @return La configuración de la operación de propagación de la disponibilidad.
   */
  public Configuration getConfiguration();

}
