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

/**
 * Esta clase exporta una tabla en formato CSV.
 * 
 */
public class TableExportCsvAction extends SimpleAction {

	/**
	 * Values of exportOption; ALL writes every row, ROWS only the selected rows.
	 */
	private static int ALL = 0;
	private static int ROWS = 1;

	private JTable table;
	/**
	 * Options live on the action, so choices made in the dialog persist to the next export from
	 * the same instance.
	 */
	private boolean header = false;
	private int exportOption = ALL;

	public TableExportCsvAction(JTable table) {
		super(Keys.get("Exportar_a_CSV"));
		this.table = table;
	}

	@Override
	public void actionPerformed(ActionEvent e) {

		Window window = UtilitiesGUI.findWindow(table);

		if (JOptionPane.OK_OPTION != JOptionPane.showConfirmDialog(window, new OptionPanel(), Keys.Exportar,
				JOptionPane.OK_CANCEL_OPTION, JOptionPane.PLAIN_MESSAGE)) {
			return;
		}

		// Checked before the file dialog so the user is not asked for a file that would get no
		// data rows.
		if (exportOption == ROWS) {
			int[] selectedRows = table.getSelectedRows();
			if (selectedRows.length == 0) {
				Utilities.showWarn(window, Keys.get("Seleccine_al_menos_una_fila"));
				return;
			}
		}

		JFileChooser fc = new JFileChooser(Configuration.getInstance().getLastFolder());
		fc.setFileFilter(FileFilterFactory.getCsvFilter());
		if (fc.showSaveDialog(window) != JFileChooser.APPROVE_OPTION) {
			return;
		}

		try {
			File file = Utilities.getExportableFile(fc.getSelectedFile(), "csv");
			export(file);
			Utilities.showInfo(window, Keys.get("Archivo_exportado_correctamente"));
		} catch (IOException ex) {
			Utilities.showWarn(window, Keys.Error_al_exportar_archivo);
		}
	}

	/**
	 * Panel con opciones de exportación.
	 * 
	 */
	private class OptionPanel extends JPanel {

		/**
		 * Each control writes straight into the outer fields and is initialised from them, so
		 * cancelling the dialog still keeps any changes made.
		 */
		public OptionPanel() {

			this.setLayout(new BoxLayout(this, BoxLayout.Y_AXIS));

			JCheckBox check = new JCheckBox(new SimpleAction(Keys.get("Agregar_cabecera")) {
				@Override
				public void actionPerformed(ActionEvent e) {
					header = ((AbstractButton) e.getSource()).isSelected();
				}
			});
			check.setSelected(header);
			add(check);

			JRadioButton radioAll = new JRadioButton(Keys.get("Exportar_todo"));
			radioAll.addActionListener(new ActionListener() {
				@Override
				public void actionPerformed(ActionEvent e) {
					exportOption = ALL;
				}
			});
			radioAll.setSelected(exportOption == ALL);
			add(radioAll);

			JRadioButton radioRows = new JRadioButton(Keys.get("Exportar_filas_seleccionadas"));
			radioRows.addActionListener(new ActionListener() {
				@Override
				public void actionPerformed(ActionEvent e) {
					exportOption = ROWS;
				}
			});
			radioRows.setSelected(exportOption == ROWS);
			add(radioRows);

			// The group keeps the two radio buttons mutually exclusive; each one's listener sets
			// exportOption on its own.
			ButtonGroup group = new ButtonGroup();
			group.add(radioAll);
			group.add(radioRows);
		}
	}

	/**
	 * Exporta la información de la tabla según la opción elegida.
	 * 
	 * @throws IOException
	 */

	private void export(File file) throws IOException {

		// Any value other than ALL takes the selected-rows path.
		if (exportOption == ALL) {
			exportAll(file);
		} else {
			exportRows(file);
		}
	}

	private void exportAll(File file) throws IOException {

		FileWriter writer = null;
		try {
			writer = new FileWriter(file);

			DefaultCsvRenderer defaultRenderer = new DefaultCsvRenderer();

			int cols = table.getColumnCount();

			// Print header
			if (header) {
				for (int col = 0; col < cols; col++) {
					String name = table.getColumnName(col);
					writer.append(name);
					if (col != cols - 1) {
						writer.append(";");
					}
				}
				writer.append("\n");
			}

			// Print data rows
			int rows = table.getRowCount();
			// Row and column indexes are view indexes passed straight to getValueAt, so the output
			// follows the current sort and column order.
			for (int row = 0; row < rows; row++) {

				for (int col = 0; col < cols; col++) {

					Object value = table.getValueAt(row, col);

					// Como un JLabel no podemos obtener datos desde las columnas con Strings y
					// Numeros
					// ya que la clase que se guarda en getColumnClass es un String y no un Number,
					// por lo que
					// vamos a obtener el renderer desde la tabla y con ello obtenemos el renderer
					// para una clase
					// en especial. A este se le envia un value (Number) y nos deberia generar un
					// String ya
					// procesado(1.2 en vez de 1.25333)

					TableCellRenderer renderer = table.getDefaultRenderer(table.getColumnClass(col));

					// Si el renderer es nulo, quiere decir que no existe alguna clase especial en
					// la columna
					// (String, Integer, Double), para este caso tambien se usara un String sin
					// necesidad alguna de aplicar
					// un renderer especial.
					renderer = renderer == null ? defaultRenderer : renderer;

					// Rendering through the table's renderer makes the file hold the displayed
					// text, e.g. a formatted number rather than its raw value.
					Component c = renderer.getTableCellRendererComponent(table, value, false, false, row, col);

					if (c instanceof JLabel) {
						JLabel label = (JLabel) c;
						writer.append(label.getText());
					} else if (c instanceof JCheckBox) {
						JCheckBox check = (JCheckBox) c;
						writer.append(check.isSelected() ? "true" : "false");
					} else if (c instanceof JComboBox) {
						JComboBox combo = (JComboBox) c;
						// Throws if the combo has no selected item.
						writer.append(combo.getSelectedItem().toString());
					} else {
						// Throws if the cell value is null and the renderer is neither label,
						// checkbox nor combo.
						writer.append(value.toString());
					}

					if (col != cols - 1) {
						writer.append(";");
					}
				}
				writer.append("\n");
			}

		} catch (IOException ex) {
			// Rethrown unchanged, so actionPerformed shows the export error warning.
			throw ex;
		} finally {
			try {
				if (writer != null) {
					writer.close();
				}
			} catch (IOException ex) {
				throw ex;
			}
		}
	}

	private void exportRows(File file) throws IOException {

		FileWriter writer = null;
		try {

			DefaultCsvRenderer defaultRenderer = new DefaultCsvRenderer();

			// FileWriter uses the platform default encoding, unlike the UTF-8 used in storage.
			writer = new FileWriter(file);

			int cols = table.getColumnCount();

			// Print header
			if (header) {
				for (int col = 0; col < cols; col++) {
					String name = table.getColumnName(col);
					writer.append(name);
					if (col != cols - 1) {
						writer.append(";");
					}
				}
				writer.append("\n");
			}

			// Print data rows
			int[] selectedRows = table.getSelectedRows();
			for (int i = 0; i < selectedRows.length; i++) {

				int row = selectedRows[i];

				for (int col = 0; col < cols; col++) {

					Object value = table.getValueAt(row, col);

					// Como un JLabel no podemos obtener datos desde las columnas con Strings y
					// Numeros
					// ya que la clase que se guarda en getColumnClass es un String y no un Number,
					// por lo que
					// vamos a obtener el renderer desde la tabla y con ello obtenemos el renderer
					// para una clase
					// en especial. A este se le envia un value (Number) y nos deberia generar un
					// String ya
					// procesado(1.2 en vez de 1.25333)

					TableCellRenderer renderer = table.getDefaultRenderer(table.getColumnClass(col));

					// Si el renderer es nulo, quiere decir que no existe alguna clase especial en
					// la columna
					// (String, Integer, Double), para este caso tambien se usara un String sin
					// necesidad alguna de aplicar
					// un renderer especial.
					renderer = renderer == null ? defaultRenderer : renderer;

					Component c = renderer.getTableCellRendererComponent(table, value, false, false, row, col);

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

					if (col != cols - 1) {
						writer.append(";");
					}
				}

				writer.append("\n");
			}
		} catch (IOException ex) {
			throw ex;
		} finally {
			try {
				if (writer != null) {
					writer.close();
				}
			} catch (IOException ex) {
				throw ex;
			}
		}
	}

	/**
	 * Fallback when the table has no default renderer for a column class; one shared label is
	 * reused for every cell.
	 */
	private class DefaultCsvRenderer implements TableCellRenderer {

		private final JLabel label;

		public DefaultCsvRenderer() {
			label = new JLabel();
		}

		@Override
		public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus,
				int row, int column) {
			String strValue = null;
			int align = 0;
			if (value instanceof Double) {
				// Formatea con RmesNumberFormat
				strValue = RmesNumberFormat.format(((Double) value).doubleValue());
				// Alineación derecha para números reales
				align = JLabel.RIGHT;
			} else if (value instanceof Integer) {
				// Formatea números enteros
				strValue = RmesNumberFormat.formatInteger(((Integer) value).intValue());
				// Alineación derecha para números enteros
				align = JLabel.RIGHT;
			} else {
				// Null values become an empty cell instead of failing.
				strValue = value != null ? value.toString() : "";
				// Alineación izquierda para otros tipos
				align = JLabel.LEFT;
			}
			label.setText(strValue);
			// Alignment does not affect the exported text.
			label.setHorizontalAlignment(align);
			return label;
		}

	}
}
