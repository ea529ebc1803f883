package cl.cgs.rmes.calculators.oee.refactor;

import cl.garvonix.odb.core.ODBPersistent;

/**
 * Objetos que se guardan con los datos de efectividad de un proyecto; solo ellos se aceptan al
 * leer ese archivo.
 */
public interface EffectivenessPersistent extends ODBPersistent {
}
