package cl.cgs.rmes.calculators.reliability;

import cl.cgs.rmes.common.Chain;
import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.historicCore.IntervalFactory;
import cl.cgs.rmes.historicCore.ex.PropagationException;
import cl.cgs.rmes.historicCore.ex.VisitException;
import cl.cgs.rmes.historicCore.interfacesRf.IInterval;
import cl.cgs.rmes.historicCore.propagationRf.JoinerVisitor;
import cl.cgs.rmes.historicCore.propagationScope.ReservationVisitor;
import cl.cgs.rmes.historicCore.util.PropagationContext;
import cl.cgs.rmes.historicCore.util.PropagationData;
import cl.cgs.rmes.historicCore.util.RedundantCondition;
import cl.cgs.rmes.historicCoreImpl.propagation.ISsPropagator;
import cl.cgs.rmes.ide.utilities.configurator.reliability.HRConfigManager;
import cl.cgs.rmes.plugins.PluginLogger;
import cl.cgs.rmes.plugins.PluginServices;
import cl.cgs.rmes.properties.Configuration;
import cl.cgs.rmes.storage.RmesProject;

import java.util.Date;

/**
 * Runs one propagation over a root subsystem. Each call builds a fresh context, and the data
 * getters read from whichever context the last successful or partial call left behind.
 */
public class HRPropagator implements ISsPropagator {

    /**
     * Logger
     */
    private static final PluginLogger log =
            PluginServices.getLogger(HRPropagator.class);

    /**
     * Configuración Rmes, Móvil/Reliability
     */
    private final Configuration conf;

    private final Chain chain;

    private final HRConfigManager manager;

    /**
     * Propagador Historic Core. Utiliza las configuraciones en Rmes/Movil,
     * Historic Core / Reliability  y el contexto de propagación que es una
     * configuración más específica de Historic Propagation Core, con
     * información del intervalo
     */
    private HRPropagatorVisitor propagator;

    /**
     * Propagador de Reservas, este sólo se utiliza cuando la configuración
     * lo indica, se crea pero no siempre se utiliza.
     */
    private ReservationVisitor reservator;

    /**
     * Contexto. Se crea desde la configuración rmes-móvil, aquí se agrega
     * un valor más especifico, el intervalo de propagación y otros que sirven
     * para que la versión específica de Reliability propague.
     */
    private PropagationContext context;

    public HRPropagator(Chain chain, HRConfigManager manager) {
        this(Configuration.getInstance(), chain, manager);
    }

    /**
     * Se instancia la clase con la configuración recibida. Se crean los
     * propagadores; el contexto se crea al propagar
     * @param conf La configuración
     */
    public HRPropagator(Configuration conf, Chain chain, HRConfigManager manager) {
        this.conf = conf;
        this.chain = chain;
        this.manager = manager;
        //Propagador de índices
        propagator = new HRPropagatorVisitor();
        //Propagador de reservas
        reservator = new ReservationVisitor();
    }

    @Override
    public void propagate(Subsystem rootNode, IInterval interval)
            throws PropagationException {
        //Si el subsistema no tiene padre, se procesa ese nodo
        if (rootNode.getParent() == null) {
            // The order here matters. Indices are propagated bottom-up first, then reserves
            // top-down if enabled, then curves bottom-up, and all three visitors share the same
            // context.
            try {
                //Si hay problemas de redundantes se ven ahora
                RedundantCondition.check(rootNode);
                //Contexto y componentes de propagación
                context = new HRPropagationContext(rootNode, interval,conf, chain, manager);

                //Propagar los índices de disponibilidad
                propagator.setContext(context);
                // Post-order visits children before parents, so each parent is processed after its
                // children.
                rootNode.postOrdenSafe(propagator);
                //Propagar las reservas. Con retornos normales
                if (conf.getConfigurationPropagation().isReserveActive()) {
                    reservator.setContext(context);
                    // Pre-order goes parent before children, so reserves flow down from the root
                    // after the indices are in place.
                    rootNode.preOrdenSafe(reservator);
                }

                //Propagación de curvas
                JoinerVisitor joinerVisitor = new JoinerVisitor();
                joinerVisitor.setContext(context);
                // Curves are joined last, once indices and reserves are already in the context.
                rootNode.postOrdenSafe(joinerVisitor);
                //Ok, se sale normalmente
            } catch (VisitException ex) {
                // A visit failure is wrapped as-is. Any other error, including runtime errors, is
                // wrapped with the node name in the message.
                throw new PropagationException(ex);
            } catch (Throwable t) {
                throw new PropagationException("Procesando nodo " + rootNode,
                        t);
            }
        } else { //De lo contrario, el nodo no es raiz
            // Only a node with no parent is accepted; any other node is rejected without touching
            // the context.
            throw new PropagationException("El nodo " + rootNode.getName() +
                    " no es raiz");
        }
    }

    @Override
    public void propagate(Subsystem rootNode, Date from, Date to)
            throws PropagationException {
        // This is a convenience overload that turns the two dates into an interval and runs the
        // same checks and steps.
        propagate(rootNode, IntervalFactory.create(from, to));
    }

    @Deprecated
    @Override
    public PropagationData getData(Subsystem node, int option) {
        // The option argument is passed through here, unlike the other getters, which always ask
        // for option 0. Before the first propagate the context is null, so this throws a
        // NullPointerException.
        return context.getCache(node, option);
    }

    @Override
    public String toString() {
        return getClass().getPackage()
                + "\n"
                + "\t\t\t\t\t\t\t\t\t  Clase: "
                + getClass().getSimpleName();
    }

    @Deprecated
    @Override
    public PropagationData getPropagationDataRate(Subsystem ss) {
        // This returns the same option-0 cache entry as getPropagationDataMt and
        // getData(Subsystem).
        return context.getCache(ss, 0);
    }

    @Deprecated
    @Override
    public PropagationData getPropagationDataMt(Subsystem ss) {
        return context.getCache(ss, 0);
    }

    @Override
    public PropagationData getData(Subsystem ss) {
        return context.getCache(ss, 0);
    }

    /**
     * No hacer nada
     * @param ignored
     */
    public void setProject(RmesProject ignored) {
        //Sin accion
    }

    //============================ Operaciones extra =========================//
    /**
     * Entrega la configuración que se está utilizando
     * @return
     */
    @Override
    public Configuration getConfiguration() {
        return conf;
    }
}
