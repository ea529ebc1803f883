package cl.cgs.rmes.properties.values;

import static org.junit.jupiter.api.Assertions.assertEquals;

import cl.cgs.rmes.properties.Configuration;

import org.json.JSONObject;
import org.junit.jupiter.api.Test;

/**
 * A decimals setting is found by its name, and two decimals saved with the settings come back as
 * two decimals, not the default four.
 */
class DecimalValueTest {

    @Test
    void theDisplayNameFindsTheConstant() {
        assertEquals(DecimalValue.TWO, DecimalValue.getByName("Dos"));
    }

    @Test
    void savedDecimalsComeBack() {
        Configuration saved = new Configuration();
        saved.getConfigurationGeneral().setDecimals(DecimalValue.TWO);
        String text = new JSONObject(saved.toMap()).toString();

        Configuration read = new Configuration();
        read.getConfigurationGeneral().loadFromJSON(new JSONObject(text));
        assertEquals(DecimalValue.TWO, read.getConfigurationGeneral().getDecimals());
    }
}
