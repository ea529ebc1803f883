/*
 * Shows a list of equipment nodes in a table and writes the same rows to a semicolon-separated CSV
 * file that the user chooses. The table model supplies both the displayed cells and the exported
 * rows through getProperties, so the screen and the file share one column layout from
 * POSExportEqListConstants. The constructor builds the widgets, sets their localized texts, then
 * installs the real model. Export runs from the Export button after the save dialog.
 */
package cl.cgs.pos.ide.main;

import cl.cgs.pos.core.main.POSEquipment;
import cl.cgs.pos.core.main.POSTreeNode;
import cl.cgs.pos.utilities.POSKey;
import cl.cgs.rmes.exported.exportFileChooser.CsvFileFilter;
import cl.cgs.rmes.properties.Configuration;
import cl.cgs.rmes.resources.Utilities;
import cl.cgs.rmes.utilities.Keys;

import java.awt.BorderLayout;
import java.awt.Dialog;
import java.awt.FlowLayout;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.util.List;

import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.WindowConstants;
import javax.swing.table.DefaultTableModel;

public class POSExportEqListDialog extends JDialog implements POSExportEqListConstants {

	private List<POSTreeNode> eqList;
	private POSExportEqListTableModel model;

	public POSExportEqListDialog(Window parent, List<POSTreeNode> eqList) {
		// Application-modal, so showMe blocks its caller until the dialog is closed.
		super(parent, POSKey.Exportar_Lista_de_Equipos, Dialog.ModalityType.APPLICATION_MODAL);
		this.eqList = eqList;
		initComponents();
		initI18NResources();
		initValues();
	}

	private void initI18NResources() {
		buttonClose.setText(POSKey.Cerrar);
		buttonExport.setText(POSKey.Exportar);
	}

	private void initValues() {
		model = new POSExportEqListTableModel(eqList);
		table.setModel(model);
	}

	public void showMe() {
		setSize(800, 600);
		setLocationRelativeTo(null);
		setVisible(true);
	}

	/**
	 * Writes ISO-8859-1 text: the column names as a header row, then one row per node. A semicolon
	 * follows each value except the last, which ends the row with a newline. Every node must be a
	 * POSEquipment, and each properties array must hold at least as many entries as there are
	 * column names.
	 */
	private void export(File file) throws IOException {
		OutputStreamWriter osw = null;

		try {
			FileOutputStream fos = new FileOutputStream(file);
			osw = new OutputStreamWriter(fos, "ISO-8859-1");
			// append header:
			int n = columnNames.length;
			for (int i = 0; i < n; i++) {
				osw.append(columnNames[i]);
				String separator = i == n - 1 ? "\n" : ";";
				osw.append(separator);
			}
			// append data:
			for (POSTreeNode node : eqList) {
				POSEquipment eq = (POSEquipment)node;
				String[] properties = model.getProperties(eq);
				for (int i = 0; i < n; i++) {
					osw.append(properties[i]);
					String separator = i == n - 1 ? "\n" : ";";
					osw.append(separator);
				}
			}
		} catch (IOException ex) {
			throw ex;
		} finally {
			// The writer is closed even when writing fails; a failure while closing is rethrown as
			// well.
			try {
				if (osw != null) {
					osw.close();
				}
			} catch (IOException ex) {
				throw ex;
			}
		}
	}

	/**
	 * Keeps the file only when its name has exactly one dot and the part after it equals ext
	 * exactly; otherwise ext is appended to the full path. With ext "csv", "list.csv" stays as it
	 * is, "list" becomes "list.csv" and "list.CSV" becomes "list.CSV.csv".
	 */
	private File getExportableFile(File file, String ext) {
		String name = file.getName();
		String[] split = name.split("\\.");

		if (split != null && split.length == 2 && ext.compareTo(split[1]) == 0) {
			return file;
		} else {
			String absolutePath = file.getAbsolutePath();
			String exName = absolutePath + "." + ext;
			return new File(exName);
		}
	}

	/*
	 * Gui
	 */

	private JButton buttonClose;
	private JButton buttonExport;
	private JPanel panelButtons;
	private JPanel panelCenter;
	private JScrollPane scroll;
	private JTable table;

	private void initComponents() {

		panelCenter = new JPanel();
		scroll = new JScrollPane();
		table = new JTable();
		panelButtons = new JPanel();
		buttonExport = new JButton();
		buttonClose = new JButton();

		setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);

		panelCenter.setLayout(new BoxLayout(panelCenter, BoxLayout.LINE_AXIS));

		// Placeholder model; initValues replaces it with the equipment model.
		table.setModel(new DefaultTableModel(new Object[][] { { null, null, null, null }, { null, null, null, null }, { null, null, null, null }, { null, null, null, null } }, new String[] { "Title 1", "Title 2", "Title 3", "Title 4" }));
		scroll.setViewportView(table);

		panelCenter.add(scroll);

		getContentPane().add(panelCenter, BorderLayout.CENTER);

		panelButtons.setLayout(new FlowLayout(FlowLayout.RIGHT));

		// Placeholder text, overwritten by initI18NResources.
		buttonExport.setText("<Exportar>");
		buttonExport.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				buttonExportActionPerformed(evt);
			}
		});
		panelButtons.add(buttonExport);

		buttonClose.setText("<Cerrar>");
		buttonClose.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				buttonCloseActionPerformed(evt);
			}
		});
		panelButtons.add(buttonClose);

		getContentPane().add(panelButtons, BorderLayout.SOUTH);

		pack();
	}

	private void buttonCloseActionPerformed(ActionEvent evt) {
		dispose();
	}

	private void buttonExportActionPerformed(ActionEvent evt) {
		Configuration conf = Configuration.getInstance();
		JFileChooser fc = new JFileChooser(conf.getLastFolder());
		fc.setFileFilter(new CsvFileFilter());
		int approve = fc.showSaveDialog(this);

		if (approve == JFileChooser.APPROVE_OPTION) {
			File file = fc.getSelectedFile();
			// The chosen folder is remembered before exporting, so it is kept even if the export
			// fails.
			conf.setLastFolder(file.getParentFile().getAbsolutePath());
			File exFile = getExportableFile(file, "csv");
			try {
				export(exFile);
				Utilities.showInfo(this, Keys.Archivo_exportado_correctamente);
			} catch (Exception e) {
				// Any failure from export is shown to the user instead of propagating.
				Utilities.showException(this, e);
			}
		}
	}

}
