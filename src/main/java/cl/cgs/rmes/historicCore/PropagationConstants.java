package cl.cgs.rmes.historicCore;

/**
 * Constantes usadas por el modelo de propagacion de fallas
 * 
 */
public interface PropagationConstants {

	/**
	 * Impacts at or below this value are treated as no impact.
	 */
	public final static double ZERO_IMPACT = 1.0E-4;

	/** Tolerancia de diferencia de impacto con tiempo disponible o vector de impacto.*/
	public final static double DIFF_IMP_TOLERANCE = 1.0E-7;
	/** Valor maximo para un long. */
	public final static long ALG_MAX_LONG = Integer.MAX_VALUE;

	/** Valor mnimo para un long. */
	public final static long ALG_MIN_LONG = 1;

	/** Limite maximo expresado como texto. */
	public final static String ALG_LIMIT_STRG = "68 [a], 15 [d], 3 [h], 14[m], 7 [s]";

	/** Indice de verosimilitud */
	public final static int IC = 2;
	/**
	 * One second expressed in hours, rounded: 1 / 3600 is about 0.000277778.
	 */
	public final static double ONE_SECOND_IN_HOURS = 0.00027778;

	/** Escala del impacto guardado como entero (IFailure.IMPACT_INT_LIMIT). */
	public final static double ONE_MILLION_D = 1000000.0;

        /**
         * Option passed to both visitors before every propagation run.
         */
        public final static int PRODUCTION = 0;
        /** Deprecated*/
        @Deprecated
        public final static int OPERATION = 1;
}
