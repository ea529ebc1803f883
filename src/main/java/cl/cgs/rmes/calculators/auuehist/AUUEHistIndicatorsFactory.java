/*
 * Picks the indicator container for a deployment flavor and can flatten that container into an
 * array of core indicators. The no-argument overloads read the running flavor from MainConfig and
 * delegate to the overloads that take a flavor, and getArray builds on get.
 */
package cl.cgs.rmes.calculators.auuehist;

import cl.cgs.rmes.calculators.interfaces.IContainerIndicators;
import cl.cgs.rmes.historicCore.indicator.IIndicator;
import cl.cgs.rmes.main.core.Flavor;
import cl.cgs.rmes.main.core.MainConfig;
import cl.cgs.rmes.plugins.calculator.PluginIndicator;

public class AUUEHistIndicatorsFactory {

    public static IContainerIndicators get(){
        Flavor flavor = MainConfig.getInstance().getActualFlavor();
        return get(flavor);
    }

    public static IContainerIndicators get(Flavor flavor) {

         // Flavors without a case here fall back to AUUEHistIndicators, and a null flavor makes
         // the switch throw NullPointerException.
         switch (flavor) {
            case Andina:
                return AUUEHistIndicatorsAndina.getInstance();
            case Antamina:
                return AUUEHistIndicatorsAntamina.getInstance();
            case Centinela:
                return AUUEHistIndicatorsCentinela.getInstance();
            case Centinela_muelle:
                return AUUEHistIndicatorsCentinelaMuelle.getInstance();
            case Collahuasi:
                return AUUEHistIndicatorsCollahuasi.getInstance();
            case Codelco_DMH:
                return AUUEHistIndicatorsDMH.getInstance();
            case Escondida:
                return AUUEHistIndicatorsEscondidaMina.getInstance();
            case Coloso:
                return AUUEHistIndicatorsEscondidaColoso.getInstance();
            case Training:
                return AUUEHistIndicatorsTraining.getInstance();
            case Toquepala:
                return AUUEHistIndicatorsToquepala.getInstance();
             default:
                return AUUEHistIndicators.getInstance();
        }
    }

    public static IIndicator[] getArray(){
        Flavor flavor = MainConfig.getInstance().getActualFlavor();
        return getArray(flavor);
    }

    /**
     * The result keeps the container's order, so array[i] is the core indicator of plugin
     * indicator i, and an empty container gives an empty array.
     */
    public static IIndicator[] getArray(Flavor flavor) {
        IContainerIndicators container = get(flavor);
        PluginIndicator[] pis = container.getOrderIndicatorsArray();
        int n = pis.length;
        IIndicator[] array = new IIndicator[n];
        for (int i = 0; i < n; i++) {
            array[i] = pis[i].getIndicator();
        }
        return array;
    }
}
