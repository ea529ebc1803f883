/*
 * Builds the element layout of OEE, Centinela OEE and FPN reports. Each public configure method
 * parses a textual model from the effectiveness configuration and lets the parsed model fill the
 * report. If the parser throws, the method logs to standard error and falls back to an older
 * builder that derives the layout from the metric type sets. The fallback builders alternate KPIs
 * with the types added at each level and move each placed type out of the report's pool. They end
 * the list with a KPI, which validate expects. All builders append to the report's lists without
 * clearing them.
 */
package cl.cgs.rmes.calculators.oee.refactor;

import cl.cgs.rmes.calculators.oee.configurator.EffectivenessDefaultModel;
import cl.cgs.rmes.calculators.oee.configurator.EffectivenessDefaultModelParser;
import cl.cgs.rmes.calculators.oee.configurator.EffectivenessDefaultModelParserException;
import cl.cgs.rmes.main.core.MainConfig;
import cl.cgs.rmes.properties.Configuration;
import cl.cgs.rmes.properties.ConfigurationEffectiveness;
import cl.cgs.rmes.properties.ConfigurationMetricTypes;
import cl.cgs.rmes.utilities.Keys;
import cl.cgs.rmes.utilities.TitleGetter;

import java.util.HashSet;
import java.util.Set;

public final class EffectivenessReportUtils {
    
    /**
     * Falls back only on EffectivenessDefaultModelParserException; any other exception from
     * parsing or from toReport propagates to the caller.
     */
    public static void configureOee(EffectivenessReport report, Configuration conf) {
        
        ConfigurationEffectiveness confEff = conf.getConfigurationEffectiveness();
        
        String oeeModelStr = confEff.getOeeModel();
        
        EffectivenessDefaultModelParser parser = new EffectivenessDefaultModelParser();
        
        try {
            
            parser.parse("OEE", oeeModelStr);
            
            EffectivenessDefaultModel model = parser.getModel();
            
            model.toReport(report);
            
        } catch (EffectivenessDefaultModelParserException ex) {
            
            System.err.println("Error al obtener configuracion OEE: " + ex.getMessage());
            System.err.println("Cargando configuracion via tipos ");
            
            configureOeeOld(report, conf);
            
        }
        
    }
    
    /**
     * Builds the layout from four configured type sets. Take effective calendar {A}, possible
     * {A,B}, available {A,B,C} and usage {A,B,C,D}. The list then becomes TCAL, A, TCALEF, B,
     * TPOS, C, TDISP, D, then the effective production KPI, PPR, the Calidad variable and the
     * equivalent production KPI. getType throws for any configured name that is not a known type
     * code.
     */
    public static void configureOeeOld(EffectivenessReport report, Configuration conf) {
        
        ConfigurationMetricTypes cmt = conf.getConfigurationMetric().getConfigurationMetricTypes();
        Set<String> effCalendarTypes = cmt.getEffectiveCalendarTypes();
        Set<String> possibleTypes = cmt.getPossibleTypes();
        Set<String> availTypes = cmt.getAvailTypes();
        Set<String> usageTypes = cmt.getUsageTypes();
        Set<String> types1 = effCalendarTypes;
        // Each rightJoin keeps the types of the later set that are missing from the earlier one;
        // the HashSet results give no fixed order inside a segment.
        Set<String> types2 = rightJoin(effCalendarTypes, possibleTypes);
        Set<String> types3 = rightJoin(possibleTypes, availTypes);
        Set<String> types4 = rightJoin(availTypes, usageTypes);
        
        // Tiempo de calendario [TCAL]
        report.addKpi(new EffectivenessKpi(TitleGetter.getTitle("TCAL")));
        // Effective calendar types go under TCAL without filtering, in the configured set's
        // iteration order.
        for (String name : types1) {
            EffectivenessType type = report.getType(name);

            // Moving rather than copying takes a placed type out of the pool of unplaced elements.
            report.getTempElements().remove(type);
            report.getReportElements().add(type);
        }
        
        // Tiempo de activación [TCALEF]
        report.addKpi(new EffectivenessKpi(TitleGetter.getTitle("TCALEF")));
        for (String name : types2) {
            EffectivenessType type = report.getType(name);

            report.getTempElements().remove(type);
            report.getReportElements().add(type);
        }
        
        // Tiempo posible [TPOS]
        EffectivenessKpi kpiPossibletime = new EffectivenessKpi(TitleGetter.getTitle("TPOS"));
        // This KPI object is kept so that it can become the first KPI drawn.
        report.addKpi(kpiPossibletime);
        for (String name : types3) {
            EffectivenessType type = report.getType(name);

            report.getTempElements().remove(type);
            report.getReportElements().add(type);
        }
        
        // Tiempo disponible [TDISP] or Tiempo disponible relativo (en Centinela)
        String title = MainConfig.getInstance().getActualFlavor().isCentinela() 
                ? Keys.get2("Tiempo Disponible Relativo") : TitleGetter.getTitle("TDISP");
        // Only this builder switches the available-time title by flavor; the Centinela builder
        // always uses the TDISP title.
        report.addKpi(new EffectivenessKpi(title));
        for (String name : types4) {
            EffectivenessType type = report.getType(name);

            report.getTempElements().remove(type);
            report.getReportElements().add(type);
        }
        
        // Tiempo efectivo de producción
        report.addKpi(new EffectivenessKpi(Keys.get2("Tiempo Efectivo de Produccion")));
        // getType throws RuntimeException if PPR is not a known type code.
        EffectivenessType pprType = report.getType("PPR");
        if (pprType != null) {
            report.getTempElements().remove(pprType);
            report.getReportElements().add(pprType);
        }
        
        // Calidad
        report.addVar(new EffectivenessVar(Keys.get("Calidad")));
        
        // Tiempo equivalente de producción
        report.addKpi(new EffectivenessKpi(Keys.get2("Tiempo Equivalente de Produccion")));
        // Rendimiento goes into the pool rather than the report, so the last report element stays
        // a KPI. TPOS, set as first KPI below, is therefore not the last element, which satisfies
        // validate.
        report.getTempElements().add(new EffectivenessVar(Keys.get("Rendimiento")));
        
        //Primer kpi a dibujar: tiempo posible
        report.setFirstKpi(kpiPossibletime);
    }
    
    /**
     * Same parse-then-fallback flow as configureOee and reads the same OEE model string, but falls
     * back to the Centinela builder.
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
            
            System.err.println("Error al obtener configuracion OEE Centinela: " + ex.getMessage());
            System.err.println("Cargando configuracion via tipos");
            
            configureOeeCentinelaOld(report, conf);
            
        }

    }
    
    /**
     * Matches configureOeeOld except that the available-time KPI always takes the TDISP title,
     * whatever the flavor.
     */
    private static void configureOeeCentinelaOld(EffectivenessReport report, Configuration conf) {
        
        ConfigurationMetricTypes cmt = conf.getConfigurationMetric().getConfigurationMetricTypes();
        Set<String> effCalendarTypes = cmt.getEffectiveCalendarTypes();
        Set<String> possibleTypes = cmt.getPossibleTypes();
        Set<String> availTypes = cmt.getAvailTypes();
        Set<String> usageTypes = cmt.getUsageTypes();
        Set<String> types1 = effCalendarTypes;
        Set<String> types2 = rightJoin(effCalendarTypes, possibleTypes);
        Set<String> types3 = rightJoin(possibleTypes, availTypes);
        Set<String> types4 = rightJoin(availTypes, usageTypes);
        
        // Tiempo de calendario [TCAL]
        report.addKpi(new EffectivenessKpi(TitleGetter.getTitle("TCAL")));
        for (String name : types1) {
            EffectivenessType type = report.getType(name);

            report.getTempElements().remove(type);
            report.getReportElements().add(type);
        }
        
        // Tiempo de activación [TCALEF]
        report.addKpi(new EffectivenessKpi(TitleGetter.getTitle("TCALEF")));
        for (String name : types2) {
            EffectivenessType type = report.getType(name);

            report.getTempElements().remove(type);
            report.getReportElements().add(type);
        }
        
        // Tiempo posible [TPOS]
        EffectivenessKpi kpiPossibletime = new EffectivenessKpi(TitleGetter.getTitle("TPOS"));
        report.addKpi(kpiPossibletime);
        for (String name : types3) {
            EffectivenessType type = report.getType(name);

            report.getTempElements().remove(type);
            report.getReportElements().add(type);
        }
        
        // Tiempo disponible [TDISP]
        report.addKpi(new EffectivenessKpi(TitleGetter.getTitle("TDISP")));
        for (String name : types4) {
            EffectivenessType type = report.getType(name);

            report.getTempElements().remove(type);
            report.getReportElements().add(type);
        }
        
        // Tiempo efectivo de producción
        report.addKpi(new EffectivenessKpi(Keys.get2("Tiempo Efectivo de Produccion")));
        EffectivenessType pprType = report.getType("PPR");
        if (pprType != null) {
            report.getTempElements().remove(pprType);
            report.getReportElements().add(pprType);
        }
        
        // Calidad
        report.addVar(new EffectivenessVar(Keys.get("Calidad")));
        
        // Tiempo equivalente de producción
        report.addKpi(new EffectivenessKpi(Keys.get2("Tiempo Equivalente de Produccion")));
        report.getTempElements().add(new EffectivenessVar(Keys.get("Rendimiento")));
        
        //Primer kpi a dibujar: tiempo posible
        report.setFirstKpi(kpiPossibletime);
        
    }
    
    /**
     * Parses the FPN model string under the FPN label; on a parser exception it falls back to
     * configureFpnOld.
     */
    public static void configureFpn(EffectivenessReport report, Configuration conf) {
        
        String fpnModelStr = conf.getConfigurationEffectiveness().getFpnModel();
        
        EffectivenessDefaultModelParser parser = new EffectivenessDefaultModelParser();
        
        try {
            
            parser.parse("FPN", fpnModelStr);
            
            EffectivenessDefaultModel model = parser.getModel();
            
            model.toReport(report);
            
        } catch (EffectivenessDefaultModelParserException ex) {
            
            System.err.println("Error al obtener configuracion FPN: " + ex.getMessage());
            System.err.println("Cargando configuracion via tipos");
            
            configureFpnOld(report, conf);
            
        }
        
    }
    
    /**
     * Builds the same element sequence as configureOeeOld with the TDISP title, but drawing starts
     * from the calendar-time KPI instead of the possible-time KPI.
     */
    private static void configureFpnOld(EffectivenessReport report, Configuration conf) {
        
        ConfigurationMetricTypes cmt = conf.getConfigurationMetric().getConfigurationMetricTypes();
        Set<String> effCalendarTypes = cmt.getEffectiveCalendarTypes();
        Set<String> possibleTypes = cmt.getPossibleTypes();
        Set<String> availTypes = cmt.getAvailTypes();
        Set<String> usageTypes = cmt.getUsageTypes();
        Set<String> types1 = effCalendarTypes;
        Set<String> types2 = rightJoin(effCalendarTypes, possibleTypes);
        Set<String> types3 = rightJoin(possibleTypes, availTypes);
        Set<String> types4 = rightJoin(availTypes, usageTypes);
        
        // Tiempo de calendario [TCAL]
        EffectivenessKpi kpiCalendarTime = new EffectivenessKpi(TitleGetter.getTitle("TCAL"));
        // The calendar KPI is kept in a variable because it becomes the first KPI drawn.
        report.addKpi(kpiCalendarTime);
        for (String name : types1) {
            EffectivenessType type = report.getType(name);

            report.getTempElements().remove(type);
            report.getReportElements().add(type);
        }
        
        // Tiempo de activación [TCALEF]
        report.addKpi(new EffectivenessKpi(TitleGetter.getTitle("TCALEF")));
        for (String name : types2) {
            EffectivenessType type = report.getType(name);

            report.getTempElements().remove(type);
            report.getReportElements().add(type);
        }
        
        // Tiempo posible [TPOS]
        report.addKpi(new EffectivenessKpi(TitleGetter.getTitle("TPOS")));
        for (String name : types3) {
            EffectivenessType type = report.getType(name);

            report.getTempElements().remove(type);
            report.getReportElements().add(type);
        }
        
        // Tiempo disponible [TDISP]
        report.addKpi(new EffectivenessKpi(TitleGetter.getTitle("TDISP")));
        for (String name : types4) {
            EffectivenessType type = report.getType(name);

            report.getTempElements().remove(type);
            report.getReportElements().add(type);
        }
        
        // Tiempo efectivo de producción
        report.addKpi(new EffectivenessKpi(Keys.get2("Tiempo Efectivo de Produccion")));
        EffectivenessType pprType = report.getType("PPR");
        if (pprType != null) {
            report.getTempElements().remove(pprType);
            report.getReportElements().add(pprType);
        }
        
        // Calidad
        report.addVar(new EffectivenessVar(Keys.get("Calidad")));

        // Tiempo equivalente de producción
        report.addKpi(new EffectivenessKpi(Keys.get2("Tiempo Equivalente de Produccion")));
        report.getTempElements().add(new EffectivenessVar(Keys.get("Rendimiento")));

        // The first KPI is TCAL, which validate accepts because the list ends with a different
        // KPI.
        report.setFirstKpi(kpiCalendarTime);
    
    }
    
    /**
     * Returns, in a new HashSet, the members of s2 that are absent from s1, and modifies neither
     * argument. For example, s1 {A,B} and s2 {B,C,D} give {C,D}. An empty s2 gives an empty set.
     */
    private static Set<String> rightJoin(Set<String> s1, Set<String> s2) {
        Set<String> intersection = new HashSet<>();
        for (String s : s2) {
            if (!s1.contains(s)) {
                intersection.add(s);
            }
        }
        return intersection;
    }
}
