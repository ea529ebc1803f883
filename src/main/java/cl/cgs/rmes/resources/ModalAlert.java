package cl.cgs.rmes.resources;

import java.awt.BorderLayout;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Window;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.WindowConstants;

/**
 * Alert with a title, a message and an Accept button. Built without a message it tells the user
 * to select a workspace and shows itself at once; built with one it shows on showMe.
 */
public class ModalAlert extends JDialog {

    private static final long serialVersionUID = 1L;

    /**
     * Shows the select-a-workspace alert, blocking until it is accepted.
     */
    public ModalAlert(Window parent) {
        this(parent, true);
    }

    /**
     * Shows the select-a-workspace alert; when modal is false the user can go on working while
     * it is open.
     */
    public ModalAlert(Window parent, boolean modal) {
        this(parent, Utilities.getString("Debe_seleccionar_un_espacio_de_trabajo"), Utilities.getString("Aviso"),
                modal ? Dialog.ModalityType.APPLICATION_MODAL : Dialog.ModalityType.MODELESS);
        // The constructor shows the dialog after the content is built. When modal, construction
        // blocks until the alert is closed.
        showMe();
    }

    public ModalAlert(Window parent, String message) {
        // The title defaults to the localized "Alerta" text. The dialog is not shown until showMe
        // is called.
        this(parent, message, Utilities.getString("Alerta"));
    }

    public ModalAlert(Window parent, String message, String title) {
        this(parent, message, title, Dialog.ModalityType.APPLICATION_MODAL);
    }

    private ModalAlert(Window parent, String message, String title, Dialog.ModalityType modality) {
        super(parent, title, modality);
        // Closing the window disposes the dialog, the same as the Accept button.
        setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);

        // The title appears both in the window frame and as a label above the message.
        JLabel labelTitle = new JLabel(title);
        labelTitle.setBorder(BorderFactory.createEmptyBorder(8, 10, 4, 10));

        JTextArea textArea = new JTextArea(message);
        textArea.setEditable(false);
        textArea.setLineWrap(true);
        textArea.setWrapStyleWord(true);
        // Not opaque, so the text takes the dialog background and reads like a label.
        textArea.setOpaque(false);
        JScrollPane scroll = new JScrollPane(textArea);
        scroll.setBorder(BorderFactory.createEmptyBorder(4, 10, 4, 10));

        JButton buttonOk = new JButton(Utilities.getString("Aceptar"));
        buttonOk.addActionListener(e -> dispose());
        JPanel panelButtons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
        panelButtons.add(buttonOk);

        getContentPane().setLayout(new BorderLayout());
        getContentPane().add(labelTitle, BorderLayout.NORTH);
        getContentPane().add(scroll, BorderLayout.CENTER);
        getContentPane().add(panelButtons, BorderLayout.SOUTH);
        // Pressing Enter triggers Accept.
        getRootPane().setDefaultButton(buttonOk);
    }

    /**
     * Shows the alert centred on the screen; a modal alert returns once accepted.
     */
    public void showMe() {
        // A fixed 410x180 size, used as both the minimum and the preferred size. Longer messages
        // wrap and scroll inside it.
        Dimension dim = new Dimension(410, 180);
        setMinimumSize(dim);
        setPreferredSize(dim);
        pack();
        // A null argument centres the dialog on the screen, not on the parent.
        setLocationRelativeTo(null);
        // For a modal dialog, setVisible blocks until dispose, so showMe returns only after the
        // alert closes.
        setVisible(true);
    }
}
