/*
 * Builds PluginCalculatorPeriodData with no indicators and one interval from 0 to 36000, then adds
 * an indicator with addKpi. It stores a PluginPeriodValue holding 5.0 at index 0 for an equipment
 * and that indicator, and checks that getValue returns it for the interval.
 */
package cl.cgs.rmes.plugins.calculator;

import static org.junit.jupiter.api.Assertions.assertEquals;

import cl.cgs.rmes.common.Equipment;
import cl.cgs.rmes.historicCore.IntervalFactory;
import cl.cgs.rmes.historicCore.interfacesRf.IInterval;

import java.util.ArrayList;
import java.util.Collections;

import org.junit.jupiter.api.Test;

/** Values of a plugin calculator over one 10-hour interval. */
class PluginCalculatorPeriodDataTest {

    @Test
    void anIndicatorAddedLaterKeepsItsValues() {
        IInterval intv = IntervalFactory.create(0, 36000);
        PluginCalculatorPeriodData data = new PluginCalculatorPeriodData(new ArrayList<PluginIndicator>(),
                Collections.singletonList(intv));
        PluginIndicator pi = new PluginIndicator();
        data.addKpi(pi);
        Equipment e1 = new Equipment("E1", "E1");
        PluginPeriodValue value = new PluginPeriodValue(1);
        value.put(0, 5.0);
        // The value is put at index 0, the position of the only interval in the list.
        data.put(e1, pi, value);
        // Delta 0 means the value must come back exactly.
        assertEquals(5.0, data.getValue(e1, pi, intv), 0);
    }
}
