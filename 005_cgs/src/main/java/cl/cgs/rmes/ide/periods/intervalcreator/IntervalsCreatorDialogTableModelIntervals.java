/*
 * Table model that shows a list of intervals in four columns: a 1-based row number, the name, the
 * start date and the end date. The name is edited in the cell through the registered text editor.
 * Start and end dates are edited differently: isCellEditable opens a modal date-time dialog,
 * writes the picked date straight to the interval, and returns false so that no in-cell editor
 * starts. setIntervals stores the list it is given, so sort and addAcumulate reorder and grow that
 * same list.
 */
package cl.cgs.rmes.ide.periods.intervalcreator;

import cl.cgs.rmes.historicCore.IntervalFactory;
import cl.cgs.rmes.historicCore.interfacesRf.IInterval;
import cl.cgs.rmes.utilities.Keys;
import cl.cgs.rmes.utilities.components.rmestable.RmesTableModelEditable;
import cl.cgs.rmes.utilities.components.rmestable.editor.RmesCellEditor;
import cl.cgs.rmes.utilities.components.rmestable.editordialog.RmesCellEditorDialogDateTime;
import cl.cgs.rmes.utilities.components.rmestable.renderer.RmesCellRenderer;
import cl.cgs.rmes.utilities.converter.DateRmesConverter;
import cl.cgs.rmes.utilities.converter.IntegerConverter;

import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.EventObject;
import java.util.List;

import javax.swing.JTable;

public class IntervalsCreatorDialogTableModelIntervals extends RmesTableModelEditable {
	/**
	 * Widths are paired by index with colNames: the number column is 30, the name column is 250,
	 * and each date column is 180.
	 */
	private final int[] colWidths = { 30, 250, 180, 180 };
	private final String[] colNames = { "", Keys.get("Nombre"), Keys.get("Desde"), Keys.get("Hasta") };
	/**
	 * Starts as an empty list, so the table shows no rows until setIntervals is called.
	 */
	private List<IInterval> intervals = new ArrayList<IInterval>();
	private IntervalSorter sorter = new IntervalSorter();

	public IntervalsCreatorDialogTableModelIntervals() {
		// RENDER Y EDITORES DE CELDA
		getRegRender().putLabel("index").converter(new IntegerConverter());
		getRegRender().putLabel("name");
		getRegRender().putLabel("date").converter(new DateRmesConverter()).set("align", "center");
		getRegEditor().putText("name");
	}

	public void setIntervals(List<IInterval> intervals) {
		this.intervals = intervals;

	}

	public List<IInterval> getIntervals() {
		return intervals;
	}

	@Override
	public String getColumnName(int column) {
		return colNames[column];
	}

	@Override
	public int getRowCount() {
		return intervals.size();
	}

	@Override
	public int getColumnCount() {
		return colNames.length;
	}

	@Override
	public int[] getColumnWidths() {
		return colWidths;
	}

	@Override
	public Object getValueAt(int rowIndex, int columnIndex) {
		IInterval interval = intervals.get(rowIndex);
		switch (columnIndex) {
		case 0:
			// The number column is derived from the row position, not from the interval. For
			// example, row index 0 shows 1.
			return rowIndex + 1;
		case 1:
			return interval.getName();
		case 2:
			return interval.getFromAsDate();
		case 3:
			return interval.getToAsDate();
		}
		return null;
	}

	@Override
	public void setValueAt(Object value, int row, int column) {
		// Column 0 falls through the switch and is ignored. The casts expect a String for the name
		// and a Date for the date columns.
		IInterval interval = intervals.get(row);
		switch (column) {
		case 1:
			interval.setName((String) value);
			break;
		case 2:
			interval.setFromAsDate((Date) value);
			break;
		case 3:
			interval.setToAsDate((Date) value);
			break;
		}
	}

	@Override
	public boolean isCellEditable(int row, int column) {
		return column == 0 ? false : true;
	}

	@Override
	public RmesCellRenderer loadRenderer(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {
		// Both date columns share the "date" renderer, which converts the Date for display and
		// centers it.
		switch (column) {
		case 0:
			return getRegRender().get("index");
		case 1:
			return getRegRender().get("name");
		case 2:
			return getRegRender().get("date");
		case 3:
			return getRegRender().get("date");
		}
		return null;
	}

	@Override
	public RmesCellEditor loadEditor(JTable table, Object value, boolean isSelected, int row, int column) {

		// Only the name column gets an in-cell editor. Date columns return null because their
		// editing happens in the dialog opened by isCellEditable(EventObject).
		switch (column) {
		case 1:
			return getRegEditor().get("name");
		}

		return null;
	}

	@Override
	public boolean isCellEditable(EventObject e) {
		// The selected cell is returned as {row, column}.
		int[] cell = getCellSelected(e);
		int row = cell[0];
		int col = cell[1];
		// CELDA DEL INDEX
		if (col == 0) {
			return false;
		}
		// CELDA DEL NOMBRE
		if (col == 1 && canEdit(e)) {
			return true;
		}
		// CELDA DEL DESDE
		if (col == 2 && canEdit(e)) {
			IInterval interval = intervals.get(row);
			Date dateTimeValue = (Date) getValueAt(row, col);
			// The dialog opens with the current start date. A null result leaves the interval
			// unchanged. Returning false keeps the table from starting its own editor on top of
			// the dialog's edit.
			Date dateTime = new RmesCellEditorDialogDateTime(null, dateTimeValue).showMe().getDateTime();
			if (dateTime != null) {
				interval.setFromAsDate(dateTime);
			}

			return false;
		}
		// CELDA DEL HASTA
		if (col == 3 && canEdit(e)) {
			IInterval interval = intervals.get(row);
			Date dateTimeValue = (Date) getValueAt(row, col);
			Date dateTime = new RmesCellEditorDialogDateTime(null, dateTimeValue).showMe().getDateTime();
			if (dateTime != null) {
				interval.setToAsDate(dateTime);
			}

			return false;
		}

		return false;
	}

	private boolean canEdit(EventObject e) {
		// A mouse event allows editing only on a double-click. Any other event type, such as a key
		// press, is always allowed.
		if (e instanceof MouseEvent) {
			if (((MouseEvent) e).getClickCount() == 2) {
				return true;
			} else {
				return false;
			}
		}
		return true;
	}

	// OTROS

	void sort() {
		// Sorts ascending by start, using IntervalSorter.
		Collections.sort(intervals, sorter);

	}

	/**
	 * Sorts by start, then inserts at index 0 an interval from the earliest start to the latest
	 * end. Example: [10-20], [5-8] sorts to [5-8], [10-20], giving an accumulated 5-20.
	 * Does nothing on an empty list. Each call adds one more row.
	 */
	void addAcumulate() {
		// FECHA MENOR Y FECHA MAYOR
		sort();
		if (!intervals.isEmpty()) {
			IInterval first = intervals.get(0);
			// The last element after sorting has the latest start, but not necessarily the latest
			// end. The loop replaces it with the interval whose end is greatest. For example, in
			// [5-30], [10-20], the candidate starts as [10-20] and becomes [5-30].
			IInterval last = intervals.get(intervals.size() - 1);
			for (IInterval interval : intervals) {
				if (interval.getTo() > last.getTo()) {
					last = interval;
				}
			}
			IInterval acumulate = IntervalFactory.create(first.getFrom(), last.getTo());
			acumulate.setName(Keys.get("Acumulado"));
			intervals.add(0, acumulate);
		}
	}

	private class IntervalSorter implements Comparator<IInterval> {
		@Override
		public int compare(IInterval o1, IInterval o2) {
			// The result is negative when o1 starts earlier, which orders intervals by ascending
			// start.
			return o1.getFrom() - o2.getFrom();
		}

	}

}
