/*
 * Writes the current equipment classification and operating rules to an XML file chosen by the
 * caller. export builds a fresh DOM through createDocument, and then three section methods each
 * append one section under the shared root in a fixed order: main and secondary equipment
 * nicknames, then DO rules, then MP rules. The doc and root fields are shared state, and
 * createDocument must set them before any section method runs. The finished tree is written to the
 * file with indentation, and a success message is shown over parent.
 */
package cl.cgs.opm.core.elements.config.export;

import cl.cgs.opm.core.elements.data.OpmDataController;
import cl.cgs.opm.core.elements.systems.data.rules.criteriosdo.OPMCriterioOperacional;
import cl.cgs.opm.core.elements.systems.data.rules.criteriosmp.OPMCriterioActivity;
import cl.cgs.opm.core.elements.systems.nodes.OPMSystem;
import cl.cgs.opm.ide.panels.newpanels.structure.optionspanel.NextPrevControllerWindow;
import cl.cgs.opm.plugin.OPMKeys;
import cl.cgs.rmes.resources.Utilities;
import cl.cgs.rmes.utilities.Keys;

import java.awt.Component;
import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class OPMRulesExporter
{
    /**
     * Output path; export does nothing when it is null or empty.
     */
    private final String filename;
    private Document doc;
    private Element root;
    private final NextPrevControllerWindow parent;

    public OPMRulesExporter(String filename, NextPrevControllerWindow window)
    {
	this.filename = filename;
	this.parent = window;
    }

    public void export()
    {
	if (this.filename != null && !this.filename.isEmpty())
	{
	    try
	    {
		// Must run first, because the section methods use doc and root, which stay null until this
		// call.
		createDocument();

		exportSystemTypes();

		exportRulesDo();

		exportRulesMp();


		// write the content into xml file
		TransformerFactory transformerFactory = TransformerFactory.
			newInstance();

		Transformer transformer = transformerFactory.newTransformer();
		transformer.setOutputProperty(OutputKeys.INDENT, "yes");
		DOMSource source = new DOMSource(this.doc);

		StreamResult result = new StreamResult(new File(this.filename));
		transformer.transform(source, result);
		// Reached only when serialization succeeded; on a parser or transform failure the error is
		// only logged and the user sees no message.
		Utilities.showInfo((Component) parent, Keys.Archivo_exportado_correctamente);
	    }
	    catch (ParserConfigurationException ex)
	    {
		Logger.getLogger(OPMRulesExporter.class.getName()).log(Level.SEVERE, null, ex);
	    }
	    catch (TransformerException ex)
	    {
		Logger.getLogger(OPMRulesExporter.class.getName()).log(Level.SEVERE, null, ex);
	    }
	}
    }

    /**
     * Writes each equipment node that OpmDataController reports as principal or secondary as an
     * element holding only its nickname; the importer reads these back by the same OPMKeys tag
     * names.
     */
    private void exportSystemTypes()
    {
	Element principales = doc.createElement("EQUIPOS_PRINCIPALES_OPM");
	for (OPMSystem principal : OpmDataController.getPrincipales())
	{
	    Element equipo = doc.createElement(OPMKeys.Principal);
	    equipo.setTextContent(principal.getNickname());
	    principales.appendChild(equipo);
	}
	root.appendChild(principales);


	Element secundarios = doc.createElement("EQUIPOS_SECUNDARIOS_OPM");
	for (OPMSystem secundario : OpmDataController.getSecundarios())
	{
	    Element equipo = doc.createElement(OPMKeys.Secundario);
	    equipo.setTextContent(secundario.getNickname());
	    secundarios.appendChild(equipo);
	}
	root.appendChild(secundarios);
    }

    private void exportRulesDo()
    {
	Element reglasDo = doc.createElement("REGLAS_DO_EQUIPOS");
	// Associated criteria are held back and appended after every non-associated one, so all plain
	// rules come first inside REGLAS_DO_EQUIPOS, and each group keeps its map-iteration order.
	ArrayList<Element> asociated = new ArrayList<>();

	for (String key : OpmDataController.getRulesDo().keySet())
	{
	    // The double cast through raw List bypasses the generic type of the map value, so elements
	    // are only checked when they are assigned to criterio.
	    for (OPMCriterioOperacional criterio : (List<OPMCriterioOperacional>) (List) OpmDataController.getRulesDo().get(key))
	    {
		if (criterio.isAsociated())
		{
		    asociated.add(criterio.export(doc));
		}
		else
		{
		    reglasDo.appendChild(criterio.export(doc));
		}
	    }
	}

	for (Element element : asociated)
	{
	    reglasDo.appendChild(element);
	}

	root.appendChild(reglasDo);
    }

    private void exportRulesMp()
    {
	Element reglasMp = doc.createElement("REGLAS_MP_EQUIPOS");
	// Same ordering as exportRulesDo: associated MP criteria go after all the others.
	ArrayList<Element> asociated = new ArrayList<>();

	for (String key : OpmDataController.getRulesMp().keySet())
	{
	    for (OPMCriterioActivity criterio : (List<OPMCriterioActivity>) (List) OpmDataController.getRulesMp().get(key))
	    {
		if (criterio.isAsociated())
		{
		    asociated.add(criterio.export(doc));
		}
		else
		{
		    reglasMp.appendChild(criterio.export(doc));
		}
	    }
	}

	for (Element element : asociated)
	{
	    reglasMp.appendChild(element);
	}
	root.appendChild(reglasMp);
    }

    /**
     * Creates an empty document whose single root element is named by OPMKeys.OPM and stores both
     * in fields for the section methods; export ignores the return value.
     */
    private Document createDocument() throws ParserConfigurationException
    {
	DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
	DocumentBuilder builder = factory.newDocumentBuilder();
	doc = builder.newDocument();
	root = doc.createElement(OPMKeys.OPM);
	doc.appendChild(root);
	return doc;
    }
}
