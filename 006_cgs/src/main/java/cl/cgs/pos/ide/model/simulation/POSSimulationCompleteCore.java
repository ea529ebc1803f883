/*
 * Runs each simulation iteration as an event-driven walk through time rather than as a batch of
 * generated tuple lists. simulate() reuses the inherited initSimulation(). It then repeats run()
 * followed by calculateIndicators() totalIterations times. run() builds TBF lists, causing events
 * and planned tuple lists from a TBFVisitor over the simulation node's interval. It then steps a
 * date forward until the interval end, replaying each causing event and re-drawing its TBF through
 * resetear(). The comparator field is set at the start of simulate(), so run() must not be called
 * before it.
 */
package cl.cgs.pos.ide.model.simulation;

import cl.cgs.pos.core.estocastico.evento.EventoCausante;
import cl.cgs.pos.core.estocastico.random.RandomTbfGenerator;
import cl.cgs.pos.core.estocastico.tbf.DoTBF;
import cl.cgs.pos.core.estocastico.tbf.DonpTbf;
import cl.cgs.pos.core.estocastico.tbf.McTBF;
import cl.cgs.pos.core.estocastico.tbf.MpTbf;
import cl.cgs.pos.core.estocastico.tbf.TBF;
import cl.cgs.pos.core.estocastico.visitor.DelayVisitor;
import cl.cgs.pos.core.estocastico.visitor.EstocasticoVisitor;
import cl.cgs.pos.core.estocastico.visitor.LinearRootVisitor;
import cl.cgs.pos.core.estocastico.visitor.LinearVisitor;
import cl.cgs.pos.core.estocastico.visitor.TBFVisitor;
import cl.cgs.pos.core.exception.POSSimulationException;
import cl.cgs.pos.core.main.POSTreeNode;
import cl.cgs.rmes.historicCore.ex.CalculateException;
import cl.cgs.rmes.historicCore.ex.PropagationException;
import cl.cgs.rmes.imported.Tuple;
import cl.cgs.rmes.imported.filter.IITDateComparator;
import cl.cgs.rmes.imported.tupleIO.OverlapFilter;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

public class POSSimulationCompleteCore extends POSSimulationCore {

    /**
     * Date comparator that OverlapFilter uses when a cause's tuple is merged into a node's tuple
     * list.
     */
    private IITDateComparator comparator;

    @Override
    public void simulate() throws POSSimulationException {
        try {
            // Unlike the base class, this loop does not clear the simulation flag on exit, and
            // these three exceptions are logged and then rethrown unchecked.
            comparator = IITDateComparator.getInstance();
            initSimulation();
            // Zero-based iteration counter; calculateIndicators() reports it to the monitor after
            // each pass.
            it = 0;
            while (it < totalIterations) {
                run();
                calculateIndicators();
                it++;
            }
        } catch (InterruptedException ex) {
            Logger.getLogger(POSSimulationCompleteCore.class.getName()).log(Level.SEVERE, null, ex);
            // Restores the thread's interrupt status before wrapping, so code up the stack can
            // still see the interruption.
            Thread.currentThread().interrupt();
            throw new IllegalStateException(ex);
        } catch (PropagationException ex) {
            Logger.getLogger(POSSimulationCompleteCore.class.getName()).log(Level.SEVERE, null, ex);
            throw new IllegalStateException(ex);
        } catch (CalculateException ex) {
            Logger.getLogger(POSSimulationCompleteCore.class.getName()).log(Level.SEVERE, null, ex);
            throw new IllegalStateException(ex);
        }
    }

    private void run() throws PropagationException, CalculateException, POSSimulationException, InterruptedException {
        // The visitor receives the interval and the input's Random, and samples the initial TBFs,
        // the first events and the start date.
        TBFVisitor visitor = new TBFVisitor(intvCreator.getInterval(simulationNode), input.getRandom());
        simulationNode.preOrden(visitor);
        Date date = visitor.getStart();
        HashMap<String, List<TBF>> tbfs = visitor.getTbfs();
        List<EventoCausante> eventos = visitor.getEventos();
        HashMap<String, List<Tuple>> mapTuplesMp = visitor.getMapMpTuples();
        HashMap<String, List<Tuple>> mapTuplesDo = visitor.getMapDoTuples();
        // The loop ends only once EstocasticoVisitor hands back a date that is not before this end
        // date.
        Date fin = intvCreator.getInterval(simulationNode).getToAsDate();
        while (date.before(fin)) {
            // Fresh for every time step; it collects the nodes touched by this step's events, and
            // DelayVisitor reads it afterwards.
            HashMap<String, Integer> afectados = new HashMap<>();
            for (EventoCausante evento : eventos) {
                TBF causa = evento.getCausa();
                POSTreeNode causante = evento.getCausante();
                LinearRootVisitor linearRootVisitor = new LinearRootVisitor(causa);
                // Walks upward from the causing node to find the root of its linear chain,
                // gathering the delays along the way.
                causante.bottomUpOrden(linearRootVisitor);
                POSTreeNode linearRoot = linearRootVisitor.getLinearRoot();
                // The tuple that the cause produces on its node is merged into that node's
                // existing tuples.
                OverlapFilter.addTuple(causa.ejecutar(causante), causante.getTuples(), comparator);
                LinearVisitor linearVisitor = new LinearVisitor(linearRootVisitor.getDelays(), causante, afectados, eventos);
                // The consumed cause is replaced in the node's TBF list, which is looked up by
                // nickname, before the linear chain is walked from its root.
                resetear(tbfs.get(causante.getNickname()), causa, causante, mapTuplesMp.get(causante.getNickname()), mapTuplesDo.get(causante.getNickname()));
                linearRoot.preOrden(linearVisitor);
            }
            // Applies delays to the TBFs of the nodes recorded in afectados.
            DelayVisitor delay = new DelayVisitor(tbfs, afectados);
            simulationNode.preOrden(delay);
            EstocasticoVisitor estocastico = new EstocasticoVisitor(date, tbfs);
            simulationNode.preOrden(estocastico);
            // Next date, events and TBF lists for the following step, all taken from the
            // stochastic visitor.
            date = estocastico.getDate();
            eventos = estocastico.getEventos();
            tbfs = estocastico.getTbfs();
        }
    }

    /**
     * Replaces the consumed cause in the node's TBF list according to its tuple type. Mc and Donp
     * causes get a fresh random TBF of the same kind, starting at the cause's end date. Mp and Do
     * causes drop the head of their planned-tuple list and schedule the next planned tuple, if
     * any. Any other type leaves the list unchanged.
     */
    private void resetear(List<TBF> tbfs, TBF causa, POSTreeNode causante, List<Tuple> tuplesMp, List<Tuple> tuplesDo) {
        if (causa.getTupleType().isMc()) {
            McTBF mcTbf = RandomTbfGenerator.generateRandomTbfMc(causa.getToAsDate(), causante, input.getRandom());
            tbfs.remove(causa);
            tbfs.add(mcTbf);
        } else if (causa.getTupleType().isMp()) {
            tbfs.remove(causa);
            // The head of tuplesMp is the planned stop just consumed.
            if (!tuplesMp.isEmpty()) {
                tuplesMp.remove(0);
            }
            // When no planned stop remains, no MpTbf is added and the Mc entries are kept.
            if (!tuplesMp.isEmpty()) {
                MpTbf mpTbf = new MpTbf(tuplesMp.get(0), causa.getToAsDate());
                tbfs.add(mpTbf);
                // A new Mc TBF is drawn from the cause's end date and swapped in for the node's Mc
                // entries.
                McTBF mcTbf = RandomTbfGenerator.generateRandomTbfMc(causa.getToAsDate(), causante, input.getRandom());
                for (int i = 0; i < tbfs.size(); i++) {
                    if (tbfs.get(i).getTupleType().isMc()) {
                        tbfs.remove(i);
                        tbfs.add(mcTbf);
                    }
                }
            }
        } else if (causa.getTupleType().isDo()) {
            tbfs.remove(causa);
            // tuplesDo must still hold the consumed entry, because List.remove(0) on an empty list
            // throws IndexOutOfBoundsException.
            tuplesDo.remove(0);
            if (!tuplesDo.isEmpty()) {
                DoTBF doTBF = new DoTBF(tuplesDo.get(0), causa.getToAsDate());
                tbfs.add(doTBF);
            }
        } else if (causa.getTupleType().isDonp()) {
            tbfs.remove(causa);
            DonpTbf donpTbf = RandomTbfGenerator.generateRandomTbfDonp(causa.getToAsDate(), causante, input.getRandom());
            tbfs.add(donpTbf);
        }
    }
}
