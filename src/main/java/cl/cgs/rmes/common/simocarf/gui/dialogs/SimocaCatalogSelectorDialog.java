/*
 * Lists a chain's catalogues in a combo box after a leading empty string and preselects the one
 * currently linked to the subsystem. The link lives in the manager's map, keyed by the subsystem's
 * nickname. Accepting puts or removes that key; cancelling only closes the dialog.
 */
package cl.cgs.rmes.common.simocarf.gui.dialogs;

import cl.cgs.rmes.common.Chain;
import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.common.simocarf.manager.SimocaManagerNew;
import cl.cgs.rmes.common.simocarf.manager.simocaobjects.CatalogRf;
import cl.cgs.rmes.resources.Utilities;
import cl.cgs.rmes.utilities.Keys;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.Window;

import javax.swing.BorderFactory;
import javax.swing.DefaultComboBoxModel;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * Modal choice of the failure mode catalog of a subsystem: the catalogs of the chain are listed,
 * with an empty entry that leaves the subsystem without catalog. Accepting stores the choice in
 * the chain's SIMOCA manager under the subsystem's nickname.
 */
public class SimocaCatalogSelectorDialog extends JDialog {

    private static final long serialVersionUID = 1L;

    private final Subsystem ss;
    private final SimocaManagerNew manager;
    /**
     * Typed Object because the items mix the empty string with CatalogRf entries.
     */
    private final JComboBox<Object> comboCatalogs = new JComboBox<Object>();

    public SimocaCatalogSelectorDialog(Window parent, Subsystem ss) {
        super(parent, Keys.get("Catalogo_de_modos_de_falla"), ModalityType.APPLICATION_MODAL);
        this.ss = ss;
        Chain chain = Utilities.findChain(ss);
        // Without a chain the manager stays null: only the empty entry is listed and accepting
        // changes nothing.
        this.manager = chain != null ? chain.getSimocaManager() : null;

        DefaultComboBoxModel<Object> model = new DefaultComboBoxModel<Object>();
        // DefaultComboBoxModel selects the first element added, so this empty entry is shown when
        // the subsystem has no catalogue.
        model.addElement("");
        if (manager != null) {
            for (CatalogRf catalog : manager.getListCatalogRf()) {
                model.addElement(catalog);
            }
            CatalogRf actual = manager.getMapSsToCatalog().get(ss.getNickname());
            if (actual != null) {
                model.setSelectedItem(actual);
            }
        }
        comboCatalogs.setModel(model);

        JPanel panelCenter = new JPanel(new BorderLayout(5, 5));
        panelCenter.setBorder(BorderFactory.createEmptyBorder(10, 10, 10, 10));
        panelCenter.add(new JLabel(ss.getName() + ":"), BorderLayout.WEST);
        panelCenter.add(comboCatalogs, BorderLayout.CENTER);

        JButton buttonOk = new JButton(Keys.get("Aceptar"));
        JButton buttonCancel = new JButton(Keys.get("Cancelar"));
        buttonOk.addActionListener(e -> accept());
        buttonCancel.addActionListener(e -> dispose());
        JPanel panelButtons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
        panelButtons.add(buttonOk);
        panelButtons.add(buttonCancel);

        getContentPane().setLayout(new BorderLayout());
        getContentPane().add(panelCenter, BorderLayout.CENTER);
        getContentPane().add(panelButtons, BorderLayout.SOUTH);
        // Pressing Enter in the dialog triggers accept.
        getRootPane().setDefaultButton(buttonOk);
    }

    public void showMe() {
        pack();
        setLocationRelativeTo(getParent());
        setVisible(true);
    }

    private void accept() {
        if (manager != null) {
            Object selected = comboCatalogs.getSelectedItem();
            // Any selection that is not a catalogue, such as the empty string or null, removes the
            // link.
            if (selected instanceof CatalogRf) {
                manager.getMapSsToCatalog().put(ss.getNickname(), (CatalogRf) selected);
            } else {
                manager.getMapSsToCatalog().remove(ss.getNickname());
            }
        }
        dispose();
    }
}
