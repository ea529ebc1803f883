/*
 * Runs the systemic Monte Carlo simulation over a node tree. Each iteration generates failure and
 * maintenance times (TBFs) across the node's interval, steps through time applying each causing
 * event and spreading delays to dependent nodes, copies each master's resulting tuples to its
 * equipment, and then computes indicators. The iteration counter, input, interval creator, node
 * and master fields are inherited from POSSimulationCore. simulate is the entry point, because it
 * sets the comparator that run depends on.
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
import cl.cgs.pos.ide.main.POSMainSystem;
import cl.cgs.pos.ide.main.POSWorkspace;
import cl.cgs.pos.ide.model.master.POSMaster;
import cl.cgs.pos.ide.model.master.POSMasterManager;
import cl.cgs.rmes.historicCore.ex.CalculateException;
import cl.cgs.rmes.historicCore.ex.PropagationException;
import cl.cgs.rmes.imported.Tuple;
import cl.cgs.rmes.imported.filter.IITDateComparator;
import cl.cgs.rmes.imported.tupleIO.OverlapFilter;
import cl.cgs.rmes.utilities.historic.TupleListUtilities;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

public class POSSimulationCompleteCore extends POSSimulationCore {

    /**
     * Assigned in simulate and used by OverlapFilter in run, so it is null if run is reached any
     * other way.
     */
    private IITDateComparator comparator;

    @Override
    public void simulate() throws POSSimulationException {
        // Checked failures are wrapped in POSSimulationException, and the finally block clears the
        // global simulation flag even when an unchecked exception escapes.
        try {
            comparator = IITDateComparator.getInstance();
            initSimulation();
            // Within each iteration, processMasters must follow run so that calculateIndicators
            // sees the simulated tuples from this iteration.
            for (it = 0; it < totalIterations; it++) {
                run();
                processMasters();
                calculateIndicators();
            }
        } catch (InterruptedException ex) {
            throw new POSSimulationException(ex);
        } catch (PropagationException ex) {
            throw new POSSimulationException(ex);
        } catch (CalculateException ex) {
            throw new POSSimulationException(ex);
        } finally {
            POSMainSystem.getInstance().setSimulationFlag(false);
        }
    }

    private void run() throws PropagationException, CalculateException, POSSimulationException, InterruptedException {
        // A pre-order pass collects the start date, the TBF lists keyed by nickname, the first
        // causing events and the Mp and Do tuple queues per nickname.
        TBFVisitor visitor = new TBFVisitor(intvCreator.getInterval(simulationNode),
                input.getRandom());
        simulationNode.preOrden(visitor);
        Date date = visitor.getStart();
        HashMap<String, List<TBF>> tbfs = visitor.getTbfs();
        List<EventoCausante> eventos = visitor.getEventos();
        HashMap<String, List<Tuple>> mapTuplesMp = visitor.getMapMpTuples();
        HashMap<String, List<Tuple>> mapTuplesDo = visitor.getMapDoTuples();
        Date fin = intvCreator.getInterval(simulationNode).getToAsDate();
        // Each pass is one time step: it applies the current events, then EstocasticoVisitor picks
        // the next date, events and TBFs.
        while (date.before(fin)) {
            // Recreated for each time step and shared by every LinearVisitor and by the
            // DelayVisitor, so delays never carry over between steps.
            HashMap<String, Integer> afectados = new HashMap<String, Integer>();
            for (EventoCausante evento : eventos) {
                TBF causa = evento.getCausa();
                POSTreeNode causante = evento.getCausante();
                // Climbs from the causing node to find the root of its linear chain and the delays
                // along the way.
                LinearRootVisitor linearRootVisitor = new LinearRootVisitor(causa);
                causante.bottomUpOrden(linearRootVisitor);
                POSTreeNode linearRoot = linearRootVisitor.getLinearRoot();
                // Executes the cause on its node and merges the resulting tuple into that node's
                // tuple list through the overlap filter.
                OverlapFilter.addTuple(causa.ejecutar(causante), causante.getTuples(), comparator);
                LinearVisitor linearVisitor = new LinearVisitor(linearRootVisitor.getDelays(), causante, afectados, eventos);
                // The node's TBF list is refreshed before propagation starts from the linear root.
                resetear(tbfs.get(causante.getNickname()), causa, causante, mapTuplesMp.get(causante.getNickname()),
                        mapTuplesDo.get(causante.getNickname()));
                linearRoot.preOrden(linearVisitor);
            }
            // Applies the accumulated delays to the TBF lists before the next event time is
            // chosen.
            DelayVisitor delay = new DelayVisitor(tbfs, afectados);
            simulationNode.preOrden(delay);
            EstocasticoVisitor estocastico = new EstocasticoVisitor(date, tbfs);
            simulationNode.preOrden(estocastico);
            date = estocastico.getDate();
            eventos = estocastico.getEventos();
            tbfs = estocastico.getTbfs();
        }
    }

    /**
     * Edits the node's TBF list in place, which is the same list stored in the map, after the
     * cause has fired. Mc and Donp are swapped for fresh random TBFs that start at the cause's
     * end. Mp and Do consume the head of their queue and schedule the next queued tuple if one
     * remains. Any other type is left untouched.
     */
    private void resetear(List<TBF> tbfs, TBF causa, POSTreeNode causante, List<Tuple> tuplesMp, List<Tuple> tuplesDo) {
        if (causa.getTupleType().isMc()) {
            McTBF mcTbf = RandomTbfGenerator.generateRandomTbfMc(causa.getToAsDate(), causante, input.getRandom());
            tbfs.remove(causa);
            tbfs.add(mcTbf);
        } else if (causa.getTupleType().isMp()) {
            tbfs.remove(causa);
            if (!tuplesMp.isEmpty()) {
                tuplesMp.remove(0);
            }
            if (!tuplesMp.isEmpty()) {
                MpTbf mpTbf = new MpTbf(tuplesMp.get(0), causa.getToAsDate());
                tbfs.add(mpTbf);
                // The loop below swaps an Mc entry it finds for this freshly generated one, which
                // is appended at the end of the list.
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
            // Expects the consumed Do tuple to still sit at the head of the queue.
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

    /**
     * The master list and equipment mapping are read again from the workspace in every iteration.
     * Each equipment node gets its own duplicate of the master's tuples, relabelled with its nick,
     * or an empty list when the master has none.
     */
    private void processMasters() {
        POSWorkspace ws = input.getWorkspace();
        POSMasterManager aliasManager = ws.getAliasManager();
        List<POSMaster> masters = aliasManager.getMasterList();
        masterList = getEffectiveMasterList(masters);
        eqToMaster = aliasManager.getEqToMaster();
        for (POSMaster alias : masterList) {
            // When an alias has no master, its first equipment node is the source, so its
            // equipment list must not be empty.
            POSTreeNode master = alias.getMaster() == null ? alias.getEquipmentList().get(0) : alias.getMaster();
            List<Tuple> tuples = master.getTuples();
            List<POSTreeNode> equipmentList = alias.getEquipmentList();
            for (POSTreeNode node : equipmentList) {
                List<Tuple> dtuples = new ArrayList<Tuple>();
                if (tuples != null && !tuples.isEmpty()) {
                    dtuples = TupleListUtilities.duplicate(tuples);
                    for (Tuple t : dtuples) {
                        t.setNickTuple(node.getNick());
                    }
                }
                node.setSimulatedTuples(dtuples);
            }
        }
    }
}
