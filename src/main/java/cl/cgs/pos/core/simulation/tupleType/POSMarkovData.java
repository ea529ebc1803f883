/*
 * Models a node's tuple-type sequence as a first-order Markov chain over indices 0 Mp, 1 Mc, 2 Do
 * and 3 any other type. The constructor counts transitions between consecutive tuples, normalises
 * each row into conditional probabilities and wraps each row in a roulette, plus one roulette for
 * the first type. setTupleTypeArray then walks the chain, with beforeId carrying the previous draw
 * between steps.
 */
package cl.cgs.pos.core.simulation.tupleType;

import cl.cgs.pos.core.tools.POSRoulette;
import cl.cgs.pos.core.tools.POSTupleType;
import cl.cgs.pos.utilities.POSUtilities;
import cl.cgs.rmes.imported.Tuple;
import cl.cgs.rmes.imported.tupleManagment.TupleType;
import cl.cgs.rmes.utilities.historic.TupleUtilities;

import java.util.List;
import java.util.Random;

public class POSMarkovData {

	private POSRoulette[] condRelFrec;
	private POSRoulette acumFrecFirstTuple;
	/**
	 * Index of the previously drawn type, selecting the conditional roulette; starts at 0.
	 */
	private int beforeId;

	public POSMarkovData(List<Tuple> tuples) {
		beforeId = 0;
		String[] keys = POSUtilities.getTupleTypeNames();
		int ttCount = POSTupleType.values().length;
		// The first-type roulette is weighted by type counts over the whole list, not only its
		// first tuple.
		if (TupleUtilities.hasTuples(tuples)) {
			/* Obtiene las frecuencias absolutas del 1° Tupla */
			double[] absFrecFirstTuple = POSUtilities.getTupleTypeCount(tuples);
			/* Obtiene la Ruleta del 1° Tupla */
			acumFrecFirstTuple = new POSRoulette(keys, absFrecFirstTuple, true);
			/* Ruletas Condicionales */
			condRelFrec = new POSRoulette[ttCount];
			/* Calculo de Frecuencias Absolutas */
			double[][] absFrec = getAbsFrec(tuples);
			/* Calculo de Frecuencias Relativas */
			double[][] relFrec = getRelFrec(absFrec);
			/* Rellenar Ruletas */
			for (int i = 0; i < ttCount; i++) {
				condRelFrec[i] = new POSRoulette(keys, relFrec[i], false);
			}
		} else {
			// Without tuples every roulette is built from the type names alone.
			acumFrecFirstTuple = new POSRoulette(keys);
			condRelFrec = new POSRoulette[ttCount];
			for (int i = 0; i < ttCount; i++) {
				condRelFrec[i] = new POSRoulette(keys);
			}
		}

	}

	/**
	 * Rows are the earlier tuple's type, columns the next one's; n tuples give n-1 transitions.
	 * Example: Mp, Mc, Mc adds 1 to [0][1] and 1 to [1][1].
	 */
	private double[][] getAbsFrec(List<Tuple> tuples) {
		int ttCount = POSTupleType.values().length;
		double[][] matrix = new double[ttCount][ttCount];
		for (int i = 0; i < tuples.size() - 1; i++) {
			TupleType beforeTT = tuples.get(i).getTupleType();
			TupleType afterTT = tuples.get(i + 1).getTupleType();
			if (beforeTT.isMp()) {
				if (afterTT.isMp())
					matrix[0][0]++;
				else if (afterTT.isMc())
					matrix[0][1]++;
				else if (afterTT.isDo())
					matrix[0][2]++;
				else
					matrix[0][3]++;
			} else if (beforeTT.isMc()) {
				if (afterTT.isMp())
					matrix[1][0]++;
				else if (afterTT.isMc())
					matrix[1][1]++;
				else if (afterTT.isDo())
					matrix[1][2]++;
				else
					matrix[1][3]++;
			} else if (beforeTT.isDo()) {
				if (afterTT.isMp())
					matrix[2][0]++;
				else if (afterTT.isMc())
					matrix[2][1]++;
				else if (afterTT.isDo())
					matrix[2][2]++;
				else
					matrix[2][3]++;
			} else {
				if (afterTT.isMp())
					matrix[3][0]++;
				else if (afterTT.isMc())
					matrix[3][1]++;
				else if (afterTT.isDo())
					matrix[3][2]++;
				else
					matrix[3][3]++;
			}

		}
		return matrix;
	}

	/**
	 * Divides each row by its total so it sums to 1, e.g. [2,1,0,1] becomes [0.5,0.25,0,0.25]; a
	 * row with no transitions stays all zeros.
	 */
	private double[][] getRelFrec(double[][] absFrec) {
		int ttCount = POSTupleType.values().length;
		double[][] matrix = new double[ttCount][ttCount];

		double[] totalFrec = new double[ttCount];

		for (int i = 0; i < ttCount; i++) {
			totalFrec[i] = 0;
			for (int j = 0; j < ttCount; j++) {
				totalFrec[i] += absFrec[i][j];
			}
		}
		for (int i = 0; i < ttCount; i++) {
			for (int j = 0; j < ttCount; j++) {
				if (totalFrec[i] == 0)
					matrix[i][j] = 0;
				else
					matrix[i][j] = absFrec[i][j] / totalFrec[i];
			}
		}
		return matrix;
	}

	public void setBeforeTupleTypeId(int beforeId) {
		this.beforeId = beforeId;

	}

	/**
	 * Any beforeId other than 0, 1 or 2 uses row 3.
	 */
	public int getRandomTupleTupeId(Random r) {

		if (beforeId == 0)
			return condRelFrec[0].getRandomIndex(r);
		else if (beforeId == 1)
			return condRelFrec[1].getRandomIndex(r);
		else if (beforeId == 2)
			return condRelFrec[2].getRandomIndex(r);
		else
			return condRelFrec[3].getRandomIndex(r);

	}

	public int getFirstTupleType(Random r) {

		return acumFrecFirstTuple.getRandomIndex(r);

	}

	public POSRoulette[] getRoulettes() {
		return condRelFrec;
	}

	/**
	 * Emits one type per ttrList entry, using only its size: the first from the first-type
	 * roulette, each next from the row of the one before. The first is added before the loop, so
	 * an empty ttrList still yields one entry.
	 */
	public void setTupleTypeArray(List<TupleType> ttList, List<Double> ttrList, Random r) {
		int n = ttrList.size();
		int bID = getFirstTupleType(r);
		ttList.add(POSTupleType.translate(bID));
		setBeforeTupleTypeId(bID);
		for (int i = 1; i < n; i++) {
			bID = getRandomTupleTupeId(r);
			ttList.add(POSTupleType.translate(bID));
			setBeforeTupleTypeId(bID);
		}


	}
}
