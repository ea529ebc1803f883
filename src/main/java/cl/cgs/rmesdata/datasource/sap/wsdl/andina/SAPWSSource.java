/*
 * Wraps an SAP source that works in one of two modes held in importType. In WSDL mode it only
 * probes the SAP host over HTTP, with host, port and credentials taken from SAPCredentials. In
 * Innowera mode it opens a JDBC connection through the SQL Server driver, using values typed in
 * the sources dialog. The mode is set by restore or by the dialog methods, and must be set before
 * initConnection, which branches on it; isSuccessfullyConnected then reports the outcome of that
 * branch.
 */
package cl.cgs.rmesdata.datasource.sap.wsdl.andina;

import cl.cgs.engine.constantes.SAPCredentials;
import cl.cgs.rmes.plugins.PluginLogger;
import cl.cgs.rmes.plugins.PluginServices;
import cl.cgs.rmesdata.datasource.base.source.AJDBCSource;
import cl.cgs.rmesdata.datasource.base.source.ISource;
import cl.cgs.rmesdata.datasource.sap.wsdl.SAPWSDLSource;
import cl.cgs.rmesdata.gui.dialog.RMDSourcesDialog;
import cl.garvonix.odb.core.ODBContext;
import cl.garvonix.odb.core.ODBElement;
import cl.garvonix.odb.core.ODBException;

import java.net.HttpURLConnection;
import java.net.URL;
import java.sql.Connection;
import java.sql.DriverManager;
import java.util.Properties;

public class SAPWSSource extends AJDBCSource implements ISource {	
	private static final PluginLogger log = PluginServices.getLogger(SAPWSSource.class);
	/**
	 * Visibilidad de tipo de importacion a archivo en modo WDSL
	 */
	public final static int MODE_WSDL = 0;
	/**
	 * Visibilidad de tipo de importacion a DB en modo Innowera
	 */
	public final static int MODE_INNOWERA = 1;
	
	/**
	 * Holds MODE_WSDL or MODE_INNOWERA; any other value makes initConnection only log an error and
	 * isSuccessfullyConnected return false.
	 */
	private int importType = MODE_WSDL;
	
	/**
	 * Connection values are kept here instead of in the inherited fields; the overridden getters
	 * and setters below read and write these.
	 */
	private String SAP_HOST;
	private String SAP_PORT;
	private String SAP_USERNAME;
	private String SAP_PASSWORD;
	/**
	 * Indica si se pudo establecer una conexion
	 */
	private boolean isAvailable = false;
	
	public SAPWSSource() {
		driverName = "com.microsoft.sqlserver.jdbc.SQLServerDriver";
		urlPrefix = "jdbc:sqlserver://";
		defaultPort = "1433";
		
		// Turns off JAX-WS HTTP message dumping for both the standalone and the JDK-internal
		// packages; these system properties are JVM-wide and are set again on every construction.
		System.setProperty("com.sun.xml.ws.transport.http.client.HttpTransportPipe.dump","false");
		System.setProperty("com.sun.xml.internal.ws.transport.http.client.HttpTransportPipe.dump", "false");
		System.setProperty("com.sun.xml.ws.transport.http.HttpAdapter.dump","false");
		System.setProperty("com.sun.xml.internal.ws.transport.http.HttpAdapter.dump","false");
	}
	/**
	 * Crea una instancia con las credenciales SAP configuradas
	 */
	public SAPWSSource(SAPWSDLSource source) {
		// Runs the no-argument constructor first for the driver settings, then loads
		// SAPCredentials, so the instance starts ready for WSDL mode, the default importType.
		this();
		this.SAP_HOST = SAPCredentials.getHost();
		this.SAP_PORT = SAPCredentials.getPort();
		this.SAP_USERNAME = SAPCredentials.getUser();
		this.SAP_PASSWORD = SAPCredentials.getPassword();
	}	
	/** 
	 * En el caso WDSL, solo se realiza la conexion
	 */
	@Override
	public void initConnection() throws Exception {
		
		if(importType == MODE_WSDL){
			String urlStr = "http://"+SAP_HOST+":"+SAP_PORT;
			log.info("Conectando a ["+this.getDescriptorName()+"] ["+urlStr+"] ...");
			URL url = new URL(urlStr);
			HttpURLConnection httpUrlConn;
			httpUrlConn = (HttpURLConnection)url.openConnection();
			httpUrlConn.setRequestProperty("Connection", "close");
			// A refused or timed-out connection throws out of initConnection before isAvailable is
			// assigned.
			httpUrlConn.setConnectTimeout(10000);
			httpUrlConn.connect();
			// Only a 200 reply counts as available; a 404 from a live host sets isAvailable to
			// false.
			this.isAvailable = (httpUrlConn.getResponseCode() == HttpURLConnection.HTTP_OK);
			
			if(isAvailable){
				log.info("\tConexion establecida: ["+this.SAP_HOST+":"+this.SAP_PORT+"]");
			} else {
				log.info("\tNo se pudo realizar la conexion: ["+this.SAP_HOST+":"+this.SAP_PORT+"]");
			}			
		}
		else if(importType == MODE_INNOWERA){			

			// Loading the driver class registers it with DriverManager, so getConnection below can
			// resolve the jdbc:sqlserver URL.
			Class.forName(this.driverName).newInstance();
			Properties plist = new Properties();
			plist.put("LogConsole","True");
			plist.put("LogLevel","5");			
			String urlString = getUrl()+";user="+getUserName()+";password="+getPassword()+";";
			// URL sin clave para los mensajes
			String logUrl = getUrl()+";user="+getUserName()+";";
			System.out.println("URL ["+logUrl+"]");
			log.info("Conectando a ["+this.getDescriptorName()+"] ["+logUrl+"] ...");
			Connection conn = DriverManager.getConnection(urlString, plist);
			setConnection(conn);
			
			if(isSuccessfullyConnected()){
				log.info("\tConexion establecida: ["+logUrl+"]");
			} else {
				log.info("\tNo se pudo realizar la conexion: ["+logUrl+"]");
			}
		}
		else {
			log.error("Conector SAP sin tipo definido");
		}
	}
	/**
	 * Obtiene indicacion de validez	
	 */
	@Override
	public boolean isSuccessfullyConnected(){
		// In Innowera mode this checks only that a connection object is held, not that it is still
		// open.
		if(importType == MODE_WSDL){
			return this.isAvailable;
		}
		else if(importType == MODE_INNOWERA){
			return connection != null;
		}
		return false;
	}
	/**
	 * Persistencia de carga de proyecto
	 */	
	public ODBElement persist(ODBContext odbc) throws ODBException {
		// The URL is not stored; setParametersToDialog rebuilds it from host and port.
		ODBElement e = odbc.createElement(getDescriptorName());
		e.setAttribute("host", SAP_HOST);
		e.setAttribute("port", SAP_PORT);
		e.setAttribute("userName", SAP_USERNAME);
		e.setAttribute("password", SAP_PASSWORD);
		e.setAttribute("type", importType);
		return e;
	}
	/**
	 * Retorna Nombre de Fuente SAP
	 */
	@Override
	public String getDescriptorName(){
		return "SAP";
	}	
	/**
	 * Recuperacion de carga de proyecto
	 */
	public void restore(ODBElement odbe, ODBContext odbc) throws ODBException {
		// The mode is read first because it decides the source of credentials: WSDL mode ignores
		// the stored values and reloads SAPCredentials, while Innowera mode takes the stored
		// attributes, with an empty string for any missing one.
		importType = odbe.getAttributeAsInt("type", MODE_WSDL);
		if(importType == MODE_WSDL){
			SAP_HOST = SAPCredentials.getHost();
			SAP_PORT = SAPCredentials.getPort();
			SAP_USERNAME = SAPCredentials.getUser();
			SAP_PASSWORD = SAPCredentials.getPassword();
		}
		else if(importType == MODE_INNOWERA){
			SAP_HOST = odbe.getAttribute("host", "");
			SAP_PORT = odbe.getAttribute("port", "");
			SAP_USERNAME = odbe.getAttribute("userName", "");
			SAP_PASSWORD = odbe.getAttribute("password", "");
		}
	}
	/**
	 * Obtiene los parametros desde el dialogo de conexion para crear la URL
	 */
	@Override
	public boolean setParametersFromDialog(RMDSourcesDialog dialog) {
			// Nothing changes when the SAP checkbox is clear; the return value still reports the
			// checkbox so the caller knows whether this source is in use.
			if(dialog.getCheckBoxSAP().isSelected()){
				
				// The combo index is used as the mode directly, so index 0 must be the WSDL entry
				// and index 1 the Innowera entry.
				importType = dialog.getCboSapConnTypeIndex();
				if(importType == MODE_WSDL){
					setHost(SAPCredentials.getHost());
					setPort(SAPCredentials.getPort());
					setUserName(SAPCredentials.getUser());
					setPassword(SAPCredentials.getPassword());
				}
				else if(importType == MODE_INNOWERA){
					
					setHost(dialog.getTextFieldSAPHost().getText());
					setPort(dialog.getTextFieldSAPPort().getText());
					setUserName(dialog.getTextFieldSAPUsuario().getText());
					setPassword(dialog.getTextFieldSAPPassword().getText());					
					String sapServerUrl = getUrlPrefix() + getHost() + ":" + getPort();
					setUrl(sapServerUrl);
				}
				
			}	
		return dialog.getCheckBoxSAP().isSelected();		
	}
	/**
	 * Asigna los parametros al dialogo de conexion y crea la URL
	 */
	@Override
	public void setParametersToDialog(RMDSourcesDialog dialog) {
		// The mode comes from the dialog's combo, not the stored importType, so the current
		// selection decides which values are shown and replaces the restored mode.
		importType = dialog.getCboSapConnTypeIndex();
		if(importType == MODE_WSDL){
			dialog.getTextFieldSAPHost().setText(SAPCredentials.getHost());
			dialog.getTextFieldSAPPort().setText(SAPCredentials.getPort());
			dialog.getTextFieldSAPUsuario().setText(SAPCredentials.getUser());
			dialog.getTextFieldSAPPassword().setText(SAPCredentials.getPassword());
		}
		else if(importType == MODE_INNOWERA){
			dialog.getTextFieldSAPHost().setText(getHost());
			dialog.getTextFieldSAPPort().setText(getPort());
			dialog.getTextFieldSAPUsuario().setText(getUserName());
			dialog.getTextFieldSAPPassword().setText(getPassword());
			
			String sapServerUrl = getUrlPrefix() + getHost() + ":" + getPort();
			setUrl(sapServerUrl);
		}
	}

	
	/**
	 * These overrides route the inherited accessors to the SAP_* fields, so initConnection and the
	 * URL building see the SAP values.
	 */
	@Override
	public String getHost() {
		return SAP_HOST;
	}

	@Override
	public void setHost(String host) {
		this.SAP_HOST = host;
	}

	@Override
	public String getPort() {
		return SAP_PORT;
	}

	@Override
	public void setPort(String port) {
		this.SAP_PORT = port;
	}

	@Override
	public String getUserName() {
		return SAP_USERNAME;
	}

	@Override
	public void setUserName(String userName) {
		this.SAP_USERNAME = userName;
	}

	@Override
	public String getPassword() {
		return SAP_PASSWORD;
	}

	@Override
	public void setPassword(String password) {
		this.SAP_PASSWORD = password;
	}
	@Override
	public void resetDataSource() {
		this.closeConnection();
	}
	@Override
	public void clearDataParameters(){
		// A later restore or setParametersFromDialog refills these, from SAPCredentials in WSDL
		// mode.
		setHost(null);
		setPort(null);
		setUserName(null);
		setPassword(null);		
	}	
	/**
	 * Tells other code which of the two connection paths initConnection will take.
	 */
	public int getImportType() {
		return importType;
	}	
}
