package cl.cgs.rmes.historicCore.indicator;

import cl.cgs.rmes.historicCore.metricRf.IMetric;
import cl.cgs.rmes.ide.cell.manager.ICellManager;
import cl.garvonix.odb.core.ODBPersistent;

/**
 * Indicador (KPI) que se lee de una metrica: nombre, simbolo, si es porcentual, decimales y el
 * manejador de celdas con que se muestra.
 */
public interface IIndicator extends ODBPersistent {

    /** Key of the indicator in the KPI enumeration; empty when it has none. */
    String getKey();

    /** Equation of the indicator for the given flavor; empty when it has none. */
    String getEquation(String flavorName);

    String getName();

    String getFullName();

    String getSymbol();

    /** The symbol in parentheses. */
    String getFullSymbol();

    /**
     * True when the value is a percentage, as for Fpn.
     */
    boolean isPercentual();

    /**
     * Cell manager used by default to show the indicator.
     */
    ICellManager getDefaultManager();

    /**
     * Number of decimals when showing the value; count indicators return 0.
     */
    int getDecimals();

    /** Value of this indicator in the given metric. */
    double getValue(IMetric metric);

    /** Position that identifies the indicator among the others. */
    int getIndex();
}
