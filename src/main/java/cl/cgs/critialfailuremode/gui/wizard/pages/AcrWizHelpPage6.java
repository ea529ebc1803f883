package cl.cgs.critialfailuremode.gui.wizard.pages;

import cl.cgs.rmes.utilities.Keys;

import java.awt.BorderLayout;

import javax.swing.JEditorPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

/**
 * Help shown beside page 6 of the analysis wizard: List the standards to create or update, each with its time limit.
 */
public class AcrWizHelpPage6 extends JPanel {

    public AcrWizHelpPage6() {
        super(new BorderLayout());
        // Same HTML layout as the other help pages, built from translated keys.
        StringBuilder html = new StringBuilder("<html><body style='font-family:Dialog;font-size:12pt'>");
        html.append("<h2>").append(Keys.get("Crear_y_actualizar_estandares")).append("</h2>");
        html.append("<ul>");
        html.append("<li>").append(Keys.get("Ayuda_Estandares_1")).append("</li>");
        html.append("<li>").append(Keys.get("Ayuda_Estandares_2")).append("</li>");
        html.append("</ul></body></html>");
        JEditorPane pane = new JEditorPane("text/html", html.toString());
        // Read-only, so the user cannot edit the help text.
        pane.setEditable(false);
        add(new JScrollPane(pane), BorderLayout.CENTER);
    }
}
