/*
 * Defines the column layout of a data grid as three parallel arrays (header text, width and cell
 * manager) plus named indices into them. Entry k of each array describes the same column, so all
 * 18 entries must stay aligned. Columns 0 to 15 hold integer counts, and columns 16 and 17 hold
 * the start and end dates.
 */
package cl.cgs.datagrid.ui.dialog;

import cl.cgs.rmes.ide.cell.manager.DateCellManager;
import cl.cgs.rmes.ide.cell.manager.ICellManager;
import cl.cgs.rmes.ide.cell.manager.IntegerCellManager;
import cl.cgs.rmes.resources.Utilities;

public interface DataGridConstants {
	
	/**
	 * Headers are looked up through Utilities.getString once, when the interface is initialized,
	 * not on each use.
	 */
	public static final String[] COL_NAMES = new String[] { Utilities.getString("N_Tuplas"),
			Utilities.getString("N_Correctivas"), Utilities.getString("N_Correctivas_E"),
			Utilities.getString("N_Correctivas_I"), Utilities.getString("N_Correctivas_M"),
			Utilities.getString("N_Correctivas_CTRL"), Utilities.getString("N_Correctivas_L"),
			Utilities.getString("N_Correctivas_H"), Utilities.getString("N_Correctivas_V"),
			Utilities.getString("N_Correctivas_R"), Utilities.getString("N_Correctivas_RF"),
			Utilities.getString("N_Correctivas_G"), Utilities.getString("N_Preventivas"), Utilities.getString("N_Det_Op"),
			Utilities.getString("N_Det_Op_No_Prog"), Utilities.getString("N_Det_de_Linea"),
			Utilities.getString("Fecha_inicial"), Utilities.getString("Fecha_Final") }; //$NON-NLS-1$ 

    /**
     * Written without modifiers, this field is still public static final, like every interface
     * field. Its widths follow the order of COL_NAMES, from 90 for the tuple count up to 180 for
     * columns 14 and 15.
     */
    static final int[] COL_WIDTHS = new int[] { 90, 120, 120, 120, 120, 130, 120, 120, 120, 120,
        120, 120, 120, 140, 180, 180, 170, 170 };

	/**
	 * Each column gets its own manager instance: DateCellManager for the last two entries,
	 * IntegerCellManager for the rest.
	 */
	public static final ICellManager[] COL_MANAGERS = new ICellManager[] { new IntegerCellManager(),
			new IntegerCellManager(), new IntegerCellManager(), new IntegerCellManager(), new IntegerCellManager(),
			new IntegerCellManager(), new IntegerCellManager(), new IntegerCellManager(), new IntegerCellManager(),
			new IntegerCellManager(), new IntegerCellManager(), new IntegerCellManager(), new IntegerCellManager(),
			new IntegerCellManager(), new IntegerCellManager(), new IntegerCellManager(), new DateCellManager(),
			new DateCellManager() };

	/**
	 * These indices point into all three arrays above; for example, COL_WIDTHS[DONP_NUMBER] is
	 * COL_WIDTHS[14], which is 180, and COL_MANAGERS[DATE_TO] is a DateCellManager.
	 */
	public static final int TUPLES_NUMBER = 0;
	public static final int CORRECTIVE_NUMBER = 1;
	public static final int CORRECTIVE_E_NUMBER = 2;
	public static final int CORRECTIVE_I_NUMBER = 3;
	public static final int CORRECTIVE_M_NUMBER = 4;
	public static final int CORRECTIVE_CTRL_NUMBER = 5;
	public static final int CORRECTIVE_L_NUMBER = 6;
	public static final int CORRECTIVE_H_NUMBER = 7;
	public static final int CORRECTIVE_V_NUMBER = 8;
	public static final int CORRECTIVE_R_NUMBER = 9;
	public static final int CORRECTIVE_RF_NUMBER = 10;
	public static final int CORRECTIVE_G_NUMBER = 11;
	public static final int PREVENTIVE_NUMBER = 12;
	public static final int DO_NUMBER = 13;
	public static final int DONP_NUMBER = 14;
	public static final int DDL_NUMBER = 15;
	/**
	 * The two date columns end the layout, so adding a column means updating the three arrays and
	 * these indices together.
	 */
	public static final int DATE_FROM = 16;
	public static final int DATE_TO = 17;

}
