/*
 * Describes a PI System data source that connects in one of two ways, chosen by importType. Mode 2
 * sends an HTTP GET that expects JSON, and other modes open a JDBC connection through the PI SQL
 * driver, retrying with explicit credentials when a preference allows it. Settings flow from the
 * sources dialog through setParametersFromDialog, which builds url, into initConnection, and back
 * to the dialog through setParametersToDialog. persist and restore write and read the same
 * attribute keys on an ODB element, so those keys must stay in step, and isSuccessfullyConnected
 * checks whichever handle the current mode fills.
 */
package cl.cgs.rmesdata.datasource.pisystem;

import cl.cgs.rmes.loginSuite.LoginSuite;
import cl.cgs.rmes.loginSuite.LoginSuiteManager;
import cl.cgs.rmesdata.datasource.base.source.AJDBCSource;
import cl.cgs.rmesdata.gui.dialog.RMDSourcesDialog;
import cl.cgs.rmesdata.transform.persistence.RMDDataManager;
import cl.garvonix.odb.core.ODBContext;
import cl.garvonix.odb.core.ODBElement;
import cl.garvonix.odb.core.ODBException;

import java.net.HttpURLConnection;
import java.net.URL;
import java.sql.Connection;
import java.sql.DriverManager;
import java.util.Properties;

public class PISource extends AJDBCSource {

    /**
     * Named values for connection type indexes; the methods below compare importType with the
     * literals 0 and 2 rather than with these constants.
     */
    public static final int SOURCE0 = 0;
    public static final int SOURCE1 = 1;
    public static final int SOURCE2 = 2;

    /**
     * Separator placed between the SQL DAS host and the PI server name in the JDBC url; its
     * leading slash ends the host part of the url.
     */
    private final String piServerNameLabel = "/Data Source=";

    private  String piServerName;
    
    /**
     * Handle filled only in HTTP mode (importType 2); it is set to null when the server answers
     * with anything but 200, which isSuccessfullyConnected reads as not connected.
     */
    private HttpURLConnection urlConnection;


    /**
     * Fixes the JDBC driver class and the url prefix and suffix that setParametersFromDialog joins
     * around the host and server name in mode 0.
     */
    public PISource() {
        super();
        driverName = "com.osisoft.jdbc.Driver";
        urlPrefix = "jdbc:pisql://";
        urlSuffix = "Integrated Security=SSPI; Command Timeout=300";
        defaultPort = "3306";
       
       
    }

    @Override
    public final void initConnection() throws Exception {
        // Loads and instantiates the driver class by name so DriverManager can use it; if the
        // class is absent, the exception propagates before any connection attempt.
        Class.forName(driverName).newInstance();
       
        // Starts empty, so the first JDBC attempt relies on the url alone, which asks for
        // integrated security; only the retry adds properties.
        Properties plist = new Properties();

        log.info("Conectando a [" + getDescriptorName() + "] [" + url + "] ...");
               
        // In mode 2 the url is an HTTP endpoint, and a 200 response counts as a live connection;
        // the response body is not read here.
        if(this.importType==2){          
               
               URL urlConn = new URL(url);
             	urlConnection = (HttpURLConnection) urlConn.openConnection();
             	urlConnection.setRequestMethod("GET");
             	urlConnection.setRequestProperty("Accept", "application/json");
                        
                log.info("Despues de urlConnection.setRequestProperty(\"Accept\", \"application/json\")");
             	if (urlConnection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                    log.info("\tNo se pudo realizar la conexion: [" + url + "]");
                    // The status code is read before the field is cleared, so the exception
                    // message can carry it.
                    int responseCode = urlConnection.getResponseCode();
                    urlConnection=null;
                    throw new RuntimeException("Failed : HTTP error code : "
                                            + responseCode);
             	}
                 
                 
             log.info("Final if(importType==2)");
        }else{
       
                try {
                    
                    log.info("Antes de Connection conn = DriverManager.getConnection(url, plist)");
                    log.info("Configurando DriverManager.setLoginTimeout(10)");
                    // DriverManager keeps this setting for the whole JVM, so the 10-second login
                    // bound applies to every driver, not just this source.
                    DriverManager.setLoginTimeout(10);
                    Connection conn = DriverManager.getConnection(url, plist);
                    this.setConnection(conn);
                    log.info("Antes de  if (isSuccessfullyConnected()) ");
                    if (isSuccessfullyConnected()) {
                        log.info("\tConexion establecida: [" + url + "]");
                    } else {
                        log.info("\tNo se pudo realizar la conexion: [" + url + "]");
                    }
                } catch (Exception ex) {
                    // Any failure of the first attempt lands here. With the preference off, the
                    // original exception is rethrown unchanged, and a failure of the retry
                    // propagates as its own exception.
                    try {
                        
                        log.info("Antes de if(RMDDataManager.getInstance().getData().getRetryUntrustedPI())");
                        
                        // Si esta activado en las preferencias, se reintenta la conexion sin reutilizar la sesion Windows
                        if (RMDDataManager.getInstance().getData().getRetryUntrustedPI()) {
                            log.debug("Reintentando con conexion no-trusted");
                            // The retry takes its user and password from the current RMES login
                            // instead of the Windows session.
                            plist.put("TrustedConnection", "false");
                            LoginSuite loginRmes = LoginSuiteManager.getInstance().getLoginRmes();
                            String user = loginRmes.getLogin();
                            String pass = loginRmes.getPassword();
                            plist.put("user", user);
                            plist.put("password", pass);
                            Connection conn = DriverManager.getConnection(url, plist);
                            this.setConnection(conn);
                            log.info("Antes de if (isSuccessfullyConnected())");
                            if (isSuccessfullyConnected()) {
                                log.info("\tConexion establecida: [" + url + "]");
                            } else {
                                log.info("\tNo se pudo realizar la conexion: [" + url + "]");
                            }
                            log.info("Fin RMDDataManager.getInstance().getData().getRetryUntrustedPI()");
                            
                            
                        } else {
                            throw ex;
                        }
                        
                    } catch (Exception e) {
                         throw e;
                    }

                }
            
        }
    }

    @Override
    public boolean isSuccessfullyConnected() {

        // Only the handle of the current mode is checked, so changing importType after connecting
        // changes what this reports.
        if(this.importType==2)
        {
          return urlConnection != null;  
        }
        
        
         return connection != null;
    }

    /**
     * Stores the settings, password included, as attributes of an element named after the
     * descriptor; restore reads the same keys back.
     */
    public ODBElement persist(ODBContext odbc) throws ODBException {
        
        // Creamos el elemento en el arbol de base de datos con el nombre del descriptor
        ODBElement e = odbc.createElement(getDescriptorName());

        e.setAttribute("host", host);
        e.setAttribute("port", port);
        e.setAttribute("url", url);
        e.setAttribute("userName", userName);
        e.setAttribute("password", password);
        e.setAttribute("piServerName", piServerName);
        e.setAttribute("importtype",importType);
     
        return e;

    }

    @Override
    public String getDescriptorName() {
        return "PISystem";
    }

    public void restore(ODBElement odbe, ODBContext odbc) throws ODBException {

        host = odbe.getAttribute("host", "");
        port = odbe.getAttribute("port", "");
        url = odbe.getAttribute("url", "");
        userName = odbe.getAttribute("userName", "");
        password = odbe.getAttribute("password", "");
        // If the attribute is absent, the mode falls back to 0, the JDBC mode.
        importType = odbe.getAttributeAsInt("importtype",0);
        // The default is the current field value, so a missing attribute leaves the server name as
        // it was instead of blanking it.
        piServerName = odbe.getAttribute("piServerName", piServerName);
      
    }

   
    public String getPiServerNameLabel() {
        return piServerNameLabel;
    }

    public String getPiServerName() {
        return piServerName;
    }

    public int getImportType() {
        return importType;
    }
    
    
    public void setPiServerName(String piServerName) {
        this.piServerName = piServerName;
    }

    @Override
    public String getUrlPrefix() {
        return urlPrefix;
    }

    @Override
    public String getUrlSuffix() {
        return urlSuffix;
    }

    @Override
    public boolean setParametersFromDialog(RMDSourcesDialog dialog) {
        // Settings are copied only while the PI checkbox is ticked, and the return value tells the
        // caller whether this source was chosen.
        if (dialog.getCheckBoxPI().isSelected()) {
            // The combo index becomes the mode directly; an index other than 0 or 2 changes
            // importType but leaves url as it was.
            importType = dialog.getCboPIConnTypeIndex();
            switch(importType){
                case 2:
                    setPiServerName(dialog.getTxtPIBUSServer().getText());
                    setPort(dialog.getTxtPIBUSPort().getText());
                    setHost(dialog.getTxtPIBUSService().getText());
                    setUserName(dialog.getTxtPIBUSUser().getText());
                    setPassword(dialog.getTxtPIBUSPassword().getText());
                    String piUrlBUS =  "http://" + getPiServerName() + ":" + getPort() + "/" + getHost();
                    setUrl(piUrlBUS);
                    break;
                 case 0:
                    setHost(dialog.getTextFieldPISqlDAS().getText());
                    setPiServerName(dialog.getTextFieldPIServer().getText());
                    String piUrl = getUrlPrefix() + getHost() + getPiServerNameLabel() + getPiServerName()  + "; " + getUrlSuffix();    
                    setUrl(piUrl);
                    break;
                
            } 
        }
        return dialog.getCheckBoxPI().isSelected();
    }
    
    
    @Override
    public void setParametersToDialog(RMDSourcesDialog dialog) {
       
        // Mode 0 fills the SQL fields without changing the combo selection; mode 2 selects the
        // combo index and fills the HTTP fields, password included.
        switch(importType){
        case 0 :
            dialog.getTextFieldPISqlDAS().setText(getHost());
            dialog.getTextFieldPIServer().setText(getPiServerName());
            break;
        case 2:
           dialog.getCboPIConnType().setSelectedIndex(importType);
            dialog.getTxtPIBUSPort().setText(getPort());
            dialog.getTxtPIBUSServer().setText(getPiServerName());
            dialog.getTxtPIBUSService().setText(getHost());
            dialog.getTxtPIBUSUser().setText(getUserName());
            dialog.getTxtPIBUSPassword().setText(getPassword());
             break;
        }
    }

}
