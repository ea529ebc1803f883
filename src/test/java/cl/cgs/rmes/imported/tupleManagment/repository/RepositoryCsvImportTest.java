package cl.cgs.rmes.imported.tupleManagment.repository;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;

import cl.cgs.rmes.common.Chain;
import cl.cgs.rmes.common.Equipment;
import cl.cgs.rmes.common.Workspace;
import cl.cgs.rmes.imported.Tuple;
import cl.cgs.rmes.imported.tupleManagment.repository.gui.task.RepositoryPreUpdateTask;
import cl.cgs.rmes.imported.tupleManagment.repository.gui.util.RepositoryUpdateCsvProcessor;
import cl.cgs.rmes.imported.tupleManagment.repository.gui.util.RepositoryUtilities;
import cl.cgs.rmes.properties.Configuration;
import cl.cgs.rmes.storage.RmesProject;
import cl.cgs.rmes.storage.StorageManager;

import java.io.File;
import java.util.Collections;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * The README's way in for event data: the repository manager's "Crear desde CSV" on
 * samples/stops.csv, then "Importar a planta". By hand, the file's stops: CH01 2 + 3 + 8 h,
 * CV01 1 + 4 + 2 h, MO01 6 + 12 h.
 */
class RepositoryCsvImportTest {

    @TempDir
    File tmp;

    @Test
    void sampleStopsReachThePlantEquipment() throws Exception {
        Configuration.setInstance(new Configuration());
        StorageManager manager = new StorageManager(new File(tmp, "storage"));
        manager.reload();
        RmesProject project = manager.createProject("Planta");
        project.swap();
        Workspace ws = project.getWorkspace();
        Chain chain = ws.getChain();
        Equipment ch = new Equipment("Chancador", "CH01"), cv = new Equipment("Correa", "CV01"),
                mo = new Equipment("Molino", "MO01");
        for (Equipment e : new Equipment[] { ch, cv, mo }) {
            ws.addEquipment(chain.getRootSubsystem(), e);
        }

        // what RepositoryCreateFromCsvAction runs once the file and name are chosen
        RepositoryPreUpdateTask task = new RepositoryPreUpdateTask(new RepositoryUpdateCsvProcessor(
                Collections.singletonList(new File("samples/stops.csv")), chain, "Muestra"));
        task.run();
        assertNotNull(RepositoryUtilities.handle(null, task, chain, true));
        List<IRepository> repositories = chain.getRepositoryManager().getRepositories();
        assertEquals(1, repositories.size());
        assertEquals("Muestra", repositories.get(0).getAlias());

        // "Importar a planta"
        chain.getRepositoryManager().importToPlant(repositories.get(0), chain);
        assertEquals(13, hours(ch), 1e-9);
        assertEquals(7, hours(cv), 1e-9);
        assertEquals(18, hours(mo), 1e-9);
    }

    private static double hours(Equipment e) {
        double ms = 0;
        for (Tuple t : e.getImportedData().getRepository().getTuples(e.getNickname())) {
            ms += t.getDuration();
        }
        return ms / 3600000.0;
    }
}
