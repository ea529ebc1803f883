/*
 * Static helpers for stockpile checks and for encoding which side of a stockpile has a failure.
 */
package cl.cgs.rmes.historicCore.util;

import cl.cgs.rmes.historicCore.interfacesRf.IFailure;

public final class StockpileUtils {

	/**
	 * Throws when condition is true, so the condition states the error case.
	 */
	public static void verifyRt(boolean condition, String errorMsg) {
		if (condition) {
			throw new RuntimeException(errorMsg);
		}
	}

	/**
	 * Returns 0 with no failure, 1 for upstream only, 2 for downstream only, 3 for both.
	 */
	public static int getStockpileState(IFailure fup, IFailure fdw) {
		int up = (fup == null ? 0 : 1);
		int dw = (fdw == null ? 0 : 2);
		return up + dw;
	}

}
