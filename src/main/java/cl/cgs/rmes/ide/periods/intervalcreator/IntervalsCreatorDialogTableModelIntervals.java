/*
 * Backs a Swing table of intervals, showing a 1-based row number, an editable name, and each
 * interval's start and end date-time. Names are edited in the cell through the registered text
 * editor. Start and end cells instead open a date-time dialog from isCellEditable(EventObject) and
 * write the chosen value straight into the interval; that method then returns false, so the table
 * never starts its own editor for them. The model keeps the list handed to setIntervals, so sort
 * and addAcumulate reorder and grow that same list.
 */
package cl.cgs.rmes.ide.periods.intervalcreator;

import cl.cgs.rmes.historicCore.IntervalFactory;
import cl.cgs.rmes.historicCore.interfacesRf.IInterval;
import cl.cgs.rmes.properties.values.WorkdayTime;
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
	 * One width per column, in the same order as colNames.
	 */
	private final int[] colWidths = { 30, 250, 180, 180 };

	/**
	 * Handed to every date-time dialog opened for the start and end columns.
	 */
	private WorkdayTime wt;

	private final String[] colNames = { "", Keys.get("Nombre"), Keys.get("Desde"), Keys.get("Hasta") };

	/**
	 * Starts empty, so getRowCount is 0 until setIntervals is called.
	 */
	private List<IInterval> intervals = new ArrayList<IInterval>();
	private IntervalSorter sorter = new IntervalSorter();

	public IntervalsCreatorDialogTableModelIntervals(WorkdayTime wt) {
		this.wt = wt;

		// Keys registered here are the ones loadRenderer looks up; both date columns share the
		// "date" renderer.
		getRegRender().putLabel("index")
				.converter(new IntegerConverter());
		
		getRegRender().putLabel("name");
		
		getRegRender().putLabel("date")
				.converter(new DateRmesConverter())
				.set("align", "center");

		// Only the name column gets an in-cell editor, returned by loadEditor for column 1.
		getRegEditor()
				.putText("name");

	}

	public void setIntervals(List<IInterval> intervals) {
		// Stores the caller's list itself and fires no table event here.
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
			// The number is the row position, not a stored value, so rows renumber after sort or
			// addAcumulate.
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
		// Column 0 falls through the switch unchanged, and no table event is fired after a change.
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
		return column != 0;
	}

	@Override
	public RmesCellRenderer loadRenderer(JTable table, Object value, boolean isSelected, boolean hasFocus, int row,
			int column) {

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

		switch (column) {
		case 1:
			return getRegEditor().get("name");
		}
		return null;
	}

	@Override
	public boolean isCellEditable(EventObject e) {

		// getCellSelected yields {row, column} for the cell the event hit.
		int[] cell = getCellSelected(e);
		int row = cell[0];
		int col = cell[1];
		if (col == 0) {
			return false;
		}

		if (col == 1 && canEdit(e)) {
			return true;
		}

		// The dialog runs before this method returns; a null result counts as cancel and leaves
		// the interval unchanged.
		if (col == 2 && canEdit(e)) {

			IInterval interval = intervals.get(row);

			Date dateTimeValue = (Date) getValueAt(row, col);
			Date dateTime = new RmesCellEditorDialogDateTime(null, dateTimeValue, wt)
					.showMe().getDateTime();
			if (dateTime != null) {
				interval.setFromAsDate(dateTime);
			}
			// False keeps JTable from starting an in-cell editor once the dialog has done the
			// edit.
			return false;
		}

		if (col == 3 && canEdit(e)) {
			IInterval interval = intervals.get(row);
			
			Date dateTimeValue = (Date) getValueAt(row, col);
			Date dateTime = new RmesCellEditorDialogDateTime(null, dateTimeValue, wt)
					.showMe().getDateTime();
			if (dateTime != null) {
				interval.setToAsDate(dateTime);
			}
			return false;
		}


		return false;
	}

	/**
	 * A mouse event needs a double click; a keyboard or other event always qualifies.
	 */
	private boolean canEdit(EventObject e) {
		if (e instanceof MouseEvent) {
			if (((MouseEvent) e).getClickCount() == 2) {
				return true;
			} else {
				return false;
			}
		}
		return true;
	}

	void sort() {
		// Sorts the shared list in place by ascending start.
		Collections.sort(intervals, sorter);
	}

	/**
	 * Sorts first so that the first row gives the earliest start; the end is the latest end of
	 * any interval. Inserts the combined interval at row 0. Nothing happens on an empty list,
	 * and each call adds another row.
	 */
	void addAcumulate() {
		sort();
		if (!intervals.isEmpty()) {
			IInterval first = intervals.get(0);
			// After sorting, [1-10],[2-5],[3-4] starts with last = 3-4; the loop then finds end
			// 10, giving an accumulated 1-10.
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

	/**
	 * A negative difference puts the interval that starts earlier first.
	 */
	private class IntervalSorter implements Comparator<IInterval> {

		@Override
		public int compare(IInterval o1, IInterval o2) {
			return o1.getFrom() - o2.getFrom();
		}

	}

}
