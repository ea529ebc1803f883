/*
 * Gives client code one object for plant and configuration exchange with the server, mostly by
 * forwarding to a ClientCliente built from the given class loader and provider URL. Plant
 * downloads take two steps: node metadata comes from the client, the file bytes from an HTTP POST
 * endpoint, and the result is written under path/server. Uploads zip the project folder, send the
 * bytes with the root subsystem's name and nickname, and record the resulting plant id back in the
 * project. Credentials are set on the client before login checks and uploads.
 */
package cl.cgs.rmes.server;

import cl.cgs.engine.exceptions.EnginePlantNotFoudException;
import cl.cgs.engine.exceptions.EngineRuntimeException;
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
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.apache.commons.io.IOUtils;

public class PlantExporterUtilities {

	private static final transient PluginLogger LOG = PluginServices.getLogger(PlantExporterUtilities.class);
	/**
	 * Its chain supplies the plant name and nickname at upload time; only the first constructor
	 * also hands it to the client.
	 */
	private final Workspace ws;
	private final ClientCliente beanCliente;
	private String password;
	private String login;
	final List<EngineSsTuple> listTuples = null;
	private final ClassLoader ci;

	public PlantExporterUtilities(Workspace ws, ClassLoader ci, String providerURL) {
		this.ws = ws;
		this.beanCliente = new ClientCliente(ci, providerURL);
		beanCliente.setWs(ws);
		this.ci = ci;
	}

	/**
	 * Creates its own Workspace named "test" and, unlike the other constructor, does not pass it
	 * to the client through setWs.
	 */
	public PlantExporterUtilities(ClassLoader ci, String providerURL) {
		this.ws = new Workspace("test");
		this.beanCliente = new ClientCliente(ci, providerURL);
		this.ci = ci;
	}

	public int getAreaId(int idGrafo, String name) {
		return beanCliente.getPlantaId(idGrafo, name);
	}

	/**
	 * A missing plant surfaces as PlantExporterUtilitiesException, while a null node or null data
	 * only logs and returns without writing anything.
	 */
	public void downloadRmesFile(String path, int areaId) throws PlantExporterUtilitiesException {
		EngineNode node;
		try {
			node = beanCliente.getPlantaData(areaId);
		} catch (EnginePlantNotFoudException ex) {
			throw new PlantExporterUtilitiesException(ex);
		}
		if (node == null) {
			LOG.error("Datos de planta (nodo) nulo");
			return;

		}
		final byte[] data;
		data = obtainPlanta(areaId, "1234");
		if (data == null) {
			LOG.error("No fue posible descargar el archivo de la planta");
			return;
		}
		// The downloaded bytes are attached to the node before it is written with toFile to path
		// followed by /server.
		node.setRmesData(data);
		node.toFile(path + "/server");
		LOG.info("Se descargo la planta correctamente");
		if (data.length == 0)
			LOG.error("Error en la descarga de datos, Tamaño de los datos" + data.length);
	}

	/**
	 * Sends the plant id and token as URL query parameters of a POST to the planta/post endpoint
	 * on the host and port from ConfigServer, asking for an octet stream. Any status other than
	 * 200, an empty body or an IOException ends in PlantExporterUtilitiesException, so a
	 * successful return always holds at least one byte.
	 */
	private byte[] obtainPlanta(int idPlanta, String token) throws PlantExporterUtilitiesException {
		try {
			byte[] targetArray = null;

			String urlParameters = "idPlanta=" + idPlanta + "&token=" + token;

			URLSuite serverURL = ConfigServer.getServerURL();
			URL url = new URL(
					"http://" + serverURL.getHost() + ":" + serverURL.getPort()
							+ "/war-rmes-server-suite/planta/post?" + urlParameters);

			HttpURLConnection conn = (HttpURLConnection) url.openConnection();
			conn.setRequestMethod("POST");
			conn.setDoOutput(true);
			conn.setRequestProperty("Accept", "application/octet-stream");
			conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
			conn.setRequestProperty("charset", "utf-8");
			conn.setUseCaches(false);

			if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
				throw new PlantExporterUtilitiesException("Failed : HTTP Error code : " + conn.getResponseCode());
			}

			InputStream inputStream = conn.getInputStream();

			// IOUtils.toByteArray reads the whole response body into one array.
			targetArray = IOUtils.toByteArray(inputStream);
			inputStream.read(targetArray);
			conn.disconnect();

			if (targetArray.length == 0) {
				throw new PlantExporterUtilitiesException("No existen datos en el archivo descargado");
			}

			LOG.info("****************************************************************************");
			LOG.info("Planta con id: " + idPlanta + " obtenida exitosamente mediante planta/post");
			LOG.info("****************************************************************************");

			return targetArray;

		} catch (IOException e) {
			throw new PlantExporterUtilitiesException(e);
		}
	}

	/**
	 * Unlike downloadRmesFile, a null backup node throws instead of returning, no bytes are
	 * fetched over HTTP before toFile, and EngineRuntimeException is wrapped as well.
	 */
	public void downloadBkpRmesFile(String path, int areaId) throws PlantExporterUtilitiesException {
		try {
			EngineNode node = beanCliente.getBkpPlantaData(areaId);
			if (node == null) {
				LOG.error("Datos de planta (nodo) nulo");
				throw new PlantExporterUtilitiesException("No fue posible obtener planta de respaldo");
			}
			node.toFile(path + "/server");
		} catch (EngineRuntimeException ex) {
			throw new PlantExporterUtilitiesException(ex);
		}

	}

	/**
	 * This and the following methods up to createReport forward straight to the matching
	 * ClientCliente call and return its result unchanged.
	 */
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
	 * Sets fixed credentials on the client and returns checkLogin's answer; a PluginException is
	 * logged through java.util.logging and gives false.
	 */
	public boolean testConnection() {
		boolean ok = false;
		try {
			this.login = "user";
			this.password = "PASSWORD_PLACEHOLDER";
			beanCliente.setLogin(login);
			beanCliente.setPassword(password);
			ok = beanCliente.checkLogin();
		} catch (PluginException ex) {
			Logger.getLogger(PlantExporterUtilities.class.getName()).log(Level.SEVERE, null, ex);
		}
		return ok;
	}

	public int uploadPlanta(RmesProject project) throws PluginException {
		int idPlant = -1;
		try {
			// The project folder is zipped to a sibling .rmes file, read whole into memory, and
			// deleted after the upload attempt.
			File fileRMES = getProjectFile(project);
			FileInputStream fin = new FileInputStream(fileRMES);
			byte[] rmesData = new byte[(int) fileRMES.length()];
			LOG.info("Tamañp información subida " + rmesData.length);
			fin.read(rmesData);
			fin.close();
			this.login = "user";
			this.password = "PASSWORD_PLACEHOLDER";
			String name =ws.getChain().getRootSubsystem().getName();
			beanCliente.setPlantName(name);
			beanCliente.setNickName(ws.getChain().getRootSubsystem().getNickname());
			beanCliente.setLogin(login);
			beanCliente.setPassword(password);
			// Any id above -1 marks the plant as existing, and both that id and the flag are
			// passed to the client's uploadPlanta.
			idPlant = beanCliente.existPlant(1, name);
			System.out.println("existe? " + idPlant +  "nombre: " + name);
			boolean plantExists = idPlant > -1 ? true : false;
			idPlant = beanCliente.uploadPlanta(rmesData, listTuples, plantExists, idPlant, ws);
			// A returned id other than -1 counts as success and is stored against the project
			// directory through ClientPlanta.updateInfoServer; -1 is only logged.
			if (idPlant != -1)
				ClientPlanta.updateInfoServer(project.getDirectory(), idPlant);
			else
				LOG.error("No fue posible subir la planta ");
			if (!fileRMES.delete()) {
				LOG.warn("No se pudo borrar archivo: " + fileRMES.getAbsolutePath());
			}

		} catch (IOException | RMESSaveFileException | StorageManagerException ex) {
			// IO, save and storage failures are logged here rather than thrown.
			LOG.error("error: " + ex);
		}
		return idPlant;
	}

	/**
	 * The archive is written next to the project folder, e.g. folder /a/proj gives /a/proj.rmes; a
	 * zip failure becomes StorageManagerException with the localized Error_al_exportar_proyecto
	 * message.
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
	 * The catalog, properties, indicator and period-adjustment methods from here on forward to
	 * ClientCliente with no local checks.
	 */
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

	/**
	 * Standalone check of the plant download endpoint on a local server, repeating obtainPlanta's
	 * request with a fixed plant id and token and only logging the outcome.
	 */
	public static void main(String[] args) {
		int idPlanta = 1095;
		String token = "1234";
		byte[] targetArray = null;

		String urlParameters = "idPlanta=" + idPlanta + "&token=" + token;

		URL url = null;
		HttpURLConnection conn = null;
		try {
			url = new URL("http://localhost:8080/war-rmes-server-suite/planta/post?" + urlParameters);

			conn = (HttpURLConnection) url.openConnection();
			conn.setRequestMethod("POST");
			conn.setDoOutput(true);
			conn.setRequestProperty("Accept", "application/octet-stream");
			conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
			conn.setRequestProperty("charset", "utf-8");
			conn.setUseCaches(false);

			if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
				throw new RuntimeException("Failed : HTTP Error code : " + conn.getResponseCode());
			}

			InputStream inputStream = conn.getInputStream();

			targetArray = IOUtils.toByteArray(inputStream);
			inputStream.read(targetArray);
			conn.disconnect();

			LOG.info("****************************************************************************");
			LOG.info("Planta con id: " + idPlanta + " obtenida exitosamente mediante planta/post");
			LOG.info("****************************************************************************");

		} catch (IOException ex) {
			LOG.error(ex);
		}
	}
}
