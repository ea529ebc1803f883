/*
 * Collects six summary figures per top-N subsystem from data already computed in the context.
 * Availability comes from the first AUUE indicator. Two mean times come from the statistics
 * indicators at the positions in the context's mean-times list. Reliability comes from the
 * probabilistic calculator, and the MP/MC hour and count ratios come from the maintenance mix
 * data. The result maps each subsystem to a six-element array in that order, which
 * RacSummaryTableModel reads at column index minus one.
 */
package cl.cgs.rac.ui;

import cl.cgs.rmes.calculators.mixmaint.MixMainIndicators;
import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.plugins.calculator.PluginCalculatorPeriodData;
import cl.cgs.rmes.plugins.calculator.PluginCalculatorSimpleData;
import cl.cgs.rmes.plugins.calculator.PluginIndicator;
import cl.cgs.rmes.probabilistic.PCalculator;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class RacServiceSummaryTable {

    public static Map<Subsystem, double[]> getData(List<Subsystem> listRiskBlocksTopN,
            RacContext context) {
        // Keyed by Subsystem, so a subsystem listed twice keeps a single entry holding the last
        // array computed for it.
        Map<Subsystem, double[]> ssToArray = new HashMap<>();

        // Obteniendo dato auue.
        PluginCalculatorPeriodData dataAuue = context.getPluginDataHistAuue();
        List<PluginIndicator> oiAuue = dataAuue.getOrdererIndicators();
        // Availability is read from the first ordered indicator of the AUUE data.
        PluginIndicator pIndicator = oiAuue.get(0);

        // Obteniendo tiempos medios.
        PluginCalculatorPeriodData dataHistStat = context.getPluginDataHistStat();
        List<PluginIndicator> oiStatHist = dataHistStat.getOrdererIndicators();
        List<Integer> indicatorsMeanTimes = context.getMeanTimesIndList();
        // The mean-times list needs at least two entries. Its values are positions in the ordered
        // statistics indicators, and the table model uses the same list to name these columns.
        PluginIndicator pIndicator1 = oiStatHist.get(indicatorsMeanTimes.get(0));
        PluginIndicator pIndicator2 = oiStatHist.get(indicatorsMeanTimes.get(1));

        // Obteniendo mix mant.
        PluginCalculatorSimpleData mixMaintdata = context.getPluginDataMixMaint();

        // Confiabilidad critica. 
        PCalculator pc = context.getPc();

        // Creando data de tabla.
        for (Subsystem ss : listRiskBlocksTopN) {
            // 0. Auue.
            double availability = dataAuue.getAcumValue(ss, pIndicator);
            // 1. Tiempo Medio 1.
            double mt1 = dataHistStat.getAcumValue(ss, pIndicator1);
            // 2. Tiempo medio 2.
            double mt2 = dataHistStat.getAcumValue(ss, pIndicator2);
            // 3. Confiabilidad.
            double reliability = pc.getReliability(ss);
            // 4. Horas mant.
            Map<Subsystem, Map<PluginIndicator, Double>> mapData = mixMaintdata.getData();
            // Each subsystem needs an entry here that holds all four indicators, because the
            // Double values are unboxed straight into doubles.
            Map<PluginIndicator, Double> mixData = mapData.get(ss);
            double hMP = mixData.get(MixMainIndicators.HOURS_MP);
            double hMC = mixData.get(MixMainIndicators.HOURS_MC);
            double nMP = mixData.get(MixMainIndicators.COUNT_MP);
            // The ratios use plain double division. For example, hMP 12 and hMC 48 give 0.25. A
            // zero hMC gives Infinity, or NaN when hMP is also zero, and the table model shows
            // both as "-".
            double nMC = mixData.get(MixMainIndicators.COUNT_MC);
            // 5. Agregando a mapa.
            ssToArray.put(ss, new double[]{availability, mt1, mt2, reliability, hMP / hMC, nMP / nMC});
        }
        return ssToArray;
    }
}
