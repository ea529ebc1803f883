/*
 * Mouse handling for a node's general information table. Only the value column (1) of the stops
 * row (DETENTIONS) reacts: hovering over it shows a hand cursor, and a single click there opens
 * the stops dialog for the node.
 */
package cl.cgs.pos.ide.main;

import cl.cgs.pos.core.main.POSTreeNode;
import cl.cgs.pos.ide.model.detention.POSDetentionsDialog;

import java.awt.Cursor;
import java.awt.Point;
import java.awt.Window;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JTable;

public class POSWsInfoGeneralMouseListener extends MouseAdapter
  implements POSWsInfoGeneralConstants {

  private Window parent;
  private JTable table;
  private POSTreeNode node;

  POSWsInfoGeneralMouseListener(Window parent, JTable table, POSTreeNode node) {
    this.parent = parent;
    this.table = table;
    this.node = node;
  }

  @Override
  public void mouseClicked(MouseEvent e) {
    // Uses the table's current selection rather than the click point, so it relies on the click
    // having selected the cell first.
    if (e.getClickCount() == 1) {
      int col = table.getSelectedColumn();
      int row = table.getSelectedRow();
      if (col == 1 && row == DETENTIONS) { // Detenciones
        new POSDetentionsDialog(parent, node).showMe();
      }
    }
  }

  /**
   * Fires only if this listener is also registered as a MouseMotionListener; the cell is found
   * from the pointer position.
   */
  @Override
  public void mouseMoved(MouseEvent e) {
    Point point = e.getPoint();
    int col = table.columnAtPoint(point);
    int row = table.rowAtPoint(point);
    if (col == 1) { // valor
      if (row == DETENTIONS) {
        table.setCursor(new Cursor(Cursor.HAND_CURSOR));
      } else {
        table.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
      }
    } else {
      table.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
    }
  }

  @Override
  public void mouseExited(MouseEvent e) {
    // Restores the default cursor when the pointer leaves the table, so the hand cursor does not
    // stay on.
    table.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
  }
}
