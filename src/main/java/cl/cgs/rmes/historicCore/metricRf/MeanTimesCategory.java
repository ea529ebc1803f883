/*
 * Defines the nine mean-time metric categories as a three-by-three table that get(event,
 * planification) indexes. Each constant carries four metric descriptors (mean time to, mean time
 * between, count and total time), an mc flag and two FailureType lists. Each descriptor arrives as
 * a symbol, a name key and an integer index; the constructor splits these into separate fields and
 * precomputes lowercase symbols. getName, getMttName, getMtbName and getCountName resolve their
 * stored key through Keys.get, while symbols and indices are returned as stored.
 */
package cl.cgs.rmes.historicCore.metricRf;

import static cl.cgs.rmes.historicCore.interfacesRf.FailureType.*;

import cl.cgs.rmes.historicCore.interfacesRf.FailureType;
import cl.cgs.rmes.utilities.Keys;

public enum MeanTimesCategory {

	/**
	 * Each descriptor array holds symbol, name key and an index written with String.valueOf so the
	 * constructor can parse it back; here MTTOA carries index 64 and MTBOA 63.
	 */
	OPERATIONAL_ACCIDENTS("Imprevistos_Operacionales", new String[] {
			"MTTOA", "Tiempo_Medio_por_Imprevisto_Operacional",
			String.valueOf(64) }, new String[] { "MTBOA",
			"Tiempo_Medio_Entre_Imprevistos_Operacionales",
			String.valueOf(63) }, new String[] { "#OI",
			"Cantidad_Imprevistos_Operacionales",
			String.valueOf(8) }, new String[] { "TOI",
			"Tiempo_Imprevistos_Operacionales",
			String.valueOf(9) }, false, new FailureType[] { DONP }, new FailureType[] {}), 
	OPERATIONAL_WORKS("Trabajos_Operacionales", new String[] { "MTTOW",
			"Tiempo_Medio_por_Trabajo_Operacional",
			String.valueOf(61) }, new String[] { "MTBOW",
			"Tiempo_Medio_entre_Trabajos_Operacionales",
			String.valueOf(62) }, new String[] { "#OW",
			"Cantidad_Trabajos_Operacionales",
			String.valueOf(6) }, new String[] { "TOW",
			"Tiempo_Trabajos_Operacionales",
			String.valueOf(7) }, false, new FailureType[] { DO }, new FailureType[] {}), 
	/**
	 * Each constant selected by planification 2 takes as basic types the union of the basic types
	 * of the planification 0 and 1 constants in its group: here DONP from OPERATIONAL_ACCIDENTS
	 * plus DO from OPERATIONAL_WORKS, with CP added as optional.
	 */
	OPERATIONAL_STOPS("Paradas_Operacionales", new String[] { "MTTOS",
			"Tiempo_Medio_por_Detencion_Operacional",
			String.valueOf(66) }, new String[] { "MTBOS",
			"Tiempo_Medio_entre_Detenciones_Operacionales",
			String.valueOf(65) }, new String[] { "#OS",
			"Cantidad_Detenciones_Operacionales",
			String.valueOf(118) }, new String[] { "TOS",
			"Tiempo_Detenciones_Operacionales",
			String.valueOf(119) }, false, new FailureType[] {
			DONP, DO }, new FailureType[] { CP }),

	/**
	 * FAILURES is the only constant whose basic and optional type lists are both empty.
	 */
	FAILURES("Fallas", new String[] { "MTTR",
			"Tiempo_Medio_para_Reparar", String.valueOf(31) },
			new String[] { "MTBF", "Tiempo_Medio_entre_Fallas",
					String.valueOf(23) }, new String[] { "#MC",
					"Cantidad_Fallas", String.valueOf(13) },
			new String[] { "TMC", "Tiempo_Fallas",
					String.valueOf(14) }, true, new FailureType[] {},
			new FailureType[] {}),
	PLANIFICATIONS("Mantenciones_Programadas", new String[] { "MTTM",
			"Tiempo_Medio_para_Mantener", String.valueOf(68) },
			new String[] { "MTBM", "Tiempo_Medio_entre_Mantenciones_Programadas",
					String.valueOf(67) }, new String[] { "#MP",
					"Cantidad_Mantenciones_Programadas", String.valueOf(21) },
			new String[] { "TMP", "Tiempo_Mantenciones_Programadas",
					String.valueOf(22) }, false,
			new FailureType[] { MP }, new FailureType[] { MPO, MI,
					MPC, MO, MGP }),
	INTERVENTIONS("Intervenciones", new String[] { "MTTI",
			"Tiempo_Medio_para_Intervenir", String.valueOf(30) },
			new String[] { "MTBI", "Tiempo_Medio_entre_Intervenciones",
					String.valueOf(69) }, new String[] { "#M",
					"Cantidad_Intervenciones", String.valueOf(120) },
			new String[] { "TM", "Tiempo_Intervenciones",
					String.valueOf(121) }, true,
			new FailureType[] { MP }, new FailureType[] { MPO, MI,
					MPC, MO, MGP }),

	ACCIDENTS("Imprevistos", new String[] { "MTTA", "Tiempo_Medio_para_Arreglar",
			String.valueOf(71) }, new String[] { "MTBA",
			"Tiempo_Medio_entre_Imprevistos",
			String.valueOf(70) },
			new String[] { "#A", "Cantidad_Imprevistos",
					String.valueOf(122) }, new String[] { "TA",
					"Tiempo_Imprevistos", String.valueOf(123) }, true,
			new FailureType[] { DONP }, new FailureType[] { CP }),
	WORKS("Trabajos", new String[] { "MTTW", "Tiempo_Medio_para_Trabajar",
			String.valueOf(73) }, new String[] { "MTBW", "Tiempo_Medio_entre_Trabajos",
			String.valueOf(72) },
			new String[] { "#W", "Cantidad_Trabajos",
					String.valueOf(124) }, new String[] { "TW", "Tiempo_Trabajos",
					String.valueOf(125) }, false,
			new FailureType[] { MP, DO }, new FailureType[] { MPO, MI,
					MPC, MO, MGP }),
	/**
	 * DETENTIONS combines MP, DONP and DO as basic types and has the longest optional list of all
	 * constants.
	 */
	DETENTIONS("Detenciones", new String[] { "MTTS",
			"Tiempo_Medio_por_Detencion", String.valueOf(74) },
			new String[] { "MTBS", "Tiempo_Medio_entre_Detenciones",
					String.valueOf(27) }, new String[] { "#S",
					"Cantidad_Detenciones", String.valueOf(126) },
			new String[] { "TS", "Tiempo_Detenciones",
					String.valueOf(127) }, true,
			new FailureType[] { MP, DONP, DO }, new FailureType[] { CP,
					MPO, MI, MPC, MO, MGP, DDL, DCE, OD, ODNP, PPP, PPR,
					EFF, DAAB, DAAR, ONP, MCA, RES });

	private final String name;
	private final String mttSymbol, mttName;
	private final String mtbSymbol, mtbName;
	private final String countSymbol, countName;
	private final String timeSymbol, timeName;
	
	/**
	 * True for FAILURES, INTERVENTIONS, ACCIDENTS and DETENTIONS, false for the other five
	 * constants.
	 */
	private final boolean mc;
	private final FailureType[] basicTypes, optTypes;
	private final int mttIndex, mtbIndex;
	private final int timeIndex, countIndex;

	/**
	 * Computed once in the constructor; not final, but nothing shown assigns them anywhere else.
	 */
	private String mtbSymbolLowerCase;
	private String mttSymbolLowerCase;

	/**
	 * Every String[] argument must have at least three elements, with element 2 a parseable
	 * integer; otherwise an exception is thrown while the enum initializes and the whole class
	 * becomes unusable.
	 */
	MeanTimesCategory( String name, String[] mttStrs, String[] mtbStrs,
			String[] countStrs, String[] timeStrs, boolean mc,
			FailureType[] basicTypes, FailureType[] optTypes) {

		this.name = name;

		this.mttSymbol = mttStrs[0];
		this.mttSymbolLowerCase = this.mttSymbol.toLowerCase();
		this.mttName = mttStrs[1];

		this.mtbSymbol = mtbStrs[0];
		this.mtbSymbolLowerCase = this.mtbSymbol.toLowerCase();
		this.mtbName = mtbStrs[1];

		this.countSymbol = countStrs[0];
		this.countName = countStrs[1];

		this.timeSymbol = timeStrs[0];
		this.timeName = timeStrs[1];
		

		this.mc = mc;
		this.basicTypes = basicTypes;
		this.optTypes = optTypes;

		this.mttIndex = Integer.valueOf(mttStrs[2]);
		this.mtbIndex = Integer.valueOf(mtbStrs[2]);
		this.timeIndex = Integer.valueOf(timeStrs[2]);
		this.countIndex = Integer.valueOf(countStrs[2]);
	}

	public String getMtbSymbolLowerCase() {
		return this.mtbSymbolLowerCase;
	}
	
	public String getMttSymbolLowerCase() {
		return this.mttSymbolLowerCase;
	}

	public int getMttIndex() {
		return mttIndex;
	}
	
	public int getMtbIndex() {
		return mtbIndex;
	}
	
	public int getTimeIndex() {
		return timeIndex;
	}
	
	public int getCountIndex() {
		return countIndex;
	}
	
	public String getName() {
		return Keys.get(name);
	}

	public String getMttSymbol() {
		return mttSymbol;
	}

	public String getMtbSymbol() {
		return mtbSymbol;
	}

	public String getCountSymbol() {
		return countSymbol;
	}

	public String getTimeSymbol() {
		return timeSymbol;
	}
	
	public String getMttName() {
		return Keys.get(mttName);
	}

	public String getMtbName() {
		return Keys.get(mtbName);
	}

	public String getCountName() {
		return Keys.get(countName);
	}

	public String getTimeName() {
		return timeName;
	}


	public boolean isMc() {
		return mc;
	}

	/**
	 * Returns the constant's own array, so writing into it changes the types every later caller
	 * sees for this constant; getOptTypes behaves the same way.
	 */
	public FailureType[] getBasicTypes() {
		return basicTypes;
	}

	public FailureType[] getOptTypes() {
		return optTypes;
	}

	/**
	 * event picks a group of three constants and planification picks within that group; for
	 * example get(2, 1) enters the event 2 switch and returns WORKS, and get(1, 2) returns
	 * INTERVENTIONS.
	 */
	public static MeanTimesCategory get(int event, int planification) {
		// unmatched planifications fall through to the next event group and end as null
		switch (event) {
		case 0:
			switch (planification) {
			case 0:
				return OPERATIONAL_ACCIDENTS;
			case 1:
				return OPERATIONAL_WORKS;
			case 2:
				return OPERATIONAL_STOPS;
			}
		case 1:
			switch (planification) {
			case 0:
				return FAILURES;
			case 1:
				return PLANIFICATIONS;
			case 2:
				return INTERVENTIONS;
			}
		case 2:
			switch (planification) {
			case 0:
				return ACCIDENTS;
			case 1:
				return WORKS;
			case 2:
				return DETENTIONS;
			}
		}
		// Also reached for any event outside 0 to 2, since the outer switch has no default branch.
		return null;
	}
}
