package cl.cgs.rmes.historicCore.metricRf;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.util.Arrays;
import java.util.HashSet;

import org.junit.jupiter.api.Test;

/**
 * The metric file: one "KPI = numerator / denominator | indefinition" line for every KPI but TCAL.
 */
class MetricSourceLoaderTest {

    /** Every KPI but TCAL (and but the one skipped) as "+TOPE / +TCAL | +0", TCALEF first. */
    private static String metric(String first, Kpi skipped) {
        StringBuilder sb = new StringBuilder("TCALEF = " + first + "\n");
        for (Kpi kpi : Kpi.values()) {
            // TCAL is skipped because it gets no line, and TCALEF because it was already written
            // first. A null skipped leaves every other KPI in.
            if (kpi != Kpi.TCAL && kpi != Kpi.TCALEF && kpi != skipped) {
                sb.append(kpi.name()).append(" = +TOPE / +TCAL | +0\n");
            }
        }
        return sb.toString();
    }

    @Test
    void readsOneEquationPerKpiButTcal() throws Exception {
        // Numerator terms are separated by ';' and each keeps its sign, including a constant such
        // as +2.5. They are compared as sets, so term order is not checked.
        MetricSource metric = new MetricSourceLoader().load(metric("+TDISP;-TMCM;+2.5 / +TCAL | +1", null));

        // 36 KPIs, TCAL is computed
        assertEquals(35, metric.getKpiToEquation().size());
        MetricSourceEquation eq = metric.getKpi(Kpi.TCALEF);
        assertEquals(new HashSet<>(Arrays.asList("+TDISP", "-TMCM", "+2.5")), eq.getNumSet());
        assertEquals(new HashSet<>(Arrays.asList("+TCAL")), eq.getDenSet());
        assertEquals("+1", eq.getIndefinition());
    }

    @Test
    void aMissingKpiOrABadIndefinitionIsRefused() {
        MetricSourceLoaderException missing = assertThrows(MetricSourceLoaderException.class,
                () -> new MetricSourceLoader().load(metric("+TOPE / +TCAL | +0", Kpi.MTTS)));
        // The error message names the left-out KPI by its enum name.
        assertEquals("Se deben definir todos los kpis, falta 'MTTS'", missing.getMessage());

        MetricSourceLoaderException badIndefinition = assertThrows(MetricSourceLoaderException.class,
                () -> new MetricSourceLoader().load(metric("+TOPE / +TCAL | 0", null)));
        assertEquals("En linea 1, para TCALEF, patron para <indefinition> no valido, debe comenzar con '+' o '-': 0",
                badIndefinition.getMessage());
    }

    @Test
    void anEmptyNumeratorIsAFormatError() {
        // Only a blank precedes the '/', leaving no numerator terms, and the loader rejects that.
        assertThrows(MetricSourceLoaderException.class,
                () -> new MetricSourceLoader().load(metric(" / +TCAL | +0", null)));
    }
}
