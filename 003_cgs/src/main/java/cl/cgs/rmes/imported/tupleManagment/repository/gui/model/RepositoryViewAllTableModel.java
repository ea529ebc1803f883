/*
 * A read-only Swing table model that also renders its own cells, showing a list of tuples with a
 * leading row-number column. The constructor records each tuple's 1-based position in the list it
 * was given. getValueAt returns that position for column 0 and the whole tuple for every other
 * column. The renderer then turns the tuple into text for the field matching the column, so the
 * model and renderer must be used together.
 */
package cl.cgs.rmes.imported.tupleManagment.repository.gui.model;

import cl.cgs.rmes.ide.components.tables.GroupingTableModel;
import cl.cgs.rmes.imported.Tuple;
import cl.cgs.rmes.imported.tupleIO.TupleField;
import cl.cgs.rmes.utilities.Keys;
import cl.cgs.rmes.utilities.historic.TupleUtilities;

import java.awt.Color;
import java.awt.Component;
import java.util.HashMap;
import java.util.List;

import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.table.TableCellRenderer;

@SuppressWarnings("serial")
public class RepositoryViewAllTableModel extends GroupingTableModel<Tuple> implements TableCellRenderer {
	private String[] columnNames = { Keys.Nro, Keys.Fecha, Keys.Duracion, Keys.Tipo, Keys.Costo, Keys.Nick, Keys.Sintoma, Keys.Modo_de_Falla, Keys.Causa, Keys.Orden, Keys.Impacto, Keys.Detencion, "Comentario" };
	private int[] sizes = { 50, 150, 100, 100, 100, 150, 150, 150, 150, 100, 100, 100, 100 };
	private JLabel label = new JLabel();
	/**
	 * Maps each tuple to its 1-based position in the constructor's list; if two tuples are equal
	 * as map keys, the later position overwrites the earlier one.
	 */
	private HashMap<Tuple,Integer> iitToIdx; 
	
	public RepositoryViewAllTableModel(List<Tuple> iitList) {
		super(iitList);
		label.setOpaque(true);
		
		this.iitToIdx = new HashMap<Tuple, Integer>();
		int n = iitList.size();
		for (int i = 0; i < n; i++) {
			Tuple iit = iitList.get(i);
			// Stores i+1 so the first tuple is numbered 1, not 0.
			this.iitToIdx.put(iit, i+1);
		}
	}

	@Override
	public int getColumnCount() {
		return this.columnNames.length;
	}

	@Override
	public Object getValueAt(int rowIndex, int columnIndex) {
		Tuple iit = this.showingData.get(rowIndex);
		switch (columnIndex) {
		case 0:
			// Returns the tuple's original number, so a row keeps its number whichever subset or
			// order of rows is being shown.
			return this.iitToIdx.get(iit);
		default:
			return iit;
		}
		
	}
	
	@Override
	public String getColumnName(int column) {
		return this.columnNames[column];
	}

	@Override
    public boolean isCellEditable(int rowIndex, int columnIndex) {
        return false;
    }

	@Override
	public Class<?> getColumnClass(int columnIndex) {
		return Object.class;
	}
	
	@Override
	public int[] getPreferedSizes() {
		return this.sizes;
	}

	@Override
	public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {
		String valueStr = "";
		if (value != null) {
			if (value instanceof Integer) {
				int intValue = (Integer) value;
				valueStr = Integer.toString(intValue);
			}
			else if (value instanceof Tuple) {
				Tuple iit = (Tuple) value;
				// Column 0 holds the row number, so table column 1 maps to tuple field 0, column 2
				// to field 1, and so on.
				TupleField field = TupleField.getField(column-1);
				valueStr = TupleUtilities.parseField(field, iit);
				
			}
			else throw new RuntimeException("Objecto no reconocido: "+value.getClass()+": "+value);
		}
		
		// A single label is reused for every cell, so text and background are reset on each call;
		// a null value leaves the text empty.
		this.label.setText(valueStr);
		Color color = isSelected? table.getSelectionBackground() : table.getBackground();
		this.label.setBackground(color);
		return this.label;
	}

}
