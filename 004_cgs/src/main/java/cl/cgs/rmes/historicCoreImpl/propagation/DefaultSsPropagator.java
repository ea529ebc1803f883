/*
 * Runs a failure propagation over a subsystem tree for one interval and then serves per-node
 * results from a shared propagation context. The context is built from a configuration and is
 * handed to both visitors at the start of each run. The propagation visitor walks the tree through
 * postOrdenSafe. The reservation visitor then walks it through preOrdenSafe, but only when the
 * context reports reserve as active. The context is closed afterwards, and the getData-style
 * methods read results from it. setContext swaps the context used by later runs and reads.
 */
package cl.cgs.rmes.historicCoreImpl.propagation;

import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.historicCore.IntervalFactory;
import cl.cgs.rmes.historicCore.ex.PropagationException;
import cl.cgs.rmes.historicCore.ex.VisitException;
import cl.cgs.rmes.historicCore.interfacesRf.IInterval;
import cl.cgs.rmes.historicCore.propagationScope.PropagationVisitorScoped;
import cl.cgs.rmes.historicCore.propagationScope.ReservationVisitor;
import cl.cgs.rmes.historicCore.util.PropagationContext;
import cl.cgs.rmes.historicCore.util.PropagationContextDefault;
import cl.cgs.rmes.historicCore.util.PropagationData;
import cl.cgs.rmes.historicCore.util.RedundantCondition;
import cl.cgs.rmes.historicCore.util.RedundantConditionException;
import cl.cgs.rmes.properties.Configuration;

import java.util.Date;

import org.apache.log4j.Logger;

/**
 * Clase que es capaz de propagar todos los calculos asociados a un subsistema.
 *
 */
public class DefaultSsPropagator implements ISsPropagator {

  private static final Logger LOG = Logger
      .getLogger(DefaultSsPropagator.class);

  /**
   * Both visitors are created once and reused on every run, so each propagate call must set their
   * context and option again.
   */
  private transient PropagationVisitorScoped propagator;
  private transient ReservationVisitor reservator;

  /**
   * The same object receives the interval, is shared with both visitors and answers every result
   * query.
   */
  private PropagationContext context;

  /**
   * Constructor por defecto de la clase. Instancia un contexto de propagación por defecto
   */
  public DefaultSsPropagator() {
    this(Configuration.getInstance());
  }

  /**
   * Constructor con parámetros de la clase.
   * Instancia un contexto de propagación por defecto
   * @param conf Entidad de configuración
   */
  public DefaultSsPropagator(Configuration conf) {
    this.context = new PropagationContextDefault(conf);
    this.propagator = new PropagationVisitorScoped();
    this.reservator = new ReservationVisitor();
  }

  public PropagationContext getContext() {
    return context;
  }

  public void setContext(PropagationContext context) {
    this.context = context;
  }

  @Override
  public void propagate(Subsystem rootNode, final IInterval interval) throws PropagationException {
    // Only a node without a parent is accepted, so a subtree can never be propagated alone; any
    // other node gets a PropagationException naming it.
    if (rootNode.getParent() == null) {
      try {
        long mark = System.currentTimeMillis();
        // The redundancy check runs before the interval or visitors are touched, so a
        // RedundantConditionException leaves the context unchanged and is rethrown wrapped.
        RedundantCondition.check(rootNode);

        // The interval must reach the context before the visitors get it, because they read it
        // during the walk.
        context.setInterval(interval);
        propagator.setContext(context);
        reservator.setContext(context);
        // Option 0 is the same option that getData(node) and the deprecated getters read back.
        propagator.setOption(0);
        reservator.setOption(0);
        rootNode.postOrdenSafe(propagator);
        // The reservation pass runs only after the post-order pass has finished.
        if (context.isReserveActive())
          rootNode.preOrdenSafe(reservator);

        context.close();

        // Elapsed time is converted to seconds for the log, so 2500 ms is logged as 2.5.
        double time = (System.currentTimeMillis() - mark) / 1000.0d;
        LOG.info(String.format("'Propagacion de fallas' " + "terminada para '%s' en '%s' segundos en intervalo %s",
            rootNode.getName(), time, interval.toString()));
      } catch (VisitException ex) {
        throw new PropagationException(ex);
      } catch (RedundantConditionException ex) {
        throw new PropagationException(ex);
      }
    } else {
      throw new PropagationException("El nodo " + rootNode.getName() + " no es raiz");
    }
  }

  @Override
  public void propagate(Subsystem rootNode, Date from, Date to) throws PropagationException {
    // Builds the interval from the two dates with IntervalFactory and delegates to the interval
    // overload.
    propagate(rootNode, IntervalFactory.create(from, to));
  }

  /**
   * @deprecated por claridad code: utilizar getData.
   * @return PropagationData
   */
  @Override
  @Deprecated
  public PropagationData getData(Subsystem node, int option) {
    // Unlike the other getters, this one passes the caller's option through instead of fixing it
    // at 0.
    return context.getData(node, option);
  }

  /**
   * @deprecated por claridad code: utilizar getData.
   * @param node Subsistema
   * @return PropagationData
   */
  @Override
  @Deprecated
  public PropagationData getPropagationDataRate(Subsystem node) {
    return context.getData(node, 0);
  }

  /**
   * @deprecated por claridad code: utilizar getData.
   * @param node Subsistema
   * @return PropagationData
   */
  @Override
  @Deprecated
  public PropagationData getPropagationDataMt(Subsystem node) {
    return context.getData(node, 0);
  }

  @Override
  public PropagationData getData(Subsystem node) {
    return context.getData(node, 0);
  }

  @Override
  public String toString() {
    return getClass().getPackage() + "\n" + "\t\t\t\t\t\t\t\t\t  " + "Clase: "
        + getClass().getSimpleName();
  }

  @Override
  public Configuration getConfiguration() {
    return context.getConfiguration();
  }
}
