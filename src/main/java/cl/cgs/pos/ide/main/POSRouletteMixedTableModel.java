/*
 * Table model that sets the inherited panel and roulette itself, then builds the integer column.
 */
package cl.cgs.pos.ide.main;

import cl.cgs.pos.core.tools.POSRoulette;

public class POSRouletteMixedTableModel extends POSRouletteTableModel {
	
	public POSRouletteMixedTableModel(POSRoulettPanel panel, POSRoulette roulette) {
		this.panel = panel;
		this.roulette = roulette;
		update();
	}

}
