/*
 * Turns microevent cell values into label text. Dates use a fixed day-month-year pattern, and
 * doubles use the shared number format and stay right-aligned. Categories show their name, and any
 * other value shows its toString, both left-aligned. A null value leaves an empty right-aligned
 * cell.
 */
package cl.cgs.rmes.calculators.microevents;

import cl.cgs.rmes.utilities.RmesNumberFormat;

import java.awt.Color;
import java.awt.Component;
import java.text.SimpleDateFormat;
import java.util.Date;

import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;

/**
 * Renderiza los datos del modelo {@link MicroeventosRowTableModel}.
 *
 */
public class MicroeventosRowTableRenderer extends DefaultTableCellRenderer {
	private SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss");

	@Override
	public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int col) {
		// The parent call sets up the label's border, font and colours; its text and alignment are
		// overwritten below.
		JLabel label = (JLabel) super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, col);

		String strValue = "";
		int align = JLabel.RIGHT;
		if (value != null) {
			if (value instanceof Date) {
				strValue = sdf.format((Date) value);
			} else if (value instanceof Double) {
				// Durations reach here as Double because the models box their double getters.
				strValue = RmesNumberFormat.format(((Double)value).doubleValue());
			} else if (value instanceof MicroeventosCategory) {
				strValue = ((MicroeventosCategory)value).getName();
				align = JLabel.LEFT;
			} else {
				strValue = value.toString();
				align = JLabel.LEFT;
			}
		}
		label.setText(strValue);
		label.setHorizontalAlignment(align);
		// Unselected rows always get a white background, whatever the table's own background is.
		label.setBackground(isSelected? table.getSelectionBackground() : Color.WHITE);

		return label;
	}
}
