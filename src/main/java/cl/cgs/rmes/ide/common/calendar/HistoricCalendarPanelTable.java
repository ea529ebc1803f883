/*
 * Shows the settings for a historic query as a two-column property/value table in a Swing panel.
 * The settings are the start and end dates, the metrics per period, a date pattern and an optional
 * moving average. They are held in the panel's fields, which are shared with the inner table
 * model: the model reads them for display and writes them back from dialogs opened in
 * isCellEditable. Callers read the settings through the getters, getSimpleInterval and
 * getIntervalCutter. initComponents must run before initValues, because initValues installs the
 * model on the table that initComponents creates.
 */
package cl.cgs.rmes.ide.common.calendar;

import cl.cgs.rmes.historicCore.IntervalFactory;
import cl.cgs.rmes.historicCore.interfacesRf.IInterval;
import cl.cgs.rmes.historicCoreImpl.metric.TimeMetric;
import cl.cgs.rmes.historicCoreImpl.metric.TimeMetricData;
import cl.cgs.rmes.historicCoreImpl.metric.TimeMetricUtils;
import cl.cgs.rmes.historicCoreImpl.metric.intervalcut.IIntervalCutter;
import cl.cgs.rmes.historicCoreImpl.metric.intervalcut.IntervalCutterDefault;
import cl.cgs.rmes.historicCoreImpl.metric.intervalcut.IntervalCutterMovingAverage;
import cl.cgs.rmes.ide.periods.datepattern.IntervalDatePattern;
import cl.cgs.rmes.ide.periods.datepattern.IntervalDatePatternDialog;
import cl.cgs.rmes.properties.values.WorkdayTime;
import cl.cgs.rmes.utilities.Keys;
import cl.cgs.rmes.utilities.components.rmestable.RmesTableModelEditable;
import cl.cgs.rmes.utilities.components.rmestable.RmesTableUtils;
import cl.cgs.rmes.utilities.components.rmestable.editor.RmesCellEditor;
import cl.cgs.rmes.utilities.components.rmestable.editordialog.RmesCellEditorDialogDateTime;
import cl.cgs.rmes.utilities.components.rmestable.renderer.RmesCellRenderer;
import cl.cgs.rmes.utilities.converter.AConverter;
import cl.cgs.rmes.utilities.converter.DateRmesConverter;
import cl.cgs.rmes.utilities.table.TableUtilities;

import java.awt.Font;
import java.text.ParseException;
import java.util.Date;
import java.util.EventObject;

import javax.swing.BoxLayout;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.table.DefaultTableModel;

public class HistoricCalendarPanelTable extends JPanel {

	private TableModel model;
	private Date from;
	private Date to;
	private WorkdayTime wt;
	private TimeMetricData timeMetricData;
	private IntervalDatePattern intervalPattern;
	private TimeMetricData movingAverageData;

	public HistoricCalendarPanelTable(IInterval interval, WorkdayTime wt) {
		this(interval.getFromAsDate(), interval.getToAsDate(), wt);
	}

	public HistoricCalendarPanelTable(Date from, Date to, WorkdayTime wt) {
		this.from = from;
		this.to = to;
		this.wt = wt;
		// The default is one metric per month, so a fresh panel cuts the interval by months.
		timeMetricData = new TimeMetricData(1, HistoricMetricType.MONTH);
		intervalPattern = new IntervalDatePattern();
		// A null value means no moving average: the row renders as "---" and getIntervalCutter
		// picks the default cutter.
		movingAverageData = null;

		initComponents();
		initValues();
	}

	private void initValues() {
		model = new TableModel();
		table.setModel(model);
		RmesTableUtils.configure(table, model);
		// Widths for the property and value columns, in that order.
		TableUtilities.widths(table, new int[] { 170, 200 });
	}

	public Date getFrom() {
		return from;
	}

	public Date getTo() {
		return to;
	}

	/**
	 * Replaces only the dates; the metric, pattern and moving average keep their values. The event
	 * makes the table show the new dates.
	 */
	public void loadInterval(IInterval interval) {
		from = interval.getFromAsDate();
		to = interval.getToAsDate();
		model.fireTableDataChanged();
	}

	public IntervalDatePattern getIntervalPattern() {
		return intervalPattern;
	}

	public HistoricMetricType getMetric() {
		return timeMetricData.getMetric();
	}

	// MODEL

	private class TableModel extends RmesTableModelEditable {

		private String[] colNames = { Keys.Propiedad, Keys.Valor };
		/**
		 * The row order here must match the row indexes in getValueAt, setValueAt and
		 * isCellEditable and the renderer keys 0 to 4, so adding a row means updating all of them.
		 */
		private String[] rowNames = { Keys.Desde, Keys.Hasta, Keys.get("Metricas_por_periodo"), Keys.get("Patron"), Keys.get("Media_movil") };

		public TableModel() {
			// Renderers are registered under "property" for column 0 and under the row index for
			// column 1, which is how loadRenderer looks them up.
			getRegRender().putLabel("property").set("align", "left").set("fontStyle", Font.BOLD);
			getRegRender().putLabel(0).converter(new DateRmesConverter()).set("align", "right");
			getRegRender().putLabel(1).converter(new DateRmesConverter()).set("align", "right");
			getRegRender().putLabel(2).converter(new TimeMetricDataConverter()).set("align", "right");
			getRegRender().putLabel(3).converter(new IntervalDatePatternConverter()).set("align", "right");
			getRegRender().putLabel(4).converter(new TimeMetricDataConverter()).set("align", "right");
		}

		@Override
		public String getColumnName(int column) {
			return colNames[column];
		}

		@Override
		public int getColumnCount() {
			return colNames.length;
		}

		@Override
		public int getRowCount() {
			return rowNames.length;
		}

		@Override
		public Object getValueAt(int rowIndex, int columnIndex) {
			if (columnIndex == 0) {
				return rowNames[rowIndex];
			} else if (columnIndex == 1) {
				switch (rowIndex) {
				case 0:
					return from;
				case 1:
					return to;
				case 2:
					return timeMetricData;
				case 3:
					return intervalPattern;
				case 4:
					return movingAverageData;
				default:
					return null;
				}
			} else {
				return null;
			}
		}

		@Override
		public void setValueAt(Object value, int row, int column) {
			// Writes happen only for column 1. Each cast assumes the value's type matches the row;
			// for example, a String sent to row 0 throws ClassCastException.
			if (column == 1) {
				switch (row) {
				case 0:
					from = (Date) value;
					break;
				case 1:
					to = (Date) value;
					break;
				case 2:
					timeMetricData = (TimeMetricData) value;
					break;
				case 3:
					intervalPattern = (IntervalDatePattern) value;
					break;
				case 4:
					movingAverageData = (TimeMetricData) value;
					break;
				default:
					return;
				}
			}
		}

		@Override
		public RmesCellRenderer loadRenderer(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {
			if (column == 0) { 
				return getRegRender().get("property");
			} else {
				// The row index picks the converter, so row 3 is formatted by
				// IntervalDatePatternConverter and rows 2 and 4 by TimeMetricDataConverter.
				return getRegRender().get(row); 
			}
		}

		@Override
		public RmesCellEditor loadEditor(JTable table, Object value, boolean isSelected, int row, int column) {
			// There is no inline editor; values change only through the dialogs opened in
			// isCellEditable(EventObject).
			return null;
		}

		@Override
		public boolean isCellEditable(int row, int column) {
			return column == 1;
		}

		@Override
		public boolean isCellEditable(EventObject e) {

			// The clicked cell is taken from the event, and its row is selected before any dialog
			// opens.
			int[] cell = getCellSelected(e);
			int row = cell[0];
			int column = cell[1];
			table.setRowSelectionInterval(row, row);

			if (column == 1) {
				switch (row) {
				case 0:
					Date df = new RmesCellEditorDialogDateTime(null, from, wt).showMe().getDateTime();
					// For rows 0 to 3, a null result from the dialog keeps the previous value.
					if (df != null)
						from = df;
					break;
				case 1:
					Date dt = new RmesCellEditorDialogDateTime(null, to, wt).showMe().getDateTime();
					if (dt != null)
						to = dt;
					break;
				case 2:
					TimeMetricData tmd = new RmesCellEditorTimeMetricData(null, timeMetricData, Keys.get("Metricas_por_periodo")).showMe().getTimeMetricData();
					if (tmd != null)
						timeMetricData = tmd;
					break;
				case 3:
					IntervalDatePattern idp = new IntervalDatePatternDialog(null, intervalPattern).showMe().getIntervalDatePattern();
					if (idp != null)
						intervalPattern = idp;
					break;
				case 4:
					TimeMetricData ma = new RmesCellEditorTimeMetricData(null, movingAverageData, Keys.get("Media_Movil")).showMe().getTimeMetricData();
					// Here the result is assigned even when null, which clears the moving average
					// and makes getIntervalCutter return the default cutter.
					movingAverageData = ma;
					break;
				}
			}

			// Returning false stops the JTable from starting its own editor, since the dialog has
			// already written the field directly.
			return false;
		}

	}// eo model

	// CONVERTERS

	private class TimeMetricDataConverter extends AConverter {

		@Override
		public String format(Object value) {
			if (value != null) {
				return ((TimeMetricData) value).format();
			} else {
				// A null value, such as an unset moving average, is shown as "---".
				return "---";
			}
		}

		@Override
		public Object parse(String str) throws ParseException {
			// Text is never parsed back, because values are edited only through dialogs.
			return null;
		}

	}

	private class IntervalDatePatternConverter extends AConverter {

		@Override
		public String format(Object value) {
			return ((IntervalDatePattern) value).format();
		}

		@Override
		public Object parse(String str) throws ParseException {
			return null;
		}

	}

	// MEDIA MOVIL
	public TimeMetricData getMovingAverageData() {
		return movingAverageData;
	}

	public IIntervalCutter getIntervalCutter() {
		IInterval fullUserInterval = getSimpleInterval();
		// The stored metric type is turned into a TimeMetric, and mbp is the number of metrics per
		// period; with the defaults this is MONTH and 1.
		TimeMetric metric = TimeMetricUtils.getTimeMetric(timeMetricData.getMetric());
		int mbp = timeMetricData.getMetricByPeriods();
		if (movingAverageData == null) {
			return new IntervalCutterDefault(fullUserInterval, metric, mbp);
		} else {
			// The moving-average cutter takes the whole metric data together with the
			// moving-average data instead of the converted metric and count.
			return new IntervalCutterMovingAverage(fullUserInterval, timeMetricData, movingAverageData);
		}
	}

	public IInterval getSimpleInterval() {
		// Built from the current from and to, so it reflects any edits made in the dialogs or
		// through loadInterval.
		return IntervalFactory.create(from, to);
	}

	/**
	 * Builds the scroll pane and the table it contains.
	 */
	private void initComponents() {

		scroll = new JScrollPane();
		table = new JTable();

		setLayout(new BoxLayout(this, BoxLayout.LINE_AXIS));

		// This four-column model is replaced by TableModel in initValues, so its contents are not
		// shown once construction finishes.
		table.setModel(new DefaultTableModel(new Object[][] { { null, null, null, null }, { null, null, null, null }, { null, null, null, null },
				{ null, null, null, null } }, new String[] { "Title 1", "Title 2", "Title 3", "Title 4" }));
		scroll.setViewportView(table);

		add(scroll);
	}

	private javax.swing.JScrollPane scroll;
	private javax.swing.JTable table;

}
