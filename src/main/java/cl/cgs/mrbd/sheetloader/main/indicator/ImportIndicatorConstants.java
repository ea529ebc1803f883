package cl.cgs.mrbd.sheetloader.main.indicator;

/**
 * Indices 0 to 9 that ImportIndicatorFactory.create maps to indicator classes; createAll assumes
 * they run without gaps from 0, so a new index must also raise its loop bound.
 */
public interface ImportIndicatorConstants {
    
    public final static int MTBF_INDEX = 0;
    public final static int MTTR_INDEX = 1;
    public final static int MTTI_INDEX = 2;
    public final static int TO_INDEX = 3;
    public final static int CR_INDEX = 4;
    public final static int CAPEX_INDEX=5;
    public final static int OPEX_FIXED_INDEX=6;
    public final static int OPEX_VARIABLE_INDEX=7;
    public final static int INDICE_ESCALAMIENTO_INDEX=8;
    public final static int CAPACIDAD_INDEX = 9;
    
}
