/*
 * Finds the data file of an unzipped project folder and restores its object graph from UTF-8 XML
 * through ODBXMLPlatform; write always targets rmes.xml in that folder, whichever file read used.
 */
package cl.cgs.rmes.storage;

import cl.garvonix.odb.core.ODBException;
import cl.garvonix.odb.core.ODBPersistent;
import cl.garvonix.odb.core.ODBPlatform;
import cl.garvonix.odb.xml.ODBXMLPlatform;

import java.io.File;
import java.io.IOException;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/**
 * Reads a project of the former format from its unzipped folder: the object graph is the XML
 * file "rmes.xml", or else the only XML file, in the folder.
 */
public class ODBNoZipSAXReaderPlatform extends ODBPlatform {

    static final String DATA_FILE = "rmes.xml";

    private final File projectDir;

    public ODBNoZipSAXReaderPlatform(File projectDir) {
        super(ODBNoZipSAXReaderPlatform.class.getClassLoader());
        this.projectDir = projectDir;
    }

    private File getDataFile() throws ODBException {
        File file = new File(projectDir, DATA_FILE);
        if (file.isFile()) {
            return file;
        }
        // Fallback when rmes.xml is absent: the extension match ignores case, so DATA.XML counts;
        // with zero or several XML files, or a folder that cannot be listed (null), no file is
        // picked and the exception below follows.
        File[] xmls = projectDir.listFiles((dir, name) -> name.toLowerCase().endsWith(".xml"));
        if (xmls != null && xmls.length == 1) {
            return xmls[0];
        }
        throw new ODBException("No se encontraron los datos del proyecto en " + projectDir.getAbsolutePath());
    }

    @Override
    protected void write(ODBPersistent root, long version) throws ODBException {
        new ODBXMLPlatform(new File(projectDir, DATA_FILE), getClass().getClassLoader()).persistXmlOnFile(root, new File(projectDir, DATA_FILE));
    }

    @Override
    protected ODBPersistent read() throws ODBException {
        File file = getDataFile();
        // Try-with-resources closes the reader whether restoreXml returns or throws; an
        // IOException from opening or closing is rethrown as an ODBException that keeps the cause.
        try (Reader reader = Files.newBufferedReader(file.toPath(), StandardCharsets.UTF_8)) {
            return new ODBXMLPlatform(file, getClass().getClassLoader()).restoreXml(reader);
        } catch (IOException ex) {
            throw new ODBException("No se pudo leer " + file + ": " + ex.getMessage(), ex);
        }
    }
}
