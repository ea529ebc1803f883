/*
 * Application-modal window that hosts a data-grid panel for one chain, with a File menu (resize
 * and close) and a Tools menu (settings). The constructor creates the menu bar, fills it, builds
 * the panel on a new context and binds a close key; showMe then sizes, centers and shows the
 * dialog.
 */
package cl.cgs.datagrid.ui;

import cl.cgs.datagrid.ui.dialog.DataGridConstants;
import cl.cgs.rmes.actions.dialog.DialogDimensionAction;
import cl.cgs.rmes.actions.dialog.DialogDisposeAction;
import cl.cgs.rmes.actions.util.SettingsDialogAction;
import cl.cgs.rmes.calculators.datagrid.DataGridContext;
import cl.cgs.rmes.calculators.datagrid.DataGridPanel;
import cl.cgs.rmes.common.Chain;
import cl.cgs.rmes.resources.Utilities;
import cl.cgs.rmes.utilities.Keys;
import cl.cgs.rmes.utilities.UtilitiesGUI;
import cl.cgs.rmes.utilities.listeners.dialog.ListenerDialogCloseActionListener;

import java.awt.Dialog;
import java.awt.Window;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JSeparator;

/**
 * Data grid dialog.
 */
public class DataGridDialog extends JDialog implements DataGridConstants {

    private final Window window;
    private final DataGridContext context;
    private DataGridPanel panelMain;
    private JMenu menuFile;
    private JMenu menuTools;
    private JMenuBar menubar;

    public DataGridDialog(Window window, Chain chain) {
        super(window, Keys.get("Verificacion_y_Control_de_Datos"), Dialog.ModalityType.APPLICATION_MODAL);
        this.window = window;
        context = new DataGridContext(chain);
        // Order matters: initValues sets text on and adds items to menus that initComponents
        // creates, so swapping the two calls fails with a NullPointerException.
        initComponents();
        initI18NResources();
        initValues();
        UtilitiesGUI.registerCloseKey(this, new ListenerDialogCloseActionListener(this));
    }

    private void initI18NResources() {
    }

    private void initValues() {
        // Main panel:
        panelMain = new DataGridPanel(window, context);
        // The same close action appears twice, as a button at the bottom of the panel and as the
        // last File menu item.
        panelMain.getPanelBottom().add(new JButton(new DialogDisposeAction(this)));
        add(panelMain);
        // Menu:    
        menuFile.setText(Keys.Archivo);
        menuTools.setText(Keys.Herramientas);
        menuFile.add(new DialogDimensionAction(this));
        menuFile.add(new JSeparator());
        menuFile.add(new DialogDisposeAction(this));
        menuTools.add(new SettingsDialogAction(window));
    }

    /**
     * Shows this dialog as a modal dialog.
     */
    public void showMe() {
        // Replaces the size that pack() chose; a null parent centers the dialog on the screen, and
        // setVisible blocks until it closes, since it is modal.
        setSize(Utilities.getCompatibilitySize());
        setLocationRelativeTo(null);
        setVisible(true);
    }

    @SuppressWarnings("unused")
    private void initComponents() {

        menubar = new JMenuBar();
        menuFile = new JMenu();
        menuTools = new JMenu();

        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setTitle(Utilities.getString("Verificacion_y_Control_de_Datos"));

        // Bracketed placeholder texts; initValues replaces them with the localized names.
        menuFile.setText("<Archivo>");
        menubar.add(menuFile);

        menuTools.setText("<Herramientas>");
        menubar.add(menuTools);

        setJMenuBar(menubar);

        pack();
    }
}
