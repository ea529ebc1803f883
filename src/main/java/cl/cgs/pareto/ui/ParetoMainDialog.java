/*
 * Builds the modal Pareto window around a ParetoMainPanelOld and a menu bar with Archivo and
 * Herramientas menus. The constructor first creates the empty frame and menus in initComponents,
 * then initValues adds the main panel and fills the menus, so that order must be kept. showMe
 * sizes, centres and shows the dialog; because it is application-modal, that call blocks the
 * caller until the dialog closes.
 */
package cl.cgs.pareto.ui;

import cl.cgs.pareto.context.ParetoContext;
import cl.cgs.rmes.actions.dialog.DialogDimensionAction;
import cl.cgs.rmes.actions.dialog.DialogDisposeAction;
import cl.cgs.rmes.actions.util.SettingsDialogAction;
import cl.cgs.rmes.resources.Utilities;
import cl.cgs.rmes.utilities.Keys;

import java.awt.BorderLayout;
import java.awt.Dialog;
import java.awt.Window;

import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JPanel;
import javax.swing.JSeparator;
import javax.swing.WindowConstants;

public class ParetoMainDialog extends JDialog {

	/**
	 * Owner window, reused as the parent of the settings dialog in the Herramientas menu.
	 */
	private final Window window;
	private final ParetoContext context;
	private ParetoMainPanelOld  panelMain;
	private JMenu menuFile;
	private JMenu menuTools;
	private JMenuBar menubar;
	private JPanel panelCenter;

	/**
	 * Constructor de la clase
	 * @param window
	 * @param context
	 */
	public ParetoMainDialog(Window window, ParetoContext context) {
		// APPLICATION_MODAL blocks input to every other window of the application while this one
		// is open.
		super(window, Keys.Pareto, Dialog.ModalityType.APPLICATION_MODAL);
        this.window = window;
        this.context = context;
        initComponents();
        initValues();
	}

	
    /**
     * Runs after initComponents, which creates menuFile and menuTools.
     */
    private void initValues() {
		panelMain = new ParetoMainPanelOld(this, context);

        // Added with no constraint, so the content pane's BorderLayout places the panel in CENTER,
        // the position panelCenter took in initComponents.
        add(panelMain);
		// Goes into the panel's east button area, after Calcular and Exportar.
		panelMain.getPanelButtons().add(new JButton(new DialogDisposeAction(this)));
		// Replaces the placeholder menu texts set in initComponents.
		menuFile.setText(Keys.Archivo);
		menuTools.setText(Keys.Herramientas);
		menuFile.add(new DialogDimensionAction(this));
		menuFile.add(new JSeparator());
		menuFile.add(new DialogDisposeAction(this));
		menuTools.add(new SettingsDialogAction(window));
	}

    
    /**
     * muestra el panel principal
     */
	public void showMe() {
		// This size overrides the one computed by pack(); passing null to setLocationRelativeTo
		// centres the dialog on screen.
		setSize(Utilities.getCompatibilitySize());
		setLocationRelativeTo(null);
		setVisible(true);
	}

	
    /**
     * Metodo que dibuja la interfaz swing
     */
	private void initComponents() {                               
        panelCenter = new JPanel();
        menubar = new JMenuBar();
        menuFile = new JMenu();
        menuTools = new JMenu();

        // Closing from the title bar disposes the dialog instead of only hiding it.
        setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);

        panelCenter.setLayout(new BoxLayout(panelCenter, BoxLayout.LINE_AXIS));
        getContentPane().add(panelCenter, BorderLayout.CENTER);

        menuFile.setText("<Archivo>");
        menubar.add(menuFile);

        menuTools.setText("<Herramientas>");
        menubar.add(menuTools);

        setJMenuBar(menubar);

        pack();
    }
}
