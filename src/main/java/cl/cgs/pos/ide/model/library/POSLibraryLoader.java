/*
 * Saves and loads a POSLibrary as a single binary file through the ODB binary storage, using a
 * default file named poslib.ser. save and load each build a fresh storage and context and give the
 * context the same allowed-class set, so a class added to getAllowedClasses applies in both
 * directions. Loading a path that does not exist returns an empty library instead of failing.
 */
package cl.cgs.pos.ide.model.library;

import cl.cgs.math.distributions.continuous.IContinuousDistribution;
import cl.cgs.pos.core.main.POSHistoricSimulationModel;
import cl.cgs.pos.core.main.POSMixedSimulationModel;
import cl.cgs.pos.core.main.POSMultipleSimulationModel;
import cl.cgs.pos.core.main.POSRulesSimulationModel;
import cl.cgs.pos.core.main.POSSimpleSimulationModel;
import cl.cgs.pos.core.main.POSSimulationModel;
import cl.cgs.pos.core.tools.POSRoulette;
import cl.cgs.pos.ide.model.simulation.confPanel.POSDistContainer;
import cl.cgs.rmes.imported.Tuple;
import cl.garvonix.odb.binary.ODBBinaryContextImpl;
import cl.garvonix.odb.binary.ODBBinaryStorageOneFile;
import cl.garvonix.odb.core.ODBException;

import java.io.File;
import java.util.Arrays;
import java.util.HashSet;

public class POSLibraryLoader {

    /**
     * A relative path, so it resolves against the process working directory.
     */
    private File fileDefault = new File("poslib.ser");

    public HashSet<Class> getAllowedClasses() {
        HashSet<Class> set = new HashSet<>();
        // POSLibrary and POSLibraryItem appear in this set only through this interface, which both
        // of them implement.
        set.add(POSLibraryInterface.class);
        set.add(POSSimulationModel.class);
        set.add(POSSimpleSimulationModel.class);
        set.add(POSMultipleSimulationModel.class);
        set.add(POSHistoricSimulationModel.class);
        set.add(POSRulesSimulationModel.class);
        set.add(POSMixedSimulationModel.class);
        set.add(POSDistContainer.class);
        set.add(IContinuousDistribution.class);
        set.add(POSRoulette.class);
        set.add(Tuple.class);
        return set;
    }

    public void save(File file, POSLibrary lib) throws ODBException {
        ODBBinaryStorageOneFile storage = new ODBBinaryStorageOneFile();
        ODBBinaryContextImpl context = new ODBBinaryContextImpl();
        context.setAllowedClasses(getAllowedClasses());
        storage.persist(file, lib, context);
    }

    public POSLibrary load(File file) throws ODBException {
        if (!file.exists()) {
            return new POSLibrary();
        }
        ODBBinaryStorageOneFile storage = new ODBBinaryStorageOneFile();
        ODBBinaryContextImpl context = new ODBBinaryContextImpl();
        context.setAllowedClasses(getAllowedClasses());
        // The cast assumes the file's root object is a POSLibrary; any other root type throws
        // ClassCastException.
        return (POSLibrary) storage.restore(file, context);
    }

    public void saveDefault(POSLibrary lib) throws ODBException {
        save(fileDefault, lib);
    }

    public POSLibrary loadDefault() throws ODBException {
        return load(fileDefault);
    }

    /**
     * Builds a one-item library whose item has no model and saves it to the given file. The items
     * are wrapped with Arrays.asList, which yields a fixed-size list.
     */
    private static void write(File file) throws Exception {
        POSLibraryItem item = new POSLibraryItem();
        item.setNombre("item1");
        item.setDescripcion("desc1");
        item.setTipoDeEquipo("maquina");
        item.setArea("area1");
        item.setCapacidad(100);
        item.setUnidad("[t]");
        item.setTipoDeComportamiento("salvaje");
        item.setCuartil("q2");

        POSLibrary lib = new POSLibrary();
        lib.setItems(Arrays.asList(item));

        new POSLibraryLoader().save(file, lib);
    }
}
