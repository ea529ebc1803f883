/*
 * Visitor that assigns a system type by nickname while the system tree is walked: a node named in
 * the main list becomes Principal, one named only in the secondary list becomes Secundario, and
 * any other node keeps its current type.
 */
package cl.cgs.opm.core.elements.config.importar;

import cl.cgs.opm.core.elements.systems.nodes.OPMSystem;
import cl.cgs.opm.core.elements.systems.nodes.OPMSystemType;
import cl.cgs.opm.core.elements.systems.visitor.IOPMVisitor;

import java.util.ArrayList;

public class OPMLoadPrincipalesVisitor implements IOPMVisitor<OPMSystem>
{
    private final ArrayList<String> principales;
    private final ArrayList<String> secundarios;

    public OPMLoadPrincipalesVisitor(ArrayList<String> principales, ArrayList<String> secundarios)
    {
	this.principales = principales;
	this.secundarios = secundarios;
    }

    @Override
    public void visit(OPMSystem node)
    {
	// This list is checked first, so a nickname found in both lists ends up Principal.
	if (this.principales.contains(node.getNickname()))
	{
	    node.setSystemType(OPMSystemType.Principal);
	}
	else if (this.secundarios.contains(node.getNickname()))
	{
	    node.setSystemType(OPMSystemType.Secundario);
	}
    }
}
