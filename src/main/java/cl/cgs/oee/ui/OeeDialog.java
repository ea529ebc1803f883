/*
 * Shows the OEE report panel in an application-modal dialog bound to one EffectivenessContext. The
 * constructor builds the bare menu bar first. It then creates the OeePanel, which receives the
 * Tools menu, and finally sets the localized menu titles. Closing the dialog disposes it, which
 * fires windowClosed and saves the context, so changes made in the panel are persisted only once
 * the window closes.
 */
package cl.cgs.oee.ui;

import cl.cgs.rmes.actions.dialog.DialogDimensionAction;
import cl.cgs.rmes.actions.dialog.DialogDisposeAction;
import cl.cgs.rmes.calculators.oee.OeePanel;
import cl.cgs.rmes.calculators.oee.refactor.EffectivenessContext;
import cl.cgs.rmes.resources.Utilities;
import cl.cgs.rmes.utilities.Keys;

import java.awt.Dialog;
import java.awt.Window;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JSeparator;

public class OeeDialog extends JDialog {

    private EffectivenessContext context;
    private OeePanel panelOee;

    public OeeDialog(Window owner, EffectivenessContext context) {
        super(owner, Keys.get("Reporte_de_Eficiencia"),
                Dialog.ModalityType.APPLICATION_MODAL);

        this.context = context;

        // Order matters: initValues hands menuTools to the panel, so the menus must already exist
        // when it runs.
        initComponents();
        initValues();
        initMenubar();
    }

    private void initValues() {
        panelOee = new OeePanel(this, context);
        add(panelOee);

        panelOee.getPanelButtons().add(new JButton(new DialogDisposeAction(this)));
        panelOee.configure(context.getVersion(), menuTools);
        panelOee.updateComboReports();

        addWindowListener(new WindowAdapter() {

            @Override
            public void windowClosed(WindowEvent e) {
                // This is reached because the close operation is DISPOSE_ON_CLOSE; merely hiding
                // the dialog would not fire windowClosed, and the context would not be saved.
                context.save();
            }
        });

    }

    private void initMenubar() {
        menuFile.setText(Keys.Archivo);
        menuTools.setText(Keys.Herramientas);

        menuFile.add(new DialogDimensionAction(this));
        menuFile.add(new JSeparator());
        menuFile.add(new DialogDisposeAction(this));
    }

    public void showMe() {
        setSize(Utilities.getCompatibilitySize());
        setLocationRelativeTo(null);
        // The dialog is application-modal, so this call blocks until the dialog is closed.
        setVisible(true);
    }

    private void initComponents() {
        menubar = new JMenuBar();
        menuFile = new JMenu();
        menuTools = new JMenu();

        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);

        menuFile.setText("<Archivo>");
        menubar.add(menuFile);

        menuTools.setText("<Herramientas>");
        menubar.add(menuTools);

        setJMenuBar(menubar);

        pack();
    }

    private JMenu menuFile;
    private JMenu menuTools;
    private JMenuBar menubar;
}
