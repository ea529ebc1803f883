/*
 * Loads tuples for the dialog's owner from a CSV file and drops overlapping stops. It stores the
 * result on the owner and, for owners that accept updates, rebuilds the simulation model,
 * refreshes the table and form, and reports the outcome. importTuples() asks for a file and
 * remembers its folder, while importTuples(File) does the reading, so it can also be called with a
 * file directly. A file with conflicts is never applied; its conflicts are listed line by line in
 * an error dialog.
 */
package cl.cgs.pos.ide.model.detention;

import cl.cgs.pos.core.main.POSSimulationModel;
import cl.cgs.pos.utilities.POSKey;
import cl.cgs.rmes.exported.exportFileChooser.CsvFileFilter;
import cl.cgs.rmes.imported.Tuple;
import cl.cgs.rmes.imported.datagrid.DataGridTableModel;
import cl.cgs.rmes.imported.tupleIO.OverlapFilter;
import cl.cgs.rmes.imported.tupleIO.TupleField;
import cl.cgs.rmes.imported.tupleIO.TupleReaderException;
import cl.cgs.rmes.imported.tupleManagment.IITDateComparator;
import cl.cgs.rmes.imported.tupleManagment.repository.gui.basic.BasicTuple;
import cl.cgs.rmes.imported.tupleManagment.repository.gui.basic.BasicTupleReader;
import cl.cgs.rmes.imported.tupleManagment.repository.gui.basic.BasicTupleUtilities;
import cl.cgs.rmes.imported.tupleManagment.repository.gui.conflict.Conflict;
import cl.cgs.rmes.properties.Configuration;
import cl.cgs.rmes.resources.Utilities;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.swing.AbstractAction;
import javax.swing.BoxLayout;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

public class POSDetentionsActionImport extends AbstractAction {

	private POSDetentionsDialog window;

	public POSDetentionsActionImport(POSDetentionsDialog window) {

		this.window = window;

		this.putValue(NAME, POSKey.Importar);
	}

	@Override
	public void actionPerformed(ActionEvent e) {

		importTuples();
	}

	public void importTuples() {
		JFileChooser fc = new JFileChooser(Configuration.getInstance()
				.getLastFolder());
		fc.setFileFilter(new CsvFileFilter());
		int result = fc.showOpenDialog(window);

		if (result == JFileChooser.APPROVE_OPTION) {
			File file = fc.getSelectedFile();
			// The folder is saved once the import returns, whatever its outcome, and seeds the
			// next chooser.
			importTuples(file);

			File parentFile = file.getParentFile();
			Configuration.getInstance().setLastFolder(
					parentFile.getAbsolutePath());
		}
	}

	public void importTuples(File file) {
		ITuplesSetteable tuplesSetteable = window.getTuplesSetteable();

		try {

			// The owner's nick is the only entry in the list passed to the reader.
			List<String> nicks = new ArrayList<String>(1);
			nicks.add(tuplesSetteable.getNick());

			BasicTupleReader btr = new BasicTupleReader(file, null, nicks);
			btr.read();

			// A conflict anywhere in the file stops the import; nothing is stored on the owner in
			// that case.
			if (!btr.hasConflicts()) {
				List<BasicTuple> noConflictTuples = btr
						.getNoConflictTuples();
				// A clean read with no tuples ends in an error naming the owner's nick.
				if (noConflictTuples != null && !noConflictTuples.isEmpty()) {

					// filtrar traslapes
					boolean overlapFound = false;
					List<Tuple> orTuples = new ArrayList<Tuple>();

					for (BasicTuple bt : noConflictTuples) {
						Tuple tuple = BasicTupleUtilities.createTuple(bt);

						// The filter builds orTuples itself, which is why the list starts empty;
						// the returned flag marks an overlap for this tuple.
						boolean overlap = OverlapFilter.addTuple(tuple,
								orTuples, IITDateComparator.getInstance());

						// The flag is sticky: once any tuple overlaps, the warning line is shown
						// even if later tuples do not overlap.
						if (!overlapFound) {
							overlapFound = overlap;
						}
					}

					// The tuples are replaced before the updateable check, so non-updateable
					// owners still receive them, with no message.
					tuplesSetteable.setOrTuples(orTuples);

					// tableModel
					DataGridTableModel infoTableModel = window
							.getPanelDetentions().getInfoTableModel();

					if (tuplesSetteable.updateable()) {
						// A fresh simulation model is built from the nick and the filtered list.
						tuplesSetteable.setSimulationModel(new POSSimulationModel(
								tuplesSetteable.getNick(), orTuples));

						// The table gets the same list instance the owner now holds, and
						// fireTableDataChanged redraws it.
						infoTableModel.setTuples(orTuples);
						infoTableModel.fireTableDataChanged();

						// notificar formulario
						tuplesSetteable.updateForm();

						StringBuilder sb = new StringBuilder();

						if (overlapFound) {
							sb.append(POSKey.Se_encontraron_detenciones_traslapas_las_cuales_fueron_filtradas)
									.append("\n");
						}

						// For example, an owner named Crusher with overlaps gets the overlap line,
						// a newline, then the added-distribution text followed by ": Crusher".
						sb.append(POSKey.Se_agregaron_nuevas_distribucion_al_nodo)
								.append(": ").append(tuplesSetteable.getName());

						Utilities.showInfo(window, sb.toString());
					}
				} else {
					Utilities
							.showError(
									window,
									POSKey.No_se_encontraron_datos_para_el_sistema
											+ ": " + tuplesSetteable.getNick());
				}
			} else {
				// The panel is shown modally, and the owner is left untouched.
				JPanel panel = new ConflictPanel(btr);
				// ConflictPanel con detalles
				JOptionPane.showMessageDialog(window, panel, "Error",
						JOptionPane.ERROR_MESSAGE);

			}
		} catch (TupleReaderException ex) {
			// Read errors are shown by message, and the owner keeps its previous tuples.
			Utilities.showError(window, ex.getMessage());
		}

	}

	/**
	 * Body of the error dialog: a fixed heading on top and a scrollable text area listing each
	 * conflict as "linea N: message", one line per conflict.
	 */
	private class ConflictPanel extends JPanel {

		private BasicTupleReader btr;

		private ConflictPanel(BasicTupleReader btr) {
			super();

			this.btr = btr;
			setLayout(new BorderLayout());
			setPreferredSize(new Dimension(600, 400));

			this.add(buildPanelMsg(), BorderLayout.NORTH);
			this.add(buildPanelInfo(), BorderLayout.CENTER);
		}

		private JPanel buildPanelMsg() {
			JPanel panelMsg = new JPanel(new FlowLayout());

			panelMsg.add(new JLabel(POSKey.Fichero_con_conflictos));

			return panelMsg;
		}

		private JPanel buildPanelInfo() {

			JPanel panelInfo = new JPanel();
			panelInfo.setLayout(new BoxLayout(panelInfo, BoxLayout.PAGE_AXIS));

			StringBuilder sb = new StringBuilder();
			List<BasicTuple> conflictTuples = btr.getConflictTuples();
			for (BasicTuple bt : conflictTuples) {
				int lineNumber = bt.getLineNumber();
				String lnStr = Integer.toString(lineNumber);

				List<Conflict> conflicts = bt.getConflicts();
				for (Conflict c : conflicts) {
					String msg = c.getConflictMsg();

					// An unknown-type conflict also appends the raw TYPE field, e.g. "linea 12:
					// <msg> XYZ".
					if (c == Conflict.TYPE_UNKNOW) {
						msg += " " + bt.getFieldValueAsString(TupleField.TYPE);
					}
					sb.append("linea").append(" ").append(lnStr).append(": ")
							.append(msg).append("\n");
				}
			}

			JTextArea textarea = new JTextArea();
			textarea.setText(sb.toString());

			panelInfo.add(new JScrollPane(textarea));

			return panelInfo;
		}

	}

	/**
	 * Builds the same conflict list as ConflictPanel but shows it in its own plain dialog.
	 */
	private class ShowConflictDetailsAction implements ActionListener {

		private BasicTupleReader btr;

		private ShowConflictDetailsAction(BasicTupleReader btr) {
			this.btr = btr;
		}

		@Override
		public void actionPerformed(ActionEvent e) {

			JPanel panel = new JPanel();
			panel.setLayout(new BoxLayout(panel, BoxLayout.PAGE_AXIS));
			panel.setPreferredSize(new Dimension(600, 400));

			StringBuilder sb = new StringBuilder();
			List<BasicTuple> conflictTuples = btr.getConflictTuples();
			for (BasicTuple bt : conflictTuples) {
				int lineNumber = bt.getLineNumber();
				String lnStr = Integer.toString(lineNumber);

				List<Conflict> conflicts = bt.getConflicts();
				for (Conflict c : conflicts) {
					String msg = c.getConflictMsg();

					if (c == Conflict.TYPE_UNKNOW) {
						msg += " " + bt.getFieldValueAsString(TupleField.TYPE);
					}
					sb.append("linea").append(" ").append(lnStr).append(": ")
							.append(msg).append("\n");
				}
			}

			JTextArea textarea = new JTextArea();
			textarea.setText(sb.toString());

			panel.add(new JScrollPane(textarea));

			// A null parent places the dialog by the default frame instead of the detentions
			// dialog.
			JOptionPane.showMessageDialog(null,
					panel,
					"Detalles", // titulo del dialogo
					JOptionPane.PLAIN_MESSAGE);

		}

	}
}
