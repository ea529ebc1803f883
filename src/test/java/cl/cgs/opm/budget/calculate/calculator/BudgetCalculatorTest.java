/*
 * Feeds one in-memory forecast text to both loaders of BudgetCalculator and compares what each
 * keeps. Every date in it is built from BudgetDataController.forecastStart, so the expectations
 * hold wherever that start lies.
 */
package cl.cgs.opm.budget.calculate.calculator;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import cl.cgs.opm.budget.data.BudgetDataController;
import cl.cgs.rmes.imported.Tuple;
import cl.cgs.rmes.imported.tupleManagment.TupleType;
import cl.cgs.rmes.properties.Configuration;

import java.io.BufferedReader;
import java.io.StringReader;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** Reading of the budget forecast file: nick; date (ms); duration (ms); tuple type, grouped by nick. */
class BudgetCalculatorTest {

    /**
     * Milliseconds in a day, the unit of the date and duration columns.
     */
    private static final long DAY = 24L * 3600 * 1000;

    @BeforeAll
    static void defaultConfiguration() {
        Configuration.setInstance(new Configuration()); // field separator ";"
    }

    /**
     * The rows lie one day before, at, one day after and two days after the forecast start; both
     * loaders must skip the blank line between them.
     */
    private static String file() {
        long start = BudgetDataController.forecastStart.getTime();
        return "EQ1;" + (start - DAY) + ";3600000;MCM\n"
                + "EQ1;" + start + ";7200000;MP\n"
                + "\n"
                + "EQ1;" + (start + DAY) + ";3600000;MCM\n"
                + "EQ2;" + (start + 2 * DAY) + ";1800000;XYZ\n";
    }

    @Test
    void forecastKeepsOnlyStopsFromTheForecastStart() throws Exception {
        Map<String, List<Tuple>> map = BudgetCalculator.loadTuplesForecast(new BufferedReader(new StringReader(file())));
        // One entry per nick, EQ1 and EQ2; the blank line adds none.
        assertEquals(2, map.size());
        List<Tuple> eq1 = map.get("EQ1");
        assertEquals(2, eq1.size()); // the stop of the day before is left out
        // The stop at exactly the start is kept, so the cut is inclusive, and it stays first as in
        // the file.
        assertEquals(BudgetDataController.forecastStart, eq1.get(0).getFromAsDate());
        // 7200000 ms is read as 7200 seconds.
        assertEquals(7200, eq1.get(0).getDurInSecs());
        assertEquals(TupleType.MP, eq1.get(0).getTupleType());
        assertEquals("EQ1", eq1.get(1).getNickTuple());
        assertNull(map.get("EQ2").get(0).getTupleType()); // unknown type name
    }

    @Test
    void plainLoadKeepsEveryDatedStop() throws Exception {
        Map<String, List<Tuple>> map = BudgetCalculator.loadTuples(new BufferedReader(new StringReader(file())));
        // The plain loader also keeps the day-before stop, giving EQ1 three; the blank line still
        // adds nothing.
        assertEquals(3, map.get("EQ1").size());
        assertEquals(1, map.get("EQ2").size());
    }
}
