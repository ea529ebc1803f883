package cl.cgs.opm.ide.tables.rules;

/**
 * The Class PreventiveManualTable.
 */
public class PreventiveManualTable extends PreventiveTable {

	/**
	 * Instantiates a new preventive table.
	 *
	 * @param dm the dm
	 */
	public PreventiveManualTable(final PreventiveManualTableModel dm) {
		// Requires the manual model so row-level edits and cell editors use its row list.
		super(dm);
	}
}
