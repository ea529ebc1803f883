package cl.cgs.rmes.common.library;

/**
 * Condicion de operacion de un equipo (datos avanzados), guardada por su nombre.
 * Las condiciones no se conocen por el codigo: la lista queda vacia hasta definirlas.
 */
public enum LibraryOperationCondition {
}
