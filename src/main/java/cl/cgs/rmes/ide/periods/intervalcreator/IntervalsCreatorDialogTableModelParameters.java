/*
 * Backs a two-row property/value table that edits the start date and repetition of an
 * IntervalsCreatorData. Column 0 shows fixed row labels in a bold grey renderer. Column 1 values
 * are displayed through converters and are never edited in the cell. Instead,
 * isCellEditable(EventObject) opens a modal dialog whose result is written straight into data.
 * setData must come before the table asks for column 1, because getValueAt reads data without a
 * null check.
 */
package cl.cgs.rmes.ide.periods.intervalcreator;

import cl.cgs.rmes.ide.periods.intervalcreator.model.IntervalsCreatorData;
import cl.cgs.rmes.ide.periods.intervalcreator.model.MetricByPeriod;
import cl.cgs.rmes.ide.periods.intervalcreator.model.Repetition;
import cl.cgs.rmes.properties.values.WorkdayTime;
import cl.cgs.rmes.utilities.Keys;
import cl.cgs.rmes.utilities.components.rmestable.RmesTableModelEditable;
import cl.cgs.rmes.utilities.components.rmestable.editor.RmesCellEditor;
import cl.cgs.rmes.utilities.components.rmestable.editordialog.RmesCellEditorDialogDateTime;
import cl.cgs.rmes.utilities.components.rmestable.renderer.RmesCellRenderer;
import cl.cgs.rmes.utilities.converter.AConverter;
import cl.cgs.rmes.utilities.converter.DateRmesConverter;

import java.awt.Color;
import java.awt.Font;
import java.text.ParseException;
import java.util.Date;
import java.util.EventObject;

import javax.swing.JTable;
import javax.swing.SwingConstants;

public class IntervalsCreatorDialogTableModelParameters extends RmesTableModelEditable {

	/**
	 * Widths for the property and value columns, in that order.
	 */
	private final int[] colWidths = { 80, 180 };

	private final String[] colNames = { Keys.get("Propiedad"), Keys.get("Valor") };
	/**
	 * Its length sets the row count: row 0 holds the start date and row 1 the repetition.
	 */
	private final String[] rowNames = { Keys.get("Desde"),  Keys.get("Hasta") };

	/**
	 * Indexed by row in loadRenderer to choose the value-column renderer.
	 */
	private final String[] rowRenders = { "from",  "repetition", "pattern"};

	private WorkdayTime wt;
	private IntervalsCreatorData data;

	public IntervalsCreatorDialogTableModelParameters(WorkdayTime wt) {
		this.wt = wt;

		// Renderer for column 0, the label column.
		getRegRender().putLabel("properties").set("bgColor", Color.LIGHT_GRAY).set("align", SwingConstants.LEFT)
				.set("fontStyle", Font.BOLD);
		
		

		getRegRender().putLabel("from").converter(new DateRmesConverter()).set("align",
				SwingConstants.RIGHT);
		getRegRender().putLabel("repetition").converter(new RepetitionConverter()).set("align",
				SwingConstants.RIGHT);

	}

	public void setData(IntervalsCreatorData data) {
		this.data = data;
	}

	@Override
	public int getColumnCount() {
		return colNames.length;
	}

	@Override
	public String getColumnName(int column) {
		return colNames[column];
	}

	@Override
	public int[] getColumnWidths() {
		return colWidths;
	}

	@Override
	public int getRowCount() {
		return rowNames.length;
	}

	@Override
	public Object getValueAt(int rowIndex, int columnIndex) {

		// Column 0 returns the label; every other column reads from data by row.
		if (columnIndex == 0) {
			return rowNames[rowIndex];
		}

	
		
		
		switch (rowIndex) {
		case 0:
			return data.getFrom();
		case 1:
			return data.getRepetition();

		}
		return null;
	}

	@Override
	public void setValueAt(Object value, int row, int col) {
		// Null values and the label column are ignored; a stored change fires a cell update.
		if (value == null || col == 0) {
			return;
		}
		switch (row) {
		case 0:
			data.setFrom((Date) value);
			break;

		case 1:
			Repetition repetition = (Repetition) value;

			data.setRepetition(repetition);
			break;
		}
		fireTableCellUpdated(row, col);
	}

	@Override
	public RmesCellRenderer loadRenderer(JTable table, Object value, boolean isSelected, boolean hasFocus, int row,
			int column) {

		// Column 0 always uses the label renderer; other columns pick by row through rowRenders.
		RmesCellRenderer renderer = (column == 0) ? getRegRender().get("properties")
				: getRegRender().get(rowRenders[row]);

		return renderer;
	}

	@Override
	public boolean isCellEditable(int row, int column) {
		return (column == 1);
	}

	@Override
	public boolean isCellEditable(EventObject e) {

		int[] cell = getCellSelected(e);

		int row = cell[0];
		int col = cell[1];

		// The clicked cell is selected before any dialog opens, so the highlight follows the
		// click.
		JTable table = (JTable) e.getSource();
		table.setRowSelectionInterval(row, row);
		table.setColumnSelectionInterval(col, col);

		if (col == 1) {
			if (row == 0) {

				Date dateTimeValue = (Date) getValueAt(row, col);
				Date dateTime = new RmesCellEditorDialogDateTime(null, dateTimeValue, wt)
						.showMe().getDateTime();
				// A null result means the dialog was cancelled, and the start date stays
				// unchanged.
				if (dateTime != null) {
					data.setFrom(dateTime);
				}

			} else if (row == 1) {

				Repetition repetition = (Repetition) getValueAt(row, col);
				RmesCellEditorDialogRepetition dialog = new RmesCellEditorDialogRepetition(null, repetition).showMe();
				
				// The repetition is only replaced when the dialog was confirmed.
				if (dialog.isOk()) {
					Repetition result = dialog.getResult();								
					data.setRepetition(result);
				}




			}
			
			// False stops JTable from starting an in-cell editor for the value column.
			return false;

	
		}
		return true;

	}

	@Override
	public RmesCellEditor loadEditor(JTable table, Object value, boolean isSelected, int row, int column) {
		// No in-cell editors exist; every edit goes through the dialogs.
		return null;
	}

	private class MetricByPeriodConverter extends AConverter {

	

		@Override
		public String format(Object value) {
			MetricByPeriod mbp = (MetricByPeriod) value;
			return mbp.format();
		}

		@Override
		public Object parse(String str) throws ParseException {
			return null;
		}

		
	}

	/**
	 * Displays a Repetition through its own format; parse returns null, so the converter is only
	 * used for display.
	 */
	private class RepetitionConverter extends AConverter {

		@Override
		public String format(Object value) {
			Repetition repetition = (Repetition) value;
			return repetition.format();
		}

		@Override
		public Object parse(String str) throws ParseException {
			return null;
		}

	}

}
