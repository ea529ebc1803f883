/*
 * Exports the dialog owner's tuples to a CSV file the user picks, and shows an error when there is
 * nothing to export or the exporter fails.
 */
package cl.cgs.pos.ide.model.detention;

import cl.cgs.pos.utilities.POSKey;
import cl.cgs.rmes.exported.exportFileChooser.MesDataFileChooser;
import cl.cgs.rmes.exported.exportFileChooser.MesSaveCSVFileChooser;
import cl.cgs.rmes.imported.Tuple;
import cl.cgs.rmes.imported.tupleIO.CsvExporterException;
import cl.cgs.rmes.imported.tupleIO.SingleCsvExporter;
import cl.cgs.rmes.resources.Utilities;

import java.awt.event.ActionEvent;
import java.util.List;

import javax.swing.AbstractAction;

public class POSDetentionsActionExport extends AbstractAction {

	private POSDetentionsDialog window;

	public POSDetentionsActionExport(POSDetentionsDialog window) {

		this.window = window;

		this.putValue(NAME, POSKey.Exportar);
	}

	@Override
	public void actionPerformed(ActionEvent e) {

		List<Tuple> tuples = window.getTuplesSetteable().getOrTuples();

		// A null or empty list ends in the no-data error without opening a chooser.
		if (tuples != null && !tuples.isEmpty()) {

			MesSaveCSVFileChooser chooser = new MesSaveCSVFileChooser(window);

			MesDataFileChooser data = chooser.getData();

			// No data from the chooser means nothing is written and no message is shown.
			if (data != null) {
				String filename = data.getExportableFileName();

				try {
					// Writes the whole tuple list to the file name the chooser produced.
					SingleCsvExporter exporter = new SingleCsvExporter(
							filename, tuples, "");
					exporter.export();
				} catch (CsvExporterException ex) {
					Utilities.showError(window, ex.getMessage());
				}
			}
		} else {
			Utilities.showError(window,
					Utilities.getString("Sin_datos_a_exportar"));
		}

	}
}
