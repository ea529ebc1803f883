/*
 * Dissolves one selected group node: its children are moved up to the group's parent and the group
 * node is then deleted. actionPerformed takes the selection from the currently selected workspace,
 * validates it with checkNodes, rewires the tree, and then refreshes conflicts and the tree view.
 * Validation failures and the lack of a workspace both end in a warning dialog instead of a
 * change.
 */
package cl.cgs.pos.ide.action.diagram;

import cl.cgs.pos.core.exception.POSException;
import cl.cgs.pos.core.main.POSTreeNode;
import cl.cgs.pos.ide.action.POSActionMessage;
import cl.cgs.pos.ide.main.POSMainSystem;
import cl.cgs.pos.ide.main.POSWorkspace;
import cl.cgs.pos.ide.module.POSMainFrameController;
import cl.cgs.pos.utilities.POSKey;
import cl.cgs.rmes.resources.Utilities;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.util.ArrayList;
import java.util.List;

import javax.swing.AbstractAction;

public class POSDiagramUngroupAction extends AbstractAction
{

    public POSDiagramUngroupAction()
    {
    }

	@Override
	public void actionPerformed(ActionEvent e) 
	{
		POSMainSystem ms = POSMainSystem.getInstance();
        POSMainFrameController mf = ms.getMainFrame();
        POSWorkspace ws = ms.getSelectedWorkspace();
        if (ws != null)
        {
            try
            {   
                //Obtenemos nodo seleccionado
            	POSTreeNode[] nodes = ws.getSelectedNodes();
            	
                //Check
                checkNodes( nodes );
				
				// checkNodes has already ensured there is exactly one node and that it is not the
				// root, so a parent is expected here.
				POSTreeNode node = nodes[0];
				POSTreeNode parentNode = node.getPOSParent();
				//Agregamos al padre, los hijos del nodo seleccionado a desagrupar
				List<POSTreeNode> childs = new ArrayList<POSTreeNode>(node.getChilds());
				
				for( POSTreeNode child : childs )
				{
					// Every child is first detached from the group and only then added to the
					// parent, so the second loop never sees a child still held by the group.
					node.deleteChild(child);
				}
				//Agregamos al padre los hijos 
				for( POSTreeNode child : childs )
				{
					parentNode.addChild(child);
				}
				
				//Eliminamos al padre, el nodo seleccionado a desagrupar
				parentNode.deleteChild(node);
				
                
                // Conflicts are recomputed from the parent, because it now holds the moved
                // children.
                ws.updateConflict( parentNode );
                ws.getTree().updateUI();
            }
            catch( POSException ex)
            {
            	// Any check failure leaves the tree untouched, because checkNodes runs before the
            	// first deletion.
            	Utilities.showWarn((Component) mf, ex.getI18NMessage());
            	return;
            }
        } else
        {
            Utilities.showWarn( (Component) mf,POSActionMessage.NO_WORKSPACE);
        }
	}
	
	
    /**
     * Checks run in order: exactly one node (a null array also fails here), then not the root,
     * then not an equipment node. The first failing check decides the message.
     */
    public void checkNodes(POSTreeNode[] nodes)
    throws POSException
    {
        POSMainSystem ms = POSMainSystem.getInstance();
        
        // 1. Solo se debe desagrupar un nodo
        if(nodes == null || nodes.length != 1)
        {
            throw new POSException(POSKey.get2("Seleccione solo un nodo"));
        }
        
        // 2. No es posible desagrupar la raiz
        POSTreeNode node = nodes[0];
        if(node.isRoot())
        {
            throw new POSException(POSKey.get2("No es posible desagrupar la raiz"));
        }
        
        // 3. No es posible desagrupar un equipo
        if(node.isEquipment())
        {
            throw new POSException(POSKey.get2("No es posible desagrupar un equipo"));
        }
    }
    

    @Override
    public Object getValue(String key)
    {
        if (key.compareTo("Name") == 0)
        {
            return POSKey.get("Desagrupar");
        }
        else
        {
            return super.getValue(key);
        }
    }

}
