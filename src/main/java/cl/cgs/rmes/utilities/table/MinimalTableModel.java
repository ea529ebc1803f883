/*
 * Abstract table model that is also its own cell renderer. Subclasses supply the column names and
 * the data, and may override per-cell hooks for alignment, decimals, percent format, colors and
 * bold. Each render converts the value to text and applies these hooks to a label taken from a
 * factory keyed by alignment.
 */
package cl.cgs.rmes.utilities.table;

import cl.cgs.rmes.utilities.RmesNumberFormat;
import cl.cgs.rmes.utilities.date.DateFormatRmes;

import java.awt.Color;
import java.awt.Component;
import java.util.Date;

import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.TableCellRenderer;

public abstract class MinimalTableModel extends AbstractTableModel implements TableCellRenderer {

	private final TableRendererFactory factory = new TableRendererFactory();

	public abstract String[] getColumnNames();

	@Override
	public Class<?> getColumnClass(int column) {
		// Every column reports Object, so values are never typed by column here.
		return Object.class;
	}

	@Override
	public String getColumnName(int column) {
		// Names and column count both come from getColumnNames, so the array length fixes the
		// column count.
		return getColumnNames()[column];
	}

	@Override
	public int getColumnCount() {
		return getColumnNames().length;
	}

	@Override
	public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus,
			int row, int column) {

		int align = getAlign(value, row, column);
		Color bgColor = getBgColor(row, column);
		Color fgColor = getFgColor(row, column);
		boolean bold = isBold(row, column);
		String strValue = "";
		// A null value renders as an empty string. A Double uses getDecimals (2 by default),
		// formatted as a percentage when isPercentual is true. A Date is formatted with
		// DateFormatRmes; anything else uses toString.
		if (value != null) {
			if (value instanceof Double) {
				double dblVal = (double) value;
				int decs = getDecimals(row, column);
				boolean per = isPercentual(row, column);
				strValue = per ? RmesNumberFormat.porcentualFormat(decs, dblVal) : RmesNumberFormat.format(decs, dblVal);
			} else if (value instanceof Integer) {
				strValue = value.toString();
			} else if (value instanceof Date) {
				strValue = DateFormatRmes.getInstance().format((Date) value);
			} else {
				strValue = value.toString();
			}
		}
		// The label for the alignment is reconfigured on every call, so colors and bold never
		// carry over from the previous cell.
		LabelCellRenderer lcr = factory.getLabel(align);
		lcr.setBgColor(bgColor);
		lcr.setFgColor(fgColor);
		lcr.activeFontBold(bold);
		return lcr.getComponent(strValue, isSelected);
	}

	public int getAlign(Object value, int row, int col) {
		// Numbers align right; null and non-numeric values align left.
		if (value != null) {
			if (value instanceof Number) {
				return SwingConstants.RIGHT;
			} else {
				return SwingConstants.LEFT;
			}
		}
		return SwingConstants.LEFT;
	}

	public int getDecimals(int row, int col) {
		return 2;
	}

	public boolean isPercentual(int row, int col) {
		return false;
	}

	public Color getBgColor(int row, int col) {
		return Color.WHITE;
	}

	public Color getFgColor(int row, int col) {
		return Color.BLACK;
	}

	public boolean isBold(int row, int col) {
		return false;
	}
}
