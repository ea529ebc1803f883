package cl.cgs.rmes.common;

/**
 * Constantes comunes de la cadena.
 */
public interface ChainConstants {
}
