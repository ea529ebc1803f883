/*
 * Builds the help panel for page 1 as an HTML list: a heading and one hint per 5W + 2H question,
 * in the same order as the page's rows. It is shown read-only in a scrolling editor pane.
 */
package cl.cgs.critialfailuremode.gui.wizard.pages;

import cl.cgs.rmes.utilities.Keys;

import java.awt.BorderLayout;

import javax.swing.JEditorPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

/**
 * Help shown beside page 1 of the analysis wizard: Describe the phenomenon answering the 5W + 2H questions (what, who, when, where, why, how, how much).
 */
public class AcrWizHelpPage1 extends JPanel {

    public AcrWizHelpPage1() {
        super(new BorderLayout());
        StringBuilder html = new StringBuilder("<html><body style='font-family:Dialog;font-size:12pt'>");
        html.append("<h2>").append(Keys.get("Descripcion_del_problema")).append("</h2>");
        html.append("<ul>");
        html.append("<li>").append(Keys.get("Ayuda_5W2H_Que")).append("</li>");
        html.append("<li>").append(Keys.get("Ayuda_5W2H_Quien")).append("</li>");
        html.append("<li>").append(Keys.get("Ayuda_5W2H_Cuando")).append("</li>");
        html.append("<li>").append(Keys.get("Ayuda_5W2H_Donde")).append("</li>");
        html.append("<li>").append(Keys.get("Ayuda_5W2H_Por_que")).append("</li>");
        html.append("<li>").append(Keys.get("Ayuda_5W2H_Como")).append("</li>");
        html.append("<li>").append(Keys.get("Ayuda_5W2H_Cuanto")).append("</li>");
        html.append("</ul></body></html>");
        // The text/html type makes JEditorPane render the string as HTML, and setEditable(false)
        // keeps the user from changing the help.
        JEditorPane pane = new JEditorPane("text/html", html.toString());
        pane.setEditable(false);
        add(new JScrollPane(pane), BorderLayout.CENTER);
    }
}
