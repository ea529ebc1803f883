/*
 * Exchanges plant data and related settings with a server through one ClientCliente instance; most
 * public methods just delegate to it. A plant download first asks the client for the node
 * metadata, then fetches the plant binary with a separate HTTP POST to the host and port from
 * ConfigServer, attaches the bytes to the node and writes it under the given path. An upload zips
 * the project directory into a sibling .rmes file and reads it into memory. It then pushes
 * credentials and the root subsystem's name and nickname to the client and checks whether that
 * name already exists in graph 1. Finally it uploads, records the returned id in the project
 * directory and deletes the archive.
 */
package cl.cgs.rmes.server;

import cl.cgs.engine.exceptions.EnginePlantNotFoudException;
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

import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.apache.commons.io.IOUtils;

public class PlantExporterUtilities {

    /**
     * Static, so one logger is shared by every instance.
     */
    private static final transient PluginLogger LOG = PluginServices.getLogger(PlantExporterUtilities.class);
    /**
     * Its chain's root subsystem supplies the plant name and nickname sent on upload.
     */
    private final Workspace ws;
    /**
     * Built by each constructor from the class loader and provider URL; every server call goes
     * through it.
     */
    private final ClientCliente beanCliente;
    private String password;
    private String login;
    /**
     * Passed unchanged as the tuple list argument of beanCliente.uploadPlanta.
     */
    final List<EngineSsTuple> listTuples = null;
    private final ClassLoader classLoader;

    /**
     * Gives the workspace to the client as well, so client calls can read it.
     */
    public PlantExporterUtilities(Workspace ws, ClassLoader classLoader, String providerURL) {
        this.ws = ws;
        beanCliente = new ClientCliente(classLoader, providerURL);
        beanCliente.setWs(ws);
        this.classLoader = classLoader;

    }

    /**
     * This constructor should only be used for test purposes.
     */
    public PlantExporterUtilities(ClassLoader classLoader, String providerURL) {
        // Uses a workspace named "test" and, unlike the other constructor, does not pass it to the
        // client.
        this.ws = new Workspace("test");
        beanCliente = new ClientCliente(classLoader, providerURL);
        this.classLoader = classLoader;
    }

    /**
     * Obtiene el id de una planta
     *
     * @param idGrafo id del grafo en el server
     * @param name nombre de la planta
     * @return int id de la planta en el server
     */
    public int getAreaId(int idGrafo, String name) {
        // Resolves a plant id from its graph id and plant name.
        return beanCliente.getPlantaId(idGrafo, name);
    }

    /**
     * Download a rmes plant from the server.
     *
     * @param path path donde se descarga la planta
     * @param areaId id de la planta en el server
     * @throws EnginePlantNotFoudException
     */
    public void downloadRmesFile(String path, int areaId) throws EnginePlantNotFoudException {
        // Metadata comes first; if it is null, nothing is fetched or written.
        EngineNode node = beanCliente.getPlantaData(areaId);

        if (node == null) {
            LOG.error("Datos de planta (nodo) nulo");
            return;
        }

        // The binary comes from a separate HTTP request; null here covers a non-200 status as well
        // as any I/O failure.
        byte[] data = obtainPlanta(areaId, "TOKEN_PLACEHOLDER");
        if (data == null) {
            LOG.error("No fue posible descargar el archivo de la planta");
            return;
        }
        // The bytes must be attached before toFile so the written node carries them.
        node.setRmesData(data);
        // Writes into a "server" subfolder, e.g. path "/tmp/p" gives "/tmp/p/server".
        node.toFile(path + "/server");
        LOG.info("Se descargo la planta correctamente");
    }

    /**
     * Posts the plant id and token as a form and returns the response body, or null when the
     * request fails before the body is read. Every exception is caught and printed, so callers
     * never see one.
     */
    private byte[] obtainPlanta(int idPlanta, String token) {
        InputStream inputStream = null;
        byte[] targetArray = null;
        try {

            // Form-encoded body, e.g. idPlanta 7 gives "idPlanta=7&token=" followed by the token.
            String urlParameters = "idPlanta=" + idPlanta + "&token=" + token;
            byte[] postData = urlParameters.getBytes(StandardCharsets.UTF_8);
            int postDataLength = postData.length;

            URLSuite serverURL = ConfigServer.getServerURL();
            // Plain http with a fixed path; only the host and port come from configuration.
            URL url = new URL("http://" + serverURL.getHost() + ":" + serverURL.getPort() + "/war-rmes-server-suite/planta/post");
            HttpURLConnection conn = (HttpURLConnection) url.openConnection();
            conn.setRequestMethod("POST");
            conn.setDoOutput(true); //Triggers POST

            conn.setRequestProperty("Accept", "application/octet-stream");
            conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            conn.setRequestProperty("charset", "utf-8");
            conn.setUseCaches(false);
            // The length is counted in encoded UTF-8 bytes, the same bytes written below.
            conn.setRequestProperty("Content-Length", Integer.toString(postDataLength));

            // Try-with-resources closes the stream, which finishes the request body before the
            // response code is read.
            try (DataOutputStream wr = new DataOutputStream(conn.getOutputStream())) {
                wr.write(postData);
            }

            // Any status other than 200 throws; the catch below then leaves targetArray null.
            if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
                throw new RuntimeException(
                        "Failed : HTTP Error code : " + conn.getResponseCode());
            }

            inputStream = conn.getInputStream();
            // Reads the whole response body into memory.
            targetArray =IOUtils.toByteArray(inputStream);
            inputStream.read(targetArray);
            conn.disconnect();

            LOG.info("****************************************************************************");
            LOG.info("Planta con id: " + idPlanta + " obtenida exitosamente mediante planta/post");
            LOG.info("****************************************************************************");
        } catch (Exception e) {
            System.out.println("Exception in NetClientGet:- " + e);
        }

        return targetArray;
    }

    /**
     * Download a rmes plant from the server. Getting a backup
     *
     * @param path path donde se descarga la planta
     * @param areaId id de la planta en el server
     */
    public void downloadBkpRmesFile(String path, int areaId) {
        // Backup variant: the client returns the complete node, so there is no separate HTTP
        // fetch.
        EngineNode node = beanCliente.getBkpPlantaData(areaId);

        if (node == null) {
            LOG.error("Datos de planta (nodo) nulo");
            return;
        }
        // Writes to the same "server" subfolder as downloadRmesFile.
        node.toFile(path + "/server");
        System.out.println("Se descargo");
    }

    /**
     * Obtiene la estructura empresarial desde el servidor
     *
     * @return List<EngineNode> estrucutura empresarial.
     */
    public List<EngineNode> getCompanyStructure() {
        return beanCliente.getEstructuraEmpresarial();
    }

    public List<EngineReports> getReports(int idChain) {
        List<EngineReports> lER = beanCliente.getReports(idChain);
        return lER;
    }

    /**
     * metodo para borrar planta registrada en servidor
     *
     * @param idPlanta planta a borrar
     * @return boolean si se elimino sin error
     */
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
     * Sets the credentials on the client, then asks it to verify them; a PluginException is logged
     * and yields false.
     */
    public boolean testConnection() {
        boolean ok = false;
        try {
            login = "user";
            password = "PASSWORD_PLACEHOLDER";
            beanCliente.setLogin(login);
            beanCliente.setPassword(password);
            ok = beanCliente.checkLogin();
        } catch (PluginException ex) {
            Logger.getLogger(PlantExporterUtilities.class.getName()).log(Level.SEVERE, null, ex);
        }
        return ok;
    }

    /**
     * Sube la planta al servidor si es que no existe previo a una planta con
     * mismo nombre si no existe la crea y retorna el id asignado.
     *
     * @param project
     * @return id de la planta en el server: si es <0 hubo un error
     * @throws cl.cgs.rmes.plugins.PluginException
     */
    public int uploadPlanta(RmesProject project) throws PluginException{
        // Stays -1 if anything fails before the existence check.
        int idPlant = -1;
        try {
            // Creates a temporary .rmes archive next to the project directory.
            File fileRMES = getProjectFile(project);
            FileInputStream fin = new FileInputStream(fileRMES);
            // The buffer is sized to the file length, cast to int, and filled by a single read.
            byte[] rmesData = new byte[(int) fileRMES.length()];
            fin.read(rmesData);
            fin.close();
            login = "user";
            password = "PASSWORD_PLACEHOLDER";
            String name = ws.getChain().getRootSubsystem().getName();
            beanCliente.setPlantName(name);
            beanCliente.setNickName(ws.getChain().getRootSubsystem().getNickname());
            beanCliente.setLogin(login);
            beanCliente.setPassword(password);
            // The graph id is fixed at 1; a result above -1 is the id of an existing plant with
            // this name.
            idPlant = beanCliente.existPlant(1, name); //fijo el idGrafo en 1
            System.out.println("existe? " + idPlant + "nombre: " + name);
            boolean plantExists = idPlant > -1 ? true : false;
            // The existence flag and the id found above are both handed to the client, which
            // returns the final server id or -1.
            idPlant = beanCliente.uploadPlanta(rmesData, listTuples, plantExists, idPlant, ws);
            // Only on success is the server id written back into the project directory.
            if (idPlant != -1) {
                ClientPlanta.updateInfoServer(project.getDirectory(), idPlant);
            } else {
                LOG.error("No fue posible subir la planta ");
            }
            //Borro el achivo temporal
            if (!fileRMES.delete()) {
                LOG.warn("No se pudo borrar archivo: " + fileRMES.getAbsolutePath());
            }
        } catch (IOException | RMESSaveFileException | StorageManagerException ex) {
            LOG.error("error: " + ex);
        }
        return idPlant;
    }

    /**
     * For directory "/data/plantA" this writes "/data/plantA.rmes", skipping names that match
     * ".*temp|.*tmp". A RmesZipException is rewrapped as a StorageManagerException with a
     * localized message.
     */
    private File getProjectFile(RmesProject project) throws IOException, RMESSaveFileException, StorageManagerException {
        String absolutePath = project.getDirectory().getAbsolutePath();
        File rmesFile = new File(absolutePath + ".rmes");
        try {
            RmesZip.zipFolder(project.getDirectory(), rmesFile, ".*temp|.*tmp");
        } catch (RmesZipException ex) {
            throw new StorageManagerException(Keys.get("Error_al_exportar_proyecto"), ex);
        }
        return rmesFile;
    }

    /**
     * This and the methods below pass straight through to the client with no added logic.
     */
    public List<EngineCatalog> getCatalogs() {
        return beanCliente.getAllCatalogs();
    }

    public EngineCatalog getCatalog(int idPlanta) {
        return beanCliente.getCatalog(idPlanta);
    }

    public boolean uploadCatalog(EngineCatalog catalog) {
        return beanCliente.uploadCatalog(catalog);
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
