/*
 * Edits where selected nodes sit in the chain diagram and how big they are, through a modal
 * dialog. The action asks the workspace form for the current selection as a parent and a list of
 * nodes. With one node, single edits its x, y, width and height. With several, multiple edits only
 * width and height and applies them to all of them. New values are applied only if they parse as
 * integers and pass the range checks; otherwise the dialog closes and nothing changes.
 */
package cl.cgs.rmes.actions;

import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.display.DisplayInterfaceData;
import cl.cgs.rmes.display.ExpandedMachineDisplay;
import cl.cgs.rmes.ide.main.WorkspaceForm;
import cl.cgs.rmes.ide.main.WorkspaceFormConnector;
import cl.cgs.rmes.utilities.Keys;
import cl.cgs.rmes.utilities.components.form.RmesHItem;
import cl.cgs.rmes.utilities.components.form.RmesHPanel;

import java.awt.Dimension;
import java.awt.Point;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.util.List;
import java.util.Map;

import javax.swing.AbstractAction;
import javax.swing.BoxLayout;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.SwingConstants;

public class DisplayDataOptionsAction extends AbstractAction {

    private WorkspaceFormConnector connector;


    /**
     * The connector is kept rather than the form itself, so each run works on the workspace form
     * the connector returns at that moment.
     */
    public DisplayDataOptionsAction(WorkspaceFormConnector connector) {
        this.connector = connector;
        putValue(AbstractAction.NAME, Keys.get2("Opciones graficas"));
        putValue(AbstractAction.SHORT_DESCRIPTION, Keys.get2("Ubicacion y dimension del elemento en el diagrama"));
        putValue(AbstractAction.ACTION_COMMAND_KEY, "workspace.display.data");
    }

    public void actionPerformed(ActionEvent e) {

        connector.getWindow();
        WorkspaceForm wsf = connector.getWorkspaceForm();
        if (wsf == null) return;

        // The event's action command is passed on to getSelectionData. The result is read as a
        // two-element array: index 0 holds the parent collection and index 1 holds the list of
        // selected subsystems. A null result means there is nothing to edit.
        Object[] data = wsf.getSelectionData(e.getActionCommand());
        if (data == null) return;

        // Separar el parent coleccion y el selected en lista
        Subsystem ssParent = (Subsystem)data[0];
        List<Subsystem> ssList = (List<Subsystem>)data[1];

        // An empty selection does nothing. Exactly one node opens the full position and size
        // dialog, and two or more open the size-only dialog.
        if (ssList.size() > 0) {
            if (ssList.size() == 1) {
                single(ssParent, ssList.get(0));
            }
            else {
                multiple(ssParent, ssList);
            }
        }
    }

    private void single(Subsystem ssParent, Subsystem ss) {

        // A node without a parent is left alone, so the dialog never opens for it.
        if (ss.getParent() == null) return;

        Window window = connector.getWindow();
        WorkspaceForm wsf = connector.getWorkspaceForm();

        // The four fields are pre-filled from this display data, so pressing OK without edits
        // writes the same values back.
        DisplayInterfaceData dd = ss.getDisplayData();

        JTextField textX = new JTextField(Integer.toString(dd.getLocation().x));
        textX.setHorizontalAlignment(SwingConstants.RIGHT);

        JTextField textY = new JTextField(Integer.toString(dd.getLocation().y));
        textY.setHorizontalAlignment(SwingConstants.RIGHT);

        JTextField textW = new JTextField(Integer.toString(dd.getSize().width));
        textW.setHorizontalAlignment(SwingConstants.RIGHT);

        JTextField textH = new JTextField(Integer.toString(dd.getSize().height));
        textH.setHorizontalAlignment(SwingConstants.RIGHT);

        JPanel panel = new JPanel();
        panel.setLayout(new BoxLayout(panel, BoxLayout.PAGE_AXIS));

        panel.add(new RmesHPanel(20, 2, new RmesHItem[]{new RmesHItem(2, new JLabel("x"), 80), new RmesHItem(5, textX, 100)}));
        panel.add(new RmesHPanel(20, 2, new RmesHItem[]{new RmesHItem(2, new JLabel("y"), 80), new RmesHItem(5, textY, 100)}));
        panel.add(new RmesHPanel(20, 2, new RmesHItem[]{new RmesHItem(2, new JLabel(Keys.get("Ancho")), 80), new RmesHItem(5, textW, 100)}));
        panel.add(new RmesHPanel(20, 20, new RmesHItem[]{new RmesHItem(2, new JLabel(Keys.get("Alto")), 80), new RmesHItem(5, textH, 100)}));

        // The dialog is titled with the node's name, and only the OK button leads to any change.
        int opt = JOptionPane.showConfirmDialog(window, panel, ss.getName(), JOptionPane.OK_CANCEL_OPTION, JOptionPane.PLAIN_MESSAGE);

        if (opt == JOptionPane.OK_OPTION) {
            try {
                int x = Integer.parseInt(textX.getText());
                int y = Integer.parseInt(textY.getText());
                int w = Integer.parseInt(textW.getText());
                int h = Integer.parseInt(textH.getText());

                // The location may be zero but the size must be at least 1. For example, x=0,
                // y=10, w=120, h=0 is rejected as a whole. Non-numeric text throws
                // NumberFormatException, which is caught below, and the data stays as it was.
                if (x >= 0 && y >= 0 && w > 0 && h > 0) {
                    dd.setLocation(new Point(x, y));
                    dd.setSize(new Dimension(w, h));
                    // The view is rebuilt from the parent's model so the moved or resized node is
                    // drawn with its new values.
                    wsf.getDisplayPanel().loadModelToView(ssParent);
                    wsf.getDisplayPanel().updateUI();
                }
            }
            catch (NumberFormatException e) {
                // Entrada no numerica: se ignora
            }
        }
    }

    /**
     * Every selected node gets the same width and height, and locations are not touched.
     */
    private void multiple(Subsystem ssParent, List<Subsystem> ssList) {

        Window window = connector.getWindow();
        WorkspaceForm wsf = connector.getWorkspaceForm();

        // Both fields start from the first selected node's size, for example 120x60 even if other
        // nodes differ.
        JTextField textW = new JTextField(Integer.toString(ssList.get(0).getDisplayData().getSize().width));
        textW.setHorizontalAlignment(SwingConstants.RIGHT);

        JTextField textH = new JTextField(Integer.toString(ssList.get(0).getDisplayData().getSize().height));
        textH.setHorizontalAlignment(SwingConstants.RIGHT);

        JPanel panel = new JPanel();
        panel.setLayout(new BoxLayout(panel, BoxLayout.PAGE_AXIS));

        panel.add(new RmesHPanel(20, 2, new RmesHItem[]{new RmesHItem(2, new JLabel(Keys.get("Ancho")), 80), new RmesHItem(5, textW, 100)}));
        panel.add(new RmesHPanel(20, 20, new RmesHItem[]{new RmesHItem(2, new JLabel(Keys.get("Alto")), 80), new RmesHItem(5, textH, 100)}));

        // The title shows how many nodes will change, for example "Elementos a modificar: 3 ".
        String ttl = String.format("%s: %s ", Keys.get2("Elementos a modificar"), ssList.size());

        int opt = JOptionPane.showConfirmDialog(window, panel, ttl, JOptionPane.OK_CANCEL_OPTION, JOptionPane.PLAIN_MESSAGE);

        if (opt == JOptionPane.OK_OPTION) {
            try {
                int w = Integer.parseInt(textW.getText());
                int h = Integer.parseInt(textH.getText());

                if (w > 0 && h > 0) {

                    // Rather than reloading the model, each node's existing display component is
                    // looked up in this map and resized along with its display data. A single
                    // updateUI then repaints the panel.
                    Map<Subsystem, ExpandedMachineDisplay> map = wsf.getDisplayPanel().getSsToExpDisplay();
                     
                    // Solo cambiar el tamanio.
                    for (Subsystem ss : ssList) {

                        DisplayInterfaceData dd = ss.getDisplayData();
                        Dimension dimension = new Dimension(w, h);
                        dd.setSize(dimension);  // -> actualiza size al nuevo

                        ExpandedMachineDisplay emd = map.get(ss);
                        emd.setSize(dimension);
                    }

                    wsf.getDisplayPanel().updateUI();
                }
            }
            catch (NumberFormatException e) {
                // Entrada no numerica: se ignora
            }
        }
    }
}
