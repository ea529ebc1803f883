/*
 * Writes tuples to a CSV file: first a header line from the chosen CsvType, then one line per
 * tuple formatted by CsvType.format with the current duration format. The data comes either from a
 * map of subsystem to tuple list, whose lines carry the subsystem nickname, or from a flat tuple
 * list formatted without a nickname; each constructor fills only one of the two. The file-name
 * export variants also show Swing dialogs on success or failure. The File variant only throws
 * CsvExporterException.
 */
package cl.cgs.rmes.imported.tupleIO;

import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.imported.Tuple;
import cl.cgs.rmes.plugins.PluginLogger;
import cl.cgs.rmes.plugins.PluginServices;
import cl.cgs.rmes.properties.Configuration;
import cl.cgs.rmes.resources.Utilities;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.swing.JOptionPane;

/** Esta clase es la encargada de exportar un CVS con las tuplas seleccionadas */
public class MultipleCsvExporter {

    private static final transient PluginLogger LOG = PluginServices.getLogger(MultipleCsvExporter.class);
    protected String fieldSeparator;
    protected String filename;
    /** Mapa con cada subsistema y su correspondiente lista de IIT filtradas*/
    private Map<Subsystem, List<Tuple>> ssToiitList;
    private List<Tuple> tuples;
    /**
     * Starts as RmesCsvExporterUtils.DEFAULT_DURATION_FORMAT; printTuples reads it for each tuple,
     * so a change through setDurationFormat applies to every later export.
     */
    private RmesCsvExporterDurationFormat durationFormat = RmesCsvExporterUtils.DEFAULT_DURATION_FORMAT;

    public MultipleCsvExporter(String filename, Map<Subsystem, List<Tuple>> ssToiitList) {
        this.filename = filename;
        this.fieldSeparator = Configuration.getInstance().getFieldSeparator();
        this.ssToiitList = ssToiitList;
    }

    public MultipleCsvExporter(String filename, List<Tuple> ssToiitList) {
        this.filename = filename;
        this.fieldSeparator = Configuration.getInstance().getFieldSeparator();
        this.tuples = ssToiitList;
    }

    public RmesCsvExporterDurationFormat getDurationFormat() {
        return durationFormat;
    }

    public void setDurationFormat(RmesCsvExporterDurationFormat durationFormat) {
        this.durationFormat = durationFormat;
    }

    public void export() throws CsvExporterException{
        
        // CODELCO is used when Utilities.runningCodelco() returns true, WORLD otherwise.
        if (Utilities.runningCodelco()){
            export(CsvType.CODELCO);
        } else{
            export(CsvType.WORLD);
        }
    }
    
    /** Acepta el tipo de CVS con el cual se desea exportar.*/
    public void export(CsvType csvType) throws CsvExporterException 
    {
        // Primero exporta y despues muestra un mensaje

        if (isDataNull() || getDataSize() == 0)
        {
            // Missing data and an empty map or list both end here; for the map constructor the
            // size is the number of subsystems, so a map holding one subsystem with an empty list
            // passes and writes only the header.
            throw new CsvExporterException(Utilities.getString("Sin_detenciones_para_exportar"));
        }

        if (!isDataNull() && getDataSize() > 0) 
        {
            // A null or empty file name is rejected with the same message as missing data.
            if (filename == null || filename.equals("")) 
            {
                throw new CsvExporterException(Utilities.getString("Sin_detenciones_para_exportar"));
            }
            try {
                // FileWriter creates or truncates the target; PrintWriter does not throw
                // IOException on writes, so the catch below is reached by failures opening the
                // file.
                FileWriter fw = new FileWriter(filename);
                BufferedWriter bw = new BufferedWriter(fw);
                PrintWriter out = new PrintWriter(bw);

                printHeader(out, csvType);

                printTuples(out, csvType);

                out.close();
                // The success dialog appears only after close has flushed the buffered output to
                // the file.
                JOptionPane.showMessageDialog(null, Utilities.getString("Archivo_exportado_correctamente"));
            } catch (IOException e) {
                JOptionPane.showMessageDialog(null, Utilities.getString("Error_al_exportar_archivo"), "Error", JOptionPane.ERROR_MESSAGE);
                throw new CsvExporterException(Utilities.getString("Error_al_exportar_archivo")+e.getMessage());
            }
        }
    } 

    /** 
     * Acepta el tipo de CVS con el cual se desea exportar.
     * Acepta un archivo donde se imprimiran las tuplas del CVS 
     * */
    public void export(CsvType csvType, File file) throws CsvExporterException {

        // Same empty-data rule as the file-name variant, but no dialogs are shown; failures
        // surface only as CsvExporterException.
        if (isDataNull() || getDataSize() == 0) {
            throw new CsvExporterException(Utilities.getString("Sin_detenciones_para_exportar"));
        }

        if (!isDataNull() && getDataSize() > 0) {

            try {
                FileWriter fw = new FileWriter(file);
                BufferedWriter bw = new BufferedWriter(fw);
                PrintWriter out = new PrintWriter(bw);

                printHeader(out, csvType);

                printTuples(out, csvType);

                out.close();

            } catch (IOException e) {
                throw new CsvExporterException(Utilities.getString("Error_al_exportar_archivo")+e.getMessage());
            }
        }
    }

    /** Imprime los headers segun el CSV seleccionado*/
    protected void printHeader(PrintWriter out, CsvType csvType) {
        String toPrint = csvType.getCsvHeader();
        out.println(toPrint);
    }

    /*Imprime las tuplas segun el tipo de CSV seleccionado y el formato de duracion seleccionado. */
    protected void printTuples(PrintWriter out, CsvType csvType) {
        // The map takes precedence over the list; entries are written in the map's iteration
        // order, and a subsystem mapped to null writes no lines.
        if (ssToiitList != null) {
            Set<Subsystem> keys = ssToiitList.keySet();
            Iterator<Subsystem> iterator = keys.iterator();
            while (iterator.hasNext()) {
                Subsystem ss = iterator.next();
                List<Tuple> data = ssToiitList.get(ss);
                if (data == null) {
                    LOG.info("Data Nula, agregando lista de tuplas vacia");
                    data = new ArrayList<Tuple>();
                }
                for (Tuple tuple : data) {
                	String toPrint = csvType.format(tuple, ss.getNickname(), this.durationFormat);
                    out.println(toPrint);
                }
            }
        } else if (tuples != null) {
            for (Tuple tuple : tuples) {
                //para cada IIT se escribe una linea en el csv
            	String toPrint = csvType.format(tuple, null, this.durationFormat);
                out.println(toPrint);
            }
        }
    }

    protected boolean isDataNull() {
        boolean retorno = true;
        if (ssToiitList != null) {
            retorno = false;
        } else if (tuples != null) {
            retorno = false;
        }
        return retorno;
    }

    /**
     * Counts subsystems for the map and tuples for the list; e.g. a map with two subsystems
     * holding five tuples in total yields 2.
     */
    protected int getDataSize() {
        int retorno = 0;
        if (ssToiitList != null) {
            retorno = ssToiitList.size();
        } else if (tuples != null) {
            retorno = tuples.size();
        }
        return retorno;
    }
}
