/*
 * A modal goals dialog whose whole content is a GoalsMainPanel built from the given GoalManager.
 * The content pane is a horizontal box, and the panel is added after pack, when initValues runs.
 */
package cl.cgs.rmes.ide.goals.dialog;

import cl.cgs.rmes.ide.goals.GoalManager;
import cl.cgs.rmes.ide.goals.GoalTableModelReadOnly;
import cl.cgs.rmes.resources.Utilities;
import cl.cgs.rmes.utilities.Keys;

import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.Window;

import javax.swing.BoxLayout;
import javax.swing.ImageIcon;
import javax.swing.JDialog;

/**
 * Nueva gestion metas con view y   goalPanel independientes
 *
 *
 */
public class GoalsMainDialogSuite extends JDialog {

    private final GoalManager goalManager;
    private GoalTableModelReadOnly tableModel;

    public GoalsMainDialogSuite(Window window, GoalManager goalManager) {
        super(window, Keys.get("Metas"), Dialog.ModalityType.APPLICATION_MODAL);
        this.goalManager = goalManager;
        initComponents();
        initI18NResources();
        initValues();
    }

    private void initI18NResources() {
        setTitle(Utilities.getString("Administrador_de_Metas"));
    }

    private void initValues() {

        setIconImage(new ImageIcon(getClass().getResource("/icons/mes-logo-64.png")).getImage());

        //Panel principal, separado en paneles internos que construyen la vista
        GoalsMainPanel panel = new GoalsMainPanel(goalManager);
        // The panel fills the horizontal box layout set up in initComponents.
        this.add(panel);
    }

    /**
     * Half the screen in each dimension, centred. Because of modality, setVisible blocks until the
     * dialog closes.
     */
    public void showMe() {
        Dimension dimension = Utilities.getRelativeSizeFromScreen(0.5, 0.5);
        this.setSize(dimension);
        this.setLocationRelativeTo(null);
        this.setVisible(true);
    }

    @SuppressWarnings("unchecked")
    private void initComponents() {

        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        // Must be set before initValues adds the panel, so the panel is placed by this layout.
        getContentPane().setLayout(new BoxLayout(getContentPane(), BoxLayout.LINE_AXIS));

        pack();
    }
}
