package cl.cgs.rmes.calculators.criticalanalysis.context;

/**
 * Etiqueta de cada punto del grafico de criticidad: nombre, nick, cualquiera de ellos con el
 * valor, o ninguna.
 */
public enum CAPPlotItemLabelOption {
    /**
     * CAPContextRisk starts with NAME.
     */
    NAME,
    NICK,
    NAME_VALUE,
    NICK_VALUE,
    EMPTY
}
