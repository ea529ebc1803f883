/*
 * A Swing table model with one row per selected subsystem and nine fixed columns: the subsystem
 * name and then eight indicators. Values are read from the context on every call rather than
 * cached, so the table shows the context's current state when it is repainted. The isAccum flag,
 * fixed at construction, chooses between accumulated and last-period values.
 */
package cl.cgs.rpc.ui.model;

import cl.cgs.rmes.utilities.Keys;
import cl.cgs.rmes.utilities.RmesNumberFormat;
import cl.cgs.rmes.utilities.TitleGetter;
import cl.cgs.rpc.ui.RpcContext;

import javax.swing.table.AbstractTableModel;

public class RpcAvailTableModel extends AbstractTableModel {
	private RpcContext context;

	private boolean isAccum;

	public RpcAvailTableModel(RpcContext context, boolean isAccum) {
		super();
		this.context = context;
		this.isAccum = isAccum;
	}

	@Override
	public int getRowCount() {
		// getValueAt indexes this same list, so the row count and the rows always agree.
		return context.getSelectedSubsystems().size();
	}

	@Override
	public String getColumnName(int column) {
		// These header indexes must stay in step with the cases in getValueAt and with
		// getColumnCount.
		switch (column) {
		case 0:
			return Keys.Equipo.toUpperCase();
		case 1:
			return (TitleGetter.getShortName("A") + "[%]").toUpperCase();
		case 2:
			return (TitleGetter.getShortName("UE") + " [%]").toUpperCase();
		case 3:
			return Keys.get("MTBF") + "[h]";
		case 4:
			return Keys.get("MTTR") + "[h]";
		case 5:
			return (Keys.get("OEE") + " [%]").toUpperCase();
		case 6:
			return Keys.get("Mant.").toUpperCase() + " [h]";
		case 7:
			return ("T." + Keys.getTypeCode("MC")).toUpperCase() + " [h]";
		case 8:
			return ("T." + Keys.getTypeCode("MP")).toUpperCase() + " [h]";
		}
		// Any column outside 0 to 8 gets an empty header.
		return "";
	}

	@Override
	public int getColumnCount() {
		return 9;
	}

	@Override
	public Object getValueAt(int rowIndex, int columnIndex) {
		// Every selected subsystem needs an entry in the indicators map. Without one, columns 1 to
		// 8 throw on a null, while column 0 still shows the name.
		RpcIndicators indicators = context.getIndicators().get(context.getSelectedSubsystems().get(rowIndex));
		switch (columnIndex) {
		case 0:
			return context.getSelectedSubsystems().get(rowIndex).getName();
		case 1:
			// Percentage columns go through porcentualFormat and hour columns through format, both
			// with two decimals.
			return RmesNumberFormat.porcentualFormat(2, isAccum ? indicators.getAvailAccum() : indicators.getAvailLast());
		case 2:
			return RmesNumberFormat.porcentualFormat(2, isAccum ? indicators.getUsageAccum() : indicators.getUsageLast());
		case 3:
			return RmesNumberFormat.format(2, isAccum ? indicators.getMtbfAccum() : indicators.getMtbfLast());
		case 4:
			return RmesNumberFormat.format(2, isAccum ? indicators.getMttrAccum() : indicators.getMttrLast());
		case 5:
			return RmesNumberFormat.porcentualFormat(2, isAccum ? indicators.getOeeAccum() : indicators.getOeeLast());
		case 6:
			return RmesNumberFormat.format(2, isAccum ? indicators.getDetTimeAccum() : indicators.getDetTimeLast());
		case 7:
			return RmesNumberFormat.format(2, isAccum ? indicators.getMCtimeAccum() : indicators.getMCtimeLast());
		case 8:
			return RmesNumberFormat.format(2, isAccum ? indicators.getMPTimeAccum() : indicators.getMPTimeLast());
		default:
			// Only reached for a column index above 8.
			return "-";
		}
	}

}
