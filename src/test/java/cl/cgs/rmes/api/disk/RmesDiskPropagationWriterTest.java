/*
 * Writes a chain's propagation to a temporary folder and reads it back, using a plant with one
 * equipment and a propagator that records no events. The read-back info must carry the plant's
 * name "Planta", so the writer has to finish even when no subsystem has events.
 */
package cl.cgs.rmes.api.disk;

import static org.junit.jupiter.api.Assertions.assertEquals;

import cl.cgs.rmes.common.Chain;
import cl.cgs.rmes.common.Equipment;
import cl.cgs.rmes.common.LinearMachine;
import cl.cgs.rmes.historicCore.PropagationDataInterface;
import cl.cgs.rmes.historicCore.interfacesRf.IInterval;
import cl.cgs.rmes.historicCore.interfacesRf.IMesNode;
import cl.cgs.rmes.historicCore.interfacesRf.IPropagator;
import cl.cgs.rmes.historicCore.util.PropagationData;
import cl.cgs.rmes.properties.Configuration;

import java.io.File;
import java.util.Date;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class RmesDiskPropagationWriterTest {

    @TempDir
    File tmp;

    /** A propagation whose plant had no stops is written like any subsystem without events. */
    @Test
    void propagationWithoutEventsIsWritten() throws Exception {
        // Chain, machines and writer are built after a fresh global configuration is installed.
        Configuration.setInstance(new Configuration());
        LinearMachine plant = new LinearMachine("Planta", "P", true);
        plant.addSubsystem(new Equipment("E1", "E1"));
        Chain chain = new Chain(plant);
        // Both propagate methods do nothing, and both getData overloads return a new, empty
        // PropagationData for the node asked. Every subsystem therefore looks as if it had no
        // stops.
        IPropagator<IMesNode> none = new IPropagator<IMesNode>() {
            public void propagate(IMesNode nd, IInterval ni) {
            }

            public void propagate(IMesNode nd, Date dfr, Date dto) {
            }

            public PropagationDataInterface getData(IMesNode nd, int iType) {
                return getData(nd);
            }

            public PropagationDataInterface getData(IMesNode nd) {
                return new PropagationData(nd);
            }
        };
        new RmesDiskPropagationWriter(chain, tmp, none).write();
        // A separate reader over the same folder checks the written info file.
        assertEquals("Planta", new RmesDiskPropagationReader(chain, tmp).getInfoData().getPlantName());
    }
}
