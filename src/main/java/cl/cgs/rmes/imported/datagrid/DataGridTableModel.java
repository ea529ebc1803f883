/*
 * Table model for a grid of tuples, with one row per tuple and one column per field in the given
 * list. Every cell returns the row's whole tuple and reports Tuple as its class, so the renderer
 * and the sorter each pick out the column's field themselves. Edits come in through setValueAt,
 * which turns the entered value into that column's tuple field and tells listeners the row
 * changed. resizeColumns sets preferred widths from the same field list.
 */
package cl.cgs.rmes.imported.datagrid;

import cl.cgs.rmes.imported.Tuple;
import cl.cgs.rmes.imported.tupleIO.TupleField;
import cl.cgs.rmes.imported.tupleManagment.TupleType;
import cl.cgs.rmes.utilities.RmesNumberFormat;
import cl.cgs.rmes.utilities.date.DateFormatRmes;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.swing.JTable;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.TableColumnModel;

import org.apache.log4j.Logger;

/**
 * Grilla de eventos (tuplas): una fila por tupla y una columna por campo. Cada celda entrega la
 * tupla completa, asi el renderer y el editor de la grilla leen el campo de su columna; al editar,
 * el texto o la opcion elegida se guarda en ese campo de la tupla.
 */
public class DataGridTableModel extends AbstractTableModel {

	private static final long serialVersionUID = 1L;
	private static final Logger LOG = Logger.getLogger(DataGridTableModel.class);

	private List<Tuple> tuples;
	private final List<TupleField> fields;
	private final boolean editable;

	public DataGridTableModel(List<Tuple> tuples, List<TupleField> fields) {
		this(tuples, fields, false);
	}

	public DataGridTableModel(List<Tuple> tuples, List<TupleField> fields, boolean editable) {
		// A null list becomes an empty one, so getRowCount and getValueAt never see null; a given
		// list is kept by reference.
		this.tuples = tuples != null ? tuples : new ArrayList<Tuple>();
		this.fields = fields;
		this.editable = editable;
	}

	public List<Tuple> getTuples() {
		return tuples;
	}

	public void setTuples(List<Tuple> tuples) {
		this.tuples = tuples != null ? tuples : new ArrayList<Tuple>();
	}

	@Override
	public int getRowCount() {
		return tuples.size();
	}

	@Override
	public int getColumnCount() {
		return fields.size();
	}

	@Override
	public String getColumnName(int column) {
		// Column names come from the fields, so the order of the field list fixes the order of the
		// model columns.
		return fields.get(column).getName();
	}

	@Override
	public Class<?> getColumnClass(int columnIndex) {
		return Tuple.class;
	}

	@Override
	public Object getValueAt(int rowIndex, int columnIndex) {
		return tuples.get(rowIndex);
	}

	@Override
	public boolean isCellEditable(int rowIndex, int columnIndex) {
		return editable;
	}

	@Override
	public void setValueAt(Object value, int rowIndex, int columnIndex) {
		// A null edit is ignored and leaves the tuple unchanged.
		if (value == null) {
			return;
		}
		Tuple tuple = tuples.get(rowIndex);
		TupleField field = fields.get(columnIndex);
		try {
			switch (field) {
			case DATE:
				Date date = value instanceof Date ? (Date) value : DateFormatRmes.getInstance().parse(value.toString());
				tuple.setDate(date);
				break;
			case DURATION:
				// The grid shows durations in hours and the tuple stores whole seconds: a parsed
				// 1.5 stores Math.round(1.5 * 3600) = 5400.
				tuple.setDurInSecs((int) Math.round(RmesNumberFormat.parse(value.toString()) * 3600.0));
				break;
			case TYPE:
				tuple.setTupleType((TupleType) value);
				break;
			case COST:
				tuple.setCost(RmesNumberFormat.parse(value.toString()));
				break;
			case IMPACT:
				tuple.setImpact(RmesNumberFormat.parse(value.toString()));
				break;
			case NICK:
				tuple.setNickTuple(value.toString());
				break;
			case ORDER:
				tuple.setOrder(value.toString());
				break;
			case COMMENT:
				tuple.setComment(value.toString());
				break;
			case DETENTION:
				// The editor may pass a YesNoOption or plain text; Boolean.parseBoolean reads text
				// as true only when it is "true", in any case.
				tuple.setSystemDetention(value instanceof YesNoOption ? ((YesNoOption) value).getValue()
						: Boolean.parseBoolean(value.toString()));
				break;
			case FAILURE_MODE:
				tuple.setFailureModeId(value.toString());
				break;
			case SYMPTOM:
				tuple.setSymptomId(value.toString());
				break;
			case CAUSE:
				tuple.setCauseId(value.toString());
				break;
			default:
				// A field with no case here returns without firing an update.
				return;
			}
			fireTableRowsUpdated(rowIndex, rowIndex);
		} catch (ParseException ex) {
			// An unparseable date or number is only logged; the tuple keeps its old value and no
			// update is fired.
			LOG.warn("Valor no valido para " + field.getName() + ": " + value);
		}
	}

	/**
	 * Ancho de cada columna segun su campo.
	 */
	public void resizeColumns(JTable table) {
		TableColumnModel columns = table.getColumnModel();
		// Stops at the shorter of the field list and the table's column model.
		for (int i = 0; i < fields.size() && i < columns.getColumnCount(); i++) {
			int width;
			switch (fields.get(i)) {
			case DATE:
				width = 130;
				break;
			case FAILURE_MODE:
			case SYMPTOM:
			case CAUSE:
			case COMMENT:
				width = 200;
				break;
			case TYPE:
				width = 150;
				break;
			default:
				width = 80;
				break;
			}
			columns.getColumn(i).setPreferredWidth(width);
		}
	}
}
