package cl.cgs.rmesdata.datasource.oracle;

import cl.cgs.rmesdata.datasource.base.source.AJDBCSource;
import cl.cgs.rmesdata.gui.dialog.RMDSourcesDialog;
import cl.garvonix.odb.core.ODBContext;
import cl.garvonix.odb.core.ODBElement;
import cl.garvonix.odb.core.ODBException;

import java.sql.Connection;
import java.sql.DriverManager;
import java.util.Locale;
import java.util.Properties;

/**
 * Oracle JDBC source. The URL is built from host, port and service name as prefix +
 * host:port:service.
 */
public class OracleSource extends AJDBCSource {

    private String serviceName="";
    
    public OracleSource() {
        this.driverName = "oracle.jdbc.OracleDriver";
        this.urlPrefix = "jdbc:oracle:thin:@";
        this.defaultPort = "";
    }

    @Override
    public final void initConnection() throws Exception {

        // Loads the driver class by name so DriverManager can find it before connecting.
        Class.forName(this.driverName).newInstance();

        log.info("Conectando a [" + this.getDescriptorName() + "] [" + this.url + "] ...");

        // Sets the JVM-wide default locale, which affects every other locale-dependent call in the
        // process, not just this connection.
        Locale locale = new Locale("en", "US", "WIN");
        Locale.setDefault(locale);

        // Empty properties: no user or password is passed here, so the credentials read from the
        // dialog or from restore are not used to connect. The log line after it shows the OS user
        // name.
        Properties prop = new Properties();
        
        log.info("Conectando con usuario: [" + System.getProperty("user.name") +"]");
        Connection conn = DriverManager.getConnection(this.url, prop);

        this.setConnection(conn);

        if (this.isSuccessfullyConnected()) {
            log.info("\tConexion establecida: [" + this.url + "]");
        } else {
            log.info("\tNo se pudo realizar la conexion: [" + this.url + "]");
        }
    }

    public String getServiceName() {
        return serviceName;
    }

    /**
     * Setea los parametros de conexion desde los campos mostrados en el dialogo de configuraciones de sources de informacion<br>
     * Omite la carga de parametros si el checbox correspondiente a este source no esta seleccionado.
     * @param dialog El dialogo con los campos y checkboxes de configuraciones a leer para setear los parametros de conexión.
     * @return <b>true</b> si el checkbox de este source esta seleccionado.
     */
    @Override
    public boolean setParametersFromDialog(RMDSourcesDialog dialog){

                if (dialog.getCheckBoxOracle().isSelected()) {
                setHost(dialog.getTextFieldOracleHost().getText());
                setPort(dialog.getTextFieldOraclePort().getText());
                
                serviceName = dialog.getTextFieldOracleService().getText();

                setUserName(dialog.getTextFieldOracleUser().getText());
                setPassword(dialog.getTextFieldOraclePassword().getText());
                // For example host "db", port "1521" and service "ORCL" give
                // "jdbc:oracle:thin:@db:1521:ORCL".
                String oracleUrl = this.getUrlPrefix() + this.getHost() + ":" + this.getPort() + ":" + this.getServiceName();
                setUrl(oracleUrl);
        }

            // The checkbox is read a second time here, and fields are only updated when it is
            // selected.
            return dialog.getCheckBoxOracle().isSelected();
    }

    /**
     * Setea los campos del dialgogo de conexion de sources de informacion con los parametros actuales de conexion a este source en memoria.
     * @param dialog El dialogo con los campos y checkboxes de configuraciones a llenar con los parametros actuales de conexión.
     */
    @Override
    public void setParametersToDialog(RMDSourcesDialog dialog) {

        dialog.getTextFieldOracleHost().setText(this.getHost());
        dialog.getTextFieldOraclePort().setText(this.getPort());
        dialog.getTextFieldOracleUser().setText(this.getUserName());
        dialog.getTextFieldOraclePassword().setText(this.getPassword());
        dialog.getTextFieldOracleService().setText(this.getServiceName());
    }

    /**
     * Saves every connection field, including the password, as attributes of an element named by
     * getDescriptorName().
     */
    public ODBElement persist(ODBContext odbc) throws ODBException {

        ODBElement e = odbc.createElement(this.getDescriptorName());
        e.setAttribute("host", this.host);
        e.setAttribute("port", this.port);
        e.setAttribute("service", this.serviceName);
        e.setAttribute("url", this.url);
        e.setAttribute("userName", this.userName);
        e.setAttribute("password", this.password);

        return e;
    }

    @Override
    public String getDescriptorName() {
        // Used as the element name in persist, so changing it stops restore from matching
        // previously saved data.
        return "OM";
    }

    /**
     * Any missing attribute becomes an empty string. The saved url is taken as is and is not
     * rebuilt from the other fields.
     */
    public void restore(ODBElement odbe, ODBContext odbc) throws ODBException {

        this.host = odbe.getAttribute("host", "");
        this.port = odbe.getAttribute("port", "");
        this.serviceName = odbe.getAttribute("service", "");
        this.url = odbe.getAttribute("url", "");
        this.userName = odbe.getAttribute("userName", "");
        this.password = odbe.getAttribute("password", "");
    }
}
