package cl.cgs.rmes.imported.tupleManagment;

import static org.junit.jupiter.api.Assertions.assertEquals;

import cl.cgs.rmes.historicCore.interfacesRf.MesTupleType;
import cl.cgs.rmes.properties.Configuration;

import org.junit.jupiter.api.Test;

/**
 * The reserve event (id "22") is named as the reserve tuple type of the same event, not as the
 * accident corrective maintenance (id "19").
 */
class TupleTypeEventTest {

    static {
        Configuration.setInstance(new Configuration());
    }

    @Test
    void theReserveEventIsNamedReserve() {
        TupleTypeEvent reserve = TupleTypeEvent.parse(MesTupleType.RES.getEventStr());

        assertEquals(TupleTypeEvent.RESERVA, reserve);
        assertEquals("Reserva", reserve.getName());
    }
}
