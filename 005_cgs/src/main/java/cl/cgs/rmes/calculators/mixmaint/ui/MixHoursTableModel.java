/*
 * Supplies a read-only table with one row per subsystem in the given list. Each row shows the
 * subsystem's name or nickname, its availability, the hours for each selected maintenance type, a
 * total when needed, and each selected type's share of the hours. initCols fixes the column layout
 * once, in the constructor, from the MixInputData flags; getValueAt and getCellManagerAt rebuild
 * their own lists from the same flags on every call. All three walk the types in the same order
 * (MP, MC, MPO, MI, MPC, MO, MGP, MCA), so a column index means the same thing in each. A type
 * added or reordered in one of them must be changed in all three.
 */
package cl.cgs.rmes.calculators.mixmaint.ui;

import cl.cgs.rmes.calculators.mixmaint.MixMainIndicators;
import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.exported.table.ARmesTableModel;
import cl.cgs.rmes.ide.cell.manager.ADataCellManager;
import cl.cgs.rmes.ide.cell.manager.DoubleCellManager;
import cl.cgs.rmes.ide.cell.manager.ICellManager;
import cl.cgs.rmes.ide.cell.manager.StringCellManager;
import cl.cgs.rmes.plugins.calculator.PluginCalculatorSimpleData;
import cl.cgs.rmes.plugins.calculator.PluginIndicator;
import cl.cgs.rmes.utilities.Keys;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class MixHoursTableModel extends ARmesTableModel {

	private final DoubleCellManager percentualCellManager = new DoubleCellManager(
			2, true, true);
	private final DoubleCellManager hoursCellManager = new DoubleCellManager(2,
			false, 4);
	private final StringCellManager stringCellManager = new StringCellManager();
	private final PluginCalculatorSimpleData pluginData;
	private final List<? extends Subsystem> ssList;
	/**
	 * Chooses the text of column 0: true shows getName and false shows getNickname. It is read on
	 * every getValueAt call, so a change applies on the next read.
	 */
	private boolean useNames = true;
	/**
	 * Selection flags read both at construction and on every cell read. If they change after
	 * construction, the column names no longer line up with the values and cell managers, so a new
	 * model is needed.
	 */
	private final MixInputData mid;
	/**
	 * Header texts built by initCols; the size of this list is the column count.
	 */
	private ArrayList<String> newColNames;
	/**
	 * Scratch list that each getValueAt call rebuilds. It holds every numeric value of one row,
	 * offset by one from the column index because column 0 is the subsystem.
	 */
	private ArrayList<Double> valueList;

	public MixHoursTableModel(PluginCalculatorSimpleData pluginData,
			List<? extends Subsystem> ssList, MixInputData mid) {
		this.pluginData = pluginData;
		this.ssList = ssList;
		this.mid = mid;
		// The columns must exist before any getColumnCount or getColumnName call, so they are
		// built here from the current selection.
		initCols(this.mid);
	}

	public void setUseNames(boolean useNames) {
		this.useNames = useNames;
	}

	@Override
	public int getRowCount() {
		// One row per subsystem in list order, and getValueAt reads the same list by the same
		// index.
		return ssList.size();
	}

	@Override
	public int getColumnCount() {
		return newColNames.size();
	}

	@Override
	public String getColumnName(int col) {
		return newColNames.get(col);
	}

	@Override
	public Class getColumnClass(int col) {
		return Object.class;
	}

	@Override
	public Object getValueAt(int rowIndex, int columnIndex) {
		Subsystem ss = ssList.get(rowIndex);
		Map<Subsystem, Map<PluginIndicator, Double>> map = pluginData.getData();
		Map<PluginIndicator, Double> data = map.get(ss);

		// Builds the whole row on each call and then picks one entry. The order must match
		// initCols: availability, hours per type, total, then percentages.
		valueList = new ArrayList<Double>();
		// An indicator absent from the subsystem's map comes back from Map.get as null, not 0.0.
		valueList.add(data.get(MixMainIndicators.AVAIL));

		if (mid.isMpSelected()) {
			valueList.add(data.get(MixMainIndicators.HOURS_MP));
		}
		if (mid.isMcSelected()) {
			valueList.add(data.get(MixMainIndicators.HOURS_MC));
		}
		if (mid.isMpoSelected()) {
			valueList.add(data.get(MixMainIndicators.HOURS_MPO));
		}
		if (mid.isMiSelected()) {
			valueList.add(data.get(MixMainIndicators.HOURS_MI));
		}
		if (mid.isMpcSelected()) {
			valueList.add(data.get(MixMainIndicators.HOURS_MPC));
		}
		if (mid.isMoSelected()) {
			valueList.add(data.get(MixMainIndicators.HOURS_MO));
		}
		if (mid.isMgpSelected()) {
			valueList.add(data.get(MixMainIndicators.HOURS_MGP));
		}
		if (mid.isMcaSelected()) {
			valueList.add(data.get(MixMainIndicators.HOURS_MCA));
		}

		// The total appears only when more than one indicator is selected, which shifts every
		// percentage column right by one.
		if (mid.getSelectedIndicators().getIndicatorSelectedCount() > 1) {
			valueList.add(data.get(MixMainIndicators.TOTAL_HOURS));
		}

		if (mid.isMpSelected()) {
			valueList.add(data.get(MixMainIndicators.PER_MP_HOURS));
		}
		if (mid.isMcSelected()) {
			valueList.add(data.get(MixMainIndicators.PER_MC_HOURS));
		}
		if (mid.isMpoSelected()) {
			valueList.add(data.get(MixMainIndicators.PER_MPO_HOURS));
		}
		if (mid.isMiSelected()) {
			valueList.add(data.get(MixMainIndicators.PER_MI_HOURS));
		}
		if (mid.isMpcSelected()) {
			valueList.add(data.get(MixMainIndicators.PER_MPC_HOURS));
		}
		if (mid.isMoSelected()) {
			valueList.add(data.get(MixMainIndicators.PER_MO_HOURS));
		}
		if (mid.isMgpSelected()) {
			valueList.add(data.get(MixMainIndicators.PER_MGP_HOURS));
		}
		if (mid.isMcaSelected()) {
			valueList.add(data.get(MixMainIndicators.PER_MCA_HOURS));
		}

		// With MP and MC selected, the columns are subsystem, availability, Horas MP, Horas MC,
		// Total, % MP and % MC. Column 4 maps to valueList index 3, which is TOTAL_HOURS.
		if (columnIndex == 0) {
			return useNames ? ss.getName() : ss.getNickname();
		} else if (columnIndex > 0) {
			if (!valueList.isEmpty()) {
				return valueList.get(columnIndex - 1);
			}
			return 0.0d;
		}
		return 0.0d;
	}

	@Override
	public boolean isCellEditable(int rowIndex, int columnIndex) {
		return false;
	}

	@Override
	public ICellManager getCellManagerAt(int rowIndex, int columnIndex) {
		// Same layout as initCols, except that index 0 is the string manager for the subsystem and
		// index 1 the percent manager for availability. columnIndex is therefore used directly,
		// with no offset.
		List<ADataCellManager> cellManagerList = new ArrayList<ADataCellManager>();
		cellManagerList.add(stringCellManager);
		cellManagerList.add(percentualCellManager);

		if (mid.isMpSelected()) {
			cellManagerList.add(hoursCellManager);
		}
		if (mid.isMcSelected()) {
			cellManagerList.add(hoursCellManager);
		}
		if (mid.isMpoSelected()) {
			cellManagerList.add(hoursCellManager);
		}
		if (mid.isMiSelected()) {
			cellManagerList.add(hoursCellManager);
		}
		if (mid.isMpcSelected()) {
			cellManagerList.add(hoursCellManager);
		}
		if (mid.isMoSelected()) {
			cellManagerList.add(hoursCellManager);
		}
		if (mid.isMgpSelected()) {
			cellManagerList.add(hoursCellManager);
		}
		if (mid.isMcaSelected()) {
			cellManagerList.add(hoursCellManager);
		}

		if (mid.getSelectedIndicators().getIndicatorSelectedCount() > 1) {
			// The total column reuses the hours manager, so it is formatted like the per-type
			// hours.
			cellManagerList.add(hoursCellManager);
		}

		if (mid.isMpSelected()) {
			cellManagerList.add(percentualCellManager);
		}
		if (mid.isMcSelected()) {
			cellManagerList.add(percentualCellManager);
		}
		if (mid.isMpoSelected()) {
			cellManagerList.add(percentualCellManager);
		}
		if (mid.isMiSelected()) {
			cellManagerList.add(percentualCellManager);
		}
		if (mid.isMpcSelected()) {
			cellManagerList.add(percentualCellManager);
		}
		if (mid.isMoSelected()) {
			cellManagerList.add(percentualCellManager);
		}
		if (mid.isMgpSelected()) {
			cellManagerList.add(percentualCellManager);
		}
		if (mid.isMcaSelected()) {
			cellManagerList.add(percentualCellManager);
		}
		// In the MP and MC example, column 4 gets the hours manager and columns 5 and 6 get the
		// percent manager.
		return cellManagerList.get(columnIndex);
	}

	private void initCols(MixInputData mid) {
		newColNames = new ArrayList<String>();
		// Only the subsystem header goes through Keys.get; the availability and Total headers are
		// fixed text.
		newColNames.add(Keys.get("Subsistema"));
		newColNames.add("Disponibilidad [%]");

		if (mid.isMpSelected()) {
			// Hours headers insert the type code into the Horas_%s key, and the percentage headers
			// below prefix the same text with "% ".
			newColNames.add(Keys.format("Horas_%s", Keys.getTypeCode("MP")));
		}
		if (mid.isMcSelected()) {
			newColNames.add(Keys.format("Horas_%s", Keys.getTypeCode("MC")));
		}
		if (mid.isMpoSelected()) {
			newColNames.add(Keys.format("Horas_%s", Keys.getTypeCode("MPO")));
		}
		if (mid.isMiSelected()) {
			newColNames.add(Keys.format("Horas_%s", Keys.getTypeCode("MI")));
		}
		if (mid.isMpcSelected()) {
			newColNames.add(Keys.format("Horas_%s", Keys.getTypeCode("MPC")));
		}
		if (mid.isMoSelected()) {
			newColNames.add(Keys.format("Horas_%s", Keys.getTypeCode("MO")));
		}
		if (mid.isMgpSelected()) {
			newColNames.add(Keys.format("Horas_%s", Keys.getTypeCode("MGP")));
		}
		if (mid.isMcaSelected()) {
			newColNames.add(Keys.format("Horas_%s", Keys.getTypeCode("MCA")));
		}

		if (mid.getSelectedIndicators().getIndicatorSelectedCount() > 1) {
			newColNames.add("Total");
		}

		if (mid.isMpSelected()) {
			newColNames.add("% "
					+ Keys.format("Horas_%s", Keys.getTypeCode("MP")));
		}
		if (mid.isMcSelected()) {
			newColNames.add("% "
					+ Keys.format("Horas_%s", Keys.getTypeCode("MC")));
		}
		if (mid.isMpoSelected()) {
			newColNames.add("% "
					+ Keys.format("Horas_%s", Keys.getTypeCode("MPO")));
		}
		if (mid.isMiSelected()) {
			newColNames.add("% "
					+ Keys.format("Horas_%s", Keys.getTypeCode("MI")));
		}
		if (mid.isMpcSelected()) {
			newColNames.add("% "
					+ Keys.format("Horas_%s", Keys.getTypeCode("MPC")));
		}
		if (mid.isMoSelected()) {
			newColNames.add("% "
					+ Keys.format("Horas_%s", Keys.getTypeCode("MO")));
		}
		if (mid.isMgpSelected()) {
			newColNames.add("% "
					+ Keys.format("Horas_%s", Keys.getTypeCode("MGP")));
		}
		if (mid.isMcaSelected()) {
			newColNames.add("% "
					+ Keys.format("Horas_%s", Keys.getTypeCode("MCA")));
		}
	}
}
