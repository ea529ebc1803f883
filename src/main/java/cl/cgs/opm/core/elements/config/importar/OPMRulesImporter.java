/*
 * Reads an XML rules file and applies it to the system tree held by
 * OpmDataController.getOriginal(). importar parses the file into doc. loadPrincipals then collects
 * main and secondary nicknames and applies them with OPMLoadPrincipalesVisitor. loadRules groups
 * DO and MP rule elements by their equipment attribute and applies them with OPMLoadRulesVisitor.
 * Each load method walks the whole tree once in pre-order, and a parse failure is logged and
 * leaves the tree untouched.
 */
package cl.cgs.opm.core.elements.config.importar;

import cl.cgs.opm.core.elements.data.OpmDataController;
import cl.cgs.opm.plugin.OPMKeys;
import cl.cgs.rmes.utilities.Keys;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;

public class OPMRulesImporter
{
    private final File filename;
    /**
     * Parsed document, set by importar and read by both load methods.
     */
    private Document doc;

    public OPMRulesImporter(File filename)
    {
	this.filename = filename;
    }

    public void importar()
    {
	if (this.filename != null)
	{
	    try
	    {
		DocumentBuilderFactory dbFactory = DocumentBuilderFactory.
			newInstance();
		// reject DOCTYPE declarations to avoid external entity resolution
		dbFactory.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
		DocumentBuilder dBuilder = dbFactory.newDocumentBuilder();
		this.doc = dBuilder.parse(this.filename);
		// Merges adjacent text nodes, so getTextContent on each nickname element returns a single
		// string.
		this.doc.getDocumentElement().normalize();

		// Types are assigned to every node before any rules are imported.
		loadPrincipals();
		loadRules();
	    }
	    catch (FileNotFoundException ex)
	    {
		Logger.getLogger(OPMRulesImporter.class.getName()).log(Level.SEVERE, null, ex);
	    }
	    catch (IOException ex)
	    {
		Logger.getLogger(OPMRulesImporter.class.getName()).log(Level.SEVERE, null, ex);
	    }
	    catch (SAXException ex)
	    {
		Logger.getLogger(OPMRulesImporter.class.getName()).log(Level.SEVERE, null, ex);
	    }
	    catch (ParserConfigurationException ex)
	    {
		Logger.getLogger(OPMRulesImporter.class.getName()).log(Level.SEVERE, null, ex);
	    }
	}
    }

    private void loadPrincipals() throws IOException
    {
	ArrayList<String> principales = new ArrayList<>();
	ArrayList<String> secundarios = new ArrayList<>();

	// getElementsByTagName searches the whole document, so matching elements are found wherever
	// they sit, not only under the equipment sections.
	NodeList nodeMapPricipales = doc.getElementsByTagName(OPMKeys.Principal);
	for (int i = 0; i < nodeMapPricipales.getLength(); i++)
	{
	    Node node = nodeMapPricipales.item(i);
	    String nick = node.getTextContent();
	    principales.add(nick);
	}

	NodeList nodeMapSecundarios = doc.getElementsByTagName(OPMKeys.Secundario);
	for (int i = 0; i < nodeMapSecundarios.getLength(); i++)
	{
	    Node node = nodeMapSecundarios.item(i);
	    String nick = node.getTextContent();
	    secundarios.add(nick);
	}

	OPMLoadPrincipalesVisitor visitor = new OPMLoadPrincipalesVisitor(
		principales, secundarios);
	OpmDataController.getOriginal().preOrden(visitor);
    }

    private void loadRules() throws IOException
    {
	HashMap<String, ArrayList<Element>> doCriterios = new HashMap<>();
	HashMap<String, ArrayList<Element>> mpCriterios = new HashMap<>();



	NodeList nodeMapDo = doc.getElementsByTagName("REGLA_DO");
	for (int i = 0; i < nodeMapDo.getLength(); i++)
	{
	    Node node = nodeMapDo.item(i);
	    // Every REGLA_DO element must carry the Keys.Equipo attribute; getNamedItem returns null
	    // when it is absent.
	    String nick = node.getAttributes().getNamedItem(Keys.Equipo).getNodeValue();
	    // Groups elements per nickname in document order; for example, three rules for one machine
	    // become one list of three.
	    if (!doCriterios.containsKey(nick))
	    {
		doCriterios.put(nick, new ArrayList<Element>());
	    }
	    doCriterios.get(nick).add((Element) node);
	}

	NodeList nodeMapMp = doc.getElementsByTagName("REGLA_MP");
	for (int i = 0; i < nodeMapMp.getLength(); i++)
	{
	    Node node = nodeMapMp.item(i);
	    String nick = node.getAttributes().getNamedItem(Keys.Equipo).getNodeValue();
	    if (!mpCriterios.containsKey(nick))
	    {
		mpCriterios.put(nick, new ArrayList<Element>());
	    }
	    mpCriterios.get(nick).add((Element) node);
	}

	OPMLoadRulesVisitor visitor = new OPMLoadRulesVisitor(doCriterios, mpCriterios);
	OpmDataController.getOriginal().preOrden(visitor);
    }
}
