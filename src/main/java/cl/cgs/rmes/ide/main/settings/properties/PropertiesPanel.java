/*
 * Builds a panel with the chain properties editor for the workspace's chain in the centre and a
 * right-aligned save button below it. Pressing the button writes the workspace's project through
 * the storage manager. The outcome is reported in a message box owned by the given window. The
 * chain is read once, in the constructor, while the project is read again on each save.
 */
package cl.cgs.rmes.ide.main.settings.properties;

import cl.cgs.rmes.common.Workspace;
import cl.cgs.rmes.ide.common.propertiesPanels.ChainPropertiesPanelSuite;
import cl.cgs.rmes.resources.Utilities;
import cl.cgs.rmes.storage.StorageManager;
import cl.cgs.rmes.storage.StorageManagerException;
import cl.cgs.rmes.utilities.Keys;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JPanel;

/**
 * Properties of the open system inside the suite, with a button that saves the project so the
 * changes are kept.
 */
public class PropertiesPanel extends JPanel {

    /**
     * Owns the confirmation and warning boxes shown after saving, and is also handed to the
     * properties suite.
     */
    private final Window window;
    private final StorageManager storageManager;
    private final Workspace ws;

    public PropertiesPanel(Window window, StorageManager storageManager, Workspace ws) {
        this.window = window;
        this.storageManager = storageManager;
        this.ws = ws;
        setLayout(new BorderLayout());
        add(new ChainPropertiesPanelSuite(window, ws.getChain()), BorderLayout.CENTER);

        JButton save = new JButton(Keys.Guardar);
        save.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                save();
            }
        });
        JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
        buttons.add(save);
        add(buttons, BorderLayout.SOUTH);
    }

    /**
     * A storage failure does not propagate: its message is shown as a warning and nothing else
     * changes. The confirmation appears only after saveProject returns normally.
     */
    private void save() {
        try {
            storageManager.saveProject(ws.getProject());
            Utilities.showInfo(window, Keys.get("Datos_guardados"));
        } catch (StorageManagerException ex) {
            Utilities.showWarn(window, ex.getMessage());
        }
    }
}
