/*
 * Holds the settings for one simulation run behind IPOSSimulationInput: target node, calculation
 * and simulation type, indicators, years, iteration count, seed, print flag and flow choice. The
 * constructor fills in defaults and builds the indicators for the default calculation type. After
 * that, the setters replace single values without any checks, as the table model and node dialog
 * of this package edit them. Random numbers come through the seed, so setting a new seed also
 * changes the generator that getRandom returns.
 */
package cl.cgs.pos.ide.model.simulation;

import cl.cgs.pos.core.main.POSMachine;
import cl.cgs.pos.core.main.POSTreeNode;
import cl.cgs.pos.core.simulation.indicators.POSIndicator;
import cl.cgs.pos.core.simulation.indicators.POSIndicatorFactory;
import cl.cgs.pos.core.simulation.interval.POSIntervalCreatorMode;
import cl.cgs.pos.core.simulation.interval.POSIntervalCreatorYearsConstants;
import cl.cgs.pos.core.simulation.interval.POSYears;
import cl.cgs.pos.core.simulation.tupleTime.POSTupleTimeCreatorMode;
import cl.cgs.pos.core.simulation.tupleType.POSTupleTypeCreatorMode;
import cl.cgs.pos.ide.main.POSWorkspace;
import cl.cgs.pos.ide.model.flow.POSFlow;

import java.util.Date;
import java.util.List;
import java.util.Random;

public class POSSimulationInput implements IPOSSimulationInput {

	// por defecto
	protected POSIntervalCreatorMode	iMode	= POSIntervalCreatorMode.YEARS;
	/**
	 * This class has no setter for the three creator modes, so its getters return these defaults.
	 */
	protected POSTupleTimeCreatorMode	tMode	= POSTupleTimeCreatorMode.TOLERANCE;
	protected POSTupleTypeCreatorMode	ttMode	= POSTupleTypeCreatorMode.ROULETTE;

	protected POSTreeNode				simulationNode;
	protected POSWorkspace				ws;

	protected POSIndicator[]			indicators;
	protected POSCalculationType		calcType;
	protected POSSimulationType			simType;
	protected POSYears					years;

	protected int						totalIterations;
	protected POSSeed					seed;
	protected boolean					printFlag;

	private double						cFlow;							// flujo configurado del subsistema
	private double						mFlow;							// flujo manual
	protected int						sFlow;							// flujo seleccionado 0=configurado

	protected List<POSTreeNode>			leafNodeList;
	protected Date						simulationStartDate	= POSIntervalCreatorYearsConstants.FROM;

	public POSSimulationInput(POSWorkspace ws, POSTreeNode simulationNode) {
		super();

		this.ws = ws;
		this.simulationNode = simulationNode;

		this.calcType = POSCalculationType.PRODUCTIVITY;
		this.simType = POSSimulationType.INDIVIDUAL;
		// Indicators depend on the calculation type, so they can only be built after calcType is
		// assigned.
		this.indicators = POSIndicatorFactory.create(calcType);

		this.years = POSYears.ONE;
		this.totalIterations = 200;
		this.seed = new POSSeed();
		this.printFlag = false;

		// flujos
		this.cFlow = getFlow(simulationNode);
		this.mFlow = 0d;
		this.sFlow = 0;

		// Stays null until setLeafNodeList is called, so callers of getLeafNodeList must handle
		// null.
		this.leafNodeList = null;

	}

	/**
	 * Flujo activo de la maquina; 0 para equipos o sin flujo activo.
	 */
	private double getFlow(POSTreeNode node) {
		// Equipment nodes count as having no flow. Any other node is cast to POSMachine, so a
		// non-equipment node of another class throws ClassCastException.
		if (node.isEquipment()) {
			return 0d;
		}

		POSMachine machine = (POSMachine) node;
		POSFlow flow = machine.getFlow();
		if (flow != null) {
			// An inactive flow counts as zero, and so does a missing one. For example, an active
			// flow of 120.5 gives 120.5, and the same flow switched off gives 0.
			return flow.isActive() ? flow.getValue() : 0d;
		} else {
			return 0d;
		}

	}

	@Override
	public void setYears(POSYears years) {
		this.years = years;
	}

	@Override
	public POSYears getYears() {
		return years;
	}

	@Override
	public void setSimulationIterations(int totalIterations) {
		this.totalIterations = totalIterations;
	}

	@Override
	public int getSimulationIterations() {
		return totalIterations;
	}

	@Override
	public boolean isPrintSelected() {
		return printFlag;
	}

	@Override
	public void setPrintSelected(boolean printResult) {
		this.printFlag = printResult;
	}

	@Override
	public POSSeed getSeed() {
		return seed;
	}

	@Override
	public void setSeed(POSSeed seed) {
		this.seed = seed;
	}

	@Override
	public POSIntervalCreatorMode getIntervalType() {
		return iMode;
	}

	@Override
	public POSTupleTimeCreatorMode getTimeType() {
		return tMode;
	}

	@Override
	public POSTupleTypeCreatorMode getTupleTypeMode() {
		return ttMode;
	}

	@Override
	public POSIndicator[] getIndicators() {
		return indicators;
	}

	@Override
	public void setIndicators(POSIndicator[] indicators) {
		this.indicators = indicators;
	}

	@Override
	public Random getRandom() {
		// Delegates to the current seed, so the generator follows the last seed set; a null seed
		// makes this throw NullPointerException.
		return seed.getRandom();
	}

	@Override
	public POSTreeNode getSimulationNode() {
		return simulationNode;
	}

	@Override
	public void setSimulationNode(POSTreeNode simulationNode) {
		// Only the node changes here; cFlow keeps the value computed from the node given to the
		// constructor.
		this.simulationNode = simulationNode;
	}

	@Override
	public List<POSTreeNode> getLeafNodeList() {
		return leafNodeList;
	}

	@Override
	public void setLeafNodeList(List<POSTreeNode> leafNodeList) {
		this.leafNodeList = leafNodeList;
	}

	@Override
	public POSCalculationType getSimulationCalculationType() {
		return calcType;
	}

	@Override
	public void setSimulationCalculationType(POSCalculationType calcType) {
		// Indicators are not rebuilt here; the table model calls setIndicators right after this to
		// keep them matched to the type.
		this.calcType = calcType;
	}

	@Override
	public POSSimulationType getSimulationType() {
		return simType;
	}

	@Override
	public void setSimulationType(POSSimulationType simType) {
		this.simType = simType;
	}

	@Override
	public POSWorkspace getWorkspace() {
		return ws;
	}

	@Override
	public double getConfiguredFlow() {
		return cFlow;
	}

	@Override
	public double getManualFlow() {
		return mFlow;
	}

	@Override
	public void setManualFlow(double value) {
		this.mFlow = value;
	}

	@Override
	public int getSelectedFlow() {
		return sFlow;
	}

	@Override
	public void setSelectedFlow(int value) {
		// Accepts any int. The table model shows the configured flow only when this value equals
		// SELECTED_FLOW_CONFIGURATED, and the manual flow otherwise.
		this.sFlow = value;
	}

}
