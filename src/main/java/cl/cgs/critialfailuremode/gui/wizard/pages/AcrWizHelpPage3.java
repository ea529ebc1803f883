package cl.cgs.critialfailuremode.gui.wizard.pages;

import cl.cgs.rmes.utilities.Keys;

import java.awt.BorderLayout;

import javax.swing.JEditorPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

/**
 * Help shown beside page 3 of the analysis wizard: State the function of the equipment and how the failure mode stops it.
 */
public class AcrWizHelpPage3 extends JPanel {

    public AcrWizHelpPage3() {
        super(new BorderLayout());
        // Same HTML layout as the other help pages; only the keys differ.
        StringBuilder html = new StringBuilder("<html><body style='font-family:Dialog;font-size:12pt'>");
        html.append("<h2>").append(Keys.get("Funcion_del_Equipo")).append("</h2>");
        html.append("<ul>");
        html.append("<li>").append(Keys.get("Ayuda_Funcion_1")).append("</li>");
        html.append("<li>").append(Keys.get("Ayuda_Funcion_2")).append("</li>");
        html.append("</ul></body></html>");
        JEditorPane pane = new JEditorPane("text/html", html.toString());
        // Read-only, so the user cannot change the help text.
        pane.setEditable(false);
        add(new JScrollPane(pane), BorderLayout.CENTER);
    }
}
