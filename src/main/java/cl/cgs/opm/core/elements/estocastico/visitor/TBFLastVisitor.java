/*
 * Scans each equipment system not in aliasMap and stores its list of TBF objects under its
 * nickname. Across all visited nodes it also keeps the smallest TBF and every event tied at that
 * value. Call visit on all nodes, then read getDate, getEventos and getTbfs. minimo and eventos
 * are never reset, so results cover every node this instance has seen. Tuples are walked from the
 * last index down.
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
import cl.cgs.rmes.historicCore.interfacesRf.IInterval;
import cl.cgs.rmes.historicCore.propagationRf.Interval;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * TBFLastVisitor contains all the logic of calculation of the events for a OPMSystem.
 */
public class TBFLastVisitor implements IOPMVisitor<OPMSystem> {
  /**
   * Returned as-is by getTbfs; a repeated nickname overwrites the earlier entry.
   */
  HashMap<String, List<TBF>> tbfs = new HashMap<String, List<TBF>>();
  private final Date start;
  /**
   * Smallest TBF seen so far, in the seconds that getDate adds; stays Integer.MAX_VALUE while
   * nothing has competed.
   */
  private int minimo = Integer.MAX_VALUE;
  private List<EventoCausante> eventos = new ArrayList<EventoCausante>();
  private final Map<String, AliasSystem> aliasMap;
  private OPMConfig config = OpmDataController.getConfiguration();

  public TBFLastVisitor(Date start, Map<String, AliasSystem> aliasMap) {
    this.start = start;
    this.aliasMap = aliasMap;
  }

  @Override
  public void visit(OPMSystem node) {
    if (node.getMesNodeType().isEquipment() && !aliasMap.containsKey(node.getNickName())) {
      boolean mcTuple = false;
      List<TBF> list = new ArrayList<TBF>();
      // get all the OPM tuples of the node
      List<OPMTuplaFija> tuples = node.getOPMTuples();
      // create the default Donp TBF
      DonpTbf donpTbf = RandomTbfGenerator.generateTbfDonp(start, node);
      // create all the TBF for the OPM tuples, walking from the last one backwards
      MpTbf mpTbf = null;
      DoTBF doTBF = null;
      // Each later MP tuple overwrites mpTbf, so only the lowest-indexed MP seen so far is listed,
      // yet every one of them competes for minimo.
      for (int i = (tuples.size() - 1); i >= 0; i--) {
        OPMTuplaFija tuple = tuples.get(i);
        // Only the highest-indexed MP or MC tuple starting before start yields an McTBF, sized by
        // the hours from its start to start. It is listed only when no mpTbf exists or that mpTbf
        // starts after it.
        if (tuple.getFromAsDate().before(start) && config.isMcAllowed()) {
          if ((tuple.getTupleType().isMp() || tuple.getTupleType().isMc()) && !mcTuple) {
            mcTuple = true;
            IInterval mcInterval = new Interval(tuple.getFromAsDate(), start);
            McTBF mcTBF = RandomTbfGenerator.generateTbfMc(node, start, mcInterval.getDurInHours());
            if (mpTbf == null || mpTbf.getFromAsDate().after(mcTBF.getFromAsDate())) {
              list.add(mcTBF);
              if (mcTBF.getTbf() < minimo) {
                minimo = mcTBF.getTbf();
                eventos.clear();
                EventoCausante causante = new EventoCausante(mcTBF, node);
                eventos.add(causante);
              } else if (mcTBF.getTbf() == minimo) {
                EventoCausante causante = new EventoCausante(mcTBF, node);
                eventos.add(causante);
              }
            }
          }
        } else if (tuple.getFromAsDate().before(start)) {
          // With MC disabled, the first tuple found before start ends the loop and lower indices
          // are skipped.
          i = -1;
        } else if (tuple.getTupleType().isMp()) {
          mpTbf = new MpTbf(tuple, start);
          if (mpTbf.getTbf() < minimo) {
            minimo = mpTbf.getTbf();
            eventos.clear();
            EventoCausante causante = new EventoCausante(mpTbf, node);
            eventos.add(causante);
          } else if (mpTbf.getTbf() == minimo) {
            EventoCausante causante = new EventoCausante(mpTbf, node);
            eventos.add(causante);
          }
        } else if (tuple.getTupleType().isDo() && config.isDoAllowed()) {
          doTBF = new DoTBF(tuple, start);
          if (doTBF.getTbf() < minimo) {
            minimo = doTBF.getTbf();
            eventos.clear();
            EventoCausante causante = new EventoCausante(doTBF, node);
            eventos.add(causante);
          } else if (doTBF.getTbf() == minimo) {
            EventoCausante causante = new EventoCausante(doTBF, node);
            eventos.add(causante);
          }
        }
      }
      // DONP competes and is listed only when enabled. A strictly lower value clears the events
      // and an equal one is appended, e.g. a DONP of 120 tying an earlier node's DO of 120 keeps
      // both events.
      if (donpTbf.getTbf() < minimo && config.isDonpAllowed()) {
        minimo = donpTbf.getTbf();
        eventos.clear();
        EventoCausante causante = new EventoCausante(donpTbf, node);
        eventos.add(causante);
      } else if (donpTbf.getTbf() == minimo && config.isDonpAllowed()) {
        EventoCausante causante = new EventoCausante(donpTbf, node);
        eventos.add(causante);
      }
      if (config.isDonpAllowed())
        list.add(donpTbf);
      if (mpTbf != null)
        list.add(mpTbf);
      if (doTBF != null)
        list.add(doTBF);
      tbfs.put(node.getNickname(), list);
    }
  }

  /**
   * Adds minimo seconds to start, e.g. 08:00:00 with minimo 90 gives 08:01:30; if nothing
   * competed, Integer.MAX_VALUE seconds are added.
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

  /**
   * Sorts the list in place by EventoCausante's natural order and returns that same list.
   */
  public List<EventoCausante> getEventos() {
    Collections.sort(eventos);
    return eventos;
  }
}
