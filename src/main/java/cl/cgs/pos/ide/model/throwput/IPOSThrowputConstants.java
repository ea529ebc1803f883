package cl.cgs.pos.ide.model.throwput;

import cl.cgs.pos.utilities.POSKey;

/**
 * Headers and row labels of the throughput simulation parameters table; the row order is that of
 * the table model's switches (node, calculation type, years, iterations, seed, print).
 */
public interface IPOSThrowputConstants
{

    public static final String[] columnNames = new String[]
    {
        POSKey.Propiedad, POSKey.Valor
    };

    /**
     * The iterations label shows the range [1, 10000], which must match min and max in the table
     * model's iteration spinner.
     */
    public static final String[] keyNames = new String[]
    {
        POSKey.Subsistema_a_Simular, POSKey.Tipo_de_Calculo, POSKey.Anhos, POSKey.Iteraciones + " ["
        + Integer.toString(1) + ", " + Integer.toString(10000) + "]", POSKey.Semilla, POSKey.Imprimir
    };
}
