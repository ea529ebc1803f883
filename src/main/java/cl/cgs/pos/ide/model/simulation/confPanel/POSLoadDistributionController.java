/*
 * Loads numeric samples from a spreadsheet or text file and fits a continuous distribution to
 * them. read picks a reader by file extension: readXls takes column A of the first sheet, and
 * readCsv takes one number per line. Both readers fill a POSFitData. fit then turns those values
 * into a sorted array and hands it to POSDistributionChooser.load. Every failure surfaces as a
 * POSException that carries a localized message.
 */
package cl.cgs.pos.ide.model.simulation.confPanel;

import cl.cgs.math.distributions.continuous.IContinuousDistribution;
import cl.cgs.math.fit.FitException;
import cl.cgs.pos.core.exception.POSException;
import cl.cgs.pos.core.tools.POSDistributionChooser;
import cl.cgs.rmes.resources.Utilities;
import cl.cgs.rmes.utilities.Keys;
import cl.cgs.rmes.utilities.RmesNumberFormat;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.text.ParseException;
import java.util.Collections;
import java.util.List;

import jxl.Cell;
import jxl.Sheet;
import jxl.Workbook;
import jxl.read.biff.BiffException;

public class POSLoadDistributionController
{
	public POSFitData read(final File file) throws POSException
	{
		final POSFitData data;
		// Only the exact extensions xls and csv are dispatched; anything else, including an empty
		// extension, becomes a POSException naming the extension.
		final String extension = Utilities.getExtension(file);
		if (extension.compareTo("xls") == 0)
		{
			data = readXls(file);
		}
		else if (extension.compareTo("csv") == 0)
		{
			data = readCsv(file);
		}
		else
		{
			throw new POSException(Utilities.getString("Formato_de_archivo_no_soportado") + ": '." + extension +"'");
		}
		return data;
	}
	
	public IContinuousDistribution fit(final POSFitData fitdata) throws POSException 
	{
		final List<Double> values = fitdata.getValues();
		final int n = values.size();
		// At least three values are required, so a two-value sample is rejected before any sorting
		// or fitting happens.
		if (n < 3)
		{
			throw new POSException(Utilities.getString("Se_necesitan_al_menos_3_datos"));
		}
		// Sorts the list returned by getValues in place, ascending, so X is ordered: values [3.0,
		// 1.0, 2.0] give X {1.0, 2.0, 3.0}.
		Collections.sort(values);
		final double [] X = new double[n];
		for (int i = 0; i < n; ++i)
		{
			X[i] = values.get(i);
		}
		
		// obtengo la mejor distribucion
		try {
			return POSDistributionChooser.load(X);
		}
		catch (FitException ex)
		{
			// The FitException's own message is dropped; callers only see the generic localized
			// text.
			throw new POSException(Utilities.getString("No_se_pudo_estimar_una_distribucion"));
		}
	}
	
	public POSFitData readXls(final File file) throws POSException
	{
		final Workbook w;
		try {
		    w = Workbook.getWorkbook(file);
		}
		catch (IOException ex) 
		{
			throw new POSException(Utilities.getString("El_fichero_no_pudo_ser_leido"));
		}
		catch (BiffException ex)
		{
			final String ext = Utilities.getExtension(file);
			throw new POSException(Utilities.getString("Formato_del_fichero_excel_no_soportado") + ": '." + ext + "'");
		}
	    
		// Only the first sheet and its first column are read; other columns and sheets are
		// ignored.
		final int sheetn = 0;
		final int colm = 0;
		final Sheet sheet = w.getSheet(sheetn);
		
		final POSFitData fitdata = new POSFitData();
		for (int row = 0; row < sheet.getRows(); ++row)
		{
			final Cell cell = sheet.getCell(colm, row);
			final String strValue = cell.getContents();
			double dblValue = 0;
			try {
				dblValue = RmesNumberFormat.parse(strValue);
			}
			catch (ParseException ex)
			{
				// Rows are reported 1-based, so a bad value in row index 4 is reported as row 5.
				// The first bad cell aborts the whole read.
				final String msg = Utilities.getString("Numero_no_parseable") + " -> " + Utilities.getString("Fila") + ": " + (row + 1);
				throw new POSException(msg);
			}
			fitdata.add(dblValue);
		}
		return fitdata;
	}
	
	private POSFitData readCsv(File file) throws POSException
	{
		final POSFitData fitdata = new POSFitData();
		BufferedReader br = null;
		int counter = 0;
		String line = "";
		try {
			br = new BufferedReader(new FileReader(file));
			// Each whole line must be one number; counter tracks lines read but is not used in the
			// result.
			while ((line = br.readLine()) != null) 
			{
				++counter;
				try {		
					final double dblValue = RmesNumberFormat.parse(line);
					fitdata.add(dblValue);
				}
				catch (Throwable e)
				{
					// Any line that fails to parse is skipped without notice, so a header line or
					// a blank line simply yields no value.
					continue;
					// se ignora
				}
			}
		}
		catch (FileNotFoundException ex)
		{
			throw new POSException(Keys.El_fichero_no_existe);
		}
		catch (IOException ex)
		{
			throw new POSException(Keys.Error_de_lectura);
		}
		finally
		{
			try {
				if (br != null)
				{
					br.close();
				}
			}
			catch (IOException ex)
			{
				// Throwing from finally replaces any exception already leaving the try block with
				// this close error.
				throw new POSException(Keys.Error_al_cerrar_el_fichero);			
			}
		}
		return fitdata;
	}
	
}
