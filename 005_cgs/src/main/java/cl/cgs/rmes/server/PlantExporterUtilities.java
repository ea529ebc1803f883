/*
 * Connects the desktop side to a remote plant server through a single BeanCliente that both
 * constructors build from a class loader and provider URL. Most public methods pass their
 * arguments straight to that client and return its result. uploadPlanta is the exception: it zips
 * the project folder into an .rmes file and reads its bytes. It then names the plant from the
 * workspace chain's root subsystem, asks the server whether that name exists, uploads, and deletes
 * the zip. Login and password are set on the client before both testConnection and uploadPlanta.
 */
package cl.cgs.rmes.server;

import cl.cgs.engine.transportadores.EngineAjustePeriodos;
import cl.cgs.engine.transportadores.EngineCatalog;
import cl.cgs.engine.transportadores.EngineIndicatorType;
import cl.cgs.engine.transportadores.EngineIndicatorUsage;
import cl.cgs.engine.transportadores.EngineNode;
import cl.cgs.engine.transportadores.EngineProperties;
import cl.cgs.engine.transportadores.EngineReports;
import cl.cgs.engine.transportadores.EngineSsTuple;
import cl.cgs.rmes.common.Workspace;
import cl.cgs.rmes.main.storage.RMESSaveFileException;
import cl.cgs.rmes.plugins.PluginException;
import cl.cgs.rmes.plugins.PluginLogger;
import cl.cgs.rmes.plugins.PluginServices;
import cl.cgs.rmes.storage.RmesProject;
import cl.cgs.rmes.storage.StorageManagerException;
import cl.cgs.rmes.utilities.Keys;
import cl.cgs.rmes.utilities.RmesZip;
import cl.cgs.rmes.utilities.RmesZipException;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

public class PlantExporterUtilities {

    private static final transient PluginLogger LOG = PluginServices.getLogger(PlantExporterUtilities.class);
    private final Workspace ws;
    private final BeanCliente beanCliente;
    /**
     * Login and password are held only to be pushed into the client; testConnection and
     * uploadPlanta assign them just before calling the client's setters.
     */
    private String password;
    private String login;

    final List<EngineSsTuple> listTuples = null;
    private final ClassLoader ci;

    /**
     * The workspace is handed to the client as well as kept here, and its chain supplies the plant
     * name and nickname in uploadPlanta.
     */
    public PlantExporterUtilities(Workspace ws, ClassLoader ci, String providerURL) {
        this.ws = ws;
        beanCliente = new BeanCliente(ci, providerURL);
        beanCliente.setWs(ws);
        this.ci = ci;
    }

    public PlantExporterUtilities(ClassLoader ci, String providerURL) {
        // This constructor builds its own workspace named "test", so uploadPlanta reads the root
        // subsystem of that workspace's chain.
        this.ws = new Workspace("test");
        beanCliente = new BeanCliente(ci, providerURL);
        this.ci = ci;
    }

    public int getAreaId(int idGrafo, String name) {
        return beanCliente.getPlantaId(idGrafo, name);
    }

    public void downloadRmesFile(String path, int areaId) {
        // A null node means the server gave no data for this area; the method logs it and returns
        // without writing anything.
        EngineNode node = beanCliente.getPlantaData(areaId);
        if (node == null) {
            LOG.error("Datos de planta (nodo) nulo");
            return;
        }
        // The node is written to a fixed child of the given folder, for example "/tmp/out" becomes
        // "/tmp/out/server".
        node.toFile(path + "/server");
        System.out.println("Se descargo");
    }

    public List<EngineNode> getCompanyStructure() {
        return beanCliente.getEstructuraEmpresarial();
    }

    public List<EngineReports> getReports(int idChain) {
        return beanCliente.getReports(idChain);
    }

    public boolean removePlant(int idPlanta) {
        return beanCliente.removePlant(idPlanta);
    }

    public boolean setAutomaticReportPlanta(int idPlanta, boolean autoReport) {
        return beanCliente.setAutomaticReportPlanta(idPlanta, autoReport);
    }

    public boolean getAutomaticReportPlanta(int idPlanta) {
        return beanCliente.getAutomaticReportPlanta(idPlanta);
    }

    public boolean removeReport(int idReport) {
        return beanCliente.removeReport(idReport);
    }

    public boolean createReport(EngineNode node, String from, String to) {
        return beanCliente.createReport(node, from, to);
    }

    /**
     * Returns false when the client's login check fails or throws a PluginException; the exception
     * is logged and not propagated.
     */
    public boolean testConnection() {
        boolean ok = false;
        try {
            login = "user";
            password = "YOUR_PASSWORD";
            beanCliente.setLogin(login);
            beanCliente.setPassword(password);
            // The credentials must be set on the client before checkLogin, since the check uses
            // whatever the client currently holds.
            ok = beanCliente.checkLogin();
        } catch (PluginException ex) {
            Logger.getLogger(PlantExporterUtilities.class.getName()).log(Level.SEVERE, null, ex);
        }

        return ok;
    }

    /**
     * Returns false if zipping, reading or saving fails, because those exceptions are caught and
     * ok keeps its initial false.
     */
    public boolean uploadPlanta(RmesProject project) throws PluginException {
        boolean ok = Boolean.FALSE;
        try {
            File fileRMES = getProjectFile(project);
            // The buffer is sized from the file length cast to int, so the whole zip is held in
            // memory as one array.
            byte[] rmesData = new byte[(int) fileRMES.length()];
            try (FileInputStream fin = new FileInputStream(fileRMES)) {
                fin.read(rmesData);
            }
            login = "user";
            password = "YOUR_PASSWORD";
            // Name and nickname come from the chain's root subsystem, and the name is also the key
            // used to look up an existing plant.
            String name = ws.getChain().getRootSubsystem().getName();
            beanCliente.setPlantName(name);
            beanCliente.setNickName(ws.getChain().getRootSubsystem().getNickname());
            beanCliente.setLogin(login);
            beanCliente.setPassword(password);
            // An id above -1 means a plant with this name already exists, so the upload replaces
            // it. For example, -1 gives plantExists false and a new plant.
            int idPlant = beanCliente.existPlant(1, name);
            System.out.println("existe? " + idPlant + "nombre: " + name);
            boolean plantExists = (idPlant > -1) ? Boolean.TRUE : Boolean.FALSE;
            ok = beanCliente.uploadPlanta(rmesData, listTuples, plantExists, idPlant, ws);
            // The zip is only a transfer copy; failure to delete it is logged as a warning and
            // does not change the result.
            if (!fileRMES.delete()) {
                LOG.warn("No se pudo borrar archivo: " + fileRMES.getAbsolutePath());
            }
        } catch (IOException | RMESSaveFileException ex) {
            System.err.println("error: " + ex);
        } catch (StorageManagerException ex) {
            Logger.getLogger(PlantExporterUtilities.class.getName()).log(Level.SEVERE, null, ex);
        }
        return ok;
    }

    /**
     * Builds the archive beside the project folder, named after the folder's path plus ".rmes".
     * For example, "/data/plantA" becomes "/data/plantA.rmes".
     */
    private File getProjectFile(RmesProject project) throws IOException, RMESSaveFileException, StorageManagerException {
        String absolutePath = project.getDirectory().getAbsolutePath();
        File rmesFile = new File(absolutePath + ".rmes");
        try {
            // A regular expression whose two alternatives end in "temp" and "tmp", given to the
            // zip routine as its mask.
            String mask = ".*temp|.*tmp";
            RmesZip.zipFolder(project.getDirectory(), rmesFile, mask);
        } catch (RmesZipException ex) {
            // Zip failures are rethrown as a StorageManagerException carrying a localized message,
            // so callers handle one storage error type.
            throw new StorageManagerException(Keys.get("Error_al_exportar_proyecto"), ex);
        }
        return rmesFile;
    }

    public List<EngineCatalog> getCatalogs() {
        return beanCliente.getAllCatalogs();
    }

    public EngineCatalog getCatalog(int idPlanta) {
        return beanCliente.getCatalog(idPlanta);
    }

    public boolean uploadCatalog(EngineCatalog e) {
        return beanCliente.uploadCatalog(e);
    }

    public EngineProperties getProperties() {
        return beanCliente.getProperties();
    }

    public boolean uploadProperties(EngineProperties properties) {
        return beanCliente.uploadProperties(properties);
    }

    public List<EngineIndicatorUsage> getIndicatorUsages() {
        return beanCliente.getIndicatorUsages();
    }

    public List<EngineIndicatorType> getIndicatorTypes() {
        return beanCliente.getIndicatorTypes();
    }

    public boolean uploadIndicatorUsages(List<EngineIndicatorUsage> indicatorUsageList) {
        return beanCliente.uploadIndicatorUsages(indicatorUsageList);

    }

    public List<EngineAjustePeriodos> getAjustePeriodos() {
        return beanCliente.getAjustePeriodos();
    }

    public boolean uploadAjustePeriodos(List<EngineAjustePeriodos> ajustes) {
        return beanCliente.uploadAjustePeriodos(ajustes);
    }
}
