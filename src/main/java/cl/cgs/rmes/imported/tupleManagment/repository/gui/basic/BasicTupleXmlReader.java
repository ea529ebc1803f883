/*
 * Reads an XML file of tuples and turns each tuple element into a BasicTuple shown as a repository
 * tuple; ITupleProcessor callers then query the resulting lists. The constructor loads the type
 * configuration and the default CsvTypeManager, and read() builds every tuple with both. read()
 * first probes the file's XML prolog for its encoding, falling back to the charset field. It then
 * unmarshals the file through RepositoryXmlManager and flattens each element into a thirteen-value
 * string array. Getters that expose tuples or the reader give empty lists or null until read() has
 * run.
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
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.List;

import javax.xml.stream.XMLInputFactory;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;

import org.apache.log4j.Logger;

/**
 * Clase que lee un xml con tuplas dentro y los transforma en tuplas del repositorio para ser vistos una vez cargados en el
 * sistema repositorio.<br>
 * 
 *@see ITupleProcessor
 */


public class BasicTupleXmlReader implements ITupleProcessor
{

    private static final Logger log = Logger.getLogger(BasicTupleXmlReader.class);
    
    /**
     * Arreglo de tuplas sin conflictos.
     */
    private ArrayList<BasicTuple> notConflictTuples;

    /**
     * Arreglo de tuplas con conflictos.
     */
    private ArrayList<BasicTuple> conflictTuples;

    /**
     * Reader buffered.
     */
    private Reader bufferedReader;

    /**
     * Archivo a matchear.
     */
    private File file;

    /**
     * Contiene la informacion asociada al archivo tipos.conf.xml
     */
    private Tiposconf tiposconf;
    

    /**
     * Administrador de tuplas.
     */
    private CsvTypeManager manager;
    
    /**
     * Codificacion del archivo.
     */
    private String charset = "UTF-8";
    
    /**
     * Construye un nuevo objeto BasicTupleXmlReader.
     * @param file Archivo a matchear.
     */
    public BasicTupleXmlReader (File file)
    {        
        // The type-configuration path comes from the MainConfig singleton, and the unmarshalled
        // Tiposconf is handed to every BasicTuple that read() creates.
        String pathFilename=MainConfig.getInstance().getTypeconfXmlFilename();
        
        XmlConnector conn = new XmlConnector(pathFilename, BasicTupleXmlReader.class.getClassLoader());
        tiposconf = (Tiposconf) conn.unmarshall();
        
        this.file = file;

        // Both lists start empty, so getLinesCount() returns 0 and the list getters return empty
        // lists before read() is called.
        this.notConflictTuples = new ArrayList<BasicTuple>();
        this.conflictTuples = new ArrayList<BasicTuple>();
        
        try
        {
            // If the factory throws, the error is only logged and manager stays null; construction
            // still succeeds and read() passes that null to each BasicTuple.
            manager = CsvTypeManagerFactory.get(CsvType.DEFAULT);
        }
        catch (Exception ex)
        {
            log.error("Error", ex);
        }
    }
    

    /**
     * Lee las tuplas del archivo.
     * 
     * @throws TupleReaderException
     *             Si ocurren problemas al leer el archivo.
     */
    public void read () throws TupleReaderException
    {
        BasicTuple basicTuple = null;
        
        
        RepositoryXmlManager repositoryXmlReader = new RepositoryXmlManager();
        FileInputStream fileInputStream = null;
        
                
        try {          
            // This stream is separate from the one getDeclaredCharset() opens. The encoding is
            // probed on its own stream so that probing does not consume this one.
            fileInputStream = new FileInputStream(file);
            // The reader decodes the file with the encoding its XML prolog declares, else with the
            // configured charset field.
            InputStreamReader inputStreamReader = new InputStreamReader(fileInputStream, Charset.forName(getDeclaredCharset()));
            // Kept in a field so getReader() can return it after read() has run.
            bufferedReader = new BufferedReader(inputStreamReader);
            
            Tuples tuples = repositoryXmlReader.unmarshall(bufferedReader);
            
            // A null result from unmarshall is reported as a read failure rather than as an empty
            // file.
            if (tuples != null)
            {
                List<Tuples.Tuple> tupleList = tuples.getTuple();
                
                // Crear una BasicTuple por cada tupla del XML.
                for (int i=0; i< tupleList.size();i++)
                {
                    // The order of these additions defines the column order of the array given to
                    // BasicTuple, so reordering them moves values into other columns. Numeric
                    // getters are turned into text with String.valueOf.
                    List<String> aux = new ArrayList<String>();
                    
                    aux.add(tupleList.get(i).getFecha());
                    aux.add(String.valueOf(tupleList.get(i).getDuracion()));
                    aux.add(tupleList.get(i).getHora());
                    aux.add(tupleList.get(i).getTipo());
                    aux.add(tupleList.get(i).getGplan());
                    aux.add(String.valueOf(tupleList.get(i).getCosto()));
                    aux.add(tupleList.get(i).getEquipo());
                    aux.add(tupleList.get(i).getModofalla());
                    aux.add(tupleList.get(i).getElemento());
                    aux.add(tupleList.get(i).getSintoma());
                    aux.add(tupleList.get(i).getOrden());
                    aux.add(String.valueOf(tupleList.get(i).getImpacto()));
                    aux.add(String.valueOf(tupleList.get(i).getDetencionsistema()));
                    
                    
                    // The loop index is passed as the tuple's first constructor argument, so the
                    // first XML element gets 0, the second 1, and so on.
                    basicTuple = new BasicTuple(i, aux.toArray(new String[0]), manager, tiposconf);
                    
                    // read() adds to notConflictTuples only, which is why conflictTuples stays
                    // empty and hasConflicts() returns false.
                    notConflictTuples.add(basicTuple);
                }   
            }      
            
            
            else
            {
                throw new TupleReaderException("Error en la lectura xml");
            }
            
        } catch (FileNotFoundException ex) {
            // Only a missing or unopenable file is translated here; the file is attached to the
            // exception for reporting.
            throw new TupleReaderException("Error en la lectura xml", file, ex);
        }  
    }

    /**
     * La codificacion declarada en el prologo xml del archivo, o el charset configurado si no declara una.
     */
    private String getDeclaredCharset ()
    {
        // try-with-resources closes this probe stream even when parsing the prolog fails.
        try (FileInputStream prolog = new FileInputStream(file))
        {
            XMLStreamReader xmlStreamReader = XMLInputFactory.newInstance().createXMLStreamReader(prolog);
            // StAX returns the encoding attribute of the XML declaration, or null when there is
            // none. For example, encoding="ISO-8859-1" yields "ISO-8859-1", and a bare declaration
            // falls back to the charset field, "UTF-8" by default.
            String declared = xmlStreamReader.getCharacterEncodingScheme();
            xmlStreamReader.close();
            return declared != null ? declared : charset;
        }
        catch (IOException | XMLStreamException ex)
        {
            // Any I/O or XML error while probing falls back to the configured charset instead of
            // failing the read.
            return charset;
        }
    }

    public List<BasicTuple> getNoConflictTuples ()
    {
        return notConflictTuples;
    }

    public List<BasicTuple> getConflictTuples ()
    {
        return conflictTuples;
    }

    public File getFile ()
    {
        return file;
    }

    /**
     * After a successful read() this equals the number of tuple elements in the XML, since each
     * one yields exactly one entry.
     */
    public int getLinesCount ()
    {
        return notConflictTuples.size();
    }

    public boolean hasConflicts ()
    {
        return false;
    }

    /**
     * Gives the file name without its directory, or an empty string when no file was given.
     */
    public String getDescription()
    {
        String desc = "";
        if(file != null)
        {
            desc = file.getName();
        }
        return desc;
    }
    
    public String getCharset()
    {
        return charset;
    }
    
    /**
     * Only takes effect if set before read(), and only when the file's prolog declares no
     * encoding.
     */
    public void setCharset(String charset)
    {
        this.charset = charset;
    }
    
    public String getFilename()
    {
        return "";
    }
    
    /**
     * Returns null until read() has created the reader.
     */
    public Reader getReader()
    {
        return bufferedReader;
    }
    
    public String getAbsPath()
    {
        return (file != null) ? file.getAbsolutePath() : "";
    }
    
}
