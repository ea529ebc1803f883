/*
 * Keeps an in-memory list of projects, one per subdirectory of a storage directory, and carries
 * out their lifecycle on disk: create, import from an archive, open, close, save, export, delete,
 * duplicate and rename. reload rebuilds the list from the directory listing, keeps the loaded
 * workspace of any project whose directory was already known, and sorts the list. Opening builds a
 * workspace through the workspace module and then the repository module. Saving writes through the
 * workspace, repository and CSV structure modules, then rewrites a modification JSON file. One
 * active project is tracked apart from the list and is handed on to another open project when it
 * is closed.
 */
package cl.cgs.rmes.storage;

import cl.cgs.engine.log.ILogger;
import cl.cgs.engine.log.LoggerWrapper;
import cl.cgs.engine.org.json.JSONObject;
import cl.cgs.rmes.common.Equipment;
import cl.cgs.rmes.common.Workspace;
import cl.cgs.rmes.converter.converter.RmesVersion;
import cl.cgs.rmes.imported.tupleManagment.repository.DefaultRepositoryManager;
import cl.cgs.rmes.main.core.BasicsFeatures;
import cl.cgs.rmes.main.storage.DefaultOnDiskRepositoryLoader;
import cl.cgs.rmes.main.storage.RMESOpenFileException;
import cl.cgs.rmes.main.storage.RMESSaveFileException;
import cl.cgs.rmes.main.storage.StorageOdb;
import cl.cgs.rmes.resources.Utilities;
import cl.cgs.rmes.utilities.Keys;
import cl.cgs.rmes.utilities.RmesUnZip;
import cl.cgs.rmes.utilities.RmesUnzipException;
import cl.cgs.rmes.utilities.RmesZip;
import cl.cgs.rmes.utilities.RmesZipException;
import cl.cgs.rmes.utilities.date.DateFormatRmes;
import cl.cgs.rmes.utilities.storage.RmesRepositoriesStorage;
import cl.cgs.rmes.utilities.storage.RmesStructureStorage;
import cl.garvonix.odb.binary.ODBBinaryStorage;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardOpenOption;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.io.FileUtils;

public class StorageManager {
    /**
     * The path is relative, so it resolves against the process working directory.
     */
    private static final File SUITE_STORAGE_DIR = new File("storage");
    private static final ILogger LOG           = new LoggerWrapper(StorageManager.class);
    private File storageDir;
    /**
     * Filled by reload, createProject, importProject and the duplicate and rename methods;
     * getProjects hands out this same list, not a copy.
     */
    private List<RmesProject> projects;
    /**
     * Set by openProject and setActiva; closeProject moves it through setNextActivo.
     */
    private RmesProject activo                 = null;
    private final StorageModuleWorkspace moduleWorkspace       = new StorageModuleWorkspace();
    private final RmesRepositoriesStorage moduleRepository      = new RmesRepositoriesStorage();
    private final RmesStructureStorage moduleCsvStructure      = new RmesStructureStorage();

    /**
     * Uses the relative "storage" directory; the list stays empty until reload or a create or
     * import call.
     */
    public StorageManager() {
        this(SUITE_STORAGE_DIR);
    }

    public StorageManager(File storageDir) {
        this.storageDir = storageDir;
        this.projects   = new ArrayList<>();
    }

    /**
     * Must be called before lookups on a fresh manager, since the constructors leave the list
     * empty. Only a SecurityException from mkdir is turned into an IllegalArgumentException.
     */
    public final void reload() {
        if (!storageDir.exists()) {
            try {
                storageDir.mkdir();
            } catch (SecurityException e) {
               throw new IllegalArgumentException("Directorio 'storage' no existe y no pudo ser creado", e);
            }
        }
        // Old projects are keyed by directory so that a workspace already loaded survives the
        // reload; File equality compares paths, so a subdirectory matches when both Files were
        // built from the same storageDir.
        Map<File, RmesProject> dirToProject = new HashMap<>();
        for (RmesProject p : projects) {
            dirToProject.put(p.getDirectory(), p);
        }
        projects.clear();
        // Plain files in the storage directory are skipped; only subdirectories become projects.
        for (File dir : storageDir.listFiles()) {
            if (dir.isDirectory()) {
                RmesProject pr = dirToProject.get(dir);
                if (pr != null) {
                    projects.add(new RmesProject(dir, pr.getWorkspace()));
                } else {
                    projects.add(new RmesProject(dir));
                }
            }
        }
        // Size info is gathered only after the whole list is rebuilt, and the comparator then
        // fixes the display order.
        for (RmesProject project : projects) {
            project.setSizeInfo();
        }
        Collections.sort(projects, new RmesProjectComparator());
    }

    public File getStorageDir() {
        return this.storageDir;
    }

    public List<RmesProject> getProjects() {
        return this.projects;
    }

    public List<String> getProjectNames() {
        List<String> names = new ArrayList<>();
        for(RmesProject project : projects){
            names.add(project.getName());
        }
        return names;
    }

    /**
     * Linear scan returning the first project with an equal name, or null; name must not be null
     * because it is the receiver of equals.
     */
    public RmesProject getProject(String name) {
        for(RmesProject project : projects){
            if(name.equals(project.getName())){
                return project;
            }
        }
        return null;
    }

    /**
     * Delegates to Utilities.getDefaultName with the prefix projectName + "_" and the names of the
     * projects currently in the list.
     */
    public String createDefaultProjectName(String projectName){
        List<String> names = new ArrayList<>();
        for(RmesProject project : projects)
            names.add(project.getName());

        return Utilities.getDefaultName(projectName + "_", names);
    }

    /**
     * Creates the directory, a workspace with one default equipment under the root subsystem, and
     * saves it at once. The directory must not exist beforehand: mkdirs (which also makes a
     * missing storage directory) returns false for an existing directory, and that is reported
     * as failure.
     */
    public RmesProject createProject(String projectName) throws StorageManagerException{
        File file = new File(storageDir, projectName);
        if (file.mkdirs()) {
            RmesProject project = new RmesProject(file);
            Workspace ws = new Workspace(projectName);
            ws.getChain().setRepositoryManager(new DefaultRepositoryManager(""));
            Equipment serial = new Equipment("Equipo_1");
            ws.addEquipment(ws.getChain().getRootSubsystem(), serial);
            // Marked modified before the first save, which then writes the fresh workspace through
            // every storage module.
            ws.raiseModifiedFlag();
            project.setImportedWorkspace(ws);
            projects.add(project);
            // Saved before setProject and createInfoFile, so a save failure leaves the project in
            // the list but without the link to its workspace or an info file.
            saveProject(file, ws);
            ws.setProject(project);
            createInfoFile(project, "CREATED");
            project.setSizeInfo();
            // Re-sorted so the new project takes its place in the comparator order rather than
            // staying at the end.
            Collections.sort(projects, new RmesProjectComparator());
            return project;
        } else {
            throw new StorageManagerException(Keys.get("El_directorio_no pudo_ser_creado") + ": " + file.getAbsolutePath());
        }

    }

    /**
     * If a workspace is already loaded the method returns after swap and leaves the active project
     * unchanged; only a fresh load makes this project active.
     */
    public void openProject(RmesProject project) throws StorageManagerException {
        project.swap();
        if (project.getWorkspace() != null) {
            return;
        }
        File dir = project.getDirectory();
        if (!dir.exists()) {
            throw new StorageManagerException(Keys.get2("El directorio del proyecto no ha sido encontrado") + ": " + project.getName());
        }

        // The workspace and project are linked both ways before the project becomes active.
        Workspace ws = createWorkspace(dir);
        project.setWorkspace(ws);
        ws.setProject(project);
        activo = project;
    }

    /**
     * A project that is not open is ignored. If it is the active one, another open project is
     * chosen before its workspace is dropped.
     */
    public void closeProject(RmesProject project) throws StorageManagerException {
        if (!project.isOpen()) {
            return;
        }
        File dir = project.getDirectory();
        if (!dir.exists()) {
            throw new StorageManagerException(Keys.get2("El directorio del proyecto no ha sido encontrado") + ": " + project.getName());
        }
        if (activo != null && project.getName().equals(activo.getName())) {
            setNextActivo();
        }
        project.setWorkspace(null);
    }

    /**
     * Picks the first project in list order that has a workspace and a different name. If there is
     * none, activo keeps pointing at the closing project but its workspace is cleared, so isActiva
     * then returns false for every index.
     */
    private void setNextActivo() {
        boolean newActive = false;
        for (RmesProject project : projects) {
            if (project.getWorkspace() != null && !project.getName().equals(activo.getName())) {
                activo    = project;
                newActive = true;
                break;
            }
        }
        if (!newActive) {
            activo.setWorkspace(null);
        }
    }

    /**
     * Order matters: the workspace module builds the workspace first, the repository module then
     * loads into that object, and restore runs last on the combined result.
     */
    public Workspace createWorkspace(File dir) throws StorageManagerException {
        Workspace ws = moduleWorkspace.restoreWorkspace(dir);
        moduleRepository.load(dir, ws);
        ws.restore();
        return ws;
    }

    /**
     * TODO: mejorar la logica (buscar mediante regex, algo asi?)
     */
    public String getDefaultProjectName(File rmesFile) throws StorageManagerException {
        // Splits on dots and, with more than two parts, drops the last two and joins the rest with
        // no separator. Example: "plant.v2.rmes.zip" gives ["plant","v2","rmes","zip"], so the
        // result is "plantv2"; "model.rmes" and "model" both give "model".
        String[] split = rmesFile.getName().split("\\.");
        String projectName = "";
        if (split.length > 2) {
            for (int i = 0; i < split.length - 2; i++) {
                projectName += split[i];
            }
        } else {
            projectName = split[0];
        }
        return projectName;
    }

    public RmesProject importProject(File rmesFile) throws StorageManagerException {
        String projectName = getDefaultProjectName(rmesFile);        
        return importProject(projectName, rmesFile);
    }

    /**
     * The result of mkdir is not checked, so an existing directory of that name is reused and the
     * archive is unpacked into it.
     */
    public RmesProject importProject(String projectName, File rmesFile) throws StorageManagerException {
        File projectDir = new File(storageDir, projectName);
        try {
            projectDir.mkdir();
        } catch (SecurityException e) {
            throw new StorageManagerException(Keys.get("Error_al_crear_proyecto"), e);
        }
        try {
            RmesProject project = new RmesProject(projectDir);
            RmesUnZip.unzip(rmesFile, projectDir);

            // Los proyectos en formato antiguo se convierten al formato actual
            if (!isNewVersion(project)) {
                ODBNoZipSAXReaderPlatform platform = new ODBNoZipSAXReaderPlatform(projectDir);
                RmesVersion version = getVersion(projectDir);
                Workspace ws = StorageOdb.getInstance().createWorkspace(projectDir, 
                        version, platform, new DefaultOnDiskRepositoryLoader());
                project.setImportedWorkspace(ws);
                project.setImportedVersion(version);
                // Files whose names contain "stuples" or "groupFile" are removed before the
                // re-save; a failed delete is only printed and the import goes on.
                for (File file : projectDir.listFiles()) {
                    if (file.getName().contains("stuples") || file.getName().contains("groupFile")) {
                        try {
                            boolean delete = file.delete();
                            if (!delete) {
                                System.out.println("No se pudo eliminar '" + file.getName() + "'");
                            }
                        } catch (SecurityException e) {
                            System.err.println("Error al eliminar '" + file.getName() + "'");
                        }
                    }
                }

                saveProject(projectDir, ws);
            }
            // createInfoFile writes only when the file is absent, so an archive that already
            // carries info_creation.json keeps its own. The project is appended without
            // re-sorting.
            createInfoFile(project, "IMPORTED");
            project.setSizeInfo();
            projects.add(project);
            return project;
        } catch (RmesUnzipException ex) {
            // File.delete removes a directory only when it is empty, so the directory is left in
            // place if unzipping had already written files into it.
            projectDir.delete();
            throw new StorageManagerException(Keys.get("Error_al_crear_proyecto"), ex);
        } catch (RMESOpenFileException ex) {
            projectDir.delete();
            throw new StorageManagerException(Keys.get("Error_al_crear_proyecto"), ex);
        }
    }

    /**
     * Status is "CREATED", "IMPORTED" or "SAVEAS" from the callers here. The JSON is written
     * indented by four spaces in UTF-8; a write error is printed, not thrown, so callers never
     * fail on it.
     */
    private void createInfoFile(RmesProject project, String status) {
        File infoFile = new File(project.getDirectory(), "info_creation.json");
        if (!infoFile.exists()) {
            JSONObject json = new JSONObject();
            json.put("creation.status",  status);
            json.put("creation.date",    DateFormatRmes.getInstance().format(new Date()));
            json.put("rmes.version",     BasicsFeatures.getFullVersion());
            json.put("java.version",     Utilities.getSystemProperty("java.version"));
            json.put("java.home",        Utilities.getSystemProperty("java.home"));
            json.put("java.vm.version",  Utilities.getSystemProperty("java.vm.version"));
            json.put("java.vm.name",     Utilities.getSystemProperty("java.vm.name"));
            json.put("os.name",          Utilities.getSystemProperty("os.name"));
            json.put("os.arch",          Utilities.getSystemProperty("os.arch"));
            json.put("os.version",       Utilities.getSystemProperty("os.version"));
            json.put("user.name",        Utilities.getSystemProperty("user.name"));
            json.put("user.home",        Utilities.getSystemProperty("user.home"));
            json.put("user.dir",         Utilities.getSystemProperty("user.dir"));
            Path path = Paths.get(infoFile.getPath());
            try {
                Files.write(path, json.toString(4).getBytes("UTF-8"),
                        StandardOpenOption.CREATE, StandardOpenOption.TRUNCATE_EXISTING);
            } catch (IOException ex) {
                System.err.println("no se pudo escribir info");
            }
        }
    }

    /**
     * Used by saveProjectAs so that createInfoFile, which skips existing files, writes a new
     * record.
     */
    private void deleteInfoFile(RmesProject project) {
        File infoFile = new File(project.getDirectory(), "info_creation.json");
        if (infoFile.exists()) infoFile.delete();
    }

    /**
     * Unlike the creation record, this file is truncated and rewritten on every save.
     */
    private void createLastModificationFile(File dir) {
        File modifiedFile = new File(dir, "info_modified.json");
        JSONObject json = new JSONObject();
        json.put("last.modification", DateFormatRmes.getInstance().format(new Date()));
        json.put("rmes.version",     BasicsFeatures.getFullVersion());
        json.put("java.version",     Utilities.getSystemProperty("java.version"));
        json.put("java.home",        Utilities.getSystemProperty("java.home"));
        json.put("java.vm.version",  Utilities.getSystemProperty("java.vm.version"));
        json.put("java.vm.name",     Utilities.getSystemProperty("java.vm.name"));
        json.put("os.name",          Utilities.getSystemProperty("os.name"));
        json.put("os.arch",          Utilities.getSystemProperty("os.arch"));
        json.put("os.version",       Utilities.getSystemProperty("os.version"));
        json.put("user.name",        Utilities.getSystemProperty("user.name"));
        json.put("user.home",        Utilities.getSystemProperty("user.home"));
        json.put("user.dir",         Utilities.getSystemProperty("user.dir"));
        Path path = Paths.get(modifiedFile.getPath());
        try {
            Files.write(path, json.toString(4).getBytes("UTF-8"),
                StandardOpenOption.CREATE, StandardOpenOption.TRUNCATE_EXISTING);
        } catch (IOException ex) {
            System.err.println("no se pudo escribir ultima modificacion");
        }
    }

    /**
     * Reads the first line of the "version" file; a missing file, a read error or an unparsable
     * line all fall back to VERSION_6_3.
     */
    private RmesVersion getVersion(File projectDir) {
        File versionFile = new File(projectDir, "version");
        BufferedReader br = null;
        try {
            br = new BufferedReader(new FileReader(versionFile));
            String line = br.readLine();
            return RmesVersion.parse(line);
        } catch (FileNotFoundException ex) {
            return RmesVersion.VERSION_6_3;
        } catch (IOException ex) {
            return RmesVersion.VERSION_6_3;
        } catch (ParseException ex) {
            return RmesVersion.VERSION_6_3;
        } finally {
            Utilities.close(br);
        }
    }
    
    /**
     * Only a regular file at the project's top level whose name equals the binary data file name
     * for "rmes" marks the current format.
     */
    private boolean isNewVersion(RmesProject project) {
        File dir = project.getDirectory();
        for (File file : dir.listFiles()) {
            if (file.isFile() && file.getName().equals(ODBBinaryStorage.getDataFileName("rmes"))) {
                return true;
            }
        }
        return false;
    }

    public void exportProject(RmesProject project, File rmesFile) throws StorageManagerException {
        try {
            // The pattern ".*temp|.*tmp" is passed to the zipper along with the project directory
            // and the target archive.
            RmesZip.zipFolder(project.getDirectory(), rmesFile, ".*temp|.*tmp");
        } catch (RmesZipException ex) {
            throw new StorageManagerException(Keys.get("Error_al_exportar_proyecto"), ex);
        }
    }

    /**
     * When the project is closed a workspace is built from disk for this export only and is not
     * attached to the project. After saving, every file with extension "tmp" in the process
     * working directory is deleted.
     */
    void exportProjectPlus(RmesProject project, File rmesFile) throws StorageManagerException {
        try {
            Workspace ws = project.getWorkspace();
            if (ws == null) ws = createWorkspace(project.getDirectory());
            StorageOdb.getInstance().save(rmesFile, ws);
            File userDir = new File(System.getProperty("user.dir"));
            for (File f : userDir.listFiles()) {
                if (f.isFile()) {
                    String ext = Utilities.getExtension(f);
                    if (ext.equals("tmp")){
                        FileUtils.deleteQuietly(f);
                    }
                }
            }
        } catch (RMESSaveFileException ex) {
            throw new StorageManagerException(Keys.get("Error_al_exportar_proyecto"), ex);
        }
    }

    /**
     * Matches by object identity, not equality; a null workspace is rejected and an unmatched one
     * gives null.
     */
    public RmesProject getProject(Workspace ws) {
        if (ws == null) {
            throw new IllegalArgumentException("Espacio de trabajo nulo");
        }
        RmesProject selectedProject = null;
        for (RmesProject project : projects) {
            if (project.getWorkspace() == ws) {
                selectedProject = project;
                break;
            }
        }
        return selectedProject;
    }

    /**
     * Passes the project's current workspace, so the project must be open.
     */
    public void saveProject(RmesProject project) throws StorageManagerException {
        saveProject(project.getDirectory(), project.getWorkspace());
    }

    /**
     * Persists the workspace, then repositories, then the CSV structure, and finally stamps
     * info_modified.json; the saved workspace is left with no pending changes.
     */
    void saveProject(File dir, Workspace ws) throws StorageManagerException {
        moduleWorkspace.persistWorkspace(dir, ws);
        moduleRepository.save(dir, ws, null);
        moduleCsvStructure.save(dir, ws, null);
        createLastModificationFile(dir);
        ws.restore();
    }

    /**
     * The directory is renamed to the new name and then copied back under the old name, so the
     * RmesProject now points at the new directory while a copy stays on disk under the old one,
     * outside the list until the next reload. If the rename fails nothing happens and no exception
     * is raised.
     */
    void saveProjectAs(RmesProject project, String saveAsName) throws StorageManagerException {
        String oldName = project.getDirectory().getName();
        File saveAsDir = new File(storageDir, saveAsName);
        boolean success = project.getDirectory().renameTo(saveAsDir);
        if (success) {
            try {
                project.setDirectory(saveAsDir);
                File copyDir = new File(storageDir, oldName);
                FileUtils.copyDirectory(saveAsDir, copyDir);
                // The old creation record is removed so that a "SAVEAS" record can be written in
                // its place.
                deleteInfoFile(project);
                createInfoFile(project, "SAVEAS");
                saveProject(project);
            } catch (IOException ex) {
                throw new StorageManagerException("", ex);
            }
        }
    }

    public void deleteProject(RmesProject project) throws StorageManagerException {
        deleteProjects(new RmesProject[] {project});
    }

    /**
     * Each project is tried on its own: successes leave the list, failures are counted, and one
     * exception reporting the count is thrown after all attempts. The active project is not
     * updated here.
     */
    public void deleteProjects(RmesProject[] selectedProject) throws StorageManagerException {
        List<RmesProject> notDeletedProjects = new ArrayList<>();
        for (RmesProject project : selectedProject) {
            try {
                File dir = project.getDirectory();
                FileUtils.deleteDirectory(dir);
                projects.remove(project);
            } catch (IOException ex) {
                notDeletedProjects.add(project);
            }
        }
        if (!notDeletedProjects.isEmpty()) {
            throw new StorageManagerException(Keys.get("Algunos_projectos_no_pudieron_ser_eliminados") + ": " + notDeletedProjects.size());
        }
    }

    /**
     * The candidate name is built from the project's own name, without the "_" that
     * createDefaultProjectName adds.
     */
    void duplicateProject(RmesProject project) throws StorageManagerException {
        String duplicateName = Utilities.getDefaultName(project.getName(), getProjectNames());
        duplicateProject(project, duplicateName);
    }

    /**
     * The copy is appended unopened and unsorted; it gets no workspace.
     */
    RmesProject duplicateProject(RmesProject project, String duplicateName) throws StorageManagerException {
        try {
            File copyDir = new File(storageDir, duplicateName);
            FileUtils.copyDirectory(project.getDirectory(), copyDir);
            RmesProject projectDuplicate = new RmesProject(copyDir);
            projects.add(projectDuplicate);
            return projectDuplicate;
        } catch (IOException ex) {
            throw new StorageManagerException(Keys.get2("Error_al_duplicar_proyecto"), ex);
        }
    }

    /**
     * The parameter shadows the projects field, so the loop walks the given array while
     * duplicateProject adds to the field list.
     */
    void duplicateProjects(RmesProject[] projects) throws StorageManagerException {
        List<RmesProject> notDuplicatedProjects = new ArrayList<>();
        // Failures are collected and reported by count once every project has been tried.
        for (RmesProject project : projects) {
            try {
                duplicateProject(project);
            } catch (StorageManagerException ex) {
                notDuplicatedProjects.add(project);
            }
        }
        if (!notDuplicatedProjects.isEmpty()) {
            throw new StorageManagerException(Keys.get("Algunos_projectos_no_pudieron_ser_duplicados") + ": " + notDuplicatedProjects.size());
        }
    }

    /**
     * The project must be in the list: its index is taken before deleteProject removes it, and an
     * index of -1 would make the insertion throw.
     */
    void rename(RmesProject project, String newname) throws StorageManagerException {
        try {
            File copyDir = new File(storageDir, newname);
            FileUtils.copyDirectory(project.getDirectory(), copyDir);
            RmesProject projectRename = new RmesProject(copyDir);
            int index = projects.indexOf(project);
            deleteProject(project);
            // el proyecto original ya fue quitado de la lista: se inserta en su posicion
            if (index < projects.size()) {
                projects.add(index, projectRename);
            } else {
                projects.add(projectRename);
            }
        } catch (IOException ex) {
            throw new StorageManagerException(Keys.get2("Error al renombrar proyecto"), ex);
        }
    }

    /**
     * True only when index is the active project's position and that project still has a
     * workspace.
     */
    boolean isActiva(int index) {
        if (activo != null) {
            return index == projects.indexOf(activo) && activo.getWorkspace() != null;
        }
        return false;
    }

    /**
     * An index outside the list makes List.get throw IndexOutOfBoundsException.
     */
    void setActiva(int index) {
        activo = projects.get(index);
    }

    void setActiva(RmesProject project) {
        this.activo = project;
    }

    public RmesProject getActivo() {
        return this.activo;
    }
}
