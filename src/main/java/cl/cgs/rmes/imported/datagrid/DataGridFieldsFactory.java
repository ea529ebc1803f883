package cl.cgs.rmes.imported.datagrid;

import cl.cgs.rmes.imported.tupleIO.TupleField;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Columnas de la grilla de datos historicos.
 */
public class DataGridFieldsFactory {

	private DataGridFieldsFactory() {
	}

	/**
	 * Todas las columnas.
	 */
	public static List<TupleField> getAllFields() {
		// The list is a new, mutable copy in enum declaration order, so callers may reorder or
		// trim it. Column positions follow this order.
		return new ArrayList<TupleField>(Arrays.asList(TupleField.values()));
	}

	/**
	 * Las de un equipo: sus propios eventos, con modo de falla, sintoma y causa.
	 */
	public static List<TupleField> getDefault() {
		// List order is column order. The model, sorter and editor look fields up by column
		// position.
		return new ArrayList<TupleField>(Arrays.asList(TupleField.DATE, TupleField.DURATION, TupleField.TYPE,
				TupleField.DETENTION, TupleField.FAILURE_MODE, TupleField.SYMPTOM, TupleField.CAUSE,
				TupleField.COST, TupleField.ORDER, TupleField.IMPACT, TupleField.COMMENT));
	}

	/**
	 * Las de un subsistema (configuracion): los eventos de sus equipos, identificados por nick.
	 */
	public static List<TupleField> getConfigurationFields() {
		// This set has NICK in place of failure mode, symptom and cause, because rows come from
		// several equipments.
		return new ArrayList<TupleField>(Arrays.asList(TupleField.DATE, TupleField.DURATION, TupleField.TYPE,
				TupleField.NICK, TupleField.DETENTION, TupleField.COST, TupleField.ORDER, TupleField.IMPACT,
				TupleField.COMMENT));
	}
}
