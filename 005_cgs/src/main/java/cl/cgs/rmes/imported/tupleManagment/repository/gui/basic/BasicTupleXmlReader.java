/*
 * Loads the records of an XML tuple file as BasicTuple objects. The constructor loads the type
 * configuration, opens the file, reads the encoding declared in its XML prolog with a StAX reader,
 * rewinds the stream and wraps it in a reader decoded with that encoding. read() must be called
 * next: it unmarshals the whole document into a Tuples object, copies each tuple's thirteen fields
 * into a string array in WORLD column order and builds a BasicTuple from it. Every tuple goes to
 * the no-conflict list, so the conflict list stays empty and hasConflicts() always reports false.
 */
package cl.cgs.rmes.imported.tupleManagment.repository.gui.basic;

import cl.cgs.rmes.imported.tupleIO.CsvType;
import cl.cgs.rmes.imported.tupleIO.ITupleProcessor;
import cl.cgs.rmes.imported.tupleIO.TupleReaderException;
import cl.cgs.rmes.main.core.MainConfig;
import cl.cgs.rmes.resources.schemas.XmlConnector;
import cl.cgs.rmes.resources.schemas.repository.RepositoryXmlManager;
import cl.cgs.rmes.resources.schemas.repository.jaxb.Tuples;
import cl.cgs.rmes.resources.schemas.xml.Tiposconf;

import common.Logger;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.util.ArrayList;
import java.util.List;

import javax.xml.stream.XMLInputFactory;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;

public class BasicTupleXmlReader implements ITupleProcessor {
    
    private static final transient Logger log = Logger.getLogger(BasicTupleXmlReader.class);
    
    
    /**
     * Filled by read(), one entry per tuple in document order; empty until then.
     */
    private ArrayList<BasicTuple> notConflictTuples;
    /**
     * Nothing in this class adds to this list, so it stays empty.
     */
    private ArrayList<BasicTuple> conflictTuples;
    /**
     * Created in the constructor and consumed by read(); if opening the file fails, the error is
     * only logged and this stays null.
     */
    private Reader bufferedReader;
    private File file;
    /**
     * Unmarshalled once in the constructor and handed to every BasicTuple that read() builds.
     */
    private Tiposconf tiposconf;
    
    public BasicTupleXmlReader(File file) {
        // cargar el archivo de configuracion
        String confFile = MainConfig.getInstance().getTypeconfXmlFilename();
        XmlConnector conn = new XmlConnector(confFile, BasicTupleXmlReader.class.getClassLoader());
        tiposconf = (Tiposconf)conn.unmarshall();
        this.file = file;
        FileInputStream fileInputStream = null;
        notConflictTuples = new ArrayList();
        conflictTuples = new ArrayList();
        try {
            fileInputStream = new FileInputStream(file);
            // The encoding declared in the XML prolog decodes the bytes; the stream is rewound after
            // reading it.
            BufferedInputStream bufferedInputStream = new BufferedInputStream(fileInputStream);
            // The read limit is the file length plus one, capped at Integer.MAX_VALUE, so reset()
            // still works even if the StAX reader reads the whole file; a 1000-byte file is marked
            // with a limit of 1001.
            bufferedInputStream.mark((int) Math.min(file.length() + 1, Integer.MAX_VALUE));
            String encoding = null;
            try {
                XMLStreamReader xmlStreamReader = XMLInputFactory.newInstance().createXMLStreamReader(bufferedInputStream);
                // getEncoding may return null when no encoding is known; the same null remains
                // when parsing throws below.
                encoding = xmlStreamReader.getEncoding();
                xmlStreamReader.close();
            } catch (XMLStreamException ex) {
                log.error("Error leyendo la codificacion xml", ex);
            }
            // Rewinds to the first byte so the real parse in read() sees the whole document,
            // prolog included.
            bufferedInputStream.reset();
            // Without a detected encoding the bytes are decoded as UTF-8.
            InputStreamReader inputStreamReader = new InputStreamReader(bufferedInputStream, encoding != null ? encoding : "UTF-8");
            bufferedReader = new BufferedReader(inputStreamReader);
        } catch (FileNotFoundException ex) {
            log.error("Archivo no encontrado", ex);
        } catch (IOException ex) {
            log.error("Error abriendo el archivo", ex);
        }
    }
    
    @Override
    public void read() throws TupleReaderException {
        BasicTuple basicTuple = null;
        RepositoryXmlManager repositoryXmlReader = new RepositoryXmlManager();
        Tuples tuples = (Tuples)repositoryXmlReader.unmarshall(bufferedReader);
        
        if (tuples != null) {
            List<Tuples.Tuple> tupleList = tuples.getTuple();
            for (int i = 0; i < tupleList.size(); i++) {
                // Only indices 0 to 12 are filled here, so the WORLD field count must be at least
                // 13.
                String values[] = new String[CsvType.WORLD.getFieldCount()];
                values[0] = tupleList.get(i).getFecha();
                values[1] = String.valueOf(tupleList.get(i).getDuracion());
                values[2] = tupleList.get(i).getHora();
                values[3] = tupleList.get(i).getTipo();
                values[4] = tupleList.get(i).getGplan();
                values[5] = String.valueOf(tupleList.get(i).getCosto());
                values[6] = tupleList.get(i).getEquipo();
                values[7] = tupleList.get(i).getModofalla();
                values[8] = tupleList.get(i).getElemento();
                values[9] = tupleList.get(i).getSintoma();
                values[10] = tupleList.get(i).getOrden();
                values[11] = String.valueOf(tupleList.get(i).getImpacto());
                values[12] = String.valueOf(tupleList.get(i).getDetencionsistema());
                // The first argument is the tuple's position in the list, starting at 0.
                basicTuple = new BasicTuple(i, values, CsvType.WORLD, tiposconf);
                
                notConflictTuples.add(basicTuple);
            }
        } else {
            // A null result from the unmarshaller is reported as a read failure; an empty but
            // non-null document yields no tuples and no exception.
            throw new TupleReaderException("Error en la lectura xml");
        }
    }
    
    @Override
    public List<BasicTuple> getNoConflictTuples() { return notConflictTuples; }
    
    @Override
    public List<BasicTuple> getConflictTuples() { return conflictTuples; }
    
    @Override
    public File getFile() { return file; }
    
    /**
     * Equals the number of tuples read, so it is 0 before read() runs.
     */
    @Override
    public int getLinesCount() { return notConflictTuples.size(); }
    
    @Override
    public boolean hasConflicts() { return false; }
    
    @Override
    public String getDescription() { return file != null ? file.getName() : ""; }
    
    /**
     * Returns an empty string whatever the file, unlike getDescription.
     */
    @Override
    public String getFilename() {return ""; }
    
}
