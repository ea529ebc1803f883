/*
 * Builds the element layout of an effectiveness report for three variants: OEE, Centinela OEE and
 * FPN. Each public configure method parses a textual model from the effectiveness configuration,
 * and the parsed model writes itself into the report. If parsing raises the parser exception, the
 * method logs to stderr and falls back to a type-based layout. Each fallback reads the type sets
 * of four KPIs from the metric source and splits them into groups with rightJoin. It then
 * alternates adding KPIs with moving the matching types from the report's temporary elements into
 * its report elements.
 */
package cl.cgs.rmes.calculators.oee.refactor;

import cl.cgs.rmes.calculators.oee.configurator.EffectivenessDefaultModel;
import cl.cgs.rmes.calculators.oee.configurator.EffectivenessDefaultModelParser;
import cl.cgs.rmes.calculators.oee.configurator.EffectivenessDefaultModelParserException;
import cl.cgs.rmes.historicCore.metricRf.Kpi;
import cl.cgs.rmes.historicCore.metricRf.MetricSource;
import cl.cgs.rmes.main.core.MainConfig;
import cl.cgs.rmes.properties.Configuration;
import cl.cgs.rmes.properties.ConfigurationEffectiveness;
import cl.cgs.rmes.utilities.Keys;
import cl.cgs.rmes.utilities.TitleGetter;

import java.util.HashSet;
import java.util.Set;

/**
 * Static helpers with no state of their own; they change only the report passed in, and some
 * fallbacks read the Configuration and MainConfig singletons.
 */
public final class EffectivenessReportUtils {

    /* Configura el reporte OEE a partir del modelo configurado; si el modelo
    no se puede interpretar, usa la configuracion via tipos.
    */
    public static void configureOee(EffectivenessReport report, Configuration conf) {
        ConfigurationEffectiveness confEff = conf.getConfigurationEffectiveness();
        String oeeModelStr = confEff.getOeeModel();
        EffectivenessDefaultModelParser parser = new EffectivenessDefaultModelParser();
        
        // Only EffectivenessDefaultModelParserException thrown inside this block switches to the
        // type-based fallback; an unchecked exception from parse or toReport reaches the caller.
        try {
            parser.parse("OEE", oeeModelStr);
            EffectivenessDefaultModel model = parser.getModel();
            model.toReport(report);
            
        } catch (EffectivenessDefaultModelParserException ex) {
            System.err.println("Error al obtener configuracion OEE: " +
                ex.getMessage());
            System.err.println("Cargando configuracion via tipos ");
            // This fallback is public, so callers may also use it directly and skip the model
            // parse.
            configureOeeOld(report, conf);
        }        
    }
    
    public static void configureOeeOld(EffectivenessReport report, Configuration conf) {

        // This fallback reads the metric source from the conf argument, while the Centinela and
        // FPN fallbacks read it from Configuration.getInstance().
        MetricSource source = conf.getMetricSource();

        Set<String> effCalendarTypes = source.getTypes(Kpi.TCALEF);
        Set<String> possibleTypes = source.getTypes(Kpi.TPOS);
        Set<String> availTypes = source.getTypes(Kpi.TDISP);
        Set<String> usageTypes = source.getTypes(Kpi.TUSO);

        // Example: with TCALEF types {A}, TPOS {A,B}, TDISP {A,B,C} and TUSO {A,B,C,D}, the groups
        // are {A}, {B}, {C} and {D}. Each level keeps only the types not already in the level
        // before it.
        Set<String> types1 = effCalendarTypes;                        //tipos que estan en TCALEF
        Set<String> types2 = rightJoin(effCalendarTypes, possibleTypes);   //tipos que estan en TPOS
        Set<String> types3 = rightJoin(possibleTypes, availTypes);         //tipos que estan en TDISP
        Set<String> types4 = rightJoin(availTypes, usageTypes);            //tipos que estan en TUSO

        // The order of calls matters. Each KPI is added before its group of types is moved, so a
        // group always follows the KPI added just above it.
        report.addKpi(new EffectivenessKpi("TCAL", TitleGetter.getTitle("TCAL")));

        // Each named type is removed from the temporary elements and appended to the report
        // elements.
        for (String name : types1) {
            EffectivenessType type = report.getType(name);
            report.getTempElements().remove(type);
            report.getReportElements().add(type);
        }

        report.addKpi(new EffectivenessKpi("TCALEF", TitleGetter.getTitle("TCALEF")));

        // rightJoin returns a HashSet, so the order of types within this group and the next two
        // groups is not insertion order.
        for (String name : types2) {
            EffectivenessType type = report.getType(name);
            report.getTempElements().remove(type);
            report.getReportElements().add(type);
        }

        // The TPOS KPI is kept in a local because it is set as the report's first KPI at the end.
        EffectivenessKpi kpiPossibletime = new EffectivenessKpi("TPOS", TitleGetter.getTitle("TPOS"));
        report.addKpi(kpiPossibletime);

        for (String name : types3) {
            EffectivenessType type = report.getType(name);
            report.getTempElements().remove(type);
            report.getReportElements().add(type);
        }

        // The TDISP title depends on the active flavor: the Centinela flavor uses a fixed key, and
        // other flavors use TitleGetter.
        String title = MainConfig.getInstance().getActualFlavor().isCentinela() ? Keys.get2("Tiempo Disponible Relativo") : TitleGetter.getTitle("TDISP");
        report.addKpi(new EffectivenessKpi("TDISP", title));

        for (String name : types4) {
            EffectivenessType type = report.getType(name);
            report.getTempElements().remove(type);
            report.getReportElements().add(type);
        }

        report.addKpi(new EffectivenessKpi("TUSO", Keys.get2("Tiempo Efectivo de Produccion")));

        // PPR is placed after TUSO only when the report returns a type for it; otherwise this step
        // is skipped.
        EffectivenessType pprType = report.getType("PPR");
        if (pprType != null) {
            report.getTempElements().remove(pprType);
            report.getReportElements().add(pprType);
        }

        // CALIDAD is added through addVar, and TR is the last KPI added.
        report.addVar(new EffectivenessVar("CALIDAD", Keys.get("Calidad")));
        report.addKpi(new EffectivenessKpi("TR", Keys.get2("Tiempo Equivalente de Produccion")));
        // RENDIMIENTO goes into the temporary elements, not the report elements, so this layout
        // does not place it.
        report.getTempElements().add(new EffectivenessVar("RENDIMIENTO", Keys.get("Rendimiento")));
        // The report starts at TPOS even though TCAL was the first KPI added.
        report.setFirstKpi(kpiPossibletime);
    }

    /**
     * Same parse-then-fallback flow as configureOee, but failures log a Centinela message and use
     * the Centinela fallback.
     */
    public static void configureOeeCentinela(EffectivenessReport report, Configuration conf) {
        ConfigurationEffectiveness confEff = conf.getConfigurationEffectiveness();
        String oeeModelStr = confEff.getOeeModel();
        EffectivenessDefaultModelParser parser = new EffectivenessDefaultModelParser();
        
        try {
            parser.parse("OEE", oeeModelStr);
            EffectivenessDefaultModel model = parser.getModel();
            model.toReport(report);
            
        } catch (EffectivenessDefaultModelParserException ex) {
            System.err.println("Error al obtener configuracion OEE Centinela: " +
                ex.getMessage());
            System.err.println("Cargando configuracion via tipos");
            configureOeeCentinelaOld(report, conf);
        }        
    }
    
    private static void configureOeeCentinelaOld(EffectivenessReport report, Configuration conf){
     
        // The metric source comes from the Configuration singleton here.
        MetricSource source = Configuration.getInstance().getMetricSource();

        Set<String> effCalendarTypes = source.getTypes(Kpi.TCALEF);
        Set<String> possibleTypes = source.getTypes(Kpi.TPOS);
        Set<String> availTypes = source.getTypes(Kpi.TDISP);
        Set<String> usageTypes = source.getTypes(Kpi.TUSO);

        Set<String> types1 = effCalendarTypes;                              //tipos que estan en TCALEF
        Set<String> types2 = rightJoin(effCalendarTypes, possibleTypes);    //tipos que estan en TPOS
        Set<String> types3 = rightJoin(possibleTypes, availTypes);          //tipos que estan en TDISP
        Set<String> types4 = rightJoin(availTypes, usageTypes);             //tipos que estan en TUSO

        report.addKpi(new EffectivenessKpi("TCAL", TitleGetter.getTitle("TCAL")));

        for (String name : types1) {
            EffectivenessType type = report.getType(name);
            report.getTempElements().remove(type);
            report.getReportElements().add(type);
        }

        report.addKpi(new EffectivenessKpi("TCALEF", TitleGetter.getTitle("TCALEF")));

        for (String name : types2) {
            EffectivenessType type = report.getType(name);
            report.getTempElements().remove(type);
            report.getReportElements().add(type);
        }

        EffectivenessKpi kpiPossibletime = new EffectivenessKpi("TPOS", TitleGetter.getTitle("TPOS"));
        report.addKpi(kpiPossibletime);

        for (String name : types3) {
            EffectivenessType type = report.getType(name);
            report.getTempElements().remove(type);
            report.getReportElements().add(type);
        }

        // Unlike configureOeeOld, the TDISP title always comes from TitleGetter, with no flavor
        // check.
        report.addKpi(new EffectivenessKpi("TDISP", TitleGetter.getTitle("TDISP")));

        for (String name : types4) {
            EffectivenessType type = report.getType(name);
            report.getTempElements().remove(type);
            report.getReportElements().add(type);
        }

        report.addKpi(new EffectivenessKpi("TUSO", Keys.get2("Tiempo Efectivo de Produccion")));

        EffectivenessType pprType = report.getType("PPR");
        if (pprType != null) {
            report.getTempElements().remove(pprType);
            report.getReportElements().add(pprType);
        }

        report.addVar(new EffectivenessVar("CALIDAD", Keys.get("Calidad")));
        report.addKpi(new EffectivenessKpi("TR", Keys.get2("Tiempo Equivalente de Produccion")));
        report.getTempElements().add(new EffectivenessVar("RENDIMIENTO", Keys.get("Rendimiento")));
        // As in the OEE fallback, the first KPI is TPOS.
        report.setFirstKpi(kpiPossibletime);
    }
    
    /* 
    Configura el reporte FPN a partir del modelo configurado; si el modelo
    no se puede interpretar, usa la configuracion via tipos.
    */ 
    public static void configureFpn(EffectivenessReport report, Configuration conf) {
        // The FPN model string is parsed under the key "FPN", in place of the "OEE" key used by
        // the other two entry points.
        String fpnModelStr = conf.getConfigurationEffectiveness().getFpnModel();
        EffectivenessDefaultModelParser parser = new EffectivenessDefaultModelParser();
        
        try {
            parser.parse("FPN", fpnModelStr);
            EffectivenessDefaultModel model = parser.getModel();
            model.toReport(report);
            
        } catch (EffectivenessDefaultModelParserException ex) {
            System.err.println("Error al obtener configuracion FPN: " +
                ex.getMessage());
            System.err.println("Cargando configuracion via tipos");
            configureFpnOld(report, conf);
        } 
    }
    
    private static void configureFpnOld(EffectivenessReport report, Configuration conf) {

        MetricSource source = Configuration.getInstance().getMetricSource();

        Set<String> effCalendarTypes = source.getTypes(Kpi.TCALEF);
        Set<String> possibleTypes = source.getTypes(Kpi.TPOS);
        Set<String> availTypes = source.getTypes(Kpi.TDISP);
        Set<String> usageTypes = source.getTypes(Kpi.TUSO);

        Set<String> types1 = effCalendarTypes;                              //tipos que estan en TCALEF
        Set<String> types2 = rightJoin(effCalendarTypes, possibleTypes);    //tipos que estan en TPOS
        Set<String> types3 = rightJoin(possibleTypes, availTypes);          //tipos que estan en TDISP
        Set<String> types4 = rightJoin(availTypes, usageTypes);             //tipos que estan en TUSO

        // The TCAL KPI is kept in a local because, for FPN, it becomes the first KPI.
        EffectivenessKpi kpiCalendarTime = new EffectivenessKpi("TCAL", TitleGetter.getTitle("TCAL"));
        report.addKpi(kpiCalendarTime);

        for (String name : types1) {
            EffectivenessType type = report.getType(name);
            report.getTempElements().remove(type);
            report.getReportElements().add(type);
        }

        report.addKpi(new EffectivenessKpi("TCALEF", TitleGetter.getTitle("TCALEF")));

        for (String name : types2) {
            EffectivenessType type = report.getType(name);
            report.getTempElements().remove(type);
            report.getReportElements().add(type);
        }

        report.addKpi(new EffectivenessKpi("TPOS", TitleGetter.getTitle("TPOS")));

        for (String name : types3) {
            EffectivenessType type = report.getType(name);
            report.getTempElements().remove(type);
            report.getReportElements().add(type);
        }

        report.addKpi(new EffectivenessKpi("TDISP", TitleGetter.getTitle("TDISP")));

        for (String name : types4) {
            EffectivenessType type = report.getType(name);
            report.getTempElements().remove(type);
            report.getReportElements().add(type);
        }

        report.addKpi(new EffectivenessKpi("TUSO", Keys.get2("Tiempo Efectivo de Produccion")));

        EffectivenessType pprType = report.getType("PPR");
        if (pprType != null) {
            report.getTempElements().remove(pprType);
            report.getReportElements().add(pprType);
        }

        report.addVar(new EffectivenessVar("CALIDAD", Keys.get("Calidad")));
        report.addKpi(new EffectivenessKpi("TR", Keys.get2("Tiempo Equivalente de Produccion")));
        report.getTempElements().add(new EffectivenessVar("RENDIMIENTO", Keys.get("Rendimiento")));
        // FPN starts the report at TCAL, while both OEE fallbacks start at TPOS.
        report.setFirstKpi(kpiCalendarTime);
    }

    /**
     * Otorga un conjunto con los elementos de 's2' que no pertenecen a 's1'
     */
    private static Set<String> rightJoin(Set<String> s1, Set<String> s2) {
        // Example: s1={A,B} and s2={B,C} give {C}. A new set is built, so neither input is
        // changed, and an empty s2 gives an empty set.
        Set<String> intersection = new HashSet<String>();
        for (String s : s2) {
            if (!s1.contains(s)) {
                intersection.add(s);
            }
        }
        return intersection;
    }
}
