/*
 * Reads an XML file of maintenance records and turns each record into a BasicTuple validated
 * against a type configuration. The constructor loads that configuration and the default CSV type
 * manager, which every tuple built later shares. read() unmarshals the file through
 * RepositoryXmlManager and appends one tuple per record to the valid list, which the getters then
 * expose. The conflict list is created but never filled, so the reader always reports no
 * conflicts.
 */
package cl.cgs.rmes.imported.tupleManagment.repository.gui.basic;

import cl.cgs.rmes.imported.tupleIO.CsvType;
import cl.cgs.rmes.imported.tupleIO.CsvTypeManager;
import cl.cgs.rmes.imported.tupleIO.CsvTypeManagerFactory;
import cl.cgs.rmes.imported.tupleIO.ITupleProcessor;
import cl.cgs.rmes.imported.tupleIO.TupleReaderException;
import cl.cgs.rmes.main.core.MainConfig;
import cl.cgs.rmes.resources.schemas.XmlConnector;
import cl.cgs.rmes.resources.schemas.repository.RepositoryXmlManager;
import cl.cgs.rmes.resources.schemas.repository.jaxb.Tuples;
import cl.cgs.rmes.resources.schemas.xml.Tiposconf;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.util.ArrayList;
import java.util.List;

import org.apache.log4j.Logger;

public class BasicTupleXmlReader implements ITupleProcessor {

    private static final Logger log = Logger.getLogger(BasicTupleXmlReader.class);

    /**
     * Lista de tuplas válidas
     */
    private ArrayList<BasicTuple> notConflictTuples;

    /**
     * Referencia a lista de tuplas (incluyendo conflictivas) para poder ser consultada
     */
    private ArrayList<BasicTuple> conflictTuples;

    /**
     * Reader para lectura de archivo
     */
    private Reader bufferedReader;


    /**
     * Archivo con datos en formato xml
     */
    private File file;
    private Tiposconf tiposconf;

    /**
     * Manager de Validaci&oacute;n para los componentes de las tuplas.
     */
    private CsvTypeManager manager;

    /**
     * The charset.
     */
    private String charset = "UTF-8";

    /*****************************************************************************************************************
     **** Constructor ******************
     *****************************************************************************************************************/

    /**
     * Constructor singular
     *
     * @param file
     */
    public BasicTupleXmlReader(final File file) {

        // The type configuration is loaded once per reader from the filename in MainConfig and
        // passed to every tuple built in read().
        final String confFile = MainConfig.getInstance().getTypeconfXmlFilename();
        final XmlConnector conn;
        conn = new XmlConnector(confFile, BasicTupleXmlReader.class.getClassLoader());
        this.tiposconf = (Tiposconf) conn.unmarshall();

        this.file = file;
        this.notConflictTuples = new ArrayList<BasicTuple>();
        this.conflictTuples = new ArrayList<BasicTuple>();

        // A factory failure is only logged, so construction continues and manager stays null.
        try {
            this.manager = CsvTypeManagerFactory.get(CsvType.DEFAULT);
        }
        catch (final Exception e) {
            log.error("Error", e);
        }

    }

    @Override
    public void read() throws TupleReaderException {
        FileInputStream fis = null;
        BasicTuple tuple = null;
        RepositoryXmlManager rxm = new RepositoryXmlManager();
        try {

            // The InputStreamReader uses the platform default encoding rather than the charset
            // field.
            fis = new FileInputStream(file);
            InputStreamReader isr = new InputStreamReader(fis);
            bufferedReader = new BufferedReader(isr);
            Tuples tuples = rxm.unmarshall(bufferedReader);
            // A null result from unmarshalling is reported as a TupleReaderException rather than
            // as an empty list.
            if (tuples == null) {
                throw new TupleReaderException("Error en la lectura xml");
            }
            List<Tuples.Tuple> listTuples = tuples.getTuple();
            // Each record becomes 13 strings in a fixed order: fecha, duracion, hora, tipo, gplan,
            // costo, equipo, modofalla, elemento, sintoma, orden, impacto, detencionsistema.
            // Reordering these lines changes which column BasicTuple sees.
            for (int i = 0; i < listTuples.size(); i++) {
                List<String> aux = new ArrayList<String>();
                aux.add(listTuples.get(i).getFecha());
                // Numeric fields are turned into text with String.valueOf, so a duration of 5 is
                // stored as "5".
                aux.add(String.valueOf(listTuples.get(i).getDuracion()));
                aux.add(listTuples.get(i).getHora());
                aux.add(listTuples.get(i).getTipo());
                aux.add(listTuples.get(i).getGplan());
                aux.add(String.valueOf(listTuples.get(i).getCosto()));
                aux.add(listTuples.get(i).getEquipo());
                aux.add(listTuples.get(i).getModofalla());
                aux.add(listTuples.get(i).getElemento());
                aux.add(listTuples.get(i).getSintoma());
                aux.add(listTuples.get(i).getOrden());
                aux.add(String.valueOf(listTuples.get(i).getImpacto()));
                aux.add(String.valueOf(listTuples.get(i).getDetencionsistema()));
                // The loop index becomes the tuple's position, so the third record gets index 2.
                tuple = new BasicTuple(i, aux.toArray(new String[0]), this.manager, tiposconf);
                // Every record goes to the valid list; none is classified as conflicting.
                notConflictTuples.add(tuple);
            }
        }
        catch (FileNotFoundException e) {
            // Only a missing file is wrapped here, and other exceptions pass through unchanged.
            throw new TupleReaderException("Error en la lectura xml", file, e);
        }
        finally {
            // Closing the underlying stream also releases the readers wrapped around it; a close
            // failure is only logged.
            if (fis != null) {
                try {
                    fis.close();
                }
                catch (IOException e) {
                    log.warn("No se pudo cerrar el archivo xml", e);
                }
            }
        }

    }

    @Override
    public List<BasicTuple> getNoConflictTuples() {
        // This returns the list itself, so callers see later additions.
        return this.notConflictTuples;
    }

    @Override
    public List<BasicTuple> getConflictTuples() {
        return conflictTuples;
    }

    @Override
    public File getFile() {
        return file;
    }

    @Override
    public String getAbsPath() {
        return "";
    }

    @Override
    public String getFilename() {
        return "";
    }

    @Override
    public int getLinesCount() {
        // This is zero before read() runs and equals the number of XML records afterwards.
        return notConflictTuples.size();
    }

    @Override
    public boolean hasConflicts() {
        // This stays false because conflictTuples is never filled.
        return false;
    }

    @Override
    public String getDescription() {
        return file != null ? file.getName() : "";
    }

    @Override
    public Reader getReader() {
        // The reader built in read() is not exposed here.
        return null;
    }

    public String getCharset() {
        return charset;
    }

    @Override
    public void setCharset(String charset) {
        // The stored value is returned by getCharset but is not used when reading.
        this.charset = charset;
    }
}
