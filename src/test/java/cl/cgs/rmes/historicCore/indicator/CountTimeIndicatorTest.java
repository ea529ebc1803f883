package cl.cgs.rmes.historicCore.indicator;

import static org.junit.jupiter.api.Assertions.assertEquals;

import cl.cgs.rmes.historicCore.metricRf.IMetric;

import java.lang.reflect.Proxy;

import org.junit.jupiter.api.Test;

/**
 * A Count indicator gives the number of stoppages of its type, a Time indicator their time: on a
 * metric with 3 stoppages of every type lasting 7.5 h, Count gives 3 and Time 7.5.
 */
class CountTimeIndicatorTest {

    private static final IMetric METRIC = (IMetric) Proxy.newProxyInstance(
            IMetric.class.getClassLoader(), new Class<?>[] {IMetric.class},
            (proxy, method, args) -> method.getName().equals("getCount") ? 3.0
                    : method.getName().equals("getTime") ? 7.5 : null);

    @Test
    void dacTimeIsTheTimeAndDacCountTheNumber() {
        assertEquals(7.5, DacTime.getInstance().getValue(METRIC));
        assertEquals(3.0, DacCount.getInstance().getValue(METRIC));
    }

    @Test
    void daabCountIsTheNumberAndDaabTimeTheTime() {
        assertEquals(3.0, DaabCount.getInstance().getValue(METRIC));
        assertEquals(7.5, DaabTime.getInstance().getValue(METRIC));
    }

    @Test
    void daarEffAndOnpCountsAreTheNumber() {
        assertEquals(3.0, DaarCount.getInstance().getValue(METRIC));
        assertEquals(3.0, EffCount.getInstance().getValue(METRIC));
        assertEquals(3.0, OnpCount.getInstance().getValue(METRIC));
    }
}
