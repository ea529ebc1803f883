package cl.cgs.rmes.calculators.pareto.sistemic;

import cl.cgs.engine.exceptions.RmesException;
import cl.cgs.rmes.resources.Utilities;
import cl.cgs.rmes.utilities.RmesNumberFormat;

import java.io.File;
import java.io.FileWriter;
import java.util.List;

/**
 * Contiene métodos auxiliares a la clase <code>ParetoSystemicChartPanel</code>
 * usados para la creación y exportación del Gráfico de Pareto Sistémico.
 */
public class ParetoSystemicChartPanelUtils {

	/**
	 * Recibe un objeto <code>ParetoSystemicChartData</code> y crea un objeto del tipo
	 * <code>ParetoPoint</code> con los datos de <code>ParetoSystemicChartData</code>
	 * @param p objeto <code>ParetoSystemicChartData</code>
	 * @return un objeto <code>ParetoPoint</code>
	 */
	public static ParetoPoint createParetoPoint(final ParetoSystemicChartData p){
		ParetoPoint pp = new ParetoPoint();
		pp.setCode(p.getKey());
		pp.setName(p.getName());
		pp.setPer(p.getPer());
		pp.setPerAcum(p.getPerAccum());
		pp.setValue(p.getTotal());
		return pp;
	}

	/**
	 * Este método exporta a un archivo Comma-separated values (CSV) los datos a partir de la lista
	 * de tipo <code>ParetoSystemicChartData</code>, le da el formato de CSV. Las columnas
	 * son separadas por ";" y las filas separadas por "\n" (salto de línea)
	 * @param file archivo donde se exportarán los datos leídos
	 * @param dataList lista de datos para leer
	 * @throws RmesException si el archivo o los datos son nulos, los datos están vacíos o falla la escritura
	 */
	public static void exportPlotToCsv(final File file, final List<ParetoSystemicChartData> dataList) throws RmesException {
		// Checks come before the file is opened, so bad input leaves any existing file untouched.
		if(file == null){
			throw new RmesException("Archivo nulo");
		}
		if(dataList == null){
			throw new RmesException("Data nula");
		}
		if(dataList.isEmpty()){
			throw new RmesException("Data vacia");
		}
		FileWriter writer = null;
		try{
			writer = new FileWriter(file);
			writer.append("Code").append(";");
			writer.append("Name").append(";");
			writer.append("Per").append(";");
			writer.append("PerAcum").append(";");
			writer.append("Value").append("\n");
			for(ParetoSystemicChartData point : dataList){
				// A null key is written as an empty field; a null name is not replaced in the same
				// way.
				String codeStr = (point.getKey() == null ? "" : point.getKey());
				String nameStr = point.getName();
				// Values are written with four decimals, and a field containing ";" is not
				// escaped.
				String perStr = RmesNumberFormat.format2(4,point.getPer());
				String perAcumStr = RmesNumberFormat.format2(4,point.getPerAccum());
				String valueStr = RmesNumberFormat.format2(4,point.getTotal());
				writer.append(codeStr).append(";");
				writer.append(nameStr).append(";");
				writer.append(perStr).append(";");
				writer.append(perAcumStr).append(";");
				writer.append(valueStr).append("\n");
			}
		} catch(final Exception e){
			throw new RmesException("Error al exportar csv",e);
		} finally{
			// Runs on every path, so the writer is closed even when writing fails.
			Utilities.close(writer);
		}
	}
}
