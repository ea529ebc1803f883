/*
 * Static helpers for a tree-based Swing tool. They cover drag-and-drop flavors, look-and-feel
 * setup, finding a node's data date interval, and tallying tuples by kind into arrays sized by
 * POSTupleType. They also write equipment tuples to a file, classify node selections, and build
 * the next free name and nick. Name generation runs a private visitor over the selected
 * workspace's tree in pre-order. Interval lookup either reads an equipment's own tuples or runs a
 * post-order range visitor over the subtree.
 */
package cl.cgs.pos.utilities;

import cl.cgs.pos.core.main.POSEquipment;
import cl.cgs.pos.core.main.POSMachine;
import cl.cgs.pos.core.main.POSTreeNode;
import cl.cgs.pos.core.tools.POSTupleType;
import cl.cgs.pos.ide.main.POSMainSystem;
import cl.cgs.pos.ide.main.POSWorkspace;
import cl.cgs.pos.ide.model.exogenous.POSExogenous;
import cl.cgs.pos.ide.model.util.IPOSSearchCriteria;
import cl.cgs.pos.ide.model.util.POSDataRangeVisitor;
import cl.cgs.rmes.exported.exportFileChooser.MesExporterSaveFileChooser;
import cl.cgs.rmes.historicCore.IMesNodeVisitor;
import cl.cgs.rmes.historicCore.IntervalFactory;
import cl.cgs.rmes.historicCore.interfacesRf.IInterval;
import cl.cgs.rmes.historicCore.interfacesRf.MesNodeType;
import cl.cgs.rmes.imported.Tuple;
import cl.cgs.rmes.imported.tupleIO.CsvType;
import cl.cgs.rmes.imported.tupleIO.CsvTypeManagerFactory;
import cl.cgs.rmes.imported.tupleManagment.TupleType;
import cl.cgs.rmes.utilities.DurationUtil;
import cl.cgs.rmes.utilities.historic.TupleListUtilities;
import cl.cgs.rmes.utilities.historic.TupleUtilities;

import java.awt.datatransfer.DataFlavor;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.swing.UIManager;

public class POSUtilities {

	/**
	 * Flavors let a dragged POSTreeNode or a Boolean be carried as its Java object rather than as
	 * text.
	 */
	public final static DataFlavor TREE_NODE_DATA_FLAVOR = new DataFlavor(
			POSTreeNode.class, "POS Node");

	public final static DataFlavor BOOLEAN_DATA_FLAVOR = new DataFlavor(
			Boolean.class, "Booleano");

	private static final DecimalFormat df_two = new DecimalFormat("00");

	private static final DecimalFormat df_four = new DecimalFormat("0000");
	
	/**
	 * The result is the parent of the process's working directory. If the tool starts in pos/bin,
	 * it returns pos; at a filesystem root getParentFile gives null.
	 */
	public static File getPosDir() {
		String homeDirName = System.getProperty("user.dir");
		File homeDir = new File(homeDirName);
		return homeDir.getParentFile();
	}

	public static void loadLookAndFeel() {
		// If the Windows look and feel fails for any reason, such as another platform, the
		// cross-platform one is used. Only a failure of both ends in a RuntimeException.
		try {
			UIManager.setLookAndFeel("com.sun.java.swing.plaf.windows.WindowsLookAndFeel");
		} catch (Exception ex) {
			try {
				UIManager.setLookAndFeel(UIManager.getCrossPlatformLookAndFeelClassName());
			} catch (Exception ex1) {
				throw new RuntimeException("No fue posible cargar L&F por defecto de la plataforma");
			}

		}
	}

	/**
	 * Returns null when an equipment node has no tuples, or when the visitor over a non-equipment
	 * subtree found no dates.
	 */
	public static IInterval getDataInterval(POSTreeNode node) {
		if (node.getMesNodeType().equals(MesNodeType.EQUIPMENT)) {
			List<Tuple> realTuples = node.getOrTuples();
			if (TupleUtilities.hasTuples(realTuples)) {
				Date[] range = TupleListUtilities.getTuplesRange(realTuples);
				return IntervalFactory.create(range);
			}
		} else {
			// Non-equipment nodes hold no tuples themselves, so the post-order walk gathers the
			// global first and last dates of all descendants.
			POSDataRangeVisitor dateVisitor = new POSDataRangeVisitor();
			node.postOrden(dateVisitor);
			if (dateVisitor.isNull() == false) {
				Date[] range = dateVisitor.getGlobalLimits();
				return IntervalFactory.create(range);
			}
		}
		return null;
	}

	public static double[] getTupleTypeCount(List<Tuple> tuples) {
		// One slot per POSTupleType value, at its index (the roulette's keys are in that order);
		// kinds other than MC, MP and DO count as DONP.
		double[] times = new double[POSTupleType.values().length];

		if (tuples != null && !tuples.isEmpty() ){
			// Example: tuples of kind MP, MP and one matching none of MP, MC or DO give 2 in MP's
			// slot and 1 in DONP's.
			for (Tuple tuple : tuples) {
				TupleType tt = tuple.getTupleType();
				if (tt.isMp()) {
					times[POSTupleType.MP.getIndex()] += 1;
				} else if (tt.isMc()) {
					times[POSTupleType.MC.getIndex()] += 1;
				} else if (tt.isDo()) {
					times[POSTupleType.DO.getIndex()] += 1;
				} else {
					times[POSTupleType.DONP.getIndex()] += 1;
				}
			}
			return times;
		} else {
			// Without tuples every type gets the same weight
			int n = POSTupleType.values().length;
			for (int i = 0; i < n; i++) {
				times[i] = 1;
			}
			return times;
		}
	}
	/**
	 * Sums durations in hours at fixed positions: 0 for MC, 1 for MP, 2 for DO and 3 for any other
	 * kind. POSTupleType must have at least four values, and tuples must not be null, or the loop
	 * throws.
	 */
	public static double[] getTupleTypeTimes(List<Tuple> tuples) {
		double[] times = new double[POSTupleType.values().length];

		for (int i = 0; i < POSTupleType.values().length; i++) {
			times[i] = 0.0;
		}
		for (Tuple tuple : tuples) {
			TupleType tt = tuple.getTupleType();

			double durationInHours = DurationUtil.getMillsToHours(tuple
					.getDuration());

			// MC is tested before MP here, so the order of these checks decides the slot when a
			// type answers true to more than one.
			if (tt.isMc()) {
				times[0] += durationInHours;
			} else if (tt.isMp()) {
				times[1] += durationInHours;
			} else if (tt.isDo()) {
				times[2] += durationInHours;
			} else {
				times[3] += durationInHours;
			}
		}
		return times;
	}

	@Deprecated
	public static boolean isStockpile(POSTreeNode node) {
		return node.getMesNodeType().isStockpile();
	}
	
	/**
	 * Matching is an exact, case-sensitive nickname comparison, and nick must not be null.
	 */
	public static POSTreeNode findByNick(POSTreeNode rootNode, final String nick) {
		POSTreeNode node = rootNode.search(new IPOSSearchCriteria() {
			
			@Override
			public boolean isFound(POSTreeNode candidate) {
				return candidate.getNickname().compareTo(nick) == 0;
			}
		});
		return node;
	}

	/**
	 * Every node in leafNodeList must be a POSEquipment, or the cast throws ClassCastException.
	 * Each tuple becomes one line in the csvType format. An equipment's exogenous simulated tuples
	 * follow its own, but only when it has tuples of its own.
	 */
	public static void printPlantTuples(File parent, File file,
			List<POSTreeNode> leafNodeList, CsvType csvType) throws IOException {
		FileWriter output = null;
		try {
			output = new FileWriter(file);
			for (POSTreeNode node : leafNodeList) {
				POSEquipment eq = (POSEquipment) node;
				List<Tuple> tuples = eq.getTuples();
				if (tuples != null && !tuples.isEmpty()) {
					for (Tuple t : tuples) {
						String tString = CsvTypeManagerFactory.get(csvType).format(t);
						output.append(tString);
						output.append("\n");
					}

					List<POSExogenous> exogenousList = eq.getExogenousList();
					if (exogenousList != null && !exogenousList.isEmpty()) {
						for (POSExogenous e : exogenousList) {
							List<Tuple> eTuples = e.getSimulatedTuples();
							for (Tuple et : eTuples) {
								String tString = CsvTypeManagerFactory.get(csvType).format(et);
								output.append(tString);
								output.append("\n");
							}
						}
					}
				}
			}
			output.close();
		} finally {
			if (output != null) {
				output.close();
			}
		}
	}


	/**
	 * The selected nodes that are equipment, in selection order.
	 */
	public static List<POSEquipment> getEquipmentList(POSTreeNode[] selectedNodes) {
		List<POSEquipment> list = new ArrayList<POSEquipment>();
		for (POSTreeNode node : selectedNodes) {
			if (node.getMesNodeType().isEquipment()) {
				list.add((POSEquipment) node);
			}
		}
		return list;
	}

	/**
	 * An empty selection returns true here and in isFractionArray, because no node fails the
	 * check.
	 */
	public static boolean isEquipmentArray(POSTreeNode[] selectedNodes) {
		for (POSTreeNode node : selectedNodes) {
			if (!node.getMesNodeType().isEquipment()) {
				return false;
			}
		}
		return true;
	}
	public static boolean isFractionArray(POSTreeNode[] selectedNodes) {
		for (POSTreeNode node : selectedNodes) {
			if (!node.getMesNodeType().isFraction()) {
				return false;
			}
		}
		return true;
	}

	public static boolean isFlowActive(POSTreeNode node) {
		// Only machines carry a flow, so every other node counts as inactive.
		if( node instanceof POSMachine ){
			POSMachine machine = (POSMachine) node;
			return machine.getFlow().isActive();
		}
		return false;
	}

	public static boolean isFraction(POSTreeNode node) {
		return node.getMesNodeType().isFraction();
	}

	/**
	 * Example: with names Equipo1, Equipo3 and EquipoX, maxName is 3 and the new name is Equipo4;
	 * with no match, max stays -1 and the name ends in 0. Name and nick are numbered
	 * independently. The result is null when no workspace is selected.
	 */
	public static String[] getDefaultNameAndNick(String baseName,
			String baseNick) {
		POSMainSystem ms = POSMainSystem.getInstance();
		POSWorkspace ws = ms.getSelectedWorkspace();
		if (ws != null) {
			POSTreeNode rootNode = ws.getRootNode();
			NameAndNickFinder finder = new NameAndNickFinder(baseName, baseNick);
			rootNode.preOrden(finder);
			int maxName = finder.getMaxName();
			int maxNick = finder.getMaxNick();
			String newName = baseName + Integer.toString(maxName+1);
			String newNick = baseNick + Integer.toString(maxNick+1);
			return new String[] { newName, newNick };
		}
		return null;
	}

	private static class NameAndNickFinder implements
			IMesNodeVisitor<POSTreeNode> {

		private String basename;
		private String baseNick;
		/**
		 * -1 means no matching suffix has been seen yet, so the first generated number is 0.
		 */
		private int maxName = -1;
		private int maxNick = -1;

		private NameAndNickFinder(String baseName, String baseNick) {
			this.basename = baseName;
			this.baseNick = baseNick;
		}

		@Override
		public void visit(POSTreeNode node) {
			String name = node.getName();
			String nick = node.getNickname();
			maxName = getMax(basename, name, maxName);
			maxNick = getMax(baseNick, nick, maxNick);
		}

		// Returns the larger of max and the numeric suffix that follows pattern in name
		private int getMax(String pattern, String name, int max) {
			int n = pattern.length();
			// The name must be longer than the pattern so there is a suffix to parse. A
			// non-numeric suffix throws NumberFormatException, which is swallowed and leaves max
			// unchanged.
			if (name.length() > n) {
				String prefix = name.substring(0, n);
				if (prefix.compareTo(pattern) == 0) {
					String sufix = name.substring(n);
					try {
						int value = Integer.parseInt(sufix);
						max = value > max ? value : max;
					} catch (Exception e) {
					}
				}
			}
			return max;
		}

		int getMaxName() {
			return maxName;
		}

		int getMaxNick() {
			return maxNick;
		}
	}

	/**
	 * Maps each node type to its POSKey label. A constant not listed throws a RuntimeException,
	 * and a null type throws NullPointerException at the switch.
	 */
	public static String getMesNodeTypeName(MesNodeType type) {
		switch (type) {
		case EQUIPMENT:
			return POSKey.Equipo;
		case FRACTION:
			return POSKey.Fraccionamiento;
		case LINEAR:
			return POSKey.Linea;
		case PARALLEL:
			return POSKey.Paralelo;
		case REDUNDANT:
			return POSKey.Redundancia;
		case STANDBY:
			return POSKey.Standby;
		case STOCKPILE:
			return POSKey.Stockpile;
		default:
			throw new RuntimeException("Tipo desconocido: " + type);
		}
	}
	public static void checkInterrupted() throws InterruptedException{
		// Thread.interrupted clears the flag as it reads it. A caller that catches this exception
		// and wants the interrupt kept must interrupt the thread again.
		if( Thread.interrupted()){
			throw new InterruptedException();
		}
	}

	public static int exportFilters() {
		// Returns the sum of the chooser's EXCEL and PDF constants, while exportFilterDefault
		// returns EXCEL alone.
		return MesExporterSaveFileChooser.EXCEL + MesExporterSaveFileChooser.PDF;
	}

	public static int exportFilterDefault() {
		return MesExporterSaveFileChooser.EXCEL;
	}
	
	public static String[] getTupleTypeNames() {
		// Names follow values() order, the same enumeration whose length sizes the count and time
		// arrays above.
		POSTupleType[] ptt = POSTupleType.values();
		int n = ptt.length;
		String[] values = new String[n];
		for (int i = 0; i < n; i++) {
			values[i] = ptt[i].toString();
		} 
		return values;
	}

}
