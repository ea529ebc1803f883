/*
 * Static helpers around StorageManager: each operation has one form that builds a manager on the
 * default storage directory and one that takes a manager, and every form calls reload before
 * looking up projects. createProject imports an archive into a storage directory beside it,
 * replacing any project of the same derived name, and opens it. The temporary helpers unpack an
 * archive into a fixed directory under the system temporary directory, open it there and return
 * its workspace.
 */
package cl.cgs.rmes.storage;

import cl.cgs.rmes.common.Workspace;
import cl.cgs.rmes.resources.Utilities;
import cl.cgs.rmes.utilities.RmesUnZip;

import java.io.File;
import java.io.IOException;
import java.util.Arrays;
import java.util.List;

import org.apache.commons.io.FileUtils;
import org.apache.log4j.Logger;

/**
 * En esta implementación se utilizan los Managers por defecto.
 */
public class StorageManagerUtils {
    private static final Logger LOG = Logger.getLogger(StorageManagerUtils.class);
    // ------------------------------------------------------------------------
    // Basic
    // ------------------------------------------------------------------------
    public static RmesProject openProject(String projectName) throws StorageManagerException {
        StorageManager sm = new StorageManager();
        return openProject(sm, projectName);
    }

    /**
     * reload comes first because a new manager starts with an empty list. A missing name raises an
     * exception that includes the absolute storage directory.
     */
    public static RmesProject openProject(StorageManager sm, String projectName) throws StorageManagerException {
        sm.reload();
        RmesProject project = sm.getProject(projectName);
        if (project != null) {
            sm.openProject(project);
            return project;
        }
        throw new StorageManagerException(
                String.format("projecto '%s' no encontrado (storagedir: '%s')", 
                        projectName, sm.getStorageDir().getAbsolutePath()));
    }

    public static RmesProject createProject(File rmesFile) throws StorageManagerException {
        // The storage directory sits beside the archive, named after it plus "_storage":
        // /data/plant.rmes gives /data/plant.rmes_storage. mkdir creates one level only, so the
        // parent must already exist.
        File smDir = new File(rmesFile.getParent(), rmesFile.getName() + "_storage");
        if (!smDir.exists()) {
            if (!smDir.mkdir()) {
                throw new StorageManagerException("Directorio storage por defecto no pudo ser creado: " + smDir);
            }
        }
        return createProject(smDir, rmesFile);        
    }

    public static RmesProject createProject(File storageDir, File rmesFile) throws StorageManagerException {
        StorageManager sm = new StorageManager(storageDir);
        return createProject(sm, rmesFile);
    }

    /**
     * Lists the current projects, derives the name from the archive, deletes any project of that
     * name so the import starts from a new directory, then imports and opens the result.
     */
    public static RmesProject createProject(StorageManager manager, File rmesFile) throws StorageManagerException {
        long mark = System.currentTimeMillis();
        manager.reload();
        List<String> projectNames = manager.getProjectNames();
        
        System.out.println("--------------------------------");
        System.out.println("PROYECTOS EN " + manager.getStorageDir().getAbsolutePath());
        System.out.println("--------------------------------");
        for (String pn : projectNames) System.out.println("  " + pn);
        System.out.println("--------------------------------");
        
        String projectName = manager.getDefaultProjectName(rmesFile);
        RmesProject project = manager.getProject(projectName);
        if (project != null) {
            System.out.println("ELIMINANDO PROYECTO: " + project.getName());
            manager.deleteProject(project);
        }
        
        System.out.println("IMPORTANDO PROYECTO: " + projectName);
        RmesProject projectImported = manager.importProject(projectName, rmesFile);
        manager.openProject(projectImported);

        // Elapsed time in seconds: a difference of 2500 ms prints as 2.5.
        double time = (System.currentTimeMillis() - mark) / 1000.0;
        System.out.println(String.format("Proyecto '%s' abierto en '%s' segundos", 
                projectImported.getName(), time));
        return projectImported;
    }
    
    public static void printProjects() {
        StorageManager sm = new StorageManager();
        printProjects(sm);
    }

    /**
     * Names go to standard error, not standard output.
     */
    public static void printProjects(StorageManager sm) {
        sm.reload();
        List<String> projectNames = sm.getProjectNames();
        for(String p : projectNames) {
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
    
    
    // ------------------------------------------------------------------------
    // Tmp
    // ------------------------------------------------------------------------
    public static Workspace loadTmpProject(File zipFile)
            throws StorageManagerException {
        File storageDir = loadTmpStorageDir();
        String projectName = Utilities.getFileNameAndExtension(zipFile)[0];
        File projectDir = new File(storageDir, projectName);
        boolean deleteSucessfull = tryDeleteTmpProject(projectName);
        if(!deleteSucessfull){
            List<String> nameList = Arrays.asList(storageDir.list());
            String defaultName = Utilities.getDefaultName(projectName+"_",
                    nameList);
            projectDir = new File(storageDir,defaultName);
        }
        try {
            RmesUnZip.unzip(zipFile, projectDir);
            String prefix = "[" + StorageManagerUtils.class.getSimpleName() + "]";
            System.out.println(prefix + " Projecto temporal descomprimdo: " + projectDir.getPath());
        } catch (Exception ex) {
            throw new StorageManagerException(
                    "Eror al eliminar archivo: " + projectDir.getPath(), ex);
        }
        // Unzipping may end without creating the directory, so its existence is checked before
        // opening.
        if (!projectDir.exists()) {
            throw new StorageManagerException(
                    "Eror al descomprimir archivo, directorio no existe: "
                    + projectDir.getPath());
        }
        // A new manager on the temporary directory reloads it and opens the project by directory
        // name.
        StorageManager sm = new StorageManager(storageDir);
        RmesProject project = openProject(sm, projectDir.getName());
        return project.getWorkspace();
    }

    /**
     * Returns true both when the directory does not exist and when it was deleted; false only when
     * deleteDirectory throws, with its message appended to the printed line when present.
     */
    public static boolean tryDeleteTmpProject(String projectName)
            throws StorageManagerException {
        File storageDir = loadTmpStorageDir();
        File projectDir = new File(storageDir, projectName);
        if (projectDir.exists()) {
            try {
                FileUtils.deleteDirectory(projectDir);
                String prefix = "[" + StorageManagerUtils.class.getSimpleName() + "]";
                System.out.println(prefix + " Proyecto temporal eliminado: " + projectDir.getPath());
                return true;
            } catch (IOException ex) {
                String msg = ex.getMessage() == null ? "" : ", msg=" + ex.getMessage();
                System.out.println("No es posible eliminar projecto rmes: " + projectDir.getPath() + msg);
                return false;
            }
        }
        return true;
    }

    /**
     * The same "rmes-storage-tmp" directory under java.io.tmpdir is reused by every call; mkdir's
     * result is not checked.
     */
    public static File loadTmpStorageDir() {
        String tmpdir = System.getProperty("java.io.tmpdir");
        File root = new File(tmpdir);
        File storageDir = new File(root, "rmes-storage-tmp");
        if (!storageDir.exists()) {
            storageDir.mkdir();
        }
        return storageDir;
    }
}
