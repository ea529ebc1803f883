package cl.cgs.mixmaintenance.ide.gui;

import cl.cgs.rmes.calculators.mixmaint.ui.model.MMConstants;
import cl.cgs.rmes.common.Chain;
import cl.cgs.rmes.resources.Utilities;
import cl.cgs.rmes.utilities.UtilitiesGUI;
import cl.cgs.rmes.utilities.listeners.dialog.ListenerDialogCloseActionListener;

import java.awt.Dialog;
import java.awt.Window;

import javax.swing.ImageIcon;
import javax.swing.JDialog;

/**
 * This dialog is used for create a MixMaintenance Calculator to the Chain
 */
@Deprecated
public class MixMaintDialog extends JDialog implements MMConstants {

    /**
     * Constructor
     *
     * @param window
     * @param chain
     */
    public MixMaintDialog(Window window, Chain chain) {
        // Application-modal, so showMe blocks until the dialog closes.
        super(window, Utilities.getString("Mix_de_Mantencion"), Dialog.ModalityType.APPLICATION_MODAL);
        initComponents();
        initMyComponents();
        setIconImage();
        // Added after initComponents, so the earlier pack() sizes an empty content pane. showMe
        // sets the final size.
        MixMaintMainPanel mixPanel = new MixMaintMainPanel(this, chain);
        add(mixPanel);
        // Lets the registered close key dispose the dialog, the same way the window close does.
        UtilitiesGUI.registerCloseKey(this, new ListenerDialogCloseActionListener(this));
    }

    /**
     * Init other components
     */
    private void initMyComponents() {
        setTitle(Utilities.getString("Mix_de_Mantencion"));
        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
    }

    /**
     * Set icon image here
     */
    private void setIconImage() {
        // The icon must be on the classpath at this path.
        setIconImage(new ImageIcon(this.getClass().getResource("/icons/mes-logo-64.png")).getImage());
    }

    /**
     * Show Dialog
     */
    public void showMe() {
        // The size is fixed here, not packed, and the dialog is centred on the screen.
        setSize(Utilities.getLargeSizeForPluginDialog());
        setLocationRelativeTo(null);
        setVisible(true);
    }

    /**
     * This method is called from within the constructor to initialize the form.
     */
    @SuppressWarnings("unchecked")
    private void initComponents() {

        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        getContentPane().setLayout(new javax.swing.BoxLayout(getContentPane(), javax.swing.BoxLayout.LINE_AXIS));

        pack();
    }

}
