/*
 * Column indices, header keys and widths for the flow manager table. Each index constant must
 * match its position in COLUMN_NAMES and in COLUMN_WIDTHS; for example, DELTA = 2 selects
 * POSKey.Delta.
 */
package cl.cgs.pos.ide.model.flow;

import cl.cgs.pos.utilities.POSKey;

/**
 * Constants file for POSManagerFlowDialog.
 */
public interface POSManagerFlowConstants
{

    //Columnas.
    public static final int FLOW_MAIN = 0;
    public static final int FLOW_PRE_DELTA = 1;
    public static final int DELTA = 2;
    public static final int FLOW_POST_DELTA = 3;
    public static final int CAPACITY = 4;
    public static final int IMP_FLOW = 5;

    public static final String[] COLUMN_NAMES = new String[]
    {
        POSKey.Flujo_Principal,
        POSKey.Flujo_Distribuido,
        POSKey.Delta,
        POSKey.Flujo_a_Distribuir,
        POSKey.Capacidad,
        POSKey.Impacto_por_Flujo
    };
    /**
     * Every column starts 100 wide, with one entry for each name above.
     */
    public static final int[] COLUMN_WIDTHS = new int[]
    {
        100,
        100,
        100,
        100,
        100,
        100
    };
}
