/*
 * Pastes the clipboard's tree nodes under the single selected machine node. The clipboard supplies
 * a node array and a cut flag. A cut moves each node from its current parent, and a copy attaches
 * a duplicate() of each node instead. POSDuplicateTool is initialised before the loop and finished
 * after it. Impact time and conflict state are then refreshed and the tree repainted.
 */
package cl.cgs.pos.ide.action.diagram;

import cl.cgs.pos.core.main.POSDuplicateTool;
import cl.cgs.pos.core.main.POSTreeNode;
import cl.cgs.pos.ide.action.POSActionMessage;
import cl.cgs.pos.ide.action.POSKeyDefinition;
import cl.cgs.pos.ide.main.POSMainSystem;
import cl.cgs.pos.ide.main.POSWorkspace;
import cl.cgs.pos.ide.module.POSMainFrameController;
import cl.cgs.pos.utilities.POSKey;
import cl.cgs.pos.utilities.POSUtilities;
import cl.cgs.rmes.resources.Utilities;

import java.awt.Component;
import java.awt.datatransfer.Clipboard;
import java.awt.datatransfer.Transferable;
import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.Action;

/**
 * System paste action.
 *
 */
public class POSDiagramPasteAction extends AbstractAction {

    @Override
    public void actionPerformed(ActionEvent e) {
        // The workspace, the clipboard and the frame used for warnings all come from the
        // POSMainSystem singleton.
        POSMainSystem ms = POSMainSystem.getInstance();
        POSMainFrameController mf = ms.getMainFrame();
        
        POSWorkspace ws = ms.getSelectedWorkspace();
        
        // Each failed precondition shows its own warning: no workspace gives NO_WORKSPACE, a
        // selection other than one node gives ONLY_ONE_NODE, and a non-machine target gives
        // ONLY_SUBSYSTEM.
        if (ws != null) {
            POSTreeNode[] selectedNodes = ws.getSelectedNodes();
            // A null selection and a multi-node selection are both rejected, so exactly one target
            // is ever used.
            if (selectedNodes != null && selectedNodes.length == 1) 
            {
                POSTreeNode parentNode = selectedNodes[0];
                // Only a node for which isMachine() is true can receive pasted nodes.
                if (parentNode.isMachine()) {

                    Clipboard cb = ms.getClipboard();
                    // An empty clipboard gives null contents, and the paste then does nothing,
                    // with no warning.
                    Transferable contents = cb.getContents(null);
                    if (contents != null) {
                        try {
                            // Both flavors are read from the same contents. A missing flavor or a
                            // wrong type throws, which lands in the catch below.
                            POSTreeNode[] transferNodes = (POSTreeNode[]) contents.getTransferData(POSUtilities.TREE_NODE_DATA_FLAVOR);
                            // True means the nodes were cut and will be moved; false means they
                            // will be copied.
                            boolean cut = ((Boolean) contents.getTransferData(POSUtilities.BOOLEAN_DATA_FLAVOR)).booleanValue();
                            
                            POSDuplicateTool dTool = POSDuplicateTool.getInstance();
                            // The tool is initialised with true only when copying, and finish is
                            // called once after all nodes are handled.
                            dTool.init(!cut);
                            
                            for (POSTreeNode real : transferNodes) {
                                if (cut) {
                                    POSTreeNode realParent = real.getPOSParent();
                                    // A cut node already under the target is skipped, so pasting
                                    // onto its own parent changes nothing.
                                    if (realParent != parentNode) {
                                        ws.removeNode(realParent, real);
                                        ws.updateConflict(realParent);
                                        // The old parent lost a child, so its conflict state and
                                        // impact time are recomputed before the node moves on.
                                        POSDiagramUtilities.updateImpactTime(realParent);

                                        // The moved node keeps its identity; only its parent
                                        // changes.
                                        ws.addNode(parentNode, real);
                                        ws.updateConflict(real);
                                    }
                                } else {
                                    POSTreeNode clon = real.duplicate();
                                    // updateManagers receives both the original and the clone
                                    // before the clone enters the tree.
                                    ws.updateManagers(real, clon);

                                    ws.addNode(parentNode, clon);
                                    ws.updateConflict(clon);
                                }
                            }
                            dTool.finish();

                            // The target's impact time and conflicts are recomputed once after all
                            // nodes are placed, not per node.
                            POSDiagramUtilities.updateImpactTime(parentNode);
                            ws.updateConflict(parentNode);
                            ws.getTree().updateUI();

                        } catch (Exception ex) {
                            // Any failure is only printed. The remaining nodes, dTool.finish and
                            // the refresh steps are skipped, and no warning is shown.
                            ex.printStackTrace();
                        }
                    }
                } else {
                    Utilities.showWarn((Component) mf, POSActionMessage.ONLY_SUBSYSTEM);
                }
            } else {
                Utilities.showWarn((Component) mf, POSActionMessage.ONLY_ONE_NODE);
            }
        } else {
            Utilities.showWarn((Component) mf, POSActionMessage.NO_WORKSPACE);
        }
        
    }
    
    @Override
    public Object getValue(String key) {
        // Besides the label, the action supplies POSKeyDefinition.PASTE as its accelerator key;
        // other keys go to the superclass.
        if (key.equals(Action.NAME)) {
            return POSKey.Pegar;
        } else if (key.equals(Action.ACCELERATOR_KEY)) {
            return POSKeyDefinition.PASTE;
        } else {
            return super.getValue(key);
        }
    }
    
}
