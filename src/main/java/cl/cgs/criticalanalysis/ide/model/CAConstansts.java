/*
 * Holds the column layout of the criticality table as three parallel nine-entry arrays: localized
 * headers, cell managers and widths. The integer constants 0 to 8 index into those arrays.
 * CriticalAnalysisVisitor uses the same constants to index its TTSsColumn array. Columns stay
 * aligned only while every array and every index keep one order.
 */
package cl.cgs.criticalanalysis.ide.model;

import cl.cgs.rmes.ide.cell.manager.DoubleCellManager;
import cl.cgs.rmes.ide.cell.manager.ICellManager;
import cl.cgs.rmes.resources.Utilities;

public interface CAConstansts {

	/**
	 * Headers are looked up through Utilities.getString once, when the interface is initialized,
	 * so they are not looked up again later.
	 */
	public static final String[] COL_NAMES = {
			Utilities.getString("Indisponibilidad") + " [%]",
			Utilities.getString("Incidencia") + " [%]",
			Utilities.getString("Incidencia_horaria") + " [hrs]",
			Utilities.getString("Costo_de_la_Falta") + " [$]",
			Utilities.getString("Costo_seguridad_ambiental_(CSA)"),
			Utilities.getString("Factor_CSA"),
			Utilities.getString("Valor_de_Riesgo"),
			Utilities.getString("Costo_de_intervencion_promedio"),
			Utilities.getString("Costo_Total") + " [$]" };

	/**
	 * Only the first two entries, at UNAVAIL and INCIDENCE_PERCENTUAL, are built with
	 * DoubleCellManager(true, true); the other seven use DoubleCellManager(false).
	 */
	public static final ICellManager[] COL_MANAGERS = { new DoubleCellManager(
			true, true), new DoubleCellManager(true, true),
			new DoubleCellManager(false), new DoubleCellManager(false),
			new DoubleCellManager(false), new DoubleCellManager(false),
			new DoubleCellManager(false), new DoubleCellManager(false),
			new DoubleCellManager(false) };

	public static final int[] COL_WIDTHS = { 150, 150, 150, 150, 150, 150, 150,
			150, 150 };

	/**
	 * Moving a column means renumbering these constants and reordering all three arrays together.
	 */
	public static final int UNAVAIL = 0;

	public static final int INCIDENCE_PERCENTUAL = 1;

	public static final int INCIDENCE = 2;

	public static final int FAILCOST = 3;

	public static final int CSA = 4;

	public static final int FACTORCSA = 5;

	public static final int RISK = 6;

	public static final int CR = 7;

	public static final int COST = 8;

}
