/*
 * Sorts the tuple grid by giving each column a comparator that reads that column's field from the
 * tuple in each cell.
 */
package cl.cgs.rmes.imported.datagrid;

import cl.cgs.rmes.imported.Tuple;
import cl.cgs.rmes.imported.tupleIO.TupleField;

import java.util.Comparator;
import java.util.List;

import javax.swing.table.TableModel;
import javax.swing.table.TableRowSorter;

/**
 * Ordena la grilla de tuplas por el valor del campo de cada columna (fechas, numeros o texto).
 */
public class DataGridRowSorter extends TableRowSorter<TableModel> {

	public DataGridRowSorter(TableModel model, final List<TupleField> fields) {
		super(model);
		for (int i = 0; i < fields.size(); i++) {
			final TupleField field = fields.get(i);
			setComparator(i, new Comparator<Object>() {
				@SuppressWarnings({ "unchecked", "rawtypes" })
				@Override
				public int compare(Object o1, Object o2) {
					// Model values are whole tuples, so the column's field is pulled out first;
					// any other value is compared as it is.
					Object v1 = o1 instanceof Tuple ? TupleField.getValue((Tuple) o1, field) : o1;
					Object v2 = o2 instanceof Tuple ? TupleField.getValue((Tuple) o2, field) : o2;
					if (v1 == null || v2 == null) {
						// Nulls sort before any value and count as equal to each other.
						return v1 == null ? (v2 == null ? 0 : -1) : 1;
					}
					// Values of one comparable class, such as dates or numbers, keep their natural
					// order; mixed types are compared by their text.
					if (v1 instanceof Comparable && v1.getClass().isInstance(v2)) {
						return ((Comparable) v1).compareTo(v2);
					}
					return v1.toString().compareTo(v2.toString());
				}
			});
		}
	}
}
