package cl.cgs.rmes.properties.commons;

/**
 * Base de los adaptadores que exponen un valor de configuracion a los componentes de formulario;
 * subclasses read and write the value where it lives.
 */
public abstract class RmesValueAbstract implements RmesValueInterface {
}
