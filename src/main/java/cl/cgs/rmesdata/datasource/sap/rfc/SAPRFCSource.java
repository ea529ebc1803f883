/*
 * Holds the connection and function settings for a SAP source reached through JCo, and opens and
 * closes the JCO.Client that other code reads through getSapClient. initConnection builds the
 * client from the client id, user, password, language, host and system number, and leaves it null
 * on any failure, which is all isSuccessfullyConnected reports. persist and restore write and read
 * every setting as attributes of one ODB element named "SAP", so their attribute keys must match.
 * The repository, function and output table names play no part in connecting;
 * SAPRFCStopExtraExtractor reads them through the getters.
 */
package cl.cgs.rmesdata.datasource.sap.rfc;

import cl.cgs.rmesdata.datasource.base.source.ISource;
import cl.cgs.rmesdata.gui.dialog.RMDSourcesDialog;
import cl.garvonix.odb.core.ODBContext;
import cl.garvonix.odb.core.ODBElement;
import cl.garvonix.odb.core.ODBException;

import com.sap.mw.jco.JCO;

public class SAPRFCSource implements ISource {

    /**
     * Null until initConnection succeeds, and set back to null when connecting fails or
     * clearDataParameters runs.
     */
    private JCO.Client sapClient;

    /* Connection Info*/
    private String idCliente = "100";
    /**
     * These defaults hold only until restore or the setters replace them; restore turns a missing
     * attribute into an empty string rather than keeping the default.
     */
    private String nroSistema = "01";
    private String lenguaje = "EN";

    /* Source Info*/
    private String repositorio;
    private String funcion;
    private String tablaSalida;
    
    private String host;
    private String userName = "RFC_USER";
    private String password = "PASSWORD_PLACEHOLDER";

    public SAPRFCSource() {
        // Default value handed to JCO.createClient as its host argument; restore or setHost
        // replace it.
        host = "/H/203.0.113.10/H/192.168.10.250";
    }

    @Override
    public void initConnection() {
        try {
            // createClient takes its arguments in the order client id, user, password, language,
            // host, system number; connect then opens the session.
            sapClient = JCO.createClient(idCliente, userName, password, lenguaje, host, nroSistema);
            sapClient.connect();
            System.out.println("Conectado a SAP: " + userName);
        } catch (Exception e) {
            // Every exception, including a failed logon, is swallowed here; callers learn of it
            // only through isSuccessfullyConnected returning false.
            sapClient = null;
        }
    }

    @Override
    public boolean isSuccessfullyConnected() {
        return (sapClient != null);
    }

    @Override
    public void closeConnection() {
        // isAlive avoids disconnecting a client that never connected or is already closed. The
        // field keeps its reference afterwards, so isSuccessfullyConnected still returns true
        // after closing.
        if (sapClient != null && sapClient.isAlive()) {
            sapClient.disconnect();
            System.out.println("Desconectado de SAP: " + userName);
        }
    }

    public ODBElement persist(ODBContext odbc) throws ODBException {
        ODBElement e = odbc.createElement(getDescriptorName());
        e.setAttribute("cliente", idCliente);
        e.setAttribute("nroSistema", nroSistema);
        e.setAttribute("lenguaje", lenguaje);

        e.setAttribute("repositorio", repositorio);
        e.setAttribute("funcion", funcion);
        e.setAttribute("tablaSalida", tablaSalida);

        e.setAttribute("host", host);
        e.setAttribute("userName", userName);
        // The password goes into the element with the other settings so that restore can rebuild a
        // connection from it.
        e.setAttribute("password", password);
        return e;
    }

    @Override
    public String getDescriptorName() {
        return "SAP";
    }

    /**
     * Reads back the attributes written by persist; a missing one becomes an empty string, not the
     * field's default.
     */
    public void restore(ODBElement odbe, ODBContext odbc) throws ODBException {
        idCliente = odbe.getAttribute("cliente", "");
        nroSistema = odbe.getAttribute("nroSistema", "");
        lenguaje = odbe.getAttribute("lenguaje", "");

        repositorio = odbe.getAttribute("repositorio", "");
        funcion = odbe.getAttribute("funcion", "");
        tablaSalida = odbe.getAttribute("tablaSalida", "");
        
        host = odbe.getAttribute("host", "");
        userName = odbe.getAttribute("userName", "");
        password = odbe.getAttribute("password", "");
    }

    @Override
    public boolean setParametersFromDialog(RMDSourcesDialog dialog) {
        if(dialog.getCheckBoxSAP().isSelected()){
        }
        // Only reports whether the SAP checkbox is ticked; no values are copied from the dialog.
        return dialog.getCheckBoxSAP().isSelected();
    }

    @Override
    public void setParametersToDialog(RMDSourcesDialog dialog) {
    }

    public JCO.Client getSapClient() {
        return sapClient;
    }

    public void setSapClient(JCO.Client sapClient) {
        this.sapClient = sapClient;
    }

    public String getIdCliente() {
        return idCliente;
    }

    public void setIdCliente(String idCliente) {
        this.idCliente = idCliente;
    }

    public String getNroSistema() {
        return nroSistema;
    }

    public void setNroSistema(String nroSistema) {
        this.nroSistema = nroSistema;
    }

    public String getLenguaje() {
        return lenguaje;
    }

    public void setLenguaje(String lenguaje) {
        this.lenguaje = lenguaje;
    }

    public String getRepositorio() {
        return repositorio;
    }

    public void setRepositorio(String repositorio) {
        this.repositorio = repositorio;
    }

    public String getFuncion() {
        return funcion;
    }

    public void setFuncion(String funcion) {
        this.funcion = funcion;
    }

    public String getTablaSalida() {
        return tablaSalida;
    }

    public void setTablaSalida(String tablaSalida) {
        this.tablaSalida = tablaSalida;
    }

    @Override
    public String getHost() {
        return host;
    }

    @Override
    public void setHost(String host) {
        this.host = host;
    }

    @Override
    public String getPort() {
        return null;    //This value is not required
    }

    @Override
    public void setPort(String port) {
        //This value is not required
    }

    @Override
    public String getUserName() {
        return userName;
    }

    @Override
    public void setUserName(String userName) {
        this.userName = userName;
    }

    @Override
    public String getPassword() {
        return password;
    }

    @Override
    public void setPassword(String password) {
        this.password = password;
    }
    
    @Override
    public void resetDataSource() {
        // Resetting only closes the session; the settings and the client reference are left as
        // they are.
        closeConnection();
    }

    @Override
    public void clearDataParameters() {
        // Drops the client reference without disconnecting it, so closeConnection has to run first
        // if a session is open.
        this.setHost(null);
        this.setIdCliente(null);
        this.setFuncion(null);
        this.setLenguaje(null);
        this.setNroSistema(null);
        this.setPort(null);
        this.setSapClient(null);
        this.setTablaSalida(null);
        this.setUserName(null);
        this.setPassword(null);
        
    }
}
