/*
 * Visitor that gives each system node the rule elements grouped under its nickname, sending DO
 * groups to OPMCriterioFactory.importCriterioDo and MP groups to importCriterioMp.
 */
package cl.cgs.opm.core.elements.config.importar;

import cl.cgs.opm.core.elements.systems.data.rules.criterios.OPMCriterioFactory;
import cl.cgs.opm.core.elements.systems.nodes.OPMSystem;
import cl.cgs.opm.core.elements.systems.visitor.IOPMVisitor;

import java.util.ArrayList;
import java.util.HashMap;

import org.w3c.dom.Element;

public class OPMLoadRulesVisitor implements IOPMVisitor<OPMSystem>
{
    private final HashMap<String, ArrayList<Element>> criteriosDo;
    private final HashMap<String, ArrayList<Element>> criteriosMp;

    public OPMLoadRulesVisitor(HashMap<String, ArrayList<Element>> criteriosDo, HashMap<String, ArrayList<Element>> criteriosMp)
    {
	this.criteriosDo = criteriosDo;
	this.criteriosMp = criteriosMp;
    }

    @Override
    public void visit(OPMSystem node)
    {
	//DO RULES
	if (this.criteriosDo.containsKey(node.getNickName()))
	{
	    // Elements are passed in list order, which is the document order in which the importer
	    // collected them; a node whose nickname has no entry gets no rules.
	    for (Element element : this.criteriosDo.get(node.getNickName()))
	    {
		OPMCriterioFactory.importCriterioDo(node, element);
	    }
	}

	//MP RULES
	if (this.criteriosMp.containsKey(node.getNickName()))
	{
	    for (Element element : this.criteriosMp.get(node.getNickName()))
	    {
		OPMCriterioFactory.importCriterioMp(node, element);
	    }
	}
    }
}
