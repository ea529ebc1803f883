/*
 * Wraps a remote engine bean, reached through JBoss remote naming, so callers can use its login,
 * plant, catalog, report, property, indicator and period operations as plain methods. Most public
 * methods build an anonymous PCRBeanCliente whose run first calls initContext, which looks
 * clienteRemote up again through a context cached per provider URL. The run then makes one remote
 * call and stores its result in a bean field, and the method returns that field once
 * PluginContextCLRunner.runWithContextCL has run the bean with the class loader ci. Per-instance
 * state (login, password, plantName, ws, idNode) feeds those calls. When a step fails or is
 * skipped, callers see the bean field's default: false, -1 or null.
 */
package cl.cgs.rmes.server;

import cl.cgs.engine.exceptions.EngineComunicationException;
import cl.cgs.engine.exceptions.EngineListOfSubsystemsException;
import cl.cgs.engine.exceptions.EnginePlantNotFoudException;
import cl.cgs.engine.exceptions.EngineRuntimeException;
import cl.cgs.engine.exceptions.RmesException;
import cl.cgs.engine.interfaces.IFCClienteRemote;
import cl.cgs.engine.transportadores.EngineAjustePeriodos;
import cl.cgs.engine.transportadores.EngineCatalog;
import cl.cgs.engine.transportadores.EngineIndicatorType;
import cl.cgs.engine.transportadores.EngineIndicatorUsage;
import cl.cgs.engine.transportadores.EngineNode;
import cl.cgs.engine.transportadores.EngineProperties;
import cl.cgs.engine.transportadores.EngineReports;
import cl.cgs.engine.transportadores.EngineSsNode;
import cl.cgs.engine.transportadores.EngineSsTuple;
import cl.cgs.rmes.common.Chain;
import cl.cgs.rmes.common.Workspace;
import cl.cgs.rmes.loginSuite.LoginSuite;
import cl.cgs.rmes.loginSuite.LoginSuiteManager;
import cl.cgs.rmes.plugins.PluginContextCLRunnable;
import cl.cgs.rmes.plugins.PluginContextCLRunner;
import cl.cgs.rmes.plugins.PluginException;
import cl.cgs.rmes.plugins.PluginLogger;
import cl.cgs.rmes.plugins.PluginServices;
import cl.cgs.util.CGSUtilExceptions;

import java.io.IOException;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.concurrent.ConcurrentHashMap;

import javax.naming.Context;
import javax.naming.InitialContext;
import javax.naming.NamingException;

public class ClientCliente {

    /**
     * Logger obtained from the plugin services and named after this class; it is shared by all
     * instances.
     */
    private static final PluginLogger LOG = PluginServices.getLogger(ClientCliente.class.getName());

    private static InitialContext jndiContext;

    /** One remote naming context per provider URL, kept open: the beans looked up from it use it. */
    private static final Map<String, InitialContext> jndiContexts = new ConcurrentHashMap<>();

    /**
     * JNDI name in the remote-naming form application/module/bean!interface; initContext and
     * lookUpClienteRemote both look up this name.
     */
    public static final String lookupClienteRemote = "ear-rmes-server-suite/ejb-rmes-server-engine/FCClienteBean!cl.cgs.engine.interfaces.IFCClienteRemote";

    /**
     * Both credentials start as empty strings rather than null, so getLogin and getPassword return
     * "" until the setters run.
     */
    private String login = "";
    private String password = "";
    /**
     * Becomes the name of the EngineNode that uploadPlanta sends to the server.
     */
    private String plantName;
    private String nickName;
    /**
     * Replaced on every successful initContext. getLicenseFile, uploadCSV and getEstructuraPlanta
     * call it without calling initContext, so they need an earlier call on this instance to have
     * set it.
     */
    IFCClienteRemote clienteRemote;
    /**
     * Starts at 1 and has no setter here. uploadPlanta uses it as the parent id of the new plant
     * node, and uploadCSV uses it as the node that receives the tuples.
     */
    private int idNode = 1;
    /**
     * Class loader handed to PluginContextCLRunner for every bean that goes through the runner.
     */
    private final ClassLoader ci;
    /**
     * Read by getChainTreeVisitor. uploadPlanta takes its subsystem tree from this field but its
     * root nickname from its own ws parameter, so setWs must be called before uploadPlanta.
     */
    private Workspace ws;
    private static final String java_security_auth_login_config_REMOTE = "auth.conf";
    /**
     * Naming server URL and also the key into jndiContexts, so all instances built with the same
     * URL share one InitialContext.
     */
    private final String providerURL;

    /**
     * Stores the class loader and URL only; no connection is made until the first method that
     * calls initContext.
     */
    public ClientCliente(ClassLoader ci, String providerURL) {
        this.ci = ci;
        this.providerURL = providerURL;
    }

    /**
     * @return the ws
     */
    public Workspace getWs() {
        return ws;
    }

    /**
     * @param ws the ws to set
     */
    public void setWs(Workspace ws) {
        this.ws = ws;
    }

    /**
     * Builds the InitialContext of providerURL on its first use and keeps it, then looks the bean
     * up again through it on every call, replacing clienteRemote each time. If the lookup fails,
     * clienteRemote keeps whatever value it held before.
     */
    private void initContext() throws EngineComunicationException {
        // These properties are consumed only when no context is cached for providerURL yet; on
        // later calls they are built and then discarded.
        Properties prop = new Properties();
        try {
            prop.put(Context.INITIAL_CONTEXT_FACTORY, "org.jboss.naming.remote.client.InitialContextFactory");
            prop.put(Context.PROVIDER_URL, providerURL);
            prop.put(Context.SECURITY_PRINCIPAL, "user");
            prop.put(Context.SECURITY_CREDENTIALS, "<JNDI_PASSWORD>");
            // Lets the naming context also hand out EJB proxies. The proxies depend on that
            // context, which is why it is cached rather than closed.
            prop.put("jboss.naming.client.ejb.context", true);
            // On the first call for a URL a context is created and stored. A second ClientCliente
            // built with the same URL then finds it and skips the creation.
            InitialContext jndi = jndiContexts.get(providerURL);
            if (jndi == null) {
                jndi = new InitialContext(prop);
                jndiContexts.put(providerURL, jndi);
            }
            clienteRemote = (IFCClienteRemote) jndi.lookup(lookupClienteRemote);
        } catch (Exception e) {
            // Every exception from creating the context, the lookup or the cast is handed to
            // CGSUtilExceptions.customException with a message and code 1.
            CGSUtilExceptions.customException(e, "No se ha podido establecer comunicación con el servidor", 1);
        }
    }

    /**
     * Runs testLogin through the runner and returns true only when a bean was obtained and the
     * server accepted the login. A PluginException thrown by the runner reaches the caller.
     */
    public boolean checkLogin() throws PluginException {
        try {
            PCRBeanCliente pcrBeanCliente = new PCRBeanCliente() {
                public void run() {
                    try {
                        initContext();
                        // With no bean ever looked up, testLogin is not called and loginIsValid
                        // keeps its default false.
                        if (clienteRemote != null) {
                            loginIsValid = clienteRemote.testLogin();
                            if (loginIsValid) {
                                login = ClientCliente.this.login;
                                password = ClientCliente.this.password;
                            }
                        }
                    } catch (EngineComunicationException ex) {
                        error = new PluginException("No es posible loguearse en el sistema(No es posible inicializar contexto)", ex);
                    } catch (Exception ex) {
                        // Any other failure is printed and leaves loginIsValid false.
                        ex.printStackTrace();
                    }
                }
            };
            PluginContextCLRunner.runWithContextCL(pcrBeanCliente, ci);
            return pcrBeanCliente.loginIsValid;
        } catch (PluginException e) {
            throw e;
        }
    }

    /**
     * Returns the server's answer for a plant called name under idParent, or the bean default -1
     * when the run did not assign it. A PluginException from the runner is printed, not
     * propagated.
     */
    public int existPlant(final int idParent, final String name) {
        PCRBeanCliente pcrBeanCliente = new PCRBeanCliente() {
            public void run() {
                try {
                    initContext();
                    existPlant = clienteRemote.existPlant(idParent, name);
                } catch (EngineComunicationException ex) {
                    error = new PluginException("No es posible loguearse en el sistema(No es posible inicializar contexto)", ex);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        };
        try {
            PluginContextCLRunner.runWithContextCL(pcrBeanCliente, ci);
        } catch (PluginException ex) {
            ex.printStackTrace();
        }
        return pcrBeanCliente.existPlant;
    }

    /**
     * Links a flat node list into a tree on the calling thread, with no remote call and no
     * class-loader switch. The root is the first node with idParent 0, and each node is attached
     * to every node whose idNode equals its idParent, unless that idParent is 0. For A(id 1,
     * parent 0), B(id 2, parent 1) and C(id 3, parent 1), A is returned with children B and C, and
     * both have A as parent. If no node has parent 0, the result is null.
     */
    public EngineSsNode createTree(final List<EngineSsNode> listaNodos) {

        PCRBeanCliente pcrBeanCliente = null;
        pcrBeanCliente = new PCRBeanCliente() {
            public void run() {

                for (EngineSsNode n : listaNodos) {
                    // Only the first parent-0 node becomes the root; later parent-0 nodes are not
                    // attached anywhere.
                    if (eSsNode == null && n.getIdParent() == 0) {
                        eSsNode = n;
                    }
                    for (EngineSsNode hijo : listaNodos) {
                        // The idParent != 0 test keeps a node whose idNode is 0 from adopting
                        // every root-level node.
                        if (hijo.getIdParent() == n.getIdNode() && hijo.getIdParent() != 0) {
                            hijo.setParent(n);
                            LOG.debug("Hijo: " + hijo.getName());
                            n.addChild(hijo);
                        }
                    }
                }
            }
        };
        pcrBeanCliente.run();
        return pcrBeanCliente.eSsNode;
    }

    /**
     * Walks the workspace chain's root subsystem in pre-order with a fresh visitor. The visitor's
     * getRootNode then yields the subsystem tree that uploadPlanta sends, so ws must be set and
     * hold a chain.
     */
    private PlantExpChainToNodesVisitor getChainTreeVisitor() {
        Chain chain = ws.getChain();
        PlantExpChainToNodesVisitor plantExpChainToNodesVisitor = new PlantExpChainToNodesVisitor();
        chain.getRootSubsystem().preOrden(plantExpChainToNodesVisitor);
        return plantExpChainToNodesVisitor;
    }

    /**
     * @return the login
     */
    public String getLogin() {
        return login;
    }

    /**
     * @return the password
     */
    public String getPassword() {
        return password;
    }

    /**
     * Uses the static jndiContext, not the context initContext keeps for providerURL. A failed
     * lookup is logged with the provider URL and auth config name, then rethrown as
     * EngineComunicationException.
     */
    private IFCClienteRemote lookUpClienteRemote() throws EngineComunicationException {
        try {
            return (IFCClienteRemote) jndiContext.lookup(lookupClienteRemote);
        } catch (NamingException ex) {
            LOG.error("**************************************************************************");
            LOG.error("No fue posible la realización del lookup de :" + lookupClienteRemote);
            LOG.info("java_security_auth_login_config: " + java_security_auth_login_config_REMOTE);
            LOG.info("PROVIDER_URL: " + providerURL);
            LOG.error("**************************************************************************");
            EngineComunicationException engineComunicationException = new EngineComunicationException(ex);
            throw engineComunicationException;
        }
    }

    /**
     * @param login the login to set
     */
    public void setLogin(String login) {
        this.login = login;
    }

    /**
     * Only stored; no method in this class reads it.
     */
    public void setNickName(String nick) {
        this.nickName = nick;
    }

    /**
     * @param password the password to set
     */
    public void setPassword(String password) {
        this.password = password;
    }

    /**
     * @param plantName the plantName to set
     */
    public void setPlantName(String plantName) {
        this.plantName = plantName;
    }

    /**
     * Calls the bean on the calling thread without initContext or the runner, sending the tuples
     * to node idNode. It returns the server's flag.
     */
    public boolean uploadCSV(final List<EngineSsTuple> tuples) {
        PCRBeanCliente pcrBeanCliente = null;
        pcrBeanCliente = new PCRBeanCliente() {
            public void run() {
                uploadIsValid = clienteRemote.uploadTuplas(idNode, tuples);
            }
        };
        pcrBeanCliente.run();
        return pcrBeanCliente.uploadIsValid;
    }

    /**
     * Builds a node from plantName, the root subsystem nickname and rmesData, with idNode as
     * parent, and sends it with the subsystem tree, the tuples and the current login suite user's
     * profile. Returns the plant id the server assigns, or -1 if none was stored. Unlike the other
     * runner-based methods, it rethrows the bean's error to the caller.
     */
    public int uploadPlanta(final byte[] rmesData, final List<EngineSsTuple> listTuples, final boolean plantExists, final int idPlant, final Workspace ws) throws PluginException {
        PCRBeanCliente pcrBeanCliente = null;
        try {
            pcrBeanCliente = new PCRBeanCliente() {
                public void run() {
                    try {
                        // A communication failure is only recorded in error, and the run goes on
                        // to build and send the node.
                        initContext();
                    } catch (EngineComunicationException ex) {
                        error = new PluginException("Error al subir planta", ex);
                    }
                    Chain chain = ws.getChain();
                    // ws here is the method parameter, because the anonymous class has no ws
                    // member and the parameter is nearer than the outer field.
                    EngineNode newNode = new EngineNode(plantName, chain.getRootSubsystem().getNickname(), rmesData);
                    newNode.setIdParent(idNode);
                    PlantExpChainToNodesVisitor plantExpChainToNodesVisitor = getChainTreeVisitor();
                    EngineSsNode treeNode = plantExpChainToNodesVisitor.getRootNode();
                    try {
                        LoginSuite loginRmes = LoginSuiteManager.getInstance().getLoginRmes();
                        // The assignment goes to the bean's idPlanta field, an inherited member
                        // that takes precedence over names from the enclosing method. plantExists
                        // is passed through to the server unchanged.
                        idPlanta = clienteRemote.uploadPlanta(newNode, plantExists, treeNode, listTuples, loginRmes.getUserPerfil());
                    } catch (EngineRuntimeException | EngineListOfSubsystemsException | RmesException | IOException ex) {
                        // The engine exception's message becomes the PluginException message, so
                        // the caller sees the server's text.
                        error = new PluginException(ex.getMessage(), ex);
                    }
                }
            };
            PluginContextCLRunner.runWithContextCL(pcrBeanCliente, ci);
        } catch (PluginException e) {
            e.printStackTrace();
        }
        // Read after the runner returns. An error recorded inside run is thrown here even when the
        // runner itself raised nothing.
        PluginException errorOnJoin = pcrBeanCliente.getErrorOnJoin();
        if (errorOnJoin != null) {
            throw errorOnJoin;
        }
        return pcrBeanCliente.idPlanta;
    }

    /**
     * Returns true only when the remote createReport completed; false when the server could not be
     * reached or the call failed.
     */
    public boolean createReport(final EngineNode newNode, final String from, final String to) {
        PCRBeanCliente pcrBeanCliente = null;
        try {
            pcrBeanCliente = new PCRBeanCliente() {
                public void run() {
                    try {
                        initContext();
                    } catch (EngineComunicationException ex) {
                        ex.printStackTrace();
                    }
                    clienteRemote.createReport(newNode, from, to);
                    // Set only after createReport returns normally, so any exception from the
                    // remote call leaves it false.
                    statusUploaded = true;
                }
            };
            PluginContextCLRunner.runWithContextCL(pcrBeanCliente, ci);

        } catch (PluginException e) {
            e.printStackTrace();
        }
        return pcrBeanCliente.statusUploaded;
    }

    /**
     * Asks for the nodes of the user id taken from the current login suite node. Returns null when
     * the run did not assign the list.
     */
    public List<EngineNode> getEstructuraEmpresarial() {
        PCRBeanCliente pcrBeanCliente = null;
        try {
            pcrBeanCliente = new PCRBeanCliente() {
                public void run() {
                    try {
                        initContext();
                    } catch (EngineComunicationException ex) {
                        ex.printStackTrace();
                    }
                    estrucuraEmpresarial = clienteRemote.getEstructuraEmpresarial(LoginSuiteManager.getInstance().getLoginRmes().getNode().getIdUser());
                }
            };
            PluginContextCLRunner.runWithContextCL(pcrBeanCliente, ci);

        } catch (PluginException e) {
            e.printStackTrace();
        }
        return pcrBeanCliente.estrucuraEmpresarial;
    }

    /**
     * Runs on the calling thread without initContext or the runner. Returns null only if the
     * remote call returns null.
     */
    public List<EngineSsNode> getEstructuraPlanta(final int idPlanta) {
        PCRBeanCliente pcrBeanCliente = null;
        pcrBeanCliente = new PCRBeanCliente() {
            public void run() {
                // this.idPlanta is the bean's own field, not the method parameter, so it holds
                // whatever was assigned before run.
                estructuraPlanta = clienteRemote.getEstructuraPlanta(this.idPlanta);
            }
        };
        // Must precede run; otherwise the bean default -1 would be sent as the plant id.
        pcrBeanCliente.idPlanta = idPlanta;
        pcrBeanCliente.run();
        return pcrBeanCliente.estructuraPlanta;
    }

    /**
     * Returns the plant node or throws EnginePlantNotFoudException. The exception is either the
     * runner's cause, when that cause is of this type, or a generic not-found message whenever no
     * node came back, for example after a caught communication or runtime failure.
     */
    public EngineNode getPlantaData(final Integer idNode) throws EnginePlantNotFoudException {
        PCRBeanCliente pcrBeanCliente = null;
        try {
            pcrBeanCliente = new PCRBeanCliente() {
                public void run() {
                    try {
                        // The inner try logs or records a failed initContext and still attempts
                        // getPlantaData with the previously held bean.
                        try {
                            LOG.info("Inicializando el contexto");
                            initContext();
                            LOG.info("Contexto inicializado correctamente");
                        } catch (EngineComunicationException ex) {
                            error = new PluginException("Error al obtener planta", ex);
                        } catch (Exception ex1) {
                            LOG.error("No se pudo realizar el initContext", ex1);
                        }
                        eNode = clienteRemote.getPlantaData(idNode);
                    } catch (EngineRuntimeException | EnginePlantNotFoudException ex) {
                        error = new PluginException("No fue posible obtener la planta", ex);
                        LOG.error(ex);
                    } catch (Exception ex2) {
                        LOG.error("Error de getPlantaData", ex2);
                    }
                }
            };
            PluginContextCLRunner.runWithContextCL(pcrBeanCliente, ci);
        } catch (PluginException e) {
            // Only a not-found cause is unwrapped and rethrown; any other runner failure falls
            // through to the null check below.
            Throwable cause = e.getCause();
            if (cause instanceof EnginePlantNotFoudException) {
                throw (EnginePlantNotFoudException) cause;
            }
        }
        EngineNode eNode = pcrBeanCliente.eNode;
        if (eNode == null) {
            throw new EnginePlantNotFoudException("No fue posible obtener el archivo desde el servidor");
        }
        return eNode;
    }

    /**
     * Same flow as getPlantaData for the backup copy, but a missing node is returned as null
     * instead of thrown.
     */
    public EngineNode getBkpPlantaData(final Integer idNode) {
        PCRBeanCliente pcrBeanCliente = null;
        try {
            pcrBeanCliente = new PCRBeanCliente() {
                public void run() {
                    try {
                        try {
                            initContext();
                        } catch (EngineComunicationException ex) {
                            error = new PluginException("Error al obtener planta", ex);
                        }
                        eNode = clienteRemote.getBkpPlantaData(idNode);

                    } catch (EnginePlantNotFoudException ex) {
                        error = new PluginException("No fue posible obtener la planta", ex);
                    } catch (EngineRuntimeException ex) {
                        LOG.error(ex);
                    }
                }
            };
            PluginContextCLRunner.runWithContextCL(pcrBeanCliente, ci);
        } catch (PluginException e) {
            e.getCause();
        }
        return pcrBeanCliente.eNode;
    }

    /**
     * Calls the bean directly on the calling thread, with no initContext and no runner. Any
     * exception is printed, and null is returned.
     */
    public String getLicenseFile(final String licenseName) {
        String file = null;
        try {
            file = clienteRemote.getLicenseFile(licenseName);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return file;
    }

    /**
     * Makes the same existPlant remote call as existPlant, with idGrafo as the parent. A failed
     * context init is recorded in error, and -1 is returned when nothing is assigned.
     */
    public int getPlantaId(final int idGrafo, final String name) {
        PCRBeanCliente pcrBeanCliente = null;
        try {
            pcrBeanCliente = new PCRBeanCliente() {
                public void run() {
                    try {
                        initContext();
                    } catch (EngineComunicationException ex) {
                        error = new PluginException("Error al obtener planta", ex);
                    }
                    existPlant = clienteRemote.existPlant(idGrafo, name);

                }
            };
            PluginContextCLRunner.runWithContextCL(pcrBeanCliente, ci);
        } catch (PluginException e) {
            e.printStackTrace();
        }
        return pcrBeanCliente.existPlant;
    }

    /**
     * Fetches the catalogs of the graph id held by the current login suite node. Returns null when
     * the run does not assign them.
     */
    public List<EngineCatalog> getAllCatalogs() {
        PCRBeanCliente pcrBeanCliente = null;
        try {
            pcrBeanCliente = new PCRBeanCliente() {
                public void run() {
                    try {
                        initContext();
                    } catch (EngineComunicationException ex) {
                        ex.printStackTrace();
                    }
                    engineCatalogList = clienteRemote.getCatalogs(LoginSuiteManager.getInstance().getLoginRmes().getNode().getIdGrafo());
                }
            };
            PluginContextCLRunner.runWithContextCL(pcrBeanCliente, ci);

        } catch (PluginException e) {
            e.printStackTrace();
        }
        return pcrBeanCliente.engineCatalogList;
    }

    /**
     * Returns the reports of the given chain, or null when the run does not assign them.
     */
    public List<EngineReports> getReports(final int idChain) {
        PCRBeanCliente pcrBeanCliente = null;
        try {
            pcrBeanCliente = new PCRBeanCliente() {
                public void run() {
                    try {
                        initContext();
                    } catch (EngineComunicationException ex) {
                        ex.printStackTrace();
                    }
                    reports = clienteRemote.getReports(idChain);
                }
            };
            PluginContextCLRunner.runWithContextCL(pcrBeanCliente, ci);

        } catch (PluginException e) {
            e.printStackTrace();
        }
        return pcrBeanCliente.reports;
    }

    /**
     * Returns the catalog of one plant. A runner failure is not logged here and leaves the result
     * null.
     */
    public EngineCatalog getCatalog(final int idPlanta) {
        PCRBeanCliente pcrBeanCliente = null;
        try {
            pcrBeanCliente = new PCRBeanCliente() {
                public void run() {
                    try {
                        initContext();
                    } catch (EngineComunicationException ex) {
                        ex.printStackTrace();
                    }
                    // idPlanta resolves to the bean field, not the parameter, so the assignment
                    // just below the anonymous class is what supplies the id.
                    eC = clienteRemote.getCatalog(idPlanta);
                }
            };
            pcrBeanCliente.idPlanta = idPlanta;
            PluginContextCLRunner.runWithContextCL(pcrBeanCliente, ci);

        } catch (PluginException e) {
        }
        return pcrBeanCliente.eC;
    }

    /**
     * Sends the catalog and returns the server's flag, or false when the run did not assign it.
     */
    public boolean uploadCatalog(final EngineCatalog e) {
        PCRBeanCliente pcrBeanCliente = null;
        try {
            pcrBeanCliente = new PCRBeanCliente() {
                public void run() {
                    try {
                        initContext();
                    } catch (EngineComunicationException ex) {
                        ex.printStackTrace();
                    }
                    uploadIsValid = clienteRemote.uploadCatalog(e);
                }
            };
            PluginContextCLRunner.runWithContextCL(pcrBeanCliente, ci);

        } catch (PluginException y) {
            y.printStackTrace();
        }
        return pcrBeanCliente.uploadIsValid;
    }

    /**
     * Returns the engine properties. A runner failure is not logged here and leaves the result
     * null.
     */
    public EngineProperties getProperties() {
        PCRBeanCliente pcrBeanCliente = null;
        try {
            pcrBeanCliente = new PCRBeanCliente() {
                public void run() {
                    try {
                        initContext();
                    } catch (EngineComunicationException ex) {
                        ex.printStackTrace();
                    }
                    eProp = clienteRemote.getProperties();
                }
            };
            PluginContextCLRunner.runWithContextCL(pcrBeanCliente, ci);

        } catch (PluginException e) {
        }
        return pcrBeanCliente.eProp;
    }

    /**
     * Sends the properties and returns the server's flag, or false by default.
     */
    public boolean uploadProperties(final EngineProperties e) {
        PCRBeanCliente pcrBeanCliente = null;
        try {
            pcrBeanCliente = new PCRBeanCliente() {
                public void run() {
                    try {
                        initContext();
                    } catch (EngineComunicationException ex) {
                        ex.printStackTrace();
                    }
                    uploadIsValid = clienteRemote.uploadProperties(e);
                }
            };
            PluginContextCLRunner.runWithContextCL(pcrBeanCliente, ci);

        } catch (PluginException y) {
            y.printStackTrace();
        }
        return pcrBeanCliente.uploadIsValid;
    }

    /**
     * Removes the plant with id e; the second argument of removePlant is the literal true on every
     * call. Returns false unless the server reported success.
     */
    public boolean removePlant(final int e) {
        PCRBeanCliente pcrBeanCliente = null;
        try {
            pcrBeanCliente = new PCRBeanCliente() {
                public void run() {
                    try {
                        initContext();
                    } catch (EngineComunicationException ex) {
                        ex.printStackTrace();
                    }
                    deleteIsValid = clienteRemote.removePlant(e, true);
                }
            };
            PluginContextCLRunner.runWithContextCL(pcrBeanCliente, ci);

        } catch (PluginException y) {
            y.printStackTrace();
        }
        return pcrBeanCliente.deleteIsValid;
    }

    /**
     * Stores the automatic-report flag ar for plant e and returns the server's answer through
     * statusUploaded.
     */
    public boolean setAutomaticReportPlanta(final int e, final boolean ar) {
        PCRBeanCliente pcrBeanCliente = null;
        try {
            pcrBeanCliente = new PCRBeanCliente() {
                public void run() {
                    try {
                        initContext();
                    } catch (EngineComunicationException ex) {
                        ex.printStackTrace();
                    }
                    statusUploaded = clienteRemote.setAutomaticReportPlanta(e, ar);
                }
            };
            PluginContextCLRunner.runWithContextCL(pcrBeanCliente, ci);

        } catch (PluginException y) {
            y.printStackTrace();
        }
        return pcrBeanCliente.statusUploaded;
    }

    /**
     * Reads the flag back through statusUploaded, so false means either the flag is off or the run
     * never assigned it.
     */
    public boolean getAutomaticReportPlanta(final int e) {
        PCRBeanCliente pcrBeanCliente = null;
        try {
            pcrBeanCliente = new PCRBeanCliente() {
                public void run() {
                    try {
                        initContext();
                    } catch (EngineComunicationException ex) {
                        ex.printStackTrace();
                    }
                    statusUploaded = clienteRemote.getAutomaticReportPlanta(e);
                }
            };
            PluginContextCLRunner.runWithContextCL(pcrBeanCliente, ci);

        } catch (PluginException y) {
            y.printStackTrace();
        }
        return pcrBeanCliente.statusUploaded;
    }

    /**
     * Returns the indicator usages, or null when the run does not assign them.
     */
    public List<EngineIndicatorUsage> getIndicatorUsages() {
        PCRBeanCliente pcrBeanCliente = null;
        try {
            pcrBeanCliente = new PCRBeanCliente() {
                public void run() {
                    try {
                        initContext();
                    } catch (EngineComunicationException ex) {
                        ex.printStackTrace();
                    }
                    indicatorsUsages = clienteRemote.getIndicatorUsages();
                }
            };
            PluginContextCLRunner.runWithContextCL(pcrBeanCliente, ci);

        } catch (PluginException e) {
            e.printStackTrace();
        }
        return pcrBeanCliente.indicatorsUsages;
    }

    /**
     * Returns the indicator types, or null when the run does not assign them.
     */
    public List<EngineIndicatorType> getIndicatorTypes() {
        PCRBeanCliente pcrBeanCliente = null;
        try {
            pcrBeanCliente = new PCRBeanCliente() {
                public void run() {
                    try {
                        initContext();
                    } catch (EngineComunicationException ex) {
                        ex.printStackTrace();
                    }
                    indicatorTypes = clienteRemote.getIndicatorTypes();
                }
            };
            PluginContextCLRunner.runWithContextCL(pcrBeanCliente, ci);

        } catch (PluginException e) {
            e.printStackTrace();
        }
        return pcrBeanCliente.indicatorTypes;
    }

    /**
     * Sends the usage list and returns the server's flag, or false by default.
     */
    public boolean uploadIndicatorUsages(final List<EngineIndicatorUsage> iuList) {
        PCRBeanCliente pcrBeanCliente = null;
        try {
            pcrBeanCliente = new PCRBeanCliente() {
                public void run() {
                    try {
                        initContext();
                    } catch (EngineComunicationException ex) {
                        ex.printStackTrace();
                    }
                    uploadIsValid = clienteRemote.uploadIndicatorUsages(iuList);
                }
            };
            PluginContextCLRunner.runWithContextCL(pcrBeanCliente, ci);

        } catch (PluginException y) {
            y.printStackTrace();
        }
        return pcrBeanCliente.uploadIsValid;
    }

    /**
     * Returns the period adjustments, or null when the run does not assign them.
     */
    public List<EngineAjustePeriodos> getAjustePeriodos() {
        PCRBeanCliente pcrBeanCliente = null;
        try {
            pcrBeanCliente = new PCRBeanCliente() {
                public void run() {
                    try {
                        initContext();
                    } catch (EngineComunicationException ex) {
                        ex.printStackTrace();
                    }
                    ajustePeriodos = clienteRemote.getAjustePeriodos();
                }
            };
            PluginContextCLRunner.runWithContextCL(pcrBeanCliente, ci);

        } catch (PluginException e) {
            e.printStackTrace();
        }
        return pcrBeanCliente.ajustePeriodos;
    }

    /**
     * Sends the adjustments and returns the server's flag, or false by default.
     */
    public boolean uploadAjustePeriodos(final List<EngineAjustePeriodos> ajustes) {
        PCRBeanCliente pcrBeanCliente = null;
        try {
            pcrBeanCliente = new PCRBeanCliente() {
                public void run() {
                    try {
                        initContext();
                    } catch (EngineComunicationException ex) {
                        ex.printStackTrace();
                    }
                    uploadIsValid = clienteRemote.uploadAjustePeriodos(ajustes);
                }
            };
            PluginContextCLRunner.runWithContextCL(pcrBeanCliente, ci);
        } catch (PluginException y) {
            y.printStackTrace();
        }
        return pcrBeanCliente.uploadIsValid;
    }

    /**
     * Package-private. It deletes one report through removeReports and returns false unless the
     * server reported success.
     */
    boolean removeReport(final int idReport) {
        PCRBeanCliente pcrBeanCliente = null;
        try {
            pcrBeanCliente = new PCRBeanCliente() {
                public void run() {
                    try {
                        initContext();
                    } catch (EngineComunicationException ex) {
                        ex.printStackTrace();
                    }
                    deleteIsValid = clienteRemote.removeReports(idReport);
                }
            };
            PluginContextCLRunner.runWithContextCL(pcrBeanCliente, ci);

        } catch (PluginException y) {
            y.printStackTrace();
        }
        return pcrBeanCliente.deleteIsValid;

    }

    /**
     * Holds the inputs and results of a remote call run under the plugin class loader.
     */
    private class PCRBeanCliente implements PluginContextCLRunnable {

        /**
         * Set inside run and returned by getErrorOnJoin. Only uploadPlanta reads it back itself.
         */
        PluginException error;
        List<EngineNode> estrucuraEmpresarial;
        List<EngineCatalog> engineCatalogList;
        List<EngineReports> reports;
        List<EngineSsNode> estructuraPlanta;
        List<EngineIndicatorUsage> indicatorsUsages;
        List<EngineIndicatorType> indicatorTypes;
        List<EngineAjustePeriodos> ajustePeriodos;
        EngineIndicatorUsage indicatorUsage;
        EngineNode eNode;
        EngineCatalog eC;
        /**
         * The defaults below are the values callers get whenever run fails before assigning a
         * field.
         */
        boolean loginIsValid = false;
        boolean uploadIsValid = false;
        boolean deleteIsValid = false;
        boolean statusUploaded = false;
        /**
         * Serves both as input (getCatalog, getEstructuraPlanta set it before run) and as output
         * (uploadPlanta stores the new plant id in it).
         */
        int idPlanta = -1;
        /**
         * Holds the result of the server's existPlant call for both existPlant and getPlantaId.
         */
        int existPlant = -1;
        EngineSsNode eSsNode;
        EngineProperties eProp;

        @Override
        public void run() {
        }

        @Override
        public PluginException getErrorOnJoin() {
            return error;
        }

    }

}
