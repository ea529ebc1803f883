package cl.cgs.rmes.historicCore;

public interface PropagationConstants {

    /**
     * Tolerancias numericas usadas en la propagacion
     */
    static final double ZERO_IMPACT = 1.0E-6;
    /**
     * DIFF_IMP_TOLERANCE is ten times smaller than ZERO_IMPACT, so a difference can count as
     * nonzero while the impact it belongs to still counts as none.
     */
    static final double DIFF_IMP_TOLERANCE = 1.0E-7;
    /**
     * The upper bound is an int maximum stored as a long, so values in this range can be cast to
     * int without overflow.
     */
    static final long ALG_MAX_LONG = Integer.MAX_VALUE;
    static final long ALG_MIN_LONG = 1L;
    static final String ALG_LIMIT_STRG = "68 [a], 15 [d], 3 [h], 14[m], 7 [s]";
    static final int IC = 2;
    static final double ONE_SECOND_IN_HOURS = 0.00027778;

    public static final int PRODUCTION = 0;
    /**
     * @deprecated Usar metricas sin este parametro por favor
     */
    @Deprecated
    public static final int OPERATION = 1;
}
