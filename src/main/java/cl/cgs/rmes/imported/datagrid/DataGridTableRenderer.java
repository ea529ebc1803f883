/*
 * Draws each grid cell as text taken from the tuple that the model returns for every cell. The
 * column's field picks the format: dates through the shared date format, durations in hours, cost
 * and impact with two decimals, and detention as Yes or No. With SIMOCA names on, failure mode,
 * symptom and cause ids are looked up in the chain's SIMOCA manager and shown by name. When a
 * lookup finds nothing, the cell falls back to the id.
 */
package cl.cgs.rmes.imported.datagrid;

import cl.cgs.rmes.common.Chain;
import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.common.simocarf.manager.SimocaManagerNew;
import cl.cgs.rmes.common.simocarf.manager.simocaobjects.CauseRf;
import cl.cgs.rmes.common.simocarf.manager.simocaobjects.FailureModeRf;
import cl.cgs.rmes.common.simocarf.manager.simocaobjects.SymptomRf;
import cl.cgs.rmes.imported.Tuple;
import cl.cgs.rmes.imported.tupleIO.TupleField;
import cl.cgs.rmes.utilities.RmesNumberFormat;
import cl.cgs.rmes.utilities.date.DateFormatRmes;
import cl.cgs.rmes.utilities.historic.TupleTypeUtilities;

import java.awt.Component;
import java.util.List;

import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.table.DefaultTableCellRenderer;

/**
 * Muestra en cada celda el campo de su columna de la tupla de la fila. Con nombres SIMOCA, el modo
 * de falla, el sintoma y la causa se muestran por nombre en vez de por codigo.
 */
public class DataGridTableRenderer extends DefaultTableCellRenderer {

	private static final long serialVersionUID = 1L;

	private final List<TupleField> fields;
	private final boolean useSimocaNames;
	private final Subsystem ss;
	private final Chain chain;

	public DataGridTableRenderer(List<TupleField> fields) {
		this(fields, false, null, null);
	}

	public DataGridTableRenderer(List<TupleField> fields, boolean useSimocaNames, Subsystem ss, Chain chain) {
		this.fields = fields;
		// SIMOCA names are switched off when there is no chain, so getManager is only reached when
		// chain is set.
		this.useSimocaNames = useSimocaNames && chain != null;
		this.ss = ss;
		this.chain = chain;
	}

	@Override
	public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected,
			boolean hasFocus, int row, int column) {
		String text = "";
		int align = SwingConstants.LEFT;
		if (value instanceof Tuple) {
			// The view column is turned into the model index because columns can be reordered in
			// the view, while fields are listed in model order.
			TupleField field = fields.get(table.convertColumnIndexToModel(column));
			Tuple tuple = (Tuple) value;
			text = format(tuple, field);
			if (field == TupleField.DURATION || field == TupleField.COST || field == TupleField.IMPACT) {
				align = SwingConstants.RIGHT;
			}
		}
		// One component is reused for every cell, so the alignment is set on every call; otherwise
		// a right alignment from a numeric column would carry over to the next text cell.
		super.getTableCellRendererComponent(table, text, isSelected, hasFocus, row, column);
		setHorizontalAlignment(align);
		return this;
	}

	private String format(Tuple tuple, TupleField field) {
		switch (field) {
		case DATE:
			return tuple.getDate() != null ? DateFormatRmes.getInstance().format(tuple.getDate()) : "";
		case DURATION:
			return RmesNumberFormat.format(tuple.getDurInHours());
		case COST:
			return RmesNumberFormat.format(2, tuple.getCost());
		case IMPACT:
			return RmesNumberFormat.format(2, tuple.getImpact());
		case TYPE:
			return tuple.getTupleType() != null ? TupleTypeUtilities.getDisplayName(tuple.getTupleType(), true) : "";
		case DETENTION:
			return YesNoOption.get(tuple.getSystemDetention()).toString();
		case FAILURE_MODE:
			if (useSimocaNames) {
				// A failure mode is looked up with a nickname as well as its id, while symptoms
				// and causes are looked up by id alone.
				FailureModeRf fm = getManager().getFailureMode(tuple.getFailureModeId(), nick(tuple));
				return fm != null ? fm.getName() : text(tuple.getFailureModeId());
			}
			return text(tuple.getFailureModeId());
		case SYMPTOM:
			if (useSimocaNames) {
				SymptomRf symptom = getManager().getSymptom(tuple.getSymptomId());
				return symptom != null ? symptom.getName() : text(tuple.getSymptomId());
			}
			return text(tuple.getSymptomId());
		case CAUSE:
			if (useSimocaNames) {
				CauseRf cause = getManager().getCause(tuple.getCauseId());
				return cause != null ? cause.getName() : text(tuple.getCauseId());
			}
			return text(tuple.getCauseId());
		default:
			return text(TupleField.getValue(tuple, field));
		}
	}

	private String nick(Tuple tuple) {
		// A renderer given a subsystem uses that subsystem's nickname for every row; without one,
		// each tuple's own nick is used.
		return ss != null ? ss.getNickname() : tuple.getNickTuple();
	}

	private SimocaManagerNew getManager() {
		return chain.getSimocaManager();
	}

	private static String text(Object value) {
		// A null value shows as an empty cell instead of the text "null".
		return value == null ? "" : value.toString();
	}
}
