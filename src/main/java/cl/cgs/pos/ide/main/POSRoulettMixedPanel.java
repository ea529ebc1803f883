/*
 * Roulette panel that uses the mixed table model and labels its pie slices with fixed tuple types.
 */
package cl.cgs.pos.ide.main;

import cl.cgs.pos.core.tools.POSRoulette;
import cl.cgs.pos.core.tools.POSTupleType;

public class POSRoulettMixedPanel extends POSRoulettPanel {

	public POSRoulettMixedPanel(POSRoulette roulette) {
		super(roulette);
		// Replaces the model the superclass constructor put on the table.
		model = new POSRouletteMixedTableModel(this, roulette);
		table.setModel(model);
	}
	
	@Override
	protected void updateDataset() {
		double[] rel = roulette.getRelativeFrecuences();
		dataset.setValue(POSTupleType.MC, rel[0]);
		dataset.setValue(POSTupleType.DONP, rel[1]);
		dataset.setValue(POSTupleType.DDL, rel[2]);
	}

}
