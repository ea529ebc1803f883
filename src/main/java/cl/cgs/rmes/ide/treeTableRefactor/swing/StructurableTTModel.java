package cl.cgs.rmes.ide.treeTableRefactor.swing;

import java.util.List;

/**
 * Tree table model whose columns the user can show or hide and size: names of all columns, the
 * indices of the visible ones, and a width and a number of decimals per column.
 */
public interface StructurableTTModel {

	/**
	 * Its size sets the number of rows in StructurableTTDialog; widths and decimals are read at
	 * the same indices.
	 */
	List<String> getStructColNames();

	/** Indices (in getStructColNames) of the columns shown. */
	List<Integer> getStructColVisibles();

	void setStructColVisibles(List<Integer> visibles);

	List<Integer> getStructColWidths();

	void setStructColWidths(List<Integer> widths);

	List<Integer> getStructColDecimals();

	void setStructColDecimals(List<Integer> decimals);
}
