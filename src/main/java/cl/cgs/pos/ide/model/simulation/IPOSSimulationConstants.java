/*
 * Holds the column headers and row labels shared by a two-column simulation property table, plus
 * one index constant per row.
 */
package cl.cgs.pos.ide.model.simulation;

import cl.cgs.pos.utilities.POSKey;

public interface IPOSSimulationConstants
{

    public static final String[] columnNames = new String[]
    {
        POSKey.Propiedad, POSKey.Valor
    };
    /**
     * Order matters: each label's position equals its index constant below, e.g. Semilla sits at
     * 4, which is SEED. The iterations label has its range text " [1, 10000]" appended.
     */
    public static final String[] keyNames = new String[]
    {
        POSKey.Subsistema_a_Simular, POSKey.Tipo_de_Calculo, POSKey.Anhos, POSKey.Iteraciones + " ["
        + Integer.toString(1) + ", " + Integer.toString(10000) + "]", POSKey.Semilla, POSKey.Imprimir,
        POSKey.Simulacion, POSKey.Flujo
    };

    //Indices para las propiedades
    public static final int SIMULATION_NODE = 0;
    public static final int SIMULATION_CALC_TYPE = 1;
    public static final int ANHOS = 2;
    public static final int ITERATIONS = 3;
    public static final int SEED = 4;
    public static final int PRINT = 5;
    public static final int SIMULATION_TYPE = 6;
    public static final int FLOW = 7;
}
