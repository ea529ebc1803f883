/*
 * Exposes a list of occurrence rows to a Swing table as two string columns, the row title and its
 * description, read straight from the constructor's list on each call rather than from a copy.
 */
package cl.cgs.critialfailuremode.main.table.models;

import cl.cgs.critialfailuremode.gui.wizard.containers.AcrWizardRowOccurrence;

import java.util.List;

import javax.swing.table.AbstractTableModel;

public class OcurrenceTableModel  extends AbstractTableModel {

	private String[] columnNames;

	/**
	 * Column count, which must stay equal to the length of columnNames or getColumnName goes out
	 * of bounds.
	 */
	int size = 2;

	private List<AcrWizardRowOccurrence> listVcs;

	public OcurrenceTableModel(List<AcrWizardRowOccurrence> list) {
		this.listVcs = list;
		setColumnNames();
	}

	private void setColumnNames() {
		columnNames = new String[2];
		columnNames[0] = "Acontencimiento";
		columnNames[1] = "Antecedente";
	}

	/**
	 * @return the listVcs
	 */
	public List<AcrWizardRowOccurrence> getListVcs() {
		return listVcs;
	}

	public int getColumnWidth(int col) {
		return 200;
	}

	@Override
	public Object getValueAt(int row, int col) {
		AcrWizardRowOccurrence oc = listVcs.get(row);
		switch (col) {
		case 0:
			return oc.getTitle();
		case 1:
			return oc.getDescription();
		default:
			return "";
		}
	}

	@Override
	public int getColumnCount() {
		return size;
	}

	@Override
	public int getRowCount() {
		return listVcs.size();
	}

	@Override
	public String getColumnName(int column) {
		return columnNames[column];
	}

	@Override
	public Class getColumnClass(int col) {
		return String.class;
	}
	
	

}
