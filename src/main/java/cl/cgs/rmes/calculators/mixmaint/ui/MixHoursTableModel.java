/*
 * Presents per-subsystem maintenance results as a read-only table: a name column, availability,
 * hours for each selected maintenance type, an optional total, and a share column for each
 * selected type. Three sequences must agree column by column: the names built once in initCols,
 * the values rebuilt in getValueAt, and the cell managers built in getCellManagerAt. All three add
 * entries in the same fixed type order (MP, MC, MPO, MI, MPC, MO, MGP, MCA) driven by the flags of
 * mid, so a type added to one method must be added at the same position in the other two.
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

import javax.swing.SwingConstants;

public class MixHoursTableModel extends ARmesTableModel {

	private final DoubleCellManager percentualCellManager = new DoubleCellManager(
			true, true);
	private final DoubleCellManager hoursCellManager = new DoubleCellManager(
			false, SwingConstants.RIGHT);
	private final StringCellManager stringCellManager = new StringCellManager();

	/**
	 * Source of the numbers: getValueAt looks up each row's subsystem in its getData map and reads
	 * values keyed by MixMainIndicators.
	 */
	private final PluginCalculatorSimpleData pluginData;
	/**
	 * Defines row order; row i shows ssList.get(i).
	 */
	private final List<? extends Subsystem> ssList;
	/**
	 * Chooses between getName and getNickname for column 0.
	 */
	private boolean useNames = true;

	private final MixInputData mid;

	private ArrayList<String> newColNames;
	/**
	 * Scratch list rebuilt on every getValueAt call; it holds the current row's value columns,
	 * offset by one from the column index because column 0 is the name.
	 */
	private ArrayList<Double> valueList;

	public MixHoursTableModel(PluginCalculatorSimpleData pluginData,
			List<? extends Subsystem> ssList, MixInputData mid) {

		this.pluginData = pluginData;
		this.ssList = ssList;
		this.mid = mid;

		// Column names are fixed here while the flags are read again on every lookup; MixInputData
		// has no setters for them, so the three stay in step.
		this.initCols(this.mid);

	}

	public void setUseNames(boolean useNames) {
		this.useNames = useNames;
	}

	@Override
	public int getRowCount() {
		return ssList.size();
	}

	@Override
	public int getColumnCount() {

		return this.newColNames.size();

	}

	@Override
	public String getColumnName(int col) {
		return this.newColNames.get(col);

	}

	@Override
	public Class getColumnClass(int col) {

		// Every column reports Object; the handling of each column is supplied by getCellManagerAt
		// instead.
		return Object.class;
	}

	@Override
	public Object getValueAt(int rowIndex, int columnIndex) {

		Subsystem ss = ssList.get(rowIndex);

		Map<Subsystem, Map<PluginIndicator, Double>> map = this.pluginData
				.getData();

		Map<PluginIndicator, Double> data = map.get(ss);

		// The whole row is assembled although only one cell is returned. With MP and MC selected
		// and a selected-indicator count of 2 the list is [AVAIL, HOURS_MP, HOURS_MC, TOTAL_HOURS,
		// PER_MP_HOURS, PER_MC_HOURS], so column 3 returns index 2, HOURS_MC.
		this.valueList = new ArrayList<Double>();

		valueList.add(data.get(MixMainIndicators.AVAIL));

		if (this.mid.isMpSelected()) {

			valueList.add(data.get(MixMainIndicators.HOURS_MP));

		}

		if (this.mid.isMcSelected()) {

			valueList.add(data.get(MixMainIndicators.HOURS_MC));

		}

		if (this.mid.isMpoSelected()) {

			valueList.add(data.get(MixMainIndicators.HOURS_MPO));

		}

		if (this.mid.isMiSelected()) {

			valueList.add(data.get(MixMainIndicators.HOURS_MI));

		}

		if (this.mid.isMpcSelected()) {

			valueList.add(data.get(MixMainIndicators.HOURS_MPC));

		}

		if (this.mid.isMoSelected()) {

			valueList.add(data.get(MixMainIndicators.HOURS_MO));

		}

		if (this.mid.isMgpSelected()) {

			valueList.add(data.get(MixMainIndicators.HOURS_MGP));

		}

		if (this.mid.isMcaSelected()) {

			valueList.add(data.get(MixMainIndicators.HOURS_MCA));

		}

		// The total enters only when more than one indicator is selected, matching the Total
		// header added in initCols.
		if (this.mid.getSelectedIndicators().getIndicatorSelectedCount() > 1) {

			valueList.add(data.get(MixMainIndicators.TOTAL_HOURS));
		}

		if (this.mid.isMpSelected()) {

			valueList.add(data.get(MixMainIndicators.PER_MP_HOURS));

		}

		if (this.mid.isMcSelected()) {

			valueList.add(data.get(MixMainIndicators.PER_MC_HOURS));

		}

		if (this.mid.isMpoSelected()) {

			valueList.add(data.get(MixMainIndicators.PER_MPO_HOURS));

		}

		if (this.mid.isMiSelected()) {

			valueList.add(data.get(MixMainIndicators.PER_MI_HOURS));

		}

		if (this.mid.isMpcSelected()) {

			valueList.add(data.get(MixMainIndicators.PER_MPC_HOURS));

		}

		if (this.mid.isMoSelected()) {

			valueList.add(data.get(MixMainIndicators.PER_MO_HOURS));

		}

		if (this.mid.isMgpSelected()) {

			valueList.add(data.get(MixMainIndicators.PER_MGP_HOURS));

		}

		if (this.mid.isMcaSelected()) {

			valueList.add(data.get(MixMainIndicators.PER_MCA_HOURS));

		}

		// Column 0 shows the subsystem label; every later column takes valueList[columnIndex - 1].
		if (columnIndex == 0) {
			return useNames ? ss.getName() : ss.getNickname();

		} else if (columnIndex > 0) {

			if (!this.valueList.isEmpty()) {

				return this.valueList.get(columnIndex - 1);

			} else {
				return 0.0;
			}
		}

		return 0.0;
	}

	@Override
	public boolean isCellEditable(int rowIndex, int columnIndex) {
		return false;
	}

	@Override
	public ICellManager getCellManagerAt(int rowIndex, int columnIndex) {

		// Managers in column order: string for the name, percentual for availability, hours for
		// each type and for the total, percentual for each share; the same DoubleCellManager
		// instances serve many columns.
		List<ADataCellManager> cellManagerList = new ArrayList<ADataCellManager>();

		cellManagerList.add(this.stringCellManager);

		cellManagerList.add(this.percentualCellManager);

		if (this.mid.isMpSelected()) {

			cellManagerList.add(this.hoursCellManager);

		}

		if (this.mid.isMcSelected()) {

			cellManagerList.add(this.hoursCellManager);

		}

		if (this.mid.isMpoSelected()) {

			cellManagerList.add(this.hoursCellManager);

		}

		if (this.mid.isMiSelected()) {

			cellManagerList.add(this.hoursCellManager);

		}

		if (this.mid.isMpcSelected()) {

			cellManagerList.add(this.hoursCellManager);

		}

		if (this.mid.isMoSelected()) {

			cellManagerList.add(this.hoursCellManager);

		}

		if (this.mid.isMgpSelected()) {

			cellManagerList.add(this.hoursCellManager);

		}

		if (this.mid.isMcaSelected()) {

			cellManagerList.add(this.hoursCellManager);

		}

		if (this.mid.getSelectedIndicators().getIndicatorSelectedCount() > 1) {

			cellManagerList.add(this.hoursCellManager);

		}

		if (this.mid.isMpSelected()) {

			cellManagerList.add(this.percentualCellManager);

		}

		if (this.mid.isMcSelected()) {

			cellManagerList.add(this.percentualCellManager);

		}

		if (this.mid.isMpoSelected()) {

			cellManagerList.add(this.percentualCellManager);

		}

		if (this.mid.isMiSelected()) {

			cellManagerList.add(this.percentualCellManager);

		}

		if (this.mid.isMpcSelected()) {

			cellManagerList.add(this.percentualCellManager);

		}

		if (this.mid.isMoSelected()) {

			cellManagerList.add(this.percentualCellManager);

		}

		if (this.mid.isMgpSelected()) {

			cellManagerList.add(this.percentualCellManager);

		}

		if (this.mid.isMcaSelected()) {

			cellManagerList.add(this.percentualCellManager);

		}

		return cellManagerList.get(columnIndex);
	}
	
	/**
	 * Builds the header list once; its size is getColumnCount, so k selected types give 2 + k + k
	 * columns, plus one when Total is added.
	 */
	private void initCols(MixInputData mid){
		
		
		this.newColNames = new ArrayList<String>();

		this.newColNames.add(Keys.get("Subsistema"));

		this.newColNames.add(Keys.Disponibilidad + " [%]");

		if (mid.isMpSelected()) {

			this.newColNames.add(Keys.format("Horas_%s",
					Keys.getTypeCode("MP")));

		}

		if (mid.isMcSelected()) {

			this.newColNames.add(Keys.format("Horas_%s",
					Keys.getTypeCode("MC")));

		}

		if (mid.isMpoSelected()) {

			this.newColNames.add(Keys.format("Horas_%s",
					Keys.getTypeCode("MPO")));

		}

		if (mid.isMiSelected()) {

			this.newColNames
					.add(Keys.format("Horas_%s", Keys.getTypeCode("MI")));

		}

		if (mid.isMpcSelected()) {

			this.newColNames
					.add(Keys.format("Horas_%s", Keys.getTypeCode("MPC")));

		}

		if (mid.isMoSelected()) {

			this.newColNames
					.add(Keys.format("Horas_%s", Keys.getTypeCode("MO")));

		}

		if (mid.isMgpSelected()) {

			this.newColNames.add(Keys.format("Horas_%s", Keys
					.getTypeCode("MGP")));

		}

		if (mid.isMcaSelected()) {

			this.newColNames.add(Keys.format("Horas_%s", Keys
					.getTypeCode("MCA")));

		}

		// Tests the indicator count from mid's selectedIndicators rather than the flags above;
		// getValueAt and getCellManagerAt apply the same test.
		if (mid.getSelectedIndicators().getIndicatorSelectedCount() > 1) {

			this.newColNames.add("Total");
		}

		if (mid.isMpSelected()) {

			this.newColNames.add("% "
					+ Keys.format("Horas_%s", Keys.getTypeCode("MP")));

		}

		if (mid.isMcSelected()) {

			this.newColNames.add("% "
					+ Keys.format("Horas_%s", Keys.getTypeCode("MC")));

		}

		if (mid.isMpoSelected()) {

			this.newColNames.add("% "
					+ Keys.format("Horas_%s", Keys.getTypeCode("MPO")));

		}

		if (mid.isMiSelected()) {

			this.newColNames.add("% "
					+ Keys.format("Horas_%s", Keys.getTypeCode("MI")));

		}

		if (mid.isMpcSelected()) {

			this.newColNames.add("% "
					+ Keys.format("Horas_%s", Keys.getTypeCode("MPC")));

		}

		if (mid.isMoSelected()) {

			this.newColNames.add("% "
					+ Keys.format("Horas_%s", Keys.getTypeCode("MO")));
		}

		if (mid.isMgpSelected()) {

			this.newColNames.add("% "
					+ Keys.format("Horas_%s", Keys.getTypeCode("MGP")));

		}

		if (mid.isMcaSelected()) {

			this.newColNames.add("% "
					+ Keys.format("Horas_%s", Keys.getTypeCode("MCA")));

		}
	}
}
