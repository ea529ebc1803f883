/*
 * Resolves display text for KPI codes per site flavor: a static table maps each flavor name to KPI
 * codes, and each code to a title, a symbol and a short name. The static initializer fills the
 * default table first, then per-flavor tables that hold only the entries that differ, and put is
 * the only writer. Every public getter reaches get, directly or through getTitle. get tries the
 * flavor's table, then the default table, and otherwise returns an empty string. The overloads
 * without a Flavor read the active flavor from MainConfig on each call, and the report-title
 * helpers join several titles resolved that way.
 */
package cl.cgs.rmes.utilities;

import cl.cgs.rmes.main.core.Flavor;
import cl.cgs.rmes.main.core.MainConfig;

import java.util.HashMap;
import java.util.Map;

public final class TitleGetter {

	/**
	 * Computed once at class initialization, so loading this class needs MainConfig to already
	 * return an active flavor. Later changes to the active flavor do not update it.
	 */
	private static final String NAME = MainConfig.getInstance().getActualFlavor().getDescription();
	/**
	 * Key of the fallback table consulted when a flavor has no table or no entry for a KPI; flavor
	 * tables are keyed by Flavor.name() instead.
	 */
	private static final String FLAVOR_DEFAULT = "FLAVOR_DEFAULT";
	
	/**
	 * Positions in the three-element array stored per KPI. get uses them directly as the array
	 * index, so only 0, 1 and 2 are valid.
	 */
	private static final int TITLE = 0;
	private static final int SYMBOL = 1;
	private static final int SHORTNAME = 2;
	/**
	 * Outer key is a flavor name or FLAVOR_DEFAULT, inner key a KPI code. Filled only by put
	 * during class initialization and only read afterwards.
	 */
	private static final Map<String, Map<String, String[]>> MAP = new HashMap<>();
	
	/**
	 * KPI codes used as the inner keys. Each value is the same text as its name suffix, and the
	 * default table also uses that text as the symbol.
	 */
	public static final String TG_A = "A";
	public static final String TG_U = "U";
	public static final String TG_UE = "UE";
	public static final String TG_CM = "CM";
	public static final String TG_R = "R";
	public static final String TG_AM = "AM";
	public static final String TG_AF = "AF";
	public static final String TG_FU = "FU";
	public static final String TG_UO = "UO";
	public static final String TG_TCAL = "TCAL";
	public static final String TG_TCALEF = "TCALEF";
	public static final String TG_TPOS = "TPOS";
	public static final String TG_TDISPM = "TDISPM";
	public static final String TG_TDISPF = "TDISPF";
	public static final String TG_TDISP = "TDISP";
	public static final String TG_TOPE = "TOPE";
	public static final String TG_TUSO = "TUSO";
	public static final String TG_TR = "TR";
	
	static {
		
		/*
		 * Default titles
		*/
		put(FLAVOR_DEFAULT, TG_A
				, Keys.getForce("Disponibilidad")
				, "A"
				, Keys.getForce("Disp."));

		// With the entry above, the default table gives every TG_ code an entry, so each of them
		// resolves even for flavors with no table of their own.
		put(FLAVOR_DEFAULT, TG_U
				, Keys.getForce("Utilizacion")
				, "U"
				, Keys.getForce("Util."));

		put(FLAVOR_DEFAULT, TG_UE
				, Keys.getForce("Utilizacion_Efectiva")
				, "UE"
				, Keys.getForce("Util_Eff"));

		put(FLAVOR_DEFAULT, TG_CM
				, Keys.getForce("Coeficiente_de_Marcha")
				, "CM"
				, Keys.getForce("Coef. M."));

		put(FLAVOR_DEFAULT, TG_R
				, Keys.getForce("Rendimiento")
				, "R"
				, Keys.getForce("Rend."));

		put(FLAVOR_DEFAULT, TG_AM
				, Keys.getForce("Disponibilidad_Mecanica")
				, "AM"
				, Keys.getForce("Disp. Mec."));

		put(FLAVOR_DEFAULT, TG_AF
				, Keys.getForce("Disponibilidad_Fisica")
				, "AF"
				, Keys.getForce("Disp. Fis."));

		put(FLAVOR_DEFAULT, TG_FU
				, Keys.getForce("Factor_de_Utilizacion")
				, "FU"
				, Keys.getForce("Factor Util."));

		put(FLAVOR_DEFAULT, TG_UO
				, Keys.getForce("Utilizacion_Operativa")
				, "UO"
				, Keys.getForce("Util. Op."));

		put(FLAVOR_DEFAULT, TG_TCAL
				, Keys.getForce("Tiempo_Calendario")
				, "TCAL"
				, Keys.getForce("T. Cal."));

		put(FLAVOR_DEFAULT, TG_TCALEF
				, Keys.getForce("Tiempo_Calendario_Efectivo")
				, "TCALEF"
				, Keys.getForce("T. Cal. Ef."));

		put(FLAVOR_DEFAULT, TG_TPOS
				, Keys.getForce("Tiempo_Posible")
				, "TPOS"
				, Keys.getForce("T. Pos. "));

		put(FLAVOR_DEFAULT, TG_TDISPM
				, Keys.getForce("Tiempo_Disponible_Mecanico")
				, "TDISPM"
				, Keys.getForce("T. Disp. Mec."));

		put(FLAVOR_DEFAULT, TG_TDISPF
				, Keys.getForce("Tiempo_Disponible_Fisico")
				, "TDISPF"
				, Keys.getForce("T. Disp. Fis."));

		put(FLAVOR_DEFAULT, TG_TDISP
				, Keys.getForce("Tiempo_Disponible")
				, "TDISP"
				, Keys.getForce("T. Disp."));

		put(FLAVOR_DEFAULT, TG_TOPE
				, Keys.getForce("Tiempo_Operativo")
				, "TOPE"
				, Keys.getForce("T. Ope."));

		put(FLAVOR_DEFAULT, TG_TUSO
				, Keys.getForce("Tiempo_de_Uso")
				, "TUSO"
				, Keys.getForce("T. Uso"));

		put(FLAVOR_DEFAULT, TG_TR
				, Keys.getForce("Tiempo_Equivalente_de_Produccion")
				, "TR"
				, Keys.getForce("Tpo. Eq. Prod."));
		
		// Flavor tables list only the codes whose text differs; any other code falls back to the
		// default table. For example, getSymbol(Flavor.Escondida, TG_U) returns "RT", while
		// getSymbol(Flavor.Escondida, TG_A) finds no Escondida entry and returns the default "A".
		put(Flavor.Escondida.name(), TG_U
				, Keys.getForce("Runtime")
				, "RT"
				, Keys.getForce("Run T."));
			
		put(Flavor.Escondida.name(), TG_UE
				, Keys.getForce("Utilizacion")
				, "U"
				, Keys.getForce("Util."));
		
		put(Flavor.Escondida.name(), TG_CM
				, Keys.getForce("Coeficiente_de_Marcha")
				, "CM"
				, Keys.getForce("Coef. M."));
		
		put(Flavor.Escondida.name(), TG_R
				, Keys.getForce("Rendimiento")
				, "R"
				, Keys.getForce("Rend."));
		
		put(Flavor.Escondida_Planta.name(), TG_U
				, Keys.getForce("Runtime")
				, "RT"
				, Keys.getForce("Run T."));
				
		put(Flavor.Escondida_Planta.name(), TG_UE
				, Keys.getForce("Utilizacion")
				, "U"
				, Keys.getForce("Util."));
			
		put(Flavor.Escondida_Planta.name(), TG_CM
				, Keys.getForce("Coeficiente_de_Marcha")
				, "CM"
				, Keys.getForce("Coef. M."));
			
		put(Flavor.Escondida_Planta.name(), TG_R
				, Keys.getForce("Rendimiento")
				, "R"
				, Keys.getForce("Rend."));
	
		// The key stays TG_TPOS while every displayed field changes, so callers asking for TG_TPOS
		// under this flavor get "TREQ" as the symbol.
		put(Flavor.Escondida_Planta.name(), TG_TPOS
				, Keys.getForce("Tiempo_Requerido")
				, "TREQ"
				, Keys.getForce("T. Req. "));
		
		put(Flavor.Coloso.name(), TG_A
				, Keys.getForce("Disponibilidad")
				, "A"
				, Keys.getForce("Disp."));
	
		put(Flavor.Coloso.name(), TG_U
				, Keys.getForce("Operatividad")  
				, "OP"
				, Keys.getForce("Oper."));
		
		put(Flavor.Coloso.name(), TG_UE
				, Keys.getForce("Utilizacion")
				, "U"
				, Keys.getForce("Util."));
		
		put(Flavor.Coloso.name(), TG_CM
				, Keys.getForce("Coeficiente_de_Marcha")
				, "RCM"
				, Keys.getForce("Coef. M."));

		put(Flavor.Coloso.name(), TG_R
				, Keys.getForce("Rendimiento")
				, "R"
				, Keys.getForce("Rend."));
		
		put(Flavor.Coloso.name(), TG_TUSO
				, Keys.getForce("Runtime")
				, "R"
				, Keys.getForce("Run T."));
		
		put(Flavor.Spence.name(), TG_U
				, Keys.getForce("Runtime")
				, "RT"
				, Keys.getForce("Run T."));
		
		put(Flavor.Spence.name(), TG_UE
				, Keys.getForce("Utilizacion")
				, "U"
				, Keys.getForce("Util."));
	
		put(Flavor.Spence.name(), TG_CM
				, Keys.getForce("Coeficiente_de_Marcha")
				, "CM"
				, Keys.getForce("Coef. M."));
		
		put(Flavor.Spence.name(), TG_R
				, Keys.getForce("Rendimiento")
				, "R"
				, Keys.getForce("Rend."));
		
		put(Flavor.Spence.name(), TG_TPOS
				, Keys.getForce("Tiempo_Requerido")
				, "TREQ"
				, Keys.getForce("T. Req. "));
	
		put(Flavor.Centinela.name(), TG_A
				, Keys.getForce("Disponibilidad")
				, "A"
				, Keys.getForce("Disp."));
	
		put(Flavor.Centinela.name(), TG_U
				, Keys.getForce("Coeficiente_de_Marcha")  
				, "CM"
				, Keys.getForce("Coef. M."));
		
		put(Flavor.Centinela.name(), TG_UE
				, Keys.getForce("Utilizacion")
				, "U"
				, Keys.getForce("Util."));
		
		put(Flavor.Centinela.name(), TG_CM
				, Keys.getForce("Coeficiente_de_Marcha_Efectivo") 
				, "CME"
				, Keys.getForce("Coef. M. Eff."));

		put(Flavor.Centinela.name(), TG_R
				, Keys.getForce("Rendimiento")
				, "R"
				, Keys.getForce("Rend."));
		
		put(Flavor.Centinela_muelle.name(), TG_A
				, Keys.getForce("Disponibilidad")
				, "A"
				, Keys.getForce("Disp."));
	
		// The short name here is a literal empty string rather than a Keys lookup. Because an
		// entry exists, getShortName returns that empty string instead of falling back to the
		// default entry's short name.
		put(Flavor.Centinela_muelle.name(), TG_U
				, Keys.getForce("Coefiente_de_Marcha_Efectivo")  
				, "CME"
				, "");
		
		put(Flavor.Centinela_muelle.name(), TG_UE
				, Keys.getForce("Utilizacion_Efectiva")
				, "UE"
				, Keys.getForce("Util. Eff."));
		
		put(Flavor.Centinela_muelle.name(), TG_CM
				, Keys.getForce("Coeficiente_de_Marcha") 
				, "CM"
				, Keys.getForce("Coef. M."));

		put(Flavor.Centinela_muelle.name(), TG_R
				, Keys.getForce("Utilizacion")
				, "U"
				, Keys.getForce("Util."));
	
		put(Flavor.Antamina.name(), TG_A
				, Keys.getForce("Disponibilidad")
				, "A"
				, Keys.getForce("Disp."));
	
		put(Flavor.Antamina.name(), TG_U
				, Keys.getForce("Utilizacion")
				, "U"
				, Keys.getForce("Util."));
	
		put(Flavor.Antamina.name(), TG_UE
				, Keys.getForce("Utilizacion_Global")
				, "UG"
				, Keys.getForce("Util. Glob."));
	
		put(Flavor.Antamina.name(), TG_CM
				, Keys.getForce("Coeficiente_de_Marcha") 
				, "CM"
				, Keys.getForce("Coef. M."));

		put(Flavor.Antamina.name(), TG_R
				, Keys.getForce("Rendimiento")
				, "R"
				, Keys.getForce("Rend."));

		put(Flavor.Andina.name(), TG_A
				, Keys.getForce("Disponibilidad")
				, "A"
				, Keys.getForce("Disp."));
	
		put(Flavor.Andina.name(), TG_U
				, Keys.getForce("Utilizacion")
				, "U"
				, Keys.getForce("Util."));
	
		put(Flavor.Andina.name(), TG_UE
				, Keys.getForce("Utilizacion_Efectiva")
				, "UE"
				, Keys.getForce("Util. Eff."));
	
		put(Flavor.Andina.name(), TG_CM
				, Keys.getForce("Rendimiento_CM") 
				, "RCM"
				, "");

		put(Flavor.Andina.name(), TG_R
				, Keys.getForce("Rendimiento")
				, "R"
				, Keys.getForce("Rend."));
		
		put(Flavor.Collahuasi.name(), TG_A
				, Keys.getForce("Disponibilidad")
				, "A"
				, Keys.getForce("Disp."));
		
		put(Flavor.Collahuasi.name(), TG_U
				, Keys.getForce("Utilizacion")
				, "U"
				, Keys.getForce("Util."));
			
		put(Flavor.Collahuasi.name(), TG_UE
				, Keys.getForce("Utilizacion_Efectiva")
				, "UE"
				, Keys.getForce("Util. Eff."));
			
		put(Flavor.Collahuasi.name(), TG_CM
				, Keys.getForce("Coeficiente_de_Marcha") 
				, "CM"
				, Keys.getForce("Coef. M."));
			
		put(Flavor.Collahuasi.name(), TG_R
				, Keys.getForce("Rendimiento")
				, "R"
				, Keys.getForce("Rend."));

		put(Flavor.Collahuasi.name(), TG_FU
				, Keys.getForce("Utilizacion_Efectiva_Mina") 
				, "UEM"
				, Keys.getForce("Util. Eff. Mina"));
		
		put(Flavor.Codelco_DMH.name(), TG_A
				, Keys.getForce("Disponibilidad")
				, "A"
				, Keys.getForce("Disp."));
		
		put(Flavor.Codelco_DMH.name(), TG_U
				, Keys.getForce("Utilizacion")
				, "U"
				, Keys.getForce("Util."));

		put(Flavor.Codelco_DMH.name(), TG_UE
				, Keys.getForce("Utilizacion_Efectiva")
				, "UE"
				, Keys.getForce("Util. Eff."));
			
		put(Flavor.Codelco_DMH.name(), TG_CM
				, Keys.getForce("Rendimiento_CM") 
				, "RCM"
				, "");

		put(Flavor.Codelco_DMH.name(), TG_R
				, Keys.getForce("Rendimiento")
				, "R"
				, Keys.getForce("Rend."));
		
		put(Flavor.Amsa.name(), TG_TCALEF
				, Keys.getForce("Tiempo Calendario")
				, "TCALEF"
				, Keys.getForce("T. Cal. "));
		
		put(Flavor.Amsa.name(), TG_TCAL
				, Keys.getForce("Tiempo Calendario")
				, "TCAL"
				, Keys.getForce("T. Cal."));
		
		put(Flavor.Amsa.name(), TG_TPOS
				, Keys.getForce("Tiempo Controlable")
				, "TPOS"
				, Keys.getForce("T. Cont."));
		
		put(Flavor.Amsa.name(), TG_TUSO
				, Keys.getForce("Tiempo Productivo")
				, "TUSO"
				, Keys.getForce("T. Prod."));
		
		put(Flavor.Amsa.name(), TG_TR
				, Keys.getForce("Tiempo Efectivo")
				, "TR"
				, Keys.getForce("T. Ef."));

		put(Flavor.Amsa.name(), TG_U
				, Keys.getForce("Utilizacion_General")
				, "U"
				, Keys.getForce("Ut. Gen."));

		put(Flavor.Amsa.name(), TG_FU
				, Keys.getForce("Eficiencia Operacional")
				, "EO"
				, Keys.getForce("Ef. Ope."));

		put(Flavor.Amsa.name(), TG_UO
				, Keys.getForce("Utilizacion Operativa en Base Disponible")
				, "UO"
				, Keys.getForce("Ut. Op. Base Disp."));
	
		put(Flavor.Amsa.name(), TG_UE
				, Keys.getForce("Utilizacion Efectiva en Base Disponible")
				, "UEBD"
				, Keys.getForce("Ut. Ef. Base Disp."));
		
		put(Flavor.Toquepala.name(), TG_A
				, Keys.getForce("Disponibilidad")
				, "A"
				, Keys.getForce("Disp."));
		
		put(Flavor.Toquepala.name(), TG_AM
				, Keys.getForce("Disponibilidad_Mecanica")
				, "AM"
				, Keys.getForce("Disp. Mec."));
		
		put(Flavor.Toquepala.name(), TG_AF
				, Keys.getForce("Disponibilidad_Fisica")
				, "AF"
				, Keys.getForce("Disp. Fis."));
	
		put(Flavor.Toquepala.name(), TG_U
				, Keys.getForce("Utilizacion_Efectiva_Nominal")
				, "UEN"
				, Keys.getForce("Ut._Ef._Nom."));

		put(Flavor.Toquepala.name(), TG_UE
				, Keys.getForce("Utilizacion_Efectiva_Disponible")
				, "UED"
				, Keys.getForce("Ut._Ef._Disp."));
		
		put(Flavor.Toquepala.name(), TG_TUSO
				, Keys.getForce("Tiempo Efectivo")
				, "TE"
				, Keys.getForce("T. Ef."));
		
		put(Flavor.Chinalco.name(), TG_U
				, Keys.getForce("Uptime")
				, "Up"
				, Keys.getForce("Uptime"));
		
		put(Flavor.Chinalco.name(), TG_UE
				, Keys.getForce("Utilizacion")
				, "U"
				, Keys.getForce("Util."));

		
	}
	
	/**
	 * Creates the flavor's inner table on first use, then stores a fresh array under kpi. A second
	 * call for the same flavor and code replaces the earlier entry whole rather than merging
	 * fields. The symbol is stored as given, while the callers above pass the title and short name
	 * already resolved through Keys.
	 */
	private static void put(String flavorName, String kpi, String i18nTitle, String i18nSymbol, String shortName) {
		
		Map<String, String[]> mapI18n = MAP.get(flavorName);
		
		if(mapI18n == null) {
			mapI18n = new HashMap<>();
			MAP.put(flavorName, mapI18n);
		}
		
		// A new array per call, ordered by the TITLE, SYMBOL and SHORTNAME indexes.
		String[] arrayI18n = new String[3];
		arrayI18n[TITLE] = i18nTitle;
		arrayI18n[SYMBOL] = i18nSymbol;
		arrayI18n[SHORTNAME] = shortName;
		
		mapI18n.put(kpi, arrayI18n);
		
	}
	
	/**
	 * Resolves one field in at most two table lookups: the flavor's own entry if present, else the
	 * default table's entry, else an empty string. MAP.get(FLAVOR_DEFAULT) is not null here
	 * because the static initializer fills the default table before any caller can reach this
	 * method. Example: get("Coloso", "TPOS", SYMBOL) finds a Coloso table without TPOS and returns
	 * the default "TPOS"; an unknown code such as "X" returns "".
	 */
	private static String get(String flavorName, String kpi, int index) {
		
		Map<String, String[]> mapI18n = MAP.get(flavorName);
		
		if(mapI18n != null) {
			
			String[] arrayI18n = mapI18n.get(kpi);
			
			// A missing code in an existing flavor table still falls back below, which is why
			// partial flavor tables are enough.
			if(arrayI18n != null ){
				return arrayI18n[index];
			}
			
			String[] data = MAP.get(FLAVOR_DEFAULT).get(kpi);
			return data != null ? data[index] : "";
			
		}
		
		// Reached for a flavor name that never had put called for it, so all of its lookups use
		// the default table.
		String[] data = MAP.get(FLAVOR_DEFAULT).get(kpi);
		return data != null ? data[index] : "";
		
	}
	
	/**
	 * Reads the active flavor on every call instead of using NAME, so the result follows whatever
	 * MainConfig reports at that moment.
	 */
	public static String getTitle(String kpi) {
		final Flavor flavor = MainConfig.getInstance().getActualFlavor();
		return get(flavor.name(), kpi, TITLE);
	}

	public static String getSymbol(String kpi) {
		final Flavor flavor = MainConfig.getInstance().getActualFlavor();
		return get(flavor.name(), kpi, SYMBOL);	
	}

	public static String getShortName(String kpi) {
		final Flavor flavor = MainConfig.getInstance().getActualFlavor();
		return get(flavor.name(), kpi, SHORTNAME);
	}
	
	/**
	 * flavor must not be null, since name() is called on it. The result does not depend on the
	 * active flavor.
	 */
	public static String getTitle(Flavor flavor, String kpi) {
		return get(flavor.name(), kpi, TITLE);
	}

	public static String getSymbol(Flavor flavor, String kpi) {
		return get(flavor.name(), kpi, SYMBOL);	
	}

	public static String getShortName(Flavor flavor, String kpi) {
		return get(flavor.name(), kpi, SHORTNAME);
	}
	
	/**
	 * Joins four titles of the active flavor with "/" in the fixed order A, U, UE, R. Under
	 * Escondida, for example, the second part comes from the "Runtime" key instead of
	 * "Utilizacion".
	 */
	public static String getHistoricReportTitle() {
		final String a = getTitle(TG_A);
		final String u = getTitle(TG_U);
		final String ue = getTitle(TG_UE);
		final String r = getTitle(TG_R);
		return a + "/" + u + "/" + ue + "/" + r;
	}
	
	/**
	 * Puts the separator only between titles: (", ", TG_A, TG_U) gives the A title, ", " and the U
	 * title, and no codes give "". An unknown code adds an empty title but still gets its
	 * separators. kpis must not be null, since its length is read.
	 */
	public static String getReportTitle(String separator, String... kpis) {
		final StringBuilder sb = new StringBuilder();
		for(int i=0; i<kpis.length; i++) {
			String kpiTitle = getTitle(kpis[i]);
			sb.append(kpiTitle);
			// Skips the separator after the last element so the result has no trailing separator.
			if(i != kpis.length - 1) {
				sb.append(separator);
			}
		}
		return sb.toString();
	}
			
}
