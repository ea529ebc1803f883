/*
 * Generates paired TBF and TTR hour values for one node by sampling the node's selected
 * distributions until their running total covers the simulated window. createTupleTimeLists runs
 * three steps in a fixed order that share the lists and sums held in fields. preProcess samples
 * values, keeping positive ones and summing non-positive ones. adjustValues trims both lists to
 * equal length and rescales them to absorb the non-positive total. postProcess tops up with valid
 * pairs until the window is covered.
 */
package cl.cgs.pos.core.simulation.tupleTime;

import cl.cgs.math.distributions.continuous.IContinuousDistribution;
import cl.cgs.math.distributions.tools.MathTools;
import cl.cgs.pos.core.exception.POSSimulationException;
import cl.cgs.pos.core.main.IPOSSimulable;
import cl.cgs.pos.core.main.POSSimpleSimulationModel;
import cl.cgs.pos.core.main.POSSimulationModel;
import cl.cgs.pos.core.simulation.interval.IPOSIntervalCreator;
import cl.cgs.pos.core.tools.POSVar;
import cl.cgs.pos.ide.model.simulation.IPOSSimulationInput;
import cl.cgs.rmes.plugins.PluginLogger;
import cl.cgs.rmes.plugins.PluginServices;
import cl.cgs.rmes.utilities.DurationUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class POSToleranceTupleTimeCreator implements IPOSTupleTimeCreator {

	protected transient PluginLogger logger = PluginServices.getLogger(POSToleranceTupleTimeCreator.class.getName());

	/**
	 * Retry limit shared by preProcess and getValidValue; each throws once its counter passes this
	 * value.
	 */
	protected static int SCAPE_CRITERIA = 100;

	/**
	 * Equals 1/3600 hour. adjustValues drops pairs whose scaled TTR falls below it, and
	 * getValidValue rejects draws below it.
	 */
	protected static final double TOLERANCE_IN_HOURS = 0.00027777778; //aprox. un segundo
																				
	
	/**
	 * Sum of the non-positive TBF draws that addValue leaves out of simTbf; adjustValues also adds
	 * values trimmed from the list here.
	 */
	protected double tbfSumNeg;

	protected double ttrSumNeg;

	protected double tbfSumPos;

	protected double ttrSumPos;
	
	/**
	 * Kept TBF values in hours; index i pairs with simTtr at i once adjustValues has equalized the
	 * sizes.
	 */
	protected List<Double> simTbf = new ArrayList<Double>();

	protected List<Double> simTtr = new ArrayList<Double>();
	
	protected IPOSIntervalCreator intvCreator;

	protected IPOSSimulable node;

	protected Random r;

	protected double simHours;

	protected IContinuousDistribution tbf;

	protected IContinuousDistribution ttr;
	
	public POSToleranceTupleTimeCreator(IPOSSimulationInput input, IPOSIntervalCreator intvCreator) {
		this.intvCreator = intvCreator;
		this.r = input.getRandom();
	}
	
	@Override
	public void createTupleTimeLists(IPOSSimulable node) throws POSSimulationException {
		this.node = node;
		POSSimulationModel simulationModel = node.getSimulationModel();
		POSSimpleSimulationModel ssm = simulationModel.getSimpleSimulationModel();
		tbf = ssm.getContainer(POSVar.TBF).getSelectedDistribution();
		ttr = ssm.getContainer(POSVar.TTR).getSelectedDistribution();
		simHours = DurationUtil.getMillsToHours(intvCreator.getDuration(node)); //se pasa la duración de milis a horas
		// Order matters: adjustValues needs the lists and sums left by preProcess, and postProcess
		// assumes both lists have the same length.
		preProcess();
		adjustValues();
		postProcess();
	}

	
	/**
	 * Repeats whole sampling runs until the total of all TBF draws and the total of all TTR draws,
	 * negatives included, are each non-negative, so the rates in adjustValues cannot go negative.
	 * Each run starts from cleared state.
	 */
	protected void preProcess() throws POSSimulationException {
		boolean isPositiveTbf = false;
		boolean isPositiveTtr = false;
		int globalScapeCounter = 0;
		do {
			if (isPositiveTbf && isPositiveTtr) {
				break;
			} else {
				cleanVariables();
				//simulación
				for (double sum = 0; sum < simHours; ) {
					double tbfValue = tbf.getRandomValue(r);
					double ttrValue = ttr.getRandomValue(r);
					addValue(tbfValue, POSVar.TBF);
					addValue(ttrValue, POSVar.TTR);
					// Non-positive draws also lower the running sum, so a run can take more pairs
					// than simHours alone suggests.
					sum += tbfValue + ttrValue;
				}
				isPositiveTbf = tbfSumNeg + tbfSumPos >= 0;
				isPositiveTtr = ttrSumNeg +  ttrSumPos >= 0;
				globalScapeCounter++;
			}
		} while (globalScapeCounter <= SCAPE_CRITERIA);
		if (globalScapeCounter > SCAPE_CRITERIA) {
			throw new POSSimulationException("Error fatal: Criterio de parada excedido", node);
		}
	}

	/**
	 * Only strictly positive values enter the lists; zero and negative values go to the neg sums,
	 * so the two lists can end up with different sizes.
	 */
	protected void addValue(double value, POSVar var) {
		if (value > 0) {
			if (var.equals(POSVar.TBF)) {
				simTbf.add(value);
				tbfSumPos += value;
			} else {
				simTtr.add(value);
				ttrSumPos += value;
			}
		} else {
			if (var.equals(POSVar.TBF)) {
				tbfSumNeg += value;
			} else {
				ttrSumNeg += value;
			}
		}
	}

	protected void adjustValues() {
		//simTbf and simTtr have now different counters
		if (simTbf.size() != simTtr.size()) {
			// Only the longer list is trimmed, and the sum of its dropped values is added to its
			// neg sum so that the rescaling still accounts for them.
			int tuplesCount = Math.min(simTbf.size(), simTtr.size());
			if (simTbf.size() != tuplesCount) {
				//Resize simTbf to simTtr size
				tbfSumNeg += resize(simTbf, tuplesCount);
			} else if (simTtr.size() != tuplesCount){
				//Resize simTtr to simTbf size
				ttrSumNeg += resize(simTtr, tuplesCount);
			}
		}
		
		//Doesn't matter what sumNeg is less. The percentaje is calculated over dividing by whole sum: pos and neg
		double rateTbf = (1 + tbfSumNeg /  (MathTools.sumAll(simTbf)));
		// Multiplying each kept value by its rate makes the list sum to the kept total plus the
		// neg sum. For example, with simTbf [5, 3, 2], tbfSumNeg -1 and two TTR values, the 2 is
		// trimmed and tbfSumNeg becomes 1. rateTbf is then 1 + 1/8 = 1.125, turning 5 and 3 into
		// 5.625 and 3.375, which sum to 9, the total of all TBF draws.
		double rateTtr = (1 + ttrSumNeg /  (MathTools.sumAll(simTtr)));
		// Pairs whose scaled TTR is below the tolerance are removed together to keep indices
		// aligned, and i advances only when a pair is kept.
		for (int i = 0; i < simTtr.size(); ) {
			double cTbfValue = simTbf.get(i) * rateTbf;
			double cTtrValue = simTtr.get(i) * rateTtr;
			if (cTtrValue < TOLERANCE_IN_HOURS) {
				simTbf.remove(i);
				simTtr.remove(i);
			} else {
				simTbf.set(i, cTbfValue);
				simTtr.set(i, cTtrValue);
				i++;
			}
		}	
	}

	/**
	 * Drops everything from index maxSize on and returns the sum of the dropped values; for
	 * example, [4, 2, 7] with maxSize 1 becomes [4] and returns 9.
	 */
	protected double resize(List<Double> list, int maxSize) {
		double sum = 0;
		for (int i = maxSize; i < list.size(); i++) {
			sum += list.get(i);
		}
		for (int dropItem = list.size() - maxSize; dropItem > 0; dropItem--) {
			int lastIndex = list.size() - 1;
			list.remove(lastIndex);
		}
		return sum;
	}

	//Completa el tamano que pudiera faltar para llenar el rango de
	//tiempo simulado. Los elementos son determinados con la misma disitributcion
	protected void postProcess() throws POSSimulationException {
		double total = 0;
		for (int i = 0; i < simTbf.size(); i++) {
			double tbfValue = simTbf.get(i);
			double ttrValue = simTtr.get(i);
			total += (tbfValue + ttrValue);
		}
		// Appended pairs come from getValidValue, so each new value is at least
		// TOLERANCE_IN_HOURS; the loop stops once the total reaches simHours.
		for (double sum = total; sum < simHours; ){
			double tbfValue =  getValidValue(tbf);
			double ttrValue =   getValidValue(ttr);
			simTbf.add(tbfValue);
			simTtr.add(ttrValue);
			sum += (tbfValue + ttrValue);
		}
	}

	/**
	 * Returns the first draw of at least TOLERANCE_IN_HOURS. After 101 rejected draws the counter
	 * reaches 101, exceeds SCAPE_CRITERIA, and the method throws with the current node.
	 */
	public double getValidValue(IContinuousDistribution dist) throws POSSimulationException {
		double value = 0;
		int scapeCounter = 0;
		do {
			value = dist.getRandomValue(r);
			if (value >= TOLERANCE_IN_HOURS) {
				break;
			} 
			scapeCounter++;
		} while (scapeCounter <= SCAPE_CRITERIA);
		if (scapeCounter > SCAPE_CRITERIA) {
			throw new POSSimulationException("Error fatal: Criterio de parada excedido", node);
		}
		return value;
	}

	/**
	 * Runs at the start of each preProcess pass, so an earlier run or an earlier node leaves no
	 * values or sums behind.
	 */
	protected void cleanVariables() {
		tbfSumNeg = 0;
		ttrSumNeg = 0;
		tbfSumPos = 0;
		ttrSumPos = 0;
		simTbf.clear();
		simTtr.clear();
	}
	
	
	

	/**
	 * Returns the field list itself, so the next createTupleTimeLists call clears and refills what
	 * the caller holds.
	 */
	@Override
	public List<Double> getTbfList() { 
		return simTbf;
	}


	@Override
	public List<Double> getTtrList() {
		return simTtr;
	}
	

	
	public static void main(String[] args) {
		Random r = new Random(123);
		double value = 0;
		int scapeCounter = 0;
		boolean valid = false;
		while (valid == false) {
			value = r.nextGaussian();
			System.out.println(value);			
			valid = value >= TOLERANCE_IN_HOURS;
			valid = valid && scapeCounter < SCAPE_CRITERIA;
		}
	}
	
	
	

}
