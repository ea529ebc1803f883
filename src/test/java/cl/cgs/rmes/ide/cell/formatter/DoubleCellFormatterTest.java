package cl.cgs.rmes.ide.cell.formatter;

import static org.junit.jupiter.api.Assertions.assertEquals;

import cl.cgs.rmes.properties.Configuration;
import cl.cgs.rmes.utilities.RmesNumberFormat;

import org.junit.jupiter.api.Test;

/**
 * A percentual cell without the symbol shows a fraction as a percentage, and reading the shown text
 * back gives the same fraction.
 */
class DoubleCellFormatterTest {

    static {
        Configuration.setInstance(new Configuration());
    }

    @Test
    void aPercentualFractionReadsBackUnchanged() throws Exception {
        DoubleCellFormatter formatter = new DoubleCellFormatter(1, true);
        String shown = formatter.format(0.25);

        assertEquals(25.0, RmesNumberFormat.parse(1, shown), 1e-9);
        assertEquals(0.25, (Double) formatter.parse(shown), 1e-9);
    }
}
