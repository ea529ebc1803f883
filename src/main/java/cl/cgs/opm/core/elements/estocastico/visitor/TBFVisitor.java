/*
 * Builds, for each equipment system not in aliasMap, a list of TBF objects keyed by nickname.
 * Across all visited nodes it tracks the smallest TBF and every event tied at it. An McTBF and a
 * DonpTbf are generated for each node up front. The node's tuples are then scanned forward for the
 * first MP and the first DO. Once all nodes are visited, getDate, getEventos and getTbfs give the
 * result; minimo and eventos are never reset.
 */
package cl.cgs.opm.core.elements.estocastico.visitor;

import cl.cgs.opm.core.elements.config.options.OPMConfig;
import cl.cgs.opm.core.elements.data.OpmDataController;
import cl.cgs.opm.core.elements.estocastico.evento.EventoCausante;
import cl.cgs.opm.core.elements.estocastico.random.RandomTbfGenerator;
import cl.cgs.opm.core.elements.estocastico.systems.AliasSystem;
import cl.cgs.opm.core.elements.estocastico.tbf.DoTBF;
import cl.cgs.opm.core.elements.estocastico.tbf.DonpTbf;
import cl.cgs.opm.core.elements.estocastico.tbf.McTBF;
import cl.cgs.opm.core.elements.estocastico.tbf.MpTbf;
import cl.cgs.opm.core.elements.estocastico.tbf.TBF;
import cl.cgs.opm.core.elements.systems.data.OPMTuplaFija;
import cl.cgs.opm.core.elements.systems.nodes.OPMSystem;
import cl.cgs.opm.core.elements.systems.visitor.IOPMVisitor;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * TBFVisitor contains all the logic of calculation of the events for a OPMSystem.
 */
@SuppressWarnings("boxing")
public class TBFVisitor implements IOPMVisitor<OPMSystem> {
  HashMap<String, List<TBF>> tbfs = new HashMap<String, List<TBF>>();
  private final Date start;
  private int minimo = Integer.MAX_VALUE;
  private List<EventoCausante> eventos = new ArrayList<EventoCausante>();
  private final Map<String, AliasSystem> aliasMap;
  private OPMConfig config = OpmDataController.getConfiguration();

  public TBFVisitor(Date start, Map<String, AliasSystem> aliasMap) {
    this.start = start;
    this.aliasMap = aliasMap;
  }

  @Override
  public void visit(OPMSystem node) {
    if (node.getMesNodeType().isEquipment() && !aliasMap.containsKey(node.getNickName())) {
      boolean doTuple = false;
      boolean mpTuple = false;
      List<TBF> list = new ArrayList<TBF>();
      // Both are generated before the tuples are read; mc is used only next to an MP tuple or when
      // the node has no tuples.
      McTBF mc = RandomTbfGenerator.generateTbfMc(node, start);
      DonpTbf donp = RandomTbfGenerator.generateTbfDonp(start, node);
      // With tuples present, mc is considered only beside the first MP tuple; if none of them is
      // MP, mc is neither listed nor compared.
      if (!node.getOPMTuples().isEmpty()) {
        for (OPMTuplaFija tuple : node.getOPMTuples()) {
          // Only the first MP tuple in list order is used, and no config flag gates it.
          if (tuple.getTupleType().isMp() && !mpTuple) {
            mpTuple = true;
            MpTbf mp = new MpTbf(tuple, start);
            if (mp.getTbf() < minimo) {
              minimo = mp.getTbf();
              eventos.clear();
              EventoCausante causante = new EventoCausante(mp, node);
              eventos.add(causante);
            } else if (mp.getTbf() == minimo) {
              EventoCausante causante = new EventoCausante(mp, node);
              eventos.add(causante);
            }
            list.add(mp);
            // mc must be strictly below the MP's TBF and MC must be enabled, e.g. mc 50 against mp
            // 80 adds mc, while 80 against 80 does not.
            if (mc.getTbf() < mp.getTbf() && config.isMcAllowed()) {
              if (mc.getTbf() < minimo) {
                minimo = mc.getTbf();
                eventos.clear();
                EventoCausante causante = new EventoCausante(mc, node);
                eventos.add(causante);
              } else if (mc.getTbf() == minimo) {
                EventoCausante causante = new EventoCausante(mc, node);
                eventos.add(causante);
              }
              list.add(mc);
            }
          } else if (tuple.getTupleType().isDo() && !doTuple && config.isDoAllowed()) {
            doTuple = true;
            DoTBF doTbf = new DoTBF(tuple, start);
            if (doTbf.getTbf() < minimo) {
              minimo = doTbf.getTbf();
              eventos.clear();
              EventoCausante causante = new EventoCausante(doTbf, node);
              eventos.add(causante);
            } else if (doTbf.getTbf() == minimo) {
              EventoCausante causante = new EventoCausante(doTbf, node);
              eventos.add(causante);
            }
            list.add(doTbf);
          }
          // Once one MP and one DO are found, later tuples cannot change anything, so the scan
          // stops.
          if (doTuple && mpTuple)
            break;
        }
      } else {
        // With no tuples, mc competes like the others: a lower value clears the events, an equal
        // one is appended.
        if (mc.getTbf() < minimo && config.isMcAllowed()) {
          minimo = mc.getTbf();
          eventos.clear();
          EventoCausante causante = new EventoCausante(mc, node);
          eventos.add(causante);
        } else if (mc.getTbf() == minimo && config.isMcAllowed()) {
          EventoCausante causante = new EventoCausante(mc, node);
          eventos.add(causante);
        }
        if (config.isMcAllowed())
          list.add(mc);
      }
      if (donp.getTbf() < minimo && config.isDonpAllowed()) {
        minimo = donp.getTbf();
        eventos.clear();
        EventoCausante causante = new EventoCausante(donp, node);
        eventos.add(causante);
      } else if (donp.getTbf() == minimo && config.isDonpAllowed()) {
        EventoCausante causante = new EventoCausante(donp, node);
        eventos.add(causante);
      }
      if (config.isDonpAllowed())
        list.add(donp);
      tbfs.put(node.getNickName(), list);
    }
  }

  /**
   * Adds minimo seconds to start, e.g. 10:00:00 with minimo 45 gives 10:00:45; with no competitor,
   * Integer.MAX_VALUE seconds are added.
   */
  public Date getDate() {
    Calendar calendar = new GregorianCalendar();
    calendar.setTime(start);
    calendar.add(Calendar.SECOND, minimo);
    return calendar.getTime();

  }

  public HashMap<String, List<TBF>> getTbfs() {
    return tbfs;
  }

  public List<EventoCausante> getEventos() {
    Collections.sort(eventos);
    return eventos;
  }
}
