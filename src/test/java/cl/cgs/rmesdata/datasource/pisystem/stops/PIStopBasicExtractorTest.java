/*
 * Tests PIStopBasicExtractor by subclassing it to override loadSDataMap. Instead of a server
 * query, each test puts a fixed list of tag state events into sDataMap, keyed by tag.
 * extractData(start, end) turns those events into stops, and getData returns them keyed by the
 * RMES nick of the equipment whose map code holds the tag in column 1. The cases cover an ended
 * and an open stop, joining followed by a duration filter, and stops outside the interval.
 */
package cl.cgs.rmesdata.datasource.pisystem.stops;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import cl.cgs.rmesdata.datasource.base.datatype.stops.IEventData;
import cl.cgs.rmesdata.transform.core.RMDSubsystem;
import cl.cgs.rmesdata.transform.core.data.stops.IRMDStop;
import cl.cgs.rmesdata.transform.preferences.codemapping.base.MapCode;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;

/** Stops of an equipment from the states of its PI tag: 0 stops it, any other value starts it. */
class PIStopBasicExtractorTest {

    private static final long H = 3600_000L;
    private static final long MIN = 60_000L;
    /**
     * An arbitrary epoch time in milliseconds; every date in the tests is an offset from it.
     */
    private static final long T0 = 1_700_000_000_000L; // interval start

    /**
     * A negative offset gives a date before the extraction interval, which starts at T0.
     */
    private static Date at(long offset) {
        return new Date(T0 + offset);
    }

    @Test
    void tagStatesGiveStopsOfTheMappedEquipment() throws Exception {
        MapCode map = new MapCode("EQ1");
        map.setValueAt("TAG1", 1); // column 1: code in source 1 (PI)
        RMDSubsystem eq = new RMDSubsystem("EQ1");
        eq.setMapCode(map);

        // Two zero states in a row (at 1:00 and 1:30) must make one stop, not two.
        final List<IEventData> events = new ArrayList<>();
        events.add(new PIStopData("TAG1", at(0), 1));
        events.add(new PIStopData("TAG1", at(H), 0));           // stop 1 starts
        events.add(new PIStopData("TAG1", at(H + 30 * MIN), 0)); // still stopped
        events.add(new PIStopData("TAG1", at(2 * H + 15 * MIN), 1)); // stop 1 ends: 75 min
        events.add(new PIStopData("TAG1", at(3 * H), 0));       // stop 2, never ends
        // TAG9 is mapped to no equipment, so its stop must not appear in the result.
        final List<IEventData> unmapped = Arrays.<IEventData>asList(new PIStopData("TAG9", at(H), 0));

        // The third argument is the filter map (used in the second test); the other arguments stay
        // null here as in every test.
        PIStopBasicExtractor extractor = new PIStopBasicExtractor(null, Arrays.asList(eq), null, null) {
            @Override
            public void loadSDataMap(Date start, Date end) {
                // sDataMap is filled per tag from the override, in place of the server query.
                sDataMap.put("TAG1", events);
                sDataMap.put("TAG9", unmapped);
            }
        };
        // The interval runs from T0 to T0 + 4 h, so it covers every event above.
        extractor.extractData(at(0), at(4 * H));

        Map<String, List<IRMDStop>> data = extractor.getData();
        // One key only: EQ1 from TAG1. TAG9's stop is dropped because no equipment maps it.
        assertEquals(1, data.size());
        List<IRMDStop> stops = data.get("EQ1");
        assertEquals(2, stops.size());

        IRMDStop first = stops.get(0);
        assertEquals(at(H), first.getFechaInicioDetencion());
        assertEquals(at(2 * H + 15 * MIN), first.getFechaTerminoDetencion());
        // 2:15 − 1:00 = 75 min = 4,500,000 ms.
        assertEquals(75 * MIN, first.getDuracionDetencion().longValue());
        assertFalse(first.isAbierta());

        IRMDStop open = stops.get(1);
        assertEquals(at(3 * H), open.getFechaInicioDetencion());
        // The zero state at 3:00 has no later non-zero state, so the stop stays open with no end
        // date, even though the interval ends at 4:00.
        assertNull(open.getFechaTerminoDetencion());
        assertTrue(open.isAbierta());
    }

    @Test
    void groupedStopLongerThanTheFinalFilterIsKept() throws Exception {
        MapCode map = new MapCode("EQ1");
        map.setValueAt("TAG1", 1);
        RMDSubsystem eq = new RMDSubsystem("EQ1");
        eq.setMapCode(map);
        Map<String, Double> filters = new HashMap<>();
        filters.put("IntervalStopGroup", 10d);       // stops 10 min apart or less are joined
        filters.put("IntervalStopGroupUNIT", 1d);
        filters.put("IntervalStopFilter2FROM", 0d);  // after joining, stops up to 30 min are dropped
        filters.put("IntervalStopFilter2TO", 30d);
        filters.put("IntervalStopFilter2UNIT", 1d);
        final List<IEventData> events = Arrays.<IEventData>asList(
                new PIStopData("TAG1", at(H), 0), new PIStopData("TAG1", at(H + 20 * MIN), 1),
                new PIStopData("TAG1", at(H + 25 * MIN), 0), new PIStopData("TAG1", at(H + 45 * MIN), 1));
        // Worked case: 1:00-1:20 and 1:25-1:45 are 20 min each, so each alone would be dropped by
        // the 30 min filter. They are 5 min apart, within the 10 min grouping, so they join into
        // 1:00-1:45.
        PIStopBasicExtractor extractor = new PIStopBasicExtractor(null, Arrays.asList(eq), filters, null) {
            @Override
            public void loadSDataMap(Date start, Date end) {
                sDataMap.put("TAG1", events);
            }
        };
        extractor.extractData(at(0), at(4 * H));

        List<IRMDStop> stops = extractor.getData().get("EQ1");
        assertEquals(1, stops.size());
        assertEquals(at(H), stops.get(0).getFechaInicioDetencion());
        // The joined duration runs from the first start to the last end, so it includes the 5 min
        // gap: 45 min, not 40.
        assertEquals(45 * MIN, stops.get(0).getDuracionDetencion().longValue());
    }

    @Test
    void stopsStartingOutsideTheIntervalAreLeftOut() throws Exception {
        MapCode map = new MapCode("EQ1");
        map.setValueAt("TAG1", 1);
        RMDSubsystem eq = new RMDSubsystem("EQ1");
        eq.setMapCode(map);
        PIStopBasicExtractor extractor = new PIStopBasicExtractor(null, Arrays.asList(eq), null, null) {
            @Override
            public void loadSDataMap(Date start, Date end) {
                // The −1:00 to −0:30 stop starts before the interval, and the 5:00 stop starts
                // after its 4:00 end.
                sDataMap.put("TAG1", new ArrayList<IEventData>(Arrays.<IEventData>asList(
                        new PIStopData("TAG1", at(-H), 0), new PIStopData("TAG1", at(-30 * MIN), 1),
                        new PIStopData("TAG1", at(5 * H), 0))));
            }
        };
        extractor.extractData(at(0), at(4 * H));
        // With both stops left out, EQ1 gets no entry at all, not an empty list.
        assertTrue(extractor.getData().isEmpty());
    }
}
