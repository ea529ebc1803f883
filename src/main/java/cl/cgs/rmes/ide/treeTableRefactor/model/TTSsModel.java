/*
 * Keeps the data columns of a subsystem tree table as an ordered list of TTSsColumn, and answers
 * each per-column hook by indexing that list with the shifted column. Cell values therefore live
 * in the columns, keyed by subsystem, not in the nodes. It also walks the tree to gather
 * equipment, which it uses to uncheck all of it. It stores the list of subsystems that TTPanel
 * applies to the checks.
 */
package cl.cgs.rmes.ide.treeTableRefactor.model;

import cl.cgs.rmes.common.Equipment;
import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.historicCore.interfacesRf.IMesNode;
import cl.cgs.rmes.ide.cell.manager.ICellManager;
import cl.cgs.rmes.ide.listReportSelector.models.ListOfSubsystems;
import cl.cgs.rmes.utilities.Keys;

import java.util.ArrayList;
import java.util.List;

/**
 * Tree table de subsistemas con columnas TTSsColumn: cada columna guarda su nombre, ancho,
 * manejador de celdas y un valor por subsistema.
 */
public class TTSsModel extends ATTModel<Subsystem> {

	private static final long serialVersionUID = 1L;

	private final List<TTSsColumn> columns = new ArrayList<TTSsColumn>();
	/** List of subsystems chosen to check the tree, if any. */
	private ListOfSubsystems selectedListOfSubsystems;

	public TTSsModel(Subsystem root) {
		this(root, Keys.get("Subsistema"), 350);
	}

	public TTSsModel(Subsystem root, String firstColName, int firstColWidth) {
		super(root, firstColName, firstColWidth);
	}

	/**
	 * Insertion order fixes the shifted index: the first column added is shifted index 0, which
	 * the renderer and editor reach as model column 1. The structure event lets the table rebuild
	 * its columns from the new count.
	 */
	public void addColumn(TTSsColumn column) {
		columns.add(column);
		fireTableStructureChanged();
	}

	@Override
	public Object getModelValueAt(Subsystem node, int shiftedColumn) {
		// An index outside 0..size-1 throws IndexOutOfBoundsException from the list, and a
		// subsystem with no stored value gives null.
		return columns.get(shiftedColumn).getValueAt(node);
	}

	@Override
	public void setModelValueAt(Object value, Subsystem node, int shiftedColumn) {
		columns.get(shiftedColumn).setValueAt(node, value);
	}

	@Override
	public ICellManager getModelCellManagerAt(Subsystem node, int shiftedColumn) {
		return columns.get(shiftedColumn).getDefaultManager();
	}

	@Override
	public String getModelColumnName(int shiftedColumn) {
		return columns.get(shiftedColumn).getName();
	}

	@Override
	public int getModelColumnWidth(int shiftedColumn) {
		return columns.get(shiftedColumn).getWidth();
	}

	@Override
	public int getModelColumnCount() {
		return columns.size();
	}

	/** Every equipment under the root. */
	public List<Equipment> getAllEquipmentsInTreeFromRootNode() {
		return getAllEquipmentsInTreeFromParentConfiguration(getRoot());
	}

	/** Every equipment under the given subsystem (the subsystem itself if it is one). */
	public List<Equipment> getAllEquipmentsInTreeFromParentConfiguration(Subsystem parent) {
		List<Equipment> list = new ArrayList<Equipment>();
		collectEquipments(parent, list);
		return list;
	}

	/**
	 * Depth-first with the parent before its children, so an equipment is listed before any
	 * equipment below it, and the starting node is included when it is itself an Equipment.
	 */
	private void collectEquipments(IMesNode node, List<Equipment> list) {
		if (node instanceof Equipment) {
			list.add((Equipment) node);
		}
		for (IMesNode child : node.getChilds()) {
			collectEquipments(child, list);
		}
	}

	/** Unchecks every equipment. */
	public void selectNoneEquipos() {
		// Collects the whole list from the root first, then passes false to check for each
		// equipment in turn.
		for (Equipment eq : getAllEquipmentsInTreeFromRootNode()) {
			check(eq, false);
		}
	}

	public ListOfSubsystems getSelectedListOfSubsystems() {
		return selectedListOfSubsystems;
	}

	public void setSelectedListOfSubsystems(ListOfSubsystems selectedListOfSubsystems) {
		this.selectedListOfSubsystems = selectedListOfSubsystems;
	}
}
