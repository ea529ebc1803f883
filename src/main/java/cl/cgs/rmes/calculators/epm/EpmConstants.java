package cl.cgs.rmes.calculators.epm;

/**
 * Integer codes for the EPM time mode and analysis type, held in EpmContext as plain ints.
 */
public interface EpmConstants {
    public static final int MODE_24H = 0;
    public static final int MODE_48H = 1;
    public static final int MODE_CONF = 2;

    public static final int ANALYSIS_TYPE_MACROEVENT = 0;
    public static final int ANALYSIS_TYPE_EVENT = 1;
}
