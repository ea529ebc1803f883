/*
 * Modal dialog that hosts a JKMainPanel for a given JackKnifeContext, with two menus. The
 * constructor builds the bare widgets, then sets localized menu titles, then creates the panel and
 * fills the menus. That order matters because the later steps use the menus and center panel that
 * initComponents creates. Closing, either by the window close button or by the added dispose
 * actions, disposes the dialog.
 */
package cl.cgs.jackknife.ui;

import cl.cgs.rmes.actions.dialog.DialogDimensionAction;
import cl.cgs.rmes.actions.dialog.DialogDisposeAction;
import cl.cgs.rmes.actions.util.SettingsDialogAction;
import cl.cgs.rmes.calculators.jackknife.JKMainPanel;
import cl.cgs.rmes.calculators.jackknife.JackKnifeContext;
import cl.cgs.rmes.utilities.Keys;

import java.awt.Dialog;
import java.awt.Window;

import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JPanel;
import javax.swing.JSeparator;

/**
 * A modal Swing dialog hosting the Jack Knife panel.<br>
 * It's based in Swing <code>JDialog</code> component.
 */

@SuppressWarnings("serial")
public class JKMainDialog extends JDialog {

    /**
     * Owner window, also passed to SettingsDialogAction.
     */
    private Window window;
    private JackKnifeContext context;
    private JKMainPanel panel;

    /** Creates new form JKMainDialog */
    public JKMainDialog(Window window, JackKnifeContext context) {
        super(window, Keys.Jack_Knife, Dialog.ModalityType.APPLICATION_MODAL);
        this.window = window;
        this.context = context;

        initComponents();
        initI18NResources();
        initValues();
    }

    private void initI18NResources() {
        menuFile.setText(Keys.Archivo);
        menuTools.setText(Keys.Herramientas);
    }

    private void initValues() {
        // The panel is owned by this dialog, and its east button area gets a close button bound to
        // this dialog.
        panel = new JKMainPanel(this, context);
        panelCenter.add(panel);
        
        // Adds a disposing button
        panel.getPanelButtonsEast().add(new JButton(new DialogDisposeAction(this)));
        // Adds Menubar items
        menuFile.add(new DialogDimensionAction(this));
        menuFile.add(new JSeparator());
        menuFile.add(new DialogDisposeAction(this));
        // Tools
        menuTools.add(new SettingsDialogAction(window));
    }

    public void showMe() {
        // Fixed 1240x720 size, and a null reference centers the dialog on the screen. Because the
        // dialog is application modal, setVisible blocks until it is disposed.
        this.setSize(1240, 720);
        setLocationRelativeTo(null);
        setVisible(true);
    }

    /** This method is called from within the constructor to
     * initialize the form.
     */
    private void initComponents() {

        panelCenter = new JPanel();
        menubar = new JMenuBar();
        menuFile = new JMenu();
        menuTools = new JMenu();

        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);

        panelCenter.setLayout(new BoxLayout(panelCenter, BoxLayout.LINE_AXIS));
        getContentPane().add(panelCenter, java.awt.BorderLayout.CENTER);

        // Placeholder titles, replaced by initI18NResources right after this method returns.
        menuFile.setText("<Archivo>");
        menubar.add(menuFile);

        menuTools.setText("<Herramientas>");
        menubar.add(menuTools);

        setJMenuBar(menubar);

        pack();
    }

    private JPanel panelCenter;
    private JMenu menuFile;
    private JMenu menuTools;
    private JMenuBar menubar;
}
