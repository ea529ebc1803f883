/*
 * Backs a single-column table of doubles with a list that the dialog fills, edits and hands to
 * fitting. Rows map one to one onto list positions. Cells are rendered through a
 * DoubleCellManager, and setDecimals swaps it for one with a different precision.
 */
package cl.cgs.pos.ide.model.simulation.confPanel;

import cl.cgs.pos.ide.model.table.APOSTableModel;
import cl.cgs.rmes.ide.cell.manager.DoubleCellManager;
import cl.cgs.rmes.ide.cell.manager.ICellManager;

import java.util.ArrayList;
import java.util.List;

/**
 * <p>Este es el modelo de datos de la tabla que contiene
 * los valores usados para estimar una distribución.
 * </p>
 */
public class POSLoadDistributionValuesTableModel extends APOSTableModel
{
	private String [] columnNames = {"Valor [hrs]"};
	/**
	 * Starts at two decimals; setDecimals replaces this instance rather than changing it.
	 */
	private DoubleCellManager dblManager = new DoubleCellManager(2, false);// TODO hardcoding
	private List<Double> values = new ArrayList<Double>();
	
	public POSLoadDistributionValuesTableModel() 
	{
	}
	
	public void add(double value)
	{
		this.values.add(value);
	}
	
	public void remove(final int index)
	{
		this.values.remove(index);
	}
	
	@Override
	public int getRowCount() 
	{
		return values.size();
	}

	@Override
	public int getColumnCount() 
	{
		return columnNames.length;
	}
	
	@Override
	public String getColumnName(final int column)
	{
		return this.columnNames[column];
	}

	@Override
	public Object getValueAt(final int rowIndex, final int columnIndex) 
	{
		switch (columnIndex)
		{
			case 0:
				final double value = values.get(rowIndex);
				return value;
	    	default:
	    		throw new RuntimeException("columna desconocida: " + columnIndex);
		}
	}
	
	@Override
	public void setValueAt(final Object value, final int rowIndex, final int columnIndex) 
	{
		// A null value is ignored, and columns other than 0 are ignored by the switch.
		if (value == null)
		{
			return;
		}
		switch (columnIndex)
		{
			case 0:
				final double dblValue = (Double)value;
				// Removing then inserting at the same index replaces the value without changing
				// the row count.
				values.remove(rowIndex);
				values.add(rowIndex, dblValue);
				break;
		}
	}
	
	@Override
	public boolean isCellEditable(int rowIndex, int columnIndex) 
	{
		return (columnIndex == 1);
	}
	
	@Override
	public ICellManager getCellManagerAt(final int rowIndex, final int columnIndex)
	{
		switch (columnIndex)
		{
			case 0:
				return dblManager;
	    	default:
	    		throw new RuntimeException("columna desconocida: " + columnIndex);
		}
	}

	public void setDecimals(int decimals) 
	{
		// The new precision applies only after the caller fires a table change, as the dialog
		// does.
		dblManager = new DoubleCellManager(decimals, false);
	}

	public List<Double> getValues() 
	{
		return values;
	}

	public void setValues(List<Double> values) 
	{
		// Stores the given list itself, so later add and remove calls on this model change the
		// caller's list too.
		this.values = values;
	}
}
