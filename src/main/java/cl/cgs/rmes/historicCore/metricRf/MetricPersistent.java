package cl.cgs.rmes.historicCore.metricRf;

import cl.garvonix.odb.core.ODBPersistent;

/**
 * Parte de una metrica que se guarda con el proyecto mediante ODB.
 */
public interface MetricPersistent extends ODBPersistent {
}
