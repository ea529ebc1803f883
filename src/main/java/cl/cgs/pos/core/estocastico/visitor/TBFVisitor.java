/*
 * Builds candidate TBFs for each simulable equipment node over the interval and tracks which ones
 * fire first across the tree. DO and MP rule tuples are generated per node. The first tuple of
 * each becomes a TBF, and the rest are kept by nickname in the maps the getters expose. MC and
 * DONP TBFs are drawn from the shared Random. Each TBF created goes through causante, which keeps
 * the smallest getTbf value and every event tied at it.
 */
package cl.cgs.pos.core.estocastico.visitor;

import cl.cgs.pos.core.estocastico.evento.EventoCausante;
import cl.cgs.pos.core.estocastico.random.RandomTbfGenerator;
import cl.cgs.pos.core.estocastico.tbf.DoTBF;
import cl.cgs.pos.core.estocastico.tbf.DonpTbf;
import cl.cgs.pos.core.estocastico.tbf.McTBF;
import cl.cgs.pos.core.estocastico.tbf.MpTbf;
import cl.cgs.pos.core.estocastico.tbf.TBF;
import cl.cgs.pos.core.main.POSMixedSimulationModel;
import cl.cgs.pos.core.main.POSTreeNode;
import cl.cgs.pos.core.simulation.tupleType.POSTuplesMixedCreator;
import cl.cgs.rmes.historicCore.IMesNodeVisitor;
import cl.cgs.rmes.historicCore.interfacesRf.IInterval;
import cl.cgs.rmes.imported.Tuple;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Random;

public class TBFVisitor implements IMesNodeVisitor<POSTreeNode> {

	/**
	 * Keyed by nickname; only simulable equipment gets an entry.
	 */
	HashMap<String, List<TBF>> tbfs = new HashMap<>();
	private final Date start;
	private int minimo = Integer.MAX_VALUE;
	private List<EventoCausante> eventos = new ArrayList<>();
	private final IInterval interval;
	private final HashMap<String, List<Tuple>> mapDoTuples = new HashMap<>();
	private final HashMap<String, List<Tuple>> mapMpTuples = new HashMap<>();
	private final Random random;

	public TBFVisitor(IInterval interval, Random random) {
		start = interval.getFromAsDate();
		this.interval = interval;
		this.random = random;
	}

	@Override
	public void visit(POSTreeNode node) {
		if (node.isEquipment()) {
			if (node.getSimulationModel().isSimulable()) {
				// Each visit replaces the node's simulated tuples with a new empty list.
				node.setSimulatedTuples(new ArrayList<>());
				POSMixedSimulationModel model = node.getSimulationModel().getMixedSimulationModel();
				List<TBF> list = new ArrayList<>();

				List<Tuple> tuplesDO = new ArrayList<>();
				POSTuplesMixedCreator.addRulesTuples(model.getRulesDo(), tuplesDO, interval, node);
				if (!tuplesDO.isEmpty()) {
					// Removing the first DO tuple leaves only the rest in the map; an empty list
					// is stored even when no tuple exists.
					DoTBF doTBF = new DoTBF(tuplesDO.get(0), start);
					tuplesDO.remove(0);
					list.add(doTBF);
					causante(doTBF, node);
				}
				mapDoTuples.put(node.getNickname(), tuplesDO);
				List<Tuple> tuplesMP = new ArrayList<>();
				POSTuplesMixedCreator.addRulesTuples(model.getRulesMp(), tuplesMP, interval, node);
				MpTbf mpTbf = null;
				if (!tuplesMP.isEmpty()) {
					mpTbf = new MpTbf(tuplesMP.get(0), start);
					tuplesMP.remove(0);
					list.add(mpTbf);
					causante(mpTbf, node);
				}
				mapMpTuples.put(node.getNickname(), tuplesMP);
				McTBF mcTBF = RandomTbfGenerator.generateRandomTbfMc(start, node, random);
				list.add(mcTBF);
				causante(mcTBF, node);
				// MC is dropped when MP comes no later, e.g. MP 40 and MC 55; causante has already
				// seen MC, so it may remain among the events.
				if (mpTbf != null) {
					if (mpTbf.getTbf() <= mcTBF.getTbf()) {
						list.remove(mcTBF);
					}
				}
				DonpTbf donpTbf = RandomTbfGenerator.generateRandomTbfDonp(start, node, random);
				list.add(donpTbf);
				causante(donpTbf, node);
				tbfs.put(node.getNickname(), list);
			}
		}
	}

	private void causante(TBF tbf, POSTreeNode node) {
		EventoCausante causante = new EventoCausante(tbf, node);
		// A strictly smaller value resets the list and an equal one appends, so values 30, 20, 20
		// leave two events at 20.
		if (tbf.getTbf() < minimo) {
			eventos.clear();
			eventos.add(causante);
			minimo = tbf.getTbf();
		} else if (tbf.getTbf() == minimo) {
			eventos.add(causante);
		}
	}

	public Date getStart() {
		return start;
	}

	public List<EventoCausante> getEventos() {
		return eventos;
	}

	public HashMap<String, List<TBF>> getTbfs() {
		return tbfs;
	}

	public HashMap<String, List<Tuple>> getMapDoTuples() {
		return mapDoTuples;
	}

	public HashMap<String, List<Tuple>> getMapMpTuples() {
		return mapMpTuples;
	}
}
