/*
 * Builds effectiveness reports from a fixed catalogue of KPIs and two variables, quality and
 * performance, held in static maps filled at class load. A model keeps a name, an ordered list of
 * pairs, each naming failure types or variables followed by a KPI, and the code of the KPI to mark
 * first. toReport adds TCAL first, parks both variables as temporary elements, then for each pair
 * moves the named types and variables into the report before appending that pair's KPI. toString
 * renders the same sequence as text, one entry per separator.
 */
package cl.cgs.rmes.calculators.oee.configurator;

import cl.cgs.rmes.calculators.oee.refactor.EffectivenessKpi;
import cl.cgs.rmes.calculators.oee.refactor.EffectivenessReport;
import cl.cgs.rmes.calculators.oee.refactor.EffectivenessType;
import cl.cgs.rmes.calculators.oee.refactor.EffectivenessVar;
import cl.cgs.rmes.historicCore.interfacesRf.FailureType;
import cl.cgs.rmes.historicCore.metricRf.Kpi;
import cl.cgs.rmes.main.core.MainConfig;
import cl.cgs.rmes.utilities.Keys;
import cl.cgs.rmes.utilities.TitleGetter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class EffectivenessDefaultModel {

    /**
     * Keyed by Kpi enum constant names, which equal each entry's code; toReport looks every pair's
     * KPI name up here, so each must be a key, which isKpiSupported checks.
     */
    public static final Map<String, EffectivenessKpi> MAP_KPIS;

    public static final String CALIDAD = "CALIDAD";
    public static final String RENDIMIENTO = "RENDIMIENTO";

    public static final Map<String, EffectivenessVar> MAP_VARS;


    public static boolean isKpiSupported(final String kpiName) {
        return MAP_KPIS.containsKey(kpiName);
    }

    public static boolean isCalidad(final String typeOrVar) {
        return typeOrVar.equals(CALIDAD);
    }

    public static boolean isRendimiento(final String typeOrVar) {
        return typeOrVar.equals(RENDIMIENTO);
    }


    /**
     * Accepts exactly the keys calculateDataTypes produces: the summed "MC" key and the name of
     * every failure type not flagged as MC. The loop never matches an individual MC-flagged type
     * name.
     */
    public static boolean isTypeSupported(final String type) {
        // Note: yes, hardcoded MC.

        if(type.equals("MC"))
            return true;

        final FailureType []fts = FailureType.values();
        for(final FailureType ft : fts)
            if(! ft.isMc())
                if(ft.name().equals(type))
                    return true;

        return false;
    }

    static {
        final String availTitle;
        // The Centinela flavor titles TDISP with a translated key instead of the title lookup used
        // for every other KPI.
        if(MainConfig.getInstance().getActualFlavor().isCentinela())
            availTitle = Keys.get2("Tiempo Disponible Relativo");
        else
            availTitle = TitleGetter.getTitle("TDISP");

        MAP_KPIS = new HashMap<>();
        MAP_KPIS.put(Kpi.TCAL.name(), new EffectivenessKpi("TCAL", TitleGetter.getTitle("TCAL")));
        MAP_KPIS.put(Kpi.TCALEF.name(), new EffectivenessKpi("TCALEF", TitleGetter.getTitle("TCALEF")));
        MAP_KPIS.put(Kpi.TPOS.name(), new EffectivenessKpi("TPOS", TitleGetter.getTitle("TPOS")));
        MAP_KPIS.put(Kpi.TDISPM.name(), new EffectivenessKpi("TDISPM", TitleGetter.getTitle("TDISPM")));
        MAP_KPIS.put(Kpi.TDISPF.name(), new EffectivenessKpi("TDISPF", TitleGetter.getTitle("TDISPF")));
        MAP_KPIS.put(Kpi.TDISP.name(), new EffectivenessKpi("TDISP", availTitle));

        MAP_KPIS.put(Kpi.TOPE.name(), new EffectivenessKpi("TOPE", TitleGetter.getTitle("TOPE")));
        MAP_KPIS.put(Kpi.TUSO.name(), new EffectivenessKpi("TUSO", TitleGetter.getTitle("TUSO")));
        MAP_KPIS.put(Kpi.TR.name(), new EffectivenessKpi("TR", TitleGetter.getTitle("TR")));
    }

    static {
        MAP_VARS = new HashMap<>();
        MAP_VARS.put(CALIDAD, new EffectivenessVar(Keys.get("Calidad")));
        MAP_VARS.put(RENDIMIENTO, new EffectivenessVar(Keys.get("Rendimiento")));
    }

    private String name;
    /**
     * Code of the KPI from which the calculator starts emitting dataset points; if it matches no
     * added KPI, toReport never calls setFirstKpi.
     */
    private String firstKpiNameCode;

    public EffectivenessDefaultModel(String name) {
        this.name = name;
    }

    public String getFirstKpiCode() {
        return firstKpiNameCode;
    }

    public void setFirstKpiCode(String firstVarCode) {
        this.firstKpiNameCode = firstVarCode;
    }

    public List<EffectivenessDefaultModelPair> getPairs() {
        return pairs;
    }

    public void setPairs(List<EffectivenessDefaultModelPair> pairs) {
        this.pairs = pairs;
    }

    public void addPair(EffectivenessDefaultModelPair pair) {
        pairs.add(pair);
    }

    /**
     * Starts empty; addPair appends, setPairs replaces the whole list, and list order decides the
     * order of elements in the report and in the string.
     */
    private List<EffectivenessDefaultModelPair> pairs = new ArrayList<>();

    public EffectivenessReport toReport() {
        return toReport(new EffectivenessReport(name));
    }

    public EffectivenessReport toReport(final EffectivenessReport report) {

        // (1) tcal
        final EffectivenessKpi kpiTcal = (EffectivenessKpi) MAP_KPIS.get(Kpi.TCAL.name()).duplicate();
        // EffectivenessKpi.duplicate builds a new object, so this report holds its own TCAL entry
        // rather than the map's template.
        report.addKpi(kpiTcal);
        if(Kpi.TCAL.name().equals(firstKpiNameCode))
            report.setFirstKpi(kpiTcal);

        // (2) calidad/rend (vars)
        final EffectivenessVar varCalidad = (EffectivenessVar) MAP_VARS.get(CALIDAD).duplicate();
        // Both variables wait in the temporary list; only those named by some pair are moved into
        // the report, in the order the pairs name them.
        report.getTempElements().add(varCalidad);

        final EffectivenessVar varRendimiento = (EffectivenessVar) MAP_VARS.get(RENDIMIENTO).duplicate();
        report.getTempElements().add(varRendimiento);

        // (3) "n" times
        for(final EffectivenessDefaultModelPair pair : pairs) {
            // (3.1) types/vars

            final List<String> typeOrVarNames = pair.getTypesOrVars();
            for(final String typeOrVarName : typeOrVarNames)
                if(isCalidad(typeOrVarName)) {
                    report.getTempElements().remove(varCalidad);
                    report.addVar(varCalidad);
                }
                else
                if(isRendimiento(typeOrVarName)) {
                    report.getTempElements().remove(varRendimiento);
                    report.addVar(varRendimiento);
                }
                else {
                    // Any name that is neither variable is looked up on the report as a failure
                    // type and moved from the temporary list to the report elements.
                    final EffectivenessType type = report.getType(typeOrVarName);
                    report.getTempElements().remove(type);
                    report.getReportElements().add(type);
                }

            // (3.2) kpi
            final EffectivenessKpi kpi = (EffectivenessKpi) MAP_KPIS.get(pair.getKpiName()).duplicate();
            report.addKpi(kpi);

            // If several added KPIs share the first-KPI code, TCAL included, the last one matched
            // wins, because setFirstKpi is called again each time.
            if(pair.getKpiName().equals(firstKpiNameCode))
                report.setFirstKpi(kpi);
        }

        return report;
    }


    @Override
    public String toString() {
        return toString("\n");
    }

    /**
     * Example: first KPI "TOPE", one pair with ["MC", "CALIDAD"] and KPI "TOPE", separator "\n"
     * gives "=TCAL\n-MC\n-CALIDAD\n*TOPE\n"; "*" marks the first KPI, "=" other KPIs, "-" types
     * and variables.
     */
    public String toString(final String separator) {
        final StringBuilder sb = new StringBuilder();
        // (1) tcal
        if(Kpi.TCAL.name().equals(firstKpiNameCode))
            sb.append("*").append(Kpi.TCAL.name()).append(separator);
        else
            sb.append("=").append(Kpi.TCAL.name()).append(separator);

        // (2) pairs
        for(final EffectivenessDefaultModelPair pair : pairs) {
            final List<String> typesOrVars = pair.getTypesOrVars();
            for(final String type : typesOrVars)
                sb.append("-").append(type).append(separator);

            final String kpi = pair.getKpiName();
            if(kpi.equals(firstKpiNameCode))
                sb.append("*").append(kpi).append(separator);
            else
                sb.append("=").append(kpi).append(separator);
        }

        return sb.toString();
    }

}
