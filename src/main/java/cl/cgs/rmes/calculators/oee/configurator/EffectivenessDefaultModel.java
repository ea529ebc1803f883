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

/**
 * Contiene el modelo por defecto de los reportes de efectividad. <br/>
 * Formato de representacion texto ('|': salto de linea desde aqui en adelante):<br/>
 * Primera linea: TCAL (obligatorio) |<br/>
 * zero o mas lineas con tipos de falla ({@link FailureType}) |<br/>
 * un TE ({@link Kpi})|<br/>
 * zero o mas lineas con tipos de falla ({@link FailureType}) |<br/>
 * un TE ({@link Kpi})|<br/>
 * .... (las veces necesarias)|<br/>
 * Una vez pasado el primer TE, no se puede asignar otra linea con TCAL a menos de que
 * sea un TCALEF.
 */
public class EffectivenessDefaultModel {

    /**
     * Holds the report-ready KPIs, keyed by the Kpi enum name. A model or parsed file may only use
     * keys present here; any other name fails isKpiSupported and is rejected by the parser.
     */
    public final static Map<String, EffectivenessKpi> MAP_KPIS;
    public final static String CALIDAD = "CALIDAD";
    public final static String RENDIMIENTO = "RENDIMIENTO";
    public final static Map<String, EffectivenessVar> MAP_VARS;

    public static boolean isKpiSupported(String kpiName) {
        return MAP_KPIS.containsKey(kpiName);
    }

    /**
     * Throws NullPointerException on a null argument. The match is exact and case-sensitive, so
     * "calidad" does not count as the quality variable.
     */
    public static boolean isCalidad(String typeOrVar) {
        return typeOrVar.equals(CALIDAD);
    }

    public static boolean isRendimiento(String typeOrVar) {
        return typeOrVar.equals(RENDIMIENTO);
    }

    /**
     * "MC" is accepted on its own. Every FailureType whose isMc() is true is then skipped, so
     * those constants cannot be named one by one and only the "MC" grouping gets through.
     */
    public static boolean isTypeSupported(String type) {
        if (type.equals("MC")) {
            return true;
        }
        FailureType[] fts = FailureType.values();
        for (FailureType ft : fts) {
            if (ft.isMc()) {
                continue;
            }
            if (ft.name().equals(type)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Each pair lists the failure types or variables that come just before one KPI line, in file
     * order. The TCAL line at the top is not stored as a pair.
     */
    private List<EffectivenessDefaultModelPair> pairs;
    private String name;
    /**
     * Holds the enum name of the KPI marked with '*'. It stays null until it is set, and toString
     * then throws NullPointerException.
     */
    private String firstKpiNameCode;

    static {
        // Para las centinelas el tiempo disponible relativo se llama asi, para las demas esta bien como esta.
        String availTitle = MainConfig.getInstance().getActualFlavor().isCentinela() ? Keys.get2("Tiempo Disponible Relativo") : TitleGetter.getTitle(Kpi.TDISP.name());

        // Entries are fixed once the class is initialised. toReport duplicates them, so each
        // report gets its own instances rather than sharing these.
        MAP_KPIS = new HashMap<>();
        MAP_KPIS.put(Kpi.TCAL.name(), new EffectivenessKpi(Kpi.TCAL.name(), TitleGetter.getTitle(Kpi.TCAL.name())));
        MAP_KPIS.put(Kpi.TCALEF.name(), new EffectivenessKpi(Kpi.TCALEF.name(), TitleGetter.getTitle(Kpi.TCALEF.name())));
        MAP_KPIS.put(Kpi.TPOS.name(), new EffectivenessKpi(Kpi.TPOS.name(), TitleGetter.getTitle(Kpi.TPOS.name())));
        MAP_KPIS.put(Kpi.TDISPM.name(), new EffectivenessKpi(Kpi.TDISPM.name(), TitleGetter.getTitle(Kpi.TDISPM.name())));
        MAP_KPIS.put(Kpi.TDISPF.name(), new EffectivenessKpi(Kpi.TDISPF.name(), TitleGetter.getTitle(Kpi.TDISPF.name())));
        // TDISP is the only entry whose title depends on the active flavor, which is resolved
        // while the class initialises.
        MAP_KPIS.put(Kpi.TDISP.name(), new EffectivenessKpi(Kpi.TDISP.name(), availTitle));
        MAP_KPIS.put(Kpi.TOPE.name(), new EffectivenessKpi(Kpi.TOPE.name(), TitleGetter.getTitle(Kpi.TOPE.name())));
        MAP_KPIS.put(Kpi.TUSO.name(), new EffectivenessKpi(Kpi.TUSO.name(), TitleGetter.getTitle(Kpi.TUSO.name())));
        MAP_KPIS.put(Kpi.TR.name(), new EffectivenessKpi(Kpi.TR.name(), TitleGetter.getTitle(Kpi.TR.name())));

        MAP_VARS = new HashMap<>();
        MAP_VARS.put(CALIDAD, new EffectivenessVar(Keys.get("Calidad")));
        MAP_VARS.put(RENDIMIENTO, new EffectivenessVar(Keys.get("Rendimiento")));

    }

    public EffectivenessDefaultModel(String name) {
        this.pairs = new ArrayList<>();
        this.name = name;
    }

    public String getFirstKpiCode() {
        return this.firstKpiNameCode;
    }

    public void setFirstKpiCode(String firstKpiCode) {
        this.firstKpiNameCode = firstKpiCode;
    }

    public List<EffectivenessDefaultModelPair> getPairs() {
        return this.pairs;
    }

    public void setPairs(List<EffectivenessDefaultModelPair> pairs) {
        this.pairs = pairs;
    }

    public void addPair(EffectivenessDefaultModelPair pair) {
        this.pairs.add(pair);
    }

    public EffectivenessReport toReport() {
        return this.toReport(new EffectivenessReport(this.name));
    }

    /**
     * Crea un reporte de a partir del puntero proporcionado. El puntero solo sera
     * de ayuda al momento de crear las listas de tipos de falla y reemplazarla.
     * @param report dummy reporte de efectividad simple.
     * @return el mismo {@link EffectivenessReport} proporcionado.
     */
    public EffectivenessReport toReport(EffectivenessReport report) {

        //// TCAL en primera posicion, siempre
        EffectivenessKpi kpiTcal = (EffectivenessKpi) MAP_KPIS.get(Kpi.TCAL.name()).duplicate();
        // TCAL is always added first, whether or not the model lists it, because the text format
        // requires it as the opening line.
        report.addKpi(kpiTcal);
        if (Kpi.TCAL.name().equals(this.firstKpiNameCode)) {
            report.setFirstKpi(kpiTcal);
        }

        //// Variables en temporales
        EffectivenessVar varCalidad = (EffectivenessVar) MAP_VARS.get(CALIDAD).duplicate();
        // Both variables start in the temporary elements. They move to the report only when some
        // pair names them; otherwise they stay temporary.
        report.getTempElements().add(varCalidad);
        EffectivenessVar varRendimiento = (EffectivenessVar) MAP_VARS.get(RENDIMIENTO).duplicate();
        report.getTempElements().add(varRendimiento);

        // Ahora el resto
        for (EffectivenessDefaultModelPair pair : this.pairs) {

            List<String> typeOrVarNames = pair.getTypesOrVars();
            for (String typeOrVarName : typeOrVarNames) {
                // Cada TF o variable del par se mueve de temporales a los elementos del reporte.
                if (isCalidad(typeOrVarName)) {
                    // The same duplicated instance is moved each time. The parser rejects a
                    // repeated variable, but a model filled by hand and naming one twice would add
                    // it twice.
                    report.getTempElements().remove(varCalidad);
                    report.addVar(varCalidad);
                    continue;
                }
                if (isRendimiento(typeOrVarName)) {
                    report.getTempElements().remove(varRendimiento);
                    report.addVar(varRendimiento);
                    continue;
                }
                // This assumes the report already holds a type under this name. What getType
                // returns for an unknown name is decided by EffectivenessReport.
                EffectivenessType type = report.getType(typeOrVarName);
                report.getTempElements().remove(type);
                report.getReportElements().add(type);
            }

            // Throws NullPointerException if the pair's KPI is not a key of MAP_KPIS. The parser
            // prevents this, but pairs added directly are not checked.
            EffectivenessKpi kpi = (EffectivenessKpi) MAP_KPIS.get(pair.getKpiName()).duplicate();
            report.addKpi(kpi);
            if (pair.getKpiName().equals(this.firstKpiNameCode)) {
                report.setFirstKpi(kpi);
            }
        }

        return report;
    }

    @Override
    public String toString() {
        return this.toString("\n");
    }

    /**
     * This produces the same format the parser reads: '*' marks the first KPI, '=' the other KPIs,
     * and '-' the types. For example, a model with first KPI TOPE and one pair ([CALIDAD], TOPE),
     * joined with ";", becomes "=TCAL;-CALIDAD;*TOPE;".
     */
    public String toString(String separator) {
        StringBuilder sb = new StringBuilder();
        if (firstKpiNameCode.equals(Kpi.TCAL.name())) {
            sb.append("*").append(Kpi.TCAL.name()).append(separator);
        } else {
            sb.append("=").append(Kpi.TCAL.name()).append(separator);
        }
        for (EffectivenessDefaultModelPair pair : this.pairs) {
            List<String> typesOrVars = pair.getTypesOrVars();
            for (String type : typesOrVars) {
                sb.append("-").append(type).append(separator);
            }
            String kpi = pair.getKpiName();
            if (kpi.equals(firstKpiNameCode)) {
                sb.append("*").append(kpi).append(separator);
            } else {
                sb.append("=").append(kpi).append(separator);
            }
        }
        return sb.toString();
    }

}
