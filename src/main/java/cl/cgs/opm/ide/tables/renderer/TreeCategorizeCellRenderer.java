/*
 * Renders an OPMSystem cell as the standard tree-table node panel on the west side and a category
 * icon on the east side. The icon is chosen as principal, secondary or tertiary from the system's
 * type. The three icons are loaded from classpath resources when the renderer is built. One node
 * panel is reused for every cell, and each call creates a new wrapper panel. The node is always
 * passed as its Subsystem form, with a true flag.
 */
package cl.cgs.opm.ide.tables.renderer;

import cl.cgs.opm.core.elements.systems.nodes.OPMSystem;
import cl.cgs.rmes.ide.treeTableRefactor.component.TTNodeCellInput;
import cl.cgs.rmes.ide.treeTableRefactor.component.TTNodeCellPanel;
import cl.cgs.rmes.ide.treeTableRefactor.component.TreeTableIconFactory;
import cl.cgs.rmes.utilities.table.TableUtilities;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;

import javax.swing.AbstractCellEditor;
import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.table.TableCellRenderer;

public class TreeCategorizeCellRenderer extends AbstractCellEditor
implements TableCellRenderer{
	
	private final String principalesImage = "/cl/cgs/opm/ide/tables/renderer/icons/p.png";
	private final String secundariosImage = "/cl/cgs/opm/ide/tables/renderer/icons/s.png";
	private final String terciariosImage = "/cl/cgs/opm/ide/tables/renderer/icons/t.png";
	/**
	 * If a resource is missing, getResource returns null and the ImageIcon URL constructor throws,
	 * so building the renderer needs all three images on the classpath.
	 */
	private final ImageIcon principalesIcon= new ImageIcon(TreeCategorizeCellRenderer.class.getResource(principalesImage));
	private final ImageIcon terciariosIcon;
	private final ImageIcon secundariosIcon= new ImageIcon(TreeCategorizeCellRenderer.class.getResource(secundariosImage));
	
	private final TTNodeCellPanel cellPanel;

	public TreeCategorizeCellRenderer() {
		this.terciariosIcon= new ImageIcon(TreeCategorizeCellRenderer.class.getResource(terciariosImage));
		this.cellPanel = new TTNodeCellPanel(new TreeTableIconFactory());
	}

	@Override
	public Component getTableCellRendererComponent(final JTable table, final Object value,
			final boolean isSelected, final boolean hasFocus, final int row,
			final int column) {
		// Values must be OPMSystem instances. Any other type fails the cast, and a null value
		// throws on getAsSubsystem.
		OPMSystem sys=(OPMSystem) value;
		TTNodeCellInput input = new TTNodeCellInput(table, sys.getAsSubsystem(), isSelected,
				hasFocus, row, this, true);
		cellPanel.init(input);
		JPanel panel = cellPanel.getPanel();
		JPanel main = new JPanel(new BorderLayout());

		// With only the east and west positions filled, the empty centre shows the wrapper's own
		// background, so it copies the node panel's colour to match.
		main.setBackground(panel.getBackground());
		ImageIcon icon;
		// Any type that is neither principal nor secondary falls through to the tertiary icon.
		if(sys.getSystemType().isPrincipal())
			icon=principalesIcon;
		else if(sys.getSystemType().isSecundario())
			icon=secundariosIcon;
		else
			icon=terciariosIcon;
		main.add(loadLabelIcon(icon, table, isSelected, hasFocus, row, column),
				BorderLayout.EAST);			
		main.add(panel, BorderLayout.WEST);
		return main;
	}
	
	/**
	 * Prepara una etiqueta con icono centrado.
	 * @param imageIcon - icono a presentar.
	 * @param table - tabla que será renderizada.
	 * @param isSelected - se renderiza obj seleccionado
	 * @param hasFocus - se renderiza obj con foco
	 * @param row - fila de celda
	 * @param column - columna de celda
	 * @return - etiqueta creada de acuerdo a las condiciones.
	 */
	private JLabel loadLabelIcon(ImageIcon imageIcon, JTable table,
			boolean isSelected, boolean hasFocus, int row, int column) {
		JLabel labelIcon = ( (imageIcon != null) ? new JLabel(imageIcon) : new JLabel());
		labelIcon.setHorizontalAlignment(SwingConstants.CENTER);
		Color color=TableUtilities.getColor(table, row, column, isSelected, hasFocus);
		labelIcon.setBackground(color);
		return labelIcon;
	}

	/**
	 * The renderer never edits, so its editor value is always false.
	 */
	@Override
	public Object getCellEditorValue() {
		return false;
	}

}
