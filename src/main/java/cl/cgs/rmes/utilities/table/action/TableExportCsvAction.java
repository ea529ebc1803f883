/*
 * Exports a JTable's contents to a semicolon-separated text file that the user chooses.
 * actionPerformed first shows an OptionPanel inside a confirm dialog. The panel's listeners write
 * the header and exportOption fields of the enclosing action, and those fields then send export to
 * exportAll or exportRows. Both writers build each cell's text by asking a renderer for a
 * component and reading text back from it, so the file follows what the table displays. The
 * choices live on the action instance and carry over from one run to the next.
 */
package cl.cgs.rmes.utilities.table.action;

import cl.cgs.rmes.exported.exportFileChooser.FileFilterFactory;
import cl.cgs.rmes.properties.Configuration;
import cl.cgs.rmes.resources.Utilities;
import cl.cgs.rmes.utilities.Keys;
import cl.cgs.rmes.utilities.RmesNumberFormat;
import cl.cgs.rmes.utilities.SimpleAction;
import cl.cgs.rmes.utilities.UtilitiesGUI;

import java.awt.Component;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

import javax.swing.AbstractButton;
import javax.swing.BoxLayout;
import javax.swing.ButtonGroup;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTable;
import javax.swing.table.TableCellRenderer;

public class TableExportCsvAction extends SimpleAction {

	/**
	 * ALL and ROWS are the only values assigned to exportOption; export compares against ALL
	 * alone, so any other value writes just the selected rows.
	 */
	private static int ALL = 0;
	private static int ROWS = 1;

	private JTable table;
	/**
	 * Set by the check box in OptionPanel; when true, the column names are written as the first
	 * line.
	 */
	private boolean header = true;
	/**
	 * Kept between runs, so the dialog reopens with the option chosen last time.
	 */
	private int exportOption = ALL;

	public TableExportCsvAction(JTable table) {
		super(Keys.get("Exportar_a_CSV"));
		this.table = table;
	}

	public void actionPerformed(ActionEvent e) {

		// The window that owns the table is the parent of every dialog and message shown here.
		final Window window = UtilitiesGUI.findWindow(table);

		int r = JOptionPane.showConfirmDialog(window, new OptionPanel(),
				Keys.Exportar, JOptionPane.OK_CANCEL_OPTION, JOptionPane.PLAIN_MESSAGE);
		if (r == JOptionPane.OK_OPTION) {

			// The selection is checked before the file chooser opens, so the user is warned before
			// any file is picked or created; exportRows reads the selection again when it writes.
			if (exportOption == ROWS) {
				int[] selectedRows = table.getSelectedRows();
				if (selectedRows.length == 0) {
					Utilities.showWarn(window, Keys.get("Seleccine_al_menos_una_fila"));
					return;
				}
			}

			// The chooser starts in the folder that Configuration reports as the last one used.
			JFileChooser fc = new JFileChooser(Configuration.getInstance()
					.getLastFolder());
			fc.setFileFilter(FileFilterFactory.getCsvFilter());
			int result = fc.showSaveDialog(window);
			if (result == JFileChooser.APPROVE_OPTION) {
				try {
					// A continuación se obtiene el archivo a exportar
					final File file = Utilities.getExportableFile(
							fc.getSelectedFile(), "csv");
					export(file);
					Utilities.showInfo(window, Keys
							.get("Archivo_exportado_correctamente"));
				} catch (IOException ex) {
					// An IOException from opening, writing or closing the file ends here as one
					// warning, and the success message is skipped.
					Utilities.showWarn(window, Keys.Error_al_exportar_archivo);
				}
			}
		}
	}

	/**
	 * A new panel is built for each dialog. It presets its controls from header and exportOption
	 * and writes them back from its listeners at each click, so the fields already hold the user's
	 * clicks when the dialog closes, even after Cancel.
	 */
	private class OptionPanel extends JPanel {
		public OptionPanel() {
			super();
			setLayout(new BoxLayout(this, BoxLayout.Y_AXIS));

			// Aplica header
			JCheckBox check = new JCheckBox(new SimpleAction(Keys.get("Agregar_cabecera")) {
						public void actionPerformed(ActionEvent e) {
							// The event source is the check box itself, so its state after the
							// click becomes the new header flag.
							AbstractButton comp = (AbstractButton) e.getSource();
							header = comp.isSelected();
						}
					});
			check.setSelected(header);
			add(check);

			JRadioButton radioAll = new JRadioButton(Keys.get("Exportar_todo"));
			radioAll.addActionListener(new ActionListener() {
						public void actionPerformed(ActionEvent e) {
							exportOption = ALL;
						}
					});
			radioAll.setSelected(exportOption == ALL);
			add(radioAll);

			JRadioButton radioRows = new JRadioButton(Keys.get("Exportar_filas_seleccionadas"));
			radioRows.addActionListener(new ActionListener() {
						public void actionPerformed(ActionEvent e) {
							exportOption = ROWS;
						}
					});
			radioRows.setSelected(exportOption == ROWS);
			add(radioRows);

			// The ButtonGroup makes the two radio buttons exclusive; each listener fires only when
			// its own button is clicked.
			ButtonGroup group = new ButtonGroup();
			group.add(radioAll);
			group.add(radioRows);
		}
	}

	private void export(File file) throws IOException {
		if (exportOption == ALL) {
			exportAll(file);
		} else {
			exportRows(file);
		}

	}

	/**
	 * Walks every view row from 0 to getRowCount()-1. The separator goes only between columns and
	 * each line ends with "\n". For example, with header on, columns Name and Qty and one row, the
	 * file holds "Name;Qty" followed by one line of two rendered values.
	 */
	private void exportAll(File file) throws IOException {
		FileWriter writer = null;
		try {
			writer = new FileWriter(file);
			TableCellRenderer defaultRenderer = new DefaultCsvRenderer();

			int cols = table.getColumnCount();
			if (header) {
				for (int col = 0; col < cols; col++) {
					String name = table.getColumnName(col);
					writer.append(name);
					if (col != cols - 1)
						writer.append(";");
				}
				writer.append("\n");
			}

			int rows = table.getRowCount();

			for (int row = 0; row < rows; row++) {
				for (int col = 0; col < cols; col++) {
					Object value = table.getValueAt(row, col);
					// The renderer comes from the column's class through getDefaultRenderer, not
					// from getCellRenderer, so a renderer attached to a single TableColumn plays
					// no part here.
					TableCellRenderer renderer = table.getDefaultRenderer(table
							.getColumnClass(col));
					renderer = renderer == null ? defaultRenderer : renderer;
					// Cells are passed as not selected and not focused; only the text of the
					// returned component is used.
					Component c = renderer.getTableCellRendererComponent(table,
							value, false, false, row, col);
					// Text is taken by component type: a label's text, "true" or "false" for a
					// check box, the selected item for a combo box, and otherwise the raw value's
					// toString.
					if (c instanceof JLabel) {
						JLabel label = (JLabel) c;
						writer.append(label.getText());
					} else if (c instanceof JCheckBox) {
						JCheckBox check = (JCheckBox) c;
						writer.append(check.isSelected() ? "true" : "false");
					} else if (c instanceof JComboBox) {
						JComboBox combo = (JComboBox) c;
						writer.append(combo.getSelectedItem().toString());
					} else {
						writer.append(value.toString());
					}
					if (col != cols - 1)
						writer.append(";");
				}
				writer.append("\n");
			}
		} catch (IOException ex) {
			throw ex;
		} finally {
			// Closing in finally releases the file even when a write throws part way through.
			try {
				if (writer != null)
					writer.close();
			} catch (IOException ex) {
				throw ex;
			}
		}
	}

	/**
	 * Same output as exportAll, but only the rows in getSelectedRows are written, in the ascending
	 * view order that method returns.
	 */
	private void exportRows(File file) throws IOException {
		FileWriter writer = null;
		try {
			TableCellRenderer defaultRenderer = new DefaultCsvRenderer();

			writer = new FileWriter(file);

			int cols = table.getColumnCount();
			if (header) {
				for (int col = 0; col < cols; col++) {
					String name = table.getColumnName(col);
					writer.append(name);
					if (col != cols - 1)
						writer.append(";");
				}
				writer.append("\n");
			}

			// The selection holds view indices, and getValueAt and the renderer call also take
			// view indices, so no conversion to model indices is needed.
			int[] selectedRows = table.getSelectedRows();
			for (int i = 0; i < selectedRows.length; i++) {
				int row = selectedRows[i];
				for (int col = 0; col < cols; col++) {
					Object value = table.getValueAt(row, col);
					TableCellRenderer renderer = table.getDefaultRenderer(table
							.getColumnClass(col));
					renderer = renderer == null ? defaultRenderer : renderer;
					Component c = renderer.getTableCellRendererComponent(table,
							value, false, false, row, col);
					if (c instanceof JLabel) {
						JLabel label = (JLabel) c;
						writer.append(label.getText());
					} else if (c instanceof JCheckBox) {
						JCheckBox check = (JCheckBox) c;
						writer.append(check.isSelected() ? "true" : "false");
					} else if (c instanceof JComboBox) {
						JComboBox combo = (JComboBox) c;
						writer.append(combo.getSelectedItem().toString());
					} else {
						writer.append(value.toString());
					}
					if (col != cols - 1)
						writer.append(";");
				}
				writer.append("\n");
			}

		} catch (IOException ex) {
			throw ex;
		} finally {
			try {
				if (writer != null)
					writer.close();
			} catch (IOException ex) {
				throw ex;
			}
		}
	}

	/**
	 * Used only when the table has no default renderer for a column class. One JLabel is reused
	 * for every cell, which works because the caller reads its text before asking for the next
	 * cell.
	 */
	private class DefaultCsvRenderer implements TableCellRenderer {

		private final JLabel label = new JLabel();

		public Component getTableCellRendererComponent(JTable table,
				Object value, boolean isSelected, boolean hasFocus, int row,
				int column) {
			String strValue;
			int align;
			// Double and Integer values go through RmesNumberFormat, and null becomes an empty
			// string. The alignment matters only on screen, not in the file.
			if (value instanceof Double) {
				strValue = RmesNumberFormat.format(((Double) value)
						.doubleValue());
				align = JLabel.RIGHT;
			} else if (value instanceof Integer) {
				strValue = RmesNumberFormat
						.formatInteger(((Integer) value).intValue());
				align = JLabel.RIGHT;
			} else {
				strValue = value != null ? value.toString() : "";
				align = JLabel.LEFT;
			}
			label.setText(strValue);
			label.setHorizontalAlignment(align);
			return label;
		}
	}
}
