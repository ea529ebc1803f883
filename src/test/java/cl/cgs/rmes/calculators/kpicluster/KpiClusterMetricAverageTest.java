/*
 * Creates a cluster context over a two-truck fleet, fills one data slot per truck through the KPI
 * index table, and runs the average metric over both units. The checks read the averaged KPI
 * values directly and the same means again through the metric support object.
 */
package cl.cgs.rmes.calculators.kpicluster;

import static org.junit.jupiter.api.Assertions.assertEquals;

import cl.cgs.rmes.common.Chain;
import cl.cgs.rmes.common.Equipment;
import cl.cgs.rmes.common.LinearMachine;
import cl.cgs.rmes.historicCore.interfacesRf.FailureType;
import cl.cgs.rmes.properties.Configuration;

import java.util.Arrays;

import org.junit.jupiter.api.Test;

/**
 * The average node of a cluster of two trucks: every KPI is the mean of the trucks' values, and
 * its metric support carries the mean times. Truck 1: 100 h calendar, 10 h MCM, 2 MCM stops,
 * availability 0.9; truck 2: 200 h, 20 h, 4 stops, 0.7.
 */
class KpiClusterMetricAverageTest {

    @Test
    void kpisAndTimesAreTheMeanOfTheUnits() {
        Configuration conf = new Configuration();
        // Set as the global instance and also handed to the context below.
        Configuration.setInstance(conf);
        LinearMachine plant = new LinearMachine("Flota", "F", true);
        Equipment c1 = new Equipment("Camion 1", "C1");
        Equipment c2 = new Equipment("Camion 2", "C2");
        plant.addSubsystem(c1);
        plant.addSubsystem(c2);
        // The context's KPI table supplies the column index used for each value in unit.
        KpiClusterContext context = new KpiClusterContext(new Chain(plant), conf);

        KpiClusterUnitNode u1 = unit(context, c1, 100, 10, 2, 0.9);
        KpiClusterUnitNode u2 = unit(context, c2, 200, 20, 4, 0.7);
        KpiClusterMetricAverage average = new KpiClusterMetricAverage(context);
        // The 0 matches the last argument of every setValue call in unit.
        average.calculate(Arrays.asList(u1, u2), 0);

        // Each value is the plain mean of the two trucks: (0.9 + 0.7) / 2 = 0.8, (10 + 20) / 2 =
        // 15, (2 + 4) / 2 = 3, (100 + 200) / 2 = 150.
        assertEquals(0.8, average.getAvailability(), 1e-12);
        assertEquals(15.0, average.getTime(FailureType.MCM), 1e-12);
        assertEquals(3.0, average.getCount(FailureType.MCM), 1e-12);
        assertEquals(150.0, average.getMetricSupport().getCalendarTime(), 1e-12);
        assertEquals(15.0, average.getMetricSupport().getEqTime(FailureType.MCM), 1e-12);
        assertEquals(3.0, average.getMetricSupport().getMacroEventCount(FailureType.MCM), 1e-12);
    }

    private static KpiClusterUnitNode unit(KpiClusterContext context, Equipment eq, double calendar, double mcmTime,
            int mcmCount, double avail) {
        KpiClusterKpis kpis = context.getKpis();
        KpiClusterNodeData data = new KpiClusterNodeData(1, context);
        data.setValue(calendar, kpis.getCalendarTimeIndex(), 0);
        data.setValue(mcmTime, kpis.getFtTimeIndex(FailureType.MCM), 0);
        // The int count widens to double.
        data.setValue(mcmCount, kpis.getFtCountIndex(FailureType.MCM), 0);
        data.setValue(avail, kpis.getAvailIndex(), 0);
        // The node wraps the equipment and receives its data afterwards.
        KpiClusterUnitNode node = new KpiClusterUnitNode(eq);
        node.setData(data);
        return node;
    }
}
