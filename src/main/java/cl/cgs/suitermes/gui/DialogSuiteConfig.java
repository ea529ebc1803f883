/*
 * Dialog that edits three server settings held by a ServerConfigManager. The constructor lays out
 * the form, then copies the manager's current docs, analytics and support values into the text
 * fields. Accept writes the trimmed field texts back into the manager and saves its properties.
 * Close or the window close dispose the dialog without touching the manager.
 */
package cl.cgs.suitermes.gui;

import cl.cgs.rmes.utilities.Keys;
import cl.cgs.suitermes.core.ServerConfigManager;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

/**
 * Edits the addresses of the suite's documentation, analytics and support servers; Accept saves
 * them in the server configuration file.
 */
@SuppressWarnings("serial")
public class DialogSuiteConfig extends JDialog {

    private final ServerConfigManager serverConfigManager;
    private final JTextField textDocs = new JTextField(30);
    private final JTextField textAnalytics = new JTextField(30);
    private final JTextField textSupport = new JTextField(30);

    public DialogSuiteConfig(Frame parent, boolean modal, ServerConfigManager serverConfigManager) {
        super(parent, Keys.get("Configuracion_de_servidores"), modal);
        this.serverConfigManager = serverConfigManager;
        // The text fields already exist here because they are initialized where they are declared.
        initComponents();
        textDocs.setText(serverConfigManager.getDocs());
        textAnalytics.setText(serverConfigManager.getAnalytics());
        textSupport.setText(serverConfigManager.getSupport());
    }

    private void initComponents() {
        setDefaultCloseOperation(DISPOSE_ON_CLOSE);
        // Three rows, each a label and its field, with 5-pixel gaps between cells.
        JPanel panelCenter = new JPanel(new GridLayout(3, 2, 5, 5));
        panelCenter.setBorder(BorderFactory.createEmptyBorder(10, 10, 10, 10));
        panelCenter.add(new JLabel("Docs"));
        panelCenter.add(textDocs);
        panelCenter.add(new JLabel("Analytics"));
        panelCenter.add(textAnalytics);
        panelCenter.add(new JLabel("Support"));
        panelCenter.add(textSupport);
        getContentPane().add(panelCenter, BorderLayout.CENTER);

        JPanel panelButtons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
        JButton buttonOk = new JButton(Keys.Aceptar);
        buttonOk.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                // Surrounding whitespace is dropped, so " docs " is stored as "docs". All three
                // setters run before the single save, so the file receives the three values
                // together.
                serverConfigManager.setDocs(textDocs.getText().trim());
                serverConfigManager.setAnalytics(textAnalytics.getText().trim());
                serverConfigManager.setSupport(textSupport.getText().trim());
                serverConfigManager.savePropertiesData();
                dispose();
            }
        });
        JButton buttonClose = new JButton(Keys.Cerrar);
        buttonClose.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                // Edits in the fields are discarded and the manager is left unchanged.
                dispose();
            }
        });
        panelButtons.add(buttonOk);
        panelButtons.add(buttonClose);
        getContentPane().add(panelButtons, BorderLayout.SOUTH);
    }

    public void showMe() {
        pack();
        // Passing null centres the dialog on the screen rather than over the parent.
        setLocationRelativeTo(null);
        setVisible(true);
    }
}
