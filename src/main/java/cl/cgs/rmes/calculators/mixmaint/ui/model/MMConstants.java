/*
 * Describes the maintenance-mix table columns as three parallel arrays indexed by column: name,
 * width and cell manager, each with 35 entries. MixMaintVisitor writes indicator i into column i.
 * Adding, removing or moving a column therefore means changing all three arrays together, in the
 * indicator order, or names, widths and formats fall out of step with the values.
 */
package cl.cgs.rmes.calculators.mixmaint.ui.model;

import cl.cgs.rmes.ide.cell.manager.DoubleCellManager;
import cl.cgs.rmes.ide.cell.manager.ICellManager;
import cl.cgs.rmes.utilities.Keys;

/**
 * Columnas de la tabla de mix de mantenimiento, en el orden de los indicadores del calculo: 0
 * disponibilidad; 1-3 horas MC, MP, MPO; 4-6 cantidades; 7-8 totales de horas y cantidad; 9-11 y
 * 12-14 participacion en horas y en cantidad; 15-19 horas MI, MPC, MO, MGP, MCA; 20-24 sus
 * cantidades; 25-29 y 30-34 sus participaciones.
 */
public interface MMConstants {

	String[] COL_NAMES = {
		Keys.get("Disponibilidad"),
		Keys.get("Horas_MC"),
		Keys.get("Horas_MP"),
		Keys.get("Horas") + " MPO",
		Keys.get("Cantidad_MC"),
		Keys.get("Cantidad_MP"),
		Keys.get("Cantidad_MPO"),
		Keys.get("Total_Horas"),
		Keys.get("Total_Cantidad"),
		"% " + Keys.get("Horas") + " MC",
		"% " + Keys.get("Horas") + " MP",
		"% " + Keys.get("Horas") + " MPO",
		"% " + Keys.get("Cantidad_MC"),
		"% " + Keys.get("Cantidad_MP"),
		"% " + Keys.get("Cantidad_MPO"),
		Keys.get("Horas") + " MI",
		Keys.get("Horas") + " MPC",
		Keys.get("Horas") + " MO",
		Keys.get("Horas") + " MGP",
		Keys.get("Horas") + " MCA",
		Keys.get("Cantidad_MI"),
		Keys.get("Cantidad_MPC"),
		Keys.get("Cantidad_MO"),
		Keys.get("Cantidad_MGP"),
		Keys.get("Cantidad_MCA"),
		"% " + Keys.get("Horas") + " MI",
		"% " + Keys.get("Horas") + " MPC",
		"% " + Keys.get("Horas") + " MO",
		"% " + Keys.get("Horas") + " MGP",
		"% " + Keys.get("Horas") + " MCA",
		"% " + Keys.get("Cantidad_MI"),
		"% " + Keys.get("Cantidad_MPC"),
		"% " + Keys.get("Cantidad_MO"),
		"% " + Keys.get("Cantidad_MGP"),
		"% " + Keys.get("Cantidad_MCA")
	};

	/**
	 * Count columns (4-6, 8 and 20-24) get 80; every other column gets 90.
	 */
	int[] COL_WIDTHS = {
		90, 90, 90, 90, 80, 80, 80, 90, 80, 90, 90, 90, 90, 90, 90, 90, 90, 90, 90, 90, 80, 80, 80, 80, 80, 90, 90, 90, 90, 90, 90, 90, 90, 90, 90
	};

	/**
	 * The manager follows the kind of value: hour columns, including the hours total, use
	 * DoubleCellManager(2, false); count columns and the count total use (0, false); availability
	 * and every participation column use the boolean-only constructor with true.
	 */
	ICellManager[] COL_MANAGERS = {
		new DoubleCellManager(true),
		new DoubleCellManager(2, false),
		new DoubleCellManager(2, false),
		new DoubleCellManager(2, false),
		new DoubleCellManager(0, false),
		new DoubleCellManager(0, false),
		new DoubleCellManager(0, false),
		new DoubleCellManager(2, false),
		new DoubleCellManager(0, false),
		new DoubleCellManager(true),
		new DoubleCellManager(true),
		new DoubleCellManager(true),
		new DoubleCellManager(true),
		new DoubleCellManager(true),
		new DoubleCellManager(true),
		new DoubleCellManager(2, false),
		new DoubleCellManager(2, false),
		new DoubleCellManager(2, false),
		new DoubleCellManager(2, false),
		new DoubleCellManager(2, false),
		new DoubleCellManager(0, false),
		new DoubleCellManager(0, false),
		new DoubleCellManager(0, false),
		new DoubleCellManager(0, false),
		new DoubleCellManager(0, false),
		new DoubleCellManager(true),
		new DoubleCellManager(true),
		new DoubleCellManager(true),
		new DoubleCellManager(true),
		new DoubleCellManager(true),
		new DoubleCellManager(true),
		new DoubleCellManager(true),
		new DoubleCellManager(true),
		new DoubleCellManager(true),
		new DoubleCellManager(true)
	};
}
