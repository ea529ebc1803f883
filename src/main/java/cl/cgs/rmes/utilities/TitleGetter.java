/*
 * Provides the display title, symbol and short name of each KPI for the flavor the program runs
 * with, or for a flavor passed in. A static initializer fills a two-level map (flavor name, then
 * KPI key, then a three-slot string array). It stores a complete default set first, then
 * per-flavor overrides for selected KPIs. Lookups try the flavor's own entry and fall back to the
 * default entry for the same KPI. The report-title helpers join several looked-up titles into one
 * string. The map is written only during class initialization and is only read afterwards.
 */
package cl.cgs.rmes.utilities;

import cl.cgs.rmes.historicCore.metricRf.MeanTimesCategory;
import cl.cgs.rmes.main.core.Flavor;
import cl.cgs.rmes.main.core.MainConfig;
import cl.cgs.rmes.properties.ConfigurationConstants;

import java.util.HashMap;
import java.util.Map;

/**
 * Final and used only through its static members; the shown code never creates an instance.
 */
public final class TitleGetter implements ConfigurationConstants {

    /**
     * Evaluated once during class initialization, before any entry is put into the map, so
     * MainConfig must already report a flavor when this class is first touched.
     */
    private static final String NAME = MainConfig.getInstance().getActualFlavor().getDescription();
    /**
     * Map key for the complete fallback set. Flavors are keyed by their enum name(), so no Flavor
     * constant may carry this name, or its entries would mix with the defaults.
     */
    private static final String FLAVOR_DEFAULT = "FLAVOR_DEFAULT";

    /**
     * Positions inside each three-element entry array; put writes and get reads through these same
     * indices.
     */
    private static final int TITLE = 0;
    private static final int SYMBOL = 1;
    private static final int SHORTNAME = 2;

    // flavor name -> kpi -> {title, symbol, short name}
    private static final Map<String, Map<String, String[]>> MAP = new HashMap<>();

    /**
     * KPI keys accepted by the getters. Each of them has a default entry below, so any of them
     * resolves for every flavor.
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
        // Default entries come first and cover every KPI key declared above, so a flavor block
        // only lists the KPIs whose labels differ.
        put(FLAVOR_DEFAULT, TG_A, Keys.getForce("Disponibilidad"), TG_A, Keys.getForce("Disp."));
        put(FLAVOR_DEFAULT, TG_U, Keys.getForce("Utilizacion"), TG_U, Keys.getForce("Util."));
        put(FLAVOR_DEFAULT, TG_UE, Keys.getForce("Utilizacion_Efectiva"), TG_UE, Keys.getForce("Util_Eff"));
        put(FLAVOR_DEFAULT, TG_CM, Keys.getForce("Coeficiente_de_Marcha"), TG_CM, Keys.getForce("Coef. M."));
        put(FLAVOR_DEFAULT, TG_R, Keys.getForce("Rendimiento"), TG_R, Keys.getForce("Rend."));

        put(FLAVOR_DEFAULT, TG_AM, Keys.getForce("Disponibilidad_Mecanica"), TG_AM, Keys.getForce("Disp. Mec."));
        put(FLAVOR_DEFAULT, TG_AF, Keys.getForce("Disponibilidad_Fisica"), TG_AF, Keys.getForce("Disp. Fis."));

        put(FLAVOR_DEFAULT, TG_FU, Keys.getForce("Factor_de_Utilizacion"), TG_FU, Keys.getForce("Factor Util."));
        put(FLAVOR_DEFAULT, TG_UO, Keys.getForce("Utilizacion_Operativa"), TG_UO, Keys.getForce("Util. Op."));

        put(FLAVOR_DEFAULT, TG_TCAL, Keys.getForce("Tiempo_Calendario"), TG_TCAL, Keys.getForce("T. Cal."));
        put(FLAVOR_DEFAULT, TG_TCALEF, Keys.getForce("Tiempo_Calendario_Efectivo"), TG_TCALEF, Keys.getForce("T. Cal. Ef."));
        put(FLAVOR_DEFAULT, TG_TPOS, Keys.getForce("Tiempo_Posible"), TG_TPOS, Keys.getForce("T. Pos. "));
        put(FLAVOR_DEFAULT, TG_TDISPM, Keys.getForce("Tiempo_Disponible_Mecanico"), TG_TDISPM, Keys.getForce("T. Disp. Mec."));
        put(FLAVOR_DEFAULT, TG_TDISPF, Keys.getForce("Tiempo_Disponible_Fisico"), TG_TDISPF, Keys.getForce("T. Disp. Fis."));
        put(FLAVOR_DEFAULT, TG_TDISP, Keys.getForce("Tiempo_Disponible"), TG_TDISP, Keys.getForce("T. Disp."));
        put(FLAVOR_DEFAULT, TG_TOPE, Keys.getForce("Tiempo_Operativo"), TG_TOPE, Keys.getForce("T. Ope."));
        put(FLAVOR_DEFAULT, TG_TUSO, Keys.getForce("Tiempo_de_Uso"), TG_TUSO, Keys.getForce("T. Uso"));
        put(FLAVOR_DEFAULT, TG_TR, Keys.getForce("Tiempo_Equivalente_de_Produccion"), TG_TR, Keys.getForce("Tpo. Eq. Prod."));
        // the mean times of each category (MTBF, MTTR, ...), which the metric's equations also define
        for (MeanTimesCategory c : MeanTimesCategory.values()) {
            // This loop registers the mean-time entries only under the default flavor, so every
            // flavor reaches them through the fallback in get.
            put(FLAVOR_DEFAULT, c.getMtbSymbol(), c.getMtbName(), c.getMtbSymbol(), c.getMtbSymbol());
            put(FLAVOR_DEFAULT, c.getMttSymbol(), c.getMttName(), c.getMttSymbol(), c.getMttSymbol());
        }

        // An override replaces the whole entry for that KPI, so title, symbol and short name all
        // come from here even where only one differs. This block has no TG_A entry, so TG_A
        // resolves to the default entry.
        put(Flavor.Escondida.name(), TG_U, Keys.getForce("Runtime"), "RT", Keys.getForce("Run T."));
        put(Flavor.Escondida.name(), TG_UE, Keys.getForce("Utilizacion"), TG_U, Keys.getForce("Util."));
        put(Flavor.Escondida.name(), TG_CM, Keys.getForce("Coeficiente_de_Marcha"), TG_CM, Keys.getForce("Coef. M."));
        put(Flavor.Escondida.name(), TG_R, Keys.getForce("Rendimiento"), TG_R, Keys.getForce("Rend."));

        put(Flavor.Escondida_Planta.name(), TG_U, Keys.getForce("Runtime"), "RT", Keys.getForce("Run T."));
        put(Flavor.Escondida_Planta.name(), TG_UE, Keys.getForce("Utilizacion"), TG_U, Keys.getForce("Util."));
        put(Flavor.Escondida_Planta.name(), TG_CM, Keys.getForce("Coeficiente_de_Marcha"), TG_CM, Keys.getForce("Coef. M."));
        put(Flavor.Escondida_Planta.name(), TG_R, Keys.getForce("Rendimiento"), TG_R, Keys.getForce("Rend."));

        put(Flavor.Coloso.name(), TG_A, Keys.getForce("Disponibilidad"), TG_A, Keys.getForce("Disp."));
        put(Flavor.Coloso.name(), TG_U, Keys.getForce("Operatividad"), "OP", Keys.getForce("Oper."));
        put(Flavor.Coloso.name(), TG_UE, Keys.getForce("Utilizacion"), TG_U, Keys.getForce("Util."));
        put(Flavor.Coloso.name(), TG_CM, Keys.getForce("Coeficiente_de_Marcha"), "RCM", Keys.getForce("Coef. M."));
        put(Flavor.Coloso.name(), TG_R, Keys.getForce("Rendimiento"), TG_R, Keys.getForce("Rend."));
        put(Flavor.Coloso.name(), TG_TUSO, Keys.getForce("Runtime"), TG_R, Keys.getForce("Run T."));

        put(Flavor.Centinela.name(), TG_A, Keys.getForce("Disponibilidad"), TG_A, Keys.getForce("Disp."));
        put(Flavor.Centinela.name(), TG_U, Keys.getForce("Coeficiente_de_Marcha"), TG_CM, Keys.getForce("Coef. M."));
        put(Flavor.Centinela.name(), TG_UE, Keys.getForce("Utilizacion"), TG_U, Keys.getForce("Util."));
        put(Flavor.Centinela.name(), TG_CM, Keys.getForce("Coeficiente_de_Marcha_Efectivo"), "CME", Keys.getForce("Coef. M. Eff."));
        put(Flavor.Centinela.name(), TG_R, Keys.getForce("Rendimiento"), TG_R, Keys.getForce("Rend."));

        put(Flavor.Centinela_muelle.name(), TG_A, Keys.getForce("Disponibilidad"), TG_A, Keys.getForce("Disp."));
        // The empty short name is stored as given. Because get falls back per KPI and not per
        // field, getShortName returns it here rather than the default short name.
        put(Flavor.Centinela_muelle.name(), TG_U, Keys.getForce("Coefiente_de_Marcha_Efectivo"), "CME", "");
        put(Flavor.Centinela_muelle.name(), TG_UE, Keys.getForce("Utilizacion_Efectiva"), TG_UE, Keys.getForce("Util. Eff."));
        put(Flavor.Centinela_muelle.name(), TG_CM, Keys.getForce("Coeficiente_de_Marcha"), TG_CM, Keys.getForce("Coef. M."));
        put(Flavor.Centinela_muelle.name(), TG_R, Keys.getForce("Utilizacion"), TG_U, Keys.getForce("Util."));

        put(Flavor.Antamina.name(), TG_A, Keys.getForce("Disponibilidad"), TG_A, Keys.getForce("Disp."));
        put(Flavor.Antamina.name(), TG_U, Keys.getForce("Utilizacion"), TG_U, Keys.getForce("Util"));
        put(Flavor.Antamina.name(), TG_UE, Keys.getForce("Utilizacion"), TG_U, Keys.getForce("Util."));
        put(Flavor.Antamina.name(), TG_CM, Keys.getForce("Coeficiente_de_Marcha"), TG_CM, Keys.getForce("Coef. M."));
        put(Flavor.Antamina.name(), TG_R, Keys.getForce("Rendimiento"), TG_R, Keys.getForce("Rend."));

        put(Flavor.Andina.name(), TG_A, Keys.getForce("Disponibilidad"), TG_A, Keys.getForce("Disp."));
        put(Flavor.Andina.name(), TG_U, Keys.getForce("Utilizacion"), TG_U, Keys.getForce("Util."));
        put(Flavor.Andina.name(), TG_UE, Keys.getForce("Utilizacion_Efectiva"), TG_UE, Keys.getForce("Util. Eff."));
        put(Flavor.Andina.name(), TG_CM, Keys.getForce("Rendimiento_CM"), "RCM", "");
        put(Flavor.Andina.name(), TG_R, Keys.getForce("Rendimiento"), TG_R, Keys.getForce("Rend."));

        put(Flavor.Collahuasi.name(), TG_A, Keys.getForce("Disponibilidad"), TG_A, Keys.getForce("Disp."));
        put(Flavor.Collahuasi.name(), TG_U, Keys.getForce("Utilizacion"), TG_U, Keys.getForce("Util."));
        put(Flavor.Collahuasi.name(), TG_UE, Keys.getForce("Utilizacion_Efectiva"), TG_UE, Keys.getForce("Util. Eff."));
        put(Flavor.Collahuasi.name(), TG_CM, Keys.getForce("Coeficiente_de_Marcha"), TG_CM, Keys.getForce("Coef. M."));
        put(Flavor.Collahuasi.name(), TG_R, Keys.getForce("Rendimiento"), TG_R, Keys.getForce("Rend."));
        put(Flavor.Collahuasi.name(), TG_FU, Keys.getForce("Utilizacion_Efectiva_Mina"), "UEM", Keys.getForce("Util. Eff. Mina"));

        put(Flavor.Codelco_DMH.name(), TG_A, Keys.getForce("Disponibilidad"), TG_A, Keys.getForce("Disp."));
        put(Flavor.Codelco_DMH.name(), TG_U, Keys.getForce("Utilizacion"), TG_U, Keys.getForce("Util."));
        put(Flavor.Codelco_DMH.name(), TG_UE, Keys.getForce("Utilizacion_Efectiva"), TG_UE, Keys.getForce("Util. Eff."));
        put(Flavor.Codelco_DMH.name(), TG_CM, Keys.getForce("Rendimiento_CM"), "RCM", "");
        put(Flavor.Codelco_DMH.name(), TG_R, Keys.getForce("Rendimiento"), TG_R, Keys.getForce("Rend."));

        // This flavor overrides only four keys, three of them time keys; every other KPI,
        // including A and U, falls back to the defaults.
        put(Flavor.Amsa.name(), TG_UE, Keys.getForce("Utilizacion Efectiva en Base Disponible"), "UEBD", Keys.getForce("Ut. Ef. Base Disp."));
        put(Flavor.Amsa.name(), TG_TCAL, Keys.getForce("Tiempo Nominal"), "TN", Keys.getForce("T. Nom."));
        put(Flavor.Amsa.name(), TG_TCALEF, Keys.getForce("Tiempo Nominal Efectivo"), "TNE", Keys.getForce("T. Nom. Ef."));
        put(Flavor.Amsa.name(), TG_TUSO, Keys.getForce("Tiempo Efectivo"), "TE", Keys.getForce("T. Ef."));
    }

    /**
     * Creates the flavor's inner map on first use, then stores a fresh array for the KPI. A second
     * call for the same flavor and KPI replaces the earlier entry, so order within the static
     * block decides which label wins. MAP is declared above the static block, and static
     * initializers run in textual order; otherwise put would see a null map.
     */
    private static void put(String flavorName, String kpi, String i18nTitle, String i18nSymbol, String shortName) {
        Map<String, String[]> mapI18n = MAP.get(flavorName);
        if (mapI18n == null) {
            mapI18n = new HashMap<>();
            MAP.put(flavorName, mapI18n);
        }
        final String[] arrayI18n = new String[3];
        arrayI18n[TITLE] = i18nTitle;
        arrayI18n[SYMBOL] = i18nSymbol;
        arrayI18n[SHORTNAME] = shortName;
        mapI18n.put(kpi, arrayI18n);
    }

    // Falls back to the default flavor when the flavor has no entry for the kpi
    private static String get(String flavorName, String kpi, int index) {
        // Fallback works per KPI, not per field: an entry found for the flavor is used whole.
        // Example: a flavor whose block holds TG_UE but not TG_A returns its own UE title, but the
        // default title for A.
        Map<String, String[]> mapI18n = MAP.get(flavorName);
        if (mapI18n != null) {
            final String[] arrayI18n = mapI18n.get(kpi);
            if (arrayI18n != null) {
                return arrayI18n[index];
            } else {
                // A KPI with no default entry makes this chained lookup throw
                // NullPointerException, so every key requested must be registered under
                // FLAVOR_DEFAULT.
                return MAP.get(FLAVOR_DEFAULT).get(kpi)[index];
            }
        } else {
            // Flavors with no block at all read the default set for every KPI.
            return MAP.get(FLAVOR_DEFAULT).get(kpi)[index];
        }
    }

    /**
     * Reads the configured flavor on each call, so the result follows whatever MainConfig reports
     * at that moment.
     */
    public static String getTitle(String kpi) {
        Flavor flavor = MainConfig.getInstance().getActualFlavor();
        return get(flavor.name(), kpi, TITLE);
    }

    /**
     * Same resolution as getTitle, returning the symbol slot, which some flavors relabel, for
     * example U shown as RT.
     */
    public static String getSymbol(String kpi) {
        Flavor flavor = MainConfig.getInstance().getActualFlavor();
        return get(flavor.name(), kpi, SYMBOL);
    }

    /**
     * Returns the short-name slot, which for some flavor entries is the empty string rather than a
     * fallback.
     */
    public static String getShortName(String kpi) {
        Flavor flavor = MainConfig.getInstance().getActualFlavor();
        return get(flavor.name(), kpi, SHORTNAME);
    }

    /**
     * Same lookup for an explicit flavor, regardless of the configured one; flavor must be
     * non-null because name() is called on it.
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
     * Joins the titles of A, U, UE and R with "/" under the configured flavor; CM is left out.
     * Each part resolves separately, so under a flavor that overrides only U and UE, the first and
     * last parts come from the defaults.
     */
    public static String getHistoricReportTitle() {
        final String a = getTitle(TG_A);
        final String u = getTitle(TG_U);
        final String ue = getTitle(TG_UE);
        final String r = getTitle(TG_R);
        return a + "/" + u + "/" + ue + "/" + r;
    }

    /**
     * Looks up each title under the configured flavor and keeps the order of kpis. For kpis {A, R}
     * and separator ", " the result is title(A) + ", " + title(R). With no kpis the loop does not
     * run and the result is the empty string.
     */
    public static String getReportTitle(String separator, String... kpis) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < kpis.length; i++) {
            final String kpiTitle = getTitle(kpis[i]);
            sb.append(kpiTitle);
            // Skipping the separator after the last index keeps the result free of a trailing
            // separator; a single KPI yields just its title.
            if (i != (kpis.length - 1)) {
                sb.append(separator);
            }
        }
        return sb.toString();
    }
}
