/*
 * Names the KPI keys used in the formula map, each constant's value being its own name. KPIS_ARRAY
 * lists them in the order LoaderMetricSupport evaluates them, from basic times through ratios to
 * mean times between and to events.
 */
package cl.cgs.rmes.historicCore.metricRf.loader;

public interface MetricKpis {
	public static final String TCAL = "TCAL";
	public static final String TCALEF = "TCALEF";
	public static final String TPOS = "TPOS";
	public static final String TDISPM = "TDISPM";
	public static final String TDISPF = "TDISPF";
	public static final String TDISP = "TDISP";
	public static final String TOPE = "TOPE";
	public static final String TUSO = "TUSO";
	public static final String TEP = "TEP";
	public static final String A = "A";
	public static final String U = "U";
	public static final String UE = "UE";
	public static final String CM = "CM";
	public static final String R = "R";
	public static final String AM = "AM";
	public static final String AF = "AF";
	public static final String FU = "FU";
	public static final String UO = "UO";
	public static final String MTBOA = "MTBOA";
	public static final String MTBOW = "MTBOW";
	public static final String MTBOS = "MTBOS";
	public static final String MTBF = "MTBF";
	public static final String MTBM = "MTBM";
	public static final String MTBI = "MTBI";
	public static final String MTBA = "MTBA";
	public static final String MTBW = "MTBW";
	public static final String MTBS = "MTBS";
	public static final String MTTOA = "MTTOA";
	public static final String MTTOW = "MTTOW";
	public static final String MTTOS = "MTTOS";
	public static final String MTTR = "MTTR";
	public static final String MTTM = "MTTM";
	public static final String MTTI = "MTTI";
	public static final String MTTA = "MTTA";
	public static final String MTTW = "MTTW";
	public static final String MTTS = "MTTS";
	public static final String OEE = "OEE";
	public static final String FPN = "FPN";
	/**
	 * Holds 36 keys. OEE and FPN are declared above but are not in the array, so code walking the
	 * array never sees them.
	 */
	public static final String[] KPIS_ARRAY = new String[]{TCAL, TCALEF, TPOS, TDISPM, TDISPF, TDISP, TOPE, TUSO, TEP, A, U, UE, CM, R,
		AM, AF, FU, UO, MTBOA, MTBOW, MTBOS, MTBF, MTBM, MTBI, MTBA, MTBW, MTBS, MTTOA, MTTOW, MTTOS, MTTR, 
		MTTM, MTTI, MTTA, MTTW, MTTS};
}
