/*
 * Writes the TBF and TTR values computed from the owner's tuples into a one-sheet Excel workbook,
 * one column each under a header row, with each number formatted with a precision argument of 4.
 * Success is confirmed with an info message, and any exception along the way is shown to the user.
 */
package cl.cgs.pos.ide.model.detention;

import cl.cgs.pos.core.tools.POSFitUtilities;
import cl.cgs.pos.utilities.POSKey;
import cl.cgs.rmes.exported.exportFileChooser.MesDataFileChooser;
import cl.cgs.rmes.exported.exportFileChooser.MesExporterSaveFileChooser;
import cl.cgs.rmes.exported.exportFileChooser.MesFileFilter;
import cl.cgs.rmes.imported.Tuple;
import cl.cgs.rmes.resources.Utilities;
import cl.cgs.rmes.utilities.RmesNumberFormat;

import java.awt.event.ActionEvent;
import java.io.File;
import java.util.Arrays;
import java.util.List;

import javax.swing.AbstractAction;

import jxl.Workbook;
import jxl.write.Label;
import jxl.write.WritableSheet;
import jxl.write.WritableWorkbook;

public class POSDetentionsActionExportData extends AbstractAction {

	private POSDetentionsDialog window;

	public POSDetentionsActionExportData(POSDetentionsDialog window) {

		this.window = window;

		this.putValue(NAME, POSKey.Exportar_TBF_TTR_s);
	}

	@Override
	public void actionPerformed(ActionEvent e) {

		List<Tuple> tuples = window.getTuplesSetteable().getOrTuples();

		if (tuples != null && !tuples.isEmpty()) {

			MesExporterSaveFileChooser chooser = new MesExporterSaveFileChooser(
					window, MesExporterSaveFileChooser.EXCEL);

			MesDataFileChooser data = chooser.getData();

			if (data != null) {

				try {
					File file = data.getFile();

					MesFileFilter filter = data.getFilter();

					// construir vectores
					double[] tbfs = POSFitUtilities.getTBFs(tuples);
					double[] ttrs = POSFitUtilities.getTTRs(tuples);

					// ordenar
					Arrays.sort(tbfs);
					// Each array is sorted on its own, so a row does not pair a TBF with the TTR
					// of the same stop; each column is simply ascending.
					Arrays.sort(ttrs);

					// The row count follows the TTR array; with three TTRs and two TBFs, rows 1 to
					// 3 get a TTR and only rows 1 and 2 get a TBF.
					int size = ttrs.length;

					// The chosen path gets the filter's extension appended to form the output
					// file.
					File saveFile = new File(file.getAbsoluteFile() + "."
							+ filter.getExtension());

					// crear nuevo xls
					WritableWorkbook workbook = Workbook
							.createWorkbook(saveFile);

					// crear hoja
					WritableSheet sheet = workbook.createSheet("Data", 0);

					// encabezados
					int col = 0;
					int row = 0;

					sheet.addCell(new Label(col, row, "TBF"));
					sheet.addCell(new Label(col + 1, row, "TTR"));

					// datos
					for (int i = 0; i < size; i++) {

						if (i < tbfs.length)
							sheet.addCell(new Label(col, i + 1, RmesNumberFormat
									.format(4, tbfs[i])));
						// Values are written as text labels, not numeric cells.
						sheet.addCell(new Label(col + 1, i + 1, RmesNumberFormat
								.format(4, ttrs[i])));
					}

					// cerrar y guardar
					workbook.write();
					// write must come before close for the sheet to reach the file.
					workbook.close();

					Utilities.showInfo(window, Utilities
							.getString("Archivo_exportado_correctamente"));

				} catch (Exception ex) {
					Utilities.showException(window, ex);
				}
			}
		} else {
			Utilities.showError(window,
					Utilities.getString("Sin_datos_a_exportar"));
		}

	}
}
