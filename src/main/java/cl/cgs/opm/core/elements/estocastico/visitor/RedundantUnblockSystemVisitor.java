/*
 * For each visited system, lets the shared blocked registry rebuild its TBF list, then picks a
 * cause and stores a RedundanceNoReparaibleDelay for it under its nickname. The cause is either
 * the real TBF from noReparaibleFails, which is also executed and merged into the node's tuples,
 * or the cause of the node's OPM parent; the parent passed in gets one built from terminando. The
 * tbfs and delays maps belong to the caller and are changed in place.
 */
package cl.cgs.opm.core.elements.estocastico.visitor;

import cl.cgs.opm.core.elements.estocastico.evento.Delay;
import cl.cgs.opm.core.elements.estocastico.evento.RedundanceNoReparaibleDelay;
import cl.cgs.opm.core.elements.estocastico.logger.EstocasticoLogger;
import cl.cgs.opm.core.elements.estocastico.systems.RedundantBlocked;
import cl.cgs.opm.core.elements.estocastico.systems.RedundantNoReparaibleFails;
import cl.cgs.opm.core.elements.estocastico.tbf.RedundantTbf;
import cl.cgs.opm.core.elements.estocastico.tbf.TBF;
import cl.cgs.opm.core.elements.systems.data.processor.OPMOverlapFilter;
import cl.cgs.opm.core.elements.systems.nodes.OPMSystem;
import cl.cgs.opm.core.elements.systems.visitor.IOPMVisitor;
import cl.cgs.rmes.imported.filter.IITDateComparator;

import java.util.HashMap;
import java.util.List;

public class RedundantUnblockSystemVisitor implements IOPMVisitor<OPMSystem> {
  private final RedundantNoReparaibleFails noReparaibleFails;
  private final HashMap<String, List<TBF>> tbfs;
  /**
   * Cause chosen for each system already visited, read back when one of its children is visited;
   * parents must therefore be visited before children.
   */
  private final HashMap<OPMSystem, RedundantTbf> causas = new HashMap<OPMSystem, RedundantTbf>();
  private final HashMap<String, Delay> delays;
  private final TBF terminando;
  private final RedundantBlocked bloqueados;
  private final OPMSystem parent;

  public RedundantUnblockSystemVisitor(RedundantNoReparaibleFails noReparaibleFails, HashMap<String, List<TBF>> tbfs,
      HashMap<String, Delay> delays, TBF terminando, RedundantBlocked bloqueados, OPMSystem parent) {
    this.noReparaibleFails = noReparaibleFails;
    this.tbfs = tbfs;
    this.delays = delays;
    this.terminando = terminando;
    this.bloqueados = bloqueados;
    this.parent = parent;
    EstocasticoLogger.log("Unblockvisitor: ", getClass().getName());
  }

  @Override
  public void visit(OPMSystem node) {
    // The registry receives the node's current list, which is null when none is stored yet; a null
    // result leaves the stored list as it was, any other result replaces it.
    List<TBF> list = bloqueados.unBlockSystem(node, terminando, tbfs.get(node.getNickname()));
    if (list != null) {
      tbfs.put(node.getNickname(), list);
    }
    RedundantTbf causa = noReparaibleFails.getRealTbf(node);
    if (causa != null) {
      EstocasticoLogger.log(
          "Overlap: " + OPMOverlapFilter.addTuple(causa.ejecutar(node), node.getTuples(), IITDateComparator.getInstance(), node),
          getClass().getName());
    } else {
      if (!node.equals(parent))
        causa = causas.get(node.getOPMParent());
      else
        causa = new RedundantTbf(terminando, terminando);
    }
    causas.put(node, causa);
    Delay redundanceDelay = new RedundanceNoReparaibleDelay(node, causa);
    delays.put(node.getNickname(), redundanceDelay);
  }
}
