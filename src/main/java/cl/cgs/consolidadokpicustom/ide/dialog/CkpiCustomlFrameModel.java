/*
 * Immutable model that only keeps the Chain passed at construction and hands it back unchanged.
 */
package cl.cgs.consolidadokpicustom.ide.dialog;

import cl.cgs.rmes.common.Chain;

public class CkpiCustomlFrameModel {

	private final Chain chain;

	public CkpiCustomlFrameModel(Chain chain) {
		this.chain = chain;
	}

	public Chain getChain() {
		return chain;
	}
}
