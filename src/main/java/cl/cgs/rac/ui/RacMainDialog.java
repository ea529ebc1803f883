package cl.cgs.rac.ui;

import cl.cgs.rmes.actions.dialog.DialogDisposeAction;
import cl.cgs.rmes.resources.Utilities;
import cl.cgs.rmes.utilities.Keys;

import java.awt.Window;

import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JDialog;

/**
 * Ventana principal del plugin que muestra un panel al usuario, con gráficos y
 * datos, para el reporte automático de confiabilidad de una cadena.
 */
public class RacMainDialog extends JDialog {

    public RacMainDialog(Window parent, RacContext context) {
        // Modal dialog: showMe blocks the caller until the dialog is closed.
        super(parent, Keys.get("Reporte_Automatico_de_Confiabilidad"), DEFAULT_MODALITY_TYPE);

        // The layout must be set on the content pane before the main panel is added.
        initComponents();
        RacMainPanel panel = new RacMainPanel(this, context);
        
        // agrega el botón de cerrar junto al de calcular.
        panel.getPanelButtons().add(new JButton(new DialogDisposeAction(this)));

        this.add(panel);
    }

    public void showMe() {
        // The size is set before centring, because centring uses the current size.
        this.setSize(Utilities.get1024x720());
        this.setLocationRelativeTo(null);
        this.setVisible(true);
    }

    private void initComponents() {
        this.setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
        this.getContentPane().setLayout(new BoxLayout(this.getContentPane(), BoxLayout.LINE_AXIS));
        this.pack();
    }
}
