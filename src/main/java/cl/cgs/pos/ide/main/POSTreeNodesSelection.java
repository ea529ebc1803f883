/*
 * Clipboard payload for tree nodes. It carries the chosen nodes plus a flag telling whether they
 * were cut or copied, offered as two data flavors taken from POSUtilities, and it also serves as
 * its own clipboard owner.
 */
package cl.cgs.pos.ide.main;

import cl.cgs.pos.core.main.POSEquipment;
import cl.cgs.pos.core.main.POSTreeNode;
import cl.cgs.pos.utilities.POSUtilities;

import java.awt.datatransfer.Clipboard;
import java.awt.datatransfer.ClipboardOwner;
import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.awt.datatransfer.UnsupportedFlavorException;

public class POSTreeNodesSelection implements Transferable, ClipboardOwner {

  /**
   * Indices into flavors, so their values must match the order of that array.
   */
  private static int NODE_TYPE = 0;
  private static int BOOLEAN_TYPE = 1;
  private static DataFlavor[] flavors = { POSUtilities.TREE_NODE_DATA_FLAVOR, POSUtilities.BOOLEAN_DATA_FLAVOR };

  private POSTreeNode[] nodes;
  private boolean cut;

  public POSTreeNodesSelection(POSTreeNode[] nodes, boolean cut) {
    this.nodes = nodes;
    this.cut = cut;
  }

  /**
   * Returns the array of flavors in which it can provide the data.
   */
  public DataFlavor[] getTransferDataFlavors() {
    // Returns a copy so callers cannot change the shared static array.
    return flavors.clone();
  }

  /**
   * Returns whether or not the specified data flavor is supported for
   * this object.
   */
  public boolean isDataFlavorSupported(DataFlavor flavor) {
    // Matches by DataFlavor.equals against each offered flavor; an unknown flavor gives false.
    for (int i = 0; i < flavors.length; i++) {
      if (flavor.equals(flavors[i])) {
        return true;
      }
    }
    return false;
  }

  /**
   * Returns the selected nodes for the node flavor, or the cut flag for
   * the boolean flavor.
   */
  public Object getTransferData(DataFlavor flavor)
    throws UnsupportedFlavorException {
    // The node flavor yields the same array passed to the constructor, not a copy; the boolean
    // flavor yields the cut flag boxed as Boolean; any other flavor throws
    // UnsupportedFlavorException.
    if (flavor.equals(flavors[NODE_TYPE])) {
      return nodes;
    } else if (flavor.equals(flavors[BOOLEAN_TYPE])) {
      return cut;
    } else {
      throw new UnsupportedFlavorException(flavor);
    }
  }

  public void lostOwnership(Clipboard clipboard, Transferable contents) {
    System.out.println("lostOwnership");
  }
  
  public static void main(String[] args) {
    Clipboard cb1 = new Clipboard("name");
    putEquip(cb1);
    putEquip(cb1);
    System.out.println("here");
    putEquip(cb1);
  }
  private static void putEquip(Clipboard cb1) {
    POSTreeNode node = new POSEquipment("Equipo 1");
    POSTreeNodesSelection nodeSelection = new POSTreeNodesSelection(new POSTreeNode[] {node}, false);
    cb1.setContents(nodeSelection, nodeSelection);
    Transferable contents = cb1.getContents(null);
    if (contents != null) {
      try {
        Object transferData = contents.getTransferData(POSUtilities.TREE_NODE_DATA_FLAVOR);
        POSTreeNode[] transferNodes = (POSTreeNode[]) transferData;
        for (POSTreeNode n : transferNodes) {
          System.out.println(n.getName());
        }
      } catch (Exception ex) {
        ex.printStackTrace();
      }
    }
  }
}
