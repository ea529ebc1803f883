/*
 * Builds the help panel for page 2: a heading and two hint items as HTML, shown read-only in a
 * scrolling editor pane.
 */
package cl.cgs.critialfailuremode.gui.wizard.pages;

import cl.cgs.rmes.utilities.Keys;

import java.awt.BorderLayout;

import javax.swing.JEditorPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

/**
 * Help shown beside page 2 of the analysis wizard: List in time order the events that led to the failure.
 */
public class AcrWizHelpPage2 extends JPanel {

    public AcrWizHelpPage2() {
        super(new BorderLayout());
        StringBuilder html = new StringBuilder("<html><body style='font-family:Dialog;font-size:12pt'>");
        html.append("<h2>").append(Keys.get("Secuencia_de_acontecimientos")).append("</h2>");
        html.append("<ul>");
        html.append("<li>").append(Keys.get("Ayuda_Acontecimientos_1")).append("</li>");
        html.append("<li>").append(Keys.get("Ayuda_Acontecimientos_2")).append("</li>");
        html.append("</ul></body></html>");
        // The text/html content type makes the pane render the markup instead of showing the tags.
        JEditorPane pane = new JEditorPane("text/html", html.toString());
        pane.setEditable(false);
        add(new JScrollPane(pane), BorderLayout.CENTER);
    }
}
