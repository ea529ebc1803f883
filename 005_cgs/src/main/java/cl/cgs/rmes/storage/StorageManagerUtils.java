/*
 * Static helpers that reload a StorageManager, then look up, open, import or list the projects in
 * its storage directory. Each overload without a manager builds one, either default or on a given
 * directory, and hands it to the overload that takes a manager, where the work is done. Opening an
 * unknown name throws StorageManagerException. Creating deletes any stored project with the file's
 * default name, then imports the file again and opens it.
 */
package cl.cgs.rmes.storage;

import java.io.File;
import java.util.List;

import org.apache.log4j.Logger;

public class StorageManagerUtils {

    private static final Logger LOG = Logger.getLogger(StorageManagerUtils.class);

    public static RmesProject openProject(String projectName) throws StorageManagerException {
        StorageManager sm = new StorageManager();
        return openProject(sm, projectName);
    }

    public static RmesProject openProject(StorageManager sm, String projectName) throws StorageManagerException {
        // Every helper reloads before it reads, so names are matched against the manager's
        // refreshed state and not against whatever it held when it was built.
        sm.reload();

        //ABRIR PROYECTO DESDE STORAGE MANAGER
        RmesProject project = sm.getProject(projectName);

        if (project != null) {
            sm.openProject(project);
            return project;
        } else {
            throw new StorageManagerException(String.format("projecto '%s' no encontrado (storagedir: '%s')", projectName, sm.getStorageDir().getAbsolutePath()));
        }
    }

    public static RmesProject createProject(File rmesFile) throws StorageManagerException {
        // The default storage directory sits beside the file with a suffix, e.g. /data/plant.rmes
        // gets /data/plant.rmes_storage.
        File smDir = new File(rmesFile.getParent(), rmesFile.getName() + "_storage");

        // An existing directory is reused as is. File.mkdir creates only the last level, so a
        // missing parent directory makes this throw.
        if (!smDir.exists() && !smDir.mkdir()) {
            throw new StorageManagerException("Directorio storage por defecto no pudo ser creado: " + smDir);
        }
        return createProject(smDir, rmesFile);
    }

    public static RmesProject createProject(File storageDir, File rmesFile) throws StorageManagerException {
        StorageManager sm = new StorageManager(storageDir);
        return createProject(sm, rmesFile);
    }

    /**
     * Replaces rather than merges. The manager's default name for rmesFile decides which stored
     * project is deleted before the import.
     */
    public static RmesProject createProject(StorageManager manager, File rmesFile) throws StorageManagerException {
        long mark = System.currentTimeMillis();
        //BORRAR PROYECTO SI EXISTE (STORAGE_MANAGER)
        manager.reload();
        // The printed list shows the names before any deletion, so the project about to be
        // replaced still appears in it.
        List<String> projectNames = manager.getProjectNames();
        System.out.println("--------------------------------");
        System.out.println("PROYECTOS EN " + manager.getStorageDir().getAbsolutePath());
        System.out.println("--------------------------------");
        for (String pn : projectNames) {
            System.out.println("  " + pn);
        }
        System.out.println("--------------------------------");

        String projectName = manager.getDefaultProjectName(rmesFile);
        RmesProject project = manager.getProject(projectName);
        if (project != null) {
            System.out.println("ELIMINANDO PROYECTO: " + project.getName());
            manager.deleteProject(project);
        }

        //IMPORTAR PROYECTO A STORAGE MANAGER
        System.out.println("IMPORTANDO PROYECTO: " + projectName);
        RmesProject projectImported = manager.importProject(projectName, rmesFile);
        // The imported project is opened here, so the caller gets it back already open, the same
        // as from openProject.
        manager.openProject(projectImported);

        // Elapsed seconds as a double, e.g. 2350 ms gives 2.35. It covers reload, delete, import
        // and open.
        double time = (System.currentTimeMillis() - mark) / 1000d;
        System.out.println(String.format("Proyecto '%s' abierto en '%s' segundos", projectImported.getName(), time));

        return projectImported;
    }

    public static void printProjects() {
        StorageManager sm = new StorageManager();
        printProjects(sm);
    }

    public static void printProjects(StorageManager sm) {
        sm.reload();
        List<String> projectNames = sm.getProjectNames();
        for (String p : projectNames) {
            // These names go to standard error, while createProject prints its listing to standard
            // output.
            System.err.println(p);
        }
    }

    public static List<String> getProjectNames() {
        StorageManager sm = new StorageManager();
        return getProjectNames(sm);
    }

    public static List<String> getProjectNames(StorageManager sm) {
        sm.reload();
        return sm.getProjectNames();
    }
}
