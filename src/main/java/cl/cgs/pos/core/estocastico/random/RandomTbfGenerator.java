/*
 * Draws random failure events for a node from its mixed simulation model. Each method samples
 * time-between-failures and repair time from the model's distribution containers for one event
 * kind, redraws each until it is positive, and wraps both values with the start date.
 */
package cl.cgs.pos.core.estocastico.random;

import cl.cgs.pos.core.estocastico.tbf.DonpTbf;
import cl.cgs.pos.core.estocastico.tbf.McTBF;
import cl.cgs.pos.core.main.POSMixedSimulationModel;
import cl.cgs.pos.core.main.POSTreeNode;
import cl.cgs.pos.core.tools.POSTupleType;
import cl.cgs.pos.core.tools.POSVar;

import java.util.Date;
import java.util.Random;

public class RandomTbfGenerator {

	public static McTBF generateRandomTbfMc(Date start, POSTreeNode simulate,
			Random random) {
		POSMixedSimulationModel model = simulate.getSimulationModel()
				.getMixedSimulationModel();
		// Samples are scaled by 3600 and truncated, so a draw of 1.5 gives 5400 and anything below
		// 1/3600 gives 0.
		int tbf = (int) (model.getContainer(POSVar.TBF, POSTupleType.MC)
				.getSelectedDistribution().getRandomValue(random) * 3600.0);
		int ttr = (int) (model.getContainer(POSVar.TTR, POSTupleType.MC)
				.getSelectedDistribution().getRandomValue(random) * 3600.0);

		// Redraws from the same Random until the value is positive; each extra draw shifts the
		// later random sequence, and a distribution that never yields at least 1/3600 keeps this
		// loop running.
		while (tbf <= 0) {
			tbf = (int) (model.getContainer(POSVar.TBF, POSTupleType.MC)
					.getSelectedDistribution().getRandomValue(random) * 3600.0);
		}
		while (ttr <= 0) {
			ttr = (int) (model.getContainer(POSVar.TTR, POSTupleType.MC)
					.getSelectedDistribution().getRandomValue(random) * 3600.0);
		}
		return new McTBF(tbf, ttr, start);
	}

	/**
	 * Same steps as the MC variant, but reading the DONP containers.
	 */
	public static DonpTbf generateRandomTbfDonp(Date start,
			POSTreeNode simulate, Random random) {

		POSMixedSimulationModel model = simulate.getSimulationModel()
				.getMixedSimulationModel();
		int tbf = (int) (model.getContainer(POSVar.TBF, POSTupleType.DONP)
				.getSelectedDistribution().getRandomValue(random) * 3600.0);

		int ttr = (int) (model.getContainer(POSVar.TTR, POSTupleType.DONP)
				.getSelectedDistribution().getRandomValue(random) * 3600.0);

		while (tbf <= 0) {
			tbf = (int) (model.getContainer(POSVar.TBF, POSTupleType.DONP)
					.getSelectedDistribution().getRandomValue(random) * 3600.0);
		}
		while (ttr <= 0) {
			ttr = (int) (model.getContainer(POSVar.TTR, POSTupleType.DONP)
					.getSelectedDistribution().getRandomValue(random) * 3600.0);
		}
		return new DonpTbf(tbf, ttr, start);
	}
}
