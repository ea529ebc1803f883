/*
 * Table model for the two-column simulation parameter table: column 0 shows row keys, and column 1
 * reads and writes the matching IPOSSimulationInput value. Each row constant maps to a value, a
 * cell manager and an editable flag through three parallel switches. Adding a row therefore means
 * extending all three switches as well as the key names array. Node, seed and flow rows are
 * read-only here and change through dialogs opened by the mouse listener. The other rows are
 * edited with combo, spinner or check managers and written back in setValueAt.
 */
package cl.cgs.pos.ide.model.simulation;

import cl.cgs.pos.core.simulation.indicators.POSIndicator;
import cl.cgs.pos.core.simulation.indicators.POSIndicatorFactory;
import cl.cgs.pos.core.simulation.interval.POSYears;
import cl.cgs.pos.ide.model.cell.POSCellManager;
import cl.cgs.pos.ide.model.cell.POSCellManagerFactory;
import cl.cgs.pos.ide.model.sensitize.impact.POSSensitizeImpactInput;
import cl.cgs.pos.ide.model.table.APOSTableModel;
import cl.cgs.pos.utilities.POSKey;
import cl.cgs.rmes.ide.cell.formatter.BooleanCellFormatter;
import cl.cgs.rmes.ide.cell.formatter.DoubleCellFormatter;
import cl.cgs.rmes.ide.cell.formatter.IntegerCellFormatter;
import cl.cgs.rmes.ide.cell.formatter.StringCellFormatter;
import cl.cgs.rmes.ide.cell.manager.ICellManager;
import cl.cgs.rmes.ide.cell.manager.StringCellManager;
import cl.cgs.rmes.utilities.Keys;

import javax.swing.SpinnerModel;
import javax.swing.SpinnerNumberModel;
import javax.swing.SwingConstants;

public class POSSimulationInputTableModel extends APOSTableModel implements IPOSSimulationConstants {

	private IPOSSimulationInput				input;

	private StringCellManager				keysManager;
	private POSCellManager					nodeManager;
	private POSCellManager					calcTypeManager;
	private POSCellManager					yearsManager;
	private POSCellManager					iterationManager;
	private POSCellManager					seedManager;
	private POSCellManager					printManager;
	private POSCellManager					flowManager;

	// filas que se omiten al final de la tabla
	private int								shift	= 0;

	private final POSCellManager			typeManager;

	POSSimulationInputTableModel(IPOSSimulationInput input, int shift) {
		super();

		this.input = input;
		// getRowCount drops shift rows from the end of the key list. For example, 8 keys with
		// shift 1 show 7 rows, hiding the last key.
		this.shift = shift;

		keysManager = new StringCellManager();
		int align = SwingConstants.LEFT;

		StringCellFormatter ssFormatter = new StringCellFormatter(align);
		POSCalculationTypeCellFormatter calcTypeFormatter = new POSCalculationTypeCellFormatter(align);
		POSSimulationTypeCellFormatter typeCellFormatter = new POSSimulationTypeCellFormatter(align);
		POSYearsCellFormatter yearsFormatter = new POSYearsCellFormatter(align);
		IntegerCellFormatter itFormatter = new IntegerCellFormatter(align);
		POSSeedCellFormatter seedFormatter = new POSSeedCellFormatter(align);
		BooleanCellFormatter printFormatter = new BooleanCellFormatter(Keys.Si, Keys.No, align);

		nodeManager = POSCellManagerFactory.editByClick(ssFormatter);

		// en impacto solo se permite productividad
		POSCalculationType[] impact = { POSCalculationType.PRODUCTIVITY };
		POSCalculationType[] values = (input instanceof POSSensitizeImpactInput) ? impact : POSCalculationType.values();
		calcTypeManager = POSCellManagerFactory.editByCombo(calcTypeFormatter, values);

		typeManager = POSCellManagerFactory.editByCombo(typeCellFormatter, POSSimulationType.values());

		yearsManager = POSCellManagerFactory.editByCombo(yearsFormatter, POSYears.values());

		iterationManager = POSCellManagerFactory.editBySpinner(itFormatter, createIterationModel(), POSKey.Iteraciones);

		seedManager = POSCellManagerFactory.editByClick(seedFormatter);

		printManager = POSCellManagerFactory.editByCheck(printFormatter, POSKey.Imprimir);

		flowManager = POSCellManagerFactory.editByClick(new DoubleCellFormatter(3, false));

	}

	private SpinnerModel createIterationModel() {
		int min = 1;
		int max = 10000;
		// SpinnerNumberModel throws IllegalArgumentException unless min <= def <= max, so the
		// input must hold between 1 and 10000 iterations when this model is built; the default of
		// 200 fits. The spinner starts at that count and is created only once.
		int def = input.getSimulationIterations();

		return new SpinnerNumberModel(def, min, max, 1);
	}

	@Override
	public String getColumnName(int columnIndex) {
		return columnNames[columnIndex];
	}

	@Override
	public int getRowCount() {
		return keyNames.length - shift;
	}

	@Override
	public int getColumnCount() {
		return columnNames.length;
	}

	@Override
	public Object getValueAt(int rowIndex, int columnIndex) {
		if (columnIndex == 0) {
			return keyNames[rowIndex];
		} else {
			switch (rowIndex) {
			case SIMULATION_NODE: {
				return input.getSimulationNode();
			}
			case SIMULATION_CALC_TYPE: {
				return input.getSimulationCalculationType();
			}
			case ANHOS: {
				return input.getYears();
			}
			case ITERATIONS: {
				return input.getSimulationIterations();
			}
			case SEED: {
				return input.getSeed();
			}
			case PRINT: {
				return input.isPrintSelected();
			}
			case SIMULATION_TYPE: {
				return input.getSimulationType();
			}
			case FLOW: {
				// Shows a single flow value: the configured flow when the selected-flow code
				// equals SELECTED_FLOW_CONFIGURATED, otherwise the manual flow.
				return (input.getSelectedFlow() == IPOSSimulationInput.SELECTED_FLOW_CONFIGURATED) ? input.getConfiguredFlow() : input.getManualFlow();
			}
			default: {
				// A row with no case, such as a key added to the array without a switch entry,
				// fails here instead of showing a blank cell.
				throw new RuntimeException("Fila desconocida: " + rowIndex);
			}

			}
		}
	}

	@Override
	public void setValueAt(Object value, int rowIndex, int columnIndex) {
		// Only column 1 is written; edits to any other column are ignored.
		if (columnIndex == 1) {
			switch (rowIndex) {
			case SIMULATION_CALC_TYPE: {
				POSCalculationType type = (POSCalculationType) value;
				input.setSimulationCalculationType(type);
				// Changing the calculation type rebuilds the indicator array from
				// POSIndicatorFactory, because the input's own setter leaves the indicators as
				// they were.
				POSIndicator[] indicators = POSIndicatorFactory.create(type);
				input.setIndicators(indicators);
				break;
			}
			case ANHOS: {
				POSYears years = (POSYears) value;
				input.setYears(years);
				break;
			}
			case ITERATIONS: {
				// Unboxes the spinner value; a null value here would throw NullPointerException.
				int iterations = (Integer) value;
				input.setSimulationIterations(iterations);
				break;
			}
			case PRINT: {
				boolean print = (Boolean) value;
				input.setPrintSelected(print);
				break;
			}
			case SIMULATION_TYPE: {
				POSSimulationType sim = (POSSimulationType) value;
				input.setSimulationType(sim);
				break;
			}
			default: {
				// Node, seed and flow land here because the dialogs set them on the input
				// directly, not through setValueAt.
				break;
			}

			}
		}
	}

	@Override
	public ICellManager getCellManagerAt(int rowIndex, int columnIndex) {
		if (columnIndex == 0) {
			return keysManager;
		} else {
			switch (rowIndex) {

			case SIMULATION_NODE: {
				return nodeManager;
			}

			case SIMULATION_CALC_TYPE: {
				return calcTypeManager;
			}

			case ANHOS: {
				return yearsManager;
			}

			case ITERATIONS: {
				return iterationManager;
			}

			case SEED: {
				return seedManager;
			}

			case PRINT: {
				return printManager;
			}
			case SIMULATION_TYPE: {
				return typeManager;
			}
			case FLOW: {
				return flowManager;
			}

			default: {
				throw new RuntimeException("Fila desconocida: " + rowIndex);
			}

			}
		}

	}

	@Override
	public boolean isCellEditable(int rowIndex, int columnIndex) {
		if (columnIndex == 0) {
			return false;
		} else {
			switch (rowIndex) {

			// The click-edited rows (node, seed, flow) return false so no in-table editor starts;
			// the mouse listener opens their dialogs instead.
			case SIMULATION_NODE: {
				return false;
			}

			case SIMULATION_CALC_TYPE: {
				return true;
			}

			case ANHOS: {
				return true;
			}

			case ITERATIONS: {
				return true;
			}

			case SEED: {
				return false;
			}

			case PRINT: {
				return true;
			}

			case SIMULATION_TYPE: {
				return true;
			}

			case FLOW: {
				return false;
			}

			default: {
				throw new RuntimeException("Fila desconocida: " + rowIndex);
			}

			}
		}

	}

}
