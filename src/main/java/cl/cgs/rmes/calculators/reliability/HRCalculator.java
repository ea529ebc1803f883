package cl.cgs.rmes.calculators.reliability;

import cl.cgs.rmes.common.Chain;
import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.historicCore.interfacesRf.IInterval;
import cl.cgs.rmes.ide.utilities.configurator.reliability.HRConfigManager;
import cl.cgs.rmes.resources.Utilities;

import java.util.List;

/**
 * Confiabilidad historica de los subsistemas de ssList a partir de la raiz de su cadena: busca la
 * cadena de la raiz y hace el calculo de HRCalculatorPro.
 */
public class HRCalculator {

    /**
     * The chain is looked up from root alone; ssList picks which of its subsystems get results. A
     * new HRCalculatorPro is made on every call.
     */
    public HRData calculate(IInterval interval, Subsystem root, HRConfigManager manager, List<Subsystem> ssList)
            throws HRCalculatorException {
        Chain chain = Utilities.findChain(root);
        return new HRCalculatorPro().calculate(chain, interval, manager, ssList);
    }
}
