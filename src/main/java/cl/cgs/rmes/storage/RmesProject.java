/*
 * Represents one project stored as a directory on disk, paired with an optional in-memory
 * Workspace whose presence marks the project as open. Identity rests only on the directory, so
 * equals and hashCode agree, and a different directory means a different project. Metadata is read
 * from JSON files inside the directory: creation and modification info is loaded lazily and
 * cached, while server version and id are re-read on every call. An imported workspace can be
 * staged beside the current one and promoted with swap.
 */
package cl.cgs.rmes.storage;

import cl.cgs.engine.exceptions.RmesException;
import cl.cgs.engine.org.json.JSONException;
import cl.cgs.engine.org.json.JSONObject;
import cl.cgs.rmes.common.Workspace;
import cl.cgs.rmes.converter.converter.RmesVersion;
import cl.cgs.rmes.resources.Utilities;
import cl.cgs.rmes.utilities.HashCodeUtils;
import cl.cgs.rmes.utilities.date.DateFormatRmes;

import java.io.File;
import java.text.ParseException;
import java.util.Date;

import org.apache.commons.io.FileUtils;
import org.apache.log4j.Logger;

public class RmesProject {
    
    private static final Logger LOG = Logger.getLogger(RmesProject.class);

    private File directory;
    private Workspace workspace;

    /**
     * Set by setSizeInfo; until then getSizeInfo yields "0 []".
     */
    private long size = 0;
    private String unit = "";
    
    private Workspace importedWorkspace = null;
    private RmesVersion importedVersion = null;
    
    /**
     * Cached contents of info_creation.json and info_modified.json; they stay null while the file
     * is absent, so the lookup is retried on each call.
     */
    private JSONObject infoCreation;
    private JSONObject infoModified;

    public RmesProject(File directory) {
        this(directory, null);
    }

    public RmesProject(File directory, Workspace ws) {
        this.directory = directory;
        this.workspace = ws;
    }

    public File getDirectory() {
        return directory;
    }

    public void setDirectory(File dir) {
        this.directory = dir;
    }

    public String getName() {
        return directory.getName();
    }

    public Workspace getWorkspace() {
        return workspace;
    }

    public void setWorkspace(Workspace ws) {
        this.workspace = ws;
    }
    
    public Workspace getImportedWorkspace() {
        return importedWorkspace;
    }

    public void setImportedWorkspace(Workspace importedWorkspace) {
        this.importedWorkspace = importedWorkspace;
    }

    @Override
    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }
        // Exact class check, so an instance of a subclass never equals an RmesProject even with
        // the same directory.
        if (o.getClass() != RmesProject.class) {
            return false;
        }
        return directory.equals(((RmesProject) o).getDirectory());
    }

    @Override
    public int hashCode() {
        return HashCodeUtils.hash(directory);
    }
    
    /**
     * Promotes the staged import to the active workspace and points it back at this project; with
     * no import staged nothing changes.
     */
    public void swap() {
        if (importedWorkspace != null) {
            workspace = importedWorkspace;
            workspace.setProject(this);
            importedWorkspace = null;
        }
    }

    public RmesVersion getImportedVersion() {
        return importedVersion;
    }

    public void setImportedVersion(RmesVersion importedVersion) {
        this.importedVersion = importedVersion;
    }
    
    
    public void setSizeInfo() {
        unit = "kB";
        // Bytes are divided by 1024 with integer truncation: 2,097,152 bytes give 2048 kB, which
        // reaches 1000 and becomes 2 MB, while 512,000 bytes stay 500 kB.
        size = FileUtils.sizeOfDirectory(directory) / 1024;
        if (size >= 1000) {
            size = size / 1024;
            unit = "MB";
        }
    }
    
    public String getSizeInfo() {
        return size + " [" + unit + "]";
    }
    
    /**
     * Open means a workspace is attached; setWorkspace and swap are what change this.
     */
    public boolean isOpen() {
        return getWorkspace() != null;
    }
    
    private void createCreationInfo() {
        if (infoCreation != null) {
            return;
        }
        File jsonFile = new File(directory, "info_creation.json");
        if (jsonFile.exists()) {
            try {
                infoCreation = Utilities.readJson(jsonFile);
            } catch (RmesException ex) {
                // A read failure caches an empty object, so the file is not parsed again on later
                // calls.
                infoCreation = new JSONObject();
                ex.printStackTrace();
            }
        }
    }
    
    private void createModifiedInfo() {
        if (infoModified != null) {
            return;
        }
        File jsonFile = new File(directory, "info_modified.json");
        if (jsonFile.exists()) {
            try {
                infoModified = Utilities.readJson(jsonFile);
            } catch (RmesException ex) {
                infoModified = new JSONObject();
                ex.printStackTrace();
            }
        }
    }
    
    public Date getCreationDate() {
        createCreationInfo();
        // Null when the file is absent; otherwise the string is parsed with the shared
        // DateFormatRmes, and a parse failure also returns null.
        String dateStr = infoCreation != null ? infoCreation.getString("creation.date") : null;
        if (dateStr != null) {
            try {
                return DateFormatRmes.getInstance().parse(dateStr);
            } catch (ParseException ex) {
                ex.printStackTrace();
                return null;
            }
        }
        return null;
    }
    
    public Date getLastModificationDate() {
        createModifiedInfo();
        String dateStr = infoModified != null ? infoModified.getString("last.modification") : null;
        if (dateStr != null) {
            try {
                return DateFormatRmes.getInstance().parse(dateStr);
            } catch (ParseException ex) {
                ex.printStackTrace();
                return null;
            }
        }
        return null;
    }

    /**
     * No caching: info_server.json is read on each call, and 0 is returned when the file is
     * missing, unreadable or lacks the key.
     */
    public int getVersion() {
        JSONObject readJson;
        File jsonFile = new File(directory, "info_server.json");
        if (jsonFile.exists()) {
            try {
                readJson = Utilities.readJson(jsonFile);
                int version = readJson.getInt("server.planta.version");
                return version;
            } catch (RmesException | JSONException ex) {
                LOG.error("No fue posible obtener la versión");
                LOG.error(ex);
            }
        }
        return 0;        
    }
    
    /**
     * Reads the same file as getVersion afresh; -1 stands for a missing file, a read error or a
     * missing key.
     */
    int getIdPlanta() {
        JSONObject readJson;
        File jsonFile = new File(directory, "info_server.json");
        if (jsonFile.exists()) {
            try {
                readJson = Utilities.readJson(jsonFile);
                int idPlanta = readJson.getInt("server.planta.id");
                return idPlanta;
            } catch (RmesException | JSONException ex) {
                LOG.error("No fue posible obtener la versión");
                LOG.error(ex);
            }
        }
        return -1;        
        
    }
}
