package cl.cgs.rmes.plugins;

import cl.garvonix.odb.core.ODBContext;
import cl.garvonix.odb.core.ODBDocument;
import cl.garvonix.odb.core.ODBException;
import cl.garvonix.odb.core.ODBPersistent;
import cl.garvonix.odb.factory.DefaultODBObjectFactory;
import cl.garvonix.odb.xml.ODBXMLPlatform;

import java.io.StringReader;
import java.io.StringWriter;

/**
 * Turns plugin data into the XML text kept on subsystems, and back; classes are created with the
 * plugin's class loader.
 */
public class PluginXmlSerializer {

    private PluginXmlSerializer() {
    }

    public static String serialize(ODBPersistent data, ClassLoader classLoader) throws ODBException {
        // The factory gets the plugin's loader so that objects are created from the plugin's
        // classes.
        ODBContext ctx = new ODBContext(new DefaultODBObjectFactory(classLoader));
        StringWriter writer = new StringWriter();
        ODBDocument.persist(data, ctx, 0L).writeXml(writer, null);
        return writer.toString();
    }

    public static ODBPersistent deserialize(String xml, ClassLoader classLoader) throws ODBException {
        // The given loader must see the classes that were serialized. Otherwise restoring fails
        // with an ODBException.
        return new ODBXMLPlatform(classLoader).restoreXml(new StringReader(xml));
    }
}
