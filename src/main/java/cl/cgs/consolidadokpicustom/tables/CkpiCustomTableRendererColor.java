/*
 * Renders cells of the KPI custom table by first asking the cell manager the model supplies for
 * that cell's own renderer, then recoloring only the text. Availability and usage values are read
 * directly as fractions, while MTBF and MTTR are first divided by the model's maximum for that
 * column. getColor maps each fraction onto a 20-step spectrum built from a fixed pivot color, with
 * MTTR using the reversed order. A KPI column gets a spectrum color only when its constructor flag
 * is true; every other column gets the table's foreground.
 */
package cl.cgs.consolidadokpicustom.tables;

import cl.cgs.rmes.exported.table.ITableLayer;
import cl.cgs.rmes.ide.cell.manager.ICellManager;
import cl.cgs.rmes.ide.chartThemes.color.ColorSpectrumFactory;
import cl.cgs.rmes.utilities.table.TableUtilities;

import java.awt.Color;
import java.awt.Component;

import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.table.TableCellRenderer;

/**
 * Renderer de colores de las celdas de la tabla de CKPI Custom.
 */

public final class CkpiCustomTableRendererColor
	extends JLabel
	implements TableCellRenderer
{
	/**
	 * El layer que define las reglas de cada celda
	 */
	protected ITableLayer layer;

	/**
	 * El modelo de la tabla RMES
	 */
	private CkpiCustomTableModel model;

	/**
	 * Overwritten with the table's foreground on each render call and applied to columns that are
	 * not one of the four KPI columns.
	 */
	private Color colorf = Color.GREEN;

	/**
	 * El color pivote
	 */
	private final Color baseColor;

	/**
	 * Los colores del patron
	 */
	private final Color[] colors;

	/**
	 * One flag per KPI column, fixed at construction; when a flag is false, getColor returns null
	 * for that column.
	 */
	private boolean paintAvail = false;
	private boolean paintUsage = false;
	private boolean paintMTTR = false;
	private boolean paintMTBF = false;

	private final int colAvail = 1;
	private final int colUsage = 2;
	private final int colMTBF = 3;
	private final int colMTTR = 4;

	/**
	 * Crea el Renderer de color para la Tabla de CKPI CUSTOM
	 * 
	 * @param model
	 * @param paintAvail
	 * @param paintUsage
	 * @param paintMTBF
	 * @param paintMTTR
	 */
	public CkpiCustomTableRendererColor(
		CkpiCustomTableModel model,
		boolean paintAvail,
		boolean paintUsage,
		boolean paintMTBF,
		boolean paintMTTR)
	{
		super();
		//
		this.model = model;
		//
		this.paintAvail = paintAvail;
		this.paintUsage = paintUsage;
		this.paintMTBF = paintMTBF;
		this.paintMTTR = paintMTTR;
		//
		layer = this.model.getLayer();

		// getColor indexes colors[0] through colors[19], so the spectrum must keep at least 20
		// entries.
		baseColor = new Color(209, 181, 0);
		colors = ColorSpectrumFactory.createColors(baseColor, 20);

	} // fin constructor

	/**
	 * Fija el color del texto de la celda segun el valor de las columnas
	 * de KPI que se deben pintar
	 */
	@Override
	public Component getTableCellRendererComponent(
		JTable table,
		Object value,
		boolean isSelected,
		boolean hasFocus,
		int row,
		int column)
	{
		// Reads the model from the table, not from the field, so each call uses whatever model the
		// table holds at that moment.
		CkpiCustomTableModel model = (CkpiCustomTableModel) table.getModel();
		ICellManager manager = model.getCellManagerAt(row, column);
		// The delegate builds the component, including its text and background; this method only
		// changes the component's foreground.
		TableCellRenderer renderer = manager.getTableCellRenderer();
		//
		Component c =
			renderer.getTableCellRendererComponent(
				table,
				value,
				isSelected,
				hasFocus,
				row,
				column);
		//
		TableUtilities.getColor(table, row, column, isSelected, hasFocus);
		colorf = table.getForeground();

		setOpaque(true);

		//
		String colName = model.getColumnName(column);
		if (colName.equals(CkpiCustomTableModel.AVAIL_NAME)) {
			// Requires a Double here: any other type throws ClassCastException, and a null value
			// fails when unboxed.
			double dValue = (Double) value;
			c.setForeground(getColor(paintAvail, dValue, true));
		} else if (colName.equals(CkpiCustomTableModel.USAGE_NAME)) {
			double dValue = (Double) value;
			c.setForeground(getColor(paintUsage, dValue, true));
		} else if (colName.equals(CkpiCustomTableModel.MTBF_NAME)) {
			double dValue = (Double) value;
			// Scales to a share of the largest MTBF, e.g. 40 / 80 = 0.5, which lands in band 10
			// (0.5 to 0.55).
			c.setForeground(getColor(paintMTBF,dValue/model.getMaxMtbf(), true));
		} else if (colName.equals(CkpiCustomTableModel.MTTR_NAME)) {
			double dValue = (Double) value;
			// invertColors is false, so a high share takes the low end of the spectrum. If the
			// maximum is 0, a 0 value gives NaN, later treated as 0.0, while a positive value
			// gives Infinity, which reaches the last branch.
			c.setForeground(getColor(paintMTTR,dValue/model.getMaxMttr(), false));
		}

		else c.setForeground(colorf);

		return c;

	} // end getTableCellRendererComponent

	/**
	 * Retorna un Color, a partir del porcentaje indicado
	 * 
	 * @param paint
	 * @param dValue
	 * @param invertColors
	 * @return Color
	 */
	public Color getColor(boolean paint, double dValue, boolean invertColors) {

		// NaN is mapped to 0.0 so it falls into the first band instead of the final else.
		if (Double.isNaN(dValue))
			dValue = 0.0;
		
		Color localColor = null;
		// -----------------------------
		if (paint) {
			// Bands are 0.05 wide; with invertColors true the index is the band number, otherwise
			// it is 19 minus the band number. For example, 0.62 lies in band 12, giving colors[12]
			// or colors[7]. Negative values and values of 0.95 or more both reach the final else.
			if (dValue >= 0.0 && dValue < 0.05) {
				localColor = (invertColors)?colors[0]:colors[19];
			} else if (dValue >= 0.05 && dValue < 0.1) {
				localColor = (invertColors)?colors[1]:colors[18];
			} else if (dValue >= 0.1 && dValue < 0.15) {
				localColor = (invertColors)?colors[2]:colors[17];
			} else if (dValue >= 0.15 && dValue < 0.2) {
				localColor = (invertColors)?colors[3]:colors[16];
			} else if (dValue >= 0.2 && dValue < 0.25) {
				localColor = (invertColors)?colors[4]:colors[15];
			} else if (dValue >= 0.25 && dValue < 0.3) {
				localColor = (invertColors)?colors[5]:colors[14];
			} else if (dValue >= 0.3 && dValue < 0.35) {
				localColor = (invertColors)?colors[6]:colors[13];
			} else if (dValue >= 0.35 && dValue < 0.4) {
				localColor = (invertColors)?colors[7]:colors[12];
			} else if (dValue >= 0.4 && dValue < 0.45) {
				localColor = (invertColors)?colors[8]:colors[11];
			} else if (dValue >= 0.45 && dValue < 0.5) {
				localColor = (invertColors)?colors[9]:colors[10];
			} else if (dValue >= 0.5 && dValue < 0.55) {
				localColor = (invertColors)?colors[10]:colors[9];
			} else if (dValue >= 0.55 && dValue < 0.6) {
				localColor = (invertColors)?colors[11]:colors[8];
			} else if (dValue >= 0.6 && dValue < 0.65) {
				localColor = (invertColors)?colors[12]:colors[7];
			} else if (dValue >= 0.65 && dValue < 0.7) {
				localColor = (invertColors)?colors[13]:colors[6];
			} else if (dValue >= 0.7 && dValue < 0.75) {
				localColor = (invertColors)?colors[14]:colors[5];
			} else if (dValue >= 0.75 && dValue < 0.8) {
				localColor = (invertColors)?colors[15]:colors[4];
			} else if (dValue >= 0.8 && dValue < 0.85) {
				localColor = (invertColors)?colors[16]:colors[3];
			} else if (dValue >= 0.85 && dValue < 0.9) {
				localColor = (invertColors)?colors[17]:colors[2];
			} else if (dValue >= 0.9 && dValue < 0.95) {
				localColor = (invertColors)?colors[18]:colors[1];
			} else
				localColor = (invertColors)?colors[19]:colors[0];
		}
		// Null whenever paint is false.
		return localColor;
	} //Fin getColor

} // end class
