/*
 * Builds the plugin indicators of the failure mode calculation, each wrapping one indicator under
 * a key made from a fixed prefix and the indicator's symbol. The order is fixed by the array in
 * getOrderIndicators: thirteen time indicators, the thirteen matching counts in the same order,
 * then five more time indicators and their five counts, 36 in all. The class keeps no state and
 * cannot be instantiated.
 */
package cl.cgs.rmes.calculators.failuremodes;

import cl.cgs.rmes.historicCore.indicator.CpCount;
import cl.cgs.rmes.historicCore.indicator.CpTime;
import cl.cgs.rmes.historicCore.indicator.DceCount;
import cl.cgs.rmes.historicCore.indicator.DceTime;
import cl.cgs.rmes.historicCore.indicator.DdlCount;
import cl.cgs.rmes.historicCore.indicator.DdlTime;
import cl.cgs.rmes.historicCore.indicator.DoCount;
import cl.cgs.rmes.historicCore.indicator.DoTime;
import cl.cgs.rmes.historicCore.indicator.DonpCount;
import cl.cgs.rmes.historicCore.indicator.DonpTime;
import cl.cgs.rmes.historicCore.indicator.McctrlCount;
import cl.cgs.rmes.historicCore.indicator.McctrlTime;
import cl.cgs.rmes.historicCore.indicator.MceCount;
import cl.cgs.rmes.historicCore.indicator.MceTime;
import cl.cgs.rmes.historicCore.indicator.McgCount;
import cl.cgs.rmes.historicCore.indicator.McgTime;
import cl.cgs.rmes.historicCore.indicator.MchCount;
import cl.cgs.rmes.historicCore.indicator.MchTime;
import cl.cgs.rmes.historicCore.indicator.MciCount;
import cl.cgs.rmes.historicCore.indicator.MciTime;
import cl.cgs.rmes.historicCore.indicator.MclCount;
import cl.cgs.rmes.historicCore.indicator.MclTime;
import cl.cgs.rmes.historicCore.indicator.McmCount;
import cl.cgs.rmes.historicCore.indicator.McmTime;
import cl.cgs.rmes.historicCore.indicator.McrCount;
import cl.cgs.rmes.historicCore.indicator.McrTime;
import cl.cgs.rmes.historicCore.indicator.McrfCount;
import cl.cgs.rmes.historicCore.indicator.McrfTime;
import cl.cgs.rmes.historicCore.indicator.McvCount;
import cl.cgs.rmes.historicCore.indicator.McvTime;
import cl.cgs.rmes.historicCore.indicator.MpCount;
import cl.cgs.rmes.historicCore.indicator.MpTime;
import cl.cgs.rmes.historicCore.indicator.MpoCount;
import cl.cgs.rmes.historicCore.indicator.MpoTime;
import cl.cgs.rmes.historicCore.indicator.PppCount;
import cl.cgs.rmes.historicCore.indicator.PppTime;
import cl.cgs.rmes.historicCore.indicator.IIndicator;
import cl.cgs.rmes.plugins.calculator.PluginIndicator;

import java.util.ArrayList;
import java.util.List;

/**
 * Indicadores del calculo de modos de falla (ParetoCalculator), en el orden en que guarda sus
 * valores: horas y luego cantidades de MCI, MCM, MCE, MCCTRL, MCL, MCH, MCV, MCR, MP, DO, DCE,
 * DONP y DDL; despues horas y cantidades de MCRF, MCG, MPO, CP y PPP.
 */
public final class ParetoIndicators {

    /**
     * Every plugin key is this prefix followed by the indicator's symbol, so keys are distinct
     * only as far as the symbols are.
     */
    private static final String KEY = "mes.pareto.";

    /**
     * Private, so the class is used only through its static method.
     */
    private ParetoIndicators() {
    }

    /**
     * Una lista nueva en cada llamada.
     */
    public static List<PluginIndicator> getOrderIndicators() {
        // Position in this array is position in the returned list. Adding, removing or moving one
        // entry shifts every later position, so a consumer that reads values by index must change
        // with it.
        IIndicator[] indicators = new IIndicator[]{
            MciTime.getInstance(),
            McmTime.getInstance(),
            MceTime.getInstance(),
            McctrlTime.getInstance(),
            MclTime.getInstance(),
            MchTime.getInstance(),
            McvTime.getInstance(),
            McrTime.getInstance(),
            MpTime.getInstance(),
            DoTime.getInstance(),
            DceTime.getInstance(),
            DonpTime.getInstance(),
            DdlTime.getInstance(),
            MciCount.getInstance(),
            McmCount.getInstance(),
            MceCount.getInstance(),
            McctrlCount.getInstance(),
            MclCount.getInstance(),
            MchCount.getInstance(),
            McvCount.getInstance(),
            McrCount.getInstance(),
            MpCount.getInstance(),
            DoCount.getInstance(),
            DceCount.getInstance(),
            DonpCount.getInstance(),
            DdlCount.getInstance(),
            McrfTime.getInstance(),
            McgTime.getInstance(),
            MpoTime.getInstance(),
            CpTime.getInstance(),
            PppTime.getInstance(),
            McrfCount.getInstance(),
            McgCount.getInstance(),
            MpoCount.getInstance(),
            CpCount.getInstance(),
            PppCount.getInstance()
        };
        // Filled in array order, one plugin indicator per array entry.
        List<PluginIndicator> list = new ArrayList<PluginIndicator>();
        for (IIndicator indicator : indicators) {
            // The key carries the prefix and symbol, the display name comes from the indicator,
            // and the indicator itself is passed along.
            list.add(new PluginIndicator(KEY + indicator.getSymbol(), indicator.getName(), indicator));
        }
        return list;
    }
}
