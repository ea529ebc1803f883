/*
 * Reaches a remote engine bean through JBoss remote naming and forwards login checks, connection
 * setup and Ellipse work request and work order reads to it. The constructor picks the server
 * address and lookup name, and fixes the starting credentials. Each public call builds a one-off
 * PCRBeanCliente whose run method calls initContext, then the remote method, and stores the result
 * in the runnable's own fields. The call runs under PluginContextCLRunner with the class loader of
 * SimocaManagerNew, and the caller reads the result afterwards. Failures are stored in the shared
 * exception field instead of being thrown, so callers must check getException when a result is
 * null or false.
 */
package cl.cgs.rmesdata.datasource.ellipse_soap.server;

import cl.cgs.engine.interfaces.IFCClienteRemote;
import cl.cgs.engine.transportadores.ellipse.wsdl.collahuasi.mapping.com.mincom.enterpriseservice.ellipse.workorder.WorkOrderServiceReadReplyDTO;
import cl.cgs.engine.transportadores.ellipse.wsdl.collahuasi.mapping.com.mincom.enterpriseservice.ellipse.workorder.WorkOrderServiceReadRequestDTO;
import cl.cgs.engine.transportadores.ellipse.wsdl.collahuasi.mapping.com.mincom.enterpriseservice.ellipse.workrequest.WorkRequestServiceReadReplyDTO;
import cl.cgs.engine.transportadores.ellipse.wsdl.collahuasi.mapping.com.mincom.enterpriseservice.ellipse.workrequest.WorkRequestServiceReadRequestDTO;
import cl.cgs.rmes.common.simocarf.manager.SimocaManagerNew;
import cl.cgs.rmes.main.core.MainConfig;
import cl.cgs.rmes.plugins.PluginContextCLRunnable;
import cl.cgs.rmes.plugins.PluginContextCLRunner;
import cl.cgs.rmes.plugins.PluginException;
import cl.cgs.rmes.plugins.PluginLogger;
import cl.cgs.rmes.plugins.PluginServices;
import cl.cgs.rmes.server.ConfigServer;
import cl.cgs.rmesdata.transform.core.manager.RMDPropertiesManager;
import cl.cgs.rmesdata.transform.persistence.RMDDataManager;

import java.util.Properties;

import javax.naming.Context;
import javax.naming.InitialContext;
import javax.xml.soap.SOAPException;

public class BeanCliente{

    private static transient PluginLogger logger = PluginServices.getLogger(BeanCliente.class.getName());
    /**
     * This field is static and every constructor reassigns it, so the most recently built instance
     * decides the lookup name that all instances use.
     */
    public static String lookupClienteRemote = "ear-rmes-server-suite/ejb-rmes-server-engine/FCClienteBean!cl.cgs.engine.interfaces.IFCClienteRemote";

    private String login = new String();
    private String password  = new String();

    private String serverHost = new String();
    IFCClienteRemote clienteRemote;
    Exception exception;

    public BeanCliente() {

        String host;
        String port;

        // In standalone mode (not suite and not rmesdata-only), the host and port come from the
        // RMD properties. Otherwise they come from the configured server URL, and each branch has
        // its own bean path.
        if(!RMDDataManager.isSuite() && !MainConfig.getInstance().isOnlyRmesdata()) {
            host = RMDPropertiesManager.getValue(0,"DEFAULT_HOST_RMESSERVER");
            port = RMDPropertiesManager.getValue(0,"DEFAULT_PORT_RMESSERVER");
            lookupClienteRemote = "rest-service-ear/ejb-rmes-engine/FCClienteBean!cl.cgs.engine.interfaces.IFCClienteRemote";
        } else {
            host = ConfigServer.getServerURL().getHost();
            port = ConfigServer.getServerURL().getPort();
            lookupClienteRemote = "ear-rmes-server-suite/ejb-rmes-server-engine/FCClienteBean!cl.cgs.engine.interfaces.IFCClienteRemote";
        }

        serverHost = "http-remoting://" + host + ":" + port;

        login = RMDPropertiesManager.getValue(0,"DEFAULT_USER_RMESSERVER");
        password = RMDPropertiesManager.getValue(0,"DEFAULT_PASS_RMESSERVER");
    }
    
    /**
     * Builds a new naming context on each call, so a changed serverHost takes effect on the next
     * remote call. A failed lookup is only recorded in exception and leaves clienteRemote at its
     * previous value, which is null if no lookup has succeeded yet.
     */
    private void initContext() {        
        try {
            Properties prop = new Properties();
            prop.put( InitialContext.INITIAL_CONTEXT_FACTORY, "org.jboss.naming.remote.client.InitialContextFactory");
            prop.put(InitialContext.PROVIDER_URL, serverHost);
            // Lets the remote naming context create an EJB client context, so the looked-up proxy
            // can carry out remote invocations.
            prop.put("jboss.naming.client.ejb.context", true);
            Context jndiContext = new InitialContext(prop);
            
            clienteRemote = (IFCClienteRemote) jndiContext.lookup(lookupClienteRemote);

        } catch (Exception ex) {
            exception = ex;
        } 
    }

    /**
     * testLogin is called without the given arguments. The arguments replace the stored login and
     * password only when it returns true.
     */
    public boolean checkLogin(final String login,final String password) throws Exception {

        ClassLoader classLoader = SimocaManagerNew.class.getClassLoader();
        
        PCRBeanCliente pcrBeanCliente = new PCRBeanCliente() {
            @Override
            public void run() {
                
                initContext();
                
                loginIsValid = clienteRemote.testLogin();

                if(loginIsValid) {
                    BeanCliente.this.login = login;
                    BeanCliente.this.password = password;                    
                }
                
            }
        };
        // Runs the runnable with the given loader as the thread context class loader, then
        // restores control here, where the result field is read.
        PluginContextCLRunner.runWithContextCL(pcrBeanCliente,classLoader);
        
        return pcrBeanCliente.loginIsValid;
    }

    /**
     * Returns null when any step throws, with the cause kept in exception. The exception field is
     * never cleared, so it may still hold an error from an earlier call.
     */
    public WorkRequestServiceReadReplyDTO readWorkRequest(final WorkRequestServiceReadRequestDTO dtoWorkRequest, final String userEllipse, final String passEllipse, final String districtEllipse ) throws Exception, SOAPException  {

        ClassLoader classLoader = SimocaManagerNew.class.getClassLoader();

        PCRBeanCliente pcrBeanCliente = new PCRBeanCliente() {
            @Override
            public void run() {

                try {

                    initContext();

                    // The request is kept in the runnable alongside its reply, so both belong to
                    // this one call.
                    readWorkRequest = dtoWorkRequest;
                    loginIsValid = clienteRemote.initEllipseConnection("http://ellipse.example", "","demo_user", "","COLL");
                    readWorkRequestReply = clienteRemote.readWorkRequest(readWorkRequest, userEllipse, passEllipse, districtEllipse);

                } catch (Exception ex) {
                    exception = ex;
                    System.out.println(ex.getMessage());
                }

            }
        };
        PluginContextCLRunner.runWithContextCL(pcrBeanCliente, classLoader);

        return pcrBeanCliente.readWorkRequestReply;
    }

    /**
     * Works like readWorkRequest but calls the remote work order read. It returns null on failure,
     * with the cause in exception.
     */
    public WorkOrderServiceReadReplyDTO readWorkOrder(final WorkOrderServiceReadRequestDTO dtoWorkOrder, final String userEllipse, final String passEllipse, final String districtEllipse ) throws Exception, SOAPException {

        ClassLoader classLoader = SimocaManagerNew.class.getClassLoader();

        PCRBeanCliente pcrBeanCliente = new PCRBeanCliente() {
            @Override
            public void run() {

                try {

                    initContext();

                    readWorkOrder = dtoWorkOrder;
                    readWorkOrderReply = clienteRemote.readWorkOrder(readWorkOrder, userEllipse, passEllipse, districtEllipse);

                } catch (Exception ex) {
                    exception = ex;
                }

            }
        };
        PluginContextCLRunner.runWithContextCL(pcrBeanCliente, classLoader);

        return pcrBeanCliente.readWorkOrderReply;
    }


    /**
     * Asks the remote bean to connect to the given host and port. Returns false whenever
     * initContext or the remote call fails, because isAvailable starts as false.
     */
    public boolean initConnection(final String host, final String port) throws PluginException {
        ClassLoader classLoader = SimocaManagerNew.class.getClassLoader();

        PCRBeanCliente pcrBeanCliente = new PCRBeanCliente() {
            @Override
            public void run() {
                
                try {
                    
                    // Only the login is printed, and the password is masked.
                    System.out.println("login: " + login +" : ****" );
                    initContext();

                    System.out.println("host: " + host + ":" + port + "desde rmes-server: " + serverHost );

                	boolean initConnection = clienteRemote.initConnection(host, port);
                	
                    isAvailable = initConnection;
                    
                } catch (Exception ex) {
                    exception = ex;
                }
                
            }
        };
        PluginContextCLRunner.runWithContextCL(pcrBeanCliente, classLoader);
        
        return pcrBeanCliente.isAvailable;
    }

    /**
     * Returns the last recorded failure from any call on this instance, or null if none has
     * occurred.
     */
    public Exception getException() {
        return exception;
    }

    public String getLogin() {
        return login;
    }

    public String getPassword() {
        return password;
    }

    public void setLogin(String login) {
        this.login = login;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getServerHost() {
        return serverHost;
    }

    public void setServerHost(String serverHost) {
        this.serverHost = serverHost;
    }

    /**
     * Carries one call's inputs and results out of the context-class-loader run. Its own run does
     * nothing, and each caller overrides it, so unset fields keep their defaults of false or null.
     */
    private class PCRBeanCliente implements PluginContextCLRunnable {

        PluginException error;
        boolean loginIsValid = false, uploadIsValid = false, isAvailable = false;
        WorkOrderServiceReadReplyDTO readWorkOrderReply;
        WorkOrderServiceReadRequestDTO readWorkOrder;
        WorkRequestServiceReadReplyDTO readWorkRequestReply;
        WorkRequestServiceReadRequestDTO readWorkRequest;


        @Override
        public void run() {

        }

        public PluginException getErrorOnJoin() {
            return error;
        }
    }


}
